/*
 * Runs the eKYC OTP step. The user types a six-digit OTP and picks a fingerprint device from a
 * spinner, and Continue posts the OTP to the validate endpoint. A successful validation asks the
 * chosen device's RD service app for its device info through startActivityForResult.
 * onActivityResult then hands the returned XML to getMorphoDeviceInfo. When the service reports
 * READY, the activity opens CaptureAllFinger with the selected deviceId and an "ekyc" api_type,
 * then finishes. The spinner listener, the OTP watcher and the network callbacks all share
 * deviceId, isShowProgress and the resend timer.
 */
package com.torrirel.io.ui.aeps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.torrirel.io.ConstantJava;
import com.torrirel.io.MainActivity;
import com.torrirel.io.R;
import com.torrirel.io.databinding.ActivityEkycOtpVerifyBinding;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.utils.NetworkUtils;
import com.io.rocketpaisa.session.SessionManager;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EkycOtpVerify extends AppCompatActivity {
    ActivityEkycOtpVerifyBinding binding;
    AppCompatActivity activity;
    /**
     * Spinner labels. The item at position i maps to deviceId_list.get(i - 1), so the placeholder
     * at position 0 has no id of its own.
     */
    ArrayList<String> device_list = new ArrayList<>();
    /**
     * Ids passed on for each real device: spinner position 1 yields "0" and position 2 yields "1",
     * because of the minus-one offset.
     */
    ArrayList<String> deviceId_list = new ArrayList<>();
    int spinnerType = 0;
    /**
     * Stays empty until a real device is chosen. The Continue button stays disabled while it is
     * empty or holds the text "null".
     */
    String deviceId = "";
    String deviceInfo = "";
    String rdServiceInfo = "";
    String dnc = "";
    String dnr = "";
    String deviceConStatus = "";
    String ekycotp = "";
    SessionManager session;
    Dialog pDialog;
    SessionManagerLogin authSession;
    String RDServiceStatus = "";
    String RDServiceinfo = "";
    String DeviceInfo = "";
    String DeviceInfo_dc = "";
    String DeviceInfo_dpId = "";
    String DeviceInfo_mc = "";
    String DeviceInfo_mi = "";
    String DeviceInfo_rdsid = "";
    String DeviceInfo_rdsver = "";
    String ft = ConstantJava.ftypeValue;
    /**
     * Matched in onActivityResult to recognise the reply to the RD service info request made in
     * getMorphoDataInfo.
     */
    int DEVICE_INFO_REQUEST_CODE = 1;
    /**
     * Blocks a second validation request while one is in flight. Both the success and failure
     * callbacks clear it.
     */
    Boolean isShowProgress = false;
    /**
     * Whole seconds left on the resend countdown, written by each timer tick and reset to 0 when
     * it finishes.
     */
    long remainingmil;
    CountDownTimer resendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEkycOtpVerifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        session = new SessionManager(activity);
        authSession = new SessionManagerLogin(activity);

        device_list.add("Select Device");
        device_list.add("Mantra");
        device_list.add("Morpho");

        deviceId_list.add("0");
        deviceId_list.add("1");
        deviceId_list.add("2");

        binding.deiveIDD.setText(R.string.response);

        // Back always goes to MainActivity and finishes this screen, rather than returning to
        // whatever launched it.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        });

        if (!NetworkUtils.isNetworkAvailable(this)) {
            // No internet connection, show a message
            NetworkUtils.showNoInternetMessage(this);
        }

        binding.deviceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                spinnerType = i;
                // Picking the placeholder returns early without clearing deviceId, so an id chosen
                // earlier survives. The Continue handler re-checks the selected text for this
                // reason.
                if (binding.deviceType.getSelectedItem().toString().trim().equals("Select Device")) {
                    return;
                } else {
                    // The offset by one skips the placeholder. For example, choosing position 2
                    // reads index 1 and gives deviceId "1".
                    deviceId = deviceId_list.get(i - 1);

                    String otp = binding.editOtp.getText().toString().trim();
                    // Uses the same enable rule as the text watcher, because either the OTP or the
                    // device may be filled in last: exactly six trimmed characters and a usable
                    // deviceId.
                    if (otp.length() == 6 && !Objects.equals(deviceId, "") && !Objects.equals(deviceId, "null")) {
                        binding.btnContinue.setEnabled(true);
                    } else
                        binding.btnContinue.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clearing the id here keeps Continue from enabling on a later OTP edit.
                deviceId = "";
            }
        });

        binding.btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String otp = binding.editOtp.getText().toString();
                ekycotp = otp;
                if (ekycotp.equals("")) {
                    binding.editOtp.setError("Please enter OTP");
                } else {
                    if (binding.deviceType.getSelectedItem().toString().trim().equals("Select Device")) {
                        Toast.makeText(activity, "Please select device", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only one validation runs at a time. Taps made while the progress bar
                        // shows are ignored.
                        if (!isShowProgress) {
                            isShowProgress = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            // Blanks the label while the progress bar is visible. Both callbacks
                            // of ekycOtpValidate put "Continue" back.
                            binding.btnContinue.setText("");
                            ekycOtpValidate(ekycotp);
                        }
                    }

                }
            }
        });

        binding.resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ekycOtpResend();

            }
        });

        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String otp = binding.editOtp.getText().toString().trim();
                // Example: with a device already chosen, typing the sixth digit enables Continue,
                // and deleting one digit disables it again.
                if (otp.length() == 6 && !Objects.equals(deviceId, "") && !Objects.equals(deviceId, "null")) {
                    binding.btnContinue.setEnabled(true);
                } else
                    binding.btnContinue.setEnabled(false);
            }
        };
        binding.editOtp.addTextChangedListener(mTextWatcher);

        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the RD service info request, and only when that request returned RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == DEVICE_INFO_REQUEST_CODE) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                deviceInfo = extras.getString("DEVICE_INFO", "");
                rdServiceInfo = extras.getString("RD_SERVICE_INFO", "");
                dnc = extras.getString("DNC", "");
                dnr = extras.getString("DNR", "");

                // Parses the XML only when both the DNC and DNR extras are empty or absent.
                // Otherwise it asks the user to connect the device.
                if (dnc.isEmpty() && dnr.isEmpty()) {
                    getMorphoDeviceInfo(deviceInfo, rdServiceInfo);
                } else ConstantJava.setToast(getApplicationContext(), "Please connect device");
            }
        }
    }

    private void init() {
        // Binds device_list to the spinner using the platform's simple dropdown layout for both
        // the closed and open states.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, device_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.deviceType.setAdapter(dataAdapter);
    }


    private void ekycOtpResend() {
        Call<String> call = ConstantJava.getUrl().ekycOtpResend(authSession.getUserAuth());
        // A null call sends nothing and shows no message.
        if (call != null) {
            ConstantJava.callAnApi(activity, call, new Callback<String>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    try {
                        String myRes = response.body();
                        JSONObject jsonObject = new JSONObject(myRes);
                        // getString throws JSONException when "message" or "notification" is
                        // missing, which leads to the generic error toast.
                        String message = jsonObject.getString("message");
                        String notification = jsonObject.getString("notification");
                        if (message.equals("ok")) {
                            ConstantJava.setToast(getApplicationContext(), notification);

                            // Resend stays locked for 60 seconds, counting down in the label
                            if (resendTimer != null) resendTimer.cancel();
                            // Ticks once per second for 60 seconds. The previous timer is
                            // cancelled just above, so only one countdown writes the label.
                            resendTimer = new CountDownTimer(60000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    // Integer division drops the fraction, so 59400 ms left shows
                                    // as "59 sec".
                                    remainingmil = millisUntilFinished / 1000;
                                    binding.resendOtp.setText("Resend OTP in " + remainingmil + " sec");
                                }

                                public void onFinish() {
                                    remainingmil = 0;
                                    binding.resendOtp.setText("Resend Code");
                                }

                            }.start();

                        } else {
                            ConstantJava.setToast(getApplicationContext(), notification);
                        }
                    } catch (JSONException e) {
                        ConstantJava.setToast(getApplicationContext(), "Something went wrong, please try again");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    ConstantJava.setToast(getApplicationContext(), "Something went wrong, please try again");
                }
            });
        }
    }

    private void ekycOtpValidate(String ekycOtp) {
        // Sends the OTP exactly as typed, untrimmed, together with the stored user auth.
        Call<String> call = ConstantJava.getUrl().ekycOtpValidate(authSession.getUserAuth(), ekycOtp);
        if (call != null) {
            ConstantJava.callMostApi(activity, call, new Callback<String>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    try {
                        // Progress state is reset before parsing, so a JSONException still
                        // re-enables submission.
                        isShowProgress = false;
                        binding.progressBar.setVisibility(View.GONE);
                        binding.btnContinue.setText("Continue");
                        String myRes = response.body();
                        JSONObject jsonObject = new JSONObject(myRes);
                        String message = jsonObject.getString("message");
                        String notification = jsonObject.getString("notification");
                        if (message.equals("ok")) {
                            ConstantJava.setToast(getApplicationContext(), notification);
                            // Only an "ok" message moves on to the device-info request. Any other
                            // message is shown as a toast and the user stays on this screen.
                            getMorphoDataInfo();
                        } else {
                            ConstantJava.setToast(getApplicationContext(), notification);
                        }
                    } catch (JSONException e) {
                        ConstantJava.setToast(getApplicationContext(), "Something went wrong, please try again");
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // A failed call restores the button without showing any message.
                    isShowProgress = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.btnContinue.setText("Continue");
                }
            });
        }
    }

    /**
     * Reports the app as installed when the package manager returns its package info.
     * NameNotFoundException means the package is absent.
     */
    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Parses deviceInfo and rdServiceInfo as two separate XML documents and reads attributes from
     * their root elements. Only a root status of exactly "READY" copies the device attributes into
     * fields and opens the capture screen; any other status returns with no message. Malformed XML
     * raises SAXException and shows a toast, while IO and parser-configuration errors are only
     * logged.
     */
    public void getMorphoDeviceInfo(String deviceInfo, String rdServiceInfo) {
        DocumentBuilderFactory factory;
        DocumentBuilder builder;
        try {
            factory = DocumentBuilderFactory.newInstance();
            builder = factory.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(deviceInfo));
            Document document = builder.parse(is);

            DocumentBuilderFactory rfactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder rbuilder = rfactory.newDocumentBuilder();
            InputSource ris = new InputSource(new StringReader(rdServiceInfo));
            Document rdocument = rbuilder.parse(ris);
            RDServiceStatus = rdocument.getDocumentElement().getAttribute("status");
            if (RDServiceStatus.equals("READY")) {
                RDServiceinfo = rdocument.getDocumentElement().getAttribute("info");

                DeviceInfo_dc = document.getDocumentElement().getAttribute("dc");
                DeviceInfo_dpId = document.getDocumentElement().getAttribute("dpId");
                DeviceInfo_mc = document.getDocumentElement().getAttribute("mc");
                DeviceInfo_mi = document.getDocumentElement().getAttribute("mi");
                DeviceInfo_rdsid = document.getDocumentElement().getAttribute("rdsId");
                DeviceInfo_rdsver = document.getDocumentElement().getAttribute("rdsVer");
                ConstantJava.setToastLong(getApplicationContext(), "deviceStatus : - " + RDServiceStatus);
                binding.deiveIDD.setVisibility(View.GONE);
                binding.deiveIDD.setText("rdServiceInfo---\n\n" + rdocument.getDocumentElement().getNodeName()
                        + "\n\n\n Status : - " + rdocument.getDocumentElement().getAttribute("status")
                        + "\n\n\n info :- " + rdocument.getDocumentElement().getAttribute("info")
                        + "\n\n\n dc : - " + DeviceInfo_dc + "\n\n\n dpId : - "
                        + DeviceInfo_dpId + "\n\n\n mc : - " + DeviceInfo_mc
                        + "\n\n\n mi : - " + DeviceInfo_mi
                        + "\n\n\n rdsId : - " + DeviceInfo_rdsid +
                        "\n\n\n rdsVer : - " + DeviceInfo_rdsver);
                // CLEAR_TOP and NEW_TASK are set, and finish() below removes this screen, so
                // pressing back from capture does not return here.
                Intent intent = new Intent(getApplicationContext(), CaptureAllFinger.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tells the capture screen which device was chosen, "0" or "1", taken from the
                // spinner mapping.
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("api_type", "ekyc");
                startActivity(intent);
                finish();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
            ConstantJava.setToast(getApplicationContext(), "Unable to read device information");
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the RD service info request for the chosen device, but only if that device's service
     * package is installed; otherwise it shows an install prompt. A deviceId other than "0" or "1"
     * does nothing.
     */
    public void getMorphoDataInfo() {
        if (deviceId.equals("1")) {
            if (!isAppInstalled("com.scl.rdservice")) {
                ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
            } else {
                Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                // Pins the intent to one package, so only that app answers the info action.
                intent2.setPackage("com.scl.rdservice");
                startActivityForResult(intent2, DEVICE_INFO_REQUEST_CODE);
            }
        } else if (deviceId.equals("0")) {
            if (!isAppInstalled("com.mantra.rdservice")) {
                ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
            } else {
                // This intent carries only the action, so the system resolves which installed app
                // handles it.
                Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                startActivityForResult(intent2, DEVICE_INFO_REQUEST_CODE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update the binding after the activity is
        // destroyed.
        if (resendTimer != null) resendTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity before the default back handling finishes this activity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finishActivity(0);
        super.onBackPressed();
    }

}
