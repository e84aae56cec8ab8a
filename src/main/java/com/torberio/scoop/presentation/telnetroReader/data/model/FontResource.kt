package com.torberio.scoop.presentation.telnetroReader.data.model

import com.telnetro.core.io.base.MediaType

/**
 * The font families the reader's font dialog offers. DEFAULT has no font file: the publication's own fonts stay.
 * fontPath is an asset path that FontResourceParser embeds into the publication style.
 */
enum class FontResource(val fontName: String, val fontPath: String? = null, val mediaType: MediaType? = null) {
    DEFAULT("Default"),
    OPEN_SANS("Open Sans", "fonts/open_sans_regular.ttf", MediaType.FONT_TTF),
    LITERATA("Literata", "fonts/literata_regular.ttf", MediaType.FONT_TTF),
    MERRIWEATHER("Merriweather", "fonts/merriweather_regular.ttf", MediaType.FONT_TTF),
    GOUDY("Goudy", "fonts/goudy_regular.ttf", MediaType.FONT_TTF),
    VOLLKORN("Vollkorn", "fonts/vollkorn_regular.ttf", MediaType.FONT_TTF)
}
