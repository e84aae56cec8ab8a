/*
 * Gives callers typed access to the ResourceIds2.new_fragment_profile view tree: either inflate
 * overload reads the layout and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up 31 children by id in a fixed order and builds an instance only
 * when all of them are found. At the first missing child the lookup stops, the resource name of
 * that id is sent to Logger5.report, and a NullPointerException is thrown, so a partly filled
 * binding never exists. Instances share no state with each other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.torberio.scoop.presentation.uikit.shimmer.ShimmerView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Holds the NestedScrollView root of ResourceIds2.new_fragment_profile and one final reference per
 * required child view, so callers reach each child without repeated lookups. Only bind creates
 * instances, and every field is set once in the constructor.
 */
public final class NewFragmentProfileBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its NestedScrollView type comes from the cast in bind, so a
   * layout whose root is another class cannot produce an instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field from here on holds a descendant of rootView that bind found by id; being
   * final, a binding stays tied to the one tree passed to bind, and a newly inflated tree needs
   * its own bind call.
   */
  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final ConstraintLayout clActivePackage;

  @NonNull
  public final ConstraintLayout clDevtools;

  @NonNull
  public final ConstraintLayout clPreview;

  /**
   * Typed as plain View, so bind accepts any view class with this id and callers get only View
   * methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDevtools;

  @NonNull
  public final ImageView ivDevtoolsArrow;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final ImageView ivStreak;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLoggedIn;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNotLoggedIn;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView rvProfileMenu;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvActivePackage;

  @NonNull
  public final TextView tvDevtools;

  @NonNull
  public final TextView tvDevtoolsDesc;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvStreakCount;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvVersion;

  /**
   * Performs no checks of its own: bind passes a value for every parameter only after each lookup
   * returned non-null, and the argument order in bind's call must match this parameter list, since
   * many parameters share a type and a swap would still compile.
   */
  private NewFragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnLoginRegister, @NonNull ConstraintLayout clActivePackage,
      @NonNull ConstraintLayout clDevtools, @NonNull ConstraintLayout clPreview,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull ImageView ivBook,
      @NonNull ImageView ivCrown, @NonNull ImageView ivDevtools,
      @NonNull ImageView ivDevtoolsArrow, @NonNull ImageView ivProfilePicture,
      @NonNull ImageView ivStreak, @NonNull LinearLayout llHeader, @NonNull LinearLayout llLoggedIn,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNotLoggedIn,
      @NonNull LinearLayout llUser, @NonNull RecyclerView rvProfileMenu,
      @NonNull ShimmerView shimmerView, @NonNull TextView tvAccount,
      @NonNull TextView tvActivePackage, @NonNull TextView tvDevtools,
      @NonNull TextView tvDevtoolsDesc, @NonNull TextView tvEditProfile,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvProfileEmail,
      @NonNull TextView tvProfileName, @NonNull TextView tvReadCount,
      @NonNull TextView tvStreakCount, @NonNull TextView tvSubscribe, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLoginRegister = btnLoginRegister;
    this.clActivePackage = clActivePackage;
    this.clDevtools = clDevtools;
    this.clPreview = clPreview;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivBook = ivBook;
    this.ivCrown = ivCrown;
    this.ivDevtools = ivDevtools;
    this.ivDevtoolsArrow = ivDevtoolsArrow;
    this.ivProfilePicture = ivProfilePicture;
    this.ivStreak = ivStreak;
    this.llHeader = llHeader;
    this.llLoggedIn = llLoggedIn;
    this.llName = llName;
    this.llNotLoggedIn = llNotLoggedIn;
    this.llUser = llUser;
    this.rvProfileMenu = rvProfileMenu;
    this.shimmerView = shimmerView;
    this.tvAccount = tvAccount;
    this.tvActivePackage = tvActivePackage;
    this.tvDevtools = tvDevtools;
    this.tvDevtoolsDesc = tvDevtoolsDesc;
    this.tvEditProfile = tvEditProfile;
    this.tvExpiredTime = tvExpiredTime;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
    this.tvReadCount = tvReadCount;
    this.tvStreakCount = tvStreakCount;
    this.tvSubscribe = tvSubscribe;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the same view that was handed to bind, cast to NestedScrollView, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflated root gets no layout
   * params from a container and is left detached.
   */
  @NonNull
  public static NewFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, the call to parent.addView
   * fails on null.
   */
  @NonNull
  public static NewFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent; a non-null parent still supplies the layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(ResourceIds2.new_fragment_profile, parent, false);
    // Attachment happens before bind, so if bind throws for a missing view, root has already been
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView that contains every id looked up below; returns a
   * new instance on each call.
   */
  @NonNull
  public static NewFragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block ends only in the return at its close; each break skips that return and drops to
    // the error lines after the block, with id still holding the value that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names exactly the view that was
      // not found.
      id = ViewIds.btn_login_register;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; its result is cast to the declared type, so a view with the right id but another
      // class throws ClassCastException here rather than taking the break.
      Button btnLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginRegister == null) {
        break missingId;
      }

      id = ViewIds.cl_active_package;
      ConstraintLayout clActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (clActivePackage == null) {
        break missingId;
      }

      id = ViewIds.cl_devtools;
      ConstraintLayout clDevtools = ViewBindings.findChildViewById(rootView, id);
      if (clDevtools == null) {
        break missingId;
      }

      id = ViewIds.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = ViewIds.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = ViewIds.iv_devtools;
      ImageView ivDevtools = ViewBindings.findChildViewById(rootView, id);
      if (ivDevtools == null) {
        break missingId;
      }

      id = ViewIds.iv_devtools_arrow;
      ImageView ivDevtoolsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDevtoolsArrow == null) {
        break missingId;
      }

      id = ViewIds.iv_profile_picture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = ViewIds.iv_streak;
      ImageView ivStreak = ViewBindings.findChildViewById(rootView, id);
      if (ivStreak == null) {
        break missingId;
      }

      id = ViewIds.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = ViewIds.ll_logged_in;
      LinearLayout llLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (llLoggedIn == null) {
        break missingId;
      }

      id = ViewIds.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = ViewIds.ll_not_logged_in;
      LinearLayout llNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (llNotLoggedIn == null) {
        break missingId;
      }

      id = ViewIds.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = ViewIds.rv_profile_menu;
      RecyclerView rvProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileMenu == null) {
        break missingId;
      }

      id = ViewIds.shimmer_view;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null: if both tv_account and
      // tv_version were absent, only tv_account would appear in the message, and the later lookups
      // would not run.
      id = ViewIds.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_active_package;
      TextView tvActivePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePackage == null) {
        break missingId;
      }

      id = ViewIds.tv_devtools;
      TextView tvDevtools = ViewBindings.findChildViewById(rootView, id);
      if (tvDevtools == null) {
        break missingId;
      }

      id = ViewIds.tv_devtools_desc;
      TextView tvDevtoolsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDevtoolsDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = ViewIds.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = ViewIds.tv_profile_email;
      TextView tvProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileEmail == null) {
        break missingId;
      }

      id = ViewIds.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = ViewIds.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = ViewIds.tv_streak_count;
      TextView tvStreakCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakCount == null) {
        break missingId;
      }

      id = ViewIds.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = ViewIds.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast comes only after all 31 children are found, so a wrong root class with a
      // complete set of children ends in ClassCastException, not in the missing-view report.
      return new NewFragmentProfileBinding((NestedScrollView) rootView, btnLoginRegister,
          clActivePackage, clDevtools, clPreview, divider, ivArrow, ivBook, ivCrown, ivDevtools,
          ivDevtoolsArrow, ivProfilePicture, ivStreak, llHeader, llLoggedIn, llName, llNotLoggedIn,
          llUser, rvProfileMenu, shimmerView, tvAccount, tvActivePackage, tvDevtools,
          tvDevtoolsDesc, tvEditProfile, tvExpiredTime, tvProfileEmail, tvProfileName, tvReadCount,
          tvStreakCount, tvSubscribe, tvVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message goes to Logger5.report before the throw, so it reaches Logger5 even if a caller
    // catches the exception.
    Logger5.report("Missing required view with ID: ".concat(missingId));
    // Callers see a missing view as this NullPointerException; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
