package decryption

import com.telnetro.readingsystem.exception.TelnetroException

/** A resource is encrypted with an algorithm for which no encryption method was given. */
class UnsupportedEncryptionException(val algorithmName: String) :
    TelnetroException("Unsupported encryption method: $algorithmName")
