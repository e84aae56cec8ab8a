/*
 * Binds the three image views of the banner promotion layout to typed fields so callers need no id
 * lookups of their own. Both inflate overloads end in bind, and bind can also be given a view that
 * was inflated elsewhere. bind looks the children up one by one and builds an instance only once
 * all three are found. The first one missing ends the search with a NullPointerException that
 * names its resource.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class LayoutSectionBannerPromotionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGramediacom;

  @NonNull
  public final ImageView ivMitraGramedia;

  @NonNull
  public final ImageView ivSocialHub;

  private LayoutSectionBannerPromotionBinding(@NonNull View rootView,
      @NonNull ImageView ivGramediacom, @NonNull ImageView ivMitraGramedia,
      @NonNull ImageView ivSocialHub) {
    this.rootView = rootView;
    this.ivGramediacom = ivGramediacom;
    this.ivMitraGramedia = ivMitraGramedia;
    this.ivSocialHub = ivSocialHub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionBannerPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionBannerPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view, so adding stays under this method's control.
    View root = inflater.inflate(ResourceIds2.layout_section_banner_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionBannerPromotionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ViewIds.iv_gramediacom;
      ImageView ivGramediacom = ViewBindings.findChildViewById(rootView, id);
      if (ivGramediacom == null) {
        break missingId;
      }

      id = ViewIds.iv_mitra_gramedia;
      ImageView ivMitraGramedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMitraGramedia == null) {
        break missingId;
      }

      id = ViewIds.iv_social_hub;
      ImageView ivSocialHub = ViewBindings.findChildViewById(rootView, id);
      // If the first two are found but iv_social_hub is not, id still holds ViewIds.iv_social_hub
      // at the break, so the message names that resource.
      if (ivSocialHub == null) {
        break missingId;
      }

      return new LayoutSectionBannerPromotionBinding(rootView, ivGramediacom,
          ivMitraGramedia, ivSocialHub);
    }
    // Only reached through a break, where id is the first child not found, so children after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.error("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
