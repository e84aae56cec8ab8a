package com.torberio.scoop.presentation.telnetroReader.data.model

/** The reader's colour themes; themes is the value saved per edition and compared when the palette is chosen. */
enum class ThemeResource(val themes: String) {
    LIGHT("light"),
    DARK("dark"),
    BROWN("brown")
}
