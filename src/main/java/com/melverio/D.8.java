package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Holds the texture id constants for each component and the init methods that build each Component
 * from its images and texture regions.
 */
public class D {

    // Each constant carries its component's __ID in the high 16 bits.
    public static class EquipmentStore {
        /**
         * Must equal this component's slot in __initall. The shift below moves it into the high 16
         * bits, so 1 becomes 65536.
         */
        public static final int __ID = 1;

        /**
         * The low 16 bits count up from 0 with no gaps. They can hold offsets 0 to 65535; an
         * offset of 65536 would carry into the high half and read as the next component. __ID must
         * stay below 32768, or the shift reaches bit 31 and the constant turns negative.
         */
        public static final int EQUIPMENTSTORE_LEAF = (__ID << 16) + 0; // 65536
        public static final int JURASSIC_SHOP = (__ID << 16) + 1; // 65537
        public static final int CLOSED = (__ID << 16) + 2; // 65538
        public static final int EMPTY_SLOT = (__ID << 16) + 3; // 65539
        public static final int EQUIPMENTSTORE_BG = (__ID << 16) + 4; // 65540
        public static final int EQUIPMENTSTORE_FG_01 = (__ID << 16) + 5; // 65541
        public static final int EQUIPMENTSTORE_FG_02 = (__ID << 16) + 6; // 65542
        public static final int EQUIPMENTSTORE_NAMEBG = (__ID << 16) + 7; // 65543
        public static final int EQUIPMENT_CRYSTAL = (__ID << 16) + 8; // 65544
        public static final int EQUIPMENT_PRICEBG = (__ID << 16) + 9; // 65545
        public static final int EQUIPMENT_STONE = (__ID << 16) + 10; // 65546
    }

    public static class advertise {
        /**
         * Matches slot 2 in __initall.
         */
        public static final int __ID = 2;

        public static final int ADVERTISE_BG = (__ID << 16) + 0; // 131072
    }

    public static class arena {
        /**
         * Matches slot 3 in __initall.
         */
        public static final int __ID = 3;

        public static final int ARENA_BAR_01 = (__ID << 16) + 0; // 196608
        public static final int ARENA_BAR_BG = (__ID << 16) + 1; // 196609
        public static final int ARENA_CONNECTING = (__ID << 16) + 2; // 196610
        public static final int ARENA_ERROR = (__ID << 16) + 3; // 196611
        public static final int ARENA_FLASH = (__ID << 16) + 4; // 196612
        public static final int ARENA_LOADING = (__ID << 16) + 5; // 196613
        public static final int ARENA_LOOK_ENIMY_01 = (__ID << 16) + 6; // 196614
        public static final int ARENA_LOOK_ENIMY_02 = (__ID << 16) + 7; // 196615
        public static final int B_GO_01 = (__ID << 16) + 8; // 196616
        public static final int B_GO_02 = (__ID << 16) + 9; // 196617
        public static final int ICON_EGG = (__ID << 16) + 10; // 196618
        public static final int REWARD_EGG = (__ID << 16) + 11; // 196619
        public static final int VIEW_EQUIP_BG = (__ID << 16) + 12; // 196620
        public static final int VIEW_EQUIP_GRID_FG = (__ID << 16) + 13; // 196621
    }

    public static class building {
        /**
         * Matches slot 4 in __initall.
         */
        public static final int __ID = 4;

        public static final int BUILDING_01 = (__ID << 16) + 0; // 262144
        public static final int BUILDING_02 = (__ID << 16) + 1; // 262145
        public static final int BUILDING_03 = (__ID << 16) + 2; // 262146
        public static final int BUILDING_04 = (__ID << 16) + 3; // 262147
        public static final int BUILDING_05 = (__ID << 16) + 4; // 262148
        public static final int BUILDING_06 = (__ID << 16) + 5; // 262149
        public static final int BUILDING_07 = (__ID << 16) + 6; // 262150
        public static final int BUILDING_08 = (__ID << 16) + 7; // 262151
        public static final int BUILDING_09 = (__ID << 16) + 8; // 262152
        public static final int BUILDING_10 = (__ID << 16) + 9; // 262153
        public static final int BUILDING_11 = (__ID << 16) + 10; // 262154
        public static final int BUILDING_12 = (__ID << 16) + 11; // 262155
        public static final int BUILDING_13 = (__ID << 16) + 12; // 262156
        public static final int BUILDING_14 = (__ID << 16) + 13; // 262157
        public static final int BUILDING_15 = (__ID << 16) + 14; // 262158
    }

    public static class building_progress {
        /**
         * Matches slot 5 in __initall.
         */
        public static final int __ID = 5;

        public static final int BORDER_LEFT = (__ID << 16) + 0; // 327680
        public static final int BORDER_RIGHT = (__ID << 16) + 1; // 327681
        public static final int ICON_BUILDING = (__ID << 16) + 2; // 327682
        public static final int ICON_UPGRADING = (__ID << 16) + 3; // 327683
    }

    public static class campaign {
        /**
         * Matches slot 6 in __initall.
         */
        public static final int __ID = 6;

        public static final int DAGGER = (__ID << 16) + 0; // 393216
        public static final int B_BUTTON_01 = (__ID << 16) + 1; // 393217
        public static final int B_BUTTON_02 = (__ID << 16) + 2; // 393218
        public static final int B_MAP = (__ID << 16) + 3; // 393219
        public static final int BOSS_CD = (__ID << 16) + 4; // 393220
        public static final int BOSS_LEVEL_BG = (__ID << 16) + 5; // 393221
        public static final int BUTTON_BG = (__ID << 16) + 6; // 393222
        public static final int CAMPAIGN_ATTRI = (__ID << 16) + 7; // 393223
        public static final int CAMPAIGN_AUTO = (__ID << 16) + 8; // 393224
        public static final int CAMPAIGN_BATTLE_97_A = (__ID << 16) + 9; // 393225
        public static final int CAMPAIGN_BATTLE_97_B = (__ID << 16) + 10; // 393226
        public static final int CAMPAIGN_BATTLE_TITLE_NEW = (__ID << 16) + 11; // 393227
        public static final int CAMPAIGN_BOSS_ICON = (__ID << 16) + 12; // 393228
        public static final int CAMPAIGN_BOSS_ICON_B = (__ID << 16) + 13; // 393229
        public static final int CAMPAIGN_BOTTOMBAR = (__ID << 16) + 14; // 393230
        public static final int CAMPAIGN_BUTTON = (__ID << 16) + 15; // 393231
        public static final int CAMPAIGN_BUTTON_BG = (__ID << 16) + 16; // 393232
        public static final int CAMPAIGN_CHEST_ICON = (__ID << 16) + 17; // 393233
        public static final int CAMPAIGN_CHEST_ICON_B = (__ID << 16) + 18; // 393234
        public static final int CAMPAIGN_DINOSAUR_BAR_BG = (__ID << 16) + 19; // 393235
        public static final int CAMPAIGN_DINOSAUR_BAR_FG = (__ID << 16) + 20; // 393236
        public static final int CAMPAIGN_FLEE = (__ID << 16) + 21; // 393237
        public static final int CAMPAIGN_NUMBER = (__ID << 16) + 22; // 393238
        public static final int CAMPAIGN_SELECT = (__ID << 16) + 23; // 393239
        public static final int CAMPAIGN_TROOP_SIGN = (__ID << 16) + 24; // 393240
        public static final int ICON_ANIMA = (__ID << 16) + 25; // 393241
        public static final int ICON_EMPTY = (__ID << 16) + 26; // 393242
        public static final int ICON_GRASS = (__ID << 16) + 27; // 393243
        public static final int ICON_MEAT = (__ID << 16) + 28; // 393244
        public static final int LOOP_ARROW_02 = (__ID << 16) + 29; // 393245
        public static final int LOOP_ARROW_03 = (__ID << 16) + 30; // 393246
        public static final int LOOP_ARRROW_01 = (__ID << 16) + 31; // 393247
    }

    public static class campaign_2 {
        /**
         * Matches slot 7 in __initall.
         */
        public static final int __ID = 7;

        public static final int GRASSMAP = (__ID << 16) + 0; // 458752
        public static final int ICEMAP = (__ID << 16) + 1; // 458753
        public static final int LAKE = (__ID << 16) + 2; // 458754
        public static final int SAND = (__ID << 16) + 3; // 458755
        public static final int VOLCANOMAP = (__ID << 16) + 4; // 458756
        public static final int WASTELAND = (__ID << 16) + 5; // 458757
    }

    public static final Component initnew_guide(Resources resource, ComponentManager compmgr) {
        // The two sheets differ in shape, 512x512 and 1024x256. Texture 2 reads imgs[0] while the
        // others read imgs[1], so swapping these entries breaks those references.
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/new_guide_2.png", 512, 512),
                /*1*/  new OpenGLImage("images/plist/new_guide_1.png", 1024, 256),
        };
        // Each PlistTexture names a region of one sheet, and its last two arguments are written as
        // differences. For example, (537 - 2) gives 535 and (237 - 3) gives 234.
        final Texture[]  tarr = new Texture[] {
                /*0*/  new PlistTexture(imgs[1], 487, 4, 540, 236, 2, 0, (537 - 2), (237 - 3)),
                /*1*/  new PlistTexture(imgs[1], 52, 138, 64, 64, 0, 0, (65 - 1), (65 - 1)),
                /*2*/  new PlistTexture(imgs[0], -3, 1, 286, 442, 4, 0, (284 - 5), (442 - 1)),
                /*3*/  new PlistTexture(imgs[1], -1, 3, 493, 84, 1, 2, (492 - 1), (85 - 3)),
        };

        // The id 42 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 42, imgs, tarr);
    }

    public static final Component inittalk(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/talk.png", 1024, 64),
        };
        // All six regions come from a sheet only 64 pixels tall. The tallest source height used
        // here is 49.
        final Texture[]  tarr = new Texture[] {
                /*0*/  new PlistTexture(imgs[0], 867, 21, 33, 19, 0, 0, (33 - 0), (19 - 0)),
                /*1*/  new PlistTexture(imgs[0], 1, 33, 551, 38, 0, 0, (543 - 0), (62 - 33)),
                /*2*/  new PlistTexture(imgs[0], 867, -11, 147, 38, 0, 12, (147 - 0), (31 - 12)),
                /*3*/  new PlistTexture(imgs[0], 1, -6, 551, 38, 0, 7, (543 - 0), 31),
                /*4*/  new PlistTexture(imgs[0], 545, 1, 160, 49, 0, 0, (160 - 0), (50 - 1)),
                /*5*/  new PlistTexture(imgs[0], 706, 1, 160, 49, 0, 0, (160 - 0), (50 - 1)),
        };

        // The id 43 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 43, imgs, tarr);
    }

    public static final Component inittask_descrip(Resources resource, ComponentManager compmgr) {
        // Sheets 1 to 5 are listed in reverse file order, so imgs[1] is task_descrip_5.png and
        // imgs[5] is task_descrip_1.png. Textures pick a sheet by index, so reordering this array
        // silently changes which file each region reads from.
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/task_descrip_main.png", 128, 512),
                /*1*/  new OpenGLImage("images/plist/task_descrip_5.png", 512, 512),
                /*2*/  new OpenGLImage("images/plist/task_descrip_4.png", 512, 512),
                /*3*/  new OpenGLImage("images/plist/task_descrip_3.png", 512, 512),
                /*4*/  new OpenGLImage("images/plist/task_descrip_2.png", 512, 512),
                /*5*/  new OpenGLImage("images/plist/task_descrip_1.png", 512, 512),
                /*6*/  new OpenGLImage("images/task_descrip/population_limit.png", 64, 64),
        };
        final Texture[]  tarr = new Texture[] {
                /*0*/  new PlistTexture(imgs[0], 0, 46, 123, 46, 1, 1, (123 - 1), (92 - 47)),
                /*1*/  new PlistTexture(imgs[0], 0, 0, 123, 46, 1, 1, (123 - 1), (46 - 1)),
                /*2*/  new PlistTexture(imgs[0], 1, 303, 70, 46, 0, 1, (70 - 0), (348 - 303)),
                /*3*/  new PlistTexture(imgs[0], 0, 165, 78, 46, 1, 1, (78 - 1), (211 - 166)),
                /*4*/  new PlistTexture(imgs[0], 1, 257, 70, 46, 0, 1, (70 - 0), 45),
                /*5*/  new PlistTexture(imgs[0], 0, 211, 78, 46, 1, 1, (78 - 1), (257 - 212)),
                /*6*/  new PlistTexture(imgs[0], 105, 98, 20, 291, 1, 1, (20 - 1), 288),
                /*7*/  new PlistTexture(imgs[0], 83, 97, 20, 291, 0, 1, 20, 289),
                /*8*/  new PlistTexture(imgs[0], 71, 388, 64, 64, 8, 12, (55 - 8), (55 - 12)),
                /*9*/  new PlistTexture(imgs[1], -43, -1, 345, 310, 43, 1, (303 - 43), (307 - 1)),
                /*10*/  new PlistTexture(imgs[5], 16, -15, 345, 310, 0, 28, (345 - 0), (306 - 28)),
                /*11*/  new PlistTexture(imgs[4], 38, 39, 345, 310, 22, 0, (307 - 22), (306 - 0)),
                /*12*/  new PlistTexture(imgs[3], 62, 31, 345, 310, 41, 8, (327 - 41), (307 - 8)),
                /*13*/  new PlistTexture(imgs[2], -25, 34, 345, 310, 67, 9, (332 - 67), (307 - 9)),
                /*14*/  new PlistTexture(imgs[0], -4, 348, 64, 64, 5, 2, 59, 55),
                /*15*/  new Texture(imgs[6], 64, 64),
                /*16*/  new PlistTexture(imgs[0], -4, 414, 64, 64, 5, 12, 55, 43),
                /*17*/  new PlistTexture(imgs[0], 10, 479, 27, 29, 0, 0, (27 - 0), (29 - 0)),
                /*18*/  new PlistTexture(imgs[0], 0, 406, 58, 20, 1, 0, (58 - 1), 19),
                /*19*/  new PlistTexture(imgs[0], 48, 474, 31, 32, 0, 0, (31 - 0), (32 - 0)),
                /*20*/  new PlistTexture(imgs[0], 80, 463, 46, 40, 2, 1, 44, 38),
                /*21*/  new PlistTexture(imgs[0], 1, 93, 78, 72, 0, 0, (78 - 0), (72 - 0)),
        };

        // The id 44 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 44, imgs, tarr);
    }

    public static final Component inittask_reward(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/task_reward/taskreward_xp.png", 128, 64),
                /*1*/  new OpenGLImage("images/task_reward/task_complete_border_left.png", 64, 512),
                /*2*/  new OpenGLImage("images/task_reward/task_complete_border_right.png", 64, 512),
                /*3*/  new OpenGLImage("images/task_reward/task_complete_item_bg.png", 128, 128),
                /*4*/  new OpenGLImage("images/task_reward/task_complete_title.png", 1024, 128),
        };
        // Each plain Texture uses only part of its image. For example, it takes 618x67 of the
        // 1024x128 title image and 49x367 of each 64x512 border. Every image size is a power of
        // two, while the drawn sizes are not.
        final Texture[]  tarr = new Texture[] {
                /*0*/  new Texture(imgs[1], 49, 367),
                /*1*/  new Texture(imgs[2], 49, 367),
                /*2*/  new Texture(imgs[3], 113, 108),
                /*3*/  new Texture(imgs[4], 618, 67),
                /*4*/  new Texture(imgs[0], 73, 53),
        };

        // The id 45 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 45, imgs, tarr);
    }

    public static final Component inituser_avatar(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/user_avatar/avatar_01.jpg", 128, 128),
                /*1*/  new OpenGLImage("images/user_avatar/avatar_02.jpg", 128, 128),
                /*2*/  new OpenGLImage("images/user_avatar/avatar_03.jpg", 128, 128),
                /*3*/  new OpenGLImage("images/user_avatar/avatar_04.jpg", 128, 128),
                /*4*/  new OpenGLImage("images/user_avatar/border.png", 128, 128),
                /*5*/  new OpenGLImage("images/user_avatar/default_avatar.jpg", 128, 128),
        };
        // Texture n reads imgs[n] and uses the whole 128x128 image, so the two arrays must stay in
        // step. The border is index 4 and the default avatar is index 5.
        final Texture[]  tarr = new Texture[] {
                /*0*/  new Texture(imgs[0], 128, 128),
                /*1*/  new Texture(imgs[1], 128, 128),
                /*2*/  new Texture(imgs[2], 128, 128),
                /*3*/  new Texture(imgs[3], 128, 128),
                /*4*/  new Texture(imgs[4], 128, 128),
                /*5*/  new Texture(imgs[5], 128, 128),
        };

        // The id 46 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 46, imgs, tarr);
    }

    public static final Component inituser_menu(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/user_menu.png", 1024, 512),
        };
        // All 22 regions come from one 1024x512 sheet and must fit inside it. For example, texture
        // 0 starts at 1,1 and spans 725x340, ending at x 726 and y 341.
        final Texture[]  tarr = new Texture[] {
                /*0*/  new PlistTexture(imgs[0], 1, 1, 725, 340, 0, 0, (725 - 0), (341 - 1)),
                /*1*/  new PlistTexture(imgs[0], 727, 1, 203, 323, 0, 0, (203 - 0), (324 - 1)),
                /*2*/  new PlistTexture(imgs[0], 710, 396, 228, 45, 0, 0, (228 - 0), (441 - 396)),
                /*3*/  new PlistTexture(imgs[0], 708, 347, 228, 45, 0, 0, (228 - 0), (392 - 347)),
                /*4*/  new PlistTexture(imgs[0], 459, 345, 228, 45, 0, 0, (228 - 0), (390 - 345)),
                /*5*/  new PlistTexture(imgs[0], 461, 395, 228, 45, 0, 0, (228 - 0), (440 - 395)),
                /*6*/  new PlistTexture(imgs[0], 976, 95, 51, 48, 6, 2, (43 - 6), (46 - 2)),
                /*7*/  new PlistTexture(imgs[0], 477, 451, 53, 52, 3, 4, (53 - 3), 45),
                /*8*/  new PlistTexture(imgs[0], 528, 453, 53, 52, 4, 4, (48 - 4), 45),
                /*9*/  new PlistTexture(imgs[0], 970, 284, 51, 48, 4, 8, (48 - 4), (42 - 8)),
                /*10*/  new PlistTexture(imgs[0], 977, 46, 51, 48, 9, 8, (39 - 9), (42 - 8)),
                /*11*/  new PlistTexture(imgs[0], 949, 382, 51, 48, 3, 3, (48 - 3), (45 - 3)),
                /*12*/  new PlistTexture(imgs[0], 946, 332, 51, 48, 3, 3, 36, (45 - 3)),
                /*13*/  new PlistTexture(imgs[0], 968, 244, 51, 48, 4, 6, (48 - 4), 36),
                /*14*/  new PlistTexture(imgs[0], 976, 2, 51, 48, 5, 7, (45 - 5), (42 - 7)),
                /*15*/  new PlistTexture(imgs[0], 931, 1, 48, 242, 0, 0, (48 - 0), (243 - 1)),
                /*16*/  new PlistTexture(imgs[0], 887, 449, 128, 60, 0, 0, (128 - 0), (509 - 449)),
                /*17*/  new PlistTexture(imgs[0], 1, 342, 446, 167, 0, 0, (446 - 0), (509 - 342)),
                /*18*/  new PlistTexture(imgs[0], 585, 486, 295, 21, 0, 0, (295 - 0), (507 - 486)),
                /*19*/  new PlistTexture(imgs[0], 586, 453, 295, 21, 3, 2, 290, 17),
                /*20*/  new PlistTexture(imgs[0], 938, 290, 31, 30, 0, 0, (31 - 0), (320 - 290)),
                /*21*/  new PlistTexture(imgs[0], 934, 248, 32, 34, 0, 0, (32 - 0), (282 - 248)),
        };

        // The id 47 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 47, imgs, tarr);
    }

    public static final Component initworldmap(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/worldmap_bg.jpg", 1024, 512),
                /*1*/  new OpenGLImage("images/worldmap/line.png", 128, 4),
                /*2*/  new OpenGLImage("images/worldmap/worldmap_complete_icon.png", 64, 64),
                /*3*/  new OpenGLImage("images/worldmap/WorldMap_CurrentCampaign.png", 64, 64),
                /*4*/  new OpenGLImage("images/worldmap/worldmap_fighting.png", 64, 64),
                /*5*/  new OpenGLImage("images/worldmap/worldmap_fighting_strong.png", 64, 64),
                /*6*/  new OpenGLImage("images/worldmap/WorldMap_selected.png", 128, 64),
        };
        // Texture order differs from image order: texture 0 reads imgs[3] and texture 2 reads
        // imgs[1]. Texture 3 takes an 800x480 region from the top-left corner of the 1024x512
        // background.
        final Texture[]  tarr = new Texture[] {
                /*0*/  new Texture(imgs[3], 62, 61),
                /*1*/  new Texture(imgs[6], 94, 46),
                /*2*/  new Texture(imgs[1], 128, 4),
                /*3*/  new PlistTexture(imgs[0], 0, 0, 800, 480, 0, 0, (800 - 0), (480 - 0)),
                /*4*/  new Texture(imgs[2], 62, 61),
                /*5*/  new Texture(imgs[4], 62, 61),
                /*6*/  new Texture(imgs[5], 62, 61),
        };

        // The id 48 must equal this method's slot in __initall.
        return new Component(resource, compmgr, 48, imgs, tarr);
    }

    /**
     * Builds every component in one call and returns them in a fixed order. Each array position
     * matches the id that init method passes to Component and the __ID of its constants class. For
     * example, slot 1 is initEquipmentStore and EquipmentStore.__ID is 1, and slot 42 is
     * initnew_guide, which passes 42. Inserting or removing an entry shifts every later slot, so
     * those ids and __ID values have to move with it.
     */
    public static final Component[] __initall(Resources resource, ComponentManager compmgr) {
        return new Component[] {
            /*0*/  initframework(resource, compmgr),
            /*1*/  initEquipmentStore(resource, compmgr),
            /*2*/  initadvertise(resource, compmgr),
            /*3*/  initarena(resource, compmgr),
            /*4*/  initbuilding(resource, compmgr),
            /*5*/  initbuilding_progress(resource, compmgr),
            /*6*/  initcampaign(resource, compmgr),
            /*7*/  initcampaign_2(resource, compmgr),
            /*8*/  initcampaign_battle_animation(resource, compmgr),
            /*9*/  initcampaign_battle_animation_dinosaurs(resource, compmgr),
            /*10*/  initcampaign_chestopen(resource, compmgr),
            /*11*/  initcampaign_result(resource, compmgr),
            /*12*/  initchallenge_boss(resource, compmgr),
            /*13*/  initconfirm(resource, compmgr),
            /*14*/  initdecor(resource, compmgr),
            /*15*/  initdinosaour_unlock_1(resource, compmgr),
            /*16*/  initdinosaour_unlock_2(resource, compmgr),
            /*17*/  initdinosaour_unlock_3(resource, compmgr),
            /*18*/  initdinosaour_unlock_4(resource, compmgr),
            /*19*/  initdinosaour_unlock_5(resource, compmgr),
            /*20*/  initdinosaour_unlock_6(resource, compmgr),
            /*21*/  initdinosaur_card(resource, compmgr),
            /*22*/  initdinosaur_icon(resource, compmgr),
            /*23*/  initdinosaur_unlock(resource, compmgr),
            /*24*/  initdroidhen_logo(resource, compmgr),
            /*25*/  initdropEgg(resource, compmgr),
            /*26*/  initequipment(resource, compmgr),
            /*27*/  initfriend_map(resource, compmgr),
            /*28*/  initlevel(resource, compmgr),
            /*29*/  initlevel_2(resource, compmgr),
            /*30*/  initloading(resource, compmgr),
            /*31*/  initmaincity(resource, compmgr),
            /*32*/  initmanufactureProducing(resource, compmgr),
            /*33*/  initmanufacturePurchase(resource, compmgr),
            /*34*/  initmarket(resource, compmgr),
            /*35*/  initmarket_2(resource, compmgr),
            /*36*/  initmedicinal_liquid(resource, compmgr),
            /*37*/  initmenu(resource, compmgr),
            /*38*/  initmiracle_info(resource, compmgr),
            /*39*/  initmoshi_market(resource, compmgr),
            /*40*/  initnest(resource, compmgr),
            /*41*/  initnest_info(resource, compmgr),
            /*42*/  initnew_guide(resource, compmgr),
            /*43*/  inittalk(resource, compmgr),
            /*44*/  inittask_descrip(resource, compmgr),
            /*45*/  inittask_reward(resource, compmgr),
            /*46*/  inituser_avatar(resource, compmgr),
            /*47*/  inituser_menu(resource, compmgr),
            /*48*/  initworldmap(resource, compmgr),
        };
    }

}
