/*
 * Writes one key mapped to a JSON array of string values, and compares entries by key and values
 * together.
 */
package com.zallador.talsec.security;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListEntry implements JsonWritable {
    public final String key;
    public final List<String> values;

    public ListEntry(String key, List<String> values) {
        this.key = key;
        this.values = values;
    }

    @Override
    public void writeTo(JSONObject json) throws JSONException {
        // An existing entry under the same key is replaced, and list order becomes array order.
        json.put(key, new JSONArray(values));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListEntry && Objects.equals(key, ((ListEntry) o).key)
                && Objects.equals(values, ((ListEntry) o).values);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, so entries work as set members or map keys.
        return Objects.hash(key, values);
    }
}
