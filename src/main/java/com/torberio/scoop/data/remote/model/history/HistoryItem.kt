/*
 * Gson model pairing optional metadata with its transactions, which default to an empty list, made
 * Parcelable by the Parcelize plugin.
 */
package com.torberio.scoop.data.remote.model.history

import android.os.Parcelable
import com.torberio.scoop.model.util.list.Metadata
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class HistoryItem(
  @SerializedName("metadata")
  var metaData: Metadata? = null,

  @SerializedName("transactions")
  var transactions: List<Transaction> = listOf()
) : Parcelable
