/*
 * Binds the view_shimmer_item_grid_horizontal layout. inflate builds its tree, and bind finds
 * three plain child views by id under the ConstraintLayout root, storing them in final fields. A
 * missing child makes bind throw with that child's resource name, so any instance always holds all
 * three views.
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

public final class ViewShimmerItemGridHorizontalBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final View viewBook;

    @NonNull public final View viewBookAuthor;

    @NonNull public final View viewBookName;

    private ViewShimmerItemGridHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull View viewBook, @NonNull View viewBookAuthor, @NonNull View viewBookName) {
        this.rootView = rootView;
        this.viewBook = viewBook;
        this.viewBookAuthor = viewBookAuthor;
        this.viewBookName = viewBookName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShimmerItemGridHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShimmerItemGridHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflater returns the layout root that bind needs. The parent is
        // still given for layout parameters, and addView attaches only on request.
        View root = inflater.inflate(R.layout.view_shimmer_item_grid_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShimmerItemGridHorizontalBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the return, so the code after it runs
        // only on failure, with id set to the failing view.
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

            return new ViewShimmerItemGridHorizontalBinding((ConstraintLayout) rootView, viewBook,
                    viewBookAuthor, viewBookName);
        }
        // For example, if view_book and view_book_author are found but view_book_name is not, the
        // message ends with view_book_name's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
