/*
 * Describes a starting location with its coordinates, radius, reading progress and the source it
 * came from, and passes between Android components as a Parcel. toSession cuts it down to the
 * smaller session object.
 */
package com.torberio.scoop.domain.model.smartpin

import android.os.Parcel
import android.os.Parcelable

data class InitialLocationModel(
    val name: String,
    val locationId: String,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Int,
    val readingProgress: Int,
    val source: SmartPinAnalyticsSource = SmartPinAnalyticsSource.InsideApp
) : Parcelable {
    /**
     * Must read in writeToParcel's order. The source comes back through valueOf on its enum name,
     * which throws if the name matches no entry.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        SmartPinAnalyticsSource.valueOf(parcel.readString()!!)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(locationId)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(radiusMeters)
        dest.writeInt(readingProgress)
        dest.writeString(source.name)
    }

    /**
     * Keeps only the location id and source; name, coordinates, radius and progress are dropped.
     */
    fun toSession() = SmartPinSession(locationId, source)

    companion object CREATOR : Parcelable.Creator<InitialLocationModel> {
        override fun createFromParcel(parcel: Parcel): InitialLocationModel {
            return InitialLocationModel(parcel)
        }

        override fun newArray(size: Int): Array<InitialLocationModel?> {
            return arrayOfNulls(size)
        }
    }
}
