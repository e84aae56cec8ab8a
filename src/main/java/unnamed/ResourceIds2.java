/*
 * Maps 195 layout-style names to int values through public static fields, with no methods or
 * logic, so every use is a plain field read. The names fall into prefix groups listed
 * alphabetically, and the values rise strictly from the first field to the last, so sorting by
 * name and sorting by value give the same order. No two fields share a value, so a reverse lookup
 * from a value finds at most one name. Runs of consecutive values are broken by gaps between some
 * groups, noted below.
 */
package unnamed;

/**
 * Declared abstract, so it cannot be created with new and all access goes through the static
 * fields. Because each field is public, static and not final, none is a compile-time constant:
 * reads happen at run time, any class may assign a new value that every later read sees, and the
 * fields cannot serve as switch case labels.
 */
public abstract class ResourceIds2 {
   /**
    * The first 37 fields, through activity_wishlist, take the consecutive values 2131558428 to
    * 2131558464, each one above the field before it; a name inserted here needs a value that keeps
    * name order and value order matching.
    */
   public static int activiity_success_send_email = 2131558428;
   public static int activity_author_detail = 2131558429;
   public static int activity_category_topic = 2131558430;
   public static int activity_change_password = 2131558431;
   public static int activity_change_password_success = 2131558432;
   public static int activity_change_profile = 2131558433;
   public static int activity_checkout = 2131558434;
   public static int activity_checkout_pending = 2131558435;
   public static int activity_checkout_success = 2131558436;
   public static int activity_checkout_validation = 2131558437;
   public static int activity_delete_account = 2131558438;
   public static int activity_detail_product = 2131558439;
   public static int activity_email_verification = 2131558440;
   public static int activity_favorite_category = 2131558441;
   public static int activity_forgot_password = 2131558442;
   public static int activity_history_transaction = 2131558443;
   public static int activity_login = 2131558444;
   public static int activity_main = 2131558445;
   public static int activity_news_letter = 2131558446;
   public static int activity_news_letter_success = 2131558447;
   public static int activity_notification = 2131558448;
   public static int activity_offer_show_all = 2131558449;
   public static int activity_onboarding = 2131558450;
   public static int activity_otp_verification = 2131558451;
   public static int activity_premium_package = 2131558452;
   public static int activity_profile_sub_menu = 2131558453;
   public static int activity_promo_detail = 2131558454;
   public static int activity_promo_show_all = 2131558455;
   public static int activity_reader = 2131558456;
   public static int activity_register = 2131558457;
   public static int activity_reset_password = 2131558458;
   public static int activity_search_result = 2131558459;
   public static int activity_splash = 2131558460;
   public static int activity_subscription = 2131558461;
   public static int activity_user_identity = 2131558462;
   public static int activity_web_view_profile = 2131558463;
   public static int activity_wishlist = 2131558464;
   /**
    * The eight bottom_sheet_ fields continue the same run without a gap, from 2131558465 to
    * 2131558472.
    */
   public static int bottom_sheet_download = 2131558465;
   public static int bottom_sheet_error = 2131558466;
   public static int bottom_sheet_error_deauth = 2131558467;
   public static int bottom_sheet_error_no_connection = 2131558468;
   public static int bottom_sheet_error_with_action = 2131558469;
   public static int bottom_sheet_package_expired = 2131558470;
   public static int bottom_sheet_reader_highlight = 2131558471;
   public static int bottom_sheet_search_sort = 2131558472;
   /**
    * The dialog_ group starts 25 above the last bottom_sheet_ value, so 2131558473 through
    * 2131558496 belong to no field here; within the group its 27 values run consecutively to
    * 2131558523.
    */
   public static int dialog_cancel_download = 2131558497;
   public static int dialog_choose_gender = 2131558498;
   public static int dialog_detail_history_transaction = 2131558499;
   public static int dialog_download_item = 2131558500;
   public static int dialog_favorite_category = 2131558501;
   public static int dialog_filter_history_transaction = 2131558502;
   public static int dialog_fragment_add_collection = 2131558503;
   public static int dialog_fragment_coupon_redemption = 2131558504;
   public static int dialog_fragment_create_collection = 2131558505;
   public static int dialog_fragment_edit_collection = 2131558506;
   public static int dialog_fragment_filter_library = 2131558507;
   public static int dialog_fragment_filter_search = 2131558508;
   public static int dialog_fragment_information = 2131558509;
   public static int dialog_fragment_item_choice_collection = 2131558510;
   public static int dialog_fragment_item_share = 2131558511;
   public static int dialog_fragment_network_connection = 2131558512;
   public static int dialog_fragment_newspaper_confirmation = 2131558513;
   public static int dialog_fragment_reading_streaks = 2131558514;
   public static int dialog_fragment_referral_code = 2131558515;
   public static int dialog_fragment_request_content = 2131558516;
   public static int dialog_fragment_share_quote = 2131558517;
   public static int dialog_image_preview = 2131558518;
   public static int dialog_reading_reminder = 2131558519;
   public static int dialog_table_pdf_epub = 2131558520;
   public static int dialog_time_picker = 2131558521;
   public static int dialog_validate_transaction_status = 2131558522;
   public static int dialog_wheel_date = 2131558523;
   /**
    * drop_down_item stands alone at 2131558525; the values 2131558524 and 2131558526 on either
    * side belong to no field here.
    */
   public static int drop_down_item = 2131558525;
   /**
    * The 20 fragment_ fields run consecutively from 2131558527 to 2131558546.
    */
   public static int fragment_all_content = 2131558527;
   public static int fragment_bookmark = 2131558528;
   public static int fragment_catalog_item_library = 2131558529;
   public static int fragment_catalog_parent_library = 2131558530;
   public static int fragment_discover_item = 2131558531;
   public static int fragment_discover_main = 2131558532;
   public static int fragment_item_premium_package = 2131558533;
   public static int fragment_library_new = 2131558534;
   public static int fragment_my_collection = 2131558535;
   public static int fragment_profile = 2131558536;
   public static int fragment_reader_configuration = 2131558537;
   public static int fragment_reader_footnote = 2131558538;
   public static int fragment_reader_list_note_and_highlight = 2131558539;
   public static int fragment_reader_search = 2131558540;
   public static int fragment_reader_tab = 2131558541;
   public static int fragment_request_content = 2131558542;
   public static int fragment_store = 2131558543;
   public static int fragment_streak_reading_reminder = 2131558544;
   public static int fragment_subscription = 2131558545;
   public static int fragment_table_of_content = 2131558546;
   /**
    * A gap of 16 separates the fragment_ and item_ groups, leaving 2131558547 to 2131558561
    * without a field; the 47 item_ fields then run without a gap to 2131558608.
    */
   public static int item_add_collection = 2131558562;
   public static int item_all_content = 2131558563;
   public static int item_blog_post = 2131558564;
   public static int item_bookmark = 2131558565;
   public static int item_carousel_image = 2131558566;
   public static int item_catalog_grid = 2131558567;
   public static int item_catalog_horizontal_card = 2131558568;
   public static int item_catalog_horizontal_card_number = 2131558569;
   public static int item_catalog_list = 2131558570;
   public static int item_catalog_price_grid = 2131558571;
   public static int item_catalog_price_list = 2131558572;
   public static int item_catalog_vertical_card = 2131558573;
   public static int item_category_topic = 2131558574;
   public static int item_content_books_item = 2131558575;
   public static int item_daily_streaks = 2131558576;
   public static int item_detail_image_preview = 2131558577;
   public static int item_detail_offer = 2131558578;
   public static int item_discover_category = 2131558579;
   public static int item_discover_icon_type = 2131558580;
   public static int item_discover_parent_section = 2131558581;
   public static int item_discover_section_placeholder = 2131558582;
   public static int item_highlight = 2131558583;
   public static int item_history_transaction = 2131558584;
   public static int item_icon_category = 2131558585;
   public static int item_my_collection = 2131558586;
   public static int item_onboarding = 2131558587;
   public static int item_onboarding_library = 2131558588;
   public static int item_order_history = 2131558589;
   public static int item_premium_package = 2131558590;
   public static int item_premium_package_dynamic = 2131558591;
   public static int item_profile_child_menu = 2131558592;
   public static int item_profile_detail = 2131558593;
   public static int item_profile_menu = 2131558594;
   public static int item_promo = 2131558595;
   public static int item_request_content = 2131558596;
   public static int item_share_quote = 2131558597;
   public static int item_shimmer_catalog_price = 2131558598;
   public static int item_shimmer_catalog_price_horizontal = 2131558599;
   public static int item_shimmer_premium_package = 2131558600;
   public static int item_store_continue_reading = 2131558601;
   public static int item_subscription = 2131558602;
   public static int item_table_of_content = 2131558603;
   public static int item_table_of_content_pdf = 2131558604;
   public static int item_text_premium_benefit = 2131558605;
   public static int item_text_search = 2131558606;
   public static int item_text_search_reader = 2131558607;
   public static int item_wheel_text = 2131558608;
   /**
    * The 20 layout_ fields follow item_wheel_text directly, running from 2131558609 to 2131558628.
    */
   public static int layout_coach_mark_detail_product = 2131558609;
   public static int layout_coach_mark_package = 2131558610;
   public static int layout_coach_mark_reader = 2131558611;
   public static int layout_coach_mark_streak = 2131558612;
   public static int layout_custom_snackbar = 2131558613;
   public static int layout_custom_toast = 2131558614;
   public static int layout_detail_image_slider = 2131558615;
   public static int layout_empty_state_with_action = 2131558616;
   public static int layout_footer_paging = 2131558617;
   public static int layout_footer_paging_discover = 2131558618;
   public static int layout_library_empty_state = 2131558619;
   public static int layout_loading = 2131558620;
   public static int layout_no_connection = 2131558621;
   public static int layout_not_found = 2131558622;
   public static int layout_required_login = 2131558623;
   public static int layout_section_banner_promotion = 2131558624;
   public static int layout_section_item_store = 2131558625;
   public static int layout_section_item_store_grid = 2131558626;
   public static int layout_shimmer_homepage = 2131558627;
   public static int layout_snackbar = 2131558628;
   /**
    * new_fragment_profile jumps to 2131558700, 72 above the last layout_ value, the largest gap
    * between neighbouring fields in the class.
    */
   public static int new_fragment_profile = 2131558700;
   /**
    * snackbar_downloading at 2131558719 and view_dot_indicator at 2131558729 each sit apart, with
    * gaps of 19, 10 and 2 around them.
    */
   public static int snackbar_downloading = 2131558719;
   public static int view_dot_indicator = 2131558729;
   /**
    * From here to the end, the 32 fields from view_instagram_choice_1 onward run consecutively
    * from 2131558731 to 2131558762.
    */
   public static int view_instagram_choice_1 = 2131558731;
   public static int view_instagram_choice_1_full_page = 2131558732;
   public static int view_instagram_choice_2 = 2131558733;
   public static int view_instagram_choice_3 = 2131558734;
   public static int view_instagram_story = 2131558735;
   public static int view_loading_button = 2131558736;
   public static int view_share_streaks_story = 2131558737;
   /**
    * The view_shimmer_ names form the longest single-prefix run among the view_ fields, 24 fields
    * from 2131558738 to 2131558761.
    */
   public static int view_shimmer_add_collection = 2131558738;
   public static int view_shimmer_all_content = 2131558739;
   public static int view_shimmer_author_detail = 2131558740;
   public static int view_shimmer_catalog = 2131558741;
   public static int view_shimmer_catalog_premium = 2131558742;
   public static int view_shimmer_chip = 2131558743;
   public static int view_shimmer_container = 2131558744;
   public static int view_shimmer_detail_product = 2131558745;
   public static int view_shimmer_discover_grid = 2131558746;
   public static int view_shimmer_discover_grid_horizontal = 2131558747;
   public static int view_shimmer_discover_linear = 2131558748;
   public static int view_shimmer_history_transaction = 2131558749;
   public static int view_shimmer_item_catalog = 2131558750;
   public static int view_shimmer_item_content = 2131558751;
   public static int view_shimmer_item_grid_horizontal = 2131558752;
   public static int view_shimmer_item_history_transaction = 2131558753;
   public static int view_shimmer_item_my_collection = 2131558754;
   public static int view_shimmer_item_package = 2131558755;
   public static int view_shimmer_my_collection = 2131558756;
   public static int view_shimmer_premium_package = 2131558757;
   public static int view_shimmer_price_premium_single = 2131558758;
   public static int view_shimmer_product_recommendation = 2131558759;
   public static int view_shimmer_request_content = 2131558760;
   public static int view_shimmer_user_profile = 2131558761;
   /**
    * view_wheel_date_picker holds the largest value, 2131558762; a name added after it
    * alphabetically needs a larger value to keep name and value order matching.
    */
   public static int view_wheel_date_picker = 2131558762;
}
