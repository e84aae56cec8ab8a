/*
 * Wraps a custom snackbar layout, a LinearLayout root with an action text and a message text, in a
 * ViewBinding with typed final fields. inflate builds the views from
 * ResourceIds2.layout_custom_snackbar and forwards the root to bind. bind resolves both texts by
 * id and returns a binding only when both are present. Otherwise it logs and throws naming the
 * missing one.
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

public final class LayoutCustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSnackbarAction;

  @NonNull
  public final TextView tvSnackbarMessage;

  private LayoutCustomSnackbarBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView tvSnackbarAction,
                                      @NonNull TextView tvSnackbarMessage) {
    this.rootView = rootView;
    this.tvSnackbarAction = tvSnackbarAction;
    this.tvSnackbarMessage = tvSnackbarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // attachToRoot is false here, so only the parent's layout params apply. The addView below
    // performs the attach and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(ResourceIds2.layout_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSnackbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // tv_snackbar_action is looked up before tv_snackbar_message. id always holds the current
    // lookup, so a break reports whichever of the two was missing first.
    missingId: {
      id = ViewIds.tv_snackbar_action;
      TextView tvSnackbarAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarAction == null) {
        break missingId;
      }

      id = ViewIds.tv_snackbar_message;
      TextView tvSnackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnackbarMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCustomSnackbarBinding((LinearLayout) rootView, tvSnackbarAction,
          tvSnackbarMessage);
    }
    // getResourceName supplies the readable id name; the message is passed to Logger5.reportNull
    // and then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
