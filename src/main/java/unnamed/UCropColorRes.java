/*
 * Holds integer resource identifiers for the ucrop_ colour resources, one mutable static field per
 * name; the values rise by one from the first field to the last in declaration order.
 */
package unnamed;

public abstract class UCropColorRes {

    /**
     * Fields are not final, so code can reassign any of these ids at run time.
     */
    public static int ucrop_color_active_aspect_ratio = 2131100746;
    public static int ucrop_color_active_controls_color = 2131100747;
    public static int ucrop_color_black = 2131100748;
    public static int ucrop_color_blaze_orange = 2131100749;
    public static int ucrop_color_crop_background = 2131100750;
    public static int ucrop_color_default_crop_frame = 2131100751;
    public static int ucrop_color_default_crop_grid = 2131100752;
    public static int ucrop_color_default_dimmed = 2131100753;
    public static int ucrop_color_default_logo = 2131100754;
    public static int ucrop_color_ebony_clay = 2131100755;
    public static int ucrop_color_heather = 2131100756;
    public static int ucrop_color_inactive_aspect_ratio = 2131100757;
    public static int ucrop_color_inactive_controls_color = 2131100758;
    public static int ucrop_color_progress_wheel_line = 2131100759;
    public static int ucrop_color_toolbar = 2131100760;
    public static int ucrop_color_toolbar_widget = 2131100761;
    public static int ucrop_color_white = 2131100762;
    public static int ucrop_color_widget = 2131100763;
    public static int ucrop_color_widget_active = 2131100764;
    public static int ucrop_color_widget_background = 2131100765;
    public static int ucrop_color_widget_rotate_angle = 2131100766;
    public static int ucrop_color_widget_rotate_mid_line = 2131100767;
    public static int ucrop_color_widget_text = 2131100768;
    /**
     * The last id names a selector rather than a single colour but continues the same run.
     */
    public static int ucrop_scale_text_view_selector = 2131100769;

}
