package com.sys.video;

/**
 * Each field holds an Android resource id, not a colour. The int goes to a lookup such as
 * Resources.getColor or ContextCompat.getColor, which resolves it against the packaged resource
 * table for the current configuration. Using the id directly as a colour paints its own bits as
 * ARGB. For example, 0x7f0606fe would come out with alpha 0x7f, which is 127 of 255 and roughly
 * half opaque. Every value here shares the top 16 bits 0x7f06: the byte 0x7f is the package byte
 * of the application's own resources, the next byte is the type shared by this whole class, and
 * only the low 16 bits pick the entry. So 0x7f060770 is package 0x7f, type 0x06, entry 0x0770.
 * These are static final int constants with literal initializers, so javac copies the numbers into
 * every class that reads them. If a value changes here and those callers are not recompiled, they
 * keep looking up the old id, which resolves another entry or throws Resources.NotFoundException.
 */
public final class R$color {

        /**
         * Lookups go by value, not by field name or position, so the order of fields in this file
         * has no effect. 0x7f060770 sits between nx_message_text_color (0x7f06076f) and
         * nx_navigation_lable_select_theme2 (0x7f060771).
         */
        public static final int nx_navigation_enlarge_item_color = 0x7f060770;
        /**
         * 0x7f060752 lies between nx_jump_preference_normal_color (0x7f060751) and
         * nx_list_color_pressed (0x7f060753). Any new entry must avoid this value, even though the
         * field is far from its numeric neighbours.
         */
        public static final int nx_keyboard_view_top_text_color = 0x7f060752;
        /**
         * These four fields take 0x7f0607ab to 0x7f0607ae, the ids between
         * nx_popup_list_window_text_color_normal_dark (0x7f0607aa) and
         * nx_preference_category_divider_color (0x7f0607af). Their order here is not their numeric
         * order: ae, ac, ad, then ab.
         */
        public static final int nx_popup_list_window_text_pressed_color = 0x7f0607ae;
        public static final int nx_popup_list_window_text_disable_color = 0x7f0607ac;
        public static final int nx_popup_list_window_text_normal_color = 0x7f0607ad;
        public static final int nx_popup_list_window_text_color_selector = 0x7f0607ab;
        /**
         * These three fields take 0x7f0607c2 to 0x7f0607c4. That is the run between
         * nx_primary_text_color (0x7f0607c1) and
         * nx_primary_text_inverse_when_activated_material_light (0x7f0607c5).
         */
        public static final int nx_primary_text_color_dark = 0x7f0607c2;
        public static final int nx_primary_text_dark = 0x7f0607c3;
        public static final int nx_primary_text_disable_only = 0x7f0607c4;
        /**
         * 0x7f06073a lies between nx_edittext_color (0x7f060739) and
         * nx_fast_scroller_message_text_color (0x7f06073b).
         */
        public static final int nx_error_color_default = 0x7f06073a;

        /**
         * 0x7f0606b8 and 0x7f0606b9 come right after
         * nx_color_numeric_keyboard_word_text_press_color (0x7f0606b7) and before
         * nx_color_on_primary (0x7f0606ba).
         */
        public static final int nx_color_numeric_word_text_normal_color = 0x7f0606b8;
        public static final int nx_color_numeric_word_text_press_color = 0x7f0606b9;
        /**
         * 0x7f0606a9 is the lowest id among the values in this class. The next field takes
         * 0x7f0606ab, and the 0x7f0606aa between them belongs to
         * nx_color_keyboard_number_text_color further down.
         */
        public static final int nx_color_hint_neutral = 0x7f0606a9;
        public static final int nx_color_link = 0x7f0606ab;
        public static final int nx_color_mask = 0x7f0606ac;
        public static final int nx_color_menu_icon_color = 0x7f0606ad;
        public static final int nx_color_menu_text_color = 0x7f0606ae;
        public static final int nx_color_navigation_default_tool_color = 0x7f0606af;
        public static final int nx_color_navigation_tab_click_color = 0x7f0606b0;
        public static final int nx_color_numeric_keyboard_default_letter_color = 0x7f0606b1;
        public static final int nx_color_numeric_keyboard_default_line_color = 0x7f0606b2;
        public static final int nx_color_numeric_keyboard_letter_color = 0x7f0606b3;
        public static final int nx_color_numeric_keyboard_line_color = 0x7f0606b4;
        public static final int nx_color_numeric_keyboard_number_color = 0x7f0606b5;
        /**
         * 0x7f0606aa falls between nx_color_hint_neutral and nx_color_link, not among the numeric
         * keyboard entries around it, which start at 0x7f0606b1.
         */
        public static final int nx_color_keyboard_number_text_color = 0x7f0606aa;
        public static final int nx_color_numeric_keyboard_word_text_color = 0x7f0606b6;
        public static final int nx_color_numeric_keyboard_word_text_press_color = 0x7f0606b7;
        public static final int nx_color_on_primary = 0x7f0606ba;
        public static final int nx_color_panel_drag_view_color = 0x7f0606bb;
        public static final int nx_color_panel_drag_view_color_dark = 0x7f0606bc;
        public static final int nx_color_panel_layout_with_shadow_tint = 0x7f0606bd;
        public static final int nx_color_panel_layout_with_shadow_tint_dark = 0x7f0606be;
        public static final int nx_color_panel_navigation_bar_color_dark = 0x7f0606bf;
        public static final int nx_color_panel_out_side_view_background = 0x7f0606c0;
        public static final int nx_color_popup_list_window_text_color_selector = 0x7f0606c1;
        public static final int nx_color_preference_assignment_text_color = 0x7f0606c2;
        public static final int nx_color_preference_title_color = 0x7f0606c3;
        public static final int nx_color_preference_title_color_theme = 0x7f0606c4;
        public static final int nx_color_preference_title_color_theme2 = 0x7f0606c5;
        public static final int nx_color_press_background = 0x7f0606c6;
        public static final int nx_color_press_background_dark = 0x7f0606c7;
        public static final int nx_color_primary_blue = 0x7f0606c8;
        public static final int nx_color_primary_green = 0x7f0606c9;
        public static final int nx_color_primary_neutral = 0x7f0606ca;
        public static final int nx_color_primary_on_popup_blue = 0x7f0606cb;
        public static final int nx_color_primary_on_popup_green = 0x7f0606cc;
        public static final int nx_color_primary_on_popup_orange = 0x7f0606cd;
        public static final int nx_color_primary_on_popup_purple = 0x7f0606ce;
        public static final int nx_color_primary_on_popup_red = 0x7f0606cf;
        public static final int nx_color_primary_on_popup_yellow = 0x7f0606d0;
        public static final int nx_color_primary_orange = 0x7f0606d1;
        public static final int nx_color_primary_purple = 0x7f0606d2;
        public static final int nx_color_primary_red = 0x7f0606d3;
        public static final int nx_color_primary_text_blue = 0x7f0606d4;
        public static final int nx_color_primary_text_green = 0x7f0606d5;
        public static final int nx_color_primary_text_orange = 0x7f0606d6;
        public static final int nx_color_primary_text_purple = 0x7f0606d7;
        public static final int nx_color_primary_text_red = 0x7f0606d8;
        public static final int nx_color_primary_text_yellow = 0x7f0606d9;
        public static final int nx_color_primary_yellow = 0x7f0606da;
        public static final int nx_color_search_icon_color = 0x7f0606db;
        public static final int nx_color_search_view_hint_color_selector = 0x7f0606dc;
        public static final int nx_color_search_view_text_color = 0x7f0606dd;
        public static final int nx_color_search_view_text_color_selector = 0x7f0606de;
        public static final int nx_color_searchview_hint_background = 0x7f0606df;
        public static final int nx_color_secondary_blue = 0x7f0606e0;
        public static final int nx_color_secondary_green = 0x7f0606e1;
        public static final int nx_color_secondary_neutral = 0x7f0606e2;
        public static final int nx_color_secondary_orange = 0x7f0606e3;
        public static final int nx_color_secondary_purple = 0x7f0606e4;
        public static final int nx_color_secondary_red = 0x7f0606e5;
        public static final int nx_color_secondary_yellow = 0x7f0606e6;
        public static final int nx_color_security_keyboard_go_label_text_color = 0x7f0606e7;
        public static final int nx_color_security_keyboard_item_text_color = 0x7f0606e8;
        public static final int nx_color_seekbar_intent_light = 0x7f0606e9;
        public static final int nx_color_seekbar_intent_night = 0x7f0606ea;
        public static final int nx_color_seekbar_thumb_background_shadow = 0x7f0606eb;
        public static final int nx_color_shape_btn_check_fill_color_off_disabled = 0x7f0606ec;
        public static final int nx_color_shape_btn_check_fill_color_off_normal = 0x7f0606ed;
        public static final int nx_color_shape_btn_check_stroke_color_off_disabled = 0x7f0606ee;
        public static final int nx_color_shape_btn_check_stroke_color_off_normal = 0x7f0606ef;
        /**
         * Callers bind to the field by its exact spelling, so renaming it here alone breaks every
         * reference to it.
         */
        public static final int nx_color_slide_secletor_item_bg = 0x7f0606f0;
        public static final int nx_color_success = 0x7f0606f1;
        public static final int nx_color_surface = 0x7f0606f2;
        public static final int nx_color_surface_top = 0x7f0606f3;
        public static final int nx_color_surface_with_card = 0x7f0606f4;
        public static final int nx_color_sym_keyboard_label_text_color = 0x7f0606f5;
        public static final int nx_color_tab_large_default_color = 0x7f0606f6;
        public static final int nx_color_tab_large_resize_default_color = 0x7f0606f7;
        public static final int nx_color_tab_layout_base_color = 0x7f0606f8;
        public static final int nx_color_tab_small_default_color = 0x7f0606f9;
        public static final int nx_color_tab_text_normal_color = 0x7f0606fa;
        public static final int nx_color_tint_list = 0x7f0606fb;
        public static final int nx_color_tips = 0x7f0606fc;
        public static final int nx_color_transparent;
        public static final int nx_color_white = 0x7f0606fe;
        public static final int nx_common_background_color = 0x7f0606ff;
        public static final int nx_common_disabled_light_color = 0x7f060700;
        public static final int nx_common_hint_light_color = 0x7f060701;
        public static final int nx_common_link_light_color = 0x7f060702;
        public static final int nx_common_primary_light_color = 0x7f060703;
        public static final int nx_common_secondary_light_color = 0x7f060704;
        public static final int nx_common_tips_light_color = 0x7f060705;
        public static final int nx_common_warning_light_color = 0x7f060706;
        public static final int nx_compoundbutton_text_color = 0x7f060707;
        public static final int nx_control_highlight_material = 0x7f060708;
        public static final int nx_control_icon_color_active_dark = 0x7f060709;
        public static final int nx_control_icon_color_active_default = 0x7f06070a;
        public static final int nx_control_icon_color_active_light = 0x7f06070b;
        public static final int nx_control_icon_color_inactive_dark = 0x7f06070c;
        public static final int nx_control_icon_color_inactive_default = 0x7f06070d;
        public static final int nx_control_icon_color_inactive_light = 0x7f06070e;
        /**
         * As with the other names here, the spelling stands as written; any reference must match
         * it letter for letter.
         */
        public static final int nx_deaulft_color_tint_list = 0x7f06070f;
        public static final int nx_default_image_bg = 0x7f060710;
        public static final int nx_default_image_stroke_bg = 0x7f060711;
        public static final int nx_delete_alert_dialog_button_focused_color = 0x7f060712;
        public static final int nx_delete_dialog_button_warning_color = 0x7f060713;
        public static final int nx_delete_dialog_text_color = 0x7f060714;
        public static final int nx_delete_text_color = 0x7f060715;
        public static final int nx_detail_floating_text_color = 0x7f060716;
        public static final int nx_detail_floating_text_color_dark = 0x7f060717;
        public static final int nx_dialog_bg_theme2 = 0x7f060718;
        public static final int nx_dialog_bottom_space_color = 0x7f060719;
        public static final int nx_dialog_button_divider_color = 0x7f06071a;
        public static final int nx_dialog_button_layout_text_color_center = 0x7f06071b;
        public static final int nx_dialog_button_pressed_color = 0x7f06071c;
        public static final int nx_dialog_button_text_color_bottom = 0x7f06071d;
        public static final int nx_dialog_button_text_color_center = 0x7f06071e;
        public static final int nx_dialog_content_text_color = 0x7f06071f;
        public static final int nx_dialog_content_text_color_large = 0x7f060720;
        public static final int nx_dialog_content_text_color_small = 0x7f060721;
        public static final int nx_dialog_tip_color_theme2 = 0x7f060722;
        public static final int nx_dialog_title_color_theme2 = 0x7f060723;
        public static final int nx_dialog_title_text_color = 0x7f060724;
        /**
         * This one name uses camelCase among snake_case names. References must use it exactly as
         * written.
         */
        public static final int nx_dividerColor = 0x7f060725;
        public static final int nx_divider_background_color = 0x7f060726;
        public static final int nx_divider_line_bg_color = 0x7f060727;
        public static final int nx_edit_hint_color_theme2 = 0x7f060728;
        public static final int nx_edit_text_color = 0x7f060729;
        public static final int nx_edit_text_color_disabled = 0x7f06072a;
        public static final int nx_edit_text_color_focused = 0x7f06072b;
        public static final int nx_edit_text_color_focused_black = 0x7f06072c;
        public static final int nx_edit_text_color_hint = 0x7f06072d;
        public static final int nx_edit_text_color_hint_black = 0x7f06072e;
        public static final int nx_edit_text_color_unfocused = 0x7f06072f;
        public static final int nx_edit_text_color_unfocused_black = 0x7f060730;
        public static final int nx_edit_text_delete_bg_color_normal = 0x7f060731;
        public static final int nx_edit_text_delete_bg_color_normal_dark = 0x7f060732;
        public static final int nx_edit_text_delete_bg_color_pressed_dark = 0x7f060733;
        public static final int nx_edit_text_delete_icon_color_normal = 0x7f060734;
        public static final int nx_edit_text_delete_icon_color_pressed = 0x7f060735;
        public static final int nx_edit_text_hint_color = 0x7f060736;
        public static final int nx_edit_text_hint_color_press = 0x7f060737;
        public static final int nx_edit_text_title_text_color = 0x7f060738;
        public static final int nx_edittext_color = 0x7f060739;
        public static final int nx_fast_scroller_message_text_color = 0x7f06073b;
        public static final int nx_floating_button_label_background_color = 0x7f06073c;
        public static final int nx_floating_button_label_broader_color = 0x7f06073d;
        public static final int nx_floating_button_label_ripple_color = 0x7f06073e;
        public static final int nx_floating_button_label_text_color = 0x7f06073f;
        public static final int nx_floating_button_label_text_color_disable = 0x7f060740;
        public static final int nx_floating_button_label_text_color_enable = 0x7f060741;
        public static final int nx_floating_button_text_color_selector = 0x7f060742;
        public static final int nx_full_page_statement_divider_line_color = 0x7f060743;
        public static final int nx_full_page_statement_divider_line_dark_color = 0x7f060744;
        public static final int nx_full_page_statement_privacy_icon_color = 0x7f060745;
        public static final int nx_full_page_statement_privacy_icon_light_color = 0x7f060746;
        public static final int nx_full_page_statement_privacy_icon_light_dark_color = 0x7f060747;
        public static final int nx_full_page_statement_text_color = 0x7f060748;
        public static final int nx_full_page_statement_text_dark_color = 0x7f060749;
        public static final int nx_hint_red_dot_text_color = 0x7f06074a;
        public static final int nx_hint_text_color = 0x7f06074b;
        public static final int nx_icon_black = 0x7f06074c;
        public static final int nx_icon_tint = 0x7f06074d;
        public static final int nx_input_title_color = 0x7f06074e;
        public static final int nx_jump_preference_btn_next_bg_color = 0x7f06074f;
        public static final int nx_jump_preference_btn_next_color = 0x7f060750;
        public static final int nx_jump_preference_normal_color = 0x7f060751;
        public static final int nx_list_color_pressed = 0x7f060753;
        public static final int nx_list_overscroll_background_color = 0x7f060754;
        public static final int nx_list_selector_color_disabled = 0x7f060755;
        public static final int nx_list_selector_color_pressed = 0x7f060756;
        public static final int nx_list_separator_text_color = 0x7f060757;
        public static final int nx_list_text_color_large = 0x7f060758;
        public static final int nx_list_text_color_large_disabled = 0x7f060759;
        public static final int nx_list_text_color_large_normal = 0x7f06075a;
        public static final int nx_list_text_color_large_pressed = 0x7f06075b;
        public static final int nx_list_text_color_large_selected = 0x7f06075c;
        public static final int nx_list_text_color_small = 0x7f06075d;
        public static final int nx_list_text_color_small_disabled = 0x7f06075e;
        public static final int nx_loading_dialog_button = 0x7f06075f;
        public static final int nx_loading_progress = 0x7f060760;
        public static final int nx_loading_view_medium_color = 0x7f060761;
        public static final int nx_lock_pattern_dot_color = 0x7f060762;
        public static final int nx_lock_pattern_dot_dark_color = 0x7f060763;
        public static final int nx_lock_pattern_error_color = 0x7f060764;
        public static final int nx_lock_pattern_error_dark_color = 0x7f060765;
        public static final int nx_lock_pattern_launcher_dot_color = 0x7f060766;
        public static final int nx_lock_pattern_launcher_error_color = 0x7f060767;
        public static final int nx_lock_pattern_launcher_path_color = 0x7f060768;
        public static final int nx_lock_pattern_launcher_success_color = 0x7f060769;
        public static final int nx_lock_pattern_path_color = 0x7f06076a;
        public static final int nx_lock_pattern_path_dark_color = 0x7f06076b;
        public static final int nx_lock_pattern_success_color = 0x7f06076c;
        public static final int nx_lock_pattern_success_dark_color = 0x7f06076d;
        public static final int nx_menu_text_color_selector = 0x7f06076e;
        public static final int nx_message_text_color = 0x7f06076f;
        public static final int nx_navigation_lable_select_theme2 = 0x7f060771;
        public static final int nx_navigation_lable_theme2 = 0x7f060772;
        public static final int nx_near_hint_text_color = 0x7f060773;
        public static final int nx_near_progress_background = 0x7f060774;
        public static final int nx_near_tab_large_dark_color = 0x7f060775;
        public static final int nx_near_tab_large_light_color = 0x7f060776;
        public static final int nx_number_focus_text_color = 0x7f060777;
        public static final int nx_number_focus_text_dark_color = 0x7f060778;
        public static final int nx_number_normal_text_color = 0x7f060779;
        public static final int nx_number_normal_text_color_dark = 0x7f06077a;
        public static final int nx_numeric_keyboard_dark_letter_color = 0x7f06077b;
        public static final int nx_numeric_keyboard_dark_letter_dark_color = 0x7f06077c;
        public static final int nx_numeric_keyboard_dark_line_color = 0x7f06077d;
        public static final int nx_numeric_keyboard_dark_line_dark_color = 0x7f06077e;
        public static final int nx_numeric_keyboard_dark_number_color = 0x7f06077f;
        public static final int nx_numeric_keyboard_dark_number_dark_color = 0x7f060780;
        public static final int nx_numeric_keyboard_dark_number_press_color = 0x7f060781;
        public static final int nx_numeric_keyboard_dark_number_press_dark_color = 0x7f060782;
        public static final int nx_numeric_keyboard_dark_word_text_normal_color = 0x7f060783;
        public static final int nx_numeric_keyboard_dark_word_text_press_color = 0x7f060784;
        public static final int nx_numeric_keyboard_dark_word_text_press_dark_color = 0x7f060785;
        public static final int nx_numeric_keyboard_letter_color = 0x7f060786;
        public static final int nx_numeric_keyboard_line_color = 0x7f060787;
        public static final int nx_numeric_keyboard_number_color = 0x7f060788;
        public static final int nx_numeric_keyboard_number_press_color = 0x7f060789;
        public static final int nx_numeric_keyboard_word_text_normal_color = 0x7f06078a;
        public static final int nx_numeric_keyboard_word_text_press_color = 0x7f06078b;
        public static final int nx_op_btn_colored_raised_text_material_light = 0x7f06078c;
        public static final int nx_op_btn_colored_text_material_dark = 0x7f06078d;
        public static final int nx_op_btn_ripple_material_light = 0x7f06078e;
        public static final int nx_outline_button_background_color = 0x7f06078f;
        public static final int nx_outline_button_line_color = 0x7f060790;
        public static final int nx_page_indicator_dot_color = 0x7f060791;
        public static final int nx_page_indicator_trace_dot_color = 0x7f060792;
        public static final int nx_page_indicator_trace_dot_dark_color = 0x7f060793;
        public static final int nx_pane_icon_bg_color = 0x7f060794;
        public static final int nx_pane_icon_fill_color = 0x7f060795;
        public static final int nx_panel_divider_background_color = 0x7f060796;
        public static final int nx_panel_drag_view_color = 0x7f060797;
        public static final int nx_panel_drag_view_color_dark = 0x7f060798;
        public static final int nx_panel_drag_view_new_color = 0x7f060799;
        public static final int nx_panel_layout_tint = 0x7f06079a;
        public static final int nx_panel_layout_tint_dark = 0x7f06079b;
        public static final int nx_panel_layout_with_shadow_tint = 0x7f06079c;
        public static final int nx_panel_layout_with_shadow_tint_dark = 0x7f06079d;
        public static final int nx_panel_navigation_bar_color = 0x7f06079e;
        public static final int nx_panel_navigation_bar_color_dark = 0x7f06079f;
        public static final int nx_popup_list_selected_text_color = 0x7f0607a0;
        public static final int nx_popup_list_selector_color_disable = 0x7f0607a1;
        public static final int nx_popup_list_selector_color_normal = 0x7f0607a2;
        public static final int nx_popup_list_selector_color_pressed = 0x7f0607a3;
        public static final int nx_popup_list_selector_color_pressed_dark = 0x7f0607a4;
        public static final int nx_popup_list_window_text_color_19_selector = 0x7f0607a5;
        public static final int nx_popup_list_window_text_color_disabled = 0x7f0607a6;
        public static final int nx_popup_list_window_text_color_disabled_dark = 0x7f0607a7;
        public static final int nx_popup_list_window_text_color_light = 0x7f0607a8;
        public static final int nx_popup_list_window_text_color_normal = 0x7f0607a9;
        public static final int nx_popup_list_window_text_color_normal_dark = 0x7f0607aa;
        public static final int nx_preference_category_divider_color = 0x7f0607af;
        public static final int nx_preference_category_focus = 0x7f0607b0;
        public static final int nx_preference_divider = 0x7f0607b1;
        public static final int nx_preference_focus_title_text_color = 0x7f0607b2;
        public static final int nx_preference_radio_vertical_divider_color = 0x7f0607b3;
        public static final int nx_preference_red = 0x7f0607b4;
        public static final int nx_preference_secondary_text_color = 0x7f0607b5;
        public static final int nx_preference_secondary_text_color_disabled = 0x7f0607b6;
        public static final int nx_preference_secondary_text_color_theme = 0x7f0607b7;
        public static final int nx_preference_secondary_text_color_theme2 = 0x7f0607b8;
        public static final int nx_preference_sub_summary_text_color = 0x7f0607b9;
        public static final int nx_preference_summary_enable_color = 0x7f0607ba;
        public static final int nx_preference_title_color_disabled = 0x7f0607bb;
        public static final int nx_preference_title_color_normal = 0x7f0607bc;
        public static final int nx_preference_title_color_pressed = 0x7f0607bd;
        public static final int nx_preference_title_color_selected = 0x7f0607be;
        public static final int nx_preference_title_enable_color = 0x7f0607bf;
        public static final int nx_preference_warning_title_text_color = 0x7f0607c0;
        public static final int nx_primary_text_color = 0x7f0607c1;
        public static final int nx_primary_text_inverse_when_activated_material_light = 0x7f0607c5;
        public static final int nx_progress_background = 0x7f0607c6;
        public static final int nx_progress_bar_selector = 0x7f0607c7;
        public static final int nx_progress_spinner_background_color = 0x7f0607c8;
        public static final int nx_roundimageview_outcircle_color = 0x7f0607c9;
        public static final int nx_roundimageview_outcircle_color_dark = 0x7f0607ca;
        public static final int nx_roundimageview_outcircle_dark_color = 0x7f0607cb;
        public static final int nx_search_cursor_v19_low_color = 0x7f0607cc;
        public static final int nx_search_cursor_v21_high_color = 0x7f0607cd;
        public static final int nx_search_icon_color = 0x7f0607ce;
        public static final int nx_search_view_bg_color = 0x7f0607cf;
        public static final int nx_search_view_cancel_button_color_disabled = 0x7f0607d0;
        public static final int nx_search_view_cancel_button_solid_color = 0x7f0607d1;
        public static final int nx_search_view_hint_color = 0x7f0607d2;
        public static final int nx_search_view_hint_color_dark = 0x7f0607d3;
        public static final int nx_search_view_hint_color_selector = 0x7f0607d4;
        public static final int nx_search_view_hint_text_color = 0x7f0607d5;
        public static final int nx_search_view_input_text_color = 0x7f0607d6;
        public static final int nx_search_view_input_text_color_dark = 0x7f0607d7;
        public static final int nx_search_view_linear_divider = 0x7f0607d8;
        public static final int nx_search_view_linear_divider_color = 0x7f0607d9;
        public static final int nx_search_view_linear_divider_color_dark = 0x7f0607da;
        public static final int nx_search_view_normal_hint_color_disable = 0x7f0607db;
        public static final int nx_search_view_normal_hint_color_disable_dark = 0x7f0607dc;
        public static final int nx_search_view_search_background = 0x7f0607dd;
        public static final int nx_search_view_search_background_dark = 0x7f0607de;
        /**
         * 0x7f0607df is the highest id in this class. The values therefore span 0x7f0606a9 to
         * 0x7f0607df, a range of 0x136 + 1 = 311 ids.
         */
        public static final int nx_search_view_selector_color_pressed = 0x7f0607df;
    }
