/*
 * Holds the views of the newspaper category layout: one RecyclerView inside a NestedScrollView
 * root. inflate creates the tree and bind looks up the list, returning the holder when it exists
 * and throwing with its resource name when it does not.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

public final class FragmentNewspaperCategoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvCategoryNewspaper;

  private FragmentNewspaperCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvCategoryNewspaper) {
    this.rootView = rootView;
    this.rvCategoryNewspaper = rvCategoryNewspaper;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Typed as NestedScrollView rather than View, so scroll methods are available without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentNewspaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewspaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root instead of parent. When
    // attachToParent is true the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_newspaper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewspaperCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a failure always reports rvCategoryNewspaper.
    missingId: {
      id = R.id.rvCategoryNewspaper;
      RecyclerView rvCategoryNewspaper = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryNewspaper == null) {
        break missingId;
      }

      // A root of any other type than NestedScrollView makes this cast throw ClassCastException.
      return new FragmentNewspaperCategoryBinding((NestedScrollView) rootView, rvCategoryNewspaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
