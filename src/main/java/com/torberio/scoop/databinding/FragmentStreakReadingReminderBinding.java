/*
 * Binds the streak reading reminder screen. inflate builds
 * ResourceIds2.fragment_streak_reading_reminder and passes the root to bind. bind resolves eight
 * child views in a fixed order and hands them to the private constructor. Either every lookup
 * succeeds or bind throws, so a partly filled binding is never returned.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torberio.scoop.presentation.profile.reminder.StreakTimeView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class FragmentStreakReadingReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditTime;

  /**
   * A custom view type. bind types its lookup as StreakTimeView, so a view of another class under
   * this id throws ClassCastException.
   */
  @NonNull
  public final StreakTimeView sgStreakViewer;

  @NonNull
  public final SwitchCompat switchReminder;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSetTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitlePage;

  /**
   * Private: only bind creates instances, and it does so after all eight null checks have passed.
   */
  private FragmentStreakReadingReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEditTime,
      @NonNull StreakTimeView sgStreakViewer, @NonNull SwitchCompat switchReminder, @NonNull TextView tvReminder,
      @NonNull TextView tvSetTime, @NonNull TextView tvTime, @NonNull TextView tvTitlePage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEditTime = ivEditTime;
    this.sgStreakViewer = sgStreakViewer;
    this.switchReminder = switchReminder;
    this.tvReminder = tvReminder;
    this.tvSetTime = tvSetTime;
    this.tvTime = tvTime;
    this.tvTitlePage = tvTitlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreakReadingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreakReadingReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so that root is the inflated ConstraintLayout, not parent.
    // Attaching happens by hand below, and it requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds2.fragment_streak_reading_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreakReadingReminderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each null check breaks out of this block, leaving the failing id in id for the message after
    // it.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_edit_time;
      ImageView ivEditTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTime == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from com.torberio.scoop.R.id rather than
      // ViewIds. The failure path still reports whatever id is stored here.
      id = com.torberio.scoop.R.id.sg_streak_viewer;
      StreakTimeView sgStreakViewer = ViewBindings.findChildViewById(rootView, id);
      if (sgStreakViewer == null) {
        break missingId;
      }

      id = ViewIds.switch_reminder;
      SwitchCompat switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = ViewIds.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = ViewIds.tv_set_time;
      TextView tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other class throws
      // ClassCastException here.
      return new FragmentStreakReadingReminderBinding((ConstraintLayout) rootView, ivBack,
          ivEditTime, sgStreakViewer, switchReminder, tvReminder, tvSetTime, tvTime, tvTitlePage);
    }
    // getResourceName maps the stored id to its package:type/entry name. It throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    // When a required view is absent, the resource name is logged and a NullPointerException is
    // thrown instead of returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
