/*
 * Maps drawable resource ids to tint ColorStateLists built from theme attributes, and offers
 * static helpers that build a button tint list, a three-layer rating drawable and a color filter.
 * getTintList tests several single ids first, then scans the id arrays that the no-argument
 * constructor fills, and returns null for anything unmatched. The arrays sit in Object fields and
 * are cast to int[] where scanned, so they must hold int[] whenever getTintList runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class ResourceTintHelper {

    public Object searchTintIds;

    /**
     * Seven ids tinted with the theme's colorControlNormal list; the first group scanned, so an id
     * that is also in a later group gets this tint.
     */
    public Object controlNormalIds;

    public Object controlActivatedIds;

    public Object popupTintIds;

    public Object tabIndicatorIds;

    /**
     * Checkbox and radio ids, anim variants included, tinted with abc_tint_btn_checkable; the last
     * group scanned.
     */
    public Object checkableIds;

    public ResourceTintHelper() {
        int[] iArr = new int[3];
        iArr[0] = DrawableResourceIds.abc_textfield_search_default_mtrl_alpha;
        iArr[1] = DrawableResourceIds.abc_textfield_default_mtrl_alpha;
        iArr[2] = DrawableResourceIds.abc_ab_share_pack_mtrl_alpha;
        this.searchTintIds = iArr;

        int[] iArr2 = new int[7];
        iArr2[0] = DrawableResourceIds.abc_ic_commit_search_api_mtrl_alpha;
        iArr2[1] = DrawableResourceIds.abc_seekbar_tick_mark_material;
        iArr2[2] = DrawableResourceIds.abc_ic_menu_share_mtrl_alpha;
        iArr2[3] = DrawableResourceIds.abc_ic_menu_copy_mtrl_am_alpha;
        iArr2[4] = DrawableResourceIds.abc_ic_menu_cut_mtrl_alpha;
        iArr2[5] = DrawableResourceIds.abc_ic_menu_selectall_mtrl_alpha;
        iArr2[6] = DrawableResourceIds.abc_ic_menu_paste_mtrl_am_alpha;
        this.controlNormalIds = iArr2;

        int[] iArr3 = new int[7];
        iArr3[0] = DrawableResourceIds.abc_textfield_activated_mtrl_alpha;
        iArr3[1] = DrawableResourceIds.abc_textfield_search_activated_mtrl_alpha;
        iArr3[2] = DrawableResourceIds.abc_cab_background_top_mtrl_alpha;
        iArr3[3] = DrawableResourceIds.abc_text_cursor_material;
        iArr3[4] = DrawableResourceIds.abc_text_select_handle_left_mtrl;
        iArr3[5] = DrawableResourceIds.abc_text_select_handle_middle_mtrl;
        iArr3[6] = DrawableResourceIds.abc_text_select_handle_right_mtrl;
        this.controlActivatedIds = iArr3;

        int[] iArr4 = new int[3];
        iArr4[0] = DrawableResourceIds.abc_popup_background_mtrl_mult;
        iArr4[1] = DrawableResourceIds.abc_cab_background_internal_bg;
        iArr4[2] = DrawableResourceIds.abc_menu_hardkey_panel_mtrl_mult;
        this.popupTintIds = iArr4;

        int[] iArr5 = new int[2];
        iArr5[0] = DrawableResourceIds.abc_tab_indicator_material;
        iArr5[1] = DrawableResourceIds.abc_textfield_search_material;
        this.tabIndicatorIds = iArr5;

        int[] iArr6 = new int[4];
        iArr6[0] = DrawableResourceIds.abc_btn_check_material;
        iArr6[1] = DrawableResourceIds.abc_btn_radio_material;
        iArr6[2] = DrawableResourceIds.abc_btn_check_material_anim;
        iArr6[3] = DrawableResourceIds.abc_btn_radio_material_anim;
        this.checkableIds = iArr6;
    }

    /**
     * Leaves every id array null, so such an instance can answer getTintList only for the single
     * ids tested before the scans; other ids make containsId iterate a null array and throw
     * NullPointerException.
     */
    public ResourceTintHelper(int i) {
    }

    /**
     * Linear scan that returns true at the first equal entry; an empty array gives false, and a
     * null one throws NullPointerException from the for-each loop.
     */
    public static boolean containsId(int i, int[] iArr) {
        for (int i2 : iArr) {
            if (i2 == i) {
                return true;
            }
        }
        return false;
    }

    /**
     * Four specs in priority order, since ColorStateList uses the first spec that matches:
     * disabled gets the disabled colorButtonNormal, pressed and focused get colorControlHighlight
     * composited over color, and the last entry gives color itself. With color 0, as for
     * borderless buttons, pressed and focused become the highlight over a transparent base.
     */
    public static ColorStateList createDefaultColorStateList(int color, Context context) {
        int[] iArr = new int[4];
        int themeAttrColor = ThemeUtils.getThemeAttrColor(context, ThemeAttr.colorControlHighlight);
        iArr[0] = ThemeUtils.getDisabledThemeAttrColor(context, ThemeAttr.colorButtonNormal);
        int[][] iArr2 = new int[4][];
        iArr2[0] = ThemeUtils.DISABLED_STATE_SET;
        iArr2[1] = ThemeUtils.PRESSED_STATE_SET;
        iArr[1] = ColorUtils.compositeColors(themeAttrColor, color);
        iArr2[2] = ThemeUtils.FOCUSED_STATE_SET;
        iArr[2] = ColorUtils.compositeColors(themeAttrColor, color);
        iArr2[3] = ThemeUtils.EMPTY_STATE_SET;
        iArr[3] = color;
        return new ColorStateList(iArr2, iArr);
    }

    // Layers: full stars as background, half stars as secondary progress, repeating full stars as progress.
    public static LayerDrawable createRatingDrawable(ResourceDrawableLoader loader, Context context, int i) {
        // i is a dimension resource id whose pixel size sets the width and height of every star
        // bitmap; a 16dp dimension on a 3x screen gives 48.
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(i);
        Drawable starDrawable = loader.getDrawable(context, DrawableResourceIds.abc_star_black_48dp);
        Drawable halfStarDrawable = loader.getDrawable(context, DrawableResourceIds.abc_star_half_black_48dp);
        BitmapDrawable bitmapDrawable;
        BitmapDrawable bitmapDrawable2;
        // A loaded star is used directly only if it is a BitmapDrawable of exactly size by size;
        // anything else is drawn into a new ARGB_8888 bitmap, so a 72x72 star with size 48 ends up
        // as 48x48.
        if (!(starDrawable instanceof BitmapDrawable) || starDrawable.getIntrinsicWidth() != dimensionPixelSize || starDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            starDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            starDrawable.draw(canvas);
            bitmapDrawable = new BitmapDrawable(createBitmap);
            // Two drawables share one bitmap so the repeat tile mode set below affects only the
            // progress layer and not the background.
            bitmapDrawable2 = new BitmapDrawable(createBitmap);
        } else {
            bitmapDrawable = (BitmapDrawable) starDrawable;
            // The background keeps the loaded drawable, while the progress layer gets its own
            // wrapper over the same bitmap.
            bitmapDrawable2 = new BitmapDrawable(bitmapDrawable.getBitmap());
        }
        // Repeating along X lays stars side by side across the progress width instead of
        // stretching one star.
        bitmapDrawable2.setTileModeX(Shader.TileMode.REPEAT);
        Drawable bitmapDrawable3;
        if (!(halfStarDrawable instanceof BitmapDrawable) || halfStarDrawable.getIntrinsicWidth() != dimensionPixelSize || halfStarDrawable.getIntrinsicHeight() != dimensionPixelSize) {
            Bitmap createBitmap2 = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(createBitmap2);
            halfStarDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
            halfStarDrawable.draw(canvas2);
            bitmapDrawable3 = new BitmapDrawable(createBitmap2);
        } else {
            // The half star is not tiled, so a drawable that already fits is kept as is.
            bitmapDrawable3 = halfStarDrawable;
        }
        // Layer indices 0, 1 and 2 are the ones keyed by the setId calls below, so reordering this
        // array changes which layer each id reaches.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bitmapDrawable, bitmapDrawable3, bitmapDrawable2});
        layerDrawable.setId(0, 16908288);
        layerDrawable.setId(1, 16908303);
        layerDrawable.setId(2, 16908301);
        return layerDrawable;
    }

    /**
     * A null mode falls back to PorterDuffFilters.DEFAULT_MODE; mutate() gives the drawable its
     * own state first so the filter does not spread to other drawables loaded from the same
     * resource.
     */
    public static void setTintFilter(Drawable drawable, int i, PorterDuff.Mode mode) {
        if (mode == null) {
            mode = PorterDuffFilters.DEFAULT_MODE;
        }
        drawable.mutate().setColorFilter(PorterDuffFilters.getPorterDuffColorFilter(i, mode));
    }

    /**
     * The first match returns, so for an id listed in more than one check the order of tests
     * decides its tint.
     */
    public ColorStateList getTintList(int i, Context context) {
        if (i == DrawableResourceIds.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, XmlResourceIds.abc_tint_edittext);
        }
        if (i == DrawableResourceIds.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, XmlResourceIds.abc_tint_switch_track);
        }
        if (i == DrawableResourceIds.abc_switch_thumb_material) {
            // Three specs in priority order: disabled, checked, default. A stateful
            // colorSwitchThumbNormal list supplies its own disabled and default colors; otherwise
            // the disabled color is derived from the plain theme color and the default is that
            // color. Checked always takes colorControlActivated.
            int[][] iArr = new int[3][];
            int[] iArr2 = new int[3];
            ColorStateList themeAttrColorStateList = ThemeUtils.getThemeAttrColorStateList(context, ThemeAttr.colorSwitchThumbNormal);
            if (themeAttrColorStateList != null && themeAttrColorStateList.isStateful()) {
                iArr[0] = ThemeUtils.DISABLED_STATE_SET;
                iArr2[0] = themeAttrColorStateList.getColorForState(iArr[0], 0);
                iArr[1] = ThemeUtils.CHECKED_STATE_SET;
                iArr2[1] = ThemeUtils.getThemeAttrColor(context, ThemeAttr.colorControlActivated);
                iArr[2] = ThemeUtils.EMPTY_STATE_SET;
                iArr2[2] = themeAttrColorStateList.getDefaultColor();
            } else {
                iArr[0] = ThemeUtils.DISABLED_STATE_SET;
                iArr2[0] = ThemeUtils.getDisabledThemeAttrColor(context, ThemeAttr.colorSwitchThumbNormal);
                iArr[1] = ThemeUtils.CHECKED_STATE_SET;
                iArr2[1] = ThemeUtils.getThemeAttrColor(context, ThemeAttr.colorControlActivated);
                iArr[2] = ThemeUtils.EMPTY_STATE_SET;
                iArr2[2] = ThemeUtils.getThemeAttrColor(context, ThemeAttr.colorSwitchThumbNormal);
            }
            return new ColorStateList(iArr, iArr2);
        }
        if (i == DrawableResourceIds.abc_btn_default_mtrl_shape) {
            return createDefaultColorStateList(ThemeUtils.getThemeAttrColor(context, ThemeAttr.colorButtonNormal), context);
        }
        if (i == DrawableResourceIds.abc_btn_borderless_material) {
            return createDefaultColorStateList(0, context);
        }
        if (i == DrawableResourceIds.abc_btn_colored_material) {
            return createDefaultColorStateList(ThemeUtils.getThemeAttrColor(context, ThemeAttr.colorAccent), context);
        }
        if (i == DrawableResourceIds.abc_spinner_mtrl_am_alpha || i == DrawableResourceIds.abc_spinner_textfield_background_material) {
            return AppCompatResources.getColorStateList(context, XmlResourceIds.abc_tint_spinner);
        }
        if (containsId(i, (int[]) this.controlNormalIds)) {
            return ThemeUtils.getThemeAttrColorStateList(context, ThemeAttr.colorControlNormal);
        }
        if (containsId(i, (int[]) this.tabIndicatorIds)) {
            return AppCompatResources.getColorStateList(context, XmlResourceIds.abc_tint_default);
        }
        if (containsId(i, (int[]) this.checkableIds)) {
            return AppCompatResources.getColorStateList(context, XmlResourceIds.abc_tint_btn_checkable);
        }
        // The last test: any id that got this far and is not the seekbar thumb gets null.
        if (i != DrawableResourceIds.abc_seekbar_thumb_material) {
            return null;
        }
        return AppCompatResources.getColorStateList(context, XmlResourceIds.abc_tint_seek_thumb);
    }
}
