/*
 * Binds the outline_entry layout, a RelativeLayout with a page text view and a title text view.
 * bind requires both views, and inflate builds the tree and then calls bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class OutlineEntryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The page and title fields are found through the short IDs R.id.page and R.id.title, so any
     * view under the root carrying those IDs is picked up.
     */
    @NonNull
    public final TextView page;

    @NonNull
    public final TextView title;

    private OutlineEntryBinding(@NonNull RelativeLayout rootView, @NonNull TextView page,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.page = page;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OutlineEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OutlineEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below attaches only when asked, and needs a
        // non-null parent then.
        View root = inflater.inflate(R.layout.outline_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OutlineEntryBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        // page is looked up first, so if both views are missing, page is the one reported.
        missingId: {
            missingView = "page";
            TextView page = rootView.findViewById(R.id.page);
            if (page == null) {
                break missingId;
            }

            missingView = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new OutlineEntryBinding((RelativeLayout) rootView, page, title);
        }
        // A missing title view gives "Missing required view with ID: title".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
