/*
 * Binds the view_shimmer_item_catalog layout to typed fields. inflate builds the tree from
 * ResourceIds2.view_shimmer_item_catalog, adds it to a parent if asked, and passes the root to
 * bind. bind finds twelve child views by id and hands them, with the LinearLayout root, to the
 * private constructor. That constructor is reached only after every lookup succeeds, so each
 * public field of a finished binding holds a non-null view that never changes. Callers either
 * inflate a new tree or bind one inflated elsewhere, and reach the top view through getRoot.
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
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ViewShimmerItemCatalogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a layout whose top element
   * is another type fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Children are kept as plain View, so code that needs a specific widget API must cast them
   * itself.
   */
  @NonNull
  public final View shimmerIvBook1;

  @NonNull
  public final View shimmerIvCatalog;

  @NonNull
  public final View shimmerIvMore;

  @NonNull
  public final View shimmerIvMore1;

  @NonNull
  public final View shimmerIvPremium;

  @NonNull
  public final View shimmerIvPremium1;

  @NonNull
  public final View shimmerProgressItem;

  @NonNull
  public final View shimmerProgressItem1;

  @NonNull
  public final View shimmerTvAuthor;

  @NonNull
  public final View shimmerTvBookAuthor1;

  @NonNull
  public final View shimmerTvBookName1;

  @NonNull
  public final View shimmerTvCatalogName;

  private ViewShimmerItemCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull View shimmerIvBook1, @NonNull View shimmerIvCatalog, @NonNull View shimmerIvMore,
      @NonNull View shimmerIvMore1, @NonNull View shimmerIvPremium, @NonNull View shimmerIvPremium1,
      @NonNull View shimmerProgressItem, @NonNull View shimmerProgressItem1,
      @NonNull View shimmerTvAuthor, @NonNull View shimmerTvBookAuthor1,
      @NonNull View shimmerTvBookName1, @NonNull View shimmerTvCatalogName) {
    // Only stores its arguments; every null check has already happened in bind.
    this.rootView = rootView;
    this.shimmerIvBook1 = shimmerIvBook1;
    this.shimmerIvCatalog = shimmerIvCatalog;
    this.shimmerIvMore = shimmerIvMore;
    this.shimmerIvMore1 = shimmerIvMore1;
    this.shimmerIvPremium = shimmerIvPremium;
    this.shimmerIvPremium1 = shimmerIvPremium1;
    this.shimmerProgressItem = shimmerProgressItem;
    this.shimmerProgressItem1 = shimmerProgressItem1;
    this.shimmerTvAuthor = shimmerTvAuthor;
    this.shimmerTvBookAuthor1 = shimmerTvBookAuthor1;
    this.shimmerTvBookName1 = shimmerTvBookName1;
    this.shimmerTvCatalogName = shimmerTvCatalogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached, so the
    // caller must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so LayoutInflater can build layout params from it
    // without attaching; attaching, if asked for, is done by addView just below.
    View root = inflater.inflate(ResourceIds2.view_shimmer_item_catalog, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemCatalogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labelled block gives every failed lookup one shared error path below; a full pass never
    // falls out of the block because it ends in return.
    missingId: {
      // id is reassigned before each lookup so that at a break it names the failing view. If
      // shimmer_iv_more is absent, the first two lookups succeed, id holds shimmer_iv_more, and
      // that id is what gets reported.
      id = ViewIds.shimmer_iv_book1;
      View shimmerIvBook1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvBook1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_catalog;
      View shimmerIvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvCatalog == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_more;
      View shimmerIvMore = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvMore == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_more1;
      View shimmerIvMore1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvMore1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_premium;
      View shimmerIvPremium = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvPremium == null) {
        break missingId;
      }

      id = ViewIds.shimmer_iv_premium1;
      View shimmerIvPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIvPremium1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_progressItem;
      View shimmerProgressItem = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressItem == null) {
        break missingId;
      }

      id = ViewIds.shimmer_progressItem1;
      View shimmerProgressItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgressItem1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_author;
      View shimmerTvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvAuthor == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_book_author1;
      View shimmerTvBookAuthor1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvBookAuthor1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_book_name1;
      View shimmerTvBookName1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvBookName1 == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_catalog_name;
      View shimmerTvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvCatalogName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ViewShimmerItemCatalogBinding((LinearLayout) rootView, shimmerIvBook1,
          shimmerIvCatalog, shimmerIvMore, shimmerIvMore1, shimmerIvPremium, shimmerIvPremium1,
          shimmerProgressItem, shimmerProgressItem1, shimmerTvAuthor, shimmerTvBookAuthor1,
          shimmerTvBookName1, shimmerTvCatalogName);
    }
    // getResourceName throws if id has no resource entry. After logging, a NullPointerException is
    // thrown in place of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // rather than the raw integer id.
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
