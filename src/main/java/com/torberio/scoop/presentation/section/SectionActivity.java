/*
 * Shows a paged grid of store items for one section, chosen by the item type and premium flag in
 * the launching intent. onCreate reads those extras, creates a SectionPresenter and calls
 * loadViews, which sets up the toolbar, the filter and sort tabs and the grid, then sends the
 * first request. The presenter answers through the SectionView callbacks: showItems, reloadItems,
 * showEmptyItems and the no-connection views. A shared isRequesting flag stops requests from
 * overlapping. The filter and sort screens return their results through onActivityResult, and a
 * changed result reloads the list from offset 0.
 */
package com.torberio.scoop.presentation.section;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.customview.GridAnimRecyclerView;
import com.torberio.scoop.data.remote.model.content.Store;
import com.torberio.scoop.data.remote.model.detail.DetailItem;
import com.torberio.scoop.data.remote.model.filter.FilterResult;
import com.torberio.scoop.data.remote.model.sort.SortResult;
import com.torberio.scoop.presentation.adapter.GridItemAdapter;
import com.torberio.scoop.presentation.filter.FilterActivity;
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity;
import com.torberio.scoop.presentation.premium.PremiumAdapter;
import com.torberio.scoop.presentation.sort.SortActivity;
import com.torberio.scoop.presenter.SectionPresenter;
import com.torberio.scoop.util.NoConnectionView;
import com.torberio.scoop.util.RecyclerViewDecorator;
import com.torberio.scoop.util.SectionType;
import com.torberio.scoop.util.ViewUtil;
import com.torberio.scoop.view.SectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Locale;

public class SectionActivity extends BaseActivity implements SectionView, TabLayout.OnTabSelectedListener, NoConnectionView.OnRetryListener {

    /**
     * Request codes tell the two result screens apart; onActivityResult treats any code other than
     * REQ_INTENT_FILTER as a sort result.
     */
    private final static int REQ_INTENT_FILTER = 100;
    private final static int REQ_INTENT_SORT = 101;
    @BindView(R.id.rv_section)
    GridAnimRecyclerView rvSection;
    @BindView(R.id.tab_filter_sort)
    TabLayout tabFilterSort;
    @BindView(R.id.pb_section)
    ProgressBar progressBar;
    @BindView(R.id.txt_no_items)
    TextView txtNoItems;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.root_container)
    RelativeLayout rootContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Taken from the intent (default 0) and compared with SectionType values to pick the request
     * type, the analytics name and the free-section rule.
     */
    private int itemTypeId;
    private String title;
    private SectionPresenter presenter;
    private GridItemAdapter adapter;

    /**
     * Used as-is for the first request, because requestItems reads its category, language and
     * price ids before any filter screen has returned.
     */
    private FilterResult filterResult = new FilterResult();
    private SortResult sortResult = new SortResult();
    private NoConnectionView noConnectionView;

    /**
     * Total result count from the latest showItems response; passed to the presenter to decide
     * whether more pages exist.
     */
    private int totalItemsCount;
    /**
     * True from onLoadMore until the presenter calls setLoaded; passed into the load-more check so
     * that scrolling does not start a second page load.
     */
    private boolean isLoading;
    /**
     * isRequesting is set before each requestItems call and cleared by every response or error
     * callback; isNoInternetConnection keeps a second offline snackbar from stacking on the first
     * one.
     */
    private boolean isNoInternetConnection, isRequesting, isPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_section);
        ButterKnife.bind(this);

        itemTypeId = getIntent().getIntExtra("pref.store.sectiongroup.itemtype", 0);
        title = getIntent().getStringExtra("pref.store.sectiongroup.title");
        isPremium = getIntent().getBooleanExtra("pref.store.sectiongroup.isPremium", false);

        // The presenter must exist before loadViews, because loadViews ends by sending the first
        // request; setScreenName must run after the extras are read.
        presenter = new SectionPresenter(this);
        setScreenName();
        loadViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so returning from the filter, sort or detail screens logs the
        // screen again.
        sendScreenName();
    }

    private void loadViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // For example, a title of "Magazines" becomes "Magazines Premium" in a premium
            // section.
            getSupportActionBar().setTitle(isPremium ? String.format("%s Premium", title) : title);

            if (isPremium) {
                // setStatusBarColor exists only from API 21, so older devices keep the default
                // status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dark_gold));
                }
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.gold));
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.gold), PorterDuff.Mode.MULTIPLY);
            }
        }

        // Two tabs with the same custom layout; the loop below makes index 0 the filter tab (with
        // its divider hidden) and index 1 the sort tab.
        tabFilterSort.addTab(tabFilterSort.newTab().setCustomView(R.layout.tab_action));
        tabFilterSort.addTab(tabFilterSort.newTab().setCustomView(R.layout.tab_action));

        for (int i = 0; i < tabFilterSort.getTabCount(); i++) {
            View tab = tabFilterSort.getTabAt(i).getCustomView();
            ImageView imageView = (ImageView) tab.findViewById(R.id.img_tab_icon);
            TextView txtTitle = (TextView) tab.findViewById(R.id.txt_tab_title);
            View divider = tab.findViewById(R.id.tab_divider);

            if (i == 0) {
                txtTitle.setText(R.string.section_label_filter);
                imageView.setImageResource(R.drawable.ic_filter);
                divider.setVisibility(View.GONE);
            } else {
                txtTitle.setText(R.string.section_label_sort);
                imageView.setImageResource(R.drawable.ic_sort);
            }
        }
        // The listener is added after the tabs, so the automatic selection of the first tab while
        // tabs are added does not open the filter screen.
        tabFilterSort.addOnTabSelectedListener(this);

        noConnectionView = new NoConnectionView.Builder()
                .with(this)
                .layoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT))
                .parent(rootContainer)
                .retryListener(this)
                .build();
        noConnectionView.setupMessageView();

        final GridLayoutManager layoutManager = new GridLayoutManager(this, getColumnCount());
        // The lookup reads the adapter field when layout happens, and by then the adapter has been
        // assigned below.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // item cells take one column, the loading row spans the full width
                switch (adapter.getItemViewType(position)) {

                    case GridItemAdapter.ITEM_CONTENT:
                        return 1;
                    case GridItemAdapter.ITEM_PROGRESS:
                        return getColumnCount();
                    default:
                        return -1;
                }
            }
        });

        GridItemAdapter.OnItemClickListener onItemClickListener = new GridItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(Store store, ImageView imageView) {
                // Snapshots the tapped cover from the drawing cache and encodes it as PNG bytes,
                // which go to the detail screen together with the store.
                imageView.buildDrawingCache();
                Bitmap image = imageView.getDrawingCache();

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] imageBytes = byteArrayOutputStream.toByteArray();

                Intent intent = new Intent(SectionActivity.this, ItemDetailActivity.class);
                intent.putExtra("pref.detail.store.offer", store);
                intent.putExtra("pref.detail.cover", imageBytes);

                // When BaseActivity gives no transition bundle, the detail screen opens without
                // the shared-image animation.
                Bundle options = SectionActivity.this.transitionBundleFromImageViewWithKey(imageView,
                        SectionActivity.this.getString(R.string.detail_image_transition));

                if (options != null) {
                    startActivity(intent, options);
                } else {
                    startActivity(intent);
                }
            }
        };
        // Both adapters start with an empty list that showItems and reloadItems fill;
        // PremiumAdapter is a GridItemAdapter subtype, so the rest of the code treats them the
        // same.
        if (isPremium) {
            adapter = new PremiumAdapter(new ArrayList<>(), onItemClickListener);
        } else {
            adapter = new GridItemAdapter(new ArrayList<>(), onItemClickListener);
        }

        rvSection.setHasFixedSize(true);
        rvSection.setLayoutManager(layoutManager);
        rvSection.setAdapter(adapter);
        rvSection.addItemDecoration(new RecyclerViewDecorator(getColumnCount(),
                getResources().getInteger(R.integer.grid_list_separator), true, false));
        rvSection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls check for more items. The visible count is the last
                // visible position plus 1, so a last visible position of 19 gives 20.
                if (dy > 0) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                    presenter.checkCanLoadMoreItems(isLoading, layoutManager.getItemCount(),
                            layoutManager.findLastVisibleItemPosition() + 1, totalItemsCount);
                }
            }
        });
        // First load: offset 0 and reset flag 0, the same values used by the retry and filter or
        // sort reloads.
        isRequesting = true;
        requestItems(0, 0);
    }

    @Override
    public void requestItems(int offsetPosition, int resetFlag) {

        // Ids of the current filter choice; a price id of 0 means no price filter.
        final int categoryId = filterResult.category.id;
        final int languageId = filterResult.language.id;
        boolean isFiltered = filterResult.price.id != 0;
        final boolean isFree = itemTypeId == SectionType.FREE.sectionType;

        // Free sections are always sent as filtered; for example, a FREE itemTypeId with price id
        // 0 still sends isFiltered as true.
        isFiltered = isFree ? true : isFiltered;
        // The sort worker is chosen from sortResult and the reset flag: 0 for a fresh load and 1
        // when appending a page.
        presenter.requestItems(presenter.getSortWorker(sortResult, resetFlag), offsetPosition, SectionPresenter.DEFAULT_LIMIT,
                itemTypeId, categoryId, languageId, isFiltered, isFree, isPremium);
    }

    @Override
    public void showItems(DetailItem detailItem) {
        // Stored so that the scroll listener can compare loaded items against the full result
        // size.
        totalItemsCount = detailItem.getMetaData().getResultset().getCount();

        rvSection.setVisibility(View.VISIBLE);
        txtNoItems.setVisibility(View.GONE);

        // Replaces the whole list instead of appending, because showItems answers offset-0 loads.
        adapter.getItem().clear();
        adapter.getItem().addAll(detailItem.getDetailItems());

        adapter.notifyDataSetChanged();
        rvSection.scheduleLayoutAnimation();

        isRequesting = false;
    }

    @Override
    public void showEmptyItems() {
        rvSection.setVisibility(View.GONE);
        txtNoItems.setVisibility(View.VISIBLE);
        isRequesting = false;
    }

    @Override
    public void reloadItems(DetailItem detailItem) {
        // A null entry is the loading footer added by onLoadMore. After it is removed, the item
        // count equals its old index: with 20 items and the footer at 20, the count drops to 20
        // and position 20 is reported as removed.
        if (adapter.getItem().contains(null)) {
            adapter.getItem().remove(null);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }

        // For example, with 20 items and 10 new ones, positions 20 to 29 are reported as inserted.
        int insertStart = adapter.getItemCount();
        adapter.getItem().addAll(detailItem.getDetailItems());
        adapter.notifyItemRangeInserted(insertStart, adapter.getItemCount() - insertStart);
        isRequesting = false;
    }

    @Override
    public void showFilterActivity() {
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("pref.filter.itemtypeid", itemTypeId);
        // The filter screen receives "popular" as the opposite of the current sort's isLatest
        // flag.
        intent.putExtra("pref.filter.ispopular", !sortResult.isLatest());
        intent.putExtra("pref.store.sectiongroup.isPremium", isPremium);
        // The current filter goes along with the request, and the returned one is compared with it
        // in onActivityResult.
        intent.putExtra("pref.filter.result", filterResult);

        startActivityForResult(intent, REQ_INTENT_FILTER);
    }

    @Override
    public void showSortActivity() {
        Intent intent = new Intent(this, SortActivity.class);
        intent.putExtra("pref.sort.itemtypeid", itemTypeId);
        intent.putExtra("pref.sort.result", sortResult);
        intent.putExtra("pref.store.sectiongroup.isPremium", isPremium);

        startActivityForResult(intent, REQ_INTENT_SORT);
    }

    @Override
    public void showLoadingViews() {
        progressBar.setVisibility(View.VISIBLE);
        // The list and the empty text are hidden while the spinner shows; showItems or
        // showEmptyItems makes one of them visible again.
        rvSection.setVisibility(View.GONE);
        txtNoItems.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingViews() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnectionView(int imageRes, String message) {
        // Clears the grid so that the overlay is not drawn above stale items.
        adapter.getItem().clear();
        adapter.notifyDataSetChanged();

        noConnectionView.setImage(imageRes);
        noConnectionView.setMessage(message);
        noConnectionView.showView();
        isRequesting = false;
    }

    @Override
    public void hideNoConnectionView() {
        // hideView is posted to run after the current message instead of right away.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                noConnectionView.hideView();
            }
        });
    }

    @Override
    public void showNoConnectionSnackBar(String message) {
        // Cleared first so that the snackbar's retry action can send a new request.
        isRequesting = false;

        // Only one snackbar at a time; the flag is reset when the user swipes it away or taps
        // retry.
        if (!isNoInternetConnection) {
            isNoInternetConnection = true;
            final Snackbar snackbar = Snackbar.make(rootContainer, message, Snackbar.LENGTH_INDEFINITE);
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
                public void onClick(View view) {
                    isNoInternetConnection = false;
                    if (!isRequesting) {
                        isRequesting = true;
                        // The retry appends from the current item count with reset flag 1 instead
                        // of reloading from the start.
                        requestItems(adapter.getItemCount(), 1);
                    }
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        presenter.onTabSelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // do nothing
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Tapping the tab that is already selected still opens its screen; without this, the
        // initially selected filter tab could not be opened by its first tap.
        presenter.onTabSelected(tab.getPosition());
    }

    @Override
    public void onLoadMore() {
        // The offset is taken before the footer is added, so 20 items give offset 20 with the
        // footer at position 20. footerAdded is true only when no footer exists yet, so repeated
        // calls add just one footer.
        final int offsetPosition = adapter.getItemCount();
        final boolean footerAdded = !adapter.getItem().contains(null);
        if (footerAdded) {
            adapter.getItem().add(null);
        }
        // The insert notification and the request are posted instead of run inside the scroll
        // callback; isLoading is still set right away below.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (footerAdded) {
                    adapter.notifyItemInserted(offsetPosition);
                }
                if (!isRequesting) {
                    isRequesting = true;
                    requestItems(offsetPosition, 1);
                }
            }
        });
        isLoading = true;
    }

    @Override
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public void removeProgressBarItemViews() {
        // Same footer removal as in reloadItems, used when the presenter stops paging.
        if (adapter.getItem().contains(null)) {
            adapter.getItem().remove(null);
            adapter.notifyItemRemoved(adapter.getItemCount());
        }
    }

    @Override
    public void onClickRetry() {
        // The no-connection retry reloads from offset 0 with reset flag 0, unlike the snackbar
        // retry, which appends.
        if (!isRequesting) {
            isRequesting = true;
            requestItems(0, 0);
        }
    }

    private void resetRecyclerViewPosition() {
        // Expands the app bar and scrolls to the top before any new filter or sort results arrive.
        appbar.setExpanded(true);
        rvSection.smoothScrollToPosition(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled screens change nothing, and the list position is reset even if the returned
        // result equals the current one.
        if (resultCode == RESULT_OK) {

            resetRecyclerViewPosition();

            if (requestCode == REQ_INTENT_FILTER) {
                final FilterResult result = (FilterResult) data.getSerializableExtra("pref.filter.result");
                // The reload runs only when the returned filter differs by equals, and
                // showLoadingViews hides the list until the response arrives.
                if (!filterResult.equals(result)) {
                    filterResult = result;
                    showLoadingViews();
                    isRequesting = true;
                    requestItems(0, 0);
                }
            } else {
                final SortResult result = (SortResult) data.getSerializableExtra("pref.sort.result");
                if (!sortResult.equals(result)) {
                    sortResult = result;
                    showLoadingViews();
                    isRequesting = true;
                    requestItems(0, 0);
                }
            }
        }
    }

    private int getColumnCount() {
        // The column count is derived from the grid item size resource; the same value feeds the
        // layout manager, the span lookup and the decorator.
        return ViewUtil.calculateNumberOfGridColumn(getResources().getInteger(R.integer.grid_item_size));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds names such as "Premium Magazine Section Page"; a non-premium section with an
     * unmatched item type gives " Section Page". Any exception is printed and not rethrown.
     */
    private void sendScreenName() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (isPremium) {
                stringBuilder.append("Premium").append(" ");
            }
            if (itemTypeId == SectionType.MAGAZINE.sectionType) {
                stringBuilder.append("Magazine");
            } else if (itemTypeId == SectionType.BOOK.sectionType) {
                stringBuilder.append("Book");
            } else if (itemTypeId == SectionType.NEWSPAPER.sectionType) {
                stringBuilder.append("Newspaper");
            } else if (itemTypeId == SectionType.FREE.sectionType) {
                stringBuilder.append("Free");
            } else if (itemTypeId == SectionType.PROMO.sectionType) {
                stringBuilder.append("Promo");
            }
            sendAnalyticScreen(String.format("%s Section Page", stringBuilder.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setScreenName() {
        // Only magazine, book and newspaper sections get a name, so for example a premium book
        // section becomes "Premium Books List". Other types keep an empty name without the prefix,
        // and the result is written to this activity's own intent as both extras.
        String screenName = "";
        if (itemTypeId == SectionType.MAGAZINE.sectionType) {
            screenName = "Magazines List";
        } else if (itemTypeId == SectionType.BOOK.sectionType) {
            screenName = "Books List";
        } else if (itemTypeId == SectionType.NEWSPAPER.sectionType) {
            screenName = "Newspaper List";
        }
        if (isPremium && !screenName.isEmpty()) {
            screenName = String.format(Locale.US, "%s %s", "Premium", screenName);
        }
        getIntent().putExtra("CurrentScreenName", screenName);
        getIntent().putExtra("LastScreenName", screenName);
    }
}
