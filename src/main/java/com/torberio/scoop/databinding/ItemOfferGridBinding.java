/*
 * Declares the nine view handles of the item_offer_grid layout for a data binding that has no
 * bindable variables. The static inflate and bind factories build an instance through the data
 * binding library, falling back to the default component when none is given. After creation the
 * views are reached only through the public final fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberio.scoop.R;

public abstract class ItemOfferGridBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerOffer;

  @NonNull
  public final FrameLayout frameDownload;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final TextView txtDownloadProgress;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewFilter;

  /**
   * The nine views arrive already found in the inflated layout. _localFieldCount is passed through
   * to the base class unchanged.
   */
  protected ItemOfferGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerOffer, FrameLayout frameDownload, ImageView imgCover,
      ImageView imgDownload, ImageView ivAction, ImageView ivContentType,
      TextView txtDownloadProgress, TextView txtTitle, View viewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOffer = containerOffer;
    this.frameDownload = frameDownload;
    this.imgCover = imgCover;
    this.imgDownload = imgDownload;
    this.ivAction = ivAction;
    this.ivContentType = ivContentType;
    this.txtDownloadProgress = txtDownloadProgress;
    this.txtTitle = txtTitle;
    this.viewFilter = viewFilter;
  }

  @NonNull
  public static ItemOfferGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Expands R.layout.item_offer_grid and returns the library's binding for it, adding the view
    // to root when attachToRoot is true.
    return ViewDataBinding.<ItemOfferGridBinding>inflateInternal(inflater, R.layout.item_offer_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfferGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfferGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemOfferGridBinding>inflateInternal(inflater, R.layout.item_offer_grid, null, false, component);
  }

  public static ItemOfferGridBinding bind(@NonNull View view) {
    // Uses the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding for this layout id, so the result is cast.
    return (ItemOfferGridBinding)bind(component, view, R.layout.item_offer_grid);
  }
}
