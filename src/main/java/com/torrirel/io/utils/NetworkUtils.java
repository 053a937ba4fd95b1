/*
 * Reports whether the active network uses cellular, Wi-Fi or Ethernet. It also shows a single
 * no-internet bottom sheet, guarded by a shared static flag so that sheets do not stack.
 */
package com.torrirel.io.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrirel.io.ConstantJava;
import com.torrirel.io.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NetworkUtils {


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        // With no active network the capabilities are null and the result is false. A network with
        // none of these three transports also gives false.
        return (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) ||
                (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) ||
                (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public static void showNoInternetMessage(Context context) {
        // ConstantJava.isBottomShow stops a second call from opening another sheet while one is
        // up. The flag is set before the sheet shows and is cleared only by its two buttons.
        if (!ConstantJava.isBottomShow) {
            ConstantJava.isBottomShow = true;
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_for_no_internet);
            bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // The sheet is not cancelable, so a back press or an outside tap cannot close it and
            // leave the flag stuck at true.
            bottomSheetDialog.setCancelable(false);
            if (!bottomSheetDialog.isShowing()) {
                bottomSheetDialog.show();
            }

            TextView confirmDelete;
            ImageView cancelDeleteBtn;
            // Views are looked up after setContentView and show. Both buttons clear the flag and
            // cancel the sheet in the same way.
            confirmDelete = bottomSheetDialog.findViewById(R.id.confirm_button);
            cancelDeleteBtn = bottomSheetDialog.findViewById(R.id.cancel_btn);

            confirmDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstantJava.isBottomShow = false;
                    bottomSheetDialog.cancel();
                }
            });

            cancelDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstantJava.isBottomShow = false;
                    bottomSheetDialog.cancel();
                }
            });
        }
    }
}
