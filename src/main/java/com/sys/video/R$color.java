package com.sys.video;

/**
 * Color resource identifiers, one public static final int per color. As compile-time constants,
 * javac copies each value into every class that reads it, so a changed value reaches those classes
 * only when they are recompiled.
 */
public final class R$color {
	/**
	 * Each value follows the Android resource id layout 0xPPTTEEEE. 0x7f is the package byte, 0x06
	 * is the type byte shared by every field here, and the low 16 bits are the entry index. This
	 * field is entry 0. Because the top byte is 0x7f, every value stays a positive int.
	 */
	public static final int C05 = 0x7f060000;
	
	/**
	 * Entry indexes rise by exactly one per field, with no gaps, in the same order as the field
	 * names sort. To keep that pattern, a name inserted mid-list needs every later value shifted
	 * up by one.
	 */
	public static final int C12 = 0x7f060001;
	
	public static final int C15 = 0x7f060002;
	
	public static final int C18 = 0x7f060003;
	
	public static final int C20 = 0x7f060004;
	
	/**
	 * Names beginning with "NX" sort after the "C" names, so they start at entry 0x05.
	 */
	public static final int NXSpinnerItem_text_color = 0x7f060005;
	
	public static final int NXSpinnerItem_text_color_theme3 = 0x7f060006;
	
	/**
	 * An underscore (0x5F) sorts after uppercase 'S' (0x53) and before lowercase 'c' (0x63), which
	 * is why this field sits between the NXSpinnerItem entries and the NXcolor entries.
	 */
	public static final int NX_color_dialog_fragment_navigation_bar_color = 0x7f060007;
	
	/**
	 * The Blue block runs from entry 0x08 to 0x5d, 86 entries. Each ordinal (First to Fourth) has
	 * six states: BarDisabledColor, LightNormal, LightPressed, Normal, Pressed and TextHighLight.
	 * Each state comes in Compat, CompatTheme3 and Theme3 variants. Sorting by name interleaves
	 * the ordinals as First, Fourth, Second, Third.
	 */
	public static final int NXcolorBlueFirstBarDisabledColorCompat = 0x7f060008;
	
	public static final int NXcolorBlueFirstBarDisabledColorCompatTheme3 = 0x7f060009;
	
	public static final int NXcolorBlueFirstBarDisabledColorTheme3 = 0x7f06000a;
	
	/**
	 * Only the First ordinal has Theme5 variants, so First has 6 × 4 = 24 entries (0x08 to 0x1f).
	 * Second to Fourth stop at Theme3 and have 6 × 3 = 18 entries each. Code that builds a field
	 * name from the pattern cannot assume a Theme5 form exists past First.
	 */
	public static final int NXcolorBlueFirstBarDisabledColorTheme5 = 0x7f06000b;
	
	public static final int NXcolorBlueFirstLightNormalCompat = 0x7f06000c;
	
	public static final int NXcolorBlueFirstLightNormalCompatTheme3 = 0x7f06000d;
	
	public static final int NXcolorBlueFirstLightNormalTheme3 = 0x7f06000e;
	
	public static final int NXcolorBlueFirstLightNormalTheme5 = 0x7f06000f;
	
	public static final int NXcolorBlueFirstLightPressedCompat = 0x7f060010;
	
	public static final int NXcolorBlueFirstLightPressedCompatTheme3 = 0x7f060011;
	
	public static final int NXcolorBlueFirstLightPressedTheme3 = 0x7f060012;
	
	public static final int NXcolorBlueFirstLightPressedTheme5 = 0x7f060013;
	
	public static final int NXcolorBlueFirstNormalCompat = 0x7f060014;
	
	public static final int NXcolorBlueFirstNormalCompatTheme3 = 0x7f060015;
	
	public static final int NXcolorBlueFirstNormalTheme3 = 0x7f060016;
	
	public static final int NXcolorBlueFirstNormalTheme5 = 0x7f060017;
	
	public static final int NXcolorBlueFirstPressedCompat = 0x7f060018;
	
	public static final int NXcolorBlueFirstPressedCompatTheme3 = 0x7f060019;
	
	public static final int NXcolorBlueFirstPressedTheme3 = 0x7f06001a;
	
	public static final int NXcolorBlueFirstPressedTheme5 = 0x7f06001b;
	
	public static final int NXcolorBlueFirstTextHighLightCompat = 0x7f06001c;
	
	public static final int NXcolorBlueFirstTextHighLightCompatTheme3 = 0x7f06001d;
	
	public static final int NXcolorBlueFirstTextHighLightTheme3 = 0x7f06001e;
	
	public static final int NXcolorBlueFirstTextHighLightTheme5 = 0x7f06001f;
	
	/**
	 * The Fourth ordinal starts at entry 0x20, right after First's last entry 0x1f. This confirms
	 * the name sort puts "Fourth" before "Second" and "Third".
	 */
	public static final int NXcolorBlueFourthBarDisabledColorCompat = 0x7f060020;
	
	public static final int NXcolorBlueFourthBarDisabledColorCompatTheme3 = 0x7f060021;
	
	public static final int NXcolorBlueFourthBarDisabledColorTheme3 = 0x7f060022;
	
	public static final int NXcolorBlueFourthLightNormalCompat = 0x7f060023;
	
	public static final int NXcolorBlueFourthLightNormalCompatTheme3 = 0x7f060024;
	
	public static final int NXcolorBlueFourthLightNormalTheme3 = 0x7f060025;
	
	public static final int NXcolorBlueFourthLightPressedCompat = 0x7f060026;
	
	public static final int NXcolorBlueFourthLightPressedCompatTheme3 = 0x7f060027;
	
	public static final int NXcolorBlueFourthLightPressedTheme3 = 0x7f060028;
	
	public static final int NXcolorBlueFourthNormalCompat = 0x7f060029;
	
	public static final int NXcolorBlueFourthNormalCompatTheme3 = 0x7f06002a;
	
	public static final int NXcolorBlueFourthNormalTheme3 = 0x7f06002b;
	
	public static final int NXcolorBlueFourthPressedCompat = 0x7f06002c;
	
	public static final int NXcolorBlueFourthPressedCompatTheme3 = 0x7f06002d;
	
	public static final int NXcolorBlueFourthPressedTheme3 = 0x7f06002e;
	
	public static final int NXcolorBlueFourthTextHighLightCompat = 0x7f06002f;
	
	public static final int NXcolorBlueFourthTextHighLightCompatTheme3 = 0x7f060030;
	
	public static final int NXcolorBlueFourthTextHighLightTheme3 = 0x7f060031;
	
	public static final int NXcolorBlueSecondBarDisabledColorCompat = 0x7f060032;
	
	public static final int NXcolorBlueSecondBarDisabledColorCompatTheme3 = 0x7f060033;
	
	public static final int NXcolorBlueSecondBarDisabledColorTheme3 = 0x7f060034;
	
	public static final int NXcolorBlueSecondLightNormalCompat = 0x7f060035;
	
	public static final int NXcolorBlueSecondLightNormalCompatTheme3 = 0x7f060036;
	
	public static final int NXcolorBlueSecondLightNormalTheme3 = 0x7f060037;
	
	public static final int NXcolorBlueSecondLightPressedCompat = 0x7f060038;
	
	public static final int NXcolorBlueSecondLightPressedCompatTheme3 = 0x7f060039;
	
	public static final int NXcolorBlueSecondLightPressedTheme3 = 0x7f06003a;
	
	public static final int NXcolorBlueSecondNormalCompat = 0x7f06003b;
	
	public static final int NXcolorBlueSecondNormalCompatTheme3 = 0x7f06003c;
	
	public static final int NXcolorBlueSecondNormalTheme3 = 0x7f06003d;
	
	public static final int NXcolorBlueSecondPressedCompat = 0x7f06003e;
	
	public static final int NXcolorBlueSecondPressedCompatTheme3 = 0x7f06003f;
	
	public static final int NXcolorBlueSecondPressedTheme3 = 0x7f060040;
	
	public static final int NXcolorBlueSecondTextHighLightCompat = 0x7f060041;
	
	public static final int NXcolorBlueSecondTextHighLightCompatTheme3 = 0x7f060042;
	
	public static final int NXcolorBlueSecondTextHighLightTheme3 = 0x7f060043;
	
	public static final int NXcolorBlueThirdBarDisabledColorCompat = 0x7f060044;
	
	public static final int NXcolorBlueThirdBarDisabledColorCompatTheme3 = 0x7f060045;
	
	public static final int NXcolorBlueThirdBarDisabledColorTheme3 = 0x7f060046;
	
	public static final int NXcolorBlueThirdLightNormalCompat = 0x7f060047;
	
	public static final int NXcolorBlueThirdLightNormalCompatTheme3 = 0x7f060048;
	
	public static final int NXcolorBlueThirdLightNormalTheme3 = 0x7f060049;
	
	public static final int NXcolorBlueThirdLightPressedCompat = 0x7f06004a;
	
	public static final int NXcolorBlueThirdLightPressedCompatTheme3 = 0x7f06004b;
	
	public static final int NXcolorBlueThirdLightPressedTheme3 = 0x7f06004c;
	
	public static final int NXcolorBlueThirdNormalCompat = 0x7f06004d;
	
	public static final int NXcolorBlueThirdNormalCompatTheme3 = 0x7f06004e;
	
	public static final int NXcolorBlueThirdNormalTheme3 = 0x7f06004f;
	
	public static final int NXcolorBlueThirdPressedCompat = 0x7f060050;
	
	public static final int NXcolorBlueThirdPressedCompatTheme3 = 0x7f060051;
	
	public static final int NXcolorBlueThirdPressedTheme3 = 0x7f060052;
	
	public static final int NXcolorBlueThirdTextHighLightCompat = 0x7f060053;
	
	public static final int NXcolorBlueThirdTextHighLightCompatTheme3 = 0x7f060054;
	
	public static final int NXcolorBlueThirdTextHighLightTheme3 = 0x7f060055;
	
	/**
	 * The Tint group uses Theme3 and Theme4 suffixes instead of Compat and Theme5. In Blue, the
	 * control-disabled state has only these two themed forms, with no plain name.
	 */
	public static final int NXcolorBlueTintControlDisabledTheme3 = 0x7f060056;
	
	public static final int NXcolorBlueTintControlDisabledTheme4 = 0x7f060057;
	
	/**
	 * The plain Tint name sorts before its Theme3 and Theme4 forms because it is a prefix of them.
	 */
	public static final int NXcolorBlueTintLightNormal = 0x7f060058;
	
	public static final int NXcolorBlueTintLightNormalTheme3 = 0x7f060059;
	
	public static final int NXcolorBlueTintLightNormalTheme4 = 0x7f06005a;
	
	public static final int NXcolorBlueTintLightPressed = 0x7f06005b;
	
	public static final int NXcolorBlueTintLightPressedTheme3 = 0x7f06005c;
	
	public static final int NXcolorBlueTintLightPressedTheme4 = 0x7f06005d;
	
	/**
	 * The Green block starts at entry 0x5e, which is 94 decimal, so exactly 94 fields precede it.
	 * Its ordinal layout matches Blue's, including Theme5 only under First.
	 */
	public static final int NXcolorGreenFirstBarDisabledColorCompat = 0x7f06005e;
	
	public static final int NXcolorGreenFirstBarDisabledColorCompatTheme3 = 0x7f06005f;
	
	public static final int NXcolorGreenFirstBarDisabledColorTheme3 = 0x7f060060;
	
	public static final int NXcolorGreenFirstBarDisabledColorTheme5 = 0x7f060061;
	
	public static final int NXcolorGreenFirstLightNormalCompat = 0x7f060062;
	
	public static final int NXcolorGreenFirstLightNormalCompatTheme3 = 0x7f060063;
	
	public static final int NXcolorGreenFirstLightNormalTheme3 = 0x7f060064;
	
	public static final int NXcolorGreenFirstLightNormalTheme5 = 0x7f060065;
	
	public static final int NXcolorGreenFirstLightPressedCompat = 0x7f060066;
	
	public static final int NXcolorGreenFirstLightPressedCompatTheme3 = 0x7f060067;
	
	public static final int NXcolorGreenFirstLightPressedTheme3 = 0x7f060068;
	
	public static final int NXcolorGreenFirstLightPressedTheme5 = 0x7f060069;
	
	public static final int NXcolorGreenFirstNormalCompat = 0x7f06006a;
	
	public static final int NXcolorGreenFirstNormalCompatTheme3 = 0x7f06006b;
	
	public static final int NXcolorGreenFirstNormalTheme3 = 0x7f06006c;
	
	public static final int NXcolorGreenFirstNormalTheme5 = 0x7f06006d;
	
	public static final int NXcolorGreenFirstPressedCompat = 0x7f06006e;
	
	public static final int NXcolorGreenFirstPressedCompatTheme3 = 0x7f06006f;
	
	public static final int NXcolorGreenFirstPressedTheme3 = 0x7f060070;
	
	public static final int NXcolorGreenFirstPressedTheme5 = 0x7f060071;
	
	public static final int NXcolorGreenFirstTextHighLightCompat = 0x7f060072;
	
	public static final int NXcolorGreenFirstTextHighLightCompatTheme3 = 0x7f060073;
	
	public static final int NXcolorGreenFirstTextHighLightTheme3 = 0x7f060074;
	
	public static final int NXcolorGreenFirstTextHighLightTheme5 = 0x7f060075;
	
	public static final int NXcolorGreenFourthBarDisabledColorCompat = 0x7f060076;
	
	public static final int NXcolorGreenFourthBarDisabledColorCompatTheme3 = 0x7f060077;
	
	public static final int NXcolorGreenFourthBarDisabledColorTheme3 = 0x7f060078;
	
	public static final int NXcolorGreenFourthLightNormalCompat = 0x7f060079;
	
	public static final int NXcolorGreenFourthLightNormalCompatTheme3 = 0x7f06007a;
	
	public static final int NXcolorGreenFourthLightNormalTheme3 = 0x7f06007b;
	
	public static final int NXcolorGreenFourthLightPressedCompat = 0x7f06007c;
	
	public static final int NXcolorGreenFourthLightPressedCompatTheme3 = 0x7f06007d;
	
	public static final int NXcolorGreenFourthLightPressedTheme3 = 0x7f06007e;
	
	public static final int NXcolorGreenFourthNormalCompat = 0x7f06007f;
	
	public static final int NXcolorGreenFourthNormalCompatTheme3 = 0x7f060080;
	
	public static final int NXcolorGreenFourthNormalTheme3 = 0x7f060081;
	
	public static final int NXcolorGreenFourthPressedCompat = 0x7f060082;
	
	public static final int NXcolorGreenFourthPressedCompatTheme3 = 0x7f060083;
	
	public static final int NXcolorGreenFourthPressedTheme3 = 0x7f060084;
	
	public static final int NXcolorGreenFourthTextHighLightCompat = 0x7f060085;
	
	public static final int NXcolorGreenFourthTextHighLightCompatTheme3 = 0x7f060086;
	
	public static final int NXcolorGreenFourthTextHighLightTheme3 = 0x7f060087;
	
	public static final int NXcolorGreenSecondBarDisabledColorCompat = 0x7f060088;
	
	public static final int NXcolorGreenSecondBarDisabledColorCompatTheme3 = 0x7f060089;
	
	public static final int NXcolorGreenSecondBarDisabledColorTheme3 = 0x7f06008a;
	
	public static final int NXcolorGreenSecondLightNormalCompat = 0x7f06008b;
	
	public static final int NXcolorGreenSecondLightNormalCompatTheme3 = 0x7f06008c;
	
	public static final int NXcolorGreenSecondLightNormalTheme3 = 0x7f06008d;
	
	public static final int NXcolorGreenSecondLightPressedCompat = 0x7f06008e;
	
	public static final int NXcolorGreenSecondLightPressedCompatTheme3 = 0x7f06008f;
	
	public static final int NXcolorGreenSecondLightPressedTheme3 = 0x7f060090;
	
	public static final int NXcolorGreenSecondNormalCompat = 0x7f060091;
	
	public static final int NXcolorGreenSecondNormalCompatTheme3 = 0x7f060092;
	
	public static final int NXcolorGreenSecondNormalTheme3 = 0x7f060093;
	
	public static final int NXcolorGreenSecondPressedCompat = 0x7f060094;
	
	public static final int NXcolorGreenSecondPressedCompatTheme3 = 0x7f060095;
	
	public static final int NXcolorGreenSecondPressedTheme3 = 0x7f060096;
	
	public static final int NXcolorGreenSecondTextHighLightCompat = 0x7f060097;
	
	public static final int NXcolorGreenSecondTextHighLightCompatTheme3 = 0x7f060098;
	
	public static final int NXcolorGreenSecondTextHighLightTheme3 = 0x7f060099;
	
	public static final int NXcolorGreenThirdBarDisabledColorCompat = 0x7f06009a;
	
	public static final int NXcolorGreenThirdBarDisabledColorCompatTheme3 = 0x7f06009b;
	
	public static final int NXcolorGreenThirdBarDisabledColorTheme3 = 0x7f06009c;
	
	public static final int NXcolorGreenThirdLightNormalCompat = 0x7f06009d;
	
	public static final int NXcolorGreenThirdLightNormalCompatTheme3 = 0x7f06009e;
	
	public static final int NXcolorGreenThirdLightNormalTheme3 = 0x7f06009f;
	
	public static final int NXcolorGreenThirdLightPressedCompat = 0x7f0600a0;
	
	public static final int NXcolorGreenThirdLightPressedCompatTheme3 = 0x7f0600a1;
	
	public static final int NXcolorGreenThirdLightPressedTheme3 = 0x7f0600a2;
	
	public static final int NXcolorGreenThirdNormalCompat = 0x7f0600a3;
	
	public static final int NXcolorGreenThirdNormalCompatTheme3 = 0x7f0600a4;
	
	public static final int NXcolorGreenThirdNormalTheme3 = 0x7f0600a5;
	
	public static final int NXcolorGreenThirdPressedCompat = 0x7f0600a6;
	
	public static final int NXcolorGreenThirdPressedCompatTheme3 = 0x7f0600a7;
	
	public static final int NXcolorGreenThirdPressedTheme3 = 0x7f0600a8;
	
	public static final int NXcolorGreenThirdTextHighLightCompat = 0x7f0600a9;
	
	public static final int NXcolorGreenThirdTextHighLightCompatTheme3 = 0x7f0600aa;
	
	public static final int NXcolorGreenThirdTextHighLightTheme3 = 0x7f0600ab;
	
	/**
	 * Unlike Blue, Green has a plain TintControlDisabled alongside its Theme3 and Theme4 forms.
	 * This makes Green 87 entries (0x5e to 0xb4), one more than Blue.
	 */
	public static final int NXcolorGreenTintControlDisabled = 0x7f0600ac;
	
	public static final int NXcolorGreenTintControlDisabledTheme3 = 0x7f0600ad;
	
	public static final int NXcolorGreenTintControlDisabledTheme4 = 0x7f0600ae;
	
	public static final int NXcolorGreenTintLightNormal = 0x7f0600af;
	
	public static final int NXcolorGreenTintLightNormalTheme3 = 0x7f0600b0;
	
	public static final int NXcolorGreenTintLightNormalTheme4 = 0x7f0600b1;
	
	public static final int NXcolorGreenTintLightPressed = 0x7f0600b2;
	
	public static final int NXcolorGreenTintLightPressedTheme3 = 0x7f0600b3;
	
	public static final int NXcolorGreenTintLightPressedTheme4 = 0x7f0600b4;
	
	/**
	 * The Orange block starts at entry 0xb5, which is 181 decimal. It repeats the First, Fourth
	 * and Second layout, with Theme5 again only under First.
	 */
	public static final int NXcolorOrangeFirstBarDisabledColorCompat = 0x7f0600b5;
	
	public static final int NXcolorOrangeFirstBarDisabledColorCompatTheme3 = 0x7f0600b6;
	
	public static final int NXcolorOrangeFirstBarDisabledColorTheme3 = 0x7f0600b7;
	
	public static final int NXcolorOrangeFirstBarDisabledColorTheme5 = 0x7f0600b8;
	
	public static final int NXcolorOrangeFirstLightNormalCompat = 0x7f0600b9;
	
	public static final int NXcolorOrangeFirstLightNormalCompatTheme3 = 0x7f0600ba;
	
	public static final int NXcolorOrangeFirstLightNormalTheme3 = 0x7f0600bb;
	
	public static final int NXcolorOrangeFirstLightNormalTheme5 = 0x7f0600bc;
	
	public static final int NXcolorOrangeFirstLightPressedCompat = 0x7f0600bd;
	
	public static final int NXcolorOrangeFirstLightPressedCompatTheme3 = 0x7f0600be;
	
	public static final int NXcolorOrangeFirstLightPressedTheme3 = 0x7f0600bf;
	
	public static final int NXcolorOrangeFirstLightPressedTheme5 = 0x7f0600c0;
	
	public static final int NXcolorOrangeFirstNormalCompat = 0x7f0600c1;
	
	public static final int NXcolorOrangeFirstNormalCompatTheme3 = 0x7f0600c2;
	
	public static final int NXcolorOrangeFirstNormalTheme3 = 0x7f0600c3;
	
	public static final int NXcolorOrangeFirstNormalTheme5 = 0x7f0600c4;
	
	public static final int NXcolorOrangeFirstPressedCompat = 0x7f0600c5;
	
	public static final int NXcolorOrangeFirstPressedCompatTheme3 = 0x7f0600c6;
	
	public static final int NXcolorOrangeFirstPressedTheme3 = 0x7f0600c7;
	
	public static final int NXcolorOrangeFirstPressedTheme5 = 0x7f0600c8;
	
	public static final int NXcolorOrangeFirstTextHighLightCompat = 0x7f0600c9;
	
	public static final int NXcolorOrangeFirstTextHighLightCompatTheme3 = 0x7f0600ca;
	
	public static final int NXcolorOrangeFirstTextHighLightTheme3 = 0x7f0600cb;
	
	public static final int NXcolorOrangeFirstTextHighLightTheme5 = 0x7f0600cc;
	
	public static final int NXcolorOrangeFourthBarDisabledColorCompat = 0x7f0600cd;
	
	public static final int NXcolorOrangeFourthBarDisabledColorCompatTheme3 = 0x7f0600ce;
	
	public static final int NXcolorOrangeFourthBarDisabledColorTheme3 = 0x7f0600cf;
	
	public static final int NXcolorOrangeFourthLightNormalCompat = 0x7f0600d0;
	
	public static final int NXcolorOrangeFourthLightNormalCompatTheme3 = 0x7f0600d1;
	
	public static final int NXcolorOrangeFourthLightNormalTheme3 = 0x7f0600d2;
	
	public static final int NXcolorOrangeFourthLightPressedCompat = 0x7f0600d3;
	
	public static final int NXcolorOrangeFourthLightPressedCompatTheme3 = 0x7f0600d4;
	
	public static final int NXcolorOrangeFourthLightPressedTheme3 = 0x7f0600d5;
	
	public static final int NXcolorOrangeFourthNormalCompat = 0x7f0600d6;
	
	public static final int NXcolorOrangeFourthNormalCompatTheme3 = 0x7f0600d7;
	
	public static final int NXcolorOrangeFourthNormalTheme3 = 0x7f0600d8;
	
	public static final int NXcolorOrangeFourthPressedCompat = 0x7f0600d9;
	
	public static final int NXcolorOrangeFourthPressedCompatTheme3 = 0x7f0600da;
	
	public static final int NXcolorOrangeFourthPressedTheme3 = 0x7f0600db;
	
	public static final int NXcolorOrangeFourthTextHighLightCompat = 0x7f0600dc;
	
	public static final int NXcolorOrangeFourthTextHighLightCompatTheme3 = 0x7f0600dd;
	
	public static final int NXcolorOrangeFourthTextHighLightTheme3 = 0x7f0600de;
	
	public static final int NXcolorOrangeSecondBarDisabledColorCompat = 0x7f0600df;
	
	public static final int NXcolorOrangeSecondBarDisabledColorCompatTheme3 = 0x7f0600e0;
	
	public static final int NXcolorOrangeSecondBarDisabledColorTheme3 = 0x7f0600e1;
	
	public static final int NXcolorOrangeSecondLightNormalCompat = 0x7f0600e2;
	
	public static final int NXcolorOrangeSecondLightNormalCompatTheme3 = 0x7f0600e3;
	
	public static final int NXcolorOrangeSecondLightNormalTheme3 = 0x7f0600e4;
	
	public static final int NXcolorOrangeSecondLightPressedCompat = 0x7f0600e5;
	
	public static final int NXcolorOrangeSecondLightPressedCompatTheme3 = 0x7f0600e6;
	
	public static final int NXcolorOrangeSecondLightPressedTheme3 = 0x7f0600e7;
	
	public static final int NXcolorOrangeSecondNormalCompat = 0x7f0600e8;
	
	public static final int NXcolorOrangeSecondNormalCompatTheme3 = 0x7f0600e9;
	
	public static final int NXcolorOrangeSecondNormalTheme3 = 0x7f0600ea;
	
	public static final int NXcolorOrangeSecondPressedCompat = 0x7f0600eb;
	
	public static final int NXcolorOrangeSecondPressedCompatTheme3 = 0x7f0600ec;
	
	public static final int NXcolorOrangeSecondPressedTheme3 = 0x7f0600ed;
	
	public static final int NXcolorOrangeSecondTextHighLightCompat = 0x7f0600ee;
	
	public static final int NXcolorOrangeSecondTextHighLightCompatTheme3 = 0x7f0600ef;
	
	public static final int NXcolorOrangeSecondTextHighLightTheme3 = 0x7f0600f0;
	
	/**
	 * Orange Third has only BarDisabledColor and LightNormal entries. The Orange block therefore
	 * ends after 66 entries, 0xb5 to 0xf6, and has no Tint group.
	 */
	public static final int NXcolorOrangeThirdBarDisabledColorCompat = 0x7f0600f1;
	
	public static final int NXcolorOrangeThirdBarDisabledColorCompatTheme3 = 0x7f0600f2;
	
	public static final int NXcolorOrangeThirdBarDisabledColorTheme3 = 0x7f0600f3;
	
	public static final int NXcolorOrangeThirdLightNormalCompat = 0x7f0600f4;
	
	public static final int NXcolorOrangeThirdLightNormalCompatTheme3 = 0x7f0600f5;
	
	/**
	 * The last entry is 0xf6, giving 247 fields in total (entries 0 to 246). A field whose name
	 * sorts after this one would take 0xf7 without moving any existing value.
	 */
	public static final int NXcolorOrangeThirdLightNormalTheme3 = 0x7f0600f6;
	
}
