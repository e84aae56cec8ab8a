/*
 * Groups an item's ownership and download state, including a download percentage.
 */
package com.torberio.scoop.data.remote.model.mycollection;

public class OwnedItemStatus {
    public boolean isOwned;
    public boolean isDownloading;
    public boolean isDownloaded;
    public int downloadPercentage;
}
