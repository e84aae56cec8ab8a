/*
 * Describes one spine document of a reader publication; its content block tree and a locator for
 * the whole document are fetched by suspend calls that wrap their outcome in TelnetroResult.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.ContentDocumentData

/** A document of a reader publication's spine. */
interface ReaderDocument {
    val availableSyncMediaFormats: List<SyncMediaFormat>
    val indexInSpine: Int
    val locator: SimpleLocatorData
    val readerPublication: ReaderPublication
    val reflowable: Boolean
    val renderable: Boolean
    val sourceContentDocument: ContentDocumentData

    suspend fun fetchContentBlockTree(): TelnetroResult<ContentBlockTree>

    suspend fun fetchLocatorForEntireDocument(): TelnetroResult<SimpleLocatorData>
}
