/*
 * Binds the in-reader search layout, exposing the close icon, book title, search input and results
 * list, plus a not-found block made of a container, an image and a title. The two inflate methods
 * only produce the root view. bind then resolves the seven children in declaration order and
 * passes them, with the root, to the private constructor. If any lookup returns null, bind passes
 * that id's resource name to Logger5.error and throws NullPointerException with the same message.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentReaderSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotFound;

  /**
   * Container for the not-found state. It and the two views below are looked up separately, so
   * each must carry its own id in the layout.
   */
  @NonNull
  public final LinearLayout llEmptySearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvTitleNotFound;

  private FragmentReaderSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNotFound, @NonNull LinearLayout llEmptySearch,
      @NonNull RecyclerView rvSearch, @NonNull TextInputLayout tilSearch,
      @NonNull TextView tvBookTitle, @NonNull TextView tvTitleNotFound) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNotFound = ivNotFound;
    this.llEmptySearch = llEmptySearch;
    this.rvSearch = rvSearch;
    this.tilSearch = tilSearch;
    this.tvBookTitle = tvBookTitle;
    this.tvTitleNotFound = tvTitleNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false lets the root take layout params
    // suited to that parent. The root is then attached only through addView.
    View root = inflater.inflate(ResourceIds2.fragment_reader_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each setting id first. If tilSearch is missing, the views from ivClose to
    // rvSearch are found and then dropped, id stays ViewIds.tilSearch, and tvBookTitle and
    // tvTitleNotFound are never looked up.
    missingId: {
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.ivNotFound;
      ImageView ivNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivNotFound == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_search;
      LinearLayout llEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySearch == null) {
        break missingId;
      }

      id = ViewIds.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = ViewIds.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = ViewIds.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitleNotFound;
      TextView tvTitleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      return new FragmentReaderSearchBinding((LinearLayout) rootView, ivClose, ivNotFound,
          llEmptySearch, rvSearch, tilSearch, tvBookTitle, tvTitleNotFound);
    }
    // Because id still holds the value from the failing lookup, the message names a single view,
    // such as the search input in the case above, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
