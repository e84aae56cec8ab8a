/*
 * Holds typed references into the share-quote dialog layout: action and dot containers, a loading
 * frame with its Lottie animation, four action text views, a title, a plain view and a ViewPager2.
 * The inflate overloads build the view tree and pass its root to bind. bind resolves eleven
 * children by id and stops at the first absent one. Only a fully resolved set reaches the private
 * constructor, so every public field is non-null once a binding exists.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ViewIds;

public final class DialogFragmentShareQuoteBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, and bind casts to this type, so the layout's top element must
   * match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerActions;

  @NonNull
  public final LinearLayout containerDot;

  /**
   * loadingContainer and loadingView are separate fields, so the frame and the animation can be
   * shown, hidden or started independently.
   */
  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView tvCopyClipboard;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDownloadImage;

  @NonNull
  public final TextView tvShareIgStory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * viewPager is the last child checked in bind, so a layout missing only it still runs all ten
   * earlier lookups before failing.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private DialogFragmentShareQuoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerActions, @NonNull LinearLayout containerDot,
      @NonNull FrameLayout loadingContainer, @NonNull LottieAnimationView loadingView,
      @NonNull TextView tvCopyClipboard, @NonNull TextView tvCopyLink,
      @NonNull TextView tvDownloadImage, @NonNull TextView tvShareIgStory,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.containerActions = containerActions;
    this.containerDot = containerDot;
    this.loadingContainer = loadingContainer;
    this.loadingView = loadingView;
    this.tvCopyClipboard = tvCopyClipboard;
    this.tvCopyLink = tvCopyLink;
    this.tvDownloadImage = tvDownloadImage;
    this.tvShareIgStory = tvShareIgStory;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachment is always left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_share_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout is missing a required view.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareQuoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set to
    // that lookup's id, with no nested if for every view.
    missingId: {
      id = ViewIds.container_actions;
      LinearLayout containerActions = ViewBindings.findChildViewById(rootView, id);
      if (containerActions == null) {
        break missingId;
      }

      id = ViewIds.container_dot;
      LinearLayout containerDot = ViewBindings.findChildViewById(rootView, id);
      if (containerDot == null) {
        break missingId;
      }

      id = ViewIds.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.tv_copy_clipboard;
      TextView tvCopyClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyClipboard == null) {
        break missingId;
      }

      id = ViewIds.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = ViewIds.tv_download_image;
      TextView tvDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadImage == null) {
        break missingId;
      }

      id = ViewIds.tv_share_ig_story;
      TextView tvShareIgStory = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIgStory == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor: containers, loading views, the four action
      // texts, title, view, then pager.
      return new DialogFragmentShareQuoteBinding((LinearLayout) rootView, containerActions,
          containerDot, loadingContainer, loadingView, tvCopyClipboard, tvCopyLink, tvDownloadImage,
          tvShareIgStory, tvTitle, view, viewPager);
    }
    // If container_actions and container_dot resolve but loading_container does not, id equals
    // ViewIds.loading_container and its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.reportNull("Missing required view with ID: ".concat(missingId));
    // Logger5.reportNull receives the message before the throw, so the failure is both reported
    // and raised.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
};
