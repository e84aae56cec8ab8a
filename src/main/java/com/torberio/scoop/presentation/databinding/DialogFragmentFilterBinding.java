/*
 * Turns the dialog_fragment_filter layout into a typed holder of its views. Both inflate overloads
 * build the view tree and pass its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. bind looks up eighteen child views by id and stops at the first one that is
 * absent. Otherwise it wraps them with the LinearLayout root in one object whose fields are final
 * and non-null, so callers use the public fields instead of repeating id lookups.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;
import com.google.android.material.chip.ChipGroup;

/**
 * The constructor is private, so instances come only from bind, and an existing instance always
 * has every view field filled.
 */
public final class DialogFragmentFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final ScrollView categoryList;

  @NonNull
  public final ChipGroup chipGroupCategory;

  @NonNull
  public final ChipGroup chipGroupSorted;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final LinearLayout containerCategory;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to every view
   * it references, so it hides or shows those views together.
   */
  @NonNull
  public final Group groupSectionCategory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButtonFilter;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvShowAllCategory;

  @NonNull
  public final TextView tvSorted;

  @NonNull
  public final TextView tvStatus;

  /**
   * Found under the id named view and typed only as View, so a caller needing a subclass must cast
   * it.
   */
  @NonNull
  public final View view;

  private DialogFragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnReset,
      @NonNull ScrollView categoryList, @NonNull ChipGroup chipGroupCategory,
      @NonNull ChipGroup chipGroupSorted, @NonNull ChipGroup chipGroupStatus,
      @NonNull LinearLayout containerCategory, @NonNull Group groupSectionCategory,
      @NonNull ImageView ivBack, @NonNull LinearLayout llButtonFilter,
      @NonNull ConstraintLayout llHeader, @NonNull ConstraintLayout mainContent,
      @NonNull TextView tvCategory, @NonNull TextView tvFilter, @NonNull TextView tvShowAllCategory,
      @NonNull TextView tvSorted, @NonNull TextView tvStatus, @NonNull View view) {
    // The constructor only stores references and checks nothing; bind does all validation before
    // calling it.
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.categoryList = categoryList;
    this.chipGroupCategory = chipGroupCategory;
    this.chipGroupSorted = chipGroupSorted;
    this.chipGroupStatus = chipGroupStatus;
    this.containerCategory = containerCategory;
    this.groupSectionCategory = groupSectionCategory;
    this.ivBack = ivBack;
    this.llButtonFilter = llButtonFilter;
    this.llHeader = llHeader;
    this.mainContent = mainContent;
    this.tvCategory = tvCategory;
    this.tvFilter = tvFilter;
    this.tvShowAllCategory = tvShowAllCategory;
    this.tvSorted = tvSorted;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so layout params declared on the root
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent
    // instead of the new root, and bind would then search the wrong view. The parent is still
    // given so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.dialog_fragment_filter, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup either succeeds or breaks out of this labeled block; the return inside it is the
    // only success path, and leaving the block leads straight to the throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so if both tv_sorted and
      // view were missing, only tv_sorted would be reported.
      id = R.id.btn_apply_filter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.category_list;
      ScrollView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.chip_group_category;
      ChipGroup chipGroupCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategory == null) {
        break missingId;
      }

      id = R.id.chip_group_sorted;
      ChipGroup chipGroupSorted = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSorted == null) {
        break missingId;
      }

      id = R.id.chip_group_status;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.container_category;
      LinearLayout containerCategory = ViewBindings.findChildViewById(rootView, id);
      if (containerCategory == null) {
        break missingId;
      }

      id = R.id.group_section_category;
      Group groupSectionCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupSectionCategory == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_button_filter;
      LinearLayout llButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (llButtonFilter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_show_all_category;
      TextView tvShowAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllCategory == null) {
        break missingId;
      }

      id = R.id.tv_sorted;
      TextView tvSorted = ViewBindings.findChildViewById(rootView, id);
      if (tvSorted == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException even when every child was found.
      return new DialogFragmentFilterBinding((LinearLayout) rootView, btnApplyFilter, btnReset,
          categoryList, chipGroupCategory, chipGroupSorted, chipGroupStatus, containerCategory,
          groupSectionCategory, ivBack, llButtonFilter, llHeader, mainContent, tvCategory, tvFilter,
          tvShowAllCategory, tvSorted, tvStatus, view);
    }
    // Reached only through a break, so id holds the absent view's id. getResourceName gives its
    // full package:type/entry name, for example one ending in id/btn_reset when btn_reset is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
