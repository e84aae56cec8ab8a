package decryption

import com.telnetro.readingsystem.exception.TelnetroException

/** A byte range was requested of an encrypted resource, which can only be read whole. */
class UnsupportedRangeException : TelnetroException("Range requests are not supported for encrypted resources.")
