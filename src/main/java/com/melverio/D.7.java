package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Static builders, one per screen. Each fills an image array, then a texture array that points
 * into it, and wraps both in a Component.
 */
public class D {

	/**
	 * Builds the menu component from one packed sheet plus 26 standalone resource images. Textures
	 * from the sheet come first and last, with the standalone images in between.
	 */
	public static final Component initmenu(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		// Index 0 is the shared 1024x512 sheet and indices 1 to 26 are single images. The order
		// here decides which image each ++resid below picks, so reordering these rows means
		// reordering the whole-image textures the same way.
		OpenGLImage[] imageArray = new OpenGLImage[27];
		// 88 is the total of the three texture runs below: 55 frames cut from the sheet, then 26
		// whole-image textures, then 7 more sheet frames (55 + 26 + 7 = 88). If a row is added,
		// this count must grow with it, or the last write throws ArrayIndexOutOfBoundsException.
		// If a row is removed and the count is not lowered, the tail is passed to Component as
		// null.
		Texture[] textureArray = new Texture[88];

		imageArray[pos++] = new OpenGLImage("images/plist/menu.png",1024,512);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_big.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_big_2.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_big_3.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_big_4.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_small_01.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_small_02.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_small_03.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_grass_small_04.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_big.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_big_2.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_big_3.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_big_4.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_small_01.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_small_02.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_small_03.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_meats_small_04.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_moshi_big.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_moshi_small.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_big.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_big_2.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_big_3.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_big_4.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_small_01.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_small_02.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_small_03.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/menu/resource_stone_small_04.png",64,64);

		// pos is shared by both arrays, so it must return to 0 here. Left at 27, the first texture
		// would land at index 27, and the 88 writes would run past the end of the array and throw.
		pos = 0;
		textureArray[pos++] = new PlistTexture(imageArray[resid],  318, 455,  91,  51, 2, 2, 86, 49);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  242, 373,  80,  80, 3, 3, 74, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  317,  -2,  80,  80, 3, 3, 74, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  -10, 361,  64,  46, 11, 4, 43, 39);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   39, 137,  64,  46, 8, 4, 51, 42);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  244,  75,  75,  75, 1, 0, 72, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  173, 405,  73,  73, 2, 1, 69, 69);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  108,   1,  62,  20, 0, 0, 62, 20);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  245, 151,  73,  73, 0, 0, 73, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   -9, 445,  64,  64, 10, 8, 45, 43);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   37,  13,  64,  64, 10, 10, 45, 45);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  320,  77,  75,  75, 0, 0, 74, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  320, 153,  75,  75, 0, 0, 74, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],    0,  41,  23,  23, 1, 1, 21, 21);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  -21, 156,  64,  64, 22, 12, 25, 35);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  -17, 120,  64,  64, 18, 12, 25, 35);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  -15, 195,  64,  64, 16, 9, 33, 44);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  -8, 313,  64,  64, 9, 9, 43, 42);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  108, 289,  64,  64, 0, 0, 64, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  108, 224,  64,  64, 0 ,0, 64, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  174, 267,  70,  70, 1, 3, 68, 67);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  174, 335,  70,  70, 1 ,3, 68, 67);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  320, 380,  76,  76, 0, 0, 76, 76);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  320, 228,  75,  75, 0, 1, 74, 74);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  245, 224,  75,  75, 0, 1, 74, 74);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   -9, 400,  64,  64, 10, 5, 44, 47);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   42, 369,  70,  70, 5, 0, 60, 70);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   42, 440,  70,  70, 5, 0, 60, 70);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   41, 299,  70,  70, 6, 4, 58, 65);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   41, 233,  70,  70, 6, 4, 58, 65);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   1, 107,  25,  25, 0, 2, 25, 22);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  -13, 247,  64,  46, 14, 2, 34, 44);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407, 146,  98,  90, 0, 0, 96, 90);
		textureArray[pos++] = new PlistTexture(imageArray[resid],    1, 294,  36,  27, 0, 0, 36, 27);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  406,   1,  87,  37, 1, 0, 86, 37);
		textureArray[pos++] = new PlistTexture(imageArray[resid],    1,  85,  25,  25, 0, 2, 25, 21);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407, 237, 132,  42, 0, 0, 132, 42);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   -1,  17,  25,  25, 2, 1, 20, 23);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  105, 154,  70,  70, 3, 5, 63, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  105,  89,  70,  70, 3, 5, 63, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407, 402, 260,  90, 0, 0, 260, 90);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407, 280, 137,  42, 0, 0, 137, 40);
		textureArray[pos++] = new PlistTexture(imageArray[resid],    0,  63,  25,  25, 1, 1, 22, 22);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407, 321, 233,  81, 0, 0, 232, 80);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   47, 184,  52,  52, 0, 0, 52, 52);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   -1,   1,  17,  17, 2, 0, 13, 16);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407,  38,  91,  12, 0, 1, 91, 11);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  407,  50,  91,  12, 0, 1, 91, 11);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  173, 201,  70,  70, 2, 4, 66, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  106, 424,  70,  70, 2 ,4, 66, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  173, 136,  70,  70, 2 ,4, 66, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  173, -3,  70,  70, 2 ,4, 66, 64);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   46,  68,  48,  30, 1, 1, 46, 29);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  406,  62,  95,  84, 1 ,1, 94, 82);
		textureArray[pos++] = new PlistTexture(imageArray[resid],   47,   0,  45,  23, 0, 1, 45, 21);
		// The pre-increment moves resid to 1 before the read, so this run covers imageArray[1]
		// through imageArray[26] and never touches the sheet at index 0. Each size repeats the
		// size given to that image above, e.g. 128,128 for resource_moshi_big.png at index 17 and
		// 64,64 for resource_moshi_small.png at index 18.
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],128,128);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);
		textureArray[pos++] = new Texture(imageArray[++resid],64,64);

		// remaining frames come from the plist sheet again
		resid = 0;
		textureArray[pos++] = new PlistTexture(imageArray[resid],   47,  99,  51,  42, 0, 0, 50, 41);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  102, 352,  75,  75, 6, 2, 65, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  170,  64,  75,  75, 5, 2, 66, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  102,  19,  75,  75, 6, 3, 63, 71);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  242,   0,  75,  75, 3, 1, 70, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  245, 300,  75,  75, 0, 0, 74, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  320, 304,  75,  75, 0, 0, 74, 75);
		// Frames are stored only by position. Inserting or removing a row shifts the index of
		// every later texture handed to Component.
		return new Component(resources, manager, 37, imageArray, textureArray);
	}

	/**
	 * There is one texture per image, so the texture array length follows imageArray.length.
	 * Adding an image without a matching texture row leaves that slot null.
	 */
	public static final Component initmiracle_info(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		OpenGLImage[] imageArray = new OpenGLImage[12];
		Texture[] textureArray = new Texture[imageArray.length];

		imageArray[pos++] = new OpenGLImage("images/miracle_info/border_bottom.png",512,32);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/border_left.png",32,512);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/border_right.png",32,512);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/border_top.png",512,32);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/m1.png",256,256);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/m2.png",256,256);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/m3.png",256,256);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/m4.png",256,256);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/m5.png",256,256);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/m6.png",256,256);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/miracle_pb_bg.png",512,16);
		imageArray[pos++] = new OpenGLImage("images/miracle_info/miracle_pb_fg.png",512,16);

		pos = 0;
		// resid is read without an increment only here, to pick index 0; every later row
		// pre-increments. Each Texture size fits inside its image: 296x26 in 512x32, 26x412 in
		// 32x512, 256x200 in 256x256 and 265x15 in 512x16.
		textureArray[pos++] = new Texture(imageArray[resid], 	296,  26);
		textureArray[pos++] = new Texture(imageArray[++resid],  26,  412);
		textureArray[pos++] = new Texture(imageArray[++resid],  26,  412);
		textureArray[pos++] = new Texture(imageArray[++resid], 296,   26);
		textureArray[pos++] = new Texture(imageArray[++resid], 256,  200);
		textureArray[pos++] = new Texture(imageArray[++resid], 256,  200);
		textureArray[pos++] = new Texture(imageArray[++resid], 256,  200);
		textureArray[pos++] = new Texture(imageArray[++resid], 256,  200);
		textureArray[pos++] = new Texture(imageArray[++resid], 256,  200);
		textureArray[pos++] = new Texture(imageArray[++resid], 256,  200);
		textureArray[pos++] = new Texture(imageArray[++resid], 265,  15);
		textureArray[pos++] = new Texture(imageArray[++resid], 265,  15);

		return new Component(resources, manager, 38, imageArray, textureArray);
	}

	/**
	 * All seven frames come from the single 256x256 sheet, so resid stays 0 throughout. The
	 * texture count of 7 is set by hand and must match the rows below.
	 */
	public static final Component initmoshi_market(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		OpenGLImage[] imageArray = new OpenGLImage[1];
		Texture[] textureArray = new Texture[7];

		imageArray[pos++] = new OpenGLImage("images/plist/moshi_market.png",256,256);

		pos = 0;
		textureArray[pos++] = new PlistTexture(imageArray[resid],  1,  93, 88,  34, 0, 1, 88, 32);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 134, 190, 57, 57, 2, 1, 55, 55);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 1, 42, 207,51, 0, 0, 207, 51);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 182, 96, 84, 79, 9, 5, 63, 72);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 97, 99, 84, 79, 4, 6, 75, 72);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 1, 127, 84, 79, 0, 0, 81, 79);
		// Both offsets are negative here, and the fifth and sixth values bring them back to 1 (-1
		// + 2, -3 + 4). This is the same relation the menu sheet rows keep.
		textureArray[pos++] = new PlistTexture(imageArray[resid], -1, -3, 240, 49, 2, 4, 236, 40);

		return new Component(resources, manager, 39, imageArray, textureArray);
	}
	
	/**
	 * Each of the 18 nest images is used whole at its own 128x128 size, with textures in the same
	 * order as the images.
	 */
	public static final Component initnest(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		OpenGLImage[] imageArray = new OpenGLImage[18];
		Texture[] textureArray = new Texture[imageArray.length];

		imageArray[pos++] = new OpenGLImage("images/nest/nest_01.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_02.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_03.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_04.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_05.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_06.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_07.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_08.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_09.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_10.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_11.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_12.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_13.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_14.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_15.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_16.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_17.png",128,128);
		imageArray[pos++] = new OpenGLImage("images/nest/nest_18.png",128,128);

		pos = 0;
		// The first row uses resid as 0, and the rest pre-increment up to 17, the last valid index
		// of the 18 images.
		textureArray[pos++] = new Texture(imageArray[resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);
		textureArray[pos++] = new Texture(imageArray[++resid], 128,  128);

		return new Component(resources, manager, 40, imageArray, textureArray);
	}

	/**
	 * Four images with one texture each. pop.png is 32x32 and used at 26x26, item_bg.png and
	 * nest_info_cover.png are 64x64 and used at 38x38, and resource_dinosaur.png is used at its
	 * full 64x64.
	 */
	public static final Component initnest_info(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		OpenGLImage[] imageArray = new OpenGLImage[4];
		Texture[] textureArray = new Texture[imageArray.length];

		imageArray[pos++] = new OpenGLImage("images/nest_info/item_bg.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/nest_info/nest_info_cover.png",64,64);
		imageArray[pos++] = new OpenGLImage("images/nest_info/pop.png",32,32);
		imageArray[pos++] = new OpenGLImage("images/nest_info/resource_dinosaur.png",64,64);

		pos = 0;
		textureArray[pos++] = new Texture(imageArray[resid], 	38,  38);
		textureArray[pos++] = new Texture(imageArray[++resid], 38,  38);
		textureArray[pos++] = new Texture(imageArray[++resid], 26,   26);
		textureArray[pos++] = new Texture(imageArray[++resid], 64,  64);

		return new Component(resources, manager, 41, imageArray, textureArray);
	}
	
}
