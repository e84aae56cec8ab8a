/*
 * String keys for the reader's item id, file path and type, PDF password and comic or manga flag,
 * plus product extras and a default text alignment.
 */
package com.torberio.scoop.core

object ReaderConstant {

    const val KEY_READER_ITEM_ID = "key_reader_item_id"

    const val DEFAULT_TEXT_ALIGN = "defaultAlign"

    const val EXTRA_PRICE = "price"
    const val EXTRA_IMAGE_URL = "imageUrl"
    const val EXTRA_PRODUCT_URL = "productUrl"
    const val EXTRA_PRODUCT_NAME = "productName"
    const val EXTRA_IS_PREVIEW_FILE = "isPreviewFile"


    const val KEY_READER_FILE_PATH = "key_reader_file_path"
    const val KEY_READER_FILE_TYPE = "key_reader_file_type"

    const val KEY_READER_PDF_PASSWORD = "key_reader_pdf_password"
    const val KEY_READER_IS_COMIC_OR_MANGA = "key_reader_is_comic_or_manga"
}
