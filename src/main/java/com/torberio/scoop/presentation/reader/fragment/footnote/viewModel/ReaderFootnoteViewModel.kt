/*
 * Loads a publication into a dedicated reading engine and then moves its reader view to a stored
 * locator. loadPublication accepts only EPUB and routes it to loadEpubPublication, which empties
 * the view, unloads the engine's open publications and starts an asynchronous load. On success,
 * the callback installs the spine, sets publicationLoaded and launches goTo(locator) in
 * viewModelScope; on failure, or for any other type, a toast is shown. footnoteSystemEngine and
 * locator must be assigned before loading.
 */
package com.torberio.scoop.presentation.reader.fragment.footnote.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.ReaderPublicationClipboardOptions
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions

import javax.inject.Inject
import kotlinx.coroutines.launch
import com.telnetro.core.publication.base.PublicationType
import com.torberio.scoop.presentation.telnetroReader.data.utils.sha1

import com.torberio.scoop.data.utils.preferences.UserPreferences
import unnamed.toast

class ReaderFootnoteViewModel @Inject constructor(
    private val preferences: UserPreferences,
    app: Application
) : AndroidViewModel(app) {

    private val application = app
    /**
     * Set to true only in the load success callback and never reset here, so it stays true while a
     * later load is still running.
     */
    var publicationLoaded = false

    /**
     * Like the two fields below, this lateinit must be assigned before use, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var coreViewModel: ReaderCoreViewModel
    lateinit var footnoteSystemEngine: ReadingSystemEngine
    /**
     * Read only when a load succeeds, so it can still be changed after loadPublication is called.
     */
    lateinit var locator: SimpleLocatorData


    /**
     * Read from the engine on every access, so it fails if footnoteSystemEngine is not yet set.
     */
    val readerView: ReaderView get() = footnoteSystemEngine.readerView

    /** Only an EPUB is loaded; any other type gets the same error as a failed load. */
    fun loadPublication(type: PublicationType?, source: RandomAccessDataSource, index: Int?) {
        when (type) {
            // The user id is converted to a string and passed through sha1(), so the session
            // receives that derived value rather than the raw id.
            PublicationType.EPUB -> loadEpubPublication(
                ReadingSessionOptions(userToken = preferences.getUserId().toString().sha1()),
                source,
                index
            )
            else -> showLoadError()
        }
    }

    // Clears the view and unloads every open publication before loading the new EPUB.
    private fun loadEpubPublication(
        options: ReadingSessionOptions,
        source: RandomAccessDataSource,
        index: Int?
    ) {
        readerView.readerDocuments = emptyList()
        for (publication in footnoteSystemEngine.readerPublications) {
            footnoteSystemEngine.unloadPublication(publication)
        }
        // The final lambda is the failure callback; the load options turn off copying and document
        // scripting.
        footnoteSystemEngine.loadEpub(
            EpubRandomAccessDataSourceLoadConfig(
                source,
                options,
                EpubReaderPublicationOptions(
                    clipboardOptions = ReaderPublicationClipboardOptions(allowCopy = false),
                    allowDocumentScripting = false
                ),
                emptyList(),
                ZipResourceProviderOptions()
            ),
            { readerPublication ->
                readerView.readerDocuments = readerPublication.spine
                publicationLoaded = true
                // The sheet shows the note: the reader view goes to the tapped link's place.
                viewModelScope.launch { readerView.goTo(locator) }
            },
            { showLoadError() }
        )
    }

    /**
     * Uses the application context, so the toast does not depend on an activity that may already
     * be gone.
     */
    fun showLoadError() {
        application.applicationContext.toast("Error load publication")
    }
}
