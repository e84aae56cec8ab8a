/*
 * Wraps a list response whose Detail entries arrive under "items" or "data", together with
 * optional metadata.
 */
package com.torberio.scoop.data.remote.model.detail

import com.torberio.scoop.model.util.list.Metadata
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DetailItem : Serializable {

  @SerializedName(value = "items", alternate = ["data"])
  var detailItems: List<Detail> = emptyList()

  @SerializedName("metadata")
  var metaData: Metadata? = null
}
