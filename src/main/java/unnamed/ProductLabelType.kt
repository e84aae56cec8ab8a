package unnamed

/**
 * The format of an owned or catalog file as labels and the reader see it; value is the text that
 * MetaFileType.type and the reader's file-type extra hold.
 */
enum class ProductLabelType(val value: String) {
    PDF("pdf"),
    EPUB("epub")
}
