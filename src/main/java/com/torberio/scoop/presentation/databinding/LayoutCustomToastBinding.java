/*
 * Binds a layout_custom_toast layout whose root RelativeLayout doubles as customToastContainer,
 * leaving tv_toast_message as the only child to look up. Both inflate overloads delegate to bind,
 * which throws naming that id if the text view is absent.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed publicly while rootView itself is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout customToastContainer;

  @NonNull
  public final TextView tvToastMessage;

  private LayoutCustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customToastContainer, @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment is done separately below.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even if the text view exists.
    RelativeLayout customToastContainer = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Single lookup, so when the block is left by the break id can only be
      // R.id.tv_toast_message.
      id = R.id.tv_toast_message;
      TextView tvToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMessage == null) {
        break missingId;
      }

      return new LayoutCustomToastBinding((RelativeLayout) rootView, customToastContainer,
          tvToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
