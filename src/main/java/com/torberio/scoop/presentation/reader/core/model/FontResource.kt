/*
 * Lists the reader's fonts with their display names. Entries that have a file name resolve
 * fontPath to a path under font/, while DEFAULT has no file, media type or path.
 */
package com.torberio.scoop.presentation.reader.core.model

import com.telnetro.core.io.base.MediaType

enum class FontResource(val fontName: String, private val fileName: String? = null, val mediaType: MediaType? = null) {
    DEFAULT("Default"),
    NUNITO("Nunito", "nunito_regular.ttf", MediaType.FONT_TTF),
    GEORGIA("Georgia", "georgia_regular.ttf", MediaType.FONT_TTF),
    TIMES("Times", "times_new_roman.ttf", MediaType.FONT_TTF),
    ARIAL("Arial", "arial_regular.ttf", MediaType.FONT_TTF),
    ROBOTO("Roboto", "roboto_regular.ttf", MediaType.FONT_TTF);

    val fontPath: String? get() = if (fileName != null) "font/$fileName" else null
}
