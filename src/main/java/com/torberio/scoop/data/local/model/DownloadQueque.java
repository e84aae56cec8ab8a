package com.torberio.scoop.data.local.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/**
 * One entry of the download queue. Entries are taken in the order of createdAt; the entry being
 * downloaded has isDownloading set.
 */
public class DownloadQueque extends RealmObject {
    @PrimaryKey
    private long id;
    private boolean isDownloading;
    private Date createdAt = new Date();

    public long getId() {
        return id;
    }

    public void setId(long value) {
        id = value;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean value) {
        isDownloading = value;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date value) {
        createdAt = value;
    }
}
