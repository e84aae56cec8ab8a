// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// the open document. It hands on to the served PDF library pdfbox-android (com.tom-roush) to open the
// document, count its pages, measure them, draw them plainly and search their text. Portrait shows one
// page per view, landscape shows the cover alone and then two pages side by side.
package com.artifex.mupdf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import com.tom_roush.pdfbox.text.TextPosition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MuPDFCore {

    private static final String GLYPH_LIST_ASSETS = "com/tom_roush/pdfbox/resources/glyphlist";

    private final File file;
    private final boolean temporary;
    private PDDocument document;
    private boolean passwordNeeded;
    private int pageCount;
    private int displayPages = 1;
    private final Object alertLock = new Object();
    private boolean alertsActive;

    public MuPDFCore(Context context, String path) throws Exception {
        file = new File(path);
        temporary = false;
        loadResources(context);
        open(null);
    }

    /** Opens a document held in memory; it is written to a cache file first. */
    public MuPDFCore(Context context, byte[] buffer, String magic) throws Exception {
        file = File.createTempFile("mupdf", ".pdf", context.getCacheDir());
        temporary = true;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer);
        }
        loadResources(context);
        open(null);
    }

    /**
     * The library reads its font and glyph data from the app's assets where the package put them
     * there; otherwise it reads them from the class path.
     */
    private static void loadResources(Context context) {
        if (PDFBoxResourceLoader.isReady()) {
            return;
        }
        try {
            String[] found = context.getAssets().list(GLYPH_LIST_ASSETS);
            if (found != null && found.length > 0) {
                PDFBoxResourceLoader.init(context.getApplicationContext());
            }
        } catch (IOException ignored) {
        }
    }

    private void open(String password) throws IOException {
        closeDocument();
        try {
            document = password == null ? PDDocument.load(file) : PDDocument.load(file, password);
            pageCount = document.getNumberOfPages();
            passwordNeeded = false;
        } catch (InvalidPasswordException e) {
            // An encrypted document: it stays closed until a password opens it.
            passwordNeeded = true;
            closeDocument();
        }
    }

    private void closeDocument() {
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
            document = null;
        }
        pageCount = 0;
    }

    public synchronized boolean needsPassword() {
        return passwordNeeded;
    }

    /** Opens the encrypted document with this password; true on success. */
    public synchronized boolean authenticatePassword(String password) {
        if (password == null) {
            return false;
        }
        try {
            open(password);
        } catch (IOException e) {
            passwordNeeded = true;
        }
        return document != null;
    }

    /** One page per view in portrait; in landscape the first page alone, then pairs of pages. */
    public synchronized void setDisplayPage(int orientation) {
        displayPages = orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    /** The number of views: pages in portrait, spreads in landscape. */
    public synchronized int countPages() {
        if (displayPages == 1 || pageCount == 0) {
            return pageCount;
        }
        return pageCount / 2 + 1;
    }

    /** The number of pages in the document. */
    public synchronized int getTotalPage() {
        return pageCount;
    }

    /** The document pages shown by one view. */
    synchronized int[] pagesOf(int index) {
        if (displayPages == 1 || index == 0) {
            return new int[]{index};
        }
        int left = index * 2 - 1;
        return left + 1 < pageCount ? new int[]{left, left + 1} : new int[]{left};
    }

    private PDRectangle boxOf(int page) {
        return document.getPage(page).getCropBox();
    }

    /** The size in points of one view: a page, or two pages side by side. */
    public synchronized PointF getPageSize(int index) {
        PointF size = new PointF();
        if (document == null) {
            return size;
        }
        for (int page : pagesOf(index)) {
            if (page < 0 || page >= pageCount) {
                continue;
            }
            PDRectangle box = boxOf(page);
            size.x += box.getWidth();
            size.y = Math.max(size.y, box.getHeight());
        }
        return size;
    }

    /** Draws one view at the largest size that fits width by height, keeping its proportions. */
    public synchronized Bitmap drawPage(int index, int width, int height) {
        if (document == null || width <= 0 || height <= 0) {
            return null;
        }
        PointF size = getPageSize(index);
        if (size.x <= 0 || size.y <= 0) {
            return null;
        }
        float scale = Math.min(width / size.x, height / size.y);
        int bitmapWidth = Math.max(1, Math.round(size.x * scale));
        int bitmapHeight = Math.max(1, Math.round(size.y * scale));
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        PDFRenderer renderer = new PDFRenderer(document);
        float x = 0;
        for (int page : pagesOf(index)) {
            if (page < 0 || page >= pageCount) {
                continue;
            }
            try {
                Bitmap drawn = renderer.renderImage(page, scale);
                canvas.drawBitmap(drawn, x, 0, null);
                drawn.recycle();
            } catch (IOException | RuntimeException ignored) {
                // A page the library can't draw (or a host without the graphics it draws with) stays blank.
            }
            x += boxOf(page).getWidth() * scale;
        }
        return bitmap;
    }

    /** Boxes, in the view's point space (origin top left), around each match of the text on this view's pages. */
    public synchronized RectF[] searchPage(int index, String text) {
        List<RectF> boxes = new ArrayList<>();
        if (document == null || text == null || text.isEmpty()) {
            return new RectF[0];
        }
        float offset = 0;
        for (int page : pagesOf(index)) {
            if (page < 0 || page >= pageCount) {
                continue;
            }
            try {
                MatchFinder finder = new MatchFinder(text, offset);
                finder.setStartPage(page + 1);
                finder.setEndPage(page + 1);
                finder.writeText(document, new StringWriter());
                boxes.addAll(finder.boxes);
            } catch (IOException ignored) {
                // A page whose text can't be read has no matches.
            }
            offset += boxOf(page).getWidth();
        }
        return boxes.toArray(new RectF[0]);
    }

    /** Collects the bounds of each case-insensitive match of the query in the page's text runs. */
    private static final class MatchFinder extends PDFTextStripper {
        private final String query;
        private final float offset;
        final List<RectF> boxes = new ArrayList<>();

        MatchFinder(String query, float offset) throws IOException {
            this.query = query.toLowerCase(Locale.ROOT);
            this.offset = offset;
        }

        @Override
        protected void writeString(String run, List<TextPosition> positions) {
            String lower = run.toLowerCase(Locale.ROOT);
            if (lower.length() != positions.size()) {
                return;
            }
            for (int at = lower.indexOf(query); at >= 0; at = lower.indexOf(query, at + 1)) {
                RectF box = null;
                for (int i = at; i < at + query.length(); i++) {
                    TextPosition p = positions.get(i);
                    RectF glyph = new RectF(p.getXDirAdj(), p.getYDirAdj() - p.getHeightDir(),
                            p.getXDirAdj() + p.getWidthDirAdj(), p.getYDirAdj());
                    if (box == null) {
                        box = glyph;
                    } else {
                        box.union(glyph);
                    }
                }
                box.offset(offset, 0);
                boxes.add(box);
            }
        }
    }

    /** "PDF": the library opens nothing else. */
    public String fileFormat() {
        return "PDF";
    }

    /** Documents are opened read-only, so there are never unsaved changes. */
    public boolean hasChanges() {
        return false;
    }

    /** Nothing to write back: the document is never changed (see hasChanges). */
    public void save() {
    }

    public void startAlerts() {
        synchronized (alertLock) {
            alertsActive = true;
        }
    }

    public void stopAlerts() {
        synchronized (alertLock) {
            alertsActive = false;
            alertLock.notifyAll();
        }
    }

    /**
     * Blocks while alerts are on and returns the next document alert. The library runs no document
     * scripts, so no alert ever arrives: this returns null once alerts stop or the thread is
     * interrupted.
     */
    public MuPDFAlert waitForAlert() {
        synchronized (alertLock) {
            try {
                while (alertsActive) {
                    alertLock.wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    /** Takes the user's answer to an alert; no alert is ever pending (see waitForAlert). */
    public void replyToAlert(MuPDFAlert alert) {
    }

    public synchronized void onDestroy() {
        stopAlerts();
        closeDocument();
        if (temporary) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
