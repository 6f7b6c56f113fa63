package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Static factories only, with no state. Each method builds one Component from a fixed list of
 * sheet images and a table of textures cut from those images.
 */
public class D {
	
	/**
	 * Builds 77 images and 77 textures, one texture per image, kept in the same order.
	 */
	public static final Component initdecor(Resources resource, ComponentManager compmgr){
		
		// The file names do not map straight to indexes. decor_01 to decor_10 sit at 0 to 9, and
		// decor_10001 to decor_10003 take 10 to 12. So decor_N for N from 11 to 74 sits at index
		// N+2; for example, decor_74 is at 76.
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/decor/decor_01.png", 128f, 128f),	//0
		    new OpenGLImage("images/decor/decor_02.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_03.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_04.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_05.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_06.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_07.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_08.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_09.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_10.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_10001.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_10002.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_10003.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_11.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_12.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_13.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_14.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_15.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_16.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_17.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_18.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_19.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_20.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_21.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_22.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_23.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_24.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_25.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_26.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_27.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_28.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_29.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_30.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_31.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_32.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_33.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_34.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_35.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_36.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_37.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_38.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_39.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_40.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_41.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_42.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_43.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_44.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_45.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_46.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_47.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_48.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_49.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_50.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_51.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_52.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_53.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_54.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_55.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_56.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_57.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_58.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_59.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_60.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_61.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_62.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_63.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_64.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_65.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_66.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_67.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_68.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_69.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_70.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_71.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_72.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_73.png", 128f, 128f),
		    new OpenGLImage("images/decor/decor_74.png", 128f, 128f),
		    
		};
		// Texture i wraps imgs[i] at the full 128 by 128 image size. A new image needs a matching
		// entry here. An index at or past imgs.length throws ArrayIndexOutOfBoundsException while
		// this array is built, before any Component exists.
		final Texture[] tarr = new Texture[] {
			new Texture(imgs[ 0], 128f, 128f),	//0
			new Texture(imgs[ 1], 128f, 128f),
		    new Texture(imgs[ 2], 128f, 128f),
		    new Texture(imgs[ 3], 128f, 128f),
		    new Texture(imgs[ 4], 128f, 128f),
		    new Texture(imgs[ 5], 128f, 128f),
		    new Texture(imgs[ 6], 128f, 128f),
		    new Texture(imgs[ 7], 128f, 128f),
		    new Texture(imgs[ 8], 128f, 128f),
		    new Texture(imgs[ 9], 128f, 128f),
		    new Texture(imgs[ 10], 128f, 128f),
		    new Texture(imgs[ 11], 128f, 128f),
		    new Texture(imgs[ 12], 128f, 128f),
		    new Texture(imgs[ 13], 128f, 128f),
		    new Texture(imgs[ 14], 128f, 128f),
		    new Texture(imgs[ 15], 128f, 128f),
		    new Texture(imgs[ 16], 128f, 128f),
		    new Texture(imgs[ 17], 128f, 128f),
		    new Texture(imgs[ 18], 128f, 128f),
		    new Texture(imgs[ 19], 128f, 128f),
		    new Texture(imgs[ 20], 128f, 128f),
		    new Texture(imgs[ 21], 128f, 128f),
		    new Texture(imgs[ 22], 128f, 128f),
		    new Texture(imgs[ 23], 128f, 128f),
		    new Texture(imgs[ 24], 128f, 128f),
		    new Texture(imgs[ 25], 128f, 128f),
		    new Texture(imgs[ 26], 128f, 128f),
		    new Texture(imgs[ 27], 128f, 128f),
		    new Texture(imgs[ 28], 128f, 128f),
		    new Texture(imgs[ 29], 128f, 128f),
		    new Texture(imgs[ 30], 128f, 128f),
		    new Texture(imgs[ 31], 128f, 128f),
		    new Texture(imgs[ 32], 128f, 128f),
		    new Texture(imgs[ 33], 128f, 128f),
		    new Texture(imgs[ 34], 128f, 128f),
		    new Texture(imgs[ 35], 128f, 128f),
		    new Texture(imgs[ 36], 128f, 128f),
		    new Texture(imgs[ 37], 128f, 128f),
		    new Texture(imgs[ 38], 128f, 128f),
		    new Texture(imgs[ 39], 128f, 128f),
		    new Texture(imgs[ 40], 128f, 128f),
		    new Texture(imgs[ 41], 128f, 128f),
		    new Texture(imgs[ 42], 128f, 128f),
		    new Texture(imgs[ 43], 128f, 128f),
		    new Texture(imgs[ 44], 128f, 128f),
		    new Texture(imgs[ 45], 128f, 128f),
		    new Texture(imgs[ 46], 128f, 128f),
		    new Texture(imgs[ 47], 128f, 128f),
		    new Texture(imgs[ 48], 128f, 128f),
		    new Texture(imgs[ 49], 128f, 128f),
		    new Texture(imgs[ 50], 128f, 128f),
		    new Texture(imgs[ 51], 128f, 128f),
		    new Texture(imgs[ 52], 128f, 128f),
		    new Texture(imgs[ 53], 128f, 128f),
		    new Texture(imgs[ 54], 128f, 128f),
		    new Texture(imgs[ 55], 128f, 128f),
		    new Texture(imgs[ 56], 128f, 128f),
		    new Texture(imgs[ 57], 128f, 128f),
		    new Texture(imgs[ 58], 128f, 128f),
		    new Texture(imgs[ 59], 128f, 128f),
		    new Texture(imgs[ 60], 128f, 128f),
		    new Texture(imgs[ 61], 128f, 128f),
		    new Texture(imgs[ 62], 128f, 128f),
		    new Texture(imgs[ 63], 128f, 128f),
		    new Texture(imgs[ 64], 128f, 128f),
		    new Texture(imgs[ 65], 128f, 128f),
		    new Texture(imgs[ 66], 128f, 128f),
		    new Texture(imgs[ 67], 128f, 128f),
		    new Texture(imgs[ 68], 128f, 128f),
		    new Texture(imgs[ 69], 128f, 128f),
		    new Texture(imgs[ 70], 128f, 128f),
		    new Texture(imgs[ 71], 128f, 128f),
		    new Texture(imgs[ 72], 128f, 128f),
		    new Texture(imgs[ 73], 128f, 128f),
		    new Texture(imgs[ 74], 128f, 128f),
		    new Texture(imgs[ 75], 128f, 128f),
		    new Texture(imgs[ 76], 128f, 128f),
		};
		// Each method in this class passes a different number here, from 14 for decor up to 21 for
		// dinosaur_card.
		return new Component(resource, compmgr, 14, imgs ,tarr);
	}
	
	/**
	 * This set is split over three sheets. Texture entries refer to sheets by their position in
	 * imgs, so reordering imgs silently changes which sheet every entry reads.
	 */
	public static final Component initdinosaour_unlock_1(Resources resource, ComponentManager compmgr){
		
		// Index 0 is the 64 by 512 strip, index 1 is the 1024 by 64 sheet, and index 2 is the only
		// JPEG here. Every sheet size in this class is a power of two (64, 128, 512 or 1024).
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_1_others2.png", 64f, 512f),	//0
		    new OpenGLImage("images/plist/dinosaour_unlock_1_others.png", 1024f, 64f),
		    new OpenGLImage("images/plist/dinosaour_unlock_1_1.jpg", 1024f, 512f),
		};
		// Only entry 6 draws from imgs[2]. Entries 3 and 4 use the narrow strip, and the rest use
		// imgs[1]. Entry 8 takes two extra int arguments, unlike the others.
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[1], 611f, 33f, 114f, 13f, 0.000000f, 0.000000f, 114f, 13f),	//0
		    new PlistTexture(imgs[1], 609f, 45f, 114f, 13f, 2.000000f, 2.000000f, 110f, 9f),
		    new PlistTexture(imgs[1], 1f, 1f, 610f, 20f, 0.000000f, 0.000000f, 609f, 20f),
		    new PlistTexture(imgs[0], 22f, 0f, 20f, 396f, 0.000000f, 1.000000f, 20f, 393f),
		    new PlistTexture(imgs[0], 1f, 0f, 20f, 396f, 0.000000f, 1.000000f, 20f, 394f),
		    new PlistTexture(imgs[1], -1f, 22f, 610f, 20f, 2.000000f, 0.000000f, 607f, 20f),
		    new PlistTexture(imgs[2], 0f, 0f, 591f, 377f, 0.000000f, 0.000000f, 591f, 377f),
		    new PlistTexture(imgs[1], 610f, 23f, 128f, 9f, 1.000000f, 0.000000f, 127f, 9f),
		    new PlistTexture(imgs[1], 610f, 0f, 180f, 23f, 1.000000f, 1.000000f, 179f, 21f, 1, 10),
		};
		return new Component(resource, compmgr, 15, imgs ,tarr);
	}
	
	/**
	 * Like unlock_3 to unlock_6 below, this method uses one sheet. Every entry refers to imgs[0],
	 * so that array must keep at least one element.
	 */
	public static final Component initdinosaour_unlock_2(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_2.png", 1024f, 512f),	//0
		};
		// A texture's position in this array is its index, starting at the //0 mark. Inserting or
		// removing an entry shifts every later one.
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], 677f, -48f, 270f, 377f, 47f, 49f, 213f, 305f),	//0
		    new PlistTexture(imgs[0], 395f, -110f, 334f, 377f, 7f, 111f, 321f, 199f),
		    new PlistTexture(imgs[0], -5f, -47f, 411f, 246f, 6f, 48f, 400f, 189f),
		    new PlistTexture(imgs[0], -10f, 118f, 354f, 377f, 11f, 73f, 324f, 277f),
		    new PlistTexture(imgs[0], 391f, 102f, 321f, 377f, 11f, 99f, 303f, 194f),
		};
		return new Component(resource, compmgr, 16, imgs ,tarr);
	}
	
	/**
	 * Same layout as unlock_2: one 1024 by 512 sheet, here with three textures.
	 */
	public static final Component initdinosaour_unlock_3(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_3.png", 1024f, 512f),	//0
		};
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], 257f, -56f, 297f, 377f, 17f, 57f, 274f, 300f),	//0
		    new PlistTexture(imgs[0], 539f, -51f, 455f, 377f, 10f, 52f, 442f, 316f),
		    new PlistTexture(imgs[0], -21f, -45f, 298f, 377f, 22f, 46f, 272f, 321f),
		};
		return new Component(resource, compmgr, 17, imgs ,tarr);
	}
	
	/**
	 * Same layout as unlock_2: one 1024 by 512 sheet, here with three textures.
	 */
	public static final Component initdinosaour_unlock_4(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_4.png", 1024f, 512f),	//0
		};
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], 666f, -44f, 300f, 377f, 0f, 45f, 292f, 310f),	//0
		    new PlistTexture(imgs[0], 346f, -41f, 334f, 377f, 12f, 42f, 307f, 328f),
		    new PlistTexture(imgs[0], -2f, -34f, 364f, 377f, 3f, 35f, 356f, 295f),
		};
		return new Component(resource, compmgr, 18, imgs ,tarr);
	}
	
	/**
	 * Same layout as unlock_2: one 1024 by 512 sheet, here with two textures.
	 */
	public static final Component initdinosaour_unlock_5(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_5.png", 1024f, 512f),	//0
		};
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], -5f, -49f, 336f, 377f, 6f, 50f, 325f, 300f),	//0
		    new PlistTexture(imgs[0], 327f, -14f, 591f, 338f, 0f, 15f, 556f, 320f),
		};
		return new Component(resource, compmgr, 19, imgs ,tarr);
	}
	
	/**
	 * Same layout as unlock_2: one 1024 by 512 sheet, here with two textures.
	 */
	public static final Component initdinosaour_unlock_6(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_6.png", 1024f, 512f),	//0
		};
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], 170f, -32f, 565f, 277f, 12f, 33f, 529f, 238f),	//0
		    new PlistTexture(imgs[0], -88f, -53f, 275f, 377f, 89f, 54f, 180f, 303f),
		};
		return new Component(resource, compmgr, 20, imgs ,tarr);
	}
	
	/**
	 * Cuts 21 textures from a single 1024 by 512 sheet.
	 */
	public static final Component initdinosaur_card(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaur_card.png", 1024f, 512f),	//0
		};
		// All entries read imgs[0]. Entry 4 is the only one with the two trailing int arguments.
		// Entries 8 to 10 share a 16 by 16 size and 14 to 19 a 26 by 26 size, so their order here
		// is the only thing that tells them apart.
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], 553f, 236f, 128f, 128f, 0f, 0f, 128f, 128f),	//0
		    new PlistTexture(imgs[0], 731f, 341f, 107f, 107f, 0f, 0f, 107f, 107f),
		    new PlistTexture(imgs[0], 729f, 0f, 120f, 170f, 2f, 1f, 118f, 169f),
		    new PlistTexture(imgs[0], 850f, 158f, 75f, 75f, 0f, 0f, 74f, 75f),
		    new PlistTexture(imgs[0], 285f, 413f, 242f, 29f, 1f, 1f, 241f, 27f, 1, 11),
		    new PlistTexture(imgs[0], 552f, 1f, 178f, 185f, 1f, 0f, 177f, 185f),
		    new PlistTexture(imgs[0], 850f, 1f, 105f, 156f, 0f, 0f, 105f, 156f),
		    new PlistTexture(imgs[0], 283f, 0f, 270f, 381f, 3f, 1f, 266f, 380f),
		    new PlistTexture(imgs[0], 850f, 345f, 16f, 16f, 0f, 0f, 16f, 16f),
		    new PlistTexture(imgs[0], 850f, 328f, 16f, 16f, 0f, 0f, 16f, 16f),
		    new PlistTexture(imgs[0], 850f, 362f, 16f, 16f, 0f, 0f, 16f, 16f),
		    new PlistTexture(imgs[0], 553f, 187f, 169f, 48f, 0f, 0f, 168f, 48f),
		    new PlistTexture(imgs[0], 282f, 376f, 265f, 44f, 4f, 6f, 260f, 31f),
		    new PlistTexture(imgs[0], 729f, 170f, 120f, 170f, 2f, 1f, 118f, 169f),
		    new PlistTexture(imgs[0], 846f, 248f, 26f, 26f, 4f, 4f, 18f, 18f),
		    new PlistTexture(imgs[0], 846f, 230f, 26f, 26f, 4f, 4f, 18f, 17f),
		    new PlistTexture(imgs[0], 845f, 287f, 26f, 26f, 5f, 4f, 16f, 17f),
		    new PlistTexture(imgs[0], 845f, 305f, 26f, 26f, 5f, 4f, 16f, 18f),
		    new PlistTexture(imgs[0], 846f, 268f, 26f, 26f, 4f, 3f, 18f, 19f),
		    new PlistTexture(imgs[0], 845f, 376f, 26f, 26f, 5f, 3f, 15f, 20f),
		    new PlistTexture(imgs[0], -2f, -2f, 290f, 341f, 3f, 3f, 284f, 334f),
		};
		return new Component(resource, compmgr, 21, imgs ,tarr);
	}
	
}
