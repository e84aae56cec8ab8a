/*
 * Binds item_detail_offer, a MaterialCardView root with one TextView child. cardView is the root
 * itself, taken by cast, while tvOfferName is found by a child search. Both inflate overloads
 * delegate to bind, which throws if the TextView is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class ItemDetailOfferBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  public final TextView tvOfferName;

  private ItemDetailOfferBinding(MaterialCardView rootView,
      MaterialCardView cardView, TextView tvOfferName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvOfferName = tvOfferName;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemDetailOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDetailOfferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; attaching, when asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.item_detail_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailOfferBinding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // without any report; afterwards cardView and rootView refer to the same view.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // This is the only lookup. If it fails, id names this view in the message and bind throws.
      id = ViewIds.tvOfferName;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      return new ItemDetailOfferBinding((MaterialCardView) rootView, cardView, tvOfferName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
