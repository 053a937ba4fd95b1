/*
 * Wraps Play Core's AppUpdateManager for one activity. The constructor creates the manager and
 * registers the install listener, checkForAppUpdate starts an immediate update when one is
 * offered, and onResume picks up a flow left running or an update already downloaded. When
 * creation fails the manager stays null, and every public method then returns without doing
 * anything. The host activity has to forward its onResume, onActivityResult and onDestroy calls
 * here for resuming and cleanup to happen.
 */
package com.torrirel.io.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Play in-app update for the dashboard: when the store offers a newer version, the immediate
 * (full-screen) update flow starts. Where no store answers (no Play Store, not installed from it),
 * every step fails quietly and the app goes on.
 */
public class InAppUpdate {

    private static final String TAG = "InAppUpdate";
    /**
     * Passed to startUpdateFlowForResult, and onActivityResult looks only at results that carry
     * this code.
     */
    public static final int UPDATE_REQUEST_CODE = 530;

    private final Activity activity;
    private AppUpdateManager appUpdateManager;

    /**
     * Play Core calls this on each install state change, and only DOWNLOADED leads to
     * completeUpdate, which installs the new version.
     */
    private final InstallStateUpdatedListener installListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED && appUpdateManager != null) {
            appUpdateManager.completeUpdate();
        }
    };

    public InAppUpdate(Activity activity) {
        this.activity = activity;
        try {
            // If creating the manager or registering the listener throws, the catch sets the
            // manager to null, so later calls return early instead of throwing.
            appUpdateManager = AppUpdateManagerFactory.create(activity);
            appUpdateManager.registerListener(installListener);
        } catch (RuntimeException e) {
            Log.w(TAG, "App update not available", e);
            appUpdateManager = null;
        }
    }

    public void checkForAppUpdate() {
        if (appUpdateManager == null) return;
        try {
            // The lookup is asynchronous. The flow starts only in the success callback, and only
            // when an update is available and the immediate type is allowed; otherwise nothing
            // happens.
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(info -> {
                        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            startUpdate(info);
                        }
                    })
                    .addOnFailureListener(e -> Log.w(TAG, "Update check failed", e));
        } catch (RuntimeException e) {
            Log.w(TAG, "Update check failed", e);
        }
    }

    /** Resumes an update the user left, and installs one already downloaded. */
    public void onResume() {
        if (appUpdateManager == null) return;
        try {
            appUpdateManager.getAppUpdateInfo()
                    .addOnSuccessListener(info -> {
                        // DOWNLOADED is tested first so a finished download gets installed rather
                        // than started again. DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an
                        // immediate flow was interrupted, and it is resumed here.
                        if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            appUpdateManager.completeUpdate();
                        } else if (info.updateAvailability()
                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            startUpdate(info);
                        }
                    })
                    .addOnFailureListener(e -> Log.w(TAG, "Update check failed", e));
        } catch (RuntimeException e) {
            Log.w(TAG, "Update check failed", e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // Any result other than RESULT_OK, such as the user cancelling, is only logged, and the
        // app carries on.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.w(TAG, "Update flow ended with result " + resultCode);
        }
    }

    public void onDestroy() {
        if (appUpdateManager != null) {
            // Unregistering stops install state callbacks from reaching this object after the
            // activity is gone.
            appUpdateManager.unregisterListener(installListener);
        }
    }

    private void startUpdate(AppUpdateInfo info) {
        try {
            // If launching the flow throws, the failure is logged and swallowed, so the activity
            // keeps running on the current version.
            appUpdateManager.startUpdateFlowForResult(info, activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(), UPDATE_REQUEST_CODE);
        } catch (Exception e) {
            Log.w(TAG, "Update flow could not start", e);
        }
    }
}
