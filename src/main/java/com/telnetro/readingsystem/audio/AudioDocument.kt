package com.telnetro.readingsystem.audio

/** An audio resource of an audio publication's reading order. */
interface AudioDocument {
    val indexInSpine: Int
}
