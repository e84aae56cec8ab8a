/*
 * Wraps the item_offer layout in an immutable holder for its root CardView, an inner
 * ConstraintLayout, a cover image and a title text. inflate expands the layout and passes its root
 * to bind. bind finds each child by ID, returning the holder or throwing with the name of the
 * first view not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout containerOffer;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView txtTitle;

  private ItemOfferBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout containerOffer, @NonNull ImageView imgCover,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.containerOffer = containerOffer;
    this.imgCover = imgCover;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked, so bind always receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order: containerOffer, imgCover, then txtTitle, and the first failure ends
    // the block. The error message uses the field name, such as "containerOffer", not the ID name
    // container_offer.
    missingId: {
      missingId = "containerOffer";
      ConstraintLayout containerOffer = rootView.findViewById(R.id.container_offer);
      if (containerOffer == null) {
        break missingId;
      }

      missingId = "imgCover";
      ImageView imgCover = rootView.findViewById(R.id.imgCover);
      if (imgCover == null) {
        break missingId;
      }

      missingId = "txtTitle";
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other type throws ClassCastException.
      return new ItemOfferBinding((CardView) rootView, containerOffer, imgCover, txtTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
