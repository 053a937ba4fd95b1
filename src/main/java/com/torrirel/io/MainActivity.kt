/*
 * Runs the home dashboard. onCreate checks the network, starts the in-app update check, stores the
 * last known location in shared ConstantJava fields, creates the two session objects, wires the
 * service tiles and then calls fetchUserData. fetchUserData asks the server for the dashboard and
 * compares the installed version with the server's. On success it saves the returned user and
 * permission data into the sessions, shows the balances, binds the PAN and AEPS tiles to the
 * returned statuses and builds the image slider. onResume reloads the name, ID and image from the
 * session and fetches again only when Constant.userDataApiNeedRefresh is "yes". Back presses,
 * activity results and destruction are forwarded to InAppUpdate where shown.
 */
package com.torrirel.io

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.torrirel.io.databinding.ActivityMainBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.account.Account
import com.torrirel.io.ui.account.CommissionSlab
import com.torrirel.io.ui.account.MyProfile
import com.torrirel.io.ui.account.reposts.Reports
import com.torrirel.io.ui.aeps.AepsTransactionJava
import com.torrirel.io.ui.aeps.EkycOtpVerify
import com.torrirel.io.ui.dmt.DmtUserLogin
import com.torrirel.io.ui.matm.MatmActivity
import com.torrirel.io.ui.matm.MatmEnquiry
import com.torrirel.io.ui.notification.NotificationScreen
import com.torrirel.io.ui.panCard.BuyCoupon
import com.torrirel.io.ui.panCard.PanCardDetail
import com.torrirel.io.ui.panCard.UtiAgent
import com.torrirel.io.ui.payments.AddMoneyOnline
import com.torrirel.io.ui.payments.ChoosePOptions
import com.torrirel.io.ui.payments.FundRequest
import com.torrirel.io.ui.payments.PaymentDetails
import com.torrirel.io.ui.recharge.dth.DthOperatorList
import com.torrirel.io.ui.recharge.electricity.BillerNameList
import com.torrirel.io.ui.recharge.mobile.MobileRecharge
import com.torrirel.io.ui.settlement.Settlement
import com.torrirel.io.ui.update.NewUpdateScreen
import com.torrirel.io.utils.InAppUpdate
import com.torrirel.io.utils.LocationUtils
import com.io.rocketpaisa.session.SessionManager
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderViewAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything reads it; API callbacks and onResume write through it later.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * The "data" object from the latest successful dashboard response. The PAN click handler reads
     * this field when clicked, so it sees whichever response arrived last.
     */
    var userData: JSONObject? = null
    var authSession: SessionManagerLogin? = null
    var userSession: SessionManager? = null
    /**
     * Time in milliseconds of the last back press. While it is 0, the first press only shows the
     * exit toast.
     */
    private var backPressedTime: Long = 0

    /**
     * Overwritten on each slide bind, so it only holds the item bound last.
     */
    var sliderPosition: JSONObject? = null
    /**
     * Both are filled from the dashboard response before initSlider runs. The adapter joins the
     * base URL with each item's slider_image.
     */
    var slideritem: JSONArray = JSONArray()
    var slider_base_url: String = ""
    /**
     * Used only to delay the launch of the update screen.
     */
    val handler: Handler = Handler()

    /**
     * Created in onCreate. onResume, onActivityResult and onDestroy dereference it with !!, and
     * those run after onCreate.
     */
    private var inAppUpdate: InAppUpdate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When offline this only shows a message. onCreate carries on and still calls
        // fetchUserData.
        if (!Constant.isNetworkAvailable(this)) {
            Constant.showNoInternetMessage(this)
        }

        inAppUpdate = InAppUpdate(this)
        inAppUpdate!!.checkForAppUpdate()

        // The callback can run later than onCreate. It writes the shared ConstantJava coordinates
        // that getEkycSendOtp sends. On a null location those fields keep their earlier values.
        LocationUtils.getLastKnownLocation(this) { location ->
            if (location != null) {
                ConstantJava.userLastLatitude = location.latitude.toString()
                ConstantJava.userLastLongitude = location.longitude.toString()
                Constant.logPrint(
                    "latiLong",
                    ConstantJava.userLastLatitude + "  " + ConstantJava.userLastLongitude
                )
            }
        }

        // Both sessions must exist before fetchUserData runs and before any click handler uses
        // them.
        authSession = SessionManagerLogin(this)
        userSession = SessionManager(this)


        binding.imageUser.setOnClickListener {
            startActivity(Intent(applicationContext, MyProfile::class.java))
        }


        //This is use for pull refresh or swipe refresh
        binding.swipLayout.setOnRefreshListener {
            // The refresh spinner is turned off as soon as fetchUserData returns, not when the
            // server answers.
            fetchUserData()
            binding.swipLayout.isRefreshing = false
        }
        binding.swipLayout.setColorSchemeColors(Color.BLACK)


        binding.liAccount.setOnClickListener {
            startActivity(Intent(applicationContext, Account::class.java))
        }
        binding.cardElectricity.setOnClickListener {
            // Tiles follow the same pattern. Constant.getPermissionsFromSession checks a named
            // permission, and a false result shows Constant.permissionText instead of opening the
            // screen. fetchUserData hands the server's Permissiondata array to
            // savePermissionsData.
            if (Constant.getPermissionsFromSession(this, "ELECTRICITY")) {
                startActivity(Intent(applicationContext, BillerNameList::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }
        binding.cardDth.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "DTH")) {
                startActivity(Intent(applicationContext, DthOperatorList::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }
        binding.topAepsBal.setOnClickListener {
            startActivity(Intent(applicationContext, PaymentDetails::class.java))
        }
        binding.aadhaarBal.setOnClickListener {
            startActivity(Intent(applicationContext, PaymentDetails::class.java))
        }
        binding.llPayment.setOnClickListener {
            startActivity(Intent(applicationContext, ChoosePOptions::class.java))
        }
        binding.llReports.setOnClickListener { startActivity(Intent(applicationContext, Reports::class.java)) }
        binding.cardDmt.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "DMT_SERVICE")) {
                startActivity(Intent(applicationContext, DmtUserLogin::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }

        // Needs MATM_SERVICE. With MATM_ENQUIRY as well it opens MatmEnquiry, otherwise
        // MatmActivity.
        binding.cardMAtm.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "MATM_SERVICE")) {
                if (Constant.getPermissionsFromSession(this, "MATM_ENQUIRY")) {
                    startActivity(Intent(applicationContext, MatmEnquiry::class.java))
                } else {
                    startActivity(Intent(applicationContext, MatmActivity::class.java))
                }
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }

        binding.llCommission.setOnClickListener {
            startActivity(Intent(applicationContext, CommissionSlab::class.java))
        }

        binding.notificationLayout.setOnClickListener {
            val intent = Intent(applicationContext, NotificationScreen::class.java)
            startActivity(intent)
        }

        // Prepaid sets mobileType "1", both as an extra and in Constant.mobileType, and clears the
        // shared operator and circle selections. The new screen is created after this handler
        // returns, so clearing after startActivity still happens before it starts.
        binding.cardMobile.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "PREPAIDPOSTPAID")) {
                val intent = Intent(applicationContext, MobileRecharge::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("mobileType", "1")
                Constant.mobileType = "1"
                startActivity(intent)
                Constant.mobileOperatorData = null
                Constant.mobileCircleData = null
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }


        // Postpaid uses the same path as prepaid with mobileType "2".
        binding.cardPostMobile.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "PREPAIDPOSTPAID")) {
                val intent = Intent(applicationContext, MobileRecharge::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("mobileType", "2")
                Constant.mobileType = "2"
                Constant.mobileOperatorData = null
                Constant.mobileCircleData = null
                startActivity(intent)
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }
        binding.cardFundReq.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "FUNT_REQUEST")) {
                startActivity(Intent(applicationContext, FundRequest::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }

        binding.cardAddMoneyOnline.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "ADD_MONEY_ONLINE")) {
                startActivity(Intent(applicationContext, AddMoneyOnline::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }

        binding.cardSettlement.setOnClickListener {
            if (Constant.getPermissionsFromSession(this, "SETTLEMENT")) {
                startActivity(Intent(applicationContext, Settlement::class.java))
            } else {
                Constant.setToast(this, Constant.permissionText)
            }
        }
        // These tiles open no screen and only show a toast.
        binding.cardInsurance.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardLic.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardCreditCard.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardLoanRePayment.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardIrtFiling.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardHotelBooking.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardBusBooking.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardTrainTicketing.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }
        binding.cardAirTicketing.setOnClickListener {
            Constant.setToast(this, "coming soon")
        }

        // First load. Both sessions were created above, so the authSession!! inside is set.
        fetchUserData()

        // Clips the profile image to the outline of its view background.
        binding.imageUser.clipToOutline = true
    }


    /**
     * Requests the dashboard with the stored auth token and does nothing if the call object is
     * null. The callback runs the version check on every non-null response, whatever the status.
     * Only a "success" status changes the sessions, the UI and the PAN, AEPS and slider bindings.
     */
    private fun fetchUserData() {
        val call = Constant.url.getUserDashboard(authSession!!.getUserAuth())
        if (call != null) {
            Constant.callAnApi(this, call) { res ->
                if (res != null) {
                    val json = JSONObject(res);
                    // status, versionCode and versionRedirectURL are read with optString, so a
                    // missing key gives an empty string.
                    val status = json.optString("status")

                    val versionCode = json.optString("versionCode")
                    val versionRedirectURL = json.optString("versionRedirectURL")

                    // This version check runs before the status check, so an outdated app is sent
                    // to the update screen even when the status is not success.
                    try {
                        val pinfo = applicationContext.packageManager.getPackageInfo(
                            applicationContext.packageName,
                            0
                        )
                        val versionName = pinfo.versionName
                        // versionName and versionCode are compared part by part as numbers. When
                        // the installed version is lower than the server value, the update screen
                        // opens after 100 ms and finishAffinity clears the whole task, so the user
                        // cannot go back to the dashboard.
                        if (Constant.isVersionLower(versionName, versionCode)) {
                            handler.postDelayed({
                                val intent = Intent(applicationContext, NewUpdateScreen::class.java)
                                intent.putExtra("versionRedirectURL", versionRedirectURL)
                                startActivity(intent)
                                finishAffinity()
                            }, 100)
                        }

                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }

                    // Any other status only writes a log. The screen keeps the values from the
                    // previous load.
                    if (status == "success") {
                        // clear the pending refresh request
                        Constant.userDataApiNeedRefresh = ""
                        userData = json.getJSONObject("data")
                        val permissionData = json.getJSONArray("Permissiondata").toString()

                        // The new data is saved into both sessions first, because the image, name
                        // and unique code shown below are read back from userSession.
                        userSession?.createLoginSession(userData!!)
                        authSession!!.create2FASession(userData!!)
                        userSession!!.savePermissionsData(permissionData)

                        val userImage = userSession!!.getUserImage()
                        if (userImage != null) {
                            Constant.setProfileImage(this, userImage, binding.imageUser)
                        }

                        try {
                            // Any value other than "0" logs out both sessions, shows a toast and
                            // closes the task.
                            if (userData!!.getString("user_block_status") != "0")
                            {
                                userSession!!.logoutUser()
                                authSession!!.logoutUser()
                                Constant.setToast(this, "You are inactive please contact Northwind Support")
                                finishAffinity()
                            }

                            // A balance shows as is only when it parses above zero. The literal
                            // "null", which org.json's getString gives for a JSON null, and
                            // non-positive values show 0.00. Example: "125.50" gives "₹125.50" and
                            // "-3" gives "₹0.00". A value that is not a number, such as "abc",
                            // throws NumberFormatException into the catch below, so the PAN, AEPS
                            // and slider steps after it are skipped.
                            val userBal: String = userData!!.getString("user_last_balance")
                            val userAepsBal: String = userData!!.getString("user_aeps_balance")
                            if (userBal != "null") {
                                if (userBal.toDouble() > 0) {
                                    binding.walletBal.text = "₹" + userBal
                                } else {
                                    binding.walletBal.text = "₹" + "0.00"
                                }
                            } else {
                                binding.walletBal.text = "₹" + "0.00"
                            }

                            if (userAepsBal != "null") {
                                if (userAepsBal.toDouble() > 0) {
                                    binding.aepsBal.text = "₹" + userAepsBal
                                } else {
                                    binding.aepsBal.text = "₹" + "0.00"
                                }
                            } else {
                                binding.aepsBal.text = "₹" + "0.00"
                            }

                            // The PAN tile gets its listener only after a successful response, so
                            // it does nothing until then. Status "1" opens BuyCoupon and "3" opens
                            // PanCardDetail. Any other value clears the shared PAN draft fields
                            // and opens UtiAgent with detail "no".
                            binding.cardPan.setOnClickListener {
                                if (Constant.getPermissionsFromSession(this, "PAN_CARD_SERVICES")) {
                                    val panStatus: String =
                                        userData!!.getString("user_pancard_status")
                                    if (panStatus == "1") {
                                        startActivity(
                                            Intent(
                                                applicationContext,
                                                BuyCoupon::class.java
                                            )
                                        )
                                    } else if (panStatus == "3") {
                                        startActivity(
                                            Intent(
                                                applicationContext,
                                                PanCardDetail::class.java
                                            )
                                        )
                                    } else {
                                        Constant.enterPostcode = ""
                                        Constant.enterAddress = ""
                                        Constant.lastPanId = ""
                                        val intent =
                                            Intent(applicationContext, UtiAgent::class.java)
                                        intent.putExtra("detail", "no")
                                        startActivity(intent)
                                    }
                                } else {
                                    Constant.setToast(this, Constant.permissionText)
                                }
                            }

                            // The AEPS statuses are read once per response and captured by the
                            // four tile listeners. Each tile passes its own service id, "0" to
                            // "3", which aepsWithService forwards as the serviceId extra.
                            val aepsStatus: String = userData!!.getString("user_aeps_status")
                            val aepsKycStatus: String =
                                userData!!.getString("user_aeps_ekyc_status")

                            binding.cardAepsWithdrawal.setOnClickListener {
                                aepsWithService(aepsStatus, aepsKycStatus, "0")
                            }
                            binding.cardAepsMiniStatement.setOnClickListener {
                                aepsWithService(aepsStatus, aepsKycStatus, "1")
                            }
                            binding.cardAepsBalInquiry.setOnClickListener {
                                aepsWithService(aepsStatus, aepsKycStatus, "2")
                            }
                            binding.cardAepsAadharPay.setOnClickListener {
                                aepsWithService(aepsStatus, aepsKycStatus, "3")
                            }

/////////////////slider section /////////////////////////////
                            slider_base_url = json.getString("slider_img_url")
                            slideritem = json.getJSONArray("sliderData")
                            binding.txtUsername.text = userSession!!.getUserName()
                            binding.txtUserId.text = userSession!!.getUserUniqueCode()

                            // Each successful load builds a new adapter over the latest
                            // slideritem.
                            initSlider()
                        } catch (e: java.lang.Exception) {
                        }
                    } else {
                        Constant.logPrint("here", "hereeeeee")
                    }
                } else {
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    // Sets up the auto-cycling image slider
    private fun initSlider() {
        // The adapter takes the current slideritem array. The base URL is read from the outer
        // field each time a slide binds.
        val adapter = SliderAdapter(applicationContext, slideritem)
        binding.imageSlider.setSliderAdapter(adapter)
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        binding.imageSlider.autoCycleDirection = 2
        binding.imageSlider.indicatorSelectedColor = Color.WHITE
        binding.imageSlider.indicatorUnselectedColor = Color.GRAY
        // Slides change every 4 seconds once startAutoCycle runs.
        binding.imageSlider.scrollTimeInSec = 4
        binding.imageSlider.isAutoCycle = true
        binding.imageSlider.startAutoCycle()
    }

    /**
     * Inner class, so it can read the activity's slider_base_url and write its sliderPosition.
     */
    inner class SliderAdapter(
        private val context: Context,
        private val mSliderItems: JSONArray
    ) : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

        inner class SliderAdapterVH(itemView: View) : ViewHolder(itemView) {
            var imageView: ImageView =
                itemView.findViewById<View>(R.id.imageSlider) as ImageView
        }

        override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
            // Inflated without a parent, so the slider's container decides the layout.
            val inflate: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.image_slider_layout_item, null)
            return SliderAdapterVH(inflate)
        }

        override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
            try {
                // The URL is the base URL followed by the item's slider_image. For example, base
                // "B" and "a.png" give "Ba.png". An item without slider_image throws a
                // JSONException that is printed, and no image is loaded for that slide.
                sliderPosition = mSliderItems.getJSONObject(position)
                val image_url = slider_base_url + "" + sliderPosition?.getString("slider_image")
                Glide.with(viewHolder.itemView).load(image_url)
                    .placeholder(R.drawable.no_img_)
                    .fitCenter()
                    .into(viewHolder.imageView)
                viewHolder.itemView.setOnClickListener {

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * An empty sliderData array gives zero slides.
         */
        override fun getCount(): Int = mSliderItems.length()

    }

    //end image slider
    private fun aepsWithService(
        aepsStatus: String,
        aepsKycStatus: String,
        aepsServiceId: String
    ) {
        // Checks in this order: AEPS_SERVICE permission, then onboarding (aepsStatus "1"), then
        // eKYC. eKYC "1" opens the transaction screen with the service id, "0" offers the OTP
        // dialog, and any other value shows a retry toast. A non-"1" aepsStatus shows the
        // not-onboarded dialog.
        if (Constant.getPermissionsFromSession(this, "AEPS_SERVICE")) {
            if (aepsStatus == "1") {
                if (aepsKycStatus == "1") {
                    val intent =
                        Intent(applicationContext, AepsTransactionJava::class.java)
                    intent.putExtra("serviceId", aepsServiceId)
                    startActivity(intent)
                } else if (aepsKycStatus == "0") {
                    sendAepsEkycOtp()
                } else {
                    Constant.setToast(applicationContext, "Please try again later")
                }
            } else {
                notOnBoard()
            }
        } else {
            Constant.setToast(this, Constant.permissionText)
        }
    }

    /**
     * Shows an untitled dialog on a transparent background. Its close button only cancels it.
     */
    fun notOnBoard() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_not_onbard)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnClose = dialog.findViewById<ImageView>(R.id.cancel_btn)
        dialog.show()
        btnClose.setOnClickListener { view: View? -> dialog.cancel() }
    }

    /**
     * Confirming starts the OTP request and closes the dialog at once. The result is handled in
     * getEkycSendOtp's callback.
     */
    fun sendAepsEkycOtp() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_for_send_aeps_ekyc_otp)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val sendOtpBtn = dialog.findViewById<TextView>(R.id.btn_yes)
        val btnClose = dialog.findViewById<ImageView>(R.id.cancel_btn)
        dialog.show()
        btnClose.setOnClickListener { view: View? -> dialog.cancel() }

        sendOtpBtn.setOnClickListener {
            getEkycSendOtp()
            dialog.cancel()
        }
    }

    private fun getEkycSendOtp() {
        // Sends the auth token with the shared coordinates, longitude first and then latitude.
        // These are the values the onCreate location callback last stored.
        val call = Constant.url.ekycSendOtp(
            authSession!!.getUserAuth(),
            ConstantJava.userLastLongitude,
            ConstantJava.userLastLatitude
        )
        if (call != null) {
            Constant.callAnApi(this, call) { res ->
                if (res != null) {
                    val json = JSONObject(res);
                    val message = json.getString("message")
                    val notification = json.getString("notification")

                    // Only the message "ok" opens EkycOtpVerify. The server's notification text is
                    // shown as a toast in both cases.
                    if (message == "ok") {
                        Constant.setToast(this, notification)
                        val intent =
                            Intent(applicationContext, EkycOtpVerify::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)

                    } else {
                        Constant.setToast(this, notification)
                    }
                } else {
                    // A null response asks the user to try again.
                    Constant.setToast(applicationContext, "Please try again later")
                    Constant.logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    override fun onResume() {
        // Name, unique code and image are reloaded from the session on each resume. super.onResume
        // is called last.
        inAppUpdate!!.onResume()
        val userImage = userSession!!.getUserImage()
        if (userImage != null) {
            Constant.setProfileImage(this, userImage, binding.imageUser)
        }
        binding.txtUsername.text = userSession!!.getUserName()
        binding.txtUserId.text = userSession!!.getUserUniqueCode()

        // A fetch happens here only when the flag reads "yes". A successful fetch in fetchUserData
        // resets the flag to "".
        if (Constant.userDataApiNeedRefresh == "yes") {
            fetchUserData()
        }
        super.onResume()
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 10000 shows the toast and records
        // 10000. A press at 11500 passes, since 12000 > 11500, and exits. A press at 12500 instead
        // shows the toast again and resets the time.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            finish()
        } else {
            Constant.setToast(this, "Press again to exit")
        }
        backPressedTime = System.currentTimeMillis()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the request and result codes on to InAppUpdate after the normal handling.
        inAppUpdate!!.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets InAppUpdate release what it holds once the activity is destroyed.
        inAppUpdate!!.onDestroy()
    }
}
