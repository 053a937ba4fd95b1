/*
 * Lets the user send a manual fund request made of an amount, a remark and an optional cropped
 * payment proof image, with the admin's bank details shown for reference. Picking a proof goes
 * through a permission check, then a gallery picker, then MyCropImage, whose returned bytes are
 * decoded, previewed and stored Base64-encoded in screenImage. Submitting sends amount, remark and
 * screenImage through callAnApi and moves to a Success, Failed or Pending screen based on the
 * reply. isShowProgress blocks a second submit while a request is in flight, and screenImage is
 * the state shared between the image path and the submit path.
 */
package com.torrirel.io.ui.payments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import com.torrirel.io.Constant.callAnApi
import com.torrirel.io.Constant.goToNextScreen
import com.torrirel.io.Constant.isNetworkAvailable
import com.torrirel.io.Constant.logPrint
import com.torrirel.io.Constant.mobileCircleData
import com.torrirel.io.Constant.showNoInternetMessage
import com.torrirel.io.Constant.url
import com.torrirel.io.databinding.ActivityFundRequestBinding
import com.torrirel.io.session.SessionManagerLogin
import com.torrirel.io.ui.account.MyCropImage
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import org.json.JSONObject

import retrofit2.Call

class FundRequest : AppCompatActivity() {
    lateinit var binding: ActivityFundRequestBinding
    var authSession: SessionManagerLogin? = null

    /**
     * Set when a submit starts; only the null-reply path clears it, because the other paths close
     * the screen.
     */
    private var isShowProgress = false
    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    val REQUEST_ID_MULTIPLE_PERMISSIONS: Int = 101
    var enterAmount = ""
    var remarkText = ""
    /**
     * Holds the Base64 JPEG of the cropped proof, or an empty string when none is chosen or it was
     * cancelled; it is sent as-is as the proof field.
     */
    var screenImage = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFundRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!isNetworkAvailable(this)) {
            showNoInternetMessage(this)
        }

        binding.back.setOnClickListener { finish() }

        authSession = SessionManagerLogin(this)

        binding.uploadimage.setOnClickListener {
            // now check permission for image
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getPermission(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                getPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started.
        pickImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val imageUri = data?.data
                    binding.mImageView.setImageURI(imageUri)
                    // The preview first shows the raw pick, then cropping starts 100 ms later, and
                    // the cropped result replaces it in onActivityResult.
                    Handler().postDelayed({ cropImage(imageUri!!) }, 100)
                }
            }
        // Cancelling only hides the preview and clears screenImage, so a later submit sends an
        // empty proof.
        binding.cancelBtn.setOnClickListener {
            binding.selectedImgLl.visibility = View.GONE
            binding.imgSelectBtn.visibility = View.VISIBLE
            screenImage = ""
        }

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val amount: String = binding.editAmount.text.toString().trim()
                // The empty check runs before toIntOrNull, so a blank field disables the button without
                // parsing. For example, "9" stays disabled and "10" enables it.
                binding.btnAddMoney.setEnabled(amount != "" && (amount.toIntOrNull() ?: 0) >= 10 && amount.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.editAmount.addTextChangedListener(textWatcher)

        binding.btnAddMoney.setOnClickListener {
            val amount = binding.editAmount.text.toString().trim()
            val remark = binding.editRemark.text.toString().trim()

            // A second tap while a request is pending does nothing.
            if (!isShowProgress) {
                isShowProgress = true
                binding.progressBar.visibility = View.VISIBLE
                // The label stays cleared while the progress bar shows and is set back to Add Fund
                // when a reply arrives.
                binding.btnAddMoney.setText("")
                fundProcessRequest(amount, remark, screenImage)
            }
        }

        // Fetched once per creation; the bank fields keep their layout text if the call cannot be
        // built or the reply is not success.
        getAdminBankDetail()
    }

    private fun getPermission(permissions: String) {
        Dexter.withContext(applicationContext)
            .withPermission(permissions)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    // 33 is the same API level as TIRAMISU above; there the system photo picker is
                    // used, and on older versions any app handling image content is offered.
                    if (Build.VERSION.SDK_INT >= 33) {
                        pickImageLauncher.launch(Intent(MediaStore.ACTION_PICK_IMAGES))
                    } else {
                        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
                        galleryIntent.type = "image/*"
                        pickImageLauncher.launch(galleryIntent)
                    }
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    Snackbar.make(binding.root, "Permission Denied! ", Snackbar.LENGTH_SHORT).show()
                }

                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continuing lets the system permission dialog appear without showing an
                    // explanation first.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    private fun cropImage(uri: Uri) {
        // onActivityResult matches request code 12 to pick up the cropped bytes.
        startActivityForResult(
            Intent(this, MyCropImage::class.java).putExtra("image-uri", uri.toString()),
            12
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null) {
            // MyCropImage returns the cropped image as a byte array under image-bitmap, which is
            // decoded back into a Bitmap here.
            val image = data.getByteArrayExtra("image-bitmap")
            val result = BitmapFactory.decodeStream(ByteArrayInputStream(image))

            binding.selectedImgLl.visibility = View.VISIBLE
            binding.mImageView.setImageBitmap(result)
            binding.imgSelectBtn.visibility = View.GONE

            // Overwrites any earlier proof, so only the latest crop is sent.
            screenImage = encodeImage1(result)
        }
    }

    /**
     * Compresses to JPEG at quality 50 and Base64-encodes the result; Base64.DEFAULT wraps lines,
     * so the string has a newline every 76 characters.
     */
    private fun encodeImage1(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * A "success" status leads to the Success screen ("s"), and any other status to Failed ("f").
     * Both close this screen. A null result shows Pending using mobileCircleData, or an empty
     * object when none is stored, and leaves this screen open.
     */
    private fun fundProcessRequest(fund_amt: String, fund_remark: String, fund_pay_proof: String) {
        // userAuth is read with !!, so the session must exist; authSession is set in onCreate
        // before any click can reach here.
        val call: Call<String>? = url.fundProcessRequest(
            authSession!!.userAuth,
            fund_amt,
            fund_remark,
            fund_pay_proof
        )
        if (call != null) {
            callAnApi(this, call) { result ->
                if (result != null) {
                    val json = JSONObject(result)
                    val jobj: JSONObject

                    // The reply must contain both status and message, because JSONObject.getString
                    // throws when either is missing.
                    val status = json.getString("status")
                    val msg = json.getString("message")
                    binding.progressBar.visibility = View.GONE
                    binding.btnAddMoney.setText("Add Fund")
                    // Any status other than the exact string success goes to the Failed screen.
                    if (status == "success") {
                        jobj = json

                        goToNextScreen(applicationContext, jobj, "Success", msg, "s")

                        finish()
                    } else {
                        jobj = json

                        goToNextScreen(applicationContext,jobj,"Failed",msg,"f")

                        finish()

                        logPrint("here", "hereeeeee")
                    }
                    // Runs after finish(), which only schedules closing, so the proof is still
                    // cleared on this instance.
                    screenImage = ""
                } else {

                    // This path keeps the screen open, so the guard and the button label are
                    // restored to allow another submit.
                    isShowProgress = false
                    binding.progressBar.visibility = View.GONE
                    binding.btnAddMoney.setText("Add Fund")
                    // Falls back to an empty JSONObject when mobileCircleData is null, and passes
                    // empty message and code strings.
                    goToNextScreen(applicationContext,mobileCircleData ?: JSONObject(),
                        "Pending",
                        "",
                        "")
                    logPrint("APIError", "Failed to log in")
                }
            }
        }
    }

    private fun getAdminBankDetail() {
        val call: Call<String>? = url.getBankDetails(authSession!!.userAuth)
        if (call != null) {
            callAnApi(this, call) { result ->
                if (result != null) {
                    val json = JSONObject(result)

                    logPrint("response",result.toString())
                    // A reply without status, or a success reply without data or any of the five
                    // bank fields, makes getString or getJSONObject throw.
                    val status = json.getString("status")
                    if (status == "success") {
                        val jsonData = json.getJSONObject("data")
                        binding.acHolder.text = jsonData.getString("AccountHolder")
                        binding.acNumber.text = jsonData.getString("AccountNumber")
                        binding.tvIfsc.text = jsonData.getString("IFSCCode")
                        binding.tvBankName.text = jsonData.getString("BankName")
                        binding.bankBranchName.text = jsonData.getString("Branch")
                    } else {
                        logPrint("here", "hereeeeee")
                    }
                    // Clears the proof when no cropped image is on show, which keeps screenImage
                    // in step with the preview if this reply arrives after a cancel or before any
                    // pick.
                    if (binding.selectedImgLl.visibility != View.VISIBLE) screenImage = ""
                } else {
                    logPrint("APIError", "Failed to log in")
                }
            }
        }
    }



}
