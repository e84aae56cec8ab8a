/*
 * Gson fills this three-level tree from an owned premium's JSON: the premium itself, its buffet
 * offer, and that offer's name and id.
 */
package com.torberio.scoop.data.response.premiums

import com.google.gson.annotations.SerializedName

data class OwnedPremiumDto(
	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("buffet_status")
	val buffetStatus: String? = null,

	@SerializedName("offer_buffet")
	val offerBuffet: OfferBuffetDto? = null,

	@SerializedName("valid_to")
	val validTo: String? = null
){
	/**
	 * A missing offer_buffet object leaves offerBuffet null, so reaching the offer needs safe
	 * calls at each level.
	 */
	data class OfferBuffetDto(

		@SerializedName("buffet_duration")
		val buffetDuration: String? = null,

		@SerializedName("offer")
		val offer: OfferDto? = null
	){
		data class OfferDto(

			@SerializedName("name")
			val name: String? = null,

			@SerializedName("offer_id")
			val offerId: Int? = null
		)
	}
}
