package unnamed

/**
 * The fonts the reader settings offer. [oldKeyName] is the name stored with the item, the name of
 * the matching FontResource, whose font file the reader loads.
 */
enum class FontFamily(val oldKeyName: String) {
    DEFAULT("Default"),
    URBANIST("Nunito"),
    GEORGIA_GELASIO("Georgia"),
    TIMES_SERIF("Times"),
    ARIAL_LATO("Arial");

    companion object {
        /** An unknown or empty name is the default font. */
        fun fromValue(value: String?): FontFamily = entries.firstOrNull { it.oldKeyName == value } ?: DEFAULT
    }
}
