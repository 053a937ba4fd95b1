/*
 * Takes one snapshot of device facts in the constructor and stores each in a final field. The
 * facts are biometric availability, a DeviceStatus instance, runtime information, a global ADB
 * setting, Play services availability, whether one named package is installed, the security patch
 * level, three system properties, the first line of one file, and two values obtained by
 * reflection. getBiometricStatus, getDeviceStatus and getRuntimeInfo consult their helper objects
 * at call time, while the other getters return the stored values. Most readers catch their own
 * failures and substitute a fallback string or false.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.biometric.BiometricManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Collects information about the device.
 */
public class DeviceInfoCollector  {

    public static final String logTag = StringDecoder.decode("");

    public final BiometricManager biometricManager;
    public final DeviceStatus deviceStatus;
    public final RuntimeInfo runtimeInfo;
    public final boolean adbEnabled;
    public final boolean playServicesAvailable;
    public final boolean specialPackageFound;
    public final String securityPatch;
    public final String propertyOne;
    public final String propertyTwo;
    public final String propertyThree;
    public final String rootCheckResult;
    public final String reflectiveCheckOne;
    public final String reflectiveCheckTwo;

    public DeviceInfoCollector(final Context context) {
        // BiometricManager is only used when one of the two permissions is granted
        boolean granted = context.checkSelfPermission(StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED;

        // Without either permission the manager stays null, so getBiometricStatus returns null and
        // DeviceInfoJsonMapper leaves that key out.
        this.biometricManager = (granted ? BiometricManager.from(context) : null);

        deviceStatus = DeviceStatus.getInstance(context);
        runtimeInfo = new RuntimeInfo(context);
        adbEnabled = isAdbEnabled(context);
        playServicesAvailable = checkPlayServices(context);
        specialPackageFound = isSpecialPackageInstalled(context);
        securityPatch = readSecurityPatch();

        propertyOne = readPropertyOne();
        propertyTwo = readPropertyTwo();
        propertyThree = readPropertyThree();
        rootCheckResult = readRootCheck();

        // Both values come from static no-argument methods of the same class, looked up by name,
        // and each call falls back independently on failure.
        reflectiveCheckOne = invokeBooleanMethod(StringDecoder.decode(""));
        reflectiveCheckTwo = invokeBooleanMethod(StringDecoder.decode(""));
    }

    /**
     * Returns the flag as the text "true" or "false", whereas hasPlayServices and
     * hasSpecialPackage return plain booleans.
     */
    public String getAdbEnabled() {
        return String.valueOf(adbEnabled);
    }

    public String getBiometricStatus() {
        // Null stands for unknown: either no permission was granted or canAuthenticate threw a
        // SecurityException.
        if (biometricManager == null) {
            return null;
        }
        try {
            // Only BIOMETRIC_WEAK is queried; the two hardware errors share one value, and any
            // other code, such as BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED, falls to default.
            switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    return StringDecoder.decode("");
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    return StringDecoder.decode("");
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    return StringDecoder.decode("");
                default:
                    return StringDecoder.decode("");
            }
        } catch (SecurityException e) {
            return null;
        }
    }

    public final boolean isSpecialPackageInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Any returned PackageInfo counts as installed and NameNotFoundException counts as not
            // installed; other exceptions propagate to the caller.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    StringDecoder.decode(""), PackageManager.GET_META_DATA);
            return info != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;

    }

    public final boolean isAdbEnabled(Context context) {
        // Only exactly 1 counts as enabled, so an absent setting (default 0) or a value such as 2
        // gives false.
        return readAdbSetting(context) == 1;
    }


    public String getPropertyOne() {
        return propertyOne;
    }

    public final String readPropertyOne() {
        return readProperty(StringDecoder.decode(""));
    }

    public boolean hasPlayServices() {
        return playServicesAvailable;
    }

    public boolean hasSpecialPackage() {
        return specialPackageFound;
    }

    public String getRuntimeInfo() {
        return runtimeInfo.getInfo().toString();
    }

    public String getDeviceStatus() {
        // A null status gets its own value, separate from the two values that distinguish enabled
        // from disabled.
        if (deviceStatus == null) {
            return StringDecoder.decode("");

        }
        // The enabled state is read on each call, not captured in the constructor.
        return StringDecoder.decode(deviceStatus.isEnabled() ? "" : "");
    }

    public final String readPropertyTwo() {
        return readProperty(StringDecoder.decode(""));
    }

    public final String readSecurityPatch() {
        return Build.VERSION.SECURITY_PATCH;
    }

    public String getSecurityPatch() {
        return securityPatch;
    }

    public String getReflectiveCheckOne() {
        return reflectiveCheckOne;
    }

    public String getReflectiveCheckTwo() {
        return reflectiveCheckTwo;
    }

    public String getRootCheckResult() {
        return rootCheckResult;
    }


    public String getPropertyTwo() {
        return propertyTwo;
    }


    public final String readRootCheck() {
        File rebootMode = new File(StringDecoder.decode(""));
        // FileNotFoundException from the FileReader constructor is an IOException raised inside
        // the try header, so a missing file reaches the catch branch.
        try (BufferedReader reader = new BufferedReader(new FileReader(rebootMode))) {
            String line = reader.readLine();
            // An empty file gets its own result, distinct from the read-failure result in the
            // catch branch.
            if (line == null) {
                return StringDecoder.decode(StringDecoder.encode(""));
            }
            // The tests run in order, so a line matching both substrings gets the first result,
            // and a line matching neither gets the final return.
            if (line.contains(StringDecoder.decode(StringDecoder.encode("")))) {
                return StringDecoder.decode(StringDecoder.encode(""));
            }
            if (line.contains(StringDecoder.decode(StringDecoder.encode("")))) {
                return StringDecoder.decode(StringDecoder.encode(""));
            }
            return StringDecoder.decode(StringDecoder.encode(""));
        } catch (IOException e) {
            return StringDecoder.decode(StringDecoder.encode(""));
        }
    }

    public final int readAdbSetting(Context context) {
        // Unlike isSpecialPackageInstalled, this has no null guard, so the context must be
        // non-null.
        return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""), 0);
    }


    public final String readPropertyThree() {
        return readProperty(StringDecoder.decode(""));
    }

    public final String readProperty(String propertyName) {
        String property;
        try {
            property = PropertyReader.read(propertyName);
            // A null or empty value and a thrown exception are both replaced by a fallback string
            // rather than passed through, and any other value is returned unchanged.
            if (property == null || property.isEmpty()) {
                return StringDecoder.decode("");
            }
        } catch (Exception e) {
            return StringDecoder.decode("");
        }
        return property;
    }

    public String getPropertyThree() {
        return propertyThree;
    }

    public final boolean checkPlayServices(Context context) {
        // Only ConnectionResult.SUCCESS counts; codes such as SERVICE_MISSING or
        // SERVICE_VERSION_UPDATE_REQUIRED give false.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return (result == ConnectionResult.SUCCESS);
    }

    public final String invokeBooleanMethod(String methodName) {
        try {
            final Class<?> cls = Class.forName(StringDecoder.decode(""));
            final Method method = cls.getMethod(methodName);
            // Passing null as the receiver works only for a static method; a non-static target
            // throws NullPointerException, which the Exception branch catches.
            Boolean result = (Boolean) method.invoke(null);
            // If the method returns null, booleanValue throws NullPointerException, which also
            // falls to the Exception branch.
            return String.valueOf(result.booleanValue());
        } catch (Exception ignored) {
            return StringDecoder.decode("");
        } catch (Error ignored) {
            return StringDecoder.decode("");
        }
    }
}
