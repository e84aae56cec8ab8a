/*
 * Binds the item_subscription layout, a ConstraintLayout root holding a MaterialCardView, an image
 * and six text views, and exposes each as a public final field. Both inflate overloads produce the
 * view tree and pass it to bind, which looks up the eight children one at a time in declaration
 * order. A full set of views yields a binding. The first id that cannot be found is turned into
 * its resource name, reported through Logger5.report and thrown as a NullPointerException, and
 * later ids are not searched.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;
import unnamed.ViewIds;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the descendants like any other child; it is a MaterialCardView inside the
   * ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final MaterialCardView containerOrderStatus;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSubscriptionStatus;

  @NonNull
  public final TextView tvSubscriptionTitle;

  @NonNull
  public final TextView tvUpTo;

  /**
   * Private, so instances only come from bind with all eight views found.
   */
  private ItemSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerOrderStatus, @NonNull ImageView imageView1,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvDuration,
      @NonNull TextView tvSubscriptionStatus, @NonNull TextView tvSubscriptionTitle,
      @NonNull TextView tvUpTo) {
    this.rootView = rootView;
    this.containerOrderStatus = containerOrderStatus;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvDuration = tvDuration;
    this.tvSubscriptionStatus = tvSubscriptionStatus;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.tvUpTo = tvUpTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below and needs parent to be
    // non-null.
    View root = inflater.inflate(ResourceIds2.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message below.
    int id;
    // Eight lookups share one id variable; for example, if the first seven succeed and tvUpTo is
    // missing, id is ViewIds.tvUpTo at the break and that name is reported.
    missingId: {
      id = ViewIds.containerOrderStatus;
      MaterialCardView containerOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderStatus == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionStatus;
      TextView tvSubscriptionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStatus == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = ViewIds.tvUpTo;
      TextView tvUpTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemSubscriptionBinding((ConstraintLayout) rootView, containerOrderStatus,
          imageView1, textView1, textView2, tvDuration, tvSubscriptionStatus, tvSubscriptionTitle,
          tvUpTo);
    }
    // getResourceName maps the id kept at the break to its resource name for both messages.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
