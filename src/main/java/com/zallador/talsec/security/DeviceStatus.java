/*
 * Reports whether the device has a secure lock screen, reading KeyguardManager once at
 * construction; getInstance builds a new object on every call.
 */
package com.zallador.talsec.security;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * Whether the device is secured with a screen lock.
 */
public class DeviceStatus {
    public final KeyguardManager keyguardManager;

    public DeviceStatus(Context context) {
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public static DeviceStatus getInstance(Context context) {
        return new DeviceStatus(context);
    }

    public boolean isEnabled() {
        // No keyguard service means not enabled.
        return keyguardManager != null && keyguardManager.isDeviceSecure();
    }
}
