/*
 * Holds a flat table of named int identifier constants and nothing else. The class is final and
 * its only constructor is private, so it can be neither instantiated nor extended, and the fields
 * are read only as static values. Each field is a static final int set from a literal, which makes
 * it a compile-time constant: the Java compiler copies the number into every class that refers to
 * it, so a changed value here reaches those classes only when they are compiled again. The names
 * are sorted by character code, and the numbers rise in that same order but skip some values.
 * Because of this, neither a field's position nor arithmetic on another field gives its value.
 */
package com.sys.video;

/** 控件标识 */
public final class R$id {
  /**
   * BOTTOM_END and BOTTOM_START are placed apart from TOP_END and TOP_START. Upper-case names sort
   * by their letters, so the TOP_ pair comes only after the SHOW_ group, with values 2131296313
   * and 2131296314 against 2131296257 and 2131296258 here.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  /**
   * The numbering skips values. BOTTOM_START is 2131296258 and the next constant is 2131296262, a
   * step of 4, so incrementing one id does not yield the next declared one.
   */
  public static final int NO_DEBUG = 2131296262;

  /**
   * Names with the upper-case NX prefix sort before every lower-case name because 'N' has a lower
   * character code than 'a'. That is why this group sits ahead of abl even though many of these
   * names also appear later without the prefix.
   */
  public static final int NXalert_dialog_bottom_space = 2131296263;

  public static final int NXfill_parent = 2131296276;

  /**
   * This value and item_touch_helper_previous_elevation (2131296692) are two distinct constants
   * that differ only by the NX prefix. Code that writes one name where the other was meant
   * compiles without complaint but refers to a different number.
   */
  public static final int NXitem_touch_helper_previous_elevation = 2131296278;

  public static final int NXlarge = 2131296279;

  /**
   * NXlistPanel is 2131296281 while listPanel further down is 2131296724. The prefixed and
   * unprefixed spellings are never interchangeable, even when the rest of the name matches
   * exactly.
   */
  public static final int NXlistPanel = 2131296281;

  /**
   * NXmatch_parent has no unprefixed twin in this table, unlike NXwrap_content, whose twin
   * wrap_content is also declared. The NX names therefore do not mirror the lower-case names one
   * for one.
   */
  public static final int NXmatch_parent = 2131296282;

  public static final int NXmedium = 2131296283;

  public static final int NXnoPoint = 2131296284;

  public static final int NXoption_dialog_divider = 2131296285;

  /**
   * NXpointWithNum and NXponitOnly below have lower-case counterparts, pointWithNum (2131296983)
   * and ponitOnly (2131296984), spelled exactly as here. A search for one spelling must match
   * those letters to find both members of a pair.
   */
  public static final int NXpointWithNum = 2131296286;

  public static final int NXponitOnly = 2131296287;

  public static final int NXsearch_icon = 2131296290;

  /**
   * NXsearch_src and NXsearch_src_icon share a prefix but hold different numbers (2131296291 and
   * 2131296292). The longer name is a separate constant, not a variant of the shorter one.
   */
  public static final int NXsearch_src = 2131296291;

  public static final int NXsearch_src_icon = 2131296292;

  public static final int NXsmall = 2131296293;

  public static final int NXsummary_text2 = 2131296296;

  /**
   * Several NXsupport_ names repeat a lower-case name with an extra word. For example, this value
   * is 2131296297 while action_bar_activity_content is 2131296352. Each one keeps its own number.
   */
  public static final int NXsupport_action_bar_activity_content = 2131296297;

  public static final int NXsupport_action_bar_spinner = 2131296298;

  public static final int NXsupport_action_menu_divider = 2131296299;

  public static final int NXsupport_action_menu_presenter = 2131296300;

  public static final int NXsupport_home = 2131296301;

  public static final int NXsupport_progress_circular = 2131296302;

  public static final int NXsupport_progress_horizontal = 2131296303;

  public static final int NXsupport_split_action_bar = 2131296304;

  /**
   * NXsupport_up is 2131296305 and plain up is 2131297259. The upper-case NX group and the
   * lower-case group each hold their own entry for the same short word.
   */
  public static final int NXsupport_up = 2131296305;

  public static final int NXwrap_content = 2131296307;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the three consecutive values 2131296309 to
   * 2131296311, with no gap between them.
   */
  public static final int SHOW_ALL = 2131296309;

  public static final int SHOW_PATH = 2131296310;

  public static final int SHOW_PROGRESS = 2131296311;

  public static final int TOP_END = 2131296313;

  public static final int TOP_START = 2131296314;

  public static final int abl = 2131296315;

  public static final int accelerate = 2131296316;

  public static final int accessibility_action_clickable_span = 2131296317;

  /**
   * The 32 accessibility_custom_action_ constants, numbered 0 to 31 in their names, are ordered as
   * strings, not as numbers, so their values do not follow the numeric suffix. Worked example:
   * accessibility_custom_action_0 is 2131296318, and adding 2 gives 2131296320, which is
   * accessibility_custom_action_10, not accessibility_custom_action_2. A lookup by index therefore
   * has to go through the names.
   */
  public static final int accessibility_custom_action_0 = 2131296318;

  public static final int accessibility_custom_action_1 = 2131296319;

  public static final int accessibility_custom_action_10 = 2131296320;

  public static final int accessibility_custom_action_11 = 2131296321;

  public static final int accessibility_custom_action_12 = 2131296322;

  public static final int accessibility_custom_action_13 = 2131296323;

  public static final int accessibility_custom_action_14 = 2131296324;

  public static final int accessibility_custom_action_15 = 2131296325;

  public static final int accessibility_custom_action_16 = 2131296326;

  public static final int accessibility_custom_action_17 = 2131296327;

  public static final int accessibility_custom_action_18 = 2131296328;

  public static final int accessibility_custom_action_19 = 2131296329;

  /**
   * Suffix 2 lands after 19 in string order and gets 2131296330. It sits between
   * accessibility_custom_action_19 at 2131296329 and accessibility_custom_action_20 at 2131296331.
   */
  public static final int accessibility_custom_action_2 = 2131296330;

  public static final int accessibility_custom_action_20 = 2131296331;

  public static final int accessibility_custom_action_21 = 2131296332;

  public static final int accessibility_custom_action_22 = 2131296333;

  public static final int accessibility_custom_action_23 = 2131296334;

  public static final int accessibility_custom_action_24 = 2131296335;

  public static final int accessibility_custom_action_25 = 2131296336;

  public static final int accessibility_custom_action_26 = 2131296337;

  public static final int accessibility_custom_action_27 = 2131296338;

  public static final int accessibility_custom_action_28 = 2131296339;

  public static final int accessibility_custom_action_29 = 2131296340;

  public static final int accessibility_custom_action_3 = 2131296341;

  /**
   * accessibility_custom_action_30 and _31 follow accessibility_custom_action_3 (2131296341) with
   * 2131296342 and 2131296343. The run then resumes with suffix 4 at 2131296344.
   */
  public static final int accessibility_custom_action_30 = 2131296342;

  public static final int accessibility_custom_action_31 = 2131296343;

  public static final int accessibility_custom_action_4 = 2131296344;

  public static final int accessibility_custom_action_5 = 2131296345;

  public static final int accessibility_custom_action_6 = 2131296346;

  public static final int accessibility_custom_action_7 = 2131296347;

  public static final int accessibility_custom_action_8 = 2131296348;

  /**
   * accessibility_custom_action_9 closes the run at 2131296349. The whole group spans 2131296318
   * to 2131296349, exactly 32 consecutive values for its 32 names.
   */
  public static final int accessibility_custom_action_9 = 2131296349;

  /**
   * action0 has no underscore and is a separate constant from the action_ names that follow.
   * Underscore sorts after digits, so action0 (2131296350) precedes action_bar (2131296351).
   */
  public static final int action0 = 2131296350;

  public static final int action_bar = 2131296351;

  public static final int action_bar_activity_content = 2131296352;

  public static final int action_bar_container = 2131296353;

  public static final int action_bar_root = 2131296354;

  public static final int action_bar_spinner = 2131296355;

  public static final int action_bar_subtitle = 2131296356;

  public static final int action_bar_title = 2131296357;

  public static final int action_bn = 2131296358;

  public static final int action_cancel = 2131296359;

  public static final int action_container = 2131296360;

  public static final int action_context_bar = 2131296361;

  public static final int action_delete = 2131296362;

  public static final int action_detail = 2131296363;

  public static final int action_divider = 2131296364;

  public static final int action_done = 2131296365;

  public static final int action_image = 2131296366;

  public static final int action_menu_divider = 2131296367;

  public static final int action_menu_presenter = 2131296368;

  public static final int action_mode_bar = 2131296369;

  public static final int action_mode_bar_stub = 2131296370;

  public static final int action_mode_close_button = 2131296371;

  public static final int action_rename = 2131296372;

  public static final int action_select_all = 2131296373;

  public static final int action_share = 2131296374;

  public static final int action_text = 2131296375;

  public static final int action_video_edit = 2131296376;

  public static final int actions = 2131296377;

  public static final int activity_chooser_view_content = 2131296378;

  /**
   * The twenty ad_ names occupy the unbroken range 2131296379 to 2131296398. advertiser_tv at
   * 2131296400 is outside that run because "adv" sorts after "ad_", and it is distinct from
   * ad_advertiser.
   */
  public static final int ad_advertiser = 2131296379;

  public static final int ad_choices_container = 2131296380;

  public static final int ad_choices_rl = 2131296381;

  public static final int ad_close = 2131296382;

  public static final int ad_container = 2131296383;

  public static final int ad_container_rl = 2131296384;

  public static final int ad_container_rl_padding = 2131296385;

  public static final int ad_container_root = 2131296386;

  public static final int ad_cta_btn = 2131296387;

  public static final int ad_logo_text = 2131296388;

  public static final int ad_logo_tv = 2131296389;

  public static final int ad_media_container = 2131296390;

  public static final int ad_media_view = 2131296391;

  public static final int ad_root = 2131296392;

  public static final int ad_tag = 2131296393;

  public static final int ad_title = 2131296394;

  public static final int ad_tv_cancel = 2131296395;

  public static final int ad_tv_setting = 2131296396;

  public static final int ad_type = 2131296397;

  public static final int ad_view = 2131296398;

  public static final int add = 2131296399;

  public static final int advertiser_tv = 2131296400;

  public static final int alertTitle = 2131296401;

  public static final int alert_title_scroll_view = 2131296402;

  public static final int aligned = 2131296403;

  /**
   * all_checked, none_checked and part_checked, along with checked and unchecked, are five
   * independent constants scattered by alphabetical order. Their values are 2131296405,
   * 2131296854, 2131296936, 2131296479 and 2131297252.
   */
  public static final int all_checked = 2131296405;

  public static final int amPm = 2131296407;

  public static final int animateToEnd = 2131296408;

  public static final int animateToStart = 2131296409;

  public static final int animated_cancel = 2131296410;

  public static final int animated_cancel_button = 2131296411;

  public static final int animated_hint = 2131296412;

  public static final int animated_hint_layout = 2131296413;

  public static final int animated_hint_layout_inner = 2131296414;

  public static final int animated_hint_layout_search_voice = 2131296415;

  public static final int animated_search_icon = 2131296416;

  public static final int animated_search_icon_next = 2131296417;

  public static final int animated_search_view = 2131296418;

  public static final int animator = 2131296419;

  public static final int appbar_layout = 2131296420;

  public static final int arc = 2131296421;

  public static final int asConfigured = 2131296422;

  public static final int assignment = 2131296423;

  public static final int async = 2131296424;

  /**
   * The audio_mode_ names take five consecutive values, 2131296425 to 2131296429. audio_type at
   * 2131296430 directly follows them but does not share their prefix.
   */
  public static final int audio_mode_bg = 2131296425;

  public static final int audio_mode_off_btn = 2131296426;

  public static final int audio_mode_on_btn = 2131296427;

  public static final int audio_mode_show_layout = 2131296428;

  public static final int audio_mode_tips = 2131296429;

  public static final int audio_type = 2131296430;

  public static final int auto = 2131296431;

  public static final int autoComplete = 2131296432;

  public static final int autoCompleteToEnd = 2131296433;

  public static final int autoCompleteToStart = 2131296434;

  public static final int automatic = 2131296435;

  public static final int barrier = 2131296436;

  public static final int baseline = 2131296437;

  public static final int blocking = 2131296440;

  public static final int body = 2131296441;

  public static final int bookmark = 2131296442;

  public static final int bottom = 2131296443;

  public static final int bottom_bar = 2131296444;

  public static final int bottom_layout = 2131296445;

  public static final int bottom_sheet_dialog = 2131296446;

  public static final int bottom_sheet_toolbar = 2131296447;

  public static final int bounce = 2131296448;

  public static final int browser_actions_header_text = 2131296449;

  public static final int browser_actions_menu_item_icon = 2131296450;

  public static final int browser_actions_menu_item_text = 2131296451;

  public static final int browser_actions_menu_items = 2131296452;

  public static final int browser_actions_menu_view = 2131296453;

  public static final int btn_backward = 2131296454;

  public static final int btn_confirm = 2131296455;

  public static final int btn_forward = 2131296456;

  public static final int btn_permission_setting = 2131296457;

  /**
   * btn_play_or_pause (2131296458), player_ui_play_or_pause (2131296973),
   * player_ui_bottom_play_or_pause (2131296952) and player_ui_play_or_pause_btn (2131296974) are
   * four different numbers. A similar-looking name must be matched exactly.
   */
  public static final int btn_play_or_pause = 2131296458;

  public static final int btn_player_heytap_player_mute = 2131296459;

  public static final int buttonPanel = 2131296460;

  public static final int button_layout = 2131296461;

  public static final int cancel_action = 2131296462;

  public static final int cancel_button = 2131296463;

  public static final int cancel_divider = 2131296464;

  public static final int cast_control_bottom_layout = 2131296465;

  public static final int center = 2131296466;

  public static final int center_layout = 2131296468;

  public static final int center_vertical = 2131296469;

  public static final int chain = 2131296470;

  /**
   * The three changeable_dialog_ constants are adjacent, at 2131296472 to 2131296474. The value
   * 2131296471 just before them belongs to no name in this table.
   */
  public static final int changeable_dialog_custom_container = 2131296472;

  public static final int changeable_dialog_message_container = 2131296473;

  public static final int changeable_dialog_message_view = 2131296474;

  public static final int check_box_layout = 2131296475;

  public static final int checkbox = 2131296476;

  public static final int checkbox_custom = 2131296477;

  public static final int checkbox_password = 2131296478;

  public static final int checked = 2131296479;

  public static final int checkedtextview = 2131296480;

  public static final int chip = 2131296481;

  public static final int chip1 = 2131296482;

  public static final int chip2 = 2131296483;

  public static final int chip3 = 2131296484;

  public static final int chip_group = 2131296485;

  public static final int choice_layout = 2131296486;

  public static final int chronometer = 2131296487;

  public static final int circle = 2131296488;

  public static final int circle_center = 2131296489;

  public static final int clear_text = 2131296490;

  public static final int click = 2131296491;

  public static final int clockwise = 2131296494;

  public static final int close = 2131296495;

  public static final int code_container_edittext = 2131296496;

  public static final int code_container_layout = 2131296497;

  public static final int collapsable = 2131296498;

  public static final int color_alert_dialog_list_divider = 2131296500;

  public static final int color_delete_alert_dialog_divider = 2131296501;

  /**
   * This name and color_sau_dialog_network_prompt, color_sau_dialog_size and
   * color_sau_dialog_vername hold 2131296502 to 2131296505. Their spellings are used as they
   * stand, so any reference must copy them letter for letter.
   */
  public static final int color_sau_dialog_descrpition = 2131296502;

  public static final int color_sau_dialog_network_prompt = 2131296503;

  public static final int color_sau_dialog_size = 2131296504;

  public static final int color_sau_dialog_vername = 2131296505;

  /**
   * Three look-alike names each have their own value. color_security_alertdailog_checkbox is
   * 2131296506, coui_security_alertdailog_checkbox is 2131296522 and
   * nx_security_alert_dialog_checkbox is 2131296897.
   */
  public static final int color_security_alertdailog_checkbox = 2131296506;

  public static final int color_security_alertdailog_message = 2131296507;

  public static final int color_security_alertdialog_statement = 2131296508;

  public static final int color_snack_bar = 2131296509;

  public static final int color_statusText_select = 2131296510;

  public static final int confirm_button = 2131296511;

  public static final int container = 2131296512;

  public static final int content = 2131296513;

  public static final int contentPanel = 2131296514;

  public static final int contentSv = 2131296515;

  public static final int contentTv = 2131296516;

  public static final int content_img = 2131296517;

  public static final int contiguous = 2131296518;

  public static final int control_button_overseas = 2131296519;

  public static final int coordinator = 2131296520;

  public static final int cos = 2131296521;

  public static final int coui_security_alertdailog_checkbox = 2131296522;

  public static final int coui_security_alertdailog_message = 2131296523;

  public static final int coui_security_alertdialog_statement = 2131296524;

  public static final int counterclockwise = 2131296525;

  public static final int custom = 2131296526;

  public static final int customPanel = 2131296527;

  public static final int custom_panel = 2131296528;

  public static final int cut = 2131296529;

  public static final int data = 2131296530;

  /**
   * data (2131296530) and dataBinding (2131296531) are neighbours only by sort order. They are two
   * separate constants.
   */
  public static final int dataBinding = 2131296531;

  public static final int date_picker_actions = 2131296532;

  public static final int date_picker_day_picker = 2131296533;

  public static final int date_picker_header = 2131296534;

  public static final int date_picker_header_month = 2131296535;

  public static final int date_picker_header_month_layout = 2131296536;

  public static final int date_picker_year_picker = 2131296537;

  public static final int day = 2131296538;

  public static final int day_picker_view_pager = 2131296539;

  public static final int decelerate = 2131296540;

  public static final int decelerateAndComplete = 2131296541;

  public static final int decor_content_parent = 2131296542;

  public static final int decrement = 2131296543;

  public static final int default_activity_button = 2131296544;

  public static final int default_value = 2131296545;

  public static final int deltaRelative = 2131296546;

  public static final int description = 2131296547;

  public static final int design_bottom_sheet = 2131296548;

  public static final int design_menu_item_action_area = 2131296549;

  public static final int design_menu_item_action_area_stub = 2131296550;

  public static final int design_menu_item_text = 2131296551;

  public static final int design_navigation_view = 2131296552;

  /**
   * The details_ names mostly come in _row / _value pairs with consecutive numbers, such as
   * duration at 2131296553 and 2131296554. details_name_row (2131296560) has no _value partner in
   * this table, and details_image_title stands alone.
   */
  public static final int details_duration_row = 2131296553;

  public static final int details_duration_value = 2131296554;

  public static final int details_file_size_row = 2131296555;

  public static final int details_file_size_value = 2131296556;

  public static final int details_format_row = 2131296557;

  public static final int details_format_value = 2131296558;

  public static final int details_image_title = 2131296559;

  public static final int details_name_row = 2131296560;

  public static final int details_resolution_row = 2131296561;

  public static final int details_resolution_value = 2131296562;

  public static final int details_storage_path_row = 2131296563;

  public static final int details_storage_path_value = 2131296564;

  public static final int details_table_layout = 2131296565;

  public static final int device_list = 2131296566;

  public static final int device_list_title = 2131296567;

  public static final int device_loading_anim = 2131296568;

  public static final int device_searching_anim = 2131296569;

  public static final int dialog_button = 2131296570;

  public static final int dialog_close = 2131296571;

  public static final int disjoint = 2131296577;

  public static final int dismissIv = 2131296578;

  public static final int divider_line = 2131296579;

  /**
   * Names beginning dlan_ (2131296580 to 2131296583) and names beginning dlna_ (2131296584 to
   * 2131296587) are two distinct prefix groups. A lookup by one prefix does not find the other.
   */
  public static final int dlan_device_list = 2131296580;

  public static final int dlan_rootview = 2131296581;

  public static final int dlan_tips1 = 2131296582;

  public static final int dlan_tips2 = 2131296583;

  public static final int dlna_btn = 2131296584;

  public static final int dlna_container_layout = 2131296585;

  public static final int dlna_controller_layout = 2131296586;

  public static final int dlna_indicator = 2131296587;

  public static final int dot = 2131296588;

  public static final int double_row_widget = 2131296589;

  public static final int dragDown = 2131296590;

  public static final int dragEnd = 2131296591;

  public static final int dragLeft = 2131296592;

  public static final int dragRight = 2131296593;

  public static final int dragStart = 2131296594;

  public static final int dragUp = 2131296595;

  /**
   * drag_img sorts after dragUp because '_' has a higher character code than any upper-case
   * letter. This puts it at 2131296596, just past the six drag-direction names at 2131296590 to
   * 2131296595.
   */
  public static final int drag_img = 2131296596;

  public static final int drm_icon = 2131296597;

  public static final int dropdown_menu = 2131296598;

  public static final int easeIn = 2131296599;

  public static final int easeInOut = 2131296600;

  public static final int easeOut = 2131296601;

  public static final int edit = 2131296602;

  public static final int edit_query = 2131296603;

  public static final int edit_text = 2131296604;

  public static final int edittext_container = 2131296605;

  public static final int elastic = 2131296606;

  public static final int empty_img = 2131296607;

  public static final int empty_layout = 2131296608;

  public static final int emptybottle = 2131296609;

  public static final int end = 2131296610;

  public static final int endToStart = 2131296611;

  public static final int end_padder = 2131296612;

  public static final int end_text = 2131296613;

  public static final int enlarge = 2131296614;

  public static final int et_input_box1 = 2131296617;

  public static final int exit_btn = 2131296619;

  public static final int expand = 2131296620;

  public static final int expand_activities_button = 2131296621;

  public static final int expanded_menu = 2131296622;

  public static final int fade = 2131296623;

  public static final int fail = 2131296624;

  public static final int fill = 2131296625;

  public static final int filled = 2131296628;

  public static final int first_panel_container = 2131296629;

  public static final int fit = 2131296630;

  public static final int fixed = 2131296632;

  public static final int fixedCollapsed = 2131296633;

  public static final int fixedExpanded = 2131296634;

  public static final int fixed_height = 2131296635;

  public static final int fixed_width = 2131296636;

  public static final int fl_container_title = 2131296637;

  public static final int fl_content = 2131296638;

  public static final int fl_root = 2131296639;

  public static final int flip = 2131296640;

  public static final int floating = 2131296641;

  public static final int follow_btn = 2131296642;

  public static final int footer = 2131296643;

  public static final int forever = 2131296644;

  public static final int four = 2131296645;

  public static final int full = 2131296646;

  /**
   * ghost_view and ghost_view_holder are consecutive at 2131296647 and 2131296648. The holder name
   * is a separate id, not derived from the first.
   */
  public static final int ghost_view = 2131296647;

  public static final int ghost_view_holder = 2131296648;

  public static final int glide_custom_view_target_tag = 2131296649;

  public static final int gone = 2131296650;

  public static final int group_divider = 2131296653;

  public static final int guideline = 2131296655;

  public static final int hardware = 2131296656;

  public static final int head = 2131296657;

  public static final int header_container = 2131296658;

  public static final int header_title = 2131296659;

  public static final int heytap_texture_view = 2131296660;

  public static final int home = 2131296662;

  public static final int honorRequest = 2131296664;

  public static final int horizontal = 2131296665;

  public static final int hour = 2131296666;

  public static final int ic_close = 2131296667;

  public static final int ic_dlna = 2131296668;

  public static final int icon = 2131296669;

  public static final int icon_frame = 2131296670;

  public static final int icon_group = 2131296671;

  public static final int ignore = 2131296673;

  public static final int ignoreRequest = 2131296674;

  public static final int image = 2131296675;

  public static final int image_template = 2131296676;

  public static final int imageview_my_video_tab = 2131296677;

  public static final int imageview_recommend_tab = 2131296678;

  public static final int img_icon = 2131296679;

  public static final int img_layout = 2131296680;

  public static final int img_red_dot = 2131296681;

  public static final int increment = 2131296682;

  public static final int indeterminate = 2131296683;

  public static final int indicator = 2131296684;

  public static final int info = 2131296685;

  public static final int input_count = 2131296686;

  public static final int input_layout = 2131296687;

  public static final int invisible = 2131296688;

  public static final int inward = 2131296689;

  public static final int italic = 2131296690;

  public static final int item = 2131296691;

  /**
   * The unprefixed item_touch_helper_previous_elevation is 2131296692, while the NX-prefixed
   * constant of the same tail is 2131296278. The two must not be confused.
   */
  public static final int item_touch_helper_previous_elevation = 2131296692;

  public static final int itemdiver = 2131296693;

  public static final int iv_button_content_divider = 2131296694;

  public static final int iv_button_divider_1 = 2131296695;

  public static final int iv_button_divider_2 = 2131296696;

  public static final int iv_center = 2131296697;

  public static final int iv_close = 2131296698;

  public static final int iv_float_close = 2131296699;

  public static final int iv_float_icon = 2131296700;

  public static final int iv_icon = 2131296701;

  public static final int iv_notice_content = 2131296702;

  public static final int iv_notice_title = 2131296703;

  public static final int iv_notice_title_close = 2131296704;

  public static final int iv_security_button_content_divider = 2131296705;

  public static final int iv_snack_bar_icon = 2131296706;

  public static final int jumpToEnd = 2131296707;

  public static final int jumpToStart = 2131296708;

  public static final int jump_icon_red_dot = 2131296709;

  public static final int key_preview = 2131296710;

  /**
   * keyboard_view (2131296711), keyboardview (2131296712) and the nx_keyboard_view_ names
   * (2131296883 to 2131296886) are all separate. The only difference between the first two is the
   * underscore.
   */
  public static final int keyboard_view = 2131296711;

  public static final int keyboardview = 2131296712;

  public static final int labeled = 2131296713;

  public static final int large = 2131296714;

  public static final int layout = 2131296715;

  public static final int layout_scroll = 2131296716;

  public static final int left = 2131296717;

  public static final int leftToRight = 2131296718;

  public static final int line = 2131296719;

  public static final int line1 = 2131296720;

  public static final int line3 = 2131296721;

  public static final int linear = 2131296722;

  public static final int listMode = 2131296723;

  public static final int listPanel = 2131296724;

  public static final int list_divider = 2131296725;

  public static final int list_item = 2131296726;

  public static final int list_item_entry_ad_above = 2131296727;

  public static final int list_view = 2131296728;

  public static final int ll_float_content = 2131296729;

  public static final int ll_notice_title = 2131296730;

  public static final int loading_container = 2131296731;

  public static final int loading_manual = 2131296732;

  public static final int loading_page = 2131296733;

  public static final int loading_process = 2131296734;

  public static final int loading_progress_tip = 2131296735;

  /**
   * The local_video_ names run from 2131296736 to 2131296764 in string order. The local_video_lv_
   * subgroup therefore sits inside the run, and local_video_lv_name (2131296753) differs from
   * local_video_name (2131296757).
   */
  public static final int local_video_backbutton = 2131296736;

  public static final int local_video_bottom_control_view = 2131296737;

  public static final int local_video_complete = 2131296738;

  public static final int local_video_detail_root = 2131296739;

  public static final int local_video_duration = 2131296740;

  public static final int local_video_function_btn = 2131296741;

  public static final int local_video_guideline_end = 2131296742;

  public static final int local_video_guideline_start = 2131296743;

  public static final int local_video_header = 2131296744;

  public static final int local_video_header_bg = 2131296745;

  public static final int local_video_local_progress_line = 2131296746;

  public static final int local_video_lv_duration = 2131296747;

  public static final int local_video_lv_info_duration = 2131296748;

  public static final int local_video_lv_info_name = 2131296749;

  public static final int local_video_lv_info_path = 2131296750;

  public static final int local_video_lv_info_size = 2131296751;

  public static final int local_video_lv_info_time = 2131296752;

  public static final int local_video_lv_name = 2131296753;

  public static final int local_video_lv_path = 2131296754;

  public static final int local_video_lv_size = 2131296755;

  public static final int local_video_lv_time = 2131296756;

  public static final int local_video_name = 2131296757;

  public static final int local_video_path = 2131296758;

  public static final int local_video_play_view = 2131296759;

  public static final int local_video_size = 2131296760;

  public static final int local_video_time = 2131296761;

  public static final int local_video_title = 2131296762;

  public static final int local_video_title_root = 2131296763;

  public static final int local_video_viewpager = 2131296764;

  public static final int lottie_layer_name = 2131296765;

  public static final int main_layout = 2131296766;

  public static final int masked = 2131296767;

  public static final int mat_img = 2131296768;

  public static final int material_clock_display = 2131296769;

  public static final int material_clock_face = 2131296770;

  public static final int material_clock_hand = 2131296771;

  public static final int material_clock_period_am_button = 2131296772;

  public static final int material_clock_period_pm_button = 2131296773;

  public static final int material_clock_period_toggle = 2131296774;

  public static final int material_hour_text_input = 2131296775;

  public static final int material_hour_tv = 2131296776;

  public static final int material_label = 2131296777;

  public static final int material_minute_text_input = 2131296778;

  public static final int material_minute_tv = 2131296779;

  public static final int material_textinput_timepicker = 2131296780;

  public static final int material_timepicker_cancel_button = 2131296781;

  public static final int material_timepicker_container = 2131296782;

  public static final int material_timepicker_edit_text = 2131296783;

  public static final int material_timepicker_mode_button = 2131296784;

  public static final int material_timepicker_ok_button = 2131296785;

  public static final int material_timepicker_view = 2131296786;

  public static final int material_value_index = 2131296787;

  public static final int media_actions = 2131296788;

  public static final int media_view_rl = 2131296789;

  public static final int medium = 2131296790;

  public static final int menu_cancel = 2131296791;

  public static final int menu_save = 2131296792;

  public static final int message = 2131296793;

  public static final int message_view = 2131296794;

  public static final int middle = 2131296795;

  public static final int mini = 2131296796;

  public static final int minute = 2131296797;

  public static final int month = 2131296798;

  public static final int month_grid = 2131296799;

  public static final int month_navigation_bar = 2131296800;

  public static final int month_navigation_fragment_toggle = 2131296801;

  public static final int month_navigation_next = 2131296802;

  public static final int month_navigation_previous = 2131296803;

  public static final int month_title = 2131296804;

  public static final int month_view = 2131296805;

  public static final int more = 2131296806;

  public static final int more_button = 2131296807;

  public static final int motion_base = 2131296808;

  public static final int moving = 2131296809;

  public static final int mtrl_anchor_parent = 2131296810;

  public static final int mtrl_calendar_day_selector_frame = 2131296811;

  public static final int mtrl_calendar_days_of_week = 2131296812;

  public static final int mtrl_calendar_frame = 2131296813;

  public static final int mtrl_calendar_main_pane = 2131296814;

  public static final int mtrl_calendar_months = 2131296815;

  public static final int mtrl_calendar_selection_frame = 2131296816;

  public static final int mtrl_calendar_text_input_frame = 2131296817;

  public static final int mtrl_calendar_year_selector_frame = 2131296818;

  public static final int mtrl_card_checked_layer_id = 2131296819;

  public static final int mtrl_child_content_container = 2131296820;

  public static final int mtrl_internal_children_alpha_tag = 2131296821;

  public static final int mtrl_motion_snapshot_view = 2131296822;

  public static final int mtrl_picker_fullscreen = 2131296823;

  public static final int mtrl_picker_header = 2131296824;

  public static final int mtrl_picker_header_selection_text = 2131296825;

  public static final int mtrl_picker_header_title_and_selection = 2131296826;

  public static final int mtrl_picker_header_toggle = 2131296827;

  public static final int mtrl_picker_text_input_date = 2131296828;

  public static final int mtrl_picker_text_input_range_end = 2131296829;

  public static final int mtrl_picker_text_input_range_start = 2131296830;

  public static final int mtrl_picker_title_text = 2131296831;

  public static final int mtrl_view_tag_bottom_padding = 2131296832;

  public static final int multi = 2131296833;

  public static final int multiply = 2131296834;

  public static final int navigation_bar_item_icon_view = 2131296835;

  public static final int navigation_bar_item_labels_group = 2131296836;

  public static final int navigation_bar_item_large_label_view = 2131296837;

  public static final int navigation_bar_item_small_label_view = 2131296838;

  public static final int navigation_header_container = 2131296839;

  public static final int navigation_tool = 2131296840;

  public static final int navigation_tool_view_stub = 2131296841;

  public static final int nb_float_action = 2131296842;

  public static final int near_statusText = 2131296843;

  public static final int negative_btn = 2131296844;

  public static final int next = 2131296846;

  /**
   * The noLine, noPoint, no_device_layout, no_heard_close, nomal, none, none_checked, normal
   * sequence shows the character-code order. Upper-case 'L' and 'P' come before '_', which comes
   * before lower-case 'm'.
   */
  public static final int noLine = 2131296847;

  /**
   * noPoint is 2131296848, and its NX twin NXnoPoint is 2131296284. The names differ only in the
   * prefix.
   */
  public static final int noPoint = 2131296848;

  public static final int no_device_layout = 2131296850;

  public static final int no_heard_close = 2131296851;

  /**
   * nomal (2131296852) and normal (2131296855) are two different constants three apart. Neither
   * aliases the other.
   */
  public static final int nomal = 2131296852;

  public static final int none = 2131296853;

  public static final int none_checked = 2131296854;

  public static final int normal = 2131296855;

  public static final int normalLable = 2131296856;

  public static final int normal_bottom_sheet_toolbar = 2131296857;

  public static final int notification_background = 2131296858;

  public static final int notification_main_column = 2131296859;

  public static final int notification_main_column_container = 2131296860;

  public static final int number = 2131296861;

  public static final int numberPassword = 2131296862;

  public static final int numberpicker_input = 2131296863;

  /**
   * The lower-case nx names, at 2131296864 and above, are a different set from the upper-case NX
   * names near the top. Within this set, names with an upper-case letter after nx come before nx_
   * names, because upper-case letters sort ahead of '_'.
   */
  public static final int nxBigRoundButton = 2131296864;

  public static final int nxDefaultSmallRoundButton = 2131296865;

  public static final int nxDialog = 2131296866;

  public static final int nxDropdown = 2131296867;

  public static final int nxSmallCircleButton = 2131296868;

  public static final int nx_alert_dialog_list_divider = 2131296869;

  public static final int nx_appbar_subtitle_content = 2131296870;

  public static final int nx_color_page_indicator_dot = 2131296871;

  public static final int nx_dialog_button_divider_1 = 2131296872;

  public static final int nx_dialog_button_divider_2 = 2131296873;

  public static final int nx_draggable_vertical_linear_layout = 2131296874;

  public static final int nx_floating_button_child_fab = 2131296875;

  public static final int nx_floating_button_label = 2131296876;

  public static final int nx_floating_button_label_container = 2131296877;

  public static final int nx_floating_button_main_fab = 2131296878;

  public static final int nx_global_theme = 2131296879;

  public static final int nx_head_mark = 2131296880;

  public static final int nx_icon = 2131296881;

  public static final int nx_icon_container = 2131296882;

  public static final int nx_keyboard_view_close = 2131296883;

  public static final int nx_keyboard_view_detail = 2131296884;

  public static final int nx_keyboard_view_text = 2131296885;

  public static final int nx_keyboard_view_top = 2131296886;

  public static final int nx_multilevel_preference_layout_bg = 2131296887;

  public static final int nx_near_preference_widget_avatar = 2131296888;

  public static final int nx_panel_content_layout = 2131296889;

  public static final int nx_popup_list_view = 2131296890;

  public static final int nx_preference = 2131296891;

  public static final int nx_preference_listview = 2131296892;

  public static final int nx_preference_widget_jump = 2131296893;

  public static final int nx_red_dot = 2131296894;

  public static final int nx_search_view_msg = 2131296895;

  public static final int nx_search_view_msg_next = 2131296896;

  public static final int nx_security_alert_dialog_checkbox = 2131296897;

  public static final int nx_statusText1 = 2131296898;

  public static final int nx_statusText2 = 2131296899;

  public static final int nx_statusText3 = 2131296900;

  public static final int nx_tail_mark = 2131296901;

  public static final int off = 2131296902;

  public static final int on = 2131296903;

  public static final int onAttachStateChangeListener = 2131296904;

  public static final int onDateChanged = 2131296905;

  public static final int open = 2131296907;

  public static final int oplus_listview_scrollchoice_checkbox = 2131296908;

  /**
   * option_dialog_divider is 2131296909, and NXoption_dialog_divider is 2131296285.
   */
  public static final int option_dialog_divider = 2131296909;

  /**
   * The option_menu_ names fill 2131296910 to 2131296921 without gaps, in alphabetical order of
   * their final word.
   */
  public static final int option_menu_add = 2131296910;

  public static final int option_menu_bottom = 2131296911;

  public static final int option_menu_cancel = 2131296912;

  public static final int option_menu_close_window = 2131296913;

  public static final int option_menu_delete = 2131296914;

  public static final int option_menu_detail = 2131296915;

  public static final int option_menu_edit = 2131296916;

  public static final int option_menu_ok = 2131296917;

  public static final int option_menu_remove = 2131296918;

  public static final int option_menu_rename = 2131296919;

  public static final int option_menu_share = 2131296920;

  public static final int option_menu_view_downloads = 2131296921;

  public static final int outline = 2131296922;

  public static final int outward = 2131296923;

  public static final int oval = 2131296924;

  public static final int packed = 2131296925;

  public static final int paddingMode = 2131296926;

  public static final int panel = 2131296927;

  public static final int panel_container = 2131296928;

  public static final int panel_content = 2131296929;

  public static final int panel_outside = 2131296930;

  public static final int parallax = 2131296931;

  public static final int parent = 2131296932;

  public static final int parentPanel = 2131296933;

  public static final int parentRelative = 2131296934;

  public static final int parent_matrix = 2131296935;

  public static final int part_checked = 2131296936;

  public static final int part_normal = 2131296937;

  public static final int password_toggle = 2131296938;

  public static final int path = 2131296939;

  public static final int pathRelative = 2131296940;

  public static final int pb = 2131296941;

  public static final int percent = 2131296943;

  public static final int permission_dialog_icon = 2131296944;

  public static final int permission_dialog_item_container = 2131296945;

  public static final int permission_dialog_title = 2131296946;

  public static final int permission_statement_btn_agree = 2131296947;

  public static final int permission_statement_content = 2131296948;

  public static final int permission_statement_title = 2131296949;

  public static final int pickers = 2131296950;

  public static final int pin = 2131296951;

  /**
   * The 31 player_ui_ names fill the unbroken range 2131296952 to 2131296982. Adding a name in the
   * middle of this sort order would leave no free number between neighbours.
   */
  public static final int player_ui_bottom_play_or_pause = 2131296952;

  public static final int player_ui_bottom_time_bar_placeholder = 2131296953;

  public static final int player_ui_content_frame = 2131296954;

  public static final int player_ui_continue_play = 2131296955;

  public static final int player_ui_control_lock = 2131296956;

  public static final int player_ui_control_speed = 2131296957;

  public static final int player_ui_controller = 2131296958;

  public static final int player_ui_controller_bottom = 2131296959;

  public static final int player_ui_controller_bottom_placeholder = 2131296960;

  public static final int player_ui_controller_container = 2131296961;

  public static final int player_ui_controller_placeholder = 2131296962;

  public static final int player_ui_dialog_view = 2131296963;

  public static final int player_ui_duration = 2131296964;

  public static final int player_ui_frame_image = 2131296965;

  public static final int player_ui_fullscreen = 2131296966;

  public static final int player_ui_layer_ext = 2131296967;

  public static final int player_ui_layer_inner_ext = 2131296968;

  public static final int player_ui_layer_inner_ext_stub = 2131296969;

  public static final int player_ui_loading = 2131296970;

  public static final int player_ui_pause = 2131296971;

  public static final int player_ui_play = 2131296972;

  public static final int player_ui_play_or_pause = 2131296973;

  public static final int player_ui_play_or_pause_btn = 2131296974;

  public static final int player_ui_position = 2131296975;

  public static final int player_ui_progress = 2131296976;

  public static final int player_ui_progress_ex = 2131296977;

  public static final int player_ui_tips = 2131296978;

  public static final int player_ui_tips_negative = 2131296979;

  public static final int player_ui_tips_positive = 2131296980;

  public static final int player_ui_tips_title = 2131296981;

  public static final int player_ui_video_cover = 2131296982;

  public static final int pointWithNum = 2131296983;

  public static final int ponitOnly = 2131296984;

  public static final int popup_item_imageView = 2131296985;

  public static final int popup_item_textView = 2131296986;

  public static final int popup_list_view = 2131296987;

  public static final int popup_list_window_item_icon = 2131296988;

  public static final int popup_list_window_item_red_dot = 2131296989;

  public static final int popup_list_window_item_title = 2131296990;

  public static final int position = 2131296991;

  public static final int positive_btn = 2131296992;

  public static final int postLayout = 2131296993;

  public static final int preference_bottom = 2131296994;

  public static final int preference_end_container = 2131296995;

  public static final int preference_end_icon = 2131296996;

  public static final int preference_end_multi_container = 2131296997;

  public static final int preference_end_multi_icon = 2131296998;

  public static final int preference_end_multi_text = 2131296999;

  public static final int preference_end_text = 2131297000;

  public static final int preference_loadingView = 2131297001;

  public static final int preference_loading_text = 2131297002;

  public static final int pressed = 2131297003;

  public static final int prev = 2131297004;

  public static final int progress = 2131297005;

  /**
   * progress_circular (2131297006) and progress_horizontal (2131297007) are separate from
   * NXsupport_progress_circular (2131296302) and NXsupport_progress_horizontal (2131296303).
   */
  public static final int progress_circular = 2131297006;

  public static final int progress_horizontal = 2131297007;

  public static final int progress_low = 2131297008;

  public static final int radio = 2131297009;

  public static final int radio_button = 2131297010;

  public static final int radio_layout = 2131297011;

  public static final int radio_off = 2131297012;

  public static final int radio_on = 2131297013;

  public static final int reMeasureMode = 2131297015;

  public static final int recently_used_tag = 2131297016;

  public static final int recommended_recycler_view = 2131297017;

  public static final int rectangle = 2131297018;

  public static final int rectangles = 2131297019;

  public static final int recycler = 2131297020;

  public static final int recycler_view = 2131297021;

  public static final int red_dot = 2131297022;

  public static final int relative_layout = 2131297023;

  public static final int removable_install_layout = 2131297024;

  public static final int restart = 2131297025;

  public static final int reverse = 2131297026;

  public static final int reverseSawtooth = 2131297027;

  public static final int right = 2131297028;

  public static final int rightToLeft = 2131297029;

  public static final int right_icon = 2131297030;

  public static final int right_layout = 2131297031;

  public static final int right_side = 2131297032;

  public static final int rl_content = 2131297033;

  public static final int rl_float_display = 2131297034;

  public static final int rl_notice = 2131297035;

  public static final int root_layout = 2131297036;

  public static final int root_view = 2131297037;

  public static final int round = 2131297038;

  public static final int rounded = 2131297039;

  public static final int row_index_key = 2131297040;

  public static final int save_non_transition_alpha = 2131297041;

  public static final int save_overlay_view = 2131297042;

  public static final int sawtooth = 2131297043;

  public static final int scale = 2131297044;

  public static final int screen = 2131297045;

  public static final int screen_type = 2131297046;

  public static final int scrollIndicatorDown = 2131297048;

  public static final int scrollIndicatorUp = 2131297049;

  public static final int scrollView = 2131297050;

  public static final int scroll_panel = 2131297051;

  public static final int scroll_text = 2131297052;

  public static final int scrollable = 2131297053;

  public static final int search_back_icon = 2131297054;

  public static final int search_badge = 2131297055;

  public static final int search_bar = 2131297056;

  public static final int search_button = 2131297057;

  public static final int search_close_btn = 2131297058;

  public static final int search_device_again_btn = 2131297059;

  public static final int search_edit_frame = 2131297060;

  public static final int search_go_btn = 2131297061;

  public static final int search_icon_kit = 2131297062;

  public static final int search_mag_icon = 2131297063;

  public static final int search_plate = 2131297064;

  public static final int search_src_text = 2131297065;

  public static final int search_view_content = 2131297066;

  public static final int search_voice = 2131297067;

  public static final int search_voice_btn = 2131297068;

  public static final int secondary = 2131297069;

  public static final int security_scroll = 2131297070;

  public static final int seek_duration = 2131297071;

  public static final int seek_img = 2131297072;

  /**
   * seek_lenth is used as it stands. It lies within the seek_ run of 2131297071 to 2131297075,
   * while tv_seek at 2131297241 and touch_seek at 2131297216 fall elsewhere by sort order.
   */
  public static final int seek_lenth = 2131297073;

  public static final int seek_position = 2131297074;

  public static final int seek_show = 2131297075;

  public static final int seekbar = 2131297076;

  public static final int seekbar_value = 2131297077;

  public static final int select_dialog_listview = 2131297078;

  public static final int select_dialog_scroll = 2131297079;

  public static final int select_icon = 2131297080;

  public static final int selected = 2131297081;

  public static final int selected_normal = 2131297082;

  public static final int selection_item = 2131297083;

  public static final int selection_type = 2131297084;

  public static final int shadow = 2131297085;

  public static final int shortcut = 2131297086;

  public static final int sin = 2131297090;

  public static final int single_card = 2131297091;

  public static final int six = 2131297092;

  public static final int slash = 2131297094;

  public static final int slide = 2131297095;

  public static final int small = 2131297096;

  public static final int snack_bar = 2131297097;

  public static final int snackbar_action = 2131297098;

  public static final int snackbar_text = 2131297099;

  public static final int software = 2131297102;

  public static final int sort = 2131297103;

  public static final int sort_rb = 2131297104;

  public static final int sort_text = 2131297105;

  public static final int space = 2131297106;

  public static final int spacer = 2131297107;

  public static final int spinner = 2131297108;

  public static final int spline = 2131297109;

  public static final int split_action_bar = 2131297110;

  public static final int spread = 2131297111;

  public static final int spread_inside = 2131297112;

  public static final int square = 2131297113;

  public static final int src_atop = 2131297114;

  public static final int src_in = 2131297115;

  public static final int src_over = 2131297116;

  public static final int standard = 2131297117;

  public static final int start = 2131297118;

  public static final int startHorizontal = 2131297119;

  public static final int startToEnd = 2131297120;

  public static final int startVertical = 2131297121;

  public static final int staticLayout = 2131297122;

  public static final int staticPostLayout = 2131297123;

  public static final int statusTexts = 2131297124;

  public static final int status_bar_latest_event_content = 2131297125;

  public static final int step_less = 2131297126;

  public static final int stop = 2131297127;

  public static final int stretch = 2131297128;

  public static final int sub_summary = 2131297129;

  public static final int sub_title = 2131297130;

  public static final int submenuarrow = 2131297131;

  public static final int submit_area = 2131297132;

  public static final int summary = 2131297133;

  /**
   * summary_text2 is 2131297134, and NXsummary_text2 is 2131296296. sub_summary and summary are
   * two more separate ids near it.
   */
  public static final int summary_text2 = 2131297134;

  public static final int surface_view = 2131297135;

  public static final int switchWidget = 2131297136;

  public static final int switch_layout = 2131297137;

  public static final int switcher = 2131297138;

  public static final int tab = 2131297139;

  public static final int tabMode = 2131297140;

  public static final int tab_layout = 2131297141;

  /**
   * tag1 and tag2 sort before the tag_ names because digits come before '_'. They take 2131297142
   * and 2131297143, and the tag_ names start at 2131297144.
   */
  public static final int tag1 = 2131297142;

  public static final int tag2 = 2131297143;

  /**
   * The thirteen tag_ names take consecutive values 2131297144 to 2131297156.
   */
  public static final int tag_accessibility_actions = 2131297144;

  public static final int tag_accessibility_clickable_spans = 2131297145;

  public static final int tag_accessibility_heading = 2131297146;

  public static final int tag_accessibility_pane_title = 2131297147;

  public static final int tag_on_apply_window_listener = 2131297148;

  public static final int tag_on_receive_content_listener = 2131297149;

  public static final int tag_on_receive_content_mime_types = 2131297150;

  public static final int tag_screen_reader_focusable = 2131297151;

  public static final int tag_state_description = 2131297152;

  public static final int tag_transition_group = 2131297153;

  public static final int tag_unhandled_key_event_manager = 2131297154;

  public static final int tag_unhandled_key_listeners = 2131297155;

  public static final int tag_window_insets_animation_callback = 2131297156;

  public static final int tail = 2131297157;

  public static final int test_checkbox_android_button_tint = 2131297158;

  public static final int test_checkbox_app_button_tint = 2131297159;

  public static final int test_radiobutton_android_button_tint = 2131297160;

  public static final int test_radiobutton_app_button_tint = 2131297161;

  public static final int text = 2131297162;

  public static final int text1 = 2131297163;

  public static final int text2 = 2131297164;

  /**
   * textSpacerNoButtons is 2131297166, two above text2 at 2131297164. 2131297165 is not assigned
   * to any name here, and the step to textView_child skips 2131297168 and 2131297169.
   */
  public static final int textSpacerNoButtons = 2131297166;

  public static final int textSpacerNoTitle = 2131297167;

  public static final int textView_child = 2131297170;

  public static final int textWatcher = 2131297171;

  public static final int text_input_end_icon = 2131297172;

  public static final int text_input_error = 2131297173;

  public static final int text_input_error_icon = 2131297174;

  public static final int text_input_start_icon = 2131297175;

  public static final int text_layout = 2131297176;

  public static final int textinput_counter = 2131297177;

  public static final int textinput_error = 2131297178;

  public static final int textinput_helper_text = 2131297179;

  public static final int textinput_placeholder = 2131297180;

  public static final int textinput_prefix_text = 2131297181;

  public static final int textinput_suffix_text = 2131297182;

  /**
   * texture_view (2131297183) and surface_view (2131297135) are distinct. A second texture-view
   * name near the h entries holds 2131296660.
   */
  public static final int texture_view = 2131297183;

  public static final int textview_my_video_tab = 2131297184;

  public static final int textview_recommend_tab = 2131297185;

  public static final int theme1_category_root = 2131297186;

  public static final int theme1_category_top_divider = 2131297187;

  public static final int theme1_timepicker_hour_text = 2131297188;

  public static final int theme1_timepicker_minute_text = 2131297189;

  public static final int thumb_bookmark_icon = 2131297190;

  public static final int thumb_icon = 2131297191;

  public static final int time = 2131297192;

  public static final int time_picker_ampm = 2131297193;

  public static final int time_picker_date = 2131297194;

  public static final int time_picker_hour = 2131297195;

  public static final int time_picker_minute = 2131297196;

  public static final int time_pickers = 2131297197;

  public static final int tips = 2131297198;

  public static final int title = 2131297199;

  public static final int titleDividerNoCustom = 2131297200;

  public static final int title_bar = 2131297201;

  public static final int title_bar_back_imageview = 2131297202;

  public static final int title_template = 2131297203;

  public static final int title_tv = 2131297204;

  public static final int title_view_container = 2131297205;

  public static final int tool = 2131297207;

  public static final int toolbar = 2131297208;

  public static final int toolbar_title = 2131297209;

  public static final int top = 2131297210;

  public static final int topPanel = 2131297211;

  public static final int top_img = 2131297212;

  public static final int top_tip_refresh = 2131297213;

  public static final int top_tip_refresh_text = 2131297214;

  public static final int touch_outside = 2131297215;

  public static final int touch_seek = 2131297216;

  public static final int touchsearch_popup_container = 2131297217;

  public static final int touchsearch_popup_content_name = 2131297218;

  public static final int touchsearch_popup_content_scrollview = 2131297219;

  public static final int touchsearch_popup_content_textview = 2131297220;

  public static final int transition_current_scene = 2131297223;

  public static final int transition_layout_save = 2131297224;

  public static final int transition_position = 2131297225;

  public static final int transition_scene_layoutid_cache = 2131297226;

  public static final int transition_transform = 2131297227;

  public static final int triangle = 2131297228;

  /**
   * The tv_ names run from 2131297229 to 2131297245 in alphabetical order of their remaining
   * words. The txt_ names then continue at 2131297246 to 2131297251.
   */
  public static final int tv_action = 2131297229;

  public static final int tv_byte = 2131297230;

  public static final int tv_float_sub_title = 2131297231;

  public static final int tv_float_title = 2131297232;

  public static final int tv_notice_content = 2131297233;

  public static final int tv_notice_operate = 2131297234;

  public static final int tv_notice_title = 2131297235;

  public static final int tv_percentage = 2131297236;

  public static final int tv_permission_content = 2131297237;

  public static final int tv_permission_dialog_item_content = 2131297238;

  public static final int tv_permission_dialog_item_title = 2131297239;

  public static final int tv_permission_title = 2131297240;

  public static final int tv_seek = 2131297241;

  public static final int tv_snack_bar_action = 2131297242;

  public static final int tv_snack_bar_content = 2131297243;

  public static final int tv_sub_title = 2131297244;

  public static final int tv_title = 2131297245;

  public static final int txt_Summary = 2131297246;

  public static final int txt_content = 2131297247;

  public static final int txt_exit = 2131297248;

  public static final int txt_name = 2131297249;

  public static final int txt_statement = 2131297250;

  public static final int txt_title = 2131297251;

  public static final int unchecked = 2131297252;

  public static final int unclick = 2131297253;

  public static final int uniform = 2131297254;

  public static final int unlabeled = 2131297255;

  public static final int unpressed = 2131297256;

  public static final int unselected = 2131297257;

  public static final int unselected_normal = 2131297258;

  public static final int up = 2131297259;

  public static final int user_avatar = 2131297261;

  public static final int user_name = 2131297262;

  /**
   * vertical (2131297263) and horizontal (2131296665) are independent values far apart. Code that
   * switches on orientation ids must list both.
   */
  public static final int vertical = 2131297263;

  public static final int video_info_btn = 2131297264;

  public static final int video_list_toolbar = 2131297265;

  public static final int video_list_view = 2131297266;

  public static final int video_rename_dialog_edit = 2131297267;

  public static final int video_screen_off = 2131297268;

  public static final int video_screen_on = 2131297269;

  public static final int video_source_button = 2131297270;

  public static final int videoname = 2131297271;

  public static final int view_offset_helper = 2131297272;

  public static final int viewpager = 2131297273;

  public static final int visible = 2131297274;

  public static final int wait = 2131297275;

  public static final int withinBounds = 2131297277;

  public static final int wrap = 2131297278;

  /**
   * wrap_content is 2131297279 and NXwrap_content is 2131296307. wrap at 2131297278 is a third,
   * separate constant.
   */
  public static final int wrap_content = 2131297279;

  public static final int year = 2131297280;

  public static final int year_picker = 2131297281;

  public static final int zero_corner_chip = 2131297282;

  /**
   * zoom holds the largest value in the table, 2131297283. Like every constant here it is a
   * positive value within the int range, so it needs no widening when stored or compared as an
   * int.
   */
  public static final int zoom = 2131297283;

  /**
   * The private empty constructor blocks any instance. Together with the final modifier, this
   * leaves the static fields as the class's only usable members.
   */
  private R$id() {}
}
