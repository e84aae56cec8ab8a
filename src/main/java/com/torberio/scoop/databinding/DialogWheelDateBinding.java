/*
 * Binds a date dialog layout with a LinearLayout root: a save button, title and description texts,
 * a plain view and a WheelDatePicker from the app's uikit package. The inflate overloads delegate
 * to bind, which resolves the five children in order and stops at the first missing one. The
 * private constructor only ever receives a complete set.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.torberio.scoop.presentation.uikit.wheeldate.WheelDatePicker;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogWheelDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * A view of another class under ViewIds.wheelDatePicker would make the typed assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final WheelDatePicker wheelDatePicker;

  private DialogWheelDateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSave,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull WheelDatePicker wheelDatePicker) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
    this.wheelDatePicker = wheelDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; it happens through addView only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(ResourceIds2.dialog_wheel_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ViewIds.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // wheelDatePicker is checked last, so a missing picker is reported only after the other four
      // views resolve.
      id = ViewIds.wheelDatePicker;
      WheelDatePicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      return new DialogWheelDateBinding((LinearLayout) rootView, btnSave, tvDesc, tvTitle, view,
          wheelDatePicker);
    }
    // The resource name of the failed id forms the message, which goes to Logger5.reportNull
    // before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
