/*
 * Holds an app card image's required "url", read with getString so a missing one throws, plus the
 * source JSON.
 */
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardImage extends AppCardModel {

  private final String url;

  private final JSONObject json;

  public InsiderAppCardImage(JSONObject json) throws JSONException {
    this.json = json;

    this.url = json.getString("url");
  }

  public String getUrl() {
    return url;
  }

  public JSONObject toJSONObject() {
    return json;
  }
}
