/*
 * Holds 994 named int values as public static fields of one abstract class with no methods, so its
 * only behaviour is assigning each literal when the class is initialized. Other code reads a value
 * by naming the field through the class, and the first such read makes the JVM run every
 * initializer here in textual order. Fields are listed in ASCII order of their names, and their
 * values rise with that order: one step per field, except for gaps after the first field, the
 * second field and design_textinput_caption_translate_y. None is final, so all are shared mutable
 * state rather than compile-time constants.
 */
package unnamed;

/**
 * Abstract and without a declared constructor, so Java supplies a public no-argument one. The
 * class cannot be created with new, though a subclass could be. Every member is static, so callers
 * reach the values through the class name and never need an instance.
 */
public abstract class DimensionResources {
  /**
   * Lowest value in the class. Java runs static initialization once, under the JVM's own locking,
   * so every thread sees these literals once it completes. The next field is 2131165274, nine
   * higher, so the eight integers 2131165266 through 2131165273 belong to no field here. Code that
   * steps from this value by adding one would not reach clock_face_margin_start.
   */
  public static int appcompat_dialog_background_inset = 2131165265;

  /**
   * Sits alone between two gaps: 2131165274 minus the previous 2131165265 is 9, and the next
   * field, 2131165299, is 25 higher. That leaves the 24 integers 2131165275 through 2131165298
   * with no field.
   */
  public static int clock_face_margin_start = 2131165274;

  /**
   * Opens a run of 50 fields, ending at design_textinput_caption_translate_y, in which each value
   * is exactly one above the one before. It runs from 2131165299 here to 2131165348; 2131165348
   * minus 2131165299 is 49, one step for each field after this one.
   */
  public static int default_navigation_active_text_size = 2131165299;

  /**
   * Pairs with the field above, but the pair is ordered by spelling, not by meaning.
   * '_active_text_size' sorts before '_text_size' because 'a' precedes 't', so the active variant
   * gets 2131165299 and this one 2131165300.
   */
  public static int default_navigation_text_size = 2131165300;

  /**
   * First of 48 design_ fields, which hold every value from 2131165301 through 2131165348. Because
   * no field here is final, none is a constant variable: a switch case label or an annotation
   * element cannot name it, and callers read the field's current value at run time instead of a
   * copy fixed when they were compiled.
   */
  public static int design_appbar_elevation = 2131165301;

  /**
   * max_width precedes min_width here and in the later item_ pair because 'a' comes before 'i'
   * after the 'm'. So the max_ name holds the lower value: 2131165302 here and 2131165303 for the
   * min_ field.
   */
  public static int design_bottom_navigation_active_item_max_width = 2131165302;

  public static int design_bottom_navigation_active_item_min_width = 2131165303;

  public static int design_bottom_navigation_active_text_size = 2131165304;

  /**
   * Inside a contiguous run, the difference between two values is one more than the number of
   * fields between them. For example, 2131165305 here minus 2131165302 for
   * design_bottom_navigation_active_item_max_width is 3, with two fields in between.
   */
  public static int design_bottom_navigation_elevation = 2131165305;

  /**
   * The value can be checked from its neighbours in the run: elevation above holds 2131165305, so
   * this field is 2131165306 and icon_size below is 2131165307.
   */
  public static int design_bottom_navigation_height = 2131165306;

  public static int design_bottom_navigation_icon_size = 2131165307;

  /**
   * Shares its suffix with design_bottom_navigation_active_item_max_width, but the two values
   * differ by 6 (2131165308 minus 2131165302). Five other bottom_navigation fields sort between
   * 'active_item_max' and 'item_max'.
   */
  public static int design_bottom_navigation_item_max_width = 2131165308;

  public static int design_bottom_navigation_item_min_width = 2131165309;

  /**
   * label_padding, margin, shadow_height and text_size take 2131165310 through 2131165313, closing
   * the fifteen bottom_navigation fields that began at 2131165302.
   */
  public static int design_bottom_navigation_label_padding = 2131165310;

  public static int design_bottom_navigation_margin = 2131165311;

  public static int design_bottom_navigation_shadow_height = 2131165312;

  public static int design_bottom_navigation_text_size = 2131165313;

  /**
   * The three bottom_sheet fields, 2131165314 to 2131165316, follow the bottom_navigation ones
   * directly because 'n' precedes 's' after 'bottom_'.
   */
  public static int design_bottom_sheet_elevation = 2131165314;

  /**
   * modal_elevation comes right after elevation (2131165315 after 2131165314), because a name that
   * extends another with a further word still shares that word as a prefix here.
   */
  public static int design_bottom_sheet_modal_elevation = 2131165315;

  public static int design_bottom_sheet_peek_height_min = 2131165316;

  /**
   * Starts five fab fields, 2131165317 to 2131165321. size_mini sits just before size_normal by
   * spelling, so their values, 2131165320 and 2131165321, carry no information about size.
   */
  public static int design_fab_border_width = 2131165317;

  public static int design_fab_elevation = 2131165318;

  public static int design_fab_image_size = 2131165319;

  public static int design_fab_size_mini = 2131165320;

  public static int design_fab_size_normal = 2131165321;

  /**
   * translation_z_hovered_focused precedes translation_z_pressed ('h' before 'p'), giving
   * 2131165322 and 2131165323, the last two design_fab_ values.
   */
  public static int design_fab_translation_z_hovered_focused = 2131165322;

  public static int design_fab_translation_z_pressed = 2131165323;

  /**
   * Begins nine design_navigation_ fields, 2131165324 through 2131165332. They sort after the fab
   * group because 'n' follows 'f'.
   */
  public static int design_navigation_elevation = 2131165324;

  public static int design_navigation_icon_padding = 2131165325;

  /**
   * Shares the icon_size suffix with design_bottom_navigation_icon_size, which is 19 values lower
   * at 2131165307. The two are separate fields holding separate values.
   */
  public static int design_navigation_icon_size = 2131165326;

  public static int design_navigation_item_horizontal_padding = 2131165327;

  public static int design_navigation_item_icon_padding = 2131165328;

  /**
   * item_horizontal_padding, item_icon_padding and item_vertical_padding take 2131165327 to
   * 2131165329 in spelling order, so horizontal and vertical are two apart with the icon field
   * between them.
   */
  public static int design_navigation_item_vertical_padding = 2131165329;

  public static int design_navigation_max_width = 2131165330;

  public static int design_navigation_padding_bottom = 2131165331;

  /**
   * Last of the design_navigation_ group at 2131165332; the snackbar fields take over at the next
   * value.
   */
  public static int design_navigation_separator_vertical_padding = 2131165332;

  /**
   * First of eleven snackbar fields, 2131165333 through 2131165343, a block with no gaps inside
   * it.
   */
  public static int design_snackbar_action_inline_max_width = 2131165333;

  public static int design_snackbar_action_text_color_alpha = 2131165334;

  public static int design_snackbar_background_corner_radius = 2131165335;

  public static int design_snackbar_elevation = 2131165336;

  public static int design_snackbar_extra_spacing_horizontal = 2131165337;

  /**
   * As in the bottom_navigation group, max_width (2131165338) sorts ahead of min_width
   * (2131165339).
   */
  public static int design_snackbar_max_width = 2131165338;

  public static int design_snackbar_min_width = 2131165339;

  public static int design_snackbar_padding_horizontal = 2131165340;

  public static int design_snackbar_padding_vertical = 2131165341;

  /**
   * A name that extends another sorts right after it, since the shorter string is a prefix.
   * padding_vertical has 2131165341 and this _2lines form 2131165342; design_tab_text_size and its
   * _2line form repeat this at 2131165346 and 2131165347.
   */
  public static int design_snackbar_padding_vertical_2lines = 2131165342;

  public static int design_snackbar_text_size = 2131165343;

  /**
   * Four design_tab_ fields, 2131165344 to 2131165347. max_width comes first and
   * scrollable_min_width second, by spelling.
   */
  public static int design_tab_max_width = 2131165344;

  public static int design_tab_scrollable_min_width = 2131165345;

  public static int design_tab_text_size = 2131165346;

  public static int design_tab_text_size_2line = 2131165347;

  /**
   * Highest value of the opening block. The next field jumps to 2131165463, 115 higher, so the 114
   * integers 2131165349 through 2131165462 have no field. A loop or range check over these values
   * must treat the two blocks separately.
   */
  public static int design_textinput_caption_translate_y = 2131165348;

  /**
   * Begins the longest contiguous run: 942 fields, from 2131165463 here to 2131166404 in
   * mtrl_transition_shared_axis_slide_distance, each one above the last. Within it, a field's
   * value is 2131165463 plus its position counted from zero; for example, the tenth field,
   * m3_appbar_scrim_height_trigger, is 2131165472.
   */
  public static int m3_alert_dialog_action_bottom_padding = 2131165463;

  public static int m3_alert_dialog_action_top_padding = 2131165464;

  /**
   * corner_size, elevation, icon_margin and icon_size take 2131165465 to 2131165468, between the
   * two action_ paddings and the title margin.
   */
  public static int m3_alert_dialog_corner_size = 2131165465;

  public static int m3_alert_dialog_elevation = 2131165466;

  public static int m3_alert_dialog_icon_margin = 2131165467;

  public static int m3_alert_dialog_icon_size = 2131165468;

  /**
   * Last of seven m3_alert_dialog_ fields (2131165463 to 2131165469), because 'title' sorts after
   * every other suffix in the group.
   */
  public static int m3_alert_dialog_title_bottom_margin = 2131165469;

  public static int m3_appbar_expanded_title_margin_bottom = 2131165470;

  public static int m3_appbar_expanded_title_margin_horizontal = 2131165471;

  /**
   * The bare name precedes its _large and _medium forms (2131165473 and 2131165474), and _large
   * precedes _medium by spelling. In such families the values follow letters, not size.
   */
  public static int m3_appbar_scrim_height_trigger = 2131165472;

  public static int m3_appbar_scrim_height_trigger_large = 2131165473;

  public static int m3_appbar_scrim_height_trigger_medium = 2131165474;

  /**
   * Five size fields follow, 2131165475 to 2131165479, each size paired with its _with_subtitle
   * form: large 2131165476, large_with_subtitle 2131165477, medium 2131165478,
   * medium_with_subtitle 2131165479.
   */
  public static int m3_appbar_size_compact = 2131165475;

  public static int m3_appbar_size_large = 2131165476;

  public static int m3_appbar_size_large_with_subtitle = 2131165477;

  public static int m3_appbar_size_medium = 2131165478;

  public static int m3_appbar_size_medium_with_subtitle = 2131165479;

  /**
   * Seven back_progress fields, 2131165480 through 2131165486, grouped by container in the
   * alphabetical order bottom_, main_, side_.
   */
  public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131165480;

  public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131165481;

  public static int m3_back_progress_main_container_max_translation_y = 2131165482;

  public static int m3_back_progress_main_container_min_edge_gap = 2131165483;

  /**
   * The side_container fields order their scale_x pair as grow then shrink (2131165484,
   * 2131165485), with scale_y after them at 2131165486.
   */
  public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165484;

  public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165485;

  public static int m3_back_progress_side_container_max_scale_y_distance = 2131165486;

  /**
   * Nine m3_badge_ fields follow, 2131165487 to 2131165495, with the five with_text_ variants
   * last. A plain field and its with_text_ twin are therefore not adjacent: m3_badge_size is
   * 2131165489 and m3_badge_with_text_size is 2131165493, four apart.
   */
  public static int m3_badge_horizontal_offset = 2131165487;

  public static int m3_badge_offset = 2131165488;

  public static int m3_badge_size = 2131165489;

  public static int m3_badge_vertical_offset = 2131165490;

  /**
   * The with_text_ forms of horizontal_offset, offset, size and vertical_offset sit at 2131165491
   * to 2131165494, each four above its plain form. with_text_vertical_padding at 2131165495 has no
   * plain twin.
   */
  public static int m3_badge_with_text_horizontal_offset = 2131165491;

  public static int m3_badge_with_text_offset = 2131165492;

  public static int m3_badge_with_text_size = 2131165493;

  public static int m3_badge_with_text_vertical_offset = 2131165494;

  public static int m3_badge_with_text_vertical_padding = 2131165495;

  /**
   * The m3_bottom_nav_ and m3_bottom_sheet_ fields (2131165496 to 2131165505) come before
   * m3_bottomappbar_ because the underscore, code 95, sorts below the letter 'a', code 97.
   */
  public static int m3_bottom_nav_item_active_indicator_height = 2131165496;

  public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165497;

  public static int m3_bottom_nav_item_active_indicator_width = 2131165498;

  /**
   * expanded_active_indicator_height falls after the three active_indicator fields at 2131165499,
   * because 'expanded' sorts after 'active'.
   */
  public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131165499;

  public static int m3_bottom_nav_item_padding_bottom = 2131165500;

  public static int m3_bottom_nav_item_padding_top = 2131165501;

  /**
   * min_height closes the seven m3_bottom_nav_ fields at 2131165502, since 'm' follows 'i' in
   * 'item'.
   */
  public static int m3_bottom_nav_min_height = 2131165502;

  public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131165503;

  public static int m3_bottom_sheet_elevation = 2131165504;

  public static int m3_bottom_sheet_modal_elevation = 2131165505;

  /**
   * Six bottomappbar fields, 2131165506 to 2131165511. The suffix fab_cradle_margin appears here
   * at 2131165506 and again in mtrl_bottomappbar_fab_cradle_margin at 2131166220, 714 values
   * higher.
   */
  public static int m3_bottomappbar_fab_cradle_margin = 2131165506;

  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165507;

  public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131165508;

  public static int m3_bottomappbar_fab_end_margin = 2131165509;

  /**
   * m3_bottomappbar_height is 2131165510; the mtrl_ field with the same suffix,
   * mtrl_bottomappbar_height, is 2131166223, 713 higher.
   */
  public static int m3_bottomappbar_height = 2131165510;

  public static int m3_bottomappbar_horizontal_padding = 2131165511;

  /**
   * Opens 26 m3_btn_ fields, 2131165512 through 2131165537. padding_left and padding_right appear
   * in three families (icon_btn_, plain and text_btn_), which the sort scatters instead of
   * grouping by side.
   */
  public static int m3_btn_dialog_btn_min_width = 2131165512;

  public static int m3_btn_dialog_btn_spacing = 2131165513;

  /**
   * disabled_elevation and disabled_translation_z take 2131165514 and 2131165515; 'e' before 't'
   * puts elevation first.
   */
  public static int m3_btn_disabled_elevation = 2131165514;

  public static int m3_btn_disabled_translation_z = 2131165515;

  public static int m3_btn_elevated_translation_z_hovered = 2131165516;

  /**
   * 'elevated' sorts before 'elevation' because the seventh letters are 'e' and 'i'. So
   * m3_btn_elevated_translation_z_hovered takes 2131165516 and this field 2131165517.
   */
  public static int m3_btn_elevation = 2131165517;

  public static int m3_btn_group_overflow_item_icon_horizontal_padding = 2131165518;

  public static int m3_btn_icon_btn_padding_left = 2131165519;

  public static int m3_btn_icon_btn_padding_right = 2131165520;

  public static int m3_btn_icon_only_default_padding = 2131165521;

  /**
   * Four icon_only_ fields take 2131165521 to 2131165524, ordered default_padding, default_size,
   * icon_padding, min_width.
   */
  public static int m3_btn_icon_only_default_size = 2131165522;

  public static int m3_btn_icon_only_icon_padding = 2131165523;

  public static int m3_btn_icon_only_min_width = 2131165524;

  public static int m3_btn_inset = 2131165525;

  public static int m3_btn_max_width = 2131165526;

  public static int m3_btn_padding_bottom = 2131165527;

  public static int m3_btn_padding_left = 2131165528;

  public static int m3_btn_padding_right = 2131165529;

  public static int m3_btn_padding_top = 2131165530;

  /**
   * stroke_size lands at 2131165531, between padding_top and the text_btn_ fields, because 's'
   * sorts between 'p' and 't'.
   */
  public static int m3_btn_stroke_size = 2131165531;

  public static int m3_btn_text_btn_icon_padding_left = 2131165532;

  public static int m3_btn_text_btn_icon_padding_right = 2131165533;

  public static int m3_btn_text_btn_padding_left = 2131165534;

  public static int m3_btn_text_btn_padding_right = 2131165535;

  /**
   * translation_z_base and translation_z_hovered are the last two m3_btn_ values, 2131165536 and
   * 2131165537.
   */
  public static int m3_btn_translation_z_base = 2131165536;

  public static int m3_btn_translation_z_hovered = 2131165537;

  /**
   * Nine m3_card_ fields, 2131165538 to 2131165546. The elevated_ forms of disabled_z and
   * dragged_z sit two places after the plain ones: 2131165540 versus 2131165538, and 2131165541
   * versus 2131165539.
   */
  public static int m3_card_disabled_z = 2131165538;

  public static int m3_card_dragged_z = 2131165539;

  public static int m3_card_elevated_disabled_z = 2131165540;

  public static int m3_card_elevated_dragged_z = 2131165541;

  public static int m3_card_elevated_elevation = 2131165542;

  public static int m3_card_elevated_hovered_z = 2131165543;

  public static int m3_card_elevation = 2131165544;

  public static int m3_card_hovered_z = 2131165545;

  public static int m3_card_stroke_width = 2131165546;

  /**
   * The six carousel fields, 2131165547 to 2131165552, end with small_item_size_max before
   * small_item_size_min; once again max comes ahead of min by spelling.
   */
  public static int m3_carousel_debug_keyline_width = 2131165547;

  public static int m3_carousel_extra_small_item_size = 2131165548;

  public static int m3_carousel_gone_size = 2131165549;

  public static int m3_carousel_small_item_default_corner_size = 2131165550;

  public static int m3_carousel_small_item_size_max = 2131165551;

  public static int m3_carousel_small_item_size_min = 2131165552;

  /**
   * Seven m3_chip_ fields, 2131165553 to 2131165559. 'card' and 'carousel' sort before 'chip'
   * because 'a' precedes 'h' at the second letter.
   */
  public static int m3_chip_checked_hovered_translation_z = 2131165553;

  public static int m3_chip_corner_size = 2131165554;

  public static int m3_chip_disabled_translation_z = 2131165555;

  public static int m3_chip_dragged_translation_z = 2131165556;

  /**
   * elevated_elevation (2131165557) comes after dragged_translation_z and before
   * hovered_translation_z because 'e' lies between 'd' and 'h'.
   */
  public static int m3_chip_elevated_elevation = 2131165557;

  public static int m3_chip_hovered_translation_z = 2131165558;

  public static int m3_chip_icon_size = 2131165559;

  /**
   * First of the m3_comp_ fields, the largest prefix group: 403 fields, from 2131165560 through
   * 2131165962 at m3_comp_toolbar_vibrant_disabled_label_text_opacity, contiguous like the rest of
   * this run.
   */
  public static int m3_comp_app_bar_container_elevation = 2131165560;

  /**
   * large_container_height (2131165561) precedes large_flexible_container_height (2131165562)
   * because 'c' comes before 'f' after 'large_'. The medium_ pair follows the same order at
   * 2131165563 and 2131165564.
   */
  public static int m3_comp_app_bar_large_container_height = 2131165561;

  public static int m3_comp_app_bar_large_flexible_container_height = 2131165562;

  public static int m3_comp_app_bar_medium_container_height = 2131165563;

  public static int m3_comp_app_bar_medium_flexible_container_height = 2131165564;

  public static int m3_comp_app_bar_on_scroll_container_elevation = 2131165565;

  public static int m3_comp_app_bar_search_leading_space = 2131165566;

  public static int m3_comp_app_bar_search_trailing_space = 2131165567;

  /**
   * small_container_height and small_search_container_height take 2131165568 and 2131165569 and
   * close the eleven app_bar_ fields.
   */
  public static int m3_comp_app_bar_small_container_height = 2131165568;

  public static int m3_comp_app_bar_small_search_container_height = 2131165569;

  /**
   * Five assist_chip fields, 2131165570 to 2131165574. Their flat_outline_width suffix recurs in
   * suggestion_chip at 2131165927.
   */
  public static int m3_comp_assist_chip_container_height = 2131165570;

  public static int m3_comp_assist_chip_elevated_container_elevation = 2131165571;

  public static int m3_comp_assist_chip_flat_container_elevation = 2131165572;

  public static int m3_comp_assist_chip_flat_outline_width = 2131165573;

  public static int m3_comp_assist_chip_with_icon_icon_size = 2131165574;

  /**
   * badge_large_size (2131165575) sorts before badge_size (2131165576) because 'l' precedes 's'.
   */
  public static int m3_comp_badge_large_size = 2131165575;

  public static int m3_comp_badge_size = 2131165576;

  /**
   * The two bottom_app_bar fields, 2131165577 and 2131165578, sort before button_ because 'o'
   * comes before 'u' after the 'b'.
   */
  public static int m3_comp_bottom_app_bar_container_elevation = 2131165577;

  public static int m3_comp_bottom_app_bar_container_height = 2131165578;

  public static int m3_comp_button_elevated_container_elevation = 2131165579;

  public static int m3_comp_button_elevated_disabled_container_elevation = 2131165580;

  public static int m3_comp_button_filled_container_elevation = 2131165581;

  public static int m3_comp_button_filled_disabled_container_elevation = 2131165582;

  /**
   * button_group_connected_ and button_group_standard_ take 2131165583 and 2131165584, before the
   * sized button fields.
   */
  public static int m3_comp_button_group_connected_small_between_space = 2131165583;

  public static int m3_comp_button_group_standard_small_between_space = 2131165584;

  /**
   * Each button size from large to xsmall owns five fields in the same suffix order, but the
   * groups are not evenly spaced. large starts at 2131165585, medium at 2131165590, small at
   * 2131165598, xlarge at 2131165607 and xsmall at 2131165612, because opacity and tonal fields
   * sort in between.
   */
  public static int m3_comp_button_large_icon_label_space = 2131165585;

  public static int m3_comp_button_large_icon_size = 2131165586;

  public static int m3_comp_button_large_leading_space = 2131165587;

  public static int m3_comp_button_large_outlined_outline_width = 2131165588;

  public static int m3_comp_button_large_trailing_space = 2131165589;

  public static int m3_comp_button_medium_icon_label_space = 2131165590;

  public static int m3_comp_button_medium_icon_size = 2131165591;

  public static int m3_comp_button_medium_leading_space = 2131165592;

  public static int m3_comp_button_medium_outlined_outline_width = 2131165593;

  public static int m3_comp_button_medium_trailing_space = 2131165594;

  /**
   * These three outlined_ state-layer fields fall between medium_ and small_ by spelling ('o' lies
   * between 'm' and 's'). That is why small_ starts eight places after medium_ instead of five.
   */
  public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131165595;

  public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131165596;

  public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131165597;

  public static int m3_comp_button_small_icon_label_space = 2131165598;

  public static int m3_comp_button_small_icon_size = 2131165599;

  public static int m3_comp_button_small_leading_space = 2131165600;

  public static int m3_comp_button_small_outlined_outline_width = 2131165601;

  public static int m3_comp_button_small_trailing_space = 2131165602;

  /**
   * The text_ opacities and the tonal_ field (2131165603 to 2131165606) separate small_ from
   * xlarge_, so xlarge_ begins nine values after small_.
   */
  public static int m3_comp_button_text_focused_state_layer_opacity = 2131165603;

  public static int m3_comp_button_text_hovered_state_layer_opacity = 2131165604;

  public static int m3_comp_button_text_pressed_state_layer_opacity = 2131165605;

  public static int m3_comp_button_tonal_container_elevation = 2131165606;

  public static int m3_comp_button_xlarge_icon_label_space = 2131165607;

  public static int m3_comp_button_xlarge_icon_size = 2131165608;

  public static int m3_comp_button_xlarge_leading_space = 2131165609;

  public static int m3_comp_button_xlarge_outlined_outline_width = 2131165610;

  public static int m3_comp_button_xlarge_trailing_space = 2131165611;

  public static int m3_comp_button_xsmall_icon_label_space = 2131165612;

  public static int m3_comp_button_xsmall_icon_size = 2131165613;

  public static int m3_comp_button_xsmall_leading_space = 2131165614;

  public static int m3_comp_button_xsmall_outlined_outline_width = 2131165615;

  public static int m3_comp_button_xsmall_trailing_space = 2131165616;

  /**
   * checkbox_selected_disabled_container_opacity is the only checkbox field, at 2131165617.
   */
  public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131165617;

  /**
   * Three date_picker fields, 2131165618 to 2131165620. divider_thickness follows at 2131165621
   * because 'a' precedes 'i' after 'd'.
   */
  public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165618;

  public static int m3_comp_date_picker_modal_header_container_height = 2131165619;

  public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165620;

  public static int m3_comp_divider_thickness = 2131165621;

  public static int m3_comp_elevated_card_container_elevation = 2131165622;

  public static int m3_comp_elevated_card_icon_size = 2131165623;

  /**
   * The m3_comp_extended_fab_ sizes large, medium and small have five fields each, starting at
   * 2131165624, 2131165629 and 2131165641. Small begins 12 after medium, not 5, because seven
   * primary_container_ fields sit between them.
   */
  public static int m3_comp_extended_fab_large_container_height = 2131165624;

  public static int m3_comp_extended_fab_large_icon_label_space = 2131165625;

  public static int m3_comp_extended_fab_large_icon_size = 2131165626;

  public static int m3_comp_extended_fab_large_leading_space = 2131165627;

  public static int m3_comp_extended_fab_large_trailing_space = 2131165628;

  public static int m3_comp_extended_fab_medium_container_height = 2131165629;

  public static int m3_comp_extended_fab_medium_icon_label_space = 2131165630;

  public static int m3_comp_extended_fab_medium_icon_size = 2131165631;

  public static int m3_comp_extended_fab_medium_leading_space = 2131165632;

  public static int m3_comp_extended_fab_medium_trailing_space = 2131165633;

  /**
   * In the primary_container_ group, elevation and opacity fields alternate by state: focused
   * 2131165635 and 2131165636, hovered 2131165637 and 2131165638, pressed 2131165639 and
   * 2131165640.
   */
  public static int m3_comp_extended_fab_primary_container_container_elevation = 2131165634;

  public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131165635;

  public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131165636;

  public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131165637;

  public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131165638;

  public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131165639;

  public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131165640;

  public static int m3_comp_extended_fab_small_container_height = 2131165641;

  public static int m3_comp_extended_fab_small_icon_label_space = 2131165642;

  public static int m3_comp_extended_fab_small_icon_size = 2131165643;

  public static int m3_comp_extended_fab_small_leading_space = 2131165644;

  public static int m3_comp_extended_fab_small_trailing_space = 2131165645;

  /**
   * The unsized container_height and icon_size take 2131165646 and 2131165647 because 'c' and 'i'
   * precede 'l', 'm', 'p' and 's'. The sized pairs follow: large at 2131165648, medium at
   * 2131165650 and, after seven primary_container_ fields, small at 2131165659.
   */
  public static int m3_comp_fab_container_height = 2131165646;

  public static int m3_comp_fab_icon_size = 2131165647;

  public static int m3_comp_fab_large_container_height = 2131165648;

  public static int m3_comp_fab_large_icon_size = 2131165649;

  public static int m3_comp_fab_medium_container_height = 2131165650;

  public static int m3_comp_fab_medium_icon_size = 2131165651;

  public static int m3_comp_fab_primary_container_container_elevation = 2131165652;

  public static int m3_comp_fab_primary_container_focused_container_elevation = 2131165653;

  public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131165654;

  public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131165655;

  public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131165656;

  public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131165657;

  public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131165658;

  public static int m3_comp_fab_small_container_height = 2131165659;

  public static int m3_comp_fab_small_icon_size = 2131165660;

  /**
   * filled_autocomplete_menu_container_elevation is 2131165661; its outlined_ twin is 2131165786,
   * 125 higher.
   */
  public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131165661;

  /**
   * Six filled_card fields, 2131165662 to 2131165667. icon_size at 2131165666 separates hover_
   * from pressed_ opacity.
   */
  public static int m3_comp_filled_card_container_elevation = 2131165662;

  public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131165663;

  public static int m3_comp_filled_card_focus_state_layer_opacity = 2131165664;

  /**
   * filled_card uses 'hover' and 'focus' where other groups use 'hovered' and 'focused'. Only
   * spelling decides the order here, giving 2131165665 for this field.
   */
  public static int m3_comp_filled_card_hover_state_layer_opacity = 2131165665;

  public static int m3_comp_filled_card_icon_size = 2131165666;

  public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131165667;

  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165668;

  /**
   * Five filter_chip fields, 2131165669 to 2131165673, with the same elevated_, flat_ and
   * with_icon_ layout as assist_chip.
   */
  public static int m3_comp_filter_chip_container_height = 2131165669;

  public static int m3_comp_filter_chip_elevated_container_elevation = 2131165670;

  public static int m3_comp_filter_chip_flat_container_elevation = 2131165671;

  public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131165672;

  public static int m3_comp_filter_chip_with_icon_icon_size = 2131165673;

  /**
   * Each of the five icon_button sizes owns exactly eight adjacent fields in the same suffix
   * order, so one suffix in two neighbouring sizes always differs by 8. large_icon_size is
   * 2131165676, medium_icon_size 2131165684, small_icon_size 2131165692, xlarge_icon_size
   * 2131165700 and xsmall_icon_size 2131165708.
   */
  public static int m3_comp_icon_button_large_default_leading_space = 2131165674;

  public static int m3_comp_icon_button_large_default_trailing_space = 2131165675;

  public static int m3_comp_icon_button_large_icon_size = 2131165676;

  public static int m3_comp_icon_button_large_narrow_leading_space = 2131165677;

  public static int m3_comp_icon_button_large_narrow_trailing_space = 2131165678;

  /**
   * outlined_outline_width sits fifth in each icon_button size block; for large it is 2131165679,
   * and the other sizes add multiples of 8.
   */
  public static int m3_comp_icon_button_large_outlined_outline_width = 2131165679;

  public static int m3_comp_icon_button_large_wide_leading_space = 2131165680;

  public static int m3_comp_icon_button_large_wide_trailing_space = 2131165681;

  /**
   * Starts the medium block at 2131165682. Within a size the order default_, icon_size, narrow_,
   * outlined_, wide_ follows spelling, so the default_ and wide_ forms of one side are six apart,
   * for example 2131165682 and 2131165688.
   */
  public static int m3_comp_icon_button_medium_default_leading_space = 2131165682;

  public static int m3_comp_icon_button_medium_default_trailing_space = 2131165683;

  public static int m3_comp_icon_button_medium_icon_size = 2131165684;

  public static int m3_comp_icon_button_medium_narrow_leading_space = 2131165685;

  public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131165686;

  public static int m3_comp_icon_button_medium_outlined_outline_width = 2131165687;

  public static int m3_comp_icon_button_medium_wide_leading_space = 2131165688;

  public static int m3_comp_icon_button_medium_wide_trailing_space = 2131165689;

  public static int m3_comp_icon_button_small_default_leading_space = 2131165690;

  public static int m3_comp_icon_button_small_default_trailing_space = 2131165691;

  public static int m3_comp_icon_button_small_icon_size = 2131165692;

  public static int m3_comp_icon_button_small_narrow_leading_space = 2131165693;

  public static int m3_comp_icon_button_small_narrow_trailing_space = 2131165694;

  public static int m3_comp_icon_button_small_outlined_outline_width = 2131165695;

  public static int m3_comp_icon_button_small_wide_leading_space = 2131165696;

  public static int m3_comp_icon_button_small_wide_trailing_space = 2131165697;

  /**
   * xlarge_ and xsmall_ follow small_ because 'x' comes after 's', so the xlarge_ values from
   * 2131165698 lie above every small_ value.
   */
  public static int m3_comp_icon_button_xlarge_default_leading_space = 2131165698;

  public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131165699;

  public static int m3_comp_icon_button_xlarge_icon_size = 2131165700;

  public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131165701;

  public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131165702;

  public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131165703;

  public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131165704;

  public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131165705;

  public static int m3_comp_icon_button_xsmall_default_leading_space = 2131165706;

  public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131165707;

  public static int m3_comp_icon_button_xsmall_icon_size = 2131165708;

  public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131165709;

  public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131165710;

  public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131165711;

  public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131165712;

  public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131165713;

  /**
   * Five input_chip fields, 2131165714 to 2131165718. with_avatar_ sorts before with_leading_icon_
   * ('a' before 'l').
   */
  public static int m3_comp_input_chip_container_elevation = 2131165714;

  public static int m3_comp_input_chip_container_height = 2131165715;

  public static int m3_comp_input_chip_unselected_outline_width = 2131165716;

  public static int m3_comp_input_chip_with_avatar_avatar_size = 2131165717;

  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165718;

  /**
   * Twenty-five list_list_item fields, 2131165719 through 2131165743. Each of the six suffixes
   * that disabled_ and selected_disabled_ share sits exactly 11 values higher in the
   * selected_disabled_ form, for example 2131165721 and 2131165732 for label_text_opacity.
   */
  public static int m3_comp_list_list_item_bottom_space = 2131165719;

  public static int m3_comp_list_list_item_container_elevation = 2131165720;

  public static int m3_comp_list_list_item_disabled_label_text_opacity = 2131165721;

  public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 2131165722;

  public static int m3_comp_list_list_item_disabled_overline_opacity = 2131165723;

  public static int m3_comp_list_list_item_disabled_state_layer_opacity = 2131165724;

  public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 2131165725;

  public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 2131165726;

  public static int m3_comp_list_list_item_focus_state_layer_opacity = 2131165727;

  public static int m3_comp_list_list_item_hover_state_layer_opacity = 2131165728;

  public static int m3_comp_list_list_item_leading_space = 2131165729;

  public static int m3_comp_list_list_item_pressed_state_layer_opacity = 2131165730;

  /**
   * selected_disabled_container_opacity (2131165731) has no plain disabled_ twin. Because 'c'
   * sorts first, it is what places every shared suffix 11 rather than 10 above its disabled_ form.
   */
  public static int m3_comp_list_list_item_selected_disabled_container_opacity = 2131165731;

  public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 2131165732;

  public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 2131165733;

  public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 2131165734;

  public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 2131165735;

  public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 2131165736;

  public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 2131165737;

  public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 2131165738;

  public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 2131165739;

  public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 2131165740;

  public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 2131165741;

  /**
   * top_space and trailing_space close the list group at 2131165742 and 2131165743; 'o' before 'r'
   * puts top first.
   */
  public static int m3_comp_list_list_item_top_space = 2131165742;

  public static int m3_comp_list_list_item_trailing_space = 2131165743;

  /**
   * container_height precedes container_width ('h' before 'w'), at 2131165744 and 2131165745.
   */
  public static int m3_comp_loading_indicator_container_height = 2131165744;

  public static int m3_comp_loading_indicator_container_width = 2131165745;

  public static int m3_comp_menu_container_elevation = 2131165746;

  /**
   * Eight nav_bar fields, 2131165747 to 2131165754, including horizontal_ and vertical_ active
   * indicator heights at 2131165750 and 2131165752.
   */
  public static int m3_comp_nav_bar_container_elevation = 2131165747;

  public static int m3_comp_nav_bar_container_height = 2131165748;

  public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131165749;

  public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131165750;

  public static int m3_comp_nav_bar_item_icon_size = 2131165751;

  public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131165752;

  public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131165753;

  public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131165754;

  /**
   * The 24 nav_rail fields, 2131165755 to 2131165778, come before the navigation_drawer ones
   * because in 'nav_' versus 'navi' the underscore sorts before 'i'.
   */
  public static int m3_comp_nav_rail_collapsed_container_elevation = 2131165755;

  public static int m3_comp_nav_rail_collapsed_container_width = 2131165756;

  public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131165757;

  public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131165758;

  public static int m3_comp_nav_rail_collapsed_top_space = 2131165759;

  /**
   * width_maximum precedes width_minimum ('a' before 'i' after 'm'), at 2131165760 and 2131165761.
   */
  public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131165760;

  public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131165761;

  public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131165762;

  public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131165763;

  public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131165764;

  /**
   * item_container_height (2131165765) and item_short_container_height (2131165773) are eight
   * apart, with the header, horizontal_ and icon fields sorting between them.
   */
  public static int m3_comp_nav_rail_item_container_height = 2131165765;

  public static int m3_comp_nav_rail_item_container_vertical_space = 2131165766;

  public static int m3_comp_nav_rail_item_header_space_minimum = 2131165767;

  public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131165768;

  public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131165769;

  public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131165770;

  public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131165771;

  public static int m3_comp_nav_rail_item_icon_size = 2131165772;

  public static int m3_comp_nav_rail_item_short_container_height = 2131165773;

  public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131165774;

  public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131165775;

  public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131165776;

  public static int m3_comp_nav_rail_item_vertical_leading_space = 2131165777;

  public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131165778;

  /**
   * Seven navigation_drawer fields, 2131165779 to 2131165785. modal_ and standard_ container
   * elevation are two apart, at 2131165783 and 2131165785.
   */
  public static int m3_comp_navigation_drawer_container_width = 2131165779;

  public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165780;

  public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165781;

  public static int m3_comp_navigation_drawer_icon_size = 2131165782;

  public static int m3_comp_navigation_drawer_modal_container_elevation = 2131165783;

  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165784;

  public static int m3_comp_navigation_drawer_standard_container_elevation = 2131165785;

  public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165786;

  /**
   * Four outlined_card fields, 2131165787 to 2131165790. outline_width is last at 2131165790.
   */
  public static int m3_comp_outlined_card_container_elevation = 2131165787;

  public static int m3_comp_outlined_card_disabled_outline_opacity = 2131165788;

  public static int m3_comp_outlined_card_icon_size = 2131165789;

  public static int m3_comp_outlined_card_outline_width = 2131165790;

  public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165791;

  public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165792;

  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165793;

  /**
   * focus_outline_width and outline_width take 2131165794 and 2131165795, closing the
   * outlined_text_field group that starts with three disabled_ opacities.
   */
  public static int m3_comp_outlined_text_field_focus_outline_width = 2131165794;

  public static int m3_comp_outlined_text_field_outline_width = 2131165795;

  /**
   * The active and inactive state opacities are split by active_indicator_height at 2131165798,
   * which sorts between active_hover and active_pressed. The two triples are therefore not evenly
   * spaced: active_focus is 2131165796 and inactive_focus 2131165800.
   */
  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165796;

  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165797;

  public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131165798;

  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165799;

  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165800;

  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165801;

  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165802;

  public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165803;

  /**
   * Twelve progress_indicator fields: six circular_ ones at 2131165804 to 2131165809, then six
   * linear_ ones at 2131165810 to 2131165815.
   */
  public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131165804;

  public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131165805;

  public static int m3_comp_progress_indicator_circular_size = 2131165806;

  public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131165807;

  public static int m3_comp_progress_indicator_circular_track_thickness = 2131165808;

  /**
   * with_wave_size (2131165809) ends the circular_ group, three after circular_size at 2131165806,
   * with the track_ fields between them.
   */
  public static int m3_comp_progress_indicator_circular_with_wave_size = 2131165809;

  public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131165810;

  public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131165811;

  public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131165812;

  public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131165813;

  public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131165814;

  public static int m3_comp_progress_indicator_linear_track_thickness = 2131165815;

  /**
   * Eight radio_button opacities, 2131165816 to 2131165823: the disabled_ pair, then selected_ and
   * unselected_ triples in focus, hover, pressed order.
   */
  public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165816;

  public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165817;

  public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165818;

  public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165819;

  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165820;

  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165821;

  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165822;

  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165823;

  public static int m3_comp_scrim_container_opacity = 2131165824;

  /**
   * Twenty-one search_bar fields, 2131165825 to 2131165845, from avatar_size through
   * trailing_space.
   */
  public static int m3_comp_search_bar_avatar_size = 2131165825;

  public static int m3_comp_search_bar_contained_avatar_target_size = 2131165826;

  public static int m3_comp_search_bar_contained_icon_label_gap = 2131165827;

  public static int m3_comp_search_bar_contained_leading_margin = 2131165828;

  public static int m3_comp_search_bar_contained_leading_space = 2131165829;

  public static int m3_comp_search_bar_contained_no_actions_leading_space = 2131165830;

  public static int m3_comp_search_bar_contained_no_actions_trailing_space = 2131165831;

  public static int m3_comp_search_bar_contained_trailing_actions_gap = 2131165832;

  public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 2131165833;

  public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 2131165834;

  public static int m3_comp_search_bar_contained_trailing_margin = 2131165835;

  public static int m3_comp_search_bar_contained_trailing_space = 2131165836;

  /**
   * 'contained' and 'container' share eight letters and then differ, with 'd' before 'r'. So all
   * eleven contained_ fields, 2131165826 through 2131165836, precede container_elevation here at
   * 2131165837.
   */
  public static int m3_comp_search_bar_container_elevation = 2131165837;

  public static int m3_comp_search_bar_container_height = 2131165838;

  public static int m3_comp_search_bar_hover_state_layer_opacity = 2131165839;

  public static int m3_comp_search_bar_icon_size = 2131165840;

  public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 2131165841;

  public static int m3_comp_search_bar_leading_space = 2131165842;

  public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131165843;

  public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 2131165844;

  public static int m3_comp_search_bar_trailing_space = 2131165845;

  /**
   * Twelve search_view fields, 2131165846 to 2131165857, again with contained_ fields ahead of
   * container_elevation.
   */
  public static int m3_comp_search_view_contained_docked_bar_results_gap = 2131165846;

  public static int m3_comp_search_view_contained_full_screen_bar_container_height = 2131165847;

  public static int m3_comp_search_view_contained_icon_label_gap = 2131165848;

  public static int m3_comp_search_view_contained_leading_margin = 2131165849;

  public static int m3_comp_search_view_contained_trailing_margin = 2131165850;

  public static int m3_comp_search_view_container_elevation = 2131165851;

  /**
   * docked_header_container_height and full_screen_header_container_height are adjacent at
   * 2131165852 and 2131165853.
   */
  public static int m3_comp_search_view_docked_header_container_height = 2131165852;

  public static int m3_comp_search_view_full_screen_header_container_height = 2131165853;

  public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 2131165854;

  public static int m3_comp_search_view_leading_space = 2131165855;

  public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 2131165856;

  public static int m3_comp_search_view_trailing_space = 2131165857;

  /**
   * Four secondary_navigation_tab fields, 2131165858 to 2131165861. 'secondary' sorts after
   * 'search' at the third letter ('c' versus 'a').
   */
  public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165858;

  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165859;

  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165860;

  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165861;

  /**
   * Seven sheet_ fields, 2131165862 to 2131165868: bottom_docked_ first, then side_docked_ at
   * 2131165866.
   */
  public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165862;

  public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165863;

  public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165864;

  public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165865;

  public static int m3_comp_sheet_side_docked_container_width = 2131165866;

  public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131165867;

  public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131165868;

  /**
   * The unsized slider fields (active_handle_ measures, stop-indicator and disabled_ opacities,
   * inactive_ fields) take 2131165869 to 2131165877 before any sized group, because 'a', 'd' and
   * 'i' precede 'l'.
   */
  public static int m3_comp_slider_active_handle_height = 2131165869;

  public static int m3_comp_slider_active_handle_leading_space = 2131165870;

  public static int m3_comp_slider_active_handle_width = 2131165871;

  public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131165872;

  public static int m3_comp_slider_disabled_active_track_opacity = 2131165873;

  public static int m3_comp_slider_disabled_handle_opacity = 2131165874;

  public static int m3_comp_slider_disabled_inactive_track_opacity = 2131165875;

  public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131165876;

  public static int m3_comp_slider_inactive_track_height = 2131165877;

  /**
   * Slider sizes are not evenly spaced. large_ (2131165878) and medium_ (2131165882) have four
   * fields each, small_ (2131165886) only three, then stop_indicator_size and
   * value_indicator_active_bottom_space come before xlarge_ at 2131165891, and xsmall_ at
   * 2131165895 has three.
   */
  public static int m3_comp_slider_large_active_handle_height = 2131165878;

  public static int m3_comp_slider_large_active_track_height = 2131165879;

  public static int m3_comp_slider_large_active_track_shape_leading = 2131165880;

  public static int m3_comp_slider_large_icon_size = 2131165881;

  public static int m3_comp_slider_medium_active_handle_height = 2131165882;

  public static int m3_comp_slider_medium_active_track_height = 2131165883;

  public static int m3_comp_slider_medium_active_track_shape_leading = 2131165884;

  public static int m3_comp_slider_medium_icon_size = 2131165885;

  public static int m3_comp_slider_small_active_handle_height = 2131165886;

  public static int m3_comp_slider_small_active_track_height = 2131165887;

  public static int m3_comp_slider_small_active_track_shape_leading = 2131165888;

  public static int m3_comp_slider_stop_indicator_size = 2131165889;

  public static int m3_comp_slider_value_indicator_active_bottom_space = 2131165890;

  public static int m3_comp_slider_xlarge_active_handle_height = 2131165891;

  public static int m3_comp_slider_xlarge_active_track_height = 2131165892;

  public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131165893;

  public static int m3_comp_slider_xlarge_icon_size = 2131165894;

  public static int m3_comp_slider_xsmall_active_handle_height = 2131165895;

  public static int m3_comp_slider_xsmall_active_track_height = 2131165896;

  public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131165897;

  /**
   * snackbar_container_elevation is the only snackbar field in this group, at 2131165898.
   */
  public static int m3_comp_snackbar_container_elevation = 2131165898;

  /**
   * Each split_button size holds five fields with no other names between them, so one suffix steps
   * by exactly 5 from size to size. trailing_button_icon_size is 2131165901 for large, 2131165906
   * for medium, 2131165911 for small, 2131165916 for xlarge and 2131165921 for xsmall.
   */
  public static int m3_comp_split_button_large_leading_button_leading_space = 2131165899;

  public static int m3_comp_split_button_large_leading_button_trailing_space = 2131165900;

  public static int m3_comp_split_button_large_trailing_button_icon_size = 2131165901;

  public static int m3_comp_split_button_large_trailing_button_leading_space = 2131165902;

  public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131165903;

  public static int m3_comp_split_button_medium_leading_button_leading_space = 2131165904;

  public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131165905;

  public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131165906;

  public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131165907;

  public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131165908;

  public static int m3_comp_split_button_small_leading_button_leading_space = 2131165909;

  public static int m3_comp_split_button_small_leading_button_trailing_space = 2131165910;

  public static int m3_comp_split_button_small_trailing_button_icon_size = 2131165911;

  public static int m3_comp_split_button_small_trailing_button_leading_space = 2131165912;

  public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131165913;

  public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131165914;

  public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131165915;

  public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131165916;

  public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131165917;

  public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131165918;

  public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131165919;

  public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131165920;

  public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131165921;

  public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131165922;

  public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131165923;

  /**
   * Five suggestion_chip fields, 2131165924 to 2131165928. flat_outline_width is 2131165927, 354
   * above the assist_chip field with the same suffix.
   */
  public static int m3_comp_suggestion_chip_container_height = 2131165924;

  public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131165925;

  public static int m3_comp_suggestion_chip_flat_container_elevation = 2131165926;

  public static int m3_comp_suggestion_chip_flat_outline_width = 2131165927;

  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165928;

  /**
   * Thirteen switch fields, 2131165929 to 2131165941, starting with five disabled_ opacities.
   */
  public static int m3_comp_switch_disabled_selected_handle_opacity = 2131165929;

  public static int m3_comp_switch_disabled_selected_icon_opacity = 2131165930;

  public static int m3_comp_switch_disabled_track_opacity = 2131165931;

  public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131165932;

  public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131165933;

  public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131165934;

  public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131165935;

  public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165936;

  /**
   * track_height and track_width (2131165937 and 2131165938) sit between the selected_ and
   * unselected_ opacity triples because 't' falls between 's' and 'u'.
   */
  public static int m3_comp_switch_track_height = 2131165937;

  public static int m3_comp_switch_track_width = 2131165938;

  public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165939;

  public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165940;

  public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165941;

  /**
   * time_input's single field (2131165942) precedes the eight time_picker fields (2131165943 to
   * 2131165950) because 'i' sorts before 'p'.
   */
  public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131165942;

  public static int m3_comp_time_picker_container_elevation = 2131165943;

  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165944;

  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165945;

  public static int m3_comp_time_picker_period_selector_outline_width = 2131165946;

  public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165947;

  public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165948;

  public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165949;

  public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165950;

  /**
   * Twelve toolbar fields, 2131165951 to 2131165962: docked_ first, then floating_ and the
   * standard_ and vibrant_ opacities.
   */
  public static int m3_comp_toolbar_docked_container_height = 2131165951;

  public static int m3_comp_toolbar_docked_container_leading_space = 2131165952;

  public static int m3_comp_toolbar_docked_container_trailing_space = 2131165953;

  public static int m3_comp_toolbar_floating_container_elevation = 2131165954;

  public static int m3_comp_toolbar_floating_container_leading_space = 2131165955;

  public static int m3_comp_toolbar_floating_container_trailing_space = 2131165956;

  /**
   * floating_horizontal_container_height and floating_vertical_container_width sit at 2131165957
   * and 2131165958, after the three floating_container_ fields.
   */
  public static int m3_comp_toolbar_floating_horizontal_container_height = 2131165957;

  public static int m3_comp_toolbar_floating_vertical_container_width = 2131165958;

  public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131165959;

  public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131165960;

  public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131165961;

  /**
   * Closes the m3_comp_ group at 2131165962. The next name, m3_control_, follows because 'comp'
   * and 'cont' differ at the fourth letter and 'm' precedes 'n'.
   */
  public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131165962;

  /**
   * Four alpha fields whose state order (default, focused, hovered, pressed) is also alphabetical.
   * The same four suffixes recur in m3_ripple_ at 2131166040 to 2131166043 and in the mtrl_ high_
   * and low_ ripple groups.
   */
  public static int m3_control_ripple_color_selector_default_alpha = 2131165963;

  public static int m3_control_ripple_color_selector_focused_alpha = 2131165964;

  public static int m3_control_ripple_color_selector_hovered_alpha = 2131165965;

  public static int m3_control_ripple_color_selector_pressed_alpha = 2131165966;

  public static int m3_datepicker_elevation = 2131165967;

  /**
   * m3_divider_heavy_thickness is 2131165968, directly after m3_datepicker_elevation at
   * 2131165967.
   */
  public static int m3_divider_heavy_thickness = 2131165968;

  /**
   * Twelve m3_extended_fab_ fields, 2131165969 to 2131165980. The translation_z_ states base,
   * focused, hovered and pressed take the last four values.
   */
  public static int m3_extended_fab_bottom_padding = 2131165969;

  public static int m3_extended_fab_disabled_elevation = 2131165970;

  public static int m3_extended_fab_disabled_translation_z = 2131165971;

  public static int m3_extended_fab_end_padding = 2131165972;

  public static int m3_extended_fab_icon_padding = 2131165973;

  /**
   * min_height at 2131165974 lies among the padding fields, after icon_padding, because 'm' falls
   * between 'i' and 's'.
   */
  public static int m3_extended_fab_min_height = 2131165974;

  public static int m3_extended_fab_start_padding = 2131165975;

  public static int m3_extended_fab_top_padding = 2131165976;

  public static int m3_extended_fab_translation_z_base = 2131165977;

  public static int m3_extended_fab_translation_z_focused = 2131165978;

  public static int m3_extended_fab_translation_z_hovered = 2131165979;

  public static int m3_extended_fab_translation_z_pressed = 2131165980;

  /**
   * The same four translation_z_ suffixes as in m3_extended_fab_ appear here at 2131165985 to
   * 2131165988. Each is exactly 8 above its extended counterpart because eight fields separate
   * each pair.
   */
  public static int m3_fab_border_width = 2131165981;

  public static int m3_fab_corner_size = 2131165982;

  public static int m3_fab_disabled_elevation = 2131165983;

  public static int m3_fab_disabled_translation_z = 2131165984;

  public static int m3_fab_translation_z_base = 2131165985;

  public static int m3_fab_translation_z_focused = 2131165986;

  public static int m3_fab_translation_z_hovered = 2131165987;

  public static int m3_fab_translation_z_pressed = 2131165988;

  /**
   * min_height and min_width of m3_floatingtoolbar_ take 2131165989 and 2131165990.
   */
  public static int m3_floatingtoolbar_min_height = 2131165989;

  public static int m3_floatingtoolbar_min_width = 2131165990;

  /**
   * m3_large_fab_max_image_size and m3_large_fab_size are 2131165991 and 2131165992.
   * m3_large_text_vertical_offset_adjustment follows at 2131165993, because 'f' sorts before 't'.
   */
  public static int m3_large_fab_max_image_size = 2131165991;

  public static int m3_large_fab_size = 2131165992;

  public static int m3_large_text_vertical_offset_adjustment = 2131165993;

  public static int m3_list_max_swipe_overshoot = 2131165994;

  public static int m3_list_reveal_min_child_width = 2131165995;

  public static int m3_loading_indicator_container_size = 2131165996;

  public static int m3_loading_indicator_shape_size = 2131165997;

  public static int m3_menu_elevation = 2131165998;

  public static int m3_multiline_hint_filled_text_extra_space = 2131165999;

  /**
   * Holds 2131166000. nav_badge sorts before every m3_navigation_ field, for the same
   * underscore-before-letter reason as the nav_rail fields in the m3_comp_ group.
   */
  public static int m3_nav_badge_with_text_vertical_offset = 2131166000;

  /**
   * Thirty-eight m3_navigation_ fields, 2131166001 to 2131166038: content, divider, drawer, item_,
   * menu_, rail_ and subheader_ groups in that order.
   */
  public static int m3_navigation_content_horizontal_margin = 2131166001;

  public static int m3_navigation_divider_bottom_margin = 2131166002;

  public static int m3_navigation_divider_top_margin = 2131166003;

  public static int m3_navigation_drawer_layout_corner_size = 2131166004;

  public static int m3_navigation_item_active_indicator_label_padding = 2131166005;

  public static int m3_navigation_item_expanded_active_indicator_height_default = 2131166006;

  public static int m3_navigation_item_horizontal_padding = 2131166007;

  public static int m3_navigation_item_icon_padding = 2131166008;

  public static int m3_navigation_item_leading_trailing_space = 2131166009;

  /**
   * The four shape_inset_ fields run bottom, end, start, top (2131166010 to 2131166013). Spelling,
   * not edge position, sets their order.
   */
  public static int m3_navigation_item_shape_inset_bottom = 2131166010;

  public static int m3_navigation_item_shape_inset_end = 2131166011;

  public static int m3_navigation_item_shape_inset_start = 2131166012;

  public static int m3_navigation_item_shape_inset_top = 2131166013;

  public static int m3_navigation_item_vertical_padding = 2131166014;

  public static int m3_navigation_menu_divider_horizontal_padding = 2131166015;

  public static int m3_navigation_menu_headline_horizontal_padding = 2131166016;

  /**
   * Nineteen navigation_rail fields, 2131166017 to 2131166035.
   */
  public static int m3_navigation_rail_default_width = 2131166017;

  public static int m3_navigation_rail_elevation = 2131166018;

  public static int m3_navigation_rail_expanded_active_indicator_height = 2131166019;

  public static int m3_navigation_rail_expanded_item_spacing = 2131166020;

  public static int m3_navigation_rail_expanded_leading_trailing_space = 2131166021;

  public static int m3_navigation_rail_icon_label_horizontal_padding = 2131166022;

  public static int m3_navigation_rail_icon_label_padding = 2131166023;

  public static int m3_navigation_rail_icon_size = 2131166024;

  public static int m3_navigation_rail_item_active_indicator_height = 2131166025;

  public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131166026;

  public static int m3_navigation_rail_item_active_indicator_width = 2131166027;

  public static int m3_navigation_rail_item_min_height = 2131166028;

  public static int m3_navigation_rail_item_padding_bottom = 2131166029;

  /**
   * The _with_large_font form directly follows its base name (2131166029, then 2131166030), and
   * padding_top repeats the pattern at 2131166031 and 2131166032.
   */
  public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131166030;

  public static int m3_navigation_rail_item_padding_top = 2131166031;

  public static int m3_navigation_rail_item_padding_top_with_large_font = 2131166032;

  public static int m3_navigation_rail_label_padding_horizontal = 2131166033;

  /**
   * max_expanded_width precedes min_expanded_width at 2131166034 and 2131166035.
   */
  public static int m3_navigation_rail_max_expanded_width = 2131166034;

  public static int m3_navigation_rail_min_expanded_width = 2131166035;

  public static int m3_navigation_subheader_horizontal_padding = 2131166036;

  public static int m3_navigation_subheader_top_margin = 2131166037;

  public static int m3_navigation_subheader_vertical_padding = 2131166038;

  public static int m3_overflow_item_icon_horizontal_padding = 2131166039;

  /**
   * The five m3_ripple_ alphas take 2131166040 to 2131166044. selectable_pressed_alpha is last
   * because 's' follows 'p'.
   */
  public static int m3_ripple_default_alpha = 2131166040;

  public static int m3_ripple_focused_alpha = 2131166041;

  public static int m3_ripple_hovered_alpha = 2131166042;

  public static int m3_ripple_pressed_alpha = 2131166043;

  public static int m3_ripple_selectable_pressed_alpha = 2131166044;

  /**
   * Nine m3_searchbar_ fields (2131166045 to 2131166053) precede three m3_searchview_ fields
   * (2131166054 to 2131166056), because 'b' precedes 'v'.
   */
  public static int m3_searchbar_elevation = 2131166045;

  public static int m3_searchbar_height = 2131166046;

  public static int m3_searchbar_margin_horizontal = 2131166047;

  public static int m3_searchbar_margin_vertical = 2131166048;

  public static int m3_searchbar_outlined_stroke_width = 2131166049;

  public static int m3_searchbar_padding_start = 2131166050;

  public static int m3_searchbar_parent_width_breakpoint = 2131166051;

  public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131166052;

  public static int m3_searchbar_text_size = 2131166053;

  public static int m3_searchview_divider_size = 2131166054;

  public static int m3_searchview_elevation = 2131166055;

  public static int m3_searchview_height = 2131166056;

  /**
   * Four m3_side_sheet_ fields, 2131166057 to 2131166060. width is last at 2131166060.
   */
  public static int m3_side_sheet_margin_detached = 2131166057;

  public static int m3_side_sheet_modal_elevation = 2131166058;

  public static int m3_side_sheet_standard_elevation = 2131166059;

  public static int m3_side_sheet_width = 2131166060;

  public static int m3_simple_item_color_hovered_alpha = 2131166061;

  public static int m3_simple_item_color_selected_alpha = 2131166062;

  /**
   * Four m3_slider_ fields, 2131166063 to 2131166066. thumb_elevation at 2131166065 sits between
   * the focus_ring fields and track_icon_padding.
   */
  public static int m3_slider_focus_ring_padding = 2131166063;

  public static int m3_slider_focus_ring_thumb_height_decrease = 2131166064;

  public static int m3_slider_thumb_elevation = 2131166065;

  public static int m3_slider_track_icon_padding = 2131166066;

  /**
   * Pairs with the m3_large_fab_ fields 76 values lower: m3_large_fab_max_image_size is 2131165991
   * and m3_small_fab_max_image_size 2131166067.
   */
  public static int m3_small_fab_max_image_size = 2131166067;

  public static int m3_small_fab_size = 2131166068;

  public static int m3_snackbar_action_text_color_alpha = 2131166069;

  public static int m3_snackbar_margin = 2131166070;

  /**
   * Levels 0 to 5 take 2131166071 to 2131166076 in order, so level n is 2131166071 + n; for
   * example, level3 is 2131166074. Here spelling order matches the numeric suffix because single
   * digits sort 0 to 9.
   */
  public static int m3_sys_elevation_level0 = 2131166071;

  public static int m3_sys_elevation_level1 = 2131166072;

  public static int m3_sys_elevation_level2 = 2131166073;

  public static int m3_sys_elevation_level3 = 2131166074;

  public static int m3_sys_elevation_level4 = 2131166075;

  public static int m3_sys_elevation_level5 = 2131166076;

  /**
   * Nine easing curves follow, each with four fields ordered x1, x2, y1, y2, giving 36 values from
   * 2131166077 to 2131166112. The four fields of one curve are adjacent, and its y2 is always 3
   * above its x1.
   */
  public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131166077;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131166078;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131166079;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131166080;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131166081;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131166082;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131166083;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131166084;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131166085;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131166086;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131166087;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166088;

  /**
   * The plain legacy_ curve sorts between legacy_accelerate_ and legacy_decelerate_ because
   * 'control' falls between 'accelerate' and 'decelerate'. Its x1 is 2131166089, four above
   * legacy_accelerate_control_x1 at 2131166085.
   */
  public static int m3_sys_motion_easing_legacy_control_x1 = 2131166089;

  public static int m3_sys_motion_easing_legacy_control_x2 = 2131166090;

  public static int m3_sys_motion_easing_legacy_control_y1 = 2131166091;

  public static int m3_sys_motion_easing_legacy_control_y2 = 2131166092;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166093;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166094;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166095;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166096;

  /**
   * The linear_ curve's four fields, 2131166097 to 2131166100, come between the legacy_ and
   * standard_ curves.
   */
  public static int m3_sys_motion_easing_linear_control_x1 = 2131166097;

  public static int m3_sys_motion_easing_linear_control_x2 = 2131166098;

  public static int m3_sys_motion_easing_linear_control_y1 = 2131166099;

  public static int m3_sys_motion_easing_linear_control_y2 = 2131166100;

  public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166101;

  public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166102;

  public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166103;

  public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166104;

  /**
   * The standard_ curves repeat the legacy_ layout, so standard_control_x1 at 2131166105 is 16
   * above legacy_control_x1 at 2131166089.
   */
  public static int m3_sys_motion_easing_standard_control_x1 = 2131166105;

  public static int m3_sys_motion_easing_standard_control_x2 = 2131166106;

  public static int m3_sys_motion_easing_standard_control_y1 = 2131166107;

  public static int m3_sys_motion_easing_standard_control_y2 = 2131166108;

  public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166109;

  public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166110;

  public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166111;

  public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166112;

  /**
   * 24 spring fields nest two families (expressive, standard), three speeds (default, fast, slow),
   * two kinds (effects, spatial) and two properties (damping, stiffness): 2 x 3 x 2 x 2 = 24. Each
   * standard_ value is 12 above its expressive_ twin, for example 2131166113 and 2131166125 for
   * default_effects_damping.
   */
  public static int m3_sys_motion_expressive_spring_default_effects_damping = 2131166113;

  public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 2131166114;

  public static int m3_sys_motion_expressive_spring_default_spatial_damping = 2131166115;

  public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 2131166116;

  /**
   * Within a family each speed step adds 4: default_effects_damping is 2131166113,
   * fast_effects_damping 2131166117 and slow_effects_damping 2131166121.
   */
  public static int m3_sys_motion_expressive_spring_fast_effects_damping = 2131166117;

  public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 2131166118;

  public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 2131166119;

  public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 2131166120;

  public static int m3_sys_motion_expressive_spring_slow_effects_damping = 2131166121;

  public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 2131166122;

  public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 2131166123;

  public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 2131166124;

  public static int m3_sys_motion_standard_spring_default_effects_damping = 2131166125;

  public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131166126;

  public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131166127;

  public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131166128;

  public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131166129;

  public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131166130;

  public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131166131;

  public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131166132;

  public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131166133;

  public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131166134;

  public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131166135;

  public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131166136;

  /**
   * Nine corner values sorted by spelling, not by size. none is 2131166144, above large at
   * 2131166141 and extra_extra_large at 2131166137, so comparing these ints says nothing about
   * corner size.
   */
  public static int m3_sys_shape_corner_value_extra_extra_large = 2131166137;

  public static int m3_sys_shape_corner_value_extra_large = 2131166138;

  public static int m3_sys_shape_corner_value_extra_large_increased = 2131166139;

  public static int m3_sys_shape_corner_value_extra_small = 2131166140;

  public static int m3_sys_shape_corner_value_large = 2131166141;

  public static int m3_sys_shape_corner_value_large_increased = 2131166142;

  public static int m3_sys_shape_corner_value_medium = 2131166143;

  public static int m3_sys_shape_corner_value_none = 2131166144;

  public static int m3_sys_shape_corner_value_small = 2131166145;

  /**
   * Five state-layer opacities, 2131166146 to 2131166150, in the order disabled, dragged, focus,
   * hover, pressed.
   */
  public static int m3_sys_state_disabled_state_layer_opacity = 2131166146;

  public static int m3_sys_state_dragged_state_layer_opacity = 2131166147;

  public static int m3_sys_state_focus_state_layer_opacity = 2131166148;

  public static int m3_sys_state_hover_state_layer_opacity = 2131166149;

  public static int m3_sys_state_pressed_state_layer_opacity = 2131166150;

  /**
   * m3_timepicker_ and m3_toolbar_ each hold two fields, 2131166151 to 2131166154; 'i' before 'o'
   * puts timepicker first.
   */
  public static int m3_timepicker_display_stroke_width = 2131166151;

  public static int m3_timepicker_window_elevation = 2131166152;

  public static int m3_toolbar_button_circle_size = 2131166153;

  public static int m3_toolbar_text_size_title = 2131166154;

  /**
   * The only m3e_ field. It comes after every m3_ name because '_' (95) sorts below 'e' (101), and
   * before the m3expressive_ fields because, after 'm3e', '_' sorts below 'x'.
   */
  public static int m3e_searchview_appbarwithsearch_toolbar_height = 2131166155;

  /**
   * Eleven m3expressive_ fields, 2131166156 to 2131166166, with the seven nav_rail_ entries last.
   */
  public static int m3expressive_alert_dialog_bottom_padding = 2131166156;

  public static int m3expressive_alert_dialog_top_padding = 2131166157;

  public static int m3expressive_btn_min_height = 2131166158;

  public static int m3expressive_btn_min_width = 2131166159;

  public static int m3expressive_nav_rail_content_margin_top = 2131166160;

  public static int m3expressive_nav_rail_header_items_margin = 2131166161;

  public static int m3expressive_nav_rail_item_leading_trailing_padding = 2131166162;

  public static int m3expressive_nav_rail_item_min_height = 2131166163;

  public static int m3expressive_nav_rail_item_spacing = 2131166164;

  public static int m3expressive_nav_rail_item_vertical_padding = 2131166165;

  public static int m3expressive_nav_rail_min_width = 2131166166;

  /**
   * Thirty-eight material_ fields, 2131166167 to 2131166204. 'material' follows every m3 name
   * because '3' (51) sorts below 'a' (97).
   */
  public static int material_bottom_sheet_max_width = 2131166167;

  public static int material_clock_display_height = 2131166168;

  public static int material_clock_display_padding = 2131166169;

  public static int material_clock_display_width = 2131166170;

  public static int material_clock_face_margin_bottom = 2131166171;

  public static int material_clock_face_margin_top = 2131166172;

  public static int material_clock_hand_center_dot_radius = 2131166173;

  public static int material_clock_hand_padding = 2131166174;

  public static int material_clock_hand_stroke_width = 2131166175;

  public static int material_clock_number_text_size = 2131166176;

  public static int material_clock_period_toggle_height = 2131166177;

  public static int material_clock_period_toggle_horizontal_gap = 2131166178;

  public static int material_clock_period_toggle_vertical_gap = 2131166179;

  public static int material_clock_period_toggle_width = 2131166180;

  /**
   * clock_size (2131166181) follows every other clock_ field because 's' comes after 'p' in
   * 'period'.
   */
  public static int material_clock_size = 2131166181;

  public static int material_cursor_inset = 2131166182;

  public static int material_cursor_width = 2131166183;

  public static int material_divider_thickness = 2131166184;

  /**
   * The four emphasis_ values run disabled, disabled_background, high_type, medium (2131166185 to
   * 2131166188), again by spelling.
   */
  public static int material_emphasis_disabled = 2131166185;

  public static int material_emphasis_disabled_background = 2131166186;

  public static int material_emphasis_high_type = 2131166187;

  public static int material_emphasis_medium = 2131166188;

  /**
   * '1_3' sorts before '2_0' digit by digit, so the 1_3 pair holds 2131166189 and 2131166190 and
   * the 2_0 pair the next two; bottom precedes top within each.
   */
  public static int material_filled_edittext_font_1_3_padding_bottom = 2131166189;

  public static int material_filled_edittext_font_1_3_padding_top = 2131166190;

  public static int material_filled_edittext_font_2_0_padding_bottom = 2131166191;

  public static int material_filled_edittext_font_2_0_padding_top = 2131166192;

  public static int material_font_1_3_box_collapsed_padding_top = 2131166193;

  public static int material_font_2_0_box_collapsed_padding_top = 2131166194;

  public static int material_helper_text_default_padding_top = 2131166195;

  public static int material_helper_text_font_1_3_padding_horizontal = 2131166196;

  public static int material_helper_text_font_1_3_padding_top = 2131166197;

  public static int material_input_text_to_prefix_suffix_padding = 2131166198;

  /**
   * default_width, max_width, min_width and min_width_with_label take 2131166199 to 2131166202.
   */
  public static int material_textinput_default_width = 2131166199;

  public static int material_textinput_max_width = 2131166200;

  public static int material_textinput_min_width = 2131166201;

  public static int material_textinput_min_width_with_label = 2131166202;

  /**
   * minimum_screen_height and minimum_screen_width are the last material_ values, 2131166203 and
   * 2131166204.
   */
  public static int material_time_picker_minimum_screen_height = 2131166203;

  public static int material_time_picker_minimum_screen_width = 2131166204;

  /**
   * The 200 mtrl_ fields close the class, from 2131166205 here to 2131166404.
   */
  public static int mtrl_alert_dialog_background_inset_bottom = 2131166205;

  public static int mtrl_alert_dialog_background_inset_end = 2131166206;

  public static int mtrl_alert_dialog_background_inset_start = 2131166207;

  public static int mtrl_alert_dialog_background_inset_top = 2131166208;

  public static int mtrl_alert_dialog_picker_background_inset = 2131166209;

  /**
   * Eight mtrl_badge_ fields, 2131166210 to 2131166217. text_size at 2131166214 falls between
   * text_horizontal_edge_offset and the toolbar_ offsets.
   */
  public static int mtrl_badge_horizontal_edge_offset = 2131166210;

  public static int mtrl_badge_long_text_horizontal_padding = 2131166211;

  public static int mtrl_badge_size = 2131166212;

  public static int mtrl_badge_text_horizontal_edge_offset = 2131166213;

  public static int mtrl_badge_text_size = 2131166214;

  public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166215;

  public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166216;

  public static int mtrl_badge_with_text_size = 2131166217;

  /**
   * Mixed case changes the order: uppercase 'O' (79) sorts below '_' (95), so this name precedes
   * mtrl_bottomappbar_fab_bottom_margin and holds 2131166218 against that field's 2131166219.
   */
  public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166218;

  public static int mtrl_bottomappbar_fab_bottom_margin = 2131166219;

  public static int mtrl_bottomappbar_fab_cradle_margin = 2131166220;

  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166221;

  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166222;

  public static int mtrl_bottomappbar_height = 2131166223;

  /**
   * Twenty-four mtrl_btn_ fields, 2131166224 to 2131166247. max_width here is 2131166235, 709
   * above m3_btn_max_width.
   */
  public static int mtrl_btn_corner_radius = 2131166224;

  public static int mtrl_btn_dialog_btn_min_width = 2131166225;

  public static int mtrl_btn_disabled_elevation = 2131166226;

  public static int mtrl_btn_disabled_z = 2131166227;

  public static int mtrl_btn_elevation = 2131166228;

  public static int mtrl_btn_focused_z = 2131166229;

  public static int mtrl_btn_hovered_z = 2131166230;

  public static int mtrl_btn_icon_btn_padding_left = 2131166231;

  public static int mtrl_btn_icon_padding = 2131166232;

  public static int mtrl_btn_inset = 2131166233;

  public static int mtrl_btn_letter_spacing = 2131166234;

  public static int mtrl_btn_max_width = 2131166235;

  public static int mtrl_btn_padding_bottom = 2131166236;

  public static int mtrl_btn_padding_left = 2131166237;

  public static int mtrl_btn_padding_right = 2131166238;

  public static int mtrl_btn_padding_top = 2131166239;

  public static int mtrl_btn_pressed_z = 2131166240;

  public static int mtrl_btn_snackbar_margin_horizontal = 2131166241;

  public static int mtrl_btn_stroke_size = 2131166242;

  public static int mtrl_btn_text_btn_icon_padding = 2131166243;

  public static int mtrl_btn_text_btn_padding_left = 2131166244;

  public static int mtrl_btn_text_btn_padding_right = 2131166245;

  public static int mtrl_btn_text_size = 2131166246;

  /**
   * The bare z suffix sorts after every other mtrl_btn_ suffix, so it is the group's last value.
   * disabled_z, focused_z, hovered_z and pressed_z are spread through the group at 2131166227,
   * 2131166229, 2131166230 and 2131166240.
   */
  public static int mtrl_btn_z = 2131166247;

  /**
   * Forty-one mtrl_calendar_ fields, 2131166248 to 2131166288, the largest mtrl_ group.
   */
  public static int mtrl_calendar_action_confirm_button_min_width = 2131166248;

  public static int mtrl_calendar_action_height = 2131166249;

  public static int mtrl_calendar_action_padding = 2131166250;

  public static int mtrl_calendar_bottom_padding = 2131166251;

  public static int mtrl_calendar_content_padding = 2131166252;

  public static int mtrl_calendar_day_corner = 2131166253;

  public static int mtrl_calendar_day_height = 2131166254;

  public static int mtrl_calendar_day_horizontal_padding = 2131166255;

  public static int mtrl_calendar_day_today_stroke = 2131166256;

  public static int mtrl_calendar_day_vertical_padding = 2131166257;

  /**
   * 'day_' sorts before 'days' because '_' is lower than 's'. The day_ fields run 2131166253 to
   * 2131166258, and days_of_week_height follows at 2131166259.
   */
  public static int mtrl_calendar_day_width = 2131166258;

  public static int mtrl_calendar_days_of_week_height = 2131166259;

  public static int mtrl_calendar_dialog_background_inset = 2131166260;

  public static int mtrl_calendar_header_content_padding = 2131166261;

  public static int mtrl_calendar_header_content_padding_fullscreen = 2131166262;

  public static int mtrl_calendar_header_divider_thickness = 2131166263;

  public static int mtrl_calendar_header_height = 2131166264;

  public static int mtrl_calendar_header_height_fullscreen = 2131166265;

  public static int mtrl_calendar_header_selection_line_height = 2131166266;

  public static int mtrl_calendar_header_text_padding = 2131166267;

  public static int mtrl_calendar_header_toggle_margin_bottom = 2131166268;

  public static int mtrl_calendar_header_toggle_margin_top = 2131166269;

  public static int mtrl_calendar_landscape_header_width = 2131166270;

  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166271;

  public static int mtrl_calendar_month_horizontal_padding = 2131166272;

  public static int mtrl_calendar_month_vertical_padding = 2131166273;

  public static int mtrl_calendar_navigation_bottom_padding = 2131166274;

  public static int mtrl_calendar_navigation_height = 2131166275;

  public static int mtrl_calendar_navigation_top_padding = 2131166276;

  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166277;

  public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131166278;

  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166279;

  public static int mtrl_calendar_selection_text_baseline_to_top = 2131166280;

  public static int mtrl_calendar_text_input_padding_top = 2131166281;

  public static int mtrl_calendar_title_baseline_to_top = 2131166282;

  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166283;

  /**
   * The five year_ fields, 2131166284 to 2131166288, mirror the day_ corner, height,
   * horizontal_padding, vertical_padding and width suffixes.
   */
  public static int mtrl_calendar_year_corner = 2131166284;

  public static int mtrl_calendar_year_height = 2131166285;

  public static int mtrl_calendar_year_horizontal_padding = 2131166286;

  public static int mtrl_calendar_year_vertical_padding = 2131166287;

  public static int mtrl_calendar_year_width = 2131166288;

  /**
   * Six mtrl_card_ fields, 2131166289 to 2131166294. elevation is 2131166293.
   */
  public static int mtrl_card_checked_icon_margin = 2131166289;

  public static int mtrl_card_checked_icon_size = 2131166290;

  public static int mtrl_card_corner_radius = 2131166291;

  public static int mtrl_card_dragged_z = 2131166292;

  public static int mtrl_card_elevation = 2131166293;

  public static int mtrl_card_spacing = 2131166294;

  public static int mtrl_chip_pressed_translation_z = 2131166295;

  public static int mtrl_chip_text_size = 2131166296;

  public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131166297;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166298;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166299;

  /**
   * Sixteen mtrl_extended_fab_ fields, 2131166300 to 2131166315. Each _icon form of a padding
   * directly follows its base, as end_padding_icon at 2131166305 does.
   */
  public static int mtrl_extended_fab_bottom_padding = 2131166300;

  public static int mtrl_extended_fab_disabled_elevation = 2131166301;

  public static int mtrl_extended_fab_disabled_translation_z = 2131166302;

  public static int mtrl_extended_fab_elevation = 2131166303;

  public static int mtrl_extended_fab_end_padding = 2131166304;

  public static int mtrl_extended_fab_end_padding_icon = 2131166305;

  public static int mtrl_extended_fab_icon_size = 2131166306;

  public static int mtrl_extended_fab_icon_text_spacing = 2131166307;

  public static int mtrl_extended_fab_min_height = 2131166308;

  public static int mtrl_extended_fab_min_width = 2131166309;

  public static int mtrl_extended_fab_start_padding = 2131166310;

  public static int mtrl_extended_fab_start_padding_icon = 2131166311;

  public static int mtrl_extended_fab_top_padding = 2131166312;

  public static int mtrl_extended_fab_translation_z_base = 2131166313;

  public static int mtrl_extended_fab_translation_z_hovered_focused = 2131166314;

  public static int mtrl_extended_fab_translation_z_pressed = 2131166315;

  /**
   * Four mtrl_fab_ fields, 2131166316 to 2131166319. min_touch_target at 2131166317 is a separate
   * field from mtrl_min_touch_target_size at 2131166331.
   */
  public static int mtrl_fab_elevation = 2131166316;

  public static int mtrl_fab_min_touch_target = 2131166317;

  public static int mtrl_fab_translation_z_hovered_focused = 2131166318;

  public static int mtrl_fab_translation_z_pressed = 2131166319;

  public static int mtrl_focus_ring_inner_stroke_inset = 2131166320;

  public static int mtrl_focus_ring_inner_stroke_width = 2131166321;

  public static int mtrl_focus_ring_outer_stroke_width = 2131166322;

  /**
   * Each low_ripple_ alpha is exactly 4 above its high_ripple_ twin; for example, pressed is
   * 2131166326 and 2131166330.
   */
  public static int mtrl_high_ripple_default_alpha = 2131166323;

  public static int mtrl_high_ripple_focused_alpha = 2131166324;

  public static int mtrl_high_ripple_hovered_alpha = 2131166325;

  public static int mtrl_high_ripple_pressed_alpha = 2131166326;

  public static int mtrl_low_ripple_default_alpha = 2131166327;

  public static int mtrl_low_ripple_focused_alpha = 2131166328;

  public static int mtrl_low_ripple_hovered_alpha = 2131166329;

  public static int mtrl_low_ripple_pressed_alpha = 2131166330;

  public static int mtrl_min_touch_target_size = 2131166331;

  /**
   * Seventeen mtrl_navigation_ fields, 2131166332 to 2131166348, with the nine rail_ entries last.
   */
  public static int mtrl_navigation_bar_item_default_icon_size = 2131166332;

  public static int mtrl_navigation_bar_item_default_margin = 2131166333;

  public static int mtrl_navigation_elevation = 2131166334;

  public static int mtrl_navigation_item_horizontal_padding = 2131166335;

  public static int mtrl_navigation_item_icon_padding = 2131166336;

  public static int mtrl_navigation_item_icon_size = 2131166337;

  public static int mtrl_navigation_item_shape_horizontal_margin = 2131166338;

  public static int mtrl_navigation_item_shape_vertical_margin = 2131166339;

  public static int mtrl_navigation_rail_active_text_size = 2131166340;

  /**
   * compact_width and default_width are adjacent at 2131166341 and 2131166342.
   */
  public static int mtrl_navigation_rail_compact_width = 2131166341;

  public static int mtrl_navigation_rail_default_width = 2131166342;

  public static int mtrl_navigation_rail_elevation = 2131166343;

  public static int mtrl_navigation_rail_icon_margin = 2131166344;

  public static int mtrl_navigation_rail_icon_size = 2131166345;

  public static int mtrl_navigation_rail_margin = 2131166346;

  public static int mtrl_navigation_rail_text_bottom_margin = 2131166347;

  public static int mtrl_navigation_rail_text_size = 2131166348;

  /**
   * The circular inset_ and size_ families order their variants as bare, extra_small, medium,
   * small. size_ at 2131166354 and size_small at 2131166357 are three apart, matching inset_ at
   * 2131166349 and inset_small at 2131166352.
   */
  public static int mtrl_progress_circular_inset = 2131166349;

  public static int mtrl_progress_circular_inset_extra_small = 2131166350;

  public static int mtrl_progress_circular_inset_medium = 2131166351;

  public static int mtrl_progress_circular_inset_small = 2131166352;

  public static int mtrl_progress_circular_radius = 2131166353;

  public static int mtrl_progress_circular_size = 2131166354;

  public static int mtrl_progress_circular_size_extra_small = 2131166355;

  public static int mtrl_progress_circular_size_medium = 2131166356;

  public static int mtrl_progress_circular_size_small = 2131166357;

  public static int mtrl_progress_circular_track_thickness_extra_small = 2131166358;

  public static int mtrl_progress_circular_track_thickness_medium = 2131166359;

  public static int mtrl_progress_circular_track_thickness_small = 2131166360;

  public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131166361;

  /**
   * track_thickness (2131166362) ends the progress group, after full_rounded_corner_radius,
   * because 't' follows 'i'.
   */
  public static int mtrl_progress_track_thickness = 2131166362;

  /**
   * large, medium and small components take 2131166363 to 2131166365; here spelling order happens
   * to run from large to small.
   */
  public static int mtrl_shape_corner_size_large_component = 2131166363;

  public static int mtrl_shape_corner_size_medium_component = 2131166364;

  public static int mtrl_shape_corner_size_small_component = 2131166365;

  /**
   * Eleven mtrl_slider_ fields, 2131166366 to 2131166376, ending with track_height,
   * track_side_padding and widget_height.
   */
  public static int mtrl_slider_halo_radius = 2131166366;

  public static int mtrl_slider_label_padding = 2131166367;

  public static int mtrl_slider_label_radius = 2131166368;

  public static int mtrl_slider_label_square_side = 2131166369;

  public static int mtrl_slider_thumb_elevation = 2131166370;

  public static int mtrl_slider_thumb_radius = 2131166371;

  public static int mtrl_slider_tick_min_spacing = 2131166372;

  public static int mtrl_slider_tick_radius = 2131166373;

  public static int mtrl_slider_track_height = 2131166374;

  public static int mtrl_slider_track_side_padding = 2131166375;

  public static int mtrl_slider_widget_height = 2131166376;

  /**
   * Six mtrl_snackbar_ fields, 2131166377 to 2131166382.
   */
  public static int mtrl_snackbar_action_text_color_alpha = 2131166377;

  public static int mtrl_snackbar_background_corner_radius = 2131166378;

  public static int mtrl_snackbar_background_overlay_color_alpha = 2131166379;

  public static int mtrl_snackbar_margin = 2131166380;

  public static int mtrl_snackbar_message_margin_horizontal = 2131166381;

  public static int mtrl_snackbar_padding_horizontal = 2131166382;

  /**
   * Six mtrl_switch_ fields, 2131166383 to 2131166388. track_height and track_width are the last
   * two.
   */
  public static int mtrl_switch_text_padding = 2131166383;

  public static int mtrl_switch_thumb_elevation = 2131166384;

  public static int mtrl_switch_thumb_icon_size = 2131166385;

  public static int mtrl_switch_thumb_size = 2131166386;

  public static int mtrl_switch_track_height = 2131166387;

  public static int mtrl_switch_track_width = 2131166388;

  /**
   * Nine mtrl_textinput_ fields, 2131166389 to 2131166397. stroke_width_default and
   * stroke_width_focused are adjacent at 2131166392 and 2131166393.
   */
  public static int mtrl_textinput_box_corner_radius_medium = 2131166389;

  public static int mtrl_textinput_box_corner_radius_small = 2131166390;

  public static int mtrl_textinput_box_label_cutout_padding = 2131166391;

  public static int mtrl_textinput_box_stroke_width_default = 2131166392;

  public static int mtrl_textinput_box_stroke_width_focused = 2131166393;

  public static int mtrl_textinput_counter_margin_start = 2131166394;

  public static int mtrl_textinput_end_icon_margin_start = 2131166395;

  public static int mtrl_textinput_outline_box_expanded_padding = 2131166396;

  public static int mtrl_textinput_start_icon_margin_end = 2131166397;

  public static int mtrl_toolbar_default_height = 2131166398;

  /**
   * Camel-case suffixes sort by their letters as written. arrowSize, cornerSize, minHeight,
   * minWidth and padding take 2131166399 to 2131166403, with 'H' before 'W' deciding the min pair.
   */
  public static int mtrl_tooltip_arrowSize = 2131166399;

  public static int mtrl_tooltip_cornerSize = 2131166400;

  public static int mtrl_tooltip_minHeight = 2131166401;

  public static int mtrl_tooltip_minWidth = 2131166402;

  public static int mtrl_tooltip_padding = 2131166403;

  /**
   * Highest value, 2131166404, and the end of the 942-field run. It is 16317243 below
   * Integer.MAX_VALUE (2147483647), and adding any two values from this class overflows int,
   * because each is more than half that maximum.
   */
  public static int mtrl_transition_shared_axis_slide_distance = 2131166404;
}
