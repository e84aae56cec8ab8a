/*
 * Carries a command's title and drawable resource id through an Android Parcel, writing the title
 * then the id and reading them back in that same order.
 */
package com.telnetro.readingsystem.audio.commands

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Title and icon of an audio command.
 */
data class AudioCommandProperties(
    val title: String,
    @DrawableRes val iconResId: Int,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(iconResId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AudioCommandProperties> {
        override fun createFromParcel(parcel: Parcel): AudioCommandProperties {
            // The !! throws NullPointerException if the string read back is null.
            return AudioCommandProperties(
                title = parcel.readString()!!,
                iconResId = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AudioCommandProperties?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioCommandProperties> = Creator()
    }
}
