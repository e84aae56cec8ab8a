/*
 * Runs keyword searches through the service and shows results, loading state and errors in the
 * search view. A first page (offset 0) uses full-screen loading and error views, while later pages
 * use item progress bars and snackbars. showMoreResult decides when the view should ask for the
 * next page.
 */
package com.torberio.scoop.implementation;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.view.SearchResultView;

import retrofit2.Call;

/**
 * Presenter for search results. Each request gets its own callback that captures keyword and
 * offset, so overlapping requests keep their own values. Only the latest request's answer
 * reaches the view; an older one that answers late is dropped.
 */
public class SearchImpl {
    private TokenManager tokenManager;
    private CORService CORService;
    private SearchResultView view;
    /**
     * Counter of issued searches; each answer compares its own number against it.
     */
    private int latestRequest;

    public SearchImpl(SearchResultView view, TokenManager tokenManager, CORService CORService) {
        this.tokenManager = tokenManager;
        this.CORService = CORService;
        this.view = view;
    }

    public void searchItems(String keyword, int offset, int limit) {
        // E.g. a search for "a" gets 1 and one for "ab" gets 2; when the "a" answer arrives,
        // latestRequest is 2, so the guards below drop it.
        final int request = ++latestRequest;
        CORService.searchItems(keyword, offset, limit, new ApiCallbackHandler<DetailItem>() {
            @Override
            public void onPreExecute() {
                // onPreExecute has no staleness check, so every first-page request shows the
                // loading views.
                if (offset == 0) {
                    view.showLoadingViews();
                    view.hideNoConnectionView();
                }
            }

            @Override
            public void onResponseSuccess(int statusCode, DetailItem response) {
                if (request != latestRequest) return;
                if (offset == 0) {
                    view.hideLoadingViews();
                }
                // The parental-control alert comes with every accepted result while the user is
                // logged in with the control on, and it is shown before the result itself.
                if (tokenManager.isLogin() && tokenManager.isParentalControlEnabled()) {
                    view.showParentalControlAlert();
                }
                if (response != null) {
                    view.showSearchResult(response);
                } else {
                    // A null body is shown as "no results", with the keyword in the message.
                    view.showNoConnectionView(R.drawable.ic_search_no_result, AppDelegate.getContext().getString(R.string.search_result_no_item_found, keyword));
                }
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage apiFailureMessage) {
                if (request != latestRequest) return;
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
                if (request != latestRequest) return;

                // With no server message, local no-connection strings are used: the dialog text
                // for a first page, the shorter general text for later pages.
                if (offset == 0) {
                    view.hideLoadingViews();
                    view.showNoConnectionView(R.drawable.ic_no_network, AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection));
                } else {
                    view.removeProgressBarItemViews();
                    view.showNoConnectionSnackBar(AppDelegate.getContext().getString(R.string.scoop_general_no_connection));
                }
            }
        });
    }

    /**
     * Asks for more only when nothing is loading, the last visible position equals the adapter
     * size, and fewer are shown than the total; e.g. last 40, adapter 40 and total 40 does
     * nothing, while total 60 calls loadMore.
     */
    public void showMoreResult(boolean isLoadingView, int lastVisibleItem, int itemAdapterSize, int totalItemCount) {
        if (!isLoadingView && lastVisibleItem == itemAdapterSize && lastVisibleItem < totalItemCount) {
            view.loadMore();
        }
    }
}
