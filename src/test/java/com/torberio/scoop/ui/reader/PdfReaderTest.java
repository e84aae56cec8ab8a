package com.torberio.scoop.ui.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.artifex.mupdf.MuPDFView;
import com.artifex.mupdf.ReaderView;
import com.artifex.mupdf.SearchTaskResult;
import com.torberio.pdfreader.BookMarkListActivity;
import com.torberio.pdfreader.MuPDFActivity;
import com.torberio.scoop.R;
import com.torberio.scoop.ProgramStart;
import com.torberio.scoop.data.StubBackend;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

/** The PDF reader from the program's start: a downloaded edition opens, turns pages, keeps bookmarks and finds words. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PdfReaderTest {

    @Test
    public void aDownloadedPdfOpensOnItsFirstPage() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            ReaderView pages = pagesOf(openEdition(backend));
            assertEquals(3, pages.getAdapter().getCount());
            assertEquals(0, pages.getDisplayedViewIndex());
            assertTrue(pages.getDisplayedView() instanceof MuPDFView);
        }
    }

    @Test
    public void turningAPageShowsTheNextPage() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            MuPDFActivity activity = openEdition(backend);
            ReaderView pages = pagesOf(activity);
            pages.moveToNext();
            idle(Duration.ofMillis(500));
            assertEquals(1, pages.getDisplayedViewIndex());
            SeekBar slider = activity.findViewById(R.id.page_slider);
            assertEquals(slider.getMax() / 2, slider.getProgress());
        }
    }

    @Test
    public void aBookmarkedPageIsListed() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            MuPDFActivity activity = openEdition(backend);
            pagesOf(activity).moveToNext();
            idle(Duration.ofMillis(500));
            activity.findViewById(R.id.book_mark).performClick();
            activity.findViewById(R.id.btn_bookmark_list).performClick();
            Intent list = shadowOf(activity).getNextStartedActivity();
            BookMarkListActivity bookmarks = Robolectric.buildActivity(BookMarkListActivity.class, list).setup().get();
            GridView grid = bookmarks.findViewById(R.id.bookmarkListGrid);
            assertEquals(1, grid.getAdapter().getCount());
            View cell = grid.getAdapter().getView(0, null, grid);
            assertEquals("Page 2", ((TextView) cell.findViewById(R.id.bookMarkPage)).getText().toString());
        }
    }

    @Test
    public void searchingAWordShowsThePageThatHasIt() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            MuPDFActivity activity = openEdition(backend);
            activity.findViewById(R.id.search_btn).performClick();
            ((EditText) activity.findViewById(R.id.search_text)).setText("Pers");
            activity.findViewById(R.id.search_forward).performClick();
            ProgramStart.until(10, () -> SearchTaskResult.get() != null);
            SearchTaskResult result = SearchTaskResult.get();
            assertEquals(1, result.pageNumber);
            assertTrue(result.searchBoxes.length > 0);
            assertEquals(1, pagesOf(activity).getDisplayedViewIndex());
        }
    }

    @Test
    public void aFileThatCannotOpenIsDismissedAndLeftWithoutACrash() throws Exception {
        try (StubBackend backend = new StubBackend(ProgramStart::start)) {
            File pdf = new File(new File(backend.getContext().getFilesDir(), "302"), "magazine.pdf");
            pdf.getParentFile().mkdirs();
            Files.write(pdf.toPath(), "not a pdf".getBytes());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)).setClass(backend.getContext(), MuPDFActivity.class);
            ActivityController<MuPDFActivity> screen = Robolectric.buildActivity(MuPDFActivity.class, intent).setup();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(Duration.ofMillis(500));
            assertTrue(screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
    }

    /** Puts the downloaded edition 301 (file and library entry) in place and opens it in the reader. */
    private MuPDFActivity openEdition(StubBackend backend) throws Exception {
        // The downloaded edition's file sits in a folder named after the edition.
        File pdf = new File(new File(backend.getContext().getFilesDir(), "301"), "magazine.pdf");
        pdf.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/reader/sample.pdf")) {
            Files.copy(in, pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        LibraryItem item = new LibraryItem();
        item.setId(301);
        new LibraryItemManager().insert(item);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)).setClass(backend.getContext(), MuPDFActivity.class);
        MuPDFActivity activity = Robolectric.buildActivity(MuPDFActivity.class, intent).setup().get();
        idle(Duration.ofMillis(500));
        return activity;
    }

    /** The screen's layout holds the page view first. */
    private static ReaderView pagesOf(MuPDFActivity activity) {
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ReaderView) screen.getChildAt(0);
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
