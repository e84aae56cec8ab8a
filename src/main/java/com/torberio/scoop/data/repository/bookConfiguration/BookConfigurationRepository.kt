/*
 * Declares the write operations for a book's per-user reading settings. Each call targets one
 * record, identified by the itemId and userId pair. Every method is suspend, so callers need a
 * coroutine.
 */
package com.torberio.scoop.data.repository.bookConfiguration

interface BookConfigurationRepository {

    suspend fun updateProgressItemLibrary(
        progress: Int,
        selector: String,
        maxPage: Int,
        itemId: Int,
        userId: Int
    )


    suspend fun updateFontFamily(fontFamily: String, itemId: Int, userId: Int)
    suspend fun updateFontScale(fontScale: Double, itemId: Int, userId: Int)
    suspend fun updateLineHeight(lineHeight: Double, itemId: Int, userId: Int)
    suspend fun updateTextAlign(textAlign: String, itemId: Int, userId: Int)
    suspend fun updateReadingMode(readingMode: Int, itemId: Int, userId: Int)
    suspend fun updateAnimationStyle(animationStyle: Int, itemId: Int, userId: Int)
    suspend fun updateTheme(theme: String, itemId: Int, userId: Int)

}
