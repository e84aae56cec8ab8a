/*
 * Holds ten generated integer resource ids named after their resources. The fields are non-final
 * statics, so each use reads the field at run time instead of inlining a constant.
 */
package unnamed;

public abstract class LayoutResourceIds {
    public static int Gramedia_m3c_window_layout_in_display_cutout_mode = 2131427328;

    public static int item_catalog = 2131427340;

    public static int item_category_icon = 2131427341;

    public static int spacing_10 = 2131427406;

    public static int spacing_12 = 2131427407;

    public static int spacing_14 = 2131427408;

    public static int spacing_16 = 2131427409;

    public static int spacing_18 = 2131427410;

    public static int spacing_4 = 2131427411;

    public static int spacing_8 = 2131427412;
}
