/*
 * Wraps the ten child views of the item_collection_list_dynamic card: download and more images, a
 * book image, a premium container, a progress bar with its text inside a ConstraintLayout, author
 * and title text, and a plain View named viewAlpha. It mirrors the grid item binding but has no
 * premium text field and uses a different container type for progress. Inflation always ends in
 * bind, which looks up every child, throws on the first absent one and otherwise builds the
 * binding around the MaterialCardView root. After construction the fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberio.scoop.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCollectionListDynamicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnCollectionDownload;

  @NonNull
  public final LinearLayout containerCollectionPremium;

  /**
   * Typed as ConstraintLayout, unlike the grid binding's LinearLayout for the same ID name, so the
   * two bindings cannot share one field type for it beyond ViewGroup.
   */
  @NonNull
  public final ConstraintLayout containerProgress;

  @NonNull
  public final ImageView ivCollectionBook;

  @NonNull
  public final ImageView ivCollectionMore;

  @NonNull
  public final ProgressBar progressReading;

  @NonNull
  public final TextView tvCollectionAuthor;

  @NonNull
  public final TextView tvCollectionTitle;

  @NonNull
  public final TextView tvReadingProgress;

  /**
   * A plain View, so whatever widget carries this ID is accepted; bind checks only that it exists.
   */
  @NonNull
  public final View viewAlpha;

  private ItemCollectionListDynamicBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnCollectionDownload,
      @NonNull LinearLayout containerCollectionPremium,
      @NonNull ConstraintLayout containerProgress, @NonNull ImageView ivCollectionBook,
      @NonNull ImageView ivCollectionMore, @NonNull ProgressBar progressReading,
      @NonNull TextView tvCollectionAuthor, @NonNull TextView tvCollectionTitle,
      @NonNull TextView tvReadingProgress, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.btnCollectionDownload = btnCollectionDownload;
    this.containerCollectionPremium = containerCollectionPremium;
    this.containerProgress = containerProgress;
    this.ivCollectionBook = ivCollectionBook;
    this.ivCollectionMore = ivCollectionMore;
    this.progressReading = progressReading;
    this.tvCollectionAuthor = tvCollectionAuthor;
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
  public static ItemCollectionListDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionListDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that addView below is the only attaching step; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_collection_list_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionListDynamicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the code after this block with id still holding the ID it tried, so
    // the exception names the first missing view in this order, e.g. btnCollectionDownload if it
    // and every later view are absent.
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
      // The lookup result is cast to ConstraintLayout on assignment, so a view of another type
      // under this ID throws ClassCastException here instead of reaching the missing-view message.
      ConstraintLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups returned views; the root cast requires a
      // MaterialCardView at the top of the layout.
      return new ItemCollectionListDynamicBinding((MaterialCardView) rootView,
          btnCollectionDownload, containerCollectionPremium, containerProgress, ivCollectionBook,
          ivCollectionMore, progressReading, tvCollectionAuthor, tvCollectionTitle,
          tvReadingProgress, viewAlpha);
    }
    // The message carries the resource name rather than the raw integer, e.g.
    // com.torberio.scoop:id/tvReadingProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
