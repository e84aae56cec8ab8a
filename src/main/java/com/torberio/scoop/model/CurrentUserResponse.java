/*
 * Mirrors a user record in JSON, which Gson fills field by field through the SerializedName keys.
 * Nested static classes hold the profile picture, the profile details, each organization, each
 * role, and the active buffet with its offers. Fields typed Object take whatever JSON shape
 * arrives, such as a String, a Double, a map, a list or null, so callers must check the type
 * before casting. Primitive fields such as id, totalPoint and the booleans stay 0 or false when
 * their key is absent, so a missing value cannot be told apart from a real zero or false.
 */
package com.torberio.scoop.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class CurrentUserResponse {

@SerializedName("id")
public int id;
@SerializedName("signup_date")
public String signupDate;
@SerializedName("username")
public String username;
@SerializedName("phone_number")
public String phoneNumber;
@SerializedName("origin_client_id")
public int originClientId;
@SerializedName("first_name")
public String firstName;
@SerializedName("last_name")
public String lastName;
@SerializedName("profile_pic")
public ProfilePic profilePic;
@SerializedName("email")
public String email;
@SerializedName("is_verified")
public boolean isVerified;
@SerializedName("is_active")
public boolean isActive;
@SerializedName("allow_age_restricted_content")
public boolean allowAgeRestrictedContent;
@SerializedName("profile")
public Profile profile;
/**
 * Typed Object, so any JSON value is accepted here without a parse error.
 */
@SerializedName("note")
public Object note;
@SerializedName("is_display_point")
public boolean isDisplayPoint;
@SerializedName("total_point")
public int totalPoint;
/**
 * Stays null, not empty, when the JSON has no organizations key, and the same holds for roles.
 */
@SerializedName("organizations")
public List<Organizations> organizations;
@SerializedName("roles")
public List<Roles> roles;
/**
 * Stays null when the key is absent or explicitly null, so check it before reading the buffet
 * title or offers.
 */
@SerializedName("active_buffet")
public ActiveBuffet activeBuffet;

public static class ProfilePic {

    @SerializedName("href")
    public String href;
    @SerializedName("title")
    public String title;
}

public static class Profile {

    @SerializedName("origin_longitude")
    public Object originLongitude;
    @SerializedName("source_type")
    public Object sourceType;
    @SerializedName("birthdate")
    public String birthdate;
    @SerializedName("origin_country_code")
    public Object originCountryCode;
    @SerializedName("origin_device_model")
    public String originDeviceModel;
    @SerializedName("origin_partner_id")
    public Object originPartnerId;
    @SerializedName("origin_latitude")
    public Object originLatitude;
    @SerializedName("gender")
    public String gender;
}

public static class Organizations {

    @SerializedName("href")
    public String href;
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public String type;
    @SerializedName("title")
    public String title;
    @SerializedName("is_manager")
    public boolean isManager;
}

public static class Roles {

    @SerializedName("title")
    public String title;
    @SerializedName("id")
    public int id;
    /**
     * Unlike the String href fields in the other nested classes, this one is Object and may hold a
     * non-string value.
     */
    @SerializedName("href")
    public Object href;
}

public static class ActiveBuffet {

    @SerializedName("title")
    public String title;
    @SerializedName("href")
    public String href;
    @SerializedName("valid_until")
    public String validUntil;
    /**
     * Each offer carries its own validUntil, which is kept separately from the buffet's
     * validUntil.
     */
    @SerializedName("offers")
    public List<Offers> offers;

    public static class Offers {

        @SerializedName("valid_until")
        public String validUntil;
        @SerializedName("title")
        public String title;
        @SerializedName("id")
        public int id;
    }
}
}
