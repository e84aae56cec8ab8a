/*
 * Binds a TabHost-based tab view that has a realtabcontent frame under the app's own id, alongside
 * the framework tabcontent frame. bind checks realtabcontent first, then the three framework ids,
 * and throws with the first missing name. inflate only builds the tree and delegates to bind. The
 * two frames are kept as separate fields because they are found under different ids.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class TocAndBookmarkViewBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private TocAndBookmarkViewBinding(@NonNull TabHost rootView,
      @NonNull FrameLayout realtabcontent, @NonNull FrameLayout tabcontent,
      @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.realtabcontent = realtabcontent;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public TabHost getRoot() {
    return rootView;
  }

  @NonNull
  public static TocAndBookmarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocAndBookmarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toc_and_bookmark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocAndBookmarkViewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "realtabcontent";
      // This app-specific id is looked up before the framework ones, so a layout missing several
      // views reports realtabcontent first.
      FrameLayout realtabcontent = rootView.findViewById(R.id.realtabcontent);
      if (realtabcontent == null) {
        break missingId;
      }

      missingId = "tabcontent";
      // tabcontent, tabhost and tabs use android.R.id, the ids TabHost looks up for its content
      // frame and tab strip.
      FrameLayout tabcontent = rootView.findViewById(android.R.id.tabcontent);
      if (tabcontent == null) {
        break missingId;
      }

      missingId = "tabhost";
      TabHost tabhost = rootView.findViewById(android.R.id.tabhost);
      if (tabhost == null) {
        break missingId;
      }

      missingId = "tabs";
      TabWidget tabs = rootView.findViewById(android.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root to be a TabHost, which may also be the view returned for
      // tabhost.
      return new TocAndBookmarkViewBinding((TabHost) rootView, realtabcontent, tabcontent, tabhost,
          tabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
