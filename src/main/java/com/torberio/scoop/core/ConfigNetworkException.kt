package com.torberio.scoop.core

import java.io.IOException

/**
 * The mobile configuration could not be fetched for a network reason (no connection, time-out,
 * or a rejected request timestamp); the screens offer a retry instead of an error dialog.
 */
class ConfigNetworkException(message: String?) : IOException(message)
