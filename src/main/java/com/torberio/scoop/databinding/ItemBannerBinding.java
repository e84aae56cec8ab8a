/*
 * Holds the item_banner layout, a CardView root with a card and an image view found by id. inflate
 * inflates the layout without attaching, adds it to parent when asked, and hands the root to bind.
 * bind throws, naming the first view it cannot find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ImageView imgBanner;

  private ItemBannerBinding(@NonNull CardView rootView, @NonNull CardView cardBanner,
      @NonNull ImageView imgBanner) {
    this.rootView = rootView;
    this.cardBanner = cardBanner;
    this.imgBanner = imgBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "cardBanner";
      CardView cardBanner = rootView.findViewById(R.id.card_banner);
      if (cardBanner == null) {
        break missingId;
      }

      missingId = "imgBanner";
      ImageView imgBanner = rootView.findViewById(R.id.img_banner);
      if (imgBanner == null) {
        break missingId;
      }

      // rootView must be a CardView; cardBanner is looked up separately by card_banner.
      return new ItemBannerBinding((CardView) rootView, cardBanner, imgBanner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
