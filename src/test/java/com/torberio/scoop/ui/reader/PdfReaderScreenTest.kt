package com.torberio.scoop.ui.reader

import com.torberio.scoop.ProgramStart
import com.torberio.scoop.R
import com.torberio.scoop.data.StubBackend
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.uikit.extension.filePathItemId
import com.torberio.scoop.ui.store.Views.texts
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The reader screen from the program's start with a downloaded PDF, as the library starts it: the
 * screen hands the file to the engine's PDF load, whose licence check refuses, and shows its error.
 * (Behind the check the engine has no PDF path: PDF pages need the reading system's renderer.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PdfReaderScreenTest {

    @Test
    fun aDownloadedPdfGoesToTheEnginesLoadWhichRefusesIt() {
        StubBackend { ProgramStart.start() }.use { backend ->
            runBlocking { backend.signIn("reader@example.com", "secret123") }
            val pdf = File(backend.context.filePathItemId(301)).apply { parentFile!!.mkdirs() }
            javaClass.getResourceAsStream("/reader/sample.pdf")!!.use { pdf.writeBytes(it.readBytes()) }
            ReaderActivity.start(backend.context, 301, "pdf", pdf.path, false, "Harian Nusantara 10 Juni 2024", "", "", "key")
            val intent = shadowOf(backend.context as android.app.Application).nextStartedActivity
            val screen = Robolectric.buildActivity(ReaderActivity::class.java, intent).setup().get()
            val error = screen.getString(R.string.error_processing_file)
            ProgramStart.until(30, { texts(screen.window.decorView) }) { error in texts(screen.window.decorView) }
        }
    }
}
