/*
 * Binds a dialog layout with a ConstraintLayout root that holds a TimePicker, a save text and a
 * plain view. Both inflate forms end in bind, which requires all three children and otherwise
 * reports and throws for the first one missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimePicker timePicker;

  /**
   * tvSave is bound as a TextView, so any TextView subtype under ViewIds.tv_save satisfies bind.
   */
  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view;

  private DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimePicker timePicker, @NonNull TextView tvSave, @NonNull View view) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets layout params come from the parent while leaving the attach
    // step to addView below.
    View root = inflater.inflate(ResourceIds2.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ViewIds.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new DialogTimePickerBinding((ConstraintLayout) rootView, timePicker, tvSave, view);
    }
    // A layout with time_picker but no tv_save leaves id at ViewIds.tv_save, so the lookup for
    // view never runs.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
