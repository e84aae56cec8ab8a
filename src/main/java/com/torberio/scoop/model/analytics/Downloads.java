/*
 * Represents a download analytics event: the shared base fields plus download status, file type,
 * item id and chapter id. Its only constructor copies the ten base fields from a BaseAnalytics
 * record and leaves the download-specific fields at null or 0, for the caller to set afterwards.
 * Unlike AppOpen and PageViews, it declares no no-argument constructor.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * A temporary data holder for analytics downloads data type
 */

@SuppressWarnings("unused")
public class Downloads extends BaseAnalytics {

@SerializedName("download_status")
public String downloadStatus;

@SerializedName("file_type")
public String fileType;

@SerializedName("item_id")
public int itemId;

/**
 * The Java field chapter is an int under the key chapter_id, whereas PageViews.chapter is a String
 * under the key chapter.
 */
@SerializedName("chapter_id")
public int chapter;

/**
 * A null baseData throws NullPointerException on the first field read.
 */
public Downloads(BaseAnalytics baseData) {
    super();
    this.deviceId = baseData.deviceId;
    this.deviceModel = baseData.deviceModel;
    this.osVersion = baseData.osVersion;
    this.clientVersion = baseData.clientVersion;
    this.clientId = baseData.clientId;
    this.ipAddress = baseData.ipAddress;
    this.location = baseData.location;
    this.datetime = baseData.datetime;
    this.userId = baseData.userId;
    this.sessionName = baseData.sessionName;
}
}
