/*
 * Holds one of two callbacks for the author detail screen, chosen by kind. Kind 0 takes a View,
 * clears the applied filter and searches again. Any other kind takes paging CombinedLoadStates and
 * switches the screen between a shimmer placeholder, the content list, an empty state and an error
 * message. Both branches use the activity's hasPendingScroll flag, so resetting it in the click
 * branch changes which empty-state text and buttons the load-state branch shows next.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.PagingDataAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.core.ApiErrorException;
import com.torberio.scoop.databinding.ActivityAuthorDetailBinding;
import com.torberio.scoop.domain.model.filter.CatalogSortOption;
import com.torberio.scoop.domain.model.filter.SearchFilterParam;
import com.torberio.scoop.presentation.author.AuthorDetailActivity;
import com.torberio.scoop.presentation.uikit.extension.StringExtensionKt;
import com.torberio.scoop.presentation.uikit.extension.ViewExtensionKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorDetailLambda implements Function1 {
    /**
     * Selects the branch in invoke: 0 is the filter reset, and every other value is the load-state
     * handler.
     */
    public final int kind;
    public final AuthorDetailActivity activity;
    public final ActivityAuthorDetailBinding binding;

    public AuthorDetailLambda(AuthorDetailActivity activity, ActivityAuthorDetailBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p1) {
        switch(kind) {
            case 0:
                View view = (View)p1;
                AuthorDetailActivity.Launcher launcher = AuthorDetailActivity.Companion;
                // Here and below, the getClass() calls act only as null checks: a null argument or
                // view throws NullPointerException at that point.
                view.getClass();
                // Copies the default filter back into the applied filter before the chip views are
                // removed, so the view model and the chips both show no user filter.
                this.activity.getViewModel().appliedFilter.setValue(this.activity.getViewModel().defaultFilter.getValue());
                binding.chipGroupFilter.removeAllViews();
                // Clearing the flag makes the next empty result show the author-catalog text
                // instead of the applied-filter text. It also lets the next load start the shimmer
                // again.
                this.activity.hasPendingScroll = false;
                Group groupFilter = binding.groupFilter;
                groupFilter.getClass();
                ViewExtensionKt.setGone(groupFilter);
                // Starts a fresh search sorted by NEWEST, with the other constructor arguments
                // passed exactly as written.
                this.activity.getViewModel().search(new SearchFilterParam(null, CatalogSortOption.NEWEST, null, 5, null));
                return Unit.INSTANCE;
            default:
                CombinedLoadStates loadStates = (CombinedLoadStates)p1;
                AuthorDetailActivity.Launcher companion = AuthorDetailActivity.Companion;
                loadStates.getClass();
                LoadState loadState = loadStates.getRefresh();
                LoadState.Error firstError;
                // The screen counts as loaded only when neither the combined refresh nor the
                // source refresh is Loading; if either one is, control goes to the else branch at
                // the end.
                if (!(loadState instanceof LoadState.Loading) && !(loadStates.getSource().getRefresh() instanceof LoadState.Loading)) {
                    binding.shimmerViewItems.stopShimmer();
                    CoordinatorLayout clContent = binding.clContent;
                    clContent.getClass();
                    ViewExtensionKt.setVisible(clContent);
                    SwipeRefreshLayout layoutContentRefresh = binding.layoutContentRefresh;
                    layoutContentRefresh.getClass();
                    ViewExtensionKt.setVisible(layoutContentRefresh);
                    // Takes the first Error in this order: source refresh, source append, source
                    // prepend, combined append, combined prepend. The combined refresh state is
                    // not searched. For example, a source append error wins over a combined
                    // prepend error.
                    loadState = loadStates.getSource().getRefresh();
                    if (loadState instanceof LoadState.Error) {
                        firstError = (LoadState.Error)loadState;
                    } else {
                        firstError = null;
                    }

                    if (firstError == null) {
                        loadState = loadStates.getSource().getAppend();
                        if (loadState instanceof LoadState.Error) {
                            firstError = (LoadState.Error)loadState;
                        } else {
                            firstError = null;
                        }

                        if (firstError == null) {
                            loadState = loadStates.getSource().getPrepend();
                            if (loadState instanceof LoadState.Error) {
                                firstError = (LoadState.Error)loadState;
                            } else {
                                firstError = null;
                            }

                            if (firstError == null) {
                                loadState = loadStates.getAppend();
                                if (loadState instanceof LoadState.Error) {
                                    firstError = (LoadState.Error)loadState;
                                } else {
                                    firstError = null;
                                }

                                if (firstError == null) {
                                    loadState = loadStates.getPrepend();
                                    if (loadState instanceof LoadState.Error) {
                                        firstError = (LoadState.Error)loadState;
                                    } else {
                                        firstError = null;
                                    }
                                }
                            }
                        }
                    }

                    LoadState.Error error = firstError;
                    // When no error is found, the content and refresh layout stay shown and
                    // nothing else changes.
                    if (firstError != null) {
                        Throwable throwable = firstError.getError();
                        ApiErrorException apiError;
                        if (throwable instanceof ApiErrorException) {
                            apiError = (ApiErrorException)throwable;
                        } else {
                            apiError = null;
                        }
                        // Only an ApiErrorException with code 404 counts as not found; any other
                        // throwable or code leaves notFound false.
                        boolean notFound = apiError != null && apiError.getCode() == 404;

                        PagingDataAdapter adapter = activity.adapter;
                        // A not-found error, or an adapter with no items, shows the empty state
                        // instead of a message. If rows are already shown, for example a failed
                        // append after 20 items, the error goes to the message path instead. A
                        // null adapter is passed on as null.
                        if (notFound || NullableIntExtensionsKt.isNullOrZero(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null)) {
                            LinearLayout llEmptyState = binding.llEmptyState;
                            llEmptyState.getClass();
                            ViewExtensionKt.setVisible(llEmptyState);
                            layoutContentRefresh = binding.layoutContentRefresh;
                            layoutContentRefresh.getClass();
                            ViewExtensionKt.setGone(layoutContentRefresh);
                            // While hasPendingScroll is set, the empty result is put down to the
                            // filter, so the delete-filter button is shown. Otherwise the sticky
                            // header and the button are hidden and the author-catalog text is
                            // shown.
                            if (activity.hasPendingScroll) {
                                Button btnDeleteFilter = binding.btnDeleteFilter;
                                btnDeleteFilter.getClass();
                                ViewExtensionKt.setVisible(btnDeleteFilter);
                                binding.tvEmptyContentDesc.setText(activity.getString(StringResources.empty_applied_filter_desc));
                            } else {
                                ConstraintLayout clSticky = binding.clSticky;
                                clSticky.getClass();
                                ViewExtensionKt.setGone(clSticky);
                                Button btnDeleteFilter = binding.btnDeleteFilter;
                                btnDeleteFilter.getClass();
                                ViewExtensionKt.setGone(btnDeleteFilter);
                                binding.tvEmptyContentDesc.setText(activity.getString(StringResources.empty_author_catalog_desc));
                            }
                        } else {
                            // Other errors are turned into a message by getErrorMessage, which
                            // receives a LambdaDispatcher of kind 4 holding the activity, the
                            // binding and the error.
                            StringExtensionKt.getErrorMessage(error.getError(), new LambdaDispatcher(activity, binding, error, 4));
                        }
                    }
                } else {
                    // With hasPendingScroll set, the current content stays visible during loading;
                    // only without it is the shimmer started and the content hidden.
                    if (!activity.hasPendingScroll) {
                        binding.shimmerViewItems.startShimmer();
                        CoordinatorLayout clContent = binding.clContent;
                        clContent.getClass();
                        ViewExtensionKt.setGone(clContent);
                    }

                    // The empty state is hidden on every loading pass, so an earlier empty view
                    // does not stay over a new load.
                    LinearLayout llEmptyState = binding.llEmptyState;
                    llEmptyState.getClass();
                    ViewExtensionKt.setGone(llEmptyState);
                }

                return Unit.INSTANCE;
        }
    }
}
