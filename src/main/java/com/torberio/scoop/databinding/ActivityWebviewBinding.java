/*
 * Gives typed access to a RelativeLayout container, a progress bar and a web view inside the
 * activity_webview layout, whose root is also a RelativeLayout. Either inflate overload passes the
 * inflated root to bind. bind checks the three IDs in a fixed order and fails on the first one
 * that is absent. The fields are final and set once from that single lookup.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTermsConditionAndPrivacyPolicy;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTermsConditionAndPrivacyPolicy,
      @NonNull ProgressBar progressbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityTermsConditionAndPrivacyPolicy = activityTermsConditionAndPrivacyPolicy;
    this.progressbar = progressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no container to resolve against,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent, when given, only supplies layout
    // params. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its field name goes into the error message.
    int id;
    String missingName;
    missingId: {
      id = R.id.activity_terms_condition_and_privacy_policy;
      missingName = "activityTermsConditionAndPrivacyPolicy";
      // findViewById also tests the root view itself. If the root carries this ID, this field and
      // getRoot return the same view.
      RelativeLayout activityTermsConditionAndPrivacyPolicy = rootView.findViewById(id);
      if (activityTermsConditionAndPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.progressbar;
      missingName = "progressbar";
      ProgressBar progressbar = rootView.findViewById(id);
      // Example: if the container is found but progressbar is not, the exception reads "Missing
      // required view with ID: progressbar". The webView lookup is skipped.
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webView;
      missingName = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the given root to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityWebviewBinding((RelativeLayout) rootView,
          activityTermsConditionAndPrivacyPolicy, progressbar, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
