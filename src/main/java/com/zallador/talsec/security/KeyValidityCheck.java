/*
 * Toggle check driven by DeviceStatus: onStart copies the device's enabled state into the enabled
 * flag. checkKey probes a KeyOperations through getKey and recreates the key when it is reported
 * missing or invalidated. It then records in the started flag whether such a key problem was
 * found, and swallows any other key errors.
 */
package com.zallador.talsec.security;

import android.content.Context;

public final class KeyValidityCheck extends AbstractToggleCheck {

    public final DeviceStatus deviceStatus;


    public KeyValidityCheck(DeviceStatus deviceStatus, EventSink settings, ResultReporter result) {
        super(settings,result);
        this.deviceStatus = deviceStatus;
    }

    @Override
    public void onStart(Context context) {
        checkKeyState();
    }

    public final boolean isKeyMissing(KeyOperations keyOperations) throws TalsecException {
        try {
            keyOperations.getKey();

        } catch (TalsecException e) {
            // -7779: the key is missing or was permanently invalidated
            if (e.getErrorCode() == -7779 || e.getErrorCode() == -7778) {
                return  true;
            } else {
                throw e;
            }
        }
        return false;
    }

    public void checkKeyState() {
        setEnabledFlag(deviceStatus.isEnabled());
    }

    public final void recreateKey(KeyOperations ops) throws TalsecException {
        if (ops.isKeyValid()) {
            ops.deleteKey();
        }
        // After a delete, isKeyValid is false, so createKeyIfMissing creates a new key; creation
        // failures are swallowed there.
        createKeyIfMissing(ops);
    }

    public void createKeyIfMissing(KeyOperations ops) {
        try {
            if (!ops.isKeyValid()) {
                ops.createKey();
            }
        } catch (TalsecException ignore) {}
    }

    public void checkKey(KeyOperations ops) {
        if (!deviceStatus.isEnabled()) {
            // A disabled device clears the started flag without touching the key.
            setStartedFlag(false);
            return;
        }
        boolean keyMissing = false;
        try {
            keyMissing = isKeyMissing(ops);
            if (keyMissing) {
                recreateKey(ops);
            }
        } catch (TalsecException ignore) {}
        // The flag is true whenever getKey reported a missing or invalidated key, even if
        // recreation then failed, and false when the key loaded or another error code was thrown.
        setStartedFlag(keyMissing);
    }

    public final boolean validateKey(KeyOperations ops) throws TalsecException {
        return ops.isKeyValid();
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

}
