/*
 * Captures the rooted, hooked and debug strings from a DeviceIdSource once, at construction, and
 * writes the non-null ones into a new JSON object on each toJson call.
 */
package com.zallador.talsec.security;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThreatInfoJson {

    public static final String KEY_ROOT = StringDecoder.decode(
            ""
    );
    public static final String KEY_HOOK = StringDecoder.decode(
            StringDecoder.unwrap("")
    );
    public static final String KEY_DEBUG = StringDecoder.decode(
            StringDecoder.unwrap("")
    );

    public final String rootedInfo;
    public final String hookedInfo;
    public final String debugInfo;

    public ThreatInfoJson(DeviceIdSource source) {
        rootedInfo = source.getRootedInfo();
        hookedInfo = source.getHookedInfo();
        debugInfo = source.getDebugInfo();
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null value leaves its key out entirely rather than writing JSON null, so readers must
        // treat a missing key as no data.
        if (rootedInfo != null)
            json.put(StringDecoder.decode(""), rootedInfo);
        if (hookedInfo != null)
            json.put(StringDecoder.decode(""), hookedInfo);
        if (debugInfo != null)
            json.put(StringDecoder.decode(""), debugInfo);
        return json;
    }
}
