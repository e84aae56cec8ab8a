/*
 * Binds the terms and privacy policy layout to typed fields for an inner CoordinatorLayout, a
 * progress bar and a web view, under a CoordinatorLayout root. Both inflate overloads inflate
 * detached, attach only when asked, and pass the root to bind, which must find all three children
 * in order before the private constructor runs.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityTermsConditionAndPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityTermsConditionAndPrivacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityTermsConditionAndPrivacyPolicyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityTermsConditionAndPrivacyPolicy,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityTermsConditionAndPrivacyPolicy = activityTermsConditionAndPrivacyPolicy;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionAndPrivacyPolicyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionAndPrivacyPolicyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent provide layout parameters; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_terms_condition_and_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionAndPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missing;
    // The inner CoordinatorLayout is found by id below the root and kept in its own field beside
    // the root; if it and the web view are both missing, the exception names it first.
    missingId: {
      missing = "activityTermsConditionAndPrivacyPolicy";
      CoordinatorLayout activityTermsConditionAndPrivacyPolicy = rootView.findViewById(R.id.activity_terms_condition_and_privacy_policy);
      if (activityTermsConditionAndPrivacyPolicy == null) {
        break missingId;
      }

      missing = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missing = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a CoordinatorLayout.
      return new ActivityTermsConditionAndPrivacyPolicyBinding((CoordinatorLayout) rootView,
          activityTermsConditionAndPrivacyPolicy, progressBar, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}
