package com.telnetro.readingsystem.search

import com.telnetro.readingsystem.base.ReaderViewAnnotation
import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions

/** Marks the matches of a search query on an annotation layer of the reader view. */
interface ReaderViewSearchAgent {
    /** Marks the matches of [query]; null removes the marks. */
    fun setSearchQuery(query: ReaderDocumentSearchQuery?)

    fun getSearchResultItemByAnnotation(annotation: ReaderViewAnnotation): SearchResultItem?

    fun setSearchResultItemAnnotationOptions(items: List<SearchResultItem>, options: ReaderViewAnnotationOptions)

    fun clearAllSearchResultItemAnnotationOptions()
}
