// Stand-in for the engagement SDK's app-card event builder: a view, click or button click with its
// time, as JSON.
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

final class CardEventBuilder {

    abstract static class Event {
        final double time;

        Event(double time) {
            this.time = time;
        }

        abstract void fill(JSONObject json) throws JSONException;
    }

    static final class CardEvent extends Event {
        enum CardEventType { VIEW, CLICK }

        final CardEventType type;

        CardEvent(CardEventType type, double time) {
            super(time);
            this.type = type;
        }

        @Override
        void fill(JSONObject json) throws JSONException {
            json.put("type", type.name().toLowerCase());
        }
    }

    static final class ButtonEvent extends Event {
        final String buttonId;

        ButtonEvent(String buttonId, double time) {
            super(time);
            this.buttonId = buttonId;
        }

        @Override
        void fill(JSONObject json) throws JSONException {
            json.put("type", "button_click");
            json.put("button_id", buttonId);
        }
    }

    JSONObject build(Event event) {
        JSONObject json = new JSONObject();
        try {
            event.fill(json);
            json.put("time", event.time);
        } catch (JSONException e) {
            Insider.Instance.putException(e);
        }
        return json;
    }
}
