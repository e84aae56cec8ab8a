/*
 * Gson model of a buffet offer: its duration and availability window as strings, plus a nested
 * offer with name, type, sort priority, status and active flag.
 */
package com.torberio.scoop.data.remote.model.buffet;

import com.google.gson.annotations.SerializedName;

public class OfferBuffet {
    public int id;
    @SerializedName("buffet_duration")
    public String buffetDuration;
    @SerializedName("available_from")
    public String availableFrom;
    @SerializedName("available_until")
    public String availableUntil;
    @SerializedName("offer")
    public Offer offer;

    /**
     * Non-static inner class, so creating one in code needs an enclosing OfferBuffet instance.
     */
    public class Offer {
        public int id;
        public String name;
        @SerializedName("offer_type_id")
        public int offerTypeId;
        @SerializedName("sort_priority")
        public int sortPriority;
        @SerializedName("offer_status")
        public int offerStatus;
        @SerializedName("is_active")
        public boolean isActive;
    }
}
