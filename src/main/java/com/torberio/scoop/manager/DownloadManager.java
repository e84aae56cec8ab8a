/*
 * Downloads one catalogue item, unpacks it, and keeps its library database record and
 * notifications in step with each stage. Work begins with startDownload, which writes the library
 * record asynchronously. Once that record is stored, an audio book is handed to
 * AudioBookDownloadManager; any other item first fetches download metadata and then queues a
 * FileDownloader task for the archive. The class is that task's listener, so each library callback
 * updates the shared LibraryItem and reports to the DownloaderListener. Completion extracts the
 * password-protected zip on an AsyncTask and marks the record ready to read, while failures record
 * ERROR and report an unsuccessful completion.
 */
package com.torberio.scoop.manager;

import android.app.Notification;
import android.os.AsyncTask;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.component.FileUtil;
import com.torberio.scoop.constant.Status.DownloadStatus;
import com.torberio.scoop.constant.Status.OwnedStatus;
import com.torberio.scoop.constant.Status.ProductStatus;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.local.db.RealmListener;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.download.MetaDownload;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.jsonparser.MainClass;
import com.torberio.scoop.listener.DownloaderListener;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.BaseService;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.CryptoString;
import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import retrofit2.Call;

public class DownloadManager extends FileDownloadListener {

    /**
     * The item id as text. It names the archive file and identifies this download in every
     * listener call.
     */
    private String key;
    private String href;
    private CORService service;
    private TokenManager tokenManager;
    private MetaDownload metaDownload;
    private StorageManager storageManager;
    private LibraryItemManager libraryItemManager;
    private LocalNotificationManager notificationManager;
    /**
     * Set only by the background extraction, after the archive is unpacked and deleted.
     * onPostExecute reads it to choose between success and failure.
     */
    private boolean isItemReadyForRead;

    /**
     * Library record built in insertItemToDb. Every status update changes and re-saves this same
     * object, so it must exist before any download callback or cancelDownloadItem runs.
     */
    private LibraryItem item;
    /**
     * Stays null for audio books, and for any item until runDownload runs.
     */
    private BaseDownloadTask task;

    private Detail detail;
    private final DownloaderListener listener;

    public DownloadManager(Detail item, DownloaderListener listener) {
        detail = item;
        this.listener = listener;
        key = String.valueOf(detail.getId());
        service = CORService.getInstance();
        tokenManager = TokenManager.getInstance();
        storageManager = new StorageManager();
        libraryItemManager = new LibraryItemManager();
        notificationManager = LocalNotificationManager.INSTANCE;
    }

    /**
     * Only schedules the record insert. The network work begins from the insert's success
     * callback, so nothing further happens if that database write fails.
     */
    public void startDownload() {
        FileUtil.createNoMediaFile();
        insertItemToDb();
    }

    /**
     * Pauses through the task handle and also by the detail id cast to int. When task is still
     * null, only the id-based pause runs.
     */
    public void stopDownload() {
        if (task != null) {
            task.pause();
        }
        FileDownloader.getImpl().pause((int) detail.getId());
    }

    /**
     * Puts the downloader service in the foreground with a notification built from the task's
     * current byte counts. A task that was already started is reset with reuse before start. A
     * task that is already running is replaced by calling runDownload, which builds a fresh task
     * and returns here.
     */
    private void startTask() {
        Notification builder = notificationManager.getForegroundServiceNotification(
                detail.getId(), detail.getName(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
        FileDownloader.getImpl().startForeground((int) detail.getId(), builder);
        if (!task.isRunning()) {
            if (task.isUsing()) {
                task.reuse();
            }
            task.start();
        } else {
            runDownload();
        }
    }

    public boolean isRunning() {
        return task != null && task.isRunning();
    }

    private void requestMeta() {
        // The metadata URL ends in items/{id}/download/meta. For id 42, href keeps everything
        // before the last slash, giving .../items/42/download, which runDownload then fetches as
        // the archive.
        String url = String.format("%s%s/%s/%s/%s/%s", BaseService.baseURL(),
                BaseService.parentPath(BaseService.ServerType.scoopcor),
                "items", detail.getId(), "download", "meta");
        href = url.substring(0, url.lastIndexOf("/"));
        service.requestDownloadMeta(url, MetaDownload.class, new ApiCallbackHandler<MetaDownload>() {
            @Override
            public void onPreExecute() {
                // Listeners hear of the start before the metadata request goes out.
                listener.onDownloadStart(key);
            }

            @Override
            public void onResponseSuccess(int statusCode, MetaDownload responseModel) {
                // The metadata must be kept here because extractFile later reads its oldStyleKey
                // to work out the zip password.
                metaDownload = responseModel;
                item.setFileVersion(metaDownload.key);
                item.setFileType(metaDownload.getFileTypes());
                runDownload();
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage failureMessage) {
                // An HTTP error response and a transport failure both end the download as failed.
                cancelDownloadItem();
            }

            @Override
            public void onFailure(Call<?> call, Throwable throwable) {
                cancelDownloadItem();
            }
        });
    }

    private void runDownload() {
        // The request carries the current authorization token and the app's user agent, and this
        // object receives every callback for it.
        task = FileDownloader.getImpl().create(href)
                .setPath(getPath())
                .setListener(this)
                .addHeader("authorization", tokenManager.getAuthorization())
                .addHeader("user-agent", BaseService.userAgentHeader());

        // startTask needs a connected downloader service. Otherwise the service is bound and
        // startTask runs from the first connected callback, whose listener removes itself so that
        // a later reconnect does not start the task again.
        if (FileDownloader.getImpl().isServiceConnected()) {
            startTask();
        } else {
            FileDownloader.getImpl().bindService();
            FileDownloader.getImpl().addServiceConnectListener(new FileDownloadConnectListener() {
                @Override
                public void connected() {
                    FileDownloader.getImpl().removeServiceConnectListener(this);
                    startTask();
                }

                @Override
                public void disconnected() {

                }
            });
        }
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Records START at 0% and shows the preparing notification only once that write succeeds.
        updateItemStatusToDb(0, DownloadStatus.START, new RealmListener() {
            @Override
            public void onSuccess() {
                notificationManager.showPrepareDownload((int) detail.getId(), detail.getName());
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    protected void started(BaseDownloadTask task) {
        super.started(task);
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        updateItemStatusToDb(0, DownloadStatus.DOWNLOADING, null);
    }

    @Override
    protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        // The storage check runs on every progress tick against the full file size. When it fails,
        // the task is paused instead of recording progress.
        if (storageManager.canDownloadItem(totalBytes)) {
            // For 512 of 2048 bytes this gives 25.0, which is stored and reported as 25. The int
            // cast truncates, so 99.9 becomes 99.
            final float percentageProgress = ((float) soFarBytes / totalBytes) * 100;
            updateItemStatusToDb((int) percentageProgress, DownloadStatus.DOWNLOADING, new RealmListener() {
                @Override
                public void onSuccess() {
                    if (listener != null) {
                        synchronized (listener) {
                            listener.onDownloadProgress(key, (int) percentageProgress, DownloadStatus.DOWNLOADING);
                        }
                    }
                    notificationManager.downloadProgress((int) detail.getId(), detail.getName(), soFarBytes, totalBytes);
                }

                @Override
                public void onFailed() {

                }
            });
        } else {
            // not enough storage left for the file
            if (task != null) {
                task.pause();
            }
        }
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) throws Throwable {
        super.blockComplete(task);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Extraction runs off the main thread in the extractFile AsyncTask, and its onPostExecute
        // decides the final status.
        notificationManager.savingFile((int) detail.getId(), detail.getName());
        new extractFile().execute();
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Keeps the partial percentage: for example, 300 of 1200 bytes stores 25 with PAUSE.
        final float percentageProgress = ((float) soFarBytes / totalBytes) * 100;
        updateItemStatusToDb((int) percentageProgress, DownloadStatus.PAUSE, new RealmListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    synchronized (listener) {
                        listener.onDownloadPause(key);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Stops the foreground notification, records ERROR and reports the failure to the listener.
        cancelDownloadItem();
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    private String getPath() {
        // Appends .scoop_android/ directly to the files-directory path, then the key and .zip. For
        // key 42 the archive file is named 42.zip.
        return String.format("%s%s%s.zip", AppDelegate.context.getFilesDir().getAbsolutePath(), ".scoop_android/", key);
    }

    private void insertItemToDb() {
        item = new LibraryItem();
        item.setDownloadId(libraryItemManager.getDownloadId(detail.getId()));
        item.setId(detail.getId());
        item.setBrandId(detail.getBrandId());
        item.setEditionCode(detail.getEditionCode());
        item.setName(detail.getName());
        item.setMediaBaseUrl(detail.getMediaBaseUrl());
        item.setThumbImgUrl(detail.getThumbHighres());
        // The content type must parse as an integer, or parseInt throws before the record is
        // saved.
        item.setFileType(Integer.parseInt(detail.getContentType()));
        item.setDownloadPercentage(0);
        item.setDownloadStatus(DownloadStatus.START.ordinal());
        // The content directory is the archive path with .zip turned into a slash. It is the same
        // directory that extractFile unpacks into, since key and item id come from the same detail
        // id.
        item.setFilePath(getPath().replace(".zip", "/"));
        item.setRestricted(detail.getParentalControlId() == 2);
        item.setOwnedType(detail.getOwnedType());
        // An offer id is kept only for an item owned through a buffet offer that has a selected
        // offer.
        if (detail.getSelectedOffer() != null && (detail.getOwnedType() == OwnedStatus.OWNED_ITEM_BUFFET.ordinal())) {
            item.setOfferId(detail.getSelectedOffer().getOfferId());
        }

        libraryItemManager.insertOrUpdateItemAsync(item, new RealmListener() {
            @Override
            public void onSuccess() {
                int type = Integer.parseInt(detail.getContentType());
                // content type 5 is an audio book, downloaded chapter by chapter
                if (type == 5) {
                    AudioBookDownloadManager audioBookDownloadManager = new AudioBookDownloadManager(detail.getId(), detail.getName());
                    audioBookDownloadManager.setDownloadListener(listener);
                    audioBookDownloadManager.autoDownload();
                } else {
                    requestMeta();
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Only COMPLETED sets the product status to READY_FOR_READ; START, DOWNLOADING, PAUSE and
     * ERROR all store DOWNLOADING. Both statuses are stored by enum ordinal, and the listener may
     * be null, as it is in connected.
     */
    private void updateItemStatusToDb(int percentage, DownloadStatus status, RealmListener listener) {
        if (status == DownloadStatus.COMPLETED) {
            item.setProductStatus(ProductStatus.READY_FOR_READ.ordinal());
        } else {
            item.setProductStatus(ProductStatus.DOWNLOADING.ordinal());
        }
        item.setDownloadPercentage(percentage);
        item.setDownloadStatus(status.ordinal());
        libraryItemManager.insertOrUpdateItem(item, listener);
    }

    private void extractFile() {
        File file = new File(getPath());
        try {
            // The password is derived from the file version carried in the metadata's oldStyleKey,
            // together with the item's brand id and id.
            String encKey = metaDownload.oldStyleKey;
            ZipFile zipFile = new ZipFile(file);
            String fileVersion = CryptoString.getFileVersion(encKey);
            String zipPassword;
            if (fileVersion != null && !fileVersion.trim().equals("")) {
                MainClass mainClass = new MainClass();
                zipPassword = mainClass.getZipPassword(fileVersion, String.valueOf(item.getBrandId()), String.valueOf(item.getId()));
            } else {
                // fallback password for files without a file version
                zipPassword = "thcpf261H0j454xbivfY6s7xHw1mP1o7GmNnha5mwv2Rko4w0890";
            }
            // The archive is deleted and the item marked ready only when extraction reports
            // success. A false result leaves both the archive and the flag unchanged.
            if (FileUtil.extractZipFile(zipFile, String.format("%s%s%s", AppDelegate.context.getFilesDir().getAbsolutePath(), ".scoop_android/", item.getId()), zipPassword, true, AppDelegate.getContext())) {
                FileUtil.deleteFile(file);
                isItemReadyForRead = true;
            }
        } catch (IllegalArgumentException e) {
            // A zip error (zip4j 2 throws this for a missing zip file) is swallowed here, which
            // leaves isItemReadyForRead false and leads to cancelDownloadItem.
            e.printStackTrace();
        }
    }

    /**
     * Runs the outer extractFile method on a worker thread and reports the outcome on the main
     * thread. It takes no parameters and returns null.
     */
    private class extractFile extends AsyncTask<String, String, String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The foreground notification is stopped before either outcome is recorded.
            if (FileDownloader.getImpl().isServiceConnected()) {
                FileDownloader.getImpl().stopForeground(true);
            }

            if (!isItemReadyForRead) {
                cancelDownloadItem();
            } else {
                // Success is reported to the listener, and the completion notification shown, only
                // after the COMPLETED record is saved.
                updateItemStatusToDb(100, DownloadStatus.COMPLETED, new RealmListener() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            synchronized (listener) {
                                listener.onDownloadComplete(key, true);
                            }
                        }
                        notificationManager.downloadComplete((int) item.getId());
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
        }

        @Override
        protected String doInBackground(String... params) {
            extractFile();
            return null;
        }
    }

    /**
     * Shared failure path for metadata errors, download errors and failed extraction. It resets
     * the percentage to 0 and reports onDownloadComplete with false, which makes a
     * DownloadProgressRepository listener drop this manager.
     */
    private void cancelDownloadItem() {
        if (FileDownloader.getImpl().isServiceConnected()) {
            FileDownloader.getImpl().stopForeground(true);
        }
        updateItemStatusToDb(0, DownloadStatus.ERROR, new RealmListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    synchronized (listener) {
                        listener.onDownloadComplete(key, false);
                    }
                }
                notificationManager.downloadError((int) item.getId());
            }

            @Override
            public void onFailed() {

            }
        });
    }
}
