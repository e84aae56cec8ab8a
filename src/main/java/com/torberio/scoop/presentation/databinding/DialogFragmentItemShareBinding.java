/*
 * Exposes the dialog_fragment_item_share layout as typed fields: a LinearLayout root, a divider
 * View and six TextViews. inflate creates the tree from the layout and passes its root to bind.
 * bind resolves the children by id in a fixed sequence and builds the holder only when none is
 * absent; otherwise it throws with the name of the first missing id.
 */
package com.torberio.scoop.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.presentation.R;

/**
 * Unchanging after construction: all seven child fields and the root are final and known non-null.
 */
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
    // Delegates with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because the inflater would return parent instead of the new
    // root when asked to attach, so the flag is applied by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_item_share, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentItemShareBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup either continues or breaks out of this block. The only normal exit from the
    // block is the return, so code after it runs only on a failure.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_share_facebook;
      TextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      // If tv_share_ig_story is absent, the first three lookups have passed, id now equals
      // R.id.tv_share_ig_story, and that id is the one reported.
      id = R.id.tv_share_ig_story;
      TextView tvShareIgStory = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIgStory == null) {
        break missingId;
      }

      id = R.id.tv_share_others;
      TextView tvShareOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOthers == null) {
        break missingId;
      }

      id = R.id.tv_share_twitter;
      TextView tvShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTwitter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type fails with
      // ClassCastException.
      return new DialogFragmentItemShareBinding((LinearLayout) rootView, divider, tvCopyLink,
          tvShareFacebook, tvShareIgStory, tvShareOthers, tvShareTwitter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
