/*
 * Binds the bookshare_book_detail layout: a LinearLayout root whose child views have ids for
 * title, authors, publication details, synopsis, a download button, a subscribe checkbox and two
 * share buttons. inflate loads the layout without attaching it, attaches it if asked, and passes
 * the root to bind. bind looks up all eighteen children in field declaration order and throws on
 * the first one missing. The constructor only stores references, so every public field is non-null
 * once an instance exists.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout file R.layout.bookshare_book_detail
 */
public final class BookshareBookDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed view to that type. It is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root. It is a different view from rootView, even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout bookDetailView;

  @NonNull
  public final TextView bookshareBookDetailAuthors;

  @NonNull
  public final TextView bookshareBookDetailCategory;

  @NonNull
  public final TextView bookshareBookDetailCopyright;

  @NonNull
  public final TextView bookshareBookDetailHeading;

  @NonNull
  public final TextView bookshareBookDetailIsbn;

  @NonNull
  public final TextView bookshareBookDetailLanguage;

  @NonNull
  public final TextView bookshareBookDetailPublishDate;

  @NonNull
  public final TextView bookshareBookDetailPublisher;

  @NonNull
  public final TextView bookshareBookDetailSynopsisText;

  @NonNull
  public final TextView bookshareBookDetailTitle;

  /**
   * Button and CheckBox fields rely on the generic cast in findViewById. If the view under that id
   * is of another class, bind fails at the assignment with ClassCastException.
   */
  @NonNull
  public final Button bookshareBtnDownload;

  @NonNull
  public final CheckBox bookshareChkbxSubscribePeriodical;

  @NonNull
  public final TextView bookshareDownloadNotAvailableMsg;

  @NonNull
  public final TextView bookshareShareWithFriends;

  @NonNull
  public final TextView bookshareSubscribeExplained;

  @NonNull
  public final Button fbShare;

  @NonNull
  public final Button twtrShare;

  /**
   * Private, so instances come only from bind, which has already checked each argument. The
   * parameter order follows the field declaration order.
   */
  private BookshareBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookDetailView, @NonNull TextView bookshareBookDetailAuthors,
      @NonNull TextView bookshareBookDetailCategory, @NonNull TextView bookshareBookDetailCopyright,
      @NonNull TextView bookshareBookDetailHeading, @NonNull TextView bookshareBookDetailIsbn,
      @NonNull TextView bookshareBookDetailLanguage,
      @NonNull TextView bookshareBookDetailPublishDate,
      @NonNull TextView bookshareBookDetailPublisher,
      @NonNull TextView bookshareBookDetailSynopsisText, @NonNull TextView bookshareBookDetailTitle,
      @NonNull Button bookshareBtnDownload, @NonNull CheckBox bookshareChkbxSubscribePeriodical,
      @NonNull TextView bookshareDownloadNotAvailableMsg,
      @NonNull TextView bookshareShareWithFriends, @NonNull TextView bookshareSubscribeExplained,
      @NonNull Button fbShare, @NonNull Button twtrShare) {
    this.rootView = rootView;
    this.bookDetailView = bookDetailView;
    this.bookshareBookDetailAuthors = bookshareBookDetailAuthors;
    this.bookshareBookDetailCategory = bookshareBookDetailCategory;
    this.bookshareBookDetailCopyright = bookshareBookDetailCopyright;
    this.bookshareBookDetailHeading = bookshareBookDetailHeading;
    this.bookshareBookDetailIsbn = bookshareBookDetailIsbn;
    this.bookshareBookDetailLanguage = bookshareBookDetailLanguage;
    this.bookshareBookDetailPublishDate = bookshareBookDetailPublishDate;
    this.bookshareBookDetailPublisher = bookshareBookDetailPublisher;
    this.bookshareBookDetailSynopsisText = bookshareBookDetailSynopsisText;
    this.bookshareBookDetailTitle = bookshareBookDetailTitle;
    this.bookshareBtnDownload = bookshareBtnDownload;
    this.bookshareChkbxSubscribePeriodical = bookshareChkbxSubscribePeriodical;
    this.bookshareDownloadNotAvailableMsg = bookshareDownloadNotAvailableMsg;
    this.bookshareShareWithFriends = bookshareShareWithFriends;
    this.bookshareSubscribeExplained = bookshareSubscribeExplained;
    this.fbShare = fbShare;
    this.twtrShare = twtrShare;
  }

  /**
   * Returns the same root instance on every call; this is the view to place into a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout parameters declared on the root element
   * therefore have no parent to be resolved against.
   */
  @NonNull
  public static BookshareBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshareBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself. With true it
    // would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.bookshare_book_detail, parent, false);
    // Attaching only after inflation keeps the parent's layout parameters on the root and still
    // leaves bind working on the new root. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first absent id stops binding. Later ids are never
   * checked, so one missing view can hide others.
   */
  @NonNull
  public static BookshareBookDetailBinding bind(@NonNull View rootView) {
    // Each lookup is followed by a null check. A layout variant without this id fails here with
    // the field name, instead of producing a binding that holds a null field.
    LinearLayout bookDetailView = rootView.findViewById(R.id.book_detail_view);
    if (bookDetailView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookDetailView");
    }

    TextView bookshareBookDetailAuthors = rootView.findViewById(R.id.bookshare_book_detail_authors);
    if (bookshareBookDetailAuthors == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailAuthors");
    }

    TextView bookshareBookDetailCategory = rootView.findViewById(R.id.bookshare_book_detail_category);
    if (bookshareBookDetailCategory == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailCategory");
    }

    TextView bookshareBookDetailCopyright = rootView.findViewById(R.id.bookshare_book_detail_copyright);
    if (bookshareBookDetailCopyright == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailCopyright");
    }

    TextView bookshareBookDetailHeading = rootView.findViewById(R.id.bookshare_book_detail_heading);
    if (bookshareBookDetailHeading == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailHeading");
    }

    TextView bookshareBookDetailIsbn = rootView.findViewById(R.id.bookshare_book_detail_isbn);
    if (bookshareBookDetailIsbn == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailIsbn");
    }

    TextView bookshareBookDetailLanguage = rootView.findViewById(R.id.bookshare_book_detail_language);
    if (bookshareBookDetailLanguage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailLanguage");
    }

    TextView bookshareBookDetailPublishDate = rootView.findViewById(R.id.bookshare_book_detail_publish_date);
    if (bookshareBookDetailPublishDate == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailPublishDate");
    }

    TextView bookshareBookDetailPublisher = rootView.findViewById(R.id.bookshare_book_detail_publisher);
    if (bookshareBookDetailPublisher == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailPublisher");
    }

    TextView bookshareBookDetailSynopsisText = rootView.findViewById(R.id.bookshare_book_detail_synopsis_text);
    if (bookshareBookDetailSynopsisText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailSynopsisText");
    }

    TextView bookshareBookDetailTitle = rootView.findViewById(R.id.bookshare_book_detail_title);
    if (bookshareBookDetailTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBookDetailTitle");
    }

    // Of the eighteen children, three are Buttons and one is a CheckBox. All the rest are
    // TextViews except bookDetailView.
    Button bookshareBtnDownload = rootView.findViewById(R.id.bookshare_btn_download);
    if (bookshareBtnDownload == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareBtnDownload");
    }

    CheckBox bookshareChkbxSubscribePeriodical = rootView.findViewById(R.id.bookshare_chkbx_subscribe_periodical);
    if (bookshareChkbxSubscribePeriodical == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareChkbxSubscribePeriodical");
    }

    TextView bookshareDownloadNotAvailableMsg = rootView.findViewById(R.id.bookshare_download_not_available_msg);
    if (bookshareDownloadNotAvailableMsg == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDownloadNotAvailableMsg");
    }

    TextView bookshareShareWithFriends = rootView.findViewById(R.id.bookshare_share_with_friends);
    if (bookshareShareWithFriends == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareShareWithFriends");
    }

    TextView bookshareSubscribeExplained = rootView.findViewById(R.id.bookshare_subscribe_explained);
    if (bookshareSubscribeExplained == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareSubscribeExplained");
    }

    Button fbShare = rootView.findViewById(R.id.fb_share);
    if (fbShare == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "fbShare");
    }

    Button twtrShare = rootView.findViewById(R.id.twtr_share);
    if (twtrShare == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "twtrShare");
    }

    // Thirteen of the arguments are TextViews and three are Buttons. Swapping two of the same type
    // still compiles but binds the wrong views, so the order must match the constructor's
    // parameter list.
    return new BookshareBookDetailBinding((LinearLayout) rootView, bookDetailView,
        bookshareBookDetailAuthors, bookshareBookDetailCategory, bookshareBookDetailCopyright,
        bookshareBookDetailHeading, bookshareBookDetailIsbn, bookshareBookDetailLanguage,
        bookshareBookDetailPublishDate, bookshareBookDetailPublisher,
        bookshareBookDetailSynopsisText, bookshareBookDetailTitle, bookshareBtnDownload,
        bookshareChkbxSubscribePeriodical, bookshareDownloadNotAvailableMsg,
        bookshareShareWithFriends, bookshareSubscribeExplained, fbShare, twtrShare);
  }
}
