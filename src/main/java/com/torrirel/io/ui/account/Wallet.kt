/*
 * Shows the wallet layout and, once on creation, calls Constant.showNoInternetMessage when
 * Constant.isNetworkAvailable returns false; the screen stays open either way.
 */
package com.torrirel.io.ui.account

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityWalletBinding

class Wallet : AppCompatActivity() {
    /**
     * Assigned in onCreate before any use; reading it earlier throws.
     */
    private lateinit var binding: ActivityWalletBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (!Constant.isNetworkAvailable(this@Wallet)) {
            Constant.showNoInternetMessage(this@Wallet)
        }

    }


}
