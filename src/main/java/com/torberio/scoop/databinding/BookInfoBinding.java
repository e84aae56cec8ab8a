/*
 * Wraps the view tree of the book_info layout in one object. Its final fields hold typed
 * references to the cover image, the title and annotation texts, the edit, open and reload buttons
 * and their panel, and ten key/value rows, each wrapped in a BookInfoPairBinding. Callers either
 * inflate the layout through inflate, which then calls bind, or pass an already inflated tree
 * straight to bind. bind looks each view up once, in a fixed order. It either returns a binding
 * whose fields are all set or throws, so a holder of an instance never sees a null field.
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

/**
 * Instances come only from bind because the constructor is private, and each field is assigned
 * exactly once there.
 */
public final class BookInfoBinding implements ViewBinding {
  /**
   * Outermost view of the tree. getRoot returns it, and it is the view a caller adds to a window
   * or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each BookInfoPairBinding field wraps one included row and exposes that row's key and value
   * TextViews. The row's own LinearLayout is reachable through its getRoot.
   */
  @NonNull
  public final BookInfoPairBinding bookAuthors;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookInfoAnnotationBody;

  @NonNull
  public final TextView bookInfoAnnotationTitle;

  @NonNull
  public final Button bookInfoButtonEdit;

  @NonNull
  public final Button bookInfoButtonOpen;

  @NonNull
  public final LinearLayout bookInfoButtonPanel;

  @NonNull
  public final Button bookInfoButtonReload;

  /**
   * Found by its own id through findViewById, separately from rootView. Android's findViewById
   * also checks the view it is called on, so this may or may not be the root, depending on the
   * layout.
   */
  @NonNull
  public final RelativeLayout bookInfoRoot;

  @NonNull
  public final TextView bookInfoTitle;

  @NonNull
  public final BookInfoPairBinding bookLanguage;

  @NonNull
  public final BookInfoPairBinding bookSeries;

  @NonNull
  public final BookInfoPairBinding bookSeriesIndex;

  @NonNull
  public final BookInfoPairBinding bookTags;

  @NonNull
  public final BookInfoPairBinding bookTitle;

  @NonNull
  public final TextView fileInfoTitle;

  @NonNull
  public final BookInfoPairBinding fileName;

  @NonNull
  public final BookInfoPairBinding fileSize;

  @NonNull
  public final BookInfoPairBinding fileTime;

  @NonNull
  public final BookInfoPairBinding fileType;

  /**
   * Only stores references. The null checks all happen in bind before this point, so arguments
   * must arrive in the same order as the fields.
   */
  private BookInfoBinding(@NonNull RelativeLayout rootView, @NonNull BookInfoPairBinding bookAuthors,
      @NonNull ImageView bookCover, @NonNull TextView bookInfoAnnotationBody,
      @NonNull TextView bookInfoAnnotationTitle, @NonNull Button bookInfoButtonEdit,
      @NonNull Button bookInfoButtonOpen, @NonNull LinearLayout bookInfoButtonPanel,
      @NonNull Button bookInfoButtonReload, @NonNull RelativeLayout bookInfoRoot,
      @NonNull TextView bookInfoTitle, @NonNull BookInfoPairBinding bookLanguage,
      @NonNull BookInfoPairBinding bookSeries, @NonNull BookInfoPairBinding bookSeriesIndex,
      @NonNull BookInfoPairBinding bookTags, @NonNull BookInfoPairBinding bookTitle,
      @NonNull TextView fileInfoTitle, @NonNull BookInfoPairBinding fileName,
      @NonNull BookInfoPairBinding fileSize, @NonNull BookInfoPairBinding fileTime,
      @NonNull BookInfoPairBinding fileType) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookInfoAnnotationBody = bookInfoAnnotationBody;
    this.bookInfoAnnotationTitle = bookInfoAnnotationTitle;
    this.bookInfoButtonEdit = bookInfoButtonEdit;
    this.bookInfoButtonOpen = bookInfoButtonOpen;
    this.bookInfoButtonPanel = bookInfoButtonPanel;
    this.bookInfoButtonReload = bookInfoButtonReload;
    this.bookInfoRoot = bookInfoRoot;
    this.bookInfoTitle = bookInfoTitle;
    this.bookLanguage = bookLanguage;
    this.bookSeries = bookSeries;
    this.bookSeriesIndex = bookSeriesIndex;
    this.bookTags = bookTags;
    this.bookTitle = bookTitle;
    this.fileInfoTitle = fileInfoTitle;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.fileType = fileType;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached,
   * so the caller must place getRoot somewhere itself.
   */
  @NonNull
  public static BookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that fit that container type, even
   * when the view is not attached.
   */
  @NonNull
  public static BookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.book_info, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a view is missing, the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Looks up each child by resource id in field order and stops at the first one not found. The
   * labeled block lets every check jump straight to the throw at the end, while a complete set
   * reaches the return inside the block.
   */
  @NonNull
  public static BookInfoBinding bind(@NonNull View rootView) {
    // Records the field name of the first missing view for the error message.
    String missingId;
    // Breaking out of this label skips the return, so control reaches the throw only after a
    // lookup fails.
    missingId: {
      // missingId is reassigned before each lookup, so on failure it names the field being looked
      // for. For example, if book_cover is absent, every earlier check passes and the message ends
      // in bookCover.
      missingId = "bookAuthors";
      View bookAuthors = rootView.findViewById(R.id.book_authors);
      if (bookAuthors == null) {
        break missingId;
      }
      // Included rows are found as plain Views and then wrapped. If a row lacks its key or value,
      // BookInfoPairBinding.bind throws its own exception naming bookInfoKey or bookInfoValue, so
      // that failure does not report bookAuthors.
      BookInfoPairBinding bookAuthors1 = BookInfoPairBinding.bind(bookAuthors);

      missingId = "bookCover";
      ImageView bookCover = rootView.findViewById(R.id.book_cover);
      if (bookCover == null) {
        break missingId;
      }

      missingId = "bookInfoAnnotationBody";
      TextView bookInfoAnnotationBody = rootView.findViewById(R.id.book_info_annotation_body);
      if (bookInfoAnnotationBody == null) {
        break missingId;
      }

      missingId = "bookInfoAnnotationTitle";
      TextView bookInfoAnnotationTitle = rootView.findViewById(R.id.book_info_annotation_title);
      if (bookInfoAnnotationTitle == null) {
        break missingId;
      }

      missingId = "bookInfoButtonEdit";
      Button bookInfoButtonEdit = rootView.findViewById(R.id.book_info_button_edit);
      if (bookInfoButtonEdit == null) {
        break missingId;
      }

      missingId = "bookInfoButtonOpen";
      Button bookInfoButtonOpen = rootView.findViewById(R.id.book_info_button_open);
      if (bookInfoButtonOpen == null) {
        break missingId;
      }

      missingId = "bookInfoButtonPanel";
      LinearLayout bookInfoButtonPanel = rootView.findViewById(R.id.book_info_button_panel);
      if (bookInfoButtonPanel == null) {
        break missingId;
      }

      missingId = "bookInfoButtonReload";
      Button bookInfoButtonReload = rootView.findViewById(R.id.book_info_button_reload);
      if (bookInfoButtonReload == null) {
        break missingId;
      }

      missingId = "bookInfoRoot";
      RelativeLayout bookInfoRoot = rootView.findViewById(R.id.book_info_root);
      if (bookInfoRoot == null) {
        break missingId;
      }

      missingId = "bookInfoTitle";
      TextView bookInfoTitle = rootView.findViewById(R.id.book_info_title);
      if (bookInfoTitle == null) {
        break missingId;
      }

      missingId = "bookLanguage";
      View bookLanguage = rootView.findViewById(R.id.book_language);
      if (bookLanguage == null) {
        break missingId;
      }
      // Same lookup-then-wrap step as bookAuthors. The series, tags, title and file rows below
      // repeat it, each stopping with its own field name if the row itself is absent.
      BookInfoPairBinding bookLanguage1 = BookInfoPairBinding.bind(bookLanguage);

      missingId = "bookSeries";
      View bookSeries = rootView.findViewById(R.id.book_series);
      if (bookSeries == null) {
        break missingId;
      }
      BookInfoPairBinding bookSeries1 = BookInfoPairBinding.bind(bookSeries);

      missingId = "bookSeriesIndex";
      View bookSeriesIndex = rootView.findViewById(R.id.book_series_index);
      if (bookSeriesIndex == null) {
        break missingId;
      }
      BookInfoPairBinding bookSeriesIndex1 = BookInfoPairBinding.bind(bookSeriesIndex);

      missingId = "bookTags";
      View bookTags = rootView.findViewById(R.id.book_tags);
      if (bookTags == null) {
        break missingId;
      }
      BookInfoPairBinding bookTags1 = BookInfoPairBinding.bind(bookTags);

      missingId = "bookTitle";
      View bookTitle = rootView.findViewById(R.id.book_title);
      if (bookTitle == null) {
        break missingId;
      }
      BookInfoPairBinding bookTitle1 = BookInfoPairBinding.bind(bookTitle);

      missingId = "fileInfoTitle";
      TextView fileInfoTitle = rootView.findViewById(R.id.file_info_title);
      if (fileInfoTitle == null) {
        break missingId;
      }

      missingId = "fileName";
      View fileName = rootView.findViewById(R.id.file_name);
      if (fileName == null) {
        break missingId;
      }
      BookInfoPairBinding fileName1 = BookInfoPairBinding.bind(fileName);

      missingId = "fileSize";
      View fileSize = rootView.findViewById(R.id.file_size);
      if (fileSize == null) {
        break missingId;
      }
      BookInfoPairBinding fileSize1 = BookInfoPairBinding.bind(fileSize);

      missingId = "fileTime";
      View fileTime = rootView.findViewById(R.id.file_time);
      if (fileTime == null) {
        break missingId;
      }
      BookInfoPairBinding fileTime1 = BookInfoPairBinding.bind(fileTime);

      missingId = "fileType";
      View fileType = rootView.findViewById(R.id.file_type);
      if (fileType == null) {
        break missingId;
      }
      BookInfoPairBinding fileType1 = BookInfoPairBinding.bind(fileType);

      // The cast assumes the tree's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new BookInfoBinding((RelativeLayout) rootView, bookAuthors1, bookCover, bookInfoAnnotationBody,
          bookInfoAnnotationTitle, bookInfoButtonEdit, bookInfoButtonOpen, bookInfoButtonPanel,
          bookInfoButtonReload, bookInfoRoot, bookInfoTitle, bookLanguage1, bookSeries1,
          bookSeriesIndex1, bookTags1, bookTitle1, fileInfoTitle, fileName1, fileSize1, fileTime1,
          fileType1);
    }
    // Reached only through a break. The text uses the Java field name held in missingId, not the
    // XML id; for example, a missing book_info_button_reload reports bookInfoButtonReload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
