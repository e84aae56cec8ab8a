/*
 * Shows the items behind a storefront banner as a paged grid under a collapsing header built from
 * cover bytes passed by the caller. InspirationImpl fetches pages by href, offset and limit and
 * reports back through the InspirationView callbacks. When the NestedScrollView reaches the bottom
 * while scrolling down, the presenter is asked whether more can load, and showMoreItems then adds
 * a null footer row and asks for the next page. Each requestItems call here goes through
 * isRequesting, which is set before the call and cleared when items, the error view or the
 * snackbar arrive. Failures show either a full no-connection view or a retry snackbar.
 */
package com.torberio.scoop.presentation.inspiration;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.data.remote.model.content.Banner;
import com.torberio.scoop.data.remote.model.content.Store;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.implementation.InspirationImpl;
import com.torberio.scoop.presentation.adapter.GridItemAdapter;
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity;
import com.torberio.scoop.services.CORService;
import com.torberio.scoop.util.GridItemUtil;
import com.torberio.scoop.util.NoConnectionView;
import com.torberio.scoop.util.RecyclerViewDecorator;
import com.torberio.scoop.util.ViewUtil;
import com.torberio.scoop.view.InspirationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * <p>
 * Activity class for inspiration module.
 */
public class InspirationActivity extends BaseActivity implements InspirationView, NoConnectionView.OnRetryListener {

    //BindView Injection
    @BindView(R.id.root_coordinator)
    CoordinatorLayout rootCoordinator;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_inspiration)
    RecyclerView rvInspiration;
    @BindView(R.id.txt_no_items)
    TextView txtNoItems;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    //Local variable
    private int offset;
    /**
     * Page size: 10 rows of the grid's column count.
     */
    private int limit;
    /**
     * Total number of results reported by the server, passed to the presenter's load-more check.
     */
    private int totalItem;
    /**
     * True from showMoreItems until the next page is shown; passed to the presenter on each scroll
     * check.
     */
    private boolean isLoadItem;
    /**
     * True while a request is in flight; the retry paths and the load-more runnable skip
     * requesting while it is set.
     */
    private boolean isRequesting;
    /**
     * Keeps the retry snackbar from being shown again while one is already up.
     */
    private boolean isNoInternetConnection;
    private String href;
    private InspirationImpl presenter;
    private NoConnectionView noConnectionView;
    private GridItemAdapter adapter;
    private Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspiration);
        ButterKnife.bind(this);

        //init object
        presenter = new InspirationImpl(CORService.getInstance(), new GridItemUtil(), this);

        //parse extras
        href = getIntent().getStringExtra("pref.store.inspiration.href");
        banner = (Banner) getIntent().getSerializableExtra("pref.store.inspiration");

        //init local variable
        offset = 0;
        // For example, 3 columns give a limit of 30 items per request.
        limit = getColumnCount() * 10;

        //set screen name
        getIntent().putExtra("CurrentScreenName", "Storefront Small Banner List");
        // Both screen-name extras are written onto this activity's own intent, so later reads of
        // getIntent see them.
        getIntent().putExtra("LastScreenName", "Storefront Small Banner List");

        //load view
        loadViews();
    }

    //Load all of views and set the view components for this page
    private void loadViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //prepare banner bitmap image for header background
        byte[] byteArray = getIntent().getByteArrayExtra("pref.store.inspiration.cover");
        // The header image comes only from the bytes the caller put in the intent; nothing here
        // downloads it.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        collapsingToolbar.setTitle(banner.title);
        imgBanner.setImageBitmap(bitmap);

        //set recycler view and adapter for the grid items
        adapter = new GridItemAdapter(new ArrayList<>(), new GridItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(Store offer, ImageView view) {
                // Takes the tapped cover from the view's drawing cache and sends it as PNG bytes,
                // so the detail page can show it at once next to the offer.
                view.buildDrawingCache();
                Bitmap cover = view.getDrawingCache();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                cover.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArea = baos.toByteArray();

                //Going to item detail page with item and image cover
                Intent intent = new Intent(InspirationActivity.this, ItemDetailActivity.class);
                intent.putExtra("pref.detail.store.offer", offer);
                intent.putExtra("pref.detail.cover", byteArea);

                Bundle bundle = transitionBundleFromImageViewWithKey(view, getString(R.string.detail_image_transition));

                // With no transition bundle the detail page opens without the shared-image
                // animation.
                if (bundle != null) {
                    startActivity(intent, bundle);
                } else {
                    startActivity(intent);
                }
            }
        });
        // Adds the banner as the adapter's header entry, which counts as one item in getItemCount.
        adapter.setItemBanner(banner);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, getColumnCount());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The banner header and the progress row span the full row and a content item
                // takes one column.
                switch (adapter.getItemViewType(position)) {
                    case GridItemAdapter.ITEM_HEADER_WITH_SUBTITLE:
                        return getColumnCount();
                    case GridItemAdapter.ITEM_CONTENT:
                        return 1;
                    case GridItemAdapter.ITEM_PROGRESS:
                        return getColumnCount();
                    default:
                        return -1;
                }
            }
        });
        // The list grows page by page, so the RecyclerView's size is not fixed.
        rvInspiration.setHasFixedSize(false);
        rvInspiration.setLayoutManager(gridLayoutManager);
        rvInspiration.addItemDecoration(new RecyclerViewDecorator(getColumnCount(),
                getResources().getInteger(R.integer.grid_list_separator),
                true, true));
        rvInspiration.setAdapter(adapter);

        //set on-scroll listener
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Bottom check: with a 3000px child in a 1000px viewport, this passes once
                    // scrollY is at least 2000; the next check also requires downward scrolling.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (scrollY > oldScrollY) {
                            // The cast needs the scroll view's last child to be the RecyclerView.
                            RecyclerView rv = (RecyclerView) v.getChildAt(v.getChildCount() - 1);
                            GridLayoutManager lm = (GridLayoutManager) rv.getLayoutManager();
                            // Passes the pending-load flag, the adapter's item count, the number
                            // of items up to the last visible one, and the server total.
                            presenter.checkCanLoadMoreItems(isLoadItem, lm.getItemCount(), lm.findLastVisibleItemPosition() + 1, totalItem);
                        }
                    }
                }
            }
        });

        //prepare the no connection view
        noConnectionView = new NoConnectionView.Builder()
                .with(this)
                .layoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .parent(rootCoordinator)
                .paddingTop(120)
                .retryListener(this)
                .build();
        noConnectionView.setupMessageView();

        //start requesting data from server
        isRequesting = true;
        // The flag is set before the first request so a retry cannot start a second one alongside
        // it.
        presenter.requestItems(href, offset, limit);
    }

    @Override
    public void showInspirationItems(DetailItem response) {
        // Taken from the result-set metadata on every page.
        totalItem = response.getMetaData().getResultset().getCount();

        //clear the last item as Progress Bar
        if (adapter.getItemCount() > 0 && adapter.getItem().get(adapter.getItemCount() - 1) == null) {
            // After removal, getItemCount equals the footer's old index. For example, with 31
            // entries and the footer at 30, it removes the footer and notifies position 30.
            adapter.getItem().remove(adapter.getItemCount() - 1);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }

        //notify the adapter about the new data
        int insertStart = adapter.getItemCount();
        adapter.getItem().addAll(response.getDetailItems());
        // The first page (offset 0) refreshes the whole list. Later pages announce only the new
        // range: 31 entries plus 30 new ones insert from 31 with count 30.
        if (offset == 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);
        }

        //set zero result text view if data not found
        rvInspiration.setVisibility(adapter.getItemCount() > 1 ? RecyclerView.VISIBLE : RecyclerView.GONE);
        // The count includes the banner header, so more than one entry means real items exist;
        // only the header shows the no-items text instead.
        txtNoItems.setVisibility(adapter.getItemCount() > 1 ? RecyclerView.GONE : RecyclerView.VISIBLE);

        //update flag of loading data
        isRequesting = false;
        // Clearing both flags lets a retry or the next bottom-scroll check start another request.
        isLoadItem = false;
    }


    @Override
    public void showMoreItems() {
        // The header is excluded, so with the header plus 30 items the next request starts at
        // offset 30.
        offset = adapter.getItemCount() - 1;

        //set progress bar
        final boolean footerAdded = adapter.getItemCount() > 0;
        // Count and footer position are read now, before the posted runnable appends the null
        // footer at that index.
        final int footerPosition = adapter.getItemCount();

        // Runs on a later message-loop pass. The request starts only if none is already in flight.
        // The footer is added here with its notice, so no layout in between sees it unannounced.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (footerAdded) {
                    adapter.getItem().add(null);
                    adapter.notifyItemInserted(footerPosition);
                }
                if (!isRequesting) {
                    isRequesting = true;
                    presenter.requestItems(href, offset, limit);
                }
            }
        });
        // Set at once, so scroll checks before the next page arrives report a load as pending.
        isLoadItem = true;
    }


    @Override
    public void showLoadingViews() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
        txtNoItems.setVisibility(RecyclerView.GONE);
        rvInspiration.setVisibility(RecyclerView.GONE);
    }

    @Override
    public void hideLoadingViews() {
        // Only hides the spinner when it is showing; the list and no-items text are left alone.
        if (progressBar.getVisibility() == ProgressBar.VISIBLE) {
            progressBar.setVisibility(ProgressBar.GONE);
        }
    }

    @Override
    public void showNoConnectionView(int icon, String message) {
        progressBar.setVisibility(ProgressBar.GONE);
        txtNoItems.setVisibility(RelativeLayout.GONE);
        rvInspiration.setVisibility(RecyclerView.GONE);

        noConnectionView.setImage(icon);
        noConnectionView.setMessage(message);
        noConnectionView.showView();

        // Clearing the flag lets onClickRetry send a new request.
        isRequesting = false;
    }


    @Override
    public void showNoConnectionView(int icon, int message) {
        // Resolves the string resource and uses the String overload.
        showNoConnectionView(icon, getString(message));
    }


    @Override
    public void hideNoConnectionView() {
        // Hiding is posted to a later pass of the main message loop instead of running during this
        // call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                noConnectionView.hideView();
            }
        });
    }

    @Override
    public void showNoConnectionSnackBar(String message) {
        isRequesting = false;
        // Only the first failure shows a snackbar; later ones just clear isRequesting while the
        // flag stays true.
        if (!isNoInternetConnection) {
            isNoInternetConnection = true;
            Snackbar snackbar = Snackbar.make(rootCoordinator, message, Snackbar.LENGTH_INDEFINITE);
            snackbar.setCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    // Only a swipe or the retry action clears the flag; other dismiss events leave
                    // it set, so no new snackbar appears after those.
                    switch (event) {
                        case Snackbar.Callback.DISMISS_EVENT_SWIPE:
                            isNoInternetConnection = false;
                            break;
                        default:
                            break;
                    }


                }
            });
            snackbar.setAction(R.string.scoop_dialog_error_retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry resets the snackbar guard, then requests the same offset and limit
                    // unless a request is already in flight.
                    isNoInternetConnection = false;
                    if (!isRequesting) {
                        isRequesting = true;
                        presenter.requestItems(href, offset, limit);
                    }

                }
            });
            snackbar.show();

        }
    }


    @Override
    public void showNoConnectionSnackBar(int messageId) {
        showNoConnectionSnackBar(getString(messageId));
    }


    @Override
    public void removeProgressBarItemViews() {
        // Removes the last null entry, which is the loading footer; the first is the banner's header.
        if (adapter.getItem().lastIndexOf(null) > 0) {
            // lastIndexOf greater than 0 skips the header's null at index 0. With the header plus
            // 30 items and a footer at 31, it removes index 31.
            adapter.getItem().remove(adapter.getItem().lastIndexOf(null));
            // After removal, getItemCount equals the removed footer's index only when the footer
            // was the last entry.
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }


    @Override
    public void onClickRetry() {
        // Retry from the full-screen error view is skipped while a request is in flight.
        if (!isRequesting) {
            isRequesting = true;
            presenter.requestItems(href, offset, limit);
        }
    }


    @Override
    public void onBackPressed() {
        // Clears the app bar's background before the activity starts going back.
        appBar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        super.onBackPressed();
    }

    private int getColumnCount() {
        // Recomputed from the grid item size resource on every call, including each span lookup.
        return ViewUtil.calculateNumberOfGridColumn(getResources().getInteger(R.integer.grid_item_size));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up is handled like the back button, so it goes through the overridden onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
