/*
 * Maps the blog-post card layout to fields: inflate builds it from ResourceIds2.item_blog_post,
 * and bind resolves the banner image plus the date, description and title text views inside a
 * MaterialCardView root. The lookups are sequential, and the first one that comes back null stops
 * binding and triggers the error report.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ItemBlogPostBinding implements ViewBinding {
  /**
   * The card itself is the root; bind casts the inflated view to MaterialCardView, so the layout's
   * top element must be one.
   */
  private final MaterialCardView rootView;

  public final ImageView ivBanner;

  public final TextView tvDate;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private ItemBlogPostBinding(MaterialCardView rootView, ImageView ivBanner,
      TextView tvDate, TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ItemBlogPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and attached only through addView, so bind always runs on a tree
   * that has been measured against no parent yet.
   */
  public static ItemBlogPostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.item_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBlogPostBinding bind(View rootView) {
    // Any missing view breaks out to the error report below.
    int id;
    missingId: {
      id = ViewIds.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The id is looked up only inside this card's tree, so sharing ViewIds.tv_title with other
      // layouts does not clash.
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBlogPostBinding((MaterialCardView) rootView, ivBanner, tvDate, tvDesc,
          tvTitle);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    
    Logger5.log("Missing required view with ID: ".concat(missingId));
    
    // A missing view throws after logging, so callers never get null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
