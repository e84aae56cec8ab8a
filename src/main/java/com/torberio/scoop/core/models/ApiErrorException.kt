/*
 * Exception that carries an integer error code and an optional message.
 */
package com.torberio.scoop.core.models

data class ApiErrorException(val code: Int, override val message: String?) : Exception()
