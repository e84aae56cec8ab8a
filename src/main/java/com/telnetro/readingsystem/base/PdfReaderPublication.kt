package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions

/**
 * Two forms of one operation: a suspending call that returns a TelnetroResult, and a callback call
 * that reports through onSuccess or onError. In both forms progressCallback defaults to a no-op.
 */
interface PdfReaderPublication: ReaderPublication {

    var options: PdfReaderPublicationOptions

    /** The metadata of the underlying PDF publication. */
    val sourcePublicationMetadata: PdfPublicationMetadata

    /**
     * Creates a new content position timeline instance.
     *
     * @param readerDocuments The Reader Documents to include.
     * @param progressCallback The progress callback.
     *
     * @return Telnetro Result<ContentPositionTimeline> The calculated ContentPositionTimeline
     */
    suspend fun createContentPositionTimeline(
        readerDocuments: List<ReaderDocument>,
        progressCallback: (Double) -> Unit = {}
    ): TelnetroResult<ContentPositionTimeline>

    /**
     * Creates a new content position timeline instance.
     *
     * @param readerDocuments The Reader Documents to include.
     * @param onSuccess Callback to issue when the builder has successfully created a content position timeline
     * @param onError Callback to issue if the builder encounter an error creating the content position timeline
     * @param progressCallback The progress callback.
     */
    fun createContentPositionTimeline(
        readerDocuments: List<ReaderDocument>,
        onSuccess: (ContentPositionTimeline) -> Unit,
        onError: (TelnetroError) -> Unit,
        progressCallback: (Double) -> Unit = {}
    )
}
