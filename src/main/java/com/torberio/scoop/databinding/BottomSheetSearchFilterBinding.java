/*
 * Holds typed references to the search-filter bottom sheet: two MaterialButtons, six ChipGroups,
 * six LinearLayout containers and a MaterialDivider, all under a ConstraintLayout root. inflate
 * builds the view tree from the layout resource and hands it to bind. bind alone calls the private
 * constructor, after locating all fifteen children, and it stops with a NullPointerException at
 * the first child that is missing. Every field is final and set once from a checked lookup, so
 * code holding an instance can read any field without null checks.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

/**
 * A view binding for the {@code bottom_sheet_search_filter.xml} layout file.
 */
public final class BottomSheetSearchFilterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind obtains it by casting its argument, so the layout's
   * top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnApplyFilter;

  @NonNull
  public final MaterialButton btnResetFilter;

  /**
   * Each of the six ChipGroups is required. No field is optional, so a layout lacking any one of
   * them cannot be bound at all.
   */
  @NonNull
  public final ChipGroup chipGroupAuthor;

  @NonNull
  public final ChipGroup chipGroupCategory;

  @NonNull
  public final ChipGroup chipGroupPackage;

  @NonNull
  public final ChipGroup chipGroupPrice;

  @NonNull
  public final ChipGroup chipGroupPromo;

  @NonNull
  public final ChipGroup chipGroupPublisher;

  /**
   * The containers are looked up by their own ids, independently of the chip groups with matching
   * names. bind does not check how the two are nested.
   */
  @NonNull
  public final LinearLayout containerAuthor;

  @NonNull
  public final LinearLayout containerCategory;

  @NonNull
  public final LinearLayout containerPackage;

  @NonNull
  public final LinearLayout containerPrice;

  @NonNull
  public final LinearLayout containerPromo;

  @NonNull
  public final LinearLayout containerPublisher;

  /**
   * Named view but typed MaterialDivider, so whatever carries this id in the layout must be a
   * MaterialDivider or the lookup fails its cast.
   */
  @NonNull
  public final MaterialDivider view;

  /**
   * Takes sixteen arguments, the root followed by the fifteen children in field order.
   */
  private BottomSheetSearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnApplyFilter, @NonNull MaterialButton btnResetFilter,
      @NonNull ChipGroup chipGroupAuthor, @NonNull ChipGroup chipGroupCategory,
      @NonNull ChipGroup chipGroupPackage, @NonNull ChipGroup chipGroupPrice,
      @NonNull ChipGroup chipGroupPromo, @NonNull ChipGroup chipGroupPublisher,
      @NonNull LinearLayout containerAuthor, @NonNull LinearLayout containerCategory,
      @NonNull LinearLayout containerPackage, @NonNull LinearLayout containerPrice,
      @NonNull LinearLayout containerPromo, @NonNull LinearLayout containerPublisher,
      @NonNull MaterialDivider view) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.chipGroupAuthor = chipGroupAuthor;
    this.chipGroupCategory = chipGroupCategory;
    this.chipGroupPackage = chipGroupPackage;
    this.chipGroupPrice = chipGroupPrice;
    this.chipGroupPromo = chipGroupPromo;
    this.chipGroupPublisher = chipGroupPublisher;
    this.containerAuthor = containerAuthor;
    this.containerCategory = containerCategory;
    this.containerPackage = containerPackage;
    this.containerPrice = containerPrice;
    this.containerPromo = containerPromo;
    this.containerPublisher = containerPublisher;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params. Attaching is left to the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_search_filter, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here, before any lookup
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSearchFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in declaration order. If containerPrice and view are both absent, id is still
    // R.id.containerPrice when the break fires, so only that name is reported and view is never
    // searched for.
    missingId: {
      id = R.id.btnApplyFilter;
      // The found view is cast to MaterialButton through the variable's type. A different widget
      // with this id throws a ClassCastException instead of being treated as missing.
      MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.chipGroupAuthor;
      ChipGroup chipGroupAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAuthor == null) {
        break missingId;
      }

      id = R.id.chipGroupCategory;
      ChipGroup chipGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategory == null) {
        break missingId;
      }

      id = R.id.chipGroupPackage;
      ChipGroup chipGroupPackage = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPackage == null) {
        break missingId;
      }

      id = R.id.chipGroupPrice;
      ChipGroup chipGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPrice == null) {
        break missingId;
      }

      id = R.id.chipGroupPromo;
      ChipGroup chipGroupPromo = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPromo == null) {
        break missingId;
      }

      id = R.id.chipGroupPublisher;
      ChipGroup chipGroupPublisher = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPublisher == null) {
        break missingId;
      }

      id = R.id.containerAuthor;
      LinearLayout containerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (containerAuthor == null) {
        break missingId;
      }

      id = R.id.containerCategory;
      LinearLayout containerCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.containerPackage;
      LinearLayout containerPackage = ViewBindings.findChildViewById(rootView, id);
      if (containerPackage == null) {
        break missingId;
      }

      id = R.id.containerPrice;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.containerPromo;
      LinearLayout containerPromo = ViewBindings.findChildViewById(rootView, id);
      if (containerPromo == null) {
        break missingId;
      }

      id = R.id.containerPublisher;
      LinearLayout containerPublisher = ViewBindings.findChildViewById(rootView, id);
      if (containerPublisher == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialDivider view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Even when every id is found, a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new BottomSheetSearchFilterBinding((ConstraintLayout) rootView, btnApplyFilter,
          btnResetFilter, chipGroupAuthor, chipGroupCategory, chipGroupPackage, chipGroupPrice,
          chipGroupPromo, chipGroupPublisher, containerAuthor, containerCategory, containerPackage,
          containerPrice, containerPromo, containerPublisher, view);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // com.torberio.scoop:id/view. The failure surfaces as a NullPointerException, not an
    // IllegalStateException.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned. When inflate was called with attachToParent true, the root has
    // already been added to the parent by the time this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
