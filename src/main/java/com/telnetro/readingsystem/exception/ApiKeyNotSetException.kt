package com.telnetro.readingsystem.exception

/** Thrown when the licence API key or secret is used before setLicenseOptions set them. */
class ApiKeyNotSetException : TelnetroException("The license API key and secret are not set. Call TelnetroReaderFramework.setLicenseOptions first.")
