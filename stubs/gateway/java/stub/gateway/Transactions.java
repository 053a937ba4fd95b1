/*
 * Stand-in for the payment gateway (see GatewayServer): the endpoints that the checkout templates'
 * actions call, and the bank page. Answers are worked out from the request:
 * - card / emi / saved card: a number ending 0002 is declined by the bank; any other goes to the OTP
 *   step (the OTP is logged as "OTP card <transactionid> <code>"), the right OTP approves it, three
 *   wrong ones decline it. An expired card or a malformed number or CVV is an error reply (HTTP 400).
 * - netbanking: the bank page (/payments/v1_2/bank/<transactionid>) approves on Pay, declines on
 *   Cancel, then redirects to the merchant's return URL.
 * - upi collect (a VPA): polled status is declined for a VPA starting "decline", stays pending for one
 *   starting "pending", else approved. upi intent: approved when next asked (the UPI app paid).
 * - a transaction on an order that is no longer open is an error reply (HTTP 409).
 * An approved payment completes the backend's order (the wallet is credited); a declined one leaves the
 * order open for a retry.
 */
package stub.gateway;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class Transactions {
    static final String BANK_PAGE = "/payments/v1_2/bank/";

    static final class Page {
        final String html, location;
        Page(String html, String location) { this.html = html; this.location = location; }
    }

    private final GatewayServer g;
    final Map<String, ObjectNode> txns = new LinkedHashMap<>();
    private final ArrayNode savedCards;
    private final SecureRandom random = new SecureRandom();

    Transactions(GatewayServer g) {
        this.g = g;
        savedCards = (ArrayNode) g.merchant.get("saved_cards").deepCopy();
    }

    void register() {
        g.route("/payments/v1_2/transactions/create", this::create);
        g.route("/payments/v1_2/transactions/get", (b, auth) -> {
            ObjectNode t = txn(b, auth);
            if ("pending".equals(t.path("status").asText()) && t.has("upi_flow")) {
                String vpa = t.path("vpa").asText();
                if (vpa.startsWith("decline")) settle(t, false, "Payment declined by the payer");
                else if (!vpa.startsWith("pending")) settle(t, true, null);
            }
            return view(t);
        });
        g.route("/payments/v1_2/transactions/otp/verify", (b, auth) -> {
            ObjectNode t = txn(b, auth);
            if (!"otp".equals(t.path("next_step").asText())) throw new GatewayServer.Reply(409, "No OTP is awaited for " + t.path("transactionid").asText());
            if (t.path("otp").asText().equals(b.path("otp").asText())) {
                settle(t, true, null);
            } else {
                int tries = t.path("otp_attempts").asInt() + 1;
                t.put("otp_attempts", tries);
                if (tries >= 3) settle(t, false, "OTP attempts exceeded");
                else t.put("message", "Incorrect OTP, " + (3 - tries) + " attempt(s) left");
            }
            return view(t);
        });
        g.route("/payments/v1_2/transactions/otp/resend", (b, auth) -> {
            ObjectNode t = txn(b, auth);
            if (!"otp".equals(t.path("next_step").asText())) throw new GatewayServer.Reply(409, "No OTP is awaited for " + t.path("transactionid").asText());
            sendOtp(t);
            ObjectNode o = view(t);
            o.put("message", "OTP resent");
            return o;
        });
        g.route("/payments/v1_2/quickpay/cards", (b, auth) -> {
            g.order(b, auth);
            return cards();
        });
        g.route("/payments/v1_2/quickpay/delete", (b, auth) -> {
            g.order(b, auth);
            String id = b.path("cardaccountid").asText();
            boolean found = false;
            for (Iterator<JsonNode> it = savedCards.iterator(); it.hasNext(); ) {
                if (it.next().path("cardaccountid").asText().equals(id)) { it.remove(); found = true; }
            }
            if (!found) throw new GatewayServer.Reply(404, "Saved card " + id + " not found");
            g.log("QUICKPAY DELETE " + id);
            return cards();
        });
        g.route("/pgsi/v1_2/mandates/create", (b, auth) -> {
            ObjectNode m = g.mandate(b, auth);
            if (!"created".equals(m.path("status").asText())) throw new GatewayServer.Reply(409, "Mandate token already used");
            String account = b.path("account_number").asText();
            if (!account.matches("[0-9]{9,18}")) throw new GatewayServer.Reply(400, "Invalid account number");
            m.put("bankid", b.path("bankid").asText());
            m.put("account_number", "XXXX" + account.substring(account.length() - 4));
            if (account.endsWith("0000")) {
                m.put("status", "rejected");
                m.put("message", "Mandate rejected by the bank");
            } else {
                m.put("status", "active");
                m.put("mandateid", "MD" + m.path("mandate_tokenid").asText().substring(2));
            }
            g.log("MANDATE " + m.path("mandate_tokenid").asText() + " " + m.path("status").asText());
            return GatewayServer.mandateView(m);
        });
        g.route("/pgsi/v1_2/mandates/modify", (b, auth) -> {
            ObjectNode m = g.mandate(b, auth);
            if (!"active".equals(m.path("status").asText()) || !m.path("mandateid").asText().equals(b.path("mandateid").asText())) {
                throw new GatewayServer.Reply(409, "No active mandate " + b.path("mandateid").asText());
            }
            if ("delete".equals(b.path("action").asText())) {
                m.put("status", "deleted");
            } else {
                String amount = b.path("amount").asText();
                if (!amount.matches("[0-9]+(\\.[0-9]{1,2})?") || Double.parseDouble(amount) <= 0) throw new GatewayServer.Reply(400, "Invalid amount");
                m.put("amount", String.format(java.util.Locale.ROOT, "%.2f", Double.parseDouble(amount)));
            }
            g.log("MANDATE " + m.path("mandateid").asText() + " " + m.path("status").asText() + " " + m.path("amount").asText());
            return GatewayServer.mandateView(m);
        });
    }

    private ObjectNode cards() {
        ObjectNode o = GatewayServer.JSON.createObjectNode();
        ArrayNode list = o.putArray("cards");
        for (JsonNode c : savedCards) {
            ObjectNode v = ((ObjectNode) c).deepCopy();
            v.remove("number");
            list.add(v);
        }
        o.put("empty", savedCards.isEmpty());
        return o;
    }

    private ObjectNode txn(JsonNode b, String auth) {
        ObjectNode t = txns.get(b.path("transactionid").asText());
        if (t == null) throw new GatewayServer.Reply(404, "Transaction " + b.path("transactionid").asText() + " not found");
        g.order(GatewayServer.JSON.createObjectNode().put("bdorderid", t.path("bdorderid").asText())
                .put("mercid", t.path("mercid").asText()), auth);
        return t;
    }

    private ObjectNode create(JsonNode b, String auth) {
        Map<String, ?> order = g.order(b, auth);
        if (!"CREATED".equals(order.get("status"))) throw new GatewayServer.Reply(409, "Order already processed");
        String type = b.path("payment_method_type").asText();
        ObjectNode t = GatewayServer.JSON.createObjectNode();
        String id = g.nextId("TX");
        t.put("objectid", "transaction");
        t.put("transactionid", id);
        t.put("bdorderid", (String) order.get("bdorderid"));
        t.put("mercid", (String) order.get("mercid"));
        t.put("amount", (String) order.get("amount"));
        t.put("payment_method_type", type);
        t.put("transaction_date", LocalDateTime.now().withNano(0).toString());
        if (b.hasNonNull("prev_transaction_id")) t.put("prev_transaction_id", b.path("prev_transaction_id").asText());
        t.put("status", "pending");
        t.put("auth_status", "0002");
        switch (type) {
            case "card", "emi", "quickpay" -> card(b, t);
            case "netbanking" -> {
                String bank = b.path("netbanking").path("bankid").asText();
                JsonNode found = null;
                for (JsonNode n : g.merchant.path("netBanking").path("banks")) if (n.path("bankid").asText().equals(bank)) found = n;
                if (found == null) throw new GatewayServer.Reply(400, "Unknown bank " + bank);
                if ("down".equals(found.path("status").asText())) throw new GatewayServer.Reply(503, found.path("label").asText() + " is unavailable");
                t.put("bankid", bank);
                t.put("next_step", "redirect");
                t.put("redirect_path", BANK_PAGE.substring(1) + id);
            }
            case "upi" -> {
                if ("intent".equals(b.path("upi").path("flow").asText())) {
                    t.put("upi_flow", "intent");
                    String uri = "upi://pay?pa=" + g.merchant.path("upi").path("payee").asText() + "&pn=Merchant&tr=" + id
                            + "&am=" + order.get("amount") + "&cu=INR";
                    t.put("intent_url", Base64.getEncoder().encodeToString(uri.getBytes(StandardCharsets.UTF_8)));
                } else {
                    String vpa = b.path("upi").path("vpa").asText();
                    if (!vpa.matches("[A-Za-z0-9.\\-_]{2,256}@[A-Za-z][A-Za-z]{2,64}")) throw new GatewayServer.Reply(400, "Invalid VPA " + vpa);
                    t.put("upi_flow", "collect");
                    t.put("vpa", vpa);
                    g.log("UPI collect request to " + vpa + " for " + id);
                }
                t.put("next_step", "poll");
            }
            default -> throw new GatewayServer.Reply(400, "Unsupported payment_method_type " + type);
        }
        txns.put(id, t);
        g.log("TXN " + id + " " + type + " " + t.path("amount").asText() + " " + t.path("next_step").asText());
        return view(t);
    }

    private void card(JsonNode b, ObjectNode t) {
        String number, cvv;
        JsonNode qp = b.path("quickpay");
        if (qp.hasNonNull("cardaccountid")) {
            JsonNode saved = null;
            for (JsonNode c : savedCards) if (c.path("cardaccountid").asText().equals(qp.path("cardaccountid").asText())) saved = c;
            if (saved == null) throw new GatewayServer.Reply(400, "Unknown saved card " + qp.path("cardaccountid").asText());
            number = saved.path("number").asText();
            cvv = qp.path("cvv").asText();
            t.put("cardaccountid", saved.path("cardaccountid").asText());
        } else {
            JsonNode c = b.path("card");
            number = c.path("number").asText().replaceAll("[ -]", "");
            cvv = c.path("cvv").asText();
            if (!number.matches("[0-9]{12,19}")) throw new GatewayServer.Reply(400, "Invalid card number");
            try {
                YearMonth expiry = YearMonth.of(c.path("expiry_year").asInt(), c.path("expiry_month").asInt());
                if (expiry.isBefore(YearMonth.now())) throw new GatewayServer.Reply(400, "Card expired");
            } catch (java.time.DateTimeException e) {
                throw new GatewayServer.Reply(400, "Invalid expiry date");
            }
            t.put("card_holder", (c.path("first_name").asText() + " " + c.path("last_name").asText()).trim());
        }
        if (!cvv.matches("[0-9]{3,4}")) throw new GatewayServer.Reply(400, "Invalid CVV");
        t.put("masked_value", "XXXXXXXXXXXX" + number.substring(number.length() - 4));
        JsonNode emi = b.path("emi");
        if ("emi".equals(t.path("payment_method_type").asText()) && !emi.path("tenure").asText().isEmpty()) {
            t.put("emi_bankid", emi.path("bankid").asText());
            t.put("emi_tenure", emi.path("tenure").asText());
        }
        if (number.endsWith("0002")) {
            settle(t, false, "Transaction declined by the issuing bank");
        } else {
            t.put("next_step", "otp");
            sendOtp(t);
        }
    }

    private void sendOtp(ObjectNode t) {
        String otp = String.format("%06d", random.nextInt(1000000));
        t.put("otp", otp);
        t.put("otp_attempts", 0);
        g.log("OTP card " + t.path("transactionid").asText() + " " + otp);
    }

    private void settle(ObjectNode t, boolean success, String reason) {
        t.put("status", success ? "success" : "failure");
        t.put("auth_status", success ? "0300" : "0399");
        t.put("next_step", "done");
        t.remove("message");
        if (reason != null) t.put("transaction_error_desc", reason);
        g.log("TXN " + t.path("transactionid").asText() + " " + t.path("status").asText() + (reason == null ? "" : " " + reason));
        if (success) g.backend.completeOrder(t.path("bdorderid").asText(), true);
    }

    /** What the SDK sees of a transaction: all but the OTP. */
    private static ObjectNode view(ObjectNode t) {
        ObjectNode v = t.deepCopy();
        v.remove("otp");
        v.remove("otp_attempts");
        return v;
    }

    /** The bank page: GET shows it, POST action=pay|cancel settles the payment and redirects to the return URL. */
    Page bankPage(String id, String method, Map<String, String> form) {
        ObjectNode t = txns.get(id);
        if (t == null || !t.has("bankid")) return new Page("<html><body><p>Unknown transaction</p></body></html>", null);
        if ("POST".equals(method) && "pending".equals(t.path("status").asText())) {
            settle(t, "pay".equals(form.get("action")), "pay".equals(form.get("action")) ? null : "Cancelled on the bank page");
        }
        if (!"pending".equals(t.path("status").asText())) {
            return new Page("", g.merchant.path("return_url").asText() + "?transactionid=" + id + "&status=" + t.path("status").asText());
        }
        return new Page("<html><body><h3>" + t.path("bankid").asText() + " Net Banking</h3><p>Pay &#8377;" + t.path("amount").asText()
                + " to the merchant, transaction " + id + "</p><form method=\"post\"><button name=\"action\" value=\"pay\">Pay</button>"
                + "<button name=\"action\" value=\"cancel\">Cancel</button></form></body></html>", null);
    }
}
