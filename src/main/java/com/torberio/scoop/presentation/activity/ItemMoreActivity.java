/*
 * Shows a paged grid of store items for one list, taking its title and LoadMoreHref from the
 * starting intent. The activity asks ItemMorePresenter for pages and gets them back through the
 * ItemMoreView callbacks. Three flags tie the flow together: isRequesting blocks a second request
 * while one is in flight, isLoadItem tells the presenter a page is already being loaded, and
 * isNoInternetConnection keeps a second snackbar from stacking. A null entry at the end of the
 * adapter list acts as the loading row. showMoreItems adds it, and the next page's arrival or
 * removeProgressBarItemViews removes it.
 */
package com.torberio.scoop.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.customview.GridAnimRecyclerView;
import com.torberio.scoop.data.remote.model.content.Store;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.model.key.Preferences;
import com.torberio.scoop.presentation.adapter.GridItemAdapter;
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity;
import com.torberio.scoop.presenter.ItemMorePresenter;
import com.torberio.scoop.util.LoadMoreHref;
import com.torberio.scoop.util.NoConnectionView;
import com.torberio.scoop.util.RecyclerViewDecorator;
import com.torberio.scoop.util.ViewUtil;
import com.torberio.scoop.view.ItemMoreView;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The presenter drives this screen through the ItemMoreView methods, and the no-connection view
 * calls back through onClickRetry.
 */
public class ItemMoreActivity extends BaseActivity implements ItemMoreView, NoConnectionView.OnRetryListener {
    private ItemMorePresenter presenter;
    NoConnectionView noConnectionView;
    @BindView(R.id.rv_more)
    GridAnimRecyclerView rvMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_no_items)
    TextView txtNoItems;
    @BindView(R.id.rl_no_item_root)
    RelativeLayout rootContainer;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private GridItemAdapter adapter;

    private String title;
    /**
     * Total result count reported by the server, updated on every page response.
     */
    private int totalItem;
    /**
     * Index of the first item to fetch; it equals the number of real items already shown.
     */
    private int offset;
    private int limit;
    /**
     * Set as soon as a further page is triggered and cleared when a response or error arrives; the
     * presenter gets it on each scroll.
     */
    private boolean isLoadItem;
    private boolean isRequesting;
    private LoadMoreHref loadMoreHref;
    /**
     * True while a retry snackbar is showing, so repeated failures do not stack snackbars.
     */
    private boolean isNoInternetConnection;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_more);
        ButterKnife.bind(this);
        presenter = new ItemMorePresenter(this);

        title = getIntent().getStringExtra(Preferences.keyIntentStoreMoreTitle);
        // Names the list to page through; every request passes this same object.
        loadMoreHref = (LoadMoreHref) getIntent().getSerializableExtra(Preferences.keyIntentStoreMoreHref);

        offset = 0;
        // Page size is ten rows of the current column count, e.g. 3 columns give 30 items per
        // request.
        limit = getColumnCount() * 10;
        loadViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        sendScreenName();
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

    }

    private void loadViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(title);
        }
        noConnectionView = new NoConnectionView.Builder()
                .with(this)
                .layoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .parent(rootContainer)
                .retryListener(this)
                .build();
        noConnectionView.setupMessageView();
        // On tap, the cover's drawing cache is encoded as PNG bytes and sent with the Store, so
        // the detail screen can show the image before loading its own.
        adapter = new GridItemAdapter(new ArrayList<>(), new GridItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(Store store, ImageView ivCover) {
                ivCover.buildDrawingCache();
                Bitmap cover = ivCover.getDrawingCache();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so Android ignores the quality value of 100 here.
                cover.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                Intent intent = new Intent(ItemMoreActivity.this, ItemDetailActivity.class);
                intent.putExtra(Preferences.keyIntentDetailStoreOffer, store);
                intent.putExtra(Preferences.keyIntentDetailCover, byteArray);
                // Uses a shared-element transition when a bundle is returned, otherwise starts the
                // activity plainly.
                Bundle bundle = transitionBundleFromImageViewWithKey(ivCover,getString(R.string.detail_image_transition));
                if (bundle != null) {
                    startActivity(intent, bundle);
                } else {
                    startActivity(intent);
                }

            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getColumnCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the progress row spans the whole row, a content item takes a single column
                switch (adapter.getItemViewType(position)) {
                    case GridItemAdapter.ITEM_PROGRESS: {
                        return getColumnCount();
                    }
                    case GridItemAdapter.ITEM_CONTENT: {
                        return 1;
                    }
                    default: {
                        return -1;
                    }
                }
            }
        });
        rvMore.setHasFixedSize(true);
        rvMore.setLayoutManager(gridLayoutManager);
        rvMore.addItemDecoration(new RecyclerViewDecorator(getColumnCount(), getResources().getInteger(R.integer.grid_list_separator), true, false));
        rvMore.setAdapter(adapter);
        rvMore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reacts only to downward scrolls. Last visible position + 1 gives the number of
                // items reached, which the presenter compares with totalItem.
                if (dy > 0) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    presenter.checkCanLoadMoreItems(isLoadItem, layoutManager.getItemCount(),
                            layoutManager.findLastVisibleItemPosition() + 1, totalItem);
                }
            }
        });
        rvMore.scheduleLayoutAnimation();
        // Marked before the first request so that retry or scroll paths cannot send a duplicate
        // while it is pending.
        isRequesting = true;
        presenter.requestItems(loadMoreHref, offset, limit);
    }

    @Override
    public void onRequestItemMoreFinish(DetailItem detail) {
        totalItem = detail.getMetaData().getResultset().getCount();
        // The loading row sits at the end of the list. After removal, getItemCount() equals its
        // old index, e.g. 30 items plus the null is 31, then 30, which is the removed position.
        if (adapter.getItem().contains(null)) {
            adapter.getItem().remove(null);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }

        // E.g. 30 shown and 30 received: insertStart 30 and 30 items inserted from there.
        int insertStart = adapter.getItemCount();
        adapter.getItem().addAll(detail.getDetailItems());
        adapter.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);

        // An empty result hides the grid and shows the no-items text instead.
        rvMore.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        txtNoItems.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Both flags are cleared so the next scroll can trigger another page.
        isRequesting = false;
        isLoadItem = false;
    }

    @Override
    public void showMoreItems() {
        // Offset is taken before the loading row is added, so it counts only real items; with 30
        // items the next request starts at 30 and the null sits at index 30.
        offset = adapter.getItemCount();
        final int loaderPosition = offset;
        // No loading row on an empty list; the full-screen progress bar covers that case.
        if (adapter.getItemCount() > 0) {
            adapter.getItem().add(null);
        }

        // Posted so the insert notice and the request run after the current scroll callback
        // returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Matches the add above: the row was inserted only when items already existed.
                if (loaderPosition > 0) {
                    adapter.notifyItemInserted(loaderPosition);
                }
                // Skips the request if one is already in flight, leaving only the loading row.
                if (!isRequesting) {
                    isRequesting = true;

                    presenter.requestItems(loadMoreHref, offset, limit);
                }
            }
        });
        // Set right away rather than inside the posted task, so further scroll events before it
        // runs do not trigger another page.
        isLoadItem = true;
    }

    @Override
    public void showLoadingViews() {
        progressBar.setVisibility(View.VISIBLE);
        rvMore.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingViews() {
        progressBar.setVisibility(View.GONE);
        rvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickRetry() {
        // Retries at the current offset, so the page that failed is requested again.
        if (!isRequesting) {
            isRequesting = true;
            presenter.requestItems(loadMoreHref, offset, limit);
        }
    }

    @Override
    public void showNoConnectionView(int id, String tag) {
        progressBar.setVisibility(View.GONE);
        rvMore.setVisibility(View.GONE);
        noConnectionView.setImage(id);
        noConnectionView.setMessage(tag);
        noConnectionView.showView();
        // Flags are cleared so a retry or a later scroll can request again.
        isRequesting = false;
        isLoadItem = false;
    }

    @Override
    public void hideNoConnectionView() {
        // Hiding is posted to run after the current message, like the loading-row insert.
        new android.os.Handler().post(new Runnable() {
            @Override
            public void run() {
                noConnectionView.hideView();
            }
        });
    }

    @Override
    public void showNoConnectionSnackBar(String message) {
        isRequesting = false;
        isLoadItem = false;
        // Only one snackbar at a time; the flag resets when the user swipes it away or taps retry.
        // Other dismissals leave it set.
        if (!isNoInternetConnection) {
            isNoInternetConnection = true;
            // Indefinite length keeps it up until the user acts.
            Snackbar snackbar = Snackbar.make(rootContainer, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    if (event == Snackbar.Callback.DISMISS_EVENT_SWIPE) {
                        isNoInternetConnection = false;
                    }
                }
            });
            snackbar.setAction(R.string.scoop_dialog_error_retry, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isNoInternetConnection = false;
                    // Same in-flight guard as onClickRetry, at the same offset.
                    if (!isRequesting) {
                        isRequesting = true;
                        presenter.requestItems(loadMoreHref, offset, limit);
                    }
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void removeProgressBarItemViews() {
        // Removes the trailing loading row when a page fetch ends without adding items; the
        // position trick matches onRequestItemMoreFinish.
        if (adapter.getItem().contains(null)) {
            adapter.getItem().remove(null);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }

    private int getColumnCount() {
        // Columns are derived from the grid item size resource, so page size and span lookup
        // change with screen width.
        return ViewUtil.calculateNumberOfGridColumn(getResources().getInteger(R.integer.grid_item_size));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like back; only this case returns true without
            // calling super.
            case android.R.id.home: {
                onBackPressed();
                break;
            }

            default: {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    private void sendScreenName (){
        try
        {
            // Only the related-items and previous-issues titles send a screen name; any other
            // title sends none. A null title throws here, and the catch below swallows it.
            if (title.equals(getString(R.string.detail_related_items)))
                sendAnalyticScreen("Similar Page");
            else if (title.equals(getString(R.string.detail_previous_issues)))
                sendAnalyticScreen("Previous Issues Page");
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
