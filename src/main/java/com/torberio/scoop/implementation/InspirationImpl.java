/*
 * Requests pages of inspiration items for a key and shows them, acting as its own API callback.
 * requestItems stores the offset before the call, and the callbacks read that field to tell the
 * first page, which uses full-screen loading and error views, from later pages, which use item
 * progress bars and snackbars.
 */
package com.torberio.scoop.implementation;

import com.torberio.scoop.R;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.GridItemUtil;
import com.torberio.scoop.view.InspirationView;

import retrofit2.Call;

public class InspirationImpl implements ApiCallbackHandler<DetailItem> {
    private CORService CORService;
    private GridItemUtil gridItemUtil;
    private InspirationView view;
    /**
     * Offset of the most recent request; every callback reads it, because one handler instance
     * serves all requests.
     */
    int offset = 0;

    public InspirationImpl(CORService CORService, GridItemUtil gridItemUtil, InspirationView view) {
        this.CORService = CORService;
        this.gridItemUtil = gridItemUtil;
        this.view = view;
    }

    public void requestItems(String inspirationKey, int offset, int limit) {
        // A null key sends nothing and leaves offset unchanged.
        if (inspirationKey == null) {
            return;
        }
        this.offset = offset;
        CORService.requestInspirationItems(inspirationKey, offset, limit, this);
    }

    public void checkCanLoadMoreItems(boolean isLoadingView, int itemAdapterSize, int lastVisibleItem, int visibleItemCount) {
        // The decision is left to GridItemUtil; more items are shown only when it agrees.
        if (gridItemUtil.isCanLoadMoreItems(isLoadingView, itemAdapterSize, lastVisibleItem, visibleItemCount, true)) {
            view.showMoreItems();
        }
    }

    @Override
    public void onPreExecute() {
        // Only the first page blanks the screen with loading views; later pages keep the list
        // visible.
        if (offset == 0) {
            view.showLoadingViews();
            view.hideNoConnectionView();
        }
    }

    @Override
    public void onResponseSuccess(int statusCode, DetailItem response) {
        // Loading views are hidden before the null check, so a null response still clears them.
        view.hideLoadingViews();
        if (response == null) return;
        // The first page gets a null at index 0: the banner's header row.
        if (offset == 0) response.getDetailItems().add(0, null);
        view.showInspirationItems(response);
    }

    @Override
    public void onResponseFailure(int statusCode, ApiFailureMessage apiFailureMessage) {
        // First-page errors take over the screen with the server's message; later-page errors keep
        // the loaded items and use a snackbar.
        if (offset == 0) {
            view.hideLoadingViews();
            view.showNoConnectionView(R.drawable.ic_no_network, apiFailureMessage.userMessage);
        } else {
            view.removeProgressBarItemViews();
            view.showNoConnectionSnackBar(apiFailureMessage.userMessage);
        }
    }

    @Override
    public void onFailure(Call<?> call, Throwable t) {
        // Same first-page versus later-page split as above, but with local no-connection strings,
        // since there is no server message.
        if (offset == 0) {
            view.hideLoadingViews();
            view.showNoConnectionView(R.drawable.ic_no_network, R.string.scoop_dialog_no_connection);
        } else {
            view.removeProgressBarItemViews();
            view.showNoConnectionSnackBar(R.string.scoop_general_no_connection);
        }
    }
}
