/*
 * Watches input events for MotionEvent flags showing that another visible window fully or partly
 * covers the app's window. Every handled event is reported as a CheckResult, with a publish when
 * that result requires notification. When a motion event is obscured, the monitor lists installed
 * packages that were granted one permission. If that set differs from knownPackages, it stores the
 * new set, notifies with a flag description and, when checkEnabled is set, reports the package
 * list.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.InputEvent;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TouchEventMonitor extends CheckRunner {
    public static final String tagPrimary = StringDecoder.decode("");
    public static final String tagSecondary = StringDecoder.decode(StringDecoder.encode(""));

    public final Context context;
    public final boolean checkEnabled;
    public Set<String> knownPackages = new HashSet<String>();

    public TouchEventMonitor(SecurityCore core, Context context) {
        super(core);
        this.context = context;
        // Read once, so later changes to the core's state do not change whether package lists are
        // reported.
        checkEnabled = core.isStateEnabled();
    }

    public boolean handleInputEvent(InputEvent event) {
        boolean obscured = false;
        if (event instanceof MotionEvent) {
            obscured = handleMotionEvent((MotionEvent) event);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode(StringDecoder.encode(""));
        }
        CheckResult result = new CheckResult(true, !obscured, true);
        reportResult(StringDecoder.decode(""), result);
        if (result.isNotifyRequired()) {
            publish(StringDecoder.decode(StringDecoder.encode("")));
        }
        return obscured;
    }

    public final List<String> getInstalledPackageNames(Context context) {
        // GET_PERMISSIONS is what fills requestedPermissions and requestedPermissionsFlags, which
        // the filter relies on.
        List<PackageInfo> allPackages = context.getPackageManager().getInstalledPackages(PackageManager.GET_PERMISSIONS);
        return filterPackagesWithPermission(allPackages);
    }

    public final boolean handleMotionEvent(MotionEvent motionEvent) {
        boolean obscured = false;
        if (hasFlag(motionEvent.getFlags(), MotionEvent.FLAG_WINDOW_IS_OBSCURED) || hasFlag(motionEvent.getFlags(), MotionEvent.FLAG_WINDOW_IS_PARTIALLY_OBSCURED)) {
            obscured = true;
            List<String> packages = getInstalledPackageNames(context);
            // Comparing as a set ignores list order. Example: the first obscured event with
            // packages a and b differs from the initially empty set and notifies, and a repeat
            // with the same two does not. If no package holds the permission, the empty set equals
            // the initial one and nothing is notified.
            Set<String> packageSet = new HashSet<String>(packages);
            if (!hasSamePackages(packageSet)) {
                knownPackages = packageSet;
                notifyFlags(StringDecoder.decode(""), describeFlags(motionEvent.getFlags()));
                if (checkEnabled) {
                    reportPackages(StringDecoder.decode(StringDecoder.encode("")), packages);
                }
            }
        }
        return obscured;
    }

    public final boolean hasFlag(int flags, int flag) {
        // All bits of flag must be set; for the single-bit MotionEvent flags used here this equals
        // a non-zero test.
        return (flags & flag) == flag;
    }

    public final String describeFlags(int flags) {
        // When both flags are set, the fully obscured description wins.
        if (hasFlag(flags, MotionEvent.FLAG_WINDOW_IS_OBSCURED)) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    // Names of the packages that were granted the checked permission
    public final List<String> filterPackagesWithPermission(List<PackageInfo> packages) {
        // 30 is only an initial capacity; the list grows as needed.
        List<String> filtered = new ArrayList<String>(30);
        for (PackageInfo pkg : packages) {
            if (pkg.requestedPermissions != null && pkg.requestedPermissions.length > 0) {
                for (int i = 0; i < pkg.requestedPermissions.length; i++) {
                    if (pkg.requestedPermissions[i].equals(StringDecoder.decode(""))) {
                        // requestedPermissionsFlags runs parallel to requestedPermissions. A
                        // package that requested the permission but was not granted it is skipped,
                        // and the break adds each package at most once.
                        if ((pkg.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                            filtered.add(pkg.packageName);
                        }
                        break;
                    }
                }
            }
        }
        return filtered;
    }

    public final boolean hasSamePackages(Set<String> packages) {
        return knownPackages.equals(packages);
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void onStart(Context context) {
    }
}
