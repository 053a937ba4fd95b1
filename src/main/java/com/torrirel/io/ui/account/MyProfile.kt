/*
 * Edits the user's first name, last name and profile picture, and sends the changes to a
 * profile-update API. On start, the fields are filled from SessionManager, and a text watcher
 * enables proceed only when both names are non-empty and something differs from the session.
 * Choosing a picture goes through a permission check, then the system picker via
 * pickImageLauncher, then MyCropImage 500 ms later. onActivityResult turns the returned JPEG bytes
 * into a Base64 string kept in screenImage. Proceed sends the names and screenImage; on success,
 * the response data plus the image URL becomes the stored session and the screen closes.
 */
package com.torrirel.io.ui.account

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
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityMyProfileBinding
import com.google.android.material.snackbar.Snackbar
import com.io.rocketpaisa.session.SessionManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class MyProfile : AppCompatActivity() {

    lateinit var binding: ActivityMyProfileBinding
    var session : SessionManager? = null
    var userSession : SessionManager? = null
    val REQUEST_ID_MULTIPLE_PERMISSIONS = 101
    /**
     * Base64 JPEG of the newly cropped picture; an empty string means no new picture, which the
     * text watcher treats as no change.
     */
    var screenImage = ""

    private lateinit var pickImageLauncher: ActivityResultLauncher<Intent>
    lateinit var storagePermission: Array<String>
    lateinit var cameraPermission: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Constant.isNetworkAvailable(this@MyProfile)) {
            Constant.showNoInternetMessage(this@MyProfile)
        }


        session = SessionManager(this@MyProfile)
        userSession = SessionManager(this@MyProfile)

        val imageFromApi = userSession?.userImage
        if (imageFromApi != null){
            Constant.setProfileImage(this@MyProfile, imageFromApi, binding.imageUser)
        }

        binding.editFn.setText(session?.firstName)
        binding.editLn.setText(session?.lastName)
        binding.editEmail.setText(session?.userEmail)
        // The phone is shown with a fixed "+91-" prefix; this text is for display only and is not
        // sent by updateUserData.
        binding.editPhone.setText("+91-"+session?.userPhone)
        binding.editUniqueId.setText(session?.userUniqueCode)

        binding.back.setOnClickListener {
            finish()
        }

        binding.imgUpload.setOnClickListener {
            // From API 33 the media permission READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE,
            // so the permission requested depends on the SDK level.
            if (Build.VERSION.SDK_INT >= 33) {
                getPermission("android.permission.READ_MEDIA_IMAGES")
            } else {
                getPermission("android.permission.READ_EXTERNAL_STORAGE")
            }
        }

        val textWatcher = object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val firstName = binding.editFn.text.toString().trim()
                val lastName = binding.editLn.text.toString().trim()

                // Example: the session holds names X and Y, the fields still read X and Y, and
                // screenImage is empty, so the result is false; change the last name to Z and it
                // becomes true. session!! relies on session having been set earlier in onCreate.
                binding.proceedBtn.isEnabled = firstName.isNotEmpty() && lastName.isNotEmpty() && !(firstName == session!!.firstName && lastName == session!!.lastName && screenImage == "")
            }
        }

        // Only the name fields are watched; after a new picture, onActivityResult sets the button
        // state itself.
        binding.editFn.addTextChangedListener(textWatcher)
        binding.editLn.addTextChangedListener(textWatcher)

        binding.proceedBtn.setOnClickListener {
            updateUserData(binding.editFn.text.toString().trim(),
                binding.editLn.text.toString().trim(),
                screenImage)
        }

        // The launcher is registered in onCreate because registration must happen before the
        // activity starts. The picked URI is shown at once and passed to the crop screen after a
        // delay.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageUri = result.data?.data
                binding.imageUser.setImageURI(imageUri)
                Handler().postDelayed({
                    // imageUri!! assumes that a RESULT_OK from the picker always carries a data
                    // URI.
                    cropImage(imageUri!!)
                },500)
            }
        }
    }

    private fun getPermission(permissions: String) {
        Dexter.withContext(applicationContext)
            .withPermission(permissions)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // On API 33 and above, the system photo picker is used; below that, a
                        // generic content chooser filtered to image MIME types.
                        pickImageLauncher.launch(Intent(MediaStore.ACTION_PICK_IMAGES))
                    } else {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.type = "image/*"
                        pickImageLauncher.launch(intent)
                    }
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    val snackBar = Snackbar.make(binding.root, "Permission Denied! ", Snackbar.LENGTH_SHORT)
                    snackBar.show()
                }
                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    // Continuing the request lets the system permission dialog appear again
                    // without a custom rationale first.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    private fun cropImage(imageUri: Uri) {
        val intent = Intent(this@MyProfile, MyCropImage::class.java)
        intent.putExtra("image-uri", imageUri.toString())
        // Request code 12 must match the check in onActivityResult.
        startActivityForResult(intent,12)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12 && resultCode == RESULT_OK && data != null) {
            val byteArray: ByteArray? = data.getByteArrayExtra(MyCropImage.CROP_IMAGE_B_ARRAY_KEY)
            // Decodes the JPEG bytes from the crop screen back into a bitmap, used both for
            // display and for re-encoding.
            val bmp = BitmapFactory.decodeStream(ByteArrayInputStream(byteArray))

            binding.imageUser.setImageBitmap(bmp)
            screenImage = encodeImage1(bmp)
            // Only non-empty names are required here, because a new picture counts as a change
            // even when the names are unchanged.
            binding.proceedBtn.isEnabled = binding.editFn.text.toString().trim().isNotEmpty() && binding.editLn.text.toString().trim().isNotEmpty()
        }
    }
    private fun encodeImage1(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // The bitmap decoded from the quality-10 crop is compressed again at quality 50.
        // Base64.DEFAULT inserts line breaks into the encoded output.
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    private fun updateUserData(fn : String, ln : String, imageData : String){
        // When no new picture was picked, imageData is the empty string and is sent as is.
        val call  = Constant.url.updateProfile(Constant.userAuthId, fn, ln, imageData)

        if (call != null){
            Constant.callAnApi(this, call) { result ->
                if (result != null) {
                    val json = JSONObject(result)
                    val status = json.getString("status")
                    // The "data" value is read as a string here for the failure toast; on success
                    // the same key is read again as an object.
                    val msg = json.getString("data")
                    if (status == "success") {
                        val imgUrl = json.getString("imageurl")
                        val data = json.getJSONObject("data")
                        // The top-level image URL is copied into data so that createLoginSession
                        // receives it along with the user fields.
                        data.put("imageurl", imgUrl)
                        userSession?.createLoginSession(data)
                        finish()

                    } else{
                        // On a non-success status, the screen stays open with the fields unchanged
                        // so the user can retry.
                        Constant.setToast(this,msg)
                    }
                } else {
                    Log.e("APIError", "Failed to log in")
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()
    }
}
