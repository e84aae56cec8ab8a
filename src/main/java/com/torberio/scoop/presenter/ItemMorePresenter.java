/*
 * Loads one page of items for a more-items list and reports it to ItemMoreView. requestItems picks
 * the backend call from the LoadMoreHref fields and wires one callback whose behaviour depends on
 * whether the page is the first (offset 0) or a later one. Problems on the first page replace the
 * screen with a no-connection view, while problems on later pages only remove the progress row and
 * show a snackbar. checkCanLoadMoreItems uses scroll state to decide when the view should ask for
 * the next page.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.AFHTTPStatusCode;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.GridItemUtil;
import com.torberio.scoop.util.LoadMoreHref;
import com.torberio.scoop.view.ItemMoreView;

import retrofit2.Call;

/**
 * {@link ItemMorePresenter} presenter for {@link ItemMoreView}
 */
public class ItemMorePresenter {
    private ItemMoreView view;
    private CORService service;
    private GridItemUtil gridItemUtil = new GridItemUtil();

    public ItemMorePresenter(ItemMoreView view) {
        this.view = view;
        this.service = CORService.getInstance();
    }

    /**
     * Method for request issues from CORService
     * @param href {@link LoadMoreHref}
     * @param offset the first data return from API CORService
     * @param limit maximum number of data from API CORService
     */
    public void requestItems(LoadMoreHref href, int offset, int limit){
        final long id = href.id;
        final long brandId = href.brandId;
        final String itemReleaseDate = href.itemReleaseDate;
        final String hrefLink = href.href;

        ApiCallbackHandler<DetailItem> callback = new ApiCallbackHandler<DetailItem>() {
            @Override
            public void onPreExecute() {
                // Only the first page shows the full loading view and hides an earlier error;
                // later pages leave the screen as it is.
                if(offset == 0){
                    view.showLoadingViews();
                    view.hideNoConnectionView();
                }
            }

            @Override
            public void onResponseSuccess(int code, DetailItem data) {
                if(offset == 0){
                    view.hideLoadingViews();
                }
                // A No Content reply counts as no data: on the first page it shows the
                // no-connection view, and on later pages it just removes the progress row.
                if(code == AFHTTPStatusCode.NoContent.getValue()){
                    if(offset == 0){
                        String message = AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection);
                        view.showNoConnectionView(R.drawable.ic_no_network,message);
                    }else{
                        view.removeProgressBarItemViews();
                    }
                }else {
                        // Any other success code hands the data to the view, whatever the offset.
                        view.onRequestItemMoreFinish(data);
                }
            }

            @Override
            public void onResponseFailure(int code, ApiFailureMessage errorMessage) {
                if(offset == 0){
                    view.hideLoadingViews();
                    view.showNoConnectionView(R.drawable.ic_no_network,errorMessage.userMessage);
                }else{
                    view.removeProgressBarItemViews();
                    view.showNoConnectionSnackBar(errorMessage.userMessage);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                // Transport failures show the dialog text on the first page and the general
                // no-connection text in a snackbar on later pages.
                if(offset == 0){
                    view.hideLoadingViews();
                    String message = AppDelegate.getContext().getString(R.string.scoop_dialog_no_connection);
                    view.showNoConnectionView(R.drawable.ic_no_network,message);
                }else{
                    view.removeProgressBarItemViews();
                    String message = AppDelegate.getContext().getString(R.string.scoop_general_no_connection);
                    view.showNoConnectionSnackBar(message);
                }
            }
        };
        // check if href not empty from, category or issue
        if(!hrefLink.isEmpty()){
            // A non-empty href takes precedence, then a positive brandId loads previous issues
            // from itemReleaseDate, and otherwise id is used for recommendations.
            service.requestMoreItems(hrefLink,offset,limit,callback);
        } else if(brandId > 0){
            service.requestPreviousIssue(brandId,itemReleaseDate,offset,limit,callback);
        } else {
            service.requestRecommendationsItems(id,offset,limit,callback);
        }
    }

    /**
     * Method for checking if user able to load more items
     * @param isLoading has data loading
     * @param firstVisibleItem the first visible item
     * @param visibleItemCount total item visible
     * @param totalItemCount total item
     */
    public void checkCanLoadMoreItems(boolean isLoading, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The decision itself comes from GridItemUtil, with the last argument fixed to false for
        // this list.
        boolean canLoadMoreItems = gridItemUtil.isCanLoadMoreItems(isLoading, firstVisibleItem,
                visibleItemCount, totalItemCount,false);

        // Only a positive answer reaches the view; otherwise nothing happens.
        if(canLoadMoreItems)
            view.showMoreItems();
    }

}
