/*
 * Drives the library screen from local storage. syncLibrary asks BuffetManager to sync with the
 * server and then, on success or any failure, shows one page of locally stored items. Clicking an
 * item checks login and an item error status before playing an audio book or opening an ebook
 * through ReaderManager. deleteItem removes an item together with its audio data and download.
 * LibraryItemManager supplies both the total count and the items, so every page is cut from the
 * local list.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.buffet.BuffetItemResponse;
import com.torberio.scoop.data.remote.model.realm.manager.AudioBookManager;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.data.remote.model.wrapper.ErrorStatus;
import com.torberio.scoop.manager.AudioBookDownloadManager;
import com.torberio.scoop.manager.BuffetManager;
import com.torberio.scoop.manager.ReaderManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.view.LibraryView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LibraryPresenter {
    private LibraryView view;
    private LibraryItemManager libraryItemManager;
    private AudioBookManager audioBookManager;

    public LibraryPresenter(LibraryView view) {
        this.view = view;
        this.libraryItemManager = new LibraryItemManager();
        this.audioBookManager = new AudioBookManager();
    }

    /**
     * Method for syncing library local with server side
     */
    public void syncLibrary(final int offset, final int limit){
        ApiCallbackHandler<BuffetItemResponse> apiBuffet = new ApiCallbackHandler<BuffetItemResponse>() {
            @Override
            public void onResponseSuccess(int code, BuffetItemResponse data) {
                // All three outcomes show local data, so the library still appears when the sync
                // fails or the device is offline.
                showLibraryItem(offset, limit);
            }

            @Override
            public void onResponseFailure(int code, ApiFailureMessage errorMessage) {
                showLibraryItem(offset, limit);
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                showLibraryItem(offset, limit);
            }

            @Override
            public void onPreExecute() {}
        };
        BuffetManager buffetManager = new BuffetManager();
        buffetManager.syncBuffets(apiBuffet);
    }

    /**
     * Method for showing libraries items
     */
    private void showLibraryItem(int offset, int limit) {
        // idxEnd is clamped to the total, or set to 0 when offset is at or past the end. Example:
        // total 15, offset 10 and limit 10 give idxEnd 20, clamped to 15, so items 10 to 14;
        // offset 15 or 20 gives 0 and an empty page.
        int idxEnd = offset + limit;
        if(libraryItemManager.getTotalItems() <= idxEnd){
           if(libraryItemManager.getTotalItems() > offset){
               idxEnd = libraryItemManager.getTotalItems();
           } else {
               idxEnd = 0;
           }
        }

        List<LibraryItem> libraryItems = new ArrayList<>();
        if(idxEnd > 0) {
            for (int i = offset; i < idxEnd; i++) {
                libraryItems.add(libraryItemManager.getAllItems().get(i));
            }
        }

        view.setRefreshingFalse();
        // The total count, not the page size, goes with the items. An empty library shows the
        // empty state, while a page past the end still calls showLibraryItems with an empty list.
        if(libraryItemManager.getTotalItems() != 0)
            view.showLibraryItems(libraryItems, libraryItemManager.getTotalItems());
        else
            view.showEmptyItems();
    }

    /**
     * Method for checking if user can load more items
     */
    public void checkCanLoadMoreItems(boolean isLoading, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // More items are requested only when nothing is loading and firstVisibleItem equals
        // visibleItemCount and is below totalItemCount. For example, 10, 10 and 25 triggers it,
        // while 10, 10 and 10 does not.
        if(!isLoading && firstVisibleItem == visibleItemCount) {
            if(firstVisibleItem < totalItemCount) {
                view.showMoreItems();
            }
        }
    }

    /**
     * method open item in library when selected
     * For item with type AudioBook will be opening playing view
     */
    public void onClickItem(LibraryItem item) {
        // Guests are sent to login before any status check.
        if(!TokenManager.getInstance().isLogin()) {
            view.showLoginView();
            return ;
        }

        // The item's error status is computed against the current token; an error shows its
        // message and stops before anything opens.
        ErrorStatus errorStatus = libraryItemManager.generateErrorStatusItem(item, TokenManager.getInstance());

        if (errorStatus.isError) {
            view.showErrorDialog(errorStatus.message);
            return ;
        }

        // file type 5 is an audio book
        if(item.realmGet$fileType() == 5){
            view.playAudioBook(item.realmGet$id());
        }else {
            openTypeEBook(item);
        }
    }


    /**
     * Method for opening eBook
     */
    private void openTypeEBook(final LibraryItem item) {
        // Open failures map to views: a failure tied to the item leads to login, and a missing
        // book offers to remove the item.
        ReaderManager.getInstance().openItemContent(item, new ReaderManager.ReaderManagerListener() {
            @Override
            public void didOpenFailedWithItem(LibraryItem item) {
                view.showLoginView();
            }

            @Override
            public void didOpenFailedBookNotExist(LibraryItem item) {
                view.showRemoveItemDialog(item);
            }
        });
    }

    /**
     * Method for delete item from library
     */
    public void deleteItem(long id) {
        // Removal covers the library record, the audio book data, any running download and its
        // stored download status; afterwards the empty state appears if nothing is left.
        libraryItemManager.deleteItem(id);
        audioBookManager.removeAudioBookData(id);
        // A download manager for this id, with a null second argument, is built only to cancel the
        // file download.
        new AudioBookDownloadManager(id, null).cancelFileDownloader();
        audioBookManager.resetAudioBookDownloadStatus(id);

        if(libraryItemManager.getTotalItems() == 0)
            view.showEmptyItems();
    }



}
