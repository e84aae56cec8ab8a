/*
 * Gives typed access to the views of the activity_telnetro_reader layout: a
 * TelnetroReadingSystemView, an inner ConstraintLayout, a floating action button, two page images,
 * a slider, a toolbar, a page label and four watermark text views. Inflation follows the same
 * route as ActivityConfirmBinding: inflate builds the tree and calls bind, and bind looks up
 * twelve views by id in a fixed order and passes them, with the root, to the private constructor.
 * The first view not found stops the lookups and makes bind throw a NullPointerException naming
 * it. The root must be a ConstraintLayout for the final cast.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;
import com.telnetro.readingsystem.base.TelnetroReadingSystemView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

/**
 * Holds the views of activity_telnetro_reader, each looked up once in bind. Every field is
 * non-null and never reassigned after construction.
 */
public final class ActivityTelnetroReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelnetroReadingSystemView telnetroReadingSystemView;

  /**
   * Found by id, unlike rootView, which is whatever view bind was given; the two fields hold the
   * same object only if that root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FloatingActionButton fabClearAnnotation;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPreviousPage;

  @NonNull
  public final Slider readingPositionSlider;

  @NonNull
  public final Toolbar toolbarReader;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvWaterMark1;

  @NonNull
  public final TextView tvWaterMark2;

  @NonNull
  public final TextView tvWaterMark3;

  @NonNull
  public final TextView tvWaterMark4;

  /**
   * Private, so only bind creates instances, and only after all twelve lookups have returned
   * non-null views.
   */
  private ActivityTelnetroReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelnetroReadingSystemView telnetroReadingSystemView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton fabClearAnnotation,
      @NonNull ImageView ivNextPage, @NonNull ImageView ivPreviousPage,
      @NonNull Slider readingPositionSlider, @NonNull Toolbar toolbarReader, @NonNull TextView tvPage,
      @NonNull TextView tvWaterMark1, @NonNull TextView tvWaterMark2, @NonNull TextView tvWaterMark3,
      @NonNull TextView tvWaterMark4) {
    this.rootView = rootView;
    this.telnetroReadingSystemView = telnetroReadingSystemView;
    this.constraintLayout = constraintLayout;
    this.fabClearAnnotation = fabClearAnnotation;
    this.ivNextPage = ivNextPage;
    this.ivPreviousPage = ivPreviousPage;
    this.readingPositionSlider = readingPositionSlider;
    this.toolbarReader = toolbarReader;
    this.tvPage = tvPage;
    this.tvWaterMark1 = tvWaterMark1;
    this.tvWaterMark2 = tvWaterMark2;
    this.tvWaterMark3 = tvWaterMark3;
    this.tvWaterMark4 = tvWaterMark4;
  }

  /**
   * Returns the view given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and its layout_
   * attributes are not applied.
   */
  @NonNull
  public static ActivityTelnetroReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is then called.
   */
  @NonNull
  public static ActivityTelnetroReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still supplies the root's layout
    // params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_telnetro_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout whose subtree contains all twelve ids; otherwise the
   * cast or a failed lookup makes this method throw.
   */
  @NonNull
  public static ActivityTelnetroReaderBinding bind(@NonNull View rootView) {
    // The name of each view is recorded before its lookup so a missing one can be reported.
    String id;
    // A break from inside the block skips the return and lands on the throw, with id still naming
    // the view that failed.
    missingId: {
      id = "telnetroReadingSystemView";
      // These ids are camelCase like the field names, so the reported name matches the id written
      // in the layout.
      TelnetroReadingSystemView telnetroReadingSystemView = rootView.findViewById(R.id.telnetroReadingSystemView);
      if (telnetroReadingSystemView == null) {
        break missingId;
      }

      id = "constraintLayout";
      // The typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException rather than reaching the null check.
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = "fabClearAnnotation";
      FloatingActionButton fabClearAnnotation = rootView.findViewById(R.id.fabClearAnnotation);
      if (fabClearAnnotation == null) {
        break missingId;
      }

      id = "ivNextPage";
      ImageView ivNextPage = rootView.findViewById(R.id.ivNextPage);
      if (ivNextPage == null) {
        break missingId;
      }

      id = "ivPreviousPage";
      ImageView ivPreviousPage = rootView.findViewById(R.id.ivPreviousPage);
      if (ivPreviousPage == null) {
        break missingId;
      }

      id = "readingPositionSlider";
      Slider readingPositionSlider = rootView.findViewById(R.id.readingPositionSlider);
      if (readingPositionSlider == null) {
        break missingId;
      }

      id = "toolbarReader";
      Toolbar toolbarReader = rootView.findViewById(R.id.toolbarReader);
      if (toolbarReader == null) {
        break missingId;
      }

      id = "tvPage";
      TextView tvPage = rootView.findViewById(R.id.tvPage);
      if (tvPage == null) {
        break missingId;
      }

      // Example: if only tvWaterMark3 is missing, the lookups for tvWaterMark1 and tvWaterMark2
      // succeed, the break runs with id set to "tvWaterMark3", and tvWaterMark4 is never looked
      // up.
      id = "tvWaterMark1";
      TextView tvWaterMark1 = rootView.findViewById(R.id.tvWaterMark1);
      if (tvWaterMark1 == null) {
        break missingId;
      }

      id = "tvWaterMark2";
      TextView tvWaterMark2 = rootView.findViewById(R.id.tvWaterMark2);
      if (tvWaterMark2 == null) {
        break missingId;
      }

      id = "tvWaterMark3";
      TextView tvWaterMark3 = rootView.findViewById(R.id.tvWaterMark3);
      if (tvWaterMark3 == null) {
        break missingId;
      }

      id = "tvWaterMark4";
      TextView tvWaterMark4 = rootView.findViewById(R.id.tvWaterMark4);
      if (tvWaterMark4 == null) {
        break missingId;
      }

      // Only the cast of rootView can still fail at this point.
      return new ActivityTelnetroReaderBinding((ConstraintLayout) rootView,
          telnetroReadingSystemView, constraintLayout, fabClearAnnotation, ivNextPage,
          ivPreviousPage, readingPositionSlider, toolbarReader, tvPage, tvWaterMark1, tvWaterMark2,
          tvWaterMark3, tvWaterMark4);
    }
    // Reached only by a break, so the message always ends with the name of the first missing view
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
