package com.zallador.talsec.security;

import android.content.Context;

/**
 * A check of the set that SecurityEngine runs. Each check overrides the members it needs;
 * run() calls the step a check may override instead (execute, check or onStart).
 */
public interface ThreatCheck {
    // Run at start-up on the caller's thread instead of in the background
    default boolean isDetected() {
        return false;
    }

    default boolean isEnabled() {
        return false;
    }

    default boolean isSupported() {
        return false;
    }

    default boolean isEnabledByDefault() {
        return false;
    }

    default boolean isRequired() {
        return false;
    }

    default void run(Context context) {
        execute(context);
        check(context);
        onStart(context);
    }

    default void execute(Context context) {
    }

    default void check(Context context) {
    }

    default void onStart(Context context) {
    }
}
