/*
 * Pairs a key with a JSON object and writes it into a target object under that key. Equality and
 * hash compare the key and the object's string form, so two objects that serialise to the same
 * text count as equal, and a null value counts as the text "null".
 */
package com.zallador.talsec.security;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleHolder implements JsonWritable {
    public final String key;
    public final JSONObject value;

    public ToggleHolder(String key, JSONObject value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void writeTo(JSONObject json) throws JSONException {
        // put replaces any value already under key, so of two holders with the same key, the one
        // written last wins.
        json.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ToggleHolder && Objects.equals(key, ((ToggleHolder) o).key)
                && Objects.equals(String.valueOf(value), String.valueOf(((ToggleHolder) o).value));
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, String.valueOf(value));
    }
}
