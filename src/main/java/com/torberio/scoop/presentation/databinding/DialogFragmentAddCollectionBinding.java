/*
 * Binds the dialog_fragment_add_collection layout to eleven typed child fields under a
 * ConstraintLayout root. The fields are a save button, a create-collection image, empty-state
 * views (a LinearLayout, an image and two texts), a Lottie loading view, a RecyclerView, a
 * ShimmerView, a title and a view. inflate creates the tree and passes it to bind. bind resolves
 * the children one by one in a fixed order and builds the binding only when every lookup finds its
 * view. getRoot then exposes the root.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.R;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

public final class DialogFragmentAddCollectionBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveChanges;

  @NonNull
  public final ImageView ivCreateNewCollection;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final RecyclerView rvCollection;

  /**
   * The generic lookup in bind casts to ShimmerView on assignment, so a view of another class
   * under shimmer_loading makes bind throw ClassCastException.
   */
  @NonNull
  public final ShimmerView shimmerLoading;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes every child already checked as
   * non-null.
   */
  private DialogFragmentAddCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveChanges, @NonNull ImageView ivCreateNewCollection,
      @NonNull ImageView ivEmptyContent, @NonNull LinearLayout llEmptyState,
      @NonNull LottieAnimationView loadingView, @NonNull RecyclerView rvCollection,
      @NonNull ShimmerView shimmerLoading, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvTitle, @NonNull View view) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_add_collection, parent, false);
    if (attachToParent) {
      // Attaching here instead of through inflate keeps root pointing at the layout's own top
      // view, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups follow the field order below. Example: if rv_collection and tv_title were both
    // absent, the first five lookups succeed and the sixth breaks with id set to
    // R.id.rv_collection. Only rv_collection is named in the message, and tv_title is never
    // checked.
    missingId: {
      id = R.id.btn_save_changes;
      AppCompatButton btnSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveChanges == null) {
        break missingId;
      }

      id = R.id.iv_create_new_collection;
      ImageView ivCreateNewCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNewCollection == null) {
        break missingId;
      }

      id = R.id.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_collection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      ShimmerView shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }

      id = R.id.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The field is named view and typed as a plain View, so any view class under that id is
      // accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eleven locals are non-null here, and the constructor arguments follow the field
      // declaration order.
      return new DialogFragmentAddCollectionBinding((ConstraintLayout) rootView, btnSaveChanges,
          ivCreateNewCollection, ivEmptyContent, llEmptyState, loadingView, rvCollection,
          shimmerLoading, tvEmptyContent, tvEmptyDesc, tvTitle, view);
    }
    // Runs only after a break, and the resource name gives a readable id in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
