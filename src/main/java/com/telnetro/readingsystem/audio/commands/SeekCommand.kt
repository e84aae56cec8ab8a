/*
 * Models the seek command as either Disabled or Enabled, where Enabled holds display properties
 * and a duration in milliseconds, and each variant is parcelable through its own CREATOR. Neither
 * variant writes a tag naming itself, so whoever reads the parcel must pick the matching CREATOR.
 */
package com.telnetro.readingsystem.audio.commands

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration of the audio seek command.
 */
sealed class SeekCommand : Parcelable {
    object Disabled : SeekCommand() {
        // The object carries no state; only a marker value is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Disabled> {
            override fun createFromParcel(parcel: Parcel): Disabled {
                // Consumes the marker int so the parcel position ends up past this object's data;
                // the value read is not checked.
                parcel.readInt()
                return Disabled
            }

            override fun newArray(size: Int): Array<Disabled?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Disabled> = Creator()
    }

    data class Enabled(
        val audioCommandProperties: AudioCommandProperties,
        val durationMs: Int,
    ) : SeekCommand() {
        /**
         * Writes the nested properties' fields first, then durationMs, and Creator reads in the
         * same order, so both sides must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            audioCommandProperties.writeToParcel(dest, flags)
            dest.writeInt(durationMs)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Enabled> {
            override fun createFromParcel(parcel: Parcel): Enabled {
                return Enabled(
                    audioCommandProperties = AudioCommandProperties.CREATOR.createFromParcel(parcel),
                    durationMs = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Enabled?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Enabled> = Creator()
        }
    }
}
