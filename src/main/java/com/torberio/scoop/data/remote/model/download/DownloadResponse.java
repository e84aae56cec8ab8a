/*
 * Holds a download response as a list of per-item file entries that Gson fills from JSON, renaming
 * snake_case keys such as md5_checksum to Java field names.
 */
package com.torberio.scoop.data.remote.model.download;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadResponse {

    public List<DownloadItemResponse> downloads;

    public class DownloadItemResponse {
        @SerializedName("item_id")
        public long itemId;
        @SerializedName("file_type")
        public int fileType;
        @SerializedName("file_status")
        public int fileStatus;
        @SerializedName("file_order")
        public int fileOrder;
        @SerializedName("file_version")
        public String fileVersion;
        public String key;
        @SerializedName("md5_checksum")
        public String checkSum;
        /**
         * The JSON key url lands in href, not in a field named url.
         */
        @SerializedName("url")
        public String href;
        @SerializedName("is_active")
        public boolean isActive;
    }
}
