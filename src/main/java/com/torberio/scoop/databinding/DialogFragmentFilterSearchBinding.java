/*
 * Holds typed references to the views of the dialog_fragment_filter_search layout, so callers
 * reach them through fields instead of searching by id each time. Both inflate methods inflate
 * that layout and hand its root to bind. bind looks up each expected view under the root in a
 * fixed order, and only if all are found does it call the private constructor, which stores them
 * in public final fields. getRoot returns the root that was given to bind, cast to LinearLayout.
 * The first missing view stops the lookups, is logged by resource name and ends in a
 * NullPointerException, so no binding is ever returned partly filled.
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
import androidx.constraintlayout.widget.Group;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Instances come only from bind, since the constructor is private, so every field of a live
 * binding refers to a view that was found under the root.
 */
public final class DialogFragmentFilterSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is LinearLayout because bind casts the
   * passed root to it, which throws ClassCastException if the layout's root is another view class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final Chip chipEpub;

  @NonNull
  public final ChipGroup chipGroupAuthor;

  @NonNull
  public final ChipGroup chipGroupCategory;

  @NonNull
  public final ChipGroup chipGroupFormat;

  @NonNull
  public final ChipGroup chipGroupLanguage;

  @NonNull
  public final ChipGroup chipGroupPackage;

  @NonNull
  public final ChipGroup chipGroupPrice;

  @NonNull
  public final ChipGroup chipGroupPublisher;

  @NonNull
  public final ChipGroup chipGroupSorted;

  @NonNull
  public final Chip chipHighestPrice;

  @NonNull
  public final Chip chipLowestPrice;

  @NonNull
  public final Chip chipNewest;

  @NonNull
  public final Chip chipOldest;

  @NonNull
  public final Chip chipPdf;

  @NonNull
  public final Chip chipRelevance;

  @NonNull
  public final LinearLayout containerValues;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPriceMax;

  @NonNull
  public final TextInputEditText etPriceMin;

  /**
   * A ConstraintLayout Group is a helper, not a container: its visibility and elevation are
   * applied to the views it references, not to children of its own.
   */
  @NonNull
  public final Group groupAuthor;

  @NonNull
  public final Group groupCategory;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final Group groupPublisher;

  @NonNull
  public final LinearLayout llButtonFilter;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextInputLayout tilPriceMax;

  @NonNull
  public final TextInputLayout tilPriceMin;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvLabelFormat;

  @NonNull
  public final TextView tvLabelLanguage;

  @NonNull
  public final TextView tvLabelPackage;

  @NonNull
  public final TextView tvLabelPrice;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvShowAllAuthor;

  @NonNull
  public final TextView tvShowAllCategory;

  @NonNull
  public final TextView tvShowAllPublisher;

  @NonNull
  public final TextView tvSorted;

  @NonNull
  public final TextView tvTitleBack;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Found by the same ViewIds.view constant as the information dialog binding's view. Lookups
   * search only under the given root, so each binding gets the view from its own layout.
   */
  @NonNull
  public final View view;

  /**
   * Does no checks itself, so bind must verify each view first. Many parameters share a type, such
   * as TextView or Chip, so a swapped argument order would still compile and put views in the
   * wrong fields.
   */
  private DialogFragmentFilterSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatButton btnSave, @NonNull Chip chipEpub, @NonNull ChipGroup chipGroupAuthor,
      @NonNull ChipGroup chipGroupCategory, @NonNull ChipGroup chipGroupFormat,
      @NonNull ChipGroup chipGroupLanguage, @NonNull ChipGroup chipGroupPackage,
      @NonNull ChipGroup chipGroupPrice, @NonNull ChipGroup chipGroupPublisher,
      @NonNull ChipGroup chipGroupSorted, @NonNull Chip chipHighestPrice,
      @NonNull Chip chipLowestPrice, @NonNull Chip chipNewest, @NonNull Chip chipOldest,
      @NonNull Chip chipPdf, @NonNull Chip chipRelevance, @NonNull LinearLayout containerValues,
      @NonNull View divider, @NonNull TextInputEditText etPriceMax,
      @NonNull TextInputEditText etPriceMin, @NonNull Group groupAuthor,
      @NonNull Group groupCategory, @NonNull Group groupPrice, @NonNull Group groupPublisher,
      @NonNull LinearLayout llButtonFilter, @NonNull ConstraintLayout mainContent,
      @NonNull TextInputLayout tilPriceMax, @NonNull TextInputLayout tilPriceMin,
      @NonNull TextView tvAuthor, @NonNull TextView tvCategory, @NonNull TextView tvLabelFormat,
      @NonNull TextView tvLabelLanguage, @NonNull TextView tvLabelPackage,
      @NonNull TextView tvLabelPrice, @NonNull TextView tvPublisher,
      @NonNull TextView tvShowAllAuthor, @NonNull TextView tvShowAllCategory,
      @NonNull TextView tvShowAllPublisher, @NonNull TextView tvSorted,
      @NonNull TextView tvTitleBack, @NonNull TextView tvTitlePage, @NonNull View view) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.chipEpub = chipEpub;
    this.chipGroupAuthor = chipGroupAuthor;
    this.chipGroupCategory = chipGroupCategory;
    this.chipGroupFormat = chipGroupFormat;
    this.chipGroupLanguage = chipGroupLanguage;
    this.chipGroupPackage = chipGroupPackage;
    this.chipGroupPrice = chipGroupPrice;
    this.chipGroupPublisher = chipGroupPublisher;
    this.chipGroupSorted = chipGroupSorted;
    this.chipHighestPrice = chipHighestPrice;
    this.chipLowestPrice = chipLowestPrice;
    this.chipNewest = chipNewest;
    this.chipOldest = chipOldest;
    this.chipPdf = chipPdf;
    this.chipRelevance = chipRelevance;
    this.containerValues = containerValues;
    this.divider = divider;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.groupAuthor = groupAuthor;
    this.groupCategory = groupCategory;
    this.groupPrice = groupPrice;
    this.groupPublisher = groupPublisher;
    this.llButtonFilter = llButtonFilter;
    this.mainContent = mainContent;
    this.tilPriceMax = tilPriceMax;
    this.tilPriceMin = tilPriceMin;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
    this.tvLabelFormat = tvLabelFormat;
    this.tvLabelLanguage = tvLabelLanguage;
    this.tvLabelPackage = tvLabelPackage;
    this.tvLabelPrice = tvLabelPrice;
    this.tvPublisher = tvPublisher;
    this.tvShowAllAuthor = tvShowAllAuthor;
    this.tvShowAllCategory = tvShowAllCategory;
    this.tvShowAllPublisher = tvShowAllPublisher;
    this.tvSorted = tvSorted;
    this.tvTitleBack = tvTitleBack;
    this.tvTitlePage = tvTitlePage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so with attachToParent true it is the child
    // already added to the parent.
    return rootView;
  }

  /**
   * Passes a null parent and false, so no layout params are made for the root from its layout
   * attributes at inflation, and the caller must add the root to a parent itself.
   */
  public static DialogFragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws NullPointerException when the inflated layout lacks any expected view. With
   * attachToParent true and a null parent, addView throws a NullPointerException.
   */
  public static DialogFragmentFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so inflater.inflate returns the root
    // itself rather than the parent, and the parent only supplies layout params. Adding is then
    // done by hand below.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_filter_search, parent, false);
    if (attachToParent) {
      // This runs before bind. If bind then throws, the view still stays attached to the
      // parent.
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so lookups stay within this layout's views.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, provided it is a LinearLayout holding all the
   * expected ids. The order of the lookups decides which id is reported when several are missing.
   */
  public static DialogFragmentFilterSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return at the end of this labeled block and falls through to the error
    // path, where id still holds the id of the lookup that failed. For example, if
    // btn_apply_filter is found but btn_reset is not, id is ViewIds.btn_reset when the block is
    // left, so that name is reported and the later ids are never checked.
    missingId: {
      // Fields, constructor parameters, lookups and constructor arguments all follow the same
      // order. Adding a view to the layout therefore needs a field, a parameter, a lookup and an
      // argument placed consistently.
      id = ViewIds.btn_apply_filter;
      // findChildViewById searches the views under rootView and returns null when no view there
      // has the id, or when rootView is not a ViewGroup.
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = ViewIds.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.chip_epub;
      Chip chipEpub = ViewBindings.findChildViewById(rootView, id);
      if (chipEpub == null) {
        break missingId;
      }

      id = ViewIds.chip_group_author;
      ChipGroup chipGroupAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAuthor == null) {
        break missingId;
      }

      id = ViewIds.chip_group_category;
      ChipGroup chipGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategory == null) {
        break missingId;
      }

      id = ViewIds.chip_group_format;
      ChipGroup chipGroupFormat = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFormat == null) {
        break missingId;
      }

      id = ViewIds.chip_group_language;
      ChipGroup chipGroupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLanguage == null) {
        break missingId;
      }

      id = ViewIds.chip_group_package;
      ChipGroup chipGroupPackage = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPackage == null) {
        break missingId;
      }

      id = ViewIds.chip_group_price;
      ChipGroup chipGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPrice == null) {
        break missingId;
      }

      id = ViewIds.chip_group_publisher;
      ChipGroup chipGroupPublisher = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPublisher == null) {
        break missingId;
      }

      id = ViewIds.chip_group_sorted;
      ChipGroup chipGroupSorted = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSorted == null) {
        break missingId;
      }

      id = ViewIds.chip_highest_price;
      Chip chipHighestPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipHighestPrice == null) {
        break missingId;
      }

      id = ViewIds.chip_lowest_price;
      Chip chipLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipLowestPrice == null) {
        break missingId;
      }

      id = ViewIds.chip_newest;
      Chip chipNewest = ViewBindings.findChildViewById(rootView, id);
      if (chipNewest == null) {
        break missingId;
      }

      id = ViewIds.chip_oldest;
      Chip chipOldest = ViewBindings.findChildViewById(rootView, id);
      if (chipOldest == null) {
        break missingId;
      }

      id = ViewIds.chip_pdf;
      Chip chipPdf = ViewBindings.findChildViewById(rootView, id);
      if (chipPdf == null) {
        break missingId;
      }

      id = ViewIds.chip_relevance;
      Chip chipRelevance = ViewBindings.findChildViewById(rootView, id);
      if (chipRelevance == null) {
        break missingId;
      }

      id = ViewIds.container_values;
      LinearLayout containerValues = ViewBindings.findChildViewById(rootView, id);
      if (containerValues == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Typed as plain View, so any view class with this id is accepted. Typed lookups such as the
      // Chip ones get their type checked only at the assignment, which throws ClassCastException
      // if the found view is of another class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_price_max;
      TextInputEditText etPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMax == null) {
        break missingId;
      }

      id = ViewIds.et_price_min;
      TextInputEditText etPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMin == null) {
        break missingId;
      }

      id = ViewIds.group_author;
      Group groupAuthor = ViewBindings.findChildViewById(rootView, id);
      if (groupAuthor == null) {
        break missingId;
      }

      id = ViewIds.group_category;
      Group groupCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupCategory == null) {
        break missingId;
      }

      id = ViewIds.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.group_publisher;
      Group groupPublisher = ViewBindings.findChildViewById(rootView, id);
      if (groupPublisher == null) {
        break missingId;
      }

      id = ViewIds.ll_button_filter;
      LinearLayout llButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (llButtonFilter == null) {
        break missingId;
      }

      id = ViewIds.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.til_price_max;
      TextInputLayout tilPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (tilPriceMax == null) {
        break missingId;
      }

      id = ViewIds.til_price_min;
      TextInputLayout tilPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (tilPriceMin == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_label_format;
      TextView tvLabelFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFormat == null) {
        break missingId;
      }

      id = ViewIds.tv_label_language;
      TextView tvLabelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLanguage == null) {
        break missingId;
      }

      id = ViewIds.tv_label_package;
      TextView tvLabelPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPackage == null) {
        break missingId;
      }

      id = ViewIds.tv_label_price;
      TextView tvLabelPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_author;
      TextView tvShowAllAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_category;
      TextView tvShowAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCategory == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_publisher;
      TextView tvShowAllPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllPublisher == null) {
        break missingId;
      }

      id = ViewIds.tv_sorted;
      TextView tvSorted = ViewBindings.findChildViewById(rootView, id);
      if (tvSorted == null) {
        break missingId;
      }

      id = ViewIds.tv_title_back;
      TextView tvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBack == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every lookup above found its
      // view.
      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed, so a root of the wrong class
      // with every id present throws ClassCastException here, not the NullPointerException below.
      return new DialogFragmentFilterSearchBinding((LinearLayout) rootView, btnApplyFilter,
          btnReset, btnSave, chipEpub, chipGroupAuthor, chipGroupCategory, chipGroupFormat,
          chipGroupLanguage, chipGroupPackage, chipGroupPrice, chipGroupPublisher, chipGroupSorted,
          chipHighestPrice, chipLowestPrice, chipNewest, chipOldest, chipPdf, chipRelevance,
          containerValues, divider, etPriceMax, etPriceMin, groupAuthor, groupCategory, groupPrice,
          groupPublisher, llButtonFilter, mainContent, tilPriceMax, tilPriceMin, tvAuthor,
          tvCategory, tvLabelFormat, tvLabelLanguage, tvLabelPackage, tvLabelPrice, tvPublisher,
          tvShowAllAuthor, tvShowAllCategory, tvShowAllPublisher, tvSorted, tvTitleBack,
          tvTitlePage, view);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // The same text is passed to Logger5.log before the throw, so the log call happens even if a
    // caller catches the exception.
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // A missing view throws rather than giving a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
