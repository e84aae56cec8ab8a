// Stand-in for the TikTok Business SDK's TTContentParams (com.tiktok.appevents.contents), written for
// this project's callers: one content item (name, brand, price, quantity) of a content event.
package com.tiktok.appevents.contents;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects one content item into a JSONObject that build shares rather than copies; a NaN or
 * infinite price, which JSONObject rejects, surfaces as IllegalArgumentException.
 */
public class TTContentParams {
    private final JSONObject json;

    private TTContentParams(JSONObject json) {
        this.json = json;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public JSONObject toJSON() {
        return json;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Builder {
        private final JSONObject json = new JSONObject();

        private Builder put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
            return this;
        }

        public Builder setPrice(float price) {
            return put("price", (double) price);
        }

        public Builder setQuantity(int quantity) {
            return put("quantity", quantity);
        }

        public Builder setBrand(String brand) {
            return put("brand", brand);
        }

        public Builder setContentName(String contentName) {
            return put("content_name", contentName);
        }

        public TTContentParams build() {
            return new TTContentParams(json);
        }
    }
}
