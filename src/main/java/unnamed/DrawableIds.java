/*
 * Holds a flat table of named integer identifiers as public static int fields, one per name, with
 * no methods or logic. Callers read a field by name, such as DrawableIds.ic_back, and pass the int
 * on; nothing here looks the value up or checks it. Names are declared in ASCII order, and values
 * rise strictly with that order, so every value is distinct. The sequence of values has gaps, so
 * no field can be derived from another by adding an offset. None of the fields is final, so each
 * name is one shared, mutable slot: a write anywhere changes what every later read sees.
 */
package unnamed;

/**
 * Declared abstract although it has no abstract members, which only stops direct instantiation
 * with new; a subclass could still be written, and it would share these same static fields rather
 * than get its own copies. The only constructor is the implicit default one. All 539 fields get
 * their values from their initializers, in declaration order, when the class is first initialized.
 * After that, a read returns the initializer value unless some caller has assigned the field.
 */
public abstract class DrawableIds {

  /**
   * Smallest value in the class. Because the field is static but not final, it is not a
   * compile-time constant. javac does not inline it into callers, so each read loads the field at
   * run time, and it cannot be used as a switch case label or as an annotation element value. The
   * same holds for every field below.
   */
  public static int bg_book_category = 2131231044;

  /**
   * From bg_book_category through blue_button_background, each value is exactly one above the one
   * before it. That makes 50 fields spanning 2131231044 to 2131231093 inclusive, and 2131231093 -
   * 2131231044 + 1 = 50, so this run has no holes. The run ends at the next gap, so index
   * arithmetic based on it must not be carried past blue_button_background.
   */
  public static int bg_bottom_left_rounded_blue = 2131231045;

  public static int bg_btn_rounded_blue = 2131231046;

  public static int bg_cursor_black = 2131231047;

  public static int bg_discover_category_book = 2131231048;

  public static int bg_discover_category_magazine = 2131231049;

  public static int bg_discover_category_newspaper = 2131231050;

  public static int bg_filter_outline_grey = 2131231051;

  public static int bg_filter_outline_white = 2131231052;

  public static int bg_icon_only_rounded_small = 2131231053;

  public static int bg_outline_rounded = 2131231054;

  public static int bg_outlined_grey_50 = 2131231055;

  public static int bg_package_selector = 2131231056;

  public static int bg_progress_bar = 2131231057;

  public static int bg_rounded_black = 2131231058;

  public static int bg_rounded_black_transparent = 2131231059;

  public static int bg_rounded_bottom_left_light_blue = 2131231060;

  public static int bg_rounded_brand_500 = 2131231061;

  public static int bg_rounded_gold_outline = 2131231062;

  public static int bg_rounded_green = 2131231063;

  public static int bg_rounded_grey_50 = 2131231064;

  public static int bg_rounded_grey_outline = 2131231065;

  public static int bg_rounded_navy_blue = 2131231066;

  public static int bg_rounded_neutral_50 = 2131231067;

  public static int bg_rounded_outline = 2131231068;

  public static int bg_rounded_outline_12 = 2131231069;

  public static int bg_rounded_outline_8 = 2131231070;

  public static int bg_rounded_outline_black = 2131231071;

  public static int bg_rounded_outline_red_12 = 2131231072;

  public static int bg_rounded_red = 2131231073;

  public static int bg_rounded_small = 2131231074;

  public static int bg_rounded_small_grey = 2131231075;

  public static int bg_rounded_top_white = 2131231076;

  public static int bg_rounded_white = 2131231077;

  public static int bg_rounded_white_outline_8 = 2131231078;

  public static int bg_search = 2131231079;

  public static int bg_search_collection = 2131231080;

  public static int bg_setting_selected = 2131231081;

  public static int bg_setting_unselected = 2131231082;

  public static int bg_share_quote_placeholder = 2131231083;

  public static int bg_share_story = 2131231084;

  public static int bg_smartpin_store_banner = 2131231085;

  public static int bg_store_recommended_section_ornament_bottom_left = 2131231086;

  public static int bg_store_recommended_section_ornament_top_right = 2131231087;

  public static int bg_tab_layout_outline_selected = 2131231088;

  public static int bg_tab_layout_outline_unselected = 2131231089;

  public static int bg_tab_layout_selected = 2131231090;

  public static int bg_tab_layout_unselected = 2131231091;

  public static int bg_white_circle = 2131231092;

  public static int blue_button_background = 2131231093;

  /**
   * First gap in the sequence: 2131231102 - 2131231093 = 9, so the previous value plus one is not
   * this field's value. Values in between belong to no field here, and any code that steps through
   * the ids by incrementing would hit numbers that match no name in this class.
   */
  public static int cobain = 2131231102;

  /**
   * A gap of 48 from the previous value (2131231150 - 2131231102), the second largest step in the
   * class. Its partner on the next line is only one above it, at 2131231151.
   */
  public static int custom_foreground = 2131231150;

  public static int custom_progress_indeterminate = 2131231151;

  /**
   * A gap of 6 (2131231157 - 2131231151). The next field is two higher again, at 2131231159, so
   * short gaps can come one after another.
   */
  public static int divider_recycler_view = 2131231157;

  /**
   * The dummy_ fields form one unbroken run, 2131231159 through 2131231166. Within it, dummy_image
   * has no numeric suffix and the suffixes 2 to 5 run 2131231161 to 2131231164. So the suffix n
   * maps to 2131231159 + n, while the unsuffixed name takes 2131231160 only because it sorts
   * first; the suffix is part of the name and is never parsed.
   */
  public static int dummy_banner_blog = 2131231159;

  public static int dummy_image = 2131231160;

  public static int dummy_image2 = 2131231161;

  public static int dummy_image3 = 2131231162;

  public static int dummy_image4 = 2131231163;

  public static int dummy_image5 = 2131231164;

  public static int dummy_slider = 2131231165;

  public static int dummy_story = 2131231166;

  public static int filter_filled_background = 2131231167;

  /**
   * A gap of 5 (2131231172 - 2131231167). Only two fields sit between the dummy_ run and the ic_
   * block.
   */
  public static int gradient_premium_package = 2131231172;

  public static int grey_button_background = 2131231173;

  /**
   * Start of the ic_ block, which continues the run from the previous field without a break:
   * 2131231173 then 2131231174. Because '_' (95) sorts below any lowercase letter, ic_ names come
   * before icon_ and img_ names, and the values follow the same order.
   */
  public static int ic_achieve_daily_streak = 2131231174;

  public static int ic_activation_coupon = 2131231175;

  public static int ic_activation_coupon_guide = 2131231176;

  public static int ic_add = 2131231177;

  public static int ic_add_circle = 2131231178;

  public static int ic_adult_content = 2131231179;

  public static int ic_align_justify = 2131231180;

  public static int ic_align_left = 2131231181;

  public static int ic_animation_flip = 2131231182;

  public static int ic_animation_swipe = 2131231183;

  public static int ic_annotation_clear = 2131231184;

  /**
   * A gap of 2 (2131231186 - 2131231184). ic_annotation_clear and ic_arrow_blue_circle are
   * neighbours by name, but their values are not adjacent.
   */
  public static int ic_arrow_blue_circle = 2131231186;

  /**
   * The trailing digits in ic_arrow_down_12, _16 and _24 belong to the names only: their values
   * are 2131231187, 2131231188 and 2131231189. A size in a name never shows up in a value, so code
   * that needs a size has to choose the field by name.
   */
  public static int ic_arrow_down_12 = 2131231187;

  public static int ic_arrow_down_16 = 2131231188;

  public static int ic_arrow_down_24 = 2131231189;

  public static int ic_arrow_left = 2131231190;

  public static int ic_arrow_right = 2131231191;

  public static int ic_arrow_right_gray = 2131231192;

  public static int ic_arrow_up_12 = 2131231193;

  public static int ic_back = 2131231194;

  public static int ic_back_blue = 2131231195;

  public static int ic_back_new = 2131231196;

  public static int ic_back_white = 2131231197;

  public static int ic_background_quote_white = 2131231198;

  public static int ic_badge_digital = 2131231199;

  public static int ic_banner_gramediacom = 2131231200;

  public static int ic_banner_gramediacom_large = 2131231201;

  public static int ic_banner_mitra_gramedia = 2131231202;

  public static int ic_banner_mitra_gramedia_large = 2131231203;

  public static int ic_banner_social_hub = 2131231204;

  public static int ic_banner_social_hub_large = 2131231205;

  public static int ic_bg_ig_story_white = 2131231206;

  public static int ic_bg_transparent_story = 2131231207;

  public static int ic_birthdate = 2131231208;

  public static int ic_book = 2131231209;

  public static int ic_book_40 = 2131231210;

  public static int ic_book_brand = 2131231211;

  public static int ic_book_selector = 2131231212;

  public static int ic_bookmark_collection = 2131231213;

  /**
   * ic_bookmark_empty (2131231214) and ic_empty_bookmark (2131231296) are separate fields whose
   * values differ by 82. Reordered words in a name give a different id, so swapping one name for
   * the other changes the value passed on.
   */
  public static int ic_bookmark_empty = 2131231214;

  public static int ic_bookmark_full = 2131231215;

  public static int ic_bookmark_remove = 2131231216;

  public static int ic_brightness_max = 2131231217;

  public static int ic_brightness_min = 2131231218;

  public static int ic_btn_streak_oke = 2131231219;

  /**
   * A gap of 7 (2131231226 - 2131231219). From ic_category through ic_category_women_interest the
   * values are consecutive: 23 fields over 2131231226 to 2131231248, and 1248 - 1226 + 1 = 23.
   */
  public static int ic_category = 2131231226;

  public static int ic_category_adult_fiction = 2131231227;

  public static int ic_category_bussiness_admin = 2131231228;

  public static int ic_category_bussiness_investing = 2131231229;

  public static int ic_category_children = 2131231230;

  public static int ic_category_education_test_prepare = 2131231231;

  public static int ic_category_fiction_literature = 2131231232;

  public static int ic_category_jawa = 2131231233;

  public static int ic_category_kalimantan = 2131231234;

  public static int ic_category_lifestyle_cultures = 2131231235;

  public static int ic_category_motivation_self_help = 2131231236;

  public static int ic_category_mystery_thriller = 2131231237;

  public static int ic_category_national = 2131231238;

  public static int ic_category_news_politics = 2131231239;

  public static int ic_category_nusa_tenggara = 2131231240;

  public static int ic_category_professional_journals = 2131231241;

  public static int ic_category_religion_spirituality = 2131231242;

  public static int ic_category_romance = 2131231243;

  public static int ic_category_sulawesi = 2131231244;

  public static int ic_category_sumatera = 2131231245;

  public static int ic_category_technology_games = 2131231246;

  public static int ic_category_teen_young_adult_fiction = 2131231247;

  /**
   * Not the same field as icon_category_women_interest further down (2131231592): ic_category_ and
   * icon_category_ names that look alike still hold distinct values.
   */
  public static int ic_category_women_interest = 2131231248;

  public static int ic_change_font = 2131231249;

  public static int ic_change_password = 2131231250;

  public static int ic_check_green = 2131231251;

  public static int ic_check_green_circle = 2131231252;

  public static int ic_check_grey = 2131231253;

  public static int ic_checkmark = 2131231254;

  public static int ic_checkmark_transparent = 2131231255;

  /**
   * A gap of 2 (2131231257 - 2131231255). Another gap of 2 follows at ic_close, so the clear_
   * names sit between two holes.
   */
  public static int ic_clear_green = 2131231257;

  public static int ic_clear_grey = 2131231258;

  public static int ic_clear_search_result = 2131231259;

  /**
   * A gap of 2 (2131231261 - 2131231259). ic_close and ic_close_rounded then continue
   * consecutively.
   */
  public static int ic_close = 2131231261;

  public static int ic_close_rounded = 2131231262;

  /**
   * ic_coach_streak_dot_1 and _2 are 2131231263 and 2131231264, so here the suffix equals the
   * value minus 2131231262. That only holds for these two names.
   */
  public static int ic_coach_streak_dot_1 = 2131231263;

  public static int ic_coach_streak_dot_2 = 2131231264;

  public static int ic_content_not_found = 2131231265;

  public static int ic_copy = 2131231266;

  public static int ic_copy_24 = 2131231267;

  public static int ic_copy_clipboard = 2131231268;

  public static int ic_coupon_success_activated = 2131231269;

  public static int ic_crown = 2131231270;

  public static int ic_customer_service = 2131231271;

  public static int ic_day_streak = 2131231272;

  public static int ic_decrease_active = 2131231273;

  public static int ic_decrease_inactive = 2131231274;

  public static int ic_decrease_selector = 2131231275;

  public static int ic_default_author = 2131231276;

  public static int ic_default_font_align = 2131231277;

  public static int ic_default_user = 2131231278;

  public static int ic_default_vendor = 2131231279;

  public static int ic_delete_download = 2131231280;

  public static int ic_diamond_premium = 2131231281;

  public static int ic_digital_full = 2131231282;

  public static int ic_discovery_selector = 2131231283;

  public static int ic_dismiss = 2131231284;

  public static int ic_dismiss_red = 2131231285;

  public static int ic_dot_active = 2131231286;

  public static int ic_dot_filter = 2131231287;

  public static int ic_dot_inactive = 2131231288;

  public static int ic_download = 2131231289;

  public static int ic_download_24 = 2131231290;

  public static int ic_download_triangle = 2131231291;

  public static int ic_edit = 2131231292;

  public static int ic_edit_16 = 2131231293;

  public static int ic_edit_collection = 2131231294;

  public static int ic_email_sent = 2131231295;

  /**
   * Part of the consecutive ic_empty_ run, 2131231296 through 2131231303. The ic_bookmark_ fields
   * near the top are a separate run with separate values.
   */
  public static int ic_empty_bookmark = 2131231296;

  public static int ic_empty_collection = 2131231297;

  public static int ic_empty_highlight = 2131231298;

  public static int ic_empty_history_transaction = 2131231299;

  public static int ic_empty_notes = 2131231300;

  public static int ic_empty_request_content = 2131231301;

  public static int ic_empty_search_reader = 2131231302;

  public static int ic_empty_state_collection = 2131231303;

  public static int ic_epub_pdf_coach = 2131231304;

  public static int ic_event = 2131231305;

  /**
   * A gap of 2 (2131231308 - 2131231305). The four ic_eye fields that follow are consecutive,
   * 2131231308 to 2131231311.
   */
  public static int ic_eye = 2131231308;

  public static int ic_eye_hidden = 2131231309;

  public static int ic_eye_shown = 2131231310;

  public static int ic_eye_slash = 2131231311;

  public static int ic_failed = 2131231312;

  public static int ic_failed_buy_premium = 2131231313;

  public static int ic_faq = 2131231314;

  public static int ic_female_active = 2131231315;

  public static int ic_female_inactive = 2131231316;

  public static int ic_fiction_package = 2131231317;

  public static int ic_filter = 2131231318;

  public static int ic_filter_grid = 2131231319;

  public static int ic_filter_list = 2131231320;

  public static int ic_filter_outline = 2131231321;

  public static int ic_find_out = 2131231322;

  public static int ic_fire_streak_active = 2131231323;

  public static int ic_fire_streak_inactive = 2131231324;

  public static int ic_fire_streaks_large = 2131231325;

  public static int ic_font_gelasio = 2131231326;

  public static int ic_font_lato = 2131231327;

  public static int ic_font_nunito = 2131231328;

  public static int ic_font_source_serif = 2131231329;

  public static int ic_font_urbanist = 2131231330;

  public static int ic_footer_different = 2131231331;

  public static int ic_forced_update = 2131231332;

  /**
   * ic_forward10 follows ic_forced_update because 'c' sorts before 'w' in "forc" against "forw";
   * the digits in the name play no part in the ordering.
   */
  public static int ic_forward10 = 2131231333;

  public static int ic_gauge = 2131231334;

  public static int ic_gauge_filled = 2131231335;

  public static int ic_google = 2131231336;

  public static int ic_gramed_white = 2131231337;

  public static int ic_gramedia = 2131231338;

  public static int ic_gramedia_icon_24 = 2131231339;

  public static int ic_gramedia_selected = 2131231340;

  public static int ic_header_corporate = 2131231341;

  public static int ic_header_profile_page = 2131231342;

  public static int ic_header_register = 2131231343;

  public static int ic_headphones_filled = 2131231344;

  public static int ic_heart_active = 2131231345;

  public static int ic_heart_inactive = 2131231346;

  public static int ic_heart_selector = 2131231347;

  public static int ic_highlight_and_note = 2131231348;

  public static int ic_history = 2131231349;

  public static int ic_icon_newsletter = 2131231350;

  public static int ic_icon_share_facebook = 2131231351;

  public static int ic_icon_share_link = 2131231352;

  public static int ic_icon_share_others = 2131231353;

  public static int ic_icon_share_twitter = 2131231354;

  public static int ic_image_error = 2131231355;

  public static int ic_increase_active = 2131231356;

  public static int ic_increase_inactive = 2131231357;

  public static int ic_increase_selector = 2131231358;

  public static int ic_info = 2131231359;

  /**
   * A gap of 2 (2131231361 - 2131231359). The three ic_launcher_ fields follow consecutively.
   */
  public static int ic_launcher_alternate_background = 2131231361;

  public static int ic_launcher_background = 2131231362;

  public static int ic_launcher_foreground = 2131231363;

  public static int ic_library = 2131231364;

  public static int ic_library_selected = 2131231365;

  public static int ic_library_selector = 2131231366;

  /**
   * ic_library_slide_1 through _4 hold 2131231367 through 2131231370, so the slide number n maps
   * to 2131231366 + n only within these four fields.
   */
  public static int ic_library_slide_1 = 2131231367;

  public static int ic_library_slide_2 = 2131231368;

  public static int ic_library_slide_3 = 2131231369;

  public static int ic_library_slide_4 = 2131231370;

  public static int ic_library_unselected = 2131231371;

  public static int ic_lock_blue = 2131231372;

  public static int ic_login_illustration = 2131231373;

  public static int ic_logo_digital = 2131231374;

  public static int ic_logo_gd_dark = 2131231375;

  public static int ic_logo_gd_horizontal_blue = 2131231376;

  public static int ic_logo_gd_vertical = 2131231377;

  public static int ic_logo_horizontal_white = 2131231378;

  public static int ic_logo_white = 2131231379;

  public static int ic_logout = 2131231380;

  /**
   * A gap of 4 (2131231384 - 2131231380). The names from here to ic_magazine_swa are consecutive,
   * 2131231384 to 2131231393.
   */
  public static int ic_magazine_bazaar = 2131231384;

  public static int ic_magazine_bobo = 2131231385;

  public static int ic_magazine_cosmopolitan = 2131231386;

  public static int ic_magazine_elle = 2131231387;

  public static int ic_magazine_fortune = 2131231388;

  public static int ic_magazine_herwolrd = 2131231389;

  public static int ic_magazine_highend = 2131231390;

  public static int ic_magazine_national_geo = 2131231391;

  public static int ic_magazine_rohani = 2131231392;

  public static int ic_magazine_swa = 2131231393;

  public static int ic_mail_lock = 2131231394;

  public static int ic_male_active = 2131231395;

  public static int ic_male_inactive = 2131231396;

  /**
   * The ic_menu_ fields form one unbroken run, 2131231397 through 2131231425: 29 values for 29
   * names. They are separate values from the look-alike names without menu_, for example ic_faq
   * 2131231314 against ic_menu_faq 2131231407.
   */
  public static int ic_menu_about = 2131231397;

  public static int ic_menu_account = 2131231398;

  public static int ic_menu_bookmark_filled = 2131231399;

  public static int ic_menu_bookmark_not_filled = 2131231400;

  public static int ic_menu_change_password = 2131231401;

  public static int ic_menu_coupon_code = 2131231402;

  public static int ic_menu_cs = 2131231403;

  public static int ic_menu_daily_reminder = 2131231404;

  public static int ic_menu_delete_account = 2131231405;

  public static int ic_menu_edit_profile = 2131231406;

  public static int ic_menu_faq = 2131231407;

  public static int ic_menu_favorite_category = 2131231408;

  public static int ic_menu_help = 2131231409;

  public static int ic_menu_highlight = 2131231410;

  public static int ic_menu_list_bookmark = 2131231411;

  public static int ic_menu_list_of_contents = 2131231412;

  public static int ic_menu_logout = 2131231413;

  public static int ic_menu_newsletter = 2131231414;

  public static int ic_menu_notes = 2131231415;

  public static int ic_menu_privacy_policy = 2131231416;

  public static int ic_menu_purchase_subscription = 2131231417;

  public static int ic_menu_request_content = 2131231418;

  public static int ic_menu_search = 2131231419;

  public static int ic_menu_setting = 2131231420;

  public static int ic_menu_subscription_package = 2131231421;

  public static int ic_menu_support = 2131231422;

  public static int ic_menu_tnc = 2131231423;

  public static int ic_menu_transaction = 2131231424;

  public static int ic_menu_wishlist = 2131231425;

  public static int ic_more = 2131231426;

  public static int ic_more_vertical_filled = 2131231427;

  /**
   * A gap of 6 (2131231433 - 2131231427). ic_my_value_new sorts after ic_more_vertical_filled
   * because 'o' is below 'y'.
   */
  public static int ic_my_value_new = 2131231433;

  public static int ic_nav_search = 2131231434;

  public static int ic_nav_search_selected = 2131231435;

  public static int ic_network_disconnected = 2131231436;

  public static int ic_new_email_sent = 2131231437;

  public static int ic_new_fire_active = 2131231438;

  public static int ic_new_fire_inactive = 2131231439;

  public static int ic_new_streaks_selector = 2131231440;

  /**
   * Four names end in newsletter with four distinct values: ic_icon_newsletter 2131231350,
   * ic_menu_newsletter 2131231414, this field 2131231441 and ic_profile_newsletter 2131231476.
   */
  public static int ic_newsletter = 2131231441;

  public static int ic_newspaper_kompas = 2131231442;

  public static int ic_newspaper_kontan = 2131231443;

  public static int ic_newspaper_koran_jakarta = 2131231444;

  public static int ic_newspaper_media_indonesia = 2131231445;

  public static int ic_newspaper_pos_kota = 2131231446;

  public static int ic_newspaper_rakyat_merdeka = 2131231447;

  public static int ic_newspaper_serambi = 2131231448;

  public static int ic_newspaper_suara_merdeka = 2131231449;

  public static int ic_newspaper_the_jakarta_post = 2131231450;

  public static int ic_newspaper_warta_kota = 2131231451;

  public static int ic_no_internet_connection = 2131231452;

  public static int ic_no_notification = 2131231453;

  public static int ic_non_fiction_package = 2131231454;

  public static int ic_notification = 2131231455;

  /**
   * ASCII ordering sorts the spelled-out numbers alphabetically, so one = 2131231456, three =
   * 2131231457 and two = 2131231458. Value order here does not follow the meaning of the words, so
   * code that needs them in numeric sequence must list the fields by name.
   */
  public static int ic_onboarding_one = 2131231456;

  public static int ic_onboarding_three = 2131231457;

  public static int ic_onboarding_two = 2131231458;

  public static int ic_page_otp = 2131231459;

  public static int ic_password_toggle = 2131231460;

  public static int ic_pause_filled = 2131231461;

  public static int ic_payment_card = 2131231462;

  public static int ic_payment_pending = 2131231463;

  public static int ic_payment_validation_process = 2131231464;

  public static int ic_pencil = 2131231465;

  public static int ic_person_outlined = 2131231466;

  public static int ic_phone_filled = 2131231467;

  public static int ic_placeholder_profile = 2131231468;

  public static int ic_play_filled = 2131231469;

  public static int ic_premium = 2131231470;

  public static int ic_premium_package = 2131231471;

  public static int ic_premium_package_crown = 2131231472;

  public static int ic_privacy_policy = 2131231473;

  public static int ic_profile = 2131231474;

  public static int ic_profile_avatar = 2131231475;

  public static int ic_profile_newsletter = 2131231476;

  public static int ic_profile_selected = 2131231477;

  public static int ic_profile_selector = 2131231478;

  public static int ic_profile_unselected = 2131231479;

  public static int ic_profile_wishlist = 2131231480;

  public static int ic_question_circle = 2131231481;

  public static int ic_quote_end_dark = 2131231482;

  public static int ic_quote_green = 2131231483;

  public static int ic_quote_start_dark = 2131231484;

  public static int ic_quote_yellow = 2131231485;

  public static int ic_radio_button_selector = 2131231486;

  public static int ic_radio_selected = 2131231487;

  public static int ic_radio_unselected = 2131231488;

  public static int ic_rating_app = 2131231489;

  public static int ic_ratio_full = 2131231490;

  public static int ic_ratio_minimize = 2131231491;

  public static int ic_reader_anim_flip = 2131231492;

  public static int ic_reader_anim_swipe = 2131231493;

  public static int ic_reading_list = 2131231494;

  public static int ic_reading_mode_double = 2131231495;

  public static int ic_reading_mode_scroll = 2131231496;

  public static int ic_reading_mode_single = 2131231497;

  public static int ic_reading_reminder = 2131231498;

  public static int ic_request_content = 2131231499;

  public static int ic_response_failed = 2131231500;

  public static int ic_rewind10 = 2131231501;

  public static int ic_rupiah_prefix = 2131231502;

  public static int ic_safe_payment = 2131231503;

  public static int ic_same_tier = 2131231504;

  /**
   * Several search-related names hold unrelated values: bg_search 2131231079, ic_menu_search
   * 2131231419, ic_nav_search 2131231434 and this field 2131231505. The next field is two higher,
   * leaving a gap of 2 before ic_search_blue.
   */
  public static int ic_search = 2131231505;

  /**
   * A gap of 2 (2131231507 - 2131231505). ic_search_copy and ic_search_outline continue
   * consecutively from here.
   */
  public static int ic_search_blue = 2131231507;

  public static int ic_search_copy = 2131231508;

  public static int ic_search_outline = 2131231509;

  public static int ic_see_detail = 2131231510;

  public static int ic_settings = 2131231511;

  public static int ic_share_download = 2131231512;

  public static int ic_share_ig_story = 2131231513;

  public static int ic_share_item = 2131231514;

  public static int ic_share_story_streaks = 2131231515;

  public static int ic_shopping_cart = 2131231516;

  public static int ic_smartpin_crosshair = 2131231517;

  public static int ic_smartpin_feature_checklist = 2131231518;

  public static int ic_smartpin_logo = 2131231519;

  public static int ic_smartpin_monochrome = 2131231520;

  public static int ic_smartpin_product_list_location_live = 2131231521;

  public static int ic_smartpin_product_list_sign_out = 2131231522;

  public static int ic_smartpin_question_circle = 2131231523;

  public static int ic_smartpin_scan_button = 2131231524;

  public static int ic_snack_error = 2131231525;

  public static int ic_snack_success = 2131231526;

  public static int ic_snack_warning = 2131231527;

  public static int ic_sort = 2131231528;

  public static int ic_sort_outline = 2131231529;

  public static int ic_spacing_decrease = 2131231530;

  public static int ic_spacing_increase = 2131231531;

  public static int ic_splash = 2131231532;

  public static int ic_star_blue = 2131231533;

  public static int ic_stars = 2131231534;

  public static int ic_store_home_selector = 2131231535;

  public static int ic_streak_ended = 2131231536;

  public static int ic_streaks_selector = 2131231537;

  public static int ic_subscription_package = 2131231538;

  public static int ic_success_registration = 2131231539;

  public static int ic_switch_track_selector = 2131231540;

  public static int ic_switcher_checked = 2131231541;

  public static int ic_switcher_unchecked = 2131231542;

  public static int ic_table_different_epub_pdf = 2131231543;

  public static int ic_table_of_content = 2131231544;

  public static int ic_terms_conditions = 2131231545;

  public static int ic_text_alignment_justify = 2131231546;

  public static int ic_text_alignment_left = 2131231547;

  public static int ic_text_decrease = 2131231548;

  public static int ic_text_increase = 2131231549;

  public static int ic_thumb_time_selector = 2131231550;

  /**
   * ic_thumbnail_1 to _3 hold 2131231551 to 2131231553, one above ic_thumb_time_selector.
   * ic_thumb_ sorts first because '_' (95) is below 'n' (110).
   */
  public static int ic_thumbnail_1 = 2131231551;

  public static int ic_thumbnail_2 = 2131231552;

  public static int ic_thumbnail_3 = 2131231553;

  public static int ic_time_reminder = 2131231554;

  public static int ic_timer_red = 2131231555;

  public static int ic_transaction = 2131231556;

  public static int ic_transaction_failed = 2131231557;

  public static int ic_transaction_success = 2131231558;

  public static int ic_trash = 2131231559;

  public static int ic_trash_collection = 2131231560;

  public static int ic_trash_white = 2131231561;

  public static int ic_verification = 2131231562;

  public static int ic_warning = 2131231563;

  public static int ic_weathermoon = 2131231564;

  public static int ic_weathermoon_filled = 2131231565;

  public static int ic_welcome_new_user = 2131231566;

  public static int ic_wishlist_new_active = 2131231567;

  public static int ic_wishlist_new_inactive = 2131231568;

  public static int ic_wording_not_found = 2131231569;

  /**
   * The icon_ block follows ic_wording_not_found with no gap (2131231569 then 2131231570). icon_
   * sorts after every ic_ name because '_' is below 'o'.
   */
  public static int icon_category_automotive_and_motorcycles = 2131231570;

  public static int icon_category_catalogue = 2131231571;

  public static int icon_category_communities = 2131231572;

  public static int icon_category_entertainment_pop_culture_and_gossip = 2131231573;

  public static int icon_category_fashion_and_style = 2131231574;

  public static int icon_category_gossip = 2131231575;

  public static int icon_category_health_beauty_and_fitness = 2131231576;

  public static int icon_category_hobbies_and_craft = 2131231577;

  public static int icon_category_home_and_garden = 2131231578;

  public static int icon_category_lifestyle_and_cultures = 2131231579;

  public static int icon_category_luxury = 2131231580;

  public static int icon_category_man_interest = 2131231581;

  public static int icon_category_news_and_politics = 2131231582;

  /**
   * The icon_category_newspaper_ names are consecutive, 2131231583 through 2131231588. The
   * ic_category_ names with matching words, such as ic_category_sulawesi at 2131231244, hold
   * different values.
   */
  public static int icon_category_newspaper_jawa = 2131231583;

  public static int icon_category_newspaper_kalimantan = 2131231584;

  public static int icon_category_newspaper_national = 2131231585;

  public static int icon_category_newspaper_nusa_tenggara = 2131231586;

  public static int icon_category_newspaper_sulawesi = 2131231587;

  public static int icon_category_newspaper_sumatera = 2131231588;

  public static int icon_category_parenting_and_family = 2131231589;

  public static int icon_category_profesional_journals = 2131231590;

  public static int icon_category_wedding = 2131231591;

  public static int icon_category_women_interest = 2131231592;

  /**
   * img_ names continue the run from the icon_ block without a gap (2131231592 then 2131231593),
   * through img_store_section_recommended at 2131231614.
   */
  public static int img_audio_summary_info = 2131231593;

  public static int img_bobo = 2131231594;

  public static int img_product_placeholder_book_new = 2131231595;

  public static int img_product_placeholder_new = 2131231596;

  public static int img_smartpin_error_camera_permission = 2131231597;

  public static int img_smartpin_error_device_untrusted = 2131231598;

  public static int img_smartpin_error_general = 2131231599;

  public static int img_smartpin_error_location = 2131231600;

  public static int img_smartpin_error_location_low_accuracy = 2131231601;

  public static int img_smartpin_error_mock_location = 2131231602;

  public static int img_smartpin_error_no_internet = 2131231603;

  public static int img_smartpin_error_out_of_radius = 2131231604;

  public static int img_smartpin_error_qr = 2131231605;

  public static int img_smartpin_error_unsupported_device = 2131231606;

  public static int img_smartpin_landing_hero = 2131231607;

  public static int img_smartpin_product_list_empty = 2131231608;

  public static int img_smartpin_product_list_end_session = 2131231609;

  public static int img_smartpin_productlist_illust = 2131231610;

  public static int img_smartpin_reader_coachmark = 2131231611;

  public static int img_smartpin_search_empty = 2131231612;

  public static int img_store_section_audio_summary = 2131231613;

  public static int img_store_section_recommended = 2131231614;

  /**
   * A gap of 2 (2131231616 - 2131231614). item_rounded_background and item_rounded_background_10
   * are then consecutive; the 10 in the name has no link to the value.
   */
  public static int item_rounded_background = 2131231616;

  public static int item_rounded_background_10 = 2131231617;

  /**
   * Largest gap in the class: 2131231822 - 2131231617 = 205. Code that walks the values by
   * incrementing would cross 204 numbers with no field here before reaching this one.
   */
  public static int nav_item_background = 2131231822;

  /**
   * A gap of 15 (2131231837 - 2131231822). From here through red_button_background the values are
   * consecutive: 31 fields over 2131231837 to 2131231867.
   */
  public static int placeholder_product = 2131231837;

  public static int progress_bar_background = 2131231838;

  public static int progress_button_animation = 2131231839;

  public static int radio_btn_font_checked = 2131231840;

  public static int radio_btn_font_selector = 2131231841;

  public static int radio_btn_font_unchecked = 2131231842;

  /**
   * The gender left/right fields come in checked, selector and unchecked triples, and ASCII order
   * places selector between the other two. Left holds 2131231843 to 2131231845 and right holds
   * 2131231846 to 2131231848.
   */
  public static int radio_btn_gender_left_checked = 2131231843;

  public static int radio_btn_gender_left_selector = 2131231844;

  public static int radio_btn_gender_left_unchecked = 2131231845;

  public static int radio_btn_gender_right_checked = 2131231846;

  public static int radio_btn_gender_right_selector = 2131231847;

  public static int radio_btn_gender_right_unchecked = 2131231848;

  /**
   * In the highlight_color fields each colour's dark_selector name sorts just before its plain
   * selector name, because 'd' is below 's'. Blue dark is 2131231849 and blue plain is 2131231850,
   * and each later colour follows the same pairing.
   */
  public static int radio_btn_highlight_color_blue_dark_selector = 2131231849;

  public static int radio_btn_highlight_color_blue_selector = 2131231850;

  public static int radio_btn_highlight_color_green_dark_selector = 2131231851;

  public static int radio_btn_highlight_color_green_selector = 2131231852;

  public static int radio_btn_highlight_color_orange_dark_selector = 2131231853;

  public static int radio_btn_highlight_color_orange_selector = 2131231854;

  public static int radio_btn_highlight_color_purple_dark_selector = 2131231855;

  public static int radio_btn_highlight_color_purple_selector = 2131231856;

  public static int radio_btn_highlight_color_red_dark_selector = 2131231857;

  public static int radio_btn_highlight_color_red_selector = 2131231858;

  public static int radio_btn_theme_brown = 2131231859;

  public static int radio_btn_theme_dark = 2131231860;

  public static int radio_btn_theme_green = 2131231861;

  public static int radio_btn_theme_light = 2131231862;

  public static int radio_button_selected = 2131231863;

  public static int radio_button_unselected = 2131231864;

  public static int radio_txt_font_selector = 2131231865;

  public static int radio_txt_gender_selector = 2131231866;

  public static int red_button_background = 2131231867;

  /**
   * A gap of 2 (2131231869 - 2131231867). Consecutive values resume through
   * snackbar_grey_background at 2131231880.
   */
  public static int rounded_grey_background = 2131231869;

  public static int rounded_red_background = 2131231870;

  public static int rounded_white_item = 2131231871;

  public static int search_background = 2131231872;

  public static int selector_button_primary = 2131231873;

  public static int selector_button_red = 2131231874;

  public static int selector_button_secondary = 2131231875;

  public static int selector_img_female = 2131231876;

  public static int selector_img_male = 2131231877;

  public static int shimmer_placeholder_circle = 2131231878;

  public static int snackbar_background = 2131231879;

  public static int snackbar_grey_background = 2131231880;

  /**
   * A gap of 3 (2131231883 - 2131231880). The five tab_ fields are then consecutive, 2131231883 to
   * 2131231887.
   */
  public static int tab_background = 2131231883;

  public static int tab_indicator_background = 2131231884;

  public static int tab_layout_outline_selector = 2131231885;

  public static int tab_layout_reader_selector = 2131231886;

  public static int tab_layout_selector = 2131231887;

  /**
   * A gap of 5 (2131231892 - 2131231887), leaving this field alone between two holes.
   */
  public static int top_rounded_background = 2131231892;

  /**
   * A gap of 20 (2131231912 - 2131231892), the third largest step after the gaps of 205 and 48.
   */
  public static int view_onboarding_bottom = 2131231912;

  /**
   * Largest value in the class. From 2131231044 up to this value there are 2131231913 - 2131231044
   * + 1 = 870 possible values, and 539 fields hold distinct ones. Adding a name while keeping
   * names and values in the same order means choosing an unused value between its neighbours; a
   * new name sorting after this one would need a value above 2131231913. The value is 16251734
   * below Integer.MAX_VALUE (2147483647), so adding more than that to it overflows int and wraps
   * negative.
   */
  public static int white_button_background = 2131231913;
}
