/*
 * Shows one batch of search results in the reader's search sheet: found items fill the adapter and
 * the query goes to searchAgent, while an empty batch or an error shows the empty state and clears
 * old values instead.
 */
package com.torberio.scoop.presentation.telnetroReader

import android.util.Log
import com.torberio.scoop.databinding.BottomSheetReaderSearchBinding
import com.torberio.scoop.presentation.telnetroReader.search.ReaderSearchAdapter
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.search.ReaderDocumentSearchQuery
import com.telnetro.readingsystem.search.SearchResultItem
import com.telnetro.readingsystem.search.SearchResultItemIterator

suspend fun TelnetroReaderActivity.searchTextResults(
    resultIterator: SearchResultItemIterator,
    bottomSheetBinding: BottomSheetReaderSearchBinding,
    searchAdapter: ReaderSearchAdapter?,
    searchQuery: ReaderDocumentSearchQuery
) {

    // Asks the iterator for results with 30 as the count; the answer is either a Success list or
    // an Error.
    when (val takeSearchTextResult = resultIterator.take(30)) {
        is TelnetroResult.Success -> {
            val searchResults = takeSearchTextResult.data
            // Found some results
            if (searchResults.isNotEmpty()) {
                // You can now use the found search results
                showEmptyPageSearch(bottomSheetBinding, false)
                searchAdapter?.setData(takeSearchTextResult.data as MutableList<SearchResultItem>)

                // The query reaches searchAgent only when results were found; empty or failed
                // batches skip this step.
                searchAgent.setSearchQuery(query = searchQuery)
            } else {
                // Nothing found
                showEmptyPageSearch(bottomSheetBinding, true)
                removeSearchValue(searchAdapter)
            }
        }
        is TelnetroResult.Error -> {
            // Error
            showEmptyPageSearch(bottomSheetBinding, true)
            removeSearchValue(searchAdapter)
            val exception = takeSearchTextResult.exception
            // The exception is only logged under the ReaderSearch tag; the user sees just the
            // empty state.
            Log.e("ReaderSearch", "Search batch could not be fetched", exception)
        }
    }
}
