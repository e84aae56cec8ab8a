/*
 * Lists the four reader themes as plain enum constants that carry no data.
 */
package com.torberio.scoop.presentation.reader.core.model

enum class ThemeResource {
    WHITE,
    GREEN,
    BLACK,
    BROWN
}
