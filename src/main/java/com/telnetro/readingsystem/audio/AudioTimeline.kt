package com.telnetro.readingsystem.audio

/** The timeline that a TelnetroAudioPlayer plays, built from an audio publication. */
interface AudioTimeline
