/*
 * Binds the reader's search-result row, a ConstraintLayout holding a search text and a
 * table-of-contents position text, to two typed final fields. inflate creates the views from
 * ResourceIds2.item_text_search_reader and bind resolves the children by id. A binding is returned
 * only when both children are found; otherwise the missing id's name is reported and thrown.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemTextSearchReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTocPosition;

  private ItemTextSearchReaderBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView tvSearch, @NonNull TextView tvTocPosition) {
    this.rootView = rootView;
    this.tvSearch = tvSearch;
    this.tvTocPosition = tvTocPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSearchReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSearchReaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // The parent serves only for layout params since attachToRoot is false. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.item_text_search_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSearchReaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // tvSearch is looked up before tvTocPosition, so a break leaves id at whichever of the two was
    // absent first.
    missingId: {
      id = ViewIds.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tvTocPosition;
      TextView tvTocPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvTocPosition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTextSearchReaderBinding((ConstraintLayout) rootView, tvSearch, tvTocPosition);
    }
    // The missing id's resource name becomes the message, which is logged and then thrown.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
