package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

/**
 * A device as registered with COR: UniqueDeviceManager sends its identifiers and keeps the
 * unique id that the server answers with.
 */
public class Device {

@SerializedName("device_imei")
public String deviceImei;
@SerializedName("device_mid")
public String deviceMid;
@SerializedName("device_model")
public String deviceModel;
@SerializedName("unique_id")
public String uniqueId;
}
