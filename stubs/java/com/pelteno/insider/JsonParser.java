// Stand-in for the engagement SDK's campaigns parser: the body becomes an
// InsiderAppCardCampaignsResponse.
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonParser {
    Object parse(String body) throws JSONException {
        return new InsiderAppCardCampaignsResponse(new JSONObject(body));
    }
}
