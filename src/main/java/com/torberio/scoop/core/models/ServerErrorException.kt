/*
 * Data-class exception holding an integer code and an optional message, compared by value.
 */
package com.torberio.scoop.core.models

data class ServerErrorException(val code: Int, override val message: String?) : Exception()
