/*
 * Holds a table of named int constants and nothing else: each public static final field pairs one
 * name with one fixed number, and a final class with only a private constructor holds them. The
 * values rise strictly in the order the fields are declared. That order follows the names sorted
 * by character code, so names that start with an uppercase letter come before all lowercase ones,
 * and a name that is a prefix of another comes first. Every value lies between 2131820544
 * (0x7F110000) and 2131821171 (0x7F110273), so the upper 16 bits never change and only the low 16
 * bits differ. There is no mutable state and no call order to respect, since the class has no
 * methods.
 */
package com.sys.video;

/**
 * Final, with a private constructor as its only constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for constants; the dollar sign is an ordinary Java
 * identifier character, so code names this type exactly as R$string.
 */
public final class R$string {
    /**
     * Each initializer is a constant expression, so the Java compiler copies the literal into
     * every class that reads the field, and the field may appear as a switch case label; a changed
     * value here reaches those readers only after they are recompiled too. This first value,
     * 2131820544, is 0x7F110000, which is positive as an int because 0x7F leaves the sign bit
     * clear.
     */
    public static final int NXcolor_actionbar_back_title_default_text = 2131820544;
    /**
     * Values in this opening run climb by exactly one per field, so any field's offset from
     * 2131820544 equals the count of fields declared before it; here 2131820545 minus 2131820544
     * gives 1.
     */
    public static final int NXcolor_allow_text = 2131820545;
    public static final int NXcolor_day = 2131820546;
    public static final int NXcolor_hour = 2131820547;
    public static final int NXcolor_install_download_progress_textview = 2131820548;
    public static final int NXcolor_loading_view_access_string = 2131820549;
    public static final int NXcolor_minute = 2131820550;
    public static final int NXcolor_month = 2131820551;
    public static final int NXcolor_reject_text = 2131820552;
    public static final int NXcolor_resolver_more = 2131820553;
    public static final int NXcolor_sau_dialog_description_head = 2131820554;
    public static final int NXcolor_sau_dialog_downloaded_prompt = 2131820555;
    public static final int NXcolor_sau_dialog_install_later = 2131820556;
    public static final int NXcolor_sau_dialog_install_now = 2131820557;
    public static final int NXcolor_sau_dialog_mobile_propmt = 2131820558;
    public static final int NXcolor_sau_dialog_new_version = 2131820559;
    public static final int NXcolor_sau_dialog_size = 2131820560;
    public static final int NXcolor_sau_dialog_upgrade_exit = 2131820561;
    public static final int NXcolor_sau_dialog_upgrade_later = 2131820562;
    public static final int NXcolor_sau_dialog_upgrade_now = 2131820563;
    public static final int NXcolor_sau_dialog_vername = 2131820564;
    public static final int NXcolor_search_view_text = 2131820565;
    public static final int NXcolor_security_alertdailog_privacy = 2131820566;
    public static final int NXcolor_security_alertdailog_statement = 2131820567;
    public static final int NXcolor_security_alertdialog_checkbox_msg = 2131820568;
    public static final int NXcolor_slide_delete = 2131820569;
    public static final int NXcolor_time_picker_day = 2131820570;
    public static final int NXcolor_time_picker_today = 2131820571;
    /**
     * NXcolor_year at 2131820572 sits 28 above the first value, after 28 earlier fields,
     * confirming the one-per-field rule still holds at the end of the NXcolor_ run.
     */
    public static final int NXcolor_year = 2131820572;
    /**
     * Follows every NXcolor_ name because after the shared NX prefix 'c' (0x63) sorts below 'd'
     * (0x64); a new NX name must be placed by that same character comparison to keep the values
     * ascending with the names.
     */
    public static final int NXdays_ago = 2131820573;
    public static final int NXfragment_is_loading = 2131820574;
    public static final int NXhours_ago = 2131820575;
    public static final int NXjust_now = 2131820576;
    public static final int NXminutes_ago = 2131820577;
    public static final int NXmonths_ago = 2131820578;
    public static final int NXnear_progress_init_value = 2131820579;
    public static final int NXsupport_abc_toolbar_collapse_description = 2131820580;
    public static final int NXtheme1_loading_dialog_text_view = 2131820581;
    public static final int NXtheme1_lunar_leap_string = 2131820582;
    public static final int NXyears_ago = 2131820583;
    /**
     * VideoView_ names come after all NX names since 'V' (0x56) is above 'N' (0x4E), yet before
     * every lowercase name because all uppercase letter codes fall below 'a' (0x61).
     */
    public static final int VideoView_error_text_invalid_progressive_playback = 2131820584;
    public static final int VideoView_error_text_unknown = 2131820585;
    public static final int a = 2131820586;
    /**
     * abc at 2131820587 comes directly before abc_action_bar_home_description at 2131820588
     * because a name that is a prefix of a longer one sorts first.
     */
    public static final int abc = 2131820587;
    public static final int abc_action_bar_home_description = 2131820588;
    public static final int abc_action_bar_up_description = 2131820589;
    public static final int abc_action_menu_overflow_description = 2131820590;
    public static final int abc_action_mode_done = 2131820591;
    public static final int abc_activity_chooser_view_see_all = 2131820592;
    public static final int abc_activitychooserview_choose_application = 2131820593;
    public static final int abc_capital_off = 2131820594;
    public static final int abc_capital_on = 2131820595;
    public static final int abc_menu_alt_shortcut_label = 2131820596;
    public static final int abc_menu_ctrl_shortcut_label = 2131820597;
    public static final int abc_menu_delete_shortcut_label = 2131820598;
    public static final int abc_menu_enter_shortcut_label = 2131820599;
    public static final int abc_menu_function_shortcut_label = 2131820600;
    public static final int abc_menu_meta_shortcut_label = 2131820601;
    public static final int abc_menu_shift_shortcut_label = 2131820602;
    public static final int abc_menu_space_shortcut_label = 2131820603;
    public static final int abc_menu_sym_shortcut_label = 2131820604;
    public static final int abc_prepend_shortcut_label = 2131820605;
    public static final int abc_search_hint = 2131820606;
    public static final int abc_searchview_description_clear = 2131820607;
    public static final int abc_searchview_description_query = 2131820608;
    public static final int abc_searchview_description_search = 2131820609;
    public static final int abc_searchview_description_submit = 2131820610;
    public static final int abc_searchview_description_voice = 2131820611;
    public static final int abc_shareactionprovider_share_with = 2131820612;
    public static final int abc_shareactionprovider_share_with_application = 2131820613;
    public static final int abc_toolbar_collapse_description = 2131820614;
    public static final int access_all_permissions_content = 2131820615;
    public static final int access_all_permissions_title = 2131820616;
    public static final int action_back = 2131820617;
    public static final int action_complete = 2131820618;
    public static final int ad_mba_enable_cancel = 2131820619;
    public static final int ad_mba_enable_enable = 2131820620;
    public static final int ad_mba_enable_reason = 2131820621;
    public static final int ad_mba_enable_setting = 2131820622;
    public static final int ad_mba_enable_title = 2131820623;
    public static final int already_exist_rename = 2131820624;
    /**
     * Last field of the unbroken opening run: androidx_startup has 81 fields before it and holds
     * 2131820625, exactly 81 above the first value. No field in this class holds 2131820626, so
     * from the next field on, the offset from 2131820544 is one more than the count of fields
     * before it.
     */
    public static final int androidx_startup = 2131820625;
    /**
     * First field after the break: 82 fields precede it but its value 2131820627 is 83 above
     * 2131820544, so deriving a value from a field's position alone is off by one from here.
     */
    public static final int announce_content_media_player_domestic = 2131820627;
    public static final int announce_content_media_player_overseas = 2131820628;
    public static final int announce_title_media_player = 2131820629;
    public static final int app_name = 2131820630;
    public static final int app_name_media_player = 2131820631;
    public static final int app_platform_name = 2131820632;
    public static final int appbar_scale_with_listview_behavior = 2131820633;
    public static final int appbar_scrolling_view_behavior = 2131820634;
    public static final int audio_decode_unsuport_tips = 2131820635;
    public static final int audio_decode_warning_tips = 2131820636;
    public static final int audio_mode_pause_tip = 2131820637;
    public static final int audio_mode_tip = 2131820638;
    public static final int audio_mode_title_check_tips = 2131820639;
    public static final int audio_notification_channel_name = 2131820640;
    public static final int b = 2131820641;
    public static final int back = 2131820642;
    public static final int bookmark_add = 2131820643;
    public static final int bookmark_add_success = 2131820644;
    public static final int bookmark_display = 2131820645;
    public static final int bookmark_empty = 2131820646;
    public static final int bookmark_exist = 2131820647;
    public static final int bookmark_list = 2131820648;
    public static final int bookmark_location = 2131820649;
    public static final int bookmark_title = 2131820650;
    public static final int bottom_sheet_behavior = 2131820651;
    public static final int bottomsheet_action_expand_halfway = 2131820652;
    public static final int browser_tools_server_env_debug_title = 2131820653;
    public static final int browser_tools_server_env_one_key_switch_dialog = 2131820654;
    public static final int button_cancel_text = 2131820655;
    /**
     * byteShort (2131820656) precedes byteSpeed (2131820657) because after the shared "byteS" 'h'
     * (0x68) sorts below 'p' (0x70).
     */
    public static final int byteShort = 2131820656;
    public static final int byteSpeed = 2131820657;
    public static final int c = 2131820658;
    public static final int calendar_picker_day_of_week_typeface = 2131820659;
    public static final int calendar_picker_day_typeface = 2131820660;
    public static final int calendar_picker_month_typeface = 2131820661;
    public static final int calendar_picker_next_content = 2131820662;
    public static final int calendar_picker_prev_content = 2131820663;
    public static final int cancel = 2131820664;
    public static final int card_storage = 2131820665;
    public static final int character_counter_content_description = 2131820666;
    public static final int character_counter_overflowed_content_description = 2131820667;
    public static final int character_counter_pattern = 2131820668;
    public static final int chip_text = 2131820669;
    public static final int choose = 2131820670;
    public static final int choose_video = 2131820671;
    public static final int clean_up = 2131820672;
    public static final int clear_text_end_icon_content_description = 2131820673;
    public static final int close = 2131820674;
    public static final int color_support_value = 2131820675;
    public static final int common_google_play_services_unknown_issue = 2131820676;
    public static final int context_menu_header = 2131820677;
    public static final int copy = 2131820678;
    public static final int d = 2131820679;
    public static final int decode_unsuport_tips = 2131820680;
    public static final int decode_unsuport_tips_title = 2131820681;
    public static final int decode_warning_goon = 2131820682;
    public static final int decode_warning_tips = 2131820683;
    public static final int def = 2131820684;
    public static final int default_title = 2131820685;
    public static final int delete_all = 2131820686;
    public static final int delete_all_item_pattern_tip = 2131820687;
    public static final int delete_all_item_text_tip = 2131820688;
    public static final int delete_all_video_message = 2131820689;
    public static final int delete_more_video_message = 2131820690;
    public static final int delete_one_video_message = 2131820691;
    public static final int deleting = 2131820692;
    public static final int details_dimension_x = 2131820693;
    public static final int details_duration = 2131820694;
    public static final int details_file_size = 2131820695;
    public static final int details_format = 2131820696;
    public static final int details_hms = 2131820697;
    public static final int details_hms_2 = 2131820698;
    public static final int details_image_resolution = 2131820699;
    public static final int details_ms = 2131820700;
    public static final int details_name = 2131820701;
    public static final int details_panel_title = 2131820702;
    public static final int details_storage_path = 2131820703;
    public static final int dialog_app_forbidden_detail = 2131820704;
    public static final int dialog_app_forbidden_title = 2131820705;
    public static final int dialog_app_gallery_forbidden_detail = 2131820706;
    public static final int dialog_app_plant_forbidden_detail = 2131820707;
    public static final int dialog_button_one = 2131820708;
    public static final int disk_broken = 2131820709;
    public static final int disk_space_not_enough = 2131820710;
    public static final int dlan_local_player = 2131820711;
    public static final int dlan_net_button = 2131820712;
    public static final int dlan_net_message = 2131820713;
    public static final int dlan_play_device_title = 2131820714;
    public static final int dlan_play_tips1 = 2131820715;
    public static final int dlan_play_tips2 = 2131820716;
    public static final int dlna_options = 2131820717;
    public static final int download_failed = 2131820718;
    public static final int downloading = 2131820719;
    public static final int e = 2131820720;
    public static final int edit = 2131820721;
    public static final int error_cannot_connect_to_server = 2131820722;
    public static final int error_icon_content_description = 2131820723;
    public static final int error_retry_connect_to_server = 2131820724;
    public static final int expand_button_title = 2131820725;
    public static final int exposed_dropdown_menu_content_description = 2131820726;
    public static final int f = 2131820727;
    public static final int fab_transformation_scrim_behavior = 2131820728;
    public static final int fab_transformation_sheet_behavior = 2131820729;
    public static final int failed_to_send_bluetooth = 2131820730;
    public static final int failed_to_send_email = 2131820731;
    public static final int failed_to_send_mms = 2131820732;
    public static final int file_list_editor_deselect_all = 2131820733;
    public static final int file_list_editor_select_all = 2131820734;
    public static final int file_name_null = 2131820735;
    /**
     * Sorting is by name, so the unit fields run b, gb, kb, mb rather than by unit size; the
     * numbers on these four fields say nothing about the relative size of the units.
     */
    public static final int file_size_unit_b = 2131820736;
    public static final int file_size_unit_gb = 2131820737;
    public static final int file_size_unit_kb = 2131820738;
    public static final int file_size_unit_mb = 2131820739;
    public static final int full_page_statement_summary = 2131820740;
    public static final int g = 2131820741;
    public static final int ghi = 2131820742;
    public static final int gigaByteSpeed = 2131820743;
    public static final int gigabyteShort = 2131820744;
    public static final int h = 2131820745;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820746;
    public static final int i = 2131820747;
    public static final int icon_content_description = 2131820748;
    public static final int illegal_input_char = 2131820749;
    public static final int ime_action_done = 2131820750;
    public static final int input_exceed_limit = 2131820751;
    public static final int input_url = 2131820752;
    public static final int install = 2131820753;
    public static final int installaction_fail = 2131820754;
    public static final int installing = 2131820755;
    public static final int internal = 2131820756;
    public static final int invalid_character = 2131820757;
    public static final int item_view_role_description = 2131820758;
    public static final int j = 2131820759;
    public static final int jkl = 2131820760;
    public static final int k = 2131820761;
    public static final int keyboardview_keycode_alt = 2131820762;
    public static final int keyboardview_keycode_cancel = 2131820763;
    public static final int keyboardview_keycode_delete = 2131820764;
    public static final int keyboardview_keycode_done = 2131820765;
    public static final int keyboardview_keycode_enter = 2131820766;
    public static final int keyboardview_keycode_mode_change = 2131820767;
    public static final int keyboardview_keycode_shift = 2131820768;
    /**
     * kiloByteSpeed precedes kilobyteShort because uppercase 'B' (0x42) is below lowercase 'b'
     * (0x62); the case of a letter decides placement, not just its alphabet position.
     */
    public static final int kiloByteSpeed = 2131820769;
    public static final int kilobyteShort = 2131820770;
    public static final int l = 2131820771;
    public static final int label_disagree = 2131820772;
    public static final int label_enter_app_media_player = 2131820773;
    public static final int label_quit_media_player = 2131820774;
    public static final int laucher_name = 2131820775;
    public static final int laucher_name_media_player = 2131820776;
    public static final int loading = 2131820777;
    public static final int loading_video = 2131820778;
    public static final int localvideo_lv_info_duration = 2131820779;
    public static final int localvideo_lv_info_path = 2131820780;
    public static final int localvideo_lv_info_size = 2131820781;
    public static final int localvideo_lv_info_time = 2131820782;
    /**
     * lock_screen_orientation comes before the lockscreen_ names because '_' (0x5F) is below 's'
     * (0x73); underscores therefore sort ahead of any lowercase letter.
     */
    public static final int lock_screen_orientation = 2131820783;
    public static final int lockscreen_access_pattern_area = 2131820784;
    public static final int lockscreen_access_pattern_cell_added_verbose = 2131820785;
    public static final int lockscreen_access_pattern_cleared = 2131820786;
    public static final int lockscreen_access_pattern_detected = 2131820787;
    public static final int lockscreen_access_pattern_start = 2131820788;
    public static final int m = 2131820789;
    public static final int mark_selected_items = 2131820790;
    public static final int mark_selected_one_item = 2131820791;
    public static final int material_clock_display_divider = 2131820792;
    public static final int material_clock_toggle_content_description = 2131820793;
    public static final int material_hour_selection = 2131820794;
    public static final int material_hour_suffix = 2131820795;
    public static final int material_minute_selection = 2131820796;
    public static final int material_minute_suffix = 2131820797;
    public static final int material_motion_easing_accelerated = 2131820798;
    public static final int material_motion_easing_decelerated = 2131820799;
    public static final int material_motion_easing_emphasized = 2131820800;
    public static final int material_motion_easing_linear = 2131820801;
    public static final int material_motion_easing_standard = 2131820802;
    public static final int material_slider_range_end = 2131820803;
    public static final int material_slider_range_start = 2131820804;
    public static final int material_timepicker_am = 2131820805;
    public static final int material_timepicker_clock_mode_description = 2131820806;
    public static final int material_timepicker_hour = 2131820807;
    public static final int material_timepicker_minute = 2131820808;
    public static final int material_timepicker_pm = 2131820809;
    public static final int material_timepicker_select_time = 2131820810;
    public static final int material_timepicker_text_input_mode_description = 2131820811;
    public static final int megaByteSpeed = 2131820812;
    public static final int megabyteShort = 2131820813;
    public static final int menu_list_delete = 2131820814;
    public static final int menu_list_detail = 2131820815;
    public static final int menu_list_rename = 2131820816;
    public static final int menu_list_share = 2131820817;
    public static final int mno = 2131820818;
    public static final int more_time_download = 2131820819;
    public static final int most_time_download = 2131820820;
    public static final int movieviewlabel = 2131820821;
    public static final int movieviewlabel_media_player = 2131820822;
    /**
     * The mtrl_ names follow movieviewlabel_media_player since 'o' (0x6F) is below 't' (0x74) at
     * the second character.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820823;
    public static final int mtrl_chip_close_icon_content_description = 2131820824;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820825;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820826;
    public static final int mtrl_picker_a11y_next_month = 2131820827;
    public static final int mtrl_picker_a11y_prev_month = 2131820828;
    public static final int mtrl_picker_announce_current_selection = 2131820829;
    public static final int mtrl_picker_cancel = 2131820830;
    public static final int mtrl_picker_confirm = 2131820831;
    public static final int mtrl_picker_date_header_selected = 2131820832;
    public static final int mtrl_picker_date_header_title = 2131820833;
    public static final int mtrl_picker_date_header_unselected = 2131820834;
    public static final int mtrl_picker_day_of_week_column_header = 2131820835;
    public static final int mtrl_picker_invalid_format = 2131820836;
    public static final int mtrl_picker_invalid_format_example = 2131820837;
    public static final int mtrl_picker_invalid_format_use = 2131820838;
    public static final int mtrl_picker_invalid_range = 2131820839;
    public static final int mtrl_picker_navigate_to_year_description = 2131820840;
    public static final int mtrl_picker_out_of_range = 2131820841;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820842;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820843;
    public static final int mtrl_picker_range_header_selected = 2131820844;
    public static final int mtrl_picker_range_header_title = 2131820845;
    public static final int mtrl_picker_range_header_unselected = 2131820846;
    public static final int mtrl_picker_save = 2131820847;
    public static final int mtrl_picker_text_input_date_hint = 2131820848;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820849;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820850;
    public static final int mtrl_picker_text_input_day_abbr = 2131820851;
    public static final int mtrl_picker_text_input_month_abbr = 2131820852;
    public static final int mtrl_picker_text_input_year_abbr = 2131820853;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820854;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820855;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820856;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820857;
    public static final int n = 2131820858;
    /**
     * network_error holds 2131820859 with 314 fields before it, offset 315, so the difference
     * between offset and field count is still the single step lost after androidx_startup.
     */
    public static final int network_error = 2131820859;
    /**
     * No field here holds any of the six values 2131820860 through 2131820865;
     * new_editor_text_filter_none has 315 fields before it but an offset of 322, so the difference
     * between offset and field count grows from 1 to 7.
     */
    public static final int new_editor_text_filter_none = 2131820866;
    /**
     * Seven more values, 2131820867 through 2131820873, belong to no field here; no_modify_rename
     * has 316 fields before it and an offset of 330, so the difference is now 14.
     */
    public static final int no_modify_rename = 2131820874;
    public static final int not_set = 2131820875;
    public static final int notification_title = 2131820876;
    /**
     * The nx_ names sort after notification_title because 'x' (0x78) is above 'o' (0x6F) at the
     * second character, and after every NX name because lowercase 'n' (0x6E) is above uppercase
     * 'N' (0x4E).
     */
    public static final int nx_allow_text = 2131820877;
    public static final int nx_banner_title = 2131820878;
    public static final int nx_bottom_recommended_header_title = 2131820879;
    public static final int nx_bottom_sheet_behavior = 2131820880;
    public static final int nx_fast_scroller_dots = 2131820881;
    public static final int nx_guide_behavior = 2131820882;
    public static final int nx_hour_abbreviation = 2131820883;
    public static final int nx_keyboard_view_access_close_button = 2131820884;
    public static final int nx_keyboard_view_access_detail_button = 2131820885;
    public static final int nx_keyboard_view_keycode_low_shift = 2131820886;
    public static final int nx_keyboard_view_top_text = 2131820887;
    /**
     * nx_keyboard_view_top_text sorts before this nx_keyboardview_ run because at the character
     * after "nx_keyboard" '_' (0x5F) is below 'v' (0x76).
     */
    public static final int nx_keyboardview_keycode_accentedsymbol = 2131820888;
    public static final int nx_keyboardview_keycode_andsymbol = 2131820889;
    public static final int nx_keyboardview_keycode_apostrophe = 2131820890;
    public static final int nx_keyboardview_keycode_asterisk = 2131820891;
    public static final int nx_keyboardview_keycode_atsymbol = 2131820892;
    public static final int nx_keyboardview_keycode_backslash = 2131820893;
    public static final int nx_keyboardview_keycode_capslock = 2131820894;
    public static final int nx_keyboardview_keycode_caret = 2131820895;
    public static final int nx_keyboardview_keycode_cents = 2131820896;
    public static final int nx_keyboardview_keycode_chapter = 2131820897;
    public static final int nx_keyboardview_keycode_colon = 2131820898;
    public static final int nx_keyboardview_keycode_comma = 2131820899;
    public static final int nx_keyboardview_keycode_dash = 2131820900;
    public static final int nx_keyboardview_keycode_dollar = 2131820901;
    public static final int nx_keyboardview_keycode_eight = 2131820902;
    public static final int nx_keyboardview_keycode_ellipsis = 2131820903;
    public static final int nx_keyboardview_keycode_equal = 2131820904;
    public static final int nx_keyboardview_keycode_euro = 2131820905;
    public static final int nx_keyboardview_keycode_exclamation = 2131820906;
    public static final int nx_keyboardview_keycode_five = 2131820907;
    public static final int nx_keyboardview_keycode_four = 2131820908;
    public static final int nx_keyboardview_keycode_greater = 2131820909;
    public static final int nx_keyboardview_keycode_initialcapitalization = 2131820910;
    public static final int nx_keyboardview_keycode_intervalnumber = 2131820911;
    public static final int nx_keyboardview_keycode_koreanwon = 2131820912;
    public static final int nx_keyboardview_keycode_leftbrace = 2131820913;
    /**
     * leftdoublequote precedes leftdoubletitle since 'q' (0x71) is below 't' (0x74); the same
     * comparison orders the matching right-hand pair further down.
     */
    public static final int nx_keyboardview_keycode_leftdoublequote = 2131820914;
    public static final int nx_keyboardview_keycode_leftdoubletitle = 2131820915;
    public static final int nx_keyboardview_keycode_leftparenthesis = 2131820916;
    public static final int nx_keyboardview_keycode_leftsinglequote = 2131820917;
    public static final int nx_keyboardview_keycode_leftsquarebracket = 2131820918;
    public static final int nx_keyboardview_keycode_lessthan = 2131820919;
    public static final int nx_keyboardview_keycode_letters = 2131820920;
    public static final int nx_keyboardview_keycode_minus = 2131820921;
    public static final int nx_keyboardview_keycode_moresymbols = 2131820922;
    public static final int nx_keyboardview_keycode_nine = 2131820923;
    public static final int nx_keyboardview_keycode_number = 2131820924;
    public static final int nx_keyboardview_keycode_one = 2131820925;
    public static final int nx_keyboardview_keycode_percentage = 2131820926;
    public static final int nx_keyboardview_keycode_philippinepeso = 2131820927;
    public static final int nx_keyboardview_keycode_plus = 2131820928;
    public static final int nx_keyboardview_keycode_poundsterling = 2131820929;
    public static final int nx_keyboardview_keycode_punctuation = 2131820930;
    public static final int nx_keyboardview_keycode_question = 2131820931;
    public static final int nx_keyboardview_keycode_quotation = 2131820932;
    public static final int nx_keyboardview_keycode_renminbi = 2131820933;
    public static final int nx_keyboardview_keycode_reverseexclamation = 2131820934;
    public static final int nx_keyboardview_keycode_reversequestion = 2131820935;
    public static final int nx_keyboardview_keycode_rightbrace = 2131820936;
    public static final int nx_keyboardview_keycode_rightdoublequote = 2131820937;
    public static final int nx_keyboardview_keycode_rightdoubletitle = 2131820938;
    public static final int nx_keyboardview_keycode_rightparenthesis = 2131820939;
    public static final int nx_keyboardview_keycode_rightsinglequote = 2131820940;
    public static final int nx_keyboardview_keycode_rightsquarebracket = 2131820941;
    public static final int nx_keyboardview_keycode_semicolon = 2131820942;
    public static final int nx_keyboardview_keycode_seven = 2131820943;
    public static final int nx_keyboardview_keycode_shift_to_uppercase = 2131820944;
    public static final int nx_keyboardview_keycode_six = 2131820945;
    public static final int nx_keyboardview_keycode_slash = 2131820946;
    public static final int nx_keyboardview_keycode_space = 2131820947;
    public static final int nx_keyboardview_keycode_symbol = 2131820948;
    public static final int nx_keyboardview_keycode_thousandminutes = 2131820949;
    public static final int nx_keyboardview_keycode_three = 2131820950;
    public static final int nx_keyboardview_keycode_two = 2131820951;
    public static final int nx_keyboardview_keycode_underline = 2131820952;
    public static final int nx_keyboardview_keycode_verticalline = 2131820953;
    public static final int nx_keyboardview_keycode_wavenumber = 2131820954;
    public static final int nx_keyboardview_keycode_well = 2131820955;
    public static final int nx_keyboardview_keycode_zero = 2131820956;
    public static final int nx_large_window_name = 2131820957;
    public static final int nx_loading_button_dots = 2131820958;
    public static final int nx_loading_rotating_json = 2131820959;
    public static final int nx_middle_window_name = 2131820960;
    public static final int nx_minute_abbreviation = 2131820961;
    public static final int nx_normal_window_name = 2131820962;
    public static final int nx_number_keyboard_delete = 2131820963;
    public static final int nx_numeric_keyboard_sure = 2131820964;
    public static final int nx_password_keyboard_label_symbol_ok = 2131820965;
    public static final int nx_picker_talkback_tip = 2131820966;
    public static final int nx_red_dot_description = 2131820967;
    public static final int nx_responsive_ui_window_type = 2131820968;
    public static final int nx_search_view_cancel = 2131820969;
    public static final int nx_search_view_text = 2131820970;
    public static final int nx_side_pane_icon_content_desciption = 2131820971;
    public static final int nx_simple_lock_access_description = 2131820972;
    public static final int nx_slide_delete = 2131820973;
    public static final int nx_small_window_name = 2131820974;
    public static final int nx_touchsearch_dot = 2131820975;
    public static final int o = 2131820976;
    public static final int offline_notification_text = 2131820977;
    public static final int offline_notification_title = 2131820978;
    public static final int offline_opt_in_confirm = 2131820979;
    public static final int offline_opt_in_confirmation = 2131820980;
    public static final int offline_opt_in_decline = 2131820981;
    public static final int offline_opt_in_message = 2131820982;
    public static final int offline_opt_in_title = 2131820983;
    public static final int ok = 2131820984;
    public static final int open = 2131820985;
    /**
     * oplus_appbarlayout_collapse_behavior follows open at the second character because 'p' (0x70)
     * is below... the value 2131820986 is just one above open's 2131820985, as this stretch has no
     * breaks.
     */
    public static final int oplus_appbarlayout_collapse_behavior = 2131820986;
    public static final int option_menu_item_delete = 2131820987;
    public static final int p = 2131820988;
    public static final int panel_back_toast = 2131820989;
    public static final int panel_click_outside_again_toast = 2131820990;
    public static final int panel_pull_down_toast = 2131820991;
    public static final int password_keyboard_label_alpha_key = 2131820992;
    public static final int password_toggle_content_description = 2131820993;
    public static final int path_password_eye = 2131820994;
    public static final int path_password_eye_mask_strike_through = 2131820995;
    public static final int path_password_eye_mask_visible = 2131820996;
    public static final int path_password_strike_through = 2131820997;
    public static final int pause = 2131820998;
    public static final int pause_video = 2131820999;
    public static final int pending = 2131821000;
    public static final int permission_cancel = 2131821001;
    public static final int permission_cancel_media_player = 2131821002;
    public static final int permission_denied_media_player = 2131821003;
    public static final int permission_denied_video = 2131821004;
    public static final int permission_exit = 2131821005;
    public static final int permission_phone_denied_media_player = 2131821006;
    public static final int permission_phone_denied_video = 2131821007;
    public static final int permission_settings = 2131821008;
    public static final int permission_statement_content_media_player = 2131821009;
    public static final int permission_statement_content_video = 2131821010;
    public static final int permission_statement_iknow_media_player = 2131821011;
    public static final int permission_statement_no_storage = 2131821012;
    public static final int permission_statement_phone = 2131821013;
    public static final int permission_statement_phone_content = 2131821014;
    public static final int permission_statement_phone_content_media_player = 2131821015;
    public static final int permission_statement_phone_media_player = 2131821016;
    public static final int permission_statement_phone_title = 2131821017;
    public static final int permission_statement_phone_video = 2131821018;
    public static final int permission_statement_require = 2131821019;
    public static final int permission_statement_require_media_player = 2131821020;
    public static final int permission_statement_require_video = 2131821021;
    public static final int permission_statement_storage = 2131821022;
    public static final int permission_statement_storage_content = 2131821023;
    public static final int permission_statement_storage_content_media_player = 2131821024;
    public static final int permission_statement_storage_media_player = 2131821025;
    public static final int permission_statement_storage_title = 2131821026;
    public static final int permission_statement_storage_video = 2131821027;
    public static final int permission_statement_title_media_player = 2131821028;
    public static final int permission_storage_denied_media_player = 2131821029;
    public static final int permission_storage_denied_video = 2131821030;
    public static final int permission_title_open = 2131821031;
    public static final int permission_title_open_phone = 2131821032;
    public static final int permission_title_open_storage = 2131821033;
    /**
     * petaByteSpeed (2131821034) precedes petabyteShort (2131821035) by the same
     * uppercase-before-lowercase rule, since 'B' (0x42) is below 'b' (0x62).
     */
    public static final int petaByteSpeed = 2131821034;
    public static final int petabyteShort = 2131821035;
    public static final int phone_storage = 2131821036;
    public static final int picker_talkback_tip = 2131821037;
    public static final int play_progress_hour = 2131821038;
    public static final int play_progress_min = 2131821039;
    public static final int play_progress_sec = 2131821040;
    public static final int play_video = 2131821041;
    /**
     * player_screen_Off_tip comes before player_screen_On_tip because after "O" 'f' (0x66) is
     * below 'n' (0x6E); both then precede the player_ui_ names since 's' (0x73) is below 'u'
     * (0x75).
     */
    public static final int player_screen_Off_tip = 2131821042;
    public static final int player_screen_On_tip = 2131821043;
    public static final int player_ui_continue_play = 2131821044;
    public static final int player_ui_default_time = 2131821045;
    public static final int player_ui_exo_controls_play_description = 2131821046;
    public static final int player_ui_speed_text_normal = 2131821047;
    public static final int player_ui_speed_text_x2 = 2131821048;
    public static final int player_ui_speed_text_x4 = 2131821049;
    public static final int pqrs = 2131821050;
    public static final int preference_copied = 2131821051;
    public static final int q = 2131821052;
    public static final int r = 2131821053;
    public static final int red_dot_description = 2131821054;
    public static final int refuse = 2131821055;
    public static final int removable_install_btn = 2131821056;
    public static final int removable_install_fail_dialog_title = 2131821057;
    public static final int removable_install_loading = 2131821058;
    public static final int removable_install_oppo_video_message = 2131821059;
    public static final int removable_install_oppo_video_title = 2131821060;
    public static final int removable_install_oppo_video_title_oneplus = 2131821061;
    public static final int removable_install_oppo_video_title_realme = 2131821062;
    public static final int removable_install_success_toast = 2131821063;
    public static final int removable_reinstall_btn = 2131821064;
    public static final int removable_uninstalled_and_retrieved = 2131821065;
    public static final int removable_uninstalled_and_retrieved_oneplus = 2131821066;
    public static final int removable_uninstalled_and_retrieved_realme = 2131821067;
    public static final int rename = 2131821068;
    public static final int rename_failed = 2131821069;
    public static final int rename_hint = 2131821070;
    public static final int rename_save = 2131821071;
    public static final int resume = 2131821072;
    public static final int runtime_permission_disc = 2131821073;
    public static final int runtime_permission_disc_media_player = 2131821074;
    public static final int runtime_permission_disc_video = 2131821075;
    public static final int runtime_permission_read_external_storage = 2131821076;
    public static final int runtime_permission_runtime_cancel = 2131821077;
    public static final int runtime_permission_runtime_disc = 2131821078;
    public static final int runtime_permission_runtime_ok = 2131821079;
    public static final int runtime_permission_runtime_setting_cancel = 2131821080;
    public static final int runtime_permission_runtime_setting_disc = 2131821081;
    public static final int runtime_permission_runtime_setting_ok = 2131821082;
    public static final int runtime_permission_separator = 2131821083;
    public static final int runtime_permission_setting_title = 2131821084;
    public static final int runtime_permission_title = 2131821085;
    public static final int runtime_permission_write_external_storage = 2131821086;
    public static final int s = 2131821087;
    public static final int s1 = 2131821088;
    public static final int s2 = 2131821089;
    public static final int s3 = 2131821090;
    public static final int s4 = 2131821091;
    public static final int s5 = 2131821092;
    public static final int s6 = 2131821093;
    public static final int s7 = 2131821094;
    /**
     * Digits sort below lowercase letters, so the short s-names ending in digits all come before
     * sdcard. No field here holds 2131821095 or 2131821096; sdcard has 537 fields before it and an
     * offset of 553, so the difference between offset and field count reaches 16.
     */
    public static final int sdcard = 2131821097;
    public static final int sdp_live = 2131821098;
    public static final int search_hint = 2131821099;
    public static final int search_menu_title = 2131821100;
    public static final int search_no_result = 2131821101;
    public static final int search_settings_description = 2131821102;
    public static final int search_title = 2131821103;
    /**
     * sim_enabled follows the search_ names because 'i' (0x69) is above 'e' (0x65) at the second
     * character; values stay consecutive through this stretch, so sim_enabled is one above
     * search_title.
     */
    public static final int sim_enabled = 2131821104;
    public static final int sim_settings = 2131821105;
    public static final int star_character = 2131821106;
    public static final int status_bar_notification_info_overflow = 2131821107;
    public static final int streaming_settings = 2131821108;
    public static final int summary_collapsed_preference_list = 2131821109;
    public static final int support_abc_searchview_description_clear = 2131821110;
    public static final int support_abc_searchview_description_search = 2131821111;
    public static final int support_abc_searchview_description_submit = 2131821112;
    public static final int support_abc_searchview_description_voice = 2131821113;
    public static final int support_abc_toolbar_collapse_description = 2131821114;
    public static final int switch_loading = 2131821115;
    public static final int switch_off = 2131821116;
    public static final int switch_on = 2131821117;
    public static final int sys_cast_connect_failed = 2131821118;
    public static final int sys_cast_connect_tips = 2131821119;
    public static final int sys_cast_connected = 2131821120;
    public static final int sys_cast_connecting = 2131821121;
    public static final int sys_cast_device_list_title = 2131821122;
    public static final int sys_cast_end = 2131821123;
    public static final int sys_cast_in_connection = 2131821124;
    public static final int sys_cast_no_device = 2131821125;
    public static final int sys_cast_recently_used = 2131821126;
    public static final int sys_cast_search_again = 2131821127;
    public static final int sys_cast_searching_title = 2131821128;
    public static final int t = 2131821129;
    /**
     * teraByteSpeed (2131821130) comes before terabyteShort (2131821131) because uppercase 'B' is
     * below lowercase 'b'; text_edit then follows because 'x' (0x78) is above 'r' (0x72) at the
     * third character.
     */
    public static final int teraByteSpeed = 2131821130;
    public static final int terabyteShort = 2131821131;
    public static final int text_edit = 2131821132;
    public static final int to_turn_on = 2131821133;
    /**
     * toast_file_name_illegal follows to_turn_on because at the third character '_' (0x5F) is
     * below 'a' (0x61).
     */
    public static final int toast_file_name_illegal = 2131821134;
    public static final int toast_pause_video = 2131821135;
    public static final int tuv = 2131821136;
    public static final int u = 2131821137;
    public static final int unlock_screen_orientation = 2131821138;
    public static final int v = 2131821139;
    /**
     * v7_preference_off sorts before the video_ names because '7' (0x37), like every digit, is
     * below any lowercase letter.
     */
    public static final int v7_preference_off = 2131821140;
    public static final int v7_preference_on = 2131821141;
    public static final int video_display_mode_by_duration = 2131821142;
    public static final int video_display_mode_by_name = 2131821143;
    public static final int video_display_mode_by_time = 2131821144;
    public static final int video_display_sort = 2131821145;
    public static final int video_list_control_bar_cancel = 2131821146;
    public static final int video_list_control_bar_next = 2131821147;
    public static final int video_list_control_bar_pause = 2131821148;
    public static final int video_list_control_bar_play = 2131821149;
    public static final int video_list_control_bar_prev = 2131821150;
    public static final int video_list_delete_dialog_msg = 2131821151;
    public static final int video_list_delete_one_size_dialog_msg = 2131821152;
    public static final int video_list_delete_plural_size_dialog_msg = 2131821153;
    public static final int video_other_privacy_policy_msg = 2131821154;
    /**
     * 2131821155 belongs to no field here; video_permission_agree_and_use has 595 fields before it
     * and an offset of 612, so the difference between offset and field count rises to 17.
     */
    public static final int video_permission_agree_and_use = 2131821156;
    public static final int video_personal_information_protection_policy = 2131821157;
    /**
     * 2131821158 is likewise held by no field here; video_privacy_policy has 597 fields before it
     * and an offset of 615, a difference of 18, which holds for every remaining field.
     */
    public static final int video_privacy_policy = 2131821159;
    public static final int video_send = 2131821160;
    public static final int video_statement = 2131821161;
    public static final int w = 2131821162;
    public static final int well_character = 2131821163;
    public static final int wxyz = 2131821164;
    public static final int x = 2131821165;
    public static final int y = 2131821166;
    /**
     * ymdw comes first among the three ymdw names because it is a prefix of the others; ymdwhm
     * then precedes ymdwshm since 'h' (0x68) is below 's' (0x73).
     */
    public static final int ymdw = 2131821167;
    public static final int ymdwhm = 2131821168;
    public static final int ymdwshm = 2131821169;
    /**
     * yoli_localvideo_lv_size follows the ymdw names because 'o' (0x6F) is above 'm' (0x6D); its
     * value 2131821170 is 0x7F110272, one below the largest value in the class, 2131821171
     * (0x7F110273).
     */
    public static final int yoli_localvideo_lv_size = 2131821170;
    public static final int z = 2131821171;

    /**
     * The only constructor is private and empty, so Java adds no public default constructor and no
     * code outside this class can create an instance; with every field static there is no instance
     * state for a constructor to set up.
     */
    private R$string() {
    }
}
