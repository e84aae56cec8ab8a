/*
 * Bundles what is needed to load an EPUB publication from a random-access data source: the source,
 * the session options, and the reader, encryption and zip settings. All but the first two have
 * defaults, including an empty list of encryption methods.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions

public class EpubRandomAccessDataSourceLoadConfig(
    public val publicationDataSource: RandomAccessDataSource,
    public val readingSessionOptions: ReadingSessionOptions,
    public val readerPublicationOptions: EpubReaderPublicationOptions = EpubReaderPublicationOptions(),
    public val encryptionMethods: List<EncryptionMethod> = listOf(),
    public val zipResourceProviderOptions: ZipResourceProviderOptions = ZipResourceProviderOptions(),
)
