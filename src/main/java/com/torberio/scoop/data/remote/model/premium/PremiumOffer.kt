/*
 * Gson-mapped response body holding the list of offers under "offers".
 */
package com.torberio.scoop.data.remote.model.premium

import com.torberio.scoop.data.remote.model.payment.Offers
import com.google.gson.annotations.SerializedName

class PremiumOffer {
    @SerializedName("offers")
    var offers: List<Offers>? = null
}
