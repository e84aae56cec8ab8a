/*
 * Carries the subscription list response, which Gson fills from JSON, and flattens it into an
 * Android Parcel so it can be passed between components. writeToParcel and the parcel constructor
 * must keep the same field order.
 */
package com.torberio.scoop.data.remote.model.subscription

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torberio.scoop.model.util.list.Metadata

data class ActiveSubscription(
    @SerializedName("metadata")
    val metadata: Metadata?,
    @SerializedName("subscriptions")
    val subscriptions: List<Subscription>
) : Parcelable {
    /**
     * Reads the metadata first, then a count, then that many Subscription records, mirroring
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(ActiveSubscription::class.java.classLoader) as Metadata?,
        List(parcel.readInt()) { Subscription.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(metadata)
        // The count goes first so the reader knows how many records follow.
        parcel.writeInt(subscriptions.size)
        for (subscription in subscriptions) {
            subscription.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveSubscription> {
        override fun createFromParcel(parcel: Parcel): ActiveSubscription {
            return ActiveSubscription(parcel)
        }

        override fun newArray(size: Int): Array<ActiveSubscription?> {
            return arrayOfNulls(size)
        }
    }
}
