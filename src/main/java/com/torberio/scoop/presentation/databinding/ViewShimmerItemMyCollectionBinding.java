/*
 * Binds the view_shimmer_item_my_collection layout. inflate turns the resource into a view tree
 * and passes its root to bind. bind looks up four child views by id under the ConstraintLayout
 * root and stores them as plain View fields. The lookups stop at the first absent id and throw an
 * exception naming it, so a returned binding always has all four children.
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

public final class ViewShimmerItemMyCollectionBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind casts the view to ConstraintLayout, so a root of another
     * class fails with ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View ivMore;

    @NonNull public final View thumbnail3;

    @NonNull public final View tvCountCollection;

    @NonNull public final View tvTitleCollection;

    private ViewShimmerItemMyCollectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull View ivMore, @NonNull View thumbnail3, @NonNull View tvCountCollection,
            @NonNull View tvTitleCollection) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.thumbnail3 = thumbnail3;
        this.tvCountCollection = tvCountCollection;
        this.tvTitleCollection = tvTitleCollection;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater hands back the layout root and not the parent. The
        // parent only provides layout parameters, and addView attaches the root when requested.
        View root = inflater.inflate(R.layout.view_shimmer_item_my_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerItemMyCollectionBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Ids are looked up in a fixed order and each is stored before its search, so a break from
        // this block leaves id naming the failing view.
        missingId: {
            id = R.id.iv_more;
            View ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The field is thumbnail3 but the resource id is thumbnail_3, so an error message
            // shows the underscored id.
            id = R.id.thumbnail_3;
            View thumbnail3 = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail3 == null) {
                break missingId;
            }

            id = R.id.tv_count_collection;
            View tvCountCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvCountCollection == null) {
                break missingId;
            }

            id = R.id.tv_title_collection;
            View tvTitleCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCollection == null) {
                break missingId;
            }

            return new ViewShimmerItemMyCollectionBinding((ConstraintLayout) rootView, ivMore,
                    thumbnail3, tvCountCollection, tvTitleCollection);
        }
        // Example: if iv_more and thumbnail_3 resolve but tv_count_collection does not, id is
        // R.id.tv_count_collection, and the message ends with its full resource name;
        // tv_title_collection is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
