package com.torberio.scoop.domain.entity

// To Get Theme Resource
enum class ThemeResource {
    /**
     * Declaration order fixes each ordinal and entries position, so reordering changes both.
     */
    WHITE, GREEN, BLACK, BROWN
}
