/*
 * Holds the views of the toolbar_white layout, whose root is an AppBarLayout. inflate never lets
 * the inflater attach, adds the root to the parent itself when asked, and then calls bind. bind
 * finds the app bar by toolbar_white_app_bar and the toolbar by an id from the
 * com.lapism.searchview library's R class. It throws NullPointerException naming the first view it
 * cannot find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarWhiteBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still builds layout params from it, and the returned view stays
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.toolbar_white, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The labelled block lets each failed lookup break out to the one throw, with missingId
    // already set to that view's name.
    missingId: {
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.toolbar_white_app_bar);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      // This id comes from the search view library's resources, not this app's R.
      Toolbar toolbar = (Toolbar) rootView.findViewById(com.lapism.searchview.R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not an AppBarLayout.
      return new ToolbarWhiteBinding((AppBarLayout) rootView, appBarLayout, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
