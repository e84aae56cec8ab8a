/*
 * Lets the user pick filter values for an item type and hands the chosen FilterResult back to the
 * caller. onCreate reads the item type, popular/premium flags and any earlier selection from the
 * intent, then loadViews styles the toolbar and asks FilterPresenter for the filter groups.
 * Loading, error and list display come back through the FilterView callbacks, and tapping a child
 * in FilterAdapter goes to the presenter together with the current selection. The Done menu item
 * appears only after the list has loaded; it returns the selection with RESULT_OK and finishes.
 */
package com.torberio.scoop.presentation.filter;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.torberio.scoop.activity.BaseActivity;
import com.torberio.scoop.data.remote.model.filter.FilterParent;
import com.torberio.scoop.data.remote.model.filter.FilterResult;
import com.torberio.scoop.manager.FirebaseAnalyticsManager;
import com.torberio.scoop.presenter.FilterPresenter;
import com.torberio.scoop.util.NoConnectionView;
import com.torberio.scoop.view.FilterView;

import java.util.List;

/**
 * <p>
 * Activity class for Filter Module.
 */
public class FilterActivity extends BaseActivity implements FilterView, NoConnectionView.OnRetryListener {

    //BindView Injection
    @BindView(R.id.root_container)
    RelativeLayout rootContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    //Local variable
    private boolean isPopular;
    private boolean isPremium;
    /**
     * Stays false until showFilters runs; onCreateOptionsMenu reads it, so Done cannot be pressed
     * before any filter list exists.
     */
    private boolean isDataLoaded;
    private int itemTypeId;
    private FilterPresenter presenter;
    private NoConnectionView noConnectionView;
    /**
     * Current selection: starts as the result the caller passed in (null when that extra is
     * absent), is replaced on each onItemFilterSelected and is what Done returns.
     */
    private FilterResult filterResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);

        //parse extras
        itemTypeId = getIntent().getIntExtra("pref.filter.itemtypeid", 0);
        isPopular = getIntent().getBooleanExtra("pref.filter.ispopular", false);
        isPremium = getIntent().getBooleanExtra("pref.store.sectiongroup.isPremium", false);
        filterResult = (FilterResult) getIntent().getSerializableExtra("pref.filter.result");

        //init local variable
        presenter = new FilterPresenter(this);

        //load view
        loadViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        sendAnalyticScreen("Filter Page");
    }

    //Load all of views and set the view components for this page
    private void loadViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.section_label_filter);

            //set toolbar for premium
            if (isPremium) {
                // Window.setStatusBarColor exists only from API 21, so older devices keep the
                // default status bar and get just the gold toolbar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.dark_gold));
                }
                toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.gold));
                // MULTIPLY tints the indeterminate spinner gold to match the premium toolbar.
                progressBar.getIndeterminateDrawable().setColorFilter(
                        ContextCompat.getColor(this, R.color.gold), PorterDuff.Mode.MULTIPLY);
            }
        }

        //prepare no connection view
        noConnectionView = new NoConnectionView.Builder()
                .with(this)
                .layoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .parent(rootContainer)
                .retryListener(this)
                .build();
        noConnectionView.setupMessageView();

        //set recycler view
        rvFilter.setNestedScrollingEnabled(false);
        rvFilter.setLayoutManager(new LinearLayoutManager(this));

        //start requesting the filter data from the server
        presenter.requestFilters(itemTypeId, isPopular, isPremium);
    }


    @Override
    public void showFilters(List<FilterParent> filterParents) {
        rvFilter.setVisibility(RelativeLayout.VISIBLE);
        isDataLoaded = true;
        // Rebuilds the menu, so onCreateOptionsMenu runs again and now shows Done.
        invalidateOptionsMenu();

        // The adapter gets the list the presenter returns after comparing the fresh groups with
        // the held filterResult, not the raw server list.
        List<FilterParent> existingSelectedFilter = presenter.checkForExistingSelectedFilter(filterParents, filterResult);

        FilterAdapter adapter = new FilterAdapter(existingSelectedFilter);
        adapter.setOnItemSelectedListener(new FilterAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int groupPosition, int childPosition) {
                // Despite its name, the first argument is the tapped group's FilterParent id,
                // because FilterAdapter.onChildSelected passes the id and not a position.
                presenter.onChildSelected(existingSelectedFilter, groupPosition, childPosition, filterResult);
            }
        });

        rvFilter.setAdapter(adapter);
    }


    @Override
    public void onItemFilterSelected(FilterResult data) {
        // Stores the reference handed back; nothing is copied, so the next Done returns exactly
        // this object.
        filterResult = data;
    }


    @Override
    public void onFilteringDone() {
        // Analytics are sent only for a non-null selection, but the result extra is still set when
        // filterResult is null.
        if (filterResult != null) {
            new FirebaseAnalyticsManager().sendSelectedFilter(filterResult.category.name, filterResult.language.name, filterResult.price.name);
        }

        Intent intent = new Intent();
        intent.putExtra("pref.filter.result", filterResult);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void showLoadingViews() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }


    @Override
    public void hideLoadingViews() {
        progressBar.setVisibility(ProgressBar.GONE);
    }


    @Override
    public void showNoConnectionView(int resId, String errorMessage) {
        progressBar.setVisibility(ProgressBar.GONE);
        rvFilter.setVisibility(RelativeLayout.GONE);

        noConnectionView.setImage(resId);
        noConnectionView.setMessage(errorMessage);
        noConnectionView.showView();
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
    public void onClickRetry() {
        // Hides the error view, shows the spinner, then requests again with the same item type and
        // flags read in onCreate.
        hideNoConnectionView();
        showLoadingViews();
        presenter.requestFilters(itemTypeId, isPopular, isPremium);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        final MenuItem menuDone = menu.findItem(R.id.action_done);
        // The item's visibility follows isDataLoaded each time the menu is rebuilt.
        menuDone.setVisible(isDataLoaded);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes through onBackPressed, which never calls setResult, so the caller gets
                // the default RESULT_CANCELED and no filter extra.
                onBackPressed();
                return true;
            case R.id.action_done:
                onFilteringDone();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
