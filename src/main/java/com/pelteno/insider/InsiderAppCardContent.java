/*
 * Reads a card's title and description, both required, so getString throws JSONException if either
 * is missing.
 */
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardContent extends AppCardModel {

  private final String title;
  private final String description;

  private final JSONObject json;

  public InsiderAppCardContent(JSONObject json) throws JSONException {
    this.json = json;

    this.title = json.getString("title");
    this.description = json.getString("description");
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }
}
