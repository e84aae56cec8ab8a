/*
 * Binds the network connection dialog layout, a LinearLayout root with a reload button and one
 * plain view, to typed fields. inflate produces the view tree and passes it to bind, which looks
 * up both children and either builds the instance or throws if one is missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentNetworkConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnReload;

  @NonNull
  public final View view;

  private DialogFragmentNetworkConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnReload, @NonNull View view) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNetworkConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always gets the inflated root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_network_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNetworkConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_reload;
      // Assigning the generic lookup result casts it to AppCompatButton, so a view with this id of
      // another class throws ClassCastException.
      AppCompatButton btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or this cast throws.
      return new DialogFragmentNetworkConnectionBinding((LinearLayout) rootView, btnReload, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    // Callers get an exception whenever either id is absent from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
