/*
 * Writes a reader's progress and display settings onto the itemLibrary row chosen by both itemId
 * and userId, and reads the saved progress back. Each update is a blocking call that sets one
 * column, except the progress update, which sets four together. An update for a pair with no row
 * changes nothing.
 */
package com.torberio.scoop.data.local.dao

import androidx.room.Dao
import androidx.room.Query

/**
 * Reading progress and reader settings kept on `itemLibrary` rows; BookConfigurationDao_Impl is
 * its implementation.
 */
@Dao
interface BookConfigurationDao {

    /**
     * Progress, position selector, page count and read time change in one statement, so they
     * always match each other. itemId and userId are adjacent Ints, so swapping them still
     * compiles but targets another row.
     */
    @Query("UPDATE itemLibrary SET progressReading = :progress, recentSelector = :recentSelector, maxPage = :maxPage, lastReadTime = :lastReadTime WHERE itemId = :itemId AND userId = :userId")
    fun updateProgressItemLibrary(progress: Int, recentSelector: String, maxPage: Int, itemId: Int, userId: Int, lastReadTime: String)

    @Query("UPDATE itemLibrary SET fontFamily = :fontFamily WHERE itemId = :itemId AND userId = :userId")
    fun updateFontFamily(fontFamily: String, itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET fontScale = :fontScale WHERE itemId = :itemId AND userId = :userId")
    fun updateFontScale(fontScale: Double, itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET lineHeight = :lineHeight WHERE itemId = :itemId AND userId = :userId")
    fun updateLineHeight(lineHeight: Double, itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET textAlign = :textAlign WHERE itemId = :itemId AND userId = :userId")
    fun updateTextAlign(textAlign: String, itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET readingMode = :readingMode WHERE itemId = :itemId AND userId = :userId")
    fun updateReadingMode(readingMode: Int, itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET animationStyle = :animationStyle WHERE itemId = :itemId AND userId = :userId")
    fun updateAnimationStyle(animationStyle: Int, itemId: Int, userId: Int)

    @Query("UPDATE itemLibrary SET theme = :theme WHERE itemId = :itemId AND userId = :userId")
    fun updateTheme(theme: String, itemId: Int, userId: Int)

    /**
     * Suspending, unlike the updates above, so a coroutine can call it without blocking its
     * thread.
     */
    @Query("SELECT progressReading FROM itemLibrary WHERE itemId = :itemId AND userId = :userId")
    suspend fun getProgressItemLibrary(itemId: Int, userId: Int): Int
}
