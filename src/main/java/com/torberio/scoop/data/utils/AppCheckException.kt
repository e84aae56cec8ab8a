package com.torberio.scoop.data.utils

import java.io.IOException

/**
 * Exception to be thrown when an invalid app check token encountered
 */
class AppCheckException(override val message: String = "Access denied. invalid app check") : IOException(message)
