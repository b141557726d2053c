/*
 * Holds named int ids for colors as public static final constants and nothing else: no methods, no
 * mutable state and no call order to respect. Every value shares the upper half 0x7f06 and differs
 * only in its low 16 bits. Fields are grouped in runs whose values climb by one in name order. The
 * runs do not join end to end, and a few fields sit outside their run's order, so an id cannot be
 * worked out from where a field is declared.
 */
package com.sys.video;

/**
 * Declared final, with a private constructor at the bottom, so the type can be neither subclassed
 * nor instantiated and serves only as a holder for the constants. The dollar sign is an ordinary
 * identifier character in Java, so the class name is R$color exactly as written.
 */
public final class R$color {
	/**
	 * Each field is a compile-time constant, so javac copies its value into any class that reads
	 * it. Changing a value here therefore has no effect on readers already compiled until they are
	 * rebuilt too. The same property lets these fields serve as case labels in a switch. This run
	 * starts at 0x7f060000 and climbs by one per field in declaration order up to
	 * NXcolorOrangeThirdLightNormalTheme3, so C12 is 0x7f060000 + 1 and the run spans 247 ids.
	 */
	public static final int C05 = 0x7f060000;
	
	public static final int C12 = 0x7f060001;
	
	public static final int C15 = 0x7f060002;
	
	public static final int C18 = 0x7f060003;
	
	public static final int C20 = 0x7f060004;
	
	/**
	 * The run continues unbroken after C20 at 0x7f060004, giving these two 0x7f060005 and
	 * 0x7f060006. Names in this run are in character-code order: C sorts before N, and
	 * NXSpinnerItem comes before NX_color, which comes before NXcolor, because 'S' precedes '_'
	 * and '_' precedes 'c'.
	 */
	public static final int NXSpinnerItem_text_color = 0x7f060005;
	
	public static final int NXSpinnerItem_text_color_theme3 = 0x7f060006;
	
	public static final int NX_color_dialog_fragment_navigation_bar_color = 0x7f060007;
	
	/**
	 * From here the NXcolor names are split by color word, then by ordinal First to Fourth, then
	 * by state, with a set of suffixes per state. For First the suffixes are Compat, CompatTheme3,
	 * Theme3 and Theme5, which take four consecutive ids: NXcolorBlueFirstBarDisabledColorCompat
	 * is 0x7f060008 and NXcolorBlueFirstBarDisabledColorTheme5 is three higher, at 0x7f06000b.
	 */
	public static final int NXcolorBlueFirstBarDisabledColorCompat = 0x7f060008;
	
	public static final int NXcolorBlueFirstBarDisabledColorCompatTheme3 = 0x7f060009;
	
	public static final int NXcolorBlueFirstBarDisabledColorTheme3 = 0x7f06000a;
	
	public static final int NXcolorBlueFirstBarDisabledColorTheme5 = 0x7f06000b;
	
	/**
	 * Within one ordinal the states follow name order: BarDisabledColor, LightNormal,
	 * LightPressed, Normal, Pressed, TextHighLight. Each state takes four ids, so LightNormal
	 * starts four past BarDisabledColor, at 0x7f06000c, and the whole First ordinal covers 6 × 4 =
	 * 24 ids, from 0x7f060008 to 0x7f06001f.
	 */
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
	 * The Fourth ordinal carries only three suffixes per state (Compat, CompatTheme3, Theme3), so
	 * each state spans three ids instead of four. BarDisabledColor runs from 0x7f060020 to
	 * 0x7f060022 and LightNormal starts at 0x7f060023. Six states at three ids give 18 ids,
	 * 0x7f060020 through 0x7f060031.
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
	
	/**
	 * Second comes after Fourth because the run is in name order and 'F' precedes 'S'; Third
	 * follows Second for the same reason. Ordinal order in the names therefore does not match id
	 * order. Second and Third each span 18 ids, like Fourth: Second runs from 0x7f060032 to
	 * 0x7f060043 and Third from 0x7f060044 to 0x7f060055.
	 */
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
	 * Eight Tint fields, 0x7f060056 to 0x7f06005d, close the Blue names and mix an unsuffixed name
	 * with Theme3 and Theme4 variants. All Blue names together cover 0x7f060008 to 0x7f06005d: 24
	 * for First, 18 each for Fourth, Second and Third, and 8 for Tint, making 86 ids.
	 */
	public static final int NXcolorBlueTintControlDisabledTheme3 = 0x7f060056;
	
	public static final int NXcolorBlueTintControlDisabledTheme4 = 0x7f060057;
	
	public static final int NXcolorBlueTintLightNormal = 0x7f060058;
	
	public static final int NXcolorBlueTintLightNormalTheme3 = 0x7f060059;
	
	public static final int NXcolorBlueTintLightNormalTheme4 = 0x7f06005a;
	
	public static final int NXcolorBlueTintLightPressed = 0x7f06005b;
	
	public static final int NXcolorBlueTintLightPressedTheme3 = 0x7f06005c;
	
	public static final int NXcolorBlueTintLightPressedTheme4 = 0x7f06005d;
	
	/**
	 * Green repeats the Blue layout for First through Third, starting at 0x7f06005e, which is
	 * exactly 86 ids after NXcolorBlueFirstBarDisabledColorCompat at 0x7f060008. That fixed
	 * distance holds only up to the Tint fields, so a Green id cannot always be found by adding 86
	 * to the Blue one.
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
	 * This Green Tint name has no Blue namesake among the Blue Tint fields. Every Green field
	 * after it therefore sits one id further from its Blue namesake: NXcolorBlueTintLightNormal is
	 * 0x7f060058, while NXcolorGreenTintLightNormal is 0x7f0600af, a distance of 87 rather than
	 * 86. Green spans 87 ids in all, so Orange starts 87 past Green, at 0x7f0600b5.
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
	 * Orange follows the same First layout of six states times four suffixes, from 0x7f0600b5 to
	 * 0x7f0600cc. Fourth then follows at three suffixes per state, 18 ids from 0x7f0600cd to
	 * 0x7f0600de.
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
	
	/**
	 * Orange Second spans 18 ids, 0x7f0600df to 0x7f0600f0, and Orange Third begins right after it
	 * at 0x7f0600f1.
	 */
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
	
	public static final int NXcolorOrangeThirdBarDisabledColorCompat = 0x7f0600f1;
	
	public static final int NXcolorOrangeThirdBarDisabledColorCompatTheme3 = 0x7f0600f2;
	
	public static final int NXcolorOrangeThirdBarDisabledColorTheme3 = 0x7f0600f3;
	
	public static final int NXcolorOrangeThirdLightNormalCompat = 0x7f0600f4;
	
	public static final int NXcolorOrangeThirdLightNormalCompatTheme3 = 0x7f0600f5;
	
	/**
	 * This closes the first unbroken run at 0x7f0600f6, the 247th id counted from 0x7f060000. The
	 * next declared field does not continue from here.
	 */
	public static final int NXcolorOrangeThirdLightNormalTheme3 = 0x7f0600f6;

    /**
     * A second unbroken run starts at 0x7f06042c and climbs by one per field through
     * nxOrangeFifthLightNormal at 0x7f060578, 333 ids in all. Because it restarts far above
     * 0x7f0600f6, a new field cannot safely take its id from the field above it; any value has to
     * be checked against every run in the class.
     */
    public static final int couiTextRedHighlight = 0x7f06042c;
    public static final int couiTextSkyblueHighlight = 0x7f06042d;
    public static final int couiTextYellowHighlight = 0x7f06042e;
    public static final int couiYellowDarkTintControlDisabled = 0x7f06042f;
    public static final int couiYellowDarkTintLightNormal = 0x7f060430;
    public static final int couiYellowDarkTintLightPressed = 0x7f060431;
    /**
     * Fifth sorts before First because 'f' precedes 'r'. The Fifth ordinal has six states,
     * including OnPopupNormal and TextNormal, where First to Fourth have four. None of these
     * camel-case coui names carry Compat or Theme suffixes, so each state takes one id:
     * couiYellowFifthBarDisabledColor to couiYellowFifthTextNormal take 0x7f060432 to 0x7f060437.
     */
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
     * These six Tint fields, 0x7f060448 to 0x7f06044d, finish the couiYellow names. The names that
     * follow use underscores, and since '_' sorts after every uppercase letter, all coui_color_
     * fields follow every couiYellow field.
     */
    public static final int couiYellowTintControlDisabled = 0x7f060448;
    public static final int couiYellowTintControlNormal = 0x7f060449;
    public static final int couiYellowTintControlNormalFg = 0x7f06044a;
    public static final int couiYellowTintControlPressed = 0x7f06044b;
    public static final int couiYellowTintLightNormal = 0x7f06044c;
    public static final int couiYellowTintLightPressed = 0x7f06044d;
    /**
     * coui_color_ names begin at 0x7f06044e and are ordered by the text after the prefix, so
     * coui_color_additional_azure precedes coui_color_background. The eight additional_ names take
     * 0x7f06044e to 0x7f060455.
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
     * The primary names are interleaved by the word after primary_ rather than grouped by color.
     * coui_color_primary_on_popup_blue therefore sits at 0x7f060466, between primary_neutral at
     * 0x7f060465 and primary_on_popup_green, and primary_orange appears only at 0x7f06046b, after
     * all the on_popup names.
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
    public static final int coui_color_primary_red = 0x7f06046d;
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
    /**
     * Names without the coui prefix continue the same count: default_back_color takes 0x7f060484,
     * directly after coui_transparence at 0x7f060483, because 'd' follows 'c'.
     */
    public static final int default_back_color = 0x7f060484;
    public static final int design_bottom_navigation_shadow_color = 0x7f060485;
    public static final int design_box_stroke_color = 0x7f060486;
    /**
     * The dark names sort before the plain default ones ('a' in dark precedes 'e' in default).
     * There are 13 names of each kind, so each design_dark_default_color_X sits exactly 13 ids
     * below design_default_color_X: for example, design_dark_default_color_background is
     * 0x7f060487 and design_default_color_background is 0x7f060494.
     */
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
    public static final int list_layout_bg = 0x7f0604c2;
    public static final int material_blue_grey_800 = 0x7f0604c3;
    public static final int material_blue_grey_900 = 0x7f0604c4;
    public static final int material_blue_grey_950 = 0x7f0604c5;
    public static final int material_cursor_color = 0x7f0604c6;
    public static final int material_deep_teal_200 = 0x7f0604c7;
    public static final int material_deep_teal_500 = 0x7f0604c8;
    /**
     * Numbered names sort as text, not as numbers: material_grey_100 and material_grey_300
     * (0x7f0604c9, 0x7f0604ca) come before material_grey_50 (0x7f0604cb), because the characters
     * '1' and '3' precede '5'.
     */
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
    public static final int mix_ad_bg_divide = 0x7f0604e5;
    public static final int mix_ad_dialog_bg = 0x7f0604e6;
    public static final int mix_ad_text_btn_light = 0x7f0604e7;
    public static final int mix_ad_text_normal = 0x7f0604e8;
    /**
     * mtrl_ fields run from 0x7f0604e9 to 0x7f06051b, 51 ids, still strictly by name. Names ending
     * in _selector and plain color names share one sequence, so the suffix does not set apart a
     * separate range. The music_ fields then continue at 0x7f06051c.
     */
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
     * Camel-case nx names follow notification_ because 'x' sorts after 'o'. They use the ordinal
     * layout of the couiYellow names, with six states for Fifth and four for First to Fourth, plus
     * NumberPickerFocusTextColor, SecondaryButtonBackground and TintControlNormalPreferenceBg
     * slotted in by name.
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
    /**
     * By name order, this field lands between nxBlueFourthTextHighLight at 0x7f060536 and
     * nxBlueSecondBarDisabledColor at 0x7f060538, so it splits the ordinal sequence with
     * 0x7f060537.
     */
    public static final int nxBlueNumberPickerFocusTextColor = 0x7f060537;
    public static final int nxBlueSecondBarDisabledColor = 0x7f060538;
    public static final int nxBlueSecondLightNormal = 0x7f060539;
    public static final int nxBlueSecondNormal = 0x7f06053a;
    public static final int nxBlueSecondTextHighLight = 0x7f06053b;
    /**
     * nxBlueSecondaryButtonBackground follows nxBlueSecondTextHighLight because, after the shared
     * text Second, 'T' sorts before 'a'. Its three variants take 0x7f06053c to 0x7f06053e.
     */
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
     * The nxDefault fields come in P and R pairs for four names, eight consecutive ids from
     * 0x7f060549 to 0x7f060550. In each of the four pairs P has the lower id, because 'P' precedes
     * 'R'.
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
     * nxGreen starts 43 ids after nxBlue (0x7f060551 against 0x7f060526): 35 for the nxBlue names
     * plus the 8 nxDefault ids between them. nxGreen also spans 35 ids, so nxOrange starts at
     * 0x7f060574. Same-named Blue and Green fields are therefore 43 apart, but Green and Orange
     * ones only 35.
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
    public static final int nxOrangeDarkTintControlDisabled = 0x7f060574;
    public static final int nxOrangeDarkTintLightNormal = 0x7f060575;
    public static final int nxOrangeDarkTintLightPressed = 0x7f060576;
    public static final int nxOrangeFifthBarDisabledColor = 0x7f060577;
    /**
     * This ends the second unbroken run at 0x7f060578. The fields declared next do not continue it
     * at 0x7f060579.
     */
    public static final int nxOrangeFifthLightNormal = 0x7f060578;


        /**
         * These ten fields are out of id order, and each fills a gap in the run that starts below.
         * For example, 0x7f060770 sits between nx_message_text_color at 0x7f06076f and
         * nx_navigation_lable_select_theme2 at 0x7f060771, and 0x7f060752 sits between
         * nx_jump_preference_normal_color and nx_list_color_pressed. Together with the 301 fields
         * below, they give exactly the 311 ids from 0x7f0606a9 to 0x7f0607df. Moving these
         * declarations changes nothing, since each field has its own literal value.
         */
        public static final int nx_navigation_enlarge_item_color = 0x7f060770;
        public static final int nx_keyboard_view_top_text_color = 0x7f060752;
        /**
         * These four popup_list_window_text fields take 0x7f0607ab to 0x7f0607ae, the span skipped
         * below between nx_popup_list_window_text_color_normal_dark at 0x7f0607aa and
         * nx_preference_category_divider_color at 0x7f0607af. Their declaration order here
         * (0x7f0607ae, 0x7f0607ac, 0x7f0607ad, 0x7f0607ab) is not their id order.
         */
        public static final int nx_popup_list_window_text_pressed_color = 0x7f0607ae;
        public static final int nx_popup_list_window_text_disable_color = 0x7f0607ac;
        public static final int nx_popup_list_window_text_normal_color = 0x7f0607ad;
        public static final int nx_popup_list_window_text_color_selector = 0x7f0607ab;
        /**
         * These three fields, 0x7f0607c2 to 0x7f0607c4, fill the span below between
         * nx_primary_text_color at 0x7f0607c1 and
         * nx_primary_text_inverse_when_activated_material_light at 0x7f0607c5.
         */
        public static final int nx_primary_text_color_dark = 0x7f0607c2;
        public static final int nx_primary_text_dark = 0x7f0607c3;
        public static final int nx_primary_text_disable_only = 0x7f0607c4;
        /**
         * 0x7f06073a fills the span below between nx_edittext_color at 0x7f060739 and
         * nx_fast_scroller_message_text_color at 0x7f06073b.
         */
        public static final int nx_error_color_default = 0x7f06073a;

        /**
         * The run opens with two fields placed ahead of their id order: 0x7f0606b8 and 0x7f0606b9
         * belong between nx_color_numeric_keyboard_word_text_press_color at 0x7f0606b7 and
         * nx_color_on_primary at 0x7f0606ba. The lowest id in this run is nx_color_hint_neutral,
         * at 0x7f0606a9, declared two lines down.
         */
        public static final int nx_color_numeric_word_text_normal_color = 0x7f0606b8;
        public static final int nx_color_numeric_word_text_press_color = 0x7f0606b9;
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
         * This id, 0x7f0606aa, falls between nx_color_hint_neutral (0x7f0606a9) and nx_color_link
         * (0x7f0606ab), yet it is declared among the ids near 0x7f0606b5.
         */
        public static final int nx_color_keyboard_number_text_color = 0x7f0606aa;
        public static final int nx_color_numeric_keyboard_word_text_color = 0x7f0606b6;
        public static final int nx_color_numeric_keyboard_word_text_press_color = 0x7f0606b7;
        /**
         * From here the ids climb by one per field again. They skip ahead five times: at
         * 0x7f06073a, 0x7f060752, 0x7f060770, 0x7f0607ab to 0x7f0607ae, and 0x7f0607c2 to
         * 0x7f0607c4. All ten skipped ids belong to the fields at the top of this block: 284
         * fields plus those ten cover the 294 ids from 0x7f0606ba to 0x7f0607df.
         */
        public static final int nx_color_on_primary = 0x7f0606ba;
        public static final int nx_color_panel_drag_view_color = 0x7f0606bb;
        public static final int nx_color_panel_drag_view_color_dark = 0x7f0606bc;
        public static final int nx_color_panel_layout_with_shadow_tint = 0x7f0606bd;
        public static final int nx_color_panel_layout_with_shadow_tint_dark = 0x7f0606be;
        public static final int nx_color_panel_navigation_bar_color_dark = 0x7f0606bf;
        public static final int nx_color_panel_out_side_view_background = 0x7f0606c0;
        /**
         * nx_color_popup_list_window_text_color_selector at 0x7f0606c1 and
         * nx_popup_list_window_text_color_selector at 0x7f0607ab are separate fields with separate
         * ids, although their names differ only by the color_ part.
         */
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
        public static final int nx_color_transparent = 0x7f0606fd;
        public static final int nx_color_white = 0x7f0606fe;
        /**
         * nx_common_ names follow nx_color_ because 'm' follows 'l', so nx_common_background_color
         * at 0x7f0606ff continues directly from nx_color_white at 0x7f0606fe.
         */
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
        /**
         * The id steps by two here, from 0x7f060739 to 0x7f06073b. The id in between, 0x7f06073a,
         * is nx_error_color_default, whose name sorts between these two and which is declared at
         * the top of this block.
         */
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
        /**
         * The id steps from 0x7f060751 to 0x7f060753. The id in between, 0x7f060752, is
         * nx_keyboard_view_top_text_color, declared with the out-of-order fields above; its name
         * sorts between nx_jump_ and nx_list_.
         */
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
        /**
         * The id steps from 0x7f06076f to 0x7f060771. The id in between, 0x7f060770, is
         * nx_navigation_enlarge_item_color above, whose name sorts before nx_navigation_lable
         * because 'e' precedes 'l'.
         */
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
        /**
         * The id jumps by five, from 0x7f0607aa to 0x7f0607af. The four ids in between belong to
         * the popup_list_window_text fields declared at the top of this block.
         */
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
        /**
         * The id jumps by four, from 0x7f0607c1 to 0x7f0607c5. The three ids in between,
         * 0x7f0607c2 to 0x7f0607c4, belong to the three nx_primary_text fields declared at the top
         * of this block.
         */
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
         * This is the last field of this block, at 0x7f0607df. Its sequence resumes after the next
         * six fields, at 0x7f0607e0 with nx_search_view_text_color.
         */
        public static final int nx_search_view_selector_color_pressed = 0x7f0607df;

    /**
     * These six fields break the sequence with ids far below their neighbours 0x7f0607df and
     * 0x7f0607e0, and they are not consecutive among themselves: 0x7f0602c9 and 0x7f0602ca, then
     * 0x7f06032d, 0x7f06032e, 0x7f060330 and 0x7f06033b. Java names are case-sensitive, so
     * NXcolor_toolbar_title_text_color here and nx_toolbar_title_text_color further down are
     * separate fields with separate ids, 0x7f0602ca and 0x7f060877.
     */
    public static final int NXcolor_toolbar_subtitle_text_color=0x7f0602c9;
    public static final int NXcolor_toolbar_title_text_color=0x7f0602ca;
    public static final int ad_download_normal_background_color_dark=0x7f06032d;
    public static final int ad_download_progress_background_color=0x7f06032e;
    public static final int ad_download_text_color=0x7f060330;
    public static final int all_bg_white=0x7f06033b;
    /**
     * This resumes the sequence from 0x7f0607df with 0x7f0607e0 and climbs by one per field to
     * yoli_localvideo_time_color at 0x7f060909: 298 fields over 298 ids. nx_search_view_text_color
     * here and nx_color_search_view_text_color at 0x7f0606dd are distinct fields.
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
    /**
     * nx_seek_bar_ sorts before nx_seekbar_ because '_' precedes 'b', which puts this field at
     * 0x7f0607f2, ahead of every nx_seekbar_ id.
     */
    public static final int nx_seek_bar_background_color_theme2=0x7f0607f2;
    public static final int nx_seekbar_background_color_disabled=0x7f0607f3;
    public static final int nx_seekbar_background_color_disabled_dark=0x7f0607f4;
    public static final int nx_seekbar_background_color_normal=0x7f0607f5;
    public static final int nx_seekbar_background_color_normal_dark=0x7f0607f6;
    public static final int nx_seekbar_background_highlight_color=0x7f0607f7;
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
    /**
     * This field, at 0x7f06080e, and nx_color_shape_btn_check_fill_color_off_normal, at
     * 0x7f0606ed, are distinct fields with distinct ids despite the shared tail of their names.
     */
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
    /**
     * Names no longer start with nx from here. on_light_is_black, at 0x7f060885, follows
     * nx_window_background_color_theme2, at 0x7f060884, in both name and id order.
     */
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
     * Digits sort before letters, so st_15_fff and st_33_fff (0x7f0608b3, 0x7f0608b4) come before
     * st_fff (0x7f0608b5).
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
    /**
     * Camel-case switchChecked names precede switch_ names because uppercase 'C' sorts before '_'.
     * The twelve switchChecked fields take 0x7f0608cc to 0x7f0608d7 in Blue, Green, Orange, Red,
     * Skyblue, Yellow order, with BarDisabledColor then InnerCircleDisabledColor for each.
     */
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
    public static final int transparent=0x7f0608f4;
    public static final int trim_music_bg_color=0x7f0608f5;
    public static final int trim_no_music_text_color=0x7f0608f6;
    public static final int video_info_attrs_name_color=0x7f0608f7;
    public static final int video_list_text_color_black=0x7f0608f8;
    public static final int video_play_control_bar_background_color=0x7f0608f9;
    /**
     * The video_text_color_ names are ordered first by their digits, compared as text, then with
     * black before white. The eight fields 10_white, 30_black, 30_white, 50_black, 50_white,
     * 55_black, 85_black and 90_white take 0x7f0608fa to 0x7f060901.
     */
    public static final int video_text_color_10_white=0x7f0608fa;
    public static final int video_text_color_30_black=0x7f0608fb;
    public static final int video_text_color_30_white=0x7f0608fc;
    public static final int video_text_color_50_black=0x7f0608fd;
    public static final int video_text_color_50_white=0x7f0608fe;
    public static final int video_text_color_55_black=0x7f0608ff;
    public static final int video_text_color_85_black=0x7f060900;
    public static final int video_text_color_90_white=0x7f060901;
    /**
     * white, at 0x7f060902, precedes white_color, at 0x7f060903, because a name that is a prefix
     * of another sorts first. They are separate ids, and coui_color_white and nx_color_white hold
     * ids of their own.
     */
    public static final int white=0x7f060902;
    public static final int white_color=0x7f060903;
    public static final int yoli_localvideo_black_color=0x7f060904;
    public static final int yoli_localvideo_player_buffered_color=0x7f060905;
    public static final int yoli_localvideo_player_scrubber_color=0x7f060906;
    public static final int yoli_localvideo_player_unplayed_color=0x7f060907;
    public static final int yoli_localvideo_time_bar_def=0x7f060908;
    /**
     * This is the last constant and the highest value in the class, 0x7f060909.
     */
    public static final int yoli_localvideo_time_color=0x7f060909;
    /**
     * With this private constructor as the class's only constructor, other classes cannot create
     * an instance, and nothing in the class creates one either.
     */
    private R$color() {}
}
