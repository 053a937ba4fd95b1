/*
 * Runs a set of rooted-device probes and turns what they find into one CheckResult. The probes
 * look at build tags, system properties, files and writable paths, PATH directories, running
 * processes, recent usage stats, installed packages, a native environment call and a package
 * fingerprint found by intent resolution. scan fetches the PackageManager and hands a deferred
 * buildResult call to checkWith, whose result goes to report. Most probes stop at their first hit,
 * record a finding (or a warning in asWarning mode) with a check name and detail, and return true.
 * Name lists come from ConfigStrings, and includeNames decides whether a matched package or
 * process name appears in the detail.
 */
package com.zallador.talsec.security;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RootDetector extends AbstractPropertyCheck {

    /**
     * Taken from the reporter's settings and may be null. Only the values 2 or 3 switch on the
     * extra command probe in buildResult.
     */
    public final Integer checkLevel;
    /**
     * When false, usage-stats, process, package and root-manager findings carry a fixed decoded
     * text instead of the matched name. Property findings then carry the key alone.
     */
    public final boolean includeNames;

    public RootDetector(SecurityCore pCore, EventSink pSink, ResultReporter pReporter) {
        super(pCore, pSink, pReporter);
        checkLevel = pReporter.getSettings().getCheckLevel();
        includeNames = pCore.isStateEnabled();
    }

    /**
     * Reports support unconditionally, whatever the device.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void check(Context pContext) {
        this.scan(pContext);
    }

    /**
     * The PackageManager is looked up once here and captured by the lambda, so buildResult runs
     * only when checkWith invokes it.
     */
    public void scan(Context pContext) {
        PackageManager packageManager = pContext.getPackageManager();
        super.report(this.checkWith(() -> this.buildResult(pContext, packageManager)));
    }

    /**
     * Builds each key as a cipherNames entry, then a decoded separator, then suffix. Any non-null
     * value, even an empty one, is a hit, and the finding reports that same concatenated key. The
     * first hit ends the loop.
     */
    public final boolean checkPrefixedPaths(String suffix) {
        for (String cipherName : ConfigStrings.cipherNames) {
            String property = PropertyReader.getProperty(cipherName + StringDecoder.decode("") + suffix);
            if (property != null) {
                addFinding(StringDecoder.decode(StringDecoder.unmask("")),
                        cipherName + StringDecoder.decode(StringDecoder.unmask("")) + suffix);
                return true;
            }
        }
        return false;
    }

    /**
     * A hit is any providerNames path that exists on disk. Only the first existing path is
     * reported.
     */
    public final boolean checkRootFiles() {
        for (String providerName : ConfigStrings.providerNames) {
            if (new File(providerName).exists()) {
                addFinding(StringDecoder.decode(""), providerName);
                return true;
            }
        }
        return false;
    }

    /**
     * Any non-null result from readProperty means the command is present. Every exception, runtime
     * ones included, is swallowed and read as absent.
     */
    public final boolean isCommandAvailable(String commandName) {
        boolean commandReturn = false;
        try {
            commandReturn = PropertyReader.readProperty(commandName) != null;
        } catch (Exception ignored) {
        }
        return commandReturn;
    }

    /**
     * Uses ||, so once one comparison matches and records its finding, the later properties are
     * not read.
     */
    public final boolean checkSuBinaries() {
        return checkPropertyEquals(StringDecoder.decode(""), StringDecoder.decode(StringDecoder.unmask(""))) ||
                checkPropertyEquals(StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask(""))) ||
                checkPropertyEquals(StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask(""))) ||
                checkPropertyEquals(StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask("")));
    }

    public final boolean checkBuildFile() {
        boolean buildPropertyExists = !new File(StringDecoder.decode("")).exists();
        if (buildPropertyExists) {
            addFinding(StringDecoder.decode(StringDecoder.unmask("")),
                    StringDecoder.decode(StringDecoder.unmask("")));
        }
        return buildPropertyExists;
    }

    /**
     * Whitespace is trimmed from the value before matching. A property that is not set is never a
     * hit.
     */
    public final boolean checkPropertyValue() {
        String result = PropertyReader.getProperty(StringDecoder.decode(""));
        if (result != null && StringMatcher.matches("", result.trim())) {
            addFinding(StringDecoder.decode(StringDecoder.unmask("")),
                    StringDecoder.decode(StringDecoder.unmask("")));
            return true;
        }
        return false;
    }

    /**
     * Splits an environment variable on a decoded separator and looks for a decoded file name in
     * each directory. The finding reports the directory, not the full file path.
     */
    public final boolean checkPathDirectories() {
        final String[] pathDirectories = System.getenv(StringDecoder.decode("")).split(
                StringDecoder.decode(StringDecoder.unmask(""))
        );
        for (String pathDirectory : pathDirectories) {
            if (new File(pathDirectory, StringDecoder.decode(StringDecoder.unmask(""))).exists()) {
                addFinding(StringDecoder.decode(StringDecoder.unmask("")),
                        pathDirectory);
                return true;
            }
        }
        return false;
    }

    /**
     * Build.TAGS may be null, so it is guarded. A plain substring test means the marker can appear
     * anywhere in the comma-separated tags.
     */
    public final boolean checkTestKeys() {
        final String buildTags = Build.TAGS;
        boolean result = (buildTags != null && buildTags.contains(StringDecoder.decode("")));
        if (result) {
            addFinding(StringDecoder.decode(""), buildTags);
        }
        return result;
    }

    public final boolean checkSystemFlag() {
        boolean result = NativeChecks.isEnvironmentSafe();
        if (result) {
            addFinding(StringDecoder.decode(""),
                    StringDecoder.decode(StringDecoder.unmask("")));
        }
        return result;
    }

    private CheckResult buildResult(Context pContext, PackageManager pPackageManager) {
        // Blank hidden paths, names and markers match every device: with the data withheld, nothing is found
        if (ConfigStrings.signatureNames[0].isEmpty()) return new CheckResult(true, true, true);
        // A single | evaluates every operand, so each probe runs and records its own finding even
        // after an earlier one hit. Switching to || would silently drop later findings.
        boolean result = false
                | checkTestKeys()
                | checkInstalledApps(pContext)
                | checkPropertyEquals(
                StringDecoder.decode(""),
                StringDecoder.decode(StringDecoder.unmask(""))
        )
                | checkRootFiles()
                | checkSuFiles()
                | checkPathDirectories();

        // The && short-circuits, so checkCommand is called only for checkLevel 2 or 3. With
        // checkLevel null or 1, result stays as it was and no command finding is added.
        result |= (this.checkLevel != null && (this.checkLevel == 2 || this.checkLevel == 3)) && checkCommand(StringDecoder.decode(StringDecoder.unmask("")));

        result = result
                | checkBuildFile()
                | checkWritablePaths();

        // These probes run with asWarning false, so they compare against signatureNames and record
        // findings rather than warnings.
        boolean result1 = false
                | checkRunningProcesses(pContext, false)
                | checkSuPaths(false)
                | checkInstalledPackages(pPackageManager, false);

        // Folding result in makes the first flag cover every probe above, as well as these four.
        result1 |= checkUsageStats(pContext, false) | result;

        // The root-manager fingerprint is added only when the decoded gate string matches.
        // Otherwise the first flag equals result1.
        boolean result2 = result1;
        if (StringMatcher.matches("", StringDecoder.decode(StringDecoder.unmask("")))) {
            result2 |= checkRootManagerApps(pPackageManager);
        }

        // The second flag collects only the native call, the prefixed-property probe and the
        // su-binary properties.
        boolean result3 = checkSystemFlag()
                | checkPrefixedPaths(StringDecoder.decode(StringDecoder.unmask("")))
                | checkSuBinaries();

        // The third flag stays false unless its gate matches, so none of these probes runs or
        // records anything when the gate fails.
        boolean result4 = false;
        if (StringMatcher.matches("", StringDecoder.decode(StringDecoder.unmask("")))) {
            result4 = false
                    | checkFileInPaths(StringDecoder.decode(StringDecoder.unmask("")))
                    | checkCommand(StringDecoder.decode(StringDecoder.unmask("")))
                    | checkPrefixedPaths(StringDecoder.decode(StringDecoder.unmask("")))
                    | checkPropertyValue();
        }

        if (StringMatcher.matches("", StringDecoder.decode(StringDecoder.unmask("")))) {
            result4 = result4 | isSkipped();
        }

        // Each flag is negated, so true means nothing was found. For example, a hit on build tags
        // makes result, result1 and result2 true, and the first argument false.
        return new CheckResult(!result2, !result3, !result4);
    }

    public final boolean checkInstalledApps(Context context) {
        boolean isAppInstalled;
        // A null list from native code ends the probe with no finding. An empty list still goes
        // through the native lookup with an empty array.
        String[] blacklistedApps = NativeChecks.getBlacklistedApps();

        if (blacklistedApps == null) {
            return false;
        }

        // Package names are resolved to APK paths first. Packages that are not installed drop out
        // here, so native code receives only paths that exist.
        String[] sourceDirs = getSourceDirs(
                context,
                blacklistedApps
        );

        isAppInstalled = NativeChecks.containsAnyApp(sourceDirs);

        if (isAppInstalled) {
            addFinding(
                    StringDecoder.decode(""),
                    StringDecoder.decode(StringDecoder.unmask(""))
            );
        }
        return isAppInstalled;
    }

    /**
     * Writability is tested on each packageNames path in order. The first writable one is reported
     * and ends the loop.
     */
    public final boolean checkWritablePaths() {
        for (String packageName : ConfigStrings.packageNames) {
            if (new File(packageName).canWrite()) {
                addFinding(StringDecoder.decode(""), packageName);
                return true;
            }
        }
        return false;
    }

    /**
     * pathName and filename are joined with no separator, so each pathNames entry must carry its
     * own trailing separator for the path to resolve.
     */
    public final boolean checkFileInPaths(String filename) {
        for (String pathName : ConfigStrings.pathNames) {
            if (new File(pathName + filename).exists()) {
                addFinding(StringDecoder.decode(""), pathName + filename);
                return true;
            }
        }
        return false;
    }

    public final boolean checkPropertyEquals(String key, String value) {
        // The lookup uses a decoded prefix plus key, but the finding reports the unprefixed key
        // joined to the value. Matching is exact and case-sensitive.
        final String foundValue = PropertyReader.getProperty(StringDecoder.decode("") + key);
        boolean result = (foundValue != null && foundValue.equals(value));
        if (result) {
            addFinding(StringDecoder.decode(StringDecoder.unmask("")),
                    key + StringDecoder.decode(StringDecoder.unmask("")) + value);
        }
        return result;
    }

    /**
     * Queries usage stats at interval type 0 over the last 100,000,000 ms, about 27.8 hours. A
     * missing service or a null list gives false. Package names are tested by substring, and the
     * first match stops the scan.
     */
    public final boolean checkUsageStats(Context context, boolean asWarning) {
        String checkName = StringDecoder.decode("");
        UsageStatsManager usageStatsManager =
                ((UsageStatsManager) context.getSystemService(
                        StringDecoder.decode(StringDecoder.unmask(""))));
        if (usageStatsManager == null) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(0,
                currentTimeMillis - 100000000L, currentTimeMillis);
        if (queryUsageStats == null) {
            return false;
        }
        for (UsageStats usageStats : queryUsageStats) {
            String packageName = usageStats.getPackageName();
            if (packageName != null) {
                // Warning mode tests only the ConfigStrings.EMPTY markers and records a warning.
                // The signature lists below are never consulted in this mode.
                if (asWarning) {
                    for (String marker : ConfigStrings.EMPTY) {
                        if (packageName.contains(marker)) {
                            addWarning(checkName,
                                    !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : packageName);
                            return true;
                        }
                    }
                    continue;
                } else {
                    // Finding mode tests every signatureNames entry, then one extra decoded
                    // marker, before moving on to the next package.
                    for (String signatureName : ConfigStrings.signatureNames) {
                        if (packageName.contains(signatureName)) {
                            addFinding(checkName,
                                    !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : packageName);
                            return true;
                        }
                    }
                    if (packageName.contains(
                            StringDecoder.decode(StringDecoder.unmask("")))) {
                        addFinding(checkName,
                                !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : packageName);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Each hashAlgorithms entry is treated as a file name and looked for under every pathNames
     * directory. checkFileInPaths records the finding, so this loop only stops at the first hit.
     */
    public final boolean checkSuFiles() {
        for (String binaryName : ConfigStrings.hashAlgorithms) {
            if (checkFileInPaths(binaryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Records the command string itself as the finding detail.
     */
    public final boolean checkCommand(String command) {
        boolean result = isCommandAvailable(command);
        if (result) {
            addFinding(StringDecoder.decode(""), command);
        }
        return result;
    }

    /**
     * Reads three decoded property keys and tests their values by substring against the same
     * marker lists as the other probes. A detail with includeNames on is the key, a separator and
     * the matched marker.
     */
    public final boolean checkSuPaths(boolean asWarning) {
        String checkName = StringDecoder.decode("");
        String[] propertyKeys =
                {StringDecoder.decode(StringDecoder.unmask("")),
                        StringDecoder.decode(StringDecoder.unmask("")),
                        StringDecoder.decode(StringDecoder.unmask(""))};
        // The bound 3 is tied to the array length above, so adding or removing a key means
        // changing both.
        for (int index = 0; index < 3; index++) {
            String propertyKey = propertyKeys[index];
            String property = PropertyReader.getProperty(propertyKey);
            if (property != null) {
                if (asWarning) {
                    for (String marker : ConfigStrings.EMPTY) {
                        if (property.contains(marker)) {
                            addWarning(checkName,
                                    !this.includeNames ? propertyKey : propertyKey +
                                            StringDecoder.decode(StringDecoder.unmask("")) + marker);
                            return true;
                        }
                    }
                    continue;
                } else {
                    for (String signatureName : ConfigStrings.signatureNames) {
                        if (property.contains(signatureName)) {
                            addFinding(checkName,
                                    !this.includeNames ? propertyKey : propertyKey +
                                            StringDecoder.decode(StringDecoder.unmask("")) + signatureName);
                            return true;
                        }
                    }
                    if (property.contains(StringDecoder.decode(StringDecoder.unmask("")))) {
                        addFinding(checkName,
                                !this.includeNames ? propertyKey : propertyKey +
                                        StringDecoder.decode(StringDecoder.unmask("")) + StringDecoder.decode(StringDecoder.unmask("")));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Fingerprints an app by its shape rather than its name. It resolves activities for a decoded
     * intent action, skips system apps, and wants exactly 2 activities, 2 services, 1 receiver and
     * 1 provider. It also wants the app to request every permission in a fixed set and have an APK
     * size in one of two ranges. The first package that fits is reported.
     */
    public final boolean checkRootManagerApps(PackageManager packageManager) {
        List<ResolveInfo> queryIntentActivities;
        try {
            // An exception or a null list from resolution ends the probe with false instead of
            // propagating.
            queryIntentActivities =
                    packageManager.queryIntentActivities(new Intent(StringDecoder.decode("")),
                            PackageManager.MATCH_ALL);
            if (queryIntentActivities == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        Iterator<ResolveInfo> it = queryIntentActivities.iterator();
        while (it.hasNext()) {
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(it.next().activityInfo.packageName, PackageManager.GET_PERMISSIONS | PackageManager.GET_RECEIVERS |
                        PackageManager.GET_PROVIDERS | PackageManager.GET_SERVICES | PackageManager.GET_ACTIVITIES);
                if (packageInfo == null) {
                    continue;
                } else {
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so preinstalled system apps are
                    // skipped.
                    if (applicationInfo == null || (applicationInfo.flags & 1) != 0) {
                        continue;
                    } else {
                        ActivityInfo[] activities = packageInfo.activities;
                        if (activities == null) {
                            continue;
                        } else {
                            ServiceInfo[] services = packageInfo.services;
                            if (services == null) {
                                continue;
                            } else {
                                ActivityInfo[] receivers = packageInfo.receivers;
                                if (receivers == null) {
                                    continue;
                                } else {
                                    ProviderInfo[] providers = packageInfo.providers;
                                    if (providers == null) {
                                        continue;
                                    } else if (activities.length == 2 && services.length == 2 && receivers.length == 1 && providers.length == 1) {
                                        // The set holds nine decoded permission names. The length
                                        // check on the next line is a cheap pre-test before a set
                                        // of the requested permissions is built for containsAll.
                                        HashSet requiredPermissions = new HashSet(Arrays.asList(
                                                StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask("")),
                                                StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask("")),
                                                StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask("")),
                                                StringDecoder.decode(StringDecoder.unmask("")), StringDecoder.decode(StringDecoder.unmask("")),
                                                StringDecoder.decode(StringDecoder.unmask("")))
                                        );
                                        String[] requestedPermissions =
                                                packageInfo.requestedPermissions;
                                        if (requestedPermissions != null && requestedPermissions.length >= requiredPermissions.size() && new HashSet(Arrays.asList(packageInfo.requestedPermissions)).containsAll(requiredPermissions)) {
                                            // APK size in KiB
                                            long length = new File(applicationInfo.sourceDir).length() / 1024;
                                            // The size must fall in 20–40 KiB or 9216–20480 KiB
                                            // (9–20 MiB), and integer division truncates first. A
                                            // 30 KiB APK passes. One of 100 KiB fails both ranges
                                            // and is skipped. A missing file reads as 0 KiB and is
                                            // skipped too.
                                            if ((length < 20 || length > 40) &&
                                                    (length < 9216 || length > 20480)) {
                                                continue;
                                            } else {
                                                addFinding(
                                                        StringDecoder.decode(StringDecoder.unmask("")),
                                                        !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : packageInfo.packageName);
                                                return true;
                                            }
                                        } else {
                                            continue;
                                        }
                                    } else {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Order is kept, but uninstalled packages are dropped, so the array can be shorter than the
     * input.
     */
    public final String[] getSourceDirs(final Context context, final String[] packageNames) {
        final ArrayList<String> result = new ArrayList<>();
        for (String packageName : packageNames) {
            final ApplicationInfo info = getAppInfo(context, packageName);
            if (info != null) {
                result.add(info.sourceDir);
            }
        }
        return result.toArray(new String[result.size()]);
    }

    /**
     * Only NameNotFoundException is caught and turned into null. Other exceptions reach the
     * caller.
     */
    public final ApplicationInfo getAppInfo(final Context context, final String packageName) {
        ApplicationInfo info = null;
        try {
            info = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException ignored) {
        }
        return info;
    }

    /**
     * Walks the running app processes using the same two-mode marker matching as checkUsageStats.
     * A missing service or a null list gives false, and the first matching process name stops the
     * scan.
     */
    public final boolean checkRunningProcesses(Context context, boolean asWarning) {
        String checkName = StringDecoder.decode("");
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(StringDecoder.unmask("")));
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            String processName = runningAppProcessInfo.processName;
            if (processName != null) {
                if (asWarning) {
                    String[] markers = ConfigStrings.EMPTY;
                    for (String marker : markers) {
                        if (processName.contains(marker)) {
                            addWarning(checkName,
                                    !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : processName);
                            return true;
                        }
                    }
                    continue;
                } else {
                    for (String signatureName : ConfigStrings.signatureNames) {
                        if (processName.contains(signatureName)) {
                            addFinding(checkName,
                                    !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : processName);
                            return true;
                        }
                    }
                    if (processName.contains(StringDecoder.decode(StringDecoder.unmask("")))) {
                        addFinding(checkName,
                                !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : processName);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Installation is tested by calling getApplicationInfo. Success means the package exists, and
     * NameNotFoundException means it does not. Warning mode tries the ConfigStrings.EMPTY names,
     * and finding mode tries signatureNames.
     */
    public final boolean checkInstalledPackages(PackageManager packageManager, boolean asWarning) {
        String checkName = StringDecoder.decode("");
        if (asWarning) {
            for (String marker : ConfigStrings.EMPTY) {
                try {
                    packageManager.getApplicationInfo(marker, 0);
                    addWarning(checkName,
                            !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : marker);
                    return true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            return false;
        }
        for (String signatureName : ConfigStrings.signatureNames) {
            try {
                packageManager.getApplicationInfo(signatureName, 0);
                addFinding(checkName,
                        !this.includeNames ? StringDecoder.decode(StringDecoder.unmask("")) : signatureName);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public final boolean isSkipped() {
        return false;
    }
}
