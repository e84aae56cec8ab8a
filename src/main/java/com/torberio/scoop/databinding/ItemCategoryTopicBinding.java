/*
 * Binds the item_category_topic layout, whose root is itself the single TextView. inflate builds
 * the view from the layout resource, optionally adds it to a parent, and passes it to bind. bind
 * does no ID lookup and stores the root in both fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import unnamed.Logger5;

public final class ItemCategoryTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the one view for both.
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

  public static ItemCategoryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCategoryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the TextView itself rather than the parent.
    View root = inflater.inflate(ResourceIds2.item_category_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCategoryTopicBinding bind(View rootView) {
    // A null root is handed to Logger5.log and gives a null binding rather than an exception;
    // inflate always passes a non-null view here.
    if (rootView == null) {
      Logger5.log("rootView");
      return null;
    }

    // The cast throws ClassCastException if the root is not a TextView.
    TextView tvValue = (TextView) rootView;

    return new ItemCategoryTopicBinding((TextView) rootView, tvValue);
  }
}
