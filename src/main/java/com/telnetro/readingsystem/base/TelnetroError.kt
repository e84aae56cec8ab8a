package com.telnetro.readingsystem.base

/** The error that the callback forms of the reading system's operations report. */
typealias TelnetroError = com.telnetro.readingsystem.exception.TelnetroException
