/*
 * Wraps the item share dialog layout, a LinearLayout root holding a divider and six TextViews, in
 * an object with one final field per view. Either inflate overload turns the layout resource into
 * a view tree and hands its root to bind. bind finds every required child by id before calling the
 * private constructor, and it also accepts a tree inflated elsewhere.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ResourceIds2;
import unnamed.Logger5;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class DialogFragmentItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvShareFacebook;

  @NonNull
  public final TextView tvShareIgStory;

  @NonNull
  public final TextView tvShareOthers;

  @NonNull
  public final TextView tvShareTwitter;

  @NonNull
  public final TextView tvTitle;

  private DialogFragmentItemShareBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvCopyLink, @NonNull TextView tvShareFacebook,
      @NonNull TextView tvShareIgStory, @NonNull TextView tvShareOthers,
      @NonNull TextView tvShareTwitter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCopyLink = tvCopyLink;
    this.tvShareFacebook = tvShareFacebook;
    this.tvShareIgStory = tvShareIgStory;
    this.tvShareOthers = tvShareOthers;
    this.tvShareTwitter = tvShareTwitter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, because with true it would return parent instead of
    // the new root that bind needs. Here parent only supplies layout params.
    View root = inflater.inflate(ResourceIds2.dialog_fragment_item_share, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentItemShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in field order. Only the first missing id is logged, and the method then
    // throws instead of returning a binding.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = ViewIds.tv_share_facebook;
      TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      id = ViewIds.tv_share_ig_story;
      TextView tvShareIgStory = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIgStory == null) {
        break missingId;
      }

      id = ViewIds.tv_share_others;
      TextView tvShareOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOthers == null) {
        break missingId;
      }

      id = ViewIds.tv_share_twitter;
      TextView tvShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTwitter == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes all seven lookups and then fails this cast.
      return new DialogFragmentItemShareBinding((LinearLayout) rootView, divider, tvCopyLink,
          tvShareFacebook, tvShareIgStory, tvShareOthers, tvShareTwitter, tvTitle);
    }
    // Example: if divider and tv_copy_link are found but tv_share_facebook is not, id still holds
    // ViewIds.tv_share_facebook, so that resource name goes into both the log call and the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.log("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
