/*
 * Builds the JSON details string for one logged event through chained calls.
 */
package com.dh.log.base.util;

import com.google.gson.JsonObject;

/**
 * The details of one logged event, as JSON: {"log":"..."}.
 */
public final class DHLogJson {
    private final JsonObject json = new JsonObject();

    private DHLogJson() {
    }

    public static DHLogJson Json() {
        return new DHLogJson();
    }

    public DHLogJson log(String msg) {
        // Replaces any earlier message, so only the last log call appears in toJson.
        json.addProperty("log", msg);
        return this;
    }

    public String toJson() {
        return json.toString();
    }
}
