package com.telnetro.readingsystem.exception

/** The audio reading system engine was used before it was initialized. */
class AudioReadingSystemEngineUninitializedException : TelnetroException("AudioReadingSystemEngine is not initialized.")
