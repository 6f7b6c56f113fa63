package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/*
 * Static factory methods that build texture components for several game
 * screens: each method creates the image and texture arrays for one screen
 * and wraps them in a Component.
 */
public class D {

	/**
	 * Builds the 36 frames of the dinosaur battle animation, 18 for the left and 18 for the right,
	 * one image file per frame.
	 */
	public final static Component initcampaign_battle_animation_dinosaurs(
			Resources res, ComponentManager comMgr) {

		// Slots follow the file names in string sort order, not numeric frame order: slot 1 holds
		// left_10, slot 9 holds left_18 and slot 10 holds left_2. The right frames repeat this
		// pattern from slot 18, so slot i and slot i+18 always carry the same frame number for
		// opposite sides.
		OpenGLImage[] image_array = new OpenGLImage[36];

		image_array[0] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_1.png", 512,
				256);
		image_array[1] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_10.png", 512,
				256);
		image_array[2] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_11.png", 512,
				256);
		image_array[3] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_12.png", 512,
				256);
		image_array[4] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_13.png", 512,
				256);
		image_array[5] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_14.png", 512,
				256);
		image_array[6] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_15.png", 512,
				256);
		image_array[7] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_16.png", 512,
				256);
		image_array[8] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_17.png", 512,
				256);
		image_array[9] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_18.png", 512,
				256);
		image_array[10] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_2.png", 512,
				256);
		image_array[11] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_3.png", 512,
				256);
		image_array[12] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_4.png", 512,
				256);
		image_array[13] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_5.png", 512,
				256);
		image_array[14] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_6.png", 512,
				256);
		image_array[15] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_7.png", 512,
				256);
		image_array[16] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_8.png", 512,
				256);
		image_array[17] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/left_9.png", 512,
				256);
		image_array[18] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_1.png", 512,
				256);
		image_array[19] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_10.png", 512,
				256);
		image_array[20] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_11.png", 512,
				256);
		image_array[21] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_12.png", 512,
				256);
		image_array[22] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_13.png", 512,
				256);
		image_array[23] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_14.png", 512,
				256);
		image_array[24] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_15.png", 512,
				256);
		image_array[25] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_16.png", 512,
				256);
		image_array[26] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_17.png", 512,
				256);
		image_array[27] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_18.png", 512,
				256);
		image_array[28] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_2.png", 512,
				256);
		image_array[29] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_3.png", 512,
				256);
		image_array[30] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_4.png", 512,
				256);
		image_array[31] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_5.png", 512,
				256);
		image_array[32] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_6.png", 512,
				256);
		image_array[33] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_7.png", 512,
				256);
		image_array[34] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_8.png", 512,
				256);
		image_array[35] = new OpenGLImage(
				"images/campaign_battle_animation_dinosaurs/right_9.png", 512,
				256);

		// Texture i always wraps image i. Every frame uses the same 358x140 size while each image
		// is declared 512x256, so a frame with other dimensions needs its own numbers here.
		Texture[] texture_arr = new Texture[36];

		texture_arr[0] = new Texture(image_array[0], 358, 140);
		texture_arr[1] = new Texture(image_array[1], 358, 140);
		texture_arr[2] = new Texture(image_array[2], 358, 140);
		texture_arr[3] = new Texture(image_array[3], 358, 140);
		texture_arr[4] = new Texture(image_array[4], 358, 140);
		texture_arr[5] = new Texture(image_array[5], 358, 140);
		texture_arr[6] = new Texture(image_array[6], 358, 140);
		texture_arr[7] = new Texture(image_array[7], 358, 140);
		texture_arr[8] = new Texture(image_array[8], 358, 140);
		texture_arr[9] = new Texture(image_array[9], 358, 140);
		texture_arr[10] = new Texture(image_array[10], 358, 140);
		texture_arr[11] = new Texture(image_array[11], 358, 140);
		texture_arr[12] = new Texture(image_array[12], 358, 140);
		texture_arr[13] = new Texture(image_array[13], 358, 140);
		texture_arr[14] = new Texture(image_array[14], 358, 140);
		texture_arr[15] = new Texture(image_array[15], 358, 140);
		texture_arr[16] = new Texture(image_array[16], 358, 140);
		texture_arr[17] = new Texture(image_array[17], 358, 140);
		texture_arr[18] = new Texture(image_array[18], 358, 140);
		texture_arr[19] = new Texture(image_array[19], 358, 140);
		texture_arr[20] = new Texture(image_array[20], 358, 140);
		texture_arr[21] = new Texture(image_array[21], 358, 140);
		texture_arr[22] = new Texture(image_array[22], 358, 140);
		texture_arr[23] = new Texture(image_array[23], 358, 140);
		texture_arr[24] = new Texture(image_array[24], 358, 140);
		texture_arr[25] = new Texture(image_array[25], 358, 140);
		texture_arr[26] = new Texture(image_array[26], 358, 140);
		texture_arr[27] = new Texture(image_array[27], 358, 140);
		texture_arr[28] = new Texture(image_array[28], 358, 140);
		texture_arr[29] = new Texture(image_array[29], 358, 140);
		texture_arr[30] = new Texture(image_array[30], 358, 140);
		texture_arr[31] = new Texture(image_array[31], 358, 140);
		texture_arr[32] = new Texture(image_array[32], 358, 140);
		texture_arr[33] = new Texture(image_array[33], 358, 140);
		texture_arr[34] = new Texture(image_array[34], 358, 140);
		texture_arr[35] = new Texture(image_array[35], 358, 140);

		// The number passed here differs in every factory of this class, running from 9 to 13.
		Component component = new Component(res, comMgr, 9,
				image_array, texture_arr);
		return component;
	}

	/**
	 * Two standalone images, each wrapped whole by one Texture with a size smaller than the
	 * image's declared dimensions.
	 */
	public final static Component initcampaign_chestopen(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[2];

		image_array[0] = new OpenGLImage(
				"images/campaign_chestopen/box_icon.png", 64, 64);
		image_array[1] = new OpenGLImage(
				"images/campaign_chestopen/box_title.png", 1024, 128);

		Texture[] texture_arr = new Texture[2];

		texture_arr[0] = new Texture(image_array[0], 45, 47);
		texture_arr[1] = new Texture(image_array[1], 541, 84);

		Component component = new Component(res, comMgr, 10, image_array,
				texture_arr);
		return component;
	}

	public final static Component initcampaign_result(Resources res,
			ComponentManager comMgr) {

		// Three images feed this screen. Only texture 2 uses the jpg background, and it covers all
		// 573x395 of the region it names.
		OpenGLImage[] image_array = new OpenGLImage[3];

		image_array[0] = new OpenGLImage(
				"images/plist/campaign_result_bg.jpg", 1024, 512);
		image_array[1] = new OpenGLImage("images/plist/campaign_result_2.png",
				128, 512);
		image_array[2] = new OpenGLImage("images/plist/campaign_result_1.png",
				1024, 256);

		// Texture positions are independent of image positions: these entries draw from the three
		// images out of order, mostly from image 2. Inserting or moving an entry shifts the index
		// of every later texture.
		Texture[] texture_arr = new Texture[11];

		texture_arr[0] = new PlistTexture(image_array[2], 769, 1, 53, 53, 0, 0,
				53, 53);
		texture_arr[1] = new PlistTexture(image_array[2], 534, 0, 236, 236, 2,
				1, 232, 231);
		texture_arr[2] = new PlistTexture(image_array[0], 0, 0, 573, 395, 0, 0,
				573, 395);
		texture_arr[3] = new PlistTexture(image_array[2], 1, 229, 404, 24, 0, 0,
				404, 24);
		texture_arr[4] = new PlistTexture(image_array[2], 1, 195, 523, 49, 0,
				16, 523, 17);
		texture_arr[5] = new PlistTexture(image_array[1], -2, 11, 49, 418, 14,
				17, 35, 385);
		texture_arr[6] = new PlistTexture(image_array[1], 71, 8, 49, 418, 0,
				19, 32, 383);
		texture_arr[7] = new PlistTexture(image_array[2], 1, 175, 523, 49, 0,
				16, 523, 19);
		texture_arr[8] = new PlistTexture(image_array[2], 1, 183, 534, 7, 0, 0,
				534, 7);
		texture_arr[9] = new PlistTexture(image_array[2], 1, 90, 492, 92, 0, 0,
				492, 92);
		texture_arr[10] = new PlistTexture(image_array[2], -4, -1, 492, 92, 5,
				2, 483, 88);

		Component component = new Component(res, comMgr, 11, image_array,
				texture_arr);
		return component;
	}

	public final static Component initchallenge_boss(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[4];

		image_array[0] = new OpenGLImage("images/plist/challenge_boss.png",
				1024, 512);
		image_array[1] = new OpenGLImage(
				"images/challenge_boss/border_left.png", 16, 512);
		image_array[2] = new OpenGLImage(
				"images/challenge_boss/border_right.png", 16, 512);
		image_array[3] = new OpenGLImage(
				"images/challenge_boss/border_top.png", 1024, 16);

		// Slots 1 to 3 wrap whole border images with plain Texture, while every other slot is a
		// region of the challenge_boss atlas; both kinds share one array.
		Texture[] texture_arr = new Texture[17];

		texture_arr[0] = new PlistTexture(image_array[0], -3, -5, 360, 44, 4,
				6, 353, 34);
		texture_arr[1] = new Texture(image_array[1], 16, 436);
		texture_arr[2] = new Texture(image_array[2], 16, 436);
		texture_arr[3] = new Texture(image_array[3], 656, 16);
		texture_arr[4] = new PlistTexture(image_array[0], 564, 200, 147, 133,
				0, 0, 147, 133);
		texture_arr[5] = new PlistTexture(image_array[0], 715, 81, 16, 16, 0,
				0, 16, 16);
		texture_arr[6] = new PlistTexture(image_array[0], 563, 422, 28, 28, 1,
				1, 26, 26);
		texture_arr[7] = new PlistTexture(image_array[0], 714, 0, 28, 28, 1, 1,
				26, 26);
		texture_arr[8] = new PlistTexture(image_array[0], 563, 475, 28, 28, 1,
				2, 26, 26);
		texture_arr[9] = new PlistTexture(image_array[0], 563, 448, 28, 28, 1,
				2, 26, 26);
		texture_arr[10] = new PlistTexture(image_array[0], 714, 27, 28, 28, 1,
				1, 26, 26);
		texture_arr[11] = new PlistTexture(image_array[0], 563, 395, 28, 28, 1,
				1, 26, 26);
		texture_arr[12] = new PlistTexture(image_array[0], 355, -5, 208, 342,
				0, 6, 208, 336);
		texture_arr[13] = new PlistTexture(image_array[0], -1, 34, 304, 304, 2,
				2, 300, 300);
		texture_arr[14] = new PlistTexture(image_array[0], 557, 332, 112, 64,
				7, 2, 99, 61);
		texture_arr[15] = new PlistTexture(image_array[0], 562, -1, 152, 200,
				2, 2, 150, 198);
		texture_arr[16] = new PlistTexture(image_array[0], 715, 55, 25, 25, 0,
				0, 25, 25);

		Component component = new Component(res, comMgr, 12, image_array,
				texture_arr);
		return component;
	}

	public final static Component initconfirm(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[1];

		// One 512x512 atlas holds all six confirm textures, so every entry below points at image
		// 0.
		image_array[0] = new OpenGLImage("images/plist/confirm.png", 512, 512);

		// The array length must equal the number of assigned slots, since any slot left unassigned
		// stays null.
		Texture[] texture_arr = new Texture[6];

		texture_arr[0] = new PlistTexture(image_array[0], 1, 378, 172, 68, 0,
				0, 172, 68);
		texture_arr[1] = new PlistTexture(image_array[0], 182, 288, 172, 68, 0,
				0, 172, 68);
		texture_arr[2] = new PlistTexture(image_array[0], -6, -7, 450, 298, 7,
				8, 441, 286);
		texture_arr[3] = new PlistTexture(image_array[0], 79, 266, 124, 124,
				26, 22, 76, 86);
		texture_arr[4] = new PlistTexture(image_array[0], 0, 287, 106, 92, 1,
				1, 103, 89);
		texture_arr[5] = new PlistTexture(image_array[0], 174, 378, 36, 36, 0,
				0, 36, 36);

		Component component = new Component(res, comMgr, 13, image_array,
				texture_arr);
		return component;
	}

}
