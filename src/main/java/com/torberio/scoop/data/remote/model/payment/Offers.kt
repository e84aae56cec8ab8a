/*
 * Describes one offer as Gson reads it: ids, names, prices in USD, IDR and points with discounted
 * forms, linked discount ids, and display colors. Every field has a default, so keys missing from
 * the JSON leave those values. Offers and Colors implement Serializable, so an offer can be passed
 * whole.
 */
package com.torberio.scoop.data.remote.model.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Offers:Serializable {

    @SerializedName("is_free")
    var isFree: Boolean = false

    /**
     * Also accepts the key "id", so JSON using either key fills this field.
     */
    @SerializedName(value = "offer_id", alternate = ["id"])
    var offerId: Int = 0

    @SerializedName("offer_type_id")
    var offerTypeId: Int = 0

    /**
     * Also accepts the key "name" in place of "offer_name".
     */
    @SerializedName(value = "offer_name", alternate = ["name"])
    var offerName: String = ""

    @SerializedName("discount_name")
    var discountName: String = ""

    @SerializedName("discount_id")
    var discountId: List<Int> = listOf()

    @SerializedName("media_base_url")
    var baseUrl: String = ""

    @SerializedName("discount_paymentgateway_id")
    var discountPaymentGatewayId: List<Int> = listOf()

    /**
     * Prices stay as strings exactly as received. Nothing here parses or compares them.
     */
    @SerializedName("price_usd")
    var priceUSD: String = ""

    @SerializedName("discount_price_usd")
    var discountPriceUSD: String = ""

    @SerializedName("price_idr")
    var priceIDR: String = ""

    @SerializedName("discount_price_idr")
    var discountPriceIDR: String = ""

    @SerializedName("price_point")
    var pricePoint: String = ""

    @SerializedName("discount_price_point")
    var discountPricePoint: String = ""

    @SerializedName("is_discount")
    var isDiscount: Boolean? = false

    @SerializedName("colors")
    var colors: Colors = Colors()

    /**
     * Each color is a list of ints under an RGBA key. The list is empty when absent.
     */
    class Colors:Serializable {
        @SerializedName("border_rgba")
        var borderRGBA: List<Int> = listOf()

        @SerializedName("text_rgba")
        var textRGBA: List<Int> = listOf()

        @SerializedName("background_rgba")
        var backgroundRGBA: List<Int> = listOf()
    }
}
