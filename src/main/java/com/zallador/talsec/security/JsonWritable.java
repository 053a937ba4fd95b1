/*
 * Contract for objects that add their own entries into a given JSONObject.
 */
package com.zallador.talsec.security;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonWritable {
    void writeTo(JSONObject json) throws JSONException;
}
