/*
 * Flattens the SecurityConfig of a DetectionReport into one JSONObject holding the package name,
 * certificate hashes, description and installer.
 */
package com.zallador.talsec.security;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides writing a {@link DetectionReport} object in a JSON format.
 */
public final class ThreatInfoJsonWriter {
    public static final String EMPTY_VALUE = StringDecoder.decode("");
    public static final String KEY_ID = StringDecoder.decode(StringDecoder.unpack(""));
    public static final String KEY_LIST = StringDecoder.decode(StringDecoder.unpack(""));
    public static final String KEY_DETAIL = StringDecoder.decode(StringDecoder.unpack(""));
    public static final String KEY_SOURCE = StringDecoder.decode(StringDecoder.unpack(""));

    /**
     * Builds a new object on each call; the writer itself holds no state.
     */
    public JSONObject toJson(DetectionReport report) throws JSONException {
        JSONObject json = new JSONObject();

        json.put(StringDecoder.decode(""), report.getConfig().getPackageName());

        final String[] details = report.getConfig().getCertificateHashes();
        // The first hash goes under its own key and any further hashes go into an array under
        // another key. Three hashes give one single value plus an array of two; one hash gives no
        // array; a null or empty list writes neither key.
        if (details != null && details.length >= 1) {
            json.put(StringDecoder.decode(StringDecoder.unpack("")), details[0]);
            if (details.length > 1) {
                JSONArray additional = new JSONArray();
                for (int i = 1; i < details.length; ++i) {
                    additional.put(details[i]);
                }
                json.put(StringDecoder.decode(StringDecoder.unpack("")), additional);
            }
        }

        String source = report.getConfig().getDescription();
        // Null is replaced by a decoded default so the key is kept, since JSONObject.put with a
        // null value removes the key instead.
        if (source == null) {
            source = StringDecoder.decode(StringDecoder.unpack(""));
        }
        json.put(StringDecoder.decode(StringDecoder.unpack("")), source);

        String installer = report.getConfig().getInstallerPackageName();
        // Same null replacement as for the description, so the installer key is written as well.
        if (installer == null) {
            installer = StringDecoder.decode(StringDecoder.unpack(""));
        }
        json.put(StringDecoder.decode(StringDecoder.unpack("")), installer);

        return json;
    }
}
