package com.telnetro.readingsystem.search

import com.telnetro.core.io.TelnetroResult

/** Walks through the results of an executed search query. */
interface SearchResultItemIterator {
    /** The next result. */
    suspend fun next(): TelnetroResult<SearchResultItem>

    /** Up to [amount] further results; an empty list when none are left. */
    suspend fun take(amount: Int): TelnetroResult<List<SearchResultItem>>

    /** All results that are left. */
    suspend fun takeRemaining(): TelnetroResult<List<SearchResultItem>>
}
