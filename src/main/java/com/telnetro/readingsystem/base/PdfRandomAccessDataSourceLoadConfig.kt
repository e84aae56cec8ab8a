/*
 * Bundles the inputs for loading a PDF from a random-access data source. The data source and
 * session options are required, and the two PDF option objects default to new default instances.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.publication.pdf.PdfPublicationOptions
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions

class PdfRandomAccessDataSourceLoadConfig(
    val publicationDataSource: RandomAccessDataSource,
    val readingSessionOptions: ReadingSessionOptions,
    val readerPublicationOptions: PdfReaderPublicationOptions = PdfReaderPublicationOptions(),
    val publicationOptions: PdfPublicationOptions = PdfPublicationOptions()
)
