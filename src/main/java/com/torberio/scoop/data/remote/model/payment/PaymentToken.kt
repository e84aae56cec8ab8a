/*
 * Pairs a token list with its list metadata; @Parcelize generates the Parcelable code, and both
 * fields default to null.
 */
package com.torberio.scoop.data.remote.model.payment

import android.os.Parcelable

import com.torberio.scoop.model.util.list.Metadata

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentToken(
    var metadata: Metadata? = null,
    var tokens: List<Token>? = null
):Parcelable
