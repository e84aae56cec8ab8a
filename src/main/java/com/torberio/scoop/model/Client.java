package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the COR client detail: the app's release data that ClientManager keeps for its
 * version check.
 */
public class Client {

@SerializedName("name")
public String name;
@SerializedName("version")
public String version;
@SerializedName("lowest_supported_version")
public String lowestSupportedVersion;
@SerializedName("lowest_os_version")
public String lowestOsVersion;
}
