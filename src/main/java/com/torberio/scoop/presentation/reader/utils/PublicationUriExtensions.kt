/*
 * Works out whether a Uri points to an EPUB or a PDF, first from the MIME type the ContentResolver
 * reports and, if that gives nothing, from the ending of the Uri's path.
 */
package com.torberio.scoop.presentation.reader.utils

import android.content.ContentResolver
import android.net.Uri
import com.telnetro.core.publication.base.PublicationType

fun Uri.getPublicationType(contentResolver: ContentResolver): PublicationType? {
    val contentType = contentResolver.getType(this)
    if (contentType != null) {
        val regex = when {
            // This is a substring test against the lowercased type value, and EPUB is tried before
            // PDF, so a type containing both values is reported as EPUB.
            contentType.contains(PublicationType.EPUB.value.lowercase()) -> PublicationType.EPUB
            contentType.contains(PublicationType.PDF.value.lowercase()) -> PublicationType.PDF
            else -> null
        }
        if (regex != null) {
            return regex
        }
    }
    return getPublicationTypeFromPath()
}

/**
 * Only the path's ending is checked, and the check is case sensitive, so an upper-case extension
 * is not matched; a null path or any other ending gives null.
 */
private fun Uri.getPublicationTypeFromPath(): PublicationType? {
    val filePath = path

    if (filePath != null) {
        return when {
            filePath.endsWith(PublicationType.EPUB.value.lowercase()) -> PublicationType.EPUB
            filePath.endsWith(PublicationType.PDF.value.lowercase()) -> PublicationType.PDF
            else -> null
        }
    }

    return null
}
