/*
 * Holds named integer identifiers as static fields that other code reads by name. The values rise
 * with the alphabetical order of the names, with gaps between groups of related names.
 */
package unnamed;

public abstract class CropViewIds {
    /**
     * The fields are not final, so they are not compile-time constants: readers load the current
     * value at run time, and the fields cannot serve as case labels in a switch.
     */
    public static int controls_shadow = 2131362140;
    public static int controls_wrapper = 2131362141;
    public static int image_view_crop = 2131362315;
    public static int image_view_logo = 2131362316;
    public static int image_view_state_aspect_ratio = 2131362317;
    public static int image_view_state_rotate = 2131362318;
    public static int image_view_state_scale = 2131362319;
    public static int layout_aspect_ratio = 2131362472;
    public static int layout_rotate_wheel = 2131362478;
    public static int layout_scale_wheel = 2131362479;
    public static int menu_crop = 2131362560;
    public static int menu_loader = 2131362564;
    public static int rotate_scroll_wheel = 2131362753;
    public static int scale_scroll_wheel = 2131362792;
    /**
     * state_aspect_ratio, state_rotate and state_scale take three consecutive values, as do the
     * matching image_view_state_ and text_view_ fields.
     */
    public static int state_aspect_ratio = 2131362932;
    public static int state_rotate = 2131362933;
    public static int state_scale = 2131362934;
    public static int text_view_crop = 2131362983;
    public static int text_view_rotate = 2131362984;
    public static int text_view_scale = 2131362985;
    public static int toolbar = 2131363038;
    public static int toolbar_title = 2131363039;
    public static int ucrop = 2131363374;
    public static int ucrop_frame = 2131363375;
    public static int ucrop_photobox = 2131363376;
    public static int view_overlay = 2131363419;
    public static int wrapper_controls = 2131363463;
    public static int wrapper_reset_rotate = 2131363464;
    public static int wrapper_rotate_by_angle = 2131363465;
    public static int wrapper_states = 2131363466;
}
