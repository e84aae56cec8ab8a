/*
 * Binds the custom_web_link layout: a LinearLayout root holding a RelativeLayout, four image
 * buttons and a WebView. bind looks up the six children in order and builds the binding only when
 * all of them are present, so no public field is null afterwards. Both inflate overloads end in
 * bind, and bind can also be used alone on a tree inflated elsewhere.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class CustomWebLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnWebBack;

  @NonNull
  public final ImageButton btnWebClose;

  @NonNull
  public final ImageButton btnWebNext;

  @NonNull
  public final ImageButton btnWebReload;

  @NonNull
  public final RelativeLayout headerbar;

  /**
   * The WebView is looked up last, so a missing webLink is reported only after the four buttons
   * and the header bar have been found.
   */
  @NonNull
  public final WebView webLink;

  /**
   * The parameter order must match the new call in bind, so adding a view means changing both the
   * field list and that call.
   */
  private CustomWebLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnWebBack,
      @NonNull ImageButton btnWebClose, @NonNull ImageButton btnWebNext,
      @NonNull ImageButton btnWebReload, @NonNull RelativeLayout headerbar,
      @NonNull WebView webLink) {
    this.rootView = rootView;
    this.btnWebBack = btnWebBack;
    this.btnWebClose = btnWebClose;
    this.btnWebNext = btnWebNext;
    this.btnWebReload = btnWebReload;
    this.headerbar = headerbar;
    this.webLink = webLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.custom_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWebLinkBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    // Example: if btnWebNext is absent, the back and close buttons are found, the message names
    // "btnWebNext", and the reload button, header bar and web view are never searched.
    missingId: {
      missingId = "btnWebBack";
      ImageButton btnWebBack = rootView.findViewById(R.id.btnWebBack);
      if (btnWebBack == null) {
        break missingId;
      }

      missingId = "btnWebClose";
      ImageButton btnWebClose = rootView.findViewById(R.id.btnWebClose);
      if (btnWebClose == null) {
        break missingId;
      }

      missingId = "btnWebNext";
      ImageButton btnWebNext = rootView.findViewById(R.id.btnWebNext);
      if (btnWebNext == null) {
        break missingId;
      }

      missingId = "btnWebReload";
      ImageButton btnWebReload = rootView.findViewById(R.id.btnWebReload);
      if (btnWebReload == null) {
        break missingId;
      }

      missingId = "headerbar";
      RelativeLayout headerbar = rootView.findViewById(R.id.headerbar);
      if (headerbar == null) {
        break missingId;
      }

      missingId = "webLink";
      WebView webLink = rootView.findViewById(R.id.webLink);
      if (webLink == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all six
      // lookups have succeeded.
      return new CustomWebLinkBinding((LinearLayout) rootView, btnWebBack, btnWebClose, btnWebNext,
          btnWebReload, headerbar, webLink);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
