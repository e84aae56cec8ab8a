package com.torberio.scoop.presentation.utils.appextensions

/** True when this collection and [other] share at least one element. */
fun <T> Collection<T>.containsAny(other: Collection<T>): Boolean = other.any { it in this }
