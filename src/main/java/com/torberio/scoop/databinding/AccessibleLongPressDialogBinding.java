/*
 * Binds the accessible_long_press_dialog layout. inflate creates the view tree under a
 * LinearLayout root, and bind resolves the list and its heading by ID, throwing if either is
 * absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class AccessibleLongPressDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView accessibleList;

  public final TextView accessibleListHeading;

  private AccessibleLongPressDialogBinding(LinearLayout rootView,
      ListView accessibleList, TextView accessibleListHeading) {
    this.rootView = rootView;
    this.accessibleList = accessibleList;
    this.accessibleListHeading = accessibleListHeading;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AccessibleLongPressDialogBinding inflate(LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static AccessibleLongPressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accessible_long_press_dialog, parent, false);
    // A true flag needs a non-null parent. The view is added only after it has been inflated with
    // attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AccessibleLongPressDialogBinding bind(View rootView) {
    // On a missing view, missingId holds the name of the field that could not be bound.
    String missingId;
    missingId: {
      missingId = "accessibleList";
      ListView accessibleList = rootView.findViewById(R.id.accessible_list);
      // Lookups run in field order, so when both views are missing the error names accessibleList,
      // the first one checked.
      if (accessibleList == null) {
        break missingId;
      }

      missingId = "accessibleListHeading";
      TextView accessibleListHeading = rootView.findViewById(R.id.accessible_list_heading);
      if (accessibleListHeading == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new AccessibleLongPressDialogBinding((LinearLayout) rootView, accessibleList,
          accessibleListHeading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
