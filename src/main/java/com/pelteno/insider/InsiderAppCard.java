/*
 * Parses one app card from its JSON object and keeps that object to return from toJSONObject.
 * Missing id, type or read fields make getString or getBoolean throw JSONException, and so do
 * content or action objects lacking their required fields; nothing here catches that. The view,
 * click, read-state and delete calls forward to the AppCardsManager from the SdkManager singleton,
 * passing this card or its id in a one-element array.
 */
package com.pelteno.insider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCard extends AppCardModel {

  private final String id;
  private final String type;
  private final boolean read;
  private final List<InsiderAppCardImage> images;
  private final InsiderAppCardContent content;
  private final InsiderAppCardDeeplinkAction action;
  private final List<InsiderAppCardButton> buttons;

  private final JSONObject json;

  public InsiderAppCard(JSONObject json) throws JSONException {
    this.json = json;

    this.id = json.getString("id");
    this.type = json.getString("type");
    this.read = json.getBoolean("read");

    // An absent or JSON-null "images" leaves the list null, while an empty array gives an empty
    // list. A bad entry, whether not an object or lacking "url", is reported to Insider.Instance
    // and skipped, so the list may be shorter than the array.
    if (json.has("images") && !json.isNull("images")) {
      images = new ArrayList<>();

      JSONArray jsonArray = json.getJSONArray("images");
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          images.add(new InsiderAppCardImage(jsonObject));
        } catch (JSONException e) {
          Insider.Instance.putException(e);
        }
      }
    } else {
      this.images = null;
    }

    JSONObject contentObject = json.optJSONObject("content");
    this.content = (contentObject != null) ? new InsiderAppCardContent(contentObject) : null;

    JSONObject actionObject = json.optJSONObject("action");
    this.action = (actionObject != null) ? new InsiderAppCardDeeplinkAction(actionObject) : null;

    // Buttons follow the same null-versus-empty and skip-on-error rules as images.
    if (json.has("buttons") && !json.isNull("buttons")) {
      buttons = new ArrayList<>();

      JSONArray jsonArray = json.getJSONArray("buttons");
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          // Each button gets this card's id so its own click can be tied back to the card.
          buttons.add(new InsiderAppCardButton(id, jsonObject));
        } catch (JSONException e) {
          Insider.Instance.putException(e);
        }
      }
    } else {
      this.buttons = null;
    }
  }

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public List<InsiderAppCardImage> getImages() {
    return images;
  }

  public InsiderAppCardContent getContent() {
    return content;
  }

  public InsiderAppCardDeeplinkAction getAction() {
    return action;
  }

  public List<InsiderAppCardButton> getButtons() {
    return buttons;
  }

  public JSONObject toJSONObject() {
    return json;
  }

  public void view() {
    SdkManager.getInstance().getAppCardsManager().view(this);
  }

  public void click() {
    SdkManager.getInstance().getAppCardsManager().click(this);
  }

  public boolean isRead() {
    return read;
  }

  public void markAsRead(AppCardsMarkAsReadCallback callback) {
    SdkManager.getInstance().getAppCardsManager().markAsRead(new String[]{id}, callback);
  }

  public void markAsUnread(AppCardsMarkAsReadCallback callback) {
    SdkManager.getInstance().getAppCardsManager().markAsUnread(new String[]{id}, callback);
  }

  public void delete(AppCardsDeleteCallback callback) {
    SdkManager.getInstance().getAppCardsManager().delete(new String[]{id}, callback);
  }

  @Deprecated
  public JSONObject getCouponSettings() {
    return null;
  }
}
