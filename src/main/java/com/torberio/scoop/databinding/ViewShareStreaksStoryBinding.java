/*
 * Binds the view_share_streaks_story layout, a LinearLayout root with a single TextView,
 * tv_count_streaks. inflate creates the tree and calls bind. bind returns a binding when that
 * child exists, or reports its id through Logger5.report and throws a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShareStreaksStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountStreaks;

  private ViewShareStreaksStoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCountStreaks) {
    this.rootView = rootView;
    this.tvCountStreaks = tvCountStreaks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareStreaksStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareStreaksStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so the root returned from inflation is
    // what bind receives.
    View root = inflater.inflate(ResourceIds2.view_share_streaks_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareStreaksStoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With a single required child, the only id the failure path can name is tv_count_streaks.
      id = ViewIds.tv_count_streaks;
      TextView tvCountStreaks = ViewBindings.findChildViewById(rootView, id);
      if (tvCountStreaks == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewShareStreaksStoryBinding((LinearLayout) rootView, tvCountStreaks);
    }
    // The resource name in the message is looked up through the root view's own resources.
    Logger5.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
