package com.melverio;

/**
 * Each nested class is one group of packed int ids. The upper 16 bits of a value hold the group's
 * __ID and the lower 16 bits hold the entry's index within that group. For example, 0x001b000e is
 * (0x1b << 16) | 0x0e, which is group 27, index 14. These are compile-time constants, so javac
 * copies the numbers into every class that reads them, and callers must be recompiled after any
 * value here changes.
 */
public class D {
    /**
     * Group 0. Its only entry has index 0, so its packed value is 0, the same as the group's __ID.
     * In this table 0 is a real entry and cannot stand for "no resource".
     */
    public static class framework {
        /**
         * Packed value 0: group 0, index 0. Every other entry in this file has a nonzero upper
         * half, so only this one is 0.
         */
        public static final int TEXTBUFFER = 0x00000000;
        /**
         * Group number 0. Here the __ID and the member value are equal, which happens in no other
         * group.
         */
        public static final int __ID = 0x00000000;
    }
    /**
     * Group 0x1b. Indices run from 0x00 to 0x11 with no gaps and no repeats, 18 entries in all.
     * Declaration order is not index order, so a new entry must take the next unused index (0x12),
     * not a position in the listing.
     */
    public static class friend_map {
        public static final int CAMPAIGN_BUTTON_CD = 0x001b0002;
        public static final int CHALLENGE_BG = 0x001b0003;
        public static final int FACEBOOK_ICON = 0x001b0004;
        public static final int FRIENDS_HOME_LV1 = 0x001b0007;
        public static final int FRIENDS_HOME_LV2 = 0x001b0008;
        public static final int FRIENDS_HOME_LV3 = 0x001b0009;
        public static final int FRIENDS_HOME_LV4 = 0x001b000a;
        public static final int FRIEND_BG_1 = 0x001b0005;
        public static final int FRIEND_BG_2 = 0x001b0006;
        public static final int INFO_BG_01 = 0x001b000b;
        public static final int INFO_BG_02 = 0x001b000c;
        public static final int INFO_BG_03 = 0x001b000d;
        public static final int INVITE = 0x001b000e;
        public static final int NEXT_01 = 0x001b000f;
        public static final int NEXT_02 = 0x001b0010;
        /**
         * Index 0 of this group, even though it is declared near the end. Code that walks the
         * group by index starts here, not at CAMPAIGN_BUTTON_CD.
         */
        public static final int PREVIOUS_01 = 0x001b0000;
        public static final int PREVIOUS_02 = 0x001b0001;
        public static final int RANDOM_STAR = 0x001b0011;
        /**
         * Must equal the upper 16 bits of every member above. Computing value >>> 16 on any of
         * them gives 0x1b. Changing this without renumbering the members breaks that match.
         */
        public static final int __ID = 0x0000001b;
    }
    /**
     * Group 0x1c, indices 0 to 4.
     */
    public static class level {
        public static final int LEVELUP_BG = 0x001c0000;
        public static final int LEVELUP_ICON_CRYSTAL = 0x001c0001;
        public static final int LEVELUP_ICON_GRASS = 0x001c0002;
        public static final int LEVELUP_ICON_MEAT = 0x001c0003;
        public static final int LEVELUP_ICON_STONE = 0x001c0004;
        public static final int __ID = 0x0000001c;
    }
    /**
     * A separate group, 0x1d, from level's 0x1c. Its one entry does not fall in level's value
     * range, so it cannot be found through level.__ID.
     */
    public static class level_2 {
        public static final int ARROW_NEW = 0x001d0000;
        public static final int __ID = 0x0000001d;
    }
    /**
     * Group 0x1e, indices 0x0 to 0xc with no gaps.
     */
    public static class loading {
        public static final int B_MORE_01 = 0x001e0000;
        public static final int B_MORE_02 = 0x001e0001;
        public static final int B_PLAY_01 = 0x001e0002;
        public static final int B_PLAY_02 = 0x001e0003;
        public static final int B_RATE_01 = 0x001e0004;
        public static final int B_RATE_02 = 0x001e0005;
        public static final int COVER = 0x001e0006;
        public static final int LOADING_MUSIC_01 = 0x001e0007;
        public static final int LOADING_MUSIC_02 = 0x001e0008;
        public static final int LOADING_SOUND_01 = 0x001e0009;
        public static final int LOADING_SOUND_02 = 0x001e000a;
        public static final int MORE_NEW = 0x001e000b;
        public static final int MORE_NEW2 = 0x001e000c;
        public static final int __ID = 0x0000001e;
    }
    /**
     * Group 0x1f, indices 0x0 to 0xa.
     */
    public static class maincity {
        public static final int ARROW = 0x001f0000;
        public static final int BG = 0x001f0001;
        public static final int CENTRAL_BASE = 0x001f0002;
        public static final int GRADE_BG = 0x001f0003;
        public static final int GRADE_NUMBER = 0x001f0004;
        public static final int ICON_ATTRI = 0x001f0005;
        public static final int LEFT_BG = 0x001f0006;
        public static final int MAINCITY_TAB_FORMATION = 0x001f0007;
        public static final int RIGHT_BG = 0x001f0008;
        public static final int TAB_DINOSAUR = 0x001f0009;
        public static final int TAB_FORMATION = 0x001f000a;
        public static final int __ID = 0x0000001f;
    }
    /**
     * Group 0x20, indices 0 to 6.
     */
    public static class manufactureProducing {
        public static final int BG = 0x00200000;
        public static final int BORDER_BOTTOM = 0x00200001;
        public static final int BORDER_LEFT = 0x00200002;
        public static final int BORDER_RIGHT = 0x00200003;
        public static final int BORDER_TOP = 0x00200004;
        public static final int PB_BG = 0x00200005;
        public static final int PB_FG = 0x00200006;
        public static final int __ID = 0x00000020;
    }
    /**
     * Group 0x21. B_01 and B_02 take indices 0 and 1 and the borders take 2 and 3, so the
     * numbering does not follow the declared order.
     */
    public static class manufacturePurchase {
        public static final int BORDER_LEFT = 0x00210002;
        public static final int BORDER_RIGHT = 0x00210003;
        public static final int B_01 = 0x00210000;
        public static final int B_02 = 0x00210001;
        public static final int __ID = 0x00000021;
    }
    /**
     * Group 0x22, indices 0x00 to 0x1b, 28 entries.
     */
    public static class market {
        public static final int ACTIVITY_ICON = 0x00220000;
        public static final int ICON_BEAST = 0x00220001;
        public static final int ICON_CARNIVORE = 0x00220002;
        public static final int ICON_HERBIVORE = 0x00220003;
        public static final int ITEM_HIGHLIGHT_BG = 0x00220004;
        public static final int MARKET_BG_ITEM2_NEW = 0x00220005;
        public static final int MARKET_BG_ITEM_NEW = 0x00220006;
        public static final int MARKET_BUILDING_ICON = 0x00220007;
        public static final int MARKET_BUTTON_A = 0x00220008;
        public static final int MARKET_BUTTON_B = 0x00220009;
        public static final int MARKET_CLOSE = 0x0022000a;
        public static final int MARKET_DECOR_ICON = 0x0022000b;
        public static final int MARKET_ICON_GRASS = 0x0022000c;
        public static final int MARKET_ICON_INFO_A = 0x0022000d;
        public static final int MARKET_ICON_INFO_B = 0x0022000e;
        public static final int MARKET_ICON_MEATS = 0x0022000f;
        public static final int MARKET_ICON_MOSHI = 0x00220010;
        public static final int MARKET_ICON_STONE = 0x00220011;
        public static final int MARKET_LOCK = 0x00220012;
        public static final int MARKET_MIRACLE_ICON = 0x00220013;
        public static final int MARKET_NEST_ICON = 0x00220014;
        public static final int MARKET_RES_ICON = 0x00220015;
        public static final int MARKET_REWARD_ICON = 0x00220016;
        public static final int MARKET_TAB_BUTTON_A = 0x00220017;
        public static final int MARKET_TAB_BUTTON_B = 0x00220018;
        public static final int MARKET_UNLOCK_FACILITY = 0x00220019;
        public static final int TIPS_BG = 0x0022001a;
        public static final int Z_MARKET = 0x0022001b;
        public static final int __ID = 0x00000022;
    }
    /**
     * Group 0x23. It is distinct from market's 0x22, so its indices restart at 0.
     */
    public static class market_2 {
        public static final int MARKET_BG = 0x00230000;
        public static final int MARKET_FG = 0x00230001;
        public static final int MARKET_SCROLLBAR = 0x00230002;
        public static final int MARKET_SCROLLBAR_BG = 0x00230003;
        public static final int __ID = 0x00000023;
    }
    /**
     * Group 0x24, indices 0x00 to 0x13.
     */
    public static class medicinal_liquid {
        public static final int ATTACK_LV1 = 0x00240000;
        public static final int ATTACK_LV2 = 0x00240001;
        public static final int ATTACK_LV3 = 0x00240002;
        public static final int DEF_LV1 = 0x00240003;
        public static final int DEF_LV2 = 0x00240004;
        public static final int DEF_LV3 = 0x00240005;
        public static final int EMPTY_SLOT_BALL = 0x00240006;
        public static final int EMPTY_SLOT_POTION = 0x00240007;
        public static final int LIFE_LV1 = 0x00240008;
        public static final int LIFE_LV2 = 0x00240009;
        public static final int LIFE_LV3 = 0x0024000a;
        public static final int LIQUID_NUM_BG = 0x0024000b;
        public static final int LIQUID_SELECTED = 0x0024000c;
        public static final int MARKET_POTION_ICON = 0x0024000d;
        public static final int MEDICINAL_LIQUID_BG = 0x0024000e;
        public static final int POTION_EMPTY = 0x0024000f;
        public static final int POTION_ICON = 0x00240010;
        public static final int SPEED_LV1 = 0x00240011;
        public static final int SPEED_LV2 = 0x00240012;
        public static final int SPEED_LV3 = 0x00240013;
        public static final int __ID = 0x00000024;
    }
    /**
     * Group 0x25, indices 0x00 to 0x57 with no gaps, 88 entries. The largest index in this file is
     * still far below the 16-bit limit of 0xffff.
     */
    public static class menu {
        public static final int EXPAND_BG = 0x00250000;
        public static final int EXPAND_BUTTON_01 = 0x00250001;
        public static final int EXPAND_BUTTON_02 = 0x00250002;
        public static final int EXPAND_CANCEL = 0x00250003;
        public static final int EXPAND_OK = 0x00250004;
        public static final int FESTIVAL_TASK = 0x00250005;
        public static final int FORMATION_MASK = 0x00250006;
        public static final int FORMATION_NUM_BG_2 = 0x00250007;
        public static final int FORMATION_SELECTED = 0x00250008;
        public static final int FRIEND_ATTACK = 0x00250009;
        public static final int FRIEND_MENU_ICON = 0x0025000a;
        public static final int ICON_CARD = 0x0025000b;
        public static final int ICON_CARD_B = 0x0025000c;
        public static final int LEVEL_BG = 0x0025000d;
        public static final int MENU_ARROW_2 = 0x0025000e;
        public static final int MENU_ARROW_2_B = 0x0025000f;
        public static final int MENU_BATTLE = 0x00250010;
        public static final int MENU_BUILD = 0x00250011;
        public static final int MENU_BUTTON_A = 0x00250012;
        public static final int MENU_BUTTON_B_NEW = 0x00250013;
        public static final int MENU_EDIT = 0x00250014;
        public static final int MENU_EDIT_B = 0x00250015;
        public static final int MENU_EDIT_BUTTON_B = 0x00250016;
        public static final int MENU_EGG = 0x00250017;
        public static final int MENU_EGG_B = 0x00250018;
        public static final int MENU_EQUIPMENT = 0x00250019;
        public static final int MENU_EXPAND = 0x0025001a;
        public static final int MENU_EXPAND_B = 0x0025001b;
        public static final int MENU_FRIENDS = 0x0025001c;
        public static final int MENU_FRIENDS_B = 0x0025001d;
        public static final int MENU_GRASS = 0x0025001e;
        public static final int MENU_ICON_SELL = 0x0025001f;
        public static final int MENU_LB_BG = 0x00250020;
        public static final int MENU_LEEF_01 = 0x00250021;
        public static final int MENU_LEEF_02 = 0x00250022;
        public static final int MENU_MEATS = 0x00250023;
        public static final int MENU_MOJO_BG = 0x00250024;
        public static final int MENU_MOSHI = 0x00250025;
        public static final int MENU_PHOTO = 0x00250026;
        public static final int MENU_PHOTO_B = 0x00250027;
        public static final int MENU_RB_BG = 0x00250028;
        public static final int MENU_RESOURCE_BG = 0x00250029;
        public static final int MENU_STONE = 0x0025002a;
        public static final int MENU_USER_BG = 0x0025002b;
        public static final int MENU_USER_PHOTO_FG = 0x0025002c;
        public static final int MENU_USER_POP_ICON = 0x0025002d;
        public static final int MENU_USER_PROGRESSBAR_BG = 0x0025002e;
        public static final int MENU_USER_PROGRESSBAR_FG = 0x0025002f;
        public static final int MENU_WATCH = 0x00250030;
        /**
         * Indices 0x32 and 0x33 are declared before MENU_WATCH_B, which has 0x31. Do not assume
         * index order from the lines around an entry.
         */
        public static final int MENU_WATCHNEW_01 = 0x00250032;
        public static final int MENU_WATCHNEW_02 = 0x00250033;
        /**
         * Index 0x31 sits between MENU_WATCH (0x30) and MENU_WATCHNEW_01 (0x32), even though it is
         * declared after both.
         */
        public static final int MENU_WATCH_B = 0x00250031;
        public static final int NEW = 0x00250034;
        public static final int PHOTO = 0x00250035;
        public static final int POPULATION_BG = 0x00250036;
        public static final int RESOURCE_GRASS_BIG = 0x00250037;
        public static final int RESOURCE_GRASS_BIG_2 = 0x00250038;
        public static final int RESOURCE_GRASS_BIG_3 = 0x00250039;
        public static final int RESOURCE_GRASS_BIG_4 = 0x0025003a;
        public static final int RESOURCE_GRASS_SMALL_01 = 0x0025003b;
        public static final int RESOURCE_GRASS_SMALL_02 = 0x0025003c;
        public static final int RESOURCE_GRASS_SMALL_03 = 0x0025003d;
        public static final int RESOURCE_GRASS_SMALL_04 = 0x0025003e;
        public static final int RESOURCE_MEATS_BIG = 0x0025003f;
        public static final int RESOURCE_MEATS_BIG_2 = 0x00250040;
        public static final int RESOURCE_MEATS_BIG_3 = 0x00250041;
        public static final int RESOURCE_MEATS_BIG_4 = 0x00250042;
        public static final int RESOURCE_MEATS_SMALL_01 = 0x00250043;
        public static final int RESOURCE_MEATS_SMALL_02 = 0x00250044;
        public static final int RESOURCE_MEATS_SMALL_03 = 0x00250045;
        public static final int RESOURCE_MEATS_SMALL_04 = 0x00250046;
        public static final int RESOURCE_MOSHI_BIG = 0x00250047;
        public static final int RESOURCE_MOSHI_SMALL = 0x00250048;
        public static final int RESOURCE_STONE_BIG = 0x00250049;
        public static final int RESOURCE_STONE_BIG_2 = 0x0025004a;
        public static final int RESOURCE_STONE_BIG_3 = 0x0025004b;
        public static final int RESOURCE_STONE_BIG_4 = 0x0025004c;
        public static final int RESOURCE_STONE_SMALL_01 = 0x0025004d;
        public static final int RESOURCE_STONE_SMALL_02 = 0x0025004e;
        public static final int RESOURCE_STONE_SMALL_03 = 0x0025004f;
        public static final int RESOURCE_STONE_SMALL_04 = 0x00250050;
        public static final int TASK_COMPLETE_ICON = 0x00250051;
        public static final int TASK_ICON_01 = 0x00250052;
        public static final int TASK_ICON_02 = 0x00250053;
        public static final int TASK_ICON_03 = 0x00250054;
        public static final int TASK_ICON_04 = 0x00250055;
        public static final int TURN_TABLE_01 = 0x00250056;
        public static final int TURN_TABLE_02 = 0x00250057;
        /**
         * Equals the upper half of every menu value, 0x0025.
         */
        public static final int __ID = 0x00000025;
    }
    /**
     * Group 0x26, indices 0x0 to 0xb.
     */
    public static class miracle_info {
        public static final int BORDER_BOTTOM = 0x00260000;
        public static final int BORDER_LEFT = 0x00260001;
        public static final int BORDER_RIGHT = 0x00260002;
        public static final int BORDER_TOP = 0x00260003;
        public static final int M1 = 0x00260004;
        public static final int M2 = 0x00260005;
        public static final int M3 = 0x00260006;
        public static final int M4 = 0x00260007;
        public static final int M5 = 0x00260008;
        public static final int M6 = 0x00260009;
        public static final int MIRACLE_PB_BG = 0x0026000a;
        public static final int MIRACLE_PB_FG = 0x0026000b;
        public static final int __ID = 0x00000026;
    }
    /**
     * Group 0x27, indices 0 to 6.
     */
    public static class moshi_market {
        public static final int BUY = 0x00270000;
        public static final int EXTRA_BG = 0x00270001;
        public static final int ITEM_BG = 0x00270002;
        public static final int MOSHI_01 = 0x00270003;
        public static final int MOSHI_02 = 0x00270004;
        public static final int MOSHI_03 = 0x00270005;
        public static final int TITLE = 0x00270006;
        public static final int __ID = 0x00000027;
    }
    /**
     * Group 0x28. NEST_nn holds index nn - 1, so NEST_01 is 0x00 and NEST_18 is 0x11.
     */
    public static class nest {
        public static final int NEST_01 = 0x00280000;
        public static final int NEST_02 = 0x00280001;
        public static final int NEST_03 = 0x00280002;
        public static final int NEST_04 = 0x00280003;
        public static final int NEST_05 = 0x00280004;
        public static final int NEST_06 = 0x00280005;
        public static final int NEST_07 = 0x00280006;
        public static final int NEST_08 = 0x00280007;
        public static final int NEST_09 = 0x00280008;
        public static final int NEST_10 = 0x00280009;
        public static final int NEST_11 = 0x0028000a;
        public static final int NEST_12 = 0x0028000b;
        public static final int NEST_13 = 0x0028000c;
        public static final int NEST_14 = 0x0028000d;
        public static final int NEST_15 = 0x0028000e;
        public static final int NEST_16 = 0x0028000f;
        public static final int NEST_17 = 0x00280010;
        public static final int NEST_18 = 0x00280011;
        public static final int __ID = 0x00000028;
    }
    /**
     * Group 0x29, indices 0 to 3.
     */
    public static class nest_info {
        public static final int ITEM_BG = 0x00290000;
        public static final int NEST_INFO_COVER = 0x00290001;
        public static final int POP = 0x00290002;
        public static final int RESOURCE_DINOSAUR = 0x00290003;
        public static final int __ID = 0x00000029;
    }
    /**
     * Group 0x2a, indices 0 to 3.
     */
    public static class new_guide {
        public static final int GUIDE_BG = 0x002a0000;
        public static final int GUIDE_BORDER = 0x002a0001;
        public static final int NPC = 0x002a0002;
        public static final int WELCOME = 0x002a0003;
        public static final int __ID = 0x0000002a;
    }
    /**
     * Group 0x2b, indices 0 to 5.
     */
    public static class talk {
        public static final int TALK_ARROW_DOWN = 0x002b0000;
        public static final int TALK_BORDER_BOTTOM = 0x002b0001;
        public static final int TALK_BORDER_RIGHT = 0x002b0002;
        public static final int TALK_BORDER_TOP = 0x002b0003;
        public static final int TALK_SKIP_A = 0x002b0004;
        public static final int TALK_SKIP_B = 0x002b0005;
        public static final int __ID = 0x0000002b;
    }
    /**
     * Group 0x2c, indices 0x00 to 0x15. The two *_SHORT borders take 6 and 7 even though they are
     * declared first, and the B_* entries take 0 to 5.
     */
    public static class task_descrip {
        public static final int BORDER_LEFT_SHORT = 0x002c0006;
        public static final int BORDER_RIGHT_SHORT = 0x002c0007;
        public static final int B_FINISH_01 = 0x002c0000;
        public static final int B_FINISH_02 = 0x002c0001;
        public static final int B_GO_01 = 0x002c0002;
        public static final int B_GO_01_NEW = 0x002c0003;
        public static final int B_GO_02 = 0x002c0004;
        public static final int B_GO_02_NEW = 0x002c0005;
        public static final int CHANGE_PIC_ICON = 0x002c0008;
        public static final int FESTIVAL_TASK_ICON = 0x002c0009;
        public static final int NPC_01 = 0x002c000a;
        public static final int NPC_02 = 0x002c000b;
        public static final int NPC_03 = 0x002c000c;
        public static final int NPC_04 = 0x002c000d;
        public static final int PHOTO_ICON = 0x002c000e;
        public static final int POPULATION_LIMIT = 0x002c000f;
        public static final int RENAME_ICON = 0x002c0010;
        public static final int SPEED_MOSHI_ICON = 0x002c0011;
        public static final int TASK_ARROW = 0x002c0012;
        public static final int TASK_BG_02 = 0x002c0013;
        public static final int TASK_COMPLETE = 0x002c0014;
        public static final int TASK_ICON_BG = 0x002c0015;
        public static final int __ID = 0x0000002c;
    }
    /**
     * Group 0x2d. TASKREWARD_XP is declared first but has the highest index, 4, and the other
     * entries take 0 to 3.
     */
    public static class task_reward {
        public static final int TASKREWARD_XP = 0x002d0004;
        public static final int TASK_COMPLETE_BORDER_LEFT = 0x002d0000;
        public static final int TASK_COMPLETE_BORDER_RIGHT = 0x002d0001;
        public static final int TASK_COMPLETE_ITEM_BG = 0x002d0002;
        public static final int TASK_COMPLETE_TITLE = 0x002d0003;
        public static final int __ID = 0x0000002d;
    }
    /**
     * Group 0x2e, indices 0 to 5.
     */
    public static class user_avatar {
        public static final int AVATAR_01 = 0x002e0000;
        public static final int AVATAR_02 = 0x002e0001;
        public static final int AVATAR_03 = 0x002e0002;
        public static final int AVATAR_04 = 0x002e0003;
        public static final int BORDER = 0x002e0004;
        public static final int DEFAULT_AVATAR = 0x002e0005;
        public static final int __ID = 0x0000002e;
    }
    /**
     * Group 0x2f, indices 0x00 to 0x15.
     */
    public static class user_menu {
        public static final int BG_2 = 0x002f0000;
        public static final int BG_3 = 0x002f0001;
        public static final int BUTTON_BLUE_A = 0x002f0002;
        public static final int BUTTON_BLUE_B = 0x002f0003;
        public static final int BUTTON_GREE_A = 0x002f0004;
        public static final int BUTTON_GREE_B = 0x002f0005;
        public static final int ICON_ACCOUNT = 0x002f0006;
        public static final int ICON_ANIM_OFF = 0x002f0007;
        public static final int ICON_ANIM_ON = 0x002f0008;
        public static final int ICON_MOJO_OFF = 0x002f0009;
        public static final int ICON_MOJO_ON = 0x002f000a;
        public static final int ICON_MUSIC_OFF = 0x002f000b;
        public static final int ICON_MUSIC_ON = 0x002f000c;
        public static final int ICON_SOUND_OFF = 0x002f000d;
        public static final int ICON_SOUND_ON = 0x002f000e;
        public static final int LINES = 0x002f000f;
        public static final int OPTION_BG = 0x002f0010;
        public static final int PROFILE_BG_2 = 0x002f0011;
        public static final int PROGRESSBAR_BG = 0x002f0012;
        public static final int PROGRESSBAR_FG_GREEN = 0x002f0013;
        public static final int TAB_ICON_OPTION = 0x002f0014;
        public static final int TAB_ICON_PROFILE = 0x002f0015;
        public static final int __ID = 0x0000002f;
    }
    /**
     * Group 0x30. It is the highest group number in this file, and the groups from 0x1b up to here
     * are consecutive.
     */
    public static class worldmap {
        /**
         * Index 2. Indices 0 and 1 belong to WORLDMAP_CURRENTCAMPAIGN and WORLDMAP_SELECTED, which
         * are declared further down.
         */
        public static final int LINE = 0x00300002;
        public static final int WORLDMAP_BG = 0x00300003;
        public static final int WORLDMAP_COMPLETE_ICON = 0x00300004;
        /**
         * Index 0 of the worldmap group.
         */
        public static final int WORLDMAP_CURRENTCAMPAIGN = 0x00300000;
        public static final int WORLDMAP_FIGHTING = 0x00300005;
        public static final int WORLDMAP_FIGHTING_STRONG = 0x00300006;
        public static final int WORLDMAP_SELECTED = 0x00300001;
        /**
         * Matches value >>> 16 for every worldmap entry. Every packed value in this file stays
         * positive, because the upper group byte is 0x00.
         */
        public static final int __ID = 0x00000030;
    }
}
