/*
 * Runs a micro ATM screen offering cash withdrawal (service type "0") and balance enquiry ("1"),
 * both carried out by the SDK's MicroAtmLoginScreen, which is launched for a result. Submit
 * validates the form, and doLogin then checks the PIN with the server. A withdrawal next gets a
 * temporary transaction from createTempTxnId before the SDK starts, while a balance enquiry starts
 * the SDK directly. onActivityResult sends balance replies straight to a result page and reports
 * withdrawal replies through updateMicroAtmTxnStatus, whose answer picks the page. Fields such as
 * isShowProgress, tmtId, transMoney and mainJson carry state across these asynchronous steps.
 */
package com.torrirel.io.ui.matm;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrirel.io.ConstantJava;
import com.torrirel.io.databinding.ActivityMatmBinding;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.ui.matm.trans_status_page.MatmFailed;
import com.torrirel.io.ui.matm.trans_status_page.MatmPending;
import com.torrirel.io.ui.matm.trans_status_page.MatmSuccess;
import com.torrirel.io.utils.LocationUtils;
import com.torrirel.io.utils.NetworkUtils;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.io.rocketpaisa.session.SessionManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every handler here reads and writes the same fields, so the order of steps decides which values
 * are current: submit, login check, temporary transaction, SDK result, then status update.
 */
public class MatmActivity extends AppCompatActivity {
    /**
     * Request code for the balance enquiry launch. onActivityResult matches it and sends the reply
     * to the success or failed page without any server update.
     */
    private static final int BALCODE = 2;
    ActivityMatmBinding binding;
    /**
     * Selected service: "0" is withdrawal and "1" is balance enquiry. It starts at "0", so the
     * screen opens on withdrawal, and the two option buttons rewrite it before they call
     * selectTransType.
     */
    String serviceType = "0";
    /**
     * Request code for the withdrawal launch. Its results are reported to the server through
     * updateMicroAtmTxnStatus.
     */
    private static final int CODE = 1;
    SessionManager session;
    /**
     * Last MESSAGE text read from the SDK reply. A missing extra leaves it null.
     */
    String responseMsg ="";
    /**
     * Server-issued temporary transaction id, sent to the SDK as TXN_ID. It is cleared before each
     * new request and again when a status update starts.
     */
    String matmTempTxnId ="";
    /**
     * Server record id for the current withdrawal. createTempTxnId saves it, and it is passed back
     * in the status update.
     */
    String tmtId ="";
    /**
     * Amount text as typed at submit. The pending and failed pages show it instead of the amount
     * the SDK reports.
     */
    String transMoney = "";
    SessionManagerLogin authSession;
    /**
     * True while a server request started from submit is in flight. Submit calls doLogin only when
     * it is false, and every reply, catch and failure handler of the login and
     * temporary-transaction calls resets it.
     */
    boolean isShowProgress = false;
    /**
     * Collects the withdrawal result that is sent with the status update. The same object is
     * reused, so each new result overwrites its apiStatus, apiStatusMessage and data keys.
     */
    JSONObject mainJson = new JSONObject();
    /**
     * Builds the form, wires every listener, and starts the location lookup and the user-data
     * request. Nothing is sent for a transaction until submit is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMatmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Applies the default withdrawal layout before any listener exists. selectTransType ends
        // by calling getEnableSubmitButton, which reads the text fields, so the binding must
        // already be inflated at this point.
        selectTransType(serviceType);
        binding.back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Stores the last known position in shared static fields. Both SDK launches prefer these
        // values and fall back to the session's saved latitude and longitude when they are null or
        // blank.
        LocationUtils.getLastKnownLocation(getApplicationContext(), location -> {
            // Handle the location update here
            if (location != null) {
                ConstantJava.userLastLatitude = String.valueOf(location.getLatitude());
                ConstantJava.userLastLongitude = String.valueOf(location.getLongitude());
            }
        });

        // Refills the field from the password kept in a static field by an earlier submit, so it
        // survives leaving and reopening the screen.
        binding.editPassword.setText(ConstantJava.userPasswordForMATM);

        // Both sessions are created before getUserData runs below, because that request reads
        // authSession's token.
        session = new SessionManager(MatmActivity.this);
        authSession = new SessionManagerLogin(MatmActivity.this);

        //check internet connection
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NetworkUtils.showNoInternetMessage(this);
        }

        // load user data and balances
        getUserData();


        binding.balEnUns.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The field is set before selectTransType so that getEnableSubmitButton, which
                // runs at its end, already sees balance mode and clears the amount and remark
                // fields.
                serviceType = "1";
                selectTransType("1");
            }
        });
        binding.withdUns.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                serviceType = "0";
                selectTransType("0");
            }
        });

        // The preset buttons only set the amount text. The shared watcher then runs
        // getEnableSubmitButton.
        binding.amount500.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                binding.editAmount.setText("500");
            }
        });
        binding.amount1000.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                binding.editAmount.setText("1000");
            }
        });
        binding.amount2000.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                binding.editAmount.setText("2000");
            }
        });
        binding.amount3000.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                binding.editAmount.setText("3000");
            }
        });
        binding.amount5000.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                binding.editAmount.setText("5000");
            }
        });

        // One watcher is shared by all three fields. Any edit runs getEnableSubmitButton, which
        // re-enables submit after an attempt has disabled it.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                getEnableSubmitButton();
            }
        };

        binding.editPassword.addTextChangedListener(textWatcher);
        binding.editRemark.addTextChangedListener(textWatcher);
        binding.editAmount.addTextChangedListener(textWatcher);


        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read, and the password is saved to the shared static before
                // validation, so even a rejected attempt keeps the typed password for onResume.
                // transMoney is also taken here.
                String editPassword = binding.editPassword.getText().toString().trim();
                String editAmount = binding.editAmount.getText().toString().trim();
                transMoney = editAmount;
                ConstantJava.userPasswordForMATM = editPassword;

                if (editPassword.isEmpty()) {
                    binding.editPassword.setError("Please enter your password.");
                    ConstantJava.shakeView(MatmActivity.this,binding.llPassword);
                    return;
                }
                // The amount is checked only for withdrawal; balance enquiry needs just the
                // password. For example, "99" parses to 99.0, fails the ₹100 minimum and shakes
                // the field, while "100" passes.
                if (serviceType.equals("0")) {
                    if (editAmount.isEmpty()) {
                        binding.editAmount.setError("Please enter amount");
                        ConstantJava.shakeView(MatmActivity.this,binding.editAmountLl);
                        return;
                    }else if(Double.parseDouble(editAmount) < 100) {
                        binding.editAmount.setError("Please enter amount ₹100 or above");
                        ConstantJava.shakeView(MatmActivity.this,binding.editAmountLl);
                        return;
                    }
                }

                // Submit is disabled before the request starts. The login and
                // temporary-transaction handlers enable it again.
                binding.submit.setEnabled(false);

                // Guards against a second login request. Typing re-enables submit through the
                // watcher even while a request runs, so it is this flag, not the button, that
                // stops a duplicate call.
                if (!isShowProgress) {
                    isShowProgress = true;
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.submit.setText("");
                    doLogin(editPassword);
                }

            }
        });
    }

    /**
     * Checks the entered PIN together with the session's unique user code on the server, and
     * continues the selected service when the status is "success". Nothing happens if the API call
     * cannot be built.
     */
    private void doLogin(String mPin) {
        Call<String> apiCall = ConstantJava.getUrl().matmUserCheck(session.getUserUniqueCode(),mPin);
        if (apiCall != null) {
            ConstantJava.callMostApi(MatmActivity.this, apiCall, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String jsonResStr = response.body();
                        JSONObject jsnObj = new JSONObject(jsonResStr);
                        String status = jsnObj.getString("status");
                        String message = jsnObj.getString("message");

                        // Progress is cleared before the status is checked. As a result, the
                        // withdrawal branch below always finds isShowProgress false and shows
                        // progress again for the next request.
                        isShowProgress = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.submit.setText("Proceed");

                        if(status.equals("success")){

                            // The fields are read again from the form when the reply arrives, not
                            // taken from the values checked at submit. The password passed to
                            // createTempTxnId is the static copy saved at submit.
                            String editPassword = binding.editPassword.getText().toString().trim();
                            String editRemark = binding.editRemark.getText().toString().trim();
                            String editAmount = binding.editAmount.getText().toString().trim();

                            if (serviceType.equals("0")) {
                                if (!isShowProgress) {
                                    isShowProgress = true;
                                    binding.progressBar.setVisibility(View.VISIBLE);
                                    binding.submit.setText("");
                                    createTempTxnId(editAmount,ConstantJava.userPasswordForMATM,editRemark);
                                }
                            }else if(serviceType.equals("1")){

                                // balance enquiry through the micro ATM SDK
                                Intent cmActivity = new Intent(MatmActivity.this, MicroAtmLoginScreen.class);
                                // For balance enquiry, the SDK gets a fresh TXN_ID made of a fixed
                                // prefix plus the current time in milliseconds, the ANDROID_ID
                                // value under the IMEI key, and TYPE 4. The reply comes back under
                                // BALCODE.
                                cmActivity.putExtra("MERCHANT_USERID", session.getUserUniqueCode());
                                cmActivity.putExtra("MERCHANT_PASSWORD", editPassword);
                                cmActivity.putExtra("MOBILE_NUMBER", session.getUserPhone());
                                cmActivity.putExtra("TXN_ID", "MATMBEL" + String.valueOf(new Date().getTime()));
                                cmActivity.putExtra("SUPER_MERCHANTID", ConstantJava.SUPER_MERCHANT_ID);
                                cmActivity.putExtra("IMEI", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                                // Position fallback: a null or blank static latitude means the
                                // session value is used. requireNonNull throws if that is null
                                // too, and parseDouble throws on non-numeric text; either
                                // exception lands in the catch below, which restores the form.
                                if(!isValidString(ConstantJava.userLastLatitude)){
                                    cmActivity.putExtra("LATITUDE", Double.parseDouble(Objects.requireNonNull(session.getUserLatitude())));
                                }else{
                                    cmActivity.putExtra("LATITUDE", Double.parseDouble(ConstantJava.userLastLatitude));
                                }
                                if(!isValidString(ConstantJava.userLastLongitude)){
                                    cmActivity.putExtra("LONGITUDE", Double.parseDouble(Objects.requireNonNull(session.getUserLongitude())));
                                }else{
                                    cmActivity.putExtra("LONGITUDE", Double.parseDouble(ConstantJava.userLastLongitude));
                                }
                                cmActivity.putExtra("TYPE",4);
                                cmActivity.putExtra("MICROATM_MANUFACTURER", 2);
                                startActivityForResult(cmActivity, BALCODE);
                                // No server call is pending for balance enquiry, so submit is
                                // usable again as soon as the SDK is launched.
                                binding.submit.setEnabled(true);
                            }
                        }else{
                            // Any status other than "success" re-enables submit. The server's
                            // "Invalid Credentials" message is replaced by a plainer one, and
                            // other messages are shown as sent.
                            binding.submit.setEnabled(true);
                            if(message.equals("Invalid Credentials")) {
                                ConstantJava.setToast(getApplicationContext(),"Password does not match!");
                            }else{
                                ConstantJava.setToast(getApplicationContext(),message);
                            }
                            ConstantJava.logPrint("here","hereeeeee");
                        }
                    } catch (Exception e) {
                        // An unparsable body or a missing status or message key lands here, and
                        // the form is restored with a generic toast.
                        e.printStackTrace();
                        isShowProgress = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.submit.setText("Proceed");
                        binding.submit.setEnabled(true);
                        ConstantJava.setToast(getApplicationContext(),"Something went wrong. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure restores the form but shows no message; only a log entry
                    // is written.
                    isShowProgress = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.submit.setText("Proceed");
                    binding.submit.setEnabled(true);
                    ConstantJava.logPrint("APIError","Failed to log in");
                }
            });
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are read. Any other result leaves the form as it is, and submit
        // was already re-enabled by the step that launched the SDK.
        if (resultCode == RESULT_OK) {
            //Read Transaction result params
            boolean transactionStatus = data.getBooleanExtra("TRANS_STATUS", false);
            // Missing extras take the defaults given here: status false, both amounts 0, status
            // code 0 and TYPE 2. Missing string extras come back null.
            responseMsg = data.getStringExtra("MESSAGE");
            double transactionAmount = data.getDoubleExtra("TRANS_AMOUNT", 0);
            double balanceAmount = data.getDoubleExtra("BALANCE_AMOUNT", 0);
            String bankRRN = data.getStringExtra("RRN");
            String transactionType = data.getStringExtra("TRANS_TYPE");
            String cardNum = data.getStringExtra("CARD_NAME");
            String bankName = data.getStringExtra("BANK_NAME");
            String cardType = data.getStringExtra("CARD_TYPE");
            String terminalId = data.getStringExtra("TERMINAL_ID");
            String fpId = data.getStringExtra("FP_TRANS_ID");
            String txnId = data.getStringExtra("TXN_ID");
            String transId = data.getStringExtra("TRANS_ID");
            String responseCode = data.getStringExtra("RESPONSE_CODE");
            long statusCode = data.getLongExtra("STATUS_CODE",0);
            String mposSerialNumber = data.getStringExtra("MPOS_SERIAL_NUMBER");
            int type = data.getIntExtra("TYPE",2);
            if(isValidString(responseMsg)){
                String msg = "statuscode :"+statusCode+"\nresponseCode :"+responseCode+"\n" +
                        "txnId :"+txnId+"\nStatus :"+transactionStatus+"\nMessage : "+responseMsg
                        +"\nTrans Amount : "+transactionAmount+"\nBalance Amount : "+balanceAmount+"\nBank RRN : " +
                        bankRRN+"\nTransaction Type : "+transactionType+"\nType : "+type+
                        "\nCard Num :"+cardNum+"\nCardType :"+cardType+"\nBank Name :"+bankName+"" +
                        "\nTerminal Id :"+terminalId+"\ntransId :"+transId+"\nbankRrn :"+bankRRN
                        +"\ntransType :"+transactionType+"\nfpId :"+fpId+"\nMposSerialNumber :"
                        +mposSerialNumber+"\n";
            }

            // Withdrawal reply: the SDK fields go into mainJson's data object together with a
            // local timestamp, and the server is then told the outcome.
            if (requestCode == CODE) {
                // Handle the result data
                JSONObject dataObj = new JSONObject();
                try {
                    mainJson.put("apiStatus", transactionStatus);
                    mainJson.put("apiStatusMessage", responseMsg);

                    dataObj.put("responseCode", responseCode);
                    dataObj.put("statusCode", statusCode);
                    dataObj.put("txnId", txnId);
                    dataObj.put("transAmount", transactionAmount);
                    dataObj.put("balanceAmount", balanceAmount);
                    dataObj.put("bankRRN", bankRRN);
                    dataObj.put("transactionType", transactionType);
                    dataObj.put("type",type);
                    dataObj.put("cardNum",cardNum);
                    dataObj.put("cardType",cardType);
                    dataObj.put("bankName",bankName);
                    dataObj.put("terminalId",terminalId);
                    dataObj.put("transId",transId);
                    dataObj.put("fpId",fpId);
                    dataObj.put("mposserialnum",mposSerialNumber);
                    // The time is taken when the reply arrives, using the device's default locale
                    // date-time format, and this text is passed on to the result pages.
                    DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
                    String transactionTime = dateFormat.format(new Date());
                    dataObj.put("transactionTime", transactionTime);

                    mainJson.put("data", dataObj);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // update transaction status with apis
                if (transactionStatus && "00".equals(responseCode)) {
                    updateMicroAtmTxnStatus(fpId, tmtId, responseMsg, "1", mainJson);
                }else if(!transactionStatus && "FP009".equals(responseCode)){
                    updateMicroAtmTxnStatus(fpId, tmtId, responseMsg, "2", mainJson);
                }else if(!transactionStatus && !"FP009".equals(responseCode) && !"00".equals(responseCode)  ){
                    updateMicroAtmTxnStatus(fpId, tmtId, responseMsg, "0", mainJson);
                }else{
                    updateMicroAtmTxnStatus(fpId, tmtId, responseMsg, "0", mainJson);
                }

            }else if (requestCode == BALCODE) {
                if (Objects.equals(responseCode, "00")) {
                    Intent i = new Intent(getApplicationContext(), MatmSuccess.class);
                    i.putExtra("pageType", "balCheck");
                    i.putExtra("message",responseMsg);
                    i.putExtra("balAmount",String.valueOf(balanceAmount));
                    i.putExtra("rrn",String.valueOf(bankRRN));
                    i.putExtra("cardType",String.valueOf(cardType));
                    i.putExtra("cardNum",String.valueOf(cardNum));
                    i.putExtra("txnId",String.valueOf(txnId));
                    i.putExtra("bankName",bankName);
                    startActivity(i);
                }else{
                    Intent fail = new Intent(getApplicationContext(), MatmFailed.class);
                    fail.putExtra("pageType", "balCheck");
                    fail.putExtra("message",responseMsg);
                    fail.putExtra("rrn",String.valueOf(bankRRN));
                    fail.putExtra("cardType",String.valueOf(cardType));
                    fail.putExtra("cardNum",String.valueOf(cardNum));
                    fail.putExtra("txnId",String.valueOf(txnId));
                    fail.putExtra("bankName",bankName);
                    startActivity(fail);
                }
            }
        }
    }

    /**
     * Returns false for null, "" and whitespace-only text such as "  ", and true for anything with
     * a visible character. It is used for the location fallback and for the result message check.
     */
    public static boolean isValidString(String str) {

        //Check for null  and empty string -> invalid
        return (str != null && str.trim().length() > 0);
    }

    /**
     * Runs after every edit of the three fields and at the end of selectTransType. It always
     * enables submit, so input is checked only when submit is tapped. In balance mode it clears
     * the amount and remark, so typing in those fields does not stick.
     */
    private void getEnableSubmitButton () {
        String editPassword = binding.editPassword.getText().toString().trim();
        String editRemark = binding.editRemark.getText().toString().trim();
        String editAmount = binding.editAmount.getText().toString().trim();
        // Setting the text fires the watcher again. The second pass sees an empty amount, so this
        // branch does not run again.
        if(editAmount.equals("0")){
            binding.editAmount.setText("");
        }
        binding.submit.setEnabled(true);
        if(Objects.equals(serviceType, "1")){
            binding.editAmount.getText().clear();
            binding.editRemark.getText().clear();
        }
    }

    /**
     * Switches between the two option layouts. "0" shows the withdrawal-selected view and the
     * amount area and hides the image; "1" does the reverse and enables submit. Any other value
     * only shows a toast and leaves the views unchanged.
     */
    private void selectTransType(String transType) {
        if(Objects.equals(transType, "0")){
            binding.withdUns.setVisibility(View.GONE);
            binding.withdSelect.setVisibility(View.VISIBLE);
            binding.balEnUns.setVisibility(View.VISIBLE);
            binding.balEnquirySelect.setVisibility(View.GONE);
            binding.spinnerShowOrNot.setVisibility(View.VISIBLE);
            binding.vacterImg.setVisibility(View.GONE);
        }else if(Objects.equals(transType, "1")){
            binding.balEnUns.setVisibility(View.GONE);
            binding.balEnquirySelect.setVisibility(View.VISIBLE);
            binding.withdUns.setVisibility(View.VISIBLE);
            binding.withdSelect.setVisibility(View.GONE);
            binding.spinnerShowOrNot.setVisibility(View.GONE);
            binding.vacterImg.setVisibility(View.VISIBLE);
            binding.submit.setEnabled(true);
        }else{
            ConstantJava.setToast(getApplicationContext(),"Please select a M-ATM service");
        }
        getEnableSubmitButton();
    }

    // CALL API HERE
    private void getUserData() {
        // Loads the profile and permissions with the stored auth token, saves them to both
        // sessions, and fills the wallet and AEPS balance labels. It runs from onCreate, and from
        // onResume when the refresh flag is "yes"; a successful reply clears that flag.
        Call<String> apiCall = ConstantJava.getUrl().getUserData(authSession.getUserAuth());
        if (apiCall != null) {
            ConstantJava.callAnApi(MatmActivity.this, apiCall, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String jsonResStr = response.body();
                        JSONObject jsnObj = new JSONObject(jsonResStr);
                        String status = jsnObj.getString("status");
                        if(status.equals("success")){
                            ConstantJava.userDataApiNeedRefresh = "";
                            JSONObject data = jsnObj.getJSONObject("data");
                            JSONArray permission = jsnObj.getJSONArray("Permissiondata");
                            authSession.create2FASession(data);
                            session.savePermissionsData(String.valueOf(permission));

                            // Any block status other than "0" logs out both sessions and uses
                            // finishAffinity to close this activity and the ones below it in the
                            // task.
                            String user_block_status = data.getString("user_block_status");
                            if(!user_block_status.equals("0")){
                                session.logoutUser();
                                authSession.logoutUser();
                                ConstantJava.setToast(getApplicationContext(),"You are inactive please contact Northwind Support");
                                finishAffinity();
                            }

                            String userUserBalance = data.getString("user_last_balance");
                            String userAepsBalance = data.getString("user_aeps_balance");

                            // The literal "null" is checked before parsing, so it shows ₹0.00
                            // instead of throwing. Zero or negative values also show ₹0.00, and
                            // positive values are shown unformatted; for example, "250.5" becomes
                            // ₹250.5.
                            if(!userUserBalance.equals("null") && Double.parseDouble(userUserBalance) > 0) {
                                binding.walletBal.setText("₹" + userUserBalance);
                            }else{
                                binding.walletBal.setText("₹0.00");
                            }
                            if(!userAepsBalance.equals("null") && Double.parseDouble(userAepsBalance) > 0) {
                                binding.aepsBal.setText("₹" + userAepsBalance);
                            }else{
                                binding.aepsBal.setText("₹0.00");
                            }
                            // The screen closes itself when the AEPS_SERVICE permission is missing
                            // from the saved session.
                            if(!ConstantJava.getPermissionsFromSession(getApplicationContext(),"AEPS_SERVICE")){
                                finish();
                            }
                        }else{
                            ConstantJava.logPrint("here","hereeeeee");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ConstantJava.logPrint("APIError","Failed to log in");
                }
            });
        }
    }


    // CALL API HERE
    private void createTempTxnId(String amount,  String Password, String remarks) {
        // Both ids are cleared first, so a failed request cannot leave a previous transaction's
        // ids behind for the SDK launch or the status update.
        matmTempTxnId = "";
        tmtId = "";
        // Asks the server for a temporary withdrawal record for this amount. The reply's message
        // key, not a status key, decides the outcome.
        Call<String> apiCall = ConstantJava.getUrl().createMATMTemporaryTxn(authSession.getUserAuth() ,amount);
        if (apiCall != null) {
            ConstantJava.callMostApi(MatmActivity.this, apiCall, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String jsonResStr = response.body();
                        JSONObject jsnObj = new JSONObject(jsonResStr);
                        String message = jsnObj.getString("message");

                        // The form is restored on any reply that has a message key, before the
                        // branch, so submit is usable again whatever the server answers.
                        isShowProgress = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.submit.setText("Proceed");
                        binding.submit.setEnabled(true);

                        if(message.equals("success")){
                            isShowProgress = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.submit.setText("Proceed");

                            // Both ids must be present in the reply. A missing key throws into the
                            // catch, and the SDK is not launched.
                            matmTempTxnId = jsnObj.getString("tmt_txn_id");
                            tmtId = jsnObj.getString("tmt_id");


                            // cash withdrawal through the micro ATM SDK
                            Intent fpActivity = new Intent(MatmActivity.this, MicroAtmLoginScreen.class);
                            // Withdrawal launch: the SDK gets the server's tmt_txn_id as TXN_ID,
                            // the amount locked against edits, the remark and TYPE 2, and it
                            // replies under CODE. Location uses the same static-then-session
                            // fallback as the balance launch.
                            fpActivity.putExtra("MERCHANT_USERID", session.getUserUniqueCode());
                            fpActivity.putExtra("MERCHANT_PASSWORD", Password);
                            fpActivity.putExtra("AMOUNT", amount);
                            fpActivity.putExtra("REMARKS", remarks);
                            fpActivity.putExtra("MOBILE_NUMBER", session.getUserPhone());
                            fpActivity.putExtra("AMOUNT_EDITABLE", false);
                            String txnId = "cjl" + String.valueOf(new Date().getTime());
                            fpActivity.putExtra("TXN_ID", matmTempTxnId);
                            fpActivity.putExtra("SUPER_MERCHANTID", ConstantJava.SUPER_MERCHANT_ID);
                            fpActivity.putExtra("IMEI", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID));
                            if(!isValidString(ConstantJava.userLastLatitude)){
                                fpActivity.putExtra("LATITUDE", Double.parseDouble(Objects.requireNonNull(session.getUserLatitude())));
                            }else{
                                fpActivity.putExtra("LATITUDE", Double.parseDouble(ConstantJava.userLastLatitude));
                            }
                            if(!isValidString(ConstantJava.userLastLongitude)){
                                fpActivity.putExtra("LONGITUDE", Double.parseDouble(Objects.requireNonNull(session.getUserLongitude())));
                            }else{
                                fpActivity.putExtra("LONGITUDE", Double.parseDouble(ConstantJava.userLastLongitude));
                            }
                            fpActivity.putExtra("TYPE",2);
                            fpActivity.putExtra("MICROATM_MANUFACTURER", 2);
                            startActivityForResult(fpActivity, CODE);

                        }else{
                            binding.submit.setEnabled(true);
                            // A non-success reply must carry a notification key, which is shown as
                            // a long toast. Without that key, the catch shows the generic message
                            // instead.
                            String notification = jsnObj.getString("notification");
                            ConstantJava.setToastLong(getApplicationContext(),notification);
                            ConstantJava.logPrint("here","hereeeeee");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isShowProgress = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.submit.setText("Proceed");
                        binding.submit.setEnabled(true);
                        ConstantJava.setToast(getApplicationContext(),"Something went wrong. Please try again.");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure restores the form without a message, and the cleared ids
                    // stay empty.
                    isShowProgress = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.submit.setText("Proceed");
                    binding.submit.setEnabled(true);
                    ConstantJava.logPrint("APIError","Failed to log in");
                }
            });
        }
    }


    /**
     * Reports a withdrawal outcome for the given tmtId and opens the result page that the server's
     * message picks. The tmtId and responseMsg parameters shadow the fields; their values were
     * copied when the call was made, so clearing this.tmtId below does not change what is sent.
     */
    private void updateMicroAtmTxnStatus(String fpId,String tmtId, String responseMsg, String status, JSONObject dataObj) {
        matmTempTxnId = "";
        this.tmtId = "";
        // dataObj is the shared mainJson, so the payload holds apiStatus, apiStatusMessage and the
        // data object built in onActivityResult.
        Call<String> apiCall = ConstantJava.getUrl().updateMicroAtmTxnStatus(authSession.getUserAuth(),tmtId,fpId,status, responseMsg,dataObj);
        if (apiCall != null) {
            ConstantJava.callAnApi(MatmActivity.this, apiCall, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String jsonResStr = response.body();
                        JSONObject jsnObj = new JSONObject(jsonResStr);
                        String message = jsnObj.getString("message");
                        String notification = jsnObj.getString("notification");

                        // Submit is re-enabled only when the reply has both a message key and a
                        // notification key.
                        binding.submit.setEnabled(true);


                            // Reads back the "data" object built in onActivityResult. getString
                            // returns the text form of the stored doubles, so 500 becomes "500.0";
                            // the amount is read whole, as the success page adds ".00" to it.
                            // A missing result field reads as an empty string. A missing data,
                            // amount or time key throws, and the catch below ends the handler
                            // without opening any page.
                            JSONObject newObj = dataObj.getJSONObject("data");
                            String balanceAmount = newObj.getString("balanceAmount");
                            String transactionAmount = String.valueOf(newObj.getLong("transAmount"));
                            String bankRRN = newObj.optString("bankRRN");
                            String cardType = newObj.optString("cardType");
                            String cardNum = newObj.optString("cardNum");
                            String txnId = newObj.optString("txnId");
                            String bankName = newObj.optString("bankName");
                            String transactionTime = newObj.getString("transactionTime");


                        // A server message of "success" opens the success page with the server's
                        // notification and the SDK amounts. "pending" and "failed" use the SDK's
                        // own message and the amount typed at submit, and any other message only
                        // writes a log entry without opening a page.
                        if(message.equals("success")){
                            Intent i = new Intent(getApplicationContext(), MatmSuccess.class);
                            i.putExtra("pageType", "case");
                            i.putExtra("message",notification);
                            i.putExtra("balAmount",balanceAmount);
                            i.putExtra("transAmount",transactionAmount);
                            i.putExtra("rrn",bankRRN);
                            i.putExtra("cardType",cardType);
                            i.putExtra("cardNum",cardNum);
                            i.putExtra("txnId",txnId);
                            i.putExtra("bankName",bankName);
                            i.putExtra("transactionTime",transactionTime);
                            startActivity(i);
                        }else if(message.equals("pending")){
                            Intent pending = new Intent(getApplicationContext(), MatmPending.class);
                            pending.putExtra("pageType", "case");
                            pending.putExtra("message",responseMsg);
                            pending.putExtra("transAmount",transMoney);
                            pending.putExtra("rrn",bankRRN);
                            pending.putExtra("cardType",cardType);
                            pending.putExtra("cardNum",cardNum);
                            pending.putExtra("txnId",txnId);
                            pending.putExtra("bankName",bankName);
                            pending.putExtra("transactionTime",transactionTime);
                            startActivity(pending);
                        }else if(message.equals("failed")){
                            Intent fail = new Intent(getApplicationContext(), MatmFailed.class);
                            fail.putExtra("pageType", "case");
                            fail.putExtra("message",responseMsg);
                            fail.putExtra("transAmount",transMoney);
                            fail.putExtra("rrn",bankRRN);
                            fail.putExtra("cardType",cardType);
                            fail.putExtra("cardNum",cardNum);
                            fail.putExtra("txnId",txnId);
                            fail.putExtra("bankName",bankName);
                            fail.putExtra("transactionTime",transactionTime);
                            startActivity(fail);
                        }else{
                            ConstantJava.logPrint("here","hereeeeee");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failed status call is shown as pending, built from the same data object.
                    // Unlike the success path, it needs only the time key, not the amounts.
                    try {
                        JSONObject newObj = dataObj.getJSONObject("data");
                        String bankRRN = newObj.optString("bankRRN");
                        String cardType = newObj.optString("cardType");
                        String cardNum = newObj.optString("cardNum");
                        String txnId = newObj.optString("txnId");
                        String bankName = newObj.optString("bankName");
                        String transactionTime = newObj.getString("transactionTime");

                        Intent pending = new Intent(getApplicationContext(), MatmPending.class);
                        pending.putExtra("pageType", "case");
                        pending.putExtra("message",responseMsg);
                        pending.putExtra("transAmount",transMoney);
                        pending.putExtra("rrn",bankRRN);
                        pending.putExtra("cardType",cardType);
                        pending.putExtra("cardNum",cardNum);
                        pending.putExtra("txnId",txnId);
                        pending.putExtra("bankName",bankName);
                        pending.putExtra("transactionTime",transactionTime);
                        startActivity(pending);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    ConstantJava.logPrint("APIError","Failed to log in");
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Balances are reloaded only when the shared flag reads "yes"; a successful getUserData
        // clears the flag.
        if(ConstantJava.userDataApiNeedRefresh.equals("yes")) {
            getUserData();
        }
        // Restores the password from the shared static each time the screen comes back, as
        // onCreate does.
        binding.editPassword.setText(ConstantJava.userPasswordForMATM);
        super.onResume();
    }
}
