package com.torberio.scoop.util.data

import com.torberio.scoop.data.remote.model.payment.Offers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Price formatting for order and transaction screens.
 */
object Formatter {

    /** "Rp 15.000" for ("Rp", "15000"); USD keeps two decimals; a value that is no number gives "". */
    @JvmStatic
    fun currencyFromString(currencyCode: String = "Rp", value: String): String =
        com.torberio.scoop.presentation.utils.appextensions.currencyFromString(currencyCode, value)

    /** The price an offer is bought at: its discount price, unless it has no discount at all. */
    @JvmStatic
    fun currencyFromString(currencyCode: String = "Rp", offer: Offers): String =
        currencyFromString(
            currencyCode,
            if (offer.isDiscount == false && offer.discountPriceIDR.isBlank()) offer.priceIDR else offer.discountPriceIDR
        )

    /** Groups the digits of a whole amount with dots, e.g. "1500" gives "1.500" (points). */
    @JvmStatic
    fun formatCurrency(value: String): String {
        val amount = value.toDoubleOrNull() ?: return value
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        }
        return DecimalFormat("#,##0", symbols).format(amount)
    }
}
