/*
 * Wraps the inflated footnote layout and holds typed, non-null references to its reading-system
 * view, close icon and title text. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only after all three are found,
 * so no partially filled instance can exist. If a view is missing, bind logs that view's resource
 * name and throws NullPointerException instead of returning.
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

import com.telnetro.readingsystem.base.TelnetroReadingSystemView;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class FragmentReaderFootnoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelnetroReadingSystemView footnoteReadingSystemView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBookTitle;

  private FragmentReaderFootnoteBinding(@NonNull LinearLayout rootView,
      @NonNull TelnetroReadingSystemView footnoteReadingSystemView, @NonNull ImageView ivClose,
      @NonNull TextView tvBookTitle) {
    this.rootView = rootView;
    this.footnoteReadingSystemView = footnoteReadingSystemView;
    this.ivClose = ivClose;
    this.tvBookTitle = tvBookTitle;
  }

  /**
   * Returns the root as a LinearLayout rather than a View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderFootnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderFootnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left false here and done by addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds2.fragment_reader_footnote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderFootnoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the missing view. For example, if
    // ivClose is absent, the reading-system view is found, id holds ViewIds.ivClose, and the title
    // lookup never runs.
    missingId: {
      id = ViewIds.footnoteReadingSystemView;
      TelnetroReadingSystemView footnoteReadingSystemView = ViewBindings.findChildViewById(rootView, id);
      if (footnoteReadingSystemView == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      return new FragmentReaderFootnoteBinding((LinearLayout) rootView, footnoteReadingSystemView,
          ivClose, tvBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
