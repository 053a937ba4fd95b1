/*
 * Lists commission slab rows, each guarded by its own session permission key. A permitted tap
 * opens MyAppWebPages with "title" and "url" extras naming that slab's page, and a refused tap
 * shows the shared permission toast. The no-network check only warns and does not block the
 * listeners.
 */
package com.torrirel.io.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torrirel.io.Constant
import com.torrirel.io.databinding.ActivityCommissionSlabBinding
import com.torrirel.io.ui.webfiles.MyAppWebPages

class CommissionSlab : AppCompatActivity() {
    lateinit var binding: ActivityCommissionSlabBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommissionSlabBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.back.setOnClickListener {
            finish()
        }

        if (!Constant.isNetworkAvailable(this)){
            Constant.showNoInternetMessage(this)
        }

        // Every row below follows this pattern: only an exact true from getPermissionsFromSession
        // for the row's key launches the page, and false or any other result takes the else
        // branch. A fresh Intent is built on each tap.
        binding.dmtSlab.setOnClickListener(View.OnClickListener {
            if (Constant.getPermissionsFromSession(this, "DMT_SLAB") == true) {
            val intent = Intent(applicationContext, MyAppWebPages::class.java)
            intent.putExtra("title", "DMT Slab")
            intent.putExtra("url", "https://login.app.example/api/commission-slab/dmt/")
            startActivity(intent)
        }else{ Constant.setToast(this, Constant.permissionText)}
        })

        // AEPS_SLAB gates only this row; a permission granted for one slab does not open any
        // other.
        binding.aepsSlab.setOnClickListener(View.OnClickListener {
            if (Constant.getPermissionsFromSession(this, "AEPS_SLAB") == true) {
            val intent = Intent(applicationContext, MyAppWebPages::class.java)
            intent.putExtra("title", "AEPS Slab")
            intent.putExtra("url", "https://login.app.example/api/commission-slab/aeps/")
            startActivity(intent)
        }else{ Constant.setToast(this, Constant.permissionText)}
        })

        // Each row's key, title and path are separate literals, so renaming one does not update
        // the others.
        binding.panCardSlab.setOnClickListener(View.OnClickListener {
            if (Constant.getPermissionsFromSession(this, "PAN_CARD_SLAB") == true) {
            val intent = Intent(applicationContext, MyAppWebPages::class.java)
            intent.putExtra("title", "PAN Card Slab")
            intent.putExtra("url", "https://login.app.example/api/commission-slab/pancard/")
            startActivity(intent)
        }else{ Constant.setToast(this, Constant.permissionText)}
        })

        // The permission key is spelled AADHAR_PAY_SLAB while the title reads Aadhaar. Any change
        // to the key has to match the name the session stores.
        binding.aadharPeySlab.setOnClickListener(View.OnClickListener {
            if (Constant.getPermissionsFromSession(this, "AADHAR_PAY_SLAB") == true) {
            val intent = Intent(applicationContext, MyAppWebPages::class.java)
            intent.putExtra("title", "Aadhaar Pay Slab")
            intent.putExtra("url", "https://login.app.example/api/commission-slab/aadharpay/")
            startActivity(intent)
        }else{ Constant.setToast(this, Constant.permissionText)}
        })

        // Unlike the other rows, this one checks MICRO_ATM rather than a key ending in _SLAB, so a
        // MICRO_ATM_SLAB permission would not unlock it.
        binding.mAtmSlab.setOnClickListener(View.OnClickListener {
            if (Constant.getPermissionsFromSession(this, "MICRO_ATM") == true) {
            val intent = Intent(applicationContext, MyAppWebPages::class.java)
            intent.putExtra("title", "Micro Atm Slab")
            intent.putExtra("url", "https://login.app.example/api/commission-slab/microatm/")
            startActivity(intent)}else{ Constant.setToast(this, Constant.permissionText)}
        })

        // The last row uses the same gate, with the PAYOUT_SLAB key and the payoutslab path.
        binding.payoutSlab.setOnClickListener(View.OnClickListener {
            if (Constant.getPermissionsFromSession(this, "PAYOUT_SLAB") == true) {
            val intent = Intent(applicationContext, MyAppWebPages::class.java)
            intent.putExtra("title", "Payout Slab")
            intent.putExtra("url", "https://login.app.example/api/commission-slab/payoutslab/")
            startActivity(intent)
        }else{ Constant.setToast(this, Constant.permissionText)}
        })


    }
}
