/*
 * Groups analytics events into four lists, one per kind, which Gson maps from the keys pageviews,
 * app_opens, downloads and listening.
 */
package com.torberio.scoop.model.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A POJO data structure of item analytics
 */

public class Analytics {

@SerializedName("pageviews")
public List<PageViews> pageviews;

/**
 * The Java name appOpen is singular, but it maps to the plural JSON key app_opens.
 */
@SerializedName("app_opens")
public List<AppOpen> appOpen;

@SerializedName("downloads")
public List<Downloads> downloads;

@SerializedName("listening")
public List<Listening> listening;
}
