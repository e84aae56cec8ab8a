/*
 * Binds the twenty child views of the ResourceIds2.fragment_library_new layout, a ConstraintLayout
 * root, to typed public fields. Both inflate overloads funnel into bind, which looks the children
 * up one by one in a fixed order and builds the binding only if all of them are present. A missing
 * view ends the lookups at once and produces an exception naming that view. The private
 * constructor is reached only from bind, so a binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class FragmentLibraryNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnLogin;

  public final AppCompatButton btnNext;

  public final Button btnRegister;

  public final AppCompatButton btnStartRead;

  /**
   * A second ConstraintLayout found under the root by its own ID, distinct from rootView.
   */
  public final ConstraintLayout clOnboarding;

  public final MaterialDivider divider1;

  public final MaterialDivider divider2;

  public final LinearLayout dotOnboarding;

  public final Group groupLayoutRequireLogin;

  public final Group groupMainUiLibrary;

  public final ImageView ivEmptyState;

  public final TabLayout tabLayout;

  public final TextView textView1;

  public final TextView tvDescOnboarding;

  public final TextView tvEmptyStateDesc;

  public final TextView tvEmptyStateTitle;

  public final TextView tvSkip;

  public final TextView tvTitleOnboarding;

  public final TextView tvTitlePage;

  public final ViewPager2 viewPager;

  /**
   * Takes the root plus the twenty children in the same order bind looks them up; bind calls it
   * only once each argument is non-null.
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
   * Inflates with no parent and no attaching, so the caller must place getRoot into the hierarchy.
   */
  public static FragmentLibraryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLibraryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is handed to the inflater while it is told not to attach; the root is
    // added by hand only when attachToParent is true, and then parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(ResourceIds2.fragment_library_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLibraryNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the ViewIds constant into id before searching, so a break leaves id on the
    // first absent view. Example: if btnLogin and btn_next are found but btnRegister is not, id
    // holds ViewIds.btnRegister, the message names it, and the seventeen later lookups down to
    // view_pager never run.
    missingId: {
      id = ViewIds.btnLogin;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID throws ClassCastException instead of breaking out.
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = ViewIds.btn_start_read;
      AppCompatButton btnStartRead = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRead == null) {
        break missingId;
      }

      id = ViewIds.cl_onboarding;
      ConstraintLayout clOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (clOnboarding == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.dot_onboarding;
      LinearLayout dotOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (dotOnboarding == null) {
        break missingId;
      }

      id = ViewIds.group_layout_require_login;
      // A Group is looked up like an ordinary view, so a missing Group also makes bind throw.
      Group groupLayoutRequireLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLayoutRequireLogin == null) {
        break missingId;
      }

      id = ViewIds.group_main_ui_library;
      Group groupMainUiLibrary = ViewBindings.findChildViewById(rootView, id);
      if (groupMainUiLibrary == null) {
        break missingId;
      }

      id = ViewIds.ivEmptyState;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_onboarding;
      TextView tvDescOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOnboarding == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyStateDesc;
      TextView tvEmptyStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateDesc == null) {
        break missingId;
      }

      id = ViewIds.tvEmptyStateTitle;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = ViewIds.tv_title_onboarding;
      TextView tvTitleOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOnboarding == null) {
        break missingId;
      }

      id = ViewIds.tv_title_page;
      TextView tvTitlePage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePage == null) {
        break missingId;
      }

      // Last of the twenty lookups; reaching the return below means every required view was found.
      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than a missing-view error.
      return new FragmentLibraryNewBinding((ConstraintLayout) rootView, btnLogin, btnNext, btnRegister,
          btnStartRead, clOnboarding, divider1, divider2, dotOnboarding, groupLayoutRequireLogin,
          groupMainUiLibrary, ivEmptyState, tabLayout, textView1, tvDescOnboarding, tvEmptyStateDesc,
          tvEmptyStateTitle, tvSkip, tvTitleOnboarding, tvTitlePage, viewPager);
    }
    // Reached only by a break; getResourceName turns the stored numeric ID into its resource name.
    // The text goes to Logger5.reportNull before the exception is thrown with the same text.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Any missing view ends in an exception that names it, rather than a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
