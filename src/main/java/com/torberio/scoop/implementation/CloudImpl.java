/*
 * Shows the user's owned (cloud) collection: it fetches the total count and then pages of owned
 * items from the service, stores them in the local cloud-item store, and shows slices of that
 * store in the view. Item taps lead to a parental-control error, a download start or toggle, or
 * opening an audio book or e-book from the local library. requestOwnedItem comes first: it checks
 * login, asks for the total with limit 1, saves it in the token manager, and only then may fetch
 * the requested page. The saved total also bounds checkCanLoadMoreItems.
 */
package com.torberio.scoop.implementation;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.constant.Status;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.local.db.RealmListener;
import com.torberio.scoop.data.local.model.CloudItem;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.audiobook.AudioBookChapter;
import com.torberio.scoop.data.remote.model.detail.Detail;
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionItemResponse;
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionResponse;
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager;
import com.torberio.scoop.data.remote.model.realm.manager.CloudItemManager;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.manager.DownloadManager;
import com.torberio.scoop.manager.DownloadProgressRepository;
import com.torberio.scoop.manager.ReaderManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.AFHTTPStatusCode;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.view.CloudView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CloudImpl {
    private CORService service;
    private CloudItemManager cloudItemManager;
    private TokenManager tokenManager;
    private LibraryItemManager libraryManager;
    private DownloadProgressRepository downloadProgressRepository;
    private CloudView view;
    /**
     * Last count reported by the server, written both by the count request and by each inserted
     * page.
     */
    private int totalItemCount;

    public CloudImpl(DownloadProgressRepository downloadProgressRepository, LibraryItemManager libraryManager, TokenManager tokenManager, CloudItemManager cloudItemManager, CORService CORService, CloudView view) {
        this.view = view;
        this.service = CORService;
        this.cloudItemManager = cloudItemManager;
        this.tokenManager = tokenManager;
        this.libraryManager = libraryManager;
        this.downloadProgressRepository = downloadProgressRepository;
    }

    void onOwnedItemResponseFailure(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    /**
     * Picks the message text by whether a freshly created store holds any cloud items: an empty
     * store gets the no-connection dialog text, otherwise the shorter general text.
     */
    void onConnectionFailure() {
        CloudItemManager cloudItemManager = new CloudItemManager();
        if (cloudItemManager.getAllItems().isEmpty()) {
            showErrorMessage(AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection));
        } else {
            showErrorMessage(AppDelegate.getContext().getString(R.string.scoop_general_no_connection));
        }
    }

    /**
     * An empty store gets the full-screen error view with the no-network image, so the user sees
     * why the list is blank; otherwise a snackbar appears over the items already shown. The
     * progress bar is removed in both cases.
     */
    void showErrorMessage(String errorMessage) {
        view.removeProgressBarView();
        if (cloudItemManager.isAllItemEmpty()) {
            int image = R.drawable.ic_no_network;
            view.setNoConnectionErrorViewVisible(image, errorMessage);
        } else {
            view.showNoConnectionErrorSnackbar(errorMessage);
        }
    }

    /**
     * Loads more only when no load is running, the last visible position has reached the end of
     * the loaded list, and fewer items are loaded than the saved total. E.g. 20 loaded, last
     * visible 20 and total 35 calls loadMoreItems(20), while a total of 20 does nothing.
     */
    public void checkCanLoadMoreItems(boolean isLoadingView, int lastVisibleItem, int activeSize) {
        if (!isLoadingView && lastVisibleItem == activeSize && lastVisibleItem < tokenManager.getLatestTotalItems()) {
            view.loadMoreItems(lastVisibleItem);
        }
    }

    /**
     * A restricted item is blocked while parental control is on. Otherwise the local library
     * decides: no local copy starts a download, file type 5 takes the audio-book path, and any
     * other type takes the e-book path.
     */
    public void onItemSelected(CloudItem model, final int position) {
        if (model == null) {
            return;
        }
        if (model.realmGet$isRestricted() && tokenManager.isParentalControlEnabled()) {
            view.showErrorDialog(R.string.my_collection_parental_error_message, model.realmGet$name());
        } else {
            LibraryItem itemDownloaded = libraryManager.getItem(model.realmGet$itemId(), false);
            if (itemDownloaded == null) {
                downloadItem(model);
            } else {
                if (itemDownloaded.realmGet$fileType() == 5) {
                    doSelectAudioBook(model, itemDownloaded);
                } else {
                    doSelectEbook(model, position, itemDownloaded);
                }
            }
        }
    }

    /**
     * Plays only a ready-for-read copy; any other status goes to downloadItem, which starts or
     * toggles its download.
     */
    private void doSelectAudioBook(CloudItem model, LibraryItem itemDownloaded) {
        //audio book
        if (itemDownloaded.realmGet$productStatus() == Status.ProductStatus.READY_FOR_READ.ordinal()) {
            view.playAudioBook(model.realmGet$itemId());
        } else {
            downloadItem(model);
        }
    }

    private void doSelectEbook(CloudItem model, final int position, LibraryItem itemDownloaded) {
        // A ready copy is opened through the reader. If the book file is gone, the view offers to
        // remove the item at its list position; other open failures are ignored.
        if (itemDownloaded.realmGet$productStatus() == Status.ProductStatus.READY_FOR_READ.ordinal()) {
            //ebook
            ReaderManager.getInstance().openItemContent(itemDownloaded, new ReaderManager.ReaderManagerListener() {
                @Override
                public void didOpenFailedBookNotExist(LibraryItem libraryItem) {
                    view.showRemoveItemDialog(libraryItem, position);
                }

                @Override
                public void didOpenFailedWithItem(LibraryItem libraryItem) {
                    // do nothing
                }
            });
        } else {
            // A copy that is not ready yet is sent to downloadItem.
            downloadItem(model);
        }
    }

    /**
     * An existing download manager for this id is toggled between running and stopped, so a second
     * tap pauses a running download. With no manager yet, it builds a Detail from the cloud item,
     * creates a manager and starts it. The adapter is refreshed either way so the row shows the
     * new state.
     */
    void downloadItem(CloudItem model) {
        String id = String.valueOf(model.realmGet$itemId());
        if (downloadProgressRepository.hasDownloadManager(id)) {
            DownloadManager mDownloadManager = downloadProgressRepository.getDownloadManager(id);
            if (mDownloadManager.isRunning()) {
                mDownloadManager.stopDownload();
            } else {
                mDownloadManager.startDownload();
            }
        } else {
            Detail detail = cloudItemManager.getDetailFromCloudItem(model);
            DownloadManager downloadManager = downloadProgressRepository.getOrCreateDownloadManager(detail);
            downloadManager.startDownload();
        }
        view.notifyAdapter();
    }

    /**
     * Removes the item from the local library, then shows the empty state if the cloud store holds
     * no items.
     */
    public void deleteItem(long itemId) {
        libraryManager.deleteItem(itemId);
        if (cloudItemManager.isAllItemEmpty()) {
            view.showEmptyItems();
        }
    }

    /**
     * Clears the error view and shows or hides the not-logged-in view by login state; it requests
     * nothing.
     */
    public void refresh() {
        view.setNoConnectionErrorViewGone();
        if (tokenManager.isLogin()) {
            view.setUserNotLoggedInViewGone();
        } else {
            view.setUserNotLoggedInViewVisible();
        }
    }

    public void requestOwnedItem(final int offset, final int limit) {
        // A logged-out user gets the not-logged-in view and no request is sent.
        if (!tokenManager.isLogin()) {
            view.setUserNotLoggedInViewVisible();
        } else {
            requestTotalOwnedItem(offset, limit);
        }
    }

    /**
     * The count request always asks for offset 0 and limit 1, since only the result-set count in
     * the metadata is used. The caller's offset and limit are kept for the page request that may
     * follow.
     */
    void requestTotalOwnedItem(final int offset, final int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(0));
        params.put("limit", String.valueOf(1));
        service.requestOwnedItems(false, params, new ApiCallbackHandler<MyCollectionResponse>() {
            @Override
            public void onResponseSuccess(int statusCode, MyCollectionResponse response) {
                TokenManager tokenManager = TokenManager.getInstance();
                int oldTotalItemCount = tokenManager.getLatestTotalItems();
                if (response != null) {
                    totalItemCount = response.metadata.getResultset().getCount();
                } else {
                    totalItemCount = 0;
                }
                // The new total is saved before the comparison below, so the next call compares
                // against it.
                tokenManager.saveLatestTotalItems(totalItemCount);
                // Compared with the previously saved total: old 0 and new 12 fetches the page; old
                // 12 and new 12 fetches it too; old 12 and new 13 only shows the refresh snackbar
                // and fetches nothing; new 0 wipes the local store and shows the empty state.
                if (totalItemCount > 0) {
                    if (oldTotalItemCount != totalItemCount) {
                        if (oldTotalItemCount == 0) {
                            requestOwnedItemsFromServiceWithOffsetAndLimit(offset, limit);
                        } else {
                            view.showSnackbarNeedToRefresh();
                        }
                    } else {
                        requestOwnedItemsFromServiceWithOffsetAndLimit(offset, limit);
                    }
                } else {
                    new CloudItemManager().deleteAllItems();
                    view.showEmptyItems();
                    view.resetItems();
                }
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage apiFailureMessage) {
                onOwnedItemResponseFailure(apiFailureMessage.userMessage);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                onConnectionFailure();
            }

            @Override
            public void onPreExecute() {

            }
        });
    }

    /**
     * Fetches one page with the caller's offset and limit; a null or empty answer only removes the
     * progress bar.
     */
    void requestOwnedItemsFromServiceWithOffsetAndLimit(final int offset, final int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        service.requestOwnedItems(true, params, new ApiCallbackHandler<MyCollectionResponse>() {
            @Override
            public void onResponseSuccess(int statusCode, MyCollectionResponse response) {
                if(response == null || response.ownedItems.isEmpty()) {
                    view.removeProgressBarView();
                } else {
                    insertCloudItem(offset, response);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage apiFailureMessage) {
                // A Not Modified status is not treated as an error here: the page is served from
                // the local store instead.
                if (statusCode == AFHTTPStatusCode.NotModified.getValue()) {
                    updateViewNotModified(offset, limit);
                } else {
                    onOwnedItemResponseFailure(apiFailureMessage.userMessage);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                onConnectionFailure();
            }

            @Override
            public void onPreExecute() {

            }
        });
    }

    /**
     * Refreshes totalItemCount from the page metadata, parses every owned item into a cloud item,
     * and stores each item's audio-book chapters along the way.
     */
    void insertCloudItem(final int offset, MyCollectionResponse response) {
        totalItemCount = response.metadata.getResultset().getCount();

        CloudItemManager cloudItemManager = new CloudItemManager();
        List<CloudItem> cloudItemList = new ArrayList<>();

        // The first page replaces the whole local store, so items no longer owned disappear; later
        // pages are added on top.
        if (offset == 0) {
            cloudItemManager.deleteAllItems();
        }

        for (MyCollectionItemResponse resp : response.ownedItems){
            CloudItem cloudItem = cloudItemManager.parseFromResponse(resp);
            cloudItemList.add(cloudItem);
            insertAudioBookChapter(resp.item.getId(), resp.item.getListChapterAudioBook());

        }

        if (!cloudItemList.isEmpty()) {
            // The view is updated after both success and failure of the write, so the list shows
            // whatever the store holds afterwards.
            cloudItemManager.insertOrUpdateItems(cloudItemList, new RealmListener() {
                @Override
                public void onSuccess() {
                    updateView(offset);
                }

                @Override
                public void onFailed() {
                    updateView(offset);
                }
            });
        } else if(cloudItemManager.getAllItems().isEmpty()) {
            view.showEmptyItems();
        }
    }

    /**
     * Parses each chapter against the owning item id and writes them all in one batch call.
     */
    private void insertAudioBookChapter(Long itemId, List<AudioBookChapter> audioBookChapter) {

        AudioBookManager audioBookManager = new AudioBookManager();

        List audioBookItemList = new ArrayList<>();

        for (AudioBookChapter resp : audioBookChapter) {
            audioBookItemList.add(audioBookManager.parseAudioBookChapter(itemId, resp));
        }

        audioBookManager.insertOrUpdateAudioBookItem(audioBookItemList);
    }

    /**
     * Shows every stored item from offset to the end, with no upper bound; e.g. 25 stored and
     * offset 20 shows items 20 to 24. Nothing reaches the view when offset is at or past the
     * stored size.
     */
    void updateView(int offset) {
        CloudItemManager cloudItemManager = new CloudItemManager();
        List<CloudItem> cloudItems = cloudItemManager.getAllItems();
        List<CloudItem> filtered = new ArrayList<>();

        for (int i = offset; i < cloudItems.size(); i++) {
            filtered.add(cloudItems.get(i));
        }

        if (!filtered.isEmpty()) {
            view.setNoConnectionErrorViewGone();
            view.removeProgressBarView();
            view.showCloudItem(filtered);
        }
    }

    /**
     * Like updateView, but capped at offset plus limit: offset 20, limit 10 and 25 stored gives
     * size 30, clamped to 25, so items 20 to 24. Without the clamp, get would run past the end of
     * the list.
     */
    void updateViewNotModified(int offset, int limit) {
        CloudItemManager cloudItemManager = new CloudItemManager();
        List<CloudItem> cloudItems = cloudItemManager.getAllItems();
        int size = offset + limit;
        if (size > cloudItems.size()) {
            size = cloudItems.size();
        }
        List<CloudItem> filtered = new ArrayList<>();

        for (int i = offset; i < size; i++) {
            filtered.add(cloudItems.get(i));
        }

        if (!filtered.isEmpty()) {
            view.setNoConnectionErrorViewGone();
            view.removeProgressBarView();
            view.showCloudItem(filtered);
        }
    }
}
