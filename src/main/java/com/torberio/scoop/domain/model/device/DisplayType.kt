/*
 * Separates two kinds of display, NORMAL and E_INK, as enum constants.
 */
package com.torberio.scoop.domain.model.device

enum class DisplayType {
    NORMAL,
    E_INK
}
