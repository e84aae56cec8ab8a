package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

/**
 * A view binding class for the "layout_empty_state_with_action.xml" layout file.
 * This file defines the UI of an empty state view that includes an image,
 * a title, a description, and an action button.
 *
 * This binding class simplifies access to the "btnAction", "ivEmptyState",
 * "tvEmptyStateTitle", and "tvEmptyStateDesc" views within the layout.
 */
public final class LayoutEmptyStateWithActionBinding implements ViewBinding {
  //region variable
  /**
   * The root view of the layout, represented as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button representing the "btnAction" element in the layout.
   */
  @NonNull
  public final Button btnAction;

  /**
   * This field is never null when built through bind, because bind fails if the guideline is
   * missing.
   */
  public final Guideline guidelineHorizontal;

  /**
   * An ImageView representing the "ivEmptyState" element in the layout.
   */
  @NonNull
  public final ImageView ivEmptyState;

  /**
   * A TextView representing the "tvEmptyStateDesc" element in the layout.
   */
  @NonNull
  public final TextView tvEmptyStateDesc;

  /**
   * A TextView representing the "tvEmptyStateTitle" element in the layout.
   */
  @NonNull
  public final TextView tvEmptyStateTitle;

  //endregion

  //region init
  /**
   * Private constructor to initialize the LayoutEmptyStateWithActionBinding instance.
   * Binds the root view and its sub-elements, such as the button and TextViews.
   */
  private LayoutEmptyStateWithActionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button btnAction, final Guideline guidelineHorizontal,
      @NonNull final ImageView ivEmptyState,
      @NonNull final TextView tvEmptyStateDesc, @NonNull final TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.guidelineHorizontal = guidelineHorizontal;
    this.ivEmptyState = ivEmptyState;
    this.tvEmptyStateDesc = tvEmptyStateDesc;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the LayoutEmptyStateWithActionBinding instance without attaching it to any parent.
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return A LayoutEmptyStateWithActionBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutEmptyStateWithActionBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LayoutEmptyStateWithActionBinding instance and optionally attaches it to a parent.
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @param parent An optional parent ViewGroup to attach to.
   * @param attachToParent A boolean indicating whether to attach the inflated layout to the parent.
   * @return A LayoutEmptyStateWithActionBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutEmptyStateWithActionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflation never attaches by itself. This keeps the single addView below as the only attach
    // point, and it requires a non-null parent when attachToParent is true.
    final View root = inflater.inflate(ResourceIds2.layout_empty_state_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateWithActionBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in constructor order. The first missing ID breaks out with id still set to it,
    // and the remaining views are not searched.
    missingId: {
      id = ViewIds.btnAction;
      final Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The guideline is required like the visible views. A layout without it fails here even
      // though nothing else depends on it in this class.
      id = ViewIds.guidelineHorizontal;
      final Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = ViewIds.ivEmptyState;
      final ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyStateDesc;
      final TextView tvEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDesc == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyStateTitle;
      final TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutEmptyStateWithActionBinding((ConstraintLayout) rootView, btnAction,
          guidelineHorizontal,ivEmptyState, tvEmptyStateDesc, tvEmptyStateTitle);
    }
    // Converts the numeric ID kept in id into its resource name, so the exception states which
    // view the layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  //endregion
}
