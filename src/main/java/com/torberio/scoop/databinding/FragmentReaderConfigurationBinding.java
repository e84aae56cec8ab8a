/*
 * Turns the reader configuration layout into a set of typed, final references to its views. Both
 * inflate overloads inflate the layout resource and hand the resulting root to bind. bind looks up
 * every required child by id in one fixed sequence. If every lookup succeeds, bind passes the
 * views to the private constructor, which stores them unchanged; at the first failed lookup it
 * logs the resource name and throws instead of returning a partial binding. Instances hold only
 * the view references and register no listeners, so one of the static factories must run before
 * any field can be read.
 */
package com.torberio.scoop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

import unnamed.ResourceIds2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;
import unnamed.Logger5;

/**
 * Each public field is assigned once in the constructor and never reassigned. The constructor is
 * private and only bind calls it, so every field of an instance refers to a view found under the
 * same root that getRoot returns.
 */
public final class FragmentReaderConfigurationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerAnimationStyle;

  @NonNull
  public final LinearLayout containerBrightness;

  @NonNull
  public final LinearLayout containerFontSize;

  @NonNull
  public final LinearLayout containerLineHeight;

  @NonNull
  public final LinearLayout containerSectionBrightness;

  @NonNull
  public final LinearLayout containerSectionFontFamily;

  @NonNull
  public final LinearLayout containerSectionFontSizeAndLineHeight;

  @NonNull
  public final LinearLayout containerSectionReadingMode;

  @NonNull
  public final LinearLayout containerSectionTextAlignAndAnimationStyle;

  @NonNull
  public final LinearLayout containerSectionTheme;

  @NonNull
  public final LinearLayout containerTextAlign;

  /**
   * Each widget field's type matches the local that bind assigns for that id. A layout view with
   * the same id but an incompatible class fails in bind with ClassCastException, before any
   * instance exists.
   */
  @NonNull
  public final ImageView ivBrightnessDecrease;

  @NonNull
  public final ImageView ivBrightnessIncrease;

  @NonNull
  public final ImageView ivFontDecrease;

  @NonNull
  public final ImageView ivFontIncrease;

  @NonNull
  public final ImageView ivSpacingDecrease;

  @NonNull
  public final ImageView ivSpacingIncrease;

  @NonNull
  public final LinearLayout parentContentConfiguration;

  @NonNull
  public final RadioButton rbAlignDefault;

  @NonNull
  public final RadioButton rbAlignJustify;

  @NonNull
  public final RadioButton rbAlignLeft;

  @NonNull
  public final RadioButton rbAnimationFlip;

  @NonNull
  public final RadioButton rbAnimationSwipe;

  @NonNull
  public final RadioButton rbFontDefault;

  @NonNull
  public final RadioButton rbFontGelasio;

  @NonNull
  public final RadioButton rbFontLato;

  @NonNull
  public final RadioButton rbFontSourceSerif;

  @NonNull
  public final RadioButton rbFontUrbanist;

  @NonNull
  public final RadioButton rbReadingModeDouble;

  @NonNull
  public final RadioButton rbReadingModeScroll;

  @NonNull
  public final RadioButton rbReadingModeSingle;

  @NonNull
  public final RadioButton rbThemeBrown;

  @NonNull
  public final RadioButton rbThemeDark;

  @NonNull
  public final RadioButton rbThemeGreen;

  @NonNull
  public final RadioButton rbThemeLight;

  /**
   * Which radio buttons sit inside which group is decided by the layout, not by this class. The
   * group fields and the button fields are independent lookups by id.
   */
  @NonNull
  public final RadioGroup rgAnimationStyle;

  @NonNull
  public final RadioGroup rgFont;

  @NonNull
  public final RadioGroup rgReadingMode;

  @NonNull
  public final RadioGroup rgTextAlignment;

  @NonNull
  public final RadioGroup rgTheme;

  /**
   * A Material Components Slider, so the layout must declare that widget class or a subclass for
   * the lookup in bind to accept it.
   */
  @NonNull
  public final Slider sliderBrightness;

  @NonNull
  public final HorizontalScrollView svFont;

  @NonNull
  public final TextView tvFontScale;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvLabelAnimationStyle;

  @NonNull
  public final TextView tvLabelBrightness;

  @NonNull
  public final TextView tvLabelFontFamily;

  @NonNull
  public final TextView tvLabelReadingMode;

  @NonNull
  public final TextView tvLabelTextAlign;

  @NonNull
  public final TextView tvLabelTheme;

  @NonNull
  public final TextView tvLineSpacing;

  @NonNull
  public final TextView tvSpacing;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so its lookup is the one that accepts any widget class under its id.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this constructor. Many parameters share a type, so swapping two LinearLayout
   * or TextView arguments at the call in bind would still compile but wire fields to the wrong
   * views. The argument list there must keep exactly this order.
   */
  private FragmentReaderConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerAnimationStyle, @NonNull LinearLayout containerBrightness,
      @NonNull LinearLayout containerFontSize, @NonNull LinearLayout containerLineHeight,
      @NonNull LinearLayout containerSectionBrightness,
      @NonNull LinearLayout containerSectionFontFamily,
      @NonNull LinearLayout containerSectionFontSizeAndLineHeight,
      @NonNull LinearLayout containerSectionReadingMode,
      @NonNull LinearLayout containerSectionTextAlignAndAnimationStyle,
      @NonNull LinearLayout containerSectionTheme, @NonNull LinearLayout containerTextAlign,
      @NonNull ImageView ivBrightnessDecrease, @NonNull ImageView ivBrightnessIncrease,
      @NonNull ImageView ivFontDecrease, @NonNull ImageView ivFontIncrease,
      @NonNull ImageView ivSpacingDecrease, @NonNull ImageView ivSpacingIncrease,
      @NonNull LinearLayout parentContentConfiguration, @NonNull RadioButton rbAlignDefault,
      @NonNull RadioButton rbAlignJustify, @NonNull RadioButton rbAlignLeft,
      @NonNull RadioButton rbAnimationFlip, @NonNull RadioButton rbAnimationSwipe,
      @NonNull RadioButton rbFontDefault, @NonNull RadioButton rbFontGelasio,
      @NonNull RadioButton rbFontLato, @NonNull RadioButton rbFontSourceSerif,
      @NonNull RadioButton rbFontUrbanist, @NonNull RadioButton rbReadingModeDouble,
      @NonNull RadioButton rbReadingModeScroll, @NonNull RadioButton rbReadingModeSingle,
      @NonNull RadioButton rbThemeBrown, @NonNull RadioButton rbThemeDark,
      @NonNull RadioButton rbThemeGreen, @NonNull RadioButton rbThemeLight,
      @NonNull RadioGroup rgAnimationStyle, @NonNull RadioGroup rgFont,
      @NonNull RadioGroup rgReadingMode, @NonNull RadioGroup rgTextAlignment,
      @NonNull RadioGroup rgTheme, @NonNull Slider sliderBrightness,
      @NonNull HorizontalScrollView svFont, @NonNull TextView tvFontScale,
      @NonNull TextView tvFontSize, @NonNull TextView tvLabelAnimationStyle,
      @NonNull TextView tvLabelBrightness, @NonNull TextView tvLabelFontFamily,
      @NonNull TextView tvLabelReadingMode, @NonNull TextView tvLabelTextAlign,
      @NonNull TextView tvLabelTheme, @NonNull TextView tvLineSpacing, @NonNull TextView tvSpacing,
      @NonNull TextView tvTitle, @NonNull View view) {
    // Plain reference copies with no further lookup or validation, because bind has already done
    // the null checks.
    this.rootView = rootView;
    this.containerAnimationStyle = containerAnimationStyle;
    this.containerBrightness = containerBrightness;
    this.containerFontSize = containerFontSize;
    this.containerLineHeight = containerLineHeight;
    this.containerSectionBrightness = containerSectionBrightness;
    this.containerSectionFontFamily = containerSectionFontFamily;
    this.containerSectionFontSizeAndLineHeight = containerSectionFontSizeAndLineHeight;
    this.containerSectionReadingMode = containerSectionReadingMode;
    this.containerSectionTextAlignAndAnimationStyle = containerSectionTextAlignAndAnimationStyle;
    this.containerSectionTheme = containerSectionTheme;
    this.containerTextAlign = containerTextAlign;
    this.ivBrightnessDecrease = ivBrightnessDecrease;
    this.ivBrightnessIncrease = ivBrightnessIncrease;
    this.ivFontDecrease = ivFontDecrease;
    this.ivFontIncrease = ivFontIncrease;
    this.ivSpacingDecrease = ivSpacingDecrease;
    this.ivSpacingIncrease = ivSpacingIncrease;
    this.parentContentConfiguration = parentContentConfiguration;
    this.rbAlignDefault = rbAlignDefault;
    this.rbAlignJustify = rbAlignJustify;
    this.rbAlignLeft = rbAlignLeft;
    this.rbAnimationFlip = rbAnimationFlip;
    this.rbAnimationSwipe = rbAnimationSwipe;
    this.rbFontDefault = rbFontDefault;
    this.rbFontGelasio = rbFontGelasio;
    this.rbFontLato = rbFontLato;
    this.rbFontSourceSerif = rbFontSourceSerif;
    this.rbFontUrbanist = rbFontUrbanist;
    this.rbReadingModeDouble = rbReadingModeDouble;
    this.rbReadingModeScroll = rbReadingModeScroll;
    this.rbReadingModeSingle = rbReadingModeSingle;
    this.rbThemeBrown = rbThemeBrown;
    this.rbThemeDark = rbThemeDark;
    this.rbThemeGreen = rbThemeGreen;
    this.rbThemeLight = rbThemeLight;
    this.rgAnimationStyle = rgAnimationStyle;
    this.rgFont = rgFont;
    this.rgReadingMode = rgReadingMode;
    this.rgTextAlignment = rgTextAlignment;
    this.rgTheme = rgTheme;
    this.sliderBrightness = sliderBrightness;
    this.svFont = svFont;
    this.tvFontScale = tvFontScale;
    this.tvFontSize = tvFontSize;
    this.tvLabelAnimationStyle = tvLabelAnimationStyle;
    this.tvLabelBrightness = tvLabelBrightness;
    this.tvLabelFontFamily = tvLabelFontFamily;
    this.tvLabelReadingMode = tvLabelReadingMode;
    this.tvLabelTextAlign = tvLabelTextAlign;
    this.tvLabelTheme = tvLabelTheme;
    this.tvLineSpacing = tvLineSpacing;
    this.tvSpacing = tvSpacing;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which the cast in bind
   * guarantees. Callers can then use layout methods without a cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same stored reference on every call; nothing is inflated or looked up again.
    return rootView;
  }

  /**
   * Same as passing a null parent and false. With no parent, LayoutInflater builds no layout
   * params from the root's layout attributes, so the caller must set params or add the root to a
   * container that supplies them.
   */
  @NonNull
  public static FragmentReaderConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates instead of repeating the inflation steps, so both overloads report a missing view
    // the same way, through bind.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent.
    // It also makes inflate return the inflated root itself rather than parent, and bind needs
    // that root as its starting view.
    View root = inflater.inflate(ResourceIds2.fragment_reader_configuration, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The root is added after inflation, so the same view object is both attached and
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id comes out of bind as a thrown exception. By then the view has already been
    // inflated and, when attachToParent is true, added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and, on the first one not found, logs it and
   * throws. rootView must itself be a LinearLayout because it is cast when the binding is
   * built, and any other root type throws ClassCastException there.
   */
  @NonNull
  public static FragmentReaderConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A labeled block rather than a loop. Every failed check runs break missingId, which skips the
    // return and lands on the error path with id still holding the id that failed. The label does
    // not clash with the String variable of the same name below, because Java keeps labels and
    // local variables in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. For example, if both containerFontSize and tvTitle were absent, the break after
      // the third lookup would fire with id set to containerFontSize, and tvTitle would never be
      // checked.
      id = ViewIds.containerAnimationStyle;
      // findChildViewById searches the views under rootView and returns a generic result, so the
      // cast to LinearLayout happens at this assignment. A view found under this id with another
      // class throws ClassCastException instead of taking the missing-view path.
      LinearLayout containerAnimationStyle = ViewBindings.findChildViewById(rootView, id);
      if (containerAnimationStyle == null) {
        break missingId;
      }

      id = ViewIds.containerBrightness;
      LinearLayout containerBrightness = ViewBindings.findChildViewById(rootView, id);
      if (containerBrightness == null) {
        break missingId;
      }

      id = ViewIds.containerFontSize;
      LinearLayout containerFontSize = ViewBindings.findChildViewById(rootView, id);
      if (containerFontSize == null) {
        break missingId;
      }

      id = ViewIds.containerLineHeight;
      LinearLayout containerLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (containerLineHeight == null) {
        break missingId;
      }

      id = ViewIds.containerSectionBrightness;
      LinearLayout containerSectionBrightness = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionBrightness == null) {
        break missingId;
      }

      id = ViewIds.containerSectionFontFamily;
      LinearLayout containerSectionFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionFontFamily == null) {
        break missingId;
      }

      id = ViewIds.containerSectionFontSizeAndLineHeight;
      LinearLayout containerSectionFontSizeAndLineHeight = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionFontSizeAndLineHeight == null) {
        break missingId;
      }

      id = ViewIds.containerSectionReadingMode;
      LinearLayout containerSectionReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionReadingMode == null) {
        break missingId;
      }

      id = ViewIds.containerSectionTextAlignAndAnimationStyle;
      LinearLayout containerSectionTextAlignAndAnimationStyle = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionTextAlignAndAnimationStyle == null) {
        break missingId;
      }

      id = ViewIds.containerSectionTheme;
      LinearLayout containerSectionTheme = ViewBindings.findChildViewById(rootView, id);
      if (containerSectionTheme == null) {
        break missingId;
      }

      id = ViewIds.containerTextAlign;
      LinearLayout containerTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (containerTextAlign == null) {
        break missingId;
      }

      // From here on, some field names are camelCase forms of snake_case ids: ivBrightnessDecrease
      // reads ViewIds.iv_brightness_decrease. Searching the layout by field name will therefore
      // not always find the matching id.
      id = ViewIds.iv_brightness_decrease;
      ImageView ivBrightnessDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessDecrease == null) {
        break missingId;
      }

      id = ViewIds.iv_brightness_increase;
      ImageView ivBrightnessIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessIncrease == null) {
        break missingId;
      }

      id = ViewIds.iv_font_decrease;
      ImageView ivFontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivFontDecrease == null) {
        break missingId;
      }

      id = ViewIds.iv_font_increase;
      ImageView ivFontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivFontIncrease == null) {
        break missingId;
      }

      id = ViewIds.iv_spacing_decrease;
      ImageView ivSpacingDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacingDecrease == null) {
        break missingId;
      }

      id = ViewIds.iv_spacing_increase;
      ImageView ivSpacingIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivSpacingIncrease == null) {
        break missingId;
      }

      id = ViewIds.parentContentConfiguration;
      LinearLayout parentContentConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (parentContentConfiguration == null) {
        break missingId;
      }

      id = ViewIds.rbAlignDefault;
      RadioButton rbAlignDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignDefault == null) {
        break missingId;
      }

      id = ViewIds.rbAlignJustify;
      RadioButton rbAlignJustify = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignJustify == null) {
        break missingId;
      }

      id = ViewIds.rbAlignLeft;
      RadioButton rbAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbAlignLeft == null) {
        break missingId;
      }

      id = ViewIds.rbAnimationFlip;
      RadioButton rbAnimationFlip = ViewBindings.findChildViewById(rootView, id);
      if (rbAnimationFlip == null) {
        break missingId;
      }

      id = ViewIds.rbAnimationSwipe;
      RadioButton rbAnimationSwipe = ViewBindings.findChildViewById(rootView, id);
      if (rbAnimationSwipe == null) {
        break missingId;
      }

      id = ViewIds.rbFontDefault;
      RadioButton rbFontDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbFontDefault == null) {
        break missingId;
      }

      // The font buttons mix id styles. rbFontDefault reads a camelCase id, while this one and the
      // three after it read snake_case ids. Renaming any of these ids in the layout means changing
      // the matching ViewIds reference here as well.
      id = ViewIds.rb_font_gelasio;
      RadioButton rbFontGelasio = ViewBindings.findChildViewById(rootView, id);
      if (rbFontGelasio == null) {
        break missingId;
      }

      id = ViewIds.rb_font_lato;
      RadioButton rbFontLato = ViewBindings.findChildViewById(rootView, id);
      if (rbFontLato == null) {
        break missingId;
      }

      id = ViewIds.rb_font_source_serif;
      RadioButton rbFontSourceSerif = ViewBindings.findChildViewById(rootView, id);
      if (rbFontSourceSerif == null) {
        break missingId;
      }

      id = ViewIds.rb_font_urbanist;
      RadioButton rbFontUrbanist = ViewBindings.findChildViewById(rootView, id);
      if (rbFontUrbanist == null) {
        break missingId;
      }

      id = ViewIds.rbReadingModeDouble;
      RadioButton rbReadingModeDouble = ViewBindings.findChildViewById(rootView, id);
      if (rbReadingModeDouble == null) {
        break missingId;
      }

      id = ViewIds.rbReadingModeScroll;
      RadioButton rbReadingModeScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbReadingModeScroll == null) {
        break missingId;
      }

      id = ViewIds.rbReadingModeSingle;
      RadioButton rbReadingModeSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbReadingModeSingle == null) {
        break missingId;
      }

      id = ViewIds.rbThemeBrown;
      RadioButton rbThemeBrown = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeBrown == null) {
        break missingId;
      }

      id = ViewIds.rbThemeDark;
      RadioButton rbThemeDark = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeDark == null) {
        break missingId;
      }

      id = ViewIds.rbThemeGreen;
      RadioButton rbThemeGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeGreen == null) {
        break missingId;
      }

      id = ViewIds.rbThemeLight;
      RadioButton rbThemeLight = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeLight == null) {
        break missingId;
      }

      // The groups are looked up after all the buttons, so a missing group is reported only when
      // every button id above was found.
      id = ViewIds.rgAnimationStyle;
      RadioGroup rgAnimationStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgAnimationStyle == null) {
        break missingId;
      }

      id = ViewIds.rgFont;
      RadioGroup rgFont = ViewBindings.findChildViewById(rootView, id);
      if (rgFont == null) {
        break missingId;
      }

      id = ViewIds.rgReadingMode;
      RadioGroup rgReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (rgReadingMode == null) {
        break missingId;
      }

      id = ViewIds.rgTextAlignment;
      RadioGroup rgTextAlignment = ViewBindings.findChildViewById(rootView, id);
      if (rgTextAlignment == null) {
        break missingId;
      }

      id = ViewIds.rgTheme;
      RadioGroup rgTheme = ViewBindings.findChildViewById(rootView, id);
      if (rgTheme == null) {
        break missingId;
      }

      id = ViewIds.sliderBrightness;
      Slider sliderBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sliderBrightness == null) {
        break missingId;
      }

      id = ViewIds.svFont;
      HorizontalScrollView svFont = ViewBindings.findChildViewById(rootView, id);
      if (svFont == null) {
        break missingId;
      }

      id = ViewIds.tvFontScale;
      TextView tvFontScale = ViewBindings.findChildViewById(rootView, id);
      if (tvFontScale == null) {
        break missingId;
      }

      id = ViewIds.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = ViewIds.tvLabelAnimationStyle;
      TextView tvLabelAnimationStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAnimationStyle == null) {
        break missingId;
      }

      id = ViewIds.tvLabelBrightness;
      TextView tvLabelBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBrightness == null) {
        break missingId;
      }

      id = ViewIds.tvLabelFontFamily;
      TextView tvLabelFontFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFontFamily == null) {
        break missingId;
      }

      id = ViewIds.tvLabelReadingMode;
      TextView tvLabelReadingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelReadingMode == null) {
        break missingId;
      }

      id = ViewIds.tvLabelTextAlign;
      TextView tvLabelTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTextAlign == null) {
        break missingId;
      }

      id = ViewIds.tvLabelTheme;
      TextView tvLabelTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTheme == null) {
        break missingId;
      }

      id = ViewIds.tvLineSpacing;
      TextView tvLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (tvLineSpacing == null) {
        break missingId;
      }

      // tv_spacing here and tvLineSpacing just above are separate ids stored in separate fields,
      // tvSpacing and tvLineSpacing. The layout needs both, and neither view can stand in for the
      // other.
      id = ViewIds.tv_spacing;
      TextView tvSpacing = ViewBindings.findChildViewById(rootView, id);
      if (tvSpacing == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check. Passing it means every required child was found, so control goes
      // on to the constructor call and never reaches the code after the block.
      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This cast is the only check on the root's own type. The locals passed here are in scope
      // only inside the labeled block, which is why the instance is built there and not after the
      // block.
      return new FragmentReaderConfigurationBinding((LinearLayout) rootView,
          containerAnimationStyle, containerBrightness, containerFontSize, containerLineHeight,
          containerSectionBrightness, containerSectionFontFamily,
          containerSectionFontSizeAndLineHeight, containerSectionReadingMode,
          containerSectionTextAlignAndAnimationStyle, containerSectionTheme, containerTextAlign,
          ivBrightnessDecrease, ivBrightnessIncrease, ivFontDecrease, ivFontIncrease,
          ivSpacingDecrease, ivSpacingIncrease, parentContentConfiguration, rbAlignDefault,
          rbAlignJustify, rbAlignLeft, rbAnimationFlip, rbAnimationSwipe, rbFontDefault,
          rbFontGelasio, rbFontLato, rbFontSourceSerif, rbFontUrbanist, rbReadingModeDouble,
          rbReadingModeScroll, rbReadingModeSingle, rbThemeBrown, rbThemeDark, rbThemeGreen,
          rbThemeLight, rgAnimationStyle, rgFont, rgReadingMode, rgTextAlignment, rgTheme,
          sliderBrightness, svFont, tvFontScale, tvFontSize, tvLabelAnimationStyle,
          tvLabelBrightness, tvLabelFontFamily, tvLabelReadingMode, tvLabelTextAlign,
          tvLabelTheme, tvLineSpacing, tvSpacing, tvTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form. The message therefore
    // names the id as written in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Logged through Logger5.error with the same text that is thrown next, so the failure is
    // recorded even if a caller catches the exception.
    Logger5.error("Missing required view with ID: ".concat(missingId));
    // Reaching here means the layout and this class disagree about which ids exist, so no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
