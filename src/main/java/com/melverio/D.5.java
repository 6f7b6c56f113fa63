package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Factory methods that build the equipment and friend map components from
 * their image and texture lists.
 */
public class D {

	/**
	 * Builds the equipment component from 85 images and 104 textures. Both arrays are new on every
	 * call, so each call returns a Component over its own arrays.
	 */
	public static final Component initequipment(Resources resource,
			ComponentManager compmgr) {

		// The trailing index comments give each entry's position, and the texture table below
		// refers to images only by that position. Inserting or removing an image shifts every
		// later index, so each affected imgs[n] below must be renumbered too.
		OpenGLImage[] imgs = new OpenGLImage[] {
				new OpenGLImage("images/plist/equipment_4.png", 512, 512),// 0
				new OpenGLImage("images/plist/equipment_3.png", 512, 512),// 1
				new OpenGLImage("images/plist/equipment_2.jpg", 1024, 512),// 2
				new OpenGLImage("images/plist/equipment_1.png", 512, 256),// 3
				new OpenGLImage("images/equipment/border_orange.png", 128, 128),// 4
				new OpenGLImage("images/equipment/potion_tab_a.png", 128, 64),// 5
				new OpenGLImage("images/equipment/potion_tab_b.png", 128, 64),// 6
				new OpenGLImage("images/equipment/suit_accessories_1.jpg", 64, 64),// 7
				new OpenGLImage("images/equipment/suit_accessories_10.jpg", 64, 64),// 8
				new OpenGLImage("images/equipment/suit_accessories_11.jpg", 64, 64),// 9
				new OpenGLImage("images/equipment/suit_accessories_12.jpg", 64, 64),// 10
				new OpenGLImage("images/equipment/suit_accessories_13.jpg", 64, 64),// 11
				new OpenGLImage("images/equipment/suit_accessories_2.jpg", 64, 64),// 12
				new OpenGLImage("images/equipment/suit_accessories_3.jpg", 64, 64),// 13
				new OpenGLImage("images/equipment/suit_accessories_4.jpg", 64, 64),// 14
				new OpenGLImage("images/equipment/suit_accessories_5.jpg", 64, 64),// 15
				new OpenGLImage("images/equipment/suit_accessories_6.jpg", 64, 64),// 16
				new OpenGLImage("images/equipment/suit_accessories_7.jpg", 64, 64),// 17
				new OpenGLImage("images/equipment/suit_accessories_8.jpg", 64, 64),// 18
				new OpenGLImage("images/equipment/suit_accessories_9.jpg", 64, 64),// 19
				new OpenGLImage("images/equipment/suit_armor_1.jpg", 64, 64),// 20
				new OpenGLImage("images/equipment/suit_armor_10.jpg", 64, 64),// 21
				new OpenGLImage("images/equipment/suit_armor_11.jpg", 64, 64),// 22
				new OpenGLImage("images/equipment/suit_armor_12.jpg", 64, 64),// 23
				new OpenGLImage("images/equipment/suit_armor_13.jpg", 64, 64),// 24
				new OpenGLImage("images/equipment/suit_armor_2.jpg", 64, 64),// 25
				new OpenGLImage("images/equipment/suit_armor_3.jpg", 64, 64),// 26
				new OpenGLImage("images/equipment/suit_armor_4.jpg", 64, 64),// 27
				new OpenGLImage("images/equipment/suit_armor_5.jpg", 64, 64),// 28
				new OpenGLImage("images/equipment/suit_armor_6.jpg", 64, 64),// 29
				new OpenGLImage("images/equipment/suit_armor_7.jpg", 64, 64),// 30
				new OpenGLImage("images/equipment/suit_armor_8.jpg", 64, 64),// 31
				new OpenGLImage("images/equipment/suit_armor_9.jpg", 64, 64),// 32
				new OpenGLImage("images/equipment/suit_hand_1.jpg", 64, 64),// 33
				new OpenGLImage("images/equipment/suit_hand_10.jpg", 64, 64),// 34
				new OpenGLImage("images/equipment/suit_hand_11.jpg", 64, 64),// 35
				new OpenGLImage("images/equipment/suit_hand_12.jpg", 64, 64),// 36
				new OpenGLImage("images/equipment/suit_hand_13.jpg", 64, 64),// 37
				new OpenGLImage("images/equipment/suit_hand_2.jpg", 64, 64),// 38
				new OpenGLImage("images/equipment/suit_hand_3.jpg", 64, 64),// 39
				new OpenGLImage("images/equipment/suit_hand_4.jpg", 64, 64),// 40
				new OpenGLImage("images/equipment/suit_hand_5.jpg", 64, 64),// 41
				new OpenGLImage("images/equipment/suit_hand_6.jpg", 64, 64),// 42
				new OpenGLImage("images/equipment/suit_hand_7.jpg", 64, 64),// 43
				new OpenGLImage("images/equipment/suit_hand_8.jpg", 64, 64),// 44
				new OpenGLImage("images/equipment/suit_hand_9.jpg", 64, 64),// 45
				new OpenGLImage("images/equipment/suit_head_1.jpg", 64, 64),// 46
				new OpenGLImage("images/equipment/suit_head_10.jpg", 64, 64),// 47
				new OpenGLImage("images/equipment/suit_head_11.jpg", 64, 64),// 48
				new OpenGLImage("images/equipment/suit_head_12.jpg", 64, 64),// 49
				new OpenGLImage("images/equipment/suit_head_13.jpg", 64, 64),// 50
				new OpenGLImage("images/equipment/suit_head_2.jpg", 64, 64),// 51
				new OpenGLImage("images/equipment/suit_head_3.jpg", 64, 64),// 52
				new OpenGLImage("images/equipment/suit_head_4.jpg", 64, 64),// 53
				new OpenGLImage("images/equipment/suit_head_5.jpg", 64, 64),// 54
				new OpenGLImage("images/equipment/suit_head_6.jpg", 64, 64),// 55
				new OpenGLImage("images/equipment/suit_head_7.jpg", 64, 64),// 56
				new OpenGLImage("images/equipment/suit_head_8.jpg", 64, 64),// 57
				new OpenGLImage("images/equipment/suit_head_9.jpg", 64, 64),// 58
				new OpenGLImage("images/equipment/suit_shoe_1.jpg", 64, 64),// 59
				new OpenGLImage("images/equipment/suit_shoe_10.jpg", 64, 64),// 60
				new OpenGLImage("images/equipment/suit_shoe_11.jpg", 64, 64),// 61
				new OpenGLImage("images/equipment/suit_shoe_12.jpg", 64, 64),// 62
				new OpenGLImage("images/equipment/suit_shoe_13.jpg", 64, 64),// 63
				new OpenGLImage("images/equipment/suit_shoe_2.jpg", 64, 64),// 64
				new OpenGLImage("images/equipment/suit_shoe_3.jpg", 64, 64),// 65
				new OpenGLImage("images/equipment/suit_shoe_4.jpg", 64, 64),// 66
				new OpenGLImage("images/equipment/suit_shoe_5.jpg", 64, 64),// 67
				new OpenGLImage("images/equipment/suit_shoe_6.jpg", 64, 64),// 68
				new OpenGLImage("images/equipment/suit_shoe_7.jpg", 64, 64),// 69
				new OpenGLImage("images/equipment/suit_shoe_8.jpg", 64, 64),// 70
				new OpenGLImage("images/equipment/suit_shoe_9.jpg", 64, 64),// 71
				new OpenGLImage("images/equipment/suit_weapon_1.jpg", 64, 64),// 72
				new OpenGLImage("images/equipment/suit_weapon_10.jpg", 64, 64),// 73
				new OpenGLImage("images/equipment/suit_weapon_11.jpg", 64, 64),// 74
				new OpenGLImage("images/equipment/suit_weapon_12.jpg", 64, 64),// 75
				new OpenGLImage("images/equipment/suit_weapon_13.jpg", 64, 64),// 76
				new OpenGLImage("images/equipment/suit_weapon_2.jpg", 64, 64),// 77
				new OpenGLImage("images/equipment/suit_weapon_3.jpg", 64, 64),// 78
				new OpenGLImage("images/equipment/suit_weapon_4.jpg", 64, 64),// 79
				new OpenGLImage("images/equipment/suit_weapon_5.jpg", 64, 64),// 80
				new OpenGLImage("images/equipment/suit_weapon_6.jpg", 64, 64),// 81
				new OpenGLImage("images/equipment/suit_weapon_7.jpg", 64, 64),// 82
				new OpenGLImage("images/equipment/suit_weapon_8.jpg", 64, 64),// 83
				new OpenGLImage("images/equipment/suit_weapon_9.jpg", 64, 64),// 84
		};
		// From entry 26 on, texture n wraps imgs[n - 19] in the same order. For example, texture
		// 26 is imgs[7] (suit_accessories_1) and texture 103 is imgs[84] (suit_weapon_9). The suit
		// groups therefore occupy texture ranges 26-38, 39-51, 52-64, 65-77, 78-90 and 91-103.
		// Changing the image list without updating this table breaks that offset.
		Texture[] tarr = new Texture[] {
				new PlistTexture(imgs[3], 105, 65, 74, 74, 4, 3, 66, 66),// 0
				new PlistTexture(imgs[3], 105, -2, 74, 74, 4, 3, 66, 66),// 1
				new Texture(imgs[4], 74, 74),// 2
				new PlistTexture(imgs[3], -3, 176, 74, 74, 4, 3, 66, 66),// 3
				new PlistTexture(imgs[0], 275, 1, 80, 80, 1, 0, 78, 78),// 4
				new PlistTexture(imgs[0], 1, 310, 74, 74, 0, 0, 74, 74),// 5
				new PlistTexture(imgs[3], 176, 1, 58, 61, 0, 0, 58, 61),// 6
				new PlistTexture(imgs[3], 234, 201, 17, 20, 1, 1, 16, 19),// 7
				new PlistTexture(imgs[3], 1, 1, 107, 22, 0, 0, 107, 22),// 8
				new PlistTexture(imgs[2], 0, 0, 800, 480, 0, 0, 800, 480),// 9
				new PlistTexture(imgs[1], 1, 1, 391, 432, 0, 0, 391, 432),// 10
				new PlistTexture(imgs[3], 176, 63, 52, 52, 0, 0, 52, 52),// 11
				new PlistTexture(imgs[3], 226, -9, 64, 64, 9, 10, 50, 48),// 12
				new PlistTexture(imgs[3], 168, 105, 64, 64, 8, 11, 50, 47),// 13
				new PlistTexture(imgs[3], 224, 87, 64, 64, 11, 12, 43, 46),// 14
				new PlistTexture(imgs[3], 225, 41, 64, 64, 10, 9, 44, 48),// 15
				new PlistTexture(imgs[3], 167, 159, 64, 64, 9, 5, 50, 53),// 16
				new PlistTexture(imgs[3], 224, 141, 64, 64, 11, 5, 43, 55),// 17
				new PlistTexture(imgs[3], 109, 135, 66, 66, 0, 0, 66, 66),// 18
				new PlistTexture(imgs[3], 1, 106, 72, 72, 0, 0, 72, 72),// 19
				new PlistTexture(imgs[0], 1, 1, 274, 308, 0, 0, 274, 308),// 20
				new PlistTexture(imgs[0], 355, 1, 82, 78, 0, 0, 82, 78),// 21
				new PlistTexture(imgs[3], 1, 11, 83, 55, 0, 13, 83, 42),// 22
				new PlistTexture(imgs[3], 1, 50, 83, 55, 0, 17, 83, 38),// 23
				new Texture(imgs[5], 83, 55),// 24
				new Texture(imgs[6], 83, 55),// 25
				new Texture(imgs[7], 64, 64),// 26
				new Texture(imgs[8], 64, 64),// 27
				new Texture(imgs[9], 64, 64),// 28
				new Texture(imgs[10], 64, 64),// 29
				new Texture(imgs[11], 64, 64),// 30
				new Texture(imgs[12], 64, 64),// 31
				new Texture(imgs[13], 64, 64),// 32
				new Texture(imgs[14], 64, 64),// 33
				new Texture(imgs[15], 64, 64),// 34
				new Texture(imgs[16], 64, 64),// 35
				new Texture(imgs[17], 64, 64),// 36
				new Texture(imgs[18], 64, 64),// 37
				new Texture(imgs[19], 64, 64),// 38
				new Texture(imgs[20], 64, 64),// 39
				new Texture(imgs[21], 64, 64),// 40
				new Texture(imgs[22], 64, 64),// 41
				new Texture(imgs[23], 64, 64),// 42
				new Texture(imgs[24], 64, 64),// 43
				new Texture(imgs[25], 64, 64),// 44
				new Texture(imgs[26], 64, 64),// 45
				new Texture(imgs[27], 64, 64),// 46
				new Texture(imgs[28], 64, 64),// 47
				new Texture(imgs[29], 64, 64),// 48
				new Texture(imgs[30], 64, 64),// 49
				new Texture(imgs[31], 64, 64),// 50
				new Texture(imgs[32], 64, 64),// 51
				new Texture(imgs[33], 64, 64),// 52
				new Texture(imgs[34], 64, 64),// 53
				new Texture(imgs[35], 64, 64),// 54
				new Texture(imgs[36], 64, 64),// 55
				new Texture(imgs[37], 64, 64),// 56
				new Texture(imgs[38], 64, 64),// 57
				new Texture(imgs[39], 64, 64),// 58
				new Texture(imgs[40], 64, 64),// 59
				new Texture(imgs[41], 64, 64),// 60
				new Texture(imgs[42], 64, 64),// 61
				new Texture(imgs[43], 64, 64),// 62
				new Texture(imgs[44], 64, 64),// 63
				new Texture(imgs[45], 64, 64),// 64
				new Texture(imgs[46], 64, 64),// 65
				new Texture(imgs[47], 64, 64),// 66
				new Texture(imgs[48], 64, 64),// 67
				new Texture(imgs[49], 64, 64),// 68
				new Texture(imgs[50], 64, 64),// 69
				new Texture(imgs[51], 64, 64),// 70
				new Texture(imgs[52], 64, 64),// 71
				new Texture(imgs[53], 64, 64),// 72
				new Texture(imgs[54], 64, 64),// 73
				new Texture(imgs[55], 64, 64),// 74
				new Texture(imgs[56], 64, 64),// 75
				new Texture(imgs[57], 64, 64),// 76
				new Texture(imgs[58], 64, 64),// 77
				new Texture(imgs[59], 64, 64),// 78
				new Texture(imgs[60], 64, 64),// 79
				new Texture(imgs[61], 64, 64),// 80
				new Texture(imgs[62], 64, 64),// 81
				new Texture(imgs[63], 64, 64),// 82
				new Texture(imgs[64], 64, 64),// 83
				new Texture(imgs[65], 64, 64),// 84
				new Texture(imgs[66], 64, 64),// 85
				new Texture(imgs[67], 64, 64),// 86
				new Texture(imgs[68], 64, 64),// 87
				new Texture(imgs[69], 64, 64),// 88
				new Texture(imgs[70], 64, 64),// 89
				new Texture(imgs[71], 64, 64),// 90
				new Texture(imgs[72], 64, 64),// 91
				new Texture(imgs[73], 64, 64),// 92
				new Texture(imgs[74], 64, 64),// 93
				new Texture(imgs[75], 64, 64),// 94
				new Texture(imgs[76], 64, 64),// 95
				new Texture(imgs[77], 64, 64),// 96
				new Texture(imgs[78], 64, 64),// 97
				new Texture(imgs[79], 64, 64),// 98
				new Texture(imgs[80], 64, 64),// 99
				new Texture(imgs[81], 64, 64),// 100
				new Texture(imgs[82], 64, 64),// 101
				new Texture(imgs[83], 64, 64),// 102
				new Texture(imgs[84], 64, 64),// 103
		};
		// The image and texture arrays are handed over together. Texture entries refer to elements
		// of imgs, so the two must come from the same call.
		return new Component(resource, compmgr, 26, imgs, tarr);
	}

	/**
	 * Builds the friend map component from three images and 18 textures. Both arrays are new on
	 * every call.
	 */
	public static final Component initfriend_map(Resources resource,
			ComponentManager compmgr) {

		// Texture entries refer to these images by position: 0 and 1 are the two backgrounds and 2
		// is the packed sheet. Reordering them changes which image every texture below draws from.
		OpenGLImage[] imgs = new OpenGLImage[] {
				new OpenGLImage("images/plist/friend_map_bg2.jpg", 512, 512),// 0
				new OpenGLImage("images/plist/friend_map_bg1.jpg", 1024, 512),// 1
				new OpenGLImage("images/plist/friend_map.png", 512, 256),// 2
		};
		// All entries use the packed sheet imgs[2] except 5 and 6, which take imgs[1] and imgs[0]
		// from origin 0,0. Callers reach textures by index, so new entries go at the end.
		Texture[] tarr = new Texture[] {
				new PlistTexture(imgs[2], 409, 149, 28, 44, 2, 2, 25, 41),// 0
				new PlistTexture(imgs[2], 409, 65, 28, 44, 2, 2, 25, 41),// 1
				new PlistTexture(imgs[2], 311, 89, 76, 76, 0, 0, 76, 76),// 2
				new PlistTexture(imgs[2], 309, 62, 99, 27, 2, 0, 97, 26),// 3
				new PlistTexture(imgs[2], 411, 37, 29, 29, 0, 0, 29, 29),// 4
				new PlistTexture(imgs[1], 0, 0, 1024, 480, 0, 0, 1024, 480),// 5
				new PlistTexture(imgs[0], 0, 0, 512, 480, 0, 0, 512, 480),// 6
				new PlistTexture(imgs[2], 301, -28, 120, 90, 10, 29, 99, 60),// 7
				new PlistTexture(imgs[2], 185, 155, 120, 90, 8, 23, 105, 66),// 8
				new PlistTexture(imgs[2], 188, 88, 120, 90, 5, 3, 109, 86),// 9
				new PlistTexture(imgs[2], 191, 0, 120, 90, 2, 1, 117, 89),// 10
				new PlistTexture(imgs[2], 0, 70, 193, 71, 1, 1, 191, 69),// 11
				new PlistTexture(imgs[2], 0, 0, 193, 71, 1, 1, 191, 69),// 12
				new PlistTexture(imgs[2], -3, 137, 193, 71, 4, 4, 183, 61),// 13
				new PlistTexture(imgs[2], 410, 0, 36, 36, 1, 1, 35, 35),// 14
				new PlistTexture(imgs[2], 408, 107, 28, 44, 3, 2, 25, 41),// 15
				new PlistTexture(imgs[2], 408, 191, 28, 44, 3, 2, 25, 41),// 16
				new PlistTexture(imgs[2], 311, 166, 56, 56, 0, 0, 56, 56),// 17
		};
		// Texture entries refer to elements of imgs, so the two arrays must be passed together
		// from this call.
		return new Component(resource, compmgr, 27, imgs, tarr);
	}

}
