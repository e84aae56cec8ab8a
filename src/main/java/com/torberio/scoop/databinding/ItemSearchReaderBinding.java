/*
 * Gives typed access to the item_search_reader layout: a ConstraintLayout root, an inner
 * ConstraintLayout and a reader text view. inflate produces the tree, and bind looks up
 * containerLayout, then tvSearchReader, building the binding only after both are found. Otherwise
 * a NullPointerException names the first missing field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemSearchReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById checks the root itself before its children, so if the root carried the
   * containerLayout ID, this field and rootView would hold the same view.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvSearchReader;

  private ItemSearchReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView tvSearchReader) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tvSearchReader = tvSearchReader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "containerLayout";
      ConstraintLayout containerLayout = rootView.findViewById(R.id.containerLayout);
      if (containerLayout == null) {
        break missingId;
      }

      missingId = "tvSearchReader";
      TextView tvSearchReader = rootView.findViewById(R.id.tvSearchReader);
      if (tvSearchReader == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after the child lookups, so a missing child is
      // reported before a wrong root class.
      return new ItemSearchReaderBinding((ConstraintLayout) rootView, containerLayout,
          tvSearchReader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
