/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * AccountApi: login chain (logincheck -> verifyOTP -> verifyPIN, tokens LOGIN_OTP/LOGIN_PIN/FULL), forgot
 * password / MPIN, dashboard and user data, profile update, support and state lists, wallet
 * top-ups (fund request, add-money charges and orders) and the UTI PAN agent application and
 * coupons.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stub.backend.BackendServer.Style.MESSAGE;
import static stub.backend.BackendServer.Style.STATUS;
import static stub.backend.Store.Stage.*;

final class AccountApi {
    private final BackendServer server;
    private final Store store;

    AccountApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    static ObjectNode ok(String message) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("status", "success");
        o.put("message", message);
        return o;
    }

    private String email() { return store.profile.get("user_email_id").asText(); }

    private String mobile() { return store.profile.get("user_mobile").asText(); }

    void register() {
        server.route("login/logincheck", STATUS, this::loginCheck);
        server.route("login/verifyOTP", STATUS, this::verifyOtp);
        server.route("resend-otp", STATUS, this::resendOtp);
        server.route("login/verifyPIN", STATUS, this::verifyPin);
        server.route("forgot-password-process", STATUS, f -> forgot(f, FORGOT_PASSWORD_OTP, "forgot-password"));
        server.route("forgot-mpin-process", STATUS, f -> forgot(f, FORGOT_MPIN_OTP, "forgot-mpin"));
        server.route("verify-reset-otp", STATUS, f -> verifyForgotOtp(f, FORGOT_PASSWORD_OTP, FORGOT_PASSWORD_OK, "forgot-password"));
        server.route("verify-mpin-reset-otp", STATUS, f -> verifyForgotOtp(f, FORGOT_MPIN_OTP, FORGOT_MPIN_OK, "forgot-mpin"));
        server.route("reset-password", STATUS, this::resetPassword);
        server.route("reset-mpin", STATUS, this::resetMpin);
        server.route("aeps/updatePassword", MESSAGE, this::updatePassword);
        server.route("register/resendotp", STATUS, f -> { throw new ApiError("Registration is not available in this app"); });
        server.route("dashboard/getdashboardsliderdata", STATUS, this::dashboard);
        server.route("login/getuserdata", STATUS, this::userData);
        server.route("dashboard/updateuserdetails", STATUS, this::updateProfile);
        server.route("dashboard/getthemeadmindata", STATUS, f -> {
            ObjectNode o = ok("success");
            o.putObject("data").put("admin_support_email", store.app.path("admin_support_email").asText())
                    .put("admin_support_mobile", store.app.path("admin_support_mobile").asText());
            return o;
        });
        server.route("dashboard/getstatesdata", STATUS, f -> {
            ObjectNode o = ok("success");
            o.set("data", store.seed.path("states").deepCopy());
            return o;
        });
        server.route("payment/bankDetails", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode o = ok("success");
            o.set("data", store.seed.path("admin_bank").deepCopy());
            return o;
        });
        server.route("payment/fundProcessRequest", STATUS, this::fundRequest);
        server.route("payment/getaddMoneycharges", STATUS, this::addMoneyCharges);
        server.route("payment/createtemporderbilldesk", STATUS, this::createOrder);
        server.route("pancard/getuserpandetails", STATUS, this::panDetails);
        server.route("pancard/pancardProcessRequest", STATUS, this::panApply);
        server.route("pancard/couponProcessRequest", STATUS, this::panCoupons);
    }

    // ---- login chain ----------------------------------------------------------------

    private ObjectNode loginCheck(Form f) {
        String who = f.req("user_email");
        String password = f.req("user_password");
        boolean known = who.equalsIgnoreCase(email()) || who.equals(mobile())
                || who.equalsIgnoreCase(store.profile.get("user_unique_id").asText());
        if (!known || !password.equals(store.password)) throw new ApiError("Invalid username or password");
        if (!"0".equals(store.profile.get("user_block_status").asText())) throw new ApiError("Your account is blocked, please contact support");
        String token = store.newToken(LOGIN_OTP);
        store.sendOtp("login", email(), 5);
        ObjectNode o = ok("OTP sent to your registered mobile " + Store.masked(mobile()));
        o.put("auth", token);
        return o;
    }

    private ObjectNode verifyOtp(Form f) {
        Store.Session otpSession = store.session(f.req("auth"), LOGIN_OTP);
        store.checkOtp("login", email(), f.digits("user_otp", 5, "OTP"));
        store.tokens.remove(otpSession.token);
        ObjectNode o = ok(store.mpin.isEmpty() ? "pin_not_created" : "OTP verified successfully");
        o.put("auth", store.newToken(LOGIN_PIN));
        return o;
    }

    private ObjectNode resendOtp(Form f) {
        String type = f.req("type");
        switch (type) {
            case "login" -> { store.session(f.req("auth"), LOGIN_OTP); store.sendOtp("login", email(), 5); }
            case "fPassword" -> { store.session(f.req("auth"), FORGOT_PASSWORD_OTP); store.sendOtp("forgot-password", email(), 5); }
            case "fPin" -> { store.session(f.req("auth"), FORGOT_MPIN_OTP); store.sendOtp("forgot-mpin", email(), 5); }
            default -> throw new ApiError("Invalid OTP type");
        }
        return ok("OTP resent to " + Store.masked(mobile()));
    }

    private ObjectNode verifyPin(Form f) {
        Store.Session session = store.session(f.req("auth"), LOGIN_PIN, FULL);
        String pin = f.digits("user_pin", 5, "MPIN");
        if (store.mpin.isEmpty()) throw new ApiError("Please create your MPIN first");
        if (!pin.equals(store.mpin)) throw new ApiError("Invalid MPIN");
        String token = session.token;
        if (session.stage == LOGIN_PIN) {
            store.tokens.remove(session.token);
            token = store.newToken(FULL);
        }
        ObjectNode o = ok(store.kycStatus == 3 ? "Login successful" : "Your KYC is pending approval");
        o.put("user_kyc_status", store.kycStatus);
        o.put("versionCode", store.app.path("versionCode").asText("1.0"));
        o.put("versionRedirectURL", store.app.path("versionRedirectURL").asText(""));
        o.put("auth", token);
        return o;
    }

    private ObjectNode forgot(Form f, Store.Stage stage, String purpose) {
        String who = f.req("user_email");
        if (!who.equalsIgnoreCase(email())) throw new ApiError("This email id is not registered with us");
        String token = store.newToken(stage);
        store.sendOtp(purpose, email(), 5);
        ObjectNode o = ok("OTP sent to your registered email id"); // OtpVerify says so for the forgot flows
        o.put("auth", token);
        return o;
    }

    private ObjectNode verifyForgotOtp(Form f, Store.Stage from, Store.Stage to, String purpose) {
        Store.Session session = store.session(f.req("auth"), from);
        store.checkOtp(purpose, email(), f.digits("user_otp", 5, "OTP"));
        store.tokens.remove(session.token);
        ObjectNode o = ok("OTP verified successfully");
        o.put("auth", store.newToken(to));
        return o;
    }

    private ObjectNode resetPassword(Form f) {
        Store.Session session = store.session(f.req("auth"), FORGOT_PASSWORD_OK);
        String p = f.req("password");
        if (p.length() < 3) throw new ApiError("Password must have at least 3 characters");
        store.password = p;
        store.tokens.remove(session.token);
        return ok("Password changed successfully, please login");
    }

    private ObjectNode resetMpin(Form f) {
        Store.Session session = store.session(f.req("auth"), LOGIN_PIN, FORGOT_MPIN_OK);
        store.mpin = f.digits("user_mpin", 5, "MPIN");
        if (session.stage == FORGOT_MPIN_OK) store.tokens.remove(session.token); // the login token (LOGIN_PIN) stays for verifyPIN
        return ok("MPIN set successfully");
    }

    private ObjectNode updatePassword(Form f) {
        store.session(f.req("auth"), FULL);
        String p = f.req("user_password");
        if (p.length() < 3) throw new ApiError("Password must have at least 3 characters");
        store.password = p;
        store.aepsPasswordExpired = false;
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("status", "success").put("message", "ok").put("notification", "Password updated successfully");
        return o;
    }

    // ---- dashboard and profile --------------------------------------------------------

    private ObjectNode userData(Form f) {
        store.session(f.req("auth"), FULL);
        ObjectNode o = ok("success");
        o.set("data", store.userData(server.baseUrl()));
        o.set("Permissiondata", store.permissions());
        o.put("imageurl", store.imageUrl(server.baseUrl()));
        return o;
    }

    private ObjectNode dashboard(Form f) {
        ObjectNode o = userData(f);
        o.put("versionCode", store.app.path("versionCode").asText("1.0"));
        o.put("versionRedirectURL", store.app.path("versionRedirectURL").asText(""));
        o.put("slider_img_url", store.imageUrl(server.baseUrl()));
        o.set("sliderData", store.seed.path("sliders").deepCopy());
        return o;
    }

    private ObjectNode updateProfile(Form f) {
        store.session(f.req("auth"), FULL);
        String first = f.req("first_name"), last = f.req("last_name");
        if (!(first + last).matches("[\\p{L} .'-]+")) throw new ApiError("Please enter a valid name");
        String image = f.opt("user_image");
        if (!image.isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(image);
            } catch (IllegalArgumentException e) {
                throw new ApiError("Invalid profile image");
            }
            if (bytes.length == 0) throw new ApiError("Invalid profile image");
            String name = "profile_" + store.nextSeq() + ".jpg";
            store.images.put(name, bytes);
            store.profile.put("user_image", name);
        }
        store.profile.put("user_first_name", first).put("user_last_name", last);
        ObjectNode o = ok("Profile updated successfully");
        o.set("data", store.userData(server.baseUrl()));
        o.put("imageurl", store.imageUrl(server.baseUrl()));
        return o;
    }

    // ---- wallet top-ups -----------------------------------------------------------------

    private ObjectNode fundRequest(Form f) {
        store.session(f.req("auth"), FULL);
        BigDecimal amount = f.amount("fund_amt", 10, 200000);
        // FundRequest sends the remark unchecked; the server refuses an empty one (the Failed page shows why).
        if (f.opt("fund_remark").isEmpty()) throw new ApiError("Please enter remark");
        // No admin here to approve it: the stand-in approves a fund request at once.
        Store.Txn t = store.record("fundrequest", amount, Store.ZERO, Store.ZERO, amount, Store.ZERO, "Success",
                "remark", f.opt("fund_remark"), "proof", f.opt("fund_pay_proof").isEmpty() ? "no" : "yes");
        ObjectNode o = ok("Fund request approved, \u20B9" + Store.plain(amount) + " added to your wallet");
        o.put("amount", Store.plain(amount)).put("txnid", t.id).put("date", t.date);
        return o;
    }

    /** Charges: 1.5% for paymentTYPE "1" (card), nothing for the other types (UPI, net banking). */
    private BigDecimal charges(String type, BigDecimal amount) {
        return "1".equals(type) ? amount.multiply(new BigDecimal("0.015")).setScale(2, RoundingMode.HALF_UP) : Store.ZERO;
    }

    private ObjectNode addMoneyCharges(Form f) {
        store.session(f.req("auth"), FULL);
        String type = f.req("paymentTYPE");
        BigDecimal amount = f.amount("amount", 10, 100000);
        BigDecimal c = charges(type, amount);
        ObjectNode o = ok("success");
        o.put("amount", Store.str(amount)).put("charges", Store.str(c)).put("totalAmount", Store.str(amount.add(c)));
        return o;
    }

    private ObjectNode createOrder(Form f) {
        store.session(f.req("auth"), FULL);
        BigDecimal amount = f.amount("amount", 10, 100000);
        String id = "BD" + System.currentTimeMillis() + store.nextSeq();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("bdorderid", id);
        order.put("mercid", store.app.path("mercid").asText("STUBMERC01"));
        order.put("token", UUID.randomUUID().toString().replace("-", ""));
        order.put("amount", Store.str(amount));
        order.put("amountValue", amount);
        order.put("status", "CREATED");
        order.put("created", Store.now());
        order.put("payment_url", server.serverRoot() + "pay/" + id);
        store.orders.put(id, order);
        ObjectNode o = ok("Order created");
        for (String k : new String[]{"mercid", "bdorderid", "token", "amount", "payment_url"}) o.put(k, (String) order.get(k));
        return o;
    }

    // ---- PAN agent (UTI PSA) ------------------------------------------------------------

    private ObjectNode panDetails(Form f) {
        store.session(f.req("auth"), FULL);
        if (store.panApplication == null) throw new ApiError("No PAN agent application found");
        ObjectNode d = Store.JSON.createObjectNode();
        ObjectNode a = store.panApplication;
        d.put("pan_id", a.get("pan_id").asInt());
        d.put("pan_state_id", a.path("pan_state_id").asInt());
        d.put("pan_pincode", a.path("pan_pincode").asText());
        d.put("pan_address", a.path("pan_address").asText());
        d.put("pan_psa_name", store.profile.get("user_first_name").asText() + " " + store.profile.get("user_last_name").asText());
        d.put("pan_member_id", a.path("pan_member_id").asText(""));
        d.put("pan_email", email());
        d.put("pan_mobile", mobile());
        d.put("pan_admin_remark", a.path("pan_admin_remark").asText(""));
        d.put("pan_status", a.path("pan_status").asText("0"));
        d.set("pan_revampid", a.path("pan_revampid").isTextual() ? a.get("pan_revampid") : Store.JSON.nullNode());
        d.set("pan_revamppassword", a.path("pan_revamppassword").isTextual() ? a.get("pan_revamppassword") : Store.JSON.nullNode());
        ObjectNode o = ok("success");
        o.set("data", d);
        ObjectNode fees = o.putObject("couponamount");
        fees.put("admin_digital_fee", store.seed.path("pan_fees").path("admin_digital_fee").asInt());
        fees.put("admin_pan_fee", store.seed.path("pan_fees").path("admin_pan_fee").asInt());
        return o;
    }

    private ObjectNode panApply(Form f) {
        store.session(f.req("auth"), FULL);
        String stateId = f.req("pan_state_id");
        String pincode = f.digits("pan_pincode", 6, "pincode");
        String address = f.req("pan_address");
        if (store.find(store.seed.path("states"), "state_id", stateId) == null) throw new ApiError("Please select a valid state");
        ObjectNode a = store.panApplication;
        if (a != null && "1".equals(a.path("pan_status").asText())) throw new ApiError("Your PSA application is already approved");
        String panId = f.opt("pan_id");
        if (a != null && !panId.isEmpty() && !panId.equals(a.get("pan_id").asText())) throw new ApiError("Invalid application id");
        if (a == null) {
            a = Store.JSON.createObjectNode();
            a.put("pan_id", store.nextSeq());
            store.panApplication = a;
        }
        a.put("pan_state_id", Integer.parseInt(stateId)).put("pan_pincode", pincode).put("pan_address", address)
                .put("pan_member_id", f.opt("pan_member_id")).put("pan_status", "0").put("pan_admin_remark", "");
        a.putNull("pan_revampid");
        a.putNull("pan_revamppassword");
        return ok("PSA application submitted, it is pending approval");
    }

    private ObjectNode panCoupons(Form f) {
        store.session(f.req("auth"), FULL);
        String type = f.req("pc_type");
        JsonNode fees = store.seed.path("pan_fees");
        int fee = switch (type) {
            case "1" -> fees.path("admin_digital_fee").asInt();
            case "2" -> fees.path("admin_pan_fee").asInt();
            default -> throw new ApiError("Please select coupon type");
        };
        String n = f.req("pc_no_coupons");
        if (!n.matches("\\d{1,4}") || Integer.parseInt(n) < 1) throw new ApiError("Please enter a valid number of coupons");
        ObjectNode a = store.panApplication;
        if (a == null || !"1".equals(a.path("pan_status").asText())) throw new ApiError("Your PSA id is not approved yet");
        if (!f.req("pc_pan_id").equals(a.get("pan_id").asText())) throw new ApiError("Invalid PSA id");
        BigDecimal amount = BigDecimal.valueOf((long) fee * Integer.parseInt(n)).setScale(2);
        BigDecimal commission = store.slab("pancard", "commission", amount);
        Store.Txn t = store.record("pancoupon", amount, Store.ZERO, commission, commission.subtract(amount), Store.ZERO, "Success",
                "type", type.equals("1") ? "Digital" : "Physical", "coupons", n, "psa", a.path("pan_revampid").asText());
        ObjectNode o = ok(n + " coupon(s) purchased successfully");
        o.put("amount", Store.plain(amount)).put("txnid", t.id).put("date", t.date);
        return o;
    }
}
