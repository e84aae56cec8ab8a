package com.telnetro.readingsystem.audio.service

/** What the playback service does on the "stop and clear" media command. */
fun interface StopAndClearFunction {
    operator fun invoke()
}
