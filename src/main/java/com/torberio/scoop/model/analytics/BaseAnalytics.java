/*
 * Holds the device, client, user, session and time fields that are common to every analytics
 * event, each one mapped by Gson to a snake_case JSON key. AppOpen, Downloads and PageViews each
 * copy these ten fields by hand in their constructors, so any field added here must also be added
 * to those copy lists.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * A basic data structure of each analytics data type
 */

@SuppressWarnings("unused")
public class BaseAnalytics {

@SerializedName("device_id")
public String deviceId;

@SerializedName("device_model")
public String deviceModel;

@SerializedName("os_version")
public String osVersion;

@SerializedName("client_version")
public String clientVersion;

/**
 * clientId and userId are primitives, so Gson always writes them, as 0 when unset, while unset
 * String fields are left out of its output by default.
 */
@SerializedName("client_id")
public int clientId;

@SerializedName("ip_address")
public String ipAddress;

@SerializedName("location")
public String location;

@SerializedName("datetime")
public String datetime;

@SerializedName("user_id")
public int userId;

@SerializedName("session_name")
public String sessionName;
}
