package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ResourceIds2;

/**
 * A view binding class for "layout_footer_paging.xml".
 * Layout file containing a set of UI elements used as a footer
 * for pagination, such as a retry button, loading animation,
 * and error message fields.
 */
public final class LayoutFooterPagingBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The "Retry" button.
   */
  @NonNull
  public final Button btnRetry;

  /**
   * The loading animation view to display during loading operations.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * TextView for displaying error description.
   */
  @NonNull
  public final TextView tvErrorDesc;

  /**
   * TextView for displaying error title.
   */
  @NonNull
  public final TextView tvErrorTitle;

  //region init
  /**
   * Private constructor to initialize the LayoutFooterPagingBinding instance.
   * This constructor is called internally by the static "bind" method.
   */
  private LayoutFooterPagingBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button btnRetry,
      @NonNull final LottieAnimationView loadingView, @NonNull final TextView tvErrorDesc,
      @NonNull final TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.loadingView = loadingView;
    this.tvErrorDesc = tvErrorDesc;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the LayoutFooterPagingBinding instance without attaching it to a parent.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return A LayoutFooterPagingBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutFooterPagingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must place the returned root into a
    // container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the LayoutFooterPagingBinding instance and optionally attaches it to a parent.
   *
   * @param inflater      The LayoutInflater object to use for inflating the layout.
   * @param parent        An optional parent ViewGroup to attach to.
   * @param attachToParent A boolean indicating whether to attach the inflated layout to the parent.
   * @return A LayoutFooterPagingBinding instance representing the inflated layout.
   */
  @NonNull
  public static LayoutFooterPagingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes the root's layout params. addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    final View root = inflater.inflate(ResourceIds2.layout_footer_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterPagingBinding bind(@NonNull final View rootView) {
    int id;
    // id is assigned before every lookup. That keeps it pointing at the view that failed when a
    // break leaves the block.
    missingId: {
      id = ViewIds.btnRetry;
      final Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      final LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The XML IDs tv_error_desc and tv_error_title feed the camelCase fields tvErrorDesc and
      // tvErrorTitle.
      id = ViewIds.tv_error_desc;
      final TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_error_title;
      final TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Every required view was found. The cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      return new LayoutFooterPagingBinding((LinearLayout) rootView, btnRetry, loadingView,
          tvErrorDesc, tvErrorTitle);
    }
    // Missing views are reported as NullPointerException carrying the resource name, not as a null
    // binding.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  //endregion
}
