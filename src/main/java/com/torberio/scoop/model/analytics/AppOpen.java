/*
 * Represents an app-open analytics event with no fields of its own. Its copy constructor takes all
 * ten shared fields from a BaseAnalytics record, so one base record can seed events of several
 * kinds.
 */
package com.torberio.scoop.model.analytics;

/**
 * A temporary data holder for analytics app_opens data type
 */

@SuppressWarnings("unused")
public class AppOpen extends BaseAnalytics {

public AppOpen() {
    super();
}

/**
 * Strings are shared by reference and ints are copied. A null baseData throws NullPointerException
 * on the first field read.
 */
public AppOpen(BaseAnalytics baseData) {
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
