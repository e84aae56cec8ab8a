package com.telnetro.readingsystem.audio

/**
 * Configuration options for initializing a `TelnetroAudioPlayer` instance.
 *
 * Creates a configuration containing the `AudioTimeline` which will be played by the player,
 * a `TelnetroMediaSessionMetadata` item containing the metadata of the publication or item being played and a
 * `TelnetroMediaCommands` which determines which media commands are available. mediaSessionTimelineMode defaults
 * to `FullTimeline`.
 *
 * @param audioTimeline Determines which `AudioTimeline` will be used by the player.
 * @param mediaSessionMetadata Determines what metadata is shown in the media session.
 * @param mediaCommands Determines which media commands are enabled and how they will behave when triggered.
 * @param mediaSessionTimelineMode Determines what is represented by the progress bar of the media session.
 *
 * @see [AudioTimeline]
 * @see [TelnetroAudioPlayer]
 * @see [AudioReadingSystemEngine.createAudioPlayer]
 */
data class TelnetroAudioPlayerConfig(
    val audioTimeline: AudioTimeline,
    val mediaSessionMetadata: TelnetroMediaSessionMetadata,
    val mediaCommands: TelnetroMediaCommands,
    val mediaSessionTimelineMode: MediaSessionTimelineMode = MediaSessionTimelineMode.FullTimeline
)
