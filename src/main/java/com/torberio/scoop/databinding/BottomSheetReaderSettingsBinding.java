/*
 * Gives typed access to the 33 views of R.layout.bottom_sheet_reader_settings under a
 * NestedScrollView root. These are fourteen RadioButtons, four RadioGroups named for font family,
 * reading mode, text alignment and theme, four ImageButtons, eight TextViews, a
 * HorizontalScrollView, a Guideline and a plain View. Both inflate overloads end in bind. bind
 * resolves the views one by one and either passes them all to the private constructor or throws,
 * naming the first one that is absent. The binding sets no checked state, text or listeners;
 * callers do that through the public fields.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torberio.scoop.R;

/**
 * Instances exist only through bind, and every public field is final and set once, so switching to
 * another view tree means calling bind again.
 */
public final class BottomSheetReaderSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The RadioButtons are bound separately from the RadioGroups; nothing here checks which group a
   * button sits in.
   */
  @NonNull
  public final RadioButton alignJustify;

  @NonNull
  public final RadioButton alignLeft;

  @NonNull
  public final ImageButton btnFontScaleIncrease;

  @NonNull
  public final ImageButton btnFontScaleReduce;

  @NonNull
  public final ImageButton btnLineHeightIncrease;

  @NonNull
  public final ImageButton btnLineHeightReduce;

  /**
   * ffDefault through ffVollkorn are six separate fields. A new font button in the layout would
   * need its own field, constructor parameter and lookup in bind before it is reachable here.
   */
  @NonNull
  public final RadioButton ffDefault;

  @NonNull
  public final RadioButton ffGoudy;

  @NonNull
  public final RadioButton ffLiterata;

  @NonNull
  public final RadioButton ffMerriweather;

  @NonNull
  public final RadioButton ffOpenSans;

  @NonNull
  public final RadioButton ffVollkorn;

  /**
   * A Guideline draws nothing, yet bind still fails if the layout no longer has one with this ID.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final RadioButton modeDoublePage;

  @NonNull
  public final RadioButton modeScroll;

  @NonNull
  public final RadioButton modeSinglePage;

  /**
   * A RadioGroup keeps at most one child checked. Binding the groups lets callers read or change a
   * choice through the group as well as through each button.
   */
  @NonNull
  public final RadioGroup radioGroupFontFamily;

  @NonNull
  public final RadioGroup radioGroupReadingMode;

  @NonNull
  public final RadioGroup radioGroupTextAlignment;

  @NonNull
  public final RadioGroup radioGroupTheme;

  @NonNull
  public final HorizontalScrollView scrollViewFonts;

  /**
   * textView1 to textView6 are bound by ID only; nothing in this class gives them text.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final RadioButton themeBrown;

  @NonNull
  public final RadioButton themeDark;

  @NonNull
  public final RadioButton themeLight;

  /**
   * These two TextViews are not tied to the four ImageButtons here; updating them after a button
   * press is left to the caller.
   */
  @NonNull
  public final TextView tvFontScaleFactors;

  @NonNull
  public final TextView tvLineHeight;

  /**
   * Because view1 is bound as a plain View, any view class with this ID satisfies bind.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters follow the same alphabetical order in which bind looks the views up. Many
   * neighbours share a type, so swapping two of them in either list would still compile and wire
   * the wrong view to a field.
   */
  private BottomSheetReaderSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton alignJustify, @NonNull RadioButton alignLeft,
      @NonNull ImageButton btnFontScaleIncrease, @NonNull ImageButton btnFontScaleReduce,
      @NonNull ImageButton btnLineHeightIncrease, @NonNull ImageButton btnLineHeightReduce,
      @NonNull RadioButton ffDefault, @NonNull RadioButton ffGoudy,
      @NonNull RadioButton ffLiterata, @NonNull RadioButton ffMerriweather,
      @NonNull RadioButton ffOpenSans, @NonNull RadioButton ffVollkorn,
      @NonNull Guideline guideline1, @NonNull RadioButton modeDoublePage,
      @NonNull RadioButton modeScroll, @NonNull RadioButton modeSinglePage,
      @NonNull RadioGroup radioGroupFontFamily, @NonNull RadioGroup radioGroupReadingMode,
      @NonNull RadioGroup radioGroupTextAlignment, @NonNull RadioGroup radioGroupTheme,
      @NonNull HorizontalScrollView scrollViewFonts, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull RadioButton themeBrown,
      @NonNull RadioButton themeDark, @NonNull RadioButton themeLight,
      @NonNull TextView tvFontScaleFactors, @NonNull TextView tvLineHeight, @NonNull View view1) {
    this.rootView = rootView;
    this.alignJustify = alignJustify;
    this.alignLeft = alignLeft;
    this.btnFontScaleIncrease = btnFontScaleIncrease;
    this.btnFontScaleReduce = btnFontScaleReduce;
    this.btnLineHeightIncrease = btnLineHeightIncrease;
    this.btnLineHeightReduce = btnLineHeightReduce;
    this.ffDefault = ffDefault;
    this.ffGoudy = ffGoudy;
    this.ffLiterata = ffLiterata;
    this.ffMerriweather = ffMerriweather;
    this.ffOpenSans = ffOpenSans;
    this.ffVollkorn = ffVollkorn;
    this.guideline1 = guideline1;
    this.modeDoublePage = modeDoublePage;
    this.modeScroll = modeScroll;
    this.modeSinglePage = modeSinglePage;
    this.radioGroupFontFamily = radioGroupFontFamily;
    this.radioGroupReadingMode = radioGroupReadingMode;
    this.radioGroupTextAlignment = radioGroupTextAlignment;
    this.radioGroupTheme = radioGroupTheme;
    this.scrollViewFonts = scrollViewFonts;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.themeBrown = themeBrown;
    this.themeDark = themeDark;
    this.themeLight = themeLight;
    this.tvFontScaleFactors = tvFontScaleFactors;
    this.tvLineHeight = tvLineHeight;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the NestedScrollView itself; with true it
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.bottom_sheet_reader_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent here; addView on a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReaderSettingsBinding bind(@NonNull View rootView) {
    // Remembers the field name of the view being looked up, for the error message.
    String missingId;
    // Each miss breaks to the throw with missingId naming the field. Lookups are alphabetical, so
    // with both themeDark and tvLineHeight absent, the message names themeDark, the 29th lookup.
    missingId: {
      missingId = "alignJustify";
      // If an ID occurs more than once, findViewById returns the first match it reaches. A match
      // of the wrong class throws ClassCastException in this assignment rather than failing the
      // null check.
      RadioButton alignJustify = rootView.findViewById(R.id.alignJustify);
      if (alignJustify == null) {
        break missingId;
      }

      missingId = "alignLeft";
      RadioButton alignLeft = rootView.findViewById(R.id.alignLeft);
      if (alignLeft == null) {
        break missingId;
      }

      missingId = "btnFontScaleIncrease";
      ImageButton btnFontScaleIncrease = rootView.findViewById(R.id.btnFontScaleIncrease);
      if (btnFontScaleIncrease == null) {
        break missingId;
      }

      missingId = "btnFontScaleReduce";
      ImageButton btnFontScaleReduce = rootView.findViewById(R.id.btnFontScaleReduce);
      if (btnFontScaleReduce == null) {
        break missingId;
      }

      missingId = "btnLineHeightIncrease";
      ImageButton btnLineHeightIncrease = rootView.findViewById(R.id.btnLineHeightIncrease);
      if (btnLineHeightIncrease == null) {
        break missingId;
      }

      missingId = "btnLineHeightReduce";
      ImageButton btnLineHeightReduce = rootView.findViewById(R.id.btnLineHeightReduce);
      if (btnLineHeightReduce == null) {
        break missingId;
      }

      missingId = "ffDefault";
      RadioButton ffDefault = rootView.findViewById(R.id.ffDefault);
      if (ffDefault == null) {
        break missingId;
      }

      missingId = "ffGoudy";
      RadioButton ffGoudy = rootView.findViewById(R.id.ffGoudy);
      if (ffGoudy == null) {
        break missingId;
      }

      missingId = "ffLiterata";
      RadioButton ffLiterata = rootView.findViewById(R.id.ffLiterata);
      if (ffLiterata == null) {
        break missingId;
      }

      missingId = "ffMerriweather";
      RadioButton ffMerriweather = rootView.findViewById(R.id.ffMerriweather);
      if (ffMerriweather == null) {
        break missingId;
      }

      missingId = "ffOpenSans";
      RadioButton ffOpenSans = rootView.findViewById(R.id.ffOpenSans);
      if (ffOpenSans == null) {
        break missingId;
      }

      missingId = "ffVollkorn";
      RadioButton ffVollkorn = rootView.findViewById(R.id.ffVollkorn);
      if (ffVollkorn == null) {
        break missingId;
      }

      missingId = "guideline1";
      Guideline guideline1 = rootView.findViewById(R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      missingId = "modeDoublePage";
      RadioButton modeDoublePage = rootView.findViewById(R.id.modeDoublePage);
      if (modeDoublePage == null) {
        break missingId;
      }

      missingId = "modeScroll";
      RadioButton modeScroll = rootView.findViewById(R.id.modeScroll);
      if (modeScroll == null) {
        break missingId;
      }

      missingId = "modeSinglePage";
      RadioButton modeSinglePage = rootView.findViewById(R.id.modeSinglePage);
      if (modeSinglePage == null) {
        break missingId;
      }

      missingId = "radioGroupFontFamily";
      // The groups are looked up after their buttons. This order only decides which name the
      // exception reports, because nothing is built until every lookup has passed.
      RadioGroup radioGroupFontFamily = rootView.findViewById(R.id.radioGroupFontFamily);
      if (radioGroupFontFamily == null) {
        break missingId;
      }

      missingId = "radioGroupReadingMode";
      RadioGroup radioGroupReadingMode = rootView.findViewById(R.id.radioGroupReadingMode);
      if (radioGroupReadingMode == null) {
        break missingId;
      }

      missingId = "radioGroupTextAlignment";
      RadioGroup radioGroupTextAlignment = rootView.findViewById(R.id.radioGroupTextAlignment);
      if (radioGroupTextAlignment == null) {
        break missingId;
      }

      missingId = "radioGroupTheme";
      RadioGroup radioGroupTheme = rootView.findViewById(R.id.radioGroupTheme);
      if (radioGroupTheme == null) {
        break missingId;
      }

      missingId = "scrollViewFonts";
      HorizontalScrollView scrollViewFonts = rootView.findViewById(R.id.scrollViewFonts);
      if (scrollViewFonts == null) {
        break missingId;
      }

      missingId = "textView1";
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "textView3";
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      missingId = "textView4";
      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      missingId = "textView5";
      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        break missingId;
      }

      missingId = "textView6";
      TextView textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        break missingId;
      }

      missingId = "themeBrown";
      RadioButton themeBrown = rootView.findViewById(R.id.themeBrown);
      if (themeBrown == null) {
        break missingId;
      }

      missingId = "themeDark";
      RadioButton themeDark = rootView.findViewById(R.id.themeDark);
      if (themeDark == null) {
        break missingId;
      }

      missingId = "themeLight";
      RadioButton themeLight = rootView.findViewById(R.id.themeLight);
      if (themeLight == null) {
        break missingId;
      }

      missingId = "tvFontScaleFactors";
      TextView tvFontScaleFactors = rootView.findViewById(R.id.tvFontScaleFactors);
      if (tvFontScaleFactors == null) {
        break missingId;
      }

      missingId = "tvLineHeight";
      TextView tvLineHeight = rootView.findViewById(R.id.tvLineHeight);
      if (tvLineHeight == null) {
        break missingId;
      }

      missingId = "view1";
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView. The
      // argument order must match the constructor's parameter order exactly.
      return new BottomSheetReaderSettingsBinding((NestedScrollView) rootView, alignJustify,
          alignLeft, btnFontScaleIncrease, btnFontScaleReduce, btnLineHeightIncrease,
          btnLineHeightReduce, ffDefault, ffGoudy, ffLiterata, ffMerriweather, ffOpenSans,
          ffVollkorn, guideline1, modeDoublePage, modeScroll, modeSinglePage, radioGroupFontFamily,
          radioGroupReadingMode, radioGroupTextAlignment, radioGroupTheme, scrollViewFonts,
          textView1, textView2, textView3, textView4, textView5, textView6, themeBrown, themeDark,
          themeLight, tvFontScaleFactors, tvLineHeight, view1);
    }
    // Reached only through a break, so missingId is always assigned here; any views already found
    // are dropped along with the failed binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
