// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// one page view: the page drawn by MuPDFCore off the main thread, fitted and centred, with the
// search hits highlighted.
package com.artifex.mupdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MuPDFPageView extends View implements MuPDFView {

    private static final ExecutorService RENDERER = Executors.newSingleThreadExecutor();

    private final MuPDFCore core;
    private final Runnable onPageDrawn;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint searchPaint = new Paint();
    private int page = -1;
    private int generation;
    private Bitmap bitmap;
    private PointF pageSize;
    private RectF[] searchBoxes;

    public MuPDFPageView(Context context, MuPDFCore core, Runnable onPageDrawn) {
        super(context);
        this.core = core;
        this.onPageDrawn = onPageDrawn;
        searchPaint.setColor(Color.argb(0x60, 0x35, 0x80, 0xF0));
    }

    @Override
    public void setPage(int page) {
        if (page == this.page && bitmap != null) {
            return;
        }
        this.page = page;
        searchBoxes = null;
        releaseBitmaps();
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            releaseBitmaps();
            render();
        }
    }

    private void render() {
        final int request = ++generation;
        final int index = page;
        final int width = getWidth();
        final int height = getHeight();
        if (core == null || index < 0 || width <= 0 || height <= 0) {
            return;
        }
        RENDERER.execute(() -> {
            final PointF size = core.getPageSize(index);
            // This stub draws one bitmap the size of the view and never redraws it at the zoom
            // level, so a zoomed page is the same bitmap scaled up. MuPDF's PageView also draws a
            // sharper high-resolution patch for the zoomed area.
            final Bitmap drawn = core.drawPage(index, width, height);
            handler.post(() -> {
                if (request != generation) {
                    if (drawn != null) {
                        drawn.recycle();
                    }
                    return;
                }
                pageSize = size;
                bitmap = drawn;
                invalidate();
                if (onPageDrawn != null) {
                    onPageDrawn.run();
                }
            });
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap shown = bitmap;
        if (shown == null || shown.isRecycled()) {
            return;
        }
        float left = (getWidth() - shown.getWidth()) / 2f;
        float top = (getHeight() - shown.getHeight()) / 2f;
        canvas.drawBitmap(shown, left, top, null);
        if (searchBoxes != null && pageSize != null && pageSize.x > 0) {
            float scale = shown.getWidth() / pageSize.x;
            for (RectF box : searchBoxes) {
                canvas.drawRect(left + box.left * scale, top + box.top * scale,
                        left + box.right * scale, top + box.bottom * scale, searchPaint);
            }
        }
    }

    @Override
    public void setSearchBoxes(RectF[] searchBoxes) {
        this.searchBoxes = searchBoxes;
        invalidate();
    }

    /** The stand-in exposes no annotations or form widgets, so a tap never hits one. */
    @Override
    public Hit passClickEvent(float x, float y) {
        return Hit.Nothing;
    }

    /** Nothing can be selected (see passClickEvent), so there is nothing to clear. */
    @Override
    public void deselectAnnotation() {
    }

    @Override
    public void releaseBitmaps() {
        generation++;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        invalidate();
    }
}
