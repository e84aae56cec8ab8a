/*
 * Declares what a footnote reader view model offers: setting up the reader, opening a footnote
 * from a content Uri with an optional locator and spine index, cleaning up, and supplying the font
 * set.
 */
package com.torberio.scoop.presentation.reader.fragment.footnote.viewModel

import android.content.ContentResolver
import android.net.Uri
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.PublicationStyleFontSet

interface ReaderFootnoteViewModelContract {
    fun initializeReader()
    fun openFootnoteReader(
        uri: Uri,
        contentResolver: ContentResolver,
        locator: SimpleLocatorData?,
        indexSpine: Int?,
    )

    fun cleanUp()
    fun fontFamily(): PublicationStyleFontSet
}
