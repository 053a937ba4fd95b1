/*
 * Sends a coded result and exposes the codes that senders read.
 */
package com.zallador.talsec.security;

public interface ResultReporter {
    void sendResult(Integer code, String description, ThreatKind kind);
    ConfigSource.ResultCodes getSettings();
}
