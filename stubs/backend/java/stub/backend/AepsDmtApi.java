/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * AepsDmtApi: AePS (bank lists, daily 2FA, cash withdrawal, Aadhaar Pay, mini statement,
 * balance enquiry, merchant eKYC with OTP), micro ATM (user check, temporary transaction and its
 * status update, device enquiry) and DMT (retailer OTP login, remitters, beneficiaries, transfer
 * summary and transfer). The customers' bank accounts behind AePS are simulated here too: each
 * Aadhaar number gets an account with the opening balance from retailer.json on first use.
 * With "aeps_password_expired": true in retailer.json, 2FA and the transactions answer
 * "Invalid Merchant id" until aeps/updatePassword.
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import static stub.backend.AccountApi.ok;
import static stub.backend.BackendServer.Style.MESSAGE;
import static stub.backend.BackendServer.Style.STATUS;
import static stub.backend.Store.Stage.FULL;

final class AepsDmtApi {
    private final BackendServer server;
    private final Store store;

    AepsDmtApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** Message-style success: message "ok" (or another token the screen tests) plus the text. */
    static ObjectNode msg(String message, String notification) {
        ObjectNode o = Store.JSON.createObjectNode();
        o.put("status", "success").put("message", message).put("notification", notification);
        return o;
    }

    private String mobile() { return store.profile.get("user_mobile").asText(); }

    void register() {
        server.route("aeps/featuredaepsbank", STATUS, f -> banks("image_url", true));
        server.route("aeps/banklist", STATUS, f -> banks("img_url", false));
        server.route("aeps/twoFactorAuthenticationProcess", MESSAGE, this::twoFactor);
        server.route("aeps/cashWithdrawalProcess", MESSAGE, f -> withdraw(f, false));
        server.route("aeps/aadharpayProcess", MESSAGE, f -> withdraw(f, true));
        server.route("aeps/miniStatement", MESSAGE, f -> enquiry(f, true));
        server.route("aeps/checkBalance", MESSAGE, f -> enquiry(f, false));
        server.route("aeps/ekycSendOtp", MESSAGE, f -> ekycOtp(f, false));
        server.route("aeps/ekycOtpResend", MESSAGE, f -> ekycOtp(f, true));
        server.route("aeps/ekycOtpValidate", MESSAGE, f -> {
            Store.Session se = store.session(f.req("auth"), FULL);
            store.checkOtp("ekyc", mobile(), f.digits("ekyc_otp", 6, "OTP"));
            se.ekycOtpOk = true;
            return msg("ok", "OTP verified, please capture the fingerprint");
        });
        server.route("aeps/ekycMerchant", MESSAGE, f -> {
            Store.Session se = store.session(f.req("auth"), FULL);
            bio(f);
            if (!se.ekycOtpOk) throw new ApiError("Please verify the eKYC OTP first");
            store.profile.put("user_aeps_ekyc_status", "1");
            se.ekycOtpOk = false;
            return msg("ok", "eKYC completed successfully");
        });

        server.route("login/matmusercheck", STATUS, f -> {
            String code = f.req("user_email"), password = f.req("user_password");
            if (!code.equalsIgnoreCase(store.profile.get("user_unique_id").asText()) || !password.equals(store.password)) {
                throw new ApiError("Invalid Credentials");
            }
            return ok("Valid user");
        });
        server.route("aeps/createmicroatmtemporarytxn", MESSAGE, this::matmCreate);
        server.route("aeps/updateMicroAtmTxnStatus", MESSAGE, this::matmUpdate);
        server.route("aeps/getState", STATUS, f -> {
            JsonNode pin = store.seed.path("pincodes").get(f.digits("pincode", 6, "pincode"));
            if (pin == null) throw new ApiError("Pincode not found");
            ObjectNode o = ok("success");
            o.set("data", pin.deepCopy());
            return o;
        });
        server.route("aeps/matmenquiryprocess", STATUS, this::matmEnquiry);

        server.route("dmt/dmtUserLogin", MESSAGE, f -> {
            String m = f.digits("user_mobile", 10, "mobile number");
            if (!m.equals(mobile())) throw new ApiError("This mobile number is not registered with us");
            store.sendOtp("dmt-login", m, 6);
            return msg("ok", "OTP sent to " + Store.masked(m));
        });
        server.route("dmt/verifyOtp", MESSAGE, f -> {
            store.session(f.req("auth"), FULL);
            store.checkOtp("dmt-login", mobile(), f.digits("user_otp", 6, "OTP"));
            return msg("ok", "OTP verified successfully");
        });
        server.route("dmt/remitterList", MESSAGE, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode o = msg("ok", "success");
            ArrayNode list = o.putArray("resDmtUserData");
            for (ObjectNode r : store.remitters.values()) list.add(r.deepCopy());
            return o;
        });
        server.route("dmt/loginRemitterWalletRequest", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode r = store.remitters.get(f.req("du_id"));
            if (r == null) throw new ApiError("Remitter not found");
            return remitterReply(r);
        });
        server.route("dmt/dmtUserCheck", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            String m = f.digits("dmt_login_mobile", 10, "mobile number");
            ObjectNode r = store.remitterByMobile(m);
            if (r == null) r = store.addRemitter(m);
            return remitterReply(r);
        });
        server.route("dmt/remitterRegister", STATUS, this::remitterRegister);
        server.route("dmt/dashboard", MESSAGE, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode r = registered(f.req("du_id"));
            ObjectNode o = msg("success", "success");
            o.set("rowDmtUserData", r.deepCopy());
            ArrayNode list = o.putArray("resDmtBeneficiaryList");
            for (ObjectNode b : store.beneficiaries.values()) if (b.get("du_id").asText().equals(r.get("du_id").asText())) list.add(b.deepCopy());
            return o;
        });
        server.route("dmt/dmtbanklist", MESSAGE, f -> {
            ObjectNode o = msg("success", "success");
            o.set("data", store.seed.path("dmt_banks").deepCopy());
            return o;
        });
        server.route("dmt/dmtRegisterBeneficiary", STATUS, this::addBeneficiary);
        server.route("dmt/dmtDeleteBeneficiary", MESSAGE, f -> {
            String beneId = f.req("db_bene_id");
            boolean removed = store.beneficiaries.values().removeIf(b -> b.get("db_bene_id").asText().equals(beneId));
            if (!removed) throw new ApiError("Beneficiary not found");
            return msg("success", "Beneficiary deleted successfully");
        });
        server.route("dmt/verifyAccountProccess", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode b = store.beneficiaries.get(f.req("db_id"));
            if (b == null) throw new ApiError("Beneficiary not found");
            if (b.get("db_verified").asInt() == 1) throw new ApiError("Account is already verified");
            BigDecimal fee = Store.money(store.app.path("account_verify_charge").asText("0"));
            store.record("dmtverify", fee, fee, Store.ZERO, fee.negate(), Store.ZERO, "Success",
                    "account", b.get("db_acc_no").asText(), "ifsc", b.get("db_ifsc").asText(), "name", b.get("db_name").asText());
            b.put("db_verified", 1);
            return ok("Account verified: " + b.get("db_name").asText().toUpperCase());
        });
        server.route("dmt/getTransferAmountSummary", MESSAGE, this::transferSummary);
        server.route("dmt/makeDmtTransaction", MESSAGE, this::transfer);
    }

    // ---- AePS -----------------------------------------------------------------------

    private ObjectNode banks(String urlKey, boolean featuredOnly) {
        ObjectNode o = ok("success");
        o.put(urlKey, store.imageUrl(server.baseUrl()));
        ArrayNode data = o.putArray("data");
        for (JsonNode b : store.seed.path("aeps_banks")) {
            if (featuredOnly && !b.path("featured").asBoolean()) continue;
            data.addObject().put("bank_name", b.get("bank_name").asText()).put("bank_image", b.get("bank_image").asText())
                    .put("bank_iinno", b.get("bank_iinno").asText());
        }
        return o;
    }

    /** The fingerprint capture (PID) fields: the app only sends them when the RD service said errCode 0. */
    private void bio(Form f) {
        if (!"0".equals(f.req("errCode"))) throw new ApiError("Fingerprint capture failed, please try again");
        f.req("Data");
    }

    private void onboarded() {
        if (store.aepsPasswordExpired) throw new ApiError("Invalid Merchant id");
        if (!"1".equals(store.profile.get("user_aeps_status").asText())) throw new ApiError("You are not onboarded for AePS");
        if (!"1".equals(store.profile.get("user_aeps_ekyc_status").asText())) throw new ApiError("Please complete your AePS eKYC first");
    }

    private ObjectNode twoFactor(Form f) {
        store.session(f.req("auth"), FULL);
        onboarded();
        bio(f);
        String type = f.req("fatype");
        if (!type.equals("AEPS") && !type.equals("AP")) throw new ApiError("Invalid 2FA type");
        String done = type.equals("AP") ? store.twofaAadharpay : store.twofaAeps;
        if (!Store.today().equals(done)) {
            BigDecimal fee = Store.money(store.app.path("twofa_charge").asText("0"));
            store.record("twofa", fee, fee, Store.ZERO, fee.negate(), Store.ZERO, "Success", "type", type);
            if (type.equals("AP")) store.twofaAadharpay = Store.today(); else store.twofaAeps = Store.today();
        }
        ObjectNode o = msg("ok", "Two factor authentication successful");
        o.putObject("userData").put("user_twofa_aeps", store.twofaAeps).put("user_twofa_aadharpay", store.twofaAadharpay);
        return o;
    }

    private record Customer(String aadhaar, String mobile, JsonNode bank) {}

    /** Checks shared by the four AePS transactions; "DO 2FA" when today's 2FA is missing. */
    private Customer aepsRequest(Form f, boolean aadhaarPay) {
        store.session(f.req("auth"), FULL);
        onboarded();
        if (!Store.today().equals(aadhaarPay ? store.twofaAadharpay : store.twofaAeps)) throw new ApiError("DO 2FA");
        bio(f);
        String aadhaar = f.digits("aeps_aadhar_no", 12, "Aadhaar number");
        String mobile = f.digits("aeps_mobile_number", 10, "mobile number");
        JsonNode bank = store.find(store.seed.path("aeps_banks"), "bank_iinno", f.req("aeps_bank"));
        if (bank == null) throw new ApiError("Please select a valid bank");
        if (!store.customerAccounts.containsKey(aadhaar)) {
            BigDecimal opening = Store.money(store.app.path("aeps_customer_opening_balance").asText("0"));
            store.customerAccounts.put(aadhaar, opening);
            store.statements.computeIfAbsent(aadhaar, k -> new ArrayList<>()).add(statementRow(opening, "Cr", "OPENING BALANCE"));
        }
        return new Customer(aadhaar, mobile, bank);
    }

    private static ObjectNode statementRow(BigDecimal amount, String type, String narration) {
        ObjectNode r = Store.JSON.createObjectNode();
        r.put("date", Store.today()).put("amount", Store.str(amount)).put("txnType", type).put("narration", narration);
        return r;
    }

    private ObjectNode withdraw(Form f, boolean aadhaarPay) {
        Customer c = aepsRequest(f, aadhaarPay);
        String service = f.req("aeps_service");
        if (!service.equals(aadhaarPay ? "3" : "0")) throw new ApiError("Invalid AePS service");
        BigDecimal amount = f.amount("aeps_amount", 100, 10000);
        BigDecimal balance = store.customerAccounts.get(c.aadhaar);
        if (balance.compareTo(amount) < 0) throw new ApiError("Insufficient balance in customer account");
        BigDecimal charge = aadhaarPay ? store.slab("aadharpay", "charge", amount) : Store.ZERO;
        BigDecimal commission = aadhaarPay ? Store.ZERO : store.slab("aeps", "commission", amount);
        String rrn = String.valueOf(300000000000L + store.nextSeq());
        Store.Txn t = store.record(aadhaarPay ? "aadharpay" : "aepscash", amount, charge, commission, Store.ZERO,
                amount.subtract(charge).add(commission), "Success", "aadhaar", "XXXXXXXX" + c.aadhaar.substring(8),
                "mobile", c.mobile, "bank", c.bank.get("bank_name").asText(), "rrn", rrn);
        balance = balance.subtract(amount);
        store.customerAccounts.put(c.aadhaar, balance);
        store.statements.get(c.aadhaar).add(statementRow(amount, "Dr", (aadhaarPay ? "AADHAAR PAY " : "AEPS CW ") + rrn));
        ObjectNode o = msg("ok", "Transaction successful");
        o.put("amount", Store.plain(amount)).put("balance", Store.str(balance)).put("txnID", t.id);
        o.putObject("apiResponse").put("bankRRN", rrn).put("requestTransactionTime", t.date).put("transactionStatus", "Success");
        return o;
    }

    private ObjectNode enquiry(Form f, boolean mini) {
        Customer c = aepsRequest(f, false);
        BigDecimal balance = store.customerAccounts.get(c.aadhaar);
        store.record(mini ? "aepsmini" : "aepsbalance", Store.ZERO, Store.ZERO, Store.ZERO, Store.ZERO, Store.ZERO, "Success",
                "aadhaar", "XXXXXXXX" + c.aadhaar.substring(8), "mobile", c.mobile, "bank", c.bank.get("bank_name").asText());
        ObjectNode o = msg("ok", mini ? "Mini statement fetched successfully" : "Balance fetched successfully");
        o.put("balance", Store.str(balance));
        if (mini) {
            List<ObjectNode> rows = store.statements.get(c.aadhaar);
            ArrayNode arr = o.putArray("ministatement");
            for (int i = rows.size() - 1; i >= Math.max(0, rows.size() - 9); i--) arr.add(rows.get(i).deepCopy());
        }
        return o;
    }

    private ObjectNode ekycOtp(Form f, boolean resend) {
        store.session(f.req("auth"), FULL);
        if (!"1".equals(store.profile.get("user_aeps_status").asText())) throw new ApiError("You are not onboarded for AePS");
        if ("1".equals(store.profile.get("user_aeps_ekyc_status").asText())) throw new ApiError("eKYC is already completed");
        store.sendOtp("ekyc", mobile(), 6);
        return msg("ok", (resend ? "OTP resent to " : "OTP sent to ") + Store.masked(mobile()));
    }

    // ---- micro ATM ----------------------------------------------------------------------

    private ObjectNode matmCreate(Form f) {
        store.session(f.req("auth"), FULL);
        if (!"1".equals(store.profile.get("user_aeps_status").asText())) throw new ApiError("You are not onboarded for Micro ATM");
        BigDecimal amount = f.amount("amount", 100, 10000);
        ObjectNode t = Store.JSON.createObjectNode();
        String id = String.valueOf(store.nextSeq());
        t.put("tmt_id", id).put("tmt_txn_id", store.txnId("MATM")).put("amount", Store.str(amount)).put("state", "initiated");
        store.matmTemp.put(id, t);
        ObjectNode o = msg("success", "Transaction initiated");
        o.put("tmt_txn_id", t.get("tmt_txn_id").asText()).put("tmt_id", id);
        return o;
    }

    private ObjectNode matmUpdate(Form f) {
        store.session(f.req("auth"), FULL);
        ObjectNode t = store.matmTemp.get(f.req("tmt_id"));
        if (t == null) throw new ApiError("Transaction not found");
        if (!"initiated".equals(t.get("state").asText())) throw new ApiError("Transaction is already updated");
        String status = f.req("status");
        String ref = f.opt("reffrence_id");
        String text = f.opt("response_message");
        String rrn = "";
        try {
            rrn = Store.JSON.readTree(f.opt("response").isEmpty() ? "{}" : f.opt("response")).path("data").path("bankRRN").asText("");
        } catch (Exception e) {
            // the SDK's response text is kept as is; only the RRN is read from it
        }
        BigDecimal amount = Store.money(t.get("amount").asText());
        switch (status) {
            case "1" -> {
                BigDecimal commission = store.slab("microatm", "commission", amount);
                store.record("microatm", amount, Store.ZERO, commission, Store.ZERO, amount.add(commission), "Success",
                        "tmt_txn_id", t.get("tmt_txn_id").asText(), "fp_ref", ref, "rrn", rrn);
                t.put("state", "success");
                return msg("success", "Transaction successful");
            }
            case "2" -> {
                store.record("microatm", amount, Store.ZERO, Store.ZERO, Store.ZERO, Store.ZERO, "Pending",
                        "tmt_txn_id", t.get("tmt_txn_id").asText(), "fp_ref", ref, "rrn", rrn);
                t.put("state", "pending");
                return msg("pending", text.isEmpty() ? "Transaction pending" : text);
            }
            case "0" -> {
                store.record("microatm", amount, Store.ZERO, Store.ZERO, Store.ZERO, Store.ZERO, "Failed",
                        "tmt_txn_id", t.get("tmt_txn_id").asText(), "fp_ref", ref, "reason", text);
                t.put("state", "failed");
                ObjectNode o = msg("failed", text.isEmpty() ? "Transaction failed" : text);
                o.put("status", "failed");
                return o;
            }
            default -> throw new ApiError("Invalid status");
        }
    }

    private ObjectNode matmEnquiry(Form f) {
        store.session(f.req("auth"), FULL);
        ObjectNode e = Store.JSON.createObjectNode();
        for (String k : new String[]{"user_first_name", "user_last_name", "user_address"}) e.put(k, f.req(k));
        e.put("user_mobile", f.digits("user_mobile", 10, "mobile number"));
        String alt = f.opt("user_alternative_mobile");
        if (!alt.isEmpty() && !alt.matches("\\d{10}")) throw new ApiError("Please enter a valid alternative mobile number");
        String email = f.req("user_email_id");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("Please enter a valid email id");
        JsonNode pin = store.seed.path("pincodes").get(f.digits("user_pincode", 6, "pincode"));
        if (pin == null || !pin.path("pin_state_id").asText().equals(f.req("user_state_id"))
                || !pin.path("pin_city_id").asText().equals(f.req("user_city_id"))) {
            throw new ApiError("Please enter a valid pincode");
        }
        e.put("user_alternative_mobile", alt).put("user_email_id", email).put("remark", f.opt("remark")).put("date", Store.now());
        store.enquiries.add(e);
        return ok("Enquiry submitted, our team will contact you soon");
    }

    // ---- DMT ----------------------------------------------------------------------------

    private ObjectNode remitterReply(ObjectNode r) {
        ObjectNode o;
        if ("1".equals(r.get("du_status").asText())) {
            o = ok("alreadyregister");
            o.set("DMTUSERDATA", r.deepCopy());
        } else {
            store.sendOtp("remitter-register", r.get("du_mobile").asText(), 6);
            o = ok("notregisterwithus");
            o.put("du_id", r.get("du_id").asText());
        }
        return o;
    }

    private ObjectNode registered(String duId) {
        ObjectNode r = store.remitters.get(duId);
        if (r == null || !"1".equals(r.get("du_status").asText())) throw new ApiError("Remitter not found");
        return r;
    }

    private ObjectNode remitterRegister(Form f) {
        ObjectNode r = store.remitters.get(f.req("du_id"));
        if (r == null) throw new ApiError("Remitter not found");
        if ("1".equals(r.get("du_status").asText())) throw new ApiError("Remitter is already registered");
        String name = f.req("dmt_reg_fname"), address = f.req("dmt_address"), dob = f.req("dmt_dob");
        try {
            if (LocalDate.parse(dob).plusYears(18).isAfter(LocalDate.now())) throw new ApiError("Remitter must be at least 18 years old");
        } catch (DateTimeParseException e) {
            throw new ApiError("Please enter date of birth as yyyy-MM-dd");
        }
        store.checkOtp("remitter-register", r.get("du_mobile").asText(), f.digits("dmt_otp", 6, "OTP"));
        r.put("du_name", name).put("du_address", address).put("du_dob", dob).put("du_status", "1");
        return ok("Remitter registered successfully");
    }

    private ObjectNode addBeneficiary(Form f) {
        store.session(f.req("auth"), FULL);
        ObjectNode r = registered(f.req("du_id"));
        String name = f.req("dmt_reg_bname");
        String acc = Form.account(f.req("dmt_reg_bacc"));
        String ifsc = Form.ifsc(f.req("ifschidden"));
        JsonNode bank = store.dmtBank(f.req("dmt_reg_bbank"));
        if (bank == null) throw new ApiError("Please select a valid bank");
        if (!ifsc.startsWith(bank.get("ifsc").asText().substring(0, 4))) throw new ApiError("IFSC does not belong to " + bank.get("bankName").asText());
        for (ObjectNode b : store.beneficiaries.values()) {
            if (b.get("du_id").asText().equals(r.get("du_id").asText()) && b.get("db_acc_no").asText().equals(acc)) {
                throw new ApiError("Beneficiary with this account already exists");
            }
        }
        store.addBeneficiary(r.get("du_id").asText(), name, acc, ifsc, bank.get("bankCode").asText());
        return ok("Beneficiary added successfully");
    }

    /** The transfer split in parts of at most dmt_chunk rupees, each with its slab surcharge. */
    private List<BigDecimal[]> parts(BigDecimal amount) {
        BigDecimal chunk = Store.money(store.app.path("dmt_chunk").asText("5000"));
        List<BigDecimal[]> parts = new ArrayList<>();
        for (BigDecimal left = amount; left.signum() > 0; left = left.subtract(chunk.min(left))) {
            BigDecimal p = chunk.min(left);
            parts.add(new BigDecimal[]{p, store.slab("dmt", "charge", p), store.slab("dmt", "commission", p)});
        }
        return parts;
    }

    private BigDecimal transferAmount(Form f, ObjectNode r) {
        BigDecimal amount = f.amount("trans_amount", 100, 200000);
        BigDecimal limit = new BigDecimal(r.get("du_bank2_limit").asText());
        if (amount.compareTo(limit) > 0) throw new ApiError("Amount exceeds the remitter's remaining limit of \u20B9" + Store.plain(limit));
        return amount;
    }

    private ObjectNode transferSummary(Form f) {
        store.session(f.req("auth"), FULL);
        BigDecimal amount = transferAmount(f, registered(f.req("du_id")));
        List<BigDecimal[]> parts = parts(amount);
        ObjectNode o = msg("success", "");
        ArrayNode data = o.putArray("data");
        BigDecimal surcharge = Store.ZERO;
        for (BigDecimal[] p : parts) {
            data.addObject().put("fixedtransAmount", Store.plain(p[0])).put("surcharegAmount", p[1]).put("total", Store.str(p[0].add(p[1])));
            surcharge = surcharge.add(p[1]);
        }
        BigDecimal total = amount.add(surcharge);
        // With several parts the screen adds the surcharges to totalfinalamt itself (read as int).
        if (parts.size() > 1) o.put("totalfinalamt", amount.intValue()); else o.put("totalfinalamt", total);
        boolean enough = store.wallet.compareTo(total) >= 0;
        o.put("submit_status", enough ? "1" : "0");
        o.put("notification", enough ? "Total payable \u20B9" + Store.str(total) + " including surcharge \u20B9" + Store.str(surcharge)
                : "Insufficient wallet balance: \u20B9" + Store.str(total) + " needed");
        return o;
    }

    private ObjectNode transfer(Form f) {
        store.session(f.req("auth"), FULL);
        ObjectNode r = registered(f.req("du_id"));
        BigDecimal amount = transferAmount(f, r);
        String mode = f.req("trans_type").toUpperCase();
        if (!mode.equals("IMPS") && !mode.equals("NEFT")) throw new ApiError("Invalid transfer type");
        ObjectNode b = store.beneficiaries.get(f.req("db_id"));
        if (b == null || !b.get("du_id").asText().equals(r.get("du_id").asText())) throw new ApiError("Beneficiary not found");
        List<BigDecimal[]> parts = parts(amount);
        BigDecimal surcharge = Store.ZERO, commission = Store.ZERO;
        for (BigDecimal[] p : parts) {
            surcharge = surcharge.add(p[1]);
            commission = commission.add(p[2]);
        }
        List<String> rrns = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) rrns.add(String.valueOf(500000000000L + store.nextSeq()));
        Store.Txn t = store.record("dmt", amount, surcharge, commission, commission.subtract(amount).subtract(surcharge), Store.ZERO,
                "Success", "remitter", r.get("du_mobile").asText(), "beneficiary", b.get("db_name").asText(),
                "account", b.get("db_acc_no").asText(), "ifsc", b.get("db_ifsc").asText(), "mode", mode, "rrn", String.join(",", rrns));
        r.put("du_bank2_limit", Store.plain(new BigDecimal(r.get("du_bank2_limit").asText()).subtract(amount)));
        ObjectNode o = msg("ok", "\u20B9" + Store.plain(amount) + " sent to " + b.get("db_name").asText() + " successfully");
        o.put("dmttransAmount", Store.plain(amount)).put("commisioncredited", Store.str(commission)).put("txnid", t.id);
        ArrayNode rows = o.putArray("dmttransdetailHTML");
        for (int i = 0; i < parts.size(); i++) {
            rows.addObject().put("Date", t.date).put("Amount", Store.plain(parts.get(i)[0])).put("RRN/UTR", rrns.get(i)).put("Status", "Success");
        }
        return o;
    }
}
