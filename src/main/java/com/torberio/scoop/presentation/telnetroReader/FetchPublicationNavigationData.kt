package com.torberio.scoop.presentation.telnetroReader

import com.torberio.scoop.presentation.reader.utils.getTableOfContents
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.ReaderPublication

suspend fun TelnetroReaderActivity.fetchPublicationNavigationData(publication: ReaderPublication) {
    val result = publication.fetchPublicationNavigation()

    // On failure, tocItems and the menu item keep their previous state.
    if (result is TelnetroResult.Success) {
        tocItems = result.data.run {
            getTableOfContents().toCollection(ArrayList())
        }

        // The menu item may be null. The entry is hidden when the contents list is empty.
        tocMenuItem?.isVisible = tocItems.isNotEmpty()
    }

}
