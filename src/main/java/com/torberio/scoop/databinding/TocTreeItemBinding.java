/*
 * Binds one row of the table-of-contents tree: a LinearLayout holding an icon and a text view.
 * Each inflate call yields a fresh row, and bind resolves its two views once. Code can then keep
 * the binding and set tocTreeItemIcon and tocTreeItemText directly, without repeating the lookups.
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
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class TocTreeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tocTreeItemIcon;

  @NonNull
  public final TextView tocTreeItemText;

  private TocTreeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tocTreeItemIcon,
      @NonNull TextView tocTreeItemText) {
    this.rootView = rootView;
    this.tocTreeItemIcon = tocTreeItemIcon;
    this.tocTreeItemText = tocTreeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toc_tree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocTreeItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The icon is checked before the text, so a row missing both reports tocTreeItemIcon.
      missingId = "tocTreeItemIcon";
      ImageView tocTreeItemIcon = rootView.findViewById(R.id.toc_tree_item_icon);
      if (tocTreeItemIcon == null) {
        break missingId;
      }

      missingId = "tocTreeItemText";
      TextView tocTreeItemText = rootView.findViewById(R.id.toc_tree_item_text);
      if (tocTreeItemText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TocTreeItemBinding((LinearLayout) rootView, tocTreeItemIcon, tocTreeItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
