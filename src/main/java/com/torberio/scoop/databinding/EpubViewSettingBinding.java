/*
 * Holds the ePub reader settings panel: two arrow images, a scroll view, a theme area with three
 * indicator images and a label, and zoom-in and zoom-out buttons, all under a RelativeLayout root.
 * inflate creates the panel and optionally attaches it, then hands the root to bind. bind resolves
 * the ten children by id in declaration order and either returns a complete holder or throws a
 * NullPointerException that names the first field it could not find. The fields are final, so view
 * references stay fixed for the life of the holder.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

public final class EpubViewSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a RelativeLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ScrollView scroller;

  /**
   * A RelativeLayout child that is separate from rootView, and it is looked up by id like the
   * other children.
   */
  @NonNull
  public final RelativeLayout themeChanges;

  /**
   * The three indicators are held as separate fields, not as an array, so code that picks one by
   * index must map the index to a field itself.
   */
  @NonNull
  public final ImageView themeIndicator1;

  @NonNull
  public final ImageView themeIndicator2;

  @NonNull
  public final ImageView themeIndicator3;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final Button zoomIn;

  @NonNull
  public final Button zoomOut;

  /**
   * Private, so the only construction path is bind, once all ten lookups have returned non-null.
   */
  private EpubViewSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull ScrollView scroller,
      @NonNull RelativeLayout themeChanges, @NonNull ImageView themeIndicator1,
      @NonNull ImageView themeIndicator2, @NonNull ImageView themeIndicator3,
      @NonNull TextView themeText, @NonNull Button zoomIn, @NonNull Button zoomOut) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.scroller = scroller;
    this.themeChanges = themeChanges;
    this.themeIndicator1 = themeIndicator1;
    this.themeIndicator2 = themeIndicator2;
    this.themeIndicator3 = themeIndicator3;
    this.themeText = themeText;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpubViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the panel without a parent, and its root layout params come only from the layout
    // file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpubViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the panel itself. With attachToRoot true, LayoutInflater
    // would return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.epub_view_setting, parent, false);
    // When this flag is true the parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpubViewSettingBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found.
    String missingView;
    // Each lookup first sets missingView and then breaks out on null. For example, if
    // theme_indicator2 is absent, the first five views resolve, and the error reads "Missing
    // required view with ID: themeIndicator2".
    missingId: {
      missingView = "arrowDown";
      ImageView arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
      if (arrowDown == null) {
        break missingId;
      }

      missingView = "arrowUp";
      ImageView arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);
      if (arrowUp == null) {
        break missingId;
      }

      missingView = "scroller";
      // The cast expects this id on a ScrollView, so any other widget type there throws
      // ClassCastException instead of a missing-view error.
      ScrollView scroller = (ScrollView) rootView.findViewById(R.id.scroller);
      if (scroller == null) {
        break missingId;
      }

      missingView = "themeChanges";
      RelativeLayout themeChanges = (RelativeLayout) rootView.findViewById(R.id.theme_changes);
      if (themeChanges == null) {
        break missingId;
      }

      missingView = "themeIndicator1";
      ImageView themeIndicator1 = (ImageView) rootView.findViewById(R.id.theme_indicator1);
      if (themeIndicator1 == null) {
        break missingId;
      }

      missingView = "themeIndicator2";
      ImageView themeIndicator2 = (ImageView) rootView.findViewById(R.id.theme_indicator2);
      if (themeIndicator2 == null) {
        break missingId;
      }

      missingView = "themeIndicator3";
      ImageView themeIndicator3 = (ImageView) rootView.findViewById(R.id.theme_indicator3);
      if (themeIndicator3 == null) {
        break missingId;
      }

      missingView = "themeText";
      TextView themeText = (TextView) rootView.findViewById(R.id.theme_text);
      if (themeText == null) {
        break missingId;
      }

      missingView = "zoomIn";
      Button zoomIn = (Button) rootView.findViewById(R.id.zoom_in);
      if (zoomIn == null) {
        break missingId;
      }

      missingView = "zoomOut";
      Button zoomOut = (Button) rootView.findViewById(R.id.zoom_out);
      if (zoomOut == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of epub_view_setting is not a RelativeLayout.
      return new EpubViewSettingBinding((RelativeLayout) rootView, arrowDown, arrowUp, scroller,
          themeChanges, themeIndicator1, themeIndicator2, themeIndicator3, themeText, zoomIn,
          zoomOut);
    }
    // The message carries the Java field name, not the resource id, so the matching XML id is the
    // snake_case form used in the lookup above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
