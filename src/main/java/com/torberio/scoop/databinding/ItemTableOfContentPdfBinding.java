/*
 * Binds the PDF table-of-contents item, whose root is a LinearLayout, to typed fields for a
 * preview image, a MaterialCardView and a page-number text. The inflate overloads create the tree
 * from ResourceIds2.item_table_of_content_pdf and delegate to bind. bind resolves every child by
 * id inside the root and builds the binding only when all three exist. Otherwise it reports the
 * missing id's resource name and throws.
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

import com.google.android.material.card.MaterialCardView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemTableOfContentPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPreviewPage;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView tvPageNumber;

  private ItemTableOfContentPdfBinding(@NonNull LinearLayout rootView,
                                       @NonNull ImageView ivPreviewPage,
                                       @NonNull MaterialCardView materialCardView,
                                       @NonNull TextView tvPageNumber) {
    this.rootView = rootView;
    this.ivPreviewPage = ivPreviewPage;
    this.materialCardView = materialCardView;
    this.tvPageNumber = tvPageNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableOfContentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableOfContentPdfBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // The parent is passed only for layout params, because attachToRoot is false. Attaching
    // happens in the next step, and that step requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(ResourceIds2.item_table_of_content_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableOfContentPdfBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups follow the order iv_preview_page, materialCardView, tv_page_number. Each break
    // leaves id at the view that was not found, so a missing card view stops the search before
    // tv_page_number is tried.
    missingId: {
      id = ViewIds.iv_preview_page;
      ImageView ivPreviewPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPage == null) {
        break missingId;
      }

      id = ViewIds.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = ViewIds.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTableOfContentPdfBinding((LinearLayout) rootView, ivPreviewPage,
          materialCardView, tvPageNumber);
    }
    // The message reads like "Missing required view with ID: " followed by the package:type/entry
    // name that getResourceName returns for id.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
