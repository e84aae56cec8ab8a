package com.torberio.scoop.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.artifex.mupdf.MuPDFView;
import com.artifex.mupdf.ReaderView;
import com.torberio.pdfreader.MuPDFActivity;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The PDF reader from the program's start: a downloaded edition opens on its first page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PdfReaderTest {

    @Test
    public void aDownloadedPdfOpensOnItsFirstPage() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            // The downloaded edition's file sits in a folder named after the edition.
            File pdf = new File(new File(backend.getContext().getFilesDir(), "301"), "magazine.pdf");
            pdf.getParentFile().mkdirs();
            try (InputStream in = getClass().getResourceAsStream("/reader/sample.pdf")) {
                Files.copy(in, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)).setClass(backend.getContext(), MuPDFActivity.class);
            MuPDFActivity activity = Robolectric.buildActivity(MuPDFActivity.class, intent).setup().get();
            idle(Duration.ofMillis(500));
            // The screen's layout holds the page view first.
            ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            ReaderView pages = (ReaderView) screen.getChildAt(0);

            // The first of the three pages shows. Turning a page, the page number, bookmarks and a search
            // result all go through the bookmark store (Realm), whose native library doesn't load on this
            // host: the test stops before them.
            assertEquals(3, pages.getAdapter().getCount());
            assertEquals(0, pages.getDisplayedViewIndex());
            assertTrue(pages.getDisplayedView() instanceof MuPDFView);
        }
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
