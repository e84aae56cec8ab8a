package com.torberio.scoop.presentation.telnetroReader.data.utils

import android.content.Context
import android.util.Base64
import com.torberio.scoop.presentation.telnetroReader.data.model.FontResource
import com.telnetro.core.io.base.MediaType
import com.telnetro.readingsystem.base.PublicationStyleFontDefaults
import com.telnetro.readingsystem.base.PublicationStyleFontFace
import com.telnetro.readingsystem.base.PublicationStyleFontSelector
import com.telnetro.readingsystem.base.PublicationStyleFontSet
import kotlin.io.readBytes

/**
 * This class provides way to create new font sets using any
 * custom font added to application's asset directory.
 * Example:
 *
 *  To use custom font, create a new font set using any of your custom font
 *      ```kotlin
 *      val customFontSet = fontSetFromFontResource(FontResource(fontName = "Chopin Script", fontPath = "fonts/chopin_script_regular.ttf")
 *      ```
 *      where "fonts/chopin_script_regular.ttf" is you font's relative path in assets dir.
 *
 *      This function encodes the font as a base64 string for the font face of the set.
 *
 * @param[fontResource] is an object of the class [FontResource] that contains the font file name in assets (including its path)
 *  and also the associated Media type [MediaType]
 *
 */

class FontResourceParser(private val context: Context) {
    /**
     * Returns null when fontPath is null and throws IllegalArgumentException when mediaType is
     * null. A missing asset makes open throw.
     */
    fun fontSetFromFontResource(fontResource: FontResource): PublicationStyleFontSet? {
        val face: List<PublicationStyleFontFace>

        fontResource.fontPath?.let { fontPath ->
            val inputStream = context.assets.open(fontPath)
            // NO_WRAP keeps the base64 on one line; the default flags would insert a line break
            // every 76 characters.
            val data = Base64.encodeToString(inputStream.use { it.readBytes() }, Base64.NO_WRAP)

            // The media type is checked only after the whole file has been read and encoded.
            face = when (fontResource.mediaType) {
                null -> {
                    throw IllegalArgumentException("Media type cannot be null for font other than PredefinedFont.DEFAULT")
                }
                else -> listOf(
                    PublicationStyleFontFace(
                        family = fontResource.fontName,
                        mediaType = fontResource.mediaType,
                        src = data
                    )
                )
            }

            // The font becomes the sans-serif default family, so sans-serif text in the
            // publication renders with it.
            val defaults = PublicationStyleFontDefaults(fallback = fontResource.fontName, sansSerif = fontResource.fontName)
            // No selectors, so no element-specific font rules are added.
            val selectors = listOf<PublicationStyleFontSelector>()

            return PublicationStyleFontSet(
                defaults = defaults,
                fontFaces = face,
                selectors = selectors
            )
        }
        return null
    }
}
