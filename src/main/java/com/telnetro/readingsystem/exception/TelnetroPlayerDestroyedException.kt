package com.telnetro.readingsystem.exception

/** The audio player was used after it was destroyed. */
class TelnetroPlayerDestroyedException : TelnetroException("The player has been destroyed.")
