/*
 * Carries a media session's title, artist, optional artwork, small icon resource id and pending
 * intent, and lets them pass through a Parcel. writeToParcel writes the fields in a fixed order,
 * and the nested Creator reads them back in that same order, so the two must change together.
 * CREATOR exposes a Creator instance under the static name that Android's parcel machinery looks
 * up.
 */
package com.telnetro.readingsystem.audio

import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable metadata shown in the media session of the Telnetro Reading System.
 */
data class TelnetroMediaSessionMetadata(
    val title: String,
    val artist: String,
    val artwork: Bitmap?,
    val smallIconResId: Int,
    val mediaSessionPendingIntent: PendingIntent
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeParcelable(artwork, flags)
        parcel.writeInt(smallIconResId)
        parcel.writeParcelable(mediaSessionPendingIntent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TelnetroMediaSessionMetadata> {
        override fun createFromParcel(parcel: Parcel): TelnetroMediaSessionMetadata {
            // Reads mirror writeToParcel's order. A null artwork comes back as null, but the
            // non-null asserts throw if title, artist or the intent come back null.
            return TelnetroMediaSessionMetadata(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Bitmap>(TelnetroMediaSessionMetadata::class.java.classLoader),
                parcel.readInt(),
                parcel.readParcelable<PendingIntent>(TelnetroMediaSessionMetadata::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TelnetroMediaSessionMetadata?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TelnetroMediaSessionMetadata> = Creator()
    }
}
