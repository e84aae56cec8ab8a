/*
 * Binds the bottom_sheet_error_with_action layout: an action Button, title and description
 * TextViews and a View with id view, all under a LinearLayout root. inflate creates the views and
 * passes them to bind. bind resolves the four children in the order btnAction, tvErrorDescription,
 * tvErrorTitle, view, and fails on the first absent one.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class BottomSheetErrorWithActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvErrorDescription;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final View view;

  private BottomSheetErrorWithActionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAction, @NonNull TextView tvErrorDescription,
      @NonNull TextView tvErrorTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetErrorWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false leaves the
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.bottom_sheet_error_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorWithActionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      // Example: a layout that has every child except btnAction stops here with id equal to
      // R.id.btnAction, and none of the later lookups run.
      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvErrorDescription;
      TextView tvErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated root is of another
      // type.
      return new BottomSheetErrorWithActionBinding((LinearLayout) rootView, btnAction,
          tvErrorDescription, tvErrorTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, not the numeric id, so the message identifies the
    // missing view by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
