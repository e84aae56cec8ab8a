/*
 * Null-safe defaults that turn a null Boolean into false or true respectively.
 */
package com.torberio.scoop.core.extensions

fun Boolean?.orFalse() = this ?: false
fun Boolean?.orTrue() = this ?: true
