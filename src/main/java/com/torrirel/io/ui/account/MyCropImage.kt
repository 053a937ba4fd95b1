/*
 * Lets the user crop an image, passed in as a URI string extra, to a rectangle of fixed
 * proportions, and returns the crop as JPEG bytes. onCreate loads the image asynchronously into
 * the crop view. Tapping save calls saveImage, which compresses the cropped bitmap and returns the
 * bytes under CROP_IMAGE_B_ARRAY_KEY with RESULT_OK before finishing. Leaving through the back
 * button sets no result, so the caller receives RESULT_CANCELED.
 */
package com.torrirel.io.ui.account

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityMyCropImageBinding
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.ByteArrayOutputStream

class MyCropImage : AppCompatActivity() {

    lateinit var binding: ActivityMyCropImageBinding
    private var imageUri: String? = null

    companion object{
        /**
         * Callers put the source image under this key; onCreate reads the same literal string.
         */
        const val CROP_IMAGE_INTENT_KEY = "image-uri"
        const val CROP_IMAGE_B_ARRAY_KEY = "image-bitmap"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Constant.isNetworkAvailable(this@MyCropImage)) {
            Constant.showNoInternetMessage(this@MyCropImage)
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        imageUri = intent.getStringExtra("image-uri")

        // Uri.parse needs a non-null string, so the activity must be started with the image-uri
        // extra.
        binding.cropLayout.setImageUriAsync(Uri.parse(imageUri))
        binding.cropLayout.cropShape = CropImageView.CropShape.RECTANGLE
        // A fixed aspect ratio keeps the crop window's proportions constant while the user moves
        // or resizes it.
        binding.cropLayout.setFixedAspectRatio(true)
        binding.cropLayout.isAutoZoomEnabled = true
        binding.cropLayout.isMultiTouchEnabled = true

        binding.ivSave.setOnClickListener {
            saveImage()
        }
    }

    private fun saveImage() {
        try {
            val bos = ByteArrayOutputStream()
            val cropImage: Bitmap = binding.cropLayout.getCroppedImage();
            // Quality 10 out of 100 keeps the byte array small enough to travel back as an Intent
            // extra.
            cropImage.compress(Bitmap.CompressFormat.JPEG, 10, bos)

            if (cropImage != null) {
                val intent = Intent();
                intent.putExtra(CROP_IMAGE_B_ARRAY_KEY, bos.toByteArray())
                setResult(RESULT_OK, intent)
                finish()
            }

        } catch (e: Exception) {
            // Any failure shows the exception message and leaves the screen open with no result
            // set.
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }
}
