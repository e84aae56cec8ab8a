/*
 * Holds the media commands a player exposes and turns them into an Android Parcel and back.
 * writeToParcel writes the play and pause properties inline, then the four seek and skip commands
 * as nested parcelables, then the seek bar flag as an int. CREATOR reads them back in that same
 * order, so a new field must be written and read at the same position.
 */
package com.telnetro.readingsystem.audio

import android.os.Parcel
import android.os.Parcelable

import com.telnetro.readingsystem.audio.commands.AudioCommandProperties
import com.telnetro.readingsystem.audio.commands.SeekCommand
import com.telnetro.readingsystem.audio.commands.SkipCommand

data class TelnetroMediaCommands(
    val playCommandProperties: AudioCommandProperties,
    val pauseCommandProperties: AudioCommandProperties,
    val rewindCommand: SeekCommand,
    val fastForwardCommand: SeekCommand,
    val skipBackwardCommand: SkipCommand,
    val skipForwardCommand: SkipCommand,
    val seekBarEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These are written directly rather than through writeParcelable, so no class header comes
        // before them; that is why they are read back with AudioCommandProperties.CREATOR.
        playCommandProperties.writeToParcel(parcel, flags)
        pauseCommandProperties.writeToParcel(parcel, flags)
        parcel.writeParcelable(rewindCommand, flags)
        parcel.writeParcelable(fastForwardCommand, flags)
        parcel.writeParcelable(skipBackwardCommand, flags)
        parcel.writeParcelable(skipForwardCommand, flags)
        // Stores true as 1 and false as 0.
        parcel.writeInt(seekBarEnabled.toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TelnetroMediaCommands> {
        override fun createFromParcel(parcel: Parcel): TelnetroMediaCommands {
            // Each !! throws if readParcelable returns null.
            return TelnetroMediaCommands(
                AudioCommandProperties.CREATOR.createFromParcel(parcel),
                AudioCommandProperties.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(TelnetroMediaCommands::class.java.classLoader)!!,
                parcel.readParcelable(TelnetroMediaCommands::class.java.classLoader)!!,
                parcel.readParcelable(TelnetroMediaCommands::class.java.classLoader)!!,
                parcel.readParcelable(TelnetroMediaCommands::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TelnetroMediaCommands?> {
            return arrayOfNulls(size)
        }
    }

}

internal fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
