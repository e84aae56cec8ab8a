/*
 * Binds the view_shimmer_item_content layout to typed references. inflate creates the tree from
 * that resource, and bind finds eight child views by id under its ConstraintLayout root. The
 * children are exposed as plain View fields, set once, so callers can change visibility or layout
 * on them without casting. bind checks the ids one after another and throws on the first that
 * cannot be found, naming it. No binding is ever returned with an absent child.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerItemContentBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts to ConstraintLayout, so a root view of another class
     * raises ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View viewBook;

    @NonNull public final View viewBookAuthor;

    @NonNull public final View viewBookName;

    @NonNull public final View viewMore;

    @NonNull public final View viewPercentageDiscount;

    @NonNull public final View viewPremium;

    @NonNull public final View viewPrice;

    @NonNull public final View viewPriceDiscount;

    /**
     * Reachable only from bind, which calls it once all eight children have been found, so every
     * argument is non-null.
     */
    private ViewShimmerItemContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull View viewBook, @NonNull View viewBookAuthor, @NonNull View viewBookName,
            @NonNull View viewMore, @NonNull View viewPercentageDiscount,
            @NonNull View viewPremium, @NonNull View viewPrice, @NonNull View viewPriceDiscount) {
        this.rootView = rootView;
        this.viewBook = viewBook;
        this.viewBookAuthor = viewBookAuthor;
        this.viewBookName = viewBookName;
        this.viewMore = viewMore;
        this.viewPercentageDiscount = viewPercentageDiscount;
        this.viewPremium = viewPremium;
        this.viewPrice = viewPrice;
        this.viewPriceDiscount = viewPriceDiscount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerItemContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false here so the inflater returns the layout root rather than the
        // parent. The parent still supplies layout parameters, and addView attaches the root only
        // when the caller asked for it.
        View root = inflater.inflate(R.layout.view_shimmer_item_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerItemContentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Every lookup records its id before searching, and a null result breaks out of this block
        // past the return. This leaves the throw below as the single failure path.
        missingId: {
            id = R.id.view_book;
            View viewBook = ViewBindings.findChildViewById(rootView, id);
            if (viewBook == null) {
                break missingId;
            }

            id = R.id.view_book_author;
            View viewBookAuthor = ViewBindings.findChildViewById(rootView, id);
            if (viewBookAuthor == null) {
                break missingId;
            }

            id = R.id.view_book_name;
            View viewBookName = ViewBindings.findChildViewById(rootView, id);
            if (viewBookName == null) {
                break missingId;
            }

            id = R.id.view_more;
            View viewMore = ViewBindings.findChildViewById(rootView, id);
            if (viewMore == null) {
                break missingId;
            }

            id = R.id.view_percentage_discount;
            View viewPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
            if (viewPercentageDiscount == null) {
                break missingId;
            }

            id = R.id.view_premium;
            View viewPremium = ViewBindings.findChildViewById(rootView, id);
            if (viewPremium == null) {
                break missingId;
            }

            id = R.id.view_price;
            View viewPrice = ViewBindings.findChildViewById(rootView, id);
            if (viewPrice == null) {
                break missingId;
            }

            id = R.id.view_price_discount;
            View viewPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (viewPriceDiscount == null) {
                break missingId;
            }

            // Only reached when all eight lookups returned a view.
            return new ViewShimmerItemContentBinding((ConstraintLayout) rootView, viewBook,
                    viewBookAuthor, viewBookName, viewMore, viewPercentageDiscount, viewPremium,
                    viewPrice, viewPriceDiscount);
        }
        // Example: if viewBook through viewMore are found but view_percentage_discount is not, id
        // holds R.id.view_percentage_discount. The exception message is the fixed prefix followed
        // by that id's full resource name, and the three later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
