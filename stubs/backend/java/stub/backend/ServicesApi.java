/*
 * Stand-in for the app's backend server (the real one cannot be had here).
 * ServicesApi: mobile (prepaid/postpaid) and DTH recharge, electricity bills (fetch and pay),
 * and AePS-wallet settlement (to the main wallet, NEFT, instant) with the settlement bank list
 * (add with OTP, delete).
 */
package stub.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;

import static stub.backend.AccountApi.ok;
import static stub.backend.BackendServer.Style.STATUS;
import static stub.backend.Store.Stage.FULL;

/**
 * register() binds every path to a status-style handler, which BackendServer runs under the store
 * lock and whose ApiError it turns into the refusal reply. The paying handlers first require a
 * FULL session for the auth field and validate the form. They then record a transaction that moves
 * money between the wallets and answer through result() with its id and date. Electricity payment
 * must match the fetched bill's amount and number and marks the bill paid, so later fetches for it
 * are refused. Adding a bank checks the IFSC branch, the two-bank limit and duplicates before
 * checking the OTP.
 */
final class ServicesApi {
    private final BackendServer server;
    private final Store store;

    ServicesApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("recharge/getcircle", STATUS, f -> {
            ObjectNode o = ok("success");
            o.set("data", store.seed.path("circles").deepCopy());
            return o;
        });
        server.route("recharge/getoperatorbytype", STATUS, f -> {
            JsonNode ops = store.seed.path("operators").path(f.req("type"));
            if (ops.isMissingNode()) throw new ApiError("Invalid operator type");
            ObjectNode o = ok("success");
            o.put("imageurl", store.imageUrl(server.baseUrl()));
            o.set("data", ops.deepCopy());
            return o;
        });
        server.route("recharge/mobileProcessRequest", STATUS, this::mobileRecharge);
        server.route("recharge/dthProcessRequest", STATUS, this::dthRecharge);
        server.route("recharge/getelectricityoperatorinfo", STATUS, f -> {
            ObjectNode o = ok("success");
            o.put("imageurl", store.imageUrl(server.baseUrl()));
            o.put("bill_timings", store.app.path("bill_timings").asBoolean(true));
            o.set("data", store.seed.path("electricity_billers").deepCopy());
            return o;
        });
        server.route("recharge/fetchelectricitybillinfo", STATUS, this::fetchBill);
        server.route("recharge/electricityProcessRequest", STATUS, this::payBill);

        server.route("settlement/banklist", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode o = ok("success");
            o.put("bank_img_url", store.imageUrl(server.baseUrl()));
            ArrayNode data = o.putArray("data");
            store.userBanks.values().forEach(b -> data.add(b.deepCopy()));
            return o;
        });
        server.route("settlement/getbankdata", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            ObjectNode o = ok("success");
            o.put("bank_img_url", store.imageUrl(server.baseUrl()));
            ArrayNode data = o.putArray("data");
            for (JsonNode b : store.seed.path("settlement_banks")) {
                data.addObject().put("bank_id", b.get("bank_id").asText()).put("bank_name", b.get("bank_name").asText())
                        .put("bank_img", b.get("bank_img").asText());
            }
            return o;
        });
        server.route("settlement/getbankdetails", STATUS, f -> {
            String branch = branch(f.req("bankid"), f.req("bankifsc"));
            ObjectNode o = ok("IFSC verified");
            o.putObject("data").put("branch", branch);
            return o;
        });
        server.route("settlement/sendotpaddbank", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            String mobile = store.profile.get("user_mobile").asText();
            store.sendOtp("add-bank", mobile, 6);
            return ok("OTP sent to your registered mobile " + Store.masked(mobile));
        });
        server.route("settlement/addBankProcess", STATUS, this::addBank);
        server.route("settlement/deletebank", STATUS, f -> {
            if (store.userBanks.remove(f.req("ub_id")) == null) throw new ApiError("Bank not found");
            return ok("Bank deleted successfully");
        });
        server.route("settlement/walletSettlement", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            BigDecimal amount = f.amount("aeps_amount", 100, 200000);
            Store.Txn t = store.record("settlement", amount, Store.ZERO, Store.ZERO, amount, amount.negate(), "Success", "mode", "Wallet");
            return result(t, "\u20B9" + Store.plain(amount) + " moved from AePS wallet to main wallet");
        });
        server.route("settlement/NEFTSettlement", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            BigDecimal amount = f.amount("aeps_amount", 100, 200000);
            ObjectNode bank = activeBank(f.req("bank_name"));
            // NEFT goes out in the bank's batches: no charge, recorded as Pending.
            Store.Txn t = store.record("settlement", amount, Store.ZERO, Store.ZERO, Store.ZERO, amount.negate(), "Pending",
                    "mode", "NEFT", "account", bank.get("ub_ac_no").asText(), "ifsc", bank.get("ub_ifsc").asText());
            return result(t, "NEFT request of \u20B9" + Store.plain(amount) + " submitted");
        });
        server.route("settlement/calculateamountInstant", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            BigDecimal amount = f.amount("aeps_amount", 100, 200000);
            BigDecimal charges = store.slab("payoutslab", "charge", amount);
            if (store.aeps.compareTo(amount.add(charges)) < 0) throw new ApiError("Insufficient AePS wallet balance");
            ObjectNode o = ok("success");
            o.put("amount", Store.str(amount)).put("charges", Store.str(charges)).put("total", Store.str(amount.add(charges)));
            return o;
        });
        server.route("settlement/zwitchSettlement", STATUS, f -> {
            store.session(f.req("auth"), FULL);
            BigDecimal amount = f.amount("aeps_amount", 100, 200000);
            ObjectNode bank = activeBank(f.req("bank_name"));
            BigDecimal charges = store.slab("payoutslab", "charge", amount);
            Store.Txn t = store.record("settlement", amount, charges, Store.ZERO, Store.ZERO, amount.add(charges).negate(), "Success",
                    "mode", "IMPS", "account", bank.get("ub_ac_no").asText(), "ifsc", bank.get("ub_ifsc").asText(),
                    "rrn", String.valueOf(400000000000L + store.nextSeq()));
            return result(t, "\u20B9" + Store.plain(amount) + " sent to account " + bank.get("ub_ac_no").asText());
        });
    }

    private static ObjectNode result(Store.Txn t, String message) {
        ObjectNode o = ok(message);
        o.put("amount", Store.plain(t.amount)).put("txnid", t.id).put("date", t.date);
        return o;
    }

    // ---- recharge -------------------------------------------------------------------

    private JsonNode operator(String opId, String... types) {
        for (String type : types) {
            JsonNode op = store.find(store.seed.path("operators").path(type), "op_id", opId);
            if (op != null) return op;
        }
        throw new ApiError("Please select a valid operator");
    }

    private ObjectNode mobileRecharge(Form f) {
        store.session(f.req("auth"), FULL);
        String number = f.digits("mobileNumber", 10, "mobile number");
        JsonNode op = operator(f.req("operator_id"), "1", "2");
        JsonNode circle = store.find(store.seed.path("circles"), "circle_id", f.req("circle_id"));
        if (circle == null) throw new ApiError("Please select a valid circle");
        BigDecimal amount = f.amount("amount", 10, 10000);
        Store.Txn t = store.record("recharge", amount, Store.ZERO, Store.ZERO, amount.negate(), Store.ZERO, "Success",
                "number", number, "operator", op.get("op_name").asText(), "circle", circle.get("circle_name").asText());
        ObjectNode o = result(t, "Recharge of \u20B9" + Store.plain(amount) + " to " + number + " successful");
        o.put("operator_ref", "OP" + t.id.substring(2));
        return o;
    }

    private ObjectNode dthRecharge(Form f) {
        store.session(f.req("auth"), FULL);
        String number = f.req("dthNumber");
        if (!number.matches("[A-Za-z0-9]{10}")) throw new ApiError("Please enter a valid DTH number (10 characters)");
        JsonNode op = operator(f.req("operator_id"), "5");
        BigDecimal amount = f.amount("amount", 10, 50000);
        Store.Txn t = store.record("dth", amount, Store.ZERO, Store.ZERO, amount.negate(), Store.ZERO, "Success",
                "number", number, "operator", op.get("op_name").asText());
        return result(t, "DTH recharge of \u20B9" + Store.plain(amount) + " for " + number + " successful");
    }

    // ---- electricity --------------------------------------------------------------------

    private ObjectNode bill(String board, String knumber) {
        if (store.find(store.seed.path("electricity_billers"), "op_code", board) == null) throw new ApiError("Please select a valid biller");
        if (!knumber.matches("[A-Za-z0-9]{11,12}")) throw new ApiError("Please enter a valid consumer number (11 or 12 characters)");
        ObjectNode bill = store.bills.get(board + " " + knumber);
        if (bill == null) throw new ApiError("No bill found for consumer number " + knumber);
        if (bill.get("paid").asBoolean()) throw new ApiError("No bill is due for consumer number " + knumber);
        return bill;
    }

    private ObjectNode fetchBill(Form f) {
        ObjectNode bill = bill(f.req("board"), f.req("knumber"));
        ObjectNode o = ok("Bill fetched successfully");
        for (String k : new String[]{"knumber", "customer_name", "amount", "bill_no", "bill_date", "due_date"}) o.put(k, bill.get(k).asText());
        return o;
    }

    private ObjectNode payBill(Form f) {
        store.session(f.req("auth"), FULL);
        ObjectNode bill = bill(f.req("electricity_board_id"), f.req("knumber"));
        BigDecimal amount = f.amount("amount", 1, 200000);
        if (amount.compareTo(Store.money(bill.get("amount").asText())) != 0) throw new ApiError("Amount does not match the bill amount");
        if (!f.req("bill_no").equals(bill.get("bill_no").asText())) throw new ApiError("Bill number does not match");
        f.req("customer_name");
        Store.Txn t = store.record("electricity", amount, Store.ZERO, Store.ZERO, amount.negate(), Store.ZERO, "Success",
                "number", bill.get("knumber").asText(), "biller", bill.get("board").asText(), "bill_no", bill.get("bill_no").asText(),
                "customer", bill.get("customer_name").asText());
        bill.put("paid", true);
        ObjectNode o = result(t, "Bill of \u20B9" + Store.plain(amount) + " paid successfully");
        o.put("knumber", bill.get("knumber").asText());
        return o;
    }

    // ---- settlement banks -----------------------------------------------------------

    private String branch(String bankId, String ifscText) {
        JsonNode bank = store.settlementBank(bankId);
        if (bank == null) throw new ApiError("Please select a valid bank");
        String ifsc = Form.ifsc(ifscText);
        JsonNode branch = bank.path("branches").get(ifsc);
        if (branch == null) throw new ApiError("IFSC " + ifsc + " not found for " + bank.get("bank_name").asText());
        return branch.asText();
    }

    private ObjectNode activeBank(String ubId) {
        ObjectNode b = store.userBanks.get(ubId);
        if (b == null || !"1".equals(b.get("ub_status").asText())) throw new ApiError("Please select an active bank");
        return b;
    }

    private ObjectNode addBank(Form f) {
        store.session(f.req("auth"), FULL);
        String acc = Form.account(f.req("ub_ac_no"));
        if (!acc.equals(f.req("re_acc_no"))) throw new ApiError("Account number and re-entered account number do not match");
        String holder = f.req("ub_ac_holder_name");
        String type = f.req("ub_account_type");
        if (!type.matches("[12]")) throw new ApiError("Please select account type");
        String bankId = f.req("ub_bank_id");
        String ifsc = Form.ifsc(f.req("ub_ifsc"));
        branch(bankId, ifsc);
        String otp = f.digits("user_otp", 6, "OTP");
        if (store.userBanks.size() >= 2) throw new ApiError("You can add at most 2 settlement banks");
        for (ObjectNode b : store.userBanks.values()) {
            if (b.get("ub_ac_no").asText().equals(acc)) throw new ApiError("This account is already added");
        }
        store.checkOtp("add-bank", store.profile.get("user_mobile").asText(), otp);
        ObjectNode b = Store.JSON.createObjectNode();
        b.put("bank_id", bankId).put("ub_ac_holder_name", holder).put("ub_ac_no", acc).put("ub_ifsc", ifsc)
                .put("ub_account_type", type).put("ub_branch_name", f.opt("ub_branch_name"));
        store.addUserBank(b);
        return ok("Bank added successfully");
    }
}
