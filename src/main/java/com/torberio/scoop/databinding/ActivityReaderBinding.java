/*
 * Binds the reader screen's layout to typed view references. inflate builds the
 * ResourceIds2.activity_reader layout and ends in bind; callers may also call bind directly on a
 * tree they inflated themselves. bind looks up twenty views beneath the root by id and hands them,
 * with the root, to a private constructor. It refuses to build an instance while any lookup
 * returns null, so callers can read every public field without null checks. A missing view ends in
 * Logger5.fail and a NullPointerException that names the resource id.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.telnetro.readingsystem.base.TelnetroReadingSystemView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import unnamed.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.Logger5;
import unnamed.ResourceIds2;

public final class ActivityReaderBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is typed as ConstraintLayout because bind casts the view it
   * receives to that class, and getRoot hands it out so callers can attach the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView audioSummaryFragmentContainerView;

  @NonNull
  public final ComposeView composeSmartPin;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final ComposeView composeToolbarReaderBackground;

  @NonNull
  public final MaterialCardView cvMenuBottomPanel;

  @NonNull
  public final ImageView ivClearAnnotation;

  @NonNull
  public final ImageView ivPageNext;

  @NonNull
  public final ImageView ivPagePrevious;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * findChildViewById returns whatever type the receiving variable asks for without checking the
   * class. If the view under ViewIds.readingSystemView is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TelnetroReadingSystemView readingSystemView;

  @NonNull
  public final Slider sliderReadingPosition;

  @NonNull
  public final TextView tvCurrentPage;

  @NonNull
  public final TextView tvMenuBookmark;

  @NonNull
  public final TextView tvMenuHighlight;

  @NonNull
  public final TextView tvMenuListOfContent;

  @NonNull
  public final TextView tvMenuNotes;

  @NonNull
  public final TextView tvMenuSetting;

  @NonNull
  public final TextView tvWaterMark1;

  @NonNull
  public final TextView tvWaterMarkEink;

  /**
   * Declared as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewMaxLinePreview;

  /**
   * Private so that bind is the only source of instances; it stores its arguments and checks
   * nothing itself.
   */
  private ActivityReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView audioSummaryFragmentContainerView,
      @NonNull ComposeView composeSmartPin, @NonNull ComposeView composeToolbar,
      @NonNull ComposeView composeToolbarReaderBackground, @NonNull MaterialCardView cvMenuBottomPanel,
      @NonNull ImageView ivClearAnnotation, @NonNull ImageView ivPageNext,
      @NonNull ImageView ivPagePrevious, @NonNull LinearLayout linearLayout2,
      @NonNull TelnetroReadingSystemView readingSystemView, @NonNull Slider sliderReadingPosition,
      @NonNull TextView tvCurrentPage, @NonNull TextView tvMenuBookmark,
      @NonNull TextView tvMenuHighlight, @NonNull TextView tvMenuListOfContent,
      @NonNull TextView tvMenuNotes, @NonNull TextView tvMenuSetting, @NonNull TextView tvWaterMark1,
      @NonNull TextView tvWaterMarkEink, @NonNull View viewMaxLinePreview) {
    this.rootView = rootView;
    this.audioSummaryFragmentContainerView = audioSummaryFragmentContainerView;
    this.composeSmartPin = composeSmartPin;
    this.composeToolbar = composeToolbar;
    this.composeToolbarReaderBackground = composeToolbarReaderBackground;
    this.cvMenuBottomPanel = cvMenuBottomPanel;
    this.ivClearAnnotation = ivClearAnnotation;
    this.ivPageNext = ivPageNext;
    this.ivPagePrevious = ivPagePrevious;
    this.linearLayout2 = linearLayout2;
    this.readingSystemView = readingSystemView;
    this.sliderReadingPosition = sliderReadingPosition;
    this.tvCurrentPage = tvCurrentPage;
    this.tvMenuBookmark = tvMenuBookmark;
    this.tvMenuHighlight = tvMenuHighlight;
    this.tvMenuListOfContent = tvMenuListOfContent;
    this.tvMenuNotes = tvMenuNotes;
    this.tvMenuSetting = tvMenuSetting;
    this.tvWaterMark1 = tvWaterMark1;
    this.tvWaterMarkEink = tvWaterMarkEink;
    this.viewMaxLinePreview = viewMaxLinePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is false so the returned view is the layout's own root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(ResourceIds2.activity_reader, parent, false);
    // With attachToParent true, the parent must not be null, or addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required view is already inside the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView and their descendants, never rootView
   * itself. A rootView that is not a ViewGroup makes every lookup return null.
   */
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labeled block and skips the constructor call. A full pass
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in constructor-parameter order. When several views are missing, only the first
      // absent one in this order is reported.
      id = ViewIds.audioSummaryFragmentContainerView;
      FragmentContainerView audioSummaryFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (audioSummaryFragmentContainerView == null) {
        break missingId;
      }

      id = ViewIds.composeSmartPin;
      ComposeView composeSmartPin = ViewBindings.findChildViewById(rootView, id);
      if (composeSmartPin == null) {
        break missingId;
      }

      id = ViewIds.composeToolbar;
      ComposeView composeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbar == null) {
        break missingId;
      }

      id = ViewIds.composeToolbarReaderBackground;
      ComposeView composeToolbarReaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (composeToolbarReaderBackground == null) {
        break missingId;
      }

      id = ViewIds.cv_menu_bottom_panel;
      MaterialCardView cvMenuBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuBottomPanel == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_annotation;
      ImageView ivClearAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAnnotation == null) {
        break missingId;
      }

      id = ViewIds.iv_page_next;
      ImageView ivPageNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPageNext == null) {
        break missingId;
      }

      id = ViewIds.iv_page_previous;
      ImageView ivPagePrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPagePrevious == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.readingSystemView;
      TelnetroReadingSystemView readingSystemView = ViewBindings.findChildViewById(rootView, id);
      if (readingSystemView == null) {
        break missingId;
      }

      id = ViewIds.slider_reading_position;
      Slider sliderReadingPosition = ViewBindings.findChildViewById(rootView, id);
      if (sliderReadingPosition == null) {
        break missingId;
      }

      id = ViewIds.tv_current_page;
      TextView tvCurrentPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPage == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_bookmark;
      TextView tvMenuBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBookmark == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_highlight;
      TextView tvMenuHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHighlight == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_list_of_content;
      TextView tvMenuListOfContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuListOfContent == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_notes;
      TextView tvMenuNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuNotes == null) {
        break missingId;
      }

      id = ViewIds.tv_menu_setting;
      TextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = ViewIds.tvWaterMark1;
      TextView tvWaterMark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark1 == null) {
        break missingId;
      }

      id = ViewIds.tv_water_mark_eink;
      TextView tvWaterMarkEink = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkEink == null) {
        break missingId;
      }

      id = ViewIds.view_max_line_preview;
      View viewMaxLinePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxLinePreview == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A top view of another class throws
      // ClassCastException here instead of taking the missing-view path.
      return new ActivityReaderBinding((ConstraintLayout) rootView,
          audioSummaryFragmentContainerView, composeSmartPin, composeToolbar,
          composeToolbarReaderBackground, cvMenuBottomPanel, ivClearAnnotation, ivPageNext,
          ivPagePrevious, linearLayout2, readingSystemView, sliderReadingPosition, tvCurrentPage,
          tvMenuBookmark, tvMenuHighlight, tvMenuListOfContent, tvMenuNotes, tvMenuSetting,
          tvWaterMark1, tvWaterMarkEink, viewMaxLinePreview);
    }
    // Turns the failing id into its resource name for the message. For example, if tv_current_page
    // is absent, eleven lookups succeed and the twelfth breaks out with id set to
    // ViewIds.tv_current_page. The last eight lookups are never tried, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    Logger5.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Errors.fail returns normally; the caller then gets this exception
    // instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
