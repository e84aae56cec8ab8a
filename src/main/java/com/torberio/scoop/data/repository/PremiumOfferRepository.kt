/*
 * Exposes ApiService's premium-offer endpoints and wraps each call in requestApi, so callers get a
 * ResponseApi; both calls send the path prefix "scoopcor/api/v1" as their first argument.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.application.requestApi
import com.torberio.scoop.data.remote.model.detail.DetailItem
import com.torberio.scoop.data.remote.model.premium.PremiumOffer
import com.torberio.scoop.data.remote.network.ApiService
import com.torberio.scoop.data.remote.network.ResponseApi
import com.torberio.scoop.util.OfferStatus

import javax.inject.Inject

class PremiumOfferRepository @Inject constructor(private val apiService: ApiService) {

    /**
     * The defaults are offer type 4 and the ON_SALE status id, so a call with no arguments lists
     * only on-sale offers of that type.
     */
    suspend fun requestPremiumList(offerType: Int = 4, offerStatus: Int = OfferStatus.ON_SALE.id)
            : ResponseApi<PremiumOffer> {

        return requestApi {
            apiService.requestPremiumOfferTypeAsync("scoopcor/api/v1",
                    offerType,
                    offerStatus)
        }
    }

    /**
     * Pages by offset and limit, and forwards parentalControl as given, including null.
     */
    suspend fun requestPremiumItemList(offerId: Int, offset: Int, limit: Int,  parentalControl: Int?)
            : ResponseApi<DetailItem> {

        return requestApi {
            apiService.requestPremiumItemListAsync("scoopcor/api/v1",
                    offerId,
                    offset,
                    limit,
                    parentalControl)
        }
    }
}
