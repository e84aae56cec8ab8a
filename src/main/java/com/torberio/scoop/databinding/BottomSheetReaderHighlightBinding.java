/*
 * Gives typed access to the views of the layout ResourceIds2.bottom_sheet_reader_highlight, whose
 * root must be a ConstraintLayout: a note input, a close icon, five colour radio buttons with
 * their RadioGroup, a title, a save label and one further view. inflate inflates the resource,
 * optionally adds it to a parent, and then calls bind. bind looks up all eleven children by id in
 * declaration order and breaks out at the first one that is absent. A binding is constructed only
 * when every lookup succeeds, and the private constructor guarantees that no returned binding has
 * a null field.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class BottomSheetReaderHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivClose;

  /**
   * The five colour buttons are stored as separate fields. Code that maps a selection back to a
   * colour has to compare the checked id against each of them.
   */
  @NonNull
  public final RadioButton rbHighlightColorBlue;

  @NonNull
  public final RadioButton rbHighlightColorGreen;

  @NonNull
  public final RadioButton rbHighlightColorOrange;

  @NonNull
  public final RadioButton rbHighlightColorPurple;

  @NonNull
  public final RadioButton rbHighlightColorRed;

  /**
   * bind checks only that this id and the five button ids each exist under rootView. It does not
   * check that the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup rgHighlightColor;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all eleven lookups have passed.
   */
  private BottomSheetReaderHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNote, @NonNull ImageView ivClose,
      @NonNull RadioButton rbHighlightColorBlue, @NonNull RadioButton rbHighlightColorGreen,
      @NonNull RadioButton rbHighlightColorOrange, @NonNull RadioButton rbHighlightColorPurple,
      @NonNull RadioButton rbHighlightColorRed, @NonNull RadioGroup rgHighlightColor,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvSave, @NonNull View view) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.ivClose = ivClose;
    this.rbHighlightColorBlue = rbHighlightColorBlue;
    this.rbHighlightColorGreen = rbHighlightColorGreen;
    this.rbHighlightColorOrange = rbHighlightColorOrange;
    this.rbHighlightColorPurple = rbHighlightColorPurple;
    this.rbHighlightColorRed = rbHighlightColorRed;
    this.rgHighlightColor = rgHighlightColor;
    this.tvLabelTitle = tvLabelTitle;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReaderHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReaderHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root rather than the parent, so bind receives
    // the correct tree. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(ResourceIds2.bottom_sheet_reader_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReaderHighlightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error report below.
    int id;
    // id is written before every lookup, so the error path reports the missing view. For example,
    // if the first four lookups succeed and rbHighlightColorOrange is absent, the message names
    // ViewIds.rbHighlightColorOrange, and the later lookups never run.
    missingId: {
      id = ViewIds.etNote;
      // Returns null when no child of rootView has this id. A non-EditText view under the id
      // throws ClassCastException on assignment instead of breaking out.
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.rbHighlightColorBlue;
      RadioButton rbHighlightColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbHighlightColorBlue == null) {
        break missingId;
      }

      id = ViewIds.rbHighlightColorGreen;
      RadioButton rbHighlightColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbHighlightColorGreen == null) {
        break missingId;
      }

      id = ViewIds.rbHighlightColorOrange;
      RadioButton rbHighlightColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (rbHighlightColorOrange == null) {
        break missingId;
      }

      id = ViewIds.rbHighlightColorPurple;
      RadioButton rbHighlightColorPurple = ViewBindings.findChildViewById(rootView, id);
      if (rbHighlightColorPurple == null) {
        break missingId;
      }

      id = ViewIds.rbHighlightColorRed;
      RadioButton rbHighlightColorRed = ViewBindings.findChildViewById(rootView, id);
      if (rbHighlightColorRed == null) {
        break missingId;
      }

      // The group is looked up after its five buttons, so a missing button is reported before a
      // missing group.
      id = ViewIds.rgHighlightColor;
      RadioGroup rgHighlightColor = ViewBindings.findChildViewById(rootView, id);
      if (rgHighlightColor == null) {
        break missingId;
      }

      id = ViewIds.tvLabelTitle;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = ViewIds.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Any other root type throws ClassCastException here,
      // after all eleven views have been found.
      return new BottomSheetReaderHighlightBinding((ConstraintLayout) rootView, etNote, ivClose,
          rbHighlightColorBlue, rbHighlightColorGreen, rbHighlightColorOrange, rbHighlightColorPurple,
          rbHighlightColorRed, rgHighlightColor, tvLabelTitle, tvSave, view);
    }
    // Reached only after a failed lookup. It logs that resource name and throws, so callers
    // of bind and inflate never receive null.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
