// Stand-in for the MuPDF viewer classes (com.artifex.mupdf; MuPDF is a native renderer and no
// registry serves these classes), written for this project's PDF reader (com.torberio.pdfreader):
// a background task whose result is delivered on the main thread.
package com.artifex.mupdf;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public abstract class AsyncTask<Params, Progress, Result> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile boolean cancelled;
    private volatile Thread worker;

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    /** Marks the task cancelled so no result is delivered; may also interrupt the running work. */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        Thread running = worker;
        if (mayInterruptIfRunning && running != null) {
            running.interrupt();
        }
        return true;
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, final Params... params) {
        onPreExecute();
        executor.execute(() -> {
            worker = Thread.currentThread();
            Result result;
            try {
                result = cancelled ? null : doInBackground(params);
            } finally {
                worker = null;
            }
            final Result delivered = result;
            MAIN.post(() -> {
                if (cancelled) {
                    onCancelled();
                } else {
                    onPostExecute(delivered);
                }
            });
        });
        return this;
    }
}
