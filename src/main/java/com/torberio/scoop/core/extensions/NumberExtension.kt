package com.torberio.scoop.core.extensions

import com.torberio.scoop.presentation.utils.appextensions.currencyFromString
import java.text.NumberFormat
import java.util.Locale

fun Int?.orZero() = this ?: 0

fun Long?.orZero() = this ?: 0

fun Float?.orZero() = this ?: 0f

fun Double?.orZero() = this ?: 0.0

fun Int?.isNullOrZero() = this == null || this == 0

fun Double?.isNullOrZero() = this == null || this == 0.0

/**
 * The amount as the history list shows it: IDR with the "Rp" prefix, any other currency with its code.
 */
fun Double.toFormattedCurrency(currency: String): String =
    currencyFromString(if (currency.equals("IDR", true)) "Rp" else currency, toString())

fun Double.formatToIndonesianCurrency(): String {
    // "in" is the Java language code for Indonesian.
    val localeID = Locale("in", "ID")
    val numberFormat = NumberFormat.getCurrencyInstance(localeID)
    // Whole rupiah only: 1500.6 formats as 1501.
    numberFormat.maximumFractionDigits = 0
    return numberFormat.format(this)
}
