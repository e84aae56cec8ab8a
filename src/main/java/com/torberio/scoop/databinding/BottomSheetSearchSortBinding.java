/*
 * Inflates the layout ResourceIds2.bottom_sheet_search_sort and keeps typed references to its
 * button, chip group, five chips, two text views and divider, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which finds every child by id and calls
 * the private constructor only after all are present. If any child is absent, bind logs the
 * missing resource name through Logger5 and throws NullPointerException. getRoot hands back the
 * ConstraintLayout the children were found under.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class BottomSheetSearchSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final ChipGroup chipGroupSortBy;

  @NonNull
  public final Chip chipHighestPrice;

  @NonNull
  public final Chip chipLowestPrice;

  @NonNull
  public final Chip chipNewest;

  @NonNull
  public final Chip chipOldest;

  @NonNull
  public final Chip chipRelevance;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final MaterialDivider view;

  /**
   * Private, so bind is the only way to get an instance. The arguments are positional: reordering
   * the parameters without changing the call in bind would compile and silently swap views of the
   * same type, such as the five Chip arguments.
   */
  private BottomSheetSearchSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull ChipGroup chipGroupSortBy,
      @NonNull Chip chipHighestPrice, @NonNull Chip chipLowestPrice, @NonNull Chip chipNewest,
      @NonNull Chip chipOldest, @NonNull Chip chipRelevance, @NonNull TextView textView1,
      @NonNull TextView tvFilter, @NonNull MaterialDivider view) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.chipGroupSortBy = chipGroupSortBy;
    this.chipHighestPrice = chipHighestPrice;
    this.chipLowestPrice = chipLowestPrice;
    this.chipNewest = chipNewest;
    this.chipOldest = chipOldest;
    this.chipRelevance = chipRelevance;
    this.textView1 = textView1;
    this.tvFilter = tvFilter;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a parent and is not attached to
   * anything.
   */
  public static BottomSheetSearchSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while attach stays false. With
    // attach true the inflater would return the parent instead of the inflated view that bind
    // needs, so attaching is done by hand below.
    View root = inflater.inflate(ResourceIds2.bottom_sheet_search_sort, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a child is missing. A
   * root that is not a ConstraintLayout, or a child whose type differs from its cast, fails with
   * ClassCastException.
   */
  public static BottomSheetSearchSortBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, and later
    // lookups are skipped. For example, if chip_newest is absent, four lookups pass, id stays
    // ViewIds.chip_newest, and the error names that resource.
    missingId: {
      id = ViewIds.btn_apply_filter;
      AppCompatButton btnApplyFilter = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = ViewIds.chipGroupSortBy;
      ChipGroup chipGroupSortBy = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSortBy == null) {
        break missingId;
      }

      id = ViewIds.chip_highest_price;
      Chip chipHighestPrice = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipHighestPrice == null) {
        break missingId;
      }

      id = ViewIds.chip_lowest_price;
      Chip chipLowestPrice = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipLowestPrice == null) {
        break missingId;
      }

      id = ViewIds.chip_newest;
      Chip chipNewest = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipNewest == null) {
        break missingId;
      }

      id = ViewIds.chip_oldest;
      Chip chipOldest = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipOldest == null) {
        break missingId;
      }

      id = ViewIds.chip_relevance;
      Chip chipRelevance = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chipRelevance == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.view;
      MaterialDivider view = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type.
      return new BottomSheetSearchSortBinding((ConstraintLayout) rootView, btnApplyFilter,
          chipGroupSortBy, chipHighestPrice, chipLowestPrice, chipNewest, chipOldest, chipRelevance,
          textView1, tvFilter, view);
    }
    // getResourceName turns the numeric id into its full resource name. The same message is logged
    // and then thrown.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
