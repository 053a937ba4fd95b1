/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * Store: everything the server knows for one run, in memory. It is seeded from retailer.json
 * (the registered retailer and the catalogues) and then changed by the requests: auth tokens,
 * OTPs, wallet and AePS balances, transactions, remitters, beneficiaries, settlement banks,
 * the PAN agent application, add-money orders and micro-ATM temporary transactions.
 * Callers hold the Store's lock (the server handles one request at a time under it).
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Consumer;

final class Store {
    static final ObjectMapper JSON = new ObjectMapper();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final BigDecimal ZERO = new BigDecimal("0.00");

    /** Token stages: LOGIN_OTP after logincheck, LOGIN_PIN after verifyOTP, FULL after verifyPIN. */
    enum Stage { LOGIN_OTP, LOGIN_PIN, FULL, FORGOT_PASSWORD_OTP, FORGOT_PASSWORD_OK, FORGOT_MPIN_OTP, FORGOT_MPIN_OK }

    static final class Session {
        final String token;
        final Stage stage;
        boolean ekycOtpOk;
        Session(String token, Stage stage) { this.token = token; this.stage = stage; }
    }

    /** One money movement; the reports list these. */
    static final class Txn {
        String id, type, date, status;
        BigDecimal amount, charges, commission, walletDelta, aepsDelta, walletAfter, aepsAfter;
        final Map<String, String> info = new LinkedHashMap<>();
    }

    final JsonNode seed;
    final ObjectNode app;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private int seq = 100;

    // The retailer.
    final ObjectNode profile = JSON.createObjectNode(); // user_* fields sent in "data"
    String password, mpin;
    BigDecimal wallet, aeps;
    int kycStatus;
    String twofaAeps = "", twofaAadharpay = "";
    boolean aepsPasswordExpired; // AePS answers "Invalid Merchant id" until aeps/updatePassword
    final Map<String, byte[]> images = new HashMap<>();

    final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>(); // "purpose who" -> code
    final List<Txn> txns = new ArrayList<>();
    final Map<String, ObjectNode> remitters = new LinkedHashMap<>();     // du_id -> remitter
    final Map<String, ObjectNode> beneficiaries = new LinkedHashMap<>(); // db_id -> beneficiary (has du_id)
    final Map<String, ObjectNode> userBanks = new LinkedHashMap<>();     // ub_id -> settlement bank
    ObjectNode panApplication;                                            // null until applied
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, ObjectNode> matmTemp = new LinkedHashMap<>();      // tmt_id -> temporary txn
    final Map<String, BigDecimal> customerAccounts = new HashMap<>();    // aadhaar -> bank balance
    final Map<String, List<ObjectNode>> statements = new HashMap<>();   // aadhaar -> mini-statement rows
    final Map<String, ObjectNode> bills = new LinkedHashMap<>();         // "board knumber" -> bill
    final List<ObjectNode> enquiries = new ArrayList<>();

    Store(Path dataFile, Consumer<String> log) throws IOException {
        this.log = log;
        seed = JSON.readTree(dataFile.toFile());
        // Start option -Dstub.backend.grant=KEY,...: more permission keys for this run (e.g. MATM_ENQUIRY).
        for (String k : System.getProperty("stub.backend.grant", "").split(",")) if (!k.isBlank()) ((ArrayNode) seed.get("permissions")).add(k.trim());
        // Start option -Dstub.backend.revoke=KEY,...: permission keys taken off for this run (that card then refuses).
        for (Iterator<JsonNode> it = seed.get("permissions").elements(); it.hasNext(); ) if (List.of(System.getProperty("stub.backend.revoke", "").split(",")).contains(it.next().asText())) it.remove();
        app = (ObjectNode) seed.get("app");
        JsonNode r = seed.get("retailer");
        // Start option -Dstub.backend.retailer=KEY=VALUE,...: retailer fields for this run (e.g. user_aeps_ekyc_status=0).
        for (String kv : System.getProperty("stub.backend.retailer", "").split(",")) if (kv.contains("=")) ((ObjectNode) r).put(kv.substring(0, kv.indexOf('=')).trim(), kv.substring(kv.indexOf('=') + 1).trim());
        for (String k : List.of("user_id", "user_unique_id", "user_email_id", "user_first_name", "user_last_name",
                "user_mobile", "user_lat", "user_lng", "user_image", "user_block_status", "user_aeps_status",
                "user_aeps_ekyc_status")) {
            profile.put(k, r.path(k).asText(""));
        }
        password = r.path("password").asText();
        mpin = r.path("mpin").asText("");
        wallet = money(r.path("wallet_balance").asText("0"));
        aeps = money(r.path("aeps_balance").asText("0"));
        kycStatus = r.path("user_kyc_status").asInt(3);
        aepsPasswordExpired = r.path("aeps_password_expired").asBoolean(false);
        if (r.path("pan_application").isObject()) { // -Dstub.backend.retailer=pan_application=,settlement_banks= : a new retailer
            panApplication = r.get("pan_application").deepCopy();
            panApplication.put("pan_id", nextSeq());
        }
        for (JsonNode b : r.path("settlement_banks")) addUserBank((ObjectNode) b.deepCopy());
        for (JsonNode rem : r.path("remitters")) {
            ObjectNode o = addRemitter(rem.path("du_mobile").asText());
            o.put("du_name", rem.path("du_name").asText()).put("du_address", rem.path("du_address").asText())
                    .put("du_dob", rem.path("du_dob").asText()).put("du_status", "1");
            for (JsonNode b : rem.path("beneficiaries")) {
                ObjectNode bn = addBeneficiary(o.get("du_id").asText(), b.path("db_name").asText(), b.path("db_acc_no").asText(),
                        b.path("db_ifsc").asText(), b.path("bankCode").asText());
                bn.put("db_verified", b.path("db_verified").asInt(0));
            }
        }
        for (JsonNode b : seed.path("electricity_bills")) {
            ObjectNode bill = b.deepCopy();
            bill.put("paid", false);
            bills.put(b.get("board").asText() + " " + b.get("knumber").asText(), bill);
        }
    }

    // ---- ids, dates, money -------------------------------------------------------------

    int nextSeq() { return ++seq; }
    String txnId(String prefix) { return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + (100000 + nextSeq()); }
    static String now() { return LocalDateTime.now().format(TS); }
    static String today() { return LocalDate.now().toString(); }
    static BigDecimal money(String s) { return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP); }
    /** "1234.50": balances and charges. */
    static String str(BigDecimal b) { return b.setScale(2, RoundingMode.HALF_UP).toPlainString(); }
    /** "250" for 250.00: amounts the result pages print with ".00" appended. */
    static String plain(BigDecimal b) { return b.stripTrailingZeros().toPlainString(); }

    String newToken(Stage stage) {
        byte[] b = new byte[18];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(t, new Session(t, stage));
        return t;
    }

    /** The session for auth, which must be at one of the given stages; else "unknown token". */
    Session session(String auth, Stage... allowed) {
        Session s = auth == null ? null : tokens.get(auth);
        if (s == null || !Arrays.asList(allowed).contains(s.stage)) throw new ApiError("Invalid or expired session, please login again");
        return s;
    }

    // ---- OTPs: written to the log in place of the SMS -------------------------------

    String sendOtp(String purpose, String who, int length) {
        int bound = (int) Math.pow(10, length);
        String code = String.format("%0" + length + "d", random.nextInt(bound - bound / 10) + bound / 10);
        otps.put(purpose + " " + who, code);
        log.accept("OTP " + purpose + " " + who + " " + code);
        return code;
    }

    /** Checks and uses up the OTP; a wrong one stays valid for another try. */
    void checkOtp(String purpose, String who, String code) {
        String want = otps.get(purpose + " " + who);
        if (want == null) throw new ApiError("OTP expired, please request a new OTP");
        if (!want.equals(code)) throw new ApiError("Invalid OTP");
        otps.remove(purpose + " " + who);
    }

    static String masked(String mobile) {
        return mobile.length() < 4 ? mobile : "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    // ---- money movements ------------------------------------------------------------

    /** Moves the balances (refusing a short one) and records the transaction. */
    Txn record(String type, BigDecimal amount, BigDecimal charges, BigDecimal commission,
               BigDecimal walletDelta, BigDecimal aepsDelta, String status, String... info) {
        if (wallet.add(walletDelta).signum() < 0) throw new ApiError("Insufficient wallet balance");
        if (aeps.add(aepsDelta).signum() < 0) throw new ApiError("Insufficient AePS wallet balance");
        wallet = wallet.add(walletDelta);
        aeps = aeps.add(aepsDelta);
        Txn t = new Txn();
        t.type = type;
        t.id = txnId(type.substring(0, 2).toUpperCase());
        t.date = now();
        t.status = status;
        t.amount = amount;
        t.charges = charges;
        t.commission = commission;
        t.walletDelta = walletDelta;
        t.aepsDelta = aepsDelta;
        t.walletAfter = wallet;
        t.aepsAfter = aeps;
        for (int i = 0; i + 1 < info.length; i += 2) t.info.put(info[i], info[i + 1]);
        txns.add(t);
        log.accept("TXN " + t.id + " " + type + " " + str(amount) + " " + status + " wallet=" + str(wallet) + " aeps=" + str(aeps));
        return t;
    }

    /** The charge or commission of a slab row in retailer.json for this amount (0 when none). */
    BigDecimal slab(String name, String column, BigDecimal amount) {
        for (JsonNode row : seed.path("slabs").path(name).path("rows")) {
            if (amount.compareTo(BigDecimal.valueOf(row.get("from").asLong())) >= 0
                    && amount.compareTo(BigDecimal.valueOf(row.get("to").asLong())) <= 0) {
                String v = row.path(column).asText("0");
                if (v.endsWith("%")) {
                    return amount.multiply(new BigDecimal(v.substring(0, v.length() - 1)))
                            .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
                }
                return money(v);
            }
        }
        return ZERO;
    }

    // ---- the retailer as the screens read it ------------------------------------------

    String imageUrl(String base) { return base + "images/"; }

    String panStatus() {
        if (panApplication == null) return "0";
        return "1".equals(panApplication.path("pan_status").asText()) ? "1" : "3";
    }

    /** The "data" object of dashboard/getdashboardsliderdata, login/getuserdata, updateuserdetails. */
    ObjectNode userData(String base) {
        ObjectNode d = profile.deepCopy();
        d.put("imageurl", imageUrl(base));
        d.put("user_twofa_aeps", twofaAeps);
        d.put("user_twofa_aadharpay", twofaAadharpay);
        d.put("user_last_balance", str(wallet));
        d.put("user_aeps_balance", str(aeps));
        d.put("user_pancard_status", panStatus());
        d.put("user_kyc_status", kycStatus);
        return d;
    }

    ArrayNode permissions() { return seed.path("permissions").deepCopy(); }

    // ---- catalogues -------------------------------------------------------------------

    JsonNode find(JsonNode array, String key, String value) {
        for (JsonNode n : array) if (n.path(key).asText().equals(value)) return n;
        return null;
    }

    JsonNode settlementBank(String bankId) { return find(seed.path("settlement_banks"), "bank_id", bankId); }

    JsonNode dmtBank(String bankCode) { return find(seed.path("dmt_banks"), "bankCode", bankCode); }

    ObjectNode addUserBank(ObjectNode b) {
        JsonNode bank = settlementBank(b.path("bank_id").asText());
        if (bank == null) throw new ApiError("Please select a valid bank");
        String ubId = String.valueOf(nextSeq());
        b.put("ub_id", ubId);
        b.put("ub_status", "1");
        b.put("ub_branch_name", bank.path("branches").path(b.path("ub_ifsc").asText()).asText(b.path("ub_branch_name").asText("")));
        ObjectNode belongs = b.putObject("belongsto_bank");
        belongs.put("bank_name", bank.get("bank_name").asText()).put("bank_img", bank.get("bank_img").asText());
        userBanks.put(ubId, b);
        return b;
    }

    ObjectNode addRemitter(String mobile) {
        ObjectNode o = JSON.createObjectNode();
        o.put("du_id", String.valueOf(nextSeq()));
        o.put("du_name", "").put("du_mobile", mobile).put("du_address", "").put("du_dob", "");
        o.put("du_bank2_limit", plain(money(app.path("remitter_monthly_limit").asText("25000"))));
        o.put("du_status", "0");
        remitters.put(o.get("du_id").asText(), o);
        return o;
    }

    ObjectNode remitterByMobile(String mobile) {
        for (ObjectNode r : remitters.values()) if (r.get("du_mobile").asText().equals(mobile)) return r;
        return null;
    }

    ObjectNode addBeneficiary(String duId, String name, String acc, String ifsc, String bankCode) {
        JsonNode bank = dmtBank(bankCode);
        if (bank == null) throw new ApiError("Please select a valid bank");
        ObjectNode b = JSON.createObjectNode();
        String dbId = String.valueOf(nextSeq());
        b.put("db_id", dbId).put("db_bene_id", "BENE" + dbId).put("du_id", duId).put("db_name", name)
                .put("db_acc_no", acc).put("db_bank_name", bank.get("bankName").asText()).put("db_ifsc", ifsc)
                .put("db_verified", 0);
        beneficiaries.put(dbId, b);
        return b;
    }
}
