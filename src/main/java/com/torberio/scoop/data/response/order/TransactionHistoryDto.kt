/*
 * Describes the JSON of one order in a transaction history response, read with Gson: each
 * @SerializedName maps a snake_case key onto a camelCase property. An order nests its order lines,
 * each with an offer, and a payment whose detail entries carry a va_number object and action URLs.
 * Nearly every property is nullable with a null default, so callers must handle absent keys.
 */
package com.torberio.scoop.data.response.order

import com.google.gson.annotations.SerializedName

/**
 * Amounts are plain Doubles and created and paymentDueTime stay raw strings; no date parsing or
 * sum checking happens here.
 */
data class TransactionHistoryDto(
	@SerializedName("created")
	val created: String? = null,
	@SerializedName("final_amount")
	val finalAmount: Double? = null,
	@SerializedName("total_amount")
	val totalAmount: Double? = null,
	@SerializedName("currency")
	val currency: String? = null,
	@SerializedName("order_id")
	val orderId: Long? = null,
	@SerializedName("order_lines")
	val orderLines: List<OrderLineDto>? = null,
	@SerializedName("order_number")
	val orderNumber: String? = null,
	@SerializedName("order_status")
	val orderStatus: String? = null,
	@SerializedName("payment")
	val payment: PaymentDto? = null,
	@SerializedName("payment_due_time")
	val paymentDueTime: String? = null,
	@SerializedName("referral_code")
	val referralCode: String? = null
) {
	/**
	 * total_price, total_discount and final_price are read as separate values; nothing here
	 * derives one from the others.
	 */
	data class OrderLineDto(
		@SerializedName("id")
		val id: Int? = null,
		@SerializedName("image")
		val image: String? = null,
		@SerializedName("offer")
		val offer: OfferDto? = null,
		@SerializedName("publisher")
		val publisher: String? = null,
		@SerializedName("is_discount")
		val isDiscount: Boolean? = null,
		@SerializedName("total_discount")
		val totalDiscount: Double? = null,
		@SerializedName("total_price")
		val totalPrice: Double? = null,
		@SerializedName("final_price")
		val finalPrice: Double? = null
	) {
		/**
		 * offerType has no default, so code building an OfferDto directly must pass it.
		 */
		data class OfferDto(
			@SerializedName("name")
			val name: String? = null,
			@SerializedName("offer_type")
			val offerType: Int
		)
	}
	data class PaymentDto(
		@SerializedName("payment_gateway_name")
		val paymentGatewayName: String? = null,
		@SerializedName("payment_status")
		val paymentStatus: String? = null,
		@SerializedName("payment_gateway_id")
		val paymentGatewayId: Int,
		@SerializedName("detail_payment")
		val detailPayment: List<DetailPayment>? = null
	) {
		/**
		 * The actions key is "Actions" with a capital A; Gson matches names exactly, so a
		 * lowercase key leaves actions null.
		 */
		data class DetailPayment(
			@SerializedName("va_number")
			val vaNumber: VANumber? = null,
			@SerializedName("Actions")
			val actions: List<Actions>? = null
		) {
			data class Actions(
				@SerializedName("url")
				val url: String? = null
			)

			/**
			 * Inside this object, va_number is a string, while DetailPayment's va_number key holds
			 * the whole object.
			 */
			data class VANumber(
				@SerializedName("bank")
				val bank: String? = null,
				@SerializedName("va_number")
				val vaNumber: String? = null,
				@SerializedName("bill_key")
				val billKey: String? = null,
				@SerializedName("biller_code")
				val billerCode: String? = null
			)
		}
	}
}
