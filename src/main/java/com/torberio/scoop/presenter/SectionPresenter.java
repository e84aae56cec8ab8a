/*
 * Fetches a section's item list sorted either by latest or by popularity and drives SectionView
 * with the result. The caller gets a SortWorker from getSortWorker, then calls requestItems. That
 * builds the query map and hands it to the worker, which calls the matching CORService endpoint.
 * The worker's mode selects between a full restart and a reload. The offset in the map chooses
 * between the full-screen and the snackbar error display. The two worker classes differ only in
 * which service method they call.
 */
package com.torberio.scoop.presenter;

import com.torberio.scoop.R;
import com.torberio.scoop.application.AppDelegate;
import com.torberio.scoop.cor.ApiCallbackHandler;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.data.remote.model.sort.SortResult;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.model.util.ApiFailureMessage;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.GridItemUtil;
import com.torberio.scoop.util.ViewUtil;
import com.torberio.scoop.view.SectionView;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SectionPresenter {
    /**
     * Worker modes: REQUEST_RESTART redraws from scratch with loading views. Any other value, such
     * as REQUEST_RELOAD, takes the reload path.
     */
    public static final int REQUEST_RESTART = 0;
    public static final int REQUEST_RELOAD = 1;
    public static final int DEFAULT_OFFSET = 0;
    /**
     * Ten rows of the grid. For example, 3 columns give a limit of 30. It is computed once when
     * the class loads, so the application context must already be available then.
     */
    public static final int DEFAULT_LIMIT =
            (ViewUtil.calculateNumberOfGridColumn(AppDelegate.getContext().getResources().getInteger(R.integer.grid_item_size)))*10;
    private TokenManager tokenManager = TokenManager.getInstance();
    private CORService service = CORService.getInstance();
    private SectionView view;
    private GridItemUtil gridItemUtil = new GridItemUtil();

    public SectionPresenter(SectionView view) {
        this.view = view;
    }

    /**
     * A sort whose isLatest is true gets the latest worker. Every other sort falls back to the
     * popular worker.
     */
    public SortWorker getSortWorker(SortResult selectedSort, int mode) {
        if(selectedSort.isLatest()) {
            return new LatestItemsWorker(mode);
        }
        return new PopularItemsWorker(mode);
    }

    public void requestItems(SortWorker sortWorker, int offset, int limit, int itemTypeId, int categoryId, int languageId, boolean isFree, boolean isBlacklist, boolean isBuffet) {
        Map<String, String> requestParams = getRequestParams(offset,  limit, itemTypeId, categoryId, languageId, isFree, isBlacklist, isBuffet);
        sortWorker.requestItems(service, requestParams);
    }

    /**
     * Every value is sent as a string. Zero ids mean no filter and are left out. For example,
     * offset 0, limit 30, category 5, language 0, not free, not blacklist and not buffet give
     * is_active, item_status, offset, limit, item_type_id and category_id.
     */
    private Map<String, String> getRequestParams(int offset, int limit, int itemTypeId, int categoryId, int languageId, boolean isFree, boolean isBlacklist, boolean isBuffet) {
        Map<String, String> data = new HashMap<>();
        data.put("is_active", String.valueOf(true));
        data.put("item_status", String.valueOf(9));
        data.put("offset", String.valueOf(offset));
        data.put("limit", String.valueOf(limit));
        // In blacklist mode the item type filter is left out completely.
        if(!isBlacklist) data.put("item_type_id", String.valueOf(itemTypeId));
        if(categoryId != 0) data.put("category_id", String.valueOf(categoryId));
        if(languageId != 0) data.put("language_id", String.valueOf(languageId));
        if(isFree) data.put("is_free", String.valueOf(true));
        // The parental control flag is read at the moment the request is built, so a toggle made
        // later does not change a request already sent.
        if(tokenManager.isParentalControlEnabled()) data.put("parental_control_id", "1");
        if(isBuffet) data.put("is_buffet", String.valueOf(true));
        return data;
    }

    /**
     * Tab 0 opens the filter screen, and any other position opens the sort screen.
     */
    public void onTabSelected(int pos) {
        if (pos == 0) {
            view.showFilterActivity();
        } else {
            view.showSortActivity();
        }
    }

    public void checkCanLoadMoreItems(boolean isLoading, int totalItemCount, int lastVisibleItemPos, int threshold) {
        // Passes false as the final GridItemUtil flag. onLoadMore fires only when the util
        // approves.
        if (gridItemUtil.isCanLoadMoreItems(isLoading, totalItemCount, lastVisibleItemPos, threshold, false))
            view.onLoadMore();
    }

    /**
     * Inner, non-static class, so its callbacks reach the presenter's view field directly.
     */
    class PopularItemsWorker implements SortWorker {
        int mode;
        PopularItemsWorker(int mode) {
            this.mode = mode;
        }

        @Override
        public void requestItems(CORService service, final Map<String, String> data) {
            service.requestPopularItems(data, new ApiCallbackHandler<DetailItem>() {
                @Override
                public void onPreExecute() {
                    if(mode == REQUEST_RESTART) {
                        view.showLoadingViews();
                        view.hideNoConnectionView();
                    }
                }

                @Override
                public void onResponseSuccess(int statusCode, DetailItem item) {
                    view.hideLoadingViews();
                    // setLoaded is called on success and on both failure paths, so the view's
                    // loading state ends whatever the outcome.
                    view.setLoaded();
                    if(mode == REQUEST_RESTART) {
                        if(item.getDetailItems().size() > 0) {
                            view.showItems(item);
                        } else {
                            view.showEmptyItems();
                        }
                    } else {
                        // The reload path hands the page over even when it is empty. The
                        // empty-state view is chosen only on restart.
                        view.reloadItems(item);
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, ApiFailureMessage apiMessage) {
                    view.hideLoadingViews();
                    view.setLoaded();
                    // The offset is always present because getRequestParams always puts it. An
                    // offset of 0 gets the full-screen error, and a later page gets the snackbar.
                    if(Integer.parseInt(data.get("offset")) == 0) {
                        view.showNoConnectionView(R.drawable.ic_no_network, apiMessage.userMessage);
                    } else {
                        view.removeProgressBarItemViews();
                        view.showNoConnectionSnackBar(apiMessage.userMessage);
                    }
                }

                @Override
                public void onFailure(Call<?> call, Throwable t) {
                    view.hideLoadingViews();
                    view.setLoaded();
                    if(Integer.parseInt(data.get("offset")) == 0) {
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
    }

    /**
     * Same flow as PopularItemsWorker, but requests the latest-items endpoint.
     */
    class LatestItemsWorker implements SortWorker {
        int mode;
        LatestItemsWorker(int mode) {
            this.mode = mode;
        }

        @Override
        public void requestItems(CORService service, final Map<String, String> data) {
            service.requestLatestItems(data, new ApiCallbackHandler<DetailItem>() {
                @Override
                public void onPreExecute() {
                    if(mode == REQUEST_RESTART) {
                        view.showLoadingViews();
                        view.hideNoConnectionView();
                    }
                }

                @Override
                public void onResponseSuccess(int statusCode, DetailItem item) {
                    view.hideLoadingViews();
                    view.setLoaded();
                    if(mode == REQUEST_RESTART) {
                        if(item.getDetailItems().size() > 0) {
                            view.showItems(item);
                        } else {
                            view.showEmptyItems();
                        }
                    } else {
                        view.reloadItems(item);
                    }
                }

                @Override
                public void onResponseFailure(int statusCode, ApiFailureMessage apiMessage) {
                    view.hideLoadingViews();
                    view.setLoaded();
                    if(Integer.parseInt(data.get("offset")) == 0) {
                        view.showNoConnectionView(R.drawable.ic_no_network, apiMessage.userMessage);
                    } else {
                        view.removeProgressBarItemViews();
                        view.showNoConnectionSnackBar(apiMessage.userMessage);
                    }
                }

                @Override
                public void onFailure(Call<?> call, Throwable t) {
                    view.hideLoadingViews();
                    view.setLoaded();
                    if(Integer.parseInt(data.get("offset")) == 0) {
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
    }

    /**
     * Strategy for a sort order: the implementation receives the service and the finished query
     * map and issues its own request.
     */
    public interface SortWorker {
        void requestItems(CORService service, Map<String, String> data);
    }
}
