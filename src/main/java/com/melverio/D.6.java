package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Static factories, each building a Component from an image array and a texture array whose
 * entries point into it. The integer given to Component runs from 28 to 36, a distinct value per
 * method.
 */
public class D {
  /**
   * Every call creates new image and texture objects, and nothing is cached in this class.
   */
  public final static Component initlevel(Resources resource,
			ComponentManager compmgr) {
		// Every image size declared in this class is a power of two, such as 1024 x 512, 64 x 64
		// or 32 x 512. The drawn sizes are smaller, e.g. 53 x 53 within 64 x 64.
		OpenGLImage[] imgs = new OpenGLImage[5];
		imgs[0] = new OpenGLImage("images/plist/level_bg.jpg",1024, 512);
		imgs[1] = new OpenGLImage("images/level/levelup_icon_crystal.png",64, 64);
		imgs[2] = new OpenGLImage("images/level/levelup_icon_grass.png",64, 64);
		imgs[3] = new OpenGLImage("images/level/levelup_icon_meat.png",64, 64);
		imgs[4] = new OpenGLImage("images/level/levelup_icon_stone.png",64, 64);
		
		// Each array length equals the number of slots filled below. A longer array would pass
		// null entries to Component. A shorter one throws ArrayIndexOutOfBoundsException at the
		// first extra assignment.
		Texture[] tarr = new Texture[5];
		tarr[0] = new PlistTexture(imgs[0], 0, 0, 800, 480, 0, 0, 800, 480);
		tarr[1] = new Texture(imgs[1], 53f, 53f);
		tarr[2] = new Texture(imgs[2], 53f, 53f);
		tarr[3] = new Texture(imgs[3], 53f, 53f);
		tarr[4] = new Texture(imgs[4], 53f, 53f);
		
		return new Component(resource, compmgr, 28, imgs, tarr);
	}

	public final static Component initlevel_2(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[1];
		imgs[0] = new OpenGLImage("images/level_2/arrow_new.png",64, 64);

		Texture[] tarr = new Texture[1];
		// 42 x 64 uses the full image height of 64 but only 42 of its 64 columns.
		tarr[0] = new Texture(imgs[0], 42f, 64f);

		return new Component(resource, compmgr, 29, imgs, tarr);
	}
	
	public final static Component initloading(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[2];
		imgs[0] = new OpenGLImage("images/plist/loading_2.jpg",1024, 512);
		imgs[1] = new OpenGLImage("images/plist/loading_1.png",256, 512);
		
		Texture[] tarr = new Texture[13];
		// In every PlistTexture in this class, the fifth plus seventh argument stays within the
		// third, and the sixth plus eighth within the fourth. Here that is 3 + 161 = 164 ≤ 165 and
		// 3 + 82 = 85 ≤ 85.
		tarr[0] = new PlistTexture(imgs[1], -2, -2, 165, 85, 3, 3, 161, 82);
		tarr[1] = new PlistTexture(imgs[1], -2, 81, 165, 85, 3, 3, 161, 82);
		tarr[2] = new PlistTexture(imgs[1], 0, 166, 193, 108, 1, 1, 190, 107);
		tarr[3] = new PlistTexture(imgs[1], 0, 274, 193, 108, 1, 1, 190, 107);
		tarr[4] = new PlistTexture(imgs[1], 1, 378, 119, 75, 0, 5, 115, 70);
		tarr[5] = new PlistTexture(imgs[1], 117, 378, 119, 75, 0, 5, 115, 70);
		// Slot 6 is the only entry cut from imgs[0], the 800 x 480 backdrop inside a 1024 x 512
		// image. The other twelve slots all come from imgs[1].
		tarr[6] = new PlistTexture(imgs[0], 0, 0, 800, 480, 0, 0, 800, 480);
		tarr[7] = new PlistTexture(imgs[1], 91, 452, 44, 44, 0, 2, 37, 42);
		tarr[8] = new PlistTexture(imgs[1], 129, 452, 44, 44, 0, 2, 44, 42);
		tarr[9] = new PlistTexture(imgs[1], 1, 450, 44, 44, 0, 4, 44, 38);
		tarr[10] = new PlistTexture(imgs[1], 46, 451, 44, 44, 0, 3, 44, 39);
		tarr[11] = new PlistTexture(imgs[1], 174, 454, 53, 25, 0, 0, 53, 24);
		tarr[12] = new PlistTexture(imgs[1], 193, 35, 53, 25, 4, 4, 45, 16);
		
		return new Component(resource, compmgr, 30, imgs, tarr);
	}
	
	public final static Component initmaincity(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[4];
		imgs[0] = new OpenGLImage("images/plist/maincity_bg.jpg",1024, 512);
		imgs[1] = new OpenGLImage("images/plist/maincity_1.png",1024, 512);
		imgs[2] = new OpenGLImage("images/maincity/grade_bg.png",32, 32);
		imgs[3] = new OpenGLImage("images/maincity/grade_number.png",128, 16);
		
		Texture[] tarr = new Texture[11];
		tarr[0] = new PlistTexture(imgs[1], 758, 1, 31, 30, 0, 0, 31, 30);
		// The background sits at slot 1 but uses imgs[0]. Its 800 x 480 area starts at 1, 1 and so
		// ends at 801, 481, inside the 1024 x 512 image.
		tarr[1] = new PlistTexture(imgs[0], 1, 1, 800, 480, 0, 0, 800, 480);
		tarr[2] = new PlistTexture(imgs[1], 398, 332, 266, 44, 5, 4, 257, 33);
		tarr[3] = new Texture(imgs[2], 23f, 23f);
		// Unlike the other plain textures, this one takes two extra integers, 1 and 6. Its 78 x 14
		// size fits inside the 128 x 16 image.
		tarr[4] = new Texture(imgs[3], 78f, 14f, 1, 6);
		tarr[5] = new PlistTexture(imgs[1], 395, 461, 49, 35, 8, 3, 35, 29);
		tarr[6] = new PlistTexture(imgs[1], 403, 1, 354, 334, 0, 0, 354, 334);
		tarr[7] = new PlistTexture(imgs[1], 402, 399, 49, 35, 1, 2, 47, 30);
		tarr[8] = new PlistTexture(imgs[1], 1, 1, 401, 319, 0, 0, 401, 319);
		tarr[9] = new PlistTexture(imgs[1], 403, 370, 59, 30, 0, 0, 59, 30);
		tarr[10] = new PlistTexture(imgs[1], 403, 432, 38, 31, 0, 0, 38, 31);
		
		return new Component(resource, compmgr, 31, imgs, tarr);
	}
	
	public final static Component initmanufactureProducing(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[4];
		imgs[0] = new OpenGLImage("images/plist/manufactureProducing_bg.jpg",256, 512);
		imgs[1] = new OpenGLImage("images/plist/manufactureProducing_1.png",512, 64);
		imgs[2] = new OpenGLImage("images/manufactureProducing/border_left.png",32, 512);
		imgs[3] = new OpenGLImage("images/manufactureProducing/border_right.png",32, 512);
	
		Texture[] tarr = new Texture[7];
		tarr[0] = new PlistTexture(imgs[0], 1, 1, 241, 292, 0, 0, 241, 292);
		tarr[1] = new PlistTexture(imgs[1], 1, 37, 263, 21, 0, 0, 262, 21);
		tarr[2] = new Texture(imgs[2], 19f, 312f);
		tarr[3] = new Texture(imgs[3], 19f, 312f);
		tarr[4] = new PlistTexture(imgs[1], -2, 17, 263, 19, 3, 0, 258, 19);
		tarr[5] = new PlistTexture(imgs[1], 1, 1, 185, 15, 0, 0, 185, 15);
		tarr[6] = new PlistTexture(imgs[1], 187, 1, 185, 15, 0, 0, 185, 15);

		return new Component(resource, compmgr, 32, imgs, tarr);
	}
	
	public final static Component initmanufacturePurchase(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[4];
		imgs[0] = new OpenGLImage("images/manufacturePurchase/border_left.png",32, 512);
		imgs[1] = new OpenGLImage("images/manufacturePurchase/border_right.png",32, 512);
		imgs[2] = new OpenGLImage("images/manufacturePurchase/b_01.png",256, 64);
		imgs[3] = new OpenGLImage("images/manufacturePurchase/b_02.png",256, 64);
	
		// Only four textures are created here, one per image, matching the four entries in imgs.
		Texture[] tarr = new Texture[4];
		// Textures are not in image order here. tarr[0] and tarr[1] draw from imgs[2] and imgs[3],
		// and the borders from imgs[0] and imgs[1]. Reordering either array means updating the
		// indices in the other.
		tarr[0] = new Texture(imgs[2], 140f, 56f);
		tarr[1] = new Texture(imgs[3], 140f, 56f);
		tarr[2] = new Texture(imgs[0], 20f, 349f);
		tarr[3] = new Texture(imgs[1], 20f, 349f);

		return new Component(resource, compmgr, 33, imgs, tarr);
	}
	
	public final static Component initmarket(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[2];
		imgs[0] = new OpenGLImage("images/plist/market.png",1024, 512);
		imgs[1] = new OpenGLImage("images/market/activity_icon.png",64, 32);
	
		// Slots 1 to 27 are cut from imgs[0]. Only slot 0 uses the separate 64 x 32 icon image,
		// drawn at 49 x 29.
		Texture[] tarr = new Texture[28];
		tarr[0] = new Texture(imgs[1], 49f, 29f);
		tarr[1] = new PlistTexture(imgs[0], 519, 380, 44, 44, 1, 1, 42, 42);
		tarr[2] = new PlistTexture(imgs[0], 519, 423, 44, 44, 1, 1, 42, 42);
		tarr[3] = new PlistTexture(imgs[0], 519, 337, 44, 44, 1, 1, 42, 42);
		tarr[4] = new PlistTexture(imgs[0], 608, 56, 32, 32, 0, 0, 32, 32);
		tarr[5] = new PlistTexture(imgs[0], 325, 0, 195, 322, 1, 1, 193, 319);
		tarr[6] = new PlistTexture(imgs[0], 1, 148, 195, 322, 0, 1, 195, 320);
		tarr[7] = new PlistTexture(imgs[0], 602, -5, 49, 35, 6, 6, 37, 26);
		tarr[8] = new PlistTexture(imgs[0], 518, 91, 83, 53, 2, 2, 79, 50);
		tarr[9] = new PlistTexture(imgs[0], 518, 142, 83, 53, 2, 2, 79, 50);
		tarr[10] = new PlistTexture(imgs[0], 593, 141, 56, 53, 15, 12, 30, 27);
		tarr[11] = new PlistTexture(imgs[0], 518, 263, 49, 35, 2, 5, 44, 24);
		tarr[12] = new PlistTexture(imgs[0], 608, 203, 27, 27, 0, 2, 27, 24);
		tarr[13] = new PlistTexture(imgs[0], 608, 89, 31, 31, 0, 0, 31, 31);
		tarr[14] = new PlistTexture(imgs[0], 608, 121, 31, 31, 0, 0, 31, 31);
		tarr[15] = new PlistTexture(imgs[0], 608, 179, 27, 27, 0, 2, 27, 23);
		tarr[16] = new PlistTexture(imgs[0], 605, 279, 27, 27, 3, 2, 20, 23);
		tarr[17] = new PlistTexture(imgs[0], 607, 229, 27, 27, 1, 1, 24, 24);
		tarr[18] = new PlistTexture(imgs[0], 518, 193, 65, 75, 2, 2, 62, 72);
		tarr[19] = new PlistTexture(imgs[0], 594, 250, 49, 35, 14, 5, 21, 25);
		tarr[20] = new PlistTexture(imgs[0], 515, 463, 49, 35, 5, 4, 38, 29);
		tarr[21] = new PlistTexture(imgs[0], 600, 24, 49, 35, 8, 4, 32, 27);
		tarr[22] = new PlistTexture(imgs[0], 518, 292, 47, 45, 2, 1, 44, 44);
		tarr[23] = new PlistTexture(imgs[0], 519, 46, 89, 46, 1, 1, 87, 45);
		tarr[24] = new PlistTexture(imgs[0], 519, 0, 89, 46, 1, 1, 87, 45);
		tarr[25] = new PlistTexture(imgs[0], 321, 349, 128, 128, 5, 7, 123, 119);
		tarr[26] = new PlistTexture(imgs[0], 0, 0, 326, 151, 1, 1, 324, 147);
		tarr[27] = new PlistTexture(imgs[0], 300, 317, 190, 38, 26, 4, 146, 34);

		
		return new Component(resource, compmgr, 34, imgs, tarr);
	}
	
	public final static Component initmarket_2(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[1];
		imgs[0] = new OpenGLImage("images/plist/market_2.png",1024, 512);
	
		Texture[] tarr = new Texture[4];
		tarr[0] = new PlistTexture(imgs[0], 802, 1, 2, 360, 0, 0, 2, 360);
		tarr[1] = new PlistTexture(imgs[0], 1, 1, 800, 480, 0, 0, 800, 480);
		tarr[2] = new PlistTexture(imgs[0], 1, 489, 72, 4, 0, 0, 72, 4);
		tarr[3] = new PlistTexture(imgs[0], 1, 482, 72, 6, 0, 0, 72, 6);

		return new Component(resource, compmgr, 35, imgs, tarr);
	}
	
	public final static Component initmedicinal_liquid(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[20];
		imgs[0] = new OpenGLImage("images/medicinal_liquid/attack_lv1.png",128, 128);
		imgs[1] = new OpenGLImage("images/medicinal_liquid/attack_lv2.png",128, 128);
		imgs[2] = new OpenGLImage("images/medicinal_liquid/attack_lv3.png",128, 128);
		imgs[3] = new OpenGLImage("images/medicinal_liquid/def_lv1.png",128, 128);
		imgs[4] = new OpenGLImage("images/medicinal_liquid/def_lv2.png",128, 128);
		imgs[5] = new OpenGLImage("images/medicinal_liquid/def_lv3.png",128, 128);
		imgs[6] = new OpenGLImage("images/medicinal_liquid/empty_slot_ball.png",64, 64);
		imgs[7] = new OpenGLImage("images/medicinal_liquid/empty_slot_potion.png",64, 64);
		imgs[8] = new OpenGLImage("images/medicinal_liquid/life_lv1.png",128, 128);
		imgs[9] = new OpenGLImage("images/medicinal_liquid/life_lv2.png",128, 128);
		imgs[10] = new OpenGLImage("images/medicinal_liquid/life_lv3.png",128, 128);
		imgs[11] = new OpenGLImage("images/medicinal_liquid/liquid_num_bg.png",64, 64);
		imgs[12] = new OpenGLImage("images/medicinal_liquid/liquid_selected.png",128, 128);
		imgs[13] = new OpenGLImage("images/medicinal_liquid/market_potion_icon.png",64, 64);
		imgs[14] = new OpenGLImage("images/medicinal_liquid/medicinal_liquid_bg.png",128, 128);
		imgs[15] = new OpenGLImage("images/medicinal_liquid/potion_empty.png",64, 64);
		imgs[16] = new OpenGLImage("images/medicinal_liquid/potion_icon.png",64, 128);
		imgs[17] = new OpenGLImage("images/medicinal_liquid/speed_lv1.png",128, 128);
		imgs[18] = new OpenGLImage("images/medicinal_liquid/speed_lv2.png",128, 128);
		imgs[19] = new OpenGLImage("images/medicinal_liquid/speed_lv3.png",128, 128);
		
		// Here tarr[i] always wraps imgs[i], and each drawn size fits its image. For example, 63 x
		// 66 sits inside the 64 x 128 potion_icon image.
		Texture[] tarr = new Texture[20];
		tarr[0] = new Texture(imgs[0], 90f, 90f);
		tarr[1] = new Texture(imgs[1], 90f, 90f);
		tarr[2] = new Texture(imgs[2], 90f, 90f);
		tarr[3] = new Texture(imgs[3], 90f, 90f);
		tarr[4] = new Texture(imgs[4], 90f, 90f);
		tarr[5] = new Texture(imgs[5], 90f, 90f);
		tarr[6] = new Texture(imgs[6], 64f, 64f);
		tarr[7] = new Texture(imgs[7], 62f, 62f);
		tarr[8] = new Texture(imgs[8], 90f, 90f);
		tarr[9] = new Texture(imgs[9], 90f, 90f);
		tarr[10] = new Texture(imgs[10], 90f, 90f);
		tarr[11] = new Texture(imgs[11], 36f, 40f);
		tarr[12] = new Texture(imgs[12], 102f, 108f);
		tarr[13] = new Texture(imgs[13], 49f, 35f);
		tarr[14] = new Texture(imgs[14], 102f, 108f);
		tarr[15] = new Texture(imgs[15], 42f, 47f);
		tarr[16] = new Texture(imgs[16], 63f, 66f);
		tarr[17] = new Texture(imgs[17], 90f, 90f);
		tarr[18] = new Texture(imgs[18], 90f, 90f);
		tarr[19] = new Texture(imgs[19], 90f, 90f);
		
		return new Component(resource, compmgr, 36, imgs, tarr);
	}
	
}
