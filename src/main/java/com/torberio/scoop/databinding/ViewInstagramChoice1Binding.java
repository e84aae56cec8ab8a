/*
 * Binds ResourceIds2.view_instagram_choice_1: inflate reads the layout and passes its root to
 * bind, which finds seven children by id in a fixed order and then builds the instance. The first
 * child not found stops the lookups, its resource name is sent to Logger5.report, and a
 * NullPointerException is thrown instead of returning a partial binding.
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

/**
 * Binding for ResourceIds2.view_instagram_choice_1: a CardView root with seven required children,
 * each assigned once in the constructor.
 */
public final class ViewInstagramChoice1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as plain View, so any view class with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQuoteIcon;

  @NonNull
  public final ImageView ivSmallProductItem;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvTitleItem;

  /**
   * Does no checks; bind supplies every argument only after confirming each is non-null. Three
   * ImageView and three TextView parameters sit side by side, so argument order in bind's call
   * must match exactly.
   */
  private ViewInstagramChoice1Binding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQuoteIcon,
      @NonNull ImageView ivSmallProductItem, @NonNull TextView tvAuthor, @NonNull TextView tvQuote,
      @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.ivQuoteIcon = ivQuoteIcon;
    this.ivSmallProductItem = ivSmallProductItem;
    this.tvAuthor = tvAuthor;
    this.tvQuote = tvQuote;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstagramChoice1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstagramChoice1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root itself; a non-null parent still
    // provides its layout params.
    View root = inflater.inflate(ResourceIds2.view_instagram_choice_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the card is attached before bind,
      // so it stays in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstagramChoice1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.divider;
      // findChildViewById returns null when no descendant has the id; a match of another class
      // throws ClassCastException on assignment instead of taking the break.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_quote_icon;
      ImageView ivQuoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_small_product_item;
      ImageView ivSmallProductItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallProductItem == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      // For example, with tv_quote and tv_title_item both missing, the message names only
      // tv_quote, since tv_title_item is never looked up.
      id = ViewIds.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = ViewIds.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      // The CardView cast runs only after all seven children are found.
      return new ViewInstagramChoice1Binding((CardView) rootView, divider, ivLogo, ivQuoteIcon,
          ivSmallProductItem, tvAuthor, tvQuote, tvTitleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
