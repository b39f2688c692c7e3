/*
 * Builds the JSON string that DHSDKHelper.exec parses for plugin_type and then hands to a channel.
 */
package com.dh.framework.utils;

import com.google.gson.JsonObject;

/**
 * The parameters of DHSDKHelper.exec: DHPluginParam.Builder().put(key, value)...toString() gives
 * them as one JSON object.
 */
public final class DHPluginParam {

    private DHPluginParam() {
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static final class Builder {
        private final JsonObject json = new JsonObject();

        private Builder() {
        }

        public Builder put(String key, String value) {
            // addProperty replaces an earlier value for the same key, so the last put wins; a null
            // value is written as JSON null.
            json.addProperty(key, value);
            return this;
        }

        @Override
        public String toString() {
            // Compact JSON, for example {"plugin_type":"a"} after put("plugin_type", "a").
            return json.toString();
        }
    }
}
