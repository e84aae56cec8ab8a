/*
 * Maps a fixed set of names to int values, one public static field per name, with no methods and
 * no logic. Other code uses it only by reading a field such as Strings.cancel, or by assigning to
 * one. In field order the values rise from 2132017179 to 2132018540 but skip many numbers. So a
 * neighbouring name, or plus-or-minus-one arithmetic on a value, is not a dependable way to reach
 * another entry. Because no field is final, every read fetches the field's current value at run
 * time, and any code that reassigns one changes it for every later reader.
 */
package unnamed;

/**
 * Declared abstract and with no constructor, so new Strings() does not compile. The implicit
 * constructor takes the class's public access, so a subclass can still be declared. Every field is
 * static, so a subclass or its instances get no copies of their own: all of them read and write
 * the same 984 fields declared here.
 */
public abstract class Strings {
    /**
     * This is the first field and holds the lowest value. The fields are public static but not
     * final, so none is a compile-time constant: none can be a case label in a switch, javac does
     * not inline them into callers, and the first read of any field triggers the class's static
     * initialization. That initialization assigns all 984 values in textual order. The span
     * 2132017179 to 2132018540 covers 1362 numbers, so 378 of them belong to no field.
     */
    public static int about_author = 2132017179;
    public static int about_publisher = 2132017180;
    public static int access_denied = 2132017181;
    public static int account = 2132017182;
    public static int account_security_desc = 2132017183;
    public static int account_security_title = 2132017184;
    /**
     * Values here run in steps of one from 2132017179 up to 2132017200. A field added inside this
     * run without renumbering the following fields would clash with its neighbour's value.
     */
    public static int activate = 2132017185;
    public static int activation_coupon_success = 2132017186;
    public static int activation_package_coupon = 2132017187;
    public static int activation_package_coupon_2 = 2132017188;
    public static int activation_package_coupon_desc = 2132017189;
    public static int add_to_collection = 2132017190;
    public static int add_to_my_collection = 2132017191;
    public static int adult_content_desc = 2132017192;
    public static int adult_content_title = 2132017193;
    public static int agree_continue = 2132017194;
    public static int alert_cancel_download_description = 2132017195;
    public static int alert_cancel_download_title = 2132017196;
    public static int all_content = 2132017197;
    public static int all_package = 2132017198;
    public static int all_status = 2132017199;
    public static int already_send_email_forgot_password = 2132017200;
    /**
     * The value jumps from 2132017200 on the previous field to 2132017204 here, so 2132017201 to
     * 2132017203 are held by no field in this class. Code that steps through values by adding one
     * would land on numbers that match no name.
     */
    public static int another = 2132017204;
    public static int another_recommendation = 2132017205;
    public static int app_name = 2132017206;
    public static int app_setting_desc = 2132017207;
    public static int app_setting_title = 2132017208;
    /**
     * The previous field holds 2132017208 and this one 2132017211, so two values in between have
     * no name here.
     */
    public static int apply = 2132017211;
    public static int approve_term_condition = 2132017212;
    public static int audio_summary_playback_speed_0_75 = 2132017213;
    public static int audio_summary_playback_speed_1_0 = 2132017214;
    /**
     * The "_alt" field holds 2132017215, one above the plain 1_0 field at 2132017214. An equality
     * test written against one of them never matches the other, even though their names differ
     * only by the suffix.
     */
    public static int audio_summary_playback_speed_1_0_alt = 2132017215;
    public static int audio_summary_playback_speed_1_5 = 2132017216;
    public static int audio_summary_playback_speed_2_0 = 2132017217;
    /**
     * The two "_selected" fields and the "_title" fields are plain ints in the same run as the
     * option fields around them. Nothing here groups them, so code that treats the speed or timer
     * fields as a set has to list each name itself.
     */
    public static int audio_summary_playback_speed_selected = 2132017218;
    public static int audio_summary_playback_speed_title = 2132017219;
    public static int audio_summary_sleep_timer_10_minutes = 2132017220;
    public static int audio_summary_sleep_timer_30_minutes = 2132017221;
    public static int audio_summary_sleep_timer_45_minutes = 2132017222;
    public static int audio_summary_sleep_timer_5_minutes = 2132017223;
    public static int audio_summary_sleep_timer_60_minutes = 2132017224;
    public static int audio_summary_sleep_timer_off = 2132017225;
    public static int audio_summary_sleep_timer_selected = 2132017226;
    public static int audio_summary_sleep_timer_title = 2132017227;
    public static int audio_summary_subtitle = 2132017228;
    public static int audio_summary_title = 2132017229;
    public static int author = 2132017230;
    public static int author_optional = 2132017231;
    public static int back = 2132017232;
    public static int back_to_home = 2132017233;
    public static int based_on_your_subscription = 2132017234;
    public static int best_fiction = 2132017235;
    public static int best_streak_record = 2132017236;
    public static int billing_service_disconnected = 2132017237;
    public static int birth_date = 2132017238;
    public static int blog = 2132017239;
    public static int book = 2132017240;
    public static int book_count = 2132017241;
    public static int book_information = 2132017242;
    public static int bookmark = 2132017243;
    /**
     * A jump of twelve: 2132017243 on the previous field, 2132017255 here, leaving eleven values
     * with no field.
     */
    public static int brand_magazine = 2132017255;
    public static int brand_newspaper = 2132017256;
    public static int buy_premium_instead_desc = 2132017257;
    public static int buy_premium_instead_title = 2132017258;
    public static int call_cs_gramedia = 2132017259;
    public static int call_customer_service = 2132017260;
    /**
     * The previous field holds 2132017260 and this one 2132017268, so seven values between them
     * have no name.
     */
    public static int call_us = 2132017268;
    public static int cancel = 2132017269;
    public static int category = 2132017270;
    public static int category_title = 2132017271;
    public static int cek_connection = 2132017272;
    public static int chance_count = 2132017273;
    public static int chance_send_otp_finished = 2132017274;
    public static int change_collection_name = 2132017275;
    public static int change_icon_restart_subtitle = 2132017276;
    public static int change_icon_restart_title = 2132017277;
    public static int change_password_desc = 2132017278;
    public static int change_profile_picture = 2132017279;
    public static int change_search = 2132017280;
    /**
     * The value moves from 2132017280 to 2132017284, skipping three. The next gaps come at
     * 2132017289 and at 2132017291 to 2132017292.
     */
    public static int check_delete_account = 2132017284;
    public static int check_email = 2132017285;
    public static int check_this_book = 2132017286;
    public static int choose_date_birth = 2132017287;
    public static int choose_date_birth_desc = 2132017288;
    public static int close = 2132017290;
    public static int coach_reader_1 = 2132017293;
    public static int coach_reader_2 = 2132017294;
    public static int coach_reader_3 = 2132017295;
    public static int coach_streak_desc = 2132017296;
    public static int coach_streak_title = 2132017297;
    public static int collection_name = 2132017298;
    public static int collection_successfully_created = 2132017299;
    public static int collection_successfully_updated = 2132017300;
    /**
     * This field and the one below are ordinary int fields in the same ascending run as their
     * neighbours. Nothing in this class treats them differently from any other entry.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017301;
    public static int com_google_firebase_crashlytics_version_control_info = 2132017302;
    /**
     * A gap of 28: the previous field holds 2132017302 and this one 2132017331.
     */
    public static int comic_recommendation = 2132017331;
    /**
     * Another gap, from 2132017331 to 2132017357, leaving 25 values with no field.
     */
    public static int confirm_new_password = 2132017357;
    public static int confirm_password = 2132017358;
    public static int confirm_to_continue = 2132017359;
    public static int confirmation_newspaper_desc = 2132017360;
    public static int confirmation_newspaper_title = 2132017361;
    public static int content_not_available = 2132017362;
    public static int content_not_available_yet = 2132017363;
    public static int content_preview_data = 2132017364;
    public static int continue_payment = 2132017365;
    public static int continue_reading = 2132017366;
    public static int continue_to_login = 2132017367;
    public static int continued = 2132017368;
    /**
     * The "converted_error_" fields (2132017369 to 2132017382) are separate ints from the
     * similarly named "error_" fields further down. For example, converted_error_login_not_found
     * is 2132017374 while error_login_not_found is 2132017511. Code that picks one set must not
     * compare its result against the other.
     */
    public static int converted_error_change_password_old_password_8_character = 2132017369;
    public static int converted_error_login_account_not_registered = 2132017370;
    public static int converted_error_login_banned = 2132017371;
    public static int converted_error_login_banned_desc = 2132017372;
    public static int converted_error_login_max_account = 2132017373;
    public static int converted_error_login_not_found = 2132017374;
    public static int converted_error_login_password_incorrect = 2132017375;
    public static int converted_error_login_suspend = 2132017376;
    public static int converted_error_login_unverified = 2132017377;
    public static int converted_error_register_email_already_exist = 2132017378;
    public static int converted_error_register_with_email_deleted_account = 2132017379;
    public static int converted_error_register_with_phone_number_exist = 2132017380;
    public static int converted_error_resend_email_your_account_is_already_verified = 2132017381;
    public static int converted_error_transaction_order_not_found = 2132017382;
    public static int copied_url = 2132017383;
    public static int copy_link = 2132017384;
    public static int corporate_content = 2132017385;
    public static int corporate_package_desc = 2132017386;
    public static int count_collection = 2132017387;
    public static int coupon_code = 2132017388;
    public static int create_collection = 2132017389;
    public static int create_collection_failed = 2132017390;
    public static int daily_reminder_reading = 2132017391;
    public static int day_streak = 2132017392;
    /**
     * After 2132017393 the next value is 2132017400 on the following line, so six numbers go
     * unused.
     */
    public static int deeplink_host = 2132017393;
    /**
     * Despite its name, this field holds only the int 2132017400 like every other entry. The class
     * itself stores no text, key or identifier string.
     */
    public static int default_web_client_id = 2132017400;
    /**
     * The value 2132017401 is skipped between the previous field and this one.
     */
    public static int delete = 2132017402;
    public static int delete_account_desc = 2132017403;
    public static int delete_account_title = 2132017404;
    public static int delete_account_warning = 2132017405;
    public static int delete_collection = 2132017406;
    public static int delete_collection_not_success = 2132017407;
    public static int delete_collection_success = 2132017408;
    public static int delete_content_failed = 2132017409;
    public static int delete_content_success = 2132017410;
    public static int delete_download = 2132017411;
    public static int delete_filter = 2132017412;
    public static int delete_from_this_collection = 2132017413;
    public static int delete_item_desc = 2132017414;
    public static int delete_item_title = 2132017415;
    public static int delete_preview_desc = 2132017416;
    public static int delete_preview_title = 2132017417;
    public static int delete_successfull = 2132017418;
    public static int delete_this_content = 2132017419;
    public static int delete_this_content_desc = 2132017420;
    public static int delete_user_collection = 2132017421;
    public static int delete_user_collection_desc = 2132017422;
    public static int desc_content_not_available = 2132017423;
    public static int desc_content_not_available_yet = 2132017424;
    public static int desc_empty_notes_highlight = 2132017425;
    public static int desc_info_download_once = 2132017426;
    public static int desc_item_expired = 2132017427;
    public static int desc_lost_connection = 2132017428;
    public static int desc_newsletter_subscription = 2132017429;
    public static int description = 2132017430;
    public static int description_clear_ic = 2132017431;
    public static int description_empty_catalog = 2132017432;
    public static int description_icon_category = 2132017433;
    public static int description_illustration_one = 2132017434;
    public static int description_illustration_three = 2132017435;
    public static int description_illustration_two = 2132017436;
    public static int description_img_back = 2132017437;
    public static int description_img_banner = 2132017438;
    public static int description_img_catalog = 2132017439;
    public static int description_img_close = 2132017440;
    public static int description_img_logo = 2132017441;
    public static int description_img_newsletter = 2132017442;
    public static int description_img_no_connection = 2132017443;
    public static int description_img_no_connection_desc = 2132017444;
    public static int description_img_open = 2132017445;
    public static int description_position_slider = 2132017446;
    public static int description_sign_up_google = 2132017447;
    public static int description_sign_up_my_value = 2132017448;
    /**
     * The value 2132017449 is skipped between the previous field (2132017448) and this one
     * (2132017450).
     */
    public static int detail = 2132017450;
    public static int detail_content = 2132017451;
    public static int detail_payment = 2132017452;
    public static int detail_product_audio_summary_info_subtitle = 2132017453;
    public static int detail_product_audio_summary_info_title = 2132017454;
    public static int different_epub_pdf_desc = 2132017455;
    public static int different_epub_pdf_title = 2132017456;
    public static int dont_show_again = 2132017457;
    public static int downloading_content = 2132017458;
    public static int downloading_content_desc = 2132017459;
    public static int downloading_preview = 2132017460;
    public static int downloading_preview_desc = 2132017461;
    /**
     * The value 2132017462 is skipped before this field.
     */
    public static int dummy_price_strike = 2132017463;
    public static int duration_one_month = 2132017464;
    public static int duration_one_year = 2132017465;
    public static int edit_highlight = 2132017466;
    public static int editor_choice = 2132017467;
    public static int email_already_registered = 2132017468;
    public static int email_already_registered_desc = 2132017469;
    public static int email_already_send = 2132017470;
    public static int empty = 2132017471;
    public static int empty_applied_filter_desc = 2132017472;
    public static int empty_author_catalog_desc = 2132017473;
    public static int empty_author_desc = 2132017474;
    public static int empty_author_title = 2132017475;
    public static int empty_bookmark_desc = 2132017476;
    public static int empty_favorite_category = 2132017477;
    public static int empty_filter_transaction = 2132017478;
    public static int empty_filter_transaction_desc = 2132017479;
    public static int empty_highlight = 2132017480;
    public static int empty_notes = 2132017481;
    public static int empty_request_content_desc = 2132017482;
    public static int empty_request_content_title = 2132017483;
    public static int empty_transaction = 2132017484;
    public static int empty_transaction_desc = 2132017485;
    public static int enter_verification_code = 2132017486;
    public static int epub = 2132017487;
    /**
     * The value 2132017488 is skipped before this field.
     */
    public static int error_billing_unavailable = 2132017489;
    public static int error_change_password = 2132017490;
    public static int error_change_password_old_password_8_character = 2132017491;
    public static int error_deleting_file_desc = 2132017492;
    public static int error_deleting_file_title = 2132017493;
    public static int error_developer = 2132017494;
    public static int error_download_failed = 2132017495;
    public static int error_downloading_file = 2132017496;
    public static int error_email = 2132017497;
    public static int error_email_empty = 2132017498;
    public static int error_forgot_password = 2132017499;
    public static int error_general = 2132017500;
    public static int error_get_data = 2132017501;
    public static int error_get_offer = 2132017502;
    /**
     * The value 2132017503 is skipped before this field.
     */
    public static int error_internet_connection = 2132017504;
    public static int error_item_already_owned = 2132017505;
    public static int error_item_unavailable = 2132017506;
    public static int error_login = 2132017507;
    public static int error_login_account_not_registered = 2132017508;
    public static int error_login_has_send_verification = 2132017509;
    public static int error_login_max_account = 2132017510;
    public static int error_login_not_found = 2132017511;
    public static int error_login_password_incorrect = 2132017512;
    public static int error_login_suspend = 2132017513;
    public static int error_login_unverified = 2132017514;
    /**
     * A gap of seventeen: the previous field holds 2132017514 and this one 2132017532.
     */
    public static int error_name_cannot_empty = 2132017532;
    public static int error_network = 2132017533;
    public static int error_networking = 2132017534;
    /**
     * These adjacent error fields hold consecutive values, 2132017533 to 2132017535. Names that
     * read alike, such as error_network and error_networking, still hold different ints and are
     * not interchangeable in a comparison.
     */
    public static int error_new_password_same_as_old = 2132017535;
    public static int error_password_empty = 2132017536;
    public static int error_password_length_8_char = 2132017537;
    public static int error_phone_number = 2132017538;
    public static int error_phone_number_empty = 2132017539;
    public static int error_processing_file = 2132017540;
    public static int error_reader = 2132017541;
    public static int error_register = 2132017542;
    public static int error_register_email_already_exist = 2132017543;
    public static int error_register_with_email_deleted_account = 2132017544;
    public static int error_register_with_phone_number_exist = 2132017545;
    public static int error_resend_email = 2132017546;
    public static int error_resend_email_your_account_is_already_verified = 2132017547;
    public static int error_service_timeout = 2132017548;
    public static int error_subscribe = 2132017549;
    public static int error_transaction_order_not_found = 2132017550;
    public static int error_unknown = 2132017551;
    /**
     * Nine values go unused between 2132017551 and 2132017561.
     */
    public static int expired_date_buffet = 2132017561;
    public static int expired_otp_code = 2132017562;
    /**
     * The values 2132017563 to 2132017565 are skipped before this field.
     */
    public static int facebook = 2132017566;
    /**
     * This field and facebook_client_token hold 2132017567 and 2132017568, consecutive ints in the
     * shared run. Any actual identifier or token text is not stored in this class.
     */
    public static int facebook_app_id = 2132017567;
    public static int facebook_client_token = 2132017568;
    public static int failed_buy_premium_desc = 2132017569;
    public static int failed_buy_premium_title = 2132017570;
    public static int failed_get_config_desc = 2132017571;
    public static int failed_get_config_title = 2132017572;
    public static int failed_open_browser = 2132017573;
    public static int failed_transaction = 2132017574;
    public static int favorite_category = 2132017575;
    public static int favorite_category_desc = 2132017576;
    /**
     * The value 2132017577 is skipped before this field.
     */
    public static int female = 2132017578;
    public static int filter = 2132017579;
    public static int find_sentence_in_highlight = 2132017580;
    public static int find_sentence_in_notes = 2132017581;
    /**
     * The previous field holds 2132017581 and this one 2132017589, so seven values have no field.
     */
    public static int finish_your_payment = 2132017589;
    public static int firebase_database_url = 2132017590;
    public static int for_resend = 2132017591;
    public static int force_update_desc = 2132017592;
    public static int force_update_title = 2132017593;
    public static int format = 2132017594;
    public static int free_books_for_you = 2132017595;
    public static int fri = 2132017596;
    /**
     * The mixed-case name must be written exactly as it is spelled, because Java field names are
     * case-sensitive.
     */
    public static int gcm_defaultSenderId = 2132017597;
    public static int google_api_key = 2132017601;
    public static int google_app_id = 2132017602;
    public static int google_crash_reporting_api_key = 2132017603;
    public static int google_storage_bucket = 2132017604;
    public static int hello_blank_fragment = 2132017605;
    /**
     * Single values are skipped before this field (2132017606) and before the next two small
     * jumps, at 2132017610 and at 2132017612 to 2132017613.
     */
    public static int highlight = 2132017607;
    public static int http_conflict_desc = 2132017608;
    public static int http_conflict_title = 2132017609;
    public static int ig_story = 2132017611;
    public static int info_booking = 2132017614;
    public static int information = 2132017615;
    public static int information_back_date = 2132017616;
    public static int information_new_downloaded = 2132017617;
    public static int information_owned_content = 2132017618;
    public static int information_premium_package_content = 2132017619;
    public static int invalid_datetime_desc = 2132017620;
    public static int invalid_otp_code = 2132017621;
    public static int item_inactive_desc = 2132017622;
    public static int item_inactive_title = 2132017623;
    /**
     * The value 2132017624 is skipped before this field.
     */
    public static int keep_download_now = 2132017625;
    public static int label_product_price = 2132017626;
    public static int label_transaction = 2132017627;
    public static int language = 2132017628;
    public static int language_english = 2132017629;
    public static int language_indonesia = 2132017630;
    public static int later = 2132017631;
    public static int latest_books = 2132017632;
    public static int latest_magazine = 2132017633;
    public static int library = 2132017634;
    /**
     * The value 2132017635 is skipped. The four onboarding description fields and the four title
     * fields that follow are numbered in separate consecutive runs of four, not interleaved.
     */
    public static int library_onboarding_desc_1 = 2132017636;
    public static int library_onboarding_desc_2 = 2132017637;
    public static int library_onboarding_desc_3 = 2132017638;
    public static int library_onboarding_desc_4 = 2132017639;
    public static int library_onboarding_title_1 = 2132017640;
    public static int library_onboarding_title_2 = 2132017641;
    public static int library_onboarding_title_3 = 2132017642;
    public static int library_onboarding_title_4 = 2132017643;
    /**
     * Nine values, 2132017644 to 2132017652, have no field before this one.
     */
    public static int lifestyle_and_culture = 2132017653;
    public static int list_of_books = 2132017654;
    public static int list_of_contents = 2132017655;
    public static int login = 2132017656;
    public static int login_account_banned = 2132017657;
    public static int lorem_ipsum_long = 2132017658;
    public static int lost_connection = 2132017659;
    /**
     * The largest gap in the table: 2132017659 on the previous field and 2132017745 here, leaving
     * 85 values with no name.
     */
    public static int magazine = 2132017745;
    public static int male = 2132017746;
    /**
     * The value jumps from 2132017746 to 2132017774 here and then to 2132017782 on the next field.
     * Inside a subclass an unqualified max or min used as a variable refers to these inherited int
     * fields. A call such as max(a, b) looks up methods, a separate namespace, so it does not
     * reach them.
     */
    public static int max = 2132017774;
    public static int menu_about_us = 2132017782;
    public static int menu_activate_coupon = 2132017783;
    public static int menu_change_password = 2132017784;
    public static int menu_coupon_activation_guide = 2132017785;
    public static int menu_customer_service = 2132017786;
    public static int menu_daily_reminder = 2132017787;
    public static int menu_delete_account = 2132017788;
    public static int menu_edit_profile = 2132017789;
    public static int menu_faq = 2132017790;
    public static int menu_favorite_category = 2132017791;
    public static int menu_help = 2132017792;
    public static int menu_logout = 2132017793;
    public static int menu_newsletter = 2132017794;
    public static int menu_payment = 2132017795;
    public static int menu_privacy_policy = 2132017796;
    public static int menu_request_content = 2132017797;
    public static int menu_shopping = 2132017798;
    public static int menu_subscription = 2132017799;
    public static int menu_tnc = 2132017800;
    public static int menu_transaction = 2132017801;
    public static int message_maximum_collection = 2132017802;
    /**
     * The value 2132017803 is skipped before this field.
     */
    public static int min = 2132017804;
    public static int minus_discount = 2132017805;
    public static int mon = 2132017806;
    public static int more_know_corporate = 2132017807;
    public static int most_popular_book = 2132017808;
    public static int most_purchased_magazine = 2132017809;
    public static int motivation_and_self_help = 2132017810;
    public static int move_to_premium_page = 2132017811;
    /**
     * A gap of 72: the previous field holds 2132017811 and this one 2132017884. Five more values
     * are skipped before the next field at 2132017890.
     */
    public static int my_collection = 2132017884;
    public static int need_help = 2132017890;
    public static int new_downloaded_items = 2132017891;
    public static int new_order = 2132017892;
    public static int new_user_desc = 2132017893;
    public static int new_user_title = 2132017894;
    public static int newspaper = 2132017895;
    public static int next = 2132017896;
    public static int no = 2132017897;
    public static int no_collection_yet = 2132017898;
    public static int no_collection_yet_desc = 2132017899;
    public static int no_invoice = 2132017900;
    public static int no_transaction = 2132017901;
    public static int no_virtual_account = 2132017902;
    public static int not_retrieve_verification = 2132017903;
    /**
     * The value 2132017904 is skipped before this field.
     */
    public static int notes = 2132017905;
    public static int notes_change_picture = 2132017906;
    public static int notes_enter_your_otp = 2132017907;
    /**
     * The short fields oke (2132017908), text_ok (2132018277), ya (2132018538) and text_ya
     * (2132018482) are four separate ints. Matching one of them does not match the others.
     */
    public static int oke = 2132017908;
    public static int on_boarding_subtitle_one = 2132017909;
    public static int on_boarding_subtitle_three = 2132017910;
    public static int on_boarding_subtitle_two = 2132017911;
    public static int on_boarding_title_one = 2132017912;
    public static int on_boarding_title_three = 2132017913;
    public static int on_boarding_title_two = 2132017914;
    public static int open_email_app = 2132017915;
    public static int others = 2132017916;
    public static int others_content = 2132017917;
    public static int owned_content = 2132017918;
    public static int package_already_active = 2132017919;
    public static int package_item_expired = 2132017920;
    public static int page = 2132017921;
    public static int page_value = 2132017922;
    /**
     * Five values, 2132017923 to 2132017927, have no field before this one.
     */
    public static int payment = 2132017928;
    public static int payment_date = 2132017929;
    public static int payment_in_process = 2132017930;
    public static int payment_method = 2132017931;
    public static int payment_total = 2132017932;
    public static int payment_validation = 2132017933;
    public static int pdf = 2132017934;
    public static int pending_download = 2132017935;
    public static int placeholder_email = 2132017936;
    public static int placeholder_email_sobatbaca = 2132017937;
    public static int placeholder_phone_number = 2132017938;
    public static int please_wait_until = 2132017939;
    public static int premium = 2132017940;
    public static int premium_package_content = 2132017941;
    public static int preparing_file = 2132017942;
    public static int preview_access_desc = 2132017943;
    public static int preview_access_title = 2132017944;
    public static int preview_content = 2132017945;
    public static int price = 2132017946;
    public static int price_max = 2132017947;
    public static int price_min = 2132017948;
    public static int privacy_policy = 2132017949;
    public static int product_detail = 2132017950;
    public static int project_id = 2132017951;
    public static int promo = 2132017952;
    public static int prompt_review_desc = 2132017953;
    public static int prompt_review_title = 2132017954;
    public static int publisher = 2132017955;
    public static int purchase_option = 2132017956;
    public static int purchase_subscription_desc = 2132017957;
    public static int purchase_subscription_title = 2132017958;
    public static int query_hint_search_catalog = 2132017959;
    public static int query_hint_search_catalog_package = 2132017960;
    public static int query_hint_search_result = 2132017961;
    public static int query_hint_search_result_store = 2132017962;
    /**
     * The values 2132017963 and 2132017964 are skipped before this field.
     */
    public static int reach_maximum_resend_otp = 2132017965;
    public static int read_more = 2132017966;
    public static int read_more_with_premium = 2132017967;
    public static int read_preview = 2132017968;
    public static int reader_access_desc = 2132017969;
    public static int reader_access_title = 2132017970;
    public static int reading_reminder_desc = 2132017971;
    public static int reading_reminder_title = 2132017972;
    public static int referral_code = 2132017973;
    public static int referral_code_empty = 2132017974;
    public static int referral_success = 2132017975;
    public static int register = 2132017976;
    public static int register_desc = 2132017977;
    public static int register_term_condition = 2132017978;
    public static int release_date = 2132017979;
    public static int reload = 2132017980;
    /**
     * The field is spelled reminde_later and must be referenced with exactly that spelling.
     */
    public static int reminde_later = 2132017981;
    public static int reminder_reading = 2132017982;
    public static int renewal_subscription = 2132017983;
    public static int request_content = 2132017984;
    public static int request_success = 2132017985;
    public static int require_capital = 2132017986;
    public static int require_chars = 2132017987;
    public static int require_match = 2132017988;
    public static int require_number = 2132017989;
    public static int required_login_description = 2132017990;
    public static int required_login_title = 2132017991;
    public static int resend_code = 2132017992;
    public static int reset = 2132017993;
    public static int reset_password_success = 2132017994;
    public static int rp = 2132017995;
    public static int sat = 2132017996;
    public static int save = 2132017997;
    public static int save_changes = 2132017998;
    public static int scan_qr_code = 2132017999;
    /**
     * The run crosses 2132018000 here, and the next field is 2132018002. Values 2132018001,
     * 2132018006 to 2132018008 and 2132018011 belong to no field.
     */
    public static int search_catalog_not_found_title = 2132018000;
    public static int search_not_found_desc = 2132018002;
    public static int search_not_found_title = 2132018003;
    public static int search_other_keyword = 2132018004;
    public static int search_result_not_found_desc = 2132018005;
    public static int see_all = 2132018009;
    public static int see_detail_product = 2132018010;
    public static int send = 2132018012;
    public static int send_link_countdown = 2132018013;
    public static int session_has_ended_desc = 2132018014;
    public static int session_has_ended_title = 2132018015;
    public static int set_time = 2132018016;
    public static int setting = 2132018017;
    public static int share = 2132018018;
    public static int share_copy_clipboard = 2132018019;
    public static int share_download_image = 2132018020;
    public static int share_ig_story_failed = 2132018021;
    public static int share_image_copied = 2132018022;
    public static int share_image_copy_failed = 2132018023;
    public static int share_image_generate_failed = 2132018024;
    public static int share_image_not_ready = 2132018025;
    public static int share_image_save_failed = 2132018026;
    public static int share_image_saved = 2132018027;
    public static int share_link_copied = 2132018028;
    public static int share_storage_permission_denied = 2132018029;
    public static int shopp_discount = 2132018030;
    public static int shopping_summary = 2132018031;
    /**
     * The values 2132018032 and 2132018033 are skipped before this field, and 2132018037 is
     * skipped two fields later.
     */
    public static int similar_to = 2132018034;
    public static int skip = 2132018035;
    public static int smartpin_product_detail_read_button = 2132018036;
    public static int sort_already_downloaded = 2132018038;
    public static int sort_author = 2132018039;
    public static int sort_highest_price = 2132018040;
    public static int sort_latest_activity = 2132018041;
    public static int sort_lowest_price = 2132018042;
    public static int sort_name = 2132018043;
    public static int sort_newest = 2132018044;
    public static int sort_newest_content = 2132018045;
    public static int sort_not_downloaded_yet = 2132018046;
    public static int sort_oldest = 2132018047;
    public static int sort_relevance = 2132018048;
    public static int sorted = 2132018049;
    public static int splash_description = 2132018050;
    public static int start_read_now = 2132018051;
    public static int start_request = 2132018052;
    public static int start_shopping = 2132018053;
    public static int starting_download = 2132018054;
    /**
     * Three values, 2132018055 to 2132018057, are skipped before this field, and 2132018059 is
     * skipped after it.
     */
    public static int status = 2132018058;
    public static int store_referral_code = 2132018060;
    public static int streak_saver = 2132018061;
    public static int streaks = 2132018062;
    public static int streaks_achieved = 2132018063;
    public static int streaks_definition = 2132018064;
    public static int streaks_end_btn = 2132018065;
    public static int streaks_end_desc = 2132018066;
    public static int streaks_end_title = 2132018067;
    public static int streaks_reminder_desc = 2132018068;
    public static int streaks_reminder_title = 2132018069;
    public static int submit_content = 2132018070;
    public static int subscribe_now = 2132018071;
    public static int subscribe_now_desc = 2132018072;
    public static int subscription_package = 2132018073;
    public static int success_register_desc = 2132018074;
    public static int success_register_title = 2132018075;
    public static int success_transaction = 2132018076;
    public static int success_validate = 2132018077;
    public static int sun = 2132018078;
    public static int support_service_desc = 2132018079;
    public static int support_service_title = 2132018080;
    /**
     * The values 2132018081 to 2132018083 are skipped before this field. From here the "text_"
     * fields run in steps of one up to 2132018484 with no gaps.
     */
    public static int terms_and_conditions = 2132018084;
    /**
     * A name may hold digits after its first letter, so text_17_plus and the later
     * text_package_30_days are ordinary field names. Their values follow the run like any other.
     */
    public static int text_17_plus = 2132018085;
    public static int text_about_gramedia = 2132018086;
    public static int text_account = 2132018087;
    public static int text_active = 2132018088;
    public static int text_active_upon = 2132018089;
    public static int text_activity = 2132018090;
    /**
     * This field holds 2132018091, while alert_cancel_download_description above holds 2132017195.
     * The two names differ only by the "text_" prefix, yet they are different ints.
     */
    public static int text_alert_cancel_download_description = 2132018091;
    public static int text_alert_cancel_download_title = 2132018092;
    public static int text_alert_delete_book_desc = 2132018093;
    public static int text_alert_delete_book_title = 2132018094;
    public static int text_alert_logout = 2132018095;
    public static int text_all = 2132018096;
    public static int text_all_transaction = 2132018097;
    public static int text_already_have_account = 2132018098;
    public static int text_another_edition = 2132018099;
    public static int text_app_version = 2132018100;
    public static int text_apply = 2132018101;
    public static int text_apply_filter = 2132018102;
    public static int text_author = 2132018103;
    public static int text_available_package = 2132018104;
    public static int text_back = 2132018105;
    public static int text_back_to_home = 2132018106;
    public static int text_back_to_homepage = 2132018107;
    public static int text_back_to_login = 2132018108;
    public static int text_birthdate = 2132018109;
    public static int text_btn_buyying = 2132018110;
    public static int text_btn_download = 2132018111;
    public static int text_btn_download_error = 2132018112;
    public static int text_btn_download_starting = 2132018113;
    public static int text_btn_download_success = 2132018114;
    public static int text_btn_downloading = 2132018115;
    public static int text_btn_read = 2132018116;
    public static int text_btn_read_book = 2132018117;
    public static int text_buy_book = 2132018118;
    public static int text_buy_now = 2132018119;
    public static int text_call_us = 2132018120;
    public static int text_cancel = 2132018121;
    public static int text_cancel_short = 2132018122;
    public static int text_change = 2132018123;
    public static int text_change_password_description = 2132018124;
    public static int text_change_password_sub = 2132018125;
    public static int text_change_password_success_title = 2132018126;
    public static int text_change_password_title = 2132018127;
    public static int text_check_your_email_description = 2132018128;
    public static int text_check_your_email_title = 2132018129;
    public static int text_checkout = 2132018130;
    public static int text_checkout_detail = 2132018131;
    public static int text_checkout_discount = 2132018132;
    public static int text_checkout_due_date = 2132018133;
    public static int text_checkout_sub_total = 2132018134;
    public static int text_checkout_subtotal = 2132018135;
    public static int text_checkout_summary_order = 2132018136;
    public static int text_checkout_title = 2132018137;
    public static int text_checkout_total_price = 2132018138;
    public static int text_choice_package = 2132018139;
    public static int text_code_promo = 2132018140;
    public static int text_collection_audio_book = 2132018141;
    public static int text_collection_book = 2132018142;
    public static int text_collection_download = 2132018143;
    public static int text_collection_empty_description = 2132018144;
    public static int text_collection_empty_title = 2132018145;
    public static int text_collection_filter_grid = 2132018146;
    public static int text_collection_filter_interface = 2132018147;
    public static int text_collection_filter_list = 2132018148;
    public static int text_collection_magazine = 2132018149;
    public static int text_collection_menu_remove_download = 2132018150;
    public static int text_collection_newspaper = 2132018151;
    public static int text_collection_required_login_description = 2132018152;
    public static int text_collection_required_login_title = 2132018153;
    public static int text_collection_share = 2132018154;
    public static int text_collection_sort_content_type = 2132018155;
    public static int text_collection_sort_downloaded = 2132018156;
    public static int text_collection_sort_not_downloaded = 2132018157;
    public static int text_collection_sort_ownership = 2132018158;
    public static int text_collection_sort_premium_access = 2132018159;
    public static int text_collection_title = 2132018160;
    public static int text_confirm_password_not_match = 2132018161;
    public static int text_confirmation_password_new = 2132018162;
    public static int text_continue = 2132018163;
    public static int text_continue_payment = 2132018164;
    public static int text_count_value = 2132018165;
    public static int text_customer_service = 2132018166;
    public static int text_date_title = 2132018167;
    public static int text_day = 2132018168;
    public static int text_deauthorize = 2132018169;
    public static int text_default_author = 2132018170;
    public static int text_default_description = 2132018171;
    public static int text_delete = 2132018172;
    public static int text_delete_account = 2132018173;
    public static int text_delete_account_success = 2132018174;
    public static int text_delete_all = 2132018175;
    public static int text_description_delete_account_1 = 2132018176;
    public static int text_description_delete_account_2 = 2132018177;
    public static int text_description_delete_account_3 = 2132018178;
    public static int text_description_package = 2132018179;
    public static int text_detail = 2132018180;
    public static int text_download_book_title_with_value = 2132018181;
    public static int text_download_collection_starting = 2132018182;
    /**
     * Placeholder-style and progress-style names in this run are plain int fields. The class
     * performs no formatting, and it stores no arguments or counts.
     */
    public static int text_download_progress = 2132018183;
    public static int text_duration = 2132018184;
    public static int text_easy = 2132018185;
    public static int text_edit_profile = 2132018186;
    public static int text_editor_choise = 2132018187;
    public static int text_email = 2132018188;
    public static int text_email_cannot_changed = 2132018189;
    public static int text_email_sent_success = 2132018190;
    public static int text_email_sent_success_subtitle = 2132018191;
    public static int text_empty_failed_transaction_description = 2132018192;
    public static int text_empty_failed_transaction_title = 2132018193;
    public static int text_empty_history_transaction = 2132018194;
    public static int text_empty_history_transaction_description = 2132018195;
    public static int text_empty_pending_transaction_descrtiption = 2132018196;
    public static int text_empty_pending_transaction_title = 2132018197;
    public static int text_empty_state_default_title = 2132018198;
    public static int text_empty_subscription_active_description = 2132018199;
    public static int text_empty_subscription_active_title = 2132018200;
    public static int text_empty_subscription_description = 2132018201;
    public static int text_empty_subscription_expired_description = 2132018202;
    public static int text_empty_subscription_expired_title = 2132018203;
    public static int text_empty_subscription_title = 2132018204;
    public static int text_empty_success_transaction_description = 2132018205;
    public static int text_empty_success_transaction_title = 2132018206;
    public static int text_empty_wishlist = 2132018207;
    public static int text_enter_with = 2132018208;
    public static int text_environmentally_friendly = 2132018209;
    public static int text_error_birthdate = 2132018210;
    public static int text_error_update_profile = 2132018211;
    public static int text_error_verif_transaction = 2132018212;
    public static int text_expand_more = 2132018213;
    public static int text_expired = 2132018214;
    public static int text_failed_logout = 2132018215;
    public static int text_failed_transaction = 2132018216;
    public static int text_faq = 2132018217;
    public static int text_fiction_most_read = 2132018218;
    public static int text_filter = 2132018219;
    public static int text_forgot_password = 2132018220;
    public static int text_forgot_password_reset_here = 2132018221;
    public static int text_forgot_password_subtitle = 2132018222;
    public static int text_forgot_password_title = 2132018223;
    public static int text_format = 2132018224;
    public static int text_full_name = 2132018225;
    public static int text_gender = 2132018226;
    public static int text_gender_female = 2132018227;
    public static int text_gender_male = 2132018228;
    public static int text_general_questions = 2132018229;
    public static int text_go_to_detail = 2132018230;
    public static int text_gramedia_help_center = 2132018231;
    public static int text_help_center = 2132018232;
    public static int text_hide = 2132018233;
    public static int text_hide_detail = 2132018234;
    public static int text_hint_search_store = 2132018235;
    public static int text_history_transaction = 2132018236;
    public static int text_info_login = 2132018237;
    public static int text_invoice = 2132018238;
    public static int text_item = 2132018239;
    public static int text_language = 2132018240;
    public static int text_later = 2132018241;
    public static int text_library_title = 2132018242;
    public static int text_login = 2132018243;
    public static int text_logout = 2132018244;
    public static int text_maximum_auth_desc = 2132018245;
    public static int text_maximum_auth_title = 2132018246;
    public static int text_maximum_otp_request = 2132018247;
    public static int text_maximum_verify_otp_desc = 2132018248;
    public static int text_maximum_verify_otp_title = 2132018249;
    public static int text_minimum_1_character = 2132018250;
    public static int text_minimum_8_character = 2132018251;
    public static int text_my_account = 2132018252;
    public static int text_my_book = 2132018253;
    public static int text_my_favorite = 2132018254;
    public static int text_my_value_activation = 2132018255;
    public static int text_my_value_points = 2132018256;
    public static int text_nav_category = 2132018257;
    public static int text_nav_home = 2132018258;
    public static int text_nav_read = 2132018259;
    public static int text_nav_search = 2132018260;
    public static int text_new_magazine_in_this_month = 2132018261;
    public static int text_new_password = 2132018262;
    public static int text_new_release_books = 2132018263;
    public static int text_newsletter = 2132018264;
    public static int text_newsletter_subscription = 2132018265;
    public static int text_next = 2132018266;
    public static int text_next_feature = 2132018267;
    public static int text_no = 2132018268;
    public static int text_no_account_register = 2132018269;
    public static int text_no_notification = 2132018270;
    public static int text_no_telephone = 2132018271;
    public static int text_no_title = 2132018272;
    public static int text_notification = 2132018273;
    public static int text_number_1 = 2132018274;
    public static int text_number_2 = 2132018275;
    public static int text_number_3 = 2132018276;
    public static int text_ok = 2132018277;
    public static int text_oke_understand = 2132018278;
    public static int text_old_password = 2132018279;
    public static int text_open_benefit = 2132018280;
    public static int text_open_collection = 2132018281;
    public static int text_open_receipt = 2132018282;
    public static int text_or = 2132018283;
    public static int text_order = 2132018284;
    public static int text_order_number = 2132018285;
    public static int text_order_success = 2132018286;
    public static int text_order_success_desc = 2132018287;
    public static int text_package_30_days = 2132018288;
    public static int text_package_365_days = 2132018289;
    public static int text_package_fiction_premium = 2132018290;
    public static int text_package_fiction_premium_description = 2132018291;
    public static int text_package_full_premium_description = 2132018292;
    public static int text_package_kids_premium = 2132018293;
    public static int text_package_kids_premium_description = 2132018294;
    public static int text_package_non_fiction_premium = 2132018295;
    public static int text_package_non_fiction_premium_description = 2132018296;
    public static int text_package_title = 2132018297;
    public static int text_page = 2132018298;
    public static int text_password = 2132018299;
    public static int text_password_incorrect = 2132018300;
    public static int text_password_new = 2132018301;
    public static int text_password_old = 2132018302;
    public static int text_pay = 2132018303;
    public static int text_payment_methods = 2132018304;
    public static int text_payment_success = 2132018305;
    public static int text_pending_transaction = 2132018306;
    public static int text_phone = 2132018307;
    public static int text_placeholder_lorem_ipsum = 2132018308;
    public static int text_placeholder_premium = 2132018309;
    public static int text_placeholder_sample_phone_number = 2132018310;
    public static int text_popular = 2132018311;
    public static int text_popular_books = 2132018312;
    public static int text_popular_magazine = 2132018313;
    public static int text_premium = 2132018314;
    public static int text_premium_catalog_empty = 2132018315;
    public static int text_premium_continue = 2132018316;
    public static int text_premium_expired_description = 2132018317;
    public static int text_premium_expired_title = 2132018318;
    public static int text_premium_package = 2132018319;
    public static int text_prev = 2132018320;
    public static int text_price_higher = 2132018321;
    public static int text_price_lower = 2132018322;
    public static int text_price_package = 2132018323;
    public static int text_price_title = 2132018324;
    public static int text_privacy_policy = 2132018325;
    public static int text_product_price = 2132018326;
    public static int text_profile = 2132018327;
    public static int text_promo_due_date = 2132018328;
    public static int text_promo_title = 2132018329;
    public static int text_promotion_user = 2132018330;
    public static int text_publish_date_asc = 2132018331;
    public static int text_publish_date_desc = 2132018332;
    public static int text_publisher = 2132018333;
    public static int text_publisher_title = 2132018334;
    public static int text_rating = 2132018335;
    public static int text_reader_add_bookmark_menu = 2132018336;
    public static int text_reader_add_highlight = 2132018337;
    public static int text_reader_add_note = 2132018338;
    public static int text_reader_bookmark_delete = 2132018339;
    public static int text_reader_bookmark_empty = 2132018340;
    public static int text_reader_bookmark_image = 2132018341;
    public static int text_reader_bookmark_image_desc = 2132018342;
    public static int text_reader_change_font_menu = 2132018343;
    public static int text_reader_collection_bookmark_menu = 2132018344;
    public static int text_reader_config_font = 2132018345;
    public static int text_reader_delete_highlight = 2132018346;
    public static int text_reader_edit_highlight = 2132018347;
    public static int text_reader_edit_note = 2132018348;
    public static int text_reader_font_align_justify = 2132018349;
    public static int text_reader_font_align_left = 2132018350;
    public static int text_reader_font_align_title = 2132018351;
    public static int text_reader_font_animation_flip = 2132018352;
    public static int text_reader_font_animation_style_title = 2132018353;
    public static int text_reader_font_animation_swipe = 2132018354;
    public static int text_reader_font_aspect_ratio_full = 2132018355;
    public static int text_reader_font_aspect_ratio_standard = 2132018356;
    public static int text_reader_font_aspect_ratio_title = 2132018357;
    public static int text_reader_font_brightness_title = 2132018358;
    public static int text_reader_font_default = 2132018359;
    public static int text_reader_font_gelasio = 2132018360;
    public static int text_reader_font_lato = 2132018361;
    public static int text_reader_font_reading_mode_double = 2132018362;
    public static int text_reader_font_reading_mode_scroll = 2132018363;
    public static int text_reader_font_reading_mode_single = 2132018364;
    public static int text_reader_font_reading_mode_title = 2132018365;
    public static int text_reader_font_size_title = 2132018366;
    public static int text_reader_font_source = 2132018367;
    public static int text_reader_font_spacing_title = 2132018368;
    public static int text_reader_font_theme_title = 2132018369;
    public static int text_reader_font_title = 2132018370;
    public static int text_reader_font_urbanist = 2132018371;
    public static int text_reader_footnote = 2132018372;
    public static int text_reader_highlight = 2132018373;
    public static int text_reader_highlight_and_note_menu = 2132018374;
    public static int text_reader_highlight_choose_color = 2132018375;
    public static int text_reader_highlight_color_blue = 2132018376;
    public static int text_reader_highlight_color_green = 2132018377;
    public static int text_reader_highlight_color_orange = 2132018378;
    public static int text_reader_highlight_color_purple = 2132018379;
    public static int text_reader_highlight_color_red = 2132018380;
    public static int text_reader_note = 2132018381;
    public static int text_reader_page_value = 2132018382;
    public static int text_reader_remove_bookmark_menu = 2132018383;
    public static int text_reader_save = 2132018384;
    public static int text_reader_scale_default = 2132018385;
    public static int text_reader_search = 2132018386;
    public static int text_reader_search_empty = 2132018387;
    public static int text_reader_search_hint = 2132018388;
    public static int text_reader_search_menu = 2132018389;
    public static int text_reader_theme_example = 2132018390;
    public static int text_reader_toc_empty = 2132018391;
    public static int text_reader_toc_menu = 2132018392;
    public static int text_recommendation = 2132018393;
    public static int text_register = 2132018394;
    public static int text_register_now = 2132018395;
    public static int text_register_success = 2132018396;
    public static int text_register_with = 2132018397;
    public static int text_release_date = 2132018398;
    public static int text_relevance = 2132018399;
    public static int text_reminder_pending_transaction_desc = 2132018400;
    public static int text_reminder_pending_transaction_title = 2132018401;
    public static int text_requirement_verify_email = 2132018402;
    public static int text_resend = 2132018403;
    public static int text_resend_email_forgot_password = 2132018404;
    public static int text_resend_email_success_title = 2132018405;
    public static int text_resend_user_verification = 2132018406;
    public static int text_reset = 2132018407;
    public static int text_reset_filter = 2132018408;
    public static int text_reset_here = 2132018409;
    public static int text_reset_password_title = 2132018410;
    public static int text_retry = 2132018411;
    public static int text_retry_validation = 2132018412;
    public static int text_save_changes = 2132018413;
    public static int text_search_history = 2132018414;
    public static int text_search_not_found = 2132018415;
    public static int text_search_popular = 2132018416;
    public static int text_search_suggestion = 2132018417;
    public static int text_select_date_time = 2132018418;
    public static int text_share = 2132018419;
    public static int text_show_all = 2132018420;
    public static int text_show_all_promo = 2132018421;
    public static int text_show_detail = 2132018422;
    public static int text_show_detail_underline = 2132018423;
    public static int text_single_item = 2132018424;
    public static int text_something_wrong_happen_description = 2132018425;
    public static int text_something_wrong_happen_title = 2132018426;
    public static int text_something_wrong_please_retry_later = 2132018427;
    public static int text_sort = 2132018428;
    public static int text_sort_by = 2132018429;
    public static int text_start = 2132018430;
    public static int text_start_transaction = 2132018431;
    public static int text_still_have_not_verification_email = 2132018432;
    public static int text_subscribe_package = 2132018433;
    public static int text_subscribe_success = 2132018434;
    public static int text_subscribe_success_description = 2132018435;
    public static int text_subscription = 2132018436;
    public static int text_subscription_description = 2132018437;
    public static int text_subscription_empty = 2132018438;
    public static int text_subscription_title = 2132018439;
    public static int text_success_deauthorize = 2132018440;
    public static int text_success_logout = 2132018441;
    public static int text_success_transaction = 2132018442;
    public static int text_swipe_to_close = 2132018443;
    public static int text_terms_and_condition = 2132018444;
    public static int text_three_subtitle = 2132018445;
    /**
     * The relative-time fields hold consecutive values from 2132018446 to 2132018452. Their
     * numeric order does not follow any ordering of time spans, so code must not compare these
     * values to rank or sort durations.
     */
    public static int text_time_a_hours_ago = 2132018446;
    public static int text_time_a_minutes_ago = 2132018447;
    public static int text_time_days_ago = 2132018448;
    public static int text_time_hours_ago = 2132018449;
    public static int text_time_minutes_ago = 2132018450;
    public static int text_time_moments_ago = 2132018451;
    public static int text_time_yesterday = 2132018452;
    public static int text_title_update_password_success = 2132018453;
    public static int text_today_news = 2132018454;
    public static int text_total = 2132018455;
    public static int text_total_page = 2132018456;
    public static int text_transaction = 2132018457;
    public static int text_under_developing = 2132018458;
    public static int text_undo = 2132018459;
    public static int text_update_password_confirmation = 2132018460;
    public static int text_update_password_subtitle = 2132018461;
    public static int text_update_profile_picture_success = 2132018462;
    public static int text_update_profile_success = 2132018463;
    public static int text_use_promo_code = 2132018464;
    public static int text_user_profile = 2132018465;
    public static int text_validate_transaction_cancelled_description = 2132018466;
    public static int text_validate_transaction_cancelled_title = 2132018467;
    public static int text_validate_transaction_in_process_description = 2132018468;
    public static int text_validate_transaction_in_process_title = 2132018469;
    public static int text_validate_transaction_success_description = 2132018470;
    public static int text_validate_transaction_success_title = 2132018471;
    public static int text_validation_failed_description = 2132018472;
    public static int text_validation_failed_title = 2132018473;
    public static int text_validation_process_description = 2132018474;
    public static int text_validation_process_title = 2132018475;
    public static int text_value_total_page = 2132018476;
    public static int text_verify_transaction = 2132018477;
    public static int text_wishlist = 2132018478;
    public static int text_wishlist_added = 2132018479;
    public static int text_wishlist_removed = 2132018480;
    public static int text_wishlist_sub = 2132018481;
    public static int text_ya = 2132018482;
    public static int theres_disruption = 2132018483;
    public static int theres_disruption_desc = 2132018484;
    public static int thu = 2132018485;
    public static int time_hour = 2132018486;
    public static int time_left_download = 2132018487;
    public static int title_book_magazine_or_newspaper = 2132018488;
    public static int title_info_download_once = 2132018489;
    public static int title_maximum_device_reached = 2132018490;
    public static int title_maximum_device_reached_desc = 2132018491;
    public static int today_newspaper = 2132018492;
    public static int too_many_request_desc = 2132018493;
    public static int too_many_request_title = 2132018494;
    /**
     * The values 2132018495 and 2132018496 are skipped before this field.
     */
    public static int total_cart = 2132018497;
    public static int total_cost = 2132018498;
    public static int total_payment = 2132018499;
    public static int transaction = 2132018500;
    public static int transaction_date = 2132018501;
    public static int transaction_detail = 2132018502;
    public static int transaction_status = 2132018503;
    public static int tue = 2132018504;
    public static int twitter = 2132018505;
    /**
     * Eight values, 2132018506 to 2132018513, have no field before this one.
     */
    public static int unauthorized_desc = 2132018514;
    public static int unauthorized_title = 2132018515;
    public static int update_collection_failed = 2132018516;
    public static int update_now = 2132018517;
    public static int use = 2132018518;
    public static int use_referral_code = 2132018519;
    public static int use_this_email_desc = 2132018520;
    public static int use_this_email_title = 2132018521;
    public static int user_not_found = 2132018522;
    public static int validity_period = 2132018523;
    public static int value_best_streaks = 2132018524;
    public static int verification_code_will_send_to = 2132018525;
    public static int verification_otp_code = 2132018526;
    public static int verify_email_desc = 2132018527;
    public static int verify_email_notes = 2132018528;
    public static int verify_email_title = 2132018529;
    public static int verify_otp_success = 2132018530;
    public static int version = 2132018531;
    public static int view_transaction_list = 2132018532;
    public static int waiting_for_payment = 2132018533;
    public static int wed = 2132018534;
    public static int whats_reading_streaks = 2132018535;
    public static int wishlist_desc = 2132018536;
    public static int wishlist_title = 2132018537;
    public static int ya = 2132018538;
    public static int your_favorite_category = 2132018539;
    /**
     * The last field and the highest value. The gap to Integer.MAX_VALUE is 2147483647 −
     * 2132018540 = 15465107, so adding more than that to this value overflows int and wraps to a
     * negative number.
     */
    public static int zero_rupiah = 2132018540;
}
