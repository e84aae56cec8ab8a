package com.torberio.scoop.presentation.telnetroReader.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import com.torberio.scoop.presentation.reader.utils.getPublicationType
import com.torberio.scoop.presentation.telnetroReader.data.utils.sha1
import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.ContentDocumentLayout
import com.telnetro.core.publication.base.PublicationType
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationClipboardOptions
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.base.Renderer
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.renderer.SinglePageSwipeRendererOptions
import kotlinx.coroutines.launch
import java.io.FileNotFoundException

class FootnoteViewModel(private val app: Application) : AndroidViewModel(app) {
    private var publicationLocatorUrl: String? = null
    private var ignoreAspectRatio = false
    private var openedFileDescriptor: ParcelFileDescriptor? = null
    private lateinit var locatorData: SimpleLocatorData

    private val _error = MutableLiveData<String>()
    val error: MutableLiveData<String> get() = _error

    private fun getReaderView(): ReaderView {
        return footNoteReadingSystemEngine.readerView
    }

    /**
     * Must be assigned before initReader or any load call, since getReaderView and every load step
     * read it directly.
     */
    lateinit var footNoteReadingSystemEngine: ReadingSystemEngine


    fun initReader() {

        // An empty list turns off all gestures in this footnote view.
        getReaderView().allowedGestureTypes = listOf()
        // This placeholder image is shown while a document's content is still loading.
        getReaderView().setContentOnLoading(
            "<img src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADIAAAAyCAYAAAAeP4ixAAAACXBIWXMAAAsTAAALEwEAmpwYAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAV7SURBVHgB7ZlrbBRVFMfPPHZnu7ttF2iBVkoRgWLBGBATEmxAFDRiqkUkERQhEVGJISYImgiC2hAQBaJBqx98NCqpgBQpGBBKiS2GVzHIo6ZSFtou7Xbbfe/M3blciKi8sB6AgS6+g9ZkbAlhFsRSbZDzRIbiNGsc0sRt1+xgikPvkxBGI0XyAldnlQ29+YdSvGojttvumhyTXGw9k0AGsTrbpDw2PJpy+UTRuzs3w6gD8TAS6A0OMgOqYWRjD8Cqu2YWBpu9yjqp9y2uEAAAAPV+tzGBPDFavHUxXWd2f6h5AAAAAElFTkSuQmCC'>"
        )
        getReaderView().contentSelectionEnabled = false
        // Copying keeps every other reader and style option and changes only the scale, to 1.1.
        getReaderView().options = getReaderView().options.copy(
            publicationStyleOptions = getReaderView().options.publicationStyleOptions.copy(
                fontSizeScaleFactor = 1.1
            )
        )

    }


    /**
     * A uri that cannot be opened gets the same error toast as a null descriptor.
     */
    fun onDocumentOpenedForFootnote(
        uri: Uri,
        contentResolver: ContentResolver,
        mLocatorData: SimpleLocatorData,
        indexSpine: Int?
    ) {
        // 1. Open the FileDescriptor.
        val parcelFileDescriptor = try {
            contentResolver.openFileDescriptor(uri, "r")
        } catch (e: FileNotFoundException) {
            null
        }
        // Nothing is loaded in this case; the user only sees the error toast.
        if (parcelFileDescriptor == null) {
            onPublicationLoadError()
            return
        }

        openedFileDescriptor = parcelFileDescriptor

        // 2. Wrap the descriptor in a FileChannel based random access data source.
        val randomAccessDataSource =
            FileChannelRandomAccessDataSource(parcelFileDescriptor)

        // 3. Find the document type.
        val publicationType =
            uri.getPublicationType(contentResolver)

        // Must be set before the load starts, because onPublicationLoaded passes locatorData to
        // goTo once the engine reports success; it is lateinit and would throw if read unset.
        locatorData=mLocatorData

        viewModelScope.launch {
            // 4. Setup the reading session options.
            // The user identifier is a SHA-1 hash of the current user id.
            val readingSessionOptions = ReadingSessionOptions(
                userToken = TokenManager.getInstance().userId.toString().sha1()
            )

            // 5. Start loading the publication.
            when (publicationType) {
                // Only EPUB is loaded; any other detected type gets the same error toast as a
                // failed load.
                PublicationType.EPUB -> loadEpubPublication(
                    readingSessionOptions,
                    randomAccessDataSource, indexSpine
                )

                else -> onPublicationLoadError()
            }
        }
    }


    internal fun loadEpubPublication(
        readingSessionOptions: ReadingSessionOptions,
        dataSource: RandomAccessDataSource,
        indexSpine: Int?
    ) {
        // 1. Build the load config.
        val loadConfig = EpubRandomAccessDataSourceLoadConfig(
            publicationDataSource = dataSource,
            readingSessionOptions = readingSessionOptions,
            readerPublicationOptions = EpubReaderPublicationOptions(
                clipboardOptions = ReaderPublicationClipboardOptions(false)
            ),
            zipResourceProviderOptions = ZipResourceProviderOptions(),
        )

        // 2. Start the loading the publication.

        footNoteReadingSystemEngine.loadEpub(
            loadConfig,
            { publication -> onPublicationLoaded(publication, indexSpine) },
            { error -> onPublicationLoadError() })
    }

    private fun onPublicationLoaded(publication: EpubReaderPublication, indexSpine: Int?) {
        // 1. Once you get the publication you can read out the default locator url of the reader publication.
        publicationLocatorUrl = publication.defaultLocatorUrl

        // The underlying source publication of the reader publication.
        val sourcePublication = publication.sourcePublication

        // The default layout of the publication.
        val defaultLayout = sourcePublication.defaultLayout

        // 2. Now to present the publication here are the steps to follow:
        // a. Set some renderer options
        // b. Set the readerDocuments to the requested spine item
        // c. Call readerView.goTo() with the footnote locator.

        // a. Set some renderer options.
        ignoreAspectRatio = defaultLayout == ContentDocumentLayout.REFLOWABLE
        getReaderView().addRenderer(
            Renderer.SinglePageSwipe(
                options = SinglePageSwipeRendererOptions(
                    ignoreAspectRatio = ignoreAspectRatio,
                )
            )
        )


        // b. Show only the requested spine item, the first one by default.
        getReaderView().readerDocuments = listOf(publication.spine[indexSpine ?: 0])

        // c. Go to the footnote locator.
        viewModelScope.launch {
            // goTo runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
            // navigation finishes.
            getReaderView().goTo(locatorData)
        }

    }

    internal fun onPublicationLoadError() {
        openedFileDescriptor?.close()
        openedFileDescriptor = null
        Toast.makeText(
            app.applicationContext,
            "Error load publication",
            Toast.LENGTH_SHORT
        ).show()
    }

    // Clears the reader documents and unloads all publications
    private fun cleanUp() {
        getReaderView().readerDocuments = listOf()
        // Unloads every publication the engine still holds, not just the one last opened here.
        for (publ in footNoteReadingSystemEngine.readerPublications) {
            footNoteReadingSystemEngine.unloadPublication(publ)
        }

    }

    override fun onCleared() {
        if (::footNoteReadingSystemEngine.isInitialized) {
            cleanUp()
        }
        openedFileDescriptor?.close()
        openedFileDescriptor = null
        super.onCleared()
    }

}
