/*
 * Parses a deep-link action that holds up to three URL variants plus optional extra data. getUrl
 * and getDeeplinkURLType pick one variant by the same priority. The "json" field is a JSON string
 * whose top-level entries are copied into jsonMap, and "key_value" becomes a list of single-pair
 * maps. runAction hands the action to DeeplinkActionRunner.
 */
package com.pelteno.insider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InsiderAppCardDeeplinkAction extends InsiderAppCardAction {

  private final String type;
  private final String urlScheme;
  private final String internalBrowserUrl;
  private final String externalBrowserUrl;
  private final HashMap<String, Object> jsonMap;
  private final List<HashMap<String, String>> keysAndValues;

  private final JSONObject json;

  public InsiderAppCardDeeplinkAction(JSONObject json) throws JSONException {
    this.json = json;

    this.type = json.getString("type");
    // optString yields an empty string for an absent key, which is why the URL getters test
    // isEmpty as well as null.
    this.urlScheme = json.optString("url_scheme");
    this.internalBrowserUrl = json.optString("internal_browser_url");
    this.externalBrowserUrl = json.optString("external_browser_url");

    if (json.has("json") && !json.isNull("json")) {
      jsonMap = new HashMap<>();

      // The "json" value is itself JSON text and is parsed again here. Invalid text throws
      // JSONException out of the constructor. Each top-level key goes through putJsonValue, which
      // reports failures and carries on.
      JSONObject jsonObject = new JSONObject(json.getString("json"));
      jsonObject.keys().forEachRemaining(key -> putJsonValue(jsonObject, key));
    } else {
      jsonMap = null;
    }

    if (json.has("key_value") && !json.isNull("key_value")) {
      keysAndValues = new ArrayList<>();

      // Each pair becomes its own one-entry map, so repeated keys stay as separate list items.
      // Entries lacking "key" or "value" are skipped silently; non-object entries are reported and
      // skipped.
      JSONArray jsonArray = json.getJSONArray("key_value");
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          JSONObject jsonObject = jsonArray.getJSONObject(i);

          if (jsonObject.has("key") && jsonObject.has("value")) {
            String key = jsonObject.getString("key");
            String value = jsonObject.getString("value");

            HashMap<String, String> keyValueMap = new HashMap<>();
            keyValueMap.put(key, value);
            keysAndValues.add(keyValueMap);
          }
        } catch (JSONException e) {
          Insider.Instance.putException(e);
        }
      }
    } else {
      keysAndValues = null;
    }
  }

  @Override
  public String getType() {
    return type;
  }

  /**
   * The URL scheme is preferred, then the internal, then the external browser URL. Example: an
   * empty scheme with internal "a" and external "b" returns "a"; all empty returns null.
   */
  public String getUrl() {
    if (urlScheme != null && !urlScheme.isEmpty()) {
      return urlScheme;
    } else if (internalBrowserUrl != null && !internalBrowserUrl.isEmpty()) {
      return internalBrowserUrl;
    } else if (externalBrowserUrl != null && !externalBrowserUrl.isEmpty()) {
      return externalBrowserUrl;
    }

    return null;
  }

  /**
   * Uses the same priority as getUrl, so the label always names the URL that getUrl returns, with
   * "unknown" when it returns null.
   */
  public String getDeeplinkURLType() {
    if (urlScheme != null && !urlScheme.isEmpty()) {
      return "url_scheme";
    } else if (internalBrowserUrl != null && !internalBrowserUrl.isEmpty()) {
      return "internal";
    } else if (externalBrowserUrl != null && !externalBrowserUrl.isEmpty()) {
      return "external";
    }

    return "unknown";
  }

  public HashMap<String, Object> getJson() {
    return jsonMap;
  }

  public List<HashMap<String, String>> getKeysAndValues() {
    return keysAndValues;
  }

  public JSONObject toJSONObject() {
    return json;
  }

  @Override
  public void runAction() {
    DeeplinkActionRunner.run(this);
  }

  /**
   * Static bridge to the private putJsonValue so callers outside the instance can add entries with
   * the same error handling.
   */
  public static void runPutJsonValue(InsiderAppCardDeeplinkAction action, JSONObject json, String key) {
    action.putJsonValue(json, key);
  }

  private void putJsonValue(JSONObject json, String key) {
    try {
      jsonMap.put(key, json.get(key));
    } catch (JSONException e) {
      Insider.Instance.putException(e);
    }
  }
}
