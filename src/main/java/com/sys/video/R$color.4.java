package com.sys.video;

/**
 * Each constant is an Android resource ID for a color resource, not a color value. The ID uses the
 * 0xPPTTEEEE layout: package byte 0x7f, type byte 0x06, then a 16-bit entry index. Values rise
 * strictly with the alphabetical order of the names, so no two constants share an ID. An ID has to
 * be resolved through Resources or a Context to get the actual color. Passing the ID straight to a
 * setter that expects an ARGB int paints whatever color those bits happen to encode.
 */
public final class R$color {
    /**
     * Worked example: 0x7f0602c9 splits into package 0x7f, type 0x06 and entry 0x02c9, which is
     * 713. The next constant is 0x7f0602ca, entry 714.
     */
    public static final int NXcolor_toolbar_subtitle_text_color=0x7f0602c9;
    public static final int NXcolor_toolbar_title_text_color=0x7f0602ca;
    /**
     * The indices jump from 714 here to 0x032d, which is 813. So the table is not dense at its
     * start, and an index cannot be worked out from a constant's position in the list.
     */
    public static final int ad_download_normal_background_color_dark=0x7f06032d;
    public static final int ad_download_progress_background_color=0x7f06032e;
    /**
     * This skips 0x7f06032f and goes straight from entry 0x032e to 0x0330. Code that steps from
     * one ID to the next by adding 1 would land on an entry this class does not name.
     */
    public static final int ad_download_text_color=0x7f060330;
    public static final int all_bg_white=0x7f06033b;
    public static final int coui_color_primary_red=0x7f06046d;
    public static final int default_back_color=0x7f060484;
    public static final int list_layout_bg=0x7f0604c2;
    /**
     * This ID differs from transparent further down. The two names resolve as separate resources
     * even though the names look alike.
     */
    public static final int nx_color_transparent=0x7f0606fd;
    /**
     * From here to the end of the table the indices run without gaps, from 0x07e0 (2016) to 0x0909
     * (2313). That makes 298 constants at one per line.
     */
    public static final int nx_search_view_text_color=0x7f0607e0;
    public static final int nx_searchview_cancel_button_color=0x7f0607e1;
    public static final int nx_searchview_cancel_text_color=0x7f0607e2;
    public static final int nx_searchview_cancel_text_color_dark=0x7f0607e3;
    public static final int nx_searchview_hint_background=0x7f0607e4;
    public static final int nx_searchview_hint_bg_color_disabled=0x7f0607e5;
    public static final int nx_searchview_hint_bg_color_disabled_dark=0x7f0607e6;
    public static final int nx_searchview_hint_bg_color_normal=0x7f0607e7;
    public static final int nx_searchview_hint_bg_color_normal_dark=0x7f0607e8;
    public static final int nx_security_keyboard_bg_bottom_color=0x7f0607e9;
    public static final int nx_security_keyboard_bg_bottom_color_dark=0x7f0607ea;
    public static final int nx_security_keyboard_bg_middle_color=0x7f0607eb;
    public static final int nx_security_keyboard_bg_middle_color_dark=0x7f0607ec;
    public static final int nx_security_keyboard_bg_top_color=0x7f0607ed;
    public static final int nx_security_keyboard_go_label_text_color_normal=0x7f0607ee;
    public static final int nx_security_keyboard_go_label_text_color_pressed=0x7f0607ef;
    public static final int nx_security_keyboard_special_key_bg_color=0x7f0607f0;
    public static final int nx_security_keyboard_special_key_bg_color_dark=0x7f0607f1;
    public static final int nx_seek_bar_background_color_theme2=0x7f0607f2;
    public static final int nx_seekbar_background_color_disabled=0x7f0607f3;
    public static final int nx_seekbar_background_color_disabled_dark=0x7f0607f4;
    public static final int nx_seekbar_background_color_normal=0x7f0607f5;
    public static final int nx_seekbar_background_color_normal_dark=0x7f0607f6;
    public static final int nx_seekbar_background_highlight_color=0x7f0607f7;
    /**
     * If an entry such as this resolves to a color state list, Resources.getColorStateList keeps
     * every state. Resources.getColor returns only the list's default color.
     */
    public static final int nx_seekbar_background_selector=0x7f0607f8;
    public static final int nx_seekbar_mark_active_anim_end=0x7f0607f9;
    public static final int nx_seekbar_mark_inactive_anim_end=0x7f0607fa;
    public static final int nx_seekbar_popup_text_color=0x7f0607fb;
    public static final int nx_seekbar_progress_color_disabled=0x7f0607fc;
    public static final int nx_seekbar_progress_color_disabled_dark=0x7f0607fd;
    public static final int nx_seekbar_progress_color_normal=0x7f0607fe;
    public static final int nx_seekbar_progress_color_normal_dark=0x7f0607ff;
    public static final int nx_seekbar_progress_dark_color_disabled=0x7f060800;
    public static final int nx_seekbar_progress_selector=0x7f060801;
    public static final int nx_seekbar_secondary_progress_color=0x7f060802;
    public static final int nx_seekbar_shadow_progress_color=0x7f060803;
    public static final int nx_seekbar_thumb_color=0x7f060804;
    public static final int nx_seekbar_thumb_color_disabled=0x7f060805;
    public static final int nx_seekbar_thumb_color_disabled_dark=0x7f060806;
    public static final int nx_seekbar_thumb_color_selector=0x7f060807;
    public static final int nx_seekbar_thumb_shadow_color=0x7f060808;
    public static final int nx_seekbar_thumb_shadow_color_dark=0x7f060809;
    public static final int nx_seekbar_tick_mark_color=0x7f06080a;
    public static final int nx_seekbar_tick_mark_color_dark=0x7f06080b;
    public static final int nx_selected_background_color=0x7f06080c;
    public static final int nx_selected_background_dark_color=0x7f06080d;
    public static final int nx_shape_btn_check_fill_color_off_normal=0x7f06080e;
    public static final int nx_simple_lock_filled_rectangle_icon_color=0x7f06080f;
    public static final int nx_simple_lock_filled_rectangle_icon_dark_color=0x7f060810;
    public static final int nx_simple_lock_outlined_rectangle_icon_color=0x7f060811;
    public static final int nx_simple_lock_outlined_rectangle_icon_dark_color=0x7f060812;
    public static final int nx_simple_lock_transparent_filled_rectangle_icon_color=0x7f060813;
    public static final int nx_simple_lock_transparent_outlined_rectangle_icon_color=0x7f060814;
    public static final int nx_slide_view_item_background_color=0x7f060815;
    public static final int nx_slide_view_item_background_color_dark=0x7f060816;
    public static final int nx_slideview_backcolor=0x7f060817;
    public static final int nx_slideview_copy_background=0x7f060818;
    public static final int nx_slideview_delete_divider_color=0x7f060819;
    public static final int nx_slideview_rename_background=0x7f06081a;
    public static final int nx_slideview_textcolor=0x7f06081b;
    public static final int nx_snack_bar_action_text_color=0x7f06081c;
    public static final int nx_snack_bar_action_text_disable=0x7f06081d;
    public static final int nx_snack_bar_action_text_enable=0x7f06081e;
    public static final int nx_snack_bar_action_text_selector=0x7f06081f;
    public static final int nx_snack_bar_background_color=0x7f060820;
    public static final int nx_snack_bar_content_text_color=0x7f060821;
    public static final int nx_snack_bar_sub_text_color=0x7f060822;
    public static final int nx_snack_bar_title_text_color=0x7f060823;
    public static final int nx_status_bar_color=0x7f060824;
    public static final int nx_summary_color_theme2=0x7f060825;
    public static final int nx_support_abc_background_cache_hint_selector_material_light=0x7f060826;
    public static final int nx_support_abc_primary_text_disable_only_material_dark=0x7f060827;
    public static final int nx_support_abc_primary_text_disable_only_material_light=0x7f060828;
    public static final int nx_support_abc_primary_text_material_dark=0x7f060829;
    public static final int nx_support_abc_primary_text_material_light=0x7f06082a;
    public static final int nx_support_abc_search_url_text=0x7f06082b;
    public static final int nx_support_abc_search_url_text_normal=0x7f06082c;
    public static final int nx_support_abc_search_url_text_pressed=0x7f06082d;
    public static final int nx_support_abc_search_url_text_selected=0x7f06082e;
    public static final int nx_support_abc_secondary_text_material_dark=0x7f06082f;
    public static final int nx_support_abc_secondary_text_material_light=0x7f060830;
    public static final int nx_support_menu_text_color_normal=0x7f060831;
    public static final int nx_support_menu_text_color_select=0x7f060832;
    public static final int nx_support_switch_thumb_disabled_material_dark=0x7f060833;
    public static final int nx_support_switch_thumb_disabled_material_light=0x7f060834;
    public static final int nx_support_switch_thumb_material_dark=0x7f060835;
    public static final int nx_support_switch_thumb_material_light=0x7f060836;
    public static final int nx_support_switch_thumb_normal_material_dark=0x7f060837;
    public static final int nx_support_switch_thumb_normal_material_light=0x7f060838;
    public static final int nx_switch_outer_circle_disable_dark_color=0x7f060839;
    public static final int nx_switch_unchecked_bar_dark_color=0x7f06083a;
    public static final int nx_switch_unchecked_bar_disabled_dark_color=0x7f06083b;
    public static final int nx_sym_keyboard_label_text_color_normal=0x7f06083c;
    public static final int nx_sym_keyboard_label_text_color_pressed=0x7f06083d;
    public static final int nx_tab_indicator_disable_color=0x7f06083e;
    public static final int nx_tab_layout_background=0x7f06083f;
    public static final int nx_tab_layout_indicator_background=0x7f060840;
    public static final int nx_tab_layout_small_tab_text_color=0x7f060841;
    public static final int nx_tab_text_color_normal=0x7f060842;
    public static final int nx_tab_text_color_selected=0x7f060843;
    public static final int nx_tab_text_color_theme4=0x7f060844;
    public static final int nx_tab_text_disable_color=0x7f060845;
    public static final int nx_tab_text_hint_color=0x7f060846;
    public static final int nx_tab_text_indicator_color=0x7f060847;
    public static final int nx_tab_text_selected_color=0x7f060848;
    public static final int nx_tab_tv_select_theme4=0x7f060849;
    public static final int nx_tab_tv_unselect_theme4=0x7f06084a;
    public static final int nx_tablayout_indicator_background=0x7f06084b;
    public static final int nx_text_button_color=0x7f06084c;
    public static final int nx_text_button_color_disable=0x7f06084d;
    public static final int nx_text_button_dark_color=0x7f06084e;
    public static final int nx_text_input_stroke_color_default=0x7f06084f;
    public static final int nx_text_input_stroke_color_disabled=0x7f060850;
    public static final int nx_text_ripple_bg_color=0x7f060851;
    public static final int nx_text_view_content_text_color=0x7f060852;
    public static final int nx_text_view_default_disable=0x7f060853;
    public static final int nx_text_view_default_normal=0x7f060854;
    public static final int nx_text_view_default_selected=0x7f060855;
    public static final int nx_text_view_title_text_color=0x7f060856;
    public static final int nx_textinput_stroke_color_default=0x7f060857;
    public static final int nx_textinput_stroke_color_default_dark=0x7f060858;
    public static final int nx_textinput_stroke_color_disabled=0x7f060859;
    public static final int nx_textinput_stroke_color_disabled_dark=0x7f06085a;
    public static final int nx_textview_content_text_color=0x7f06085b;
    public static final int nx_textview_default_disable=0x7f06085c;
    public static final int nx_textview_default_normal=0x7f06085d;
    public static final int nx_textview_default_selected=0x7f06085e;
    public static final int nx_textview_title_text_color=0x7f06085f;
    public static final int nx_theme2_btn_gray_color=0x7f060860;
    public static final int nx_theme2_seekbar_progress_selector=0x7f060861;
    public static final int nx_theme3_edit_text_color=0x7f060862;
    public static final int nx_theme_primary_color=0x7f060863;
    public static final int nx_tint_selector=0x7f060864;
    public static final int nx_tip_view_stroke_color=0x7f060865;
    public static final int nx_title_color_theme2=0x7f060866;
    public static final int nx_title_text_color_black_alpha_100=0x7f060867;
    public static final int nx_title_text_color_large=0x7f060868;
    public static final int nx_tool_navigation_item_bg=0x7f060869;
    public static final int nx_tool_tips_background_color=0x7f06086a;
    public static final int nx_tool_tips_delete_icon_bg_color=0x7f06086b;
    public static final int nx_tool_tips_delete_icon_color=0x7f06086c;
    public static final int nx_tool_tips_text_color=0x7f06086d;
    public static final int nx_toolbar_background=0x7f06086e;
    public static final int nx_toolbar_divider_color=0x7f06086f;
    public static final int nx_toolbar_menu_bg_color=0x7f060870;
    public static final int nx_toolbar_menu_icon_color=0x7f060871;
    public static final int nx_toolbar_navigation_color=0x7f060872;
    public static final int nx_toolbar_popup_window_color=0x7f060873;
    public static final int nx_toolbar_popup_window_color_theme2=0x7f060874;
    public static final int nx_toolbar_subtitle_text_color=0x7f060875;
    public static final int nx_toolbar_text_menu_bg_color=0x7f060876;
    public static final int nx_toolbar_title_text_color=0x7f060877;
    public static final int nx_touchsearch_popup_text_color=0x7f060878;
    public static final int nx_touchsearch_popupwin_main_textcolor=0x7f060879;
    public static final int nx_touchsearch_popupwin_sub_textcolor=0x7f06087a;
    public static final int nx_touchsearchview_key_text_color_unpressed=0x7f06087b;
    public static final int nx_touchsearchview_key_text_dark_color_unpressed=0x7f06087c;
    public static final int nx_touchsearchview_text_color=0x7f06087d;
    public static final int nx_transparence=0x7f06087e;
    public static final int nx_unlock_keyboard_item_text_color=0x7f06087f;
    public static final int nx_unlock_keyboard_label_text_color=0x7f060880;
    public static final int nx_unlock_keyboard_label_text_color_normal=0x7f060881;
    public static final int nx_unlock_keyboard_label_text_color_pressed=0x7f060882;
    public static final int nx_window_background_color=0x7f060883;
    public static final int nx_window_background_color_theme2=0x7f060884;
    public static final int on_light_is_black=0x7f060885;
    public static final int online_play_seek_bar_background_color=0x7f060886;
    public static final int online_play_seek_bar_secondary_progress_color=0x7f060887;
    public static final int online_play_volume_bright_icon_background_color=0x7f060888;
    public static final int oplus_dlan_list_item_text_color=0x7f060889;
    public static final int oplus_dlan_tips_color1=0x7f06088a;
    public static final int oplus_dlan_tips_color2=0x7f06088b;
    public static final int oplus_list_item_small_text_color=0x7f06088c;
    public static final int oplus_title_text_color_large=0x7f06088d;
    public static final int oplus_title_text_color_small=0x7f06088e;
    public static final int oplus_window_background_color=0x7f06088f;
    /**
     * These are public static final int constants initialized with literals, so Java inlines them
     * into any class that reads them at compile time. If a value here changes, the classes that
     * use it must be recompiled, or they keep the old ID.
     */
    public static final int permission_btn_bg=0x7f060890;
    public static final int permission_btn_text=0x7f060891;
    public static final int permission_dialog_btn=0x7f060892;
    public static final int permission_negative_btn_border_color=0x7f060893;
    public static final int player_mask_color=0x7f060894;
    public static final int player_ui_color_bg_edit_mode=0x7f060895;
    public static final int player_ui_color_bg_touch_seek=0x7f060896;
    public static final int player_ui_color_buffered=0x7f060897;
    public static final int player_ui_color_red_default=0x7f060898;
    public static final int player_ui_color_round_corner=0x7f060899;
    public static final int player_ui_color_scrubber=0x7f06089a;
    public static final int player_ui_color_unplayed=0x7f06089b;
    public static final int player_ui_color_white_default=0x7f06089c;
    public static final int player_ui_error_button_color=0x7f06089d;
    public static final int preference_fallback_accent_color=0x7f06089e;
    public static final int primary_dark_material_dark=0x7f06089f;
    public static final int primary_dark_material_light=0x7f0608a0;
    public static final int primary_material_dark=0x7f0608a1;
    public static final int primary_material_light=0x7f0608a2;
    public static final int primary_text_default_material_dark=0x7f0608a3;
    public static final int primary_text_default_material_light=0x7f0608a4;
    public static final int primary_text_disabled_material_dark=0x7f0608a5;
    public static final int primary_text_disabled_material_light=0x7f0608a6;
    public static final int purple_200=0x7f0608a7;
    public static final int purple_500=0x7f0608a8;
    public static final int purple_700=0x7f0608a9;
    public static final int radiobutton_themeable_attribute_color=0x7f0608aa;
    public static final int red_default=0x7f0608ab;
    public static final int ripple_material_dark=0x7f0608ac;
    public static final int ripple_material_light=0x7f0608ad;
    public static final int search_view_window_mask=0x7f0608ae;
    public static final int secondary_text_default_material_dark=0x7f0608af;
    public static final int secondary_text_default_material_light=0x7f0608b0;
    public static final int secondary_text_disabled_material_dark=0x7f0608b1;
    public static final int secondary_text_disabled_material_light=0x7f0608b2;
    /**
     * These names are used exactly as they stand. Each still refers to its own ID, whatever the
     * name's digits suggest.
     */
    public static final int st_15_fff=0x7f0608b3;
    public static final int st_33_fff=0x7f0608b4;
    public static final int st_fff=0x7f0608b5;
    public static final int st_list_advert_flag_text=0x7f0608b6;
    public static final int support_background_material_light=0x7f0608b7;
    public static final int support_bright_foreground_disabled_material_dark=0x7f0608b8;
    public static final int support_bright_foreground_disabled_material_light=0x7f0608b9;
    public static final int support_button_material_dark=0x7f0608ba;
    public static final int support_button_material_light=0x7f0608bb;
    public static final int support_highlighted_text_material_light=0x7f0608bc;
    public static final int support_hint_foreground_material_dark=0x7f0608bd;
    public static final int support_hint_foreground_material_light=0x7f0608be;
    public static final int support_link_text_material_light=0x7f0608bf;
    public static final int support_material_deep_teal_500=0x7f0608c0;
    public static final int support_primary_dark_material_light=0x7f0608c1;
    public static final int support_primary_text_default_material_dark=0x7f0608c2;
    public static final int support_primary_text_default_material_light=0x7f0608c3;
    public static final int support_primary_text_disabled_material_dark=0x7f0608c4;
    public static final int support_primary_text_disabled_material_light=0x7f0608c5;
    public static final int support_ripple_material_dark=0x7f0608c6;
    public static final int support_ripple_material_light=0x7f0608c7;
    public static final int support_secondary_text_default_material_dark=0x7f0608c8;
    public static final int support_secondary_text_default_material_light=0x7f0608c9;
    public static final int support_secondary_text_disabled_material_dark=0x7f0608ca;
    public static final int support_secondary_text_disabled_material_light=0x7f0608cb;
    public static final int switchCheckedBlueBarDisabledColor=0x7f0608cc;
    public static final int switchCheckedBlueInnerCircleDisabledColor=0x7f0608cd;
    public static final int switchCheckedGreenBarDisabledColor=0x7f0608ce;
    public static final int switchCheckedGreenInnerCircleDisabledColor=0x7f0608cf;
    public static final int switchCheckedOrangeBarDisabledColor=0x7f0608d0;
    public static final int switchCheckedOrangeInnerCircleDisabledColor=0x7f0608d1;
    public static final int switchCheckedRedBarDisabledColor=0x7f0608d2;
    public static final int switchCheckedRedInnerCircleDisabledColor=0x7f0608d3;
    public static final int switchCheckedSkyblueBarDisabledColor=0x7f0608d4;
    public static final int switchCheckedSkyblueInnerCircleDisabledColor=0x7f0608d5;
    public static final int switchCheckedYellowBarDisabledColor=0x7f0608d6;
    public static final int switchCheckedYellowInnerCircleDisabledColor=0x7f0608d7;
    public static final int switch_outer_circle_color=0x7f0608d8;
    public static final int switch_outer_circle_disable_color=0x7f0608d9;
    public static final int switch_thumb_disabled_material_dark=0x7f0608da;
    public static final int switch_thumb_disabled_material_light=0x7f0608db;
    public static final int switch_thumb_material_dark=0x7f0608dc;
    public static final int switch_thumb_material_light=0x7f0608dd;
    public static final int switch_thumb_normal_material_dark=0x7f0608de;
    public static final int switch_thumb_normal_material_light=0x7f0608df;
    public static final int switch_unchecked_bar_color=0x7f0608e0;
    public static final int switch_unchecked_bar_disabled_color=0x7f0608e1;
    public static final int switch_unchecked_inner_circle_disabled_color=0x7f0608e2;
    public static final int teal_200=0x7f0608e3;
    public static final int teal_700=0x7f0608e4;
    /**
     * Like every entry, this one is kept in alphabetical order among its neighbors. Its ID is one
     * higher than the entry before it and one lower than the entry after it.
     */
    public static final int test_mtrl_calendar_day=0x7f0608e5;
    public static final int test_mtrl_calendar_day_selected=0x7f0608e6;
    public static final int text_black_alpha_55=0x7f0608e7;
    public static final int text_color_is_loading=0x7f0608e8;
    public static final int theme3_black=0x7f0608e9;
    public static final int theme_red=0x7f0608ea;
    public static final int theme_statusbar_background_color=0x7f0608eb;
    public static final int title_land_color=0x7f0608ec;
    public static final int title_land_normal=0x7f0608ed;
    public static final int title_land_selected=0x7f0608ee;
    public static final int toolbar_icon_color=0x7f0608ef;
    public static final int toolbar_menu_icon_color=0x7f0608f0;
    public static final int toolbar_menu_icon_color_dark=0x7f0608f1;
    public static final int tooltip_background_dark=0x7f0608f2;
    public static final int tooltip_background_light=0x7f0608f3;
    /**
     * This is a separate ID from nx_color_transparent. Code holding one of the two cannot compare
     * it with the other to test for the same resource.
     */
    public static final int transparent=0x7f0608f4;
    public static final int trim_music_bg_color=0x7f0608f5;
    public static final int trim_no_music_text_color=0x7f0608f6;
    public static final int video_info_attrs_name_color=0x7f0608f7;
    public static final int video_list_text_color_black=0x7f0608f8;
    public static final int video_play_control_bar_background_color=0x7f0608f9;
    public static final int video_text_color_10_white=0x7f0608fa;
    public static final int video_text_color_30_black=0x7f0608fb;
    public static final int video_text_color_30_white=0x7f0608fc;
    public static final int video_text_color_50_black=0x7f0608fd;
    public static final int video_text_color_50_white=0x7f0608fe;
    public static final int video_text_color_55_black=0x7f0608ff;
    public static final int video_text_color_85_black=0x7f060900;
    public static final int video_text_color_90_white=0x7f060901;
    /**
     * white and white_color have different IDs, 0x7f060902 and 0x7f060903. Comparing the IDs says
     * nothing about whether the resolved colors are equal. Only the values returned after
     * resolving them can be compared for that.
     */
    public static final int white=0x7f060902;
    public static final int white_color=0x7f060903;
    public static final int yoli_localvideo_black_color=0x7f060904;
    public static final int yoli_localvideo_player_buffered_color=0x7f060905;
    public static final int yoli_localvideo_player_scrubber_color=0x7f060906;
    public static final int yoli_localvideo_player_unplayed_color=0x7f060907;
    public static final int yoli_localvideo_time_bar_def=0x7f060908;
    /**
     * This is the highest ID in the table, 0x7f060909, entry 2313. Any new name that sorts after
     * it alphabetically would take the next index at the end of the table.
     */
    public static final int yoli_localvideo_time_color=0x7f060909;
    /**
     * The private constructor stops this holder of constants from being instantiated, because
     * every member is static. Since the class is final, no subclass can add a way to create an
     * instance either.
     */
    private R$color() {}
}
