/*
 * Binds the item_promo layout, a MaterialCardView root holding a banner image and two text views,
 * and exposes them as fields. inflate builds the tree under the optional parent and calls bind.
 * bind looks up the three children in order and stops at the first one absent by logging and
 * throwing a NullPointerException.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ItemPromoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBannerPromo;

  @NonNull
  public final TextView tvTitleDueDate;

  @NonNull
  public final TextView tvTitlePromo;

  /**
   * Only bind calls this, after every lookup has returned a view, which keeps all fields non-null.
   */
  private ItemPromoBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivBannerPromo,
      @NonNull TextView tvTitleDueDate, @NonNull TextView tvTitlePromo) {
    this.rootView = rootView;
    this.ivBannerPromo = ivBannerPromo;
    this.tvTitleDueDate = tvTitleDueDate;
    this.tvTitlePromo = tvTitlePromo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params from a container until
    // one is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_promo, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of by the inflater; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message below.
    int id;
    // With ivBannerPromo present but tvTitleDueDate missing, the break happens while id equals
    // ViewIds.tvTitleDueDate, so that id is the one named below.
    missingId: {
      id = ViewIds.ivBannerPromo;
      ImageView ivBannerPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPromo == null) {
        break missingId;
      }

      id = ViewIds.tvTitleDueDate;
      TextView tvTitleDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDueDate == null) {
        break missingId;
      }

      id = ViewIds.tvTitlePromo;
      TextView tvTitlePromo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromo == null) {
        break missingId;
      }

      return new ItemPromoBinding((MaterialCardView) rootView, ivBannerPromo, tvTitleDueDate,
          tvTitlePromo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
