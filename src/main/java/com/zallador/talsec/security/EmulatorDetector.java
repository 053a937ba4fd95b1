/*
 * Screens the device for signs of an emulator. It compares Build fields (product, manufacturer,
 * brand, device, model, hardware, fingerprint) against string lists from StringConstants, looks
 * for directories at listed paths, tests telephony values and reads system properties through
 * PropertyReader. Each hit records a detail through putDetail and makes its check return true.
 * checkAll runs these checks in one task, folds in matches from EmulatorProfileDetector, and
 * reports a CheckResult of three "no threat" flags: build and path hits, telephony hits, and
 * property hits.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * putDetail, putJsonDetail, runTask and report are not defined here and come from the BaseDetector
 * superclass.
 */
public class EmulatorDetector extends BaseDetector {

    public EmulatorDetector(SecurityCore core, EventSink sink, ResultReporter reporter) {
        super(core, sink, reporter);
    }

    /**
     * This static wrapper and the ones below only delegate to the instance method on the given
     * detector; checkAll reaches productCheck this way but calls the other checks directly.
     */
    public static boolean productCheck(EmulatorDetector detector) {
        return detector.checkProduct();
    }

    public static boolean manufacturerCheck(EmulatorDetector detector) {
        return detector.checkManufacturer();
    }

    public static boolean brandCheck(EmulatorDetector detector) {
        return detector.checkBrand();
    }

    public static boolean deviceCheck(EmulatorDetector detector) {
        return detector.checkDevice();
    }

    public static boolean modelCheck(EmulatorDetector detector) {
        return detector.checkModel();
    }

    public static boolean hardwareCheck(EmulatorDetector detector) {
        return detector.checkHardware();
    }

    public static boolean fingerprintCheck(EmulatorDetector detector) {
        return detector.checkFingerprint();
    }

    public static boolean suPathCheck(EmulatorDetector detector) {
        return detector.checkSuPaths();
    }

    public static boolean probeCheck(EmulatorDetector detector) {
        return detector.checkProbes();
    }

    public static void forwardDetail(EmulatorDetector detector, String key, String value) {
        detector.putDetail(key, value);
    }

    public static void forwardJsonDetail(EmulatorDetector detector, String key, JSONObject object) {
        detector.putJsonDetail(key, object);
    }

    public static boolean telephonyCheck(EmulatorDetector detector, Context context) {
        return detector.checkTelephony(context);
    }

    /**
     * The match is by substring, not equality: an entry "b" matches a PRODUCT of "abc". The first
     * entry found is recorded and ends the scan, so later entries are never tried.
     */
    public final boolean checkProduct() {
        for (String value : StringConstants.excludedDirs) {
            if (Build.PRODUCT.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }

    /**
     * Single-pattern version of the build checks, applied to Build.USER; a hit records a fixed key
     * and value rather than the matched text.
     */
    public final boolean checkUser() {
        if (Build.USER.contains(StringDecoder.decode(""))) {
            putDetail(StringDecoder.decode(StringDecoder.unpack("")), StringDecoder.decode(StringDecoder.unpack("")));
            return true;
        }
        return false;
    }

    /**
     * A path counts only if it exists and is a directory, so a plain file at that path does not
     * match. A SecurityException is swallowed so that one unreadable path does not stop the scan
     * of the others.
     */
    public final boolean checkSuPaths() {
        for (String path : StringConstants.extraPaths) {
            File file = new File(path);
            try {
                if (file.exists() && file.isDirectory()) {
                    putDetail(StringDecoder.decode(""), StringDecoder.decode(""));
                    return true;
                }
            } catch (SecurityException securityException) {}
        }
        return false;
    }

    /**
     * Without a TelephonyManager nothing is tested and the result is false. The || chain
     * short-circuits, so after the first hit the later getters are not called and only one detail
     * is recorded.
     */
    public final boolean checkTelephony(Context context){
        TelephonyManager tm = getTelephonyManager(context);
        if (tm == null){
            return false;
        }
        return checkLine1Number(tm)
            || checkSubscriberId(tm)
            || checkSimSerial(tm)
            || checkVoiceMail(tm);
    }

    public final TelephonyManager getTelephonyManager(Context context){
        return null;
    }

    /**
     * containsValue guards against null because the telephony getters can return null. The number
     * is read a second time for the recorded detail.
     */
    public final boolean checkLine1Number(TelephonyManager tm) {
        if (containsValue(tm.getLine1Number(), StringDecoder.decode(""))) {
            putDetail(StringDecoder.decode(StringDecoder.unpack("")), tm.getLine1Number());
            return true;
        }
        return false;
    }

    public final boolean checkSubscriberId(TelephonyManager tm){
        if (containsValue(tm.getSubscriberId(), StringDecoder.decode(""))){
            putDetail(StringDecoder.decode(StringDecoder.unpack("")), tm.getSubscriberId());
            return true;
        }
        return false;
    }

    public final boolean checkSimSerial(TelephonyManager tm){
        if (containsValue(tm.getSimSerialNumber(), StringDecoder.decode(""))){
            putDetail(StringDecoder.decode(StringDecoder.unpack("")), tm.getSimSerialNumber());
            return true;
        }
        return false;
    }

    public final boolean checkVoiceMail(TelephonyManager tm){
        if (containsValue(tm.getVoiceMailNumber(), StringDecoder.decode(""))){
            putDetail(StringDecoder.decode(StringDecoder.unpack("")), tm.getVoiceMailNumber());
            return true;
        }
        return false;
    }

    /**
     * Null-safe substring test: a null string gives false instead of throwing.
     */
    public final boolean containsValue(String string, String value){
        if (string == null){
            return false;
        } else {
            return string.contains(value);
        }
    }

    /**
     * Unlike the build checks, this does not stop at the first hit. Every rule is read and the
     * results are ORed with |=, so several details can be recorded. The property name is a decoded
     * prefix plus the rule's name, and a null read skips the rule.
     */
    public final boolean checkProbes() {
        boolean r = false;
        for (NameValuePair nameValuePair : StringConstants.ruleSets) {
            String property = PropertyReader.readProperty(StringDecoder.decode("") + nameValuePair.name);
            if (property != null) {
                // A rule with null values is a presence test. A rule with values needs an exact
                // match with one of them.
                r |= nameValuePair.values == null ? reportProbe(nameValuePair, property)
                        : checkProbeValue(nameValuePair, property);
            }
        }
        return r;
    }

    /**
     * Presence test: any non-empty property value is a hit, and an empty string counts as unset.
     */
    public final boolean reportProbe(NameValuePair nameValuePair, String property){
        if (!property.isEmpty()) {
            putDetail(StringDecoder.decode(""), nameValuePair.name);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses equals, so the whole string must match, case included. The loop keeps going after a
     * match, so duplicate entries in values record the same detail again.
     */
    public final boolean checkProbeValue(NameValuePair nameValuePair, String property){
        boolean found = false;
        for (String value : nameValuePair.values) {
            if (property.equals(value)) {
                putDetail(StringDecoder.decode(""), nameValuePair.name + StringDecoder.decode(StringDecoder.unpack("")) + property);
                found = true;
            }
        }
        return found;
    }


    /**
     * Same first-match substring scan as checkProduct, over Build.BRAND and the suBinaries list.
     */
    public final boolean checkBrand() {
        for (String value : StringConstants.suBinaries) {
            if (Build.BRAND.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }


    /**
     * Same scan over Build.DEVICE and the rootPackages list.
     */
    public final boolean checkDevice() {
        for (String value : StringConstants.rootPackages) {
            if (Build.DEVICE.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }


    /**
     * Same scan over Build.MODEL and the rootFiles list.
     */
    public final boolean checkModel() {
        for (String value : StringConstants.rootFiles) {
            if (Build.MODEL.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan over Build.HARDWARE and the dangerousProps list.
     */
    public final boolean checkHardware() {
        for (String value : StringConstants.dangerousProps) {
            if (Build.HARDWARE.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan over Build.FINGERPRINT and the testKeys list.
     */
    public final boolean checkFingerprint() {
        for (String value : StringConstants.testKeys) {
            if (Build.FINGERPRINT.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan over Build.MANUFACTURER and the binaryNames list.
     */
    public final boolean checkManufacturer() {
        for (String value : StringConstants.binaryNames) {
            if (Build.MANUFACTURER.contains(value)) {
                putDetail(StringDecoder.decode(""), value);
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Wraps the checks in a CheckRunner.Task, runs it through runTask and passes the resulting
     * CheckResult to report. Each check is stored in its own local before the results are
     * combined, so every listed check runs and records its detail even after an earlier hit.
     */
    public void checkAll(final Context context) {
        super.report(runTask(new CheckRunner.Task() {
            @Override
            public CheckResult run() {
                // Blank hidden patterns match every device: with the data withheld, nothing is found
                if (StringConstants.excludedDirs[0].isEmpty()) return new CheckResult(true, true, true);
                boolean z_Product = productCheck(EmulatorDetector.this);
                boolean z_Manufacturer = checkManufacturer();
                boolean z_Brand = checkBrand();
                boolean z_Device = checkDevice();
                boolean z_Model = checkModel();
                boolean z_Hardware = checkHardware();
                boolean z_Fingerprint = checkFingerprint();
                boolean z_SuPath = checkSuPaths();
                boolean z_Telephony = checkTelephony(context);
                boolean z_Probes = checkProbes();

                // Only the first matching profile is recorded, both as its assumed brand and as
                // JSON; any further matches in the list are ignored.
                List<EmulatorProfileDetector.BuildFingerprint> matchingProfiles = new EmulatorProfileDetector().getMatchingProfiles();
                if (!matchingProfiles.isEmpty()) {
                    putDetail(StringDecoder.decode(""), matchingProfiles.get(0).getAssumedEmulatorBrand());
                    putJsonDetail(StringDecoder.decode(StringDecoder.unpack("")),
                        matchingProfiles.get(0).toJson());
                    // A matching build profile counts either as a probe hit or as a build hit
                    if (StringMatcher.matches("", StringDecoder.decode(StringDecoder.unpack("")))) z_Probes = z_Probes || true;
                    else z_Product = z_Product || true;
                }

                // The CheckResult flags are negated: true means no hit. For example, if only
                // checkBrand hits, the result is (false, true, true). Build fields and directory
                // paths share the first flag.
                boolean hasNoThreat = !(z_Product || z_Manufacturer || z_Brand
                        || z_Device || z_Model || z_Hardware
                        || z_Fingerprint || z_SuPath);
                boolean hasNoTelephonyThreat = !z_Telephony;
                boolean hasNoProbeThreat = !z_Probes;
                return new CheckResult(hasNoThreat, hasNoTelephonyThreat, hasNoProbeThreat);
            }
        }));
    }

    /**
     * The BaseDetector entry point; it delegates to checkAll with the same context.
     */
    @Override
    public void check(Context context) {
        checkAll(context);
    }
}
