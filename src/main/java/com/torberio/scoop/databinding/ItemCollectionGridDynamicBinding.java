/*
 * Collects the eleven child views of the item_collection_grid_dynamic card, among them a download
 * image, a more image, a reading progress bar with its text, a premium container and label, and a
 * plain View named viewAlpha. The two inflate overloads create the tree from the layout and pass
 * the root to bind. bind resolves the children in the order they are declared, so it reports the
 * first missing one. Only when every child is present does it cast the root to MaterialCardView
 * and call the private constructor. Fields are final and public, so a binding is filled once and
 * then read directly.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCollectionGridDynamicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as ImageView despite its name, so the layout must use an image view for this ID or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView btnCollectionDownload;

  @NonNull
  public final LinearLayout containerCollectionPremium;

  /**
   * A LinearLayout here, while the list item binding types its containerProgress as a
   * ConstraintLayout, so code shared between grid and list items can only treat this field as a
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout containerProgress;

  @NonNull
  public final ImageView ivCollectionBook;

  @NonNull
  public final ImageView ivCollectionMore;

  @NonNull
  public final ProgressBar progressReading;

  @NonNull
  public final TextView tvCollectionAuthor;

  @NonNull
  public final TextView tvCollectionPremium;

  @NonNull
  public final TextView tvCollectionTitle;

  @NonNull
  public final TextView tvReadingProgress;

  /**
   * Typed as plain View, so any widget kind satisfies this lookup; only its presence is checked.
   */
  @NonNull
  public final View viewAlpha;

  private ItemCollectionGridDynamicBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnCollectionDownload,
      @NonNull LinearLayout containerCollectionPremium, @NonNull LinearLayout containerProgress,
      @NonNull ImageView ivCollectionBook, @NonNull ImageView ivCollectionMore,
      @NonNull ProgressBar progressReading, @NonNull TextView tvCollectionAuthor,
      @NonNull TextView tvCollectionPremium, @NonNull TextView tvCollectionTitle,
      @NonNull TextView tvReadingProgress, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.btnCollectionDownload = btnCollectionDownload;
    this.containerCollectionPremium = containerCollectionPremium;
    this.containerProgress = containerProgress;
    this.ivCollectionBook = ivCollectionBook;
    this.ivCollectionMore = ivCollectionMore;
    this.progressReading = progressReading;
    this.tvCollectionAuthor = tvCollectionAuthor;
    this.tvCollectionPremium = tvCollectionPremium;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvReadingProgress = tvReadingProgress;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionGridDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without container layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionGridDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the root is always returned; attachToParent true
    // adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_grid_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionGridDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block to the throw, keeping in id the ID
    // that failed; the eleven lookups run in field order, so, for example, a layout lacking both
    // progressReading and viewAlpha reports only progressReading.
    missingId: {
      id = R.id.btnCollectionDownload;
      ImageView btnCollectionDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnCollectionDownload == null) {
        break missingId;
      }

      id = R.id.containerCollectionPremium;
      LinearLayout containerCollectionPremium = ViewBindings.findChildViewById(rootView, id);
      if (containerCollectionPremium == null) {
        break missingId;
      }

      id = R.id.containerProgress;
      LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerProgress == null) {
        break missingId;
      }

      id = R.id.ivCollectionBook;
      ImageView ivCollectionBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionBook == null) {
        break missingId;
      }

      id = R.id.ivCollectionMore;
      ImageView ivCollectionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionMore == null) {
        break missingId;
      }

      id = R.id.progressReading;
      ProgressBar progressReading = ViewBindings.findChildViewById(rootView, id);
      if (progressReading == null) {
        break missingId;
      }

      id = R.id.tvCollectionAuthor;
      TextView tvCollectionAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAuthor == null) {
        break missingId;
      }

      id = R.id.tvCollectionPremium;
      TextView tvCollectionPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPremium == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      TextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tvReadingProgress;
      TextView tvReadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingProgress == null) {
        break missingId;
      }

      id = R.id.viewAlpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView for this cast; the children are not looked up
      // on the root itself, only beneath it.
      return new ItemCollectionGridDynamicBinding((MaterialCardView) rootView,
          btnCollectionDownload, containerCollectionPremium, containerProgress, ivCollectionBook,
          ivCollectionMore, progressReading, tvCollectionAuthor, tvCollectionPremium,
          tvCollectionTitle, tvReadingProgress, viewAlpha);
    }
    // The numeric id becomes a readable package:type/entry name such as
    // com.torberio.scoop:id/viewAlpha before it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
