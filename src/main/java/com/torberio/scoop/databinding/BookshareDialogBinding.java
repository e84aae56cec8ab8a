/*
 * Binds the bookshare_dialog layout: a RelativeLayout root holding ok and cancel buttons, a search
 * EditText, two text views and a LinearLayout title group. inflate loads the layout and passes the
 * root to bind. bind looks up the six children in field order and throws NullPointerException
 * naming the first one missing. Otherwise it returns an instance whose fields are all non-null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout file R.layout.bookshare_dialog
 */
public final class BookshareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Ok and cancel are both Buttons. bind and the constructor must keep them in matching positions,
   * or callers would get the wrong button under each name.
   */
  @NonNull
  public final Button bookshareDialogBtnCancel;

  @NonNull
  public final Button bookshareDialogBtnOk;

  /**
   * The binding holds only view references. Text typed here lives in the EditText itself and is
   * not copied into the binding.
   */
  @NonNull
  public final EditText bookshareDialogSearchEditTxt;

  @NonNull
  public final TextView bookshareDialogSearchExample;

  @NonNull
  public final TextView bookshareDialogSearchTxt;

  /**
   * Another LinearLayout nested under the RelativeLayout root. Its own children are not bound here
   * and need separate lookups.
   */
  @NonNull
  public final LinearLayout bookshareDialogTitleGroup;

  private BookshareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bookshareDialogBtnCancel, @NonNull Button bookshareDialogBtnOk,
      @NonNull EditText bookshareDialogSearchEditTxt,
      @NonNull TextView bookshareDialogSearchExample, @NonNull TextView bookshareDialogSearchTxt,
      @NonNull LinearLayout bookshareDialogTitleGroup) {
    this.rootView = rootView;
    this.bookshareDialogBtnCancel = bookshareDialogBtnCancel;
    this.bookshareDialogBtnOk = bookshareDialogBtnOk;
    this.bookshareDialogSearchEditTxt = bookshareDialogSearchEditTxt;
    this.bookshareDialogSearchExample = bookshareDialogSearchExample;
    this.bookshareDialogSearchTxt = bookshareDialogSearchTxt;
    this.bookshareDialogTitleGroup = bookshareDialogTitleGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind. The parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.bookshare_dialog, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does no inflation. It also works on a view tree inflated elsewhere, as long as the root
   * is a RelativeLayout containing all six ids.
   */
  @NonNull
  public static BookshareDialogBinding bind(@NonNull View rootView) {
    // The cancel button is checked before the ok button, so if both are missing the error names
    // the cancel button.
    Button bookshareDialogBtnCancel = rootView.findViewById(R.id.bookshare_dialog_btn_cancel);
    if (bookshareDialogBtnCancel == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDialogBtnCancel");
    }

    Button bookshareDialogBtnOk = rootView.findViewById(R.id.bookshare_dialog_btn_ok);
    if (bookshareDialogBtnOk == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDialogBtnOk");
    }

    EditText bookshareDialogSearchEditTxt = rootView.findViewById(R.id.bookshare_dialog_search_edit_txt);
    if (bookshareDialogSearchEditTxt == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDialogSearchEditTxt");
    }

    TextView bookshareDialogSearchExample = rootView.findViewById(R.id.bookshare_dialog_search_example);
    if (bookshareDialogSearchExample == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDialogSearchExample");
    }

    TextView bookshareDialogSearchTxt = rootView.findViewById(R.id.bookshare_dialog_search_txt);
    if (bookshareDialogSearchTxt == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDialogSearchTxt");
    }

    LinearLayout bookshareDialogTitleGroup = rootView.findViewById(R.id.bookshare_dialog_title_group);
    if (bookshareDialogTitleGroup == null) {
      throw new NullPointerException("Missing required view with ID: "
          + "bookshareDialogTitleGroup");
    }

    // The cast throws ClassCastException for a root that is not a RelativeLayout. The two Button
    // arguments must stay in cancel-then-ok order to match the constructor.
    return new BookshareDialogBinding((RelativeLayout) rootView, bookshareDialogBtnCancel,
        bookshareDialogBtnOk, bookshareDialogSearchEditTxt, bookshareDialogSearchExample,
        bookshareDialogSearchTxt, bookshareDialogTitleGroup);
  }
}
