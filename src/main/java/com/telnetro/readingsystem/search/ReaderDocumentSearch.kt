package com.telnetro.readingsystem.search

import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer
import com.telnetro.readingsystem.base.TextSearchQueryOptions

/** Creates text search queries and agents that mark a query's matches in the reader view. */
interface ReaderDocumentSearch {
    fun createTextQuery(text: String, options: TextSearchQueryOptions = TextSearchQueryOptions()): ReaderDocumentSearchQuery

    fun createReaderViewSearchAgent(annotationLayer: ReaderViewAnnotationLayer): ReaderViewSearchAgent
}
