/*
 * Gives typed access to the collection filter sheet, whose root is a LinearLayout. It exposes two
 * ChipGroups, two LinearLayout containers, a MaterialDivider and six individual Chips, each Chip
 * as a field of its own. The usual path is inflate, which builds the tree from the layout resource
 * and calls bind. bind looks up all eleven children and returns a binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
 * A view binding for the {@code fragment_collection_filter_bottom_sheet.xml} layout file.
 */
public final class FragmentCollectionFilterBottomSheetBinding implements ViewBinding {
  /**
   * The cast in bind makes this a LinearLayout, not the ConstraintLayout used by some of the other
   * sheets. Code that uses getRoot() gets that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each chip is found by its own id, separately from the groups. The fields, like the lookups,
   * follow the alphabetical order of the ids.
   */
  @NonNull
  public final Chip chipDownloadAll;

  @NonNull
  public final Chip chipDownloaded;

  @NonNull
  public final ChipGroup chipGroupDownload;

  @NonNull
  public final ChipGroup chipGroupOwnership;

  @NonNull
  public final Chip chipNotDownloaded;

  @NonNull
  public final Chip chipOwnedAll;

  @NonNull
  public final Chip chipOwnedPremiumAccess;

  @NonNull
  public final Chip chipOwnedSingle;

  @NonNull
  public final LinearLayout containerDownload;

  @NonNull
  public final LinearLayout containerOwnership;

  /**
   * Typed MaterialDivider, so the view with id view in this layout must be one.
   */
  @NonNull
  public final MaterialDivider view;

  /**
   * Twelve arguments: the root, then the eleven children in field order. It is reachable only from
   * bind.
   */
  private FragmentCollectionFilterBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipDownloadAll, @NonNull Chip chipDownloaded,
      @NonNull ChipGroup chipGroupDownload, @NonNull ChipGroup chipGroupOwnership,
      @NonNull Chip chipNotDownloaded, @NonNull Chip chipOwnedAll,
      @NonNull Chip chipOwnedPremiumAccess, @NonNull Chip chipOwnedSingle,
      @NonNull LinearLayout containerDownload, @NonNull LinearLayout containerOwnership,
      @NonNull MaterialDivider view) {
    this.rootView = rootView;
    this.chipDownloadAll = chipDownloadAll;
    this.chipDownloaded = chipDownloaded;
    this.chipGroupDownload = chipGroupDownload;
    this.chipGroupOwnership = chipGroupOwnership;
    this.chipNotDownloaded = chipNotDownloaded;
    this.chipOwnedAll = chipOwnedAll;
    this.chipOwnedPremiumAccess = chipOwnedPremiumAccess;
    this.chipOwnedSingle = chipOwnedSingle;
    this.containerDownload = containerDownload;
    this.containerOwnership = containerOwnership;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The new tree has no parent and no layout params from one until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent, when given, only shapes the layout params. The
    // addView below is what actually attaches the root.
    View root = inflater.inflate(R.layout.fragment_collection_filter_bottom_sheet, parent, false);
    // Passing true with a null parent throws at addView. Passing true with a real parent adds the
    // root even if the bind that follows then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionFilterBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The checks run in field order. If chipOwnedAll and containerDownload are both missing, the
    // break at chipOwnedAll fires first and containerDownload is never looked up.
    missingId: {
      id = R.id.chipDownloadAll;
      // The returned view is cast to Chip through the variable's type. A different widget with
      // this id throws a ClassCastException rather than breaking out.
      Chip chipDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (chipDownloadAll == null) {
        break missingId;
      }

      id = R.id.chipDownloaded;
      Chip chipDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (chipDownloaded == null) {
        break missingId;
      }

      id = R.id.chipGroupDownload;
      ChipGroup chipGroupDownload = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDownload == null) {
        break missingId;
      }

      id = R.id.chipGroupOwnership;
      ChipGroup chipGroupOwnership = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupOwnership == null) {
        break missingId;
      }

      id = R.id.chipNotDownloaded;
      Chip chipNotDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (chipNotDownloaded == null) {
        break missingId;
      }

      id = R.id.chipOwnedAll;
      Chip chipOwnedAll = ViewBindings.findChildViewById(rootView, id);
      if (chipOwnedAll == null) {
        break missingId;
      }

      id = R.id.chipOwnedPremiumAccess;
      Chip chipOwnedPremiumAccess = ViewBindings.findChildViewById(rootView, id);
      if (chipOwnedPremiumAccess == null) {
        break missingId;
      }

      id = R.id.chipOwnedSingle;
      Chip chipOwnedSingle = ViewBindings.findChildViewById(rootView, id);
      if (chipOwnedSingle == null) {
        break missingId;
      }

      id = R.id.containerDownload;
      LinearLayout containerDownload = ViewBindings.findChildViewById(rootView, id);
      if (containerDownload == null) {
        break missingId;
      }

      id = R.id.containerOwnership;
      LinearLayout containerOwnership = ViewBindings.findChildViewById(rootView, id);
      if (containerOwnership == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialDivider view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout still
      // fails here on the cast.
      return new FragmentCollectionFilterBottomSheetBinding((LinearLayout) rootView, chipDownloadAll,
          chipDownloaded, chipGroupDownload, chipGroupOwnership, chipNotDownloaded, chipOwnedAll,
          chipOwnedPremiumAccess, chipOwnedSingle, containerDownload, containerOwnership, view);
    }
    // Reports the name rather than the number, e.g. com.torberio.scoop:id/chipOwnedSingle when
    // that chip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no caller ever sees a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
