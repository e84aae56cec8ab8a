/*
 * Binds the activity_category_topic layout. inflate builds the tree from
 * ResourceIds2.activity_category_topic, and bind looks up a back image, a Lottie animation view, a
 * RecyclerView and a title text view by id, then wraps them with the root. Since bind aborts on
 * the first missing view, a returned binding has no null field. getRoot returns the view that was
 * passed to bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ActivityCategoryTopicBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout only after all four lookups succeed, so a root of another class
   * throws ClassCastException rather than the missing-view report.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitlePage;

  private ActivityCategoryTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView loadingView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTitlePage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.recyclerview = recyclerview;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but attachToRoot false, so the XML's layout parameters fit parent
   * while attachment stays here. attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityCategoryTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.activity_category_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException after reporting if iv_back, loadingView, recyclerview or
   * tv_title_page is absent.
   * Checks stop at the first missing one.
   */
  public static ActivityCategoryTopicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Unlike the other three ids, this one is camelCase, so the field and ViewIds.loadingView
      // share the same name. The view found must be a LottieAnimationView, or the cast on
      // assignment fails.
      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      return new ActivityCategoryTopicBinding((ConstraintLayout) rootView, ivBack, loadingView,
          recyclerview, tvTitlePage);
    }
    // Example: if recyclerview is absent, iv_back and loadingView were found and id holds
    // ViewIds.recyclerview, so the report and the exception both name that entry and tv_title_page
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
