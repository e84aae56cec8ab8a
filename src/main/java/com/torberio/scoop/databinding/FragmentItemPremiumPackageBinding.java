/*
 * Wraps the views of the ResourceIds2.fragment_item_premium_package layout so callers reach them
 * as typed fields instead of repeated ID lookups. Both inflate overloads end in bind, which looks
 * up each required child by its ViewIds constant. bind either builds the binding or throws an
 * exception naming the first view it could not find.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class FragmentItemPremiumPackageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnChangeSearch;

  public final ImageView ivEmptyContent;

  public final LinearLayout llEmptyState;

  public final RecyclerView rvPremiums;

  public final ShimmerView shimmerCatalog;

  public final TextView tvEmptyContent;

  public final TextView tvEmptyContentDesc;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all seven
   * lookups came back non-null; every public field is therefore set.
   */
  private FragmentItemPremiumPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeSearch, @NonNull ImageView ivEmptyContent,
      @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvPremiums,
      @NonNull ShimmerView shimmerCatalog, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyContentDesc) {
    this.rootView = rootView;
    this.btnChangeSearch = btnChangeSearch;
    this.ivEmptyContent = ivEmptyContent;
    this.llEmptyState = llEmptyState;
    this.rvPremiums = rvPremiums;
    this.shimmerCatalog = shimmerCatalog;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot to a hierarchy itself.
   */
  public static FragmentItemPremiumPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentItemPremiumPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.fragment_item_premium_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentItemPremiumPackageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view in this
    // order: if btn_change_search is found but iv_empty_content is not, the error names
    // iv_empty_content and the later lookups never run.
    missingId: {
      id = ViewIds.btn_change_search;
      Button btnChangeSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeSearch == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.rv_premiums;
      RecyclerView rvPremiums = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiums == null) {
        break missingId;
      }

      id = ViewIds.shimmer_catalog;
      ShimmerView shimmerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCatalog == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_content_desc;
      TextView tvEmptyContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentDesc == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded and throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentItemPremiumPackageBinding((RelativeLayout) rootView, btnChangeSearch,
          ivEmptyContent, llEmptyState, rvPremiums, shimmerCatalog, tvEmptyContent,
          tvEmptyContentDesc);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message,
    // which goes to Logger5.reportNull and then into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // A missing view yields an exception, not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
