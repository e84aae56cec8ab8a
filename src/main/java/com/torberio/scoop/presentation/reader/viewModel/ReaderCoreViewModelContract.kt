/*
 * Declares the reader view model's operations. They apply display settings such as font,
 * alignment, theme, scale, line height, reading mode and renderer, and they handle search, reading
 * progress and bookmarks. Separate save methods persist the settings. The increase and reduce
 * methods, saveFontScale and saveLineHeight all default to 10.0.
 */
package com.torberio.scoop.presentation.reader.viewModel

import com.torberio.scoop.data.local.entity.bookmark.BookmarkEntity
import com.telnetro.readingsystem.base.Renderer

interface ReaderCoreViewModelContract {
    fun setFontFamily(value: String)
    fun setTextAlignment(alignment: String)
    fun setTheme(value: String)
    fun setRenderer(ignoreAspectRatio: Boolean)
    /**
     * Unlike the other setters, these two return a String for the caller to use instead of
     * returning Unit.
     */
    fun addCustomCss(): String
    fun setContentLoadingHtml(): String
    fun setFontScale(value: Double)
    fun increaseFontScale(value: Double = 10.0)
    fun reduceFontScale(value: Double = 10.0)
    fun setLineHeight(value: Double)
    fun increaseLineHeight(value: Double = 10.0)
    fun reduceLineHeight(value: Double = 10.0)
    fun setReadingMode(position: Int)
    fun addRenderer(renderer: Renderer)
    fun setSearchQuery(value: String)
    fun canRemoveSearch(value: Boolean)
    fun updateProgressItemLibrary(progress: Int,selector :String,maxPage :Int)
    fun insertBookmark(bookmark: BookmarkEntity)
    /**
     * The bookmark is identified by a nullable item id together with a selector string.
     */
    fun deleteBookmark(itemId: Int?, selectors: String)
    fun saveFontFamily(value: String)
    fun saveTextAlignment(alignment: String)
    fun saveTheme(value: String)
    fun saveFontScale(value: Double = 10.0)
    fun saveLineHeight(value: Double = 10.0)
    fun saveAnimationStyle(mode: Int)
    fun saveReadingMode(mode: Int)
}
