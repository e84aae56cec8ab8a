package com.telnetro.readingsystem.exception

/** A resource that the reading system asked to decrypt could not be decrypted. */
class DecryptionFailException : TelnetroException("Decryption of the resource failed.")
