/*
 * Ebook file formats, each with a string code, an integer code and background and text color
 * resources. Lookups by either code fall back to PDF, and each format maps to a product label.
 */
package com.torberio.scoop.domain.model.metaitem

import unnamed.ColorResIds
import unnamed.ProductLabelType

enum class MetaFileType(val type: String, val typeInt: Int, val bgColor: Int, val textColor: Int) {
    PDF(
        "pdf",
        1,
        ColorResIds.bg_pdf_color,
        ColorResIds.text_pdf_color
    ),
    EPUB(
        "epub",
        2,
        ColorResIds.bg_epub_color,
        ColorResIds.text_epub_color
    );

    companion object {
        fun getType(type: String): MetaFileType {
            return entries.firstOrNull { it.type == type } ?: PDF
        }

        fun MetaFileType.toPublicationType(): ProductLabelType {
            return when (this) {
                PDF -> ProductLabelType.PDF
                EPUB -> ProductLabelType.EPUB
            }
        }

        fun getType(type: Int?): MetaFileType {
            // A null type never matches, so it yields PDF, as does an unknown code such as 3.
            return entries.firstOrNull { type != null && it.typeInt == type } ?: PDF
        }
    }
}
