/*
 * Binds the view_instagram_choice_3 layout to typed references: a RelativeLayout root holding a
 * divider, four image views and three text views. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by its ViewIds id and creates the binding only when
 * all eight are found. Otherwise it reports the first missing id through Logger5.report and
 * throws.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ViewInstagramChoice3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivEndQuote;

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
   * Private, so every instance comes from bind after all eight lookups have succeeded; each
   * argument is stored in the field of the same name.
   */
  private ViewInstagramChoice3Binding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivEndQuote, @NonNull ImageView ivLogo, @NonNull ImageView ivQuoteIcon,
      @NonNull ImageView ivSmallProductItem, @NonNull TextView tvAuthor,
      @NonNull TextView tvQuote, @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivEndQuote = ivEndQuote;
    this.ivLogo = ivLogo;
    this.ivQuoteIcon = ivQuoteIcon;
    this.ivSmallProductItem = ivSmallProductItem;
    this.tvAuthor = tvAuthor;
    this.tvQuote = tvQuote;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstagramChoice3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout attributes are not turned into layout
    // params; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstagramChoice3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params that suit it. With attachToRoot set, inflate would return the parent, and bind would
    // then be handed the wrong view. The add happens separately below instead.
    View root = inflater.inflate(ResourceIds2.view_instagram_choice_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstagramChoice3Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Lookups run in a fixed order and stop at the first absent child. If divider and iv_end_quote
    // are found but iv_logo is not, id holds ViewIds.iv_logo and the last five children are never
    // searched.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_end_quote;
      ImageView ivEndQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivEndQuote == null) {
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

      // The cast throws ClassCastException when the root is not a RelativeLayout, for example when
      // bind is handed the root of a different layout.
      return new ViewInstagramChoice3Binding((RelativeLayout) rootView, divider, ivEndQuote,
          ivLogo, ivQuoteIcon, ivSmallProductItem, tvAuthor, tvQuote, tvTitleItem);
    }
    // The numeric id is turned into its resource name for the message, which is reported through
    // Logger5.report before the NullPointerException is thrown. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    Logger5.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
