/*
 * Gson model of a user's buffet entry, holding the offer it belongs to and its validity window as
 * raw date strings.
 */
package com.torberio.scoop.data.remote.model.buffet;

import com.torberio.scoop.util.Iso8601Converter;
import com.google.gson.annotations.SerializedName;

public class BuffetItem {
    public long id;
    @SerializedName("user_id")
    public long userId;
    @SerializedName("offerbuffet")
    public OfferBuffet offerBuffet;
    @SerializedName("valid_from")
    public String startTime;
    @SerializedName("valid_to")
    public String expiredTime;

    /**
     * Formats both dates with the "dd MMM yyyy" pattern and joins them with " - ", giving a start
     * and end day-month-year pair.
     */
    public String validityPeriod() {
        return Iso8601Converter.jodaDateStringFromStringWithFormat(startTime, "dd MMM yyyy") + " - " + Iso8601Converter.jodaDateStringFromStringWithFormat(expiredTime, "dd MMM yyyy");
    }
}
