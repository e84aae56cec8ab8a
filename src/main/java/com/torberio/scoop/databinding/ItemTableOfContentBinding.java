/*
 * Holds typed references to the views of the table-of-contents row layout: a ConstraintLayout
 * root, two divider views, a page-number text and a title text. Both inflate methods build the
 * tree from ResourceIds2.item_table_of_content and pass its root to bind. bind looks up each child
 * by id and either returns a binding over them or throws for the first one it cannot find. All
 * fields are final, so a binding stays tied to the views found when it was made.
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

public final class ItemTableOfContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvTocTitle;

  private ItemTableOfContentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View dividerBottom, @NonNull View dividerTop,
                                    @NonNull TextView tvPageNumber, @NonNull TextView tvTocTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.tvPageNumber = tvPageNumber;
    this.tvTocTitle = tvTocTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableOfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableOfContentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent only supplies layout params and
    // attaching is done separately below. Passing attachToParent true with a null parent makes
    // parent.addView throw a NullPointerException.
    View root = inflater.inflate(ResourceIds2.item_table_of_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableOfContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in the order dividerBottom, dividerTop, tv_page_number, tvTocTitle, and id is
    // set before each one. After a break, id therefore names the first missing view: if dividerTop
    // is absent, the last two are never searched.
    missingId: {
      id = ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = ViewIds.tvTocTitle;
      TextView tvTocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTocTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemTableOfContentBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          tvPageNumber, tvTocTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // goes to Logger5.reportNull before the throw.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
