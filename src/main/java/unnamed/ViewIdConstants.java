/*
 * A table of named int identifiers held as static fields of an abstract class. Names are in ASCII
 * order and values rise in that same order, so every name has a distinct number. The fields are
 * not final, so they are not compile-time constants: they cannot be switch case labels, and
 * readers get whatever value is currently stored.
 */
package unnamed;

/**
 * Abstract and without instance members; callers only read its static fields.
 */
public abstract class ViewIdConstants {
    /**
     * The smallest value in the table; each later field is larger than the one before it.
     */
    public static int accessibility_action_clickable_span = 2131361808;
    public static int accessibility_custom_action_0 = 2131361809;
    public static int accessibility_custom_action_1 = 2131361810;
    /**
     * Ordering is by string, not by number: _10 to _19 sit between _1 and _2. So
     * accessibility_custom_action_2 is 2131361821, not accessibility_custom_action_0 plus 2
     * (2131361811, which is _10's value). Look fields up by name rather than computing them from
     * an index.
     */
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
     * The single-digit names after _1 resume here, each followed by the two-digit names that share
     * its first digit.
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
    /**
     * The custom action run ends at 2131361840, and the next field jumps to 2131361847, so values
     * are not contiguous across the table.
     */
    public static int accessibility_custom_action_9 = 2131361840;
    public static int action_bar = 2131361847;
    public static int action_bar_activity_content = 2131361848;
    public static int action_bar_container = 2131361849;
    public static int action_bar_root = 2131361850;
    public static int action_bar_spinner = 2131361851;
    public static int action_bar_subtitle = 2131361852;
    public static int action_bar_title = 2131361853;
    public static int action_container = 2131361854;
    public static int action_context_bar = 2131361855;
    public static int action_divider = 2131361856;
    /**
     * Values can also skip inside a run: action_divider is 2131361856 and action_image is
     * 2131361858.
     */
    public static int action_image = 2131361858;
    public static int action_menu_divider = 2131361860;
    public static int action_menu_presenter = 2131361861;
    public static int action_mode_bar = 2131361862;
    public static int action_mode_bar_stub = 2131361863;
    public static int action_mode_close_button = 2131361864;
    public static int action_text = 2131361865;
    public static int actions = 2131361866;
    public static int activity_chooser_view_content = 2131361867;
    public static int add = 2131361868;
    public static int alertTitle = 2131361873;
    public static int async = 2131361894;
    public static int backgroundView = 2131361906;
    public static int blocking = 2131361915;
    public static int bottom = 2131361922;
    public static int buttonPanel = 2131361992;
    public static int checkbox = 2131362018;
    public static int checked = 2131362019;
    public static int chronometer = 2131362039;
    public static int content = 2131362130;
    public static int contentPanel = 2131362131;
    public static int custom = 2131362148;
    public static int customPanel = 2131362149;
    public static int decor_content_parent = 2131362158;
    public static int default_activity_button = 2131362159;
    public static int dialog_button = 2131362167;
    public static int dismissContainer = 2131362178;
    public static int edit_query = 2131362213;
    public static int end = 2131362218;
    public static int expand_activities_button = 2131362230;
    public static int expanded_menu = 2131362231;
    public static int forever = 2131362253;
    public static int ghost_view = 2131362257;
    public static int ghost_view_holder = 2131362258;
    public static int group_divider = 2131362268;
    public static int home = 2131362300;
    public static int icon = 2131362305;
    public static int icon_group = 2131362306;
    public static int image = 2131362311;
    public static int imagesPager = 2131362320;
    public static int info = 2131362332;
    public static int italic = 2131362358;
    public static int left = 2131362480;
    /**
     * line1 and line3 differ by one with no line2 field between them, so adjacent values do not
     * imply a complete numbered series.
     */
    public static int line1 = 2131362488;
    public static int line3 = 2131362489;
    /**
     * Uppercase letters sort before the underscore, so listMode (2131362494) comes just before
     * list_item (2131362495).
     */
    public static int listMode = 2131362494;
    public static int list_item = 2131362495;
    public static int message = 2131362568;
    public static int multiply = 2131362605;
    public static int none = 2131362630;
    public static int normal = 2131362631;
    public static int notification_background = 2131362633;
    public static int notification_main_column = 2131362634;
    public static int notification_main_column_container = 2131362635;
    public static int off = 2131362637;
    public static int on = 2131362638;
    public static int parentPanel = 2131362671;
    public static int parent_matrix = 2131362673;
    public static int progress_circular = 2131362692;
    public static int progress_horizontal = 2131362693;
    public static int radio = 2131362697;
    public static int right = 2131362744;
    public static int right_icon = 2131362747;
    public static int right_side = 2131362748;
    public static int rootContainer = 2131362751;
    public static int save_non_transition_alpha = 2131362788;
    public static int save_overlay_view = 2131362789;
    public static int screen = 2131362793;
    public static int scrollIndicatorDown = 2131362795;
    public static int scrollIndicatorUp = 2131362796;
    public static int scrollView = 2131362797;
    public static int search_badge = 2131362800;
    public static int search_bar = 2131362801;
    public static int search_button = 2131362802;
    public static int search_close_btn = 2131362803;
    public static int search_edit_frame = 2131362805;
    public static int search_go_btn = 2131362806;
    public static int search_mag_icon = 2131362807;
    public static int search_plate = 2131362808;
    public static int search_src_text = 2131362811;
    public static int search_voice_btn = 2131362812;
    public static int select_dialog_listview = 2131362815;
    public static int shortcut = 2131362892;
    public static int spacer = 2131362914;
    public static int split_action_bar = 2131362917;
    public static int src_atop = 2131362923;
    public static int src_in = 2131362924;
    public static int src_over = 2131362925;
    public static int start = 2131362927;
    public static int submenuarrow = 2131362941;
    public static int submit_area = 2131362942;
    public static int tabMode = 2131362952;
    /**
     * The tag_ fields rise from 2131362953 to 2131362966 with gaps; for example,
     * tag_accessibility_pane_title at 2131362956 is followed by tag_screen_reader_focusable at
     * 2131362961.
     */
    public static int tag_accessibility_actions = 2131362953;
    public static int tag_accessibility_clickable_spans = 2131362954;
    public static int tag_accessibility_heading = 2131362955;
    public static int tag_accessibility_pane_title = 2131362956;
    public static int tag_screen_reader_focusable = 2131362961;
    public static int tag_transition_group = 2131362964;
    public static int tag_unhandled_key_event_manager = 2131362965;
    public static int tag_unhandled_key_listeners = 2131362966;
    public static int text = 2131362969;
    /**
     * Digits sort before letters, so text2 comes before textSpacerNoButtons.
     */
    public static int text2 = 2131362970;
    public static int textSpacerNoButtons = 2131362972;
    public static int textSpacerNoTitle = 2131362973;
    public static int time = 2131363026;
    public static int title = 2131363028;
    public static int titleDividerNoCustom = 2131363029;
    public static int title_template = 2131363036;
    public static int top = 2131363040;
    public static int topPanel = 2131363041;
    public static int transitionImageContainer = 2131363046;
    public static int transitionImageView = 2131363047;
    public static int transition_current_scene = 2131363051;
    public static int transition_layout_save = 2131363053;
    public static int transition_position = 2131363055;
    public static int transition_scene_layoutid_cache = 2131363056;
    public static int transition_transform = 2131363057;
    /**
     * The largest step in the table: transition_transform at 2131363057 is followed by unchecked
     * at 2131363377, a jump of 320.
     */
    public static int unchecked = 2131363377;
    public static int uniform = 2131363378;
    public static int up = 2131363381;
    /**
     * The last and largest value, ending the ascending sequence.
     */
    public static int wrap_content = 2131363459;

}
