/*
 * Binds the view_shimmer_request_content layout, a LinearLayout root holding sixteen child views
 * in four groups of author, date, time and title, each group numbered plain, 1, 2 and 3. The
 * inflate overloads build the view tree and hand it to bind, which looks up every child by id
 * before any binding object exists. A binding therefore either holds all sixteen references or is
 * never created. The fields are final and set once in the private constructor, so callers read
 * them directly without null checks.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewShimmerRequestContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are filled only by bind after a successful lookup, so each holds a non-null view
   * for the lifetime of the binding.
   */
  @NonNull
  public final View viewAuthor;

  @NonNull
  public final View viewAuthor1;

  @NonNull
  public final View viewAuthor2;

  @NonNull
  public final View viewAuthor3;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewDate1;

  @NonNull
  public final View viewDate2;

  @NonNull
  public final View viewDate3;

  @NonNull
  public final View viewTime;

  @NonNull
  public final View viewTime1;

  @NonNull
  public final View viewTime2;

  @NonNull
  public final View viewTime3;

  @NonNull
  public final View viewTitle;

  @NonNull
  public final View viewTitle1;

  @NonNull
  public final View viewTitle2;

  @NonNull
  public final View viewTitle3;

  /**
   * Only reachable through bind, which passes views in the same order as the fields; swapping two
   * arguments of the same View type would compile but wire the wrong views.
   */
  private ViewShimmerRequestContentBinding(@NonNull LinearLayout rootView,
      @NonNull View viewAuthor, @NonNull View viewAuthor1, @NonNull View viewAuthor2,
      @NonNull View viewAuthor3, @NonNull View viewDate, @NonNull View viewDate1,
      @NonNull View viewDate2, @NonNull View viewDate3, @NonNull View viewTime,
      @NonNull View viewTime1, @NonNull View viewTime2, @NonNull View viewTime3,
      @NonNull View viewTitle, @NonNull View viewTitle1, @NonNull View viewTitle2,
      @NonNull View viewTitle3) {
    this.rootView = rootView;
    this.viewAuthor = viewAuthor;
    this.viewAuthor1 = viewAuthor1;
    this.viewAuthor2 = viewAuthor2;
    this.viewAuthor3 = viewAuthor3;
    this.viewDate = viewDate;
    this.viewDate1 = viewDate1;
    this.viewDate2 = viewDate2;
    this.viewDate3 = viewDate3;
    this.viewTime = viewTime;
    this.viewTime1 = viewTime1;
    this.viewTime2 = viewTime2;
    this.viewTime3 = viewTime3;
    this.viewTitle = viewTitle;
    this.viewTitle1 = viewTitle1;
    this.viewTitle2 = viewTitle2;
    this.viewTitle3 = viewTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerRequestContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerRequestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens only through the addView
    // below, after the parent has supplied layout params.
    View root = inflater.inflate(ResourceIds2.view_shimmer_request_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerRequestContentBinding bind(@NonNull View rootView) {
    // Any missing child view jumps out of the block with its id kept for the error message.
    int id;
    // The lookup order decides which id is reported when several are missing: if view_date1 and
    // view_time were both absent, the block breaks at view_date1 and the message names only that
    // id.
    missingId: {
      id = ViewIds.view_author;
      // The lookup searches beneath rootView, so a view with this id elsewhere in the window is
      // not found.
      View viewAuthor = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthor == null) {
        break missingId;
      }

      id = ViewIds.view_author1;
      View viewAuthor1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthor1 == null) {
        break missingId;
      }

      id = ViewIds.view_author2;
      View viewAuthor2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthor2 == null) {
        break missingId;
      }

      id = ViewIds.view_author3;
      View viewAuthor3 = ViewBindings.findChildViewById(rootView, id);
      if (viewAuthor3 == null) {
        break missingId;
      }

      id = ViewIds.view_date;
      View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = ViewIds.view_date1;
      View viewDate1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDate1 == null) {
        break missingId;
      }

      id = ViewIds.view_date2;
      View viewDate2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDate2 == null) {
        break missingId;
      }

      id = ViewIds.view_date3;
      View viewDate3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDate3 == null) {
        break missingId;
      }

      id = ViewIds.view_time;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = ViewIds.view_time1;
      View viewTime1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTime1 == null) {
        break missingId;
      }

      id = ViewIds.view_time2;
      View viewTime2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTime2 == null) {
        break missingId;
      }

      id = ViewIds.view_time3;
      View viewTime3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTime3 == null) {
        break missingId;
      }

      id = ViewIds.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = ViewIds.view_title1;
      View viewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle1 == null) {
        break missingId;
      }

      id = ViewIds.view_title2;
      View viewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2 == null) {
        break missingId;
      }

      id = ViewIds.view_title3;
      View viewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-id report.
      return new ViewShimmerRequestContentBinding((LinearLayout) rootView, viewAuthor, viewAuthor1,
          viewAuthor2, viewAuthor3, viewDate, viewDate1, viewDate2, viewDate3, viewTime, viewTime1,
          viewTime2, viewTime3, viewTitle, viewTitle1, viewTitle2, viewTitle3);
    }
    // id still holds the last lookup attempted, which is the one that came back null, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // After the report the caller receives an exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
