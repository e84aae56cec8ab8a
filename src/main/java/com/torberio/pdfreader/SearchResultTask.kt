package com.torberio.pdfreader

import com.artifex.mupdf.MuPDFCore
import com.artifex.mupdf.SearchTask
import com.artifex.mupdf.SearchTaskResult

class SearchResultTask(private val activity: MuPDFActivity, core: MuPDFCore?) : SearchTask(activity, core) {

    override fun onTextFound(result: SearchTaskResult) {
        // The result is stored before the view moves, so the children rebuilt below can read it.
        SearchTaskResult.set(result)
        // Ask the ReaderView to move to the resulting page
        activity.mDocView.displayedViewIndex = result.pageNumber
        // Make the ReaderView act on the new search result
        activity.mDocView.resetupChildren()
    }
}
