/*
 * Waits 1.5 seconds, then routes at once if fine location is already granted, or else asks for
 * fine and coarse location and routes when the dialog returns.
 */
package com.torrirel.io

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.torrirel.io.databinding.ActivitySplashBinding
import com.torrirel.io.session.SessionManagerLogin

// The launcher: shows the logo, asks for the location that LocationUtils reads for every AePS and
// mATM call, then lets SessionManagerLogin route to the PIN screen or the welcome pages.
class Splash : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property initializer, so it exists before the activity starts; the callback
     * ignores the grant results, so a denial still moves on.
     */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { goNext() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        handler.postDelayed({
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {
                goNext()
            } else {
                locationPermission.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
        }, 1500)
    }

    override fun onDestroy() {
        // Drops the pending check if the activity dies within 1500 ms, so no request or navigation
        // runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun goNext() {
        SessionManagerLogin(this).checkAuthId()
        // Takes the splash off the back stack, so back never returns here.
        finish()
    }
}
