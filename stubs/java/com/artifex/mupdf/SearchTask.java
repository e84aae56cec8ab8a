// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// looks for text page by page, away from the main thread, starting after the last hit (or at the
// shown page) in the given direction, and reports the first page that has it.
package com.artifex.mupdf;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public abstract class SearchTask {

    private final Context context;
    private final MuPDFCore core;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Thread running;

    public SearchTask(Context context, MuPDFCore core) {
        this.context = context;
        this.core = core;
    }

    protected abstract void onTextFound(SearchTaskResult result);

    public void stop() {
        Thread thread = running;
        running = null;
        if (thread != null) {
            thread.interrupt();
        }
    }

    /**
     * direction is 1 (forward) or -1 (back); searchPage is the page of the previous hit, or -1 to
     * start at displayPage.
     */
    public void go(final String text, final int direction, int displayPage, int searchPage) {
        if (core == null || text == null || text.trim().isEmpty()) {
            return;
        }
        stop();
        final int increment = direction < 0 ? -1 : 1;
        final int start = searchPage == -1 ? displayPage : searchPage + increment;
        Thread thread = new Thread(() -> {
            Thread self = Thread.currentThread();
            int count = core.countPages();
            for (int index = start; index >= 0 && index < count; index += increment) {
                if (running != self) {
                    return;
                }
                RectF[] boxes = core.searchPage(index, text);
                if (boxes.length > 0) {
                    final SearchTaskResult result = new SearchTaskResult(text, index, boxes);
                    handler.post(() -> {
                        if (running == self) {
                            running = null;
                            onTextFound(result);
                        }
                    });
                    return;
                }
            }
            handler.post(() -> {
                if (running == self) {
                    running = null;
                    Toast.makeText(context, "\"" + text + "\" not found", Toast.LENGTH_SHORT).show();
                }
            });
        });
        running = thread;
        thread.start();
    }
}
