package com.telnetro.readingsystem.exception

/** The reader publication is not one of this engine, or it is unloaded. */
class InvalidReaderPublicationException : TelnetroException("Invalid ReaderPublication.")
