/*
 * Stand-in for the payment gateway that the embedded checkout SDK (com.sydavik.sdk.v2) talks to; the
 * real gateway cannot be had here. A small HTTP server on 127.0.0.1 (JDK HttpServer + Jackson, state
 * in memory for the run) that serves, for the add-money orders the host backend stand-in created
 * (stub.backend.BackendServer: same mercid, bdorderid, token, amount):
 * - the SDK's flow endpoints: sdk_compatibility/verify, orders/get, orders/mercpref, orders/sdktemplate,
 *   and for mandates mandatetokens/get, mandates/mercpref, mandates/sdktemplate,
 *   mandatetokens/modifydelete/pref, mandates/modifydelete/sdktemplate;
 * - the endpoints its templates' actions call (Transactions): transactions/create, /get, /otp/verify,
 *   /otp/resend, quickpay/cards, quickpay/delete, mandates/create, mandates/modify, and the bank page
 *   /payments/v1_2/bank/<transactionid> that RedirectActivity shows.
 * The templates are data files beside it (stubs/gateway/templates/*.json, the SDK's own model), the
 * merchant's settings are stubs/gateway/merchant.json. Every call needs the order's (or mandate
 * token's) token as Authorization. Lines go to the backend stand-in's log (OTPs as "OTP card <txn> <code>").
 *
 * Start alone (with a backend stand-in): java -cp <classes>:<jackson jars> stub.gateway.GatewayServer [port] [backend port]
 * From Java: GatewayServer g = GatewayServer.start(0, backend).pointSdkHere(); ... g.stop();
 */
package stub.gateway;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

import stub.backend.BackendServer;

public final class GatewayServer {
    static final ObjectMapper JSON = new ObjectMapper();

    /** An error reply: HTTP code and message. */
    static final class Reply extends RuntimeException {
        final int code;
        Reply(int code, String message) { super(message); this.code = code; }
    }

    interface Handler { ObjectNode handle(JsonNode body, String auth); }

    private final HttpServer http;
    final BackendServer backend;
    final JsonNode merchant;
    private final Path templates;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    final Transactions transactions;
    final Map<String, ObjectNode> mandateTokens = new LinkedHashMap<>();
    private boolean nativeCheckout = true;
    private int seq = 1000;

    private GatewayServer(int port, BackendServer backend, Path dir) throws IOException {
        this.backend = backend;
        merchant = logos(JSON.readTree(dir.resolve("merchant.json").toFile()));
        templates = dir.resolve("templates");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        transactions = new Transactions(this);

        route("/payments/v1_2/orders/sdk_compatibility/verify", (b, auth) -> {
            if (b.hasNonNull("mandate_tokenid")) mandate(b, auth); else order(b, auth);
            ObjectNode o = JSON.createObjectNode();
            o.put("compatibility", nativeCheckout);
            return o;
        });
        route("/payments/v1_2/orders/get", (b, auth) -> orderView(order(b, auth)));
        route("/payments/v1_2/orders/mercpref", (b, auth) -> preferences(order(b, auth)));
        route("/payments/v1_2/orders/sdktemplate", (b, auth) -> { order(b, auth); return template("payments"); });
        route("/pgsi/v1_2/mandatetokens/get", (b, auth) -> mandateView(mandate(b, auth)));
        route("/pgsi/v1_2/mandates/mercpref", (b, auth) -> mandatePreferences(mandate(b, auth)));
        route("/pgsi/v1_2/mandates/sdktemplate", (b, auth) -> { mandate(b, auth); return template("emandate"); });
        route("/pgsi/v1_2/mandatetokens/modifydelete/pref", (b, auth) -> mandatePreferences(mandate(b, auth)));
        route("/pgsi/v1_2/mandates/modifydelete/sdktemplate", (b, auth) -> { mandate(b, auth); return template("modify_mandate"); });
        transactions.register();
    }

    // ---- public API -----------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = any free port), taking its orders from the backend stand-in. */
    public static GatewayServer start(int port, BackendServer backend) {
        try {
            GatewayServer g = new GatewayServer(port, backend, findDir());
            g.http.start();
            g.log("GATEWAY START " + g.baseUrl());
            return g;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The setting that points the SDK here: system properties sydavik.pgUrl, sydavik.pgTxnUrl, sydavik.baseUrl. */
    public GatewayServer pointSdkHere() {
        for (String k : List.of("pgUrl", "pgTxnUrl", "baseUrl")) System.setProperty("sydavik." + k, baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        log("GATEWAY STOP");
    }

    /** false: the compatibility check answers compatibility=false, so the SDK opens its web checkout. */
    public void nativeCheckout(boolean on) {
        synchronized (this) {
            nativeCheckout = on;
        }
    }

    /** The gateway's lines so far (requests, OTPs, transactions, mandates). */
    public List<String> log() {
        synchronized (log) {
            return List.copyOf(log);
        }
    }

    /** A transaction (transactionid, bdorderid, payment_method_type, status, auth_status, ...), or null. */
    public Map<String, ?> transaction(String transactionid) {
        synchronized (this) {
            ObjectNode t = transactions.txns.get(transactionid);
            return t == null ? null : JSON.convertValue(t, Map.class);
        }
    }

    /** The transactions of an order, oldest first. */
    public List<Map<String, ?>> transactions(String bdorderid) {
        synchronized (this) {
            List<Map<String, ?>> list = new ArrayList<>();
            for (ObjectNode t : transactions.txns.values()) {
                if (bdorderid.equals(t.path("bdorderid").asText())) list.add(JSON.convertValue(t, Map.class));
            }
            return list;
        }
    }

    /**
     * A mandate token for the merchant, as its backend would create one before an e-mandate checkout:
     * mercid, mandate_tokenid, token (the Authorization), amount, frequency, status "created"; with
     * active=true the mandate is already registered (mandateid set, status "active"), for modify_mandate.
     */
    public Map<String, ?> mandateToken(String mercid, boolean active) {
        synchronized (this) {
            ObjectNode m = JSON.createObjectNode();
            String id = "MT" + System.currentTimeMillis() + (seq++);
            m.put("objectid", "mandate_token");
            m.put("mercid", mercid);
            m.put("mandate_tokenid", id);
            m.put("token", UUID.randomUUID().toString().replace("-", ""));
            m.put("customer_refid", "RT1001");
            m.put("amount", merchant.path("mandate").path("amount").asText());
            m.put("frequency", merchant.path("mandate").path("frequency").asText());
            m.put("start_date", java.time.LocalDate.now().toString());
            m.put("end_date", java.time.LocalDate.now().plusYears(merchant.path("mandate").path("validity_years").asInt(5)).toString());
            m.put("ru", merchant.path("return_url").asText());
            m.put("status", "created");
            if (active) {
                m.put("mandateid", "MD" + id.substring(2));
                m.put("status", "active");
                m.put("bankid", "HDF");
            }
            mandateTokens.put(id, m);
            log("MANDATE TOKEN " + id + " " + m.get("status").asText());
            return JSON.convertValue(m, Map.class);
        }
    }

    /** Starts a backend stand-in (backend port, default 8080) and this gateway (port, default 8081). */
    public static void main(String[] args) {
        BackendServer b = BackendServer.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        GatewayServer g = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081, b);
        System.out.println("Stand-in gateway at " + g.baseUrl() + " for the backend at " + b.baseUrl() + " (Ctrl-C to stop)");
    }

    // ---- orders, preferences, templates ----------------------------------------------

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    void log(String line) {
        log.add(line);
        backend.log(line);
    }

    String nextId(String prefix) {
        return prefix + System.currentTimeMillis() % 100000000 + (seq++);
    }

    /** The backend's order named by the body's bdorderid, when the Authorization is its token. */
    Map<String, ?> order(JsonNode body, String auth) {
        String id = body.path("bdorderid").asText("");
        Map<String, ?> o = backend.order(id);
        if (o == null) throw new Reply(404, "Order " + id + " not found");
        if (!Objects.equals(o.get("token"), auth)) throw new Reply(401, "Invalid order token");
        if (!Objects.equals(o.get("mercid"), body.path("mercid").asText())) throw new Reply(400, "Order does not belong to merchant");
        return o;
    }

    ObjectNode mandate(JsonNode body, String auth) {
        String id = body.path("mandate_tokenid").asText("");
        ObjectNode m = mandateTokens.get(id);
        if (m == null) throw new Reply(404, "Mandate token " + id + " not found");
        if (!m.path("token").asText().equals(auth)) throw new Reply(401, "Invalid mandate token");
        return m;
    }

    /** What the SDK sees of a mandate token: all but its token. */
    static ObjectNode mandateView(ObjectNode m) {
        ObjectNode v = m.deepCopy();
        v.remove("token");
        return v;
    }

    ObjectNode orderView(Map<String, ?> o) {
        ObjectNode v = JSON.createObjectNode();
        String id = (String) o.get("bdorderid");
        v.put("objectid", "order");
        v.put("mercid", (String) o.get("mercid"));
        v.put("bdorderid", id);
        v.put("orderid", "ORD" + id.substring(2));
        v.put("order_date", String.valueOf(o.get("created")));
        v.put("amount", (String) o.get("amount"));
        v.put("currency", "356");
        v.put("ru", merchant.path("return_url").asText());
        v.put("status", "CREATED".equals(o.get("status")) ? "ACTIVE" : String.valueOf(o.get("status")));
        // The convenience fee: the merchant's percent of the amount, plus 18% GST.
        double amount = Double.parseDouble((String) o.get("amount"));
        double charges = Math.round(amount * merchant.path("convenience_fee_percent").asDouble() * 1.18) / 100.0;
        v.put("charges", charges);
        v.put("total_amount", String.format(Locale.ROOT, "%.2f", amount + charges));
        return v;
    }

    private ObjectNode preferences(Map<String, ?> o) {
        double amount = Double.parseDouble((String) o.get("amount"));
        ObjectNode p = JSON.createObjectNode();
        p.put("mercid", (String) o.get("mercid"));
        p.putObject("merc_preferences").set("payment_categories", merchant.get("payment_categories").deepCopy());
        p.set("quickpay", merchant.get("quickpay").deepCopy());
        p.set("cards", merchant.get("cards").deepCopy());
        p.set("netBanking", merchant.get("netBanking").deepCopy());
        p.set("upi", merchant.get("upi").deepCopy());
        ArrayNode emi = p.putObject("emi").putArray("banks");
        for (JsonNode bank : merchant.path("emi").path("banks")) {
            ObjectNode b = emi.addObject();
            for (String k : List.of("bankid", "label", "image", "min_amount")) b.set(k, bank.get(k));
            b.put("eligible", amount >= bank.path("min_amount").asDouble());
            ArrayNode tenures = b.putArray("tenures");
            bank.path("rates").fields().forEachRemaining(e -> {
                int months = Integer.parseInt(e.getKey());
                double r = e.getValue().asDouble() / 1200;
                double emiAmount = amount * r * Math.pow(1 + r, months) / (Math.pow(1 + r, months) - 1);
                ObjectNode t = tenures.addObject();
                t.put("months", months);
                t.put("rate", e.getValue().asText() + "%");
                t.put("emi_amount", String.format(Locale.ROOT, "%.2f", emiAmount));
                t.put("total", String.format(Locale.ROOT, "%.2f", emiAmount * months));
            });
        }
        return p;
    }

    private ObjectNode mandatePreferences(ObjectNode m) {
        ObjectNode p = JSON.createObjectNode();
        p.put("mercid", m.path("mercid").asText());
        ArrayNode categories = p.putObject("merc_preferences").putArray("payment_categories");
        categories.addObject().put("category", "netbanking").put("label", "Net banking");
        p.set("banks", merchant.path("mandate").path("banks").deepCopy());
        p.put("max_amount", merchant.path("mandate").path("amount").asText());
        return p;
    }

    /** The template file as the string the SDK expects under sdk_template. */
    private ObjectNode template(String name) {
        try {
            String text = Files.readString(templates.resolve(name + ".json"));
            JSON.readTree(text); // a broken file fails here, not in the SDK
            ObjectNode o = JSON.createObjectNode();
            o.put("sdk_template", text);
            return o;
        } catch (IOException e) {
            throw new Reply(500, "Template " + name + " unreadable: " + e.getMessage());
        }
    }

    /** "svg:#rrggbb" strings become small coloured SVG data URIs (logos). */
    private static JsonNode logos(JsonNode n) {
        if (n.isObject()) {
            n.fields().forEachRemaining(e -> ((ObjectNode) n).set(e.getKey(), logos(e.getValue())));
        } else if (n.isArray()) {
            for (int i = 0; i < n.size(); i++) ((ArrayNode) n).set(i, logos(n.get(i)));
        } else if (n.isTextual() && n.asText().startsWith("svg:#")) {
            String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"60\" height=\"30\" viewBox=\"0 0 60 30\">"
                    + "<rect width=\"60\" height=\"30\" rx=\"4\" fill=\"" + n.asText().substring(4) + "\"/></svg>";
            return new TextNode("data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(svg.getBytes(StandardCharsets.UTF_8)));
        }
        return n;
    }

    private static Path findDir() {
        String p = System.getProperty("stub.gateway.dir");
        if (p != null) return Path.of(p);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/gateway");
            if (Files.isRegularFile(f.resolve("merchant.json"))) return f;
        }
        throw new IllegalStateException("stubs/gateway/merchant.json not found; set -Dstub.gateway.dir=<path>");
    }

    // ---- plumbing -------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith(Transactions.BANK_PAGE)) {
                Transactions.Page page;
                synchronized (this) {
                    page = transactions.bankPage(path.substring(Transactions.BANK_PAGE.length()), ex.getRequestMethod(), form(body));
                }
                if (page.location != null) ex.getResponseHeaders().set("Location", page.location);
                send(ex, page.location != null ? 302 : 200, "text/html; charset=utf-8", page.html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            int code = 200;
            ObjectNode reply;
            synchronized (this) {
                try {
                    if (h == null) throw new Reply(404, "Unknown endpoint " + path);
                    reply = h.handle(body.isBlank() ? JSON.createObjectNode() : JSON.readTree(body),
                            ex.getRequestHeaders().getFirst("Authorization"));
                } catch (Reply e) {
                    code = e.code;
                    reply = JSON.createObjectNode();
                    reply.put("status", e.code);
                    reply.put("error_type", e.code == 401 ? "authentication_error" : "invalid_request_error");
                    reply.put("message", e.getMessage());
                }
            }
            log("POST " + path + " -> " + code + (code == 200 && reply.has("status") ? " " + reply.get("status").asText() : "")
                    + (reply.has("message") ? " " + reply.get("message").asText() : ""));
            send(ex, code, "application/json; charset=utf-8", JSON.writeValueAsBytes(reply));
        } catch (RuntimeException e) {
            log("GATEWAY ERROR " + e);
            throw e;
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
