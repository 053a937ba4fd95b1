/*
 * Implements ResultReporter by turning results into local broadcasts: sendResult filters on the
 * integer code, and broadcastMessage builds an Intent that carries the description and the
 * ThreatKind. getSettings returns the ResultCodes given to the constructor unchanged, so checks
 * read their codes from the same object this sender was built with.
 */
package com.zallador.talsec.security;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastResultSender implements ResultReporter {

    public static final String ACTION_NAME = StringDecoder.decode(
            ""
    );
    public static final String EXTRA_NAME = StringDecoder.decode(
            StringDecoder.unwrap("")
    );

    public final LocalBroadcastManager broadcastManager;
    public final ConfigSource.ResultCodes settings;

    public BroadcastResultSender(Context context, ConfigSource.ResultCodes settings) {
        // LocalBroadcastManager delivers only to receivers registered inside this app's own
        // process, never to other apps.
        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.settings = settings;
    }

    // A null code or code 1 broadcasts, code 0 does nothing
    @Override
    public void sendResult(Integer code, String action, ThreatKind kind) {

        if (code == null) {
            broadcastMessage(action, kind);
            return;
        }

        switch (code) {
            case 0: {
                break;
            }
            case 1: {
                broadcastMessage(action, kind);
                break;
            }
            // Any code other than 0 or 1 sends nothing.
            default:
                StringDecoder.decode(
                        ""
                );
                StringDecoder.decode(
                        StringDecoder.unwrap("")
                );
                break;
        }
    }

    @Override
    public ConfigSource.ResultCodes getSettings() {
        return this.settings;
    }

    public final void broadcastMessage(String action, ThreatKind kind) {
        Intent message = new Intent(StringDecoder.decode(""));
        message.putExtra(StringDecoder.decode(StringDecoder.unwrap("")), action);
        // The kind is stored under ThreatKind.EXTRA, so receivers must read it back with that same
        // key.
        message.putExtra(ThreatKind.EXTRA, kind);
        broadcastManager.sendBroadcast(message);
    }
}
