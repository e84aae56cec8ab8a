/*
 * Pairs a location id with the source that opened it and passes between Android components as a
 * Parcel. InitialLocationModel.toSession builds one.
 */
package com.torberio.scoop.domain.model.smartpin

import android.os.Parcel
import android.os.Parcelable

data class SmartPinSession(
    val locationId: String,
    val source: SmartPinAnalyticsSource
): Parcelable {
    /**
     * Reads in writeToParcel's order. The source is rebuilt by valueOf, so an enum name that
     * matches no entry throws.
     */
    constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    SmartPinAnalyticsSource.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locationId)
        dest.writeString(source.name)
    }

    companion object CREATOR : Parcelable.Creator<SmartPinSession> {
        override fun createFromParcel(parcel: Parcel): SmartPinSession {
            return SmartPinSession(parcel)
        }

        override fun newArray(size: Int): Array<SmartPinSession?> {
            return arrayOfNulls(size)
        }
    }
}
