/*
 * Runs one screen for biometric bank transactions: a service code from "0" to "3", a bank, an
 * Aadhaar number, a mobile number and, for services "0" and "3", an amount. The inputs are
 * mirrored into static ConstantJava fields, so they survive when the bank list screen or a capture
 * screen is opened and the activity is resumed. Submit validates the inputs, asks the RD service
 * for device info, checks that the reply is READY and then launches CaptureAllFinger with the
 * inputs. A separate daily 2FA path captures a fingerprint through the RD service CAPTURE intent,
 * parses the PID XML and posts it to the server. checkTowFa then decides whether submit or the 2FA
 * button is shown.
 */
package com.torrirel.io.ui.aeps;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrirel.io.ConstantJava;
import com.torrirel.io.R;
import com.torrirel.io.databinding.ActivityAepsTransactionJavaBinding;
import com.torrirel.io.databinding.ItemRowAespFeaturedSelectBankListLayoutBinding;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.utils.LocationUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.io.rocketpaisa.session.SessionManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AepsTransactionJava extends AppCompatActivity {

    /**
     * View binding created in onCreate; every UI method goes through it, so none may run before
     * setContentView.
     */
    ActivityAepsTransactionJavaBinding binding;
    /**
     * Holds the auth token, the stored device choice, the per-service 2FA flags and the last 2FA
     * dates that checkTowFa compares with today.
     */
    SessionManagerLogin authSession;
    /**
     * Second session, used here for fallback coordinates, saved permissions and logout.
     */
    SessionManager session;
    /**
     * service_id is one of "0" (cash), "1" (mini), "2" (check) or "3" (aadharPay); deviceId "1"
     * pins the com.scl.rdservice package, and "0" is the default.
     */
    String service_id = "", wd_amount = "", deviceId = "0";
    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the info
     * replies of the submit path and the 2FA path apart, and to recognise the capture result.
     */
    int AUTHENTICATION_REQUEST = 2;
    int DEVICE_INFO = 1;
    int DEVICE_att = 110;
    int DEVICE_INFO_2FA = 3;
    /**
     * Raw extras of the last RD service INFO reply; a non-empty DNC or DNR means the device did
     * not report ready and the flow stops with a toast.
     */
    String deviceInfo = "";
    String rdServiceInfo = "";
    String dnc = "";
    String dnr = "";
    String deviceConStatus = "";
    /**
     * Filled from the INFO reply XML by getMorphoDeviceInfo and getMorphoDeviceInfoFor2FA; they
     * are only shown in the deiveIDD debug text.
     */
    String RDServiceStatus = "";
    String RDServiceinfo = "";
    String DeviceInfo = "";
    String DeviceInfo_dc = "";
    String DeviceInfo_dpId = "";
    String DeviceInfo_mc = "";
    String DeviceInfo_mi = "";
    String DeviceInfo_rdsid = "";
    String DeviceInfo_rdsver = "";
    String responseXML = "<PidOptions ver=\"\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"0\" ftype=\"1\"" +
            " iCount=\"\" iType=\"\" otp=\"\" pCount=\"\" pTimeout=\"\" pType=\"\" pgCount=\"\" pidVer=\"2.0\" posh=\"\"" +
            " timeout=\"\" wadh=\"\" /><Demo></Demo><CustOpts><Param name=\"\" value=\"\" /></CustOpts></PidOptions>";
    /**
     * Field initialisers run when the activity object is built, so a later change to
     * ConstantJava.ftypeValue does not reach ft or pidOpt for this instance.
     */
    String ft = ConstantJava.ftypeValue;
    /**
     * PID_OPTIONS sent with the CAPTURE intent in the 2FA path, with ft as the fType attribute.
     */
    String pidOpt = "<PidOptions ver=\"1.0\">'+'<Opts fCount=\"1\" fType='" + ft + "' iCount=\"0\" iType=\"0\" pType=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" env=\"P\"/>'+'</PidOptions>";
    /**
     * imageurl is the bank image base URL from the featured bank reply; until that reply arrives,
     * selectedBankForAeps builds the image path with an empty prefix.
     */
    String imageurl = "", api_type = "", mobile_no = "", aadhar_no = "", surcharge = "", percentType = "";
    /**
     * currentData is today's formatted date, taken once in onCreate; checkTowFa compares it with
     * the stored 2FA dates.
     */
    String currentData = "", user_twofa_aeps = "", user_twofa_aadharpay = "";
    /**
     * These PID fields are overwritten by getCaptureData and then sent together by updateTwoFa, so
     * the two must run in that order.
     */
    String dpId = "", rdsId = "", rdsVer = "", mi = "", mc = "", dc = "", srno = "", sysid = "", ts = "";
    String type = "", data = "", ci = "",
            SkeyData = "", Hmac = "";
    int fType = 0;
    String errCode = "", fCount = "", iCount = "", iType = "",
            nmPoints = "", pCount = "", pType = "", qScore = "";
    String additional_info_name = "", additional_info_name1 = "", value = "", aeps_bank = "", aeps_aadhar_no = "",
            aeps_mobile_number = "";
    /**
     * latitude and longitude are resolved in getCaptureData; serviceType is "AP" or "AEPS", set by
     * the 2FA buttons, and it decides which have-to-2FA flag a successful updateTwoFa clears.
     */
    String latitude = "", longitude = "", serviceType = "";
    /**
     * Progress dialog shown for the 2000 ms wait before CaptureAllFinger starts.
     */
    Dialog pDialog;
    /**
     * Featured banks from getFeaturedAepsBank; null until that reply succeeds, and submit checks
     * it to choose which bank view to shake.
     */
    JSONArray bankArray;

    JSONObject selectedBankData;
    long remainingmil;
    String bankName = "";
    /**
     * Taken from the selected bank's bank_iinno; an empty value means no bank is chosen and blocks
     * submit.
     */
    String bankId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAepsTransactionJavaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The service code from the launching intent; onSelectAepsService applies it to the tiles
        // further down.
        service_id = getIntent().getStringExtra("serviceId");

        // The location arrives asynchronously into static fields; if it never arrives, or reads as
        // zero, getCaptureData falls back to the session's stored coordinates.
        LocationUtils.getLastKnownLocation(getApplicationContext(), location -> {
            if (location != null) {
                // Location is available
                ConstantJava.userLastLatitude = String.valueOf(location.getLatitude());
                ConstantJava.userLastLongitude = String.valueOf(location.getLongitude());
            }
        });
        currentData = ConstantJava.getCurrentDateFormatted();

        // The sessions must exist before getUserData runs, because it reads the auth token from
        // authSession.
        session = new SessionManager(AepsTransactionJava.this);
        authSession = new SessionManagerLogin(AepsTransactionJava.this);
        pDialog = ConstantJava.getProgressBar(AepsTransactionJava.this);
        getUserData();

        // Clears the carried-over inputs and bank so the next visit starts blank, the same as
        // onBackPressed.
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantJava.LastAadharNo = "";
                ConstantJava.LastAmount = "";
                ConstantJava.LastMobileNo = "";
                ConstantJava.AespSelectedBankData = null;
                finish();
            }
        });
        // Each edit re-runs getEnableSubmitButton, which copies the three fields into mobile_no,
        // aadhar_no, wd_amount and the ConstantJava Last* statics.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getEnableSubmitButton();
            }
        };
        binding.editAadhar.addTextChangedListener(textWatcher);
        binding.editMobile.addTextChangedListener(textWatcher);
        binding.editAmount.addTextChangedListener(textWatcher);

        // The watchers are attached first, so the setText calls inside selectedBankForAeps also
        // re-run getEnableSubmitButton and refill the stored values.
        selectedBankForAeps();

        // At this point service_id still holds the raw intent value; onSelectAepsService calls
        // checkTowFa again once the tiles are set.
        checkTowFa();

        binding.aadharTwoFo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // serviceType has to be set before the dialog, because updateTwoFa reads it only
                // after the capture result returns.
                serviceType = "AP";
                show2FaChargeDialog();
            }
        });
        binding.aepsTwoFo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceType = "AEPS";
                show2FaChargeDialog();
            }
        });

        binding.submit.setEnabled(true);
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: bank, then a 10-character mobile, then a
                // 12-character Aadhaar, then for services "0" and "3" an amount of at least 100.
                // For example "99.5" is rejected and "100" passes.
                String aadhar = binding.editAadhar.getText().toString().trim();
                String mobile = binding.editMobile.getText().toString().trim();
                String amount = binding.editAmount.getText().toString().trim();

                if (Objects.equals(bankId, "") || bankId == null) {
                    // Shakes whichever bank view getFeaturedAepsBank left visible: the featured
                    // list when banks exist, otherwise the single bank chooser.
                    if (bankArray != null && bankArray.length() > 0) {
                        ConstantJava.shakeView(AepsTransactionJava.this, binding.llBank);
                    } else {
                        ConstantJava.shakeView(AepsTransactionJava.this, binding.bankEdit);
                    }
                    ConstantJava.setToast(getApplicationContext(), "Please select your bank");
                }
                else {
                    if (mobile.length() != 10) {
                        binding.editMobile.setError("Please enter valid mobile no.");
                        ConstantJava.shakeView(AepsTransactionJava.this, binding.saation);
                    } else if (aadhar.length() != 12) {
                        binding.editAadhar.setError("Please enter valid aadhar no.");
                        ConstantJava.shakeView(AepsTransactionJava.this, binding.sation);
                    } else if (Objects.equals(service_id, "0") || Objects.equals(service_id, "3")) {
                        if (amount.isEmpty()) {
                            binding.editAmount.setError("Please enter amount");
                            ConstantJava.shakeView(AepsTransactionJava.this, binding.editAmountLl);
                            ConstantJava.setToast(getApplicationContext(), "Please enter amount");
                        } else if (Double.parseDouble(amount) < 100) {
                            binding.editAmount.setError("Please enter amount ₹100 or above");
                            ConstantJava.shakeView(AepsTransactionJava.this, binding.editAmountLl);
                            ConstantJava.setToast(getApplicationContext(), "Please enter amount ₹100 or above");
                        } else {
                            switch (service_id) {
                                case "0":
                                    api_type = "cash";
                                    getMorphoDataInfo();
                                    break;
                                case "1":
                                    api_type = "mini";
                                    getMorphoDataInfo();
                                    break;
                                case "2":
                                    api_type = "check";
                                    getMorphoDataInfo();
                                    break;
                                case "3":
                                    api_type = "aadharPay";
                                    getMorphoDataInfo();
                                    break;
                                default:
                                    ConstantJava.setToastLong(getApplicationContext(), "Please select service");
                            }
                        }
                    } else {
                        // Services "1" and "2" take no amount; the code becomes the api_type extra
                        // that getMorphoDeviceInfo passes to CaptureAllFinger.
                        switch (service_id) {
                            case "0":
                                api_type = "cash";
                                getMorphoDataInfo();
                                break;
                            case "1":
                                api_type = "mini";
                                getMorphoDataInfo();
                                break;
                            case "2":
                                api_type = "check";
                                getMorphoDataInfo();
                                break;
                            case "3":
                                api_type = "aadharPay";
                                getMorphoDataInfo();
                                break;
                            default:
                                ConstantJava.setToastLong(getApplicationContext(), "Please select service");
                        }
                    }
                }
            }
        });

        // The tiles only switch the service; no request is sent until submit.
        binding.withdUns.setOnClickListener(view -> {
            onSelectAepsService("0");
        });
        binding.miniUns.setOnClickListener(view -> {
            onSelectAepsService("1");
        });
        binding.balEnUns.setOnClickListener(view -> {
            onSelectAepsService("2");
        });
        binding.aadharUns.setOnClickListener(view -> {
            onSelectAepsService("3");
        });

        // Setting the text fires the watcher, so the preset amount is stored straight away as
        // wd_amount and ConstantJava.LastAmount.
        binding.amount500.setOnClickListener(view -> {
            binding.editAmount.setText("500");
        });
        binding.amount1000.setOnClickListener(view -> {
            binding.editAmount.setText("1000");
        });
        binding.amount2000.setOnClickListener(view -> {
            binding.editAmount.setText("2000");
        });
        binding.amount3000.setOnClickListener(view -> {
            binding.editAmount.setText("3000");
        });
        binding.amount5000.setOnClickListener(view -> {
            binding.editAmount.setText("5000");
        });

        onSelectAepsService(service_id);

        // Any stored value other than "1" counts as device "0"; the labels and tick icons below
        // follow that choice.
        if (authSession.getSelectedDevice().equals("1")) {
            deviceId = "1";
        } else {
            deviceId = "0";
        }
        if (Objects.equals(deviceId, "0")) {
            binding.tvLang.setText("Mantra");
            binding.imgSelectMantra.setVisibility(View.VISIBLE);
            binding.imgSelectMorpho.setVisibility(View.GONE);
        } else {
            binding.tvLang.setText("Morpho");
            binding.imgSelectMantra.setVisibility(View.GONE);
            binding.imgSelectMorpho.setVisibility(View.VISIBLE);
        }
        // Bottom sheet for picking the capture device: tv_hindi selects device "1" and tv_english
        // selects device "0", and the current choice is highlighted in purple_200.
        binding.btnSelectDevice.setOnClickListener(view -> {
            // Create the BottomSheetDialog
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(R.layout.select_device_layout);
            bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set transparent background
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView tv_hindi = bottomSheetDialog.findViewById(R.id.tv_hindi);
            TextView tv_english = bottomSheetDialog.findViewById(R.id.tv_english);
            TextView tv_cancel = bottomSheetDialog.findViewById(R.id.tv_Cancle);
            bottomSheetDialog.show();

            if (Objects.equals(deviceId, "0")) {
                tv_english.setTextColor(getResources().getColor(R.color.purple_200));
                tv_hindi.setTextColor(getResources().getColor(R.color.black));
            } else if (Objects.equals(deviceId, "1")) {
                tv_english.setTextColor(getResources().getColor(R.color.black));
                tv_hindi.setTextColor(getResources().getColor(R.color.purple_200));
            }

            // Set onClick listeners for the buttons
            tv_hindi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    // Select the Morpho device
                    deviceId = "1";
                    binding.tvLang.setText("Morpho");

                    binding.imgSelectMantra.setVisibility(View.GONE);
                    binding.imgSelectMorpho.setVisibility(View.VISIBLE);
                    tv_english.setTextColor(getResources().getColor(R.color.black));
                    tv_hindi.setTextColor(getResources().getColor(R.color.purple_200));
                    // Saving the choice lets the next onCreate restore it through
                    // getSelectedDevice.
                    authSession.setSelectedDevice("1");

                }
            });

            tv_english.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                    // Select the Mantra device
                    deviceId = "0";
                    binding.tvLang.setText("Mantra");
                    binding.imgSelectMantra.setVisibility(View.VISIBLE);
                    binding.imgSelectMorpho.setVisibility(View.GONE);
                    tv_english.setTextColor(getResources().getColor(R.color.purple_200));
                    tv_hindi.setTextColor(getResources().getColor(R.color.black));
                    authSession.setSelectedDevice("0");

                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

        });


        // Loads the featured banks; until the reply arrives, bankArray stays null and the views
        // keep their layout defaults.
        getFeaturedAepsBank();
    }

    private String readJSONDataFromFile() throws IOException {
        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();
        try {
            String jsonDataString;
            inputStream = getResources().openRawResource(R.raw.dummy);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(builder);
    }


    /**
     * Applies one of the codes "0" to "3" by showing the selected and unselected variant of each
     * tile and showing aadharpaycharge only for "3". Any other code leaves the tiles and
     * this.service_id as they were, but the scroll and checkTowFa still run.
     */
    public void onSelectAepsService(String service_id) {
        if (service_id.equals("0")) {
            binding.aadharpaycharge.setVisibility(View.GONE);
            binding.withdSelect.setVisibility(View.VISIBLE);
            binding.withdUns.setVisibility(View.GONE);
            binding.balEnquirySelect.setVisibility(View.GONE);
            binding.balEnUns.setVisibility(View.VISIBLE);
            binding.miniStatementSelect.setVisibility(View.GONE);
            binding.miniUns.setVisibility(View.VISIBLE);
            binding.aadharSelect.setVisibility(View.GONE);
            binding.aadharUns.setVisibility(View.VISIBLE);
            // Assigns the field, not the parameter that shadows it, so later checks see the new
            // service.
            this.service_id = service_id;
            getEnableSubmitButton();
        } else if (service_id.equals("1")) {
            binding.aadharpaycharge.setVisibility(View.GONE);
            binding.withdSelect.setVisibility(View.GONE);
            binding.withdUns.setVisibility(View.VISIBLE);
            binding.miniStatementSelect.setVisibility(View.VISIBLE);
            binding.miniUns.setVisibility(View.GONE);
            binding.balEnquirySelect.setVisibility(View.GONE);
            binding.balEnUns.setVisibility(View.VISIBLE);
            binding.aadharSelect.setVisibility(View.GONE);
            binding.aadharUns.setVisibility(View.VISIBLE);
            this.service_id = service_id;
            getEnableSubmitButton();
        } else if (service_id.equals("2")) {
            binding.aadharpaycharge.setVisibility(View.GONE);
            binding.withdSelect.setVisibility(View.GONE);
            binding.withdUns.setVisibility(View.VISIBLE);
            binding.miniStatementSelect.setVisibility(View.GONE);
            binding.miniUns.setVisibility(View.VISIBLE);
            binding.balEnquirySelect.setVisibility(View.VISIBLE);
            binding.balEnUns.setVisibility(View.GONE);
            binding.aadharSelect.setVisibility(View.GONE);
            binding.aadharUns.setVisibility(View.VISIBLE);
            this.service_id = service_id;
            getEnableSubmitButton();
        } else if (service_id.equals("3")) {
            binding.aadharpaycharge.setVisibility(View.VISIBLE);
            binding.withdSelect.setVisibility(View.GONE);
            binding.withdUns.setVisibility(View.VISIBLE);
            binding.balEnquirySelect.setVisibility(View.GONE);
            binding.balEnUns.setVisibility(View.VISIBLE);
            binding.miniStatementSelect.setVisibility(View.GONE);
            binding.miniUns.setVisibility(View.VISIBLE);
            binding.aadharSelect.setVisibility(View.VISIBLE);
            binding.aadharUns.setVisibility(View.GONE);
            this.service_id = service_id;
            getEnableSubmitButton();
        }
        // fullScroll is posted so it runs after layout; services "1" and "3" scroll to the right
        // end, and the others scroll to the left end.
        if (service_id.equals("3") || service_id.equals("1")) {
            // scroll horizontal scrollview
            binding.horizontalScrollView.post(new Runnable() {
                public void run() {
                    binding.horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });

        } else {
            binding.horizontalScrollView.post(new Runnable() {
                public void run() {
                    binding.horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                }
            });
        }

        // Each service uses its own 2FA state, so visibility is worked out again after every
        // switch.
        checkTowFa();
    }

    /**
     * Despite the name, nothing is enabled here. The method copies the current inputs into the
     * transaction fields and the ConstantJava statics, and shows the amount views only for
     * services "0" and "3".
     */
    public void getEnableSubmitButton() {
        String aadhar = binding.editAadhar.getText().toString().trim();
        String mobile = binding.editMobile.getText().toString().trim();
        wd_amount = binding.editAmount.getText().toString().trim();
        mobile_no = mobile;
        aadhar_no = aadhar;
        ConstantJava.LastAadharNo = aadhar;
        ConstantJava.LastMobileNo = mobile_no;
        ConstantJava.LastAmount = wd_amount;
        if (Objects.equals(service_id, "0") || Objects.equals(service_id, "3")) {
            binding.editAmountLl.setVisibility(View.VISIBLE);
            binding.selectAmountLl.setVisibility(View.VISIBLE);
        } else {
            binding.editAmountLl.setVisibility(View.GONE);
            binding.selectAmountLl.setVisibility(View.GONE);
            // When the field held text, clearing it fires the watcher again, so wd_amount and
            // ConstantJava.LastAmount end up empty for services "1" and "2".
            binding.editAmount.getText().clear();
        }
    }


    /**
     * Shows either submit or the matching 2FA button. A forced 2FA flag of "yes" always shows the
     * 2FA button. Otherwise submit appears only when the stored 2FA date equals today's
     * currentData, so a date from an earlier day shows the 2FA button again. Codes outside "0" to
     * "3" hide all of these views.
     */
    public void checkTowFa() {
        // Aadhaar pay ("3") keeps its own flag and date; services "0" to "2" share the AEPS flag
        // and date.
        if (service_id.equals("3")) {
            if (Objects.equals(authSession.isHaveToAadhaar2FA(), "yes")) {
                binding.submit.setVisibility(View.GONE);
                binding.spinnerShowOrNot.setVisibility(View.GONE);
                binding.aepsTwoFo.setVisibility(View.GONE);
                binding.aadharTwoFo.setVisibility(View.VISIBLE);
                binding.twoFaImage.setVisibility(View.VISIBLE);
            } else {
                if (currentData.equals(authSession.getUser2FaAadhar())) {
                    binding.submit.setVisibility(View.VISIBLE);
                    binding.spinnerShowOrNot.setVisibility(View.VISIBLE);
                    binding.aepsTwoFo.setVisibility(View.GONE);
                    binding.aadharTwoFo.setVisibility(View.GONE);
                    binding.twoFaImage.setVisibility(View.GONE);
                } else {
                    binding.submit.setVisibility(View.GONE);
                    binding.spinnerShowOrNot.setVisibility(View.GONE);
                    binding.aepsTwoFo.setVisibility(View.GONE);
                    binding.aadharTwoFo.setVisibility(View.VISIBLE);
                    binding.twoFaImage.setVisibility(View.VISIBLE);
                }
            }
        } else if (service_id.equals("0") || service_id.equals("1") || service_id.equals("2")) {
            if (Objects.equals(authSession.isHaveToAeps2FA(), "yes")) {
                binding.submit.setVisibility(View.GONE);
                binding.spinnerShowOrNot.setVisibility(View.GONE);
                binding.aadharTwoFo.setVisibility(View.GONE);
                binding.aepsTwoFo.setVisibility(View.VISIBLE);
                binding.twoFaImage.setVisibility(View.VISIBLE);
            } else {
                if (currentData.equals(authSession.getUser2FaAeps())) {
                    binding.submit.setVisibility(View.VISIBLE);
                    binding.spinnerShowOrNot.setVisibility(View.VISIBLE);
                    binding.aepsTwoFo.setVisibility(View.GONE);
                    binding.aadharTwoFo.setVisibility(View.GONE);
                    binding.twoFaImage.setVisibility(View.GONE);
                } else {
                    binding.submit.setVisibility(View.GONE);
                    binding.spinnerShowOrNot.setVisibility(View.GONE);
                    binding.aadharTwoFo.setVisibility(View.GONE);
                    binding.aepsTwoFo.setVisibility(View.VISIBLE);
                    binding.twoFaImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.submit.setVisibility(View.GONE);
            binding.spinnerShowOrNot.setVisibility(View.GONE);
            binding.aadharTwoFo.setVisibility(View.GONE);
            binding.aepsTwoFo.setVisibility(View.GONE);
            binding.twoFaImage.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reply to the submit path's device query: only an empty DNC and an empty DNR go on to
        // parsing and the capture screen.
        if (requestCode == DEVICE_INFO && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                deviceInfo = extras.getString("DEVICE_INFO", "");
                rdServiceInfo = extras.getString("RD_SERVICE_INFO", "");
                dnc = extras.getString("DNC", "");
                dnr = extras.getString("DNR", "");
                if (dnc.isEmpty() && dnr.isEmpty()) {
                    getMorphoDeviceInfo(deviceInfo, rdServiceInfo);
                }else {
                    ConstantJava.setToast(getApplicationContext(),"Please connect device");
                }
            }
        }
        // The same device check for the 2FA path, which continues into a direct CAPTURE request
        // instead of CaptureAllFinger.
        if (requestCode == DEVICE_INFO_2FA && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                deviceInfo = extras.getString("DEVICE_INFO", "");
                rdServiceInfo = extras.getString("RD_SERVICE_INFO", "");
                dnc = extras.getString("DNC", "");
                dnr = extras.getString("DNR", "");
                ConstantJava.logPrint("dncdnr",dnc+"   ");
                if (dnc.isEmpty() && dnr.isEmpty()) {
                    getMorphoDeviceInfoFor2FA(deviceInfo, rdServiceInfo);
                }else {
                    ConstantJava.setToast(getApplicationContext(),"Please connect device");
                }
            }
        }
        // Capture result of the 2FA path; getMorphoDeviceInfoFor2FA hid the main layout before the
        // capture, so every failure branch shows it again.
        if (requestCode == AUTHENTICATION_REQUEST) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String pidData = extras.getString("PID_DATA");
                    // These locals shadow the dnc and dnr fields, so the values from the INFO
                    // reply stay unchanged.
                    String dnc = extras.getString("DNC", "");
                    String dnr = extras.getString("DNR", "");
                    binding.deiveIDD.setText("Device Info--------\n\n" + "dnc---\n\n" + dnc + "dnr---\n\n" + dnr + " pidData---\n\n" + pidData + "\n\n\n\n" + pidOpt);
                    // The captured biometric PID data is kept out of the log
                    ConstantJava.logPrint("deviceInfo","Device Info--------\n\n" + "dnc---\n\n" + dnc + "dnr---\n\n" + dnr + "\n\n\n\n" + pidOpt);
                    getCaptureData(pidData);
                } else {
                    ConstantJava.setToast(getApplicationContext(), "Please try again later");
                    binding.circularProgressBar.setVisibility(View.GONE);
                    binding.mainLayout.setVisibility(View.VISIBLE);
                }
            } else {
                binding.circularProgressBar.setVisibility(View.GONE);
                binding.mainLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts the submit path. It checks that the RD service app for the chosen device is
     * installed, then asks it for device info under DEVICE_INFO; onActivityResult then calls
     * getMorphoDeviceInfo.
     */
    public void getMorphoDataInfo() {
        if (deviceId.equals("1")) {
            if (isAppInstalled("com.scl.rdservice")) {
                Intent rdServiceIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                rdServiceIntent.setPackage("com.scl.rdservice");
                startActivityForResult(rdServiceIntent, DEVICE_INFO);
            } else {
                ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
            }
        } else if (deviceId.equals("0")) {
            if (isAppInstalled("com.mantra.rdservice")) {
                Intent rdServiceIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                startActivityForResult(rdServiceIntent, DEVICE_INFO);
            } else {
                ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
            }
        }
    }

    /**
     * The 2FA counterpart: both device branches pin the package and use DEVICE_INFO_2FA, so the
     * reply goes on to getMorphoDeviceInfoFor2FA.
     */
    public void getMorphoData2FAInfo() {
        if (deviceId.equals("1")) {
            if (isAppInstalled("com.scl.rdservice")) {
                Intent rdServiceIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                rdServiceIntent.setPackage("com.scl.rdservice");
                startActivityForResult(rdServiceIntent, DEVICE_INFO_2FA);
            } else {
                ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
            }
        } else if (deviceId.equals("0")) {
            if (isAppInstalled("com.mantra.rdservice")) {
                Intent rdServiceIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                rdServiceIntent.setPackage("com.mantra.rdservice");
                startActivityForResult(rdServiceIntent, DEVICE_INFO_2FA);
            } else {
                ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
            }
        }
    }

    /**
     * Parses the PID XML from the CAPTURE result. An errCode of "0" on Resp means the capture
     * succeeded; the device, Data, Skey, Hmac and Resp values are then copied into fields, the
     * coordinates are resolved and updateTwoFa is called. Any other errCode shows a toast and
     * restores the layout.
     */
    public void getCaptureData(String responseXML) {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = documentBuilderFactory.newDocumentBuilder();
            Document doc = db.parse(new InputSource(new StringReader(responseXML)));
            Element resp = (Element) doc.getElementsByTagName("Resp").item(0);
            errCode = resp.getAttribute("errCode");
            if (errCode.equals("0")) {
                // Parsing data from PidData node
                NodeList deviceInfoList = doc.getElementsByTagName("DeviceInfo");
                NodeList dataList = doc.getElementsByTagName("Data");
                NodeList skList = doc.getElementsByTagName("Skey");
                NodeList hmacList = doc.getElementsByTagName("Hmac");
                NodeList addInfList = doc.getElementsByTagName("additional_info");

                Node deviceInfoNode = deviceInfoList.item(0);
                Node DataNode = dataList.item(0);
                Node SKNode = skList.item(0);
                Node HmacNode = hmacList.item(0);
                Node addInfNode = addInfList.item(0);

                Element deviceInfoElement = (Element) deviceInfoNode;
                Element DataElement = (Element) DataNode;
                Element SkElement = (Element) SKNode;
                Element HmacElement = (Element) HmacNode;
                Element addInElement = (Element) addInfNode;

                // additional_info is optional: without it, NameList, name and name1 stay null and
                // the related fields become empty strings.
                NodeList NameList = addInElement != null ? addInElement.getElementsByTagName("Param") : null;

                Node NameNode = NameList != null ? NameList.item(0) : null;
                Node NameNode1 = NameList != null ? NameList.item(1) : null;

                Element name = (Element) NameNode;
                Element name1 = (Element) NameNode1;

                dpId = deviceInfoElement.getAttribute("dpId");
                rdsId = deviceInfoElement.getAttribute("rdsId");
                rdsVer = deviceInfoElement.getAttribute("rdsVer");
                mi = deviceInfoElement.getAttribute("mi");
                mc = deviceInfoElement.getAttribute("mc");
                dc = deviceInfoElement.getAttribute("dc");
                // srno comes from the value of the second Param under additional_info, while value
                // comes from the first.
                srno = name1 != null ? name1.getAttribute("value") : "";
                sysid = deviceInfoElement.getAttribute("sysid");
                ts = deviceInfoElement.getAttribute("ts");
                type = DataElement.getAttribute("type");
                // Reads the same first Data element as DataElement, taking its text content, which
                // is the capture payload.
                data = doc.getElementsByTagName("Data").item(0).getTextContent();
                ci = SkElement.getAttribute("ci");
                SkeyData = doc.getElementsByTagName("Skey").item(0).getTextContent();
                Hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                fCount = resp.getAttribute("fCount");
                // fType is parsed to an int here and turned back into a string when updateTwoFa
                // sends it.
                fType = Integer.parseInt(resp.getAttribute("fType"));
                iCount = resp.getAttribute("iCount");
                iType = resp.getAttribute("iType");
                nmPoints = resp.getAttribute("nmPoints");
                pCount = resp.getAttribute("pCount");
                pType = resp.getAttribute("pType");
                qScore = resp.getAttribute("qScore");

                // Parsing data from additional_info node
                value = name != null ? name.getAttribute("value") : "";
                additional_info_name = name != null ? name.getAttribute("name") : "";
                additional_info_name1 = name1 != null ? name1.getAttribute("name") : "";

                binding.deiveIDD.setText("rdServiceInfo---\n\n" + doc.getDocumentElement().getNodeName() + "\n\n\n dpId : - " + dpId
                        + "\n\n\n rdsId : - " + rdsId + "\n\n\n rdsVer : - " + rdsVer + "\n\n\n mi : - " + mi + "\n\n\n dc : - " + dc
                        + "\n\n\n mc : - " + mc + "\n\n\n srno : - " + srno + "\n\n\n sysid : - " + sysid + "\n\n\n ts : - " + ts
                        + "\n\n\n Data : - -----------------------\n\n\n type : - " + type + "\n\n\n data : - " + data
                        + "\n\n\n Skey : - -----------------------\n\n\n ci : - " + ci
                        + "\n\n\n Skey : - " + SkeyData
                        + "\n\n\n Hmac : - -----------------------\n\n\n Hmac : - " + Hmac
                        + "\n\n\n Resp : - ------------------------------\n\n\n errCode : - " + errCode + "\n\n\n fCount : - " + fCount
                        + "\n\n\n fType : - " + fType + "\n\n\n iCount : - " + iCount + "\n\n\n iType : - " + iType
                        + "\n\n\n nmPoints : - " + nmPoints + "\n\n\n pCount : - " + pCount
                        + "\n\n\n pType : - " + pType + "\n\n\n qScore : - " + qScore
                        + "\n\n\n additional_info : - ------------------------\n\n\n value : - " + value
                        + "\n\n\n additional_info_name : - " + additional_info_name
                        + "\n\n\n additional_info_name1 : - " + additional_info_name1);

                latitude = ConstantJava.userLastLatitude;
                longitude = ConstantJava.userLastLongitude;
                // The two fallbacks are separate ifs, so each coordinate is replaced on its own.
                // For example, latitude "0.00" with longitude "12.5" replaces only latitude with
                // the session value.
                if (latitude.equals("0.00") || latitude.equals("null") || latitude.equals("")|| latitude.equals("0")) {
                    latitude = session.getUserLatitude();
                } if (longitude.equals("0.00") || longitude.equals("null") || longitude.equals("")|| longitude.equals("0")) {
                    longitude = session.getUserLongitude();
                }
                updateTwoFa();
            } else {
                ConstantJava.setToastLong(getApplicationContext(), "Please put your finger on device!");
                binding.circularProgressBar.setVisibility(View.GONE);
                binding.mainLayout.setVisibility(View.VISIBLE);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the device info and RD service info XML from the INFO reply. Only a root status of
     * READY records the device attributes, shows the progress dialog and, after 2000 ms, starts
     * CaptureAllFinger with the device, service, bank and customer inputs.
     */
    public void getMorphoDeviceInfo(String deviceInfo, String rdServiceInfo) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource di = new InputSource();
            di.setCharacterStream(new StringReader(deviceInfo));
            InputSource rdService = new InputSource();
            rdService.setCharacterStream(new StringReader(rdServiceInfo));
            Document ddi = db.parse(di);
            Document drdService = db.parse(rdService);
            RDServiceStatus = drdService.getDocumentElement().getAttribute("status");
            if (RDServiceStatus.equals("READY")) {
                RDServiceinfo = drdService.getDocumentElement().getAttribute("info");
                DeviceInfo_dc = ddi.getDocumentElement().getAttribute("dc");
                DeviceInfo_dpId = ddi.getDocumentElement().getAttribute("dpId");
                DeviceInfo_mc = ddi.getDocumentElement().getAttribute("mc");
                DeviceInfo_mi = ddi.getDocumentElement().getAttribute("mi");
                DeviceInfo_rdsid = ddi.getDocumentElement().getAttribute("rdsId");
                DeviceInfo_rdsver = ddi.getDocumentElement().getAttribute("rdsVer");
                binding.deiveIDD.setText("rdServiceInfo---\n\n" + drdService.getDocumentElement().getNodeName() + "\n\n\n Status : - " + drdService.getDocumentElement().getAttribute("status")
                        + "\n\n\n info :- " + drdService.getDocumentElement().getAttribute("info")
                        + "\n\n\n dc : - " + DeviceInfo_dc + "\n\n\n dpId : - " + DeviceInfo_dpId + "\n\n\n mc : - " + DeviceInfo_mc
                        + "\n\n\n mi : - " + DeviceInfo_mi + "\n\n\n rdsId : - " + DeviceInfo_rdsid + "\n\n\n rdsVer : - " + DeviceInfo_rdsver
                        + "\n\n\n bankId : - " + bankId + "\n\n\n aadhar_no : - " + aadhar_no + "\n\n\n mobile_no : - " + mobile_no
                        + "\n\n\n wd_amount : - " + wd_amount);
                pDialog.show();
                // The runnable reads the fields when it runs, so any edit made during the 2000 ms
                // wait is what gets sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.cancel();
                        Intent intent = new Intent(getApplicationContext(), CaptureAllFinger.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("deviceId", deviceId);
                        intent.putExtra("api_type", api_type);
                        intent.putExtra("aeps_bank", bankId);
                        intent.putExtra("aeps_aadhar_no", aadhar_no);
                        intent.putExtra("aeps_mobile_number", mobile_no);
                        intent.putExtra("wd_amount", wd_amount);
                        startActivity(intent);
                    }
                }, 2000);
            } else {
                ConstantJava.setToast(getApplicationContext(), "Please connect device");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same READY check as getMorphoDeviceInfo, but here it hides the main layout behind the
     * progress view and, after 2000 ms, sends the CAPTURE intent with pidOpt; the result comes
     * back to onActivityResult under AUTHENTICATION_REQUEST.
     */
    public void getMorphoDeviceInfoFor2FA(String deviceInfo, String rdServiceInfo) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource di = new InputSource();
            di.setCharacterStream(new StringReader(deviceInfo));
            InputSource rdService = new InputSource();
            rdService.setCharacterStream(new StringReader(rdServiceInfo));
            Document ddi = db.parse(di);
            Document drdService = db.parse(rdService);
            RDServiceStatus = drdService.getDocumentElement().getAttribute("status");
            if (RDServiceStatus.equals("READY")) {
                binding.circularProgressBar.setVisibility(View.VISIBLE);
                binding.mainLayout.setVisibility(View.GONE);
                RDServiceinfo = drdService.getDocumentElement().getAttribute("info");
                DeviceInfo_dc = ddi.getDocumentElement().getAttribute("dc");
                DeviceInfo_dpId = ddi.getDocumentElement().getAttribute("dpId");
                DeviceInfo_mc = ddi.getDocumentElement().getAttribute("mc");
                DeviceInfo_mi = ddi.getDocumentElement().getAttribute("mi");
                DeviceInfo_rdsid = ddi.getDocumentElement().getAttribute("rdsId");
                DeviceInfo_rdsver = ddi.getDocumentElement().getAttribute("rdsVer");
                binding.deiveIDD.setText("rdServiceInfo---\n\n" + drdService.getDocumentElement().getNodeName() + "\n\n\n Status : - " + drdService.getDocumentElement().getAttribute("status")
                        + "\n\n\n info :- " + drdService.getDocumentElement().getAttribute("info")
                        + "\n\n\n dc : - " + DeviceInfo_dc + "\n\n\n dpId : - " + DeviceInfo_dpId + "\n\n\n mc : - " + DeviceInfo_mc
                        + "\n\n\n mi : - " + DeviceInfo_mi + "\n\n\n rdsId : - " + DeviceInfo_rdsid + "\n\n\n rdsVer : - " + DeviceInfo_rdsver
                        + "\n\n\n bankId : - " + bankId + "\n\n\n aadhar_no : - " + aadhar_no + "\n\n\n mobile_no : - " + mobile_no
                        + "\n\n\n wd_amount : - " + wd_amount);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.putExtra("PID_OPTIONS", pidOpt);
                            startActivityForResult(intent, AUTHENTICATION_REQUEST);
                        } catch (ActivityNotFoundException e) {
                            ConstantJava.setToast(getApplicationContext(), "Please Install RDService");
                        }
                    }
                }, 2000);
            } else {
                ConstantJava.setToast(getApplicationContext(), "Please connect device");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner (non-static) adapter, so row clicks can call the activity's selectedBankForAeps. Each
     * row shows bank_name and an image from the base URL plus bank_image.
     */
    public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.RecyclerViewHolder> {
        private JSONArray listItem;
        private String imgBaseUrl = "";
        private Context context;

        public BankListAdapter(Context context, JSONArray listData, String imgURL) {
            this.context = context;
            this.listItem = listData;
            this.imgBaseUrl = imgURL;
        }


        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemRowAespFeaturedSelectBankListLayoutBinding binding = ItemRowAespFeaturedSelectBankListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

            try {
                final JSONObject item = listItem.getJSONObject(position);
                holder.rowBinding.bankName.setText(item.getString("bank_name"));
                // The image path is the base URL followed by the item's bank_image, joined with no
                // separator.
                ConstantJava.setImage(context, imgBaseUrl + item.getString("bank_image"), holder.rowBinding.bankImg);

                holder.rowBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped bank goes into the static field first, because
                        // selectedBankForAeps reads the selection only from there.
                        ConstantJava.AespSelectedBankData = item;
                        selectedBankForAeps();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This holder is excluded from recycling, so each position keeps its own bound view
            // and click listener.
            holder.setIsRecyclable(false);
        }

        @Override
        public int getItemCount() {
            return listItem.length();
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder {
            private ItemRowAespFeaturedSelectBankListLayoutBinding rowBinding;

            public RecyclerViewHolder(ItemRowAespFeaturedSelectBankListLayoutBinding b) {
                super(b.getRoot());
                rowBinding = b;
            }
        }
    }

    /**
     * Posts the parsed PID fields, the coordinates and serviceType to the 2FA endpoint. In the
     * reply, "message" carries the status and "notification" the text. "ok" stores the returned
     * user data and clears the have-to flag for AP or AEPS; checkTowFa then re-reads that state.
     */
    private void updateTwoFa() {
        Call<String> callApi = ConstantJava.getUrl()
                .aepstwofa(authSession.getUserAuth(), errCode, fCount, String.valueOf(fType), nmPoints, qScore, dpId, rdsId, rdsVer,
                        dc, mi, mc, ci, SkeyData, Hmac, type, data, latitude, longitude, serviceType, "0");
        if (callApi != null) {
            ConstantJava.callMostApi(this, callApi, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        binding.circularProgressBar.setVisibility(View.GONE);
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        String responseData = response.body();
                        binding.deiveIDD.setVisibility(View.GONE);
                        JSONObject respon = new JSONObject(responseData);
                        String status = respon.getString("message");
                        String message = respon.getString("notification");
                        if (status.equals("ok")) {
                            JSONObject userData = respon.getJSONObject("userData");
                            // Stores the returned user data; checkTowFa afterwards compares the
                            // stored 2FA date with today.
                            authSession.create2FASession(userData);
                            if (serviceType.equals("AP")) {
                                authSession.createHaveToAadhaar2FAAgain("no");
                                ConstantJava.setToast(AepsTransactionJava.this, "Aadhar pay two factor authentication successfully");
                            } else {
                                authSession.createHaveToAeps2FAAgain("no");
                                ConstantJava.setToast(AepsTransactionJava.this, "AEPS two factor authentication successfully");
                            }
                            checkTowFa();
                        } else {
                            // A failed status goes to isPasswordExpired, which either opens the
                            // expiry screen or shows the notification text.
                            isPasswordExpired(message);
                            checkTowFa();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        checkTowFa();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // After a network failure, reloading the user data refreshes the 2FA state,
                    // because getUserData calls checkTowFa on success.
                    getUserData();
                    binding.circularProgressBar.setVisibility(View.GONE);
                    binding.mainLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Asks the user to confirm the charged 2FA; only confirm starts the device query, using the
     * serviceType the caller set just before.
     */
    private void show2FaChargeDialog() {
        // Inflate dialog layout
        View dialogView = getLayoutInflater().inflate(R.layout.two_fa_charge_dialog_layout, null);
        TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
        TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
        Button confirmButton = dialogView.findViewById(R.id.confirmButton);
        ImageView cancelButton = dialogView.findViewById(R.id.cancelButton);

        titleTextView.setText("2FA Charges ₹1.00");
        messageTextView.setText("As per NPCI latest rule Daily 2FA service is chargeable from 16 April 2024, Your main wallet will be charged for ₹1.00");
        // Show dialog
        Dialog alertDialog = new Dialog(AepsTransactionJava.this);
        alertDialog.setContentView(dialogView);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.open_dialog_anim);
        dialogView.startAnimation(animation);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the 2FA device query for the currently selected device.
                getMorphoData2FAInfo();
                alertDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Only the exact text "Invalid Merchant id" opens PasswordExpried with pageType "expired"; any
     * other message is shown as a toast.
     */
    public void isPasswordExpired(String message) {
        if (message.equals("Invalid Merchant id")) {
            Intent intent = new Intent(getApplicationContext(), PasswordExpried.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pageType", "expired");
            startActivity(intent);
        } else {
            ConstantJava.setToast(AepsTransactionJava.this, message);
        }
    }

    @Override
    protected void onResume() {
        // Reloads the user only when another screen set ConstantJava.userDataApiNeedRefresh to
        // "yes"; getUserData clears the flag on success.
        if (ConstantJava.userDataApiNeedRefresh.equals("yes")) {
            getUserData();
        }
        // Picks up any bank put into ConstantJava.AespSelectedBankData while this screen was in
        // the background, then checks the 2FA view state again.
        selectedBankForAeps();
        checkTowFa();
        super.onResume();
    }

    /**
     * Restores the carried-over inputs and the chosen bank from the ConstantJava statics. With no
     * bank stored, bankId becomes empty, which blocks submit, and the placeholder text is shown.
     */
    public void selectedBankForAeps() {
        // Mobile and amount are copied before any setText, because setting the Aadhaar text fires
        // the watcher, which overwrites LastMobileNo and LastAmount with the old field contents.
        // For example, on a fresh onCreate the empty mobile field would otherwise replace the
        // stored mobile.
        String lastMobile = ConstantJava.LastMobileNo;
        String lastAmount = ConstantJava.LastAmount;
        binding.editAadhar.setText(ConstantJava.LastAadharNo);
        binding.editMobile.setText(lastMobile);
        binding.editAmount.setText(lastAmount);

        if (ConstantJava.AespSelectedBankData != null) {
            binding.bankEdit.setVisibility(View.VISIBLE);
            selectedBankData = ConstantJava.AespSelectedBankData;
            try {
                // A bank object missing bank_iinno, bank_name or bank_image throws, and the
                // exception is rethrown as a RuntimeException.
                bankId = selectedBankData.getString("bank_iinno");
                bankName = selectedBankData.getString("bank_name");
                binding.selectedBank.setText(selectedBankData.getString("bank_name"));
                binding.changeBank.setText("Change");
                ConstantJava.setImage(getApplicationContext(), imageurl + selectedBankData.getString("bank_image"), binding.bankImgg);
                getEnableSubmitButton();
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        } else {
            bankId = "";
            binding.changeBank.setText("");
            binding.selectedBank.setText("Choose Bank");
        }
        // The listeners are set again on every call; the newer listener replaces the older one, so
        // repeated calls do not stack clicks.
        binding.bankEdit.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), AepsBankList.class);
            startActivity(intent);
        });
        binding.viewAllBanks.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), AepsBankList.class);
            startActivity(intent);
        });
    }


    // Helper method to check if an app is installed
    private boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that is
        // turned into false.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Loads the user profile. On a status of "success" it stores the 2FA data and permissions,
     * logs out a blocked user, shows both balances and rechecks 2FA visibility. The screen closes
     * if the AEPS_SERVICE permission is missing. Other statuses and network failures are only
     * logged.
     */
    private void getUserData() {
        Call<String> callApi = ConstantJava.getUrl().getUserData(authSession.getUserAuth());
        if (callApi != null) {
            ConstantJava.callAnApi(AepsTransactionJava.this, callApi, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String responseStr = response.body();
                        JSONObject adm = new JSONObject(responseStr);
                        String status = adm.getString("status");
                        if (status.equals("success")) {
                            JSONObject userData = adm.getJSONObject("data");
                            JSONArray permissionsArray = adm.getJSONArray("Permissiondata");
                            authSession.create2FASession(userData);
                            session.savePermissionsData(String.valueOf(permissionsArray));
                            // Any user_block_status other than "0" logs out both sessions and
                            // closes every activity in the task.
                            if (!userData.getString("user_block_status").equals("0")) {
                                session.logoutUser();
                                authSession.logoutUser();
                                ConstantJava.setToast(getApplicationContext(), "You are inactive please contact Sample Pay Support");
                                finishAffinity();
                            }
                            ConstantJava.userDataApiNeedRefresh = "";
                            String user_last_balance = userData.getString("user_last_balance");
                            String user_aeps_balance = userData.getString("user_aeps_balance");
                            // A balance of "null" or a parsed value of zero or less shows ₹0.00,
                            // so "-5" shows ₹0.00; positive values are shown as sent, so "250.5"
                            // shows ₹250.5.
                            if (user_last_balance.equals("null") || Double.parseDouble(user_last_balance) <= 0) {
                                binding.walletBal.setText("₹0.00");
                            } else {
                                binding.walletBal.setText("₹" + user_last_balance);
                            }
                            if (user_aeps_balance.equals("null") || Double.parseDouble(user_aeps_balance) <= 0) {
                                binding.aepsBal.setText("₹0.00");
                            } else {
                                binding.aepsBal.setText("₹" + user_aeps_balance);
                            }
                            // Runs after create2FASession, so the 2FA check uses the freshly
                            // stored dates and flags.
                            checkTowFa();
                            // Check permissions
                            if (!ConstantJava.getPermissionsFromSession(getApplicationContext(), "AEPS_SERVICE")) {
                                finish();
                            }
                        } else {
                            ConstantJava.logPrint("here", "hereeeeee");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        checkTowFa();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ConstantJava.logPrint("APIError", "Failed to log in");
                }
            });
        }
    }

    /**
     * Loads the featured banks. On success it stores the image base URL, parses "data" (a string
     * holding a JSON array) and shows either the horizontal list or the single bank chooser when
     * the list is empty.
     */
    private void getFeaturedAepsBank() {
        Call<String> callApi = ConstantJava.getUrl().featuredAepsBank();
        if (callApi != null) {
            ConstantJava.callAnApi(AepsTransactionJava.this, callApi, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        String responseStr = response.body();
                        JSONObject adm = new JSONObject(responseStr);
                        String status = adm.getString("status");
                        if (status.equals("success")) {
                            imageurl = adm.getString("image_url");
                            // The array is parsed from the string returned by getString("data"),
                            // not read as a nested array.
                            bankArray = new JSONArray(adm.getString("data"));
                            if (bankArray.length() <= 0) {
                                binding.bankEdit.setVisibility(View.VISIBLE);
                                binding.llBank.setVisibility(View.GONE);
                            } else {
                                binding.bankEdit.setVisibility(View.GONE);
                                binding.llBank.setVisibility(View.VISIBLE);
                                // Rows use the same image base URL that selectedBankForAeps uses
                                // for the chosen bank.
                                BankListAdapter adapter = new BankListAdapter(getApplicationContext(), bankArray, imageurl);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                binding.recyclerAepsFeaturedBankList.setLayoutManager(layoutManager);
                                binding.recyclerAepsFeaturedBankList.setAdapter(adapter);
                            }
                        } else {
                            ConstantJava.logPrint("here", "hereeeeee");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        checkTowFa();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ConstantJava.logPrint("APIError", "Failed to log in");
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the carried-over inputs and bank, the same as the back button, so no stale values
        // fill the form on the next visit.
        ConstantJava.LastAadharNo = "";
        ConstantJava.LastAmount = "";
        ConstantJava.LastMobileNo = "";
        ConstantJava.AespSelectedBankData = null;
        super.onBackPressed();
    }

}
