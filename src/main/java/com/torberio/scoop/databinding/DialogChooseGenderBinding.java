/*
 * Inflates the layout ResourceIds2.dialog_choose_gender under a LinearLayout root and keeps typed
 * references to a button, two image views, two inner LinearLayouts, four text views and a plain
 * View. Both inflate overloads end in bind, which looks up the ten children by id. bind calls the
 * private constructor only after all ten are found. The first missing child stops binding: its
 * resource name is logged through Logger5 and thrown in a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class DialogChooseGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final LinearLayout layoutFemale;

  @NonNull
  public final LinearLayout layoutMale;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances. The arguments are positional, and several share a
   * type: two ImageViews, two LinearLayouts and four TextViews. Reordering them would compile but
   * point fields at the wrong views.
   */
  private DialogChooseGenderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull ImageView ivFemale, @NonNull ImageView ivMale,
      @NonNull LinearLayout layoutFemale, @NonNull LinearLayout layoutMale,
      @NonNull TextView tvDesc, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.layoutFemale = layoutFemale;
    this.layoutMale = layoutMale;
    this.tvDesc = tvDesc;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent and still
    // returns the inflated view rather than parent.
    View root = inflater.inflate(ResourceIds2.dialog_choose_gender, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException on a missing child. The root must be a
   * LinearLayout and each cast child must match its type, or ClassCastException is thrown.
   */
  public static DialogChooseGenderBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding that child's id. For example,
    // if iv_male is missing, btn_save and iv_female pass, id stays ViewIds.iv_male, and the seven
    // remaining lookups are skipped.
    missingId: {
      id = ViewIds.btn_save;
      AppCompatButton btnSave = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.iv_female;
      ImageView ivFemale = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = ViewIds.iv_male;
      ImageView ivMale = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = ViewIds.layoutFemale;
      LinearLayout layoutFemale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFemale == null) {
        break missingId;
      }

      id = ViewIds.layoutMale;
      LinearLayout layoutMale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMale == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_female;
      TextView tvFemale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = ViewIds.tv_male;
      TextView tvMale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      // Unlike the other lookups there is no cast here, so no ClassCastException can come from
      // this child.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all ten children are found, so a missing child is
      // always reported before a root of the wrong type.
      return new DialogChooseGenderBinding((LinearLayout) rootView, btnSave, ivFemale, ivMale,
          layoutFemale, layoutMale, tvDesc, tvFemale, tvMale, tvTitle, view);
    }
    // The numeric id becomes its full resource name, and that name is used in both the logged
    // message and the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
