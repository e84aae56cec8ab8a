/*
 * Wraps the view_shimmer_my_collection layout, whose root is a NestedScrollView and which exposes
 * no child views. inflate builds the tree from the resource, and bind validates the root and casts
 * it.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerMyCollectionBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;

    private ViewShimmerMyCollectionBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root, not the parent, and addView
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.view_shimmer_my_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerMyCollectionBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored and
        // later returned from getRoot. A root that is not a NestedScrollView still fails on the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewShimmerMyCollectionBinding((NestedScrollView) rootView);
    }
}
