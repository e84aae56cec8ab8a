/*
 * Binds the activity_offer_show_all layout to thirteen typed views: a catalog RecyclerView with
 * refresh and shimmer views, header controls, empty-state views, a retry button and a ComposeView.
 * inflate builds the tree from ResourceIds2.activity_offer_show_all and hands its root to bind,
 * which resolves each child by ID in a fixed order. A holder is built only when all thirteen
 * exist; otherwise the first missing one is reported by resource name and an exception is thrown.
 * The root must be a ConstraintLayout.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityOfferShowAllBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    /**
     * Only located here; the binding sets no Compose content on it.
     */
    @NonNull
    public final ComposeView composeSmartPinNoInternet;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEmptyContent;

    @NonNull
    public final ImageView ivListMode;

    @NonNull
    public final LinearLayout llEmptyState;

    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvCatalog;

    @NonNull
    public final ShimmerView shimmerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvEmptyContent;

    @NonNull
    public final TextView tvEmptyContentDesc;

    @NonNull
    public final TextView tvFilterCatalog;

    @NonNull
    public final TextView tvTitlePage;

    /**
     * Private; the only caller is bind, once every lookup has returned a view.
     */
    private ActivityOfferShowAllBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
            @NonNull ComposeView composeSmartPinNoInternet, @NonNull ImageView ivBack, @NonNull ImageView ivEmptyContent,
            @NonNull ImageView ivListMode, @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvCatalog,
            @NonNull ShimmerView shimmerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView tvEmptyContent, @NonNull TextView tvEmptyContentDesc,
            @NonNull TextView tvFilterCatalog, @NonNull TextView tvTitlePage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.composeSmartPinNoInternet = composeSmartPinNoInternet;
        this.ivBack = ivBack;
        this.ivEmptyContent = ivEmptyContent;
        this.ivListMode = ivListMode;
        this.llEmptyState = llEmptyState;
        this.rvCatalog = rvCatalog;
        this.shimmerView = shimmerView;
        this.swipeRefresh = swipeRefresh;
        this.tvEmptyContent = tvEmptyContent;
        this.tvEmptyContentDesc = tvEmptyContentDesc;
        this.tvFilterCatalog = tvFilterCatalog;
        this.tvTitlePage = tvTitlePage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfferShowAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, since no parent is given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfferShowAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. Attaching is left to
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(ResourceIds2.activity_offer_show_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * Accepts any inflated tree, not only one made by inflate, as long as it has the expected root
     * type and IDs.
     */
    @NonNull
    public static ActivityOfferShowAllBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its ID in id.
        int id;
        missingId: {
            id = ViewIds.btn_retry;
            // Each lookup is typed by its local variable, so a view with this ID but an
            // incompatible class fails with ClassCastException at the assignment rather than
            // returning null.
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            // ID constants mix snake_case and camelCase while the fields are all camelCase, so
            // each field's ID must be read from its assignment, not inferred from the field name.
            id = ViewIds.composeSmartPinNoInternet;
            ComposeView composeSmartPinNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (composeSmartPinNoInternet == null) {
                break missingId;
            }

            id = ViewIds.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = ViewIds.iv_empty_content;
            ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyContent == null) {
                break missingId;
            }

            id = ViewIds.iv_list_mode;
            ImageView ivListMode = ViewBindings.findChildViewById(rootView, id);
            if (ivListMode == null) {
                break missingId;
            }

            id = ViewIds.ll_empty_state;
            LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyState == null) {
                break missingId;
            }

            id = ViewIds.rvCatalog;
            RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
            if (rvCatalog == null) {
                break missingId;
            }

            id = ViewIds.shimmer_view;
            ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = ViewIds.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ViewIds.tv_empty_content;
            TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyContent == null) {
                break missingId;
            }

            id = ViewIds.tv_empty_content_desc;
            TextView tvEmptyContentDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyContentDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_filter_catalog;
            TextView tvFilterCatalog = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCatalog == null) {
                break missingId;
            }

            id = ViewIds.tv_title_page;
            TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a different root type throws
            // ClassCastException here, after all thirteen lookups.
            return new ActivityOfferShowAllBinding((ConstraintLayout) rootView, btnRetry, composeSmartPinNoInternet,
                    ivBack, ivEmptyContent, ivListMode, llEmptyState, rvCatalog, shimmerView, swipeRefresh,
                    tvEmptyContent, tvEmptyContentDesc, tvFilterCatalog, tvTitlePage);
        }
        // With swipeRefresh and tv_title_page both missing, the message names swipeRefresh, the
        // earlier check; later views are never looked up once one fails.
        String missingId = rootView.getResources().getResourceName(id);
        Logger5.reportNull("Missing required view with ID: ".concat(missingId));
        // A missing view produces a log line and an exception, never a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
