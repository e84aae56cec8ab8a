/*
 * Wraps an inflated profile layout whose root is a NestedScrollView and exposes thirty-eight of
 * its child views as typed, non-null fields, so callers need no per-view lookups. The two inflate
 * overloads build the view tree from ResourceIds2.fragment_profile and hand its root to bind,
 * which is also the entry point when the tree already exists. bind looks up every required id in a
 * fixed order and calls the private constructor only after all of them are found. The constructor
 * stores each reference once, and the object holds no other state.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;
import unnamed.ResourceIds2;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and assigned only in the constructor, so a field can be read without null checks for as
 * long as the object lives.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; it is the same object passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as AppCompatButton while btnLogin and btnRegister are plain Button. bind assigns the
   * lookup result to this declared type, so the view in the layout must be an AppCompatButton or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDeletePreview;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * The five dividers are typed as plain View, so a view of any class in the layout satisfies
   * their lookups.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Both Group fields are ConstraintLayout helpers. Setting visibility on a Group applies it to
   * every view the Group references, which lets a caller show or hide several views with one call.
   */
  @NonNull
  public final Group groupAnonymous;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivLoginIllustration;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProfilePicture;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation without casting.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvContentPreview;

  @NonNull
  public final TextView tvCouponActivation;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNewsletter;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPageAccount;

  @NonNull
  public final TextView tvPreviewDesc;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProfileEmail;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvReadingReminder;

  @NonNull
  public final TextView tvRequestContent;

  @NonNull
  public final TextView tvSubscriptionPackage;

  @NonNull
  public final TextView tvTermConditions;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvWishlist;

  /**
   * Private, so bind is the only way to get an instance. Arguments arrive in field-declaration
   * order and bind passes them in that same order, so adding a view means changing the field list,
   * this signature, the assignments and the call in bind together.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnDeletePreview, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull ConstraintLayout clHeader, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull Group groupAnonymous, @NonNull Group groupLogin,
      @NonNull ImageView ivBanner, @NonNull ImageView ivLoginIllustration,
      @NonNull ImageView ivLogo, @NonNull ImageView ivProfilePicture,
      @NonNull LottieAnimationView loadingView, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAccount, @NonNull TextView tvAppVersion, @NonNull TextView tvChangePassword,
      @NonNull TextView tvContentPreview, @NonNull TextView tvCouponActivation,
      @NonNull TextView tvCustomerService, @NonNull TextView tvFaq, @NonNull TextView tvLogout,
      @NonNull TextView tvNewsletter, @NonNull TextView tvOr, @NonNull TextView tvPageAccount,
      @NonNull TextView tvPreviewDesc, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvProfileEmail, @NonNull TextView tvProfileName,
      @NonNull TextView tvReadingReminder, @NonNull TextView tvRequestContent,
      @NonNull TextView tvSubscriptionPackage, @NonNull TextView tvTermConditions,
      @NonNull TextView tvTransaction, @NonNull TextView tvWishlist) {
    this.rootView = rootView;
    this.btnDeletePreview = btnDeletePreview;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.clHeader = clHeader;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.groupAnonymous = groupAnonymous;
    this.groupLogin = groupLogin;
    this.ivBanner = ivBanner;
    this.ivLoginIllustration = ivLoginIllustration;
    this.ivLogo = ivLogo;
    this.ivProfilePicture = ivProfilePicture;
    this.loadingView = loadingView;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvAppVersion = tvAppVersion;
    this.tvChangePassword = tvChangePassword;
    this.tvContentPreview = tvContentPreview;
    this.tvCouponActivation = tvCouponActivation;
    this.tvCustomerService = tvCustomerService;
    this.tvFaq = tvFaq;
    this.tvLogout = tvLogout;
    this.tvNewsletter = tvNewsletter;
    this.tvOr = tvOr;
    this.tvPageAccount = tvPageAccount;
    this.tvPreviewDesc = tvPreviewDesc;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProfileEmail = tvProfileEmail;
    this.tvProfileName = tvProfileName;
    this.tvReadingReminder = tvReadingReminder;
    this.tvRequestContent = tvRequestContent;
    this.tvSubscriptionPackage = tvSubscriptionPackage;
    this.tvTermConditions = tvTermConditions;
    this.tvTransaction = tvTransaction;
    this.tvWishlist = tvWishlist;
  }

  /**
   * Returns the stored root without any lookup; for an instance built by inflate, this is the view
   * just created from the layout.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root. With
    // true, the inflater would return the parent instead, and bind would search and cast the wrong
    // view. parent is still passed so the root receives layout params generated for it.
    View root = inflater.inflate(ResourceIds2.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so if a view is missing, bind throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws on the first missing view instead of returning a partly filled binding.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the value that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported.
      // For example, with both tv_faq and tv_logout absent, the lookup for tv_faq breaks out first
      // and the message names tv_faq.
      id = ViewIds.btn_delete_preview;
      // A null result means no view with this id was found under rootView. A view that exists but
      // is of a different class than the declared local type fails with ClassCastException at this
      // assignment instead.
      AppCompatButton btnDeletePreview = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePreview == null) {
        break missingId;
      }

      id = ViewIds.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = ViewIds.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = ViewIds.group_anonymous;
      Group groupAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (groupAnonymous == null) {
        break missingId;
      }

      id = ViewIds.group_login;
      Group groupLogin = ViewBindings.findChildViewById(rootView, id);
      if (groupLogin == null) {
        break missingId;
      }

      id = ViewIds.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ViewIds.iv_login_illustration;
      ImageView ivLoginIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginIllustration == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_profile_picture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = ViewIds.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = ViewIds.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = ViewIds.tv_content_preview;
      TextView tvContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPreview == null) {
        break missingId;
      }

      id = ViewIds.tv_coupon_activation;
      TextView tvCouponActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponActivation == null) {
        break missingId;
      }

      id = ViewIds.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = ViewIds.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = ViewIds.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = ViewIds.tv_newsletter;
      TextView tvNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletter == null) {
        break missingId;
      }

      id = ViewIds.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = ViewIds.tv_page_account;
      TextView tvPageAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_preview_desc;
      TextView tvPreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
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

      id = ViewIds.tv_reading_reminder;
      TextView tvReadingReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingReminder == null) {
        break missingId;
      }

      id = ViewIds.tv_request_content;
      TextView tvRequestContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestContent == null) {
        break missingId;
      }

      id = ViewIds.tv_subscription_package;
      TextView tvSubscriptionPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPackage == null) {
        break missingId;
      }

      id = ViewIds.tv_term_conditions;
      TextView tvTermConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditions == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      // Last of the thirty-eight lookups; passing this check means every required view exists and
      // the constructor can run.
      id = ViewIds.tv_wishlist;
      TextView tvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvWishlist == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentProfileBinding((NestedScrollView) rootView, btnDeletePreview, btnLogin,
          btnRegister, clHeader, divider1, divider2, divider3, divider4, divider5, groupAnonymous,
          groupLogin, ivBanner, ivLoginIllustration, ivLogo, ivProfilePicture, loadingView, tvAboutUs,
          tvAccount, tvAppVersion, tvChangePassword, tvContentPreview, tvCouponActivation,
          tvCustomerService, tvFaq, tvLogout, tvNewsletter, tvOr, tvPageAccount, tvPreviewDesc,
          tvPrivacyPolicy, tvProfileEmail, tvProfileName, tvReadingReminder, tvRequestContent,
          tvSubscriptionPackage, tvTermConditions, tvTransaction, tvWishlist);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id always holds the id whose lookup returned null.
    Logger5.log("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // A missing view is reported through the log and an exception rather than a null return.
    // Both inflate overloads pass this exception on.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
