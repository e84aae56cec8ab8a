/*
 * Models the skip command as Disabled, a timed Seek, or a jump by section or by segment, with each
 * variant writing and reading its own fields through a nested Creator. The variants write no type
 * tag in their parcel data, and SkipSection and SkipSegment write identical layouts. The reader
 * must therefore already know which CREATOR to use, because the bytes alone cannot tell the
 * variants apart.
 */
package com.telnetro.readingsystem.audio.commands

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration of the audio skip command.
 */
sealed class SkipCommand : Parcelable {
    object Disabled : SkipCommand() {
        // The object carries no state; only a marker value is written.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Disabled> {
            override fun createFromParcel(parcel: Parcel): Disabled {
                // Discards the marker int written by writeToParcel so that later reads start after
                // it.
                parcel.readInt()
                return Disabled
            }

            override fun newArray(size: Int): Array<Disabled?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Disabled> = Creator()
    }

    data class Seek(
        val audioCommandProperties: AudioCommandProperties,
        val durationMs: Int,
    ) : SkipCommand() {
        /**
         * Uses the same layout as SeekCommand.Enabled: title, icon id, then durationMs. The
         * duration is written unchecked, so zero or negative values pass through.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            audioCommandProperties.writeToParcel(dest, flags)
            dest.writeInt(durationMs)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<Seek> {
            override fun createFromParcel(parcel: Parcel): Seek {
                return Seek(
                    audioCommandProperties = AudioCommandProperties.CREATOR.createFromParcel(parcel),
                    durationMs = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Seek?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Seek> = Creator()
        }
    }

    data class SkipSection(
        val audioCommandProperties: AudioCommandProperties,
    ) : SkipCommand() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            audioCommandProperties.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<SkipSection> {
            /**
             * Reads exactly the two fields the write side emits, which leaves the parcel
             * positioned after them for any data that follows.
             */
            override fun createFromParcel(parcel: Parcel): SkipSection {
                return SkipSection(
                    audioCommandProperties = AudioCommandProperties.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<SkipSection?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkipSection> = Creator()
        }
    }

    data class SkipSegment(
        val audioCommandProperties: AudioCommandProperties,
    ) : SkipCommand() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            audioCommandProperties.writeToParcel(dest, flags)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<SkipSegment> {
            /**
             * Shares SkipSection's read path, so a parcel written by one can be read as the other
             * without error.
             */
            override fun createFromParcel(parcel: Parcel): SkipSegment {
                return SkipSegment(
                    audioCommandProperties = AudioCommandProperties.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<SkipSegment?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkipSegment> = Creator()
        }
    }
}
