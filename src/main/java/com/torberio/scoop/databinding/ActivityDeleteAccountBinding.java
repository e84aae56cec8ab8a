/*
 * Builds a typed holder for the delete-account screen's views from an inflated layout. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first one that is missing. If all are found, it builds an
 * instance whose final fields keep the views; otherwise it reports the missing id and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * bind casts the given root to this type, so a layout with a different root view type fails with
   * a ClassCastException there, not later.
   */
  @androidx.annotation.NonNull private final androidx.core.widget.NestedScrollView rootView;

  @androidx.annotation.NonNull public final androidx.appcompat.widget.AppCompatButton btnCancel;

  @androidx.annotation.NonNull public final androidx.appcompat.widget.AppCompatButton btnDelete;

  @androidx.annotation.NonNull public final android.widget.CheckBox checkbox;

  @androidx.annotation.NonNull public final android.view.View divider;

  @androidx.annotation.NonNull public final android.widget.ImageView ivWarning;

  @androidx.annotation.NonNull public final com.airbnb.lottie.LottieAnimationView loadingView;

  @androidx.annotation.NonNull public final android.widget.TextView tvDeleteWarning;

  @androidx.annotation.NonNull public final android.widget.TextView tvDesc;

  @androidx.annotation.NonNull public final android.widget.TextView tvTextAgree;

  @androidx.annotation.NonNull public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull public final android.widget.TextView tvTitlePage;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned a
   * non-null view.
   */
  private ActivityDeleteAccountBinding(
      @androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnCancel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnDelete,
      @androidx.annotation.NonNull android.widget.CheckBox checkbox,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull android.widget.ImageView ivWarning,
      @androidx.annotation.NonNull com.airbnb.lottie.LottieAnimationView loadingView,
      @androidx.annotation.NonNull android.widget.TextView tvDeleteWarning,
      @androidx.annotation.NonNull android.widget.TextView tvDesc,
      @androidx.annotation.NonNull android.widget.TextView tvTextAgree,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull android.widget.TextView tvTitlePage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.checkbox = checkbox;
    this.divider = divider;
    this.ivWarning = ivWarning;
    this.loadingView = loadingView;
    this.tvDeleteWarning = tvDeleteWarning;
    this.tvDesc = tvDesc;
    this.tvTextAgree = tvTextAgree;
    this.tvTitle = tvTitle;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from any container.
   */
  @androidx.annotation.NonNull
  public static ActivityDeleteAccountBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  public static ActivityDeleteAccountBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards. With attachment on,
    // LayoutInflater would return the parent rather than the inflated root, and bind needs the
    // inflated root itself.
    View root = inflater.inflate(ResourceIds2.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeleteAccountBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, and only a run with every view found reaches
    // the return inside it. Checks run in field order, so the first missing view is the one
    // reported even if several are absent.
    missingId: {
      // Each step sets id before its lookup. For example, if btn_cancel is found but btn_delete is
      // not, id holds ViewIds.btn_delete at the break, and the error message names that view.
      id = ViewIds.btn_cancel;
      androidx.appcompat.widget.AppCompatButton btnCancel =
          (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btn_delete;
      androidx.appcompat.widget.AppCompatButton btnDelete =
          (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      android.widget.CheckBox checkbox =
          (android.widget.CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Not cast, because the field is a plain View, so any view type with this id is accepted.
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_warning;
      android.widget.ImageView ivWarning =
          (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      com.airbnb.lottie.LottieAnimationView loadingView =
          (com.airbnb.lottie.LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tv_delete_warning;
      android.widget.TextView tvDeleteWarning =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWarning == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      android.widget.TextView tvDesc =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_text_agree;
      android.widget.TextView tvTextAgree =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextAgree == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      android.widget.TextView tvTitle =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      android.widget.TextView tvTitlePage =
          (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root is cast unchecked here and passed
      // with the children in constructor order.
      return new ActivityDeleteAccountBinding((androidx.core.widget.NestedScrollView) rootView,
          btnCancel, btnDelete, checkbox, divider, ivWarning, loadingView, tvDeleteWarning, tvDesc,
          tvTextAgree, tvTitle, tvTitlePage);
    }
    // Turns the failing id into its resource name so the message names the missing view. A layout
    // missing any required view throws here instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    // Logger5.reportNull gets the same message before the throw, so both carry the identical text.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Callers see a missing view as a NullPointerException from bind (and so from inflate), not as
    // a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
