/*
 * Caps a field's text at 12 characters by trimming each insertion to the room left.
 */
package com.torrirel.io.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class CustomInputFilter implements InputFilter {

    // Maximum length of the visible text
    private static final int MAX_LENGTH = 12;

    // Masking characters
    private static final char STAR_CHAR = '*';
    private static final char WALL_CHAR = '#';
    private static final int VISIBLE_START_CHARACTERS = 8;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left is 12 minus the text that stays outside the replaced range. With 10 characters
        // present and a 5-character paste, keep is 2 and only the first two characters are
        // inserted.
        int keep = MAX_LENGTH - (dest.length() - (dend - dstart));

        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // Drops a high surrogate that would be cut off from its pair. If nothing else remains,
            // the whole insertion is rejected.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }
}
