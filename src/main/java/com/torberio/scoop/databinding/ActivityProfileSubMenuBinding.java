/*
 * Wraps the views of the ResourceIds2.activity_profile_sub_menu layout, a LinearLayout root with
 * seven required descendants, in one object of typed public final fields. Either inflate overload
 * creates the tree, optionally adds it to a parent and passes the root to bind. bind checks each
 * id in order and builds the instance only when all are found. Otherwise it passes a message to
 * Logger5.report and throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityProfileSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDeletePreview;

  @NonNull
  public final ConstraintLayout clPreview;

  /**
   * Typed as plain View because only base View members are needed; any view class in the layout
   * with this id satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  /**
   * The RecyclerView is only bound here; no adapter or layout manager is set, so the caller must
   * supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvMenuAction;

  @NonNull
  public final TextView tvContentPreview;

  @NonNull
  public final TextView tvPreviewDesc;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Private, so bind is the only caller, and it passes only non-null views.
   */
  private ActivityProfileSubMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDeletePreview, @NonNull ConstraintLayout clPreview,
      @NonNull View divider1, @NonNull RecyclerView rvMenuAction,
      @NonNull TextView tvContentPreview, @NonNull TextView tvPreviewDesc,
      @NonNull TextView tvTitlePage) {
    this.rootView = rootView;
    this.btnDeletePreview = btnDeletePreview;
    this.clPreview = clPreview;
    this.divider1 = divider1;
    this.rvMenuAction = rvMenuAction;
    this.tvContentPreview = tvContentPreview;
    this.tvPreviewDesc = tvPreviewDesc;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout type.
    return rootView;
  }

  @NonNull
  public static ActivityProfileSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root element; attachToRoot is false, so root
    // is the layout's own root and attaching is done by hand below.
    View root = inflater.inflate(ResourceIds2.activity_profile_sub_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSubMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = ViewIds.btn_delete_preview;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      AppCompatButton btnDeletePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePreview == null) {
        break missingId;
      }

      id = ViewIds.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.rv_menu_action;
      RecyclerView rvMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuAction == null) {
        break missingId;
      }

      id = ViewIds.tv_content_preview;
      TextView tvContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPreview == null) {
        break missingId;
      }

      id = ViewIds.tv_preview_desc;
      TextView tvPreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ActivityProfileSubMenuBinding((LinearLayout) rootView, btnDeletePreview, clPreview,
          divider1, rvMenuAction, tvContentPreview, tvPreviewDesc, tvTitlePage);
    }
    // id holds the value set before the failed lookup, so the message names only the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // An exception, not null, signals a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
