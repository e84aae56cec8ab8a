/*
 * Binds item_daily_streaks, a LinearLayout root holding one ImageView and two TextViews, into
 * typed fields. The inflate overloads inflate the layout and delegate to bind, which looks up the
 * three children in order and throws after reporting the first one that is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemDailyStreaksBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAchieveFire;

  public final TextView tvDate;

  public final TextView tvDay;

  private ItemDailyStreaksBinding(LinearLayout rootView,
      ImageView ivAchieveFire, TextView tvDate, TextView tvDay) {
    this.rootView = rootView;
    this.ivAchieveFire = ivAchieveFire;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDailyStreaksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDailyStreaksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the inflater returns the layout root; a true attachToParent
    // adds it below and then requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_daily_streaks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDailyStreaksBinding bind(View rootView) {
    int id;
    // The three lookups run in declared order, and a break leaves id set to the failing view: with
    // iv_achieve_fire and tv_date present but tv_day absent, the message names the resource of
    // tv_day.
    missingId: {
      id = ViewIds.iv_achieve_fire;
      ImageView ivAchieveFire = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieveFire == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDailyStreaksBinding((LinearLayout) rootView, ivAchieveFire, tvDate, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
