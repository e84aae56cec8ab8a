/*
 * Holds one note row: title, subtitle and number, all shown as text.
 */
package com.torberio.scoop.presentation.telnetroReader.noteAndHighlight

data class FakeNote
    (
    val title: String,
    val subtitle: String,
    val number: String
)
