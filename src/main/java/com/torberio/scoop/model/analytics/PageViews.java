/*
 * Represents a page-view analytics event: the base fields plus online status, duration and maximum
 * duration, the viewed page numbers, the item id, the orientation and the chapter. The copy
 * constructor takes the ten shared fields from a BaseAnalytics record. The no-argument constructor
 * leaves every field unset, for the caller or Gson to fill.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A temporary data holder for analytics page_views data type
 */

@SuppressWarnings("unused")
public class PageViews extends BaseAnalytics {

@SerializedName("online_status")
public String onlineStatus;

@SerializedName("max_duration")
public double maxDuration;

@SerializedName("duration")
public double duration;

/**
 * A list, so one event can cover several pages. It stays null until it is assigned or parsed.
 */
@SerializedName("page_number")
public List<Integer> pageNumber;

/**
 * The item id is a long here but an int in Downloads, so converting between the two needs care
 * with large ids.
 */
@SerializedName("item_id")
public long itemId;

@SerializedName("page_orientation")
public String pageOrientation;

@SerializedName("chapter")
public String chapter;

public PageViews() {
    super();
}

/**
 * A null baseData throws NullPointerException on the first field read.
 */
public PageViews(BaseAnalytics baseData) {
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
