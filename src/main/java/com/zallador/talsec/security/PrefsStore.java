/*
 * Preference store for a single string value, built on StorageBase. Its file name comes from
 * StorageBase's resolution over the PREF_KEYS base names, with a decoded name as the fallback.
 * store writes the entry with putString and clear removes it. getStoredValue reads a value only
 * after a presence check and returns null otherwise.
 */
package com.zallador.talsec.security;

import android.content.Context;

/**
 * Provides persistent shared preferences based storage, on top of
 * android.content.Context SharedPreferences methods.
 */
public class PrefsStore extends StorageBase {
    public static final String PREF_FILE = StringDecoder.decode("");
    public static final String PREF_KEY = StringDecoder.decode(StringDecoder.unpack(""));
    /**
     * Base names passed to StorageBase as altNames. Combined with its 30 SUFFIXES, these 37
     * entries give a pool of 1110 candidate file names.
     */
    public static final String[] PREF_KEYS = new String[] {
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack("")),
        StringDecoder.decode(StringDecoder.unpack(""))
    };
    /**
     * Creates a new instance of PrefsStore.
     * @param context Application context instance.
     */
    public PrefsStore(final Context context) {
        // The decoded name here is only the fallback. StorageBase first looks for, or creates, a
        // file named from PREF_KEYS, and uses this name only if that throws.
        super(context, StringDecoder.decode(""), PREF_KEYS);
    }

    public String getStoredValue() {
        // Without the presence check the method returns null directly, and getValue also gives
        // null for an absent key.
        if (contains(StringDecoder.decode(""))) {
            return getValue(StringDecoder.decode(StringDecoder.unpack("")));
        }
        return null;
    }

    public void clear() {
        remove(StringDecoder.decode(""));
    }

    /**
     * putString applies the change asynchronously: a read right after this sees the new value in
     * memory, but the disk write may still be pending.
     */
    public void store(String value) {
        putString(StringDecoder.decode(""), value);
    }

}
