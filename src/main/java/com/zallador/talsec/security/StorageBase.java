/*
 * Opens a private SharedPreferences file whose name is drawn from a pool of base names times
 * suffixes, not fixed. On construction, resolveFileName looks in the app data directory for an
 * existing file from the pool. If none exists, it picks one at random and either renames the
 * fixed-name file to it or creates an empty one. On any exception it falls back to the fixed name.
 * The remaining methods are thin wrappers over the resulting SharedPreferences.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Provides persistent shared preferences based storage, on top of
 * android.content.Context SharedPreferences methods.
 */
public class StorageBase {
    public static final String EMPTY = StringDecoder.decode("");
    /**
     * Wraps a decoded directory name in separators, so that parent + DIR_SEPARATOR + name forms a
     * path inside that subdirectory of the app data directory.
     */
    public static final String DIR_SEPARATOR = File.separatorChar
        + StringDecoder.decode(StringDecoder.unpack("")) + File.separatorChar;
    public final SharedPreferences preferences;
    /**
     * Suffixes appended to each base name. With n base names the pool holds 30 × n candidates, in
     * suffix-major order.
     */
    public static final String[] SUFFIXES = new String[] {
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
     * Creates a new instance of StorageBase.
     * @param context Application context instance.
     */
    public StorageBase(final Context context, String fileName, String[] altNames) {
        // The name is resolved before getSharedPreferences, so the chosen pooled name is opened
        // rather than the fixed one.
        fileName = resolveFileName(context, fileName, altNames);
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.preferences = preferences;
    }

    /**
     * Any exception falls back to main. This covers IOException from create or rename,
     * SecurityException, and an empty altNames array, which leaves no candidates and makes
     * nextInt(0) throw.
     */
    public final String resolveFileName(Context context, String main, String[] altNames) {
        try {
            String found = findExistingName(context, altNames);
            // An existing pooled file wins, so the name chosen on the first run is reused on later
            // runs.
            if (!found.isEmpty()) return found;

            List<String> candidates = new LinkedList<String>();
            buildCandidates(altNames, candidates);

            // Makes sure the directory exists before a file is created in it. The result is
            // ignored because mkdir returns false when the directory is already there.
            new File(context.getFilesDir().getParent() + DIR_SEPARATOR).mkdir();

            // A fresh random pick on each resolution. It matters only on the first run, since
            // later runs find the file through findExistingName.
            int idx = new Random().nextInt(candidates.size());
            String altName = candidates.get(idx);

            // Data stored under the fixed name is moved to the chosen name so existing values
            // carry over. Otherwise an empty file is created so the next lookup finds the chosen
            // name.
            if (fileExists(context, main)) {
                renameFile(context, main, altName);
            } else {
                createFile(context, altName);
            }

            return altName;
        } catch (Exception e) {
            return main;
        }
    }

    public final boolean fileExists(Context context, String fileName) throws SecurityException {
        final String path = context.getFilesDir().getParent() + DIR_SEPARATOR + fileName
            + StringDecoder.decode("");
        return new File(path).exists();
    }

    public final void createFile(Context context, String fileName) throws IOException {
        final String localName = StringDecoder.decode("");
        final String path = context.getFilesDir().getParent() + DIR_SEPARATOR + fileName + localName;
        boolean created = new File(path).createNewFile();
        if (!created) throw new IOException(StringDecoder.decode(StringDecoder.unpack("")));
    }

    /**
     * The parameter named suffix is the full target name. A false result from renameTo becomes an
     * IOException, which makes resolveFileName fall back to the fixed name.
     */
    public final void renameFile(Context context, String from, String suffix)
            throws IOException, SecurityException {
        final String localName = StringDecoder.decode("");
        final String pathFrom = context.getFilesDir().getParent() + DIR_SEPARATOR + from + localName;
        final String pathTo = context.getFilesDir().getParent() + DIR_SEPARATOR + suffix
                + StringDecoder.decode(StringDecoder.unpack(""));
        boolean renamed = new File(pathFrom).renameTo(new File(pathTo));
        if (!renamed) throw new IOException(StringDecoder.decode(StringDecoder.unpack("")));
    }

    /**
     * Suffixes form the outer loop and names the inner one, so if several pooled files exist, the
     * first one found in that order wins.
     */
    public final String findExistingName(Context context, String[] altNames) throws SecurityException {
        for (String suffix: SUFFIXES) {
            for (String name: altNames) {
                if (new File(context.getFilesDir().getParent() + DIR_SEPARATOR + name + suffix
                    + StringDecoder.decode("")).exists()) {
                    return name + suffix;
                }
            }
        }
        return StringDecoder.decode("");
    }

    /**
     * Uses the same suffix-major order as findExistingName and appends to the caller's list
     * instead of returning a new one.
     */
    public final void buildCandidates(String[] prefixes, List<String> candidates) throws SecurityException {
        for (String suffix: SUFFIXES) {
            for (String prefix: prefixes) {
                candidates.add(prefix + suffix);
            }
        }
    }

    /**
     * Passes null as the default, so an absent key returns null.
     */
    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates memory at once and writes to disk in the background, without reporting a
        // failure.
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
