// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// the open document. Pages are counted and drawn with Android's PdfRenderer; text search uses
// PdfRenderer's search on Android 15 and later. Portrait shows one page per view, landscape shows
// the cover alone and then two pages side by side.
package com.artifex.mupdf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.models.PageMatchBounds;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MuPDFCore {

    private final File file;
    private final boolean temporary;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private boolean passwordNeeded;
    private int pageCount;
    private int displayPages = 1;
    private final Object alertLock = new Object();
    private boolean alertsActive;

    public MuPDFCore(Context context, String path) throws Exception {
        file = new File(path);
        temporary = false;
        open(null);
    }

    /** Opens a document held in memory; it is written to a cache file because PdfRenderer reads files. */
    public MuPDFCore(Context context, byte[] buffer, String magic) throws Exception {
        file = File.createTempFile("mupdf", ".pdf", context.getCacheDir());
        temporary = true;
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(buffer);
        }
        open(null);
    }

    private void open(String password) throws IOException {
        closeRenderer();
        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            if (password != null && Build.VERSION.SDK_INT >= 35) {
                renderer = new PdfRenderer(descriptor, new LoadParams.Builder().setPassword(password).build());
            } else {
                renderer = new PdfRenderer(descriptor);
            }
            pageCount = renderer.getPageCount();
            passwordNeeded = false;
        } catch (SecurityException e) {
            // An encrypted document: it stays closed until a password opens it.
            passwordNeeded = true;
            closeRenderer();
        }
    }

    private void closeRenderer() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
        pageCount = 0;
    }

    public synchronized boolean needsPassword() {
        return passwordNeeded;
    }

    /** Opens the encrypted document with this password (Android 15 and later); true on success. */
    public synchronized boolean authenticatePassword(String password) {
        if (Build.VERSION.SDK_INT < 35 || password == null) {
            return false;
        }
        try {
            open(password);
        } catch (IOException | SecurityException e) {
            passwordNeeded = true;
        }
        return renderer != null;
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

    /** The size in points of one view: a page, or two pages side by side. */
    public synchronized PointF getPageSize(int index) {
        PointF size = new PointF();
        if (renderer == null) {
            return size;
        }
        for (int page : pagesOf(index)) {
            if (page < 0 || page >= pageCount) {
                continue;
            }
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                size.x += p.getWidth();
                size.y = Math.max(size.y, p.getHeight());
            }
        }
        return size;
    }

    /** Draws one view at the largest size that fits width by height, keeping its proportions. */
    public synchronized Bitmap drawPage(int index, int width, int height) {
        if (renderer == null || width <= 0 || height <= 0) {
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
        float x = 0;
        for (int page : pagesOf(index)) {
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                int pageWidth = Math.round(p.getWidth() * scale);
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(x, 0);
                Rect clip = new Rect(Math.round(x), 0, Math.min(bitmapWidth, Math.round(x) + pageWidth), bitmapHeight);
                p.render(bitmap, clip, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                x += p.getWidth() * scale;
            }
        }
        return bitmap;
    }

    /** Boxes, in the view's point space, around each match of the text on this view's pages. */
    public synchronized RectF[] searchPage(int index, String text) {
        List<RectF> boxes = new ArrayList<>();
        if (renderer == null || text == null || text.isEmpty() || Build.VERSION.SDK_INT < 35) {
            return new RectF[0];
        }
        float offset = 0;
        for (int page : pagesOf(index)) {
            try (PdfRenderer.Page p = renderer.openPage(page)) {
                for (PageMatchBounds match : p.searchText(text)) {
                    for (RectF bounds : match.getBounds()) {
                        RectF box = new RectF(bounds);
                        box.offset(offset, 0);
                        boxes.add(box);
                    }
                }
                offset += p.getWidth();
            }
        }
        return boxes.toArray(new RectF[0]);
    }

    /** "PDF": PdfRenderer opens nothing else. */
    public String fileFormat() {
        return "PDF";
    }

    /** PdfRenderer opens documents read-only, so there are never unsaved changes. */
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
     * Blocks while alerts are on and returns the next document alert. PdfRenderer runs no document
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
        closeRenderer();
        if (temporary) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }
}
