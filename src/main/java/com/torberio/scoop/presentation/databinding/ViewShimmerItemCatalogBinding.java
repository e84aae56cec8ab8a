/*
 * Binds the view_shimmer_item_catalog layout: inflate builds the view tree from that resource and
 * passes its root to bind. bind looks up twelve child views by id and stores them, with the
 * LinearLayout root, in public final fields. Every child is typed as plain View, so callers get
 * only View methods, such as visibility or layout changes, without casts. The lookups run in a
 * fixed order and stop at the first missing id, which becomes an exception naming that id. A
 * binding is therefore either complete or never created, and it holds no other state.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerItemCatalogBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the given view to LinearLayout, so passing a root of
     * any other type fails with ClassCastException before the object is built.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final View ivBook1;

    @NonNull public final View ivCatalog;

    @NonNull public final View ivMore;

    @NonNull public final View ivMore1;

    @NonNull public final View ivPremium;

    @NonNull public final View ivPremium1;

    @NonNull public final View progressItem;

    @NonNull public final View progressItem1;

    @NonNull public final View tvAuthor;

    @NonNull public final View tvBookAuthor1;

    @NonNull public final View tvBookName1;

    @NonNull public final View tvCatalogName;

    /**
     * Private so that instances come only from bind, after every one of the twelve lookups has
     * returned a non-null view.
     */
    private ViewShimmerItemCatalogBinding(@NonNull LinearLayout rootView, @NonNull View ivBook1,
            @NonNull View ivCatalog, @NonNull View ivMore, @NonNull View ivMore1,
            @NonNull View ivPremium, @NonNull View ivPremium1, @NonNull View progressItem,
            @NonNull View progressItem1, @NonNull View tvAuthor, @NonNull View tvBookAuthor1,
            @NonNull View tvBookName1, @NonNull View tvCatalogName) {
        this.rootView = rootView;
        this.ivBook1 = ivBook1;
        this.ivCatalog = ivCatalog;
        this.ivMore = ivMore;
        this.ivMore1 = ivMore1;
        this.ivPremium = ivPremium;
        this.ivPremium1 = ivPremium1;
        this.progressItem = progressItem;
        this.progressItem1 = progressItem1;
        this.tvAuthor = tvAuthor;
        this.tvBookAuthor1 = tvBookAuthor1;
        this.tvBookName1 = tvBookName1;
        this.tvCatalogName = tvCatalogName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not handed to the inflater: with true the inflater would return the
        // parent rather than the layout root, and bind needs the root. Passing the parent still
        // lets the inflater create layout parameters suited to it.
        View root = inflater.inflate(R.layout.view_shimmer_item_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerItemCatalogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The labelled block lets any failed lookup skip the constructor call and fall through to
        // the throw below, with id still naming the view that was not found.
        missingId: {
            id = R.id.iv_book1;
            View ivBook1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBook1 == null) {
                break missingId;
            }

            id = R.id.iv_catalog;
            View ivCatalog = ViewBindings.findChildViewById(rootView, id);
            if (ivCatalog == null) {
                break missingId;
            }

            id = R.id.iv_more;
            View ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_more1;
            View ivMore1 = ViewBindings.findChildViewById(rootView, id);
            if (ivMore1 == null) {
                break missingId;
            }

            id = R.id.iv_premium;
            View ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }

            id = R.id.iv_premium1;
            View ivPremium1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium1 == null) {
                break missingId;
            }

            id = R.id.progressItem;
            View progressItem = ViewBindings.findChildViewById(rootView, id);
            if (progressItem == null) {
                break missingId;
            }

            id = R.id.progressItem1;
            View progressItem1 = ViewBindings.findChildViewById(rootView, id);
            if (progressItem1 == null) {
                break missingId;
            }

            id = R.id.tv_author;
            View tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_book_author1;
            View tvBookAuthor1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBookAuthor1 == null) {
                break missingId;
            }

            id = R.id.tv_book_name1;
            View tvBookName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName1 == null) {
                break missingId;
            }

            id = R.id.tv_catalog_name;
            View tvCatalogName = ViewBindings.findChildViewById(rootView, id);
            if (tvCatalogName == null) {
                break missingId;
            }

            // Only reached when all twelve lookups succeeded, so none of the public fields can be
            // null.
            return new ViewShimmerItemCatalogBinding((LinearLayout) rootView, ivBook1, ivCatalog,
                    ivMore, ivMore1, ivPremium, ivPremium1, progressItem, progressItem1, tvAuthor,
                    tvBookAuthor1, tvBookName1, tvCatalogName);
        }
        // For example, if ivMore1 is found but ivPremium is not, id was last set to
        // R.id.iv_premium, and the message ends with that id's full resource name in
        // package:type/entry form. The ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
