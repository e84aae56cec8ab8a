/*
 * Binds the add-to-collection dialog layout, rooted in a ConstraintLayout, to eleven typed fields:
 * a save button, two images, an empty-state group with its texts, a Lottie loading animation, a
 * RecyclerView, a shimmer placeholder, a title and a plain view. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind resolves all eleven children before the
 * private constructor runs, so a returned instance has no null fields. Switching between the list,
 * empty state, shimmer and loading animation is left to whoever holds the binding.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentAddCollectionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout rather than a plain View, so callers can use it
   * without casting.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnSaveChanges;

  public final ImageView ivCreateNewCollection;

  public final ImageView ivEmptyContent;

  public final LinearLayout llEmptyState;

  public final LottieAnimationView loadingView;

  public final RecyclerView rvCollection;

  public final ShimmerView shimmerLoading;

  public final TextView tvEmptyContent;

  public final TextView tvEmptyDesc;

  public final TextView tvTitle;

  public final View view;

  /**
   * Reachable only from bind, which passes children it has already found and checked for null.
   */
  private DialogFragmentAddCollectionBinding(ConstraintLayout rootView,
      AppCompatButton btnSaveChanges, ImageView ivCreateNewCollection, ImageView ivEmptyContent,
      LinearLayout llEmptyState, LottieAnimationView loadingView, RecyclerView rvCollection,
      ShimmerView shimmerLoading, TextView tvEmptyContent, TextView tvEmptyDesc, TextView tvTitle,
      View view) {
    this.rootView = rootView;
    this.btnSaveChanges = btnSaveChanges;
    this.ivCreateNewCollection = ivCreateNewCollection;
    this.ivEmptyContent = ivEmptyContent;
    this.llEmptyState = llEmptyState;
    this.loadingView = loadingView;
    this.rvCollection = rvCollection;
    this.shimmerLoading = shimmerLoading;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation cannot take layout params from a container and the root stays
   * unattached.
   */
  public static DialogFragmentAddCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFragmentAddCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With attachment on, it would return the parent instead
    // of the inflated layout, and bind would then search the wrong tree.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_add_collection, parent, false);
    // A true flag with a null parent fails on the addView call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in the shared id variable, then breaks out on null. The order
   * of the checks decides which id is reported when several children are absent. Example: with
   * both ll_empty_state and rv_collection missing, the block exits at ll_empty_state, which is
   * checked fourth, and rv_collection is never looked up. A view found under an id but of another
   * class, such as a plain View where ShimmerView is expected, fails its cast with
   * ClassCastException.
   */
  public static DialogFragmentAddCollectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btn_save_changes;
      AppCompatButton btnSaveChanges = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = ViewIds.iv_create_new_collection;
      ImageView ivCreateNewCollection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNewCollection == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.rv_collection;
      RecyclerView rvCollection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = ViewIds.shimmer_loading;
      ShimmerView shimmerLoading = (ShimmerView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content;
      TextView tvEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_desc;
      TextView tvEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root here means a layout whose top element is not a ConstraintLayout fails
      // with ClassCastException.
      return new DialogFragmentAddCollectionBinding((ConstraintLayout) rootView, btnSaveChanges,
          ivCreateNewCollection, ivEmptyContent, llEmptyState, loadingView, rvCollection,
          shimmerLoading, tvEmptyContent, tvEmptyDesc, tvTitle, view);
    }
    // id still holds the child that triggered the break; getResourceName turns it into the
    // resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to Logger5.report before the NullPointerException below is raised.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Throws when a required view is absent, so callers never receive null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
