/*
 * Binds the activiity_success_send_email layout. inflate builds the view tree from
 * ResourceIds2.activiity_success_send_email and passes it to bind, which looks up a button, an
 * image and two text views by id and wraps them with the root in a holder of final fields. bind
 * can also be called directly on a view that is already inflated. Because a missing view stops
 * construction, a returned holder never has a null field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ActiviitySuccessSendEmailBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout. The cast runs only
   * after all four lookups succeed, so a root of another class fails with ClassCastException
   * instead of the missing-view report.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckEmail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActiviitySuccessSendEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckEmail, @NonNull ImageView imageView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCheckEmail = btnCheckEmail;
    this.imageView = imageView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiviitySuccessSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters, and then adds the
   * root by hand. For that reason attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActiviitySuccessSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.activiity_success_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException, after reporting, if any of the four ids is missing. Lookups stop at the first
   * miss, so only that id is reported.
   */
  public static ActiviitySuccessSendEmailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.btn_check_email;
      Button btnCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEmail == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActiviitySuccessSendEmailBinding((ConstraintLayout) rootView, btnCheckEmail,
          imageView, tvDesc, tvTitle);
    }
    // Example: if tv_desc is absent, btn_check_email and imageView are found first and id still
    // holds ViewIds.tv_desc, so the message names that entry in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
