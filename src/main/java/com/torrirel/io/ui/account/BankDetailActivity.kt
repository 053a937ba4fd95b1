/*
 * Hosts BankDetailsFragment in the main_ll container, under a back button that closes the screen.
 */
package com.torrirel.io.ui.account

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.R
import com.torrirel.io.databinding.ActivityBankDetailBinding
import com.torrirel.io.ui.settlement.BankDetailsFragment

class BankDetailActivity : AppCompatActivity() {
    lateinit var binding:ActivityBankDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityBankDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.back.setOnClickListener {
            finish()
        }


        val fragment= BankDetailsFragment()

        // Using replace rather than add keeps a single fragment in main_ll even if onCreate runs
        // again and commits a new one.
        supportFragmentManager.beginTransaction().replace(R.id.main_ll,fragment).commit()

    }
}
