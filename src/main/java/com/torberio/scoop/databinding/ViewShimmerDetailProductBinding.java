/*
 * Binds the view_shimmer_detail_product layout, a NestedScrollView holding placeholder views, to
 * one object with a public final field per required child. The inflate overloads inflate the
 * layout and hand its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * looks each child up by id in a fixed order and builds the binding only if every lookup succeeds.
 * The first miss ends the method with a NullPointerException naming that id. Every field is set
 * once in the private constructor, so a binding always holds the views found at bind time.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.NullChecks;
import unnamed.ResourceIds2;

public final class ViewShimmerDetailProductBinding implements ViewBinding {
  /**
   * This is the same object as the root passed to bind, cast to NestedScrollView, and getRoot
   * returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields declared as plain View, such as this one, are bound without a cast, so the layout may
   * place any widget type under that id.
   */
  @NonNull
  public final View shimmerComposeProductLabels;

  @NonNull
  public final View shimmerFabShare;

  @NonNull
  public final View shimmerFabWishlist;

  /**
   * LinearLayout fields are cast in bind, so a view of another class under the id throws
   * ClassCastException there rather than being skipped.
   */
  @NonNull
  public final LinearLayout shimmerLinearLayout;

  @NonNull
  public final LinearLayout shimmerRvOffers;

  /**
   * TextView fields also depend on a cast in bind, so their ids must point at TextView instances
   * or subclasses.
   */
  @NonNull
  public final TextView shimmerTvAuthorLabel;

  @NonNull
  public final View shimmerTvAuthorValue;

  @NonNull
  public final View shimmerTvBookBasePrice;

  @NonNull
  public final TextView shimmerTvBookDescription;

  @NonNull
  public final View shimmerTvBookTitle;

  @NonNull
  public final TextView shimmerTvDetailLabel;

  @NonNull
  public final TextView shimmerTvFormatLabel;

  @NonNull
  public final TextView shimmerTvFormatValue;

  @NonNull
  public final TextView shimmerTvLabelAnotherRecommendation;

  @NonNull
  public final TextView shimmerTvLabelDescription;

  @NonNull
  public final TextView shimmerTvLabelPurchaseOption;

  @NonNull
  public final TextView shimmerTvLanguageLabel;

  @NonNull
  public final View shimmerTvLanguageValue;

  @NonNull
  public final View shimmerTvPercentageDiscount;

  @NonNull
  public final TextView shimmerTvPriceDiscount;

  @NonNull
  public final TextView shimmerTvPublisherLabel;

  @NonNull
  public final View shimmerTvPublisherValue;

  @NonNull
  public final TextView shimmerTvReleaseDateLabel;

  @NonNull
  public final TextView shimmerTvReleaseDateValue;

  @NonNull
  public final TextView shimmerTvTotalPageLabel;

  @NonNull
  public final View shimmerTvTotalPageValue;

  @NonNull
  public final View shimmerViewPagerPreview;

  private ViewShimmerDetailProductBinding(@NonNull NestedScrollView rootView,
      @NonNull View shimmerComposeProductLabels, @NonNull View shimmerFabShare,
      @NonNull View shimmerFabWishlist, @NonNull LinearLayout shimmerLinearLayout,
      @NonNull LinearLayout shimmerRvOffers, @NonNull TextView shimmerTvAuthorLabel,
      @NonNull View shimmerTvAuthorValue, @NonNull View shimmerTvBookBasePrice,
      @NonNull TextView shimmerTvBookDescription, @NonNull View shimmerTvBookTitle,
      @NonNull TextView shimmerTvDetailLabel, @NonNull TextView shimmerTvFormatLabel,
      @NonNull TextView shimmerTvFormatValue, @NonNull TextView shimmerTvLabelAnotherRecommendation,
      @NonNull TextView shimmerTvLabelDescription, @NonNull TextView shimmerTvLabelPurchaseOption,
      @NonNull TextView shimmerTvLanguageLabel, @NonNull View shimmerTvLanguageValue,
      @NonNull View shimmerTvPercentageDiscount, @NonNull TextView shimmerTvPriceDiscount,
      @NonNull TextView shimmerTvPublisherLabel, @NonNull View shimmerTvPublisherValue,
      @NonNull TextView shimmerTvReleaseDateLabel, @NonNull TextView shimmerTvReleaseDateValue,
      @NonNull TextView shimmerTvTotalPageLabel, @NonNull View shimmerTvTotalPageValue,
      @NonNull View shimmerViewPagerPreview) {
    this.rootView = rootView;
    this.shimmerComposeProductLabels = shimmerComposeProductLabels;
    this.shimmerFabShare = shimmerFabShare;
    this.shimmerFabWishlist = shimmerFabWishlist;
    this.shimmerLinearLayout = shimmerLinearLayout;
    this.shimmerRvOffers = shimmerRvOffers;
    this.shimmerTvAuthorLabel = shimmerTvAuthorLabel;
    this.shimmerTvAuthorValue = shimmerTvAuthorValue;
    this.shimmerTvBookBasePrice = shimmerTvBookBasePrice;
    this.shimmerTvBookDescription = shimmerTvBookDescription;
    this.shimmerTvBookTitle = shimmerTvBookTitle;
    this.shimmerTvDetailLabel = shimmerTvDetailLabel;
    this.shimmerTvFormatLabel = shimmerTvFormatLabel;
    this.shimmerTvFormatValue = shimmerTvFormatValue;
    this.shimmerTvLabelAnotherRecommendation = shimmerTvLabelAnotherRecommendation;
    this.shimmerTvLabelDescription = shimmerTvLabelDescription;
    this.shimmerTvLabelPurchaseOption = shimmerTvLabelPurchaseOption;
    this.shimmerTvLanguageLabel = shimmerTvLanguageLabel;
    this.shimmerTvLanguageValue = shimmerTvLanguageValue;
    this.shimmerTvPercentageDiscount = shimmerTvPercentageDiscount;
    this.shimmerTvPriceDiscount = shimmerTvPriceDiscount;
    this.shimmerTvPublisherLabel = shimmerTvPublisherLabel;
    this.shimmerTvPublisherValue = shimmerTvPublisherValue;
    this.shimmerTvReleaseDateLabel = shimmerTvReleaseDateLabel;
    this.shimmerTvReleaseDateValue = shimmerTvReleaseDateValue;
    this.shimmerTvTotalPageLabel = shimmerTvTotalPageLabel;
    this.shimmerTvTotalPageValue = shimmerTvTotalPageValue;
    this.shimmerViewPagerPreview = shimmerViewPagerPreview;
  }

  /**
   * Returns the NestedScrollView root, which is the view to attach when the binding came from the
   * one-argument inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ViewShimmerDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told about parent but never asked to attach, so it can build layout params
    // from parent while still returning the layout root. Attaching is done by hand below, only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.view_shimmer_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only after the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewShimmerDetailProductBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup, which the error message below reads.
    int id;
    // Each step sets id before looking it up and breaks out on null, so later lookups are skipped
    // and the first missing child in this order is the one reported.
    missingId: {
      id = ViewIds.shimmer_composeProductLabels;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches. A found view is taken as is, whatever its class.
      View shimmerComposeProductLabels = ViewBindings.findChildViewById(rootView, id);
      if (shimmerComposeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.shimmer_fabShare;
      View shimmerFabShare = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFabShare == null) {
        break missingId;
      }

      id = ViewIds.shimmer_fabWishlist;
      View shimmerFabWishlist = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFabWishlist == null) {
        break missingId;
      }

      id = ViewIds.shimmer_linearLayout;
      // The cast comes before the null check. A null result passes through the cast and is caught
      // by the check, while a view of the wrong class throws ClassCastException at once.
      LinearLayout shimmerLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.shimmer_rvOffers;
      LinearLayout shimmerRvOffers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerRvOffers == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_author_label;
      TextView shimmerTvAuthorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvAuthorLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_author_value;
      View shimmerTvAuthorValue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvAuthorValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tvBookBasePrice;
      View shimmerTvBookBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvBookBasePrice == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tvBookDescription;
      TextView shimmerTvBookDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvBookDescription == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tvBookTitle;
      View shimmerTvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvBookTitle == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_detail_label;
      TextView shimmerTvDetailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvDetailLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_format_label;
      TextView shimmerTvFormatLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvFormatLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_format_value;
      // The format value is fetched as a TextView, unlike the author, language, publisher and
      // total page values, so a different widget under this id throws ClassCastException.
      TextView shimmerTvFormatValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvFormatValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tvLabelAnotherRecommendation;
      TextView shimmerTvLabelAnotherRecommendation =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelAnotherRecommendation == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tvLabelDescription;
      TextView shimmerTvLabelDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelDescription == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tvLabelPurchaseOption;
      TextView shimmerTvLabelPurchaseOption =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLabelPurchaseOption == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_language_label;
      TextView shimmerTvLanguageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLanguageLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_language_value;
      View shimmerTvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvLanguageValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_percentage_discount;
      View shimmerTvPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvPercentageDiscount == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_price_discount;
      TextView shimmerTvPriceDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvPriceDiscount == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_publisher_label;
      TextView shimmerTvPublisherLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvPublisherLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_publisher_value;
      View shimmerTvPublisherValue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvPublisherValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_release_date_label;
      TextView shimmerTvReleaseDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvReleaseDateLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_release_date_value;
      TextView shimmerTvReleaseDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvReleaseDateValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_total_page_label;
      TextView shimmerTvTotalPageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTotalPageLabel == null) {
        break missingId;
      }

      id = ViewIds.shimmer_tv_total_page_value;
      View shimmerTvTotalPageValue = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTvTotalPageValue == null) {
        break missingId;
      }

      id = ViewIds.shimmer_viewPagerPreview;
      // This is the last lookup, so getting past this check means all 27 children were found.
      View shimmerViewPagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewPagerPreview == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // NestedScrollView throws ClassCastException only when every child is present.
      return new ViewShimmerDetailProductBinding((NestedScrollView) rootView,
          shimmerComposeProductLabels, shimmerFabShare, shimmerFabWishlist, shimmerLinearLayout,
          shimmerRvOffers, shimmerTvAuthorLabel, shimmerTvAuthorValue, shimmerTvBookBasePrice,
          shimmerTvBookDescription, shimmerTvBookTitle, shimmerTvDetailLabel, shimmerTvFormatLabel,
          shimmerTvFormatValue, shimmerTvLabelAnotherRecommendation, shimmerTvLabelDescription,
          shimmerTvLabelPurchaseOption, shimmerTvLanguageLabel, shimmerTvLanguageValue,
          shimmerTvPercentageDiscount, shimmerTvPriceDiscount, shimmerTvPublisherLabel,
          shimmerTvPublisherValue, shimmerTvReleaseDateLabel, shimmerTvReleaseDateValue,
          shimmerTvTotalPageLabel, shimmerTvTotalPageValue, shimmerViewPagerPreview);
    }
    // Reached only through a break. The message appends the resource name that getResourceName
    // returns for the failing id, so when shimmer_fabShare is absent the text names that id's
    // entry instead of its raw integer.
    NullChecks.throwNullPointer("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
    // If the call above returns, this throw still ends the method with a NullPointerException
    // carrying the same text, so bind never hands back a partial binding.
    throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(id)));
  }
}
