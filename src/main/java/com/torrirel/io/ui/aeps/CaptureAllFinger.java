/*
 * Runs the fingerprint step of a set of Aadhaar-based banking actions and submits the result to
 * the server. onCreate reads the action (api_type) and the capture app (deviceId) from the
 * launching intent. After a 2 second delay it wires the buttons, which send a capture intent with
 * PID options. onActivityResult passes the returned PID XML to getCaptureData. That method parses
 * the XML into shared activity fields and then calls the request method for api_type, which reads
 * those same fields, so a capture must be parsed before any request is built.
 */
package com.torrirel.io.ui.aeps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrirel.io.ConstantJava;
import com.torrirel.io.MainActivity;
import com.torrirel.io.R;
import com.torrirel.io.databinding.ActivityCaptureAllFingerBinding;
import com.torrirel.io.databinding.ItemRowAepsMiniStatementLayoutBinding;
import com.torrirel.io.session.SessionManagerLogin;
import com.torrirel.io.ui.aeps.trans_status_page.TransactionFailed;
import com.torrirel.io.ui.aeps.trans_status_page.TransactionPending;
import com.torrirel.io.ui.aeps.trans_status_page.TransactionSuccess;
import com.torrirel.io.ui.webfiles.MyAppWebPages;
import com.torrirel.io.utils.LocationUtils;
import com.torrirel.io.utils.NetworkUtils;
import com.io.rocketpaisa.session.SessionManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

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

/**
 * Swaps mainLayout and waitScreen in place while a capture or request is running; most paths that
 * end a request either restore mainLayout or finish the activity.
 */
public class CaptureAllFinger extends AppCompatActivity {
    /**
     * Login session: supplies the auth value passed first to every request method here, and stores
     * the flags that force a fresh 2FA.
     */
    SessionManagerLogin authSession;
    /**
     * Read only in getCaptureData, as the fallback source of latitude and longitude.
     */
    SessionManager session;
    AppCompatActivity  activity;
    /**
     * Shown for the 2000 ms before the capture buttons get their listeners.
     */
    Dialog pDialog;//progress bar
    /**
     * Seconds left in the 2FA window: set on each timer tick and reset to 0 when the timer
     * finishes.
     */
    long remainingmil ;
    /**
     * Created in updateTwoFa and cancelled in onDestroy.
     */
    CountDownTimer twoFaTimer;
    ActivityCaptureAllFingerBinding binding;
    /**
     * Request code for captures started from btnContinue; for this code, a reply other than
     * RESULT_OK puts the main layout back.
     */
    int AUTHENTICATION_REQUEST = 2;
    /**
     * Request code for captures started from btnAgent; both codes lead to getCaptureData, so they
     * differ only in which branch of onActivityResult handles the reply.
     */
    int AUTHENTICATION_REQUEST_FOR_AGENT = 1;
    /**
     * latitude and longitude are resolved in getCaptureData just before dispatch; api_type comes
     * from the intent and selects both the PID options and the request.
     */
    String latitude = "",longitude ="",api_type = "";
    private boolean mRequestingLocationUpdates = false;
    /**
     * Read once, when the activity object is constructed, so pidOpt and pidOptkyc embed the value
     * ConstantJava.ftypeValue had then; later changes to that static do not reach these strings.
     */
    String ft = ConstantJava.ftypeValue;
    /**
     * PID options for ordinary transactions: one finger, iris and face counts at zero, a 10000 ms
     * timeout and an empty wadh; fType is single-quoted from ft.
     */
    String pidOpt = "<PidOptions ver=\"1.0\">'+'<Opts fCount=\"1\" fType=" + '\'' + ft + '\'' + " iCount=\"0\" iType=\"0\" pType=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" env=\"P\"/>'+'</PidOptions>";
    /**
     * Identical to pidOpt except that wadh is non-empty; the buttons send it only when api_type is
     * ekyc.
     */
    String pidOptkyc = "<PidOptions ver=\"1.0\">'+'<Opts fCount=\"1\" fType=" + '\'' + ft + '\'' + " iCount=\"0\" iType=\"0\" pType=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=\" posh=\"UNKNOWN\" env=\"P\"/>'+'</PidOptions>";

    /**
     * Device and biometric values parsed from the PID XML by getCaptureData and read by every
     * request method; they keep the values from the last capture that passed the errCode check.
     */
    String
            deviceId ="", dpId="", rdsId="", rdsVer="",  mi="",  mc="",
            dc="", srno = "", sysid = "", ts = "", type = "",
             data = "", ci = "", SkeyData = "", Hmac = "";
    /**
     * Integer form of the Resp fType attribute; the requests send it back as
     * String.valueOf(fType).
     */
    int fType = 0;

    /**
     * Attributes of the Resp element, copied verbatim as strings.
     */
    String errCode = "", fCount = "", iCount = "", iType = "", nmPoints = "",
            pCount = "", pType = "", qScore = "";
    /**
     * value and additional_info_name come from the first Param of additional_info,
     * additional_info_name1 from the second; each is "" when its Param is absent.
     */
    String additional_info_name = "", additional_info_name1 = "", value = "";

    //AEPS MODULE
    String aeps_mobile_number = "",aeps_aadhar_no = "",aeps_bank = "",wd_amount ="";
    /**
     * Starts empty; miniStatementAdapter takes a JSONArray of this kind in its constructor.
     */
    JSONArray all_mini_statement = new JSONArray();

    // for morpho device
    String morphoPackage = "com.scl.rdservice";
    // for mantra device
    String mantraPackage = "com.mantra.rdservice";
    String btnState = "";
    /**
     * Page opened by the button of the processingMsg dialog.
     */
    String aepsUrl = "https://portal.example/weburl/aepsreport/";
    /**
     * Reads the flow parameters, starts a one-shot location lookup and, after 2000 ms, attaches
     * the capture button listeners.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = ActivityCaptureAllFingerBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // The listener writes the coordinates to ConstantJava statics when it runs;
            // getCaptureData reads them later and falls back to the session when they are still
            // empty or zero. A null location leaves the statics as they were.
            LocationUtils.getLastKnownLocation(getApplicationContext(), new LocationUtils.UserLocationListener() {
                @Override
                public void onLocationReceived(Location location) {
                    if (location != null) {
                        ConstantJava.userLastLatitude = String.valueOf(location.getLatitude());
                        ConstantJava.userLastLongitude = String.valueOf(location.getLongitude());
                    }
                }
            });
            // Only shows a message; setup goes on without a network.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                NetworkUtils.showNoInternetMessage(this);
            }
            activity = this;
            pDialog = ConstantJava.getProgressBar(CaptureAllFinger.this);
            session = new SessionManager(this);
            authSession = new SessionManagerLogin(this);
            // The intent must carry api_type and deviceId, since both are compared with equals
            // directly; the values acted on are cash, aadharPay, ekyc, check and mini.
            api_type = getIntent().getStringExtra("api_type");
            // Each branch hides and disables btnAgent; ekyc also relabels btnContinue.
            if (api_type.equals("cash") || api_type.equals("aadharPay"))
            {
                binding.btnAgent.setVisibility(View.GONE);
                binding.btnAgent.setEnabled(false);
            } else if (api_type.equals("ekyc"))
            {
                binding.btnContinue.setText("Capture your finger");
                binding.btnAgent.setVisibility(View.GONE);
                binding.btnAgent.setEnabled(false);
            }
            else {
                binding.btnAgent.setVisibility(View.GONE);
                binding.btnAgent.setEnabled(false);
            }
            // Customer details are read only for the transaction types. wd_amount is read only for
            // cash and aadharPay, so for check and mini it stays "" and is the amount their
            // failure paths pass on.
            if (api_type.equals("cash") || api_type.equals("aadharPay"))
            {
                aeps_aadhar_no = getIntent().getStringExtra("aeps_aadhar_no");
                aeps_mobile_number = getIntent().getStringExtra("aeps_mobile_number");
                aeps_bank =getIntent().getStringExtra("aeps_bank");
                wd_amount =getIntent().getStringExtra("wd_amount");
            }
            else if (api_type.equals("check") || api_type.equals("mini"))
            {
                aeps_aadhar_no = getIntent().getStringExtra("aeps_aadhar_no");
                aeps_mobile_number = getIntent().getStringExtra("aeps_mobile_number");
                aeps_bank =getIntent().getStringExtra("aeps_bank");
            }
            else{
                api_type =getIntent().getStringExtra("api_type");
            }
            // Picks the capture app: "1" uses the package in morphoPackage and "0" the one in
            // mantraPackage; no other value starts a capture in the button listeners.
            deviceId = getIntent().getStringExtra("deviceId");
            binding.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            if (api_type.equals("ekyc")) {
                binding.headerLayout.setVisibility(View.VISIBLE);
                if (deviceId.equals("1")) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                } else if (deviceId.equals("0")) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                }
            }else {
                if (deviceId.equals("1")) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                } else if (deviceId.equals("0")) {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                }
            }

            // The listeners are attached only when this delayed runnable runs, so taps in the
            // first 2000 ms do nothing.
            pDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pDialog.dismiss();
                    binding.btnContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The wait screen replaces the main layout before launching; each
                            // branch here that cannot launch because the app is missing puts the
                            // main layout back.
                            binding.mainLayout.setVisibility(View.GONE);
                            binding.waitScreen.setVisibility(View.VISIBLE);
                            // ekyc sends pidOptkyc and any other api_type sends pidOpt; the reply
                            // arrives in onActivityResult under AUTHENTICATION_REQUEST.
                            if (api_type.equals("ekyc"))
                            {
                                binding.headerLayout.setVisibility(View.VISIBLE);
                                if (deviceId.equals("1")) {
                                    // isAppInstalled only confirms that the package exists;
                                    // setPackage then makes the intent explicit, so only that app
                                    // can answer the capture action.
                                    if (isAppInstalled(morphoPackage)) {
                                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.setPackage("com.scl.rdservice");
                                        intent.putExtra("PID_OPTIONS", pidOptkyc);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST);
                                    }else{
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
                                        binding.mainLayout.setVisibility(View.VISIBLE);
                                        binding.waitScreen.setVisibility(View.GONE);
                                    }
                                } else if (deviceId.equals("0")) {
                                    // This intent names no package, so Android resolves the
                                    // capture action to any installed app that declares it, and
                                    // may show a chooser when several do.
                                    if (isAppInstalled(mantraPackage)) {
                                        Intent intent = new Intent();
                                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.putExtra("PID_OPTIONS", pidOptkyc);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST);
                                    }else{
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
                                        binding.mainLayout.setVisibility(View.VISIBLE);
                                        binding.waitScreen.setVisibility(View.GONE);
                                    }
                                }
                            }else {
                                if (deviceId.equals("1")) {
                                    binding.headerLayout.setVisibility(View.VISIBLE);
                                    if (isAppInstalled(morphoPackage)) {
                                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.setPackage("com.scl.rdservice");
                                        intent.putExtra("PID_OPTIONS", pidOpt);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST);
                                    }else {
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
                                        binding.mainLayout.setVisibility(View.VISIBLE);
                                        binding.waitScreen.setVisibility(View.GONE);
                                    }
                                } else if (deviceId.equals("0")) {
                                    if (isAppInstalled(mantraPackage)) {
                                        Intent intent = new Intent();
                                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.putExtra("PID_OPTIONS", pidOpt);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST);
                                    }else {
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
                                        binding.mainLayout.setVisibility(View.VISIBLE);
                                        binding.waitScreen.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                    });
                    // Mirrors btnContinue but uses AUTHENTICATION_REQUEST_FOR_AGENT, so the reply
                    // goes to the second branch of onActivityResult.
                    binding.btnAgent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.mainLayout.setVisibility(View.GONE);
                            binding.waitScreen.setVisibility(View.VISIBLE);
                            if (api_type.equals("ekyc"))
                            {
                                binding.headerLayout.setVisibility(View.VISIBLE);
                                if (deviceId.equals("1")) {
                                    if (isAppInstalled(morphoPackage)) {
                                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.setPackage("com.scl.rdservice");
                                        intent.putExtra("PID_OPTIONS", pidOptkyc);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST_FOR_AGENT);
                                    }else {
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
                                    }
                                } else if (deviceId.equals("0")) {
                                    if (isAppInstalled(mantraPackage)) {
                                        Intent intent = new Intent();
                                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.putExtra("PID_OPTIONS", pidOptkyc);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST_FOR_AGENT);
                                    }else {
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
                                    }
                                }
                            }else {
                                if (deviceId.equals("1")) {
                                    binding.headerLayout.setVisibility(View.VISIBLE);
                                    if (isAppInstalled(morphoPackage)) {
                                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.setPackage("com.scl.rdservice");
                                        intent.putExtra("PID_OPTIONS", pidOpt);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST_FOR_AGENT);
                                    }else {
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Morpho SCL RDService");
                                        binding.mainLayout.setVisibility(View.VISIBLE);
                                        binding.waitScreen.setVisibility(View.GONE);
                                    }
                                } else if (deviceId.equals("0")) {
                                    if (isAppInstalled(mantraPackage)) {
                                        Intent intent = new Intent();
                                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                        intent.putExtra("PID_OPTIONS", pidOpt);
                                        startActivityForResult(intent, AUTHENTICATION_REQUEST_FOR_AGENT);
                                    }else {
                                        ConstantJava.setToast(getApplicationContext(), "Please Install Mantra RDService");
                                    }
                                }
                            }

                        }
                    });
                }
            }, 2000);

        }
        /**
         * Returns true when the package manager can load the package's info; NameNotFoundException
         * is what signals absence.
         */
        private boolean isAppInstalled(String packageName) {
            try {
                getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }

        }
        @Override
        protected void onResume() {
            super.onResume();
        }
        @Override
        protected void onPause() {
            super.onPause();
        }
        @Override
        protected void onDestroy() {
            // Stops the 2FA countdown so its ticks no longer write to this activity's views after
            // destruction.
            if (twoFaTimer != null) twoFaTimer.cancel();
            super.onDestroy();
        }
        /**
         * Routes the capture app's reply by request code; on RESULT_OK with extras, both branches
         * pass PID_DATA to getCaptureData.
         */
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {

            super.onActivityResult(requestCode, resultCode, data);
         // The braceless if governs the whole if/else below it.
         if (requestCode == AUTHENTICATION_REQUEST)
                if (resultCode == RESULT_OK) {
                        // PID_DATA holds the capture XML; DNC and DNR default to "" when absent
                        // and are used only in the debug text.
                        Bundle returnedBundle = data.getExtras();
                        if (returnedBundle != null) {
                            String message = returnedBundle.getString("PID_DATA");
                            String dnc = returnedBundle.getString("DNC","");
                            String dnr = returnedBundle.getString("DNR","");

                            // Writes the raw reply into deiveIDD; getCaptureData replaces this
                            // text with the parsed fields when errCode is "0".
                            binding.deiveIDD.setText("Device Info--------\n\ndnc---\n\n"+dnc+"dnr---\n\n"+dnr+" pidData---\n\n"+message+"\n\n\n\n"+pidOpt);
                            getCaptureData(message,AUTHENTICATION_REQUEST);
                        } else {
                            ConstantJava.setToast(getApplicationContext(), "Something went wrong");
                    }
                } else {
                    binding.mainLayout.setVisibility(View.VISIBLE);
                    binding.waitScreen.setVisibility(View.GONE);
                }
         // Same handling as the branch above, passing AUTHENTICATION_REQUEST_FOR_AGENT on to
         // getCaptureData.
         if (requestCode == AUTHENTICATION_REQUEST_FOR_AGENT)
                if (resultCode == RESULT_OK) {
                        Bundle returnedBundle = data.getExtras();
                        if (returnedBundle != null) {
                            String message = returnedBundle.getString("PID_DATA");
                            String dnc = returnedBundle.getString("DNC","");
                            String dnr = returnedBundle.getString("DNR","");

                            binding.deiveIDD.setText("Device Info--------\n\ndnc---\n\n"+dnc+"dnr---\n\n"+dnr+" pidData---\n\n"+message+"\n\n\n\n"+pidOpt);
                            getCaptureData(message,AUTHENTICATION_REQUEST_FOR_AGENT);
                        } else {
                            ConstantJava.setToast(getApplicationContext(), "Something went wrong");
                    }
                }

    }
        /**
         * Parses the PID XML in result into the shared fields, resolves latitude and longitude,
         * then calls the request for api_type. idented is the request code the capture came from.
         * The request methods read the fields this method fills, so it must finish parsing before
         * any of them runs.
         */
        public void getCaptureData(String result,int idented){

            DocumentBuilderFactory factory = null;
            DocumentBuilder builder = null;
            Document doc = null;
            try {

                // A new factory and builder are made on each call; the StringReader means result
                // must be a complete XML document.
                factory = DocumentBuilderFactory.newInstance();
                builder = factory.newDocumentBuilder();
                InputSource inputSource = new InputSource( new StringReader( result ) );
                doc = builder.parse(inputSource);

                // The first Resp element decides success: any errCode other than "0" shows a
                // toast, restores the main layout and returns before the other fields are touched.
                Element eElement = (Element) doc.getElementsByTagName("Resp").item(0);
                errCode = eElement.getAttribute("errCode");
                if(!errCode.equals("0")){
                    ConstantJava.setToastLong(getApplicationContext(), "Please put your finger on device!");
                    binding.mainLayout.setVisibility(View.VISIBLE);
                    binding.waitScreen.setVisibility(View.GONE);
                    return;
                }
                NodeList nList1 = doc.getElementsByTagName("DeviceInfo");
                NodeList nList2 = doc.getElementsByTagName("Data");
                NodeList nList3 = doc.getElementsByTagName("Skey");
                NodeList nList4 = doc.getElementsByTagName("Hmac");
                NodeList nList5 = doc.getElementsByTagName("additional_info");

                // Only the first element of each tag is used. DeviceInfo, Data, Skey and Hmac are
                // read without a presence check, while additional_info and its Params may be
                // missing.
                Node nNode1 = nList1.item(0);
                Node nNode2 = nList2.item(0);
                Node nNode3 = nList3.item(0);
                Node nNode4 = nList4.item(0);
                Node nNode5 = nList5.item(0);

                Element Node1 = (Element) nNode1;
                Element Node2 = (Element) nNode2;
                Element Node3 = (Element) nNode3;
                Element Node4 = (Element) nNode4;

                Element nd5_param1 = (Element) nNode5 ;
                // Params are taken by position. If additional_info holds a single Param, item(1)
                // is null, so value and additional_info_name come from that Param while srno and
                // additional_info_name1 stay "".
                Node nNode5_1 = nd5_param1 != null ? nd5_param1.getElementsByTagName("Param").item(0) : null;
                Node nNode5_2 = nd5_param1 != null ? nd5_param1.getElementsByTagName("Param").item(1) : null;

                Element nd5_no1 = (Element) nNode5_1 ;
                Element nd5_no2 = (Element) nNode5_2 ;

                dpId = Node1.getAttribute("dpId");
                rdsId = Node1.getAttribute("rdsId");
                rdsVer = Node1.getAttribute("rdsVer");
                mi = Node1.getAttribute("mi");
                mc = Node1.getAttribute("mc");
                dc = Node1.getAttribute("dc");
                // srno is the value of the second Param, not a DeviceInfo attribute.
                srno = nd5_no2 != null ? nd5_no2.getAttribute("value") : "";
                sysid = Node1.getAttribute("sysid");
                ts = Node1.getAttribute("ts");

                type = Node2.getAttribute("type");
                // data, SkeyData and Hmac are text content, while type and ci are attributes of
                // the same elements.
                data = doc.getElementsByTagName("Data").item(0).getTextContent();

                ci = Node3.getAttribute("ci");
                SkeyData = doc.getElementsByTagName("Skey").item(0).getTextContent();

                Hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();

                // for Resp
                errCode = eElement.getAttribute("errCode");
                // errCode is read again from the same element and is "0" here because of the check
                // above.
                fCount = eElement.getAttribute("fCount");
                String strfType = eElement.getAttribute("fType");
                // fType is the only Resp attribute converted to a number.
                fType = Integer.parseInt(strfType);
                iCount = eElement.getAttribute("iCount");
                iType = eElement.getAttribute("iType");
                nmPoints = eElement.getAttribute("nmPoints");

                pCount = eElement.getAttribute("pCount");
                pType = eElement.getAttribute("pType");
                qScore = eElement.getAttribute("qScore");

                value = nd5_no1 != null ? nd5_no1.getAttribute("value") : "";
                additional_info_name = nd5_no1 != null ? nd5_no1.getAttribute("name") : "";

                additional_info_name1 = nd5_no2 != null ? nd5_no2.getAttribute("name") : "";

                // Replaces deiveIDD's text with a labelled dump of the root name and each parsed
                // field.
                binding.deiveIDD.setText(

                        "rdServiceInfo---\n\n"+
                                doc.getDocumentElement().getNodeName()+
                                "\n\n\n dpId : - "+dpId+
                                "\n\n\n rdsId : - "+rdsId+
                                "\n\n\n rdsVer : - "+rdsVer+
                                "\n\n\n mi : - "+mi+

                                "\n\n\n dc : - "+dc+
                                "\n\n\n mc : - "+mc+


                                "\n\n\n srno : - "+srno+


                                "\n\n\n sysid : - "+sysid+
                                "\n\n\n ts : - "+ts+


                                "\n\n\n Data : - -----------------------" +
                                "\n\n\n type : - "+type+
                                "\n\n\n data : - "+data+

                                "\n\n\n Skey : - -----------------------" +
                                "\n\n\n ci : - "+ci+
                                "\n\n\n Skey : - "+SkeyData+

                                "\n\n\n Hmac : - -----------------------" +
                                "\n\n\n Hmac : - "+Hmac+

                                "\n\n\n Resp : - ------------------------------" +
                                "\n\n\n errCode : - "+errCode+
                                "\n\n\n fCount : - "+fCount+
                                "\n\n\n fType : - "+fType+
                                "\n\n\n iCount : - "+iCount+
                                "\n\n\n iType : - "+iType+
                                "\n\n\n nmPoints : - "+nmPoints+
                                "\n\n\n pCount : - "+pCount+
                                "\n\n\n pType : - "+pType+
                                "\n\n\n qScore : - "+qScore+

                                "\n\n\n additional_info : - ------------------------" +
                                "\n\n\n value : - "+value+
                                "\n\n\n additional_info_name : - "+additional_info_name+
                                "\n\n\n additional_info_name1 : - "+additional_info_name1
                );

                // Prefers the coordinates written in onCreate; each one falls back to the session
                // on its own when it is "0.00", "null", "" or "0". For example, latitude "0.00"
                // with longitude "77.1" takes the session latitude and keeps 77.1.
                latitude = ConstantJava.userLastLatitude;
                longitude = ConstantJava.userLastLongitude;
                if (latitude.equals("0.00") || latitude.equals("null") || latitude.equals("") || latitude.equals("0"))
                {
                    latitude = session.getUserLatitude();
                }
                if (longitude.equals("0.00") || longitude.equals("null") || longitude.equals("") || longitude.equals("0"))
                {
                    longitude = session.getUserLongitude();
                }
                // Two steps, api_type to code and code to call: ekyc 0 sendEkycMerchant, cash 1
                // caseWithdrawal, aadharPay 2 aadharPay, mini 3 miniStatement, check 4
                // checkBalance; any other text gives -1 and only a toast.
                int FLAG = -1;
                switch (api_type)
                {
                    case "ekyc":
                        FLAG = 0;
                        break;
                    case "cash":
                        FLAG = 1;
                        break;
                    case "aadharPay":
                        FLAG = 2;
                        break;
                    case "mini":
                        FLAG = 3;
                        break;
                    case "check":
                        FLAG = 4;
                        break;
                    default:
                        FLAG = -1;
                        break;
                }
                switch (FLAG)
                {
                    case 0:
                        sendEkycMerchant();
                        break;
                    case 1:
                        caseWithdrawal();
                        break;
                     case 2:
                         aadharPay();
                         break;
                    case 3:
                        miniStatement();
                        break;
                    case 4:
                        checkBalance();
                        break;
                    default:
                        ConstantJava.setToast(getApplicationContext(),"Please try again");
                        break;
                }

            } catch (IOException | SAXException | ParserConfigurationException e) {
                // Only I/O, SAX and parser-configuration errors reach this catch; they show a
                // toast and restore the main layout.
                e.printStackTrace();
                ConstantJava.setToast(getApplicationContext(), "Something went wrong");
                binding.mainLayout.setVisibility(View.VISIBLE);
                binding.waitScreen.setVisibility(View.GONE);
            }
        }
        /**
         * Posts the captured fields and coordinates for ekyc. On message "ok" it shows the
         * notification, opens MainActivity with CLEAR_TOP and NEW_TASK and finishes; otherwise it
         * passes the notification to isPasswordExpired with page type "expired".
         */
        private void sendEkycMerchant() {
            Call<String> callEKyc = ConstantJava.getUrl().getEkycMerchant(authSession.getUserAuth(),
                    errCode, fCount, String.valueOf(fType), nmPoints, qScore,dpId, rdsId, rdsVer, dc, mi, mc, ci,SkeyData, Hmac, type, data,
                    latitude,longitude);
            // A null Call skips the request.
            if (callEKyc != null)
            {
                ConstantJava.callMostApi(CaptureAllFinger.this, callEKyc, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The wait screen is cleared before the body is read, so it is gone even
                        // when the body is null or fails to parse; parse errors are only printed.
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);
                        String result = response.body();

                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String message = jsonObject.getString("message");
                                String notification = jsonObject.getString("notification");
                                if (message.equals("ok")) {
                                    ConstantJava.setToastLong(CaptureAllFinger.this,notification);
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    ConstantJava.setToastLong(CaptureAllFinger.this,notification);
                                    isPasswordExpired(notification,"","expired");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Connection failures keep the user on this screen with the main layout back,
                    // so another capture can be tried.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ConstantJava.setToast(getApplicationContext(),"Connection time out please check your internet and try again");
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);
                    }
                });
            }
        }
        /**
         * Posts the captured fields with bank, Aadhaar number, mobile, coordinates and the literal
         * "AEPS". Success opens TransactionSuccess with the full reply as transData and pageType
         * "balCheck".
         */
        private void checkBalance() {
            Call<String> callAadharPay = ConstantJava.getUrl().getcheckBalance(authSession.getUserAuth(),errCode, fCount, String.valueOf(fType), nmPoints,qScore,
                    dpId, rdsId, rdsVer, dc, mi, mc, ci, SkeyData, Hmac, type, data,
                    aeps_bank,aeps_aadhar_no,aeps_mobile_number,latitude, longitude,
                    "AEPS"
            );
            if (callAadharPay != null)
            {
                ConstantJava.callMostApi(CaptureAllFinger.this, callAadharPay, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);
                        String result = response.body();
                        // The location view is hidden, yet still receives a dump of both
                        // coordinate sources and the raw reply.
                        binding.location.setVisibility(View.GONE);
                        binding.location.setText(ConstantJava.userLastLatitude+"   "+ConstantJava.userLastLongitude+
                                "\n\n\n"+latitude+"   "+longitude+
                                "\n\n\nCheck"+result);
                            if (result != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String message = jsonObject.getString("message");
                                    String notification = jsonObject.getString("notification");

                                    // "DO 2FA" is checked before message: it sets the AEPS re-2FA
                                    // flag to "yes" in the login session and finishes without
                                    // opening a result screen.
                                    if (notification.equals("DO 2FA")) {
                                        ConstantJava.setToastLong(getApplicationContext(), "Please do 2fa again!");
                                        authSession.createHaveToAeps2FAAgain("yes");
                                        finish();
                                        return;
                                    }
                                    if (message.equals("ok")) {

                                        ConstantJava.setToastLong(CaptureAllFinger.this,notification);
                                        Intent intent = new Intent(getApplicationContext(), TransactionSuccess.class);
                                        intent.putExtra("transData",jsonObject.toString());
                                        intent.putExtra("pageType","balCheck");
                                        startActivity(intent);
                                        finish();
                                    }
                                    else {
                                        // Other messages go to isPasswordExpired with amount "",
                                        // which opens the merchant-password screen for "Invalid
                                        // Merchant id" and TransactionFailed otherwise; the
                                        // activity finishes in both cases.
                                        isPasswordExpired(notification,"","balCheck");
                                        ConstantJava.setToastLong(CaptureAllFinger.this,notification);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                            // Transport failures go to TransactionFailed with the timeout text;
                            // wd_amount is "" here because onCreate fills it only for cash and
                            // aadharPay.
                            isPasswordExpired("Connection time out please check your internet and try again",wd_amount,"balCheck");
                            ConstantJava.setToast(getApplicationContext(),"Connection time out please check your internet and try again");
                    }
                });
            }
        }
        /**
         * Same request shape and reply handling as checkBalance, with pageType "mini" and short
         * toasts.
         */
        private void miniStatement() {
            Call<String> callMiniStatement = ConstantJava.getUrl().getminiStatement(authSession.getUserAuth(),errCode, fCount, String.valueOf(fType), nmPoints,qScore,
                    dpId, rdsId, rdsVer, dc, mi, mc, ci, SkeyData, Hmac, type, data,
                    aeps_bank,aeps_aadhar_no,aeps_mobile_number,latitude, longitude,
                    "AEPS"
            );
            if (callMiniStatement != null)
            {
                ConstantJava.callMostApi(CaptureAllFinger.this, callMiniStatement, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);
                        String result = response.body();
                        binding.location.setVisibility(View.GONE);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String message = jsonObject.getString("message");
                                String notification = jsonObject.getString("notification");
                                if (notification.equals("DO 2FA")) {
                                    ConstantJava.setToastLong(getApplicationContext(), "Please do 2fa again!");
                                    authSession.createHaveToAeps2FAAgain("yes");
                                    finish();
                                    return;
                                }
                                // The statement travels inside transData as the whole reply; this
                                // activity does not read its rows.
                                if (message.equals("ok")) {
                                    ConstantJava.setToast(CaptureAllFinger.this,notification);
                                    Intent intent = new Intent(getApplicationContext(), TransactionSuccess.class);
                                    intent.putExtra("transData",jsonObject.toString());
                                    intent.putExtra("pageType","mini");
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    ConstantJava.setToast(CaptureAllFinger.this,notification);
                                    isPasswordExpired(notification,"","mini");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        isPasswordExpired("Connection time out please check your internet and try again",wd_amount,"mini");
                        ConstantJava.setToast(getApplicationContext(),"Connection time out please check your internet and try again");
                    }
                });
            }
        }
        /**
         * Posts the captured fields with mob and the literal "1". On "ok" it stores userData in
         * the login session and opens a 180 second window with btnContinue enabled and btnAgent
         * disabled; when the window closes, the two swap back.
         */
        private void updateTwoFa(String mob)
        {
            Call<String> callMostAPI = ConstantJava.getUrl().aepstwofa(authSession.getUserAuth(),errCode, fCount, String.valueOf(fType), nmPoints,qScore,
                    dpId, rdsId, rdsVer, dc, mi, mc, ci, SkeyData, Hmac, type, data,
                    latitude, longitude,mob,"1"
            );
            if (callMostAPI != null) {
                ConstantJava.callMostApi(CaptureAllFinger.this, callMostAPI, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try {
                            binding.mainLayout.setVisibility(View.VISIBLE);
                            binding.waitScreen.setVisibility(View.GONE);
                            // Any failure below, including a null body or a missing key, ends in
                            // the catch and is only printed; the layout has already been restored.
                            String resString = response.body();
                            binding.deiveIDD.setVisibility(View.GONE);
                            binding.deiveIDD.setText(ConstantJava.userLastLatitude+"   "+ConstantJava.userLastLongitude+
                                    "\n\n\n"+latitude+"   "+longitude+
                                    "\n\n\nCheck"+resString);
                            JSONObject jsonObject = new JSONObject(resString);
                            String message = jsonObject.getString("message");
                            String notification = jsonObject.getString("notification");

                            if (message.equals("ok")) {
                                JSONObject userData = jsonObject.getJSONObject("userData");
                                authSession.create2FASession(userData);
                                // Counts 180000 ms in 1000 ms ticks and rebuilds the mm:ss label
                                // on each tick: millisUntilFinished 125000 gives remainingmil 125,
                                // shown as 02:05.
                                twoFaTimer = new CountDownTimer(180000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        remainingmil = millisUntilFinished / 1000;
                                        binding.btnContinue.setEnabled(true);
                                        binding.btnAgent.setEnabled(false);
                                        String time = String.format("%02d:%02d", remainingmil / 60, remainingmil % 60);
                                        binding.btnContinue.setText("Capture customer finger " + time);
                                    }
                                    // After the window closes only btnAgent stays usable, so a
                                    // fresh agent capture is needed before the next customer
                                    // capture.
                                    public void onFinish() {
                                        remainingmil = 0;
                                        binding.btnContinue.setEnabled(false);
                                        binding.btnAgent.setEnabled(true);
                                        binding.btnContinue.setText("Capture customer finger");
                                    }
                                }.start();
                            } else {
                                ConstantJava.setToast(CaptureAllFinger.this, notification);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        ConstantJava.setToast(CaptureAllFinger.this, "Network fluctuate please try again later or restart the service");
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);
                    }
                });
            }
        }

        /**
         * Posts the captured fields followed by wd_amount, bank, the literal "0", Aadhaar number,
         * mobile and coordinates, in the order the endpoint method declares.
         */
        private void caseWithdrawal()
        {
            Call<String> callCaseWithdrawal = ConstantJava.getUrl()
                    .getCaseWithdrawal(
                            authSession.getUserAuth(),
                            errCode, fCount, String.valueOf(fType), nmPoints,qScore,
                            dpId, rdsId, rdsVer, dc, mi, mc, ci, SkeyData, Hmac, type, data,
                            wd_amount,aeps_bank,"0",aeps_aadhar_no,aeps_mobile_number,latitude,
                            longitude);
            if (callCaseWithdrawal != null)
            {
                ConstantJava.callMostApi(CaptureAllFinger.this, callCaseWithdrawal, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);

                        String result = response.body();
                        binding.location.setVisibility(View.GONE);
                        if (result != null) {
                            try {

                                JSONObject jsonObject = new JSONObject(result);
                                String message = jsonObject.getString("message");
                                String notification = jsonObject.getString("notification");

                                // "DO 2FA" takes precedence over message: it sets the AEPS re-2FA
                                // flag and finishes without a result screen.
                                if (notification.equals("DO 2FA")) {
                                    ConstantJava.setToastLong(getApplicationContext(), "Please do 2fa again!");
                                    authSession.createHaveToAeps2FAAgain("yes");
                                    finish();
                                    return;
                                }
                                // Success passes the amount as "transAmount", while the pending
                                // and failure paths use "amount".
                                if (message.equals("ok")) {
                                    ConstantJava.setToastLong(CaptureAllFinger.this,notification);
                                    Intent intent = new Intent(getApplicationContext(), TransactionSuccess.class);
                                    intent.putExtra("transData",jsonObject.toString());
                                    intent.putExtra("pageType","case");
                                    intent.putExtra("transAmount",wd_amount);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    ConstantJava.setToast(CaptureAllFinger.this,notification);
                                    isPasswordExpired(notification,wd_amount,"case");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A transport failure is shown as pending, not failed, with pageType "case"
                    // and the withdrawal amount.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Intent intent = new Intent(getApplicationContext(), TransactionPending.class);
                        intent.putExtra("pageType","case");
                        intent.putExtra("amount",wd_amount);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
        /**
         * Same flow as caseWithdrawal, with the literal "3" after wd_amount; a "DO 2FA" reply sets
         * the Aadhaar re-2FA flag instead of the AEPS one.
         */
        private void aadharPay()
        {
            Call<String> callAadharPay = ConstantJava.getUrl().aadharPayProcess(authSession.getUserAuth(),errCode, fCount, String.valueOf(fType), nmPoints,qScore,
                    dpId, rdsId, rdsVer, dc, mi, mc, ci, SkeyData, Hmac, type, data,
                    aeps_bank,aeps_aadhar_no,aeps_mobile_number,wd_amount, "3",latitude, longitude
            );
            if (callAadharPay != null)
            {
                ConstantJava.callMostApi(CaptureAllFinger.this, callAadharPay, new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        binding.mainLayout.setVisibility(View.VISIBLE);
                        binding.waitScreen.setVisibility(View.GONE);
                        String result = response.body();
                        binding.location.setVisibility(View.GONE);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String message = jsonObject.getString("message");
                                String notification = jsonObject.getString("notification");

                                if (notification.equals("DO 2FA")) {
                                    ConstantJava.setToastLong(getApplicationContext(), "Please do 2fa again!");
                                    authSession.createHaveToAadhaar2FAAgain("yes");
                                    finish();
                                    return;
                                }
                                if (message.equals("ok")) {
                                    ConstantJava.setToastLong(CaptureAllFinger.this,notification);
                                    Intent intent = new Intent(getApplicationContext(), TransactionSuccess.class);
                                    intent.putExtra("transData",jsonObject.toString());
                                    intent.putExtra("pageType","aadharPay");
                                    intent.putExtra("transAmount",wd_amount);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    ConstantJava.setToast(CaptureAllFinger.this,notification);
                                    isPasswordExpired(notification,wd_amount,"aadharPay");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // As in caseWithdrawal, a transport failure opens TransactionPending, here
                    // with pageType "aadharPay".
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Intent intent = new Intent(getApplicationContext(), TransactionPending.class);
                        intent.putExtra("pageType","aadharPay");
                        intent.putExtra("amount",wd_amount);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }

        /**
         * Shows a JSONArray of statement entries, one row per element, each row reading date,
         * amount, txnType and narration.
         */
        public class miniStatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            /**
             * Holds only the most recently inflated row binding; rows are filled through their own
             * holder's itemBinding.
             */
            ItemRowAepsMiniStatementLayoutBinding binding;
            Context context;
            JSONArray listItem;
            public miniStatementAdapter(Context applicationContext, JSONArray all_mini_statement) {
                this.context = applicationContext;
                this.listItem = all_mini_statement;
            }

            @Override
            public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView attaches the row itself.
                binding = ItemRowAepsMiniStatementLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                return new RecyclerViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
                // bind into the row's own views, not the last inflated ones
                ItemRowAepsMiniStatementLayoutBinding binding = ((RecyclerViewHolder) holder).itemBinding;
                try {
                    // A missing key throws JSONException after the earlier setText calls, so that
                    // row keeps the fields set before the exception, which is only printed.
                    JSONObject jsonObject = listItem.getJSONObject(position);
                    binding.date.setText("date :"+jsonObject.getString("date"));
                    binding.amount.setText("Amount :"+jsonObject.getString("amount"));
                    binding.txnType.setText("Type :"+jsonObject.getString("txnType"));
                    binding.narration.setText("Nar. :"+jsonObject.getString("narration"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public int getItemCount() {
                // One row per array element; an empty array shows no rows.
                return listItem.length();
            }

            /**
             * Keeps each row's binding so onBindViewHolder writes into that row's views.
             */
            public class RecyclerViewHolder extends RecyclerView.ViewHolder {
                ItemRowAepsMiniStatementLayoutBinding itemBinding;
                public RecyclerViewHolder(ItemRowAepsMiniStatementLayoutBinding binding) {
                    super(binding.getRoot());
                    this.itemBinding = binding;
                }
            }
        }
    /**
     * Ends the flow on a failure message. The exact text "Invalid Merchant id" opens
     * PasswordExpried as a new task that clears the top; any other text opens TransactionFailed
     * with it as errorMsg. Both carry pageType and amount, and the activity then finishes.
     */
    public void isPasswordExpired(String msg,String amount,String pageType) {
        Intent intent = null;
        if (msg.equals("Invalid Merchant id")) {
            intent = new Intent(getApplicationContext(), PasswordExpried.class);
            // setFlags replaces any earlier flags, and addFlags then adds NEW_TASK to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(getApplicationContext(), TransactionFailed.class);
            intent.putExtra("errorMsg",msg);
        }
        intent.putExtra("pageType",pageType);
        intent.putExtra("amount",amount);
        startActivity(intent);
        finish();
    }
    /**
     * Non-cancelable dialog: msg fills successMsg and msg2 fills suMsg; the yes image dismisses it
     * and finishes the activity.
     */
    private void success_dialog(String msg,String msg2) {
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_for_successful,container,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView yes = view.findViewById(R.id.btn_yes);
        TextView suMsg = view.findViewById(R.id.suMsg);
        TextView msgD = view.findViewById(R.id.successMsg);
        msgD.setText(String.valueOf(msg));
        if (msg2.equals("Success"))
        {
            suMsg.setText(msg2);
        }
        else{
            suMsg.setText(msg2);
        }
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog alertDialogForgot = builder.create();
        alertDialogForgot.show();
        yes.setOnClickListener(view1 -> {
            alertDialogForgot.dismiss();
            finish();
        });
    }
    /**
     * Same pattern as success_dialog with a single message in failedMsg.
     */
    private void failed_dialog(String msg) {
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_for_failed,container,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView yes = view.findViewById(R.id.btn_yes);
        TextView msgD = view.findViewById(R.id.failedMsg);
        msgD.setText(String.valueOf(msg));
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog alertDialogForgot = builder.create();
        alertDialogForgot.show();
        yes.setOnClickListener(view1 -> {
            alertDialogForgot.dismiss();
            finish();
        });
    }
    /**
     * Pending dialog: its yes image opens MyAppWebPages on aepsUrl with the title "AEPS report",
     * clearing the top in a new task, then dismisses and finishes.
     */
    private void processingMsg(String msg) {
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_for_pending,container,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView yes = view.findViewById(R.id.btn_yes);
        TextView msgD = view.findViewById(R.id.failedMsg);
        msgD.setText(String.valueOf(msg));
        builder.setView(view);
        // setCancelable is not called, so back or an outside tap can close this dialog without
        // running the yes handler.
        AlertDialog alertDialogForgot = builder.create();
        alertDialogForgot.show();
        yes.setOnClickListener(view1 -> {
            Intent intent = new Intent(this, MyAppWebPages.class);
            intent.putExtra("url",aepsUrl);
            intent.putExtra("title","AEPS report");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            alertDialogForgot.dismiss();
            finish();
        });
    }
    /**
     * Pending dialog like processingMsg, but its yes image only dismisses and finishes.
     */
    private void processingMsgForAadhar(String msg) {
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_for_pending,container,false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ImageView yes = view.findViewById(R.id.btn_yes);
        TextView msgD = view.findViewById(R.id.failedMsg);
        msgD.setText(String.valueOf(msg));
        builder.setView(view);
        AlertDialog alertDialogForgot = builder.create();
        alertDialogForgot.show();
        yes.setOnClickListener(view1 -> {
            alertDialogForgot.dismiss();
            finish();
        });
    }
    /**
     * Reads a whole asset into a String: sizes the buffer from available() and fills it with one
     * read. Returns null when the asset cannot be opened or read.
     */
    private String getXml(String name) {
        AssetManager assetManager = getAssets();
        InputStream inputStream;
        String xml = null;
        try {
            inputStream = assetManager.open(name);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            // the asset bytes are decoded with the platform default charset
            xml = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return xml;
    }
}
