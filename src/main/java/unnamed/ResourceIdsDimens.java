/*
 * Table of named public static int identifiers. The names fall into groups: durations, delays,
 * line and character limits, motion paths, shape corner families, switch viewport sizes and view
 * visibility entries. The fields are not final, so any code can reassign them at run time, and
 * every later reader sees the new value. The values rise in the same order as the names, with
 * gaps, and no two are equal.
 */
package unnamed;

public abstract class ResourceIdsDimens {
    /**
     * Entries for app bar, bottom sheet, snackbar, tab indicator and password toggle settings.
     */
    public static int app_bar_elevation_anim_duration = 2131427331;
    public static int bottom_sheet_slide_duration = 2131427332;
    public static int design_snackbar_text_max_lines = 2131427336;
    public static int design_tab_indicator_anim_duration_ms = 2131427337;
    public static int hide_password_duration = 2131427339;
    /**
     * The m3 group starts here: a badge limit, then button, card and chip animation timings.
     */
    public static int m3_badge_max_number = 2131427342;
    public static int m3_btn_anim_delay_ms = 2131427343;
    public static int m3_btn_anim_duration_ms = 2131427344;
    public static int m3_card_anim_delay_ms = 2131427345;
    public static int m3_card_anim_duration_ms = 2131427346;
    public static int m3_chip_anim_duration = 2131427347;
    /**
     * Motion durations come in four steps, numbered 1 to 4, for each of extra long, long, medium
     * and short.
     */
    public static int m3_sys_motion_duration_extra_long1 = 2131427348;
    public static int m3_sys_motion_duration_extra_long2 = 2131427349;
    public static int m3_sys_motion_duration_extra_long3 = 2131427350;
    public static int m3_sys_motion_duration_extra_long4 = 2131427351;
    public static int m3_sys_motion_duration_long1 = 2131427352;
    public static int m3_sys_motion_duration_long2 = 2131427353;
    public static int m3_sys_motion_duration_long3 = 2131427354;
    public static int m3_sys_motion_duration_long4 = 2131427355;
    public static int m3_sys_motion_duration_medium1 = 2131427356;
    public static int m3_sys_motion_duration_medium2 = 2131427357;
    public static int m3_sys_motion_duration_medium3 = 2131427358;
    public static int m3_sys_motion_duration_medium4 = 2131427359;
    public static int m3_sys_motion_duration_short1 = 2131427360;
    public static int m3_sys_motion_duration_short2 = 2131427361;
    public static int m3_sys_motion_duration_short3 = 2131427362;
    public static int m3_sys_motion_duration_short4 = 2131427363;
    public static int m3_sys_motion_path = 2131427364;
    /**
     * Shape corner family entries, one for each named corner size, including the increased
     * variants.
     */
    public static int m3_sys_shape_corner_extra_extra_large_corner_family = 2131427365;
    public static int m3_sys_shape_corner_extra_large_corner_family = 2131427366;
    public static int m3_sys_shape_corner_extra_large_increased_corner_family = 2131427367;
    public static int m3_sys_shape_corner_extra_small_corner_family = 2131427368;
    public static int m3_sys_shape_corner_full_corner_family = 2131427369;
    public static int m3_sys_shape_corner_large_corner_family = 2131427370;
    public static int m3_sys_shape_corner_large_increased_corner_family = 2131427371;
    public static int m3_sys_shape_corner_medium_corner_family = 2131427372;
    public static int m3_sys_shape_corner_small_corner_family = 2131427373;
    public static int m3expressive_bottom_nav_icon_gravity = 2131427375;
    public static int m3expressive_bottom_nav_item_gravity = 2131427376;
    /**
     * The material motion durations use only two steps per size, with an underscore before the
     * number.
     */
    public static int material_motion_duration_long_1 = 2131427377;
    public static int material_motion_duration_long_2 = 2131427378;
    public static int material_motion_duration_medium_1 = 2131427379;
    public static int material_motion_duration_medium_2 = 2131427380;
    public static int material_motion_duration_short_1 = 2131427381;
    public static int material_motion_duration_short_2 = 2131427382;
    public static int material_motion_path = 2131427383;
    /**
     * The mtrl group repeats several m3 timing names and adds calendar, switch and view visibility
     * entries.
     */
    public static int mtrl_badge_max_character_count = 2131427384;
    public static int mtrl_btn_anim_delay_ms = 2131427385;
    public static int mtrl_btn_anim_duration_ms = 2131427386;
    public static int mtrl_calendar_header_orientation = 2131427387;
    public static int mtrl_calendar_selection_text_lines = 2131427388;
    public static int mtrl_calendar_year_selector_span = 2131427389;
    public static int mtrl_card_anim_delay_ms = 2131427390;
    public static int mtrl_card_anim_duration_ms = 2131427391;
    public static int mtrl_chip_anim_duration = 2131427392;
    public static int mtrl_switch_thumb_motion_duration = 2131427393;
    public static int mtrl_switch_thumb_post_morphing_duration = 2131427394;
    public static int mtrl_switch_thumb_pre_morphing_duration = 2131427395;
    public static int mtrl_switch_thumb_pressed_duration = 2131427396;
    public static int mtrl_switch_thumb_viewport_center_coordinate = 2131427397;
    public static int mtrl_switch_thumb_viewport_size = 2131427398;
    public static int mtrl_switch_track_viewport_height = 2131427399;
    public static int mtrl_switch_track_viewport_width = 2131427400;
    public static int mtrl_tab_indicator_anim_duration_ms = 2131427401;
    public static int mtrl_view_gone = 2131427402;
    public static int mtrl_view_invisible = 2131427403;
    public static int mtrl_view_visible = 2131427404;
    public static int show_password_duration = 2131427405;
}
