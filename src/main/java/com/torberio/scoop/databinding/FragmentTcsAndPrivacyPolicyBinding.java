/*
 * Binds the terms and privacy policy layout, a LinearLayout root whose single required child is a
 * WebView. inflate creates the tree and calls bind. bind looks up webView and throws a
 * NullPointerException with its name if it is absent.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class FragmentTcsAndPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentTcsAndPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTcsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTcsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, the view is added by hand, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tcs_and_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTcsAndPrivacyPolicyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is set before the lookup, so the exception message names webView when that view
      // is not found.
      missingId = "webView";
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing any other root type throws
      // ClassCastException.
      return new FragmentTcsAndPrivacyPolicyBinding((LinearLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
