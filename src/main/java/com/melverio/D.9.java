package com.melverio;

/**
 * Every constant here packs two numbers into one int: the group's __ID in the high bits and an
 * index in the low 16 bits. So id >> 16 gives the group and id & 0xFFFF gives the index. For
 * example, campaign_chestopen.BOX_TITLE = 0xa0001 is group 0xa, index 1. The groups run __ID 0x8
 * through 0x1a with no gaps, and each has its own high half, so no two constants in this class
 * share a value. The group numbers follow the nested class names in text order ("dinosaour_..."
 * sorts before "dinosaur_..."). These are compile-time constants, so javac copies the values into
 * every class that reads them. Changing a value only takes effect where those classes are
 * recompiled.
 */
public class D {

	/**
	 * The eight entries take indices 0..7 in text order of their names: BG_01, BG_02,
	 * EFFECT_1..EFFECT_4, WORD_S, WORD_V. Declaration order has no bearing on the values.
	 */
	public static class campaign_battle_animation {
		public static final int CAMPAIGN_BATTLE_ANIMATION_WORD_S                          = 0x80006;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_3                        = 0x80004;
		public static final int CAMPAIGN_BATTLE_ANIMATION_WORD_V                          = 0x80007;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_4                        = 0x80005;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_1                        = 0x80002;
		public static final int CAMPAIGN_BATTLE_ANIMATION_BG_01                           = 0x80000;
		/**
		 * __ID is the group number, not an entry, even though it sits among the entries. It must
		 * equal the high half of every value in this class (0x8 here, 0x80000..0x80007 below).
		 */
		public static final int __ID = 0x8;
		public static final int CAMPAIGN_BATTLE_ANIMATION_BG_02                           = 0x80001;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_2                        = 0x80003;
	}

	/**
	 * LEFT_1..LEFT_18 hold indices 0..0x11 and RIGHT_1..RIGHT_18 hold 0x12..0x23. Within each side
	 * the indices follow text order, not numeric order: LEFT_1, LEFT_10..LEFT_18, then
	 * LEFT_2..LEFT_9. So LEFT_2 is 0x9000a, not 0x90001, and LEFT_n cannot be computed as 0x90000
	 * + n - 1.
	 */
	public static class campaign_battle_animation_dinosaurs {
		/**
		 * For every n from 1 to 18, RIGHT_n equals LEFT_n + 0x12. For example, RIGHT_6 = 0x9000e +
		 * 0x12 = 0x90020, and RIGHT_18 = 0x90009 + 0x12 = 0x9001b.
		 */
		public static final int RIGHT_6                                                   = 0x90020;
		public static final int LEFT_6                                                    = 0x9000e;
		public static final int RIGHT_5                                                   = 0x9001f;
		public static final int LEFT_5                                                    = 0x9000d;
		public static final int RIGHT_8                                                   = 0x90022;
		public static final int LEFT_8                                                    = 0x90010;
		public static final int RIGHT_7                                                   = 0x90021;
		public static final int LEFT_7                                                    = 0x9000f;
		public static final int RIGHT_2                                                   = 0x9001c;
		public static final int LEFT_2                                                    = 0x9000a;
		public static final int RIGHT_1                                                   = 0x90012;
		public static final int LEFT_1                                                    = 0x90000;
		public static final int RIGHT_4                                                   = 0x9001e;
		public static final int LEFT_4                                                    = 0x9000c;
		public static final int RIGHT_3                                                   = 0x9001d;
		public static final int LEFT_3                                                    = 0x9000b;
		public static final int RIGHT_9                                                   = 0x90023;
		public static final int LEFT_9                                                    = 0x90011;
		/**
		 * Group 0x9 directly follows group 0x8 above. The 36 entries fill indices 0..0x23 with
		 * none skipped.
		 */
		public static final int __ID = 0x9;
		public static final int RIGHT_18                                                  = 0x9001b;
		public static final int RIGHT_17                                                  = 0x9001a;
		public static final int RIGHT_16                                                  = 0x90019;
		public static final int RIGHT_15                                                  = 0x90018;
		public static final int RIGHT_14                                                  = 0x90017;
		public static final int RIGHT_11                                                  = 0x90014;
		public static final int RIGHT_13                                                  = 0x90016;
		public static final int RIGHT_12                                                  = 0x90015;
		public static final int LEFT_18                                                   = 0x90009;
		public static final int LEFT_17                                                   = 0x90008;
		public static final int LEFT_16                                                   = 0x90007;
		public static final int LEFT_15                                                   = 0x90006;
		public static final int LEFT_14                                                   = 0x90005;
		public static final int LEFT_11                                                   = 0x90002;
		public static final int LEFT_13                                                   = 0x90004;
		public static final int LEFT_12                                                   = 0x90003;
		public static final int RIGHT_10                                                  = 0x90013;
		public static final int LEFT_10                                                   = 0x90001;
	}

	/**
	 * Two entries, indices 0 and 1.
	 */
	public static class campaign_chestopen {
		public static final int BOX_ICON                                                  = 0xa0000;
		public static final int BOX_TITLE                                                 = 0xa0001;
		public static final int __ID = 0xa;
	}

	/**
	 * Eleven entries, indices 0..0xa in text order of the names. That is why CAMPAIGN_RESULT_LOST
	 * (9) comes just before CAMPAIGN_RESULT_WIN (0xa).
	 */
	public static class campaign_result {
		public static final int CAMPAIGN_RESULT_LOST                                      = 0xb0009;
		public static final int CAMPAIGN_RESULT_WIN                                       = 0xb000a;
		public static final int CAMPAIGN_RESULT_BG                                        = 0xb0002;
		public static final int AVATAR_BORDER                                             = 0xb0000;
		public static final int CAMPAIGN_RESULT_BG_2                                      = 0xb0003;
		public static final int BLINGBLING                                                = 0xb0001;
		public static final int CAMPAIGN_RESULT_BORDER_BOTTOM                             = 0xb0004;
		public static final int CAMPAIGN_RESULT_BORDER_LEFT                               = 0xb0005;
		public static final int CAMPAIGN_RESULT_BORDER_RIGHT                              = 0xb0006;
		public static final int CAMPAIGN_RESULT_BORDER_TOP                                = 0xb0007;
		public static final int CAMPAIGN_RESULT_LINE                                      = 0xb0008;
		public static final int __ID = 0xb;
	}

	/**
	 * Seventeen entries fill indices 0..0x10. Here the indices do not all follow name order:
	 * BOX_PURPLE is 6 while BOX_BLUE is 7. Read each value as written rather than deriving it from
	 * a sort.
	 */
	public static class challenge_boss {
		public static final int BORDER_RIGHT                                              = 0xc0002;
		public static final int BOX_BLUE                                                  = 0xc0007;
		public static final int BOX_BLUE2                                                 = 0xc0008;
		public static final int BOX_GREEN                                                 = 0xc0009;
		public static final int BOX_PURPLE                                                = 0xc0006;
		public static final int BOX_RED                                                   = 0xc000a;
		public static final int BOX_YELLOW                                                = 0xc000b;
		public static final int TURNTABLE_FLASH                                           = 0xc0010;
		public static final int BORDER_TOP                                                = 0xc0003;
		public static final int CYCLE_COVER                                               = 0xc000d;
		public static final int BORDER_LEFT                                               = 0xc0001;
		public static final int ANCESTOR_TREASURE                                         = 0xc0000;
		public static final int POINTER                                                   = 0xc000f;
		public static final int __ID = 0xc;
		public static final int CUTE_DINOSAUR                                             = 0xc000c;
		public static final int BOSS_SELECTED                                             = 0xc0005;
		public static final int BOSS_BG                                                   = 0xc0004;
		public static final int LUCKY_WHEEL                                               = 0xc000e;
	}

	/**
	 * Six entries, indices 0..5. The names are spelled as they stand; COMFIRM_BUTTON (0) and
	 * COMMON_CONFIRM (2) are separate constants.
	 */
	public static class confirm {
		public static final int CONFIRM_CRYSTAL                                           = 0xd0003;
		public static final int COMFIRM_BUTTON_2                                          = 0xd0001;
		public static final int COMFIRM_BUTTON                                            = 0xd0000;
		public static final int __ID = 0xd;
		public static final int COMMON_CONFIRM                                            = 0xd0002;
		public static final int ICON_NOT_ENOUGH_RES                                       = 0xd0004;
		public static final int LOADING_BGNEW                                             = 0xd0005;
	}

	/**
	 * There are 77 entries filling indices 0..0x4c: DECOR_01..DECOR_74 plus
	 * DECOR_10001..DECOR_10003. Text order places the three long names (0xa..0xc) between DECOR_10
	 * (9) and DECOR_11 (0xd). So DECOR_01..DECOR_10 sit at n - 1, while DECOR_11..DECOR_74 sit at
	 * n + 2. For example, DECOR_50 is 0x34 = 52 and DECOR_74 is 0x4c = 76.
	 */
	public static class decor {
		public static final int DECOR_26                                                  = 0xe001c;
		public static final int DECOR_03                                                  = 0xe0002;
		public static final int DECOR_27                                                  = 0xe001d;
		public static final int DECOR_04                                                  = 0xe0003;
		public static final int DECOR_28                                                  = 0xe001e;
		public static final int DECOR_05                                                  = 0xe0004;
		public static final int DECOR_29                                                  = 0xe001f;
		public static final int DECOR_06                                                  = 0xe0005;
		public static final int DECOR_07                                                  = 0xe0006;
		public static final int DECOR_08                                                  = 0xe0007;
		public static final int DECOR_09                                                  = 0xe0008;
		public static final int DECOR_33                                                  = 0xe0023;
		public static final int DECOR_02                                                  = 0xe0001;
		public static final int DECOR_36                                                  = 0xe0026;
		public static final int DECOR_37                                                  = 0xe0027;
		public static final int DECOR_38                                                  = 0xe0028;
		public static final int DECOR_39                                                  = 0xe0029;
		public static final int DECOR_30                                                  = 0xe0020;
		public static final int DECOR_70                                                  = 0xe0048;
		public static final int DECOR_31                                                  = 0xe0021;
		public static final int DECOR_32                                                  = 0xe0022;
		public static final int DECOR_10                                                  = 0xe0009;
		public static final int DECOR_34                                                  = 0xe0024;
		public static final int DECOR_35                                                  = 0xe0025;
		public static final int DECOR_25                                                  = 0xe001b;
		public static final int DECOR_60                                                  = 0xe003e;
		public static final int DECOR_01                                                  = 0xe0000;
		public static final int DECOR_11                                                  = 0xe000d;
		public static final int DECOR_61                                                  = 0xe003f;
		public static final int DECOR_40                                                  = 0xe002a;
		public static final int DECOR_41                                                  = 0xe002b;
		public static final int DECOR_12                                                  = 0xe000e;
		public static final int DECOR_42                                                  = 0xe002c;
		public static final int DECOR_63                                                  = 0xe0041;
		public static final int DECOR_64                                                  = 0xe0042;
		public static final int __ID = 0xe;
		public static final int DECOR_43                                                  = 0xe002d;
		public static final int DECOR_62                                                  = 0xe0040;
		public static final int DECOR_13                                                  = 0xe000f;
		public static final int DECOR_44                                                  = 0xe002e;
		public static final int DECOR_14                                                  = 0xe0010;
		public static final int DECOR_15                                                  = 0xe0011;
		public static final int DECOR_16                                                  = 0xe0012;
		public static final int DECOR_17                                                  = 0xe0013;
		public static final int DECOR_18                                                  = 0xe0014;
		public static final int DECOR_19                                                  = 0xe0015;
		public static final int DECOR_50                                                  = 0xe0034;
		/**
		 * This entry and DECOR_10002/DECOR_10003 take indices 0xa..0xc. That pushes every later
		 * DECOR_ number two places past its n - 1 position.
		 */
		public static final int DECOR_10001                                               = 0xe000a;
		public static final int DECOR_58                                                  = 0xe003c;
		public static final int DECOR_10003                                               = 0xe000c;
		public static final int DECOR_10002                                               = 0xe000b;
		public static final int DECOR_59                                                  = 0xe003d;
		public static final int DECOR_51                                                  = 0xe0035;
		public static final int DECOR_52                                                  = 0xe0036;
		public static final int DECOR_53                                                  = 0xe0037;
		public static final int DECOR_54                                                  = 0xe0038;
		public static final int DECOR_55                                                  = 0xe0039;
		public static final int DECOR_56                                                  = 0xe003a;
		public static final int DECOR_57                                                  = 0xe003b;
		public static final int DECOR_24                                                  = 0xe001a;
		public static final int DECOR_20                                                  = 0xe0016;
		public static final int DECOR_73                                                  = 0xe004b;
		public static final int DECOR_21                                                  = 0xe0017;
		public static final int DECOR_74                                                  = 0xe004c;
		public static final int DECOR_46                                                  = 0xe0030;
		public static final int DECOR_47                                                  = 0xe0031;
		public static final int DECOR_22                                                  = 0xe0018;
		public static final int DECOR_67                                                  = 0xe0045;
		public static final int DECOR_23                                                  = 0xe0019;
		public static final int DECOR_48                                                  = 0xe0032;
		public static final int DECOR_71                                                  = 0xe0049;
		public static final int DECOR_72                                                  = 0xe004a;
		public static final int DECOR_49                                                  = 0xe0033;
		public static final int DECOR_66                                                  = 0xe0044;
		public static final int DECOR_45                                                  = 0xe002f;
		public static final int DECOR_68                                                  = 0xe0046;
		public static final int DECOR_69                                                  = 0xe0047;
		public static final int DECOR_65                                                  = 0xe0043;
	}

	/**
	 * Nine entries, indices 0..8. The spelling "dinosaour" is part of the class name and fixes its
	 * position in group order: 0xf, ahead of dinosaur_card at 0x15.
	 */
	public static class dinosaour_unlock_1 {
		public static final int DINOSAOUR_UNLOCK_BG                                       = 0xf0006;
		public static final int BORDER_LEFT                                               = 0xf0003;
		public static final int ATT_BG                                                    = 0xf0000;
		public static final int __ID = 0xf;
		public static final int BORDER_BOTTOM                                             = 0xf0002;
		public static final int ATT_FG                                                    = 0xf0001;
		public static final int BORDER_RIGHT                                              = 0xf0004;
		public static final int DIVIDER                                                   = 0xf0007;
		public static final int BORDER_TOP                                                = 0xf0005;
		public static final int NUMBER                                                    = 0xf0008;
	}

	/**
	 * The numbered DINOSAOUR_UNLOCK_ images are spread across six groups. Group 0x10 holds 03, 08,
	 * 10, 13 and 15. Group 0x11 holds 14, 17 and 18. Group 0x12 holds 06, 07 and 09. Group 0x13
	 * holds 11 and 12. Group 0x14 holds 04 and 16. dinosaur_unlock (0x17) holds 01, 02 and 05.
	 * Each number from 01 to 18 appears once. The number in a name does not pick the group, and
	 * the _A/_B/_C suffix differs between numbers.
	 */
	public static class dinosaour_unlock_2 {
		/**
		 * Within this group the indices 0..4 follow text order: 03_A, 08_A, 10_B, 13_A, 15_A.
		 */
		public static final int DINOSAOUR_UNLOCK_15_A                                     = 0x100004;
		public static final int DINOSAOUR_UNLOCK_08_A                                     = 0x100001;
		public static final int DINOSAOUR_UNLOCK_10_B                                     = 0x100002;
		public static final int __ID = 0x10;
		public static final int DINOSAOUR_UNLOCK_03_A                                     = 0x100000;
		public static final int DINOSAOUR_UNLOCK_13_A                                     = 0x100003;
	}

	/**
	 * Three entries, indices 0..2 in text order: 14_A, 17_A, 18_A.
	 */
	public static class dinosaour_unlock_3 {
		public static final int DINOSAOUR_UNLOCK_17_A                                     = 0x110001;
		public static final int DINOSAOUR_UNLOCK_14_A                                     = 0x110000;
		public static final int DINOSAOUR_UNLOCK_18_A                                     = 0x110002;
		public static final int __ID = 0x11;
	}

	/**
	 * Three entries, indices 0..2 in text order: 06_A, 07_A, 09_A.
	 */
	public static class dinosaour_unlock_4 {
		public static final int DINOSAOUR_UNLOCK_09_A                                     = 0x120002;
		public static final int DINOSAOUR_UNLOCK_06_A                                     = 0x120000;
		public static final int DINOSAOUR_UNLOCK_07_A                                     = 0x120001;
		public static final int __ID = 0x12;
	}

	/**
	 * Two entries: 11_A is 0 and 12_C is 1.
	 */
	public static class dinosaour_unlock_5 {
		public static final int DINOSAOUR_UNLOCK_12_C                                     = 0x130001;
		public static final int DINOSAOUR_UNLOCK_11_A                                     = 0x130000;
		public static final int __ID = 0x13;
	}

	/**
	 * Two entries: 04_B is 0 and 16_A is 1.
	 */
	public static class dinosaour_unlock_6 {
		public static final int DINOSAOUR_UNLOCK_16_A                                     = 0x140001;
		public static final int DINOSAOUR_UNLOCK_04_B                                     = 0x140000;
		public static final int __ID = 0x14;
	}

	/**
	 * Twenty-one entries fill indices 0..0x14. The six EQUIPMENT_ICON_ slots (ARMOR, DECOR, FOOT,
	 * HAND, HELMET, WEAPON) run 0xe..0x13. This is the same slot order as the EQUIPMENT_FG_
	 * entries in equipment, which run 0xc..0x11. So within their own groups each icon's index is
	 * the matching FG index + 2: HELMET is 0x12 here and 0x10 there.
	 */
	public static class dinosaur_card {
		public static final int EQUIPMENT_ICON_DECOR                                      = 0x15000f;
		public static final int DINOSAUR_CARD_BG                                          = 0x150007;
		public static final int EQUIPMENT_ICON_FOOT                                       = 0x150010;
		public static final int CARD_TEXT_BG                                              = 0x150006;
		public static final int ANDY_AVATAR                                               = 0x150000;
		public static final int CARD_NUMBER                                               = 0x150004;
		public static final int BORDER                                                    = 0x150001;
		public static final int EQUIPMENT_ICON_HELMET                                     = 0x150012;
		public static final int EQUIPMENT_ICON_ARMOR                                      = 0x15000e;
		public static final int EQUIPMENT_CARD_BG                                         = 0x15000d;
		public static final int DINOSAUR_CARDS                                            = 0x15000c;
		public static final int CARD_ICON_NEXT                                            = 0x150003;
		public static final int DINOSAUR_CARD_NAME_BG_RED                                 = 0x15000a;
		public static final int NPC5                                                      = 0x150014;
		public static final int EQUIPMENT_ICON_WEAPON                                     = 0x150013;
		public static final int DINOSAUR_CARD_NAME_BG_BLUE                                = 0x150008;
		public static final int DINOSAUR_CARD_NAME_BG_GREEN                               = 0x150009;
		public static final int __ID = 0x15;
		public static final int CARD_SIGN                                                 = 0x150005;
		public static final int EQUIPMENT_ICON_HAND                                       = 0x150011;
		public static final int DINOSAUR_CARD_NUM_BG                                      = 0x15000b;
		public static final int CARD_BACK                                                 = 0x150002;
	}

	/**
	 * DINOSAUR_01..DINOSAUR_18 are zero-padded, so text order matches numeric order. DINOSAUR_n =
	 * 0x160000 + n - 1; for example, DINOSAUR_05 = 0x160004. DINOSAUR_LOCKED follows at 0x12. This
	 * differs from the battle-animation group, where unpadded numbers break that rule.
	 */
	public static class dinosaur_icon {
		public static final int DINOSAUR_LOCKED                                           = 0x160012;
		public static final int DINOSAUR_02                                               = 0x160001;
		public static final int DINOSAUR_16                                               = 0x16000f;
		public static final int DINOSAUR_15                                               = 0x16000e;
		public static final int DINOSAUR_17                                               = 0x160010;
		public static final int DINOSAUR_12                                               = 0x16000b;
		public static final int DINOSAUR_03                                               = 0x160002;
		public static final int DINOSAUR_08                                               = 0x160007;
		public static final int DINOSAUR_18                                               = 0x160011;
		public static final int DINOSAUR_11                                               = 0x16000a;
		public static final int DINOSAUR_07                                               = 0x160006;
		public static final int __ID = 0x16;
		public static final int DINOSAUR_06                                               = 0x160005;
		public static final int DINOSAUR_09                                               = 0x160008;
		public static final int DINOSAUR_14                                               = 0x16000d;
		public static final int DINOSAUR_04                                               = 0x160003;
		public static final int DINOSAUR_01                                               = 0x160000;
		public static final int DINOSAUR_13                                               = 0x16000c;
		public static final int DINOSAUR_10                                               = 0x160009;
		public static final int DINOSAUR_05                                               = 0x160004;
	}

	/**
	 * Group 0x17 comes after dinosaur_icon (0x16) and is not adjacent to dinosaour_unlock_1..6
	 * (0xf..0x14). Its three unlock images are 01_B at 0, 02_B at 1 and 05_A at 2.
	 */
	public static class dinosaur_unlock {
		public static final int DINOSAOUR_UNLOCK_01_B                                     = 0x170000;
		public static final int DINOSAOUR_UNLOCK_05_A                                     = 0x170002;
		public static final int __ID = 0x17;
		public static final int DINOSAOUR_UNLOCK_02_B                                     = 0x170001;
	}

	/**
	 * Eleven entries, indices 0..0xa.
	 */
	public static class melverio_logo {
		public static final int GAME_F                                                    = 0x180009;
		public static final int MELVERIO_3                                                = 0x180004;
		public static final int LINE_01                                                   = 0x18000a;
		public static final int MELVERIO_DH                                               = 0x180007;
		public static final int MELVERIO_5                                                = 0x180006;
		public static final int MELVERIO_1                                                = 0x180002;
		public static final int MELVERIO_2                                                = 0x180003;
		public static final int GAME                                                      = 0x180008;
		public static final int MELVERIO_008                                              = 0x180001;
		public static final int DH_F                                                      = 0x180000;
		public static final int MELVERIO_4                                                = 0x180005;
		public static final int __ID = 0x18;
	}

	/**
	 * Twenty entries fill indices 0..0x13. They do not follow name order: DAILY_GOAL is 0xe, after
	 * DROPEGG_CIRCLE at 0xd, and DROPEGG_EGG is 0.
	 */
	public static class dropEgg {
		public static final int DROPEGG_CIRCLE                                            = 0x19000d;
		public static final int DROPEGG_STAR_01                                           = 0x19000b;
		public static final int DROPEGG_STAR_02                                           = 0x19000c;
		public static final int DROPEGG_LEAF_RIGHTDOWN                                    = 0x190006;
		public static final int DROPEGG_HAMMER                                            = 0x190004;
		public static final int DROPEGG_LEAF_LEFTDOWN                                     = 0x190008;
		public static final int DROPEGG_HOOK                                              = 0x190005;
		public static final int DROPEGG_FG                                                = 0x19000f;
		public static final int DAILY_GOAL                                                = 0x19000e;
		public static final int DROPEGG_GOLDENEGG_SMALL                                   = 0x190003;
		public static final int LUCKY_EGG                                                 = 0x190012;
		public static final int DROPEGG_LEAF_LEFT                                         = 0x190007;
		public static final int TASK_SIGN                                                 = 0x190013;
		public static final int DROPEGG_EGG                                               = 0x190000;
		public static final int DROPEGG_EGG_SMALL                                         = 0x190001;
		public static final int DROPEGG_SHADOWEGG                                         = 0x19000a;
		public static final int FIGHTING_SIGN                                             = 0x190011;
		public static final int __ID = 0x19;
		public static final int DROPEGG_SIGN                                              = 0x190010;
		public static final int DROPEGG_GOLDENEGG                                         = 0x190002;
		public static final int DROPEGG_PROJECTION                                        = 0x190009;
	}

	/**
	 * There are 104 entries filling indices 0..0x67. Indices 0..0x19 are the 26 non-suit pieces:
	 * the BORDER_ colours, tabs, backgrounds and the six EQUIPMENT_FG_ slots at 0xc..0x11. After
	 * them come six SUIT_ kinds of 13 each, ordered by kind name: ACCESSORIES 0x1a..0x26, ARMOR
	 * 0x27..0x33, HAND 0x34..0x40, HEAD 0x41..0x4d, SHOE 0x4e..0x5a, WEAPON 0x5b..0x67.
	 */
	public static class equipment {
		/**
		 * Inside each SUIT_ kind the order is _1, _10.._13, then _2.._9. With kind base b, _1 is
		 * b, _10.._13 are b + n - 9, and _2.._9 are b + n + 3. For example, SUIT_HAND_3 = 0x34 + 6
		 * = 0x3a and SUIT_HAND_10 = 0x34 + 1 = 0x35.
		 */
		public static final int SUIT_HAND_3                                               = 0x1a003a;
		public static final int SUIT_ARMOR_11                                             = 0x1a0029;
		public static final int SUIT_HAND_2                                               = 0x1a0039;
		/**
		 * SUIT_HAND_1 is the base of the HAND kind, 0x34. It sits exactly 13 above SUIT_ARMOR_1 at
		 * 0x27.
		 */
		public static final int SUIT_HAND_1                                               = 0x1a0034;
		public static final int SUIT_ARMOR_10                                             = 0x1a0028;
		public static final int SUIT_ACCESSORIES_5                                        = 0x1a0022;
		public static final int SUIT_HAND_6                                               = 0x1a003d;
		public static final int SUIT_HAND_7                                               = 0x1a003e;
		public static final int SUIT_ARMOR_12                                             = 0x1a002a;
		public static final int SUIT_HAND_4                                               = 0x1a003b;
		public static final int SUIT_HAND_5                                               = 0x1a003c;
		public static final int BORDER_BLUE                                               = 0x1a0000;
		public static final int SUIT_ACCESSORIES_13                                       = 0x1a001e;
		/**
		 * SUIT_WEAPON_2 is 0x60, not 0x5c. The four entries _10.._13 take 0x5c..0x5f between _1
		 * and _2.
		 */
		public static final int SUIT_WEAPON_3                                             = 0x1a0061;
		public static final int SUIT_WEAPON_2                                             = 0x1a0060;
		public static final int SUIT_WEAPON_1                                             = 0x1a005b;
		public static final int SUIT_WEAPON_7                                             = 0x1a0065;
		public static final int SUIT_WEAPON_6                                             = 0x1a0064;
		public static final int SUIT_WEAPON_5                                             = 0x1a0063;
		public static final int SUIT_WEAPON_4                                             = 0x1a0062;
		public static final int SUIT_ARMOR_6                                              = 0x1a0030;
		public static final int SUIT_ARMOR_5                                              = 0x1a002f;
		public static final int SUIT_ARMOR_7                                              = 0x1a0031;
		/**
		 * EQUIPMENT_TAB_A/B (0x16, 0x17) and POTION_TAB_A/B (0x18, 0x19) are adjacent pairs. Each
		 * A entry is one below its B entry.
		 */
		public static final int EQUIPMENT_TAB_A                                           = 0x1a0016;
		public static final int EQUIPMENT_TAB_B                                           = 0x1a0017;
		public static final int SUIT_ARMOR_1                                              = 0x1a0027;
		public static final int BORDER_ORANGE                                             = 0x1a0002;
		public static final int CLOSE_BG                                                  = 0x1a0006;
		public static final int EQUIPMENT_HERO_BG                                         = 0x1a0014;
		public static final int SUIT_ACCESSORIES_9                                        = 0x1a0026;
		public static final int SUIT_HEAD_5                                               = 0x1a0049;
		public static final int SUIT_HEAD_4                                               = 0x1a0048;
		public static final int SUIT_HEAD_3                                               = 0x1a0047;
		/**
		 * Group 0x1a is the highest group in this class. Its largest value is SUIT_WEAPON_9 at
		 * 0x1a0067.
		 */
		public static final int __ID = 0x1a;
		public static final int SUIT_HEAD_2                                               = 0x1a0046;
		public static final int SUIT_HEAD_1                                               = 0x1a0041;
		public static final int EQUIPMENT_ONBODEY_FG                                      = 0x1a0015;
		public static final int SUIT_HEAD_7                                               = 0x1a004b;
		public static final int EQUIPED_ICON                                              = 0x1a0007;
		public static final int SUIT_HEAD_6                                               = 0x1a004a;
		public static final int POTION_TAB_B                                              = 0x1a0019;
		public static final int POTION_TAB_A                                              = 0x1a0018;
		public static final int SUIT_HEAD_9                                               = 0x1a004d;
		public static final int SUIT_ARMOR_8                                              = 0x1a0032;
		public static final int SUIT_ACCESSORIES_11                                       = 0x1a001c;
		public static final int BORDER_PURPLE                                             = 0x1a0003;
		public static final int BORDER_WHITE                                              = 0x1a0005;
		public static final int SUIT_HAND_11                                              = 0x1a0036;
		public static final int SUIT_HAND_10                                              = 0x1a0035;
		public static final int SUIT_HAND_12                                              = 0x1a0037;
		public static final int SUIT_HAND_13                                              = 0x1a0038;
		public static final int SUIT_ACCESSORIES_8                                        = 0x1a0025;
		public static final int SUIT_WEAPON_9                                             = 0x1a0067;
		public static final int SUIT_WEAPON_8                                             = 0x1a0066;
		public static final int EQUIPMENT_BARBG                                           = 0x1a0008;
		public static final int SUIT_ACCESSORIES_6                                        = 0x1a0023;
		public static final int BORDER_GREEN                                              = 0x1a0001;
		/**
		 * The six EQUIPMENT_FG_ slots run 0xc..0x11 in the order ARMOR, DECOR, FOOT, HAND, HELMET,
		 * WEAPON. This is the same slot order as EQUIPMENT_ICON_ in dinosaur_card.
		 */
		public static final int EQUIPMENT_FG_ARMOR                                        = 0x1a000c;
		public static final int SUIT_ACCESSORIES_3                                        = 0x1a0020;
		public static final int EQUIPMENT_FG_FOOT                                         = 0x1a000e;
		public static final int SUIT_ACCESSORIES_2                                        = 0x1a001f;
		/**
		 * SUIT_ACCESSORIES_1 at 0x1a is the first suit entry. Everything below 0x1a in this group
		 * is a non-suit piece.
		 */
		public static final int SUIT_ACCESSORIES_1                                        = 0x1a001a;
		public static final int SUIT_ACCESSORIES_7                                        = 0x1a0024;
		public static final int SUIT_ARMOR_3                                              = 0x1a002d;
		public static final int EQUIPMENT_FG_WEAPON                                       = 0x1a0011;
		public static final int SUIT_ACCESSORIES_10                                       = 0x1a001b;
		public static final int EQUIPMENT_BG_1                                            = 0x1a0009;
		public static final int SUIT_WEAPON_12                                            = 0x1a005e;
		public static final int SUIT_WEAPON_13                                            = 0x1a005f;
		public static final int SUIT_ARMOR_9                                              = 0x1a0033;
		public static final int SUIT_WEAPON_11                                            = 0x1a005d;
		public static final int SUIT_WEAPON_10                                            = 0x1a005c;
		public static final int SUIT_ARMOR_2                                              = 0x1a002c;
		public static final int EQUIPMENT_FG_HAND                                         = 0x1a000f;
		public static final int EQUIPMENT_FG_DECOR                                        = 0x1a000d;
		public static final int SUIT_ACCESSORIES_12                                       = 0x1a001d;
		public static final int BORDER_SELECTED                                           = 0x1a0004;
		public static final int SUIT_HEAD_12                                              = 0x1a0044;
		public static final int SUIT_ARMOR_13                                             = 0x1a002b;
		public static final int EQUIPMENT_BG_2                                            = 0x1a000a;
		public static final int SUIT_HEAD_13                                              = 0x1a0045;
		public static final int EQUIPMENT_BG_3                                            = 0x1a000b;
		public static final int SUIT_SHOE_11                                              = 0x1a0050;
		public static final int SUIT_SHOE_10                                              = 0x1a004f;
		public static final int SUIT_SHOE_13                                              = 0x1a0052;
		public static final int SUIT_SHOE_12                                              = 0x1a0051;
		/**
		 * SUIT_SHOE_1 is the SHOE base 0x4e. SUIT_SHOE_2 follows the four entries _10.._13, at
		 * 0x53.
		 */
		public static final int SUIT_SHOE_1                                               = 0x1a004e;
		public static final int SUIT_SHOE_3                                               = 0x1a0054;
		public static final int SUIT_SHOE_2                                               = 0x1a0053;
		public static final int SUIT_SHOE_5                                               = 0x1a0056;
		public static final int SUIT_SHOE_4                                               = 0x1a0055;
		public static final int SUIT_SHOE_7                                               = 0x1a0058;
		public static final int SUIT_SHOE_6                                               = 0x1a0057;
		public static final int SUIT_SHOE_9                                               = 0x1a005a;
		public static final int SUIT_SHOE_8                                               = 0x1a0059;
		public static final int EQUIPMENT_FG_HELMET                                       = 0x1a0010;
		public static final int SUIT_HEAD_10                                              = 0x1a0042;
		public static final int SUIT_HEAD_11                                              = 0x1a0043;
		public static final int EQUIPMENT_GRID_FG                                         = 0x1a0013;
		public static final int EQUIPMENT_GRID                                            = 0x1a0012;
		public static final int SUIT_ACCESSORIES_4                                        = 0x1a0021;
		public static final int SUIT_HEAD_8                                               = 0x1a004c;
		public static final int SUIT_ARMOR_4                                              = 0x1a002e;
		public static final int SUIT_HAND_8                                               = 0x1a003f;
		public static final int SUIT_HAND_9                                               = 0x1a0040;
	}

}
