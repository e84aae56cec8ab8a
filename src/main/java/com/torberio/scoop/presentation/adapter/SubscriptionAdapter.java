/*
 * Lists subscriptions with their name, price, availability and payment method, with endless
 * scrolling, and draws null entries as spinner rows. A scroll listener added in the constructor
 * calls the load-more listener when the end is near and sets isLoading. setLoaded clears isLoading
 * so the next page can be requested, and swapData installs the new list.
 */
package com.torberio.scoop.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.data.remote.model.content.Subscription;
import com.torberio.scoop.presentation.adapter.listener.OnLoadMoreListener;
import com.torberio.scoop.presentation.viewholder.ProgressBarViewHolder;
import com.torberio.scoop.presentation.viewholder.SubscriptionViewHolder;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    private List<Subscription> subscriptions;
    private OnLoadMoreListener itemLoadListener;

    /**
     * View type of either loading content or progress.
     */
    private final int VIEW_ITEM = 1, VIEW_PROG =0;

    /**
     * Scroll related properties
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    /**
     * True from a load-more request until setLoaded; while true, the scroll check makes no further
     * calls.
     */
    private boolean isLoading;

    public SubscriptionAdapter(List<Subscription> subscriptions, RecyclerView recyclerView) {
        this.subscriptions = subscriptions;
        // The scroll hook is attached only for a LinearLayoutManager or one of its subclasses;
        // otherwise onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 15 items and the last visible row at 13, 15 <= 13 + 2 holds
                    // and loading starts. isLoading then stays true until setLoaded, so further
                    // scrolling makes no repeat calls.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        if (itemLoadListener != null) {
                            itemLoadListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so loading stays blocked until
                        // setLoaded is called.
                        isLoading = true;
                    }
                }
            });
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener itemLoadListener) {
        this.itemLoadListener = itemLoadListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Swaps the list reference without notifying the adapter, so displayed rows change only after
     * a notify call.
     */
    public void swapData(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == VIEW_ITEM) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_subscription, parent, false);
            viewHolder = new SubscriptionViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progressbar, parent, false);
            viewHolder = new ProgressBarViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubscriptionViewHolder) {
            // Only content rows reach this branch, because getItemViewType sends null entries to
            // the progress holder, so the subscription here is non-null.
            Subscription subscription = subscriptions.get(position);
            SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
            subscriptionViewHolder.txtName.setText(subscription.name);
            subscriptionViewHolder.txtPrice.setText(subscription.price);
            subscriptionViewHolder.txtAvailability.setText(subscription.availability);
            subscriptionViewHolder.txtPaymentMethod.setText(subscription.paymentMethod);
            subscriptionViewHolder.rootContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {}
            });
        } else {
            ((ProgressBarViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null subscription marks a loading row and maps to VIEW_PROG; onCreateViewHolder uses
        // this to pick the spinner layout.
        return subscriptions.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }
}
