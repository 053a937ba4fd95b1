/*
 * Shows a password-expired notice whose button opens ChangePassword with pageType "expired" and
 * closes this screen. The network check only shows a message and does not block the button.
 */
package com.torrirel.io.ui.aeps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrirel.io.databinding.ActivityPasswordExpriedBinding;
import com.torrirel.io.ui.login.ChangePassword;
import com.torrirel.io.utils.NetworkUtils;

public class PasswordExpried extends AppCompatActivity {
    ActivityPasswordExpriedBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPasswordExpriedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (!NetworkUtils.isNetworkAvailable(PasswordExpried.this)) {
            // No internet connection, show a message
            NetworkUtils.showNoInternetMessage(PasswordExpried.this);
        }

        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(getApplicationContext(), ChangePassword.class);
                // ChangePassword opens with CLEAR_TOP and NEW_TASK, and finish() below removes
                // this notice, so pressing back from ChangePassword does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The "expired" value is the extra the change-password screen receives under the
                // key "pageType" when it is opened from here.
                intent.putExtra("pageType", "expired");
                PasswordExpried.this.startActivity(intent);
                finish();
            }
        });
    }
}
