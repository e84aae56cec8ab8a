/*
 * Shared base for collection fragments. It inflates the common layout, binds its views with
 * ButterKnife, and sets a page limit from the grid column count. Subclasses must call loadViews
 * after onCreateView to wire swipe-to-refresh and the no-connection view. A pull-to-refresh or a
 * retry tap then reaches the subclass's refresh.
 */
package com.torberio.scoop.presentation.mycollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torberio.scoop.R;
import com.torberio.scoop.util.NoConnectionView;
import com.torberio.scoop.util.ViewUtil;

public abstract class BaseFragmentCollection extends Fragment implements NoConnectionView.OnRetryListener {

    @BindView(R.id.root_container)
    RelativeLayout rootContainer;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;

    @BindView(R.id.txt_message)
    TextView txtMessage;

    @BindView(R.id.img_message)
    ImageView imgMessage;

    protected NoConnectionView noConnectionView;

    protected int limit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection, container, false);
        ButterKnife.bind(this, view);
        // The page size is ten rows of grid items; for example, 3 columns give a limit of 30.
        // getColumnCount needs resources, which are available once the fragment is attached.
        limit = getColumnCount() * 10;
        return view;
    }

    /**
     * Depends on the views bound in onCreateView. Calling it earlier would dereference null
     * fields.
     */
    protected void loadViews() {
        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(this ::refresh);
        noConnectionView = new NoConnectionView.Builder()
            .with(getActivity())
            .layoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))
            .parent(rootContainer)
            .paddingBottom(120)
            .retryListener(this)
            .build();
        noConnectionView.setupMessageView();
    }

    @Override
    public void onClickRetry() {
        // The spinner is only turned on when it is not already showing. post defers that change to
        // the view's message queue. refresh runs in both cases.
        if (!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(true));
        }
        refresh();
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void refresh();

    protected int getColumnCount() {
        return ViewUtil.calculateNumberOfGridColumn(getResources().getInteger(R.integer.grid_item_size));
    }
}
