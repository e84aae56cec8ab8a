/*
 * Declares one method that receives a JSONObject and may throw JSONException.
 */
package com.zallador.talsec.security;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonCallback {
    void fromJson(JSONObject jsonObject) throws JSONException;
}
