/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * BackendServer: a small HTTP server on 127.0.0.1 that answers the app's API under /api/
 * (form-encoded POSTs and GETs, always HTTP 200 with a JSON object), keeps its state in memory
 * (Store, seeded from stubs/backend/retailer.json), writes OTPs to its log in place of SMS, and
 * serves the report and commission-slab pages the app's WebViews open, plus a tiny payment page
 * for add-money orders.
 *
 * Start alone: java -cp <classes>:<jackson jars> stub.backend.BackendServer [port]   (default 8080)
 * Data file: -Dstub.backend.data=<path>, else stubs/backend/retailer.json found from the working
 * directory or one of its parents.
 * More permission keys: -Dstub.backend.grant=MATM_ENQUIRY (comma-separated), read at start.
 */
package stub.backend;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public final class BackendServer {
    /** How a screen reads a refusal: status-style (status/message) or message-style (message/notification). */
    enum Style { STATUS, MESSAGE }

    interface Handler { ObjectNode handle(Form f); }

    private record Route(Style style, Handler handler) {}

    private final HttpServer http;
    final Store store;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port, Path dataFile) throws IOException {
        store = new Store(dataFile, this::log);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        new AccountApi(this).register();
        new ServicesApi(this).register();
        new AepsDmtApi(this).register();
    }

    // ---- public API -----------------------------------------------------------------

    /** Starts on 127.0.0.1:port (0 = any free port) with the default data file. */
    public static BackendServer start(int port) {
        return start(port, findData());
    }

    public static BackendServer start(int port, Path dataFile) {
        try {
            BackendServer s = new BackendServer(port, dataFile);
            s.http.start();
            s.log("START " + s.baseUrl() + " data=" + dataFile);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/api/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
        log("STOP");
    }

    /** The lines logged so far: OTPs ("OTP <purpose> <who> <code>"), requests, transactions. */
    public List<String> log() {
        synchronized (log) {
            return List.copyOf(log);
        }
    }

    /** An add-money order (mercid, bdorderid, token, amount, status CREATED/SUCCESS/FAILED, ...), or null. */
    public Map<String, ?> order(String bdorderid) {
        synchronized (store) {
            Map<String, Object> o = store.orders.get(bdorderid);
            return o == null ? null : Map.copyOf(o);
        }
    }

    /** Settles an order once: success credits the wallet with the order amount; later calls do nothing. */
    public void completeOrder(String bdorderid, boolean success) {
        synchronized (store) {
            Map<String, Object> o = store.orders.get(bdorderid);
            if (o == null || !"CREATED".equals(o.get("status"))) return;
            java.math.BigDecimal amount = (java.math.BigDecimal) o.get("amountValue");
            if (success) {
                Store.Txn t = store.record("addmoney", amount, Store.ZERO, Store.ZERO, amount, Store.ZERO, "Success",
                        "order", bdorderid);
                o.put("txnid", t.id);
            }
            o.put("status", success ? "SUCCESS" : "FAILED");
            log("ORDER " + bdorderid + " " + o.get("status"));
        }
    }

    /** Opens or closes the electricity bill hours (bill_timings, default true or the seed's app.bill_timings). */
    public void billTimings(boolean open) {
        synchronized (store) {
            store.app.put("bill_timings", open);
        }
    }

    /** Sets a field of the seed's app block for the rest of the run, e.g. versionCode "1.1": the app asks for an update. */
    public void app(String key, String value) {
        synchronized (store) {
            store.app.put(key, value);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("Stand-in backend at " + s.baseUrl() + " (Ctrl-C to stop)");
    }

    // ---- plumbing -------------------------------------------------------------------

    /** Adds a line to the log and prints it (the gateway stand-in, stubs/gateway, logs its lines here too). */
    public void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    void route(String path, Style style, Handler h) {
        routes.put(path, new Route(style, h));
    }

    String serverRoot() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static Path findData() {
        String p = System.getProperty("stub.backend.data", System.getenv("STUB_BACKEND_DATA"));
        if (p != null) return Path.of(p);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/backend/retailer.json");
            if (Files.isRegularFile(f)) return f;
        }
        throw new IllegalStateException("retailer.json not found; set -Dstub.backend.data=<path>");
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (path.startsWith("/api/report/") || path.startsWith("/weburl/aepsreport/")
                    || path.startsWith("/api/commission-slab/")) {
                String html;
                synchronized (store) {
                    html = Pages.page(store, path);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pay/")) {
                pay(ex, path.substring(5), new Form(path, ex.getRequestURI().getRawQuery(), body));
            } else if (path.startsWith("/api/images/")) {
                byte[] img;
                synchronized (store) {
                    img = store.images.getOrDefault(path.substring(12), Pages.PIXEL);
                }
                send(ex, 200, img == Pages.PIXEL ? "image/png" : "image/jpeg", img);
            } else if (path.startsWith("/api/")) {
                Form f = new Form(path.substring(5), ex.getRequestURI().getRawQuery(), body);
                ObjectNode reply = api(ex.getRequestMethod(), f);
                send(ex, 200, "application/json; charset=utf-8", Store.JSON.writeValueAsBytes(reply));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            log("ERROR " + e);
            throw e;
        }
    }

    private ObjectNode api(String method, Form f) {
        Route r = routes.get(f.path);
        ObjectNode reply;
        synchronized (store) {
            if (r == null) {
                reply = error(Style.STATUS, "Unknown endpoint: " + f.path);
            } else {
                try {
                    reply = r.handler.handle(f);
                } catch (ApiError e) {
                    reply = error(r.style, e.getMessage());
                    // Keys these two screens read before looking at status.
                    if (f.path.equals("dashboard/updateuserdetails")) reply.put("data", e.getMessage());
                    if (f.path.equals("dashboard/getdashboardsliderdata")) {
                        reply.put("versionCode", store.app.path("versionCode").asText("1.0"));
                        reply.put("versionRedirectURL", store.app.path("versionRedirectURL").asText(""));
                    }
                }
            }
        }
        String outcome = reply.has("status") ? reply.get("status").asText() : "";
        if (reply.has("message")) outcome += " " + reply.get("message").asText();
        if (reply.has("notification")) outcome += " / " + reply.get("notification").asText();
        log(method + " /api/" + f.path + " -> " + outcome.trim());
        return reply;
    }

    /** status-style screens show "message"; message-style screens test message and show "notification". */
    static ObjectNode error(Style style, String text) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("status", "failed");
        o.put("message", style == Style.STATUS ? text : "failed");
        o.put("notification", text);
        if (style == Style.MESSAGE) o.put("error_message", text);
        return o;
    }

    private void pay(HttpExchange ex, String id, Form f) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            completeOrder(id, "pay".equals(f.opt("action")));
            ex.getResponseHeaders().set("Location", "https://login.portal.example/");
            send(ex, 302, "text/plain", new byte[0]);
            return;
        }
        Map<String, ?> o = order(id);
        String html = o == null ? "<html><body><p>Unknown order</p></body></html>" : Pages.payPage(o);
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
