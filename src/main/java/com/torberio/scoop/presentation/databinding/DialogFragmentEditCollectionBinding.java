/*
 * Binds the dialog_fragment_edit_collection layout: a divider View and three TextViews (edit,
 * title, trash) under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * resolves the four children by id in declaration order and throws naming the first absent one, so
 * a returned binding always has every field set.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class DialogFragmentEditCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrash;

  /**
   * Private, so bind is the only path that constructs it, and only after every lookup has
   * succeeded.
   */
  private DialogFragmentEditCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvEdit, @NonNull TextView tvTitle,
      @NonNull TextView tvTrash) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.tvTrash = tvTrash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever attachToParent says, which keeps root as the layout's top view
    // for bind.
    View root = inflater.inflate(R.layout.dialog_fragment_edit_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trash;
      TextView tvTrash = ViewBindings.findChildViewById(rootView, id);
      if (tvTrash == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for a root of any other class.
      return new DialogFragmentEditCollectionBinding((ConstraintLayout) rootView, divider, tvEdit,
          tvTitle, tvTrash);
    }
    // Example: if only tv_trash is missing, the first three lookups succeed and the message names
    // the resource of tv_trash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
