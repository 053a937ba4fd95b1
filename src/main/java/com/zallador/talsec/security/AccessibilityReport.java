/*
 * Collects the package names of accessibility services the system reports as enabled and adds them
 * to a report's JSON. The static getEnabledAccessibilityPackages queries AccessibilityManager and
 * returns a set, which a caller can pass to the constructor. toJson then extends the parent's JSON
 * with that set as an array under one key, and leaves the parent output as it is when the set is
 * null.
 */
package com.zallador.talsec.security;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessibilityReport extends ExtendedReport {

    public static final String TAG = StringDecoder.decode("");
    public final Set<String> enabledPackages;

    public AccessibilityReport(DetectionReport detectionReport, DeviceInfoCollector collector, CounterRegistry counterRegistry, Set<String> set, String str, boolean z) {
        super(detectionReport, collector, counterRegistry, str, z);
        this.enabledPackages = set;
    }

    public static Set<String> getEnabledAccessibilityPackages(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(StringDecoder.decode(""));
        if (accessibilityManager == null) {
            return new HashSet();
        }
        // The -1 argument is AccessibilityServiceInfo.FEEDBACK_ALL_MASK, so services of every
        // feedback type are listed.
        List<AccessibilityServiceInfo> enabledAccessibilityServicesList = accessibilityManager.getEnabledAccessibilityServiceList(-1);
        if (enabledAccessibilityServicesList == null || enabledAccessibilityServicesList.isEmpty()) {
            return new HashSet();
        }
        HashSet hashSet = new HashSet(enabledAccessibilityServicesList.size());
        for (AccessibilityServiceInfo info : enabledAccessibilityServicesList) {
            // A set drops duplicates, so a package hosting several enabled services appears once;
            // sizing the set to the list avoids rehashing while it fills.
            hashSet.add(info.getResolveInfo().serviceInfo.applicationInfo.packageName);
        }
        return hashSet;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        if (this.enabledPackages != null) {
            JSONArray jsonArray = new JSONArray();
            for (String packageName : this.enabledPackages) {
                jsonArray.put(packageName);
            }
            json.put(StringDecoder.decode(""), jsonArray);
        }
        return json;
    }
}
