/*
 * View binding for the register success screen. Both inflate overloads inflate the layout and pass
 * its root to bind, which looks up the login button by id and throws a NullPointerException naming
 * the id when it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

/**
 * A view binding class for the layout R.layout.activity_register_success.
 */
public final class ActivityRegisterSuccessBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnLogin;

  private ActivityRegisterSuccessBinding(LinearLayout rootView, Button btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRegisterSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the result is the layout root itself, then attaches by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRegisterSuccessBinding bind(View rootView) {
    int id = R.id.btnLogin;
    Button btnLogin = ViewBindings.findChildViewById(rootView, id);
    if (btnLogin == null) {
      // getResourceName turns the numeric id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ActivityRegisterSuccessBinding((LinearLayout) rootView, btnLogin);
  }
}
