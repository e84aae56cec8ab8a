/*
 * Implements the book-settings repository by passing each update straight to the injected
 * BookConfigurationDao, with the arguments in the same order. No validation, mapping or dispatcher
 * switching happens here, so any range checks or threading must come from the caller or the DAO.
 * Only the progress update adds a value of its own.
 */
package com.torberio.scoop.data.repository.bookConfiguration

import unnamed.getCurrentTimeFormatted
import com.torberio.scoop.data.local.dao.BookConfigurationDao

import javax.inject.Inject

class BookConfigurationRepositoryImpl @Inject constructor(
    private val bookConfigurationDao: BookConfigurationDao
) : BookConfigurationRepository {
    override suspend fun updateProgressItemLibrary(
        progress: Int,
        selector: String,
        maxPage: Int,
        itemId: Int,
        userId: Int
    ) {
        // Appends the result of getCurrentTimeFormatted(), taken at the moment of the call, as a
        // sixth argument. The stored progress therefore carries a time produced in this layer, not
        // one supplied by the caller. None of the settings updates below pass such a value.
        bookConfigurationDao.updateProgressItemLibrary(
            progress,
            selector,
            maxPage,
            itemId,
            userId,
            getCurrentTimeFormatted()
        )
    }


    /**
     * Like the other style setters, this passes the value through unchanged, including empty
     * strings and out-of-range numbers.
     */
    override suspend fun updateFontFamily(fontFamily: String, itemId: Int, userId: Int) {
        bookConfigurationDao.updateFontFamily(
            fontFamily,
            itemId,
            userId
        )

    }

    override suspend fun updateFontScale(fontScale: Double, itemId: Int, userId: Int) {
        bookConfigurationDao.updateFontScale(
            fontScale,
            itemId,
            userId
        )
    }

    override suspend fun updateLineHeight(lineHeight: Double, itemId: Int, userId: Int) {
        bookConfigurationDao.updateLineHeight(
            lineHeight,
            itemId,
            userId
        )
    }

    override suspend fun updateTextAlign(textAlign: String, itemId: Int, userId: Int) {
        bookConfigurationDao.updateTextAlign(
            textAlign,
            itemId,
            userId
        )
    }

    override suspend fun updateReadingMode(readingMode: Int, itemId: Int, userId: Int) {
        bookConfigurationDao.updateReadingMode(
            readingMode,
            itemId,
            userId
        )
    }

    override suspend fun updateAnimationStyle(animationStyle: Int, itemId: Int, userId: Int) {
        bookConfigurationDao.updateAnimationStyle(
            animationStyle,
            itemId,
            userId
        )
    }

    override suspend fun updateTheme(theme: String, itemId: Int, userId: Int) {
        bookConfigurationDao.updateTheme(
            theme,
            itemId,
            userId
        )
    }


}
