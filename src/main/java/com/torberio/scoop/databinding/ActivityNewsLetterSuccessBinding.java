/*
 * Binds the activity_news_letter_success layout, a ConstraintLayout root with a homepage button,
 * an image and two text views, to typed public fields. inflate builds the tree and passes its root
 * to bind, which resolves the four children by ID in a fixed order and returns a holder only when
 * all of them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ActivityNewsLetterSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnHomepage;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView tvRegisterSubtitle;

    /**
     * Private, so every instance comes from bind and none of its fields can be null.
     */
    private ActivityNewsLetterSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHomepage,
            @NonNull ImageView imageView1, @NonNull TextView textView1, @NonNull TextView tvRegisterSubtitle) {
        this.rootView = rootView;
        this.btnHomepage = btnHomepage;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.tvRegisterSubtitle = tvRegisterSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsLetterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsLetterSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches on its own; when attachToParent is true, parent must be
        // non-null for addView below.
        View root = inflater.inflate(ResourceIds2.activity_news_letter_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsLetterSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with its ID in id.
        int id;
        missingId: {
            id = ViewIds.btnHomepage;
            // A null result here, as for each lookup below, means no view under rootView has that
            // ID.
            Button btnHomepage = ViewBindings.findChildViewById(rootView, id);
            if (btnHomepage == null) {
                break missingId;
            }

            id = ViewIds.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = ViewIds.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ViewIds.tvRegisterSubtitle;
            TextView tvRegisterSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterSubtitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with a different root type fails
            // here with ClassCastException.
            return new ActivityNewsLetterSuccessBinding((ConstraintLayout) rootView, btnHomepage, imageView1, textView1,
                    tvRegisterSubtitle);
        }
        // If textView1 and tvRegisterSubtitle are both missing, the name reported is textView1's,
        // as it is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        Logger5.reportNull("Missing required view with ID: ".concat(missingId));
        // If every view is present the result is a binding. Any missing view throws a
        // NullPointerException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
