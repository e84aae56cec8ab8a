/*
 * Holds a postal address, with postal_code and country_code mapped to camelCase fields by Gson.
 */
package com.torberio.scoop.data.remote.model.payment;

import com.google.gson.annotations.SerializedName;

public class Address {

    public String address1;
    public String address2;
    public String city;
    @SerializedName("postal_code")
    public String postalCode;
    @SerializedName("country_code")
    public String countryCode;
}
