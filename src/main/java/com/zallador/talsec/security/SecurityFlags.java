/*
 * Names each flag bit by its position in a two-byte array: a byte index, then a bit index within
 * that byte.
 */
package com.zallador.talsec.security;

public class SecurityFlags {
    /**
     * A flag bit of EventSink: byte and bit within its two-byte array.
     */
    public enum SettingKey {
        SETTING_CHECK(0, 0),
        BASE_DETECTOR(0, 1),
        FLAG_REPORTING(0, 2),
        FLAG_VALUE(0, 3),
        ENABLED(0, 4),
        STARTED(0, 5),
        PROPERTY_FLAG(0, 6),
        THREAT_FLAG(0, 7),
        /**
         * After bit 7 of byte 0, the numbering moves on to byte 1, bit 0.
         */
        ACTIVE_FLAG(1, 0),
        INACTIVE_FLAG(1, 1);

        public final int byteIndex;
        public final int bitIndex;

        SettingKey(int byteIndex, int bitIndex) {
            this.byteIndex = byteIndex;
            this.bitIndex = bitIndex;
        }
    }
}
