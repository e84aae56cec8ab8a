package com.telnetro.readingsystem.exception

/** The audio player could not connect to its playback service. */
class PlaybackServiceConnectionFailedException : TelnetroException("Connection to the playback service failed.")
