package com.telnetro.readingsystem.exception

/** The navigation item was not created by the reading system. */
class InvalidReaderPublicationNavigationItem : TelnetroException("Invalid ReaderPublicationNavigationItem.")
