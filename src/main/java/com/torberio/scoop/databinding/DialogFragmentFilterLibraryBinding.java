/*
 * Binds the views of the library filter dialog layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and builds an instance only when every
 * lookup succeeds. The first absent id stops the lookup; its resource name is passed to
 * Logger5.reportNull and then thrown in a NullPointerException. All view references are final, so
 * an instance keeps exactly the views found at bind time.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.chip.ChipGroup;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentFilterLibraryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it received, so
   * the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ScrollView categoryList;

  @NonNull
  public final ChipGroup chipGroupCategory;

  @NonNull
  public final ChipGroup chipGroupSorted;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final LinearLayout containerCategory;

  /**
   * A ConstraintLayout Group refers to other views by id rather than holding them as children, yet
   * bind still requires it to be present like any other view.
   */
  @NonNull
  public final Group groupSectionCategory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButtonFilter;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvShowAllCategory;

  @NonNull
  public final TextView tvSorted;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * tree; the body only stores the references.
   */
  private DialogFragmentFilterLibraryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnReset,
      @NonNull ScrollView categoryList, @NonNull ChipGroup chipGroupCategory,
      @NonNull ChipGroup chipGroupSorted, @NonNull ChipGroup chipGroupStatus,
      @NonNull LinearLayout containerCategory, @NonNull Group groupSectionCategory,
      @NonNull ImageView ivBack, @NonNull LinearLayout llButtonFilter,
      @NonNull ConstraintLayout llHeader, @NonNull ConstraintLayout mainContent,
      @NonNull TextView tvCategory, @NonNull TextView tvFilter, @NonNull TextView tvShowAllCategory,
      @NonNull TextView tvSorted, @NonNull TextView tvStatus, @NonNull View view) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.categoryList = categoryList;
    this.chipGroupCategory = chipGroupCategory;
    this.chipGroupSorted = chipGroupSorted;
    this.chipGroupStatus = chipGroupStatus;
    this.containerCategory = containerCategory;
    this.groupSectionCategory = groupSectionCategory;
    this.ivBack = ivBack;
    this.llButtonFilter = llButtonFilter;
    this.llHeader = llHeader;
    this.mainContent = mainContent;
    this.tvCategory = tvCategory;
    this.tvFilter = tvFilter;
    this.tvShowAllCategory = tvShowAllCategory;
    this.tvSorted = tvSorted;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFilterLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFilterLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent;
    // attaching is done separately so that bind always receives that root.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_filter_library, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFilterLibraryBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = ViewIds.btn_apply_filter;
      // findChildViewById returns null when no matching view is found, and the null check turns
      // that into a break with id still set to the id that was looked up.
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      // Example: if btn_apply_filter is found but btn_reset is missing, the break leaves id equal
      // to ViewIds.btn_reset, and no later id is ever searched.
      id = ViewIds.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.category_list;
      ScrollView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = ViewIds.chip_group_category;
      ChipGroup chipGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategory == null) {
        break missingId;
      }

      id = ViewIds.chip_group_sorted;
      ChipGroup chipGroupSorted = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSorted == null) {
        break missingId;
      }

      id = ViewIds.chip_group_status;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = ViewIds.container_category;
      LinearLayout containerCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerCategory == null) {
        break missingId;
      }

      id = ViewIds.group_section_category;
      Group groupSectionCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupSectionCategory == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ll_button_filter;
      LinearLayout llButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (llButtonFilter == null) {
        break missingId;
      }

      id = ViewIds.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_category;
      TextView tvShowAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_sorted;
      TextView tvSorted = ViewBindings.findChildViewById(rootView, id);
      if (tvSorted == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the cast throws a
      // ClassCastException if the root view is not a LinearLayout.
      return new DialogFragmentFilterLibraryBinding((LinearLayout) rootView, btnApplyFilter,
          btnReset, categoryList, chipGroupCategory, chipGroupSorted, chipGroupStatus,
          containerCategory, groupSectionCategory, ivBack, llButtonFilter, llHeader, mainContent,
          tvCategory, tvFilter, tvShowAllCategory, tvSorted, tvStatus, view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Throwing after the report means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
