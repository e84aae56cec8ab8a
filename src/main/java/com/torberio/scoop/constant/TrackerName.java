package com.torberio.scoop.constant;

/**
 * Names the analytics trackers that AppDelegate.getTracker creates and caches, one per name.
 */
public enum TrackerName {
    APP_TRACKER,
    GLOBAL_TRACKER
}
