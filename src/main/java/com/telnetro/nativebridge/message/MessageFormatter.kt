package com.telnetro.nativebridge.message

/** Joins the pieces of a bridge parser message into one string. */
object MessageFormatter {
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("") { it.toString() }

    @JvmStatic
    fun format(vararg parts: Any?): String = concat(*parts)
}
