/*
 * Holds typed references to the views of the item_catalog_price layout, whose root is a
 * MaterialCardView. The inflate methods build the view tree from that layout and pass its root to
 * bind. bind finds each of the eleven child views by ID and stores them in the public final
 * fields. If any lookup fails, bind throws at once instead of returning a partly filled binding,
 * so every child-view field of a returned binding is non-null.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCatalogPriceBinding implements ViewBinding {
  /**
   * The layout root, set once in bind and returned by getRoot.
   */
  private final MaterialCardView rootView;

  public final CardView containerCatalog;

  public final LinearLayout containerPremium;

  public final LinearLayout containerPrice;

  public final ImageView ivCatalog;

  public final TextView tvCatalogAuthor;

  public final TextView tvCatalogDiscount;

  public final TextView tvCatalogPrice;

  public final TextView tvCatalogReleaseDate;

  public final TextView tvCatalogTitle;

  public final TextView tvCollectionPremium;

  public final TextView tvRating;

  private ItemCatalogPriceBinding(MaterialCardView rootView,
      CardView containerCatalog, LinearLayout containerPremium,
      LinearLayout containerPrice, ImageView ivCatalog,
      TextView tvCatalogAuthor, TextView tvCatalogDiscount,
      TextView tvCatalogPrice, TextView tvCatalogReleaseDate,
      TextView tvCatalogTitle, TextView tvCollectionPremium,
      TextView tvRating) {
    this.rootView = rootView;
    this.containerCatalog = containerCatalog;
    this.containerPremium = containerPremium;
    this.containerPrice = containerPrice;
    this.ivCatalog = ivCatalog;
    this.tvCatalogAuthor = tvCatalogAuthor;
    this.tvCatalogDiscount = tvCatalogDiscount;
    this.tvCatalogPrice = tvCatalogPrice;
    this.tvCatalogReleaseDate = tvCatalogReleaseDate;
    this.tvCatalogTitle = tvCatalogTitle;
    this.tvCollectionPremium = tvCollectionPremium;
    this.tvRating = tvRating;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; the caller must attach the returned root itself.
   */
  public static ItemCatalogPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCatalogPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the layout root rather than the
    // parent; the root is then added by hand below when requested.
    View root = inflater.inflate(R.layout.item_catalog_price, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in the order written and stops at the first one missing. id always holds
   * the ID of the lookup in progress, so after a break it names the view that was not found. The
   * cast of rootView to MaterialCardView assumes the view came from this layout.
   */
  public static ItemCatalogPriceBinding bind(View rootView) {
    // Leaving the block early reports the first required view that was not found.
    int id;
    missingId: {
      id = R.id.containerCatalog;
      CardView containerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (containerCatalog == null) {
        break missingId;
      }

      id = R.id.containerPremium;
      LinearLayout containerPremium = ViewBindings.findChildViewById(rootView, id);
      if (containerPremium == null) {
        break missingId;
      }

      id = R.id.containerPrice;
      LinearLayout containerPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerPrice == null) {
        break missingId;
      }

      id = R.id.ivCatalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.tvCatalogAuthor;
      TextView tvCatalogAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogAuthor == null) {
        break missingId;
      }

      id = R.id.tvCatalogDiscount;
      TextView tvCatalogDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogDiscount == null) {
        break missingId;
      }

      id = R.id.tvCatalogPrice;
      TextView tvCatalogPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogPrice == null) {
        break missingId;
      }

      id = R.id.tvCatalogReleaseDate;
      TextView tvCatalogReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      TextView tvCatalogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      id = R.id.tvCollectionPremium;
      TextView tvCollectionPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPremium == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ItemCatalogPriceBinding((MaterialCardView) rootView, containerCatalog,
          containerPremium, containerPrice, ivCatalog, tvCatalogAuthor, tvCatalogDiscount,
          tvCatalogPrice, tvCatalogReleaseDate, tvCatalogTitle, tvCollectionPremium, tvRating);
    }
    // Turns the numeric ID into its full resource name, so if tvRating were absent the message
    // would end with the resource name of R.id.tvRating instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
