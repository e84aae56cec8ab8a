/*
 * Wraps the collection menu bottom sheet: a ConstraintLayout root with two LinearLayout containers
 * and a MaterialDivider. inflate builds the tree and passes it to bind. bind checks for the three
 * children in turn and constructs the binding only when all are found, throwing otherwise.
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
import com.google.android.material.divider.MaterialDivider;

/**
 * A view binding for the {@code fragment_collection_menu_bottom_sheet.xml} layout file.
 */
public final class FragmentCollectionMenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerMenuDelete;

  @NonNull
  public final LinearLayout containerMenuShare;

  @NonNull
  public final MaterialDivider view;

  /**
   * Private; only bind, after its null checks, calls it.
   */
  private FragmentCollectionMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMenuDelete, @NonNull LinearLayout containerMenuShare,
      @NonNull MaterialDivider view) {
    this.rootView = rootView;
    this.containerMenuDelete = containerMenuDelete;
    this.containerMenuShare = containerMenuShare;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionMenuBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionMenuBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView below attaches when asked, before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_collection_menu_bottom_sheet, parent, false);
    // With a null parent this branch throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionMenuBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Three lookups run in order. If containerMenuShare is missing, id holds
    // R.id.containerMenuShare at the break and the divider is never searched for.
    missingId: {
      id = R.id.containerMenuDelete;
      // The found view is cast to LinearLayout through the variable's type, so a different widget
      // at this id throws a ClassCastException.
      LinearLayout containerMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuDelete == null) {
        break missingId;
      }

      id = R.id.containerMenuShare;
      LinearLayout containerMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (containerMenuShare == null) {
        break missingId;
      }

      id = R.id.view;
      MaterialDivider view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCollectionMenuBottomSheetBinding((ConstraintLayout) rootView,
          containerMenuDelete, containerMenuShare, view);
    }
    // The NullPointerException names the id, e.g. com.torberio.scoop:id/view if the divider is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
