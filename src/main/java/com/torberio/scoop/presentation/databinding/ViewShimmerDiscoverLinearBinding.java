/*
 * Binds the view_shimmer_discover_linear layout to typed references. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up one LinearLayout and two
 * plain Views by id and wraps them together with the ConstraintLayout root. Both inflate overloads
 * end in bind, so an instance exists only after all three lookups succeed. A failed lookup throws
 * instead of returning a partial binding, and the fields never change after the private
 * constructor sets them.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerDiscoverLinearBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts the given view to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final LinearLayout linearLayout;

    @NonNull public final View view;

    @NonNull public final View view1;

    private ViewShimmerDiscoverLinearBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull View view1) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.view = view;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerDiscoverLinearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerDiscoverLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout parameters, but attach
        // stays false so the call returns the layout's own root, which bind needs; attaching is
        // then done by addView.
        View root = inflater.inflate(R.layout.view_shimmer_discover_linear, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerDiscoverLinearBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            return new ViewShimmerDiscoverLinearBinding((ConstraintLayout) rootView, linearLayout,
                    view, view1);
        }
        // Reached only through a break, so id holds the first lookup that failed. For example, if
        // view1 is absent, the message names view1 even though linearLayout and view were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
