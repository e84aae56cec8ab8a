/*
 * Wraps a FrameLayout-rooted no-connection layout in typed references to a retry button, an image
 * and two text views. The inflate overloads load the layout and hand the root to bind. bind looks
 * up the four children in a fixed order and builds the binding only when every lookup succeeds.
 * Any absent child ends the lookups early and becomes a NullPointerException carrying that child's
 * resource name.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

public final class LayoutNoConnectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRetryConnection;

  @NonNull
  public final ImageView ivNoInternet;

  /**
   * Holds a TextView, found under the ivTitleNoInternet id in bind.
   */
  @NonNull
  public final TextView ivTitleNoInternet;

  @NonNull
  public final TextView tvLabelNoInternet;

  private LayoutNoConnectionBinding(@NonNull final FrameLayout rootView,
      @NonNull final Button btnRetryConnection, @NonNull final ImageView ivNoInternet,
      @NonNull final TextView ivTitleNoInternet, @NonNull final TextView tvLabelNoInternet) {
    this.rootView = rootView;
    this.btnRetryConnection = btnRetryConnection;
    this.ivNoInternet = ivNoInternet;
    this.ivTitleNoInternet = ivTitleNoInternet;
    this.tvLabelNoInternet = tvLabelNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoConnectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches by itself; the parent only provides layout parameters, and
    // attaching happens through addView, so the same root reaches bind either way. A true flag
    // with a null parent fails at addView.
    final View root = inflater.inflate(ResourceIds2.layout_no_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoConnectionBinding bind(@NonNull final View rootView) {
    // Set before each lookup, so a break leaves it at the id that failed. If only
    // tvLabelNoInternet is absent, the first three lookups pass and the exception names that id.
    int id;
    missingId: {
      id = ViewIds.btnRetryConnection;
      final Button btnRetryConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryConnection == null) {
        break missingId;
      }

      id = ViewIds.ivNoInternet;
      final ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      id = ViewIds.ivTitleNoInternet;
      final TextView ivTitleNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleNoInternet == null) {
        break missingId;
      }

      id = ViewIds.tvLabelNoInternet;
      final TextView tvLabelNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoInternet == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found, so a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new LayoutNoConnectionBinding((FrameLayout) rootView, btnRetryConnection, ivNoInternet,
          ivTitleNoInternet, tvLabelNoInternet);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
