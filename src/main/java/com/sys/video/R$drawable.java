/*
 * Holds 1041 int identifiers, one per field, in a holder that is never instantiated and exposes
 * only static finals. 1021 fields are set from literals where they are declared, which makes them
 * compile-time constants that javac copies into any class reading them. The other 20 are blank
 * finals set in the static block, so readers load them at run time and the first such read runs
 * that block. In declaration order the values form one unbroken run from 0x7f0801f1 to 0x7f080601,
 * so the field at zero-based position n holds 0x7f0801f1 + n and no two fields share a value.
 */
package com.sys.video;

/**
 * The class is final, so it cannot be subclassed, and its only constructor is private, so no other
 * class can create an instance; every member is reached through the class name. A caller of a
 * literal field never touches this class at run time. A caller of one of the 20 blank finals makes
 * the JVM run the static initializer once, under its class-initialization lock. Because that block
 * reads no other class, its initialization cannot loop back through another class, so any reader
 * sees the assigned value and never the default zero.
 */
public final class R$drawable {

   /**
    * The lowest value in the run, 0x7f0801f1, which is 2131231217 in decimal. It is below
    * 0x80000000, so it is a positive int, and so is every later value up to 0x7f080601. The
    * literal makes this a constant variable, so changing it here changes nothing in a class
    * already compiled against the old value until that class is compiled again.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0801f1;
   /**
    * One above the previous field: 0x7f0801f1 + 1 = 0x7f0801f2. Neighbours in declaration order
    * differ by exactly one, so subtracting 0x7f0801f1 from a value gives the field's zero-based
    * position, here 1.
    */
   public static final int abc_action_bar_item_background_material = 0x7f0801f2;
   public static final int abc_btn_borderless_material = 0x7f0801f3;
   public static final int abc_btn_check_material = 0x7f0801f4;
   public static final int abc_btn_check_material_anim = 0x7f0801f5;
   /**
    * The digits 000 and 015 in these two names do not set the spacing of their values. This field
    * holds 0x7f0801f6 and the next holds 0x7f0801f7, only one apart, because the run advances by
    * one per field whatever the name contains.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0801f6;
   public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0801f7;
   public static final int abc_btn_colored_material = 0x7f0801f8;
   public static final int abc_btn_default_mtrl_shape = 0x7f0801f9;
   public static final int abc_btn_radio_material = 0x7f0801fa;
   public static final int abc_btn_radio_material_anim = 0x7f0801fb;
   public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0801fc;
   public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0801fd;
   /**
    * Likewise, 00001 and 00012 sit on adjacent values, 0x7f0801fe and 0x7f0801ff. The field after
    * them moves on to 0x7f080200; the step is still one, and only the carry into the next hex
    * digit changes how the literal reads.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0801fe;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0801ff;
   public static final int abc_cab_background_internal_bg = 0x7f080200;
   public static final int abc_cab_background_top_material = 0x7f080201;
   public static final int abc_cab_background_top_mtrl_alpha = 0x7f080202;
   public static final int abc_control_background_material = 0x7f080203;
   public static final int abc_dialog_material_background = 0x7f080204;
   public static final int abc_edit_text_material = 0x7f080205;
   /**
    * The names sharing this prefix fill 19 fields, from 0x7f080206 to 0x7f080218. They include the
    * six star entries, where the entries without "half" come before those with it, because "black"
    * sorts before "half". Inside the prefix the values follow the order of the names, not the
    * sizes written in them.
    */
   public static final int abc_ic_ab_back_material = 0x7f080206;
   public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080207;
   public static final int abc_ic_clear_material = 0x7f080208;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080209;
   public static final int abc_ic_go_search_api_material = 0x7f08020a;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08020b;
   public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08020c;
   public static final int abc_ic_menu_overflow_material = 0x7f08020d;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08020e;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08020f;
   public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080210;
   public static final int abc_ic_search_api_material = 0x7f080211;
   public static final int abc_ic_star_black_16dp = 0x7f080212;
   public static final int abc_ic_star_black_36dp = 0x7f080213;
   public static final int abc_ic_star_black_48dp = 0x7f080214;
   public static final int abc_ic_star_half_black_16dp = 0x7f080215;
   public static final int abc_ic_star_half_black_36dp = 0x7f080216;
   public static final int abc_ic_star_half_black_48dp = 0x7f080217;
   public static final int abc_ic_voice_search_api_material = 0x7f080218;
   /**
    * Within each dark/light pair the dark name sorts first and so gets the lower value. Here dark
    * is 0x7f080219, which is odd, and light is 0x7f08021a, one above it. The four pairs just below
    * follow the same pattern: 0x21f/0x220, 0x221/0x222, 0x223/0x224 and 0x225/0x226.
    */
   public static final int abc_item_background_holo_dark = 0x7f080219;
   public static final int abc_item_background_holo_light = 0x7f08021a;
   public static final int abc_list_divider_material = 0x7f08021b;
   public static final int abc_list_divider_mtrl_alpha = 0x7f08021c;
   public static final int abc_list_focused_holo = 0x7f08021d;
   public static final int abc_list_longpressed_holo = 0x7f08021e;
   public static final int abc_list_pressed_holo_dark = 0x7f08021f;
   public static final int abc_list_pressed_holo_light = 0x7f080220;
   public static final int abc_list_selector_background_transition_holo_dark = 0x7f080221;
   public static final int abc_list_selector_background_transition_holo_light = 0x7f080222;
   public static final int abc_list_selector_disabled_holo_dark = 0x7f080223;
   public static final int abc_list_selector_disabled_holo_light = 0x7f080224;
   public static final int abc_list_selector_holo_dark = 0x7f080225;
   public static final int abc_list_selector_holo_light = 0x7f080226;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080227;
   public static final int abc_popup_background_mtrl_mult = 0x7f080228;
   /**
    * Three fields, 0x7f080229 to 0x7f08022b, in the order indicator, material, small. Code that
    * needs all three has to name each one, since no field in the class holds their count or their
    * first value separately.
    */
   public static final int abc_ratingbar_indicator_material = 0x7f080229;
   public static final int abc_ratingbar_material = 0x7f08022a;
   public static final int abc_ratingbar_small_material = 0x7f08022b;
   /**
    * Five scrubber fields occupy 0x7f08022c to 0x7f080230. The 000 and 005 names sit on adjacent
    * values 0x22d and 0x22e, again showing that the digits in a name have no bearing on the step
    * between values.
    */
   public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08022c;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08022d;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08022e;
   public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08022f;
   public static final int abc_scrubber_track_mtrl_alpha = 0x7f080230;
   public static final int abc_seekbar_thumb_material = 0x7f080231;
   public static final int abc_seekbar_tick_mark_material = 0x7f080232;
   public static final int abc_seekbar_track_material = 0x7f080233;
   public static final int abc_spinner_mtrl_am_alpha = 0x7f080234;
   public static final int abc_spinner_textfield_background_material = 0x7f080235;
   public static final int abc_switch_thumb_material = 0x7f080236;
   public static final int abc_switch_track_mtrl_alpha = 0x7f080237;
   public static final int abc_tab_indicator_material = 0x7f080238;
   public static final int abc_tab_indicator_mtrl_alpha = 0x7f080239;
   public static final int abc_text_cursor_material = 0x7f08023a;
   /**
    * The six handle fields repeat the dark-then-light pattern for left, middle and right. The dark
    * values are 0x23b, 0x23d and 0x23f, each odd, and each light value is one higher, so left
    * light is 0x7f08023c.
    */
   public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08023b;
   public static final int abc_text_select_handle_left_mtrl_light = 0x7f08023c;
   public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08023d;
   public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08023e;
   public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08023f;
   public static final int abc_text_select_handle_right_mtrl_light = 0x7f080240;
   public static final int abc_textfield_activated_mtrl_alpha = 0x7f080241;
   public static final int abc_textfield_default_mtrl_alpha = 0x7f080242;
   public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080243;
   public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080244;
   public static final int abc_textfield_search_material = 0x7f080245;
   /**
    * This is the last field of the first prefix, at 0x7f080246. The next prefix starts at
    * 0x7f080247 with no spare values in between, so any extra value taken here would equal
    * ad_bg_banner_cta and break the rule that each field is unique.
    */
   public static final int abc_vector_test = 0x7f080246;
   /**
    * Twelve fields from here through ad_logo_background take 0x7f080247 to 0x7f080252. The count
    * follows from 0x252 − 0x247 = 11, plus one for the first field.
    */
   public static final int ad_bg_banner_cta = 0x7f080247;
   public static final int ad_bg_media = 0x7f080248;
   public static final int ad_bg_media_fail = 0x7f080249;
   public static final int ad_bg_native_cta = 0x7f08024a;
   public static final int ad_bg_normal = 0x7f08024b;
   public static final int ad_bg_small_banner_icon = 0x7f08024c;
   public static final int ad_cancel = 0x7f08024d;
   public static final int ad_ic_close = 0x7f08024e;
   public static final int ad_ic_close_normal = 0x7f08024f;
   public static final int ad_ic_close_o13 = 0x7f080250;
   public static final int ad_logo = 0x7f080251;
   public static final int ad_logo_background = 0x7f080252;
   public static final int audio_mode_indicator_bg = 0x7f080253;
   public static final int avd_hide_password = 0x7f080254;
   public static final int avd_show_password = 0x7f080255;
   public static final int bottom_sheet_dialog_bg = 0x7f080256;
   public static final int brightness = 0x7f080257;
   /**
    * Eight fields, 0x7f080258 to 0x7f08025f. In each on/off name pair the plain state sorts before
    * its animation variant, for example checked at 0x258 and checked_to_unchecked at 0x259.
    */
   public static final int btn_checkbox_checked_mtrl = 0x7f080258;
   public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080259;
   public static final int btn_checkbox_unchecked_mtrl = 0x7f08025a;
   public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08025b;
   public static final int btn_radio_off_mtrl = 0x7f08025c;
   public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08025d;
   public static final int btn_radio_on_mtrl = 0x7f08025e;
   public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08025f;
   /**
    * This field holds 0x7f080260 and the next literal field holds 0x7f080262, leaving one value
    * between them. The blank final declared in between takes that value, 0x7f080261, from the
    * static block. The run stays unbroken only because that assignment agrees with this
    * declaration order.
    */
   public static final int cast_icon_selector = 0x7f080260;
   /**
    * A blank final with no initializer, so it is not a constant variable. Callers read it from
    * this class at run time and, unlike its neighbours, cannot use it as a switch case label or an
    * annotation element value. Java requires the static block to assign it exactly once; leaving
    * the assignment out, or writing it twice, stops the class from compiling.
    */
   public static final int color_menu_ic_cancel_normal;
   public static final int color_toolbar_bg = 0x7f080262;
   public static final int control_toolbar_bg = 0x7f080263;
   public static final int design_fab_background = 0x7f080264;
   public static final int design_ic_visibility = 0x7f080265;
   public static final int design_ic_visibility_off = 0x7f080266;
   public static final int design_password_eye = 0x7f080267;
   public static final int design_snackbar_background = 0x7f080268;
   public static final int divider_horizontal_default = 0x7f080269;
   /**
    * The names with this prefix fill 40 fields, 0x7f08026a to 0x7f080291. One of them is a blank
    * final, so 39 are inlined into callers and one is read at run time, even though all share the
    * same prefix and run.
    */
   public static final int ic_ad_right = 0x7f08026a;
   public static final int ic_arrow_down_24dp = 0x7f08026b;
   public static final int ic_back = 0x7f08026c;
   public static final int ic_brightness_seekbar = 0x7f08026d;
   public static final int ic_clock_black_24dp = 0x7f08026e;
   public static final int ic_dlna = 0x7f08026f;
   public static final int ic_float_snack_bar = 0x7f080270;
   public static final int ic_intent_notice_big = 0x7f080271;
   public static final int ic_intent_notice_small = 0x7f080272;
   public static final int ic_keyboard_black_24dp = 0x7f080273;
   public static final int ic_launcher_background = 0x7f080274;
   public static final int ic_launcher_foreground = 0x7f080275;
   public static final int ic_launcher_video = 0x7f080276;
   /**
    * This field is read at run time, so a class already compiled against it picks up a changed
    * value from the static block without being recompiled. That is not true of the literal fields
    * around it. Its value, 0x7f080277, sits between 0x7f080276 above and 0x7f080278 below.
    */
   public static final int ic_launcher_video_o;
   /**
    * Thirteen ic_menu_ fields run from 0x7f080278 to 0x7f080284. Each base name comes before its
    * drawable variants, for example save at 0x280, then save_drawable_disable at 0x281 and
    * save_drawable_normal at 0x282.
    */
   public static final int ic_menu_delete = 0x7f080278;
   public static final int ic_menu_delete_drawable = 0x7f080279;
   public static final int ic_menu_edit = 0x7f08027a;
   public static final int ic_menu_edit_drawable = 0x7f08027b;
   public static final int ic_menu_info_drawable = 0x7f08027c;
   public static final int ic_menu_information = 0x7f08027d;
   public static final int ic_menu_rename = 0x7f08027e;
   public static final int ic_menu_rename_drawable = 0x7f08027f;
   public static final int ic_menu_save = 0x7f080280;
   public static final int ic_menu_save_drawable_disable = 0x7f080281;
   public static final int ic_menu_save_drawable_normal = 0x7f080282;
   public static final int ic_menu_send = 0x7f080283;
   public static final int ic_menu_send_drawable = 0x7f080284;
   public static final int ic_mtrl_checked_circle = 0x7f080285;
   public static final int ic_mtrl_chip_checked_black = 0x7f080286;
   public static final int ic_mtrl_chip_checked_circle = 0x7f080287;
   public static final int ic_mtrl_chip_close_circle = 0x7f080288;
   public static final int ic_no_device = 0x7f080289;
   public static final int ic_nx_btn_next = 0x7f08028a;
   public static final int ic_removable = 0x7f08028b;
   public static final int ic_removable_backage = 0x7f08028c;
   /**
    * Two search-clear fields sit at 0x28d and 0x28e, followed by three volume fields from 0x28f to
    * 0x291 in the order close, middle, open, which is alphabetical.
    */
   public static final int ic_search_clear_normal = 0x7f08028d;
   public static final int ic_search_clear_pressed = 0x7f08028e;
   public static final int ic_volume_seekbar_close = 0x7f08028f;
   public static final int ic_volume_seekbar_middle = 0x7f080290;
   public static final int ic_volume_seekbar_open = 0x7f080291;
   public static final int indicator_bookmark = 0x7f080292;
   public static final int item_ad_background = 0x7f080293;
   public static final int item_ad_close_bg = 0x7f080294;
   public static final int item_ad_logo_bg = 0x7f080295;
   public static final int item_drm_icon = 0x7f080296;
   public static final int list_sort_item_bg = 0x7f080297;
   public static final int loading_icon = 0x7f080298;
   /**
    * Ten fields from here to the menu arrow-up entry cover 0x7f080299 to 0x7f0802a2. The arrow
    * names sort left, next, previous, right, so their values are 0x29d, 0x29e, 0x29f and 0x2a0.
    */
   public static final int material_cursor_drawable = 0x7f080299;
   public static final int material_ic_calendar_black_24dp = 0x7f08029a;
   public static final int material_ic_clear_black_24dp = 0x7f08029b;
   public static final int material_ic_edit_black_24dp = 0x7f08029c;
   public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08029d;
   public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08029e;
   public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08029f;
   public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0802a0;
   public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0802a1;
   public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0802a2;
   /**
    * Nine fields, 0x7f0802a3 to 0x7f0802ab. Pause (0x2a6) comes before play (0x2a7), and
    * volume_mute (0x2a8) comes before volume_normal (0x2a9).
    */
   public static final int mix_ad_dialog_bg = 0x7f0802a3;
   public static final int mix_ad_ic_close = 0x7f0802a4;
   public static final int mix_ad_ic_full_screen = 0x7f0802a5;
   public static final int mix_ad_ic_pause = 0x7f0802a6;
   public static final int mix_ad_ic_play = 0x7f0802a7;
   public static final int mix_ad_ic_volume_mute = 0x7f0802a8;
   public static final int mix_ad_ic_volume_normal = 0x7f0802a9;
   public static final int mix_loading = 0x7f0802aa;
   public static final int mix_loading_bg = 0x7f0802ab;
   /**
    * Four fields, 0x2ac to 0x2af. Each state's plain name is one below its selector name: paused
    * 0x2ac and paused_selector 0x2ad, playing 0x2ae and playing_selector 0x2af.
    */
   public static final int movie_button_paused = 0x7f0802ac;
   public static final int movie_button_paused_selector = 0x7f0802ad;
   public static final int movie_button_playing = 0x7f0802ae;
   public static final int movie_button_playing_selector = 0x7f0802af;
   /**
    * Ten fields, 0x7f0802b0 to 0x7f0802b9. No field with this prefix is a blank final, so all ten
    * can serve as case labels in a switch.
    */
   public static final int mtrl_dialog_background = 0x7f0802b0;
   public static final int mtrl_dropdown_arrow = 0x7f0802b1;
   public static final int mtrl_ic_arrow_drop_down = 0x7f0802b2;
   public static final int mtrl_ic_arrow_drop_up = 0x7f0802b3;
   public static final int mtrl_ic_cancel = 0x7f0802b4;
   public static final int mtrl_ic_error = 0x7f0802b5;
   public static final int mtrl_navigation_bar_item_background = 0x7f0802b6;
   public static final int mtrl_popupmenu_background = 0x7f0802b7;
   public static final int mtrl_popupmenu_background_dark = 0x7f0802b8;
   public static final int mtrl_tabs_default_indicator = 0x7f0802b9;
   public static final int navigation_empty_icon = 0x7f0802ba;
   /**
    * This field, at 0x7f0802bb, is one below the blank final that follows. A switch that needs
    * both values can use this one as a case label but must test the next one with a run-time
    * comparison.
    */
   public static final int no_video_icon = 0x7f0802bb;
   /**
    * Its value is 203 above the first field of the class (0x2bc − 0x1f1 = 0xcb), but it gets that
    * value only from the static block. Giving it a different number there would make it equal some
    * other field or leave a hole in the run.
    */
   public static final int no_video_icon_black;
   /**
    * Eleven fields, 0x7f0802bd to 0x7f0802c7. Normal_pressed (0x2c3) follows normal (0x2c2),
    * because a name that is a prefix of another sorts ahead of it.
    */
   public static final int notification_action_background = 0x7f0802bd;
   public static final int notification_bg = 0x7f0802be;
   public static final int notification_bg_low = 0x7f0802bf;
   public static final int notification_bg_low_normal = 0x7f0802c0;
   public static final int notification_bg_low_pressed = 0x7f0802c1;
   public static final int notification_bg_normal = 0x7f0802c2;
   public static final int notification_bg_normal_pressed = 0x7f0802c3;
   public static final int notification_icon_background = 0x7f0802c4;
   public static final int notification_template_icon_bg = 0x7f0802c5;
   public static final int notification_template_icon_low_bg = 0x7f0802c6;
   public static final int notification_tile_bg = 0x7f0802c7;
   public static final int notify_panel_notification_icon_bg = 0x7f0802c8;
   /**
    * This starts the largest prefix group, 692 fields running up to nx_window_background_selector
    * at 0x7f08057c. The count follows from 0x57c − 0x2c9 = 691, plus one.
    */
   public static final int nx_activity_content_foreground = 0x7f0802c9;
   public static final int nx_activity_title_bar = 0x7f0802ca;
   /**
    * Twenty fields, 0x7f0802cb to 0x7f0802de. The names with "alertdialog" come after those with
    * "alert_dialog", because an underscore (0x5F) sorts below the letter d (0x64).
    */
   public static final int nx_alert_bottom_dialog_corner_button_background = 0x7f0802cb;
   public static final int nx_alert_bottom_dialog_corner_button_background_normal = 0x7f0802cc;
   public static final int nx_alert_bottom_dialog_corner_button_background_pressed = 0x7f0802cd;
   public static final int nx_alert_dialog_background = 0x7f0802ce;
   public static final int nx_alert_dialog_builder_background = 0x7f0802cf;
   public static final int nx_alert_dialog_button = 0x7f0802d0;
   public static final int nx_alert_dialog_item_background = 0x7f0802d1;
   public static final int nx_alert_dialog_item_background_bottom_pressed = 0x7f0802d2;
   public static final int nx_alert_dialog_item_background_center_pressed = 0x7f0802d3;
   public static final int nx_alert_dialog_item_background_left_pressed = 0x7f0802d4;
   public static final int nx_alert_dialog_item_background_normal = 0x7f0802d5;
   public static final int nx_alert_dialog_item_background_pressed = 0x7f0802d6;
   public static final int nx_alert_dialog_item_background_right_pressed = 0x7f0802d7;
   public static final int nx_alert_dialog_item_bottom_background = 0x7f0802d8;
   public static final int nx_alert_dialog_item_center_background = 0x7f0802d9;
   public static final int nx_alert_dialog_item_left_background = 0x7f0802da;
   public static final int nx_alert_dialog_item_right_background = 0x7f0802db;
   public static final int nx_alertdialog_button_disable = 0x7f0802dc;
   public static final int nx_alertdialog_button_normal = 0x7f0802dd;
   public static final int nx_alertdialog_button_pressed = 0x7f0802de;
   /**
    * Four fields, 0x2df to 0x2e2. Each close or open name is one below its _default form, for
    * example close at 0x2df and close_default at 0x2e0.
    */
   public static final int nx_app_expander_close = 0x7f0802df;
   public static final int nx_app_expander_close_default = 0x7f0802e0;
   public static final int nx_app_expander_open = 0x7f0802e1;
   public static final int nx_app_expander_open_default = 0x7f0802e2;
   /**
    * Four fields, 0x2e3 to 0x2e6, in the order plain, disabled, normal, pressed. So the pressed
    * value is three above the plain one: 0x2e3 + 3 = 0x2e6.
    */
   public static final int nx_back_arrow = 0x7f0802e3;
   public static final int nx_back_arrow_disabled = 0x7f0802e4;
   public static final int nx_back_arrow_normal = 0x7f0802e5;
   public static final int nx_back_arrow_pressed = 0x7f0802e6;
   public static final int nx_back_theme2 = 0x7f0802e7;
   public static final int nx_bg_panel = 0x7f0802e8;
   public static final int nx_bg_ripple = 0x7f0802e9;
   public static final int nx_bottom_alert_dialog_bg = 0x7f0802ea;
   public static final int nx_bottom_dialog_btn_shape_normal = 0x7f0802eb;
   public static final int nx_bottom_dialog_btn_shape_pressed = 0x7f0802ec;
   public static final int nx_btn_add_row_theme2 = 0x7f0802ed;
   public static final int nx_btn_app_expander_open_theme2 = 0x7f0802ee;
   /**
    * Eleven fields, 0x2ef to 0x2f9. Each base state comes before its 5 suffix and its _tint
    * suffix. For example, on_normal is 0x2f7, on_normal5 is 0x2f8 and on_normal_tint is 0x2f9,
    * because the digit 5 (0x35) sorts below an underscore.
    */
   public static final int nx_btn_check = 0x7f0802ef;
   public static final int nx_btn_check_mark = 0x7f0802f0;
   public static final int nx_btn_check_off_disabled = 0x7f0802f1;
   public static final int nx_btn_check_off_disabled5 = 0x7f0802f2;
   public static final int nx_btn_check_off_normal = 0x7f0802f3;
   public static final int nx_btn_check_off_normal5 = 0x7f0802f4;
   public static final int nx_btn_check_on_disabled = 0x7f0802f5;
   public static final int nx_btn_check_on_disabled5 = 0x7f0802f6;
   public static final int nx_btn_check_on_normal = 0x7f0802f7;
   public static final int nx_btn_check_on_normal5 = 0x7f0802f8;
   public static final int nx_btn_check_on_normal_tint = 0x7f0802f9;
   /**
    * Six frame fields, 000 to 005, run without a break. Frame k holds 0x7f0802fa + k for k from 0
    * to 5, so frame 3 is 0x7f0802fd. Taking k = 6 would give 0x7f080300, which belongs to the
    * first special_ name that follows.
    */
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_000 = 0x7f0802fa;
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_001 = 0x7f0802fb;
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_002 = 0x7f0802fc;
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_003 = 0x7f0802fd;
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_004 = 0x7f0802fe;
   public static final int nx_btn_checkbox_indeterminate_to_checked_mtrl_005 = 0x7f0802ff;
   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_000 = 0x7f080300;
   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_001 = 0x7f080301;
   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_002 = 0x7f080302;
   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_003 = 0x7f080303;
   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_004 = 0x7f080304;
   public static final int nx_btn_checkbox_special_indeterminate_to_checked_mtrl_005 = 0x7f080305;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_000 = 0x7f080306;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_001 = 0x7f080307;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_002 = 0x7f080308;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_003 = 0x7f080309;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_004 = 0x7f08030a;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005 = 0x7f08030b;
   /**
    * The two suffixed variants sort after their plain 005 entry and before the next name's 000
    * entry. That gives 0x30b for 005, 0x30c for 005_disable and 0x30d for 005_theme2_disable,
    * before 0x30e opens the to_on frames.
    */
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005_disable = 0x7f08030c;
   public static final int nx_btn_checkbox_special_unchecked_to_indeterminate_mtrl_005_theme2_disable = 0x7f08030d;
   /**
    * Frames 000 to 005 take 0x30e to 0x313. They are followed by 005_disable at 0x314 and by the
    * name ending in mtrl_disable at 0x315, which sorts last because "d" comes after every digit.
    */
   public static final int nx_btn_checkbox_to_on_mtrl_000 = 0x7f08030e;
   public static final int nx_btn_checkbox_to_on_mtrl_001 = 0x7f08030f;
   public static final int nx_btn_checkbox_to_on_mtrl_002 = 0x7f080310;
   public static final int nx_btn_checkbox_to_on_mtrl_003 = 0x7f080311;
   public static final int nx_btn_checkbox_to_on_mtrl_004 = 0x7f080312;
   public static final int nx_btn_checkbox_to_on_mtrl_005 = 0x7f080313;
   public static final int nx_btn_checkbox_to_on_mtrl_005_disable = 0x7f080314;
   public static final int nx_btn_checkbox_to_on_mtrl_disable = 0x7f080315;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_000 = 0x7f080316;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_001 = 0x7f080317;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_002 = 0x7f080318;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_003 = 0x7f080319;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_004 = 0x7f08031a;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_005 = 0x7f08031b;
   public static final int nx_btn_checkbox_unchecked_to_indeterminate_mtrl_005_disable = 0x7f08031c;
   /**
    * Here the 000_disable name sits between frames 000 and 001. Frame k for k from 1 to 5 is
    * therefore 0x7f08031d + k + 1, not 0x7f08031d + k. Frame 5 works out to 0x31d + 6 = 0x323, and
    * taking 0x31d + 1 gives the 000_disable value 0x31e instead.
    */
   public static final int nx_btn_circle_checkbox_to_on_mtrl_000 = 0x7f08031d;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_000_disable = 0x7f08031e;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_001 = 0x7f08031f;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_002 = 0x7f080320;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_003 = 0x7f080321;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_004 = 0x7f080322;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_005 = 0x7f080323;
   public static final int nx_btn_circle_checkbox_to_on_mtrl_005_disable = 0x7f080324;
   /**
    * Five fields, 0x325 to 0x329, in the order plain, disabled, material_theme2, normal, pressed.
    * Because material_theme2 sorts between them, pressed is four above the plain value, not three
    * as in the back-arrow group.
    */
   public static final int nx_btn_default = 0x7f080325;
   public static final int nx_btn_default_disabled = 0x7f080326;
   public static final int nx_btn_default_material_theme2 = 0x7f080327;
   public static final int nx_btn_default_normal = 0x7f080328;
   public static final int nx_btn_default_pressed = 0x7f080329;
   public static final int nx_btn_delete_row_theme2 = 0x7f08032a;
   public static final int nx_btn_detail_theme2 = 0x7f08032b;
   /**
    * Four fields, 0x32c to 0x32f, in the same plain, disabled, normal, pressed order as the
    * back-arrow group. So pressed is again the plain value plus three: 0x32c + 3 = 0x32f.
    */
   public static final int nx_btn_dropdown = 0x7f08032c;
   public static final int nx_btn_dropdown_disabled = 0x7f08032d;
   public static final int nx_btn_dropdown_normal = 0x7f08032e;
   public static final int nx_btn_dropdown_pressed = 0x7f08032f;
   /**
    * Four fields, 0x330 to 0x333. The off state comes before on, and each plain name is one below
    * its _anim name: off 0x330, off_anim 0x331, on 0x332, on_anim 0x333.
    */
   public static final int nx_btn_eye_off = 0x7f080330;
   public static final int nx_btn_eye_off_anim = 0x7f080331;
   public static final int nx_btn_eye_on = 0x7f080332;
   public static final int nx_btn_eye_on_anim = 0x7f080333;
   public static final int nx_btn_list_theme2 = 0x7f080334;
   public static final int nx_btn_low_shape_normal = 0x7f080335;
   public static final int nx_btn_low_shape_pressed = 0x7f080336;
   public static final int nx_btn_more_theme2 = 0x7f080337;
   public static final int nx_btn_next_focus = 0x7f080338;
   public static final int nx_btn_part_check_on_disabled = 0x7f080339;
   public static final int nx_btn_part_check_on_disabled5 = 0x7f08033a;
   public static final int nx_btn_part_check_on_normal = 0x7f08033b;
   public static final int nx_btn_part_check_on_normal5 = 0x7f08033c;
   public static final int nx_btn_radio = 0x7f08033d;
   /**
    * Eleven radio frames, 000 to 010, run unbroken from 0x33e to 0x348, so frame k is 0x7f08033e +
    * k for k from 0 to 10. Frame 10 is 0x348. The two suffixed names that follow take 0x349 and
    * 0x34a.
    */
   public static final int nx_btn_radio_to_on_mtrl_000 = 0x7f08033e;
   public static final int nx_btn_radio_to_on_mtrl_001 = 0x7f08033f;
   public static final int nx_btn_radio_to_on_mtrl_002 = 0x7f080340;
   public static final int nx_btn_radio_to_on_mtrl_003 = 0x7f080341;
   public static final int nx_btn_radio_to_on_mtrl_004 = 0x7f080342;
   public static final int nx_btn_radio_to_on_mtrl_005 = 0x7f080343;
   public static final int nx_btn_radio_to_on_mtrl_006 = 0x7f080344;
   public static final int nx_btn_radio_to_on_mtrl_007 = 0x7f080345;
   public static final int nx_btn_radio_to_on_mtrl_008 = 0x7f080346;
   public static final int nx_btn_radio_to_on_mtrl_009 = 0x7f080347;
   public static final int nx_btn_radio_to_on_mtrl_010 = 0x7f080348;
   public static final int nx_btn_radio_to_on_mtrl_checked_disable = 0x7f080349;
   public static final int nx_btn_radio_to_on_mtrl_disable = 0x7f08034a;
   /**
    * Two suffixed 000 names sit before frame 001, so 001 is at 0x34e, three above 0x34b. Frame k
    * for k from 1 to 9 holds 0x7f08034b + k + 2, so frame 9 is 0x356, and the 009 suffixes then
    * take 0x357 and 0x358.
    */
   public static final int nx_btn_special_checkbox_to_on_mtrl_000 = 0x7f08034b;
   public static final int nx_btn_special_checkbox_to_on_mtrl_000_disable = 0x7f08034c;
   public static final int nx_btn_special_checkbox_to_on_mtrl_000_theme2 = 0x7f08034d;
   public static final int nx_btn_special_checkbox_to_on_mtrl_001 = 0x7f08034e;
   public static final int nx_btn_special_checkbox_to_on_mtrl_002 = 0x7f08034f;
   public static final int nx_btn_special_checkbox_to_on_mtrl_003 = 0x7f080350;
   public static final int nx_btn_special_checkbox_to_on_mtrl_004 = 0x7f080351;
   public static final int nx_btn_special_checkbox_to_on_mtrl_005 = 0x7f080352;
   public static final int nx_btn_special_checkbox_to_on_mtrl_006 = 0x7f080353;
   public static final int nx_btn_special_checkbox_to_on_mtrl_007 = 0x7f080354;
   public static final int nx_btn_special_checkbox_to_on_mtrl_008 = 0x7f080355;
   public static final int nx_btn_special_checkbox_to_on_mtrl_009 = 0x7f080356;
   public static final int nx_btn_special_checkbox_to_on_mtrl_009_disable = 0x7f080357;
   public static final int nx_btn_special_checkbox_to_on_mtrl_009_theme2 = 0x7f080358;
   public static final int nx_btn_theme2_add_row = 0x7f080359;
   public static final int nx_btn_theme2_delete_ripple = 0x7f08035a;
   public static final int nx_btn_theme2_delete_row = 0x7f08035b;
   public static final int nx_button_state_anim_material = 0x7f08035c;
   public static final int nx_button_state_list_anim_material = 0x7f08035d;
   public static final int nx_center_alert_dialog_bg = 0x7f08035e;
   public static final int nx_center_alert_dialog_bg5 = 0x7f08035f;
   /**
    * Six fields, 0x360 to 0x365. The three disable states come first (indeterminate, off, on),
    * then the same three states without disable, so each plain state is three above its disable
    * form.
    */
   public static final int nx_check_box_disable_indeterminate = 0x7f080360;
   public static final int nx_check_box_disable_off = 0x7f080361;
   public static final int nx_check_box_disable_on = 0x7f080362;
   public static final int nx_check_box_indeterminate = 0x7f080363;
   public static final int nx_check_box_off = 0x7f080364;
   public static final int nx_check_box_on = 0x7f080365;
   public static final int nx_checkbox_part_to_selected = 0x7f080366;
   public static final int nx_checkbox_selected_to_part = 0x7f080367;
   public static final int nx_checkbox_state = 0x7f080368;
   public static final int nx_checkbox_state5 = 0x7f080369;
   public static final int nx_close_only_image_icon = 0x7f08036a;
   /**
    * The nx_color_ names fill 170 fields, from 0x36b to nx_color_vertical_alert_dialog_middle at
    * 0x414, since 0x414 − 0x36b = 169, plus one. All are literal fields.
    */
   public static final int nx_color_alert_btn_colorful_white_middle_disable = 0x7f08036b;
   public static final int nx_color_alert_btn_colorful_white_middle_normal = 0x7f08036c;
   public static final int nx_color_alert_btn_colorful_white_middle_pressed = 0x7f08036d;
   public static final int nx_color_alert_button_bottom_background = 0x7f08036e;
   public static final int nx_color_alert_button_left = 0x7f08036f;
   public static final int nx_color_alert_button_right = 0x7f080370;
   public static final int nx_color_alert_dialog_bg_with_shadow = 0x7f080371;
   public static final int nx_color_alert_dialog_bg_with_shadow_54 = 0x7f080372;
   public static final int nx_color_alert_dialog_bg_with_shadow_66 = 0x7f080373;
   public static final int nx_color_alert_dialog_bg_with_shadow_78 = 0x7f080374;
   public static final int nx_color_alert_dialog_button = 0x7f080375;
   public static final int nx_color_alertdialog_button_background = 0x7f080376;
   public static final int nx_color_alertdialog_content_background = 0x7f080377;
   public static final int nx_color_alertdialog_content_full_background = 0x7f080378;
   public static final int nx_color_alertdialog_list_area = 0x7f080379;
   public static final int nx_color_alertdialog_title_bar = 0x7f08037a;
   /**
    * Seven back-arrow fields, 0x37b to 0x381, with the inverse names in the middle. As a result
    * normal is at 0x380 and pressed at 0x381, not right after the plain name as in the group
    * without color.
    */
   public static final int nx_color_back_arrow = 0x7f08037b;
   public static final int nx_color_back_arrow_disabled = 0x7f08037c;
   public static final int nx_color_back_arrow_inverse_normal = 0x7f08037d;
   public static final int nx_color_back_arrow_inverse_pressed = 0x7f08037e;
   public static final int nx_color_back_arrow_inverse_selector = 0x7f08037f;
   public static final int nx_color_back_arrow_normal = 0x7f080380;
   public static final int nx_color_back_arrow_pressed = 0x7f080381;
   public static final int nx_color_bottom_tool_navigation_item_bg = 0x7f080382;
   public static final int nx_color_btn_colorful_white_disabled = 0x7f080383;
   public static final int nx_color_btn_colorful_white_middle = 0x7f080384;
   public static final int nx_color_btn_colorful_white_normal = 0x7f080385;
   public static final int nx_color_btn_colorful_white_pressed = 0x7f080386;
   public static final int nx_color_btn_delete = 0x7f080387;
   public static final int nx_color_btn_delete_disabled = 0x7f080388;
   public static final int nx_color_btn_delete_normal = 0x7f080389;
   public static final int nx_color_btn_delete_pressed = 0x7f08038a;
   public static final int nx_color_btn_detail = 0x7f08038b;
   public static final int nx_color_btn_eye_off = 0x7f08038c;
   public static final int nx_color_btn_eye_off_anim = 0x7f08038d;
   public static final int nx_color_btn_eye_on = 0x7f08038e;
   public static final int nx_color_btn_eye_on_anim = 0x7f08038f;
   public static final int nx_color_btn_large = 0x7f080390;
   public static final int nx_color_btn_large_light = 0x7f080391;
   public static final int nx_color_btn_large_solid = 0x7f080392;
   public static final int nx_color_btn_more = 0x7f080393;
   public static final int nx_color_btn_more_disabled = 0x7f080394;
   public static final int nx_color_btn_more_normal = 0x7f080395;
   public static final int nx_color_btn_more_pressed = 0x7f080396;
   public static final int nx_color_btn_next = 0x7f080397;
   public static final int nx_color_btn_next_disabled = 0x7f080398;
   public static final int nx_color_btn_next_normal = 0x7f080399;
   public static final int nx_color_btn_next_pressed = 0x7f08039a;
   public static final int nx_color_btn_radio_off = 0x7f08039b;
   public static final int nx_color_btn_radio_off_disable = 0x7f08039c;
   public static final int nx_color_btn_radio_off_to_on_animation = 0x7f08039d;
   public static final int nx_color_btn_radio_on = 0x7f08039e;
   public static final int nx_color_btn_radio_on_disable = 0x7f08039f;
   public static final int nx_color_btn_radio_on_to_off_animation = 0x7f0803a0;
   public static final int nx_color_btn_select = 0x7f0803a1;
   public static final int nx_color_btn_select_disable = 0x7f0803a2;
   public static final int nx_color_btn_select_normal = 0x7f0803a3;
   public static final int nx_color_btn_select_pressed = 0x7f0803a4;
   public static final int nx_color_btn_small = 0x7f0803a5;
   public static final int nx_color_btn_small_light = 0x7f0803a6;
   public static final int nx_color_btn_stress = 0x7f0803a7;
   public static final int nx_color_btn_stress_disabled = 0x7f0803a8;
   public static final int nx_color_btn_stress_normal = 0x7f0803a9;
   public static final int nx_color_btn_stress_pressed = 0x7f0803aa;
   public static final int nx_color_btn_theme_next = 0x7f0803ab;
   /**
    * Twelve checkbox transition fields, 0x3ac to 0x3b7, in six pairs. Each name without the
    * trailing 5 is one below its 5 variant, for example part_to_selected at 0x3ac and
    * part_to_selected5 at 0x3ad.
    */
   public static final int nx_color_checkbox_part_to_selected = 0x7f0803ac;
   public static final int nx_color_checkbox_part_to_selected5 = 0x7f0803ad;
   public static final int nx_color_checkbox_part_to_unselected = 0x7f0803ae;
   public static final int nx_color_checkbox_part_to_unselected5 = 0x7f0803af;
   public static final int nx_color_checkbox_selected_to_part = 0x7f0803b0;
   public static final int nx_color_checkbox_selected_to_part5 = 0x7f0803b1;
   public static final int nx_color_checkbox_selected_to_unselected = 0x7f0803b2;
   public static final int nx_color_checkbox_selected_to_unselected5 = 0x7f0803b3;
   public static final int nx_color_checkbox_unselected_to_part = 0x7f0803b4;
   public static final int nx_color_checkbox_unselected_to_part5 = 0x7f0803b5;
   public static final int nx_color_checkbox_unselected_to_selected = 0x7f0803b6;
   public static final int nx_color_checkbox_unselected_to_selected5 = 0x7f0803b7;
   /**
    * Sixteen fields, 0x3b8 to 0x3c7. The count follows from 0x3c7 − 0x3b8 = 15, plus one. Pressed
    * forms follow their plain names, for example bottom at 0x3b8 and bottom_pressed at 0x3b9.
    */
   public static final int nx_color_delete_alert_dialog_bottom = 0x7f0803b8;
   public static final int nx_color_delete_alert_dialog_bottom_pressed = 0x7f0803b9;
   public static final int nx_color_delete_alert_dialog_default = 0x7f0803ba;
   public static final int nx_color_delete_alert_dialog_list_bottom = 0x7f0803bb;
   public static final int nx_color_delete_alert_dialog_list_middle = 0x7f0803bc;
   public static final int nx_color_delete_alert_dialog_list_top = 0x7f0803bd;
   public static final int nx_color_delete_alert_dialog_list_top_low_press = 0x7f0803be;
   public static final int nx_color_delete_alert_dialog_middle = 0x7f0803bf;
   public static final int nx_color_delete_alert_dialog_middle_pressed = 0x7f0803c0;
   public static final int nx_color_delete_alert_dialog_top = 0x7f0803c1;
   public static final int nx_color_delete_alert_dialog_top_no_divider = 0x7f0803c2;
   public static final int nx_color_delete_alert_dialog_top_no_divider_pressed = 0x7f0803c3;
   public static final int nx_color_delete_alert_dialog_top_pressed = 0x7f0803c4;
   public static final int nx_color_delete_alert_middle_shape_pressed = 0x7f0803c5;
   public static final int nx_color_delete_alert_shape_normal = 0x7f0803c6;
   public static final int nx_color_delete_alert_shape_pressed = 0x7f0803c7;
   public static final int nx_color_divider_horizontal_default = 0x7f0803c8;
   public static final int nx_color_divider_horizontal_without_padding = 0x7f0803c9;
   public static final int nx_color_divider_preference_default = 0x7f0803ca;
   public static final int nx_color_divider_preference_group = 0x7f0803cb;
   public static final int nx_color_edit_text_delete_icon_normal = 0x7f0803cc;
   public static final int nx_color_edit_text_delete_icon_pressed = 0x7f0803cd;
   public static final int nx_color_edittext_password_icon = 0x7f0803ce;
   public static final int nx_color_edittext_warning_background = 0x7f0803cf;
   public static final int nx_color_edittext_warning_background_normal = 0x7f0803d0;
   public static final int nx_color_full_page_statement_privacy_icon = 0x7f0803d1;
   public static final int nx_color_internet_label_white_button = 0x7f0803d2;
   public static final int nx_color_internet_label_white_button_normal = 0x7f0803d3;
   public static final int nx_color_internet_label_white_button_pressed = 0x7f0803d4;
   public static final int nx_color_list_statusbar_bg = 0x7f0803d5;
   /**
    * Eight fields, 0x3d6 to 0x3dd, as full, head, middle and tail, each with normal then pressed.
    * Every normal value is even and its pressed value is the next odd one, for example middle
    * normal 0x3da and middle pressed 0x3db.
    */
   public static final int nx_color_listitem_backgroud_full_normal = 0x7f0803d6;
   public static final int nx_color_listitem_backgroud_full_pressed = 0x7f0803d7;
   public static final int nx_color_listitem_backgroud_head_normal = 0x7f0803d8;
   public static final int nx_color_listitem_backgroud_head_pressed = 0x7f0803d9;
   public static final int nx_color_listitem_backgroud_middle_normal = 0x7f0803da;
   public static final int nx_color_listitem_backgroud_middle_pressed = 0x7f0803db;
   public static final int nx_color_listitem_backgroud_tail_normal = 0x7f0803dc;
   public static final int nx_color_listitem_backgroud_tail_pressed = 0x7f0803dd;
   /**
    * These two lock-pattern circles, at 0x3de and 0x3df, have counterparts without color at 0x46d
    * and 0x46e. Each pair is 0x8f (143) apart, so the value of one name cannot be found from the
    * other by a fixed rule shared with other pairs.
    */
   public static final int nx_color_lock_pattern_inner_circle = 0x7f0803de;
   public static final int nx_color_lock_pattern_outer_circle = 0x7f0803df;
   public static final int nx_color_menu_ic_cancel = 0x7f0803e0;
   public static final int nx_color_menu_ic_expand_normal = 0x7f0803e1;
   public static final int nx_color_menu_ic_more = 0x7f0803e2;
   public static final int nx_color_menu_ic_save = 0x7f0803e3;
   /**
    * Six fields, 0x3e4 to 0x3e9: three cancel names, then three save names, each as plain,
    * disable, normal. So a save value is its cancel counterpart plus three, for example disable
    * 0x3e5 and 0x3e8.
    */
   public static final int nx_color_menu_icon_cancel = 0x7f0803e4;
   public static final int nx_color_menu_icon_cancel_disable = 0x7f0803e5;
   public static final int nx_color_menu_icon_cancel_normal = 0x7f0803e6;
   public static final int nx_color_menu_icon_save = 0x7f0803e7;
   public static final int nx_color_menu_icon_save_disable = 0x7f0803e8;
   public static final int nx_color_menu_icon_save_normal = 0x7f0803e9;
   public static final int nx_color_navigation_popup_bg = 0x7f0803ea;
   public static final int nx_color_number_keyboard_blur_circle = 0x7f0803eb;
   public static final int nx_color_number_keyboard_delete = 0x7f0803ec;
   public static final int nx_color_number_keyboard_normal_circle = 0x7f0803ed;
   public static final int nx_color_panel_bg_with_shadow = 0x7f0803ee;
   public static final int nx_color_panel_nine_patch_bg_with_shadow = 0x7f0803ef;
   /**
    * Nine fields laid out as bottom, center and top, each with normal, pressed and selector. With
    * p from 0 to 2 for the part and s from 0 to 2 for the state, the value is 0x7f0803f0 + 3p + s.
    * For example, center selector is 0x3f0 + 3 + 2 = 0x3f5.
    */
   public static final int nx_color_popup_list_bottom_normal = 0x7f0803f0;
   public static final int nx_color_popup_list_bottom_pressed = 0x7f0803f1;
   public static final int nx_color_popup_list_bottom_selector = 0x7f0803f2;
   public static final int nx_color_popup_list_center_normal = 0x7f0803f3;
   public static final int nx_color_popup_list_center_pressed = 0x7f0803f4;
   public static final int nx_color_popup_list_center_selector = 0x7f0803f5;
   public static final int nx_color_popup_list_top_normal = 0x7f0803f6;
   public static final int nx_color_popup_list_top_pressed = 0x7f0803f7;
   public static final int nx_color_popup_list_top_selector = 0x7f0803f8;
   public static final int nx_color_preference_bg = 0x7f0803f9;
   /**
    * Six star fields, 0x3fa to 0x3ff, as big then small, each ordered half, off, on. So a small
    * value is its big counterpart plus three: big_on 0x3fc and small_on 0x3ff.
    */
   public static final int nx_color_rate_star_big_half = 0x7f0803fa;
   public static final int nx_color_rate_star_big_off = 0x7f0803fb;
   public static final int nx_color_rate_star_big_on = 0x7f0803fc;
   public static final int nx_color_rate_star_small_half = 0x7f0803fd;
   public static final int nx_color_rate_star_small_off = 0x7f0803fe;
   public static final int nx_color_rate_star_small_on = 0x7f0803ff;
   public static final int nx_color_ratingbar_drawable_big = 0x7f080400;
   public static final int nx_color_ratingbar_drawable_small = 0x7f080401;
   public static final int nx_color_rotate_expander = 0x7f080402;
   public static final int nx_color_scrollbar_handle_vertical = 0x7f080403;
   public static final int nx_color_scrolling_tabview_bg = 0x7f080404;
   public static final int nx_color_search_view_cursor = 0x7f080405;
   public static final int nx_color_search_view_icon = 0x7f080406;
   public static final int nx_color_searchview_ex_background = 0x7f080407;
   /**
    * These four fields, 0x408 to 0x40b, have counterparts without color at 0x4f2 to 0x4f5.
    * Matching names are 0xea (234) apart, which holds for these four pairs only.
    */
   public static final int nx_color_simple_lock_filled_rectangle_icon = 0x7f080408;
   public static final int nx_color_simple_lock_outlined_rectangle_icon = 0x7f080409;
   public static final int nx_color_simple_lock_transparent_filled_rectangle_icon = 0x7f08040a;
   public static final int nx_color_simple_lock_transparent_outlined_rectangle_icon = 0x7f08040b;
   public static final int nx_color_slide_view_delete = 0x7f08040c;
   public static final int nx_color_spinner_rotate_icon = 0x7f08040d;
   public static final int nx_color_support_menu_item_cover = 0x7f08040e;
   public static final int nx_color_tablayout_bg = 0x7f08040f;
   public static final int nx_color_tool_navigation_view_bg = 0x7f080410;
   public static final int nx_color_toolbar_bg = 0x7f080411;
   public static final int nx_color_toolbar_menu_bg = 0x7f080412;
   public static final int nx_color_vertical_alert_dialog_bottom = 0x7f080413;
   public static final int nx_color_vertical_alert_dialog_middle = 0x7f080414;
   public static final int nx_control_background_30dp_material = 0x7f080415;
   public static final int nx_control_background_40dp_material = 0x7f080416;
   public static final int nx_cursor_default = 0x7f080417;
   public static final int nx_cursor_default_4_4 = 0x7f080418;
   public static final int nx_custom_snack_background = 0x7f080419;
   public static final int nx_date_picker_expand_icon_down = 0x7f08041a;
   public static final int nx_detail_floating_arrow_down = 0x7f08041b;
   public static final int nx_detail_floating_arrow_up = 0x7f08041c;
   public static final int nx_detail_floating_background = 0x7f08041d;
   public static final int nx_detail_floating_background5 = 0x7f08041e;
   /**
    * Four fields, 0x41f to 0x422: the left shape normal and pressed, then the right shape normal
    * and pressed. So a right value is its left counterpart plus two.
    */
   public static final int nx_dialog_btn_left_shape_normal = 0x7f08041f;
   public static final int nx_dialog_btn_left_shape_pressed = 0x7f080420;
   public static final int nx_dialog_btn_right_shape_normal = 0x7f080421;
   public static final int nx_dialog_btn_right_shape_pressed = 0x7f080422;
   public static final int nx_dialog_close = 0x7f080423;
   public static final int nx_dialog_img_cancel = 0x7f080424;
   public static final int nx_dialog_img_close = 0x7f080425;
   public static final int nx_dialog_img_confirm = 0x7f080426;
   public static final int nx_dialog_intent_img_close = 0x7f080427;
   public static final int nx_dialog_item_selected = 0x7f080428;
   public static final int nx_discrete_seekbar_tick_mark_material_theme2 = 0x7f080429;
   public static final int nx_edit_text_display = 0x7f08042a;
   public static final int nx_edit_text_hide = 0x7f08042b;
   /**
    * Four fields, 0x42c to 0x42f. Focus_tint (0x42e) sorts between focus (0x42d) and normal
    * (0x42f), so normal is not the value one above focus.
    */
   public static final int nx_edittext_default_background = 0x7f08042c;
   public static final int nx_edittext_default_background_focus = 0x7f08042d;
   public static final int nx_edittext_default_background_focus_tint = 0x7f08042e;
   public static final int nx_edittext_default_background_normal = 0x7f08042f;
   public static final int nx_edittext_password_icon = 0x7f080430;
   public static final int nx_edittext_warning_background = 0x7f080431;
   public static final int nx_edittext_warning_background_normal = 0x7f080432;
   public static final int nx_expand_rotate_icon_theme2 = 0x7f080433;
   public static final int nx_expander_group = 0x7f080434;
   public static final int nx_fast_scroller_message_background = 0x7f080435;
   public static final int nx_fast_scroller_slide_bar_background = 0x7f080436;
   public static final int nx_fast_scroller_union = 0x7f080437;
   public static final int nx_font_size_cut = 0x7f080438;
   public static final int nx_font_size_progress = 0x7f080439;
   public static final int nx_free_bottom_alert_dialog_background = 0x7f08043a;
   public static final int nx_grid_selector_background = 0x7f08043b;
   public static final int nx_grid_selector_background_focus = 0x7f08043c;
   public static final int nx_grid_selector_background_pressed = 0x7f08043d;
   public static final int nx_group_list_selector_item = 0x7f08043e;
   public static final int nx_group_list_selector_item_select = 0x7f08043f;
   /**
    * Fourteen fields, 0x440 to 0x44d. The count follows from 0x44d − 0x440 = 13, plus one. Every
    * one of them is a literal constant.
    */
   public static final int nx_ic_add_theme2 = 0x7f080440;
   public static final int nx_ic_btn_next = 0x7f080441;
   public static final int nx_ic_btn_next_focus_title_normal = 0x7f080442;
   public static final int nx_ic_button_loading = 0x7f080443;
   public static final int nx_ic_chevron_end = 0x7f080444;
   public static final int nx_ic_chevron_start = 0x7f080445;
   public static final int nx_ic_color_btn_next_focus_title_normal = 0x7f080446;
   public static final int nx_ic_contact_picture = 0x7f080447;
   public static final int nx_ic_edit_text_delete = 0x7f080448;
   public static final int nx_ic_edit_text_delete_search_view = 0x7f080449;
   public static final int nx_ic_info = 0x7f08044a;
   public static final int nx_ic_more_vert = 0x7f08044b;
   public static final int nx_ic_search = 0x7f08044c;
   public static final int nx_ic_titlebar_back = 0x7f08044d;
   /**
    * Six fields, 0x44e to 0x453. Check (0x44e) comes before check_off_normal (0x44f) and
    * check_on_normal (0x450), because a name that is a prefix of another sorts first.
    */
   public static final int nx_icon_btn_check = 0x7f08044e;
   public static final int nx_icon_btn_check_off_normal = 0x7f08044f;
   public static final int nx_icon_btn_check_on_normal = 0x7f080450;
   public static final int nx_icon_btn_selected_to_unselected = 0x7f080451;
   public static final int nx_icon_btn_unselected_to_selected = 0x7f080452;
   public static final int nx_icon_fast_scroll = 0x7f080453;
   public static final int nx_install_load_progress_circle_load = 0x7f080454;
   public static final int nx_install_load_progress_circle_pause = 0x7f080455;
   public static final int nx_install_load_progress_circle_reload = 0x7f080456;
   public static final int nx_item_bg = 0x7f080457;
   public static final int nx_item_decoration_8dp = 0x7f080458;
   /**
    * Six fields, 0x459 to 0x45e: close, close_normal and close_pressed, then the same three for
    * detail. Each detail value is three above its close value, for example pressed 0x45b and
    * 0x45e.
    */
   public static final int nx_keyboard_view_top_close = 0x7f080459;
   public static final int nx_keyboard_view_top_close_normal = 0x7f08045a;
   public static final int nx_keyboard_view_top_close_pressed = 0x7f08045b;
   public static final int nx_keyboard_view_top_detail = 0x7f08045c;
   public static final int nx_keyboard_view_top_detail_normal = 0x7f08045d;
   public static final int nx_keyboard_view_top_detail_pressed = 0x7f08045e;
   public static final int nx_keybord_view_top_bg = 0x7f08045f;
   public static final int nx_like_icon = 0x7f080460;
   public static final int nx_like_icon_normal = 0x7f080461;
   public static final int nx_like_icon_pressed = 0x7f080462;
   public static final int nx_list_popupwindow_selector_background = 0x7f080463;
   public static final int nx_list_preference_bg = 0x7f080464;
   public static final int nx_list_selector_background = 0x7f080465;
   public static final int nx_list_selector_background_disabled = 0x7f080466;
   public static final int nx_list_selector_background_transition = 0x7f080467;
   public static final int nx_list_toolbar_bg = 0x7f080468;
   public static final int nx_listitem_backgroud_full = 0x7f080469;
   public static final int nx_listitem_backgroud_head = 0x7f08046a;
   public static final int nx_listitem_backgroud_middle = 0x7f08046b;
   public static final int nx_listitem_backgroud_tail = 0x7f08046c;
   public static final int nx_lock_pattern_inner_circle = 0x7f08046d;
   public static final int nx_lock_pattern_outer_circle = 0x7f08046e;
   public static final int nx_menu_background = 0x7f08046f;
   public static final int nx_menu_dropdown_panel = 0x7f080470;
   /**
    * Nine fields, 0x471 to 0x479. The cancel, checkbox and save names each take three values, but
    * checkbox uses a different suffix set (plain, 19_selected, selected), so save_normal at 0x479
    * is not cancel_normal plus a shared pattern beyond the offset of six.
    */
   public static final int nx_menu_ic_cancel = 0x7f080471;
   public static final int nx_menu_ic_cancel_disable = 0x7f080472;
   public static final int nx_menu_ic_cancel_normal = 0x7f080473;
   public static final int nx_menu_ic_checkbox = 0x7f080474;
   public static final int nx_menu_ic_checkbox_19_selected = 0x7f080475;
   public static final int nx_menu_ic_checkbox_selected = 0x7f080476;
   public static final int nx_menu_ic_save = 0x7f080477;
   public static final int nx_menu_ic_save_disable = 0x7f080478;
   public static final int nx_menu_ic_save_normal = 0x7f080479;
   public static final int nx_navigation_default_ripple = 0x7f08047a;
   public static final int nx_navigation_linear_divider = 0x7f08047b;
   public static final int nx_near_alert_button_progress_background = 0x7f08047c;
   public static final int nx_number_keyboard_blur_circle = 0x7f08047d;
   public static final int nx_number_keyboard_delete = 0x7f08047e;
   public static final int nx_number_keyboard_normal_circle = 0x7f08047f;
   public static final int nx_number_text_cursor_default = 0x7f080480;
   public static final int nx_number_text_select_middle_tint = 0x7f080481;
   public static final int nx_op_btn_checkbox_material_anim = 0x7f080482;
   public static final int nx_op_btn_checkbox_special_material_anim = 0x7f080483;
   public static final int nx_op_btn_default_mtrl_shape = 0x7f080484;
   public static final int nx_op_btn_radio_material_anim = 0x7f080485;
   public static final int nx_page_indicator_dot = 0x7f080486;
   public static final int nx_page_indicator_dot_stroke = 0x7f080487;
   public static final int nx_pane_fold_normal = 0x7f080488;
   public static final int nx_pane_icon_bg = 0x7f080489;
   public static final int nx_panel_bg_with_shadow = 0x7f08048a;
   public static final int nx_panel_bg_without_shadow = 0x7f08048b;
   public static final int nx_panel_drag_view = 0x7f08048c;
   public static final int nx_panel_new_drag_view = 0x7f08048d;
   public static final int nx_panel_nine_patch_bg_with_shadow = 0x7f08048e;
   public static final int nx_picker_full_bg = 0x7f08048f;
   public static final int nx_popup_bg = 0x7f080490;
   public static final int nx_popup_list_selector = 0x7f080491;
   public static final int nx_popup_list_window_bg = 0x7f080492;
   public static final int nx_popup_list_window_bg5 = 0x7f080493;
   public static final int nx_popup_list_window_bg_theme2 = 0x7f080494;
   public static final int nx_popup_list_window_bg_theme3 = 0x7f080495;
   public static final int nx_popup_window_bg = 0x7f080496;
   public static final int nx_preference_bg_selector = 0x7f080497;
   public static final int nx_presee_state = 0x7f080498;
   public static final int nx_progress_horizontal = 0x7f080499;
   public static final int nx_progress_indeterminate_horizontal = 0x7f08049a;
   public static final int nx_progressbar_bg_full = 0x7f08049b;
   /**
    * Three numbered fields, 1 to 3, at 0x49c to 0x49e, so name n holds 0x7f08049b + n. Taking n =
    * 0 gives 0x49b, which belongs to the bg_full field just above.
    */
   public static final int nx_progressbar_indeterminate1 = 0x7f08049c;
   public static final int nx_progressbar_indeterminate2 = 0x7f08049d;
   public static final int nx_progressbar_indeterminate3 = 0x7f08049e;
   public static final int nx_progressbar_progress_full = 0x7f08049f;
   /**
    * Four fields, 0x4a0 to 0x4a3: disable_off, disable_on, off and on. So each enabled state is
    * two above its disable form.
    */
   public static final int nx_radio_button_disable_off = 0x7f0804a0;
   public static final int nx_radio_button_disable_on = 0x7f0804a1;
   public static final int nx_radio_button_off = 0x7f0804a2;
   public static final int nx_radio_button_on = 0x7f0804a3;
   public static final int nx_recommended_last_bg = 0x7f0804a4;
   public static final int nx_red_dot_stroke_circle = 0x7f0804a5;
   public static final int nx_round_cancel = 0x7f0804a6;
   public static final int nx_round_image_view_shadow = 0x7f0804a7;
   public static final int nx_scrollbar_handle_horizontal = 0x7f0804a8;
   public static final int nx_scrollbar_handle_vertical = 0x7f0804a9;
   public static final int nx_scrollbar_thumb = 0x7f0804aa;
   public static final int nx_search_clear_selector = 0x7f0804ab;
   public static final int nx_search_linear_divider = 0x7f0804ac;
   /**
    * Thirteen fields, 0x4ad to 0x4b9. The count follows from 0x4b9 − 0x4ad = 12, plus one. The
    * back_theme1 and back_theme2 names sit first, at 0x4ad and 0x4ae.
    */
   public static final int nx_search_view_back_theme1 = 0x7f0804ad;
   public static final int nx_search_view_back_theme2 = 0x7f0804ae;
   public static final int nx_search_view_bg = 0x7f0804af;
   public static final int nx_search_view_close_button_selector = 0x7f0804b0;
   public static final int nx_search_view_close_theme2 = 0x7f0804b1;
   public static final int nx_search_view_cursor = 0x7f0804b2;
   public static final int nx_search_view_icon = 0x7f0804b3;
   public static final int nx_search_view_icon_back = 0x7f0804b4;
   public static final int nx_search_view_icon_kit = 0x7f0804b5;
   public static final int nx_search_view_icon_language = 0x7f0804b6;
   public static final int nx_search_view_icon_msg = 0x7f0804b7;
   public static final int nx_search_view_icon_theme2 = 0x7f0804b8;
   public static final int nx_search_view_icon_voice = 0x7f0804b9;
   public static final int nx_searchview_cancel_button_bg = 0x7f0804ba;
   public static final int nx_searchview_corner_rect_bg = 0x7f0804bb;
   public static final int nx_searchview_corner_rect_bg_kit = 0x7f0804bc;
   public static final int nx_searchview_edit_background = 0x7f0804bd;
   public static final int nx_searchview_textfield_default = 0x7f0804be;
   public static final int nx_searchview_textfield_disable = 0x7f0804bf;
   public static final int nx_searchview_voice = 0x7f0804c0;
   public static final int nx_searchview_voice_normal = 0x7f0804c1;
   public static final int nx_searchview_voice_pressed = 0x7f0804c2;
   /**
    * Twenty-three fields, 0x4c3 to 0x4d9, all literal constants. The dark variants follow their
    * plain names directly, for example bg at 0x4c3 and bg_dark at 0x4c4.
    */
   public static final int nx_security_password_bg = 0x7f0804c3;
   public static final int nx_security_password_bg_dark = 0x7f0804c4;
   public static final int nx_security_password_end_key_bg = 0x7f0804c5;
   public static final int nx_security_password_end_key_default = 0x7f0804c6;
   public static final int nx_security_password_end_key_next = 0x7f0804c7;
   public static final int nx_security_password_end_key_normal = 0x7f0804c8;
   public static final int nx_security_password_end_key_pressed = 0x7f0804c9;
   public static final int nx_security_password_end_key_previous = 0x7f0804ca;
   public static final int nx_security_password_end_key_search = 0x7f0804cb;
   public static final int nx_security_password_key_normal = 0x7f0804cc;
   public static final int nx_security_password_key_pressed = 0x7f0804cd;
   public static final int nx_security_password_normal_key_bg = 0x7f0804ce;
   public static final int nx_security_password_popup_bg = 0x7f0804cf;
   public static final int nx_security_password_special_item_bg = 0x7f0804d0;
   public static final int nx_security_password_special_item_bg_dark = 0x7f0804d1;
   public static final int nx_security_password_special_key_bg = 0x7f0804d2;
   public static final int nx_security_password_special_key_bg_dark = 0x7f0804d3;
   public static final int nx_security_password_special_key_normal = 0x7f0804d4;
   public static final int nx_security_password_special_key_normal_dark = 0x7f0804d5;
   public static final int nx_security_password_special_key_pressed = 0x7f0804d6;
   public static final int nx_security_password_symbol_key_bg = 0x7f0804d7;
   public static final int nx_security_password_symbol_key_normal = 0x7f0804d8;
   public static final int nx_security_password_symbol_key_pressed = 0x7f0804d9;
   /**
    * Three fields, 0x4da to 0x4dc, in the order plain, disable, normal. The following seekbar
    * names start at 0x4dd with no spare values in between.
    */
   public static final int nx_seek_thumb = 0x7f0804da;
   public static final int nx_seek_thumb_disable = 0x7f0804db;
   public static final int nx_seek_thumb_normal = 0x7f0804dc;
   public static final int nx_seekbar_thumb_meterial_anim_theme2 = 0x7f0804dd;
   public static final int nx_seekbar_thumb_pressed_to_unpressed_animation_theme2 = 0x7f0804de;
   public static final int nx_seekbar_thumb_pressed_to_unpressed_theme2 = 0x7f0804df;
   public static final int nx_seekbar_thumb_unpressed_to_pressed_animation_theme2 = 0x7f0804e0;
   public static final int nx_seekbar_thumb_unpressed_to_pressed_theme2 = 0x7f0804e1;
   public static final int nx_seekbar_tick_mark = 0x7f0804e2;
   public static final int nx_seekbar_track_material_theme2 = 0x7f0804e3;
   /**
    * Fourteen fields, 0x4e4 to 0x4f1. Each name with the 5 suffix sits one above its plain form,
    * for example check_off_normal at 0x4e8 and check_off_normal5 at 0x4e9.
    */
   public static final int nx_shape_btn_check = 0x7f0804e4;
   public static final int nx_shape_btn_check5 = 0x7f0804e5;
   public static final int nx_shape_btn_check_off_disabled = 0x7f0804e6;
   public static final int nx_shape_btn_check_off_disabled5 = 0x7f0804e7;
   public static final int nx_shape_btn_check_off_normal = 0x7f0804e8;
   public static final int nx_shape_btn_check_off_normal5 = 0x7f0804e9;
   public static final int nx_shape_checkbox_part_to_unselected = 0x7f0804ea;
   public static final int nx_shape_checkbox_selected_to_unselected = 0x7f0804eb;
   public static final int nx_shape_checkbox_selected_to_unselected5 = 0x7f0804ec;
   public static final int nx_shape_checkbox_state = 0x7f0804ed;
   public static final int nx_shape_checkbox_unselected_to_part = 0x7f0804ee;
   public static final int nx_shape_checkbox_unselected_to_selected = 0x7f0804ef;
   public static final int nx_shape_checkbox_unselected_to_selected5 = 0x7f0804f0;
   public static final int nx_shape_snackbar_background = 0x7f0804f1;
   public static final int nx_simple_lock_filled_rectangle_icon = 0x7f0804f2;
   public static final int nx_simple_lock_outlined_rectangle_icon = 0x7f0804f3;
   public static final int nx_simple_lock_transparent_filled_rectangle_icon = 0x7f0804f4;
   public static final int nx_simple_lock_transparent_outlined_rectangle_icon = 0x7f0804f5;
   public static final int nx_slide_copy_background = 0x7f0804f6;
   public static final int nx_slide_delete_background = 0x7f0804f7;
   public static final int nx_slide_rename_background = 0x7f0804f8;
   public static final int nx_slide_view_delete = 0x7f0804f9;
   public static final int nx_snack_bar_background = 0x7f0804fa;
   public static final int nx_snack_bar_intent_background = 0x7f0804fb;
   public static final int nx_snack_bar_item_image_content = 0x7f0804fc;
   public static final int nx_spinner_dropdown_background = 0x7f0804fd;
   public static final int nx_spinner_dropdown_background_down = 0x7f0804fe;
   public static final int nx_spinner_dropdown_background_up = 0x7f0804ff;
   public static final int nx_statusbar_bg = 0x7f080500;
   public static final int nx_stepless_progress_cut = 0x7f080501;
   public static final int nx_stepless_progress_default = 0x7f080502;
   public static final int nx_stepless_progress_thumb = 0x7f080503;
   public static final int nx_stepless_progress_thumb_disabled = 0x7f080504;
   public static final int nx_stepless_progress_thumb_normal = 0x7f080505;
   /**
    * Twenty-two fields, 0x506 to 0x51b. The count follows from 0x51b − 0x506 = 21, plus one. They
    * keep the order of the matching unprefixed names near the top of the class, but at different
    * values.
    */
   public static final int nx_support_abc_btn_switch_to_on_mtrl_00001 = 0x7f080506;
   public static final int nx_support_abc_btn_switch_to_on_mtrl_00012 = 0x7f080507;
   public static final int nx_support_abc_cab_background_internal_bg = 0x7f080508;
   public static final int nx_support_abc_cab_background_top_material = 0x7f080509;
   public static final int nx_support_abc_cab_background_top_mtrl_alpha = 0x7f08050a;
   public static final int nx_support_abc_edit_text_material = 0x7f08050b;
   public static final int nx_support_abc_ic_ab_back_mtrl_am_alpha = 0x7f08050c;
   public static final int nx_support_abc_ic_commit_search_api_mtrl_alpha = 0x7f08050d;
   public static final int nx_support_abc_ic_go_search_api_mtrl_alpha = 0x7f08050e;
   public static final int nx_support_abc_ic_search_api_mtrl_alpha = 0x7f08050f;
   public static final int nx_support_abc_item_background_holo_light = 0x7f080510;
   public static final int nx_support_abc_list_divider_mtrl_alpha = 0x7f080511;
   public static final int nx_support_abc_list_focused_holo = 0x7f080512;
   public static final int nx_support_abc_list_longpressed_holo = 0x7f080513;
   public static final int nx_support_abc_list_pressed_holo_light = 0x7f080514;
   public static final int nx_support_abc_list_selector_background_transition_holo_light = 0x7f080515;
   public static final int nx_support_abc_list_selector_disabled_holo_light = 0x7f080516;
   public static final int nx_support_abc_list_selector_holo_light = 0x7f080517;
   public static final int nx_support_abc_menu_hardkey_panel_mtrl_mult = 0x7f080518;
   public static final int nx_support_abc_switch_thumb_material = 0x7f080519;
   public static final int nx_support_abc_textfield_activated_mtrl_alpha = 0x7f08051a;
   public static final int nx_support_abc_textfield_default_mtrl_alpha = 0x7f08051b;
   /**
    * The distance from these six fields to the switch_ names near the end is not constant. Loading
    * is 0x51c against 0x5df, and checked_drawable is 0x51d against 0x5e0, both 0xc3 apart, but
    * loading_unchecked_background is 0x520 against 0x5e2, only 0xc2 apart. No fixed offset links
    * the two sets.
    */
   public static final int nx_switch_loading = 0x7f08051c;
   public static final int nx_switch_themed_checked_drawable = 0x7f08051d;
   public static final int nx_switch_themed_loading_checked_background = 0x7f08051e;
   public static final int nx_switch_themed_loading_drawable = 0x7f08051f;
   public static final int nx_switch_themed_loading_unchecked_background = 0x7f080520;
   public static final int nx_switch_themed_unchecked_drawable = 0x7f080521;
   /**
    * Eighteen keyboard fields, 0x522 to 0x533. Each key name comes before its normal and pressed
    * variants, so pressed is two above the plain name, for example space at 0x531 and
    * space_pressed at 0x533.
    */
   public static final int nx_sym_keyboard_delete = 0x7f080522;
   public static final int nx_sym_keyboard_delete_normal = 0x7f080523;
   public static final int nx_sym_keyboard_delete_pressed = 0x7f080524;
   public static final int nx_sym_keyboard_shift = 0x7f080525;
   public static final int nx_sym_keyboard_shift_locked = 0x7f080526;
   public static final int nx_sym_keyboard_shift_locked_normal = 0x7f080527;
   public static final int nx_sym_keyboard_shift_locked_pressed = 0x7f080528;
   public static final int nx_sym_keyboard_shift_normal = 0x7f080529;
   public static final int nx_sym_keyboard_shift_pressed = 0x7f08052a;
   public static final int nx_sym_keyboard_shift_shifted = 0x7f08052b;
   public static final int nx_sym_keyboard_shift_shifted_normal = 0x7f08052c;
   public static final int nx_sym_keyboard_shift_shifted_pressed = 0x7f08052d;
   public static final int nx_sym_keyboard_small_space = 0x7f08052e;
   public static final int nx_sym_keyboard_small_space_normal = 0x7f08052f;
   public static final int nx_sym_keyboard_small_space_pressed = 0x7f080530;
   public static final int nx_sym_keyboard_space = 0x7f080531;
   public static final int nx_sym_keyboard_space_normal = 0x7f080532;
   public static final int nx_sym_keyboard_space_pressed = 0x7f080533;
   public static final int nx_tab_navigation_view_bg = 0x7f080534;
   public static final int nx_tab_selected = 0x7f080535;
   public static final int nx_tablayout_bg = 0x7f080536;
   public static final int nx_text_cursor_default = 0x7f080537;
   public static final int nx_text_ripple_bg = 0x7f080538;
   public static final int nx_text_select_left_default = 0x7f080539;
   public static final int nx_text_select_left_tint = 0x7f08053a;
   public static final int nx_text_select_middle_default = 0x7f08053b;
   public static final int nx_text_select_middle_tint = 0x7f08053c;
   public static final int nx_text_select_right_default = 0x7f08053d;
   public static final int nx_text_select_right_tint = 0x7f08053e;
   /**
    * Eleven fields, 0x53f to 0x549. The count follows from 0x549 − 0x53f = 10, plus one.
    */
   public static final int nx_theme2_btn_check_off_disabled = 0x7f08053f;
   public static final int nx_theme2_btn_check_off_normal = 0x7f080540;
   public static final int nx_theme2_btn_check_on_disabled = 0x7f080541;
   public static final int nx_theme2_btn_check_on_normal = 0x7f080542;
   public static final int nx_theme2_btn_next = 0x7f080543;
   public static final int nx_theme2_btn_next_disabled = 0x7f080544;
   public static final int nx_theme2_btn_next_normal = 0x7f080545;
   public static final int nx_theme2_btn_next_pressed = 0x7f080546;
   public static final int nx_theme2_btn_part_check_on_disabled = 0x7f080547;
   public static final int nx_theme2_btn_part_check_on_normal = 0x7f080548;
   public static final int nx_theme2_loading_dialog_button_bg = 0x7f080549;
   /**
    * Sixteen fields, 0x54a to 0x559. In each arrow direction the plain name comes before _theme1,
    * and up and down also have a _vector form, so the directions do not all span the same number
    * of values.
    */
   public static final int nx_tool_tips_arrow_down = 0x7f08054a;
   public static final int nx_tool_tips_arrow_down_theme1 = 0x7f08054b;
   public static final int nx_tool_tips_arrow_down_vector = 0x7f08054c;
   public static final int nx_tool_tips_arrow_left = 0x7f08054d;
   public static final int nx_tool_tips_arrow_left_theme1 = 0x7f08054e;
   public static final int nx_tool_tips_arrow_right = 0x7f08054f;
   public static final int nx_tool_tips_arrow_right_theme1 = 0x7f080550;
   public static final int nx_tool_tips_arrow_up = 0x7f080551;
   public static final int nx_tool_tips_arrow_up_theme1 = 0x7f080552;
   public static final int nx_tool_tips_arrow_up_vector = 0x7f080553;
   public static final int nx_tool_tips_background = 0x7f080554;
   public static final int nx_tool_tips_background5 = 0x7f080555;
   public static final int nx_tool_tips_delete_icon = 0x7f080556;
   public static final int nx_tool_tips_dismiss_background = 0x7f080557;
   public static final int nx_tool_tips_dismiss_src = 0x7f080558;
   public static final int nx_tool_tips_icon = 0x7f080559;
   /**
    * Nine fields, 0x55a to 0x562. The more-icon names take four consecutive values, 0x55c to
    * 0x55f, in the order plain, disable, normal, pressed.
    */
   public static final int nx_toolbar_menu_bg = 0x7f08055a;
   public static final int nx_toolbar_menu_bg_kit = 0x7f08055b;
   public static final int nx_toolbar_menu_icon_more = 0x7f08055c;
   public static final int nx_toolbar_menu_icon_more_disable = 0x7f08055d;
   public static final int nx_toolbar_menu_icon_more_normal = 0x7f08055e;
   public static final int nx_toolbar_menu_icon_more_pressed = 0x7f08055f;
   public static final int nx_toolbar_text_menu_bg = 0x7f080560;
   public static final int nx_toolbar_text_menu_bg_normal = 0x7f080561;
   public static final int nx_toolbar_text_menu_bg_pressed = 0x7f080562;
   public static final int nx_top_tip_bg = 0x7f080563;
   public static final int nx_top_tip_icon = 0x7f080564;
   public static final int nx_touch_search_popup_bg = 0x7f080565;
   public static final int nx_touchsearch_collect_normal = 0x7f080566;
   public static final int nx_touchsearch_point = 0x7f080567;
   public static final int nx_touchsearch_popup_bottom_bg = 0x7f080568;
   public static final int nx_touchsearch_popup_top_bg_single = 0x7f080569;
   public static final int nx_touchsearch_second_name_background = 0x7f08056a;
   public static final int nx_touchsearch_second_name_bg = 0x7f08056b;
   /**
    * Ten keyboard fields, 0x56c to 0x575, followed by five password fields up to 0x57a.
    * Normal_pressed names sort after normal, for example key_normal at 0x570 and
    * key_normal_pressed at 0x571.
    */
   public static final int nx_unlock_keyboard_end_key_bg = 0x7f08056c;
   public static final int nx_unlock_keyboard_end_key_normal = 0x7f08056d;
   public static final int nx_unlock_keyboard_end_key_normal_pressed = 0x7f08056e;
   public static final int nx_unlock_keyboard_key_bg = 0x7f08056f;
   public static final int nx_unlock_keyboard_key_normal = 0x7f080570;
   public static final int nx_unlock_keyboard_key_normal_pressed = 0x7f080571;
   public static final int nx_unlock_keyboard_popup_bg = 0x7f080572;
   public static final int nx_unlock_keyboard_special_key_bg = 0x7f080573;
   public static final int nx_unlock_keyboard_special_key_normal = 0x7f080574;
   public static final int nx_unlock_keyboard_special_key_pressed = 0x7f080575;
   public static final int nx_unlock_password_bg = 0x7f080576;
   public static final int nx_unlock_password_special_item_bg = 0x7f080577;
   public static final int nx_unlock_password_symbol_key_bg = 0x7f080578;
   public static final int nx_unlock_password_symbol_key_normal = 0x7f080579;
   public static final int nx_unlock_password_symbol_key_pressed = 0x7f08057a;
   public static final int nx_upload_or_dowload_default = 0x7f08057b;
   public static final int nx_window_background_selector = 0x7f08057c;
   /**
    * This name comes after the whole group above because an underscore (0x5F) sorts below the
    * letter t (0x74). Its value, 0x57d, follows the group's last value, 0x57c.
    */
   public static final int nxtext_select_middle_default = 0x7f08057d;
   /**
    * Three literal fields, 0x57e to 0x580. They fill the span between the preceding field and the
    * permission names, which start at 0x581.
    */
   public static final int oplus_progress_large_white = 0x7f08057e;
   public static final int oplus_spinner_white_76 = 0x7f08057f;
   public static final int oppo_loading_icon = 0x7f080580;
   public static final int permission_btn_bg = 0x7f080581;
   /**
    * This and the next two fields are consecutive blank finals. The static block gives them 0x582,
    * 0x583 and 0x584 in the same order as their names, so the run stays unbroken between 0x581
    * above and 0x585 below.
    */
   public static final int permission_dialog_more_icon;
   public static final int permission_dialog_phone_icon;
   public static final int permission_dialog_storage_icon;
   public static final int permission_negative_btn_bg = 0x7f080585;
   public static final int permission_positive_btn_bg = 0x7f080586;
   /**
    * The player_ names fill 61 fields, 0x587 to 0x5c3. The count follows from 0x5c3 − 0x587 = 60,
    * plus one. Three of them are blank finals, so code that switches over this group cannot list
    * those three as case labels.
    */
   public static final int player_audio_off = 0x7f080587;
   public static final int player_audio_on = 0x7f080588;
   public static final int player_back = 0x7f080589;
   public static final int player_back_black = 0x7f08058a;
   public static final int player_button_audio_off = 0x7f08058b;
   public static final int player_button_audio_on = 0x7f08058c;
   public static final int player_button_back = 0x7f08058d;
   public static final int player_button_dlna_off = 0x7f08058e;
   public static final int player_button_dlna_on = 0x7f08058f;
   public static final int player_button_lock_off = 0x7f080590;
   public static final int player_button_lock_on = 0x7f080591;
   public static final int player_button_next = 0x7f080592;
   public static final int player_button_next_normal = 0x7f080593;
   public static final int player_button_previous = 0x7f080594;
   public static final int player_button_previous_normal = 0x7f080595;
   public static final int player_button_screen_full = 0x7f080596;
   public static final int player_button_screen_normal = 0x7f080597;
   /**
    * Two blank finals fill 0x598 and 0x599, between 0x597 above and 0x59a below. Like every field
    * in this class, their names sort off before on, so off holds the lower value.
    */
   public static final int player_dlna_off;
   public static final int player_dlna_on;
   public static final int player_lock_off = 0x7f08059a;
   public static final int player_lock_on = 0x7f08059b;
   public static final int player_screen_off = 0x7f08059c;
   public static final int player_screen_on = 0x7f08059d;
   /**
    * Thirty-eight player_ui_ fields, 0x59e to 0x5c3, with one blank final among them. The count
    * follows from 0x5c3 − 0x59e = 37, plus one.
    */
   public static final int player_ui_bg_round_corner = 0x7f08059e;
   public static final int player_ui_bg_round_rect = 0x7f08059f;
   public static final int player_ui_bg_solid_red_round_corner = 0x7f0805a0;
   public static final int player_ui_bg_speed = 0x7f0805a1;
   public static final int player_ui_bg_tips = 0x7f0805a2;
   public static final int player_ui_bg_touch_seek = 0x7f0805a3;
   public static final int player_ui_bg_video = 0x7f0805a4;
   /**
    * A blank final whose value, 0x5a5, sits between the plain video background at 0x5a4 and the
    * mask fields from 0x5a6. Because it is read at run time, its first read triggers class
    * initialization, unlike reads of its neighbours.
    */
   public static final int player_ui_bg_video_black;
   public static final int player_ui_bg_video_item_mask_bottom = 0x7f0805a6;
   public static final int player_ui_bg_video_item_mask_top = 0x7f0805a7;
   public static final int player_ui_bg_video_surface_placeholder = 0x7f0805a8;
   public static final int player_ui_brightness = 0x7f0805a9;
   public static final int player_ui_controls_next = 0x7f0805aa;
   public static final int player_ui_controls_previous = 0x7f0805ab;
   public static final int player_ui_controls_rewind = 0x7f0805ac;
   public static final int player_ui_controls_shuffle = 0x7f0805ad;
   public static final int player_ui_drawable_fastforward = 0x7f0805ae;
   public static final int player_ui_drawable_seek_progress = 0x7f0805af;
   public static final int player_ui_edit_mode_logo = 0x7f0805b0;
   public static final int player_ui_image_play = 0x7f0805b1;
   public static final int player_ui_img_brightness = 0x7f0805b2;
   public static final int player_ui_img_cancel = 0x7f0805b3;
   public static final int player_ui_img_control_fullsceen = 0x7f0805b4;
   public static final int player_ui_img_controls_pause = 0x7f0805b5;
   public static final int player_ui_img_controls_play = 0x7f0805b6;
   public static final int player_ui_img_fast_forward = 0x7f0805b7;
   public static final int player_ui_img_fast_reverse = 0x7f0805b8;
   public static final int player_ui_img_takeup_raplay = 0x7f0805b9;
   /**
    * Four scrubber fields, 0x5ba to 0x5bd. The names ending in shape_oval_v5 come after the plain
    * and dragged names, so the plain scrubber at 0x5ba is three below its oval form at 0x5bd.
    */
   public static final int player_ui_scrubber = 0x7f0805ba;
   public static final int player_ui_scrubber_dragged = 0x7f0805bb;
   public static final int player_ui_scrubber_dragged_shape_oval_v5 = 0x7f0805bc;
   public static final int player_ui_scrubber_shape_oval_v5 = 0x7f0805bd;
   public static final int player_ui_selector_fullscreen = 0x7f0805be;
   public static final int player_ui_selector_touch_seek = 0x7f0805bf;
   public static final int player_ui_volume = 0x7f0805c0;
   public static final int player_ui_volume_mute_off = 0x7f0805c1;
   public static final int player_ui_volume_mute_on = 0x7f0805c2;
   public static final int player_ui_volume_off = 0x7f0805c3;
   public static final int preference_list_divider_material = 0x7f0805c4;
   public static final int preference_list_loading = 0x7f0805c5;
   public static final int search_linear_divider = 0x7f0805c6;
   public static final int search_linear_divider_kit = 0x7f0805c7;
   /**
    * Five shape_ fields, 0x5c8 to 0x5cc. The middle one, at 0x5ca, is a blank final, so among
    * these five only the outer four are compile-time constants.
    */
   public static final int shape_circle_12dp = 0x7f0805c8;
   public static final int shape_device_list_bg = 0x7f0805c9;
   /**
    * A blank final whose value, 0x5ca, comes from the static block and keeps the run unbroken
    * between 0x5c9 above and 0x5cb below.
    */
   public static final int shape_hey_cast_device_list_dialog_bg;
   public static final int shape_movie_controller_bg = 0x7f0805cb;
   public static final int shape_movie_title_bg = 0x7f0805cc;
   public static final int splash_ad_logo = 0x7f0805cd;
   public static final int statement_confirm_btn_bg = 0x7f0805ce;
   /**
    * This begins the longest stretch of blank finals, five in a row, which get 0x5cf to 0x5d3 in
    * declaration order. Code comparing a value against them needs if-else tests, not switch cases,
    * because none of the five is a constant expression.
    */
   public static final int status_bar_cancel_selector;
   public static final int status_bar_next_selector;
   public static final int status_bar_pause_selector;
   public static final int status_bar_play_selector;
   public static final int status_bar_previous_selector;
   /**
    * Six fields, 0x5d4 to 0x5d9. Play_disable (0x5d8) sorts between play (0x5d7) and prev (0x5d9),
    * so prev is two above play, not one.
    */
   public static final int status_control_cancel = 0x7f0805d4;
   public static final int status_control_next = 0x7f0805d5;
   public static final int status_control_pause = 0x7f0805d6;
   public static final int status_control_play = 0x7f0805d7;
   public static final int status_control_play_disable = 0x7f0805d8;
   public static final int status_control_prev = 0x7f0805d9;
   public static final int statusbar_bg = 0x7f0805da;
   /**
    * Ten switch_ fields, 0x5db to 0x5e4. Each track name comes before its _disable form, for
    * example off at 0x5db and off_disable at 0x5dc.
    */
   public static final int switch_custom_track_off = 0x7f0805db;
   public static final int switch_custom_track_off_disable = 0x7f0805dc;
   public static final int switch_custom_track_on = 0x7f0805dd;
   public static final int switch_custom_track_on_disable = 0x7f0805de;
   public static final int switch_loading = 0x7f0805df;
   public static final int switch_themed_checked_drawable = 0x7f0805e0;
   public static final int switch_themed_loading_checked_background = 0x7f0805e1;
   public static final int switch_themed_loading_unchecked_background = 0x7f0805e2;
   public static final int switch_themed_unchecked_drawable = 0x7f0805e3;
   public static final int switch_track_background = 0x7f0805e4;
   /**
    * Four fields, 0x5e5 to 0x5e8. The cast icon at 0x5e5 is one below its disable form at 0x5e6.
    */
   public static final int sys_cast_device_icon = 0x7f0805e5;
   public static final int sys_cast_device_icon_disable = 0x7f0805e6;
   public static final int sys_cast_device_list_mask = 0x7f0805e7;
   public static final int sys_small_tag_shape = 0x7f0805e8;
   public static final int test_custom_background = 0x7f0805e9;
   public static final int text_ripple_bg = 0x7f0805ea;
   public static final int toolbar_bg = 0x7f0805eb;
   public static final int tooltip_frame_dark = 0x7f0805ec;
   public static final int tooltip_frame_light = 0x7f0805ed;
   public static final int video_change_progress = 0x7f0805ee;
   /**
    * A blank final at 0x5ef, between 0x5ee above and 0x5f0 below. Because the value arrives only
    * at class initialization, reading it through reflection before then also initializes the
    * class.
    */
   public static final int video_default_mini_icon;
   public static final int video_list_edit_icon = 0x7f0805f0;
   public static final int video_play_bright_background = 0x7f0805f1;
   public static final int video_play_time_background = 0x7f0805f2;
   public static final int voice_off = 0x7f0805f3;
   public static final int voice_on = 0x7f0805f4;
   /**
    * This last group has thirteen fields, 0x5f5 to 0x601. Four of them are blank finals, in two
    * adjacent pairs (pause and play, then lock off and lock on), so the literal and run-time
    * fields alternate within the group.
    */
   public static final int yoli_localvideo_lv_delete = 0x7f0805f5;
   public static final int yoli_localvideo_lv_info = 0x7f0805f6;
   public static final int yoli_localvideo_lv_pause;
   public static final int yoli_localvideo_lv_play;
   public static final int yoli_localvideo_lv_return = 0x7f0805f9;
   public static final int yoli_localvideo_lv_share = 0x7f0805fa;
   public static final int yoli_localvideo_player_btn_lock_off;
   public static final int yoli_localvideo_player_btn_lock_on;
   public static final int yoli_localvideo_player_ui_dragged = 0x7f0805fd;
   public static final int yoli_localvideo_player_ui_fullsceen = 0x7f0805fe;
   public static final int yoli_localvideo_shape_gradient_localvideo = 0x7f0805ff;
   public static final int yoli_localvideo_shape_local_video_detail_mask_top = 0x7f080600;
   /**
    * The highest value, 0x7f080601, is 2131232257 in decimal. It is exactly 1040 above the first
    * field, which matches 1041 fields in one unbroken run.
    */
   public static final int yoli_localvideo_ui_scrubber = 0x7f080601;

   static {
      // Runs once, when the class is first initialized, for example on the first read of any blank
      // final. It reads no other field or class, so the order of these assignments does not change
      // any result. Each one is the only assignment its field ever gets.
      color_menu_ic_cancel_normal = 0x7f080261;
      ic_launcher_video_o = 0x7f080277;
      no_video_icon_black = 0x7f0802bc;
      // These three consecutive values, 0x582 to 0x584, match the declaration order of their
      // fields. Swapping two of them would still compile and keep every value unique, but would
      // break the rule that values follow declaration order.
      permission_dialog_more_icon = 0x7f080582;
      permission_dialog_phone_icon = 0x7f080583;
      permission_dialog_storage_icon = 0x7f080584;
      player_dlna_off = 0x7f080598;
      player_dlna_on = 0x7f080599;
      player_ui_bg_video_black = 0x7f0805a5;
      shape_hey_cast_device_list_dialog_bg = 0x7f0805ca;
      // Five consecutive values, 0x5cf to 0x5d3, match the five adjacent declarations. Together
      // with the other blank finals they fill the last gaps, so every value from 0x7f0801f1 to
      // 0x7f080601 belongs to exactly one field.
      status_bar_cancel_selector = 0x7f0805cf;
      status_bar_next_selector = 0x7f0805d0;
      status_bar_pause_selector = 0x7f0805d1;
      status_bar_play_selector = 0x7f0805d2;
      status_bar_previous_selector = 0x7f0805d3;
      video_default_mini_icon = 0x7f0805ef;
      yoli_localvideo_lv_pause = 0x7f0805f7;
      yoli_localvideo_lv_play = 0x7f0805f8;
      yoli_localvideo_player_btn_lock_off = 0x7f0805fb;
      // The final assignment, 0x5fc, closes the last gap between 0x5fb and 0x5fd. After this line
      // every blank final is definitely assigned, which Java checks when it compiles this block.
      yoli_localvideo_player_btn_lock_on = 0x7f0805fc;
   }

   /**
    * No code in the class calls this constructor, so no instance is ever created. An instance
    * would hold nothing anyway, since every field is static. The empty body still runs the
    * implicit call to the Object constructor if reflection ever invokes it.
    */
   private R$drawable() {
   }
}
