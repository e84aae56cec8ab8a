/*
 * Gives typed, non-null access to the views of one inflated layout whose root is a
 * CoordinatorLayout. Both inflate overloads create the view tree from
 * ResourceIds2.activity_detail_product and pass its root to bind. bind looks up 58 children by
 * their ViewIds constants and hands them, in one fixed order, to the private constructor that
 * fills the public final fields. If any lookup returns null, no object is built: the missing id is
 * resolved to its resource name, a message goes to Logger5.report and a NullPointerException is
 * thrown. An instance keeps no other state and only holds references, so listeners, adapters, text
 * and Compose content are all set by its users.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is
 * assigned once in the constructor and never reassigned, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class ActivityDetailProductBinding implements ViewBinding {
    /**
     * Private, unlike the other fields. It is the same object bind received, narrowed to
     * CoordinatorLayout, and is reachable only through getRoot.
     */
    @NonNull
  private final CoordinatorLayout rootView;

    /**
     * The Button fields are plain references; this class attaches no click listeners to any of
     * them.
     */
    @NonNull
  public final Button btnBuy;

    @NonNull
  public final Button btnPreview;

    @NonNull
  public final Button btnRetry;

    @NonNull
  public final Button btnSmartPinRead;

    @NonNull
  public final ConstraintLayout clDynamic;

    /**
     * One of four ComposeView fields. The binding only locates them, and any Compose content has
     * to be set on them by the code that owns this binding.
     */
    @NonNull
  public final ComposeView composeAudioSummaryInfo;

    @NonNull
  public final ComposeView composeProductLabels;

    @NonNull
  public final ComposeView composeSmartPinDownload;

    @NonNull
  public final ComposeView composeSmartPinError;

    @NonNull
  public final LinearLayout containerBottom;

    /**
     * Typed as plain View, like divider2, so the lookup in bind accepts whatever view class
     * carries this id in the layout.
     */
    @NonNull
  public final View divider1;

    @NonNull
  public final View divider2;

    @NonNull
  public final LinearLayout dotsIndicator;

    @NonNull
  public final FloatingActionButton fabBack;

    /**
     * A ConstraintLayout Group draws nothing itself. Visibility set on it is applied to every view
     * it references, so one call here can show or hide several views together.
     */
    @NonNull
  public final Group groupOffer;

    /**
     * Guidelines are invisible positioning helpers for ConstraintLayout. They are bound like any
     * other child, so the layout must contain both for bind to succeed.
     */
    @NonNull
  public final Guideline guideline;

    @NonNull
  public final Guideline guidelineVertical;

    @NonNull
  public final ImageView ivBackDateInfo;

    @NonNull
  public final ImageView ivDeleteBook;

    @NonNull
  public final ImageView ivDifference;

    @NonNull
  public final ImageView ivEmptyContent;

    @NonNull
  public final ImageView ivShare;

    @NonNull
  public final ImageView ivWishlist;

    @NonNull
  public final LinearLayout llEmptyState;

    /**
     * Only the reference is held; nothing in this class starts or stops the animation.
     */
    @NonNull
  public final LottieAnimationView loadingView;

    @NonNull
  public final NestedScrollView nestedScrollLayout;

    @NonNull
  public final ConstraintLayout parentDetailLayout;

    /**
     * The binding gives neither RecyclerView an adapter or a layout manager; it only finds them.
     */
    @NonNull
  public final RecyclerView rvOffers;

    @NonNull
  public final RecyclerView rvRecommendation;

    @NonNull
  public final ShimmerView shimmerBottom;

    @NonNull
  public final ShimmerView shimmerProduct;

    @NonNull
  public final ShimmerView shimmerRecommendation;

    /**
     * Label and value TextViews are kept as separate fields, and this class sets no text on any of
     * them.
     */
    @NonNull
  public final TextView tvAuthorLabel;

    @NonNull
  public final TextView tvAuthorValue;

    @NonNull
  public final TextView tvBookBasePrice;

    @NonNull
  public final TextView tvBookDescription;

    @NonNull
  public final TextView tvBookTitle;

    @NonNull
  public final TextView tvDescriptionExpandMore;

    @NonNull
  public final TextView tvDetailLabel;

    @NonNull
  public final TextView tvEmpty;

    @NonNull
  public final TextView tvEmptyDesc;

    @NonNull
  public final TextView tvFormatLabel;

    @NonNull
  public final TextView tvFormatValue;

    @NonNull
  public final TextView tvLabelAnotherRecommendation;

    @NonNull
  public final TextView tvLabelDescription;

    @NonNull
  public final TextView tvLabelPurchaseOption;

    @NonNull
  public final TextView tvLanguageLabel;

    @NonNull
  public final TextView tvLanguageValue;

    @NonNull
  public final TextView tvMoreAuthor;

    @NonNull
  public final TextView tvPercentageDiscount;

    @NonNull
  public final TextView tvPriceDiscount;

    @NonNull
  public final TextView tvPublisherLabel;

    @NonNull
  public final TextView tvPublisherValue;

    @NonNull
  public final TextView tvReleaseDateLabel;

    @NonNull
  public final TextView tvReleaseDateValue;

    @NonNull
  public final TextView tvTotalPageLabel;

    @NonNull
  public final TextView tvTotalPageValue;

    /**
     * Like the RecyclerView fields, it is found but given no adapter here. It is also the last id
     * bind checks.
     */
    @NonNull
  public final ViewPager2 viewPagerPreview;


  private ActivityDetailProductBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnPreview, @NonNull Button btnRetry, @NonNull Button btnSmartPinRead,
      @NonNull ConstraintLayout clDynamic, @NonNull ComposeView composeAudioSummaryInfo,
      @NonNull ComposeView composeProductLabels, @NonNull ComposeView composeSmartPinDownload,
      @NonNull ComposeView composeSmartPinError, @NonNull LinearLayout containerBottom,
      @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout dotsIndicator,
      @NonNull FloatingActionButton fabBack, @NonNull Group groupOffer, @NonNull Guideline guideline,
      @NonNull Guideline guidelineVertical, @NonNull ImageView ivBackDateInfo,
      @NonNull ImageView ivDeleteBook, @NonNull ImageView ivDifference,
      @NonNull ImageView ivEmptyContent, @NonNull ImageView ivShare, @NonNull ImageView ivWishlist,
      @NonNull LinearLayout llEmptyState, @NonNull LottieAnimationView loadingView,
      @NonNull NestedScrollView nestedScrollLayout, @NonNull ConstraintLayout parentDetailLayout,
      @NonNull RecyclerView rvOffers, @NonNull RecyclerView rvRecommendation,
      @NonNull ShimmerView shimmerBottom, @NonNull ShimmerView shimmerProduct,
      @NonNull ShimmerView shimmerRecommendation, @NonNull TextView tvAuthorLabel,
      @NonNull TextView tvAuthorValue, @NonNull TextView tvBookBasePrice,
      @NonNull TextView tvBookDescription, @NonNull TextView tvBookTitle,
      @NonNull TextView tvDescriptionExpandMore, @NonNull TextView tvDetailLabel,
      @NonNull TextView tvEmpty, @NonNull TextView tvEmptyDesc, @NonNull TextView tvFormatLabel,
      @NonNull TextView tvFormatValue, @NonNull TextView tvLabelAnotherRecommendation,
      @NonNull TextView tvLabelDescription, @NonNull TextView tvLabelPurchaseOption,
      @NonNull TextView tvLanguageLabel, @NonNull TextView tvLanguageValue,
      @NonNull TextView tvMoreAuthor, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPriceDiscount, @NonNull TextView tvPublisherLabel,
      @NonNull TextView tvPublisherValue, @NonNull TextView tvReleaseDateLabel,
      @NonNull TextView tvReleaseDateValue, @NonNull TextView tvTotalPageLabel,
      @NonNull TextView tvTotalPageValue, @NonNull ViewPager2 viewPagerPreview) {
    // Fields are copied straight from the parameters with no checks. The non-null guarantee rests
    // entirely on bind having tested each value first.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnPreview = btnPreview;
    this.btnRetry = btnRetry;
    this.btnSmartPinRead = btnSmartPinRead;
    this.clDynamic = clDynamic;
    this.composeAudioSummaryInfo = composeAudioSummaryInfo;
    this.composeProductLabels = composeProductLabels;
    this.composeSmartPinDownload = composeSmartPinDownload;
    this.composeSmartPinError = composeSmartPinError;
    this.containerBottom = containerBottom;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dotsIndicator = dotsIndicator;
    this.fabBack = fabBack;
    this.groupOffer = groupOffer;
    this.guideline = guideline;
    this.guidelineVertical = guidelineVertical;
    this.ivBackDateInfo = ivBackDateInfo;
    this.ivDeleteBook = ivDeleteBook;
    this.ivDifference = ivDifference;
    this.ivEmptyContent = ivEmptyContent;
    this.ivShare = ivShare;
    this.ivWishlist = ivWishlist;
    this.llEmptyState = llEmptyState;
    this.loadingView = loadingView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.parentDetailLayout = parentDetailLayout;
    this.rvOffers = rvOffers;
    this.rvRecommendation = rvRecommendation;
    this.shimmerBottom = shimmerBottom;
    this.shimmerProduct = shimmerProduct;
    this.shimmerRecommendation = shimmerRecommendation;
    this.tvAuthorLabel = tvAuthorLabel;
    this.tvAuthorValue = tvAuthorValue;
    this.tvBookBasePrice = tvBookBasePrice;
    this.tvBookDescription = tvBookDescription;
    this.tvBookTitle = tvBookTitle;
    this.tvDescriptionExpandMore = tvDescriptionExpandMore;
    this.tvDetailLabel = tvDetailLabel;
    this.tvEmpty = tvEmpty;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvFormatLabel = tvFormatLabel;
    this.tvFormatValue = tvFormatValue;
    this.tvLabelAnotherRecommendation = tvLabelAnotherRecommendation;
    this.tvLabelDescription = tvLabelDescription;
    this.tvLabelPurchaseOption = tvLabelPurchaseOption;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvLanguageValue = tvLanguageValue;
    this.tvMoreAuthor = tvMoreAuthor;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPublisherLabel = tvPublisherLabel;
    this.tvPublisherValue = tvPublisherValue;
    this.tvReleaseDateLabel = tvReleaseDateLabel;
    this.tvReleaseDateValue = tvReleaseDateValue;
    this.tvTotalPageLabel = tvTotalPageLabel;
    this.tvTotalPageValue = tvTotalPageValue;
    this.viewPagerPreview = viewPagerPreview;
  }

  /**
   * Returns the root stored at construction. That is the very view passed to bind, not a copy and
   * not its parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   * The caller must attach it, for instance by passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it directly.
   */
  @NonNull
  public static ActivityDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, because LayoutInflater would
    // otherwise return the parent instead of the new root, and bind needs the root itself. Passing
    // parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(ResourceIds2.activity_detail_product, parent, false);
    // Attaching is done by hand after inflation, which adds the root as the parent's last child.
    // With attachToParent false the root is left detached and the caller must add it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here. By then the tree has already been inflated and, if
    // attachToParent was true, already added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout holding every required id among its
   * descendants. Lookups alone decide the missing-id path; the root's class is checked only at the
   * final cast.
   */
  @NonNull
  public static ActivityDetailProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the reporting
    // code with break. A Java label lives in its own namespace, so it does not clash with the
    // String also named missingId that is declared after the block.
    missingId: {
      // id is overwritten before every lookup, so after a break it still holds the constant of the
      // view that was not found. The constants mix camel case and snake case, so
      // ViewIds.btn_preview fills btnPreview; they are used as they stand.
      id = ViewIds.btnBuy;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none carries the id. The assignment to the typed local is unchecked, so a view of another
      // class carrying this id fails with ClassCastException rather than taking the missing-id
      // path.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = ViewIds.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = ViewIds.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.btnSmartPinRead;
      Button btnSmartPinRead = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartPinRead == null) {
        break missingId;
      }

      id = ViewIds.cl_dynamic;
      ConstraintLayout clDynamic = ViewBindings.findChildViewById(rootView, id);
      if (clDynamic == null) {
        break missingId;
      }

      id = ViewIds.composeAudioSummaryInfo;
      ComposeView composeAudioSummaryInfo = ViewBindings.findChildViewById(rootView, id);
      if (composeAudioSummaryInfo == null) {
        break missingId;
      }

      id = ViewIds.composeProductLabels;
      ComposeView composeProductLabels = ViewBindings.findChildViewById(rootView, id);
      if (composeProductLabels == null) {
        break missingId;
      }

      id = ViewIds.composeSmartPinDownload;
      ComposeView composeSmartPinDownload = ViewBindings.findChildViewById(rootView, id);
      if (composeSmartPinDownload == null) {
        break missingId;
      }

      id = ViewIds.composeSmartPinError;
      ComposeView composeSmartPinError = ViewBindings.findChildViewById(rootView, id);
      if (composeSmartPinError == null) {
        break missingId;
      }

      id = ViewIds.containerBottom;
      LinearLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.dotsIndicator;
      LinearLayout dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.fabBack;
      FloatingActionButton fabBack = ViewBindings.findChildViewById(rootView, id);
      if (fabBack == null) {
        break missingId;
      }

      id = ViewIds.group_offer;
      // Group extends View, so the same lookup finds it, and a missing Group fails bind just as a
      // missing visible view would.
      Group groupOffer = ViewBindings.findChildViewById(rootView, id);
      if (groupOffer == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = ViewIds.iv_back_date_info;
      ImageView ivBackDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDateInfo == null) {
        break missingId;
      }

      id = ViewIds.ivDeleteBook;
      ImageView ivDeleteBook = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteBook == null) {
        break missingId;
      }

      id = ViewIds.iv_difference;
      ImageView ivDifference = ViewBindings.findChildViewById(rootView, id);
      if (ivDifference == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.iv_wishlist;
      ImageView ivWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivWishlist == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollLayout;
      NestedScrollView nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = ViewIds.parentDetailLayout;
      ConstraintLayout parentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentDetailLayout == null) {
        break missingId;
      }

      id = ViewIds.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      id = ViewIds.rv_recommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = ViewIds.shimmer_bottom;
      ShimmerView shimmerBottom = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBottom == null) {
        break missingId;
      }

      id = ViewIds.shimmer_product;
      ShimmerView shimmerProduct = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProduct == null) {
        break missingId;
      }

      id = ViewIds.shimmer_recommendation;
      ShimmerView shimmerRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecommendation == null) {
        break missingId;
      }

      id = ViewIds.tv_author_label;
      TextView tvAuthorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_author_value;
      TextView tvAuthorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorValue == null) {
        break missingId;
      }

      id = ViewIds.tvBookBasePrice;
      TextView tvBookBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBasePrice == null) {
        break missingId;
      }

      id = ViewIds.tvBookDescription;
      TextView tvBookDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescription == null) {
        break missingId;
      }

      id = ViewIds.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = ViewIds.tvDescriptionExpandMore;
      TextView tvDescriptionExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionExpandMore == null) {
        break missingId;
      }

      id = ViewIds.tv_detail_label;
      TextView tvDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_desc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_format_label;
      TextView tvFormatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_format_value;
      TextView tvFormatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatValue == null) {
        break missingId;
      }

      id = ViewIds.tvLabelAnotherRecommendation;
      TextView tvLabelAnotherRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAnotherRecommendation == null) {
        break missingId;
      }

      id = ViewIds.tvLabelDescription;
      TextView tvLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDescription == null) {
        break missingId;
      }

      id = ViewIds.tvLabelPurchaseOption;
      TextView tvLabelPurchaseOption = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPurchaseOption == null) {
        break missingId;
      }

      id = ViewIds.tv_language_label;
      TextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_language_value;
      TextView tvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      id = ViewIds.tv_more_author;
      TextView tvMoreAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_percentage_discount;
      TextView tvPercentageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_price_discount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = ViewIds.tv_publisher_label;
      TextView tvPublisherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_publisher_value;
      TextView tvPublisherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherValue == null) {
        break missingId;
      }

      id = ViewIds.tv_release_date_label;
      TextView tvReleaseDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_release_date_value;
      TextView tvReleaseDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateValue == null) {
        break missingId;
      }

      id = ViewIds.tv_total_page_label;
      TextView tvTotalPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPageLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_total_page_value;
      TextView tvTotalPageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPageValue == null) {
        break missingId;
      }

      id = ViewIds.viewPagerPreview;
      // Last of the checks; reaching the return below means all 58 children were found.
      ViewPager2 viewPagerPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPreview == null) {
        break missingId;
      }

      // The cast narrows the View parameter to CoordinatorLayout for the constructor. It runs only
      // here, so a root of another class is not reported through Logger5 but throws
      // ClassCastException, even when every child was found.
      return new ActivityDetailProductBinding((CoordinatorLayout) rootView, btnBuy, btnPreview,
          btnRetry, btnSmartPinRead, clDynamic, composeAudioSummaryInfo, composeProductLabels,
          composeSmartPinDownload, composeSmartPinError, containerBottom, divider1, divider2,
          dotsIndicator, fabBack, groupOffer, guideline, guidelineVertical, ivBackDateInfo,
          ivDeleteBook, ivDifference, ivEmptyContent, ivShare, ivWishlist, llEmptyState, loadingView,
          nestedScrollLayout, parentDetailLayout, rvOffers, rvRecommendation, shimmerBottom,
          shimmerProduct, shimmerRecommendation, tvAuthorLabel, tvAuthorValue, tvBookBasePrice,
          tvBookDescription, tvBookTitle, tvDescriptionExpandMore, tvDetailLabel, tvEmpty,
          tvEmptyDesc, tvFormatLabel, tvFormatValue, tvLabelAnotherRecommendation,
          tvLabelDescription, tvLabelPurchaseOption, tvLanguageLabel, tvLanguageValue, tvMoreAuthor,
          tvPercentageDiscount, tvPriceDiscount, tvPublisherLabel, tvPublisherValue,
          tvReleaseDateLabel, tvReleaseDateValue, tvTotalPageLabel, tvTotalPageValue, viewPagerPreview);
    }
    // Resources.getResourceName turns the numeric id left in id into its package:type/entry form.
    // That way the message names the view id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported through ErrorReporter and then thrown from here, so the
    // caller never receives null.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // The report and the exception use the same text, built from the name resolved once above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
