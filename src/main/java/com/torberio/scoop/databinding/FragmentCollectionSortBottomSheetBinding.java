/*
 * Binds the collection sort sheet, a LinearLayout root holding one ChipGroup, two Chips, a
 * LinearLayout container and a MaterialDivider. inflate creates the tree from the layout resource
 * and calls bind. bind looks up the five children in a fixed order and builds the binding only
 * when all of them exist. If a child is missing, bind stops at it and throws a
 * NullPointerException with that child's resource name, so callers can treat every public field as
 * non-null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

/**
 * A view binding for the {@code fragment_collection_sort_bottom_sheet.xml} layout file.
 */
public final class FragmentCollectionSortBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroupFilterInterface;

  /**
   * Both interface chips are fields of their own, found by their own ids rather than through the
   * ChipGroup.
   */
  @NonNull
  public final Chip chipInterfaceGrid;

  @NonNull
  public final Chip chipInterfaceList;

  @NonNull
  public final LinearLayout containerFilterInterface;

  @NonNull
  public final MaterialDivider view;

  /**
   * Six arguments: the root, then the five children in field order. It is private, so bind is the
   * only caller.
   */
  private FragmentCollectionSortBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupFilterInterface, @NonNull Chip chipInterfaceGrid,
      @NonNull Chip chipInterfaceList, @NonNull LinearLayout containerFilterInterface,
      @NonNull MaterialDivider view) {
    this.rootView = rootView;
    this.chipGroupFilterInterface = chipGroupFilterInterface;
    this.chipInterfaceGrid = chipInterfaceGrid;
    this.chipInterfaceList = chipInterfaceList;
    this.containerFilterInterface = containerFilterInterface;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionSortBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached anywhere and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionSortBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params. Attaching, if
    // requested, happens in the addView below and comes before bind.
    View root = inflater.inflate(R.layout.fragment_collection_sort_bottom_sheet, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionSortBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Checks run in field order. If chipInterfaceGrid and containerFilterInterface are both
    // absent, the break at chipInterfaceGrid fires first and only that id is reported.
    missingId: {
      id = R.id.chipGroupFilterInterface;
      // The found view is cast to ChipGroup through the variable's type, so another widget with
      // this id throws a ClassCastException instead of being reported as missing.
      ChipGroup chipGroupFilterInterface = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilterInterface == null) {
        break missingId;
      }

      id = R.id.chipInterfaceGrid;
      Chip chipInterfaceGrid = ViewBindings.findChildViewById(rootView, id);
      if (chipInterfaceGrid == null) {
        break missingId;
      }

      id = R.id.chipInterfaceList;
      Chip chipInterfaceList = ViewBindings.findChildViewById(rootView, id);
      if (chipInterfaceList == null) {
        break missingId;
      }

      id = R.id.containerFilterInterface;
      LinearLayout containerFilterInterface = ViewBindings.findChildViewById(rootView, id);
      if (containerFilterInterface == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialDivider view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. A root other than a LinearLayout
      // still fails here on the cast.
      return new FragmentCollectionSortBottomSheetBinding((LinearLayout) rootView,
          chipGroupFilterInterface, chipInterfaceGrid, chipInterfaceList, containerFilterInterface,
          view);
    }
    // Lookup failures surface as a NullPointerException naming the id, for example
    // com.torberio.scoop:id/chipInterfaceList.
    String missingId = rootView.getResources().getResourceName(id);
    // When inflate was asked to attach, the root is already in the parent by the time this
    // exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
