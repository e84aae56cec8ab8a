// Stand-in for the TikTok Business SDK's content events (com.tiktok.appevents.contents), written for
// this project's callers: the builder shared by the purchase, view-content and add-to-cart events.
package com.tiktok.appevents.contents;

import com.tiktok.appevents.base.TTBaseEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects an event's properties into a JSONObject handed straight to the event; a null currency
 * or property value removes its key, since JSONObject.put drops null values, and a NaN or infinite
 * value throws IllegalArgumentException.
 */
public class TTContentsEvent extends TTBaseEvent {
    TTContentsEvent(String eventName, JSONObject properties) {
        super(eventName, properties);
    }

    public static class Builder {
        private final String eventName;
        private final JSONObject properties = new JSONObject();

        Builder(String eventName) {
            this.eventName = eventName;
        }

        private Builder put(String key, Object value) {
            try {
                properties.put(key, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(key, e);
            }
            return this;
        }

        public Builder setContentId(String contentId) {
            return put("content_id", contentId);
        }

        public Builder setContentType(String contentType) {
            return put("content_type", contentType);
        }

        public Builder setCurrency(TTContentsEventConstants.Currency currency) {
            return put("currency", currency == null ? null : currency.name());
        }

        public Builder setValue(double value) {
            return put("value", value);
        }

        public Builder setContents(TTContentParams... contents) {
            JSONArray array = new JSONArray();
            if (contents != null) {
                for (TTContentParams content : contents) {
                    array.put(content == null ? JSONObject.NULL : content.toJSON());
                }
            }
            return put("contents", array);
        }

        public Builder addProperty(String key, Object value) {
            return put(key, value);
        }

        public TTContentsEvent build() {
            return new TTContentsEvent(eventName, properties);
        }
    }
}
