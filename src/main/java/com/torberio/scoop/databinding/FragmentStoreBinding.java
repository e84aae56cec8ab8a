/*
 * Connects the store screen layout to typed fields. inflate builds the view tree from
 * ResourceIds2.fragment_store and passes its root to bind. bind resolves each required child by
 * its ViewIds constant and wraps the included sections in their own binding classes. Only after
 * every lookup succeeds does it call the private constructor, so a half-filled binding is never
 * created. The object holds nothing beyond these references: callers read the public final fields
 * or getRoot, and a failed lookup ends in an exception instead of a return.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and assigned once, in the constructor.
 */
public final class FragmentStoreBinding implements ViewBinding {
  /**
   * The top-level FrameLayout of the inflated layout. bind casts the incoming view to this type,
   * so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a nested binding, not a view. bind finds the included layout's root and wraps it with
   * LayoutSectionBannerPromotionBinding.bind, so the banner's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutSectionBannerPromotionBinding banner;

  @NonNull
  public final ConstraintLayout clBlogPost;

  /**
   * The ComposeView fields are plain references. The binding sets no content on any of them.
   */
  @NonNull
  public final ComposeView composeAudioSummarySection;

  @NonNull
  public final ComposeView composeRecommendationSections;

  @NonNull
  public final ComposeView composeRecommendedSection;

  @NonNull
  public final ComposeView composeSmartPinBanner;

  @NonNull
  public final ConstraintLayout containerPremiumPackage;

  @NonNull
  public final MaterialCardView containerReminderPendingTransaction;

  @NonNull
  public final RelativeLayout containerSearchView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final SearchView etSearch;

  @NonNull
  public final ImageView ivReminderClose;

  /**
   * This section and layoutPopularBooks use the grid binding class, while the other three store
   * sections use LayoutSectionItemStoreBinding. Changing an include's layout means changing its
   * binding type both here and in bind.
   */
  @NonNull
  public final LayoutSectionItemStoreGridBinding layoutFreeContent;

  @NonNull
  public final LayoutSectionItemStoreBinding layoutMagazineToday;

  @NonNull
  public final LayoutSectionItemStoreBinding layoutNewReleaseBook;

  @NonNull
  public final LayoutSectionItemStoreBinding layoutNewsToday;

  @NonNull
  public final LayoutSectionItemStoreGridBinding layoutPopularBooks;

  @NonNull
  public final LinearLayout llContinueReading;

  @NonNull
  public final NestedScrollView nestedScrollContent;

  @NonNull
  public final RecyclerView rvBlogs;

  @NonNull
  public final RecyclerView rvContinueReading;

  @NonNull
  public final RecyclerView rvPremiumPackage;

  @NonNull
  public final ShimmerFrameLayout shimmerPremiumPackage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBlog;

  @NonNull
  public final TextView tvLabelContinueReading;

  @NonNull
  public final TextView tvPremiumPackage;

  @NonNull
  public final TextView tvReminderTransactionDescription;

  @NonNull
  public final TextView tvReminderTransactionTitle;

  @NonNull
  public final TextView tvShowAllBlogs;

  @NonNull
  public final TextView tvShowAllPremiumPackage;

  @NonNull
  public final TextView tvShowAllPromo;

  @NonNull
  public final TextView tvStreaks;

  /**
   * Another nested binding. It is built from the view found under ViewIds.viewNoInternet, so its
   * inner views come from that included layout.
   */
  @NonNull
  public final LayoutNoConnectionBinding viewNoInternet;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentStoreBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LayoutSectionBannerPromotionBinding banner,
      @NonNull ConstraintLayout clBlogPost, @NonNull ComposeView composeAudioSummarySection,
      @NonNull ComposeView composeRecommendationSections,
      @NonNull ComposeView composeRecommendedSection, @NonNull ComposeView composeSmartPinBanner,
      @NonNull ConstraintLayout containerPremiumPackage,
      @NonNull MaterialCardView containerReminderPendingTransaction,
      @NonNull RelativeLayout containerSearchView, @NonNull DotsIndicator dotsIndicator,
      @NonNull SearchView etSearch, @NonNull ImageView ivReminderClose,
      @NonNull LayoutSectionItemStoreGridBinding layoutFreeContent,
      @NonNull LayoutSectionItemStoreBinding layoutMagazineToday,
      @NonNull LayoutSectionItemStoreBinding layoutNewReleaseBook,
      @NonNull LayoutSectionItemStoreBinding layoutNewsToday,
      @NonNull LayoutSectionItemStoreGridBinding layoutPopularBooks,
      @NonNull LinearLayout llContinueReading, @NonNull NestedScrollView nestedScrollContent,
      @NonNull RecyclerView rvBlogs, @NonNull RecyclerView rvContinueReading,
      @NonNull RecyclerView rvPremiumPackage, @NonNull ShimmerFrameLayout shimmerPremiumPackage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBlog,
      @NonNull TextView tvLabelContinueReading, @NonNull TextView tvPremiumPackage,
      @NonNull TextView tvReminderTransactionDescription,
      @NonNull TextView tvReminderTransactionTitle, @NonNull TextView tvShowAllBlogs,
      @NonNull TextView tvShowAllPremiumPackage, @NonNull TextView tvShowAllPromo,
      @NonNull TextView tvStreaks, @NonNull LayoutNoConnectionBinding viewNoInternet,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.clBlogPost = clBlogPost;
    this.composeAudioSummarySection = composeAudioSummarySection;
    this.composeRecommendationSections = composeRecommendationSections;
    this.composeRecommendedSection = composeRecommendedSection;
    this.composeSmartPinBanner = composeSmartPinBanner;
    this.containerPremiumPackage = containerPremiumPackage;
    this.containerReminderPendingTransaction = containerReminderPendingTransaction;
    this.containerSearchView = containerSearchView;
    this.dotsIndicator = dotsIndicator;
    this.etSearch = etSearch;
    this.ivReminderClose = ivReminderClose;
    this.layoutFreeContent = layoutFreeContent;
    this.layoutMagazineToday = layoutMagazineToday;
    this.layoutNewReleaseBook = layoutNewReleaseBook;
    this.layoutNewsToday = layoutNewsToday;
    this.layoutPopularBooks = layoutPopularBooks;
    this.llContinueReading = llContinueReading;
    this.nestedScrollContent = nestedScrollContent;
    this.rvBlogs = rvBlogs;
    this.rvContinueReading = rvContinueReading;
    this.rvPremiumPackage = rvPremiumPackage;
    this.shimmerPremiumPackage = shimmerPremiumPackage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBlog = tvBlog;
    this.tvLabelContinueReading = tvLabelContinueReading;
    this.tvPremiumPackage = tvPremiumPackage;
    this.tvReminderTransactionDescription = tvReminderTransactionDescription;
    this.tvReminderTransactionTitle = tvReminderTransactionTitle;
    this.tvShowAllBlogs = tvShowAllBlogs;
    this.tvShowAllPremiumPackage = tvShowAllPremiumPackage;
    this.tvShowAllPromo = tvShowAllPromo;
    this.tvStreaks = tvStreaks;
    this.viewNoInternet = viewNoInternet;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater would return parent instead
    // of the inflated FrameLayout, and bind would then search the wrong view. A non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(ResourceIds2.fragment_store, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated layout rather than at the container.
      parent.addView(root);
    }
    // bind only searches beneath root, so which views are found does not depend on parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block is the single failure exit. Each null check breaks out, skipping the
    // constructor call, while id still holds the value that failed. For example, if appbar and
    // banner are found but cl_blog_post is not, id equals ViewIds.cl_blog_post when control
    // reaches the resource-name lookup below the block.
    missingId: {
      // id is assigned before each lookup so the failure path can name it. findChildViewById is
      // generic, so its result takes the type of the variable it is assigned to.
      id = ViewIds.appbar;
      // If a view of a different class carries this id, the assignment throws ClassCastException
      // instead of yielding null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.banner;
      // An included layout is first found as a plain View and null-checked. The nested binding is
      // built from it only after that check.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The nested binding is created as soon as its include is found, before the remaining
      // lookups run.
      LayoutSectionBannerPromotionBinding bannerBinding = LayoutSectionBannerPromotionBinding.bind(banner);

      // Lookups run in a fixed sequence. When several views are missing, only the first one in
      // this order is reported.
      id = ViewIds.cl_blog_post;
      ConstraintLayout clBlogPost = ViewBindings.findChildViewById(rootView, id);
      if (clBlogPost == null) {
        break missingId;
      }

      id = ViewIds.composeAudioSummarySection;
      ComposeView composeAudioSummarySection = ViewBindings.findChildViewById(rootView, id);
      if (composeAudioSummarySection == null) {
        break missingId;
      }

      id = ViewIds.composeRecommendationSections;
      ComposeView composeRecommendationSections = ViewBindings.findChildViewById(rootView, id);
      if (composeRecommendationSections == null) {
        break missingId;
      }

      id = ViewIds.composeRecommendedSection;
      ComposeView composeRecommendedSection = ViewBindings.findChildViewById(rootView, id);
      if (composeRecommendedSection == null) {
        break missingId;
      }

      id = ViewIds.composeSmartPinBanner;
      ComposeView composeSmartPinBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeSmartPinBanner == null) {
        break missingId;
      }

      id = ViewIds.containerPremiumPackage;
      ConstraintLayout containerPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (containerPremiumPackage == null) {
        break missingId;
      }

      id = ViewIds.containerReminderPendingTransaction;
      MaterialCardView containerReminderPendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (containerReminderPendingTransaction == null) {
        break missingId;
      }

      id = ViewIds.containerSearchView;
      RelativeLayout containerSearchView = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchView == null) {
        break missingId;
      }

      id = ViewIds.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIds.etSearch;
      SearchView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = ViewIds.ivReminderClose;
      ImageView ivReminderClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReminderClose == null) {
        break missingId;
      }

      id = ViewIds.layout_free_content;
      View layout_free_content = ViewBindings.findChildViewById(rootView, id);
      if (layout_free_content == null) {
        break missingId;
      }
      // The free-content include is bound with the grid class. layout_popular_books below is
      // treated the same way.
      LayoutSectionItemStoreGridBinding layoutFreeContentBinding = LayoutSectionItemStoreGridBinding.bind(layout_free_content);

      id = ViewIds.layout_magazine_today;
      View layout_magazine_today = ViewBindings.findChildViewById(rootView, id);
      if (layout_magazine_today == null) {
        break missingId;
      }
      // The magazine, new-release and news includes all use the non-grid store section binding.
      LayoutSectionItemStoreBinding layoutMagazineTodayBinding = LayoutSectionItemStoreBinding.bind(layout_magazine_today);

      id = ViewIds.layoutNewReleaseBook;
      View layoutNewReleaseBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewReleaseBook == null) {
        break missingId;
      }
      LayoutSectionItemStoreBinding layoutNewReleaseBookBinding = LayoutSectionItemStoreBinding.bind(layoutNewReleaseBook);

      id = ViewIds.layout_news_today;
      View layout_news_today = ViewBindings.findChildViewById(rootView, id);
      if (layout_news_today == null) {
        break missingId;
      }
      LayoutSectionItemStoreBinding layoutNewsTodayBinding = LayoutSectionItemStoreBinding.bind(layout_news_today);

      id = ViewIds.layout_popular_books;
      View layout_popular_books = ViewBindings.findChildViewById(rootView, id);
      if (layout_popular_books == null) {
        break missingId;
      }
      LayoutSectionItemStoreGridBinding layoutPopularBooksBinding = LayoutSectionItemStoreGridBinding.bind(layout_popular_books);

      id = ViewIds.ll_continue_reading;
      // Each lookup from here on follows the same pattern: set id, search, break out of the block
      // on null.
      LinearLayout llContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (llContinueReading == null) {
        break missingId;
      }

      id = ViewIds.nestedScrollContent;
      NestedScrollView nestedScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContent == null) {
        break missingId;
      }

      id = ViewIds.rv_blogs;
      RecyclerView rvBlogs = ViewBindings.findChildViewById(rootView, id);
      if (rvBlogs == null) {
        break missingId;
      }

      id = ViewIds.rv_continue_reading;
      RecyclerView rvContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (rvContinueReading == null) {
        break missingId;
      }

      id = ViewIds.rvPremiumPackage;
      RecyclerView rvPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPremiumPackage == null) {
        break missingId;
      }

      id = ViewIds.shimmerPremiumPackage;
      ShimmerFrameLayout shimmerPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPremiumPackage == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_blog;
      TextView tvBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvBlog == null) {
        break missingId;
      }

      id = ViewIds.tv_label_continue_reading;
      TextView tvLabelContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContinueReading == null) {
        break missingId;
      }

      id = ViewIds.tvPremiumPackage;
      TextView tvPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPackage == null) {
        break missingId;
      }

      id = ViewIds.tvReminderTransactionDescription;
      TextView tvReminderTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTransactionDescription == null) {
        break missingId;
      }

      id = ViewIds.tvReminderTransactionTitle;
      TextView tvReminderTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTransactionTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_show_all_blogs;
      TextView tvShowAllBlogs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllBlogs == null) {
        break missingId;
      }

      id = ViewIds.tvShowAllPremiumPackage;
      TextView tvShowAllPremiumPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllPremiumPackage == null) {
        break missingId;
      }

      id = ViewIds.tvShowAllPromo;
      TextView tvShowAllPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllPromo == null) {
        break missingId;
      }

      id = ViewIds.tv_streaks;
      TextView tvStreaks = ViewBindings.findChildViewById(rootView, id);
      if (tvStreaks == null) {
        break missingId;
      }

      id = ViewIds.viewNoInternet;
      View viewNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (viewNoInternet == null) {
        break missingId;
      }
      // The last nested binding built. Like the others, it only exists if its include view was
      // found just above.
      LayoutNoConnectionBinding viewNoInternetBinding = LayoutNoConnectionBinding.bind(viewNoInternet);

      id = ViewIds.view_pager;
      // This is the final check. Once viewPager is found, every local passed to the constructor is
      // non-null.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's root element is a
      // FrameLayout, and any other root class throws ClassCastException here rather than the
      // missing-view NullPointerException.
      return new FragmentStoreBinding((FrameLayout) rootView, appbar, bannerBinding, clBlogPost,
          composeAudioSummarySection, composeRecommendationSections, composeRecommendedSection,
          composeSmartPinBanner, containerPremiumPackage, containerReminderPendingTransaction,
          containerSearchView, dotsIndicator, etSearch, ivReminderClose, layoutFreeContentBinding,
          layoutMagazineTodayBinding, layoutNewReleaseBookBinding, layoutNewsTodayBinding,
          layoutPopularBooksBinding, llContinueReading, nestedScrollContent, rvBlogs,
          rvContinueReading, rvPremiumPackage, shimmerPremiumPackage, swipeRefreshLayout, tvBlog,
          tvLabelContinueReading, tvPremiumPackage, tvReminderTransactionDescription,
          tvReminderTransactionTitle, tvShowAllBlogs, tvShowAllPremiumPackage, tvShowAllPromo,
          tvStreaks, viewNoInternetBinding, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry form for the message. If the id has no resource entry, getResourceName
    // itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The same message text is built twice, once for Logger5.error and once for the exception
    // below.
    Logger5.error("Missing required view with ID: ".concat(missingId));
    // Every missing-view case ends here: the resource name is logged and thrown, so
    // callers never receive null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
