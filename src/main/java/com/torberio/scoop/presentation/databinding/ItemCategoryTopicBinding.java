/*
 * Binds the item_category_topic layout, whose root is itself a TextView. bind exposes that one
 * view both as the root and as tvValue, with no child lookups and so no missing-ID failure. It can
 * fail only on a null root or a root that is not a TextView.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.presentation.R;

public final class ItemCategoryTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, so changing its text changes the root view.
   */
  @NonNull
  public final TextView tvValue;

  private ItemCategoryTopicBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the TextView is inflated without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTopicBinding bind(@NonNull View rootView) {
    // Guards at run time, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as tvValue; the cast throws ClassCastException if the root is not a
    // TextView.
    TextView tvValue = (TextView) rootView;

    return new ItemCategoryTopicBinding((TextView) rootView, tvValue);
  }
}
