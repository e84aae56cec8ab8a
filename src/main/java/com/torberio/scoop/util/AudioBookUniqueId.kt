package com.torberio.scoop.util

/**
 * The key of an audiobook chapter row, "itemId-chapter" (item 42, chapter 3: "42-3"), the form
 * that AudioBookManager.audioBookItemById looks up.
 */
fun generateUniqueIdAudioBook(itemId: Long, chapter: Int): String = "$itemId-$chapter"
