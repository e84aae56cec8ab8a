/*
 * Binds the item_discover_icon_type layout: a LinearLayout root holding one ImageView and one
 * TextView. The inflate overloads create the root and call bind. bind finds the image first and
 * then the text. If either is absent, it throws a NullPointerException naming that ID; otherwise
 * it builds a binding whose two public fields are non-null and fixed.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

public final class ItemDiscoverIconTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final TextView tvBrand;

  private ItemDiscoverIconTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrand,
      @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverIconTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverIconTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false; with attachToParent true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.item_discover_icon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverIconTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    // A break from this block means a child was missing; success returns inside it.
    missingId: {
      id = R.id.iv_brand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      // Tried only after iv_brand was found. If both views are missing, id is still R.id.iv_brand
      // at the break, so only iv_brand is reported.
      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDiscoverIconTypeBinding((LinearLayout) rootView, ivBrand, tvBrand);
    }
    // Uses the last assigned id, the failed lookup, to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
