/*
 * Holds twenty-seven colour resource ids as static final ints that callers read directly. Nothing
 * is computed or stored at run time beyond these fields. The values are ids, which must be
 * resolved through resources or a Context to get an actual colour.
 */
package unnamed;

import com.torberio.scoop.R;

/**
 * Color resource ids that the code reads under this name; each is the app's R entry of the same name.
 */
public final class ColorRes {
    /**
     * A colour is obtained by resolving the id, for example through ColorResolver.getColor with a
     * Context. Passing the raw int where a colour value is expected gives a wrong colour.
     */
    public static final int blue_primary = R.color.blue_primary;
    public static final int blue_trans25 = R.color.blue_trans25;
    public static final int brand_500 = R.color.brand_500;
    public static final int brand_700 = R.color.brand_700;
    public static final int chip_color_selector = R.color.chip_color_selector;
    public static final int chip_stroke_color_selector = R.color.chip_stroke_color_selector;
    /**
     * Blue, green, orange, purple and red each have a plain entry and one ending in _dark. Keep
     * both of a pair when adding or removing a hue.
     */
    public static final int highlight_blue = R.color.highlight_blue;
    public static final int highlight_blue_dark = R.color.highlight_blue_dark;
    public static final int highlight_green = R.color.highlight_green;
    public static final int highlight_green_dark = R.color.highlight_green_dark;
    public static final int highlight_orange = R.color.highlight_orange;
    public static final int highlight_orange_dark = R.color.highlight_orange_dark;
    public static final int highlight_purple = R.color.highlight_purple;
    public static final int highlight_purple_dark = R.color.highlight_purple_dark;
    public static final int highlight_red = R.color.highlight_red;
    public static final int highlight_red_dark = R.color.highlight_red_dark;
    public static final int neutral_150 = R.color.neutral_150;
    public static final int neutral_50 = R.color.neutral_50;
    public static final int neutral_500 = R.color.neutral_500;
    public static final int neutral_700 = R.color.neutral_700;
    public static final int new_neutral_200 = R.color.new_neutral_200;
    public static final int new_neutral_500 = R.color.new_neutral_500;
    public static final int new_neutral_700 = R.color.new_neutral_700;
    public static final int red_500 = R.color.red_500;
    public static final int shimmer_placeholder = R.color.shimmer_placeholder;
    public static final int transparent_gray_background = R.color.transparent_gray_background;
    public static final int white = R.color.white;

    /**
     * Private and empty, so no instance can be made and the class is only a holder of its static
     * fields.
     */
    private ColorRes() {
    }
}
