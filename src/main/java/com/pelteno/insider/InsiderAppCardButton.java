/*
 * Parses one card button from JSON and keeps the owning card's id. A nested action is chosen by
 * its "type" string, and click forwards the button to the AppCardsManager.
 */
package com.pelteno.insider;

import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardButton extends AppCardModel {

  private String appCardId;
  private final String id;
  private final String text;
  private final InsiderAppCardAction action;

  private final JSONObject json;

  public InsiderAppCardButton(String appCardId, JSONObject json) throws JSONException {
    this.json = json;
    this.appCardId = appCardId;

    this.id = json.getString("id");
    this.text = json.getString("text");

    // With no action object the action stays null. An action object without "type" throws
    // JSONException from getString.
    JSONObject actionObject = json.optJSONObject("action");

    if (actionObject == null) {
      action = null;
      return;
    }

    String actionType = actionObject.getString("type");

    // Only "deep_link", "open_settings" and "feedback" build an action; any other type yields a
    // null action rather than an error.
    switch (actionType) {
      case "deep_link":
        action = new InsiderAppCardDeeplinkAction(actionObject);
        break;
      case "open_settings":
        action = new InsiderAppCardAppSettingsAction(actionObject);
        break;
      case "feedback":
        action = new InsiderAppCardAppReviewAction(actionObject);
        break;
      default:
        action = null;
        break;
    }
  }

  public String getAppCardId() {
    return appCardId;
  }

  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  public InsiderAppCardAction getAction() {
    return action;
  }

  public JSONObject toJSONObject() {
    return json;
  }

  public void click() {
    SdkManager.getInstance().getAppCardsManager().clickButton(this);
  }
}
