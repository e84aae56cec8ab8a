/*
 * Binds ResourceIds2.view_instagram_choice_1_full_page by inflating it, then having bind find two
 * ImageViews by id and build the instance. If either is absent, its resource name goes to
 * Logger5.report and a NullPointerException is thrown.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Binding for ResourceIds2.view_instagram_choice_1_full_page: a RelativeLayout root with two required
 * ImageViews.
 */
public final class ViewInstagramChoice1FullPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCard;

  /**
   * ivBackground and ivCard share a type, so their order in bind's call must match this list; the
   * compiler would not catch a swap.
   */
  private ViewInstagramChoice1FullPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCard) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCard = ivCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstagramChoice1FullPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstagramChoice1FullPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the RelativeLayout root, not parent, because attachToRoot is false;
    // parent only supplies layout params.
    View root = inflater.inflate(ResourceIds2.view_instagram_choice_1_full_page, parent, false);
    // attachToParent true needs a non-null parent, and the view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstagramChoice1FullPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // iv_card is looked up only when iv_background was found, so with both missing the message
      // names iv_background.
      id = ViewIds.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after both lookups succeed.
      return new ViewInstagramChoice1FullPageBinding((RelativeLayout) rootView, ivBackground,
          ivCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
