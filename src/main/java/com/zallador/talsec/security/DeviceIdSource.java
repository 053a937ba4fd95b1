package com.zallador.talsec.security;

/**
 * Identifiers of the device (DeviceIdentifier). The readers use the second set of names, which
 * follow the order of DeviceIdentifier.toString.
 */
public interface DeviceIdSource {
    String getAndroidId();

    String getMediaDrmId();

    String getFingerprint();

    default String getRootedInfo() {
        return getAndroidId();
    }

    default String getHookedInfo() {
        return getMediaDrmId();
    }

    default String getDebugInfo() {
        return getFingerprint();
    }
}
