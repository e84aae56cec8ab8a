/*
 * Wraps an inflated network_book layout in an object that holds a typed reference to each view it
 * needs. A caller either passes a LayoutInflater to inflate, which builds the view tree and hands
 * it on, or passes an existing tree straight to bind. bind looks up every required ID under the
 * root, wraps the six included sections in BookInfoPairBinding objects, and then calls the private
 * constructor. If any ID is missing, bind throws before any instance exists, so the fields of a
 * constructed object are never left half filled.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class NetworkBookBinding implements ViewBinding {
    /**
     * The top view of the layout, held as a RelativeLayout because bind casts the passed root to
     * that type; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the wrapper built by BookInfoPairBinding.bind for the included authors view, not the
     * raw view, so callers reach that section's children through it. The catalog, series index,
     * series title, tags and title fields below follow the same rule.
     */
    @NonNull
    public final BookInfoPairBinding networkBookAuthors;

    /**
     * Button0 to Button3 are four separate lookups, and each one is required: a layout that lacks
     * any of them makes bind throw rather than leave a field null.
     */
    @NonNull
    public final Button networkBookButton0;

    @NonNull
    public final Button networkBookButton1;

    @NonNull
    public final Button networkBookButton2;

    @NonNull
    public final Button networkBookButton3;

    /**
     * The two button panels are plain LinearLayout containers that bind looks up by their own IDs,
     * separately from the buttons.
     */
    @NonNull
    public final LinearLayout networkBookButtonPanel0;

    @NonNull
    public final LinearLayout networkBookButtonPanel1;

    @NonNull
    public final BookInfoPairBinding networkBookCatalog;

    @NonNull
    public final ImageView networkBookCover;

    @NonNull
    public final TextView networkBookDescription;

    @NonNull
    public final TextView networkBookDescriptionTitle;

    @NonNull
    public final LinearLayout networkBookExtraLinks;

    @NonNull
    public final TextView networkBookExtraLinksTitle;

    @NonNull
    public final TextView networkBookInfoTitle;

    @NonNull
    public final LinearLayout networkBookLeftSpacer;

    @NonNull
    public final LinearLayout networkBookRightSpacer;

    /**
     * Found by an ID search, not taken from the rootView argument. findViewById also checks the
     * root view itself, so whether this is the same object as rootView depends on which view in
     * the layout carries network_book_root.
     */
    @NonNull
    public final RelativeLayout networkBookRoot;

    @NonNull
    public final BookInfoPairBinding networkBookSeriesIndex;

    @NonNull
    public final BookInfoPairBinding networkBookSeriesTitle;

    @NonNull
    public final BookInfoPairBinding networkBookTags;

    @NonNull
    public final BookInfoPairBinding networkBookTitle;

    /**
     * Private, so bind is the only way to build an instance; it calls this only after every lookup
     * has succeeded.
     */
    private NetworkBookBinding(@NonNull RelativeLayout rootView,
            @NonNull BookInfoPairBinding networkBookAuthors, @NonNull Button networkBookButton0,
            @NonNull Button networkBookButton1, @NonNull Button networkBookButton2,
            @NonNull Button networkBookButton3, @NonNull LinearLayout networkBookButtonPanel0,
            @NonNull LinearLayout networkBookButtonPanel1,
            @NonNull BookInfoPairBinding networkBookCatalog, @NonNull ImageView networkBookCover,
            @NonNull TextView networkBookDescription,
            @NonNull TextView networkBookDescriptionTitle,
            @NonNull LinearLayout networkBookExtraLinks,
            @NonNull TextView networkBookExtraLinksTitle, @NonNull TextView networkBookInfoTitle,
            @NonNull LinearLayout networkBookLeftSpacer,
            @NonNull LinearLayout networkBookRightSpacer, @NonNull RelativeLayout networkBookRoot,
            @NonNull BookInfoPairBinding networkBookSeriesIndex,
            @NonNull BookInfoPairBinding networkBookSeriesTitle,
            @NonNull BookInfoPairBinding networkBookTags, @NonNull BookInfoPairBinding networkBookTitle) {
        this.rootView = rootView;
        this.networkBookAuthors = networkBookAuthors;
        this.networkBookButton0 = networkBookButton0;
        this.networkBookButton1 = networkBookButton1;
        this.networkBookButton2 = networkBookButton2;
        this.networkBookButton3 = networkBookButton3;
        this.networkBookButtonPanel0 = networkBookButtonPanel0;
        this.networkBookButtonPanel1 = networkBookButtonPanel1;
        this.networkBookCatalog = networkBookCatalog;
        this.networkBookCover = networkBookCover;
        this.networkBookDescription = networkBookDescription;
        this.networkBookDescriptionTitle = networkBookDescriptionTitle;
        this.networkBookExtraLinks = networkBookExtraLinks;
        this.networkBookExtraLinksTitle = networkBookExtraLinksTitle;
        this.networkBookInfoTitle = networkBookInfoTitle;
        this.networkBookLeftSpacer = networkBookLeftSpacer;
        this.networkBookRightSpacer = networkBookRightSpacer;
        this.networkBookRoot = networkBookRoot;
        this.networkBookSeriesIndex = networkBookSeriesIndex;
        this.networkBookSeriesTitle = networkBookSeriesTitle;
        this.networkBookTags = networkBookTags;
        this.networkBookTitle = networkBookTitle;
    }

    /**
     * Returns the view passed to bind, which is the view to add to a hierarchy or set as content.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the returned root has no
     * layout params from a parent.
     */
    @NonNull
    public static NetworkBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it to parent when asked, then binds it. The result is the same
     * whichever path attaches the view.
     */
    @NonNull
    public static NetworkBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here stops the inflater from attaching the view itself; parent is only
        // used to produce matching layout params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.network_book, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws from bind even though the
        // root may already have been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView in a fixed order and stops at the first one that
     * is missing. rootView must be a RelativeLayout or the final cast fails.
     */
    @NonNull
    public static NetworkBookBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingView;
        // Every failed lookup breaks out of this labeled block to the single throw below, so the
        // success path ends in the return inside the block and only failure reaches the code after
        // it.
        missingId: {
            // The name is set before each lookup so that, when a break happens, missingView still
            // holds the name of the view that was not found.
            missingView = "networkBookAuthors";
            View networkBookAuthors = rootView.findViewById(R.id.network_book_authors);
            if (networkBookAuthors == null) {
                break missingId;
            }
            // Wraps the included view at once, after the null check, so BookInfoPairBinding.bind
            // never receives null.
            BookInfoPairBinding binding_networkBookAuthors = BookInfoPairBinding.bind(networkBookAuthors);

            missingView = "networkBookButton0";
            Button networkBookButton0 = rootView.findViewById(R.id.network_book_button0);
            if (networkBookButton0 == null) {
                break missingId;
            }

            missingView = "networkBookButton1";
            Button networkBookButton1 = rootView.findViewById(R.id.network_book_button1);
            if (networkBookButton1 == null) {
                break missingId;
            }

            missingView = "networkBookButton2";
            Button networkBookButton2 = rootView.findViewById(R.id.network_book_button2);
            if (networkBookButton2 == null) {
                break missingId;
            }

            missingView = "networkBookButton3";
            Button networkBookButton3 = rootView.findViewById(R.id.network_book_button3);
            if (networkBookButton3 == null) {
                break missingId;
            }

            missingView = "networkBookButtonPanel0";
            LinearLayout networkBookButtonPanel0 = rootView.findViewById(R.id.network_book_button_panel0);
            if (networkBookButtonPanel0 == null) {
                break missingId;
            }

            missingView = "networkBookButtonPanel1";
            LinearLayout networkBookButtonPanel1 = rootView.findViewById(R.id.network_book_button_panel1);
            if (networkBookButtonPanel1 == null) {
                break missingId;
            }

            missingView = "networkBookCatalog";
            View networkBookCatalog = rootView.findViewById(R.id.network_book_catalog);
            if (networkBookCatalog == null) {
                break missingId;
            }
            BookInfoPairBinding binding_networkBookCatalog = BookInfoPairBinding.bind(networkBookCatalog);

            missingView = "networkBookCover";
            ImageView networkBookCover = rootView.findViewById(R.id.network_book_cover);
            if (networkBookCover == null) {
                break missingId;
            }

            missingView = "networkBookDescription";
            TextView networkBookDescription = rootView.findViewById(R.id.network_book_description);
            if (networkBookDescription == null) {
                break missingId;
            }

            missingView = "networkBookDescriptionTitle";
            TextView networkBookDescriptionTitle = rootView.findViewById(R.id.network_book_description_title);
            if (networkBookDescriptionTitle == null) {
                break missingId;
            }

            missingView = "networkBookExtraLinks";
            LinearLayout networkBookExtraLinks = rootView.findViewById(R.id.network_book_extra_links);
            if (networkBookExtraLinks == null) {
                break missingId;
            }

            missingView = "networkBookExtraLinksTitle";
            TextView networkBookExtraLinksTitle = rootView.findViewById(R.id.network_book_extra_links_title);
            if (networkBookExtraLinksTitle == null) {
                break missingId;
            }

            missingView = "networkBookInfoTitle";
            TextView networkBookInfoTitle = rootView.findViewById(R.id.network_book_info_title);
            if (networkBookInfoTitle == null) {
                break missingId;
            }

            missingView = "networkBookLeftSpacer";
            LinearLayout networkBookLeftSpacer = rootView.findViewById(R.id.network_book_left_spacer);
            if (networkBookLeftSpacer == null) {
                break missingId;
            }

            missingView = "networkBookRightSpacer";
            LinearLayout networkBookRightSpacer = rootView.findViewById(R.id.network_book_right_spacer);
            if (networkBookRightSpacer == null) {
                break missingId;
            }

            missingView = "networkBookRoot";
            RelativeLayout networkBookRoot = rootView.findViewById(R.id.network_book_root);
            if (networkBookRoot == null) {
                break missingId;
            }

            missingView = "networkBookSeriesIndex";
            View networkBookSeriesIndex = rootView.findViewById(R.id.network_book_series_index);
            if (networkBookSeriesIndex == null) {
                break missingId;
            }
            BookInfoPairBinding binding_networkBookSeriesIndex = BookInfoPairBinding.bind(networkBookSeriesIndex);

            missingView = "networkBookSeriesTitle";
            View networkBookSeriesTitle = rootView.findViewById(R.id.network_book_series_title);
            if (networkBookSeriesTitle == null) {
                break missingId;
            }
            BookInfoPairBinding binding_networkBookSeriesTitle = BookInfoPairBinding.bind(networkBookSeriesTitle);

            missingView = "networkBookTags";
            View networkBookTags = rootView.findViewById(R.id.network_book_tags);
            if (networkBookTags == null) {
                break missingId;
            }
            BookInfoPairBinding binding_networkBookTags = BookInfoPairBinding.bind(networkBookTags);

            missingView = "networkBookTitle";
            View networkBookTitle = rootView.findViewById(R.id.network_book_title);
            if (networkBookTitle == null) {
                break missingId;
            }
            BookInfoPairBinding binding_networkBookTitle = BookInfoPairBinding.bind(networkBookTitle);

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // throws ClassCastException here, after all the lookups have passed.
            return new NetworkBookBinding((RelativeLayout) rootView, binding_networkBookAuthors,
                    networkBookButton0, networkBookButton1, networkBookButton2, networkBookButton3,
                    networkBookButtonPanel0, networkBookButtonPanel1, binding_networkBookCatalog,
                    networkBookCover, networkBookDescription, networkBookDescriptionTitle,
                    networkBookExtraLinks, networkBookExtraLinksTitle, networkBookInfoTitle,
                    networkBookLeftSpacer, networkBookRightSpacer, networkBookRoot,
                    binding_networkBookSeriesIndex, binding_networkBookSeriesTitle,
                    binding_networkBookTags, binding_networkBookTitle);
        }
        // Reports only the first missing view. For example, if the buttons 0 and 1 exist but
        // network_book_button2 does not, the message is "Missing required view with ID:
        // networkBookButton2", even if later views are also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
