package com.telnetro.readingsystem.base

import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions

/**
 * Configuration for loading an EPUB publication through a ResourceProvider.
 *
 * @property resourceProvider A resourceProvider instance that allows us to read archive resources.
 * @property hashSignature Key used to sign the hash for the publication that is loaded.
 */
public class EpubResourceProviderLoadConfig(
    public val resourceProvider: ResourceProvider,
    public val readingSessionOptions: ReadingSessionOptions,
    public val readerPublicationOptions: EpubReaderPublicationOptions = EpubReaderPublicationOptions(),
    public val hashSignature: String,
    public val encryptionMethods: List<EncryptionMethod> = emptyList(),
)
