/*
 * Gives typed access to the reading reminder dialog: three action views, an image, title and
 * description texts and a plain view under a ConstraintLayout root. Each inflate overload ends in
 * bind, which checks seven ids in declaration order. bind hands the found views to the private
 * constructor or raises on the first gap. The binding keeps no state beyond these final
 * references.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogReadingReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnSecond;

  /**
   * btnThird is typed as a TextView, not AppCompatButton like the other two, so bind accepts any
   * TextView subtype under that id.
   */
  @NonNull
  public final TextView btnThird;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private DialogReadingReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFirst, @NonNull AppCompatButton btnSecond,
      @NonNull TextView btnThird, @NonNull ImageView image, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, and the attachment is done by addView;
    // with attachToParent true and parent null that call throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.dialog_reading_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required view is absent from the layout.
    return bind(root);
  }

  @NonNull
  public static DialogReadingReminderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ViewIds.btn_first;
      // findChildViewById searches below rootView, so the id must belong to a descendant, not to
      // the root itself.
      AppCompatButton btnFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnFirst == null) {
        break missingId;
      }

      id = ViewIds.btn_second;
      AppCompatButton btnSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnSecond == null) {
        break missingId;
      }

      id = ViewIds.btn_third;
      TextView btnThird = ViewBindings.findChildViewById(rootView, id);
      if (btnThird == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new DialogReadingReminderBinding((ConstraintLayout) rootView, btnFirst, btnSecond,
          btnThird, image, tvDesc, tvTitle, view);
    }
    // If every view through image resolves but tv_desc does not, id is ViewIds.tv_desc here.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
