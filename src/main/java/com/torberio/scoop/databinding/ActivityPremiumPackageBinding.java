/*
 * Wraps the views of the ResourceIds2.activity_premium_package layout, a ConstraintLayout root
 * with twenty-six required descendants, in one object of typed public final fields. Either inflate
 * overload creates the tree and may add it to a parent before handing the root to bind. bind
 * resolves each id in a fixed order, stopping at the first one not found. Only when all twenty-six
 * are found does it call the private constructor. A gap sends control to the failure code, which
 * passes a message to Logger5.report and throws. Instances hold only these view references and
 * never reassign them.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.Logger5;
import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class ActivityPremiumPackageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, collapsingToolbar and containerHeader are Material and CoordinatorLayout
   * containers nested inside the ConstraintLayout root. They are found because the lookup walks
   * the whole subtree below the root's children.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnBuyPackage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout containerFooter;

  @NonNull
  public final CoordinatorLayout containerHeader;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it references,
   * so setting visibility on this field or on groupPrice changes several views at once.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llCollapse;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; code that configures
   * it must import the same class.
   */
  @NonNull
  public final SearchView searchCollection;

  /**
   * ShimmerView is the project's own view from presentation.uikit.shimmer; the binding only holds
   * it and starts or stops nothing.
   */
  @NonNull
  public final ShimmerView shimmerView;

  /**
   * tabLayout and viewPager are bound as independent fields; nothing here links the tabs to the
   * pager's pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBookList;

  @NonNull
  public final TextView tvDescCorporate;

  @NonNull
  public final TextView tvDescPremium;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyContentDesc;

  @NonNull
  public final TextView tvPercentageDiscount;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvTitleCorporate;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only caller. bind passes the twenty-six children in the same order it
   * looked them up, with the root first.
   */
  private ActivityPremiumPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnBuyPackage,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout containerFooter, @NonNull CoordinatorLayout containerHeader,
      @NonNull Group groupEmptyState, @NonNull Group groupPrice, @NonNull ImageView ivEmptyContent,
      @NonNull ImageView ivHeader, @NonNull LinearLayout llCollapse,
      @NonNull LottieAnimationView loadingView, @NonNull SearchView searchCollection,
      @NonNull ShimmerView shimmerView, @NonNull TabLayout tabLayout, @NonNull TextView tvBookList,
      @NonNull TextView tvDescCorporate, @NonNull TextView tvDescPremium,
      @NonNull TextView tvDuration, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyContentDesc, @NonNull TextView tvPercentageDiscount,
      @NonNull TextView tvPriceDiscount, @NonNull TextView tvTitleCorporate,
      @NonNull TextView tvTitlePage, @NonNull TextView tvTotalPrice, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBuyPackage = btnBuyPackage;
    this.collapsingToolbar = collapsingToolbar;
    this.containerFooter = containerFooter;
    this.containerHeader = containerHeader;
    this.groupEmptyState = groupEmptyState;
    this.groupPrice = groupPrice;
    this.ivEmptyContent = ivEmptyContent;
    this.ivHeader = ivHeader;
    this.llCollapse = llCollapse;
    this.loadingView = loadingView;
    this.searchCollection = searchCollection;
    this.shimmerView = shimmerView;
    this.tabLayout = tabLayout;
    this.tvBookList = tvBookList;
    this.tvDescCorporate = tvDescCorporate;
    this.tvDescPremium = tvDescPremium;
    this.tvDuration = tvDuration;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
    this.tvPercentageDiscount = tvPercentageDiscount;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvTitleCorporate = tvTitleCorporate;
    this.tvTitlePage = tvTitlePage;
    this.tvTotalPrice = tvTotalPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower ConstraintLayout type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root gets no parent-derived layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root element.
    // attachToRoot is false so that root stays the layout's own root; attaching happens by hand
    // below.
    View root = inflater.inflate(ResourceIds2.activity_premium_package, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // If bind fails after addView, the inflated view stays attached while bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block; the success path leaves only through
    // the return at its end, so reaching the code after the block always means a view was missing.
    missingId: {
      id = ViewIds.appbar;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Ids such as tv_title_page or loadingView can also be used by other layouts because each
      // search stays inside this rootView.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.btn_buy_package;
      Button btnBuyPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPackage == null) {
        break missingId;
      }

      id = ViewIds.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.container_footer;
      ConstraintLayout containerFooter = ViewBindings.findChildViewById(rootView, id);
      if (containerFooter == null) {
        break missingId;
      }

      id = ViewIds.container_header;
      CoordinatorLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = ViewIds.group_empty_state;
      // Group is itself a View child of the layout, so it is looked up and checked for null like
      // any other view.
      Group groupEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = ViewIds.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = ViewIds.ll_collapse;
      LinearLayout llCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCollapse == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.search_collection;
      SearchView searchCollection = ViewBindings.findChildViewById(rootView, id);
      if (searchCollection == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_book_list;
      TextView tvBookList = ViewBindings.findChildViewById(rootView, id);
      if (tvBookList == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_corporate;
      TextView tvDescCorporate = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCorporate == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_premium;
      TextView tvDescPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPremium == null) {
        break missingId;
      }

      id = ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      id = ViewIds.tv_title_corporate;
      TextView tvTitleCorporate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCorporate == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The last lookup; at this point id holds ViewIds.view_pager, and reaching the return below
      // means all twenty-six checks passed.
      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds, so a root of another type
      // fails with ClassCastException here rather than on the missing-view path.
      return new ActivityPremiumPackageBinding((ConstraintLayout) rootView, appbar, btnBuyPackage,
          collapsingToolbar, containerFooter, containerHeader, groupEmptyState, groupPrice,
          ivEmptyContent, ivHeader, llCollapse, loadingView, searchCollection, shimmerView,
          tabLayout, tvBookList, tvDescCorporate, tvDescPremium, tvDuration, tvEmptyContent,
          tvEmptyContentDesc, tvPercentageDiscount, tvPriceDiscount, tvTitleCorporate, tvTitlePage,
          tvTotalPrice, viewPager);
    }
    // id holds the value set before the failed lookup, and getResourceName turns it into its
    // resource name. For example, a missing group_price is reported by name rather than as an
    // integer. Lookup stops at the first gap, so later missing views stay unreported until this
    // one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reaches Logger5.report before the throw, so this call happens even if a caller
    // catches the exception.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Callers receive an exception rather than null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
