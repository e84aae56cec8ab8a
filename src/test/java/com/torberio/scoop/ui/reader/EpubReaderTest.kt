package com.torberio.scoop.ui.reader

import android.os.ParcelFileDescriptor
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.nativebridge.message.NativeEnvelopeType
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingNotification
import com.telnetro.readingsystem.base.EngineEventDataType
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.PublicationStorageChangedEngineEventData
import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.base.TelnetroReadingSystemView
import com.telnetro.readingsystem.listener.OnPublicationStorageChangedListener
import com.torberio.scoop.ProgramStart
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.reader.core.dataAccess.FileChannelRandomAccessDataSource
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.ReaderPublicationBase
import unnamed.ReadingSystemEngineImpl

/**
 * Opening an EPUB from the program's start: the licence check refuses the load, and behind it the
 * engine opens the book's container, package and navigation; the first page's place and the table
 * of contents come out of the book.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EpubReaderTest {

    @Test
    fun anEpubOpensOnItsFirstPageWithItsContents() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val view = TelnetroReadingSystemView(backend.context)
            val engine = view.readingSystemEngine as ReadingSystemEngineImpl
            val source = FileChannelRandomAccessDataSource(ParcelFileDescriptor.open(epub(), ParcelFileDescriptor.MODE_READ_ONLY))
            val config = EpubRandomAccessDataSourceLoadConfig(source, ReadingSessionOptions(userToken = "reader"))

            var refused: TelnetroResult<EpubReaderPublication>? = null
            engine.loadEpub(config, { refused = TelnetroResult.Success(it) }, { refused = TelnetroResult.Error(it) })
            ProgramStart.until(10) { refused != null }
            assertTrue(refused is TelnetroResult.Error)

            var publication: EpubReaderPublication? = null
            engine.launch { publication = engine.openEpub(config) }
            ProgramStart.until(10) { publication != null }
            val book = publication!!
            engine.readerView.readerDocuments = book.spine
            var started = false
            engine.readerView.goToStart({ started = true }, { throw it })
            ProgramStart.until(10) { started }
            // The place is on the publication's address, named by its document's path.
            assertEquals(SimpleLocatorData(book.defaultLocatorUrl, listOf("OEBPS/chapter1.xhtml")), engine.readerView.readingPosition)

            var titles: List<String>? = null
            book.fetchPublicationNavigation({ navigation ->
                titles = navigation.navigationCollections.first { it.type == NavigationCollectionType.TOC }.children.map { it.textContent }
            }, { throw it })
            ProgramStart.until(10) { titles != null }
            assertEquals(listOf("Chapter One", "Chapter Two"), titles)
        }
    }

    @Test
    fun aChangeOfThePublicationsStorageReachesItsListener() {
        StubBackend { ProgramStart.start() }.use { backend ->
            val view = TelnetroReadingSystemView(backend.context)
            val engine = view.readingSystemEngine as ReadingSystemEngineImpl
            val source = FileChannelRandomAccessDataSource(ParcelFileDescriptor.open(epub(), ParcelFileDescriptor.MODE_READ_ONLY))
            var publication: EpubReaderPublication? = null
            engine.launch { publication = engine.openEpub(EpubRandomAccessDataSourceLoadConfig(source, ReadingSessionOptions(userToken = "reader"))) }
            ProgramStart.until(10) { publication != null }
            val book = publication!!
            val heard = ArrayList<String?>()
            book.addOnPublicationStorageChangedListener(object : OnPublicationStorageChangedListener {
                override fun onPublicationStorageChanged(event: PublicationStorageChangedEngineEventData) { heard.add(event.newValue) }
            })

            // The web client reports that a page stored a value in the book's local storage.
            val event = PublicationStorageChangedEngineEventData(type = EngineEventDataType.PUBLICATION_STORAGE_CHANGED, key = "note",
                newValue = "read", oldValue = null, readerDocumentIndexInSpine = 0, readerPublicationDefaultLocatorUrl = book.defaultLocatorUrl,
                storageAreaType = ReaderPublicationStorageAreaType.LOCAL_STORAGE)
            engine.bridgeInput.receive(NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION,
                ReaderPublicationIncomingNotification.StorageChanged((book as ReaderPublicationBase).publicationId, event), null))
            assertEquals(listOf<String?>("read"), heard)
        }
    }

    /** A two-chapter EPUB 3 with its navigation document. */
    internal fun epub(): File {
        val file = File.createTempFile("book", ".epub").apply { deleteOnExit() }
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
            put("OEBPS/content.opf", """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="id"><metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="id">urn:test:book</dc:identifier><dc:title>Test Book</dc:title><dc:language>en</dc:language></metadata><manifest><item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/><item id="c1" href="chapter1.xhtml" media-type="application/xhtml+xml"/><item id="c2" href="chapter+2.xhtml" media-type="application/xhtml+xml"/></manifest><spine><itemref idref="c1"/><itemref idref="c2"/></spine></package>""")
            put("OEBPS/nav.xhtml", """<?xml version="1.0"?><html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops"><body><nav epub:type="toc"><h1>Contents</h1><ol><li><a href="chapter1.xhtml">Chapter One</a></li><li><a href="chapter+2.xhtml">Chapter Two</a></li></ol></nav></body></html>""")
            put("OEBPS/chapter1.xhtml", """<?xml version="1.0"?><html xmlns="http://www.w3.org/1999/xhtml"><body><p>First page.</p></body></html>""")
            put("OEBPS/chapter+2.xhtml", """<?xml version="1.0"?><html xmlns="http://www.w3.org/1999/xhtml"><body><p>Second chapter.</p></body></html>""")
        }
        return file
    }
}
