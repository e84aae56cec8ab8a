/*
 * Binds item_all_content, a ConstraintLayout holding a nested RecyclerView, an info icon and two
 * text views. The inflate overloads produce the view tree and pass it to bind. bind resolves the
 * four children by id in field order and then either builds the binding or throws a
 * NullPointerException naming the first absent id. getRoot gives back the root that bind was
 * handed.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ItemAllContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here. Its adapter and layout manager are not set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvTitleSection;

  private ItemAllContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull ImageView ivInfo,
      @NonNull TextView tvShowAll, @NonNull TextView tvTitleSection) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.ivInfo = ivInfo;
    this.tvShowAll = tvShowAll;
    this.tvTitleSection = tvTitleSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that bind receives this layout's ConstraintLayout. A parent passed in
   * with attachToParent false still shapes the root's layout params. Passing attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static ItemAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the four lookups in field order. A null result breaks out with that id kept for the
   * message; a match of the wrong class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ItemAllContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.child_recyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_show_all;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null. The root cast requires a
      // ConstraintLayout.
      return new ItemAllContentBinding((ConstraintLayout) rootView, childRecyclerView, ivInfo,
          tvShowAll, tvTitleSection);
    }
    // Resolves the int id to its package:type/name string, so the exception text shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
