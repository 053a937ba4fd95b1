package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Fingpay micro-ATM SDK's login screen (com.fingpay.microatmsdk, a private vendor
 * device SDK that no registry serves), which MatmActivity starts for a result. No card reader is
 * here: the screen answers at once with RESULT_OK and the result extras MatmActivity reads, worked
 * out from the request's extras. TYPE 2 is a cash withdrawal of AMOUNT, TYPE 4 a balance enquiry,
 * on a stand-in card whose account holds 10000.00; a withdrawal above that is declined
 * (RESPONSE_CODE "51"), anything else succeeds (RESPONSE_CODE "00").
 */
public class MicroAtmLoginScreen extends Activity {

    static final double CARD_BALANCE = 10000.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        int type = request.getIntExtra("TYPE", 2);
        boolean withdrawal = type == 2;
        String amountText = request.getStringExtra("AMOUNT");
        double amount = withdrawal && amountText != null && !amountText.trim().isEmpty() ? Double.parseDouble(amountText.trim()) : 0;
        boolean ok = amount <= CARD_BALANCE;
        long now = System.currentTimeMillis();

        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", ok);
        result.putExtra("MESSAGE", !ok ? "Insufficient funds" : withdrawal ? "Transaction Successful" : "Balance Enquiry Successful");
        result.putExtra("TRANS_AMOUNT", ok ? amount : 0);
        result.putExtra("BALANCE_AMOUNT", ok ? CARD_BALANCE - amount : CARD_BALANCE);
        result.putExtra("RRN", String.format("%012d", now % 1_000_000_000_000L));
        result.putExtra("TRANS_TYPE", withdrawal ? "CASH WITHDRAWAL" : "BALANCE ENQUIRY");
        result.putExtra("TYPE", type);
        result.putExtra("CARD_NAME", "XXXXXXXXXXXX4321");
        result.putExtra("CARD_TYPE", "RUPAY DEBIT");
        result.putExtra("BANK_NAME", "State Bank of India");
        result.putExtra("TERMINAL_ID", "FPT" + request.getStringExtra("SUPER_MERCHANTID") + "01");
        result.putExtra("FP_TRANS_ID", "FP" + now);
        result.putExtra("TXN_ID", request.getStringExtra("TXN_ID"));
        result.putExtra("TRANS_ID", String.valueOf(now));
        result.putExtra("RESPONSE_CODE", ok ? "00" : "51");
        result.putExtra("STATUS_CODE", ok ? 10000L : 10051L);
        result.putExtra("MPOS_SERIAL_NUMBER", "STUBMPOS0001");
        setResult(RESULT_OK, result);
        finish();
    }
}
