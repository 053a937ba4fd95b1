/*
 * Immutable key/value pair that writes itself into a JSONObject and compares by value, so equal
 * pairs are equal and hash alike.
 */
package com.zallador.talsec.security;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonKeyValue implements JsonWritable {
    public final String key;
    public final String value;

    public JsonKeyValue(String k, String v) {
        key = k;

        // A null argument is replaced by a decoded default instead of being stored.
        if (v == null) value = StringDecoder.decode("");
        else value = v;
    }

    @Override
    public void writeTo(JSONObject json) throws JSONException {
        json.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // getClass is used rather than instanceof, so a subclass instance is never equal to a
        // plain JsonKeyValue and equals stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        JsonKeyValue that = (JsonKeyValue) o;
        return Objects.equals(key, that.key)
            && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
