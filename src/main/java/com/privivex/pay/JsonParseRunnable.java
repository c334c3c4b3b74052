/*
 * Runnable that passes a JSON string to ControlApi.loadExchangeCode on whatever thread runs it and
 * drops any JSONException, so malformed input is silently ignored.
 */
package com.privivex.pay;

import com.privivex.util.ControlApi;

import org.json.JSONException;

final class JsonParseRunnable implements Runnable {
    private final String json;

    JsonParseRunnable(final String json) {
        this.json = json;
    }

    @Override
    public final void run() {
        try {
            ControlApi.loadExchangeCode(json);
        } catch (final JSONException ignore) {
        }
    }
}
