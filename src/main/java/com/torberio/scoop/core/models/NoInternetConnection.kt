/*
 * Exception with only a message; as a plain class, equality is by identity.
 */
package com.torberio.scoop.core.models

class NoInternetConnection(override val message: String?) : Exception()
