/*
 * Binds the activity_author_detail layout. inflate builds the tree from
 * ResourceIds2.activity_author_detail, and bind resolves thirty-five child views by id into public
 * final fields, wrapped with the root. The field list, the constructor parameters, the lookup
 * chain and the final constructor call all follow one order, so adding a view means adding it in
 * all four places at matching positions. bind aborts at the first missing id, so a returned
 * binding never holds a null view. getRoot hands back the view that was given to bind.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torberio.scoop.presentation.uikit.layout.GridRecyclerView;
import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ActivityAuthorDetailBinding implements ViewBinding {
  /**
   * Cast from bind's argument only after all thirty-five lookups succeed. A root that is not a
   * ConstraintLayout fails there with ClassCastException, not with the missing-view report.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is found under the id whose name is the field name in snake case. For
   * example, ivEmptyAuthor comes from ViewIds.iv_empty_author, and appbar keeps its one-word id.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnDeleteFilter;

  @NonNull
  public final ChipGroup chipGroupFilter;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clSticky;

  @NonNull
  public final View dividerFilter;

  @NonNull
  public final View dividerListMode;

  /**
   * Group is ConstraintLayout's helper that holds no children of its own. It lists the ids of
   * sibling views, and setting its visibility applies to those views.
   */
  @NonNull
  public final Group groupAuthor;

  @NonNull
  public final Group groupFilter;

  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmptyAuthor;

  @NonNull
  public final ImageView ivEmptyContent;

  @NonNull
  public final ImageView ivListMode;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SwipeRefreshLayout layoutContentRefresh;

  @NonNull
  public final LinearLayout llEmptyAuthor;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RelativeLayout rlAbout;

  /**
   * GridRecyclerView is a project class, so the layout must declare that class or a subclass at
   * rv_catalog_item, or the cast on assignment in bind fails.
   */
  @NonNull
  public final GridRecyclerView rvCatalogItem;

  @NonNull
  public final HorizontalScrollView scrollChip;

  @NonNull
  public final ShimmerView shimmerViewHeader;

  @NonNull
  public final ShimmerView shimmerViewItems;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountFilter;

  @NonNull
  public final TextView tvEmptyAuthor;

  @NonNull
  public final TextView tvEmptyAuthorDesc;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvEmptyContentDesc;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLabelAbout;

  @NonNull
  public final TextView tvReadMore;

  /**
   * Private, so bind is the only way to build one. It stores the views by position, and swapping
   * two parameters of the same type, such as any two of the eleven TextViews or seven ImageViews,
   * would still compile but wire fields to the wrong views.
   */
  private ActivityAuthorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button btnDeleteFilter,
      @NonNull ChipGroup chipGroupFilter, @NonNull CoordinatorLayout clContent,
      @NonNull ConstraintLayout clSticky, @NonNull View dividerFilter,
      @NonNull View dividerListMode, @NonNull Group groupAuthor, @NonNull Group groupFilter,
      @NonNull ImageView ivAuthor, @NonNull ImageView ivBack, @NonNull ImageView ivEmptyAuthor,
      @NonNull ImageView ivEmptyContent, @NonNull ImageView ivListMode,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShare,
      @NonNull SwipeRefreshLayout layoutContentRefresh, @NonNull LinearLayout llEmptyAuthor,
      @NonNull LinearLayout llEmptyState, @NonNull RelativeLayout rlAbout,
      @NonNull GridRecyclerView rvCatalogItem, @NonNull HorizontalScrollView scrollChip,
      @NonNull ShimmerView shimmerViewHeader, @NonNull ShimmerView shimmerViewItems,
      @NonNull TextView tvAbout, @NonNull TextView tvAuthor, @NonNull TextView tvCount,
      @NonNull TextView tvCountFilter, @NonNull TextView tvEmptyAuthor,
      @NonNull TextView tvEmptyAuthorDesc, @NonNull TextView tvEmptyContent,
      @NonNull TextView tvEmptyContentDesc, @NonNull TextView tvFilter,
      @NonNull TextView tvLabelAbout, @NonNull TextView tvReadMore) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDeleteFilter = btnDeleteFilter;
    this.chipGroupFilter = chipGroupFilter;
    this.clContent = clContent;
    this.clSticky = clSticky;
    this.dividerFilter = dividerFilter;
    this.dividerListMode = dividerListMode;
    this.groupAuthor = groupAuthor;
    this.groupFilter = groupFilter;
    this.ivAuthor = ivAuthor;
    this.ivBack = ivBack;
    this.ivEmptyAuthor = ivEmptyAuthor;
    this.ivEmptyContent = ivEmptyContent;
    this.ivListMode = ivListMode;
    this.ivSearch = ivSearch;
    this.ivShare = ivShare;
    this.layoutContentRefresh = layoutContentRefresh;
    this.llEmptyAuthor = llEmptyAuthor;
    this.llEmptyState = llEmptyState;
    this.rlAbout = rlAbout;
    this.rvCatalogItem = rvCatalogItem;
    this.scrollChip = scrollChip;
    this.shimmerViewHeader = shimmerViewHeader;
    this.shimmerViewItems = shimmerViewItems;
    this.tvAbout = tvAbout;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvCountFilter = tvCountFilter;
    this.tvEmptyAuthor = tvEmptyAuthor;
    this.tvEmptyAuthorDesc = tvEmptyAuthorDesc;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
    this.tvFilter = tvFilter;
    this.tvLabelAbout = tvLabelAbout;
    this.tvReadMore = tvReadMore;
  }

  /**
   * Returns the ConstraintLayout that bind received. Every field is a descendant of it, because
   * each lookup searched below this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied to any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build matching LayoutParams from the
   * XML while this method decides on attachment. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityAuthorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.activity_author_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout with a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor's parameters and stop at the first null. A
   * layout missing several ids therefore reports only the earliest one. On that path the method
   * throws NullPointerException after reporting.
   */
  public static ActivityAuthorDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.appbar;
      // findChildViewById searches only below rootView, not rootView itself, and returns null for
      // a root that is not a ViewGroup, which lands on the missing-view report here at appbar. Its
      // result is cast to the declared type on assignment, so a view of another class under an id
      // raises ClassCastException instead of the report.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = ViewIds.btn_delete_filter;
      Button btnDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFilter == null) {
        break missingId;
      }

      id = ViewIds.chip_group_filter;
      ChipGroup chipGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilter == null) {
        break missingId;
      }

      id = ViewIds.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ViewIds.cl_sticky;
      ConstraintLayout clSticky = ViewBindings.findChildViewById(rootView, id);
      if (clSticky == null) {
        break missingId;
      }

      id = ViewIds.divider_filter;
      // Typed as plain View, so this lookup accepts any view class at divider_filter.
      // divider_list_mode below works the same way.
      View dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = ViewIds.divider_list_mode;
      View dividerListMode = ViewBindings.findChildViewById(rootView, id);
      if (dividerListMode == null) {
        break missingId;
      }

      id = ViewIds.group_author;
      Group groupAuthor = ViewBindings.findChildViewById(rootView, id);
      if (groupAuthor == null) {
        break missingId;
      }

      id = ViewIds.group_filter;
      Group groupFilter = ViewBindings.findChildViewById(rootView, id);
      if (groupFilter == null) {
        break missingId;
      }

      id = ViewIds.iv_author;
      ImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_author;
      ImageView ivEmptyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyAuthor == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_content;
      ImageView ivEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyContent == null) {
        break missingId;
      }

      id = ViewIds.iv_list_mode;
      ImageView ivListMode = ViewBindings.findChildViewById(rootView, id);
      if (ivListMode == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Example: in a layout lacking both iv_share and tv_filter, the chain passes its first
      // fifteen lookups, sets id to ViewIds.iv_share, finds null and breaks. tv_filter is then
      // never looked up, so it is not reported.
      id = ViewIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = ViewIds.layout_content_refresh;
      SwipeRefreshLayout layoutContentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentRefresh == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_author;
      LinearLayout llEmptyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyAuthor == null) {
        break missingId;
      }

      id = ViewIds.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = ViewIds.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = ViewIds.rv_catalog_item;
      GridRecyclerView rvCatalogItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogItem == null) {
        break missingId;
      }

      id = ViewIds.scroll_chip;
      HorizontalScrollView scrollChip = ViewBindings.findChildViewById(rootView, id);
      if (scrollChip == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view_header;
      ShimmerView shimmerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewHeader == null) {
        break missingId;
      }

      // shimmer_view_header and shimmer_view_items must both be ShimmerView instances. The two
      // fields share a type, so only their positions in the constructor call keep them apart.
      id = ViewIds.shimmer_view_items;
      ShimmerView shimmerViewItems = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewItems == null) {
        break missingId;
      }

      id = ViewIds.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ViewIds.tv_count_filter;
      TextView tvCountFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_author;
      TextView tvEmptyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAuthor == null) {
        break missingId;
      }

      id = ViewIds.tv_empty_author_desc;
      TextView tvEmptyAuthorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAuthorDesc == null) {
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

      id = ViewIds.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = ViewIds.tv_label_about;
      TextView tvLabelAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAbout == null) {
        break missingId;
      }

      id = ViewIds.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The arguments must stay in the
      // constructor's exact order, because neighbours of the same type would otherwise be swapped
      // without any error.
      return new ActivityAuthorDetailBinding((ConstraintLayout) rootView, appbar, btnDeleteFilter,
          chipGroupFilter, clContent, clSticky, dividerFilter, dividerListMode, groupAuthor,
          groupFilter, ivAuthor, ivBack, ivEmptyAuthor, ivEmptyContent, ivListMode, ivSearch,
          ivShare, layoutContentRefresh, llEmptyAuthor, llEmptyState, rlAbout, rvCatalogItem,
          scrollChip, shimmerViewHeader, shimmerViewItems, tvAbout, tvAuthor, tvCount, tvCountFilter,
          tvEmptyAuthor, tvEmptyAuthorDesc, tvEmptyContent, tvEmptyContentDesc, tvFilter,
          tvLabelAbout, tvReadMore);
    }
    // getResourceName turns the int id into its package:type/entry name, and throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The report and the exception carry the missing id's name; the caller gets no binding.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Both inflate overloads end in bind, so callers of inflate also receive this
    // NullPointerException for a malformed layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
