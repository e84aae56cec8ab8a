/*
 * Binds the premium package entry layout to typed fields: a LinearLayout containing a buy button,
 * an inner LinearLayout, a Material divider and six text views. Callers inflate it through inflate
 * or pass an already built view to bind. bind searches for the nine children in declaration order
 * and stops at the first one that is absent. Otherwise it passes all nine, plus the root, to the
 * private constructor. The binding holds only these references and adds no behaviour of its own.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.divider.MaterialDivider;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ItemPremiumPackageDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  /**
   * A LinearLayout nested inside the LinearLayout root. It is looked up by ID like the others, so
   * it must sit somewhere below the root rather than be the root.
   */
  @NonNull
  public final LinearLayout containerTop;

  /**
   * Typed as MaterialDivider, so the layout must declare that class or a subclass under this ID.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final TextView tvOpenDetail;

  @NonNull
  public final TextView tvPremiumDescription;

  @NonNull
  public final TextView tvPremiumPopular;

  @NonNull
  public final TextView tvPremiumPrice;

  @NonNull
  public final TextView tvPremiumPriceDiscount;

  @NonNull
  public final TextView tvPremiumTitle;

  /**
   * Arguments arrive in the same order bind looks them up, and every one has already been checked
   * for null.
   */
  private ItemPremiumPackageDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyNow, @NonNull LinearLayout containerTop,
      @NonNull MaterialDivider divider1, @NonNull TextView tvOpenDetail,
      @NonNull TextView tvPremiumDescription, @NonNull TextView tvPremiumPopular,
      @NonNull TextView tvPremiumPrice, @NonNull TextView tvPremiumPriceDiscount,
      @NonNull TextView tvPremiumTitle) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.containerTop = containerTop;
    this.divider1 = divider1;
    this.tvOpenDetail = tvOpenDetail;
    this.tvPremiumDescription = tvPremiumDescription;
    this.tvPremiumPopular = tvPremiumPopular;
    this.tvPremiumPrice = tvPremiumPrice;
    this.tvPremiumPriceDiscount = tvPremiumPriceDiscount;
    this.tvPremiumTitle = tvPremiumTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumPackageDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumPackageDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is left to the step below.
    View root = inflater.inflate(ResourceIds2.item_premium_package_dynamic, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumPackageDynamicBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error path below.
    int id;
    missingId: {
      // Suppose btnBuyNow, containerTop and divider1 are found but tvOpenDetail is missing. The
      // break then leaves id as ViewIds.tvOpenDetail, and the five later lookups are skipped.
      id = ViewIds.btnBuyNow;
      // The generic result is cast to Button at this assignment. A view of another class under
      // this ID throws ClassCastException rather than breaking out.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = ViewIds.containerTop;
      LinearLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.tvOpenDetail;
      TextView tvOpenDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDetail == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumDescription;
      TextView tvPremiumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumDescription == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumPopular;
      TextView tvPremiumPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPopular == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumPrice;
      TextView tvPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumPriceDiscount;
      TextView tvPremiumPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPriceDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumTitle;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemPremiumPackageDynamicBinding((LinearLayout) rootView, btnBuyNow,
          containerTop, divider1, tvOpenDetail, tvPremiumDescription, tvPremiumPopular, tvPremiumPrice,
          tvPremiumPriceDiscount, tvPremiumTitle);
    }
    // id still holds the ID of the failed lookup. Its resource name is logged and thrown
    // instead of returning a binding.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
