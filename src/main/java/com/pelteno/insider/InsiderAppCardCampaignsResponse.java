/*
 * Wraps a campaigns response: each entry of "items" is parsed into an InsiderAppCard and the raw
 * JSON is kept.
 */
package com.pelteno.insider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardCampaignsResponse extends AppCardModel {

  private final List<InsiderAppCard> appCards;

  private final JSONObject json;

  public InsiderAppCardCampaignsResponse(JSONObject json) throws JSONException {
    this.json = json;
    // The list is never null: a missing or null "items" leaves it empty. A card that fails to
    // parse is dropped silently, with nothing reported.
    appCards = new ArrayList<>();

    if (json.has("items") && !json.isNull("items")) {
      JSONArray jsonArray = json.getJSONArray("items");

      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          appCards.add(new InsiderAppCard(jsonObject));
        } catch (JSONException ignored) {
        }
      }
    }
  }

  public List<InsiderAppCard> getAppCards() {
    return appCards;
  }

  public JSONObject toJSONObject() {
    return json;
  }
}
