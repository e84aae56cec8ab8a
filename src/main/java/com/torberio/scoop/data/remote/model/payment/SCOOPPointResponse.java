/*
 * Reports a user's available and used point balances, each an int keyed by snake_case JSON names.
 */
package com.torberio.scoop.data.remote.model.payment;

import com.google.gson.annotations.SerializedName;

public class SCOOPPointResponse {

    @SerializedName("user_id")
    public int userId;
    @SerializedName("available_points")
    public int availablePoints;
    @SerializedName("used_points")
    public int usedPoints;
}
