/*
 * Gives typed access to the dialog_favorite_category layout: a ConstraintLayout root holding a
 * button, a NestedScrollView, a ChipGroup, two TextViews and a plain View. Both inflate overloads
 * hand the new root to bind, which resolves all six children or reports the first missing one
 * through Logger5 and throws NullPointerException, so callers never receive a binding with a null
 * field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class DialogFavoriteCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final NestedScrollView content;

  /**
   * Only the group itself is a field; chips inside it have no fields of their own and are reached
   * through the group.
   */
  @NonNull
  public final ChipGroup groupCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * reference for null.
   */
  private DialogFavoriteCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull NestedScrollView content,
      @NonNull ChipGroup groupCategory, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.content = content;
    this.groupCategory = groupCategory;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFavoriteCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; parent, when given, only
    // supplies layout params until addView attaches the root below.
    View root = inflater.inflate(ResourceIds2.dialog_favorite_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFavoriteCategoryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first miss: if btn_save and tv_desc are
    // both absent, btn_save is reported because it is checked first.
    missingId: {
      id = ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.group_category;
      ChipGroup groupCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six children were found, so a layout with
      // another root type fails here with ClassCastException.
      return new DialogFavoriteCategoryBinding((ConstraintLayout) rootView, btnSave, content,
          groupCategory, tvDesc, tvTitle, view);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Nothing was bound; the exception reaches callers, including both inflate overloads,
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
