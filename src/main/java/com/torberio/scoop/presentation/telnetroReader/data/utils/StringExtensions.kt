/*
 * Hashes a string to 40 lowercase hex SHA-1 digits, and formats a Double as a truncated percent,
 * 42.9 to "42%".
 */
package com.torberio.scoop.presentation.telnetroReader.data.utils

import java.security.MessageDigest

fun String.sha1(): String {
    val bytes = this.toByteArray()
    val md = MessageDigest.getInstance("SHA-1")
    return md.digest(bytes).joinToString("") {
        "%02x".format(it)
    }
}

fun Double.convertString(): String = this.toInt().toString() + "%"
