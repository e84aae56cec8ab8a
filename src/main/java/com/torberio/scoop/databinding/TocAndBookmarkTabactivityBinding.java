/*
 * Binds the table-of-contents and bookmark tab screen, built on the framework TabHost. The lookups
 * use the framework ids tabhost, tabs and tabcontent, which TabHost itself relies on to find its
 * tab strip and content frame. inflate builds the layout and calls bind, which checks the three
 * views in order and throws, naming the first one that is absent.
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

public final class TocAndBookmarkTabactivityBinding implements ViewBinding {
  @NonNull
  private final TabHost rootView;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  private TocAndBookmarkTabactivityBinding(@NonNull TabHost rootView,
      @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost, @NonNull TabWidget tabs) {
    this.rootView = rootView;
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
  public static TocAndBookmarkTabactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocAndBookmarkTabactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toc_and_bookmark_tabactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocAndBookmarkTabactivityBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tabcontent";
      // Uses android.R.id rather than the app's R because these ids must match the ones TabHost
      // looks for.
      FrameLayout tabcontent = rootView.findViewById(android.R.id.tabcontent);
      if (tabcontent == null) {
        break missingId;
      }

      missingId = "tabhost";
      // findViewById tests the root too, so when the root TabHost carries android:id/tabhost this
      // returns the root itself.
      TabHost tabhost = rootView.findViewById(android.R.id.tabhost);
      if (tabhost == null) {
        break missingId;
      }

      missingId = "tabs";
      TabWidget tabs = rootView.findViewById(android.R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root to be a TabHost.
      return new TocAndBookmarkTabactivityBinding((TabHost) rootView, tabcontent, tabhost, tabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
