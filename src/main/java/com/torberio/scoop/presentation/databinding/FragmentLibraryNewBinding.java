/*
 * Inflates the fragment_library_new layout and resolves twenty named child views into public final
 * fields, so callers reach each widget without their own lookups. Both inflate overloads end in
 * bind, which looks the children up one at a time in a fixed order and only then calls the private
 * constructor. The constructor just stores the references it is given. If any lookup comes back
 * null, bind throws a NullPointerException naming the first missing id, so a finished instance
 * holds every view. getRoot returns the same ConstraintLayout that bind received, which the host
 * then displays.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torberio.scoop.presentation.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

public final class FragmentLibraryNewBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as ConstraintLayout by the cast at the end of bind. It is not
   * found by id like the fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final AppCompatButton btnStartRead;

  /**
   * A ConstraintLayout nested inside the root and found by id, so it is a different object from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clOnboarding;

  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final LinearLayout dotOnboarding;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references in the layout, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupLayoutRequireLogin;

  /**
   * Works the same way as groupLayoutRequireLogin, but over its own set of referenced views, so
   * the two sets can be toggled independently.
   */
  @NonNull
  public final Group groupMainUiLibrary;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDescOnboarding;

  @NonNull
  public final TextView tvEmptyStateDesc;

  @NonNull
  public final TextView tvEmptyStateTitle;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitleOnboarding;

  @NonNull
  public final TextView tvTitlePage;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * bind is the only caller and runs every null check first, so each argument arrives non-null and
   * no further validation is needed here.
   */
  private FragmentLibraryNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull AppCompatButton btnNext,
      @NonNull Button btnRegister, @NonNull AppCompatButton btnStartRead,
      @NonNull ConstraintLayout clOnboarding, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull LinearLayout dotOnboarding,
      @NonNull Group groupLayoutRequireLogin, @NonNull Group groupMainUiLibrary,
      @NonNull ImageView ivEmptyState, @NonNull TabLayout tabLayout, @NonNull TextView textView1,
      @NonNull TextView tvDescOnboarding, @NonNull TextView tvEmptyStateDesc,
      @NonNull TextView tvEmptyStateTitle, @NonNull TextView tvSkip,
      @NonNull TextView tvTitleOnboarding, @NonNull TextView tvTitlePage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.btnRegister = btnRegister;
    this.btnStartRead = btnStartRead;
    this.clOnboarding = clOnboarding;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dotOnboarding = dotOnboarding;
    this.groupLayoutRequireLogin = groupLayoutRequireLogin;
    this.groupMainUiLibrary = groupMainUiLibrary;
    this.ivEmptyState = ivEmptyState;
    this.tabLayout = tabLayout;
    this.textView1 = textView1;
    this.tvDescOnboarding = tvDescOnboarding;
    this.tvEmptyStateDesc = tvEmptyStateDesc;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
    this.tvSkip = tvSkip;
    this.tvTitleOnboarding = tvTitleOnboarding;
    this.tvTitlePage = tvTitlePage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater has nothing to build the root's layout params from, so the
   * root keeps none. Use the three-argument form when the view will be placed in a known
   * container.
   */
  @NonNull
  public static FragmentLibraryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies layout params. Had
   * attaching been left to the inflater, it would return the parent rather than the layout's root,
   * and bind would search and cast the wrong view. Attaching, when asked for, is done by addView
   * afterwards. The parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentLibraryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so a view whose id matches but whose class differs fails with
   * ClassCastException at the assignment, not with the null check. The checks run in field order
   * and the first null stops the search. Example: if both btn_next and divider2 are absent, id
   * still holds R.id.btn_next at the break, and only that name is reported.
   */
  @NonNull
  public static FragmentLibraryNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_start_read;
      AppCompatButton btnStartRead = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRead == null) {
        break missingId;
      }

      id = R.id.cl_onboarding;
      ConstraintLayout clOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (clOnboarding == null) {
        break missingId;
      }

      id = R.id.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.dot_onboarding;
      LinearLayout dotOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (dotOnboarding == null) {
        break missingId;
      }

      id = R.id.group_layout_require_login;
      Group groupLayoutRequireLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutRequireLogin == null) {
        break missingId;
      }

      id = R.id.group_main_ui_library;
      Group groupMainUiLibrary = ViewBindings.findChildViewById(rootView, id);
      if (groupMainUiLibrary == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_onboarding;
      TextView tvDescOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOnboarding == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateDesc;
      TextView tvEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title_onboarding;
      TextView tvTitleOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root of another type surfaces as
      // ClassCastException here, not as a missing-view error.
      return new FragmentLibraryNewBinding((ConstraintLayout) rootView, btnLogin, btnNext,
          btnRegister, btnStartRead, clOnboarding, divider1, divider2, dotOnboarding,
          groupLayoutRequireLogin, groupMainUiLibrary, ivEmptyState, tabLayout, textView1,
          tvDescOnboarding, tvEmptyStateDesc, tvEmptyStateTitle, tvSkip, tvTitleOnboarding,
          tvTitlePage, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind only reaches this line after a break, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
