/*
 * Turns a FontResource that names a bundled asset into a PublicationStyleFontSet holding one font
 * face whose source is the whole file, Base64-encoded, so the font travels inline instead of as a
 * path. A resource without a path yields null, and a resource with a path but no media type
 * throws.
 */
package com.torberio.scoop.presentation.reader.utils

import android.content.Context
import android.util.Base64
import com.torberio.scoop.presentation.reader.core.model.FontResource
import com.telnetro.readingsystem.base.PublicationStyleFontDefaults
import com.telnetro.readingsystem.base.PublicationStyleFontFace
import com.telnetro.readingsystem.base.PublicationStyleFontSelector
import com.telnetro.readingsystem.base.PublicationStyleFontSet

class FontResourceParser(private val context: Context) {

    fun fontSetFromFontResource(fontResource: FontResource): PublicationStyleFontSet? {
        val fontPath = fontResource.fontPath
        return if (fontPath != null) {
            val inputStream = context.assets.open(fontPath)
            // The whole asset is read into memory before encoding, and NO_WRAP keeps the encoded
            // text free of line breaks; use closes the stream after reading.
            val base64EncodedString = Base64.encodeToString(inputStream.use { it.readBytes() }, Base64.NO_WRAP)
            val fontFaces = if (fontResource.mediaType != null) {
                listOf(
                    PublicationStyleFontFace(
                        family = fontResource.fontName,
                        mediaType = fontResource.mediaType,
                        src = base64EncodedString
                    )
                )
            } else {
                // A path with no media type is treated as an error, not as a reason to return
                // null.
                throw IllegalArgumentException("Media type cannot be null for font other than PredefinedFont.DEFAULT")
            }
            // The font name serves as both the face's family and the default fallback, and no
            // selectors are added.
            val defaults = PublicationStyleFontDefaults(fallback = fontResource.fontName)
            val selectors = emptyList<PublicationStyleFontSelector>()
            PublicationStyleFontSet(
                defaults = defaults,
                fontFaces = fontFaces,
                selectors = selectors)
        } else {
            null
        }
    }
}
