package com.torberio.scoop.util.data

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
