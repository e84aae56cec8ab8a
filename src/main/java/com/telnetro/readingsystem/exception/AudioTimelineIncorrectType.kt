package com.telnetro.readingsystem.exception

/** The audio timeline given to the player is not of a type the player can play. */
class AudioTimelineIncorrectType : TelnetroException("The provided AudioTimeline has an incorrect type.")
