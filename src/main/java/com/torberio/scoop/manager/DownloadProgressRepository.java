/*
 * Keeps at most one DownloadManager per item id and passes each manager's events to the listeners
 * attached for that id. It is a lazily created singleton that gives itself to every manager it
 * creates as that manager's listener, so start, progress, pause and completion all pass through
 * here. Completion ends the entry: the manager, its listeners and its audio-book flag are removed,
 * then the outcome goes to analytics and the download log.
 */
package com.torberio.scoop.manager;

import com.torberio.scoop.constant.Status;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.listener.DownloaderListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DownloadProgressRepository implements DownloaderListener {
    private static DownloadProgressRepository instance;

    private int chapter;

    private final Map<String, DownloadManager> downloads;
    private final Map<String, List<DownloaderListener>> notificationCallbacks;
    private final Map<String, Boolean> audioBookKeys;

    private DownloadProgressRepository() {
        chapter = -1;
        downloads = new HashMap<>();
        notificationCallbacks = new HashMap<>();
        audioBookKeys = new HashMap<>();
    }

    /**
     * Synchronized so that two first calls cannot create two instances.
     */
    public synchronized static DownloadProgressRepository getInstance() {
        if (instance == null) {
            instance = new DownloadProgressRepository();
        }
        return instance;
    }

    public DownloadManager getDownloadManager(String key) {
        return downloads.get(key);
    }

    /**
     * Reuses any existing manager for the same id. A detail passed later then only rewrites the
     * audio-book flag, which is recorded again on every call.
     */
    public DownloadManager getOrCreateDownloadManager(Detail detail) {
        String key = String.valueOf(detail.getId());

        // The type is kept per key, so each download's completion is logged with its own item's
        // type.
        audioBookKeys.put(key, Integer.parseInt(detail.getContentType()) == 5);

        if (!downloads.containsKey(key)) {
            DownloadManager download = new DownloadManager(detail, this);
            downloads.put(key, download);
            return download;
        } else {
            return getDownloadManager(key);
        }
    }

    public boolean hasDownloadManager(String key) {
        return downloads.containsKey(key);
    }

    /**
     * Listeners may be attached before a manager exists. A listener already in the key's list,
     * compared by equals, is not added twice.
     */
    public void attachListener(String key, DownloaderListener listener) {
        if (!notificationCallbacks.containsKey(key)) {
            List<DownloaderListener> listeners = new ArrayList<>();
            listeners.add(listener);
            notificationCallbacks.put(key, listeners);
        } else if (!notificationCallbacks.get(key).contains(listener)) {
            notificationCallbacks.get(key).add(listener);
        }
    }

    @Override
    public void onDownloadStart(String key) {
        // Does nothing when no listener is attached for the key.
        if (notificationCallbacks.containsKey(key)) {
            List<DownloaderListener> listeners = notificationCallbacks.get(key);
            for (DownloaderListener listener : listeners) {
                listener.onDownloadStart(key);
            }
        }
    }

    @Override
    public void onDownloadProgress(String key, int percentageProgress, Status.DownloadStatus status) {
        if (notificationCallbacks.containsKey(key)) {
            List<DownloaderListener> listeners = notificationCallbacks.get(key);
            for (DownloaderListener listener : listeners) {
                listener.onDownloadProgress(key, percentageProgress, status);
            }
        }
    }

    @Override
    public void onDownloadComplete(String key, boolean isSuccess) {
        // Cleanup, analytics and logging happen whether or not listeners were attached for this key.
        if (notificationCallbacks.containsKey(key)) {
            List<DownloaderListener> listeners = notificationCallbacks.get(key);
            for (DownloaderListener listener : listeners) {
                listener.onDownloadComplete(key, isSuccess);
            }
        }

        // After these removals, the next getOrCreateDownloadManager for this id builds a fresh
        // manager, and listeners must be attached again.
        downloads.remove(key);
        notificationCallbacks.remove(key);
        // A key with no recorded flag counts as not an audio book, because
        // Boolean.TRUE.equals(null) is false.
        boolean audioBook = Boolean.TRUE.equals(audioBookKeys.remove(key));
        new FirebaseAnalyticsManager().sendDownloadStatus(isSuccess);
        try {
            // Audio-book results are logged with an extra argument of 1.
            if (audioBook) {
                LogManager.getInstance().logDownload(Integer.parseInt(key), isSuccess ? "success" : "fail", 1);
            } else {
                LogManager.getInstance().logDownload(Integer.parseInt(key), isSuccess ? "success" : "fail");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadPause(String key) {
        if (notificationCallbacks.containsKey(key)) {
            List<DownloaderListener> listeners = notificationCallbacks.get(key);
            for (DownloaderListener listener : listeners) {
                listener.onDownloadPause(key);
            }
        }
    }
}
