/*
 * Lists integer resource identifiers for views, tags and notification parts, one mutable static
 * field per name. The fields are not final, so their values are not compile-time constants: they
 * cannot serve as switch case labels, and any code may reassign them at run time. Values rise in
 * declaration order but with gaps, so no identifier can be derived from another by an offset.
 */
package unnamed;

public abstract class IdResources {
    /**
     * The 32 custom-action identifiers follow the text order of their names rather than numeric
     * order, taking the consecutive values 2131361809 through 2131361840 right after this one.
     */
    public static int accessibility_action_clickable_span = 2131361808;
    public static int accessibility_custom_action_0 = 2131361809;
    /**
     * Because names sort as text, action 10 directly follows action 1: action 1 is 2131361810 and
     * action 10 is 2131361811.
     */
    public static int accessibility_custom_action_1 = 2131361810;
    public static int accessibility_custom_action_10 = 2131361811;
    public static int accessibility_custom_action_11 = 2131361812;
    public static int accessibility_custom_action_12 = 2131361813;
    public static int accessibility_custom_action_13 = 2131361814;
    public static int accessibility_custom_action_14 = 2131361815;
    public static int accessibility_custom_action_15 = 2131361816;
    public static int accessibility_custom_action_16 = 2131361817;
    public static int accessibility_custom_action_17 = 2131361818;
    public static int accessibility_custom_action_18 = 2131361819;
    public static int accessibility_custom_action_19 = 2131361820;
    /**
     * Worked example: action 2 is 2131361821, not the 2131361811 that action 0 plus 2 would give,
     * so looking up action n by its number needs these named fields rather than arithmetic.
     */
    public static int accessibility_custom_action_2 = 2131361821;
    public static int accessibility_custom_action_20 = 2131361822;
    public static int accessibility_custom_action_21 = 2131361823;
    public static int accessibility_custom_action_22 = 2131361824;
    public static int accessibility_custom_action_23 = 2131361825;
    public static int accessibility_custom_action_24 = 2131361826;
    public static int accessibility_custom_action_25 = 2131361827;
    public static int accessibility_custom_action_26 = 2131361828;
    public static int accessibility_custom_action_27 = 2131361829;
    public static int accessibility_custom_action_28 = 2131361830;
    public static int accessibility_custom_action_29 = 2131361831;
    public static int accessibility_custom_action_3 = 2131361832;
    public static int accessibility_custom_action_30 = 2131361833;
    public static int accessibility_custom_action_31 = 2131361834;
    public static int accessibility_custom_action_4 = 2131361835;
    public static int accessibility_custom_action_5 = 2131361836;
    public static int accessibility_custom_action_6 = 2131361837;
    public static int accessibility_custom_action_7 = 2131361838;
    public static int accessibility_custom_action_8 = 2131361839;
    public static int accessibility_custom_action_9 = 2131361840;
    /**
     * A gap starts here: action_container is 2131361854 while the last custom action is
     * 2131361840, so the ids after the action block do not continue from it.
     */
    public static int action_container = 2131361854;
    public static int action_divider = 2131361856;
    public static int action_image = 2131361858;
    public static int action_text = 2131361865;
    public static int actions = 2131361866;
    public static int async = 2131361894;
    public static int blocking = 2131361915;
    public static int chronometer = 2131362039;
    public static int dialog_button = 2131362167;
    public static int edit_text_id = 2131362214;
    public static int forever = 2131362253;
    public static int hide_ime_id = 2131362297;
    public static int icon = 2131362305;
    public static int icon_group = 2131362306;
    public static int info = 2131362332;
    public static int italic = 2131362358;
    public static int line1 = 2131362488;
    public static int line3 = 2131362489;
    public static int normal = 2131362631;
    public static int notification_background = 2131362633;
    public static int notification_main_column = 2131362634;
    public static int notification_main_column_container = 2131362635;
    public static int right_icon = 2131362747;
    public static int right_side = 2131362748;
    /**
     * The tag identifiers from here to tag_window_insets_animation_callback run without gaps, from
     * 2131362953 to 2131362967.
     */
    public static int tag_accessibility_actions = 2131362953;
    public static int tag_accessibility_clickable_spans = 2131362954;
    public static int tag_accessibility_heading = 2131362955;
    public static int tag_accessibility_pane_title = 2131362956;
    public static int tag_compat_insets_dispatch = 2131362957;
    public static int tag_on_apply_window_listener = 2131362958;
    public static int tag_on_receive_content_listener = 2131362959;
    public static int tag_on_receive_content_mime_types = 2131362960;
    public static int tag_screen_reader_focusable = 2131362961;
    public static int tag_state_description = 2131362962;
    public static int tag_system_bar_state_monitor = 2131362963;
    public static int tag_transition_group = 2131362964;
    public static int tag_unhandled_key_event_manager = 2131362965;
    public static int tag_unhandled_key_listeners = 2131362966;
    public static int tag_window_insets_animation_callback = 2131362967;
    /**
     * The value 2131362968 is skipped between the last tag id and text.
     */
    public static int text = 2131362969;
    public static int text2 = 2131362970;
    public static int time = 2131363026;
    public static int title = 2131363028;

}
