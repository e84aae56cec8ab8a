/*
 * Holds one extra-link row: a LinearLayout root with a divider view and a title text. inflate
 * creates the row and optionally attaches it to a parent, and bind finds both children by id,
 * throwing a NullPointerException that names the first missing field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ExtraLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View extraLinkDivider;

  @NonNull
  public final TextView extraLinkTitle;

  /**
   * Private, so rows are built only by bind, after both children have been found.
   */
  private ExtraLinkItemBinding(@NonNull LinearLayout rootView, @NonNull View extraLinkDivider,
      @NonNull TextView extraLinkTitle) {
    this.rootView = rootView;
    this.extraLinkDivider = extraLinkDivider;
    this.extraLinkTitle = extraLinkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the row itself. Attaching, if requested, is a
    // separate step after inflation.
    View root = inflater.inflate(R.layout.extra_link_item, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraLinkItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingView;
    missingId: {
      missingView = "extraLinkDivider";
      // No cast is applied, so the divider may be any kind of view. Only its presence is checked.
      View extraLinkDivider = rootView.findViewById(R.id.extra_link_divider);
      if (extraLinkDivider == null) {
        break missingId;
      }

      missingView = "extraLinkTitle";
      TextView extraLinkTitle = (TextView) rootView.findViewById(R.id.extra_link_title);
      if (extraLinkTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ExtraLinkItemBinding((LinearLayout) rootView, extraLinkDivider, extraLinkTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
