/*
 * Turns local broadcasts into callbacks. registerListener attaches the receiver to
 * LocalBroadcastManager for BroadcastResultSender.ACTION_NAME. The receiver reads the ThreatKind
 * stored under ThreatKind.EXTRA, and dispatch routes it: the eight threat kinds go to
 * ThreatDetected, and UNLOCKED_DEVICE and HARDWARE_KEYSTORE_UNAVAILABLE go to DeviceState.
 */
package com.zallador.talsec_security.security.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallador.talsec.security.BroadcastResultSender;
import com.zallador.talsec.security.ThreatKind;

/**
 * Receives the results that BroadcastResultSender broadcasts and calls the callback for their kind.
 */
public class ThreatListener {

    public interface ThreatDetected {
        void onRootDetected();

        void onDebuggerDetected();

        void onEmulatorDetected();

        void onTamperDetected();

        void onUntrustedInstallationSourceDetected();

        void onHookDetected();

        void onDeviceBindingDetected();

        void onObfuscationIssuesDetected();
    }

    public interface DeviceState {
        void onUnlockedDeviceDetected();

        void onHardwareBackedKeystoreNotAvailableDetected();
    }

    public final ThreatDetected threatDetected;
    public final DeviceState deviceState;

    /**
     * One receiver object per listener, so unregisterListener removes the same object that
     * registerListener added.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without the extra gives null and is dropped. A non-ThreatKind value under
            // that key fails this cast with ClassCastException.
            ThreatKind kind = (ThreatKind) intent.getSerializableExtra(ThreatKind.EXTRA);
            if (kind != null) {
                dispatch(kind);
            }
        }
    };

    /**
     * Neither callback holder is checked for null, so a null one only fails with
     * NullPointerException when a kind routed to it arrives.
     */
    public ThreatListener(ThreatDetected threatDetected, DeviceState deviceState) {
        this.threatDetected = threatDetected;
        this.deviceState = deviceState;
    }

    public void registerListener(Context context) {
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, new IntentFilter(BroadcastResultSender.ACTION_NAME));
    }

    public void unregisterListener(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * Each of the enum's ten constants has its own case, so every kind calls exactly one callback.
     * A null kind throws here, which is why the receiver filters null first.
     */
    public final void dispatch(ThreatKind kind) {
        switch (kind) {
            case ROOT: threatDetected.onRootDetected(); break;
            case DEBUGGER: threatDetected.onDebuggerDetected(); break;
            case EMULATOR: threatDetected.onEmulatorDetected(); break;
            case TAMPER: threatDetected.onTamperDetected(); break;
            case UNTRUSTED_INSTALLER: threatDetected.onUntrustedInstallationSourceDetected(); break;
            case HOOK: threatDetected.onHookDetected(); break;
            case DEVICE_BINDING: threatDetected.onDeviceBindingDetected(); break;
            case OBFUSCATION_ISSUES: threatDetected.onObfuscationIssuesDetected(); break;
            case UNLOCKED_DEVICE: deviceState.onUnlockedDeviceDetected(); break;
            case HARDWARE_KEYSTORE_UNAVAILABLE: deviceState.onHardwareBackedKeystoreNotAvailableDetected(); break;
        }
    }
}
