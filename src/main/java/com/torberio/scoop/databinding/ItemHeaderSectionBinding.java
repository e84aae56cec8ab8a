/*
 * Binds the item_header_section layout to its single RecyclerView, held as rvSection alongside the
 * LinearLayout root.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSection;

  private ItemHeaderSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.rvSection = rvSection;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's own, with parent only lending layout
    // params. Attaching then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSectionBinding bind(@NonNull View rootView) {
    // A missing list throws with its field name before the root cast is tried, so a wrong layout
    // reports the missing view first.
    RecyclerView rvSection = rootView.findViewById(R.id.rv_section);
    if (rvSection == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvSection"));
    }

    return new ItemHeaderSectionBinding((LinearLayout) rootView, rvSection);
  }
}
