/*
 * Carries the body of a download request, with Gson mapping each field to a snake_case JSON key;
 * signature has no annotation, so its key stays "signature".
 */
package com.torberio.scoop.data.remote.model.download;

import com.google.gson.annotations.SerializedName;

public class DownloadRequest {

    @SerializedName("user_id")
    public long userId;

    @SerializedName("item_id")
    public long itemId;

    @SerializedName("ip_address")
    public String ipAddress;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("timestamp_unix")
    public long timestamp;

    public String signature;
}
