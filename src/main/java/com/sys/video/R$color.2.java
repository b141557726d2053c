package com.sys.video;

/**
 * Holds Android resource identifiers for colors as int constants. The values are lookup keys, not
 * ARGB colors. Pass them to a resource lookup such as Context.getColor, never straight to a paint
 * or view color setter. Every initialised value is a compile-time constant, so Java copies it into
 * each class that reads it. Changing a value here does nothing for callers until they are
 * recompiled too.
 */
public final class R$color {
    /**
     * Every initialised id in this class starts with the same upper half, 0x7f06, and only the low
     * 16 bits differ. Here that is 0x042c, which is 1068. Each following line is one higher than
     * the line before it, so the ids stay unique within the class. Two fields sharing a value
     * would make them resolve to the same resource.
     */
    public static final int couiTextRedHighlight = 0x7f06042c;
    public static final int couiTextSkyblueHighlight = 0x7f06042d;
    public static final int couiTextYellowHighlight = 0x7f06042e;
    public static final int couiYellowDarkTintControlDisabled = 0x7f06042f;
    public static final int couiYellowDarkTintLightNormal = 0x7f060430;
    public static final int couiYellowDarkTintLightPressed = 0x7f060431;
    public static final int couiYellowFifthBarDisabledColor = 0x7f060432;
    public static final int couiYellowFifthLightNormal = 0x7f060433;
    public static final int couiYellowFifthNormal = 0x7f060434;
    public static final int couiYellowFifthOnPopupNormal = 0x7f060435;
    public static final int couiYellowFifthTextHighLight = 0x7f060436;
    public static final int couiYellowFifthTextNormal = 0x7f060437;
    public static final int couiYellowFirstBarDisabledColor = 0x7f060438;
    public static final int couiYellowFirstLightNormal = 0x7f060439;
    public static final int couiYellowFirstNormal = 0x7f06043a;
    public static final int couiYellowFirstTextHighLight = 0x7f06043b;
    public static final int couiYellowFourthBarDisabledColor = 0x7f06043c;
    public static final int couiYellowFourthLightNormal = 0x7f06043d;
    public static final int couiYellowFourthNormal = 0x7f06043e;
    public static final int couiYellowFourthTextHighLight = 0x7f06043f;
    public static final int couiYellowSecondBarDisabledColor = 0x7f060440;
    public static final int couiYellowSecondLightNormal = 0x7f060441;
    public static final int couiYellowSecondNormal = 0x7f060442;
    public static final int couiYellowSecondTextHighLight = 0x7f060443;
    public static final int couiYellowThirdBarDisabledColor = 0x7f060444;
    public static final int couiYellowThirdLightNormal = 0x7f060445;
    public static final int couiYellowThirdNormal = 0x7f060446;
    public static final int couiYellowThirdTextHighLight = 0x7f060447;
    /**
     * The disabled, normal, normal foreground and pressed tint ids sit on consecutive values,
     * 0x7f060448 to 0x7f06044b. This is because the declarations follow plain character order of
     * the names, not a grouping by control state.
     */
    public static final int couiYellowTintControlDisabled = 0x7f060448;
    public static final int couiYellowTintControlNormal = 0x7f060449;
    public static final int couiYellowTintControlNormalFg = 0x7f06044a;
    public static final int couiYellowTintControlPressed = 0x7f06044b;
    public static final int couiYellowTintLightNormal = 0x7f06044c;
    public static final int couiYellowTintLightPressed = 0x7f06044d;
    /**
     * The camelCase couiYellow names come before coui_color. At the fifth character, 'Y' (0x59)
     * sorts below '_' (0x5f) in plain character order. The ids follow the same order:
     * couiYellowTintLightPressed is 0x7f06044d and coui_color_additional_azure is the next value,
     * 0x7f06044e. Renaming a field can move it within this order, so do not assume an id stays put
     * after a rename.
     */
    public static final int coui_color_additional_azure = 0x7f06044e;
    public static final int coui_color_additional_blue = 0x7f06044f;
    public static final int coui_color_additional_green = 0x7f060450;
    public static final int coui_color_additional_orange = 0x7f060451;
    public static final int coui_color_additional_purple = 0x7f060452;
    public static final int coui_color_additional_red = 0x7f060453;
    public static final int coui_color_additional_violet = 0x7f060454;
    public static final int coui_color_additional_yellow = 0x7f060455;
    public static final int coui_color_background = 0x7f060456;
    public static final int coui_color_background_with_card = 0x7f060457;
    public static final int coui_color_card_background = 0x7f060458;
    public static final int coui_color_card_pressed = 0x7f060459;
    public static final int coui_color_controls = 0x7f06045a;
    public static final int coui_color_disabled_neutral = 0x7f06045b;
    public static final int coui_color_divider = 0x7f06045c;
    public static final int coui_color_error = 0x7f06045d;
    public static final int coui_color_hint_neutral = 0x7f06045e;
    public static final int coui_color_link = 0x7f06045f;
    public static final int coui_color_mask = 0x7f060460;
    public static final int coui_color_on_primary = 0x7f060461;
    public static final int coui_color_press_background = 0x7f060462;
    /**
     * The primary_blue, primary_green and primary_neutral ids are consecutive. The on_popup
     * variants follow at 0x7f060466 onward, before primary_orange. This is because "on_popup"
     * sorts between "neutral" and "orange" by name. Do not rely on colors of one hue having
     * adjacent ids.
     */
    public static final int coui_color_primary_blue = 0x7f060463;
    public static final int coui_color_primary_green = 0x7f060464;
    public static final int coui_color_primary_neutral = 0x7f060465;
    public static final int coui_color_primary_on_popup_blue = 0x7f060466;
    public static final int coui_color_primary_on_popup_green = 0x7f060467;
    public static final int coui_color_primary_on_popup_orange = 0x7f060468;
    public static final int coui_color_primary_on_popup_red = 0x7f060469;
    public static final int coui_color_primary_on_popup_yellow = 0x7f06046a;
    public static final int coui_color_primary_orange = 0x7f06046b;
    public static final int coui_color_primary_purple = 0x7f06046c;
    public static final int coui_color_primary_red;
    public static final int coui_color_primary_text_blue = 0x7f06046e;
    public static final int coui_color_primary_text_green = 0x7f06046f;
    public static final int coui_color_primary_text_orange = 0x7f060470;
    public static final int coui_color_primary_text_red = 0x7f060471;
    public static final int coui_color_primary_text_yellow = 0x7f060472;
    public static final int coui_color_primary_yellow = 0x7f060473;
    public static final int coui_color_secondary_blue = 0x7f060474;
    public static final int coui_color_secondary_green = 0x7f060475;
    public static final int coui_color_secondary_neutral = 0x7f060476;
    public static final int coui_color_secondary_orange = 0x7f060477;
    public static final int coui_color_secondary_purple = 0x7f060478;
    public static final int coui_color_secondary_red = 0x7f060479;
    public static final int coui_color_secondary_yellow = 0x7f06047a;
    public static final int coui_color_success = 0x7f06047b;
    public static final int coui_color_surface = 0x7f06047c;
    public static final int coui_color_surface_top = 0x7f06047d;
    public static final int coui_color_surface_with_card = 0x7f06047e;
    public static final int coui_color_tips = 0x7f06047f;
    public static final int coui_color_white = 0x7f060480;
    public static final int coui_status_bar_color = 0x7f060481;
    public static final int coui_theme_primary_color = 0x7f060482;
    public static final int coui_transparence = 0x7f060483;
    public static final int default_back_color;
    /**
     * The design_ entries continue the same one-step sequence.
     * design_bottom_navigation_shadow_color is 0x7f060485, one above the id the sequence would
     * give to the entry before it. Code that compares or stores these ids should treat them as
     * opaque keys and not compute one from another.
     */
    public static final int design_bottom_navigation_shadow_color = 0x7f060485;
    public static final int design_box_stroke_color = 0x7f060486;
    public static final int design_dark_default_color_background = 0x7f060487;
    public static final int design_dark_default_color_error = 0x7f060488;
    public static final int design_dark_default_color_on_background = 0x7f060489;
    public static final int design_dark_default_color_on_error = 0x7f06048a;
    public static final int design_dark_default_color_on_primary = 0x7f06048b;
    public static final int design_dark_default_color_on_secondary = 0x7f06048c;
    public static final int design_dark_default_color_on_surface = 0x7f06048d;
    public static final int design_dark_default_color_primary = 0x7f06048e;
    public static final int design_dark_default_color_primary_dark = 0x7f06048f;
    public static final int design_dark_default_color_primary_variant = 0x7f060490;
    public static final int design_dark_default_color_secondary = 0x7f060491;
    public static final int design_dark_default_color_secondary_variant = 0x7f060492;
    public static final int design_dark_default_color_surface = 0x7f060493;
    /**
     * The design_dark_default_ block runs from 0x7f060487 to 0x7f060493, and the light
     * design_default_ block runs from 0x7f060494 to 0x7f0604a0. Both blocks hold thirteen entries
     * with matching suffixes. A dark and light pair, such as the two _color_error ids, always
     * differs by 0x0d here, but nothing else in the class depends on that spacing.
     */
    public static final int design_default_color_background = 0x7f060494;
    public static final int design_default_color_error = 0x7f060495;
    public static final int design_default_color_on_background = 0x7f060496;
    public static final int design_default_color_on_error = 0x7f060497;
    public static final int design_default_color_on_primary = 0x7f060498;
    public static final int design_default_color_on_secondary = 0x7f060499;
    public static final int design_default_color_on_surface = 0x7f06049a;
    public static final int design_default_color_primary = 0x7f06049b;
    public static final int design_default_color_primary_dark = 0x7f06049c;
    public static final int design_default_color_primary_variant = 0x7f06049d;
    public static final int design_default_color_secondary = 0x7f06049e;
    public static final int design_default_color_secondary_variant = 0x7f06049f;
    public static final int design_default_color_surface = 0x7f0604a0;
    public static final int design_error = 0x7f0604a1;
    public static final int design_fab_shadow_end_color = 0x7f0604a2;
    public static final int design_fab_shadow_mid_color = 0x7f0604a3;
    public static final int design_fab_shadow_start_color = 0x7f0604a4;
    public static final int design_fab_stroke_end_inner_color = 0x7f0604a5;
    public static final int design_fab_stroke_end_outer_color = 0x7f0604a6;
    public static final int design_fab_stroke_top_inner_color = 0x7f0604a7;
    public static final int design_fab_stroke_top_outer_color = 0x7f0604a8;
    public static final int design_icon_tint = 0x7f0604a9;
    public static final int design_snackbar_background_color = 0x7f0604aa;
    public static final int details_name_color = 0x7f0604ab;
    public static final int device_item_title_color = 0x7f0604ac;
    public static final int dim_foreground_disabled_material_dark = 0x7f0604ad;
    public static final int dim_foreground_disabled_material_light = 0x7f0604ae;
    public static final int dim_foreground_material_dark = 0x7f0604af;
    public static final int dim_foreground_material_light = 0x7f0604b0;
    public static final int edit_back_color = 0x7f0604b1;
    public static final int editor_bottom_action_bar_text_color = 0x7f0604b2;
    public static final int editor_memories_background_color = 0x7f0604b3;
    public static final int editor_music_menu_text_background_color = 0x7f0604b4;
    public static final int editor_seek_bar_color = 0x7f0604b5;
    public static final int editor_subtitle_hint_text_color = 0x7f0604b6;
    public static final int editor_subtitle_text_color = 0x7f0604b7;
    public static final int editor_text_white_color = 0x7f0604b8;
    public static final int editor_timeset_menu_sub_number_color = 0x7f0604b9;
    public static final int error_color_material_dark = 0x7f0604ba;
    public static final int error_color_material_light = 0x7f0604bb;
    public static final int foreground_material_dark = 0x7f0604bc;
    public static final int foreground_material_light = 0x7f0604bd;
    public static final int highlighted_text_material_dark = 0x7f0604be;
    public static final int highlighted_text_material_light = 0x7f0604bf;
    public static final int icon_black = 0x7f0604c0;
    public static final int icon_tint = 0x7f0604c1;
    public static final int list_layout_bg;
    public static final int material_blue_grey_800 = 0x7f0604c3;
    public static final int material_blue_grey_900 = 0x7f0604c4;
    public static final int material_blue_grey_950 = 0x7f0604c5;
    public static final int material_cursor_color = 0x7f0604c6;
    public static final int material_deep_teal_200 = 0x7f0604c7;
    public static final int material_deep_teal_500 = 0x7f0604c8;
    public static final int material_grey_100 = 0x7f0604c9;
    public static final int material_grey_300 = 0x7f0604ca;
    public static final int material_grey_50 = 0x7f0604cb;
    public static final int material_grey_600 = 0x7f0604cc;
    public static final int material_grey_800 = 0x7f0604cd;
    public static final int material_grey_850 = 0x7f0604ce;
    public static final int material_grey_900 = 0x7f0604cf;
    public static final int material_on_background_disabled = 0x7f0604d0;
    public static final int material_on_background_emphasis_high_type = 0x7f0604d1;
    public static final int material_on_background_emphasis_medium = 0x7f0604d2;
    public static final int material_on_primary_disabled = 0x7f0604d3;
    public static final int material_on_primary_emphasis_high_type = 0x7f0604d4;
    public static final int material_on_primary_emphasis_medium = 0x7f0604d5;
    public static final int material_on_surface_disabled = 0x7f0604d6;
    public static final int material_on_surface_emphasis_high_type = 0x7f0604d7;
    public static final int material_on_surface_emphasis_medium = 0x7f0604d8;
    public static final int material_on_surface_stroke = 0x7f0604d9;
    public static final int material_slider_active_tick_marks_color = 0x7f0604da;
    public static final int material_slider_active_track_color = 0x7f0604db;
    public static final int material_slider_halo_color = 0x7f0604dc;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0604dd;
    public static final int material_slider_inactive_track_color = 0x7f0604de;
    public static final int material_slider_thumb_color = 0x7f0604df;
    public static final int material_timepicker_button_background = 0x7f0604e0;
    public static final int material_timepicker_button_stroke = 0x7f0604e1;
    public static final int material_timepicker_clock_text_color = 0x7f0604e2;
    public static final int material_timepicker_clockface = 0x7f0604e3;
    public static final int material_timepicker_modebutton_tint = 0x7f0604e4;
    /**
     * The mix_ad_ ids come straight after material_timepicker_modebutton_tint (0x7f0604e4),
     * because "mi" sorts after "ma". Anything that stores these ids outside the running process,
     * for example in saved state or a file, will point at a different resource if entries are
     * later added ahead of them.
     */
    public static final int mix_ad_bg_divide = 0x7f0604e5;
    public static final int mix_ad_dialog_bg = 0x7f0604e6;
    public static final int mix_ad_text_btn_light = 0x7f0604e7;
    public static final int mix_ad_text_normal = 0x7f0604e8;
    public static final int mtrl_btn_bg_color_selector = 0x7f0604e9;
    public static final int mtrl_btn_ripple_color = 0x7f0604ea;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0604eb;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0604ec;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0604ed;
    public static final int mtrl_btn_text_color_disabled = 0x7f0604ee;
    public static final int mtrl_btn_text_color_selector = 0x7f0604ef;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0604f0;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0604f1;
    public static final int mtrl_calendar_selected_range = 0x7f0604f2;
    public static final int mtrl_card_view_foreground = 0x7f0604f3;
    public static final int mtrl_card_view_ripple = 0x7f0604f4;
    public static final int mtrl_chip_background_color = 0x7f0604f5;
    public static final int mtrl_chip_close_icon_tint = 0x7f0604f6;
    public static final int mtrl_chip_surface_color = 0x7f0604f7;
    public static final int mtrl_chip_text_color = 0x7f0604f8;
    public static final int mtrl_choice_chip_background_color = 0x7f0604f9;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0604fa;
    public static final int mtrl_choice_chip_text_color = 0x7f0604fb;
    public static final int mtrl_error = 0x7f0604fc;
    public static final int mtrl_fab_bg_color_selector = 0x7f0604fd;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0604fe;
    public static final int mtrl_fab_ripple_color = 0x7f0604ff;
    public static final int mtrl_filled_background_color = 0x7f060500;
    public static final int mtrl_filled_icon_tint = 0x7f060501;
    public static final int mtrl_filled_stroke_color = 0x7f060502;
    public static final int mtrl_indicator_text_color = 0x7f060503;
    public static final int mtrl_navigation_bar_colored_item_tint = 0x7f060504;
    public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f060505;
    public static final int mtrl_navigation_bar_item_tint = 0x7f060506;
    public static final int mtrl_navigation_bar_ripple_color = 0x7f060507;
    public static final int mtrl_navigation_item_background_color = 0x7f060508;
    public static final int mtrl_navigation_item_icon_tint = 0x7f060509;
    public static final int mtrl_navigation_item_text_color = 0x7f06050a;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f06050b;
    public static final int mtrl_on_surface_ripple_color = 0x7f06050c;
    public static final int mtrl_outlined_icon_tint = 0x7f06050d;
    public static final int mtrl_outlined_stroke_color = 0x7f06050e;
    public static final int mtrl_popupmenu_overlay_color = 0x7f06050f;
    public static final int mtrl_scrim_color = 0x7f060510;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f060511;
    public static final int mtrl_tabs_icon_color_selector = 0x7f060512;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060513;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060514;
    public static final int mtrl_tabs_ripple_color = 0x7f060515;
    public static final int mtrl_text_btn_text_color_selector = 0x7f060516;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f060517;
    public static final int mtrl_textinput_disabled_color = 0x7f060518;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060519;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06051a;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06051b;
    public static final int music_mute_dialog_background_color = 0x7f06051c;
    public static final int music_pick = 0x7f06051d;
    public static final int music_subtitle_thumb_nail_background = 0x7f06051e;
    public static final int music_trim_progress_background_color = 0x7f06051f;
    public static final int music_trim_progress_color = 0x7f060520;
    public static final int my_video_fragment_window_background = 0x7f060521;
    public static final int navigation_bar_background_color = 0x7f060522;
    public static final int notification_action_color_filter = 0x7f060523;
    public static final int notification_icon_bg_color = 0x7f060524;
    public static final int notification_material_background_media_default_color = 0x7f060525;
    /**
     * The nx families start after notification_ because 'x' sorts after 'o'. Inside each color
     * family the First, Second, Third, Fourth and Fifth names are not in numeric order. Fifth
     * comes first, then First, Fourth, Second, Third, so an index into these ids cannot be derived
     * from the ordinal word.
     */
    public static final int nxBlueDarkTintControlDisabled = 0x7f060526;
    public static final int nxBlueDarkTintLightNormal = 0x7f060527;
    public static final int nxBlueDarkTintLightPressed = 0x7f060528;
    public static final int nxBlueFifthBarDisabledColor = 0x7f060529;
    public static final int nxBlueFifthLightNormal = 0x7f06052a;
    public static final int nxBlueFifthNormal = 0x7f06052b;
    public static final int nxBlueFifthOnPopupNormal = 0x7f06052c;
    public static final int nxBlueFifthTextHighLight = 0x7f06052d;
    public static final int nxBlueFifthTextNormal = 0x7f06052e;
    public static final int nxBlueFirstBarDisabledColor = 0x7f06052f;
    public static final int nxBlueFirstLightNormal = 0x7f060530;
    public static final int nxBlueFirstNormal = 0x7f060531;
    public static final int nxBlueFirstTextHighLight = 0x7f060532;
    public static final int nxBlueFourthBarDisabledColor = 0x7f060533;
    public static final int nxBlueFourthLightNormal = 0x7f060534;
    public static final int nxBlueFourthNormal = 0x7f060535;
    public static final int nxBlueFourthTextHighLight = 0x7f060536;
    public static final int nxBlueNumberPickerFocusTextColor = 0x7f060537;
    public static final int nxBlueSecondBarDisabledColor = 0x7f060538;
    public static final int nxBlueSecondLightNormal = 0x7f060539;
    public static final int nxBlueSecondNormal = 0x7f06053a;
    public static final int nxBlueSecondTextHighLight = 0x7f06053b;
    public static final int nxBlueSecondaryButtonBackground = 0x7f06053c;
    public static final int nxBlueSecondaryButtonBackgroundTheme3 = 0x7f06053d;
    public static final int nxBlueSecondaryButtonBackgroundTheme4 = 0x7f06053e;
    public static final int nxBlueThirdBarDisabledColor = 0x7f06053f;
    public static final int nxBlueThirdLightNormal = 0x7f060540;
    public static final int nxBlueThirdNormal = 0x7f060541;
    public static final int nxBlueThirdTextHighLight = 0x7f060542;
    public static final int nxBlueTintControlDisabled = 0x7f060543;
    public static final int nxBlueTintControlNormal = 0x7f060544;
    public static final int nxBlueTintControlNormalPreferenceBg = 0x7f060545;
    public static final int nxBlueTintControlPressed = 0x7f060546;
    public static final int nxBlueTintLightNormal = 0x7f060547;
    public static final int nxBlueTintLightPressed = 0x7f060548;
    /**
     * The P and R suffixed pairs alternate: each ...P id is immediately followed by its ...R id.
     * For example, nxDefaultPrimaryP is 0x7f06054b and nxDefaultPrimaryR is 0x7f06054c. That
     * adjacency comes only from the naming order, not from any link between the two.
     */
    public static final int nxDefaultBarDisabledColorP = 0x7f060549;
    public static final int nxDefaultBarDisabledColorR = 0x7f06054a;
    public static final int nxDefaultPrimaryP = 0x7f06054b;
    public static final int nxDefaultPrimaryR = 0x7f06054c;
    public static final int nxDefaultSecondaryP = 0x7f06054d;
    public static final int nxDefaultSecondaryR = 0x7f06054e;
    public static final int nxDefaultTextHighLightP = 0x7f06054f;
    public static final int nxDefaultTextHighLightR = 0x7f060550;
    /**
     * The nxGreen entries repeat the nxBlue name pattern exactly, 35 ids each.
     * nxBlueDarkTintControlDisabled is 0x7f060526 and nxGreenDarkTintControlDisabled is
     * 0x7f060551, so the matching entries differ by 0x2b, which is 43. Those 43 slots are 35
     * nxBlue and 8 nxDefault entries. Adding a name in either range changes that offset.
     */
    public static final int nxGreenDarkTintControlDisabled = 0x7f060551;
    public static final int nxGreenDarkTintLightNormal = 0x7f060552;
    public static final int nxGreenDarkTintLightPressed = 0x7f060553;
    public static final int nxGreenFifthBarDisabledColor = 0x7f060554;
    public static final int nxGreenFifthLightNormal = 0x7f060555;
    public static final int nxGreenFifthNormal = 0x7f060556;
    public static final int nxGreenFifthOnPopupNormal = 0x7f060557;
    public static final int nxGreenFifthTextHighLight = 0x7f060558;
    public static final int nxGreenFifthTextNormal = 0x7f060559;
    public static final int nxGreenFirstBarDisabledColor = 0x7f06055a;
    public static final int nxGreenFirstLightNormal = 0x7f06055b;
    public static final int nxGreenFirstNormal = 0x7f06055c;
    public static final int nxGreenFirstTextHighLight = 0x7f06055d;
    public static final int nxGreenFourthBarDisabledColor = 0x7f06055e;
    public static final int nxGreenFourthLightNormal = 0x7f06055f;
    public static final int nxGreenFourthNormal = 0x7f060560;
    public static final int nxGreenFourthTextHighLight = 0x7f060561;
    public static final int nxGreenNumberPickerFocusTextColor = 0x7f060562;
    public static final int nxGreenSecondBarDisabledColor = 0x7f060563;
    public static final int nxGreenSecondLightNormal = 0x7f060564;
    public static final int nxGreenSecondNormal = 0x7f060565;
    public static final int nxGreenSecondTextHighLight = 0x7f060566;
    public static final int nxGreenSecondaryButtonBackground = 0x7f060567;
    public static final int nxGreenSecondaryButtonBackgroundTheme3 = 0x7f060568;
    public static final int nxGreenSecondaryButtonBackgroundTheme4 = 0x7f060569;
    public static final int nxGreenThirdBarDisabledColor = 0x7f06056a;
    public static final int nxGreenThirdLightNormal = 0x7f06056b;
    public static final int nxGreenThirdNormal = 0x7f06056c;
    public static final int nxGreenThirdTextHighLight = 0x7f06056d;
    public static final int nxGreenTintControlDisabled = 0x7f06056e;
    public static final int nxGreenTintControlNormal = 0x7f06056f;
    public static final int nxGreenTintControlNormalPreferenceBg = 0x7f060570;
    public static final int nxGreenTintControlPressed = 0x7f060571;
    public static final int nxGreenTintLightNormal = 0x7f060572;
    public static final int nxGreenTintLightPressed = 0x7f060573;
    /**
     * The nxOrange family begins right after the last nxGreen id (0x7f060573) and follows the same
     * suffix order as the blue and green families. The class ends at nxOrangeFifthLightNormal,
     * 0x7f060578.
     */
    public static final int nxOrangeDarkTintControlDisabled = 0x7f060574;
    public static final int nxOrangeDarkTintLightNormal = 0x7f060575;
    public static final int nxOrangeDarkTintLightPressed = 0x7f060576;
    public static final int nxOrangeFifthBarDisabledColor = 0x7f060577;
    public static final int nxOrangeFifthLightNormal = 0x7f060578;
}
