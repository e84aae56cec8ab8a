/*
 * Wraps the books_directory_fix layout. inflate loads the layout and passes its root to bind. bind
 * finds the nested buttons view, the directory EditText and the text view, throws on the first one
 * missing, and stores all three in final fields. Callers get the ScrollView from getRoot and the
 * child views from the public fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout file R.layout.books_directory_fix
 */
public final class BooksDirectoryFixBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed binding for the nested buttons view. It is built by passing that view to
   * OkCancelButtonsBinding.bind, so it is not kept as a raw View.
   */
  @NonNull
  public final OkCancelButtonsBinding booksDirectoryFixButtons;

  @NonNull
  public final EditText booksDirectoryFixDirectory;

  @NonNull
  public final TextView booksDirectoryFixText;

  private BooksDirectoryFixBinding(@NonNull ScrollView rootView,
      @NonNull OkCancelButtonsBinding booksDirectoryFixButtons,
      @NonNull EditText booksDirectoryFixDirectory, @NonNull TextView booksDirectoryFixText) {
    this.rootView = rootView;
    this.booksDirectoryFixButtons = booksDirectoryFixButtons;
    this.booksDirectoryFixDirectory = booksDirectoryFixDirectory;
    this.booksDirectoryFixText = booksDirectoryFixText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksDirectoryFixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent.addView is then
   * called directly.
   */
  @NonNull
  public static BooksDirectoryFixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent. It still returns the inflated root rather than the parent, and bind needs that root
    // as its argument.
    View root = inflater.inflate(R.layout.books_directory_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksDirectoryFixBinding bind(@NonNull View rootView) {
    // The nested view is null-checked before delegating. A missing view therefore reports this
    // field name instead of failing inside the nested binding.
    View buttons = rootView.findViewById(R.id.books_directory_fix_buttons);
    if (buttons == null) {
      throw new NullPointerException("Missing required view with ID: " + "booksDirectoryFixButtons");
    }
    OkCancelButtonsBinding booksDirectoryFixButtons = OkCancelButtonsBinding.bind(buttons);

    EditText booksDirectoryFixDirectory = rootView.findViewById(R.id.books_directory_fix_directory);
    if (booksDirectoryFixDirectory == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "booksDirectoryFixDirectory");
    }

    TextView booksDirectoryFixText = rootView.findViewById(R.id.books_directory_fix_text);
    if (booksDirectoryFixText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "booksDirectoryFixText");
    }

    // The cast throws ClassCastException if the given view is not a ScrollView, for example when
    // bind is called on a child instead of the layout root.
    return new BooksDirectoryFixBinding((ScrollView) rootView, booksDirectoryFixButtons,
        booksDirectoryFixDirectory, booksDirectoryFixText);
  }
}
