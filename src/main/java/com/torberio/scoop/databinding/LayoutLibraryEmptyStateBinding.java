package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

/**
 * A view binding class for the "layout_library_empty_state.xml" layout file.
 * This file defines the UI of an empty state view that includes an image,
 * a title, a description, and an action button.
 *
 * This binding class simplifies access to the "btnEmptyState", "ivEmptyContent",
 * "llEmptyState", "tvEmptyContent", and "tvEmptyDesc" views within the layout.
 */
public final class LayoutLibraryEmptyStateBinding implements ViewBinding {
  //region variable
  /**
   * The root view of the layout, represented as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button representing the "btnEmptyState" element in the layout.
   */
  @NonNull
  public final Button btnEmptyState;

  /**
   * An ImageView representing the "ivEmptyContent" element in the layout.
   */
  @NonNull
  public final ImageView ivEmptyContent;

  /**
   * A LinearLayout representing the "llEmptyState" element in the layout.
   */
  @NonNull
  public final LinearLayout llEmptyState;

  /**
   * A TextView representing the "tvEmptyContent" element in the layout.
   */
  @NonNull
  public final TextView tvEmptyContent;

  /**
   * A TextView representing the "tv_empty_desc" element in the layout.
   */
  @NonNull
  public final TextView tvEmptyDesc;

  //endregion

  //region init
  /**
   * Private constructor to initialize the LayoutLibraryEmptyStateBinding instance.
   * Binds the root view and its sub-elements, such as the button and TextViews.
   */
  private LayoutLibraryEmptyStateBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btnEmptyState, @NonNull final ImageView ivEmptyContent,
      @NonNull final LinearLayout llEmptyState,
      @NonNull final TextView tvEmptyContent, @NonNull final TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.btnEmptyState = btnEmptyState;
    this.ivEmptyContent = ivEmptyContent;
    this.llEmptyState = llEmptyState;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the LayoutLibraryEmptyStateBinding instance without attaching it to any parent.
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return A LayoutLibraryEmptyStateBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutLibraryEmptyStateBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and no attach. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LayoutLibraryEmptyStateBinding instance and optionally attaches it to a parent.
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @param parent An optional parent ViewGroup to attach to.
   * @param attachToParent A boolean indicating whether to attach the inflated layout to the parent.
   * @return A LayoutLibraryEmptyStateBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutLibraryEmptyStateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches by itself, so addView below is the only attach point.
    // attachToParent true requires a non-null parent.
    final View root = inflater.inflate(ResourceIds2.layout_library_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryEmptyStateBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups stop at the first missing ID, and id keeps that ID for the error message below.
    missingId: {
      // The XML IDs here are snake_case, such as btn_empty_state, while the fields use camelCase.
      id = ViewIds.btn_empty_state;
      final Button btnEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyState == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      final ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      // llEmptyState is the root itself, so it needs no lookup and cannot be missing. id still
      // holds iv_empty_content at this point, but nothing breaks here.
      final LinearLayout llEmptyState = (LinearLayout) rootView;

      id = ViewIds.tv_empty_content;
      final TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_desc;
      final TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llEmptyState. Both casts require
      // the layout root to be a LinearLayout.
      return new LayoutLibraryEmptyStateBinding((LinearLayout) rootView, btnEmptyState,
          ivEmptyContent, llEmptyState, tvEmptyContent,
          tvEmptyDesc);
    }
    // Only reached through a break, so id always holds the ID whose lookup returned null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  //endregion
}
