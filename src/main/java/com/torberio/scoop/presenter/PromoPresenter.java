/*
 * Loads the promo item list page by page from CORService and passes each page to PromoView. The
 * offset decides the behaviour: offset 0 is the first page, which uses full-screen loading and
 * error views. Any later page uses in-list progress items and a snackbar. The infinite-scroll
 * check is delegated to GridItemUtil.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.GridItemUtil;
import com.torberio.scoop.view.PromoView;

import retrofit2.Call;

public class PromoPresenter {
    private CORService service = CORService.getInstance();
    private PromoView view;
    private GridItemUtil gridItemUtil = new GridItemUtil();

    public PromoPresenter(PromoView view) {
        this.view = view;
    }

    /**
     * Each callback captures offset and compares it with 0, so the same handler serves both the
     * first load and later pages.
     */
    public void requestPromoItems(final int limit, final int offset, final int orderById) {
        service.requestPromoItems(limit, offset, orderById, new ApiCallbackHandler<DetailItem>() {

            @Override
            public void onPreExecute() {
                if(offset == 0) {
                    view.showLoadingViews();
                    view.hideNoConnectionView();
                }
            }

            @Override
            public void onResponseSuccess(int statusCode, DetailItem item) {
                if(offset == 0) {
                    view.hideLoadingViews();
                    // Only the first page gets a null entry inserted at index 0. This gives the
                    // list one leading slot with no item data, while later pages are passed on
                    // unchanged.
                    item.getDetailItems().add(0, null);
                }
                view.showPromoItems(item);
            }

            @Override
            public void onResponseFailure(int statusCode, ApiFailureMessage apiMessage) {
                if(offset == 0) {
                    view.hideLoadingViews();
                    // A first-page failure replaces the screen with the no-network view. A
                    // later-page failure removes the trailing progress item and keeps the items
                    // already shown.
                    view.showNoConnectionView(R.drawable.ic_no_network, apiMessage.userMessage);
                } else {
                    view.removeProgressBarItemViews();
                    view.showNoConnectionSnackBar(apiMessage.userMessage);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                if(offset == 0) {
                    view.hideLoadingViews();
                    view.showNoConnectionView(R.drawable.ic_no_network, AppDelegate.getContext()
                            .getString(R.string.scoop_dialog_no_connection));
                } else {
                    view.removeProgressBarItemViews();
                    view.showNoConnectionSnackBar(AppDelegate.getContext()
                            .getString(R.string.scoop_general_no_connection));
                }
            }
        });
    }

    public void checkCanLoadMoreItems(boolean isLoading, int totalItemCount, int lastVisibleItemPos, int threshold) {
        // Passes true as the final GridItemUtil flag, where SectionPresenter passes false for its
        // grid. The view is asked for more items only when the util approves.
        if (gridItemUtil.isCanLoadMoreItems(isLoading, totalItemCount, lastVisibleItemPos, threshold, true))
            view.showMoreItems();
    }

}
