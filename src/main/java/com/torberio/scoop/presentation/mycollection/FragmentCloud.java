/*
 * Shows the user's cloud items in a paged grid and serves as the CloudView that a CloudImpl
 * presenter reports back to. onCreateView builds the presenter, and loadViews then wires the
 * adapter, the grid spans and a scroll listener. Scrolling asks the presenter whether another page
 * is due, and the presenter answers through loadMoreItems. Results come back through
 * showCloudItem, showEmptyItems or the error and snackbar methods. isRequesting and isReloading
 * are set when a request starts and cleared by those callbacks, and offset counts the loaded
 * items, which refresh resets to 0 so the next result replaces the list. A null entry in the
 * adapter data acts as the progress footer row while a page loads.
 */
package com.torberio.scoop.presentation.mycollection;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torberio.scoop.R;
import com.torberio.scoop.data.local.model.CloudItem;
import com.torberio.scoop.data.local.model.LibraryItem;
import com.torberio.scoop.data.remote.model.realm.manager.CloudItemManager;
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager;
import com.torberio.scoop.implementation.CloudImpl;
import com.torberio.scoop.manager.DownloadProgressRepository;
import com.torberio.scoop.manager.PermissionManager;
import com.torberio.scoop.manager.TokenManager;
import com.torberio.scoop.presentation.adapter.CloudAdapter;
import com.torberio.scoop.presentation.audioBookPlayer.AudioBookPlayerActivity;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.RecyclerViewDecorator;
import com.torberio.scoop.view.CloudView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class FragmentCloud extends BaseFragmentCollection implements CloudView {

    private CloudAdapter adapter;
    private CloudImpl presenter;
    private Snackbar snackbar;

    /**
     * True while a requestOwnedItem call is outstanding; refresh, the retry action and
     * loadMoreItems only start a new request when it is false.
     */
    private boolean isRequesting;
    /**
     * Passed to presenter.checkCanLoadMoreItems on every scroll event; loadMoreItems sets it and
     * the result, empty and error callbacks clear it.
     */
    private boolean isReloading;
    /**
     * Last value given to setUserVisibleHint; showSnackbarNeedToRefresh uses it to choose between
     * asking the user and reloading silently.
     */
    private boolean isVisibleToUser;
    /**
     * Number of items already shown, used as the start of the next page request; for example after
     * a first page of 20 items it becomes 20.
     */
    private int offset;
    private int positionAdapter;
    /**
     * Set while a no-connection snackbar is up so repeated errors do not stack new snackbars;
     * cleared on dismiss, on retry and on refresh.
     */
    private boolean isNoInternetConnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The presenter is created before loadViews because the click and scroll listeners
        // installed there call it.
        offset = 0;
        presenter = new CloudImpl(DownloadProgressRepository.getInstance(), new LibraryItemManager(),
                TokenManager.getInstance(), new CloudItemManager(), CORService.getInstance(), this);
        loadViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MyCollectionActivity) getActivity()).sendAnalyticsScreen("Cloud Page");
        // When returning from a PDF or ebook activity result, the current list is kept instead of
        // being reloaded from offset 0.
        if (!((MyCollectionActivity) getActivity()).isPdfOrEbookActivityResult())
            refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // isResumed keeps the adapter call from running before the view and adapter exist, since
        // this hint can arrive before onCreateView.
        if (isVisibleToUser && isResumed()) {
            notifyAdapter();
        }
    }

    @Override
    protected void loadViews() {
        super.loadViews();
        // Each tap checks the storage write permission first; only with nothing denied is the item
        // handed to the presenter, otherwise a permission request is made and the tap is not
        // replayed.
        adapter = new CloudAdapter(position -> {
            PermissionManager.getInstance()
                    .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, (granted, denied) -> {
                        if (denied.size() == 0) {
                            presenter.onItemSelected(adapter.getData().get(position), position);
                        }
                        else {
                            PermissionManager.getInstance()
                                    .requestPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    });
        });
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getColumnCount());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // item cells take one span, the progress bar row takes the full width
                switch (adapter.getItemViewType(i)) {
                    case CloudAdapter.ITEM_CONTENT:
                        return 1;
                    case CloudAdapter.ITEM_PROGRESS:
                        return getColumnCount();
                }
                return -1;
            }
        });
        ((SimpleItemAnimator) rvMyCollection.getItemAnimator()).setSupportsChangeAnimations(false);
        rvMyCollection.setHasFixedSize(true);
        rvMyCollection.setLayoutManager(layoutManager);
        rvMyCollection.addItemDecoration(new RecyclerViewDecorator(getColumnCount(),
                getResources().getInteger(R.integer.grid_list_separator), true, false));
        rvMyCollection.setAdapter(adapter);
        rvMyCollection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The last visible index is turned into a count; for example with 20 items and
                // index 19 visible, both values are 20, meaning the end of the list is on screen.
                presenter.checkCanLoadMoreItems(isReloading, layoutManager.getItemCount(),
                        (layoutManager.findLastVisibleItemPosition() + 1));
            }
        });
    }

    @Override
    public void setUserNotLoggedInViewVisible() {
        adapter.clearData();
        imgMessage.setImageResource(R.drawable.ic_cloud_empty);
        txtMessage.setText(R.string.my_collection_need_login);
        swipeRefreshLayout.setVisibility(View.GONE);
        imgMessage.setVisibility(View.VISIBLE);
        txtMessage.setVisibility(View.VISIBLE);
        isRequesting = false;
        isReloading = false;
    }

    @Override
    public void setUserNotLoggedInViewGone() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        imgMessage.setVisibility(View.GONE);
        txtMessage.setVisibility(View.GONE);
    }

    public void setRefreshingTrue() {
        if (!swipeRefreshLayout.isRefreshing()) {
            // Posting defers the spinner until the layout's queue runs, so it still shows when
            // called before the view has been laid out.
            swipeRefreshLayout.post(() -> {
                swipeRefreshLayout.setRefreshing(true);
            });
        }
    }

    public void setRefreshingFalse() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setNoConnectionErrorViewVisible(int drawableError, String message) {
        setRefreshingFalse();
        noConnectionView.setImage(drawableError);
        noConnectionView.setMessage(message);
        noConnectionView.showView();
        isRequesting = false;
        isReloading = false;
    }

    @Override
    public void setNoConnectionErrorViewGone() {
        noConnectionView.hideView();
    }

    @Override
    public void showNoConnectionErrorSnackbar(String message) {
        // Only a resumed fragment shows the snackbar, but the request flags are reset either way
        // only inside this check, so a paused fragment keeps them set.
        if (isResumed()) {
            setRefreshingFalse();
            isRequesting = false;
            isReloading = false;
            if (!isNoInternetConnection) {
                isNoInternetConnection = true;
                snackbar = Snackbar.make(rootContainer,
                        message,
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.addCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        isNoInternetConnection = false;
                    }
                });
                // Retry requests again from the current offset, so a failed page is fetched again
                // rather than the whole list.
                snackbar.setAction(R.string.scoop_dialog_error_retry,
                        v -> {
                            isNoInternetConnection = false;
                            if (!isRequesting) {
                                isRequesting = true;
                                presenter.requestOwnedItem(offset, limit);
                            }
                        });
                snackbar.show();
            }
        }
    }

    @Override
    public void showSnackbarNeedToRefresh() {
        setRefreshingFalse();
        isRequesting = false;
        isReloading = false;
        // A hidden tab reloads at once; a visible, resumed one asks the user first; a visible but
        // paused one only has its flags cleared.
        if (isVisibleToUser) {
            if (isResumed()) {
                snackbar = Snackbar.make(rootContainer,
                        R.string.scoop_dialog_cloud_need_reload,
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.scoop_dialog_error_reload,
                        v -> refresh());
                snackbar.show();
            }
        }
        else {
            refresh();
        }
    }

    @Override
    public void showCloudItem(List<CloudItem> item) {
        setRefreshingFalse();
        imgMessage.setVisibility(View.GONE);
        txtMessage.setVisibility(View.GONE);
        // Offset 0 means this is the first page after a refresh, so the old items are replaced
        // instead of appended to.
        if (offset == 0) {
            adapter.clearData();
        }
        adapter.addAllData(item);
        // The next page starts after everything now in the adapter; for example 20 existing plus
        // 20 new gives offset 40.
        offset = adapter.getItemCount();
        isRequesting = false;
        isReloading = false;
    }

    @Override
    public void showEmptyItems() {
        setRefreshingFalse();
        imgMessage.setVisibility(View.VISIBLE);
        txtMessage.setVisibility(View.VISIBLE);
        imgMessage.setImageResource(R.drawable.ic_cloud_empty);
        txtMessage.setText(R.string.my_collection_no_item_on_cloud);
        isRequesting = false;
        isReloading = false;
    }

    @Override
    public void loadMoreItems(final int offset) {
        // The offset argument shadows the field; zero or negative values are ignored and no
        // request is made.
        if (offset > 0) {
            this.offset = offset;
            // The footer goes at the current count, e.g. position 20 when 20 items are shown, and
            // is only added when no null footer is already present.
            final int footerPosition = adapter.getItemCount();
            final boolean footerAdded = !adapter.getData().contains(null);
            if (footerAdded) {
                adapter.addData(null);
            }
            // The insert notification and the request are posted because this runs from the scroll
            // callback, where RecyclerView does not accept adapter change notifications.
            new Handler().post(() -> {
                if (footerAdded) {
                    adapter.notifyItemInserted(footerPosition);
                }
                if (!isRequesting) {
                    isRequesting = true;
                    presenter.requestOwnedItem(offset, limit);
                }
            });
            isReloading = true;
        }
    }

    @Override
    public void resetItems() {
        adapter.clearData();
    }

    @Override
    void refresh() {
        // Ignored while a request is running, so pull-to-refresh during a page load does nothing.
        if (!isRequesting) {
            presenter.refresh();
            isNoInternetConnection = false;
            isRequesting = true;
            // Resetting offset before the request makes showCloudItem clear the adapter when the
            // first page arrives.
            offset = 0;
            setRefreshingTrue();
            dismissSnackbar();
            presenter.requestOwnedItem(offset, limit);
        }
    }

    @Override
    public void removeProgressBarView() {
        // Drops the null progress footer added by loadMoreItems, if it is present.
        if (adapter.getData().contains(null)) {
            adapter.removeData(null);
        }
        isRequesting = false;
        isReloading = false;
    }

    @Override
    public void showErrorDialog(String desc) {
        new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .content(desc)
                .positiveText(R.string.scoop_general_ok_text)
                .build()
                .show();
    }

    @Override
    public void showErrorDialog(int message, String anotherMessage) {
        // The string resource is used as a format pattern with anotherMessage as its argument.
        showErrorDialog(String.format(getString(message), anotherMessage));
    }

    @Override
    public void showRemoveItemDialog(LibraryItem item, int position) {
        new MaterialDialog.Builder(getActivity())
                .cancelable(false)
                .title(R.string.my_collection_library_file_not_found)
                .content(R.string.my_collection_library_delete_item_message)
                .positiveText(R.string.scoop_general_remove)
                .negativeText(R.string.scoop_general_cancel_text)
                .onPositive((dialog, which) -> {
                    presenter.deleteItem(item.realmGet$id());
                    // The row at the given position is rebound after the presenter deletes the
                    // item by id.
                    adapter.notifyItemChanged(position);
                })
                .build()
                .show();
    }

    @Override
    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    @Override
    public void playAudioBook(long audioBookId) {
        FragmentActivity activity = getActivity();
        // Does nothing unless the host activity is an AudioBookPlayerActivity.
        if (activity instanceof AudioBookPlayerActivity) {
            AudioBookPlayerActivity audioBookPlayerActivity = (AudioBookPlayerActivity) activity;
            audioBookPlayerActivity.openAudioBook(audioBookId);
        }
    }
}
