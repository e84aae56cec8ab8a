/*
 * Provides typed fields for the views of the layout_offer_radio layout: a constraint barrier, a
 * divider view, a radio button and three text views for the offer name, normal price and price.
 * bind resolves the six children by ID in field order and builds the binding only when all exist;
 * otherwise it throws with the first missing field's name. inflate creates the tree, optionally
 * adds it to a parent and delegates to bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class LayoutOfferRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view; it still has to be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierOffer;

  /**
   * Typed as plain View, so any view class with ID line_gold satisfies the lookup.
   */
  @NonNull
  public final View lineGold;

  @NonNull
  public final RadioButton radioBtnOffer;

  @NonNull
  public final TextView txtOfferName;

  @NonNull
  public final TextView txtOfferNormalPrice;

  @NonNull
  public final TextView txtOfferPrice;

  private LayoutOfferRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOffer, @NonNull View lineGold, @NonNull RadioButton radioBtnOffer,
      @NonNull TextView txtOfferName, @NonNull TextView txtOfferNormalPrice,
      @NonNull TextView txtOfferPrice) {
    this.rootView = rootView;
    this.barrierOffer = barrierOffer;
    this.lineGold = lineGold;
    this.radioBtnOffer = radioBtnOffer;
    this.txtOfferName = txtOfferName;
    this.txtOfferNormalPrice = txtOfferNormalPrice;
    this.txtOfferPrice = txtOfferPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfferRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfferRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the addView below does it, and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_offer_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfferRadioBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing.
    String missingId;
    // Each null lookup exits this block with missingId already naming that view, so the throw
    // below reports it.
    missingId: {
      missingId = "barrierOffer";
      Barrier barrierOffer = rootView.findViewById(R.id.barrier_offer);
      if (barrierOffer == null) {
        break missingId;
      }

      missingId = "lineGold";
      View lineGold = rootView.findViewById(R.id.line_gold);
      if (lineGold == null) {
        break missingId;
      }

      missingId = "radioBtnOffer";
      RadioButton radioBtnOffer = rootView.findViewById(R.id.radio_btn_offer);
      if (radioBtnOffer == null) {
        break missingId;
      }

      missingId = "txtOfferName";
      TextView txtOfferName = rootView.findViewById(R.id.txt_offer_name);
      if (txtOfferName == null) {
        break missingId;
      }

      missingId = "txtOfferNormalPrice";
      TextView txtOfferNormalPrice = rootView.findViewById(R.id.txt_offer_normal_price);
      if (txtOfferNormalPrice == null) {
        break missingId;
      }

      missingId = "txtOfferPrice";
      TextView txtOfferPrice = rootView.findViewById(R.id.txt_offer_price);
      if (txtOfferPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutOfferRadioBinding((ConstraintLayout) rootView, barrierOffer, lineGold,
          radioBtnOffer, txtOfferName, txtOfferNormalPrice, txtOfferPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
