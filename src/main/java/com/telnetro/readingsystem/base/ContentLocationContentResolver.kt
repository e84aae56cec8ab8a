package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult

/** Fetches the text at a content location, or a limited amount of text before or after it. */
interface ContentLocationContentResolver {
    suspend fun fetchTextContent(): TelnetroResult<String?>
    suspend fun fetchTextContentAfter(limit: Int): TelnetroResult<String?>
    suspend fun fetchTextContentBefore(limit: Int): TelnetroResult<String?>
}
