/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * Pages: the small HTML pages the app's WebViews open: reports (/api/report/<name>/<auth> and
 * /weburl/aepsreport/<auth>) listing the matching transactions of this run, commission slabs
 * (/api/commission-slab/<name>/<auth>) from retailer.json, and the add-money payment page
 * (/pay/<bdorderid>) whose Pay / Cancel buttons post back and then redirect to
 * https://login.portal.example/ (the URL the app's payment WebView treats as done).
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Builds the HTML strings that BackendServer sends for the report, slab and payment paths, and
 * html() wraps each one with an escaped title. page() reads the report or slab name and the auth
 * token from fixed path segments. For /api/report/recharge/abc, p is [api, report, recharge, abc].
 * It shows a session-expired page unless the token maps to a FULL session. report() walks the
 * store's transactions newest first and keeps those whose type is in the REPORTS list. For
 * walletbalance and aepswalletbalance it keeps those that changed that wallet, and these also get
 * change and balance columns. payPage shows the Pay and Cancel form only while the order status is
 * CREATED.
 */
final class Pages {
    /** A 1x1 transparent PNG for the logo and banner URLs. */
    static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private static final Map<String, List<String>> REPORTS = Map.ofEntries(
            Map.entry("recharge", List.of("recharge")),
            Map.entry("dthservice", List.of("dth")),
            Map.entry("electricity", List.of("electricity")),
            Map.entry("aepscashwithdrawal", List.of("aepscash")),
            Map.entry("aepsaadharpay", List.of("aadharpay")),
            Map.entry("microatm", List.of("microatm")),
            Map.entry("pancoupons", List.of("pancoupon")),
            Map.entry("instantpan", List.of("instantpan")),
            Map.entry("dmt", List.of("dmt", "dmtverify")),
            Map.entry("settlement", List.of("settlement")),
            Map.entry("aepsreport", List.of("aepscash", "aadharpay", "aepsmini", "aepsbalance", "microatm")));

    private Pages() {}

    static String esc(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}"
                + "table{border-collapse:collapse;width:100%;font-size:13px}td,th{border:1px solid #ccc;padding:4px}"
                + "th{background:#eee}</style></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** A report or slab page; path is /api/report/<name>/<auth>, /weburl/aepsreport/<auth> or /api/commission-slab/<name>/<auth>. */
    static String page(Store s, String path) {
        String[] p = path.substring(1).split("/");
        String name, auth;
        if (path.startsWith("/weburl/aepsreport/")) {
            name = "aepsreport";
            auth = p.length > 2 ? p[2] : "";
        } else {
            name = p.length > 2 ? p[2] : "";
            auth = p.length > 3 ? p[3] : "";
        }
        Store.Session se = s.tokens.get(auth);
        if (se == null || se.stage != Store.Stage.FULL) return html("Session expired", "<p>Please login again.</p>");
        return path.startsWith("/api/commission-slab/") ? slab(s, name) : report(s, name);
    }

    private static String report(Store s, String name) {
        boolean walletLedger = name.equals("walletbalance"), aepsLedger = name.equals("aepswalletbalance");
        List<String> types = REPORTS.get(name);
        if (types == null && !walletLedger && !aepsLedger) return html("Report", "<p>Unknown report: " + esc(name) + "</p>");
        StringBuilder rows = new StringBuilder();
        for (int i = s.txns.size() - 1; i >= 0; i--) {
            Store.Txn t = s.txns.get(i);
            boolean match = walletLedger ? t.walletDelta.signum() != 0 : aepsLedger ? t.aepsDelta.signum() != 0 : types.contains(t.type);
            if (!match) continue;
            StringBuilder info = new StringBuilder();
            t.info.forEach((k, v) -> info.append(esc(k)).append(": ").append(esc(v)).append("<br>"));
            rows.append("<tr><td>").append(esc(t.id)).append("</td><td>").append(esc(t.date)).append("</td><td>").append(esc(t.type))
                    .append("</td><td>").append(Store.str(t.amount)).append("</td><td>").append(Store.str(t.charges))
                    .append("</td><td>").append(Store.str(t.commission)).append("</td><td>").append(esc(t.status))
                    .append("</td><td>").append(info).append("</td>");
            if (walletLedger) rows.append("<td>").append(Store.str(t.walletDelta)).append("</td><td>").append(Store.str(t.walletAfter)).append("</td>");
            if (aepsLedger) rows.append("<td>").append(Store.str(t.aepsDelta)).append("</td><td>").append(Store.str(t.aepsAfter)).append("</td>");
            rows.append("</tr>");
        }
        String head = "<tr><th>Txn ID</th><th>Date</th><th>Type</th><th>Amount</th><th>Charges</th><th>Commission</th><th>Status</th><th>Details</th>"
                + (walletLedger || aepsLedger ? "<th>Change</th><th>Balance</th>" : "") + "</tr>";
        String balances = "<p>Wallet: \u20B9" + Store.str(s.wallet) + " &nbsp; AePS wallet: \u20B9" + Store.str(s.aeps) + "</p>";
        String body = rows.length() == 0 ? "<p>No records found.</p>" : "<table>" + head + rows + "</table>";
        return html("Report: " + name, balances + body);
    }

    private static String slab(Store s, String name) {
        JsonNode slab = s.seed.path("slabs").path(name);
        if (slab.isMissingNode()) return html("Commission slab", "<p>Unknown slab: " + esc(name) + "</p>");
        StringBuilder b = new StringBuilder("<table><tr><th>From (\u20B9)</th><th>To (\u20B9)</th><th>Charge</th><th>Commission</th></tr>");
        for (JsonNode r : slab.path("rows")) {
            b.append("<tr><td>").append(r.path("from").asText()).append("</td><td>").append(r.path("to").asText())
                    .append("</td><td>").append(esc(r.path("charge").asText())).append("</td><td>").append(esc(r.path("commission").asText()))
                    .append("</td></tr>");
        }
        return html(slab.path("title").asText(name), b + "</table><p>Flat amounts are in rupees; % is of the transaction amount.</p>");
    }

    static String payPage(Map<String, ?> o) {
        String id = esc(o.get("bdorderid"));
        String status = String.valueOf(o.get("status"));
        String body = "<p>Merchant: " + esc(o.get("mercid")) + "<br>Order: " + id + "<br>Amount: \u20B9" + esc(o.get("amount"))
                + "<br>Status: " + esc(status) + "</p>";
        if ("CREATED".equals(status)) {
            body += "<form method=\"post\" action=\"/pay/" + id + "\"><button name=\"action\" value=\"pay\" id=\"pay\">Pay</button> "
                    + "<button name=\"action\" value=\"cancel\" id=\"cancel\">Cancel</button></form>";
        }
        return html("Payment (stand-in gateway)", body);
    }
}
