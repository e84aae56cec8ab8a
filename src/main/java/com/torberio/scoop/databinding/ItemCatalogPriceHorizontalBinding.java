/*
 * Holds typed references to the views of the item_catalog_price_horizontal layout, whose root is a
 * plain CardView. inflate builds the view tree and passes its root to bind. bind finds the six
 * child views by ID in a fixed order and either returns a binding with all of them set or throws
 * naming the first one missing.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;

public final class ItemCatalogPriceHorizontalBinding implements ViewBinding {
  /**
   * The layout root, set once in bind and returned by getRoot.
   */
  private final CardView rootView;

  public final CardView containerCatalog;

  public final ImageView ivCatalog;

  public final TextView tvAuthor;

  public final TextView tvPrice;

  public final TextView tvRating;

  public final TextView tvTitleCatalog;

  private ItemCatalogPriceHorizontalBinding(CardView rootView,
      CardView containerCatalog, ImageView ivCatalog, TextView tvAuthor,
      TextView tvPrice, TextView tvRating, TextView tvTitleCatalog) {
    this.rootView = rootView;
    this.containerCatalog = containerCatalog;
    this.ivCatalog = ivCatalog;
    this.tvAuthor = tvAuthor;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvTitleCatalog = tvTitleCatalog;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCatalogPriceHorizontalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCatalogPriceHorizontalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_catalog_price_horizontal, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so when a lookup returns null and the block is left early,
   * id still holds that view's ID for the error message. The cast to CardView assumes rootView is
   * the root of this layout.
   */
  public static ItemCatalogPriceHorizontalBinding bind(View rootView) {
    // Leaving the block early reports the first required view that was not found.
    int id;
    missingId: {
      id = R.id.containerCatalog;
      CardView containerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (containerCatalog == null) {
        break missingId;
      }

      id = R.id.ivCatalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTitleCatalog;
      TextView tvTitleCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCatalog == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemCatalogPriceHorizontalBinding((CardView) rootView, containerCatalog, ivCatalog,
          tvAuthor, tvPrice, tvRating, tvTitleCatalog);
    }
    // Converts the ID to its resource name so the exception names the missing view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
