/*
 * Binds the table-of-contents list layout: a LinearLayout root holding one ListView, exposed as
 * tocList. inflate builds the tree from toc_listview. bind checks for toc_list and throws with its
 * name when it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class TocListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView tocList;

  private TocListviewBinding(@NonNull LinearLayout rootView, @NonNull ListView tocList) {
    this.rootView = rootView;
    this.tocList = tocList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TocListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TocListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toc_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TocListviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tocList";
      // There is only one required view, so the exception can only ever name tocList.
      ListView tocList = rootView.findViewById(R.id.toc_list);
      if (tocList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new TocListviewBinding((LinearLayout) rootView, tocList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
