package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the device offers a hardware-backed keystore: VALID for a TEE keystore (or a system
 * before Android 12, which does not declare it), VALID_ALTERNATE for StrongBox, INVALID when it
 * has none. INVALID_ALTERNATE is the readers' fourth state; nothing here yields it.
 */
public class RuntimeInfo {
    public enum State { VALID, VALID_ALTERNATE, INVALID, INVALID_ALTERNATE }

    public final PackageManager packageManager;

    public RuntimeInfo(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public State getState() {
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_STRONGBOX_KEYSTORE)) {
            return State.VALID_ALTERNATE;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || packageManager.hasSystemFeature(PackageManager.FEATURE_HARDWARE_KEYSTORE)) {
            return State.VALID;
        }
        return State.INVALID;
    }

    public State getInfo() {
        return getState();
    }
}
