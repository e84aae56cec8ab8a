/*
 * Wraps the view_shimmer_price_premium_single layout, which exposes no child views: only its
 * LinearLayout root is kept. inflate builds the tree from the resource, and bind checks the root
 * for null, then casts it.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;

public final class ViewShimmerPricePremiumSingleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    private ViewShimmerPricePremiumSingleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerPricePremiumSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerPricePremiumSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters. attach is false so the call returns the
        // layout root, which addView then attaches on request.
        View root = inflater.inflate(R.layout.view_shimmer_price_premium_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerPricePremiumSingleBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast silently and be stored. A non-null root of a
        // type other than LinearLayout fails with ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewShimmerPricePremiumSingleBinding((LinearLayout) rootView);
    }
}
