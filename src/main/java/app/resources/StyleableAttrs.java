/*
 * Pairs each styleable group with an array of resource ids and gives int constants that name
 * positions in that array. Every array lists its ids in strictly ascending order. A constant named
 * for a group is valid only against that group's array, because the same id often sits at
 * different positions in different arrays. The constants are interleaved rather than grouped, and
 * some array positions have no constant at all. The int fields are compile-time constants the Java
 * compiler copies into classes that use them, so a changed value reaches those classes only after
 * they are recompiled.
 */
package app.resources;

// Indexes into each styleable array (a name's suffix is its index in the array)
public final class StyleableAttrs {
				/**
				 * Theme constants run from 0 to 41 across the 42-entry styleableTheme array, with
				 * no constant for position 38. This run starts here at 29 and resumes at 0 further
				 * down, so look Theme constants up by name rather than by place in the file.
				 */
				public static final int styleableTheme_29 = 29;
				public static final int styleableScroll_0 = 0;
				public static final int styleableChip_0 = 0;
				/**
				 * Color constants cover every position, 0 through 25, of the 26-entry
				 * styleableColor array, so each entry there has a name.
				 */
				public static final int styleableColor_4 = 4;
				/**
				 * The Coordinator array has 67 entries, the most of any array here. Its constants
				 * span 0 to 66 but skip 57 and 58, the positions holding the two ids that Fab
				 * stores at 0 and 1.
				 */
				public static final int styleableCoordinator_13 = 13;
				/**
				 * Spinner constants stop at 20, while styleableSpinner has 22 entries, so position
				 * 21 is unnamed. Position 20 holds the same id that Theme keeps at 37, View at 33,
				 * Progress at 17 and Fab at 0. This is why styleableSpinner_20 used against
				 * styleableTheme would land on an unrelated entry.
				 */
				public static final int styleableSpinner_0 = 0;
				public static final int styleableTheme_30 = 30;
				public static final int styleableScroll_1 = 1;
				public static final int styleableChip_1 = 1;
				public static final int styleableColor_5 = 5;
				public static final int styleableCoordinator_14 = 14;
				/**
				 * Sheet's first entry is the same id as the first entries of Theme and Nav, and
				 * its three constants 0 to 2 cover the whole array.
				 */
				public static final int styleableSheet_0 = 0;
				public static final int styleableSpinner_1 = 1;
				public static final int styleableTheme_31 = 31;
				public static final int styleableScroll_2 = 2;
				public static final int styleableChip_2 = 2;
				public static final int styleableColor_6 = 6;
				public static final int styleableCoordinator_15 = 15;
				public static final int styleableSheet_1 = 1;
				public static final int styleableSpinner_2 = 2;
				public static final int styleableTheme_32 = 32;
				public static final int styleableColor_7 = 7;
				public static final int styleableCoordinator_16 = 16;
				public static final int styleableSheet_2 = 2;
				public static final int styleableSpinner_3 = 3;
				public static final int styleableTheme_33 = 33;
				/**
				 * Seek's three constants, 0 to 2, match its three entries one for one.
				 */
				public static final int styleableSeek_0 = 0;
				/**
				 * Badge constants 0 and 1 cover both entries of styleableBadge.
				 */
				public static final int styleableBadge_0 = 0;
				public static final int styleableColor_8 = 8;
				public static final int styleableCoordinator_17 = 17;
				public static final int styleableSpinner_4 = 4;
				public static final int styleableTheme_34 = 34;
				public static final int styleableSeek_1 = 1;
				public static final int styleableBadge_1 = 1;
				public static final int styleableColor_9 = 9;
				public static final int styleableCoordinator_18 = 18;
				public static final int styleableSpinner_5 = 5;
				public static final int styleableTheme_35 = 35;
				public static final int styleableSeek_2 = 2;
				public static final int styleableColor_10 = 10;
				public static final int styleableCoordinator_19 = 19;
				public static final int styleableSpinner_6 = 6;
				public static final int styleableTheme_36 = 36;
				/**
				 * Fab holds only two ids, the same pair found at Theme 37 and 38, View 33 and 34,
				 * Progress 17 and 18, Spinner 20 and 21, and Coordinator 57 and 58. Of those other
				 * positions, only Spinner 20 and Theme 37 have constants.
				 */
				public static final int styleableFab_0 = 0;
				public static final int styleableColor_11 = 11;
				public static final int styleableCoordinator_20 = 20;
				public static final int styleableSpinner_7 = 7;
				public static final int styleableTheme_37 = 37;
				/**
				 * Progress constants cover 0 to 16, then 19 and 20, of its 21 entries; 17 and 18
				 * have none. Positions 1 to 4 hold the same four ids that Popup keeps at 0 to 3,
				 * so Progress_2 and Popup_1 address the same id.
				 */
				public static final int styleableProgress_0 = 0;
				public static final int styleableFab_1 = 1;
				public static final int styleableColor_12 = 12;
				public static final int styleableCoordinator_21 = 21;
				public static final int styleableSpinner_8 = 8;
				public static final int styleableTheme_39 = 39;
				public static final int styleableProgress_1 = 1;
				public static final int styleableColor_13 = 13;
				public static final int styleableCoordinator_22 = 22;
				public static final int styleableSpinner_9 = 9;
				public static final int styleableTheme_40 = 40;
				public static final int styleableProgress_2 = 2;
				/**
				 * Drawer and Nav each have three entries and agree at positions 1 and 2. Only
				 * position 0 differs between them, and Nav's position 0 holds the same id as
				 * Theme_0.
				 */
				public static final int styleableDrawer_0 = 0;
				public static final int styleableColor_14 = 14;
				public static final int styleableCoordinator_23 = 23;
				public static final int styleableSpinner_10 = 10;
				public static final int styleableTheme_41 = 41;
				public static final int styleableProgress_3 = 3;
				public static final int styleableDrawer_1 = 1;
				public static final int styleableColor_15 = 15;
				public static final int styleableCoordinator_24 = 24;
				public static final int styleableSpinner_11 = 11;
				public static final int styleableProgress_4 = 4;
				public static final int styleableDrawer_2 = 2;
				public static final int styleableColor_16 = 16;
				public static final int styleableCoordinator_25 = 25;
				public static final int styleableSpinner_12 = 12;
				/**
				 * TextAppearance has seven entries, named 0 to 6. Its positions 4 and 6 hold the
				 * ids that Check keeps at 1 and 2.
				 */
				public static final int styleableTextAppearance_0 = 0;
				public static final int styleableProgress_5 = 5;
				public static final int styleableColor_17 = 17;
				public static final int styleableCoordinator_26 = 26;
				public static final int styleableSpinner_13 = 13;
				public static final int styleableTextAppearance_1 = 1;
				public static final int styleableProgress_6 = 6;
				public static final int styleableNav_0 = 0;
				public static final int styleableColor_18 = 18;
				public static final int styleableCoordinator_27 = 27;
				public static final int styleableSpinner_14 = 14;
				public static final int styleableTextAppearance_2 = 2;
				public static final int styleableProgress_7 = 7;
				public static final int styleableNav_1 = 1;
				public static final int styleableColor_19 = 19;
				public static final int styleableCoordinator_28 = 28;
				public static final int styleableSpinner_15 = 15;
				public static final int styleableTextAppearance_3 = 3;
				public static final int styleableProgress_8 = 8;
				public static final int styleableNav_2 = 2;
				public static final int styleableColor_20 = 20;
				public static final int styleableCoordinator_29 = 29;
				public static final int styleableSpinner_16 = 16;
				public static final int styleableTextAppearance_4 = 4;
				public static final int styleableProgress_9 = 9;
				public static final int styleableColor_21 = 21;
				public static final int styleableCoordinator_30 = 30;
				public static final int styleableSpinner_17 = 17;
				public static final int styleableTextAppearance_5 = 5;
				public static final int styleableProgress_10 = 10;
				/**
				 * Tab constants 0 to 4 match the five entries of styleableTab.
				 */
				public static final int styleableTab_0 = 0;
				public static final int styleableColor_22 = 22;
				public static final int styleableCoordinator_31 = 31;
				public static final int styleableSpinner_18 = 18;
				public static final int styleableTextAppearance_6 = 6;
				public static final int styleableProgress_11 = 11;
				public static final int styleableTab_1 = 1;
				public static final int styleableColor_23 = 23;
				public static final int styleableCoordinator_32 = 32;
				public static final int styleableSpinner_19 = 19;
				public static final int styleableProgress_12 = 12;
				public static final int styleableTab_2 = 2;
				public static final int styleableColor_24 = 24;
				public static final int styleableCoordinator_33 = 33;
				public static final int styleableSpinner_20 = 20;
				/**
				 * Switch has two entries, and both are named.
				 */
				public static final int styleableSwitch_0 = 0;
				public static final int styleableProgress_13 = 13;
				public static final int styleableTab_3 = 3;
				public static final int styleableColor_25 = 25;
				public static final int styleableCoordinator_34 = 34;
				public static final int styleableSwitch_1 = 1;
				public static final int styleableProgress_14 = 14;
				public static final int styleableTab_4 = 4;
				public static final int styleableCoordinator_35 = 35;
				public static final int styleableTheme_0 = 0;
				public static final int styleableProgress_15 = 15;
				/**
				 * AppBar has 16 entries, but its constants are 0 to 10, 12 and 14, so positions
				 * 11, 13 and 15 have no name. styleableAppBar_12 is the thirteenth entry of the
				 * array, not the twelfth constant.
				 */
				public static final int styleableAppBar_0 = 0;
				public static final int styleableCoordinator_36 = 36;
				public static final int styleableTheme_1 = 1;
				/**
				 * Toolbar_1 and Ripple_0 refer to the same id, each in its own array, and Ripple
				 * holds nothing else.
				 */
				public static final int styleableToolbar_0 = 0;
				public static final int styleableProgress_16 = 16;
				public static final int styleableRipple_0 = 0;
				public static final int styleableAppBar_1 = 1;
				public static final int styleableCoordinator_37 = 37;
				public static final int styleableTheme_2 = 2;
				public static final int styleableToolbar_1 = 1;
				public static final int styleableProgress_19 = 19;
				public static final int styleableAppBar_2 = 2;
				public static final int styleableCoordinator_38 = 38;
				public static final int styleableTheme_3 = 3;
				public static final int styleableToolbar_2 = 2;
				public static final int styleableProgress_20 = 20;
				/**
				 * Divider is a one-entry array, so 0 is its only valid index.
				 */
				public static final int styleableDivider_0 = 0;
				public static final int styleableAppBar_3 = 3;
				public static final int styleableCoordinator_39 = 39;
				/**
				 * Frame constants 0 to 7 name all eight entries, and Frame_0 holds the same id as
				 * Progress_0.
				 */
				public static final int styleableFrame_0 = 0;
				public static final int styleableTheme_4 = 4;
				public static final int styleableAppBar_4 = 4;
				public static final int styleableCoordinator_40 = 40;
				public static final int styleableFrame_1 = 1;
				public static final int styleableTheme_5 = 5;
				/**
				 * Button_0 and Image_0 address the same id; Button adds a second entry at 1.
				 */
				public static final int styleableButton_0 = 0;
				public static final int styleableCheck_0 = 0;
				/**
				 * Input constants 0 to 9 name all ten entries of styleableInput.
				 */
				public static final int styleableInput_0 = 0;
				public static final int styleableAppBar_5 = 5;
				public static final int styleableCoordinator_41 = 41;
				public static final int styleableFrame_2 = 2;
				public static final int styleableTheme_6 = 6;
				public static final int styleableButton_1 = 1;
				public static final int styleableCheck_1 = 1;
				public static final int styleableInput_1 = 1;
				public static final int styleableAppBar_6 = 6;
				public static final int styleableCoordinator_42 = 42;
				public static final int styleableFrame_3 = 3;
				public static final int styleableTheme_7 = 7;
				public static final int styleableCheck_2 = 2;
				public static final int styleableInput_2 = 2;
				public static final int styleableAppBar_7 = 7;
				public static final int styleableCoordinator_43 = 43;
				public static final int styleableFrame_4 = 4;
				public static final int styleableTheme_8 = 8;
				/**
				 * View constants cover positions 0 to 7, 28 to 32, 35 and 36 of the 37-entry
				 * styleableView array. The 20 entries at 8 to 27 and the two at 33 and 34 have no
				 * name.
				 */
				public static final int styleableView_0 = 0;
				public static final int styleableInput_3 = 3;
				public static final int styleableAppBar_8 = 8;
				public static final int styleableCoordinator_44 = 44;
				public static final int styleableFrame_5 = 5;
				public static final int styleableTheme_9 = 9;
				public static final int styleableView_1 = 1;
				/**
				 * Menu constants start at 1 and skip 5, so positions 0 and 5 of the ten-entry
				 * styleableMenu array have no name.
				 */
				public static final int styleableMenu_1 = 1;
				public static final int styleableInput_4 = 4;
				public static final int styleableAppBar_9 = 9;
				public static final int styleableCoordinator_45 = 45;
				public static final int styleableFrame_6 = 6;
				public static final int styleableTheme_10 = 10;
				public static final int styleableView_2 = 2;
				public static final int styleableMenu_2 = 2;
				public static final int styleableInput_5 = 5;
				public static final int styleableAppBar_10 = 10;
				public static final int styleableCoordinator_46 = 46;
				public static final int styleableFrame_7 = 7;
				public static final int styleableTheme_11 = 11;
				public static final int styleableView_3 = 3;
				public static final int styleableMenu_3 = 3;
				public static final int styleableInput_6 = 6;
				public static final int styleableAppBar_12 = 12;
				public static final int styleableCoordinator_47 = 47;
				public static final int styleableTheme_12 = 12;
				public static final int styleableView_4 = 4;
				public static final int styleableMenu_4 = 4;
				public static final int styleableInput_7 = 7;
				public static final int styleableAppBar_14 = 14;
				public static final int styleableCoordinator_48 = 48;
				/**
				 * Gradient's three constants, 0 to 2, cover its three entries.
				 */
				public static final int styleableGradient_0 = 0;
				public static final int styleableTheme_13 = 13;
				public static final int styleableView_5 = 5;
				public static final int styleableMenu_6 = 6;
				public static final int styleableInput_8 = 8;
				public static final int styleableCoordinator_49 = 49;
				public static final int styleableGradient_1 = 1;
				public static final int styleableTheme_14 = 14;
				public static final int styleableView_6 = 6;
				public static final int styleableMenu_7 = 7;
				public static final int styleableInput_9 = 9;
				/**
				 * Snack has a single entry, so 0 is its only valid index.
				 */
				public static final int styleableSnack_0 = 0;
				public static final int styleableCoordinator_50 = 50;
				public static final int styleableGradient_2 = 2;
				public static final int styleableTheme_15 = 15;
				public static final int styleableView_7 = 7;
				public static final int styleableMenu_8 = 8;
				public static final int styleableCoordinator_51 = 51;
				public static final int styleableTheme_16 = 16;
				public static final int styleableView_28 = 28;
				public static final int styleableMenu_9 = 9;
				/**
				 * Card constants 0 to 7 name all eight entries of styleableCard.
				 */
				public static final int styleableCard_0 = 0;
				public static final int styleableCoordinator_0 = 0;
				public static final int styleableCoordinator_52 = 52;
				/**
				 * Compat constants 0 to 11 name all twelve entries of styleableCompat.
				 */
				public static final int styleableCompat_0 = 0;
				public static final int styleableTheme_17 = 17;
				public static final int styleableView_29 = 29;
				public static final int styleableCard_1 = 1;
				public static final int styleableCoordinator_1 = 1;
				public static final int styleableCoordinator_53 = 53;
				public static final int styleableCompat_1 = 1;
				public static final int styleableTheme_18 = 18;
				public static final int styleableView_30 = 30;
				/**
				 * Popup constants 0 to 9 name all ten entries of styleablePopup.
				 */
				public static final int styleablePopup_0 = 0;
				public static final int styleableCard_2 = 2;
				public static final int styleableCoordinator_2 = 2;
				public static final int styleableCoordinator_54 = 54;
				public static final int styleableCompat_2 = 2;
				public static final int styleableTheme_19 = 19;
				public static final int styleableView_31 = 31;
				public static final int styleablePopup_1 = 1;
				public static final int styleableCard_3 = 3;
				public static final int styleableCoordinator_3 = 3;
				public static final int styleableCoordinator_55 = 55;
				public static final int styleableCompat_3 = 3;
				public static final int styleableTheme_20 = 20;
				public static final int styleableView_32 = 32;
				public static final int styleablePopup_2 = 2;
				public static final int styleableCard_4 = 4;
				public static final int styleableCoordinator_4 = 4;
				public static final int styleableCoordinator_56 = 56;
				public static final int styleableCompat_4 = 4;
				public static final int styleableTheme_21 = 21;
				public static final int styleableView_35 = 35;
				public static final int styleablePopup_3 = 3;
				public static final int styleableCard_5 = 5;
				public static final int styleableCoordinator_5 = 5;
				public static final int styleableCoordinator_59 = 59;
				public static final int styleableCompat_5 = 5;
				public static final int styleableTheme_22 = 22;
				public static final int styleableView_36 = 36;
				public static final int styleablePopup_4 = 4;
				public static final int styleableCard_6 = 6;
				public static final int styleableCoordinator_6 = 6;
				public static final int styleableCoordinator_60 = 60;
				public static final int styleableCompat_6 = 6;
				public static final int styleableTheme_23 = 23;
				public static final int styleablePopup_5 = 5;
				public static final int styleableCard_7 = 7;
				public static final int styleableCoordinator_7 = 7;
				public static final int styleableCoordinator_61 = 61;
				public static final int styleableCompat_7 = 7;
				public static final int styleableTheme_24 = 24;
				/**
				 * Image has one entry, so 0 is its only valid position.
				 */
				public static final int styleableImage_0 = 0;
				public static final int styleablePopup_6 = 6;
				public static final int styleableCoordinator_8 = 8;
				public static final int styleableCoordinator_62 = 62;
				public static final int styleableCompat_8 = 8;
				public static final int styleableTheme_25 = 25;
				public static final int styleablePopup_7 = 7;
				public static final int styleableColor_0 = 0;
				public static final int styleableCoordinator_9 = 9;
				public static final int styleableCoordinator_63 = 63;
				public static final int styleableCompat_9 = 9;
				public static final int styleableTheme_26 = 26;
				/**
				 * Range's two constants match its two entries.
				 */
				public static final int styleableRange_0 = 0;
				public static final int styleablePopup_8 = 8;
				public static final int styleableColor_1 = 1;
				public static final int styleableCoordinator_10 = 10;
				public static final int styleableCoordinator_64 = 64;
				public static final int styleableCompat_10 = 10;
				public static final int styleableTheme_27 = 27;
				public static final int styleableRange_1 = 1;
				public static final int styleablePopup_9 = 9;
				public static final int styleableColor_2 = 2;
				public static final int styleableCoordinator_11 = 11;
				public static final int styleableCoordinator_65 = 65;
				public static final int styleableCompat_11 = 11;
				public static final int styleableTheme_28 = 28;
				public static final int styleableColor_3 = 3;
				public static final int styleableCoordinator_12 = 12;
				/**
				 * The last constant, Coordinator_66, is the final position of the 67-entry
				 * styleableCoordinator array; a higher index on that array would throw
				 * ArrayIndexOutOfBoundsException.
				 */
				public static final int styleableCoordinator_66 = 66;
	
	/**
	 * Every array below lists its ids in strictly ascending order with no repeats, and the index
	 * constants above depend on that order. For example, inserting an id between positions 2 and 3
	 * of styleableFrame would move the entries named by styleableFrame_3 through styleableFrame_7
	 * up by one. Those constants would then read the wrong id unless they were renumbered too.
	 */
	public static final int[] styleableFrame = new int[]{
				16842964,
				16843919,
				16844096,
				2130968972,
				2130968996,
				2130969283,
				2130969284,
				2130969634
	
	};
		/**
		 * Three consecutive ids, one for each Gradient constant.
		 */
		public static final int[] styleableGradient = new int[]{
				2130969278,
				2130969279,
				2130969280
	
	};
		public static final int[] styleableCompat = new int[]{
				2130968651,
				2130968663,
				2130968664,
				2130968666,
				2130968667,
				2130968668,
				2130969122,
				2130969123,
				2130969352,
				2130969454,
				2130969829,
				2130969830
	
	};
		/**
		 * 22 ids. The last two are the pair shared with Fab, Theme, View, Progress and
		 * Coordinator, and only the first of that pair has a Spinner constant.
		 */
		public static final int[] styleableSpinner = new int[]{
				16843039,
				16843040,
				16843840,
				2130968661,
				2130968677,
				2130968678,
				2130968679,
				2130968680,
				2130968681,
				2130968683,
				2130968684,
				2130968685,
				2130969096,
				2130969309,
				2130969310,
				2130969311,
				2130969466,
				2130969468,
				2130969469,
				2130969472,
				2130969569,
				2130969572
	
	};
		/**
		 * 42 ids, with the seven from the smaller numeric range first because of the ascending
		 * order. Position 38 is the only one without a constant.
		 */
		public static final int[] styleableTheme = new int[]{
				16842804,
				16842901,
				16842904,
				16842923,
				16843039,
				16843087,
				16843237,
				2130968750,
				2130968751,
				2130968755,
				2130968756,
				2130968758,
				2130968759,
				2130968760,
				2130968762,
				2130968763,
				2130968764,
				2130968765,
				2130968766,
				2130968767,
				2130968768,
				2130968773,
				2130968774,
				2130968775,
				2130968777,
				2130968792,
				2130968793,
				2130968794,
				2130968795,
				2130968796,
				2130968797,
				2130968798,
				2130968987,
				2130969111,
				2130969126,
				2130969130,
				2130969533,
				2130969569,
				2130969572,
				2130969582,
				2130969735,
				2130969750
	
	};
		public static final int[] styleableTextAppearance = new int[]{
				2130968749,
				2130968769,
				2130968770,
				2130968771,
				2130969566,
				2130969600,
				2130969601
	
	};
		public static final int[] styleableSwitch = new int[]{
				2130968788,
				2130968791
	
	};
		public static final int[] styleableToolbar = new int[]{
				2130968789,
				2130969340,
				2130969567
	
	};
		public static final int[] styleableButton = new int[]{
				2130968675,
				2130968676
	
	};
		/**
		 * 37 ids. Positions 6 through 27 form a run of consecutive values, and most of that run (8
		 * to 27) has no constant.
		 */
		public static final int[] styleableView = new int[]{
				16842766,
				2130968661,
				2130968662,
				2130968689,
				2130968972,
				2130968987,
				2130969018,
				2130969019,
				2130969020,
				2130969021,
				2130969022,
				2130969023,
				2130969024,
				2130969025,
				2130969026,
				2130969027,
				2130969028,
				2130969029,
				2130969030,
				2130969031,
				2130969032,
				2130969033,
				2130969034,
				2130969035,
				2130969036,
				2130969037,
				2130969038,
				2130969039,
				2130969111,
				2130969124,
				2130969355,
				2130969505,
				2130969533,
				2130969569,
				2130969572,
				2130969582,
				2130969824
	
	};
		public static final int[] styleableImage = new int[]{
				2130968675
	
	};
		public static final int[] styleableRange = new int[]{
				2130969181,
				2130969287
	
	};
		/**
		 * Three ids; the first two come from the smaller numeric range, so they precede the third.
		 */
		public static final int[] styleableScroll = new int[]{
				16843017,
				16843264,
				2130969090
	
	};
		public static final int[] styleableSeek = new int[]{
				16843296,
				2130969597,
				2130969598
	
	};
		/**
		 * 21 ids. The entry at 5 also appears in Theme, but at position 6 there, another case
		 * where positions differ between arrays.
		 */
		public static final int[] styleableProgress = new int[]{
				16842964,
				16843191,
				16843192,
				16843193,
				16843194,
				16843237,
				2130968661,
				2130968662,
				2130968897,
				2130968972,
				2130969125,
				2130969127,
				2130969128,
				2130969129,
				2130969131,
				2130969132,
				2130969533,
				2130969569,
				2130969572,
				2130969636,
				2130969637
	
	};
		public static final int[] styleableCheck = new int[]{
				2130968748,
				2130969566,
				2130969601
	
	};
		/**
		 * Ten ids. Positions 0 and 5 still occupy slots even though no constant names them, so the
		 * remaining constants count from the start of this list.
		 */
		public static final int[] styleableMenu = new int[]{
				16843277,
				2130968922,
				2130968923,
				2130968924,
				2130968925,
				2130969453,
				2130969517,
				2130969855,
				2130969856,
				2130969857
	
	};
		public static final int[] styleablePopup = new int[]{
				16843191,
				16843192,
				16843193,
				16843194,
				2130969162,
				2130969174,
				2130969175,
				2130969182,
				2130969183,
				2130969187
	
	};
		/**
		 * Chip and Badge start with the same id, but Chip's middle entry pushes their shared
		 * second id to position 2 here, against position 1 in Badge.
		 */
		public static final int[] styleableChip = new int[]{
				2130968721,
				2130968741,
				2130969825
	
	};
		public static final int[] styleableBadge = new int[]{
				2130968721,
				2130969825
	
	};
		public static final int[] styleableFab = new int[]{
				2130969569,
				2130969572
	
	};
		public static final int[] styleableDrawer = new int[]{
				16843958,
				16844159,
				2130969286
	
	};
		public static final int[] styleableNav = new int[]{
				16842804,
				16844159,
				2130969286
	
	};
		public static final int[] styleableTab = new int[]{
				2130969305,
				2130969307,
				2130969447,
				2130969645,
				2130969777
	
	};
		public static final int[] styleableRipple = new int[]{
				2130969340
	
	};
		public static final int[] styleableDivider = new int[]{
				2130968682
	
	};
		/**
		 * Ten ids in almost consecutive order, with one value missing inside the run. Because of
		 * that gap, Input_5 is not the first id plus five: the first is 2130968892, yet position 5
		 * holds 2130968898.
		 */
		public static final int[] styleableInput = new int[]{
				2130968892,
				2130968893,
				2130968894,
				2130968895,
				2130968896,
				2130968898,
				2130968899,
				2130968900,
				2130968901,
				2130968902
	
	};
		public static final int[] styleableCard = new int[]{
				16843039,
				2130968612,
				2130968633,
				2130968656,
				2130968661,
				2130968662,
				2130968972,
				2130969350
	
	};
		/**
		 * 26 ids. The first 22 are consecutive values and then the sequence skips, so an entry
		 * cannot be computed as the first id plus its index past position 21.
		 */
		public static final int[] styleableColor = new int[]{
				2130969658,
				2130969659,
				2130969660,
				2130969661,
				2130969662,
				2130969663,
				2130969664,
				2130969665,
				2130969666,
				2130969667,
				2130969668,
				2130969669,
				2130969670,
				2130969671,
				2130969672,
				2130969673,
				2130969674,
				2130969675,
				2130969676,
				2130969677,
				2130969678,
				2130969679,
				2130969681,
				2130969683,
				2130969684,
				2130969685
	
	};
		/**
		 * 16 ids, the first twelve from the smaller numeric range. The unnamed positions 11, 13
		 * and 15 still occupy slots, which is why the constant after AppBar_10 is AppBar_12.
		 */
		public static final int[] styleableAppBar = new int[]{
				16842901,
				16842902,
				16842903,
				16842904,
				16842906,
				16842907,
				16843105,
				16843106,
				16843107,
				16843108,
				16843692,
				16844165,
				2130969078,
				2130969087,
				2130969690,
				2130969745
	
	};
		public static final int[] styleableSnack = new int[]{
				2130969740
	
	};
		/**
		 * 67 ids, mostly in runs of consecutive values. Positions 57 and 58 hold the pair shared
		 * with Fab. Removing them would move the entries named by constants 59 to 66 down to
		 * positions 57 to 64.
		 */
		public static final int[] styleableCoordinator = new int[]{
				16842766,
				16842906,
				16843039,
				16843071,
				16843088,
				16843095,
				16843098,
				2130968696,
				2130968697,
				2130968698,
				2130968699,
				2130968700,
				2130968701,
				2130968702,
				2130968703,
				2130968704,
				2130968705,
				2130968706,
				2130968903,
				2130968904,
				2130968905,
				2130968906,
				2130968907,
				2130968908,
				2130968978,
				2130968979,
				2130968980,
				2130968981,
				2130968982,
				2130968983,
				2130968988,
				2130968989,
				2130968990,
				2130968991,
				2130968992,
				2130968993,
				2130968994,
				2130968997,
				2130969106,
				2130969107,
				2130969108,
				2130969109,
				2130969116,
				2130969117,
				2130969118,
				2130969119,
				2130969476,
				2130969477,
				2130969478,
				2130969479,
				2130969480,
				2130969489,
				2130969490,
				2130969491,
				2130969501,
				2130969502,
				2130969503,
				2130969569,
				2130969572,
				2130969621,
				2130969622,
				2130969623,
				2130969624,
				2130969625,
				2130969649,
				2130969650,
				2130969651
	
	};
		/**
		 * Three ids. The first is shared with Theme and Nav at position 0, and the other two
		 * appear in no other array here.
		 */
		public static final int[] styleableSheet = new int[]{
				16842804,
				2130968985,
				2130968986
	
	};
	
}
