package com.telnetro.readingsystem.exception

/** The audio player is already being initialized. */
class TelnetroPlayerAlreadyInitializingException : TelnetroException("The player is already initializing.")
