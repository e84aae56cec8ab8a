/*
 * Gathers nineteen typed children of the buttons layout, whose root is a RelativeLayout, into one
 * object with final fields: seven image buttons, two linear layouts, a seek bar, two view
 * animators, an edit text, a nested relative layout and five text views. inflate creates the tree
 * and passes it to bind. bind looks up the children in a fixed order and constructs the binding
 * only when every one of them exists. After that, callers use the public fields instead of calling
 * findViewById again.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class ButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton bookMark;

  @NonNull
  public final ImageButton btnBookmarkList;

  @NonNull
  public final ImageButton cancelSearch;

  @NonNull
  public final LinearLayout circle;

  @NonNull
  public final SeekBar pageSlider;

  /**
   * Declared as ViewAnimator, so the view at reader_options_bottom_layout must be a ViewAnimator
   * or a subclass; otherwise the generic findViewById result fails its cast in bind with
   * ClassCastException, not the NullPointerException used for absent views.
   */
  @NonNull
  public final ViewAnimator readerOptionsBottomLayout;

  @NonNull
  public final LinearLayout readerThumbnailLayout;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageButton searchForward;

  /**
   * Typed EditText, so a plain TextView under search_text would fail the cast in bind even though
   * a view with that ID exists.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageButton sunsetBtn;

  @NonNull
  public final ViewAnimator switcher;

  /**
   * A RelativeLayout child that is separate from the root RelativeLayout returned by getRoot();
   * the two must not be confused when adding views.
   */
  @NonNull
  public final RelativeLayout topBar1Search;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final TextView tvWaterMarkPosition2;

  @NonNull
  public final TextView tvWaterMarkPosition3;

  @NonNull
  public final TextView tvWaterMarkPosition4;

  @NonNull
  public final TextView txtInfoPage;

  /**
   * The parameter order must match both the field list and the new call in bind, so adding or
   * removing a view means changing all three together.
   */
  private ButtonsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton bookMark,
      @NonNull ImageButton btnBookmarkList, @NonNull ImageButton cancelSearch,
      @NonNull LinearLayout circle, @NonNull SeekBar pageSlider,
      @NonNull ViewAnimator readerOptionsBottomLayout,
      @NonNull LinearLayout readerThumbnailLayout, @NonNull ImageButton searchBack,
      @NonNull ImageButton searchBtn, @NonNull ImageButton searchForward,
      @NonNull EditText searchText, @NonNull ImageButton sunsetBtn, @NonNull ViewAnimator switcher,
      @NonNull RelativeLayout topBar1Search, @NonNull TextView tvWaterMark,
      @NonNull TextView tvWaterMarkPosition2, @NonNull TextView tvWaterMarkPosition3,
      @NonNull TextView tvWaterMarkPosition4, @NonNull TextView txtInfoPage) {
    this.rootView = rootView;
    this.bookMark = bookMark;
    this.btnBookmarkList = btnBookmarkList;
    this.cancelSearch = cancelSearch;
    this.circle = circle;
    this.pageSlider = pageSlider;
    this.readerOptionsBottomLayout = readerOptionsBottomLayout;
    this.readerThumbnailLayout = readerThumbnailLayout;
    this.searchBack = searchBack;
    this.searchBtn = searchBtn;
    this.searchForward = searchForward;
    this.searchText = searchText;
    this.sunsetBtn = sunsetBtn;
    this.switcher = switcher;
    this.topBar1Search = topBar1Search;
    this.tvWaterMark = tvWaterMark;
    this.tvWaterMarkPosition2 = tvWaterMarkPosition2;
    this.tvWaterMarkPosition3 = tvWaterMarkPosition3;
    this.tvWaterMarkPosition4 = tvWaterMarkPosition4;
    this.txtInfoPage = txtInfoPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters come from defaults and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout parameter type here, and attaching happens on the next
    // line; a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the first missing one is reported.
    String missingId;
    // Example: if search_text is absent, the first ten lookups succeed, missingId is left at
    // "searchText", and the break skips the remaining eight lookups and the constructor, so the
    // message reads "Missing required view with ID: searchText".
    missingId: {
      missingId = "bookMark";
      ImageButton bookMark = rootView.findViewById(R.id.book_mark);
      if (bookMark == null) {
        break missingId;
      }

      missingId = "btnBookmarkList";
      ImageButton btnBookmarkList = rootView.findViewById(R.id.btn_bookmark_list);
      if (btnBookmarkList == null) {
        break missingId;
      }

      missingId = "cancelSearch";
      ImageButton cancelSearch = rootView.findViewById(R.id.cancel_search);
      if (cancelSearch == null) {
        break missingId;
      }

      missingId = "circle";
      LinearLayout circle = rootView.findViewById(R.id.circle);
      if (circle == null) {
        break missingId;
      }

      missingId = "pageSlider";
      SeekBar pageSlider = rootView.findViewById(R.id.page_slider);
      if (pageSlider == null) {
        break missingId;
      }

      missingId = "readerOptionsBottomLayout";
      ViewAnimator readerOptionsBottomLayout = rootView.findViewById(R.id.reader_options_bottom_layout);
      if (readerOptionsBottomLayout == null) {
        break missingId;
      }

      missingId = "readerThumbnailLayout";
      LinearLayout readerThumbnailLayout = rootView.findViewById(R.id.reader_thumbnail_layout);
      if (readerThumbnailLayout == null) {
        break missingId;
      }

      missingId = "searchBack";
      ImageButton searchBack = rootView.findViewById(R.id.search_back);
      if (searchBack == null) {
        break missingId;
      }

      missingId = "searchBtn";
      ImageButton searchBtn = rootView.findViewById(R.id.search_btn);
      if (searchBtn == null) {
        break missingId;
      }

      missingId = "searchForward";
      ImageButton searchForward = rootView.findViewById(R.id.search_forward);
      if (searchForward == null) {
        break missingId;
      }

      missingId = "searchText";
      EditText searchText = rootView.findViewById(R.id.search_text);
      if (searchText == null) {
        break missingId;
      }

      missingId = "sunsetBtn";
      ImageButton sunsetBtn = rootView.findViewById(R.id.sunset_btn);
      if (sunsetBtn == null) {
        break missingId;
      }

      missingId = "switcher";
      ViewAnimator switcher = rootView.findViewById(R.id.switcher);
      if (switcher == null) {
        break missingId;
      }

      missingId = "topBar1Search";
      // This resource ID is camel case, unlike the snake case IDs above it; the field name and the
      // ID match exactly here.
      RelativeLayout topBar1Search = rootView.findViewById(R.id.topBar1Search);
      if (topBar1Search == null) {
        break missingId;
      }

      missingId = "tvWaterMark";
      TextView tvWaterMark = rootView.findViewById(R.id.tvWaterMark);
      if (tvWaterMark == null) {
        break missingId;
      }

      missingId = "tvWaterMarkPosition2";
      TextView tvWaterMarkPosition2 = rootView.findViewById(R.id.tvWaterMarkPosition2);
      if (tvWaterMarkPosition2 == null) {
        break missingId;
      }

      missingId = "tvWaterMarkPosition3";
      TextView tvWaterMarkPosition3 = rootView.findViewById(R.id.tvWaterMarkPosition3);
      if (tvWaterMarkPosition3 == null) {
        break missingId;
      }

      missingId = "tvWaterMarkPosition4";
      TextView tvWaterMarkPosition4 = rootView.findViewById(R.id.tvWaterMarkPosition4);
      if (tvWaterMarkPosition4 == null) {
        break missingId;
      }

      missingId = "txtInfoPage";
      TextView txtInfoPage = rootView.findViewById(R.id.txtInfoPage);
      if (txtInfoPage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, so a root of another type throws
      // ClassCastException only after all nineteen children have been found.
      return new ButtonsBinding((RelativeLayout) rootView, bookMark, btnBookmarkList, cancelSearch,
          circle, pageSlider, readerOptionsBottomLayout, readerThumbnailLayout, searchBack,
          searchBtn, searchForward, searchText, sunsetBtn, switcher, topBar1Search, tvWaterMark,
          tvWaterMarkPosition2, tvWaterMarkPosition3, tvWaterMarkPosition4, txtInfoPage);
    }
    // missingId here always holds the name assigned just before the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
