/*
 * Opens a downloaded library item in TelnetroReaderActivity: as a PDF when its file type is 1, as
 * an EPUB otherwise. openItemContent checks login and that the file exists, then builds the reader
 * intent from the current activity held by AppDelegate. Creating the singleton registers a local
 * broadcast receiver for "notificationEpubPageView" that passes each chapter view to LogManager.
 * Chapter views are therefore logged only once getInstance has been called.
 */
package com.torberio.scoop.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.presentation.telnetroReader.TelnetroReaderActivity;
import com.torberio.scoop.util.ItemFileType;
import com.torberio.scoop.util.SHA256;

import java.io.File;

public class ReaderManager {
    private static ReaderManager ourInstance;

    public static synchronized ReaderManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new ReaderManager();
        }
        return ourInstance;
    }

    // Request Code
    public static final int REQUEST_OPEN_PDF = 976;
    public static final int REQUEST_OPEN_EPUB = 977;

    /**
     * Field initializers run before this body, so onEpubPageSelected already exists when it is
     * registered.
     */
    private ReaderManager() {
        LocalBroadcastManager.getInstance(AppDelegate.getContext()).registerReceiver(onEpubPageSelected,
                new IntentFilter("notificationEpubPageView"));
    }

    TokenManager tokenManager = TokenManager.getInstance();

    private BroadcastReceiver onEpubPageSelected = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras missing from the intent fall back to 0 for numbers and null for strings; an
            // intent with no extras bundle is ignored.
            if (intent != null && intent.getExtras() != null) {
                long itemId = intent.getLongExtra("item_id", 0);
                String chapter = intent.getStringExtra("chapter");
                double duration = intent.getDoubleExtra("duration", 0);
                double maxDuration = intent.getDoubleExtra("max_duration", 0);
                String orientation = intent.getStringExtra("page_orientation");

                /** log epub chapter view */
                LogManager.getInstance().logChapterView(
                        itemId,
                        chapter,
                        duration,
                        maxDuration,
                        orientation
                );
            }
        }
    };

    /**
     * Two failures go to the listener, which may be null: no login gives didOpenFailedWithItem,
     * and a missing file gives didOpenFailedBookNotExist.
     */
    public void openItemContent(LibraryItem item, ReaderManagerListener readerManagerListener) {
        if (tokenManager.isLogin()) {
            String media_id = String.valueOf(item.realmGet$id());
            String brand_id = String.valueOf(item.realmGet$brandId());

            // The path is the stored file path with the type's extension appended; file type 1
            // appends ItemFileType.MAGAZINES, and any other value appends MAGAZINES_EPUB.
            String extensionFile = item.realmGet$fileType() == 1 ? ItemFileType.MAGAZINES.toString() : ItemFileType.MAGAZINES_EPUB.toString();

            String filePath = String.format("%s%s", item.realmGet$filePath(), extensionFile);
            File file = new File(filePath);
            if (file.exists()) {

                if (item.realmGet$fileType() == 1) {
                    openPdf(media_id,
                            file,
                            item.realmGet$fileVersion(),
                            brand_id
                    );
                } else {
                    openEpub(item, file);
                }
            } else {
                if (readerManagerListener != null) {
                    readerManagerListener.didOpenFailedBookNotExist(item);
                }
            }
        } else {
            if (readerManagerListener != null) {
                readerManagerListener.didOpenFailedWithItem(item);
            }
        }
    }

    /**
     * The reader receives the item id as "edition_id" and the brand id as "media_id". Starting for
     * result with REQUEST_OPEN_PDF lets the current activity's onActivityResult recognise the
     * reader closing.
     */
    private void openPdf(String media_id, File file, String file_version, String brand_id) {

        Intent intent = new Intent();
        intent.setClass(AppDelegate.getCurrentActivity(), TelnetroReaderActivity.class);
        intent.putExtra("edition_id",media_id);
        intent.putExtra("media_id",brand_id);
        intent.putExtra("file_version",file_version);
        intent.putExtra("enable_screenshot", true);
        intent.putExtra("type_file", "pdf");
        intent.putExtra("file_path", file.getAbsolutePath());

        AppDelegate.getCurrentActivity().startActivityForResult(intent, REQUEST_OPEN_PDF);
    }

    private void openEpub(LibraryItem item, File file) {

        String media_id = String.valueOf(item.realmGet$id());
        int epub_page = 0;
        // epub_page is the id's last two decimal digits plus 3: id 12345 gives 45 + 3 = 48, id
        // 1205 gives 5 + 3 = 8, and a short id such as 7 gives 10.
        if (media_id.length() > 2) {
            epub_page = Integer.parseInt(media_id.substring(media_id.length() - 2));
        } else {
            epub_page = Integer.parseInt(media_id);
        }
        epub_page += 3;

        // The first 32 characters of the SHA256 helper's result are kept in AppDelegate.info and
        // also sent to the reader as "epub_info".
        AppDelegate.info = SHA256.EncryptText(
                media_id,
                "EPUB_SECRET_KEY_PLACEHOLDER",
                item.realmGet$editionCode(),
                "EPUB_SALT_PLACEHOLDER",
                epub_page

        ).substring(0, 32);

        Intent intent = new Intent(AppDelegate.getCurrentActivity(), TelnetroReaderActivity.class);
        intent.putExtra("epub_enable_screenshot", true);
        intent.putExtra("epub_id", item.realmGet$id());
        intent.putExtra("epub_title", item.realmGet$name());
        intent.putExtra("epub_info", AppDelegate.info);
        intent.putExtra("type_file", "epub");
        intent.putExtra("file_path", file.getAbsolutePath());

        // Unlike the PDF path, this starts without a request code, so no result comes back to the
        // opening activity.
        AppDelegate.getCurrentActivity().startActivity(intent);
    }

    /**
     * Implemented by callers of openItemContent to react when an item cannot be opened.
     */
    public interface ReaderManagerListener {
        void didOpenFailedWithItem(LibraryItem item);
        void didOpenFailedBookNotExist(LibraryItem item);
    }
}
