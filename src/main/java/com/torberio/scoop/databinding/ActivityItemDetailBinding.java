/*
 * Abstract data-binding base for the activity_item_detail layout. It exposes the layout's views as
 * final fields and holds three bindable variables: a view model and two strings. Their setters are
 * abstract and left to a concrete subclass, while the getters only read the protected fields.
 * Every static inflate and bind overload ends in a ViewDataBinding call keyed by
 * R.layout.activity_item_detail. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(), and those that take one are deprecated. Only subclasses
 * can construct it, passing in the views found in the inflated tree.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.R;
import com.torberio.scoop.presentation.itemDetail.ItemDetailViewModel;

public abstract class ActivityItemDetailBinding extends ViewDataBinding {
  /**
   * Barrier views from ConstraintLayout are kept as fields like any other view with an ID, even
   * though they draw nothing.
   */
  @NonNull
  public final Barrier barrierCountryLanguage;

  @NonNull
  public final Barrier barrierPublisherAuthor;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RelativeLayout containerImage;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView labelPageCount;

  @NonNull
  public final ConstraintLayout layoutDescription;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutNoConnection;

  @NonNull
  public final ConstraintLayout layoutPreviousIssues;

  @NonNull
  public final ConstraintLayout layoutProperties;

  @NonNull
  public final ConstraintLayout layoutRelatedItems;

  @NonNull
  public final RecyclerView rvPreviousIssues;

  @NonNull
  public final RecyclerView rvRelatedItems;

  @NonNull
  public final TextView txtAuthor;

  @NonNull
  public final TextView txtAuthorEdition;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFinalPrice;

  @NonNull
  public final TextView txtLabelAuthorEdition;

  @NonNull
  public final TextView txtLabelCountry;

  @NonNull
  public final TextView txtLabelLanguage;

  @NonNull
  public final TextView txtLabelPublisher;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtMorePreviousIssues;

  @NonNull
  public final TextView txtMoreRelatedItems;

  @NonNull
  public final TextView txtNormalPrice;

  @NonNull
  public final TextView txtPageCount;

  @NonNull
  public final TextView txtPriceType;

  @NonNull
  public final TextView txtPublisher;

  @NonNull
  public final TextView txtReadMore;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewSeparator;

  @Bindable
  protected ItemDetailViewModel mViewModel;

  /**
   * Backing field for the ItemName binding variable; null until a subclass setter writes it.
   */
  @Bindable
  protected String mItemName;

  /**
   * Backing field for the Item binding variable; it is a String, separate from mItemName.
   */
  @Bindable
  protected String mItem;

  protected ActivityItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCountryLanguage, Barrier barrierPublisherAuthor, Button btnBuy,
      RelativeLayout containerImage, ProgressBar downloadProgressBar, ImageView imgCover,
      TextView labelPageCount, ConstraintLayout layoutDescription,
      ConstraintLayout layoutHeader, ConstraintLayout layoutNoConnection,
      ConstraintLayout layoutPreviousIssues, ConstraintLayout layoutProperties,
      ConstraintLayout layoutRelatedItems, RecyclerView rvPreviousIssues,
      RecyclerView rvRelatedItems, TextView txtAuthor, TextView txtAuthorEdition,
      TextView txtCountry, TextView txtDescription, TextView txtFinalPrice,
      TextView txtLabelAuthorEdition, TextView txtLabelCountry, TextView txtLabelLanguage,
      TextView txtLabelPublisher, TextView txtLanguage, TextView txtMorePreviousIssues,
      TextView txtMoreRelatedItems, TextView txtNormalPrice, TextView txtPageCount,
      TextView txtPriceType, TextView txtPublisher, TextView txtReadMore, TextView txtTitle,
      View viewSeparator) {
    // The superclass must be initialised first; it takes the binding component, the root view and
    // the count of observed local fields unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCountryLanguage = barrierCountryLanguage;
    this.barrierPublisherAuthor = barrierPublisherAuthor;
    this.btnBuy = btnBuy;
    this.containerImage = containerImage;
    this.downloadProgressBar = downloadProgressBar;
    this.imgCover = imgCover;
    this.labelPageCount = labelPageCount;
    this.layoutDescription = layoutDescription;
    this.layoutHeader = layoutHeader;
    this.layoutNoConnection = layoutNoConnection;
    this.layoutPreviousIssues = layoutPreviousIssues;
    this.layoutProperties = layoutProperties;
    this.layoutRelatedItems = layoutRelatedItems;
    this.rvPreviousIssues = rvPreviousIssues;
    this.rvRelatedItems = rvRelatedItems;
    this.txtAuthor = txtAuthor;
    this.txtAuthorEdition = txtAuthorEdition;
    this.txtCountry = txtCountry;
    this.txtDescription = txtDescription;
    this.txtFinalPrice = txtFinalPrice;
    this.txtLabelAuthorEdition = txtLabelAuthorEdition;
    this.txtLabelCountry = txtLabelCountry;
    this.txtLabelLanguage = txtLabelLanguage;
    this.txtLabelPublisher = txtLabelPublisher;
    this.txtLanguage = txtLanguage;
    this.txtMorePreviousIssues = txtMorePreviousIssues;
    this.txtMoreRelatedItems = txtMoreRelatedItems;
    this.txtNormalPrice = txtNormalPrice;
    this.txtPageCount = txtPageCount;
    this.txtPriceType = txtPriceType;
    this.txtPublisher = txtPublisher;
    this.txtReadMore = txtReadMore;
    this.txtTitle = txtTitle;
    this.viewSeparator = viewSeparator;
  }

  /**
   * The subclass decides how the value is stored and applied to the views; getViewModel only reads
   * mViewModel, so it returns null until a subclass writes it.
   */
  public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setItemName(@Nullable String ItemName);

  @Nullable
  public String getItemName() {
    return mItemName;
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * Preferred entry point: same as the deprecated overload below, but with the default component
   * filled in.
   */
  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding created for that tree. The explicit type argument fixes the return type
    // so no cast is needed.
    return ViewDataBinding.<ActivityItemDetailBinding>inflateInternal(inflater, R.layout.activity_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the inflated tree detached, so the caller must add getRoot() to
    // a hierarchy.
    return ViewDataBinding.<ActivityItemDetailBinding>inflateInternal(inflater, R.layout.activity_item_detail, null, false, component);
  }

  @NonNull
  public static ActivityItemDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from activity_item_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind(Object, View, int) builds or looks up the binding for this layout ID. The
    // cast holds only if view was inflated from activity_item_detail.
    return (ActivityItemDetailBinding)bind(component, view, R.layout.activity_item_detail);
  }
}
