/*
 * Keeps a table of named int values as public static fields on one abstract class, so other code
 * reads them as ViewIds.name without an instance. Each value comes from its own literal
 * initializer, run when the class is first initialized. No field depends on another, so
 * initialization order has no effect on any value. No field is final, so any code with access can
 * overwrite one, and later readers in the same class loader then see the new number. Fields appear
 * in ASCII order of their names, and their values rise strictly in that same order, so no two
 * fields hold the same int.
 */
package unnamed;

/**
 * Because the class is abstract, new ViewIds() is rejected at compile time. It declares no
 * instance fields, so even an instance of a subclass carries nothing of its own. A static field
 * read through any instance reference still resolves to the single shared field declared here.
 */
public abstract class ViewIds {

  /**
   * Holds the smallest value in the table, 2131361846. The largest, on wheelDatePicker, is
   * 2131363452, so the values span 2131363452 − 2131361846 + 1 = 1607 integers. The table has 943
   * fields, which fill 943 of those integers and leave 664 with no field. An array indexed by
   * value minus 2131361846 would therefore need 1607 slots, with 664 of them matching no name.
   */
  public static int action_allContentFragment_to_catalogFragment = 2131361846;

  /**
   * Sits 13 above the previous field (2131361859 − 2131361846), an early example of the holes in
   * the numbering. Adding 1 to a value from this table does not in general give another field's
   * value. Stepping from one entry to the next by arithmetic therefore works only inside an
   * unbroken run, and the file does not mark where runs begin or end.
   */
  public static int action_libraryFragment_to_storeHomeFragment = 2131361859;

  /**
   * Comes after both action_ entries because names are ordered character by character on their
   * codes: 'c' in action sorts below 'l' in allContentFragment, and the value 2131361876 continues
   * the rise. One name containing the text of another implies no link between their values. The
   * first action_ field's name ends in catalogFragment, yet it holds 2131361846 while
   * catalogFragment holds 2131362008.
   */
  public static int allContentFragment = 2131361876;

  public static int animateView = 2131361887;

  /**
   * appBar and appbar are separate fields because Java identifiers are case-sensitive. They hold
   * 2131361890 and 2131361891. Writing one spelling where the other was meant still compiles and
   * silently yields the neighbouring number. Uppercase B (code 66) sorts below lowercase b (code
   * 98), which is why appBar is listed first.
   */
  public static int appBar = 2131361890;

  public static int appbar = 2131361891;

  public static int audioSummaryFragmentContainerView = 2131361895;

  public static int banner = 2131361907;

  /**
   * Like every field in the table, bottom_nav is static but not final, so it is not a constant
   * expression. It cannot appear as a switch case label or as an annotation element value; code
   * that branches on these numbers must compare with if chains or a map. For the same reason,
   * callers read the field's current value at run time instead of a number copied into their own
   * class when it was compiled.
   */
  public static int bottom_nav = 2131361924;

  /**
   * All camel-case btn names precede the btn_ names, because uppercase letters (codes 65 to 90)
   * sort below the underscore (code 95). Pairs that differ only in naming style are still distinct
   * values. btnContinue is 2131361942 while btn_continue is 2131361964, 22 apart, so choosing the
   * wrong style gives a different number without any compile error.
   */
  public static int btnAction = 2131361936;

  public static int btnAddNote = 2131361937;

  public static int btnBackToHome = 2131361938;

  public static int btnBackToLogin = 2131361939;

  /**
   * btnBuy and btnBuyNow hold 2131361940 and 2131361941; a shorter name that is a prefix of a
   * longer one always sorts first. Assigning ViewIds.btnBuy = ViewIds.btnBuyNow at run time would
   * make two names yield 2131361941. Code that looks a field up by its value would then find two
   * matches where the initial table has exactly one.
   */
  public static int btnBuy = 2131361940;

  public static int btnBuyNow = 2131361941;

  public static int btnContinue = 2131361942;

  public static int btnDeleteBookmark = 2131361943;

  public static int btnHomepage = 2131361944;

  public static int btnLogin = 2131361945;

  public static int btnNegative = 2131361946;

  public static int btnPositive = 2131361947;

  public static int btnRegister = 2131361948;

  /**
   * btnRetry, btnRetryConnection and btnRetryValidation take the three consecutive values
   * 2131361949 to 2131361951, and btn_retry further down holds 2131361979. A shared name prefix
   * gives no shared or derivable value, so each entry has to be referenced by its exact full name.
   */
  public static int btnRetry = 2131361949;

  public static int btnRetryConnection = 2131361950;

  public static int btnRetryValidation = 2131361951;

  public static int btnSave = 2131361952;

  public static int btnSend = 2131361953;

  public static int btnSmartPinRead = 2131361954;

  public static int btnSubscription = 2131361955;

  public static int btn_apply = 2131361956;

  public static int btn_apply_filter = 2131361957;

  public static int btn_back = 2131361958;

  public static int btn_back_home = 2131361959;

  public static int btn_buy_package = 2131361960;

  public static int btn_cancel = 2131361961;

  public static int btn_change_search = 2131361962;

  public static int btn_check_email = 2131361963;

  public static int btn_continue = 2131361964;

  public static int btn_delete = 2131361965;

  public static int btn_delete_filter = 2131361966;

  public static int btn_delete_preview = 2131361967;

  public static int btn_empty_state = 2131361968;

  /**
   * btn_first, btn_second and btn_third hold 2131361969, 2131361983 and 2131361988. Their values
   * follow where the words fall in ASCII order, not what the words mean as ordinals. They are
   * therefore not consecutive, and btn_second minus btn_first (14) differs from btn_third minus
   * btn_second (5).
   */
  public static int btn_first = 2131361969;

  public static int btn_force_update = 2131361970;

  public static int btn_left_action = 2131361971;

  public static int btn_login_register = 2131361972;

  public static int btn_next = 2131361973;

  public static int btn_oke = 2131361974;

  public static int btn_preview = 2131361975;

  public static int btn_register = 2131361976;

  public static int btn_reload = 2131361977;

  public static int btn_reset = 2131361978;

  public static int btn_retry = 2131361979;

  public static int btn_right_action = 2131361980;

  public static int btn_save = 2131361981;

  public static int btn_save_changes = 2131361982;

  public static int btn_second = 2131361983;

  public static int btn_send = 2131361984;

  public static int btn_start_read = 2131361985;

  public static int btn_start_request = 2131361986;

  public static int btn_start_shopping = 2131361987;

  public static int btn_third = 2131361988;

  public static int btn_use = 2131361989;

  public static int btn_view_transaction = 2131361990;

  /**
   * cardView through cardView4 take the unbroken run 2131362000 to 2131362004. Digits (codes 48 to
   * 57) sort below the underscore, so card_tooltip follows at 2131362005. The step up from the
   * last btn_ entry, 2131361990, to 2131362000 is 10, another hole in the numbering.
   */
  public static int cardView = 2131362000;

  public static int cardView1 = 2131362001;

  public static int cardView2 = 2131362002;

  public static int cardView3 = 2131362003;

  public static int cardView4 = 2131362004;

  public static int card_tooltip = 2131362005;

  public static int catalogFragment = 2131362008;

  public static int category_list = 2131362009;

  public static int checkbox = 2131362018;

  public static int child_recyclerView = 2131362020;

  /**
   * chipGroupSortBy at 2131362021 and chip_group_sorted at 2131362031 are separate fields ten
   * apart. The camel-case chip name is listed before chip_epub because 'G' (71) sorts below '_'
   * (95).
   */
  public static int chipGroupSortBy = 2131362021;

  public static int chip_epub = 2131362022;

  public static int chip_group_author = 2131362023;

  public static int chip_group_category = 2131362024;

  public static int chip_group_filter = 2131362025;

  public static int chip_group_format = 2131362026;

  public static int chip_group_language = 2131362027;

  public static int chip_group_package = 2131362028;

  public static int chip_group_price = 2131362029;

  public static int chip_group_publisher = 2131362030;

  public static int chip_group_sorted = 2131362031;

  public static int chip_group_status = 2131362032;

  public static int chip_highest_price = 2131362033;

  public static int chip_lowest_price = 2131362034;

  public static int chip_newest = 2131362035;

  public static int chip_oldest = 2131362036;

  public static int chip_pdf = 2131362037;

  public static int chip_relevance = 2131362038;

  public static int cl_active_package = 2131362041;

  public static int cl_blog_post = 2131362042;

  public static int cl_category = 2131362043;

  public static int cl_content = 2131362044;

  public static int cl_devtools = 2131362045;

  public static int cl_dynamic = 2131362046;

  public static int cl_header = 2131362047;

  public static int cl_onboarding = 2131362048;

  public static int cl_preview = 2131362049;

  public static int cl_referral_code = 2131362050;

  public static int cl_sticky = 2131362051;

  public static int cl_waiting_payment = 2131362052;

  /**
   * collapsingToolbar and collapsing_toolbar hold 2131362060 and 2131362061. The previous entry,
   * cl_waiting_payment, is 2131362052, so these two start after a step of 8.
   */
  public static int collapsingToolbar = 2131362060;

  public static int collapsing_toolbar = 2131362061;

  public static int composeAudioSummaryInfo = 2131362080;

  public static int composeAudioSummarySection = 2131362081;

  public static int composeCoachMark = 2131362082;

  public static int composeProductLabels = 2131362083;

  public static int composeRecommendationSections = 2131362084;

  public static int composeRecommendedSection = 2131362085;

  public static int composeSmartPin = 2131362086;

  public static int composeSmartPinBanner = 2131362087;

  public static int composeSmartPinDownload = 2131362088;

  public static int composeSmartPinEmptyState = 2131362089;

  public static int composeSmartPinError = 2131362090;

  public static int composeSmartPinNoInternet = 2131362091;

  public static int composeToolbar = 2131362092;

  public static int composeToolbarReaderBackground = 2131362093;

  public static int constraintLayout = 2131362100;

  public static int containerAnimationStyle = 2131362103;

  public static int containerBottom = 2131362104;

  public static int containerBrightness = 2131362105;

  public static int containerFontSize = 2131362106;

  public static int containerLineHeight = 2131362107;

  public static int containerOrderStatus = 2131362108;

  public static int containerPopular = 2131362109;

  public static int containerPremiumPackage = 2131362110;

  public static int containerProgress = 2131362111;

  public static int containerRecommendation = 2131362112;

  public static int containerReminderPendingTransaction = 2131362113;

  public static int containerSearchHistory = 2131362114;

  public static int containerSearchView = 2131362115;

  public static int containerSectionBrightness = 2131362116;

  public static int containerSectionFontFamily = 2131362117;

  public static int containerSectionFontSizeAndLineHeight = 2131362118;

  public static int containerSectionReadingMode = 2131362119;

  public static int containerSectionTextAlignAndAnimationStyle = 2131362120;

  public static int containerSectionTheme = 2131362121;

  public static int containerTextAlign = 2131362122;

  public static int containerTop = 2131362123;

  public static int container_actions = 2131362124;

  public static int container_category = 2131362125;

  public static int container_dot = 2131362126;

  public static int container_footer = 2131362127;

  public static int container_header = 2131362128;

  public static int container_values = 2131362129;

  /**
   * content holds 2131362130, one above container_values (2131362129), because "conta" sorts below
   * "conte" on their fifth characters. A short name can therefore sit between longer ones sharing
   * its first letters, and its value lands between theirs.
   */
  public static int content = 2131362130;

  public static int custom_toast_container = 2131362150;

  public static int cvToast = 2131362152;

  public static int cv_menu_bottom_panel = 2131362153;

  public static int discoveryFragment = 2131362175;

  /**
   * The divider entries, from divider through divider_top, take thirteen consecutive ints,
   * 2131362180 to 2131362192, with no hole. Within that run dividerBottom (2131362186) and
   * divider_bottom (2131362189) are different values, as are dividerTop (2131362187) and
   * divider_top (2131362192). divider5 precedes dividerBottom because '5' (53) sorts below 'B'
   * (66).
   */
  public static int divider = 2131362180;

  public static int divider1 = 2131362181;

  public static int divider2 = 2131362182;

  public static int divider3 = 2131362183;

  public static int divider4 = 2131362184;

  public static int divider5 = 2131362185;

  public static int dividerBottom = 2131362186;

  public static int dividerTop = 2131362187;

  public static int dividerVertical = 2131362188;

  public static int divider_bottom = 2131362189;

  public static int divider_filter = 2131362190;

  public static int divider_list_mode = 2131362191;

  public static int divider_top = 2131362192;

  /**
   * dotIndicator, dot_onboarding, dotsIndicator and dots_indicator hold 2131362194 to 2131362197
   * in that order. 'I' (73) sorts below '_' (95), which in turn sorts below 's' (115), so the four
   * near-identical names are spread across four distinct values.
   */
  public static int dotIndicator = 2131362194;

  public static int dot_onboarding = 2131362195;

  public static int dotsIndicator = 2131362196;

  public static int dots_indicator = 2131362197;

  /**
   * end holds 2131362218 and start holds 2131362927, 709 apart. Names that read as a pair share no
   * numeric relation, so neither can be computed from the other.
   */
  public static int end = 2131362218;

  public static int etNote = 2131362225;

  public static int etSearch = 2131362226;

  public static int et_price_max = 2131362227;

  public static int et_price_min = 2131362228;

  public static int fabBack = 2131362232;

  public static int footnoteReadingSystemView = 2131362252;

  public static int group_anonymous = 2131362263;

  public static int group_author = 2131362264;

  public static int group_category = 2131362265;

  public static int group_content = 2131362266;

  public static int group_definitions = 2131362267;

  public static int group_empty_request = 2131362269;

  public static int group_empty_state = 2131362270;

  public static int group_filter = 2131362271;

  public static int group_header = 2131362272;

  public static int group_layout_require_login = 2131362273;

  public static int group_login = 2131362274;

  public static int group_main_streaks = 2131362275;

  public static int group_main_ui_library = 2131362276;

  public static int group_non_qr_code = 2131362277;

  public static int group_offer = 2131362278;

  public static int group_onboarding = 2131362279;

  public static int group_price = 2131362280;

  public static int group_privacy_policy = 2131362281;

  public static int group_publisher = 2131362282;

  public static int group_qr_code = 2131362283;

  public static int group_section_category = 2131362284;

  public static int group_share_streaks = 2131362285;

  public static int guideline = 2131362288;

  public static int guideline1 = 2131362289;

  public static int guidelineHorizontal = 2131362290;

  public static int guideline_center = 2131362291;

  public static int guideline_vertical = 2131362292;

  /**
   * image, imageView, imageView1 and image_view run 2131362311 to 2131362314. imageView1 follows
   * imageView because a longer name with the same prefix sorts later. image_view comes after both
   * because 'V' (86) sorts below '_' (95).
   */
  public static int image = 2131362311;

  public static int imageView = 2131362312;

  public static int imageView1 = 2131362313;

  public static int image_view = 2131362314;

  /**
   * The iv entries from ivBack at 2131362360 through iv_wishlist at 2131362455 fill all 96
   * integers with no hole. Camel and snake spellings are far apart even inside that run: ivBack
   * and iv_back differ by 24, ivClose and iv_close by 32 (2131362365 vs 2131362397), and ivLogo
   * and iv_logo by 55 (2131362372 vs 2131362427).
   */
  public static int ivBack = 2131362360;

  public static int ivBannerPromo = 2131362361;

  public static int ivCancelDownload = 2131362362;

  public static int ivCatalog = 2131362363;

  public static int ivCategoryIcon = 2131362364;

  public static int ivClose = 2131362365;

  public static int ivDeleteBook = 2131362366;

  public static int ivDrawableEnd = 2131362367;

  public static int ivDrawableStart = 2131362368;

  public static int ivEmptyState = 2131362369;

  public static int ivIllustration = 2131362370;

  public static int ivImage = 2131362371;

  public static int ivLogo = 2131362372;

  public static int ivNewsletter = 2131362373;

  public static int ivNoInternet = 2131362374;

  public static int ivNotFound = 2131362375;

  public static int ivPictureDialog = 2131362376;

  public static int ivPremiumBanner = 2131362377;

  public static int ivReminderClose = 2131362378;

  public static int ivSuccess = 2131362379;

  public static int ivTitleNoInternet = 2131362380;

  public static int iv_achieve_fire = 2131362381;

  public static int iv_arrow = 2131362382;

  public static int iv_author = 2131362383;

  public static int iv_back = 2131362384;

  public static int iv_back_date_info = 2131362385;

  public static int iv_background = 2131362386;

  public static int iv_banner = 2131362387;

  public static int iv_blurred = 2131362388;

  public static int iv_book = 2131362389;

  public static int iv_brand = 2131362390;

  public static int iv_brightness_decrease = 2131362391;

  public static int iv_brightness_increase = 2131362392;

  public static int iv_card = 2131362393;

  public static int iv_catalog = 2131362394;

  public static int iv_category = 2131362395;

  public static int iv_clear_annotation = 2131362396;

  public static int iv_close = 2131362397;

  public static int iv_cover = 2131362398;

  public static int iv_create_new_collection = 2131362399;

  public static int iv_crown = 2131362400;

  public static int iv_devtools = 2131362401;

  public static int iv_devtools_arrow = 2131362402;

  public static int iv_difference = 2131362403;

  public static int iv_dot = 2131362404;

  public static int iv_download = 2131362405;

  public static int iv_edit_time = 2131362406;

  public static int iv_empty = 2131362407;

  public static int iv_empty_author = 2131362408;

  public static int iv_empty_content = 2131362409;

  public static int iv_end_quote = 2131362410;

  public static int iv_female = 2131362411;

  public static int iv_find_out = 2131362412;

  public static int iv_font_decrease = 2131362413;

  public static int iv_font_increase = 2131362414;

  public static int iv_gramediacom = 2131362415;

  public static int iv_header = 2131362416;

  /**
   * iv_heart_1 to iv_heart_3 take 2131362417 to 2131362419. Here the numeric suffix happens to
   * match the value's order, but only because the digits sort in numeric order and no other name
   * falls between them.
   */
  public static int iv_heart_1 = 2131362417;

  public static int iv_heart_2 = 2131362418;

  public static int iv_heart_3 = 2131362419;

  public static int iv_help_question = 2131362420;

  public static int iv_icon = 2131362421;

  public static int iv_illustration = 2131362422;

  public static int iv_info = 2131362423;

  public static int iv_item = 2131362424;

  public static int iv_list_mode = 2131362425;

  public static int iv_login_illustration = 2131362426;

  public static int iv_logo = 2131362427;

  public static int iv_male = 2131362428;

  public static int iv_mitra_gramedia = 2131362429;

  public static int iv_more = 2131362430;

  public static int iv_next = 2131362431;

  public static int iv_oke = 2131362432;

  public static int iv_otp = 2131362433;

  public static int iv_page_next = 2131362434;

  public static int iv_page_previous = 2131362435;

  public static int iv_preview = 2131362436;

  public static int iv_preview_page = 2131362437;

  public static int iv_product = 2131362438;

  public static int iv_profile_picture = 2131362439;

  public static int iv_qr_code = 2131362440;

  public static int iv_quote_icon = 2131362441;

  public static int iv_search = 2131362442;

  public static int iv_share = 2131362443;

  public static int iv_share_reading_streaks = 2131362444;

  public static int iv_slide = 2131362445;

  public static int iv_small_product_item = 2131362446;

  public static int iv_social_hub = 2131362447;

  public static int iv_spacing_decrease = 2131362448;

  public static int iv_spacing_increase = 2131362449;

  public static int iv_splash = 2131362450;

  public static int iv_sticker = 2131362451;

  public static int iv_streak = 2131362452;

  public static int iv_success_activated = 2131362453;

  public static int iv_warning = 2131362454;

  public static int iv_wishlist = 2131362455;

  /**
   * layoutCatalog at 2131362462 follows iv_wishlist at 2131362455, a step of 7.
   * layout_content_refresh, at 2131362473, sits 8 above layoutNewReleaseBook, so the layout
   * entries form two separate runs.
   */
  public static int layoutCatalog = 2131362462;

  public static int layoutFemale = 2131362463;

  public static int layoutMale = 2131362464;

  public static int layoutNewReleaseBook = 2131362465;

  public static int layout_content_refresh = 2131362473;

  public static int layout_free_content = 2131362474;

  public static int layout_magazine_today = 2131362475;

  public static int layout_news_today = 2131362476;

  public static int layout_popular_books = 2131362477;

  public static int libraryFragmentNew = 2131362485;

  public static int library_nav_graph = 2131362486;

  public static int linearLayout = 2131362491;

  public static int linearLayout2 = 2131362492;

  public static int linearLayout_2 = 2131362493;

  public static int ll_button_action = 2131362496;

  public static int ll_button_filter = 2131362497;

  public static int ll_collapse = 2131362498;

  public static int ll_content = 2131362499;

  public static int ll_continue_reading = 2131362500;

  public static int ll_create_collection = 2131362501;

  public static int ll_empty_author = 2131362502;

  public static int ll_empty_bookmark = 2131362503;

  public static int ll_empty_search = 2131362504;

  public static int ll_empty_state = 2131362505;

  public static int ll_force_update = 2131362506;

  public static int ll_header = 2131362507;

  public static int ll_logged_in = 2131362508;

  public static int ll_name = 2131362509;

  public static int ll_not_logged_in = 2131362510;

  public static int ll_payment_due_time = 2131362511;

  public static int ll_resend_code = 2131362512;

  public static int ll_streak_saver = 2131362513;

  public static int ll_submit_content = 2131362514;

  public static int ll_toolbar = 2131362515;

  public static int ll_user = 2131362516;

  public static int loadingView = 2131362517;

  public static int loading_container = 2131362518;

  public static int lottie = 2131362520;

  public static int lottieAnimationView = 2131362521;

  public static int lottieCoachMark = 2131362522;

  public static int lottie_fire = 2131362523;

  public static int mainLayout = 2131362527;

  public static int main_content = 2131362528;

  public static int materialCardView = 2131362533;

  /**
   * The eight menu_ values are 2131362558, 559, 561, 562, 563, 565, 566 and 567. They skip
   * 2131362560 and 2131362564, so, although adjacent in the file, they do not form one run and
   * cannot be covered by a simple range check between the first and last.
   */
  public static int menu_add_highlight = 2131362558;

  public static int menu_add_notes = 2131362559;

  public static int menu_delete_highlight = 2131362561;

  public static int menu_edit_highlight = 2131362562;

  public static int menu_filter = 2131362563;

  public static int menu_search = 2131362565;

  public static int menu_share = 2131362566;

  public static int menu_sort = 2131362567;

  /**
   * nav_graph at 2131362607 sits 40 above menu_sort (2131362567), the largest step between
   * neighbours in this part of the table. nav_host_fragment follows at 2131362608 because 'g'
   * sorts below 'h'.
   */
  public static int nav_graph = 2131362607;

  public static int nav_host_fragment = 2131362608;

  public static int nestedScrollContent = 2131362620;

  public static int nestedScrollLayout = 2131362621;

  public static int nestedScrollView = 2131362622;

  public static int parentContentConfiguration = 2131362667;

  public static int parentCoordinatorLayout = 2131362668;

  public static int parentDetailLayout = 2131362669;

  public static int parentLayout = 2131362670;

  public static int parent_recyclerView = 2131362674;

  public static int pin_field_otp = 2131362681;

  public static int primary = 2131362686;

  public static int profileFragment = 2131362687;

  /**
   * progressBar, progressDownload and progressItem take 2131362688 to 2131362690. progress_bar
   * (2131362691) comes after them because '_' sorts above uppercase letters. progressbar_download
   * (2131362694) comes later still because 'b' (98) sorts above '_'.
   */
  public static int progressBar = 2131362688;

  public static int progressDownload = 2131362689;

  public static int progressItem = 2131362690;

  public static int progress_bar = 2131362691;

  public static int progressbar_download = 2131362694;

  public static int radioGroupStatus = 2131362698;

  /**
   * The rb entries fill the 28 consecutive ints 2131362701 to 2131362728. The 18 camel-case names
   * take 2131362701 to 2131362718 and the 10 rb_ names take 2131362719 to 2131362728. The values
   * follow the names' spelling only, so the entries that share a name prefix are not adjacent if
   * other names sort between them.
   */
  public static int rbAlignDefault = 2131362701;

  public static int rbAlignJustify = 2131362702;

  public static int rbAlignLeft = 2131362703;

  public static int rbAnimationFlip = 2131362704;

  public static int rbAnimationSwipe = 2131362705;

  public static int rbFontDefault = 2131362706;

  public static int rbHighlightColorBlue = 2131362707;

  public static int rbHighlightColorGreen = 2131362708;

  public static int rbHighlightColorOrange = 2131362709;

  public static int rbHighlightColorPurple = 2131362710;

  public static int rbHighlightColorRed = 2131362711;

  public static int rbReadingModeDouble = 2131362712;

  public static int rbReadingModeScroll = 2131362713;

  public static int rbReadingModeSingle = 2131362714;

  public static int rbThemeBrown = 2131362715;

  public static int rbThemeDark = 2131362716;

  public static int rbThemeGreen = 2131362717;

  public static int rbThemeLight = 2131362718;

  public static int rb_all_status = 2131362719;

  public static int rb_failed_transaction = 2131362720;

  public static int rb_font_gelasio = 2131362721;

  public static int rb_font_lato = 2131362722;

  public static int rb_font_source_serif = 2131362723;

  public static int rb_font_urbanist = 2131362724;

  public static int rb_new_order = 2131362725;

  public static int rb_payment_in_process = 2131362726;

  public static int rb_success_transaction = 2131362727;

  public static int rb_waiting_for_payment = 2131362728;

  public static int readingSystemView = 2131362729;

  public static int recycleView = 2131362731;

  /**
   * recycleView (2131362731) and recyclerview (2131362732) differ by one letter and by case, yet
   * are separate fields with different values. recycleView sorts first because 'V' (86) is below
   * 'r' (114).
   */
  public static int recyclerview = 2131362732;

  /**
   * The six rg entries occupy 2131362738 to 2131362743 with no hole, from rgAnimationStyle to
   * rgTheme.
   */
  public static int rgAnimationStyle = 2131362738;

  public static int rgFont = 2131362739;

  public static int rgHighlightColor = 2131362740;

  public static int rgReadingMode = 2131362741;

  public static int rgTextAlignment = 2131362742;

  public static int rgTheme = 2131362743;

  public static int rl_about = 2131362750;

  public static int root_layout = 2131362752;

  /**
   * The rv entries, rvBookmark through rv_year, fill the 29 consecutive ints 2131362759 to
   * 2131362787.
   */
  public static int rvBookmark = 2131362759;

  public static int rvCatalog = 2131362760;

  public static int rvList = 2131362761;

  public static int rvOffers = 2131362762;

  public static int rvPremiumPackage = 2131362763;

  public static int rvPromo = 2131362764;

  public static int rvSearch = 2131362765;

  public static int rvSearchHistory = 2131362766;

  public static int rvSearchPopular = 2131362767;

  public static int rvSearchRecommendation = 2131362768;

  public static int rvSubscription = 2131362769;

  public static int rvTableOfContent = 2131362770;

  public static int rvWishlist = 2131362771;

  public static int rv_blogs = 2131362772;

  public static int rv_catalog_item = 2131362773;

  public static int rv_collection = 2131362774;

  public static int rv_contents = 2131362775;

  public static int rv_continue_reading = 2131362776;

  public static int rv_daily_achieve_streaks = 2131362777;

  public static int rv_day = 2131362778;

  public static int rv_history_transaction = 2131362779;

  public static int rv_menu_action = 2131362780;

  public static int rv_month = 2131362781;

  public static int rv_my_collection = 2131362782;

  public static int rv_premiums = 2131362783;

  public static int rv_profile_menu = 2131362784;

  public static int rv_recommendation = 2131362785;

  public static int rv_request_content = 2131362786;

  public static int rv_year = 2131362787;

  public static int scroll_chip = 2131362798;

  public static int search_collection = 2131362804;

  public static int search_recommendation_container = 2131362809;

  public static int search_result_container = 2131362810;

  public static int secondary = 2131362813;

  public static int sectionContent = 2131362814;

  /**
   * From shimmerPremiumPackage at 2131362820 to shimmer_view_popular at 2131362891, all 72
   * integers are taken by the 72 shimmer entries. No free integer lies between two neighbours in
   * this run. A name added inside it could not keep the table's rising order unless later values
   * were moved.
   */
  public static int shimmerPremiumPackage = 2131362820;

  public static int shimmer_bottom = 2131362821;

  public static int shimmer_catalog = 2131362822;

  public static int shimmer_composeProductLabels = 2131362823;

  public static int shimmer_divider = 2131362824;

  public static int shimmer_fabShare = 2131362825;

  public static int shimmer_fabWishlist = 2131362826;

  public static int shimmer_frame_layout = 2131362827;

  public static int shimmer_iv_author = 2131362828;

  public static int shimmer_iv_book1 = 2131362829;

  public static int shimmer_iv_catalog = 2131362830;

  public static int shimmer_iv_more = 2131362831;

  public static int shimmer_iv_more1 = 2131362832;

  public static int shimmer_iv_premium = 2131362833;

  public static int shimmer_iv_premium1 = 2131362834;

  public static int shimmer_iv_product = 2131362835;

  public static int shimmer_iv_share = 2131362836;

  public static int shimmer_linearLayout = 2131362837;

  public static int shimmer_loading = 2131362838;

  public static int shimmer_myCollection = 2131362839;

  public static int shimmer_product = 2131362840;

  public static int shimmer_progressItem = 2131362841;

  public static int shimmer_progressItem1 = 2131362842;

  public static int shimmer_recommendation = 2131362843;

  public static int shimmer_rl_about = 2131362844;

  public static int shimmer_rvOffers = 2131362845;

  public static int shimmer_tvBookBasePrice = 2131362846;

  public static int shimmer_tvBookDescription = 2131362847;

  public static int shimmer_tvBookTitle = 2131362848;

  public static int shimmer_tvLabelAnotherRecommendation = 2131362849;

  public static int shimmer_tvLabelDescription = 2131362850;

  public static int shimmer_tvLabelPurchaseOption = 2131362851;

  public static int shimmer_tv_author = 2131362852;

  public static int shimmer_tv_author_label = 2131362853;

  public static int shimmer_tv_author_value = 2131362854;

  public static int shimmer_tv_book_author1 = 2131362855;

  public static int shimmer_tv_book_name1 = 2131362856;

  public static int shimmer_tv_catalog_name = 2131362857;

  public static int shimmer_tv_count = 2131362858;

  public static int shimmer_tv_date_time = 2131362859;

  public static int shimmer_tv_detail_label = 2131362860;

  public static int shimmer_tv_due_time = 2131362861;

  public static int shimmer_tv_format_label = 2131362862;

  public static int shimmer_tv_format_value = 2131362863;

  public static int shimmer_tv_item_name = 2131362864;

  public static int shimmer_tv_label_about = 2131362865;

  public static int shimmer_tv_label_about1 = 2131362866;

  public static int shimmer_tv_label_about2 = 2131362867;

  public static int shimmer_tv_label_about3 = 2131362868;

  public static int shimmer_tv_label_about4 = 2131362869;

  public static int shimmer_tv_language_label = 2131362870;

  public static int shimmer_tv_language_value = 2131362871;

  public static int shimmer_tv_order_number = 2131362872;

  public static int shimmer_tv_others = 2131362873;

  public static int shimmer_tv_percentage_discount = 2131362874;

  public static int shimmer_tv_price_discount = 2131362875;

  public static int shimmer_tv_publisher_label = 2131362876;

  public static int shimmer_tv_publisher_value = 2131362877;

  public static int shimmer_tv_release_date_label = 2131362878;

  public static int shimmer_tv_release_date_value = 2131362879;

  public static int shimmer_tv_source_payment = 2131362880;

  public static int shimmer_tv_status = 2131362881;

  public static int shimmer_tv_total_label = 2131362882;

  public static int shimmer_tv_total_page_label = 2131362883;

  public static int shimmer_tv_total_page_value = 2131362884;

  public static int shimmer_tv_total_value = 2131362885;

  public static int shimmer_tv_validate_payment = 2131362886;

  public static int shimmer_view = 2131362887;

  public static int shimmer_viewPagerPreview = 2131362888;

  public static int shimmer_view_header = 2131362889;

  public static int shimmer_view_items = 2131362890;

  public static int shimmer_view_popular = 2131362891;

  public static int sliderBrightness = 2131362900;

  public static int slider_reading_position = 2131362901;

  public static int start = 2131362927;

  public static int storeFragment = 2131362939;

  public static int svFont = 2131362944;

  public static int sv_search = 2131362945;

  /**
   * swipeRefresh, swipeRefreshLayout and swipe_refresh are three separate fields holding
   * 2131362946 to 2131362948. A longer name built on a shorter one is still its own entry.
   */
  public static int swipeRefresh = 2131362946;

  public static int swipeRefreshLayout = 2131362947;

  public static int swipe_refresh = 2131362948;

  public static int switch_reminder = 2131362949;

  public static int tabLayout = 2131362951;

  /**
   * textView1, textView2, textView8 and textView9 hold the consecutive values 2131362976 to
   * 2131362979. Their suffixes skip 3 to 7 but their values do not, so a suffix digit says nothing
   * about the number stored.
   */
  public static int textView1 = 2131362976;

  public static int textView2 = 2131362977;

  public static int textView8 = 2131362978;

  public static int textView9 = 2131362979;

  public static int thumbnail_1 = 2131362992;

  public static int thumbnail_2 = 2131362993;

  public static int thumbnail_3 = 2131362994;

  public static int ti_edit_author = 2131362995;

  public static int ti_edit_title = 2131362996;

  public static int ti_et_create_collection = 2131362997;

  public static int ti_layout = 2131362998;

  public static int ti_layout_author = 2131362999;

  public static int ti_layout_title = 2131363000;

  /**
   * Each camel-case tie entry sits exactly 11 below the til entry with the same ending. For
   * example, tieEmail is 2131363002 and tilEmail is 2131363013, and tiePhone is 2131363007 and
   * tilPhone is 2131363018. The offset is a result of the ordering, not a rule: tilSearch has no
   * tie partner, and the snake-case entries use a different offset.
   */
  public static int tieConfirmPassword = 2131363001;

  public static int tieEmail = 2131363002;

  public static int tieFullName = 2131363003;

  public static int tieNewPassword = 2131363004;

  public static int tieOldPassword = 2131363005;

  public static int tiePassword = 2131363006;

  public static int tiePhone = 2131363007;

  public static int tie_birth_date = 2131363008;

  public static int tie_code = 2131363009;

  public static int tie_coupon = 2131363010;

  public static int tie_gender = 2131363011;

  public static int tilConfirmPassword = 2131363012;

  public static int tilEmail = 2131363013;

  public static int tilFullName = 2131363014;

  public static int tilNewPassword = 2131363015;

  public static int tilOldPassword = 2131363016;

  public static int tilPassword = 2131363017;

  public static int tilPhone = 2131363018;

  public static int tilSearch = 2131363019;

  /**
   * The four snake-case tie_ entries (2131363008 to 2131363011) and the four til_ entries
   * (2131363020 to 2131363023) sit 12 apart position by position, one more than the camel-case
   * offset of 11. Computing one value from another by a fixed offset would therefore give wrong
   * numbers for one of the two groups.
   */
  public static int til_birt_day = 2131363020;

  public static int til_code = 2131363021;

  public static int til_coupon = 2131363022;

  public static int til_gender = 2131363023;

  public static int til_price_max = 2131363024;

  public static int til_price_min = 2131363025;

  public static int time_picker = 2131363027;

  public static int toolbar = 2131363038;

  /**
   * The tv entries from tvAuthor at 2131363059 through tv_wishlist at 2131363373 fill 315
   * consecutive ints. tvAuthor and tv_author (2131363154) are 95 apart, so camel and snake
   * spellings of the same words are not interchangeable.
   */
  public static int tvAuthor = 2131363059;

  public static int tvBookBasePrice = 2131363060;

  public static int tvBookDescription = 2131363061;

  public static int tvBookTitle = 2131363062;

  public static int tvBookmarkPosition = 2131363063;

  public static int tvBookmarkTitle = 2131363064;

  public static int tvCatalogAuthor = 2131363065;

  public static int tvCatalogReleaseDate = 2131363066;

  public static int tvCatalogTitle = 2131363067;

  public static int tvCategoryTitle = 2131363068;

  public static int tvContentBottom = 2131363069;

  public static int tvContentHeader = 2131363070;

  public static int tvContentHighlight = 2131363071;

  public static int tvDeleteAllHistory = 2131363072;

  public static int tvDescPaymentStatus = 2131363073;

  public static int tvDescription = 2131363074;

  public static int tvDescriptionExpandMore = 2131363075;

  public static int tvDownload = 2131363076;

  public static int tvDuration = 2131363077;

  public static int tvEmptyStateDesc = 2131363078;

  public static int tvEmptyStateTitle = 2131363079;

  public static int tvErrorDescription = 2131363080;

  public static int tvErrorTitle = 2131363081;

  public static int tvExpiredDescription = 2131363082;

  public static int tvExpiredTitle = 2131363083;

  public static int tvFontScale = 2131363084;

  public static int tvForgotPassword = 2131363085;

  public static int tvLabelAnimationStyle = 2131363086;

  public static int tvLabelAnotherRecommendation = 2131363087;

  public static int tvLabelBrightness = 2131363088;

  public static int tvLabelDescription = 2131363089;

  public static int tvLabelFontFamily = 2131363090;

  public static int tvLabelNoInternet = 2131363091;

  public static int tvLabelPendingDescription = 2131363092;

  public static int tvLabelPendingTitle = 2131363093;

  public static int tvLabelPurchaseOption = 2131363094;

  public static int tvLabelReadingMode = 2131363095;

  public static int tvLabelResendEmailDesc = 2131363096;

  public static int tvLabelSwipeToClose = 2131363097;

  public static int tvLabelTextAlign = 2131363098;

  public static int tvLabelTheme = 2131363099;

  public static int tvLabelTitle = 2131363100;

  public static int tvLineSpacing = 2131363101;

  public static int tvMyValuePoints = 2131363102;

  public static int tvOfferName = 2131363103;

  public static int tvOpenDetail = 2131363104;

  public static int tvPaymentStatus = 2131363105;

  public static int tvPremiumDescription = 2131363106;

  public static int tvPremiumPackage = 2131363107;

  public static int tvPremiumPopular = 2131363108;

  public static int tvPremiumPrice = 2131363109;

  public static int tvPremiumPriceDiscount = 2131363110;

  public static int tvPremiumTitle = 2131363111;

  public static int tvPrice = 2131363112;

  public static int tvProgressDownload = 2131363113;

  public static int tvRating = 2131363114;

  public static int tvRegister = 2131363115;

  public static int tvRegisterSubtitle = 2131363116;

  public static int tvReminderTransactionDescription = 2131363117;

  public static int tvReminderTransactionTitle = 2131363118;

  public static int tvSave = 2131363119;

  public static int tvSearch = 2131363120;

  public static int tvShowAllPremiumPackage = 2131363121;

  public static int tvShowAllPromo = 2131363122;

  public static int tvSnackBarMessage = 2131363123;

  public static int tvSubTitleSuccess = 2131363124;

  public static int tvSubscriptionStatus = 2131363125;

  public static int tvSubscriptionTitle = 2131363126;

  public static int tvSubtitle = 2131363127;

  public static int tvTermAndCondition = 2131363128;

  /**
   * tvTitle holds 2131363129 while tv_title holds 2131363333, 204 apart. Among tvSave
   * (2131363119), tv_save (2131363298), btnSave (2131361952) and btn_save (2131361981), each is
   * likewise a separate number.
   */
  public static int tvTitle = 2131363129;

  public static int tvTitleBenefit = 2131363130;

  public static int tvTitleCatalog = 2131363131;

  public static int tvTitleDueDate = 2131363132;

  public static int tvTitleNotFound = 2131363133;

  public static int tvTitlePromo = 2131363134;

  public static int tvTitleSearch = 2131363135;

  public static int tvTitleSearchHistory = 2131363136;

  public static int tvTitleSearchPopular = 2131363137;

  public static int tvTitleSearchRecommendation = 2131363138;

  public static int tvTitleSuccess = 2131363139;

  public static int tvTocPosition = 2131363140;

  public static int tvTocTitle = 2131363141;

  public static int tvToolbarTitle = 2131363142;

  public static int tvTotalPrice = 2131363143;

  public static int tvUpTo = 2131363144;

  public static int tvValidationProcess = 2131363145;

  public static int tvWaterMark1 = 2131363146;

  public static int tv_about = 2131363147;

  public static int tv_about_us = 2131363148;

  public static int tv_account = 2131363149;

  public static int tv_active_package = 2131363150;

  public static int tv_add_to_collection = 2131363151;

  public static int tv_agree = 2131363152;

  public static int tv_app_version = 2131363153;

  public static int tv_author = 2131363154;

  public static int tv_author_label = 2131363155;

  public static int tv_author_value = 2131363156;

  public static int tv_blog = 2131363157;

  public static int tv_book_list = 2131363158;

  public static int tv_brand = 2131363159;

  public static int tv_cancel_referral_code = 2131363160;

  public static int tv_catalog_name = 2131363161;

  public static int tv_category = 2131363162;

  public static int tv_chance = 2131363163;

  public static int tv_change_password = 2131363164;

  public static int tv_change_profile_picture = 2131363165;

  public static int tv_close = 2131363166;

  public static int tv_code_will_send = 2131363167;

  public static int tv_content_preview = 2131363168;

  public static int tv_copy_clipboard = 2131363169;

  public static int tv_copy_link = 2131363170;

  public static int tv_count = 2131363171;

  public static int tv_count_collection = 2131363172;

  public static int tv_count_filter = 2131363173;

  public static int tv_count_streaks = 2131363174;

  public static int tv_counting = 2131363175;

  public static int tv_coupon_activation = 2131363176;

  public static int tv_current_page = 2131363177;

  public static int tv_customer_service = 2131363178;

  public static int tv_date = 2131363179;

  public static int tv_date_time = 2131363180;

  public static int tv_day = 2131363181;

  public static int tv_day_streaks = 2131363182;

  public static int tv_delete = 2131363183;

  public static int tv_delete_from_collection = 2131363184;

  public static int tv_delete_warning = 2131363185;

  public static int tv_desc = 2131363186;

  public static int tv_desc_corporate = 2131363187;

  public static int tv_desc_empty = 2131363188;

  public static int tv_desc_newsletter = 2131363189;

  public static int tv_desc_onboarding = 2131363190;

  public static int tv_desc_premium = 2131363191;

  public static int tv_detail = 2131363192;

  public static int tv_detail_label = 2131363193;

  public static int tv_devtools = 2131363194;

  public static int tv_devtools_desc = 2131363195;

  public static int tv_download_desc = 2131363196;

  public static int tv_download_image = 2131363197;

  public static int tv_due_time = 2131363198;

  public static int tv_duration = 2131363199;

  public static int tv_edit = 2131363200;

  public static int tv_edit_profile = 2131363201;

  public static int tv_email = 2131363202;

  public static int tv_email_desc = 2131363203;

  public static int tv_email_label = 2131363204;

  public static int tv_email_notes = 2131363205;

  public static int tv_empty = 2131363206;

  public static int tv_empty_author = 2131363207;

  public static int tv_empty_author_desc = 2131363208;

  public static int tv_empty_content = 2131363209;

  public static int tv_empty_content_desc = 2131363210;

  public static int tv_empty_desc = 2131363211;

  public static int tv_enter_verification_code = 2131363212;

  public static int tv_error_desc = 2131363213;

  public static int tv_error_title = 2131363214;

  public static int tv_expired_date = 2131363215;

  public static int tv_expired_time = 2131363216;

  public static int tv_faq = 2131363217;

  public static int tv_female = 2131363218;

  public static int tv_filter = 2131363219;

  public static int tv_filter_catalog = 2131363220;

  public static int tv_font_size = 2131363221;

  public static int tv_format_label = 2131363222;

  public static int tv_format_value = 2131363223;

  public static int tv_item = 2131363224;

  public static int tv_item_name = 2131363225;

  public static int tv_item_price = 2131363226;

  public static int tv_label = 2131363227;

  public static int tv_label_about = 2131363228;

  public static int tv_label_best_streak = 2131363229;

  public static int tv_label_continue_reading = 2131363230;

  public static int tv_label_detail_content = 2131363231;

  public static int tv_label_detail_payment = 2131363232;

  public static int tv_label_discount = 2131363233;

  public static int tv_label_finish_payment = 2131363234;

  public static int tv_label_format = 2131363235;

  public static int tv_label_info = 2131363236;

  public static int tv_label_language = 2131363237;

  public static int tv_label_package = 2131363238;

  public static int tv_label_payment_date = 2131363239;

  public static int tv_label_payment_method = 2131363240;

  public static int tv_label_payment_method1 = 2131363241;

  public static int tv_label_price = 2131363242;

  public static int tv_label_referral_code = 2131363243;

  public static int tv_label_scan_qr = 2131363244;

  public static int tv_label_status = 2131363245;

  public static int tv_label_total = 2131363246;

  public static int tv_label_total_cost = 2131363247;

  public static int tv_label_total_payment = 2131363248;

  public static int tv_label_total_payment1 = 2131363249;

  public static int tv_label_transaction_date = 2131363250;

  public static int tv_label_transaction_number = 2131363251;

  public static int tv_label_virtual_account = 2131363252;

  public static int tv_language_label = 2131363253;

  public static int tv_language_value = 2131363254;

  public static int tv_login = 2131363255;

  public static int tv_logout = 2131363256;

  public static int tv_male = 2131363257;

  public static int tv_menu = 2131363258;

  public static int tv_menu_bookmark = 2131363259;

  public static int tv_menu_highlight = 2131363260;

  public static int tv_menu_list_of_content = 2131363261;

  public static int tv_menu_notes = 2131363262;

  public static int tv_menu_setting = 2131363263;

  public static int tv_more_author = 2131363264;

  public static int tv_need_help = 2131363265;

  public static int tv_newsletter = 2131363266;

  public static int tv_not_retrieve_verification = 2131363267;

  public static int tv_notes = 2131363268;

  public static int tv_number = 2131363269;

  public static int tv_or = 2131363270;

  public static int tv_order_number = 2131363271;

  public static int tv_others = 2131363272;

  public static int tv_page_account = 2131363273;

  public static int tv_page_number = 2131363274;

  public static int tv_percentage = 2131363275;

  public static int tv_percentage_discount = 2131363276;

  public static int tv_preview_desc = 2131363277;

  public static int tv_price = 2131363278;

  public static int tv_price_discount = 2131363279;

  public static int tv_primary_title = 2131363280;

  public static int tv_privacy_policy = 2131363281;

  public static int tv_profile_email = 2131363282;

  public static int tv_profile_name = 2131363283;

  public static int tv_progress = 2131363284;

  public static int tv_publisher = 2131363285;

  public static int tv_publisher_label = 2131363286;

  public static int tv_publisher_value = 2131363287;

  public static int tv_quote = 2131363288;

  public static int tv_read_count = 2131363289;

  public static int tv_read_more = 2131363290;

  public static int tv_reading_reminder = 2131363291;

  public static int tv_referral_code = 2131363292;

  public static int tv_release_date_label = 2131363293;

  public static int tv_release_date_value = 2131363294;

  public static int tv_reminder = 2131363295;

  public static int tv_request_content = 2131363296;

  public static int tv_resending = 2131363297;

  public static int tv_save = 2131363298;

  public static int tv_secondary_title = 2131363299;

  public static int tv_see_detail_product = 2131363300;

  public static int tv_set_time = 2131363301;

  public static int tv_share = 2131363302;

  public static int tv_share_facebook = 2131363303;

  public static int tv_share_ig_story = 2131363304;

  public static int tv_share_others = 2131363305;

  public static int tv_share_twitter = 2131363306;

  /**
   * tv_show_all, tv_show_all_2 and tv_show_all_3 take 2131363307 to 2131363309, and there is no
   * tv_show_all_1. The unsuffixed name sorts first because it is a prefix of the other two.
   */
  public static int tv_show_all = 2131363307;

  public static int tv_show_all_2 = 2131363308;

  public static int tv_show_all_3 = 2131363309;

  public static int tv_show_all_author = 2131363310;

  public static int tv_show_all_blogs = 2131363311;

  public static int tv_show_all_category = 2131363312;

  public static int tv_show_all_publisher = 2131363313;

  public static int tv_skip = 2131363314;

  public static int tv_snackbar_action = 2131363315;

  public static int tv_snackbar_message = 2131363316;

  public static int tv_sorted = 2131363317;

  public static int tv_source_payment = 2131363318;

  public static int tv_spacing = 2131363319;

  public static int tv_status = 2131363320;

  public static int tv_step = 2131363321;

  public static int tv_streak_count = 2131363322;

  public static int tv_streak_saver = 2131363323;

  public static int tv_streaks = 2131363324;

  public static int tv_streaks_definition = 2131363325;

  public static int tv_subscribe = 2131363326;

  public static int tv_subscription_package = 2131363327;

  public static int tv_summary = 2131363328;

  public static int tv_term_conditions = 2131363329;

  public static int tv_text = 2131363330;

  public static int tv_text_agree = 2131363331;

  public static int tv_time = 2131363332;

  public static int tv_title = 2131363333;

  public static int tv_title_back = 2131363334;

  public static int tv_title_collection = 2131363335;

  public static int tv_title_corporate = 2131363336;

  public static int tv_title_empty = 2131363337;

  public static int tv_title_item = 2131363338;

  public static int tv_title_newsletter = 2131363339;

  public static int tv_title_onboarding = 2131363340;

  public static int tv_title_page = 2131363341;

  public static int tv_title_section = 2131363342;

  public static int tv_title_section_2 = 2131363343;

  public static int tv_title_section_3 = 2131363344;

  public static int tv_toast_message = 2131363345;

  public static int tv_total_label = 2131363346;

  public static int tv_total_page_label = 2131363347;

  public static int tv_total_page_value = 2131363348;

  public static int tv_total_value = 2131363349;

  public static int tv_transaction = 2131363350;

  public static int tv_trash = 2131363351;

  public static int tv_use_referral_code = 2131363352;

  public static int tv_validate_payment = 2131363353;

  public static int tv_value = 2131363354;

  public static int tv_value_best_streak = 2131363355;

  public static int tv_value_discount = 2131363356;

  public static int tv_value_payment_date = 2131363357;

  public static int tv_value_payment_due_time = 2131363358;

  public static int tv_value_payment_method = 2131363359;

  public static int tv_value_payment_method1 = 2131363360;

  public static int tv_value_price = 2131363361;

  public static int tv_value_referral_code = 2131363362;

  public static int tv_value_status_transaction = 2131363363;

  public static int tv_value_total = 2131363364;

  public static int tv_value_total_cost = 2131363365;

  public static int tv_value_total_payment = 2131363366;

  public static int tv_value_total_payment1 = 2131363367;

  public static int tv_value_transaction_date = 2131363368;

  public static int tv_value_transaction_number = 2131363369;

  public static int tv_value_virtual_account = 2131363370;

  public static int tv_version = 2131363371;

  public static int tv_water_mark_eink = 2131363372;

  public static int tv_wishlist = 2131363373;

  /**
   * view at 2131363385 sits 12 above tv_wishlist (2131363373). view1 follows at 2131363386. The
   * camel-case view names come before every view_ name because uppercase sorts below '_'.
   */
  public static int view = 2131363385;

  public static int view1 = 2131363386;

  public static int viewEmptySubscription = 2131363387;

  public static int viewEmptyTransaction = 2131363388;

  public static int viewLoading = 2131363389;

  public static int viewNoInternet = 2131363390;

  public static int viewPager = 2131363391;

  public static int viewPagerPreview = 2131363392;

  public static int view_author = 2131363393;

  public static int view_author1 = 2131363394;

  public static int view_author2 = 2131363395;

  public static int view_author3 = 2131363396;

  public static int view_badge_digital = 2131363397;

  public static int view_book = 2131363398;

  public static int view_book_author = 2131363399;

  public static int view_book_name = 2131363400;

  public static int view_catalog = 2131363401;

  public static int view_catalog_name = 2131363402;

  public static int view_cl_active_package = 2131363403;

  public static int view_corner = 2131363404;

  public static int view_date = 2131363405;

  public static int view_date1 = 2131363406;

  public static int view_date2 = 2131363407;

  public static int view_date3 = 2131363408;

  public static int view_divider = 2131363409;

  public static int view_flipper = 2131363410;

  public static int view_footer = 2131363411;

  public static int view_format = 2131363412;

  public static int view_iv_book = 2131363413;

  public static int view_iv_crown = 2131363414;

  public static int view_iv_streak = 2131363415;

  public static int view_max_line_preview = 2131363416;

  public static int view_more = 2131363417;

  /**
   * view_pager holds 2131363420, three above view_more (2131363417), so two integers are skipped.
   * viewPager, with the same words in camel case, holds 2131363391, 29 lower.
   */
  public static int view_pager = 2131363420;

  public static int view_percentage_discount = 2131363421;

  public static int view_premium = 2131363422;

  public static int view_price = 2131363423;

  public static int view_price_discount = 2131363424;

  public static int view_profile_picture = 2131363425;

  public static int view_require_capital = 2131363426;

  public static int view_require_chars = 2131363427;

  public static int view_require_match = 2131363428;

  public static int view_require_number = 2131363429;

  public static int view_time = 2131363430;

  public static int view_time1 = 2131363431;

  public static int view_time2 = 2131363432;

  public static int view_time3 = 2131363433;

  public static int view_title = 2131363434;

  public static int view_title1 = 2131363435;

  public static int view_title2 = 2131363436;

  public static int view_title3 = 2131363437;

  /**
   * view_tv_active_package at 2131363445 sits 8 above view_title3 (2131363437). The view_title,
   * view_time and view_date groups each run 0 to 3 in steps of one, because their digit suffixes
   * sort in numeric order.
   */
  public static int view_tv_active_package = 2131363445;

  public static int view_tv_read_count = 2131363446;

  public static int view_tv_streak_count = 2131363447;

  /**
   * webView holds 2131363450 and wheelDatePicker holds 2131363452, one integer apart; 'e' sorts
   * below 'h'.
   */
  public static int webView = 2131363450;

  /**
   * The largest value in the table. It is 2147483647 − 2131363452 = 16120195 below
   * Integer.MAX_VALUE, so adding more than 16120195 to it overflows int and wraps to a negative
   * number.
   */
  public static int wheelDatePicker = 2131363452;

  /**
   * A public no-argument constructor with an empty body, the same as the one Java would supply.
   * Because the class is abstract, it runs only as part of creating a subclass instance. By then
   * ViewIds has been initialized, since a subclass cannot be instantiated before its superclass.
   */
  public ViewIds() {
  }
}
