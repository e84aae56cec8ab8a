/*
 * Binds the view_shimmer_author_detail layout: a ConstraintLayout root with nine placeholder views
 * and one LinearLayout. The two inflate overloads create the tree and call bind. bind looks up all
 * ten children by id, one after another, and creates the binding only when every one exists.
 * Otherwise it builds one message naming the first missing id, reports it through Logger5.report
 * and throws it as a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerAuthorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, like every shimmer field here except shimmerRlAbout, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View shimmerIvAuthor;

  @NonNull
  public final View shimmerIvShare;

  /**
   * shimmerRlAbout is the only child declared as a LinearLayout. The lookup result is assigned to
   * that type, so a different widget under shimmer_rl_about fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout shimmerRlAbout;

  @NonNull
  public final View shimmerTvAuthor;

  @NonNull
  public final View shimmerTvCount;

  @NonNull
  public final View shimmerTvLabelAbout;

  @NonNull
  public final View shimmerTvLabelAbout1;

  @NonNull
  public final View shimmerTvLabelAbout2;

  @NonNull
  public final View shimmerTvLabelAbout3;

  @NonNull
  public final View shimmerTvLabelAbout4;

  /**
   * Private; bind calls it only after all ten lookups have succeeded.
   */
  private ViewShimmerAuthorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View shimmerIvAuthor, @NonNull View shimmerIvShare,
      @NonNull LinearLayout shimmerRlAbout, @NonNull View shimmerTvAuthor,
      @NonNull View shimmerTvCount, @NonNull View shimmerTvLabelAbout,
      @NonNull View shimmerTvLabelAbout1, @NonNull View shimmerTvLabelAbout2,
      @NonNull View shimmerTvLabelAbout3, @NonNull View shimmerTvLabelAbout4) {
    this.rootView = rootView;
    this.shimmerIvAuthor = shimmerIvAuthor;
    this.shimmerIvShare = shimmerIvShare;
    this.shimmerRlAbout = shimmerRlAbout;
    this.shimmerTvAuthor = shimmerTvAuthor;
    this.shimmerTvCount = shimmerTvCount;
    this.shimmerTvLabelAbout = shimmerTvLabelAbout;
    this.shimmerTvLabelAbout1 = shimmerTvLabelAbout1;
    this.shimmerTvLabelAbout2 = shimmerTvLabelAbout2;
    this.shimmerTvLabelAbout3 = shimmerTvLabelAbout3;
    this.shimmerTvLabelAbout4 = shimmerTvLabelAbout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the inflated root. The parent, when given,
    // is used for layout params and for the optional add below.
    View root = inflater.inflate(ResourceIds2.view_shimmer_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerAuthorDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups stop at the first absent child. If shimmer_tv_count is missing, the first four
    // succeed, id becomes ViewIds.shimmer_tv_count, and the five label lookups after it never run.
    missingId: {
      id = ViewIds.shimmer_iv_author;
      View shimmerIvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvAuthor == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_share;
      View shimmerIvShare = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvShare == null) {
        break missingId;
      }

      id = ViewIds.shimmer_rl_about;
      LinearLayout shimmerRlAbout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRlAbout == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_author;
      View shimmerTvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvAuthor == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_count;
      View shimmerTvCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvCount == null) {
        break missingId;
      }

      // shimmer_tv_label_about and shimmer_tv_label_about1 through shimmer_tv_label_about4 are
      // five separate ids. Each must be present, and each is searched in that order.
      id = ViewIds.shimmer_tv_label_about;
      View shimmerTvLabelAbout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelAbout == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_label_about1;
      View shimmerTvLabelAbout1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelAbout1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_label_about2;
      View shimmerTvLabelAbout2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelAbout2 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_label_about3;
      View shimmerTvLabelAbout3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelAbout3 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_label_about4;
      View shimmerTvLabelAbout4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelAbout4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewShimmerAuthorDetailBinding((ConstraintLayout) rootView, shimmerIvAuthor,
          shimmerIvShare, shimmerRlAbout, shimmerTvAuthor, shimmerTvCount, shimmerTvLabelAbout,
          shimmerTvLabelAbout1, shimmerTvLabelAbout2, shimmerTvLabelAbout3, shimmerTvLabelAbout4);
    }
    // The message is built once and used for both the report and the exception, so the two always
    // carry the same resource name.
    String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Logger5.report(message);
    throw new NullPointerException(message);
  }
}
