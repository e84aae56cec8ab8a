package com.telnetro.readingsystem.base

import com.telnetro.core.publication.base.ContentDocumentData
import com.telnetro.core.publication.base.ContentDocumentLayout

/** The source publication a reader publication was made from, with its content documents. */
interface Publication {
    val contentDocuments: List<ContentDocumentData>

    /** The layout the publication declares for its content documents. */
    val defaultLayout: ContentDocumentLayout
}
