package com.telnetro.readingsystem.exception

/** The navigation item belongs to another publication. */
class IncorrectNavigationItemPublication : TelnetroException("The provided ReaderPublicationNavigationItem does not belong to this publication.")
