/*
 * Binds the view_wheel_date_picker layout: a ConstraintLayout root with top and bottom dividers, a
 * center Guideline and three RecyclerViews for day, month and year. Inflation feeds bind, which
 * resolves the six children by id in order. It builds the binding only if all six are present,
 * otherwise it names the first absent id and throws. The binding only holds references; no
 * adapters or scrolling are set up for the RecyclerViews here.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewWheelDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * A Guideline is a ConstraintLayout helper view, so it exists in the hierarchy and is found by
   * id like the others.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvYear;

  private ViewWheelDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull Guideline guidelineCenter,
      @NonNull RecyclerView rvDay, @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvYear) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.guidelineCenter = guidelineCenter;
    this.rvDay = rvDay;
    this.rvMonth = rvMonth;
    this.rvYear = rvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new view rather than parent, while parent still
    // shapes its layout params; addView then attaches it only when asked.
    View root = inflater.inflate(ResourceIds2.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ViewIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.guideline_center;
      // The assignment casts the found view to Guideline, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = ViewIds.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = ViewIds.rv_month;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = ViewIds.rv_year;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      return new ViewWheelDatePickerBinding((ConstraintLayout) rootView, dividerBottom, dividerTop,
          guidelineCenter, rvDay, rvMonth, rvYear);
    }
    // id holds the failed lookup; if rv_month and rv_year were both missing, the message names
    // rv_month because the block exits at its check first.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
