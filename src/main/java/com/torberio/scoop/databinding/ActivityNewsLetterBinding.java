/*
 * Binds the activity_news_letter layout, rooted in a CoordinatorLayout, to typed fields for its
 * app bar, email input, subscription controls and texts, plus a nested binding for an included
 * loading view. inflate creates the tree and delegates to bind, which checks nine children in a
 * fixed order and returns a holder only when every one is found. The loading view is the single
 * child wrapped in its own binding, so its inner views are reached through viewLoading.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityNewsLetterBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnSubscription;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextInputEditText tieEmail;

    @NonNull
    public final TextInputLayout tilEmail;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDescNewsletter;

    @NonNull
    public final TextView tvTitleNewsletter;

    /**
     * A nested binding built by LayoutLoadingBinding.bind from the view found under
     * ViewIds.viewLoading, rather than that raw view.
     */
    @NonNull
    public final LayoutLoadingBinding viewLoading;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ActivityNewsLetterBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull Button btnSubscription, @NonNull ImageView imageView1, @NonNull TextInputEditText tieEmail,
            @NonNull TextInputLayout tilEmail, @NonNull Toolbar toolbar, @NonNull TextView tvDescNewsletter,
            @NonNull TextView tvTitleNewsletter, @NonNull LayoutLoadingBinding viewLoading) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSubscription = btnSubscription;
        this.imageView1 = imageView1;
        this.tieEmail = tieEmail;
        this.tilEmail = tilEmail;
        this.toolbar = toolbar;
        this.tvDescNewsletter = tvDescNewsletter;
        this.tvTitleNewsletter = tvTitleNewsletter;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsLetterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the tree is returned detached and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself: the parent only informs the root's layout params,
        // and addView below does the attaching when asked. Passing attachToParent true with a null
        // parent fails there.
        View root = inflater.inflate(ResourceIds2.activity_news_letter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsLetterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its ID in id.
        int id;
        missingId: {
            id = ViewIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.btnSubscription;
            Button btnSubscription = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscription == null) {
                break missingId;
            }

            id = ViewIds.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = ViewIds.tieEmail;
            TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
            if (tieEmail == null) {
                break missingId;
            }

            id = ViewIds.tilEmail;
            TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
            if (tilEmail == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.tv_desc_newsletter;
            TextView tvDescNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (tvDescNewsletter == null) {
                break missingId;
            }

            id = ViewIds.tv_title_newsletter;
            TextView tvTitleNewsletter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNewsletter == null) {
                break missingId;
            }

            id = ViewIds.viewLoading;
            // Fetched as a plain View because only its presence is checked here; its own children
            // are resolved by the nested bind call next.
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }
            // Reached only after the null check above, so the nested bind never gets null. An
            // exception it raises propagates directly instead of going through the missingId path
            // below.
            LayoutLoadingBinding binding_viewLoading = LayoutLoadingBinding.bind(viewLoading);

            // Casting to CoordinatorLayout throws ClassCastException if the layout's root is
            // another type.
            return new ActivityNewsLetterBinding((CoordinatorLayout) rootView, appBar, btnSubscription, imageView1,
                    tieEmail, tilEmail, toolbar, tvDescNewsletter, tvTitleNewsletter, binding_viewLoading);
        }
        // getResourceName turns the numeric ID into a readable resource name. With appBar and
        // toolbar both missing, appBar is the one reported, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        Logger5.reportNull("Missing required view with ID: ".concat(missingId));
        // Callers get an exception, not null, when any required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
