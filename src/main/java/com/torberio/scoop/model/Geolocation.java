/*
 * Holds a geolocation lookup result that Gson reads from JSON. The data is grouped into nested
 * static classes for postal code, city, network traits, country, continent and coordinates. Any
 * group that is missing from the JSON stays null, so each one needs a null check before its fields
 * are read.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

public class Geolocation {

@SerializedName("postal")
public Postal postal;
@SerializedName("city")
public City city;
@SerializedName("traits")
public Traits traits;
@SerializedName("country")
public Country country;
@SerializedName("continent")
public Continent continent;
@SerializedName("location")
public Location location;

public static class Postal {

    /**
     * Typed Object, so the code may arrive as a string, a number or null without failing the
     * parse.
     */
    @SerializedName("code")
    public Object code;
}

public static class City {

    @SerializedName("name")
    public String name;
}

public static class Traits {

    @SerializedName("domain")
    public Object domain;
    /**
     * Primitive booleans default to false when the key is missing.
     */
    @SerializedName("is_anonymous_proxy")
    public boolean isAnonymousProxy;
    @SerializedName("organization")
    public Object organization;
    @SerializedName("ip_address")
    public String ipAddress;
    @SerializedName("is_satellite_provider")
    public boolean isSatelliteProvider;
    @SerializedName("user_type")
    public Object userType;
    @SerializedName("isp")
    public Object isp;
}

public static class Country {

    @SerializedName("name")
    public String name;
    @SerializedName("code_alpha2")
    public String codeAlpha2;
}

public static class Continent {

    @SerializedName("code")
    public String code;
    @SerializedName("name")
    public String name;
}

public static class Location {

    /**
     * Primitive doubles, so a missing coordinate reads as 0.0, which is itself a valid position;
     * the two values cannot be told apart.
     */
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("time_zone")
    public String timeZone;
}
}
