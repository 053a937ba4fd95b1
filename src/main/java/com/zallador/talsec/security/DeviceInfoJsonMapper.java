/*
 * Converts a DeviceInfoCollector into a JSONObject whose keys are decoded inline in toJson. Device
 * status, biometric status, runtime info, ADB, Play services and the special-package flag go at
 * the top level, and the three properties, the file check and the two reflective checks go in a
 * nested object. The security patch is added last. Because the collector fixed most values in its
 * constructor, repeated calls yield the same content apart from the fields the collector reads at
 * call time.
 */
package com.zallador.talsec.security;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoJsonMapper {

    public static final String jsonKeyA = StringDecoder.decode("");
    public static final String jsonKeyB = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyC = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyD = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyE = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyF = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyG = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyH = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyI = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyJ = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyK = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyL = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyM = StringDecoder.decode(StringDecoder.encode(""));

    public static final String jsonKeyN = StringDecoder.decode(StringDecoder.encode(""));

    /**
     * Returns the collected device information in JSON format.
     * @return {@link JSONObject} representation of data
     * @throws JSONException
     */
    public JSONObject toJson(DeviceInfoCollector collector) throws JSONException {

        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(""), collector.getDeviceStatus());
        String biometricStatus = collector.getBiometricStatus();
        // Skipped when the collector returned null (no permission, or a SecurityException), so the
        // key is absent rather than present with no value.
        if (biometricStatus != null) {
            json.put(StringDecoder.decode(StringDecoder.encode("")), biometricStatus);
        }
        json.put(StringDecoder.decode(StringDecoder.encode("")), collector.getRuntimeInfo());
        // getAdbEnabled yields a string while the next two yield booleans, so the JSON types
        // differ, for example "true" versus true.
        json.put(StringDecoder.decode(StringDecoder.encode("")), collector.getAdbEnabled());
        json.put(StringDecoder.decode(StringDecoder.encode("")), collector.hasPlayServices());
        json.put(StringDecoder.decode(StringDecoder.encode("")), collector.hasSpecialPackage());

        // The six string values are grouped under one nested key, and the nested object is filled
        // completely before it is attached to the outer object.
        JSONObject propertiesJson = new JSONObject();
        propertiesJson.put(StringDecoder.decode(StringDecoder.encode("")), collector.getPropertyOne());
        propertiesJson.put(StringDecoder.decode(StringDecoder.encode("")), collector.getPropertyTwo());
        propertiesJson.put(StringDecoder.decode(StringDecoder.encode("")), collector.getPropertyThree());
        propertiesJson.put(StringDecoder.decode(StringDecoder.encode("")), collector.getRootCheckResult());
        propertiesJson.put(StringDecoder.decode(StringDecoder.encode("")), collector.getReflectiveCheckOne());
        propertiesJson.put(StringDecoder.decode(StringDecoder.encode("")), collector.getReflectiveCheckTwo());
        json.put(StringDecoder.decode(StringDecoder.encode("")), propertiesJson);

        String securityPatch = collector.getSecurityPatch();
        // The patch key is written only when the collector's stored string is non-null, which
        // makes it the second conditional key after the biometric status.
        if (securityPatch != null) {
            json.put(StringDecoder.decode(StringDecoder.encode("")), securityPatch);
        }

        return json;
    }
}
