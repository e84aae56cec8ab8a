package unnamed

/** The highlight and note sheet's styling: light, or dark with the dark selectors. */
enum class EditTheme {
    LIGHT,
    DARK
}
