/*
 * Holds typed views for the product-detail coach-mark tooltip: a CardView root, a find-out image
 * and a close text. The inflate methods build the tree from
 * ResourceIds2.layout_coach_mark_detail_product and pass it to bind. bind exposes the root twice,
 * as rootView and as cardTooltip, and looks up the two children by id. It returns a binding when
 * both exist and otherwise throws for the first missing one.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutCoachMarkDetailProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardTooltip;

  @NonNull
  public final ImageView ivFindOut;

  @NonNull
  public final TextView tvClose;

  private LayoutCoachMarkDetailProductBinding(@NonNull CardView rootView,
                                              @NonNull CardView cardTooltip,
                                              @NonNull ImageView ivFindOut,
                                              @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.cardTooltip = cardTooltip;
    this.ivFindOut = ivFindOut;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoachMarkDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoachMarkDetailProductBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
    // attachToRoot is false so that only the parent's layout params are applied. The explicit
    // addView attaches the root when requested, and it throws if parent is null.
    View root = inflater.inflate(ResourceIds2.layout_coach_mark_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoachMarkDetailProductBinding bind(@NonNull View rootView) {
    // The tooltip card is the root view itself, so rootView_ and cardTooltip are the same
    // CardView. These casts run before any child lookup and throw ClassCastException if the root
    // is not a CardView.
    CardView rootView_ = (CardView) rootView;

    CardView cardTooltip = (CardView) rootView;

    // A missing child view breaks out with its id for the error message.
    int id;
    // iv_find_out is searched before tv_close, and id tracks the current search, so a break
    // reports the first absent view.
    missingId: {
      id = ViewIds.iv_find_out;
      ImageView ivFindOut = ViewBindings.findChildViewById(rootView, id);
      if (ivFindOut == null) {
        break missingId;
      }

      id = ViewIds.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new LayoutCoachMarkDetailProductBinding(rootView_, cardTooltip, ivFindOut, tvClose);
    }
    // The unresolved id is converted to its resource name, logged, and then thrown as a
    // NullPointerException with the same message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
