/*
 * Binds the item_filter_parent layout, resolving a title row, its label and value texts, an arrow
 * image and a container once. Callers then reach these views as final fields instead of repeating
 * lookups. Inflation always goes through bind, whose labeled block stops at the first missing view
 * and throws with its field name. A binding is returned only when all five views were found and
 * the root is a RelativeLayout.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemFilterParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerTitle;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView txtParentTitleLabel;

  @NonNull
  public final TextView txtParentTitleValue;

  private ItemFilterParentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerTitle, @NonNull ImageView imgArrow,
      @NonNull RelativeLayout rootContainer, @NonNull TextView txtParentTitleLabel,
      @NonNull TextView txtParentTitleValue) {
    this.rootView = rootView;
    this.containerTitle = containerTitle;
    this.imgArrow = imgArrow;
    this.rootContainer = rootContainer;
    this.txtParentTitleLabel = txtParentTitleLabel;
    this.txtParentTitleValue = txtParentTitleValue;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so root is the layout's own top view. parent only lends layout params
    // and, when attaching, must be non-null.
    View root = inflater.inflate(R.layout.item_filter_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterParentBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Lookups run in a fixed order: title row, arrow, container, label, then value. The first null
    // breaks out and the rest are skipped.
    missingId: {
      LinearLayout containerTitle = rootView.findViewById(R.id.container_title);
      if (containerTitle == null) {
        missingId = "containerTitle";
        break missingId;
      }

      ImageView imgArrow = rootView.findViewById(R.id.img_arrow);
      if (imgArrow == null) {
        missingId = "imgArrow";
        break missingId;
      }

      // If the root itself has this id, findViewById returns the root, making rootContainer and
      // getRoot the same view.
      RelativeLayout rootContainer = rootView.findViewById(R.id.root_container);
      if (rootContainer == null) {
        missingId = "rootContainer";
        break missingId;
      }

      TextView txtParentTitleLabel = rootView.findViewById(R.id.txt_parent_title_label);
      if (txtParentTitleLabel == null) {
        missingId = "txtParentTitleLabel";
        break missingId;
      }

      TextView txtParentTitleValue = rootView.findViewById(R.id.txt_parent_title_value);
      if (txtParentTitleValue == null) {
        missingId = "txtParentTitleValue";
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast still throws
      // ClassCastException for a root that is not a RelativeLayout.
      return new ItemFilterParentBinding((RelativeLayout) rootView, containerTitle, imgArrow,
          rootContainer, txtParentTitleLabel, txtParentTitleValue);
    }
    // For example, a layout missing both the label and the value text reports only
    // txtParentTitleLabel, since the label is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
