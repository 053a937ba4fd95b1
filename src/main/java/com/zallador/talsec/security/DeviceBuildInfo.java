/*
 * Builds a JSON object from android.os.Build holding the device's Android release string,
 * manufacturer and model; each toJson call creates a new object.
 */
package com.zallador.talsec.security;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceBuildInfo {

    public static final String KEY_VERSION = StringDecoder.decode("");
    public static final String KEY_MANUFACTURER = StringDecoder.decode(StringDecoder.unwrap(""));
    public static final String KEY_MODEL = StringDecoder.decode(StringDecoder.unwrap(""));

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Build.VERSION.RELEASE is the user-visible release string, not the numeric SDK level.
        json.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
        json.put(StringDecoder.decode(StringDecoder.unwrap("")), Build.MANUFACTURER);
        json.put(StringDecoder.decode(StringDecoder.unwrap("")), Build.MODEL);
        return json;
    }
}
