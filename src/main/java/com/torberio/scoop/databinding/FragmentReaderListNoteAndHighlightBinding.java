/*
 * Binds the note-and-highlight list layout, exposing the list, the search field and an empty-state
 * container with its image and two texts as typed fields. Every inflate call goes through bind,
 * which checks all six children before building the object. Callers therefore get either every
 * field non-null or an exception naming the first missing id.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentReaderListNoteAndHighlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and bind never passes null, so these
   * fields need no null checks.
   */
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ConstraintLayout llEmptyState;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvDescEmpty;

  @NonNull
  public final TextView tvTitleEmpty;

  private FragmentReaderListNoteAndHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull ConstraintLayout llEmptyState,
      @NonNull RecyclerView rvList, @NonNull SearchView svSearch, @NonNull TextView tvDescEmpty,
      @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyState = llEmptyState;
    this.rvList = rvList;
    this.svSearch = svSearch;
    this.tvDescEmpty = tvDescEmpty;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderListNoteAndHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderListNoteAndHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.fragment_reader_list_note_and_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderListNoteAndHighlightBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends either in the return, with all six views found, or in a break that
    // leaves id at the failing lookup. For example, if iv_empty is present but rvList is absent,
    // id equals ViewIds.rvList and the three later lookups never run.
    missingId: {
      id = ViewIds.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_state;
      ConstraintLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_empty;
      TextView tvDescEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_title_empty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new FragmentReaderListNoteAndHighlightBinding((LinearLayout) rootView, ivEmpty,
          llEmptyState, rvList, svSearch, tvDescEmpty, tvTitleEmpty);
    }
    // Converts the int id into its resource name for the message. This runs only after a break,
    // never after a successful lookup of all views.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
