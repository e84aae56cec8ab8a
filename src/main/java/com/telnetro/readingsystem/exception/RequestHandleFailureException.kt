package com.telnetro.readingsystem.exception

/** A request from the web client has no handler. */
class RequestHandleFailureException : TelnetroException("The request could not be handled.")
