/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * Form: the decoded fields of one request (form body and query string), with the checks the
 * handlers share.
 */
package stub.backend;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Form {
    final String path;
    private final Map<String, String> fields = new HashMap<>();

    Form(String path, String query, String body) {
        this.path = path;
        decode(query);
        decode(body);
    }

    private void decode(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    boolean has(String name) { return fields.containsKey(name); }

    /** A field the screen always fills in: absent or blank is refused. */
    String req(String name) {
        String v = fields.get(name);
        if (v == null || v.trim().isEmpty()) throw new ApiError("Missing field: " + name);
        return v.trim();
    }

    /** A field the screen sends but may leave empty (e.g. pan_member_id, ub_user_id). */
    String opt(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    /** Exactly len digits (OTPs, PINs, mobiles, Aadhaar numbers, pincodes). */
    String digits(String name, int len, String label) {
        String v = req(name);
        if (!v.matches("\\d{" + len + "}")) throw new ApiError("Please enter a valid " + label + " (" + len + " digits)");
        return v;
    }

    /** An amount between min and max rupees, at most 2 decimals. */
    BigDecimal amount(String name, long min, long max) {
        String v = req(name);
        BigDecimal a;
        try {
            a = new BigDecimal(v);
        } catch (NumberFormatException e) {
            throw new ApiError("Invalid amount");
        }
        if (a.scale() > 2) throw new ApiError("Invalid amount");
        if (a.compareTo(BigDecimal.valueOf(min)) < 0) throw new ApiError("Please enter amount \u20B9" + min + " or above");
        if (a.compareTo(BigDecimal.valueOf(max)) > 0) throw new ApiError("Amount cannot be more than \u20B9" + max);
        return a.setScale(2);
    }

    static String ifsc(String v) {
        String s = v.toUpperCase();
        if (!s.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new ApiError("Invalid IFSC code");
        return s;
    }

    static String account(String v) {
        if (!v.matches("\\d{9,18}")) throw new ApiError("Invalid account number");
        return v;
    }
}
