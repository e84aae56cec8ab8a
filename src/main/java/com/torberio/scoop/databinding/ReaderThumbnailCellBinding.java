/*
 * Binds the reader_thumbnail_cell layout, a LinearLayout that holds a left and a right image view,
 * each paired with a page-number text view. inflate builds the tree and passes it to bind. bind
 * requires all four views and throws NullPointerException naming the first missing one, in the
 * order left image, right image, left number, right number.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Only bind constructs this class, so all four side fields are set for every instance.
 */
public final class ReaderThumbnailCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The left and right images are separate required views; a cell that shows only one page still
     * needs both present in the layout.
     */
    @NonNull
    public final ImageView readerThumbnailCellImageLeft;

    @NonNull
    public final ImageView readerThumbnailCellImageRight;

    /**
     * The page-number text views pair with the images by side; this class does not link them in
     * code, only by field name.
     */
    @NonNull
    public final TextView readerThumbnailCellPageNumberLeft;

    @NonNull
    public final TextView readerThumbnailCellPageNumberRight;

    /**
     * Called from bind only after all four lookups have returned a view.
     */
    private ReaderThumbnailCellBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView readerThumbnailCellImageLeft,
            @NonNull ImageView readerThumbnailCellImageRight,
            @NonNull TextView readerThumbnailCellPageNumberLeft,
            @NonNull TextView readerThumbnailCellPageNumberRight) {
        this.rootView = rootView;
        this.readerThumbnailCellImageLeft = readerThumbnailCellImageLeft;
        this.readerThumbnailCellImageRight = readerThumbnailCellImageRight;
        this.readerThumbnailCellPageNumberLeft = readerThumbnailCellPageNumberLeft;
        this.readerThumbnailCellPageNumberRight = readerThumbnailCellPageNumberRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReaderThumbnailCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReaderThumbnailCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflater does not attach the view. addView below attaches it when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.reader_thumbnail_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReaderThumbnailCellBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        // Each lookup sets missingView first, so a break leaves it naming the view that was not
        // found.
        missingId: {
            missingView = "readerThumbnailCellImageLeft";
            ImageView readerThumbnailCellImageLeft = rootView.findViewById(R.id.reader_thumbnail_cell_image_left);
            if (readerThumbnailCellImageLeft == null) {
                break missingId;
            }

            missingView = "readerThumbnailCellImageRight";
            ImageView readerThumbnailCellImageRight = rootView.findViewById(R.id.reader_thumbnail_cell_image_right);
            if (readerThumbnailCellImageRight == null) {
                break missingId;
            }

            missingView = "readerThumbnailCellPageNumberLeft";
            TextView readerThumbnailCellPageNumberLeft = rootView.findViewById(R.id.reader_thumbnail_cell_page_number_left);
            if (readerThumbnailCellPageNumberLeft == null) {
                break missingId;
            }

            missingView = "readerThumbnailCellPageNumberRight";
            TextView readerThumbnailCellPageNumberRight = rootView.findViewById(R.id.reader_thumbnail_cell_page_number_right);
            if (readerThumbnailCellPageNumberRight == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ReaderThumbnailCellBinding((LinearLayout) rootView,
                    readerThumbnailCellImageLeft, readerThumbnailCellImageRight,
                    readerThumbnailCellPageNumberLeft, readerThumbnailCellPageNumberRight);
        }
        // If only the right page number is missing, the message is "Missing required view with ID:
        // readerThumbnailCellPageNumberRight".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
