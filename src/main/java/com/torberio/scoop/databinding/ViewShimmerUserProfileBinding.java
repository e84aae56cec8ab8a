/*
 * Binds the view_shimmer_user_profile layout, whose ConstraintLayout root holds nine child views,
 * two typed as ImageView and one as a nested ConstraintLayout. Inflation builds the tree and
 * passes it to bind, which resolves each child by id in a fixed order and constructs the binding
 * only once all nine are found. The first absent id is reported and thrown instead.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be one, or bind fails
   * with ClassCastException on assignment.
   */
  @NonNull
  public final ConstraintLayout viewClActivePackage;

  /**
   * Fields declared as View accept any widget, while the ImageView fields impose a type the layout
   * must match.
   */
  @NonNull
  public final ImageView viewIvBook;

  @NonNull
  public final View viewIvCrown;

  @NonNull
  public final ImageView viewIvStreak;

  @NonNull
  public final View viewProfilePicture;

  @NonNull
  public final View viewTvActivePackage;

  @NonNull
  public final View viewTvReadCount;

  @NonNull
  public final View viewTvStreakCount;

  private ViewShimmerUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout viewClActivePackage,
      @NonNull ImageView viewIvBook, @NonNull View viewIvCrown, @NonNull ImageView viewIvStreak,
      @NonNull View viewProfilePicture, @NonNull View viewTvActivePackage,
      @NonNull View viewTvReadCount, @NonNull View viewTvStreakCount) {
    this.rootView = rootView;
    this.divider = divider;
    this.viewClActivePackage = viewClActivePackage;
    this.viewIvBook = viewIvBook;
    this.viewIvCrown = viewIvCrown;
    this.viewIvStreak = viewIvStreak;
    this.viewProfilePicture = viewProfilePicture;
    this.viewTvActivePackage = viewTvActivePackage;
    this.viewTvReadCount = viewTvReadCount;
    this.viewTvStreakCount = viewTvStreakCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the new view, so attachment
    // is done by the explicit addView and bind receives the inflated root.
    View root = inflater.inflate(ResourceIds2.view_shimmer_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerUserProfileBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.view_cl_active_package;
      // The generic lookup infers the target type from the variable, so a view of another class
      // with this id throws ClassCastException here rather than returning null.
      ConstraintLayout viewClActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (viewClActivePackage == null) {
        break missingId;
      }

      id = ViewIds.view_iv_book;
      ImageView viewIvBook = ViewBindings.findChildViewById(rootView, id);
      if (viewIvBook == null) {
        break missingId;
      }

      id = ViewIds.view_iv_crown;
      View viewIvCrown = ViewBindings.findChildViewById(rootView, id);
      if (viewIvCrown == null) {
        break missingId;
      }

      id = ViewIds.view_iv_streak;
      ImageView viewIvStreak = ViewBindings.findChildViewById(rootView, id);
      if (viewIvStreak == null) {
        break missingId;
      }

      id = ViewIds.view_profile_picture;
      View viewProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilePicture == null) {
        break missingId;
      }

      id = ViewIds.view_tv_active_package;
      View viewTvActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (viewTvActivePackage == null) {
        break missingId;
      }

      id = ViewIds.view_tv_read_count;
      View viewTvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (viewTvReadCount == null) {
        break missingId;
      }

      id = ViewIds.view_tv_streak_count;
      View viewTvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (viewTvStreakCount == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and the nine child arguments must stay in
      // constructor order since several share the View type and a swap would still compile.
      return new ViewShimmerUserProfileBinding((ConstraintLayout) rootView, divider,
          viewClActivePackage, viewIvBook, viewIvCrown, viewIvStreak, viewProfilePicture,
          viewTvActivePackage, viewTvReadCount, viewTvStreakCount);
    }
    // Reached only through break, so id names the first of the nine lookups that returned null,
    // for example view_iv_crown when divider through view_iv_book were all found.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // The caller receives an exception after the report.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
