package com.telnetro.readingsystem.base

import com.telnetro.core.publication.base.ContentDocumentData

/** The source publication a reader publication was made from, with its content documents. */
interface Publication {
    val contentDocuments: List<ContentDocumentData>
}
