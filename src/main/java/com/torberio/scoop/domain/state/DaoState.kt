/*
 * Result of a data access call: either a value or the caught exception.
 */
package com.torberio.scoop.domain.state

sealed class DaoState<out T> {
    data class Success<T>(val data: T) : DaoState<T>()
    data class Error(val exception: Exception) : DaoState<Nothing>()
}
