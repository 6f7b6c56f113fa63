/*
 * Builds the game's catalogue of drawable images. Each init method creates a fixed list of
 * OpenGLImage files, wraps them in Texture or PlistTexture objects that point back into that list,
 * and returns a Component tagged with a numeric id from 0 to 48. initAll calls all 49 factories in
 * id order with one shared ComponentManager, and createCompMgr passes the resulting array to that
 * manager's init. The nested classes hold int constants whose high 16 bits repeat a component's id
 * and whose low 16 bits are a position in that component's texture array; for example
 * D.arena.ICON_EGG is (3 << 16) + 10, and textures[10] of initarena is its region. For each
 * component, a change must keep three numbers in step: the id given to Component, its slot in
 * initAll, and the __ID of its constant class.
 */
package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Builds every Component from fixed tables of images and textures, and creates the
 * ComponentManager that receives them. Each init method gives its Component a distinct id, 0 to
 * 48, in the order the methods appear.
 */
public class D{

	/**
	 * Returns a manager that has already had init called with the result of initAll.
	 */
	public static ComponentManager createCompMgr(Resources resource){		
		// Each call builds a new manager, and initAll below builds new Component, OpenGLImage and
		// Texture objects. D keeps no static field pointing at any of them, so two calls give two
		// separate sets.
		ComponentManager componentManager = new ComponentManager();
		// The manager is created before initAll runs and is passed into it, so components built
		// there get the manager at construction. init is called only after that call returns.
		componentManager.init(initAll(resource, componentManager));		
		// If any factory throws while initAll runs, for instance an ArrayIndexOutOfBoundsException
		// from a texture that names an image index past the end of its array, the exception leaves
		// this method before init is reached and no manager is returned.
		return componentManager;
	}
	
	
	/**
	 * Generated ids start at this value. The component ids passed to Component in this class run
	 * from 0 to 48.
	 */
	public final static int COMPONENTS = 49;
	
	/**
	 * Places caller-chosen ids just past the fixed ones: genComponentId(0) gives 49, one above the
	 * 48 that initworldmap passes, and genComponentId(5) gives 54. There is no range check.
	 * genComponentId(-1) gives 48, the same number as the world map component, and an id above
	 * Integer.MAX_VALUE - 49 wraps to a negative int. Changing COMPONENTS moves every value this
	 * method returns.
	 */
	public static int genComponentId(int id){
		return D.COMPONENTS + id;
	}
	
	

	/**
	 * Component 0 is made of one 512 by 512 image and one Texture given that same width and
	 * height. Its only texture is index 0, which is why D.framework.TEXTBUFFER and
	 * D.framework.__ID are both 0: (0 << 16) + 0.
	 */
	public final static Component initframework(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[1];
		
		// The two numbers after the path are the same pair that the Texture below receives, so the
		// texture covers the whole image.
		images[0] = new OpenGLImage("images/framework/textbuffer.png", 512f ,512f  );
		
		// One slot, because there is one texture; D.framework declares one constant besides __ID
		// to match.
		Texture[] textures = new Texture[1];		
									
		textures[0] = new Texture(images[0],	512f, 512f);
										
	
		// initAll lists this call first, so component 0 is the first Component built and the first
		// to receive compmgr.
		return new Component(resource, compmgr, 0, images, textures);
	}

	
	/**
	 * Four images feed eleven textures. Ten are PlistTexture regions cut from images 0, 1 and 2,
	 * and textures[1] is a plain Texture over the whole Jurassic_Shop image. The order of the
	 * textures array, not the images array, sets the D.EquipmentStore constants: EQUIPMENTSTORE_BG
	 * is 65540, low part 4, because textures[4] is the region of images[0], the background JPEG.
	 */
	public final static Component initEquipmentStore(Resources resource, ComponentManager compmgr){
		// The size must equal the highest images[k] assigned plus one. An assignment to images[4]
		// would throw ArrayIndexOutOfBoundsException, and an unassigned slot would reach Component
		// as null.
		OpenGLImage[] images =  new OpenGLImage[4];
		
		// Only textures[4] reads this 1024 by 512 image. Each of the other three images backs one
		// or more textures.
		images[0] = new OpenGLImage("images/plist/EquipmentStore_bg.jpg", 1024f ,512f  );
		images[1] = new OpenGLImage("images/plist/EquipmentStore_2.png", 128f ,128f  );
		images[2] = new OpenGLImage("images/plist/EquipmentStore_1.png", 512f ,64f  );
		images[3] = new OpenGLImage("images/EquipmentStore/Jurassic_Shop.png", 256f ,64f  );
		
		// Eleven slots, textures[0] through textures[10]. D.EquipmentStore declares one constant
		// for each, from EQUIPMENTSTORE_LEAF at 0 up to EQUIPMENT_STONE at 10.
		Texture[] textures = new Texture[11];		
									
		// images[2], the 512 by 64 sheet, is shared by textures 0, 3, 5, 6 and 7, so one
		// OpenGLImage object backs five textures. images[1] backs textures 2, 8, 9 and 10 in the
		// same way.
		textures[0] = new PlistTexture(images[2],	277f,	1f,	105f,	53f,	0f,	0f,	102f,	50f);
		// Takes only the image and two sizes, 252 by 44 inside the 256 by 64 image, instead of the
		// eight numbers the PlistTexture calls take. D.EquipmentStore.JURASSIC_SHOP, 65537, has
		// low part 1 and so lines up with this slot.
		textures[1] = new Texture(		images[3],	252f, 44f);
		textures[2] = new PlistTexture(images[1],	2f,	1f,	93f,	83f,	0f,	1f,	92f,	82f);
		textures[3] = new PlistTexture(images[2],	380f,	0f,	64f,	64f,	0f,	0f,	64f,	64f);
		// The only texture cut from images[0], the 1024 by 512 background. Its eight numbers
		// repeat the pair 800 and 480 twice.
		textures[4] = new PlistTexture(images[0],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[5] = new PlistTexture(images[2],	445f,	1f,	33f,	33f,	0f,	0f,	33f,	33f);
		textures[6] = new PlistTexture(images[2],	34f,	28f,	33f,	33f,	0f,	0f,	33f,	33f);
		textures[7] = new PlistTexture(images[2],	0f,	1f,	276f,	24f,	1f,	0f,	275f,	24f);
		textures[8] = new PlistTexture(images[1],	94f,	2f,	28f,	28f,	2f,	0f,	24f,	27f);
		textures[9] = new PlistTexture(images[1],	20f,	82f,	97f,	28f,	10f,	4f,	86f,	21f);
		textures[10] = new PlistTexture(images[1],	1f,	85f,	28f,	28f,	1f,	1f,	26f,	26f);
										
		
		// The 1 here equals D.EquipmentStore.__ID and this method's slot in initAll. Changing one
		// without the others would leave the constants' high part no longer equal to the id given
		// here.
		return new Component(resource, compmgr, 1, images, textures);
	}
	
	/**
	 * Component 2 is a single 64 by 64 image shown in full. D.advertise.ADVERTISE_BG is 131072,
	 * that is (2 << 16) + 0.
	 */
	public final static Component initadvertise(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[1];
		
		images[0] = new OpenGLImage("images/advertise/advertise_bg.png", 64f ,64f  );
		
		Texture[] textures = new Texture[1];		
									
		// Same 64 by 64 as the image, so the whole picture is used.
		textures[0] = new Texture(images[0],	64f, 64f);
										
	
		return new Component(resource, compmgr, 2, images, textures);
	}
	
	
	/**
	 * Two sheets and fourteen regions. Textures 0, 1, 10, 11 and 13 come from images[1], the 512
	 * by 128 sheet, and the rest come from images[0]. D.arena numbers its constants in this
	 * array's order, so VIEW_EQUIP_BG, low part 12, matches textures[12] on images[0], and
	 * ICON_EGG, low part 10, matches textures[10] on images[1].
	 */
	public final static Component initarena(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[2];
		
		// images[0] is the larger sheet and backs nine of the fourteen textures, indices 2 to 9
		// and 12.
		images[0] = new OpenGLImage("images/plist/arena_2.png", 512f ,256f  );
		images[1] = new OpenGLImage("images/plist/arena_1.png", 512f ,128f  );
		
		// Fourteen slots for low parts 0 to 13 in D.arena, ending at VIEW_EQUIP_GRID_FG.
		Texture[] textures = new Texture[14];		
									
		// Textures 0 and 1 share every number except the second, 74 against 90, and line up with
		// ARENA_BAR_01 and ARENA_BAR_BG.
		textures[0] = new PlistTexture(images[1],	63f,	74f,	295f,	15f,	0f,	0f,	295f,	15f);
		textures[1] = new PlistTexture(images[1],	63f,	90f,	295f,	15f,	0f,	0f,	295f,	15f);
		textures[2] = new PlistTexture(images[0],	220f,	107f,	180f,	38f,	3f,	6f,	172f,	31f);
		// Negative numbers such as -1f here, and -8f and -6f on the next line, are passed through
		// as written; nothing in this method checks or clamps them.
		textures[3] = new PlistTexture(images[0],	221f,	-1f,	222f,	117f,	2f,	2f,	219f,	111f);
		textures[4] = new PlistTexture(images[0],	-8f,	-6f,	236f,	236f,	9f,	7f,	221f,	221f);
		textures[5] = new PlistTexture(images[0],	440f,	63f,	50f,	50f,	3f,	3f,	44f,	44f);
		textures[6] = new PlistTexture(images[0],	439f,	153f,	45f,	45f,	4f,	2f,	40f,	43f);
		textures[7] = new PlistTexture(images[0],	439f,	109f,	45f,	45f,	4f,	2f,	40f,	43f);
		textures[8] = new PlistTexture(images[0],	223f,	190f,	70f,	46f,	0f,	1f,	70f,	45f);
		textures[9] = new PlistTexture(images[0],	223f,	144f,	70f,	46f,	0f,	1f,	70f,	45f);
		textures[10] = new PlistTexture(images[1],	0f,	1f,	32f,	37f,	1f,	0f,	30f,	37f);
		textures[11] = new PlistTexture(images[1],	0f,	37f,	64f,	78f,	1f,	2f,	61f,	75f);
		textures[12] = new PlistTexture(images[0],	443f,	1f,	64f,	64f,	0f,	0f,	64f,	64f);
		textures[13] = new PlistTexture(images[1],	63f,	1f,	72f,	72f,	0f,	0f,	72f,	72f);
										
		
		// The id 3 equals D.arena.__ID and slot 3 of initAll.
		return new Component(resource, compmgr, 3, images, textures);
	}
	
	
	/**
	 * Fifteen images and fifteen textures pair by position: textures[i] wraps images[i], whose
	 * file is building_ followed by i + 1 in two digits. Each texture is given the full 128 by 128
	 * of its image. D.building.BUILDING_01 is 262144, that is (4 << 16) + 0, and BUILDING_15 is
	 * 262158, low part 14.
	 */
	public final static Component initbuilding(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[15];
		
		// All fifteen files share one directory and one size; only the two-digit number in the
		// name changes from line to line.
		images[0] = new OpenGLImage("images/building/building_01.png", 128f ,128f  );
		images[1] = new OpenGLImage("images/building/building_02.png", 128f ,128f  );
		images[2] = new OpenGLImage("images/building/building_03.png", 128f ,128f  );
		images[3] = new OpenGLImage("images/building/building_04.png", 128f ,128f  );
		images[4] = new OpenGLImage("images/building/building_05.png", 128f ,128f  );
		images[5] = new OpenGLImage("images/building/building_06.png", 128f ,128f  );
		images[6] = new OpenGLImage("images/building/building_07.png", 128f ,128f  );
		images[7] = new OpenGLImage("images/building/building_08.png", 128f ,128f  );
		images[8] = new OpenGLImage("images/building/building_09.png", 128f ,128f  );
		images[9] = new OpenGLImage("images/building/building_10.png", 128f ,128f  );
		images[10] = new OpenGLImage("images/building/building_11.png", 128f ,128f  );
		images[11] = new OpenGLImage("images/building/building_12.png", 128f ,128f  );
		images[12] = new OpenGLImage("images/building/building_13.png", 128f ,128f  );
		images[13] = new OpenGLImage("images/building/building_14.png", 128f ,128f  );
		images[14] = new OpenGLImage("images/building/building_15.png", 128f ,128f  );
		
		// Must stay as long as images, since each image gets exactly one texture; a shorter array
		// would throw at textures[14].
		Texture[] textures = new Texture[15];		
									
		// Index i reads images[i] with the image's own 128 by 128, so a constant's low part here
		// names both a texture and an image.
		textures[0] = new Texture(	images[0],	128f, 128f);
		textures[1] = new Texture(	images[1],	128f, 128f);
		textures[2] = new Texture(	images[2],	128f, 128f);
		textures[3] = new Texture(	images[3],	128f, 128f);
		textures[4] = new Texture(	images[4],	128f, 128f);
		textures[5] = new Texture(	images[5],	128f, 128f);
		textures[6] = new Texture(	images[6],	128f, 128f);
		textures[7] = new Texture(	images[7],	128f, 128f);
		textures[8] = new Texture(	images[8],	128f, 128f);
		textures[9] = new Texture(	images[9],	128f, 128f);
		textures[10] = new Texture(	images[10],	128f, 128f);
		textures[11] = new Texture(	images[11],	128f, 128f);
		textures[12] = new Texture(	images[12],	128f, 128f);
		textures[13] = new Texture(	images[13],	128f, 128f);
		textures[14] = new Texture(	images[14],	128f, 128f);
										
	
		// The 4 equals D.building.__ID and slot 4 of initAll.
		return new Component(resource, compmgr, 4, images, textures);
	}
	
	/**
	 * Two tall sheets and four regions. Textures 0 and 1 come from images[0] and share all numbers
	 * except the first, 21f against 1f; textures 2 and 3 come from images[1]. D.building_progress
	 * names them BORDER_LEFT, BORDER_RIGHT, ICON_BUILDING and ICON_UPGRADING, low parts 0 to 3.
	 */
	public final static Component initbuilding_progress(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[2];
		
		// At 64 by 256 this is the taller of the two sheets; both border regions come from it.
		images[0] = new OpenGLImage("images/plist/building_progress_2.png", 64f ,256f  );
		images[1] = new OpenGLImage("images/plist/building_progress_1.png", 64f ,128f  );
		
		// Four slots for the four constants of D.building_progress.
		Texture[] textures = new Texture[4];		
									
		textures[0] = new PlistTexture(images[0],	21f,	-19f,	19f,	219f,	0f,	20f,	19f,	179f);
		textures[1] = new PlistTexture(images[0],	1f,	-19f,	19f,	219f,	0f,	20f,	19f,	179f);
		textures[2] = new PlistTexture(images[1],	-1f,	45f,	48f,	48f,	2f,	3f,	43f,	42f);
		textures[3] = new PlistTexture(images[1],	-2f,	0f,	48f,	48f,	3f,	1f,	42f,	46f);
										
		
		// The 5 equals D.building_progress.__ID and slot 5 of initAll.
		return new Component(resource, compmgr, 5, images, textures);
	}
	
	
	/**
	 * Thirty-two regions from two sheets, the 256 by 256 images[0] and the 1024 by 256 images[1].
	 * The low parts of the D.campaign constants run 0 to 31 in this array's order, from DAGGER at
	 * textures[0] to LOOP_ARRROW_01 at textures[31], so inserting a texture in the middle would
	 * shift every constant after it.
	 */
	public final static Component initcampaign(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[2];
		
		// Index 0 is the smaller sheet even though its file ends in _2; the textures below choose
		// their sheet by index, not by file name.
		images[0] = new OpenGLImage("images/plist/campaign_2.png", 256f ,256f  );
		images[1] = new OpenGLImage("images/plist/campaign_1.png", 1024f ,256f  );
		
		// Length 32 must equal the last assigned index plus one.
		Texture[] textures = new Texture[32];		
									
		// Entries alternate between the two sheets with no fixed pattern, so the sheet behind a
		// constant has to be read from the entry at its low part.
		textures[0] = new PlistTexture(images[0],	139f,	35f,	64f,	64f,	15f,	8f,	37f,	48f);
		textures[1] = new PlistTexture(images[1],	381f,	185f,	72f,	57f,	1f,	0f,	71f,	56f);
		textures[2] = new PlistTexture(images[1],	453f,	185f,	72f,	57f,	1f,	0f,	71f,	56f);
		textures[3] = new PlistTexture(images[0],	114f,	-1f,	55f,	25f,	4f,	2f,	48f,	20f);
		textures[4] = new PlistTexture(images[1],	713f,	180f,	76f,	76f,	0f,	0f,	76f,	76f);
		textures[5] = new PlistTexture(images[0],	0f,	0f,	54f,	24f,	1f,	1f,	48f,	18f);
		textures[6] = new PlistTexture(images[0],	63f,	158f,	80f,	80f,	2f,	0f,	77f,	79f);
		textures[7] = new PlistTexture(images[0],	120f,	43f,	34f,	34f,	1f,	0f,	32f,	33f);
		textures[8] = new PlistTexture(images[0],	77f,	89f,	76f,	76f,	12f,	5f,	51f,	63f);
		textures[9] = new PlistTexture(images[1],	900f,	1f,	97f,	97f,	0f,	0f,	97f,	97f);
		textures[10] = new PlistTexture(images[1],	802f,	1f,	97f,	97f,	0f,	0f,	97f,	97f);
		// Textures 11 and 14 use a width of 800 on the 1024-wide images[1]; the constants name
		// them CAMPAIGN_BATTLE_TITLE_NEW and CAMPAIGN_BOTTOMBAR.
		textures[11] = new PlistTexture(images[1],	193f,	100f,	800f,	84f,	0f,	0f,	800f,	79f);
		textures[12] = new PlistTexture(images[1],	0f,	97f,	97f,	97f,	1f,	3f,	95f,	84f);
		textures[13] = new PlistTexture(images[1],	96f,	97f,	97f,	97f,	1f,	3f,	95f,	84f);
		textures[14] = new PlistTexture(images[1],	1f,	1f,	800f,	98f,	0f,	0f,	800f,	98f);
		textures[15] = new PlistTexture(images[1],	936f,	180f,	76f,	76f,	0f,	0f,	76f,	76f);
		textures[16] = new PlistTexture(images[1],	845f,	180f,	76f,	76f,	0f,	0f,	76f,	76f);
		textures[17] = new PlistTexture(images[1],	296f,	169f,	97f,	97f,	11f,	16f,	74f,	66f);
		textures[18] = new PlistTexture(images[1],	221f,	169f,	97f,	97f,	11f,	16f,	74f,	66f);
		textures[19] = new PlistTexture(images[1],	526f,	185f,	88f,	15f,	0f,	0f,	88f,	15f);
		textures[20] = new PlistTexture(images[1],	613f,	183f,	88f,	15f,	2f,	2f,	84f,	11f);
		textures[21] = new PlistTexture(images[0],	183f,	36f,	64f,	64f,	9f,	7f,	48f,	50f);
		// The only call in this method with ten arguments: two ints, 1 and 13, follow the usual
		// eight floats, and its constant is CAMPAIGN_NUMBER, 393238. The other calls in this class
		// that carry an extra int pair also sit at slots whose constants have NUMBER in their
		// names: dinosaour_unlock_1.NUMBER, dinosaur_card.CARD_NUMBER and maincity.GRADE_NUMBER.
		textures[22] = new PlistTexture(images[0],	0f,	21f,	234f,	21f,	1f,	1f,	232f,	20f,	1,	13);
		textures[23] = new PlistTexture(images[0],	-7f,	153f,	76f,	76f,	8f,	5f,	63f,	64f);
		textures[24] = new PlistTexture(images[0],	140f,	91f,	70f,	70f,	1f,	3f,	69f,	63f);
		textures[25] = new PlistTexture(images[0],	60f,	42f,	30f,	30f,	1f,	1f,	29f,	28f);
		textures[26] = new PlistTexture(images[0],	90f,	42f,	30f,	30f,	1f,	1f,	29f,	28f);
		textures[27] = new PlistTexture(images[0],	30f,	42f,	30f,	30f,	1f,	1f,	29f,	28f);
		textures[28] = new PlistTexture(images[0],	0f,	42f,	30f,	30f,	1f,	1f,	29f,	28f);
		textures[29] = new PlistTexture(images[0],	45f,	93f,	43f,	60f,	0f,	1f,	43f,	59f);
		textures[30] = new PlistTexture(images[0],	49f,	0f,	69f,	22f,	1f,	1f,	67f,	20f);
		textures[31] = new PlistTexture(images[0],	1f,	91f,	43f,	60f,	0f,	3f,	43f,	56f);
										
		
		// The 6 equals D.campaign.__ID and slot 6 of initAll.
		return new Component(resource, compmgr, 6, images, textures);
	}
	
	
	/**
	 * Six 1024 by 512 background JPEGs, each shown as one full region, in reverse order:
	 * textures[i] uses images[5 - i]. D.campaign_2.GRASSMAP has low part 0, and textures[0] uses
	 * images[5], campaign_2_grassmap.jpg; WASTELAND, low part 5, uses images[0]. Reordering either
	 * array alone changes which map a constant selects.
	 */
	public final static Component initcampaign_2(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[6];
		
		// images[0] here is the wasteland map, which textures[5] reads.
		images[0] = new OpenGLImage("images/plist/campaign_2_wasteland.jpg", 1024f ,512f  );
		images[1] = new OpenGLImage("images/plist/campaign_2_volcanomap.jpg", 1024f ,512f  );
		images[2] = new OpenGLImage("images/plist/campaign_2_sand.jpg", 1024f ,512f  );
		images[3] = new OpenGLImage("images/plist/campaign_2_lake.jpg", 1024f ,512f  );
		images[4] = new OpenGLImage("images/plist/campaign_2_icemap.jpg", 1024f ,512f  );
		images[5] = new OpenGLImage("images/plist/campaign_2_grassmap.jpg", 1024f ,512f  );
		
		// One texture per image, six in all, matching the six constants in D.campaign_2.
		Texture[] textures = new Texture[6];		
									
		// Every region here uses the same eight numbers, 0, 0, 800 and 480 twice, so the six
		// textures differ only in the image they point at.
		textures[0] = new PlistTexture(images[5],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[1] = new PlistTexture(images[4],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[2] = new PlistTexture(images[3],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[3] = new PlistTexture(images[2],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[4] = new PlistTexture(images[1],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[5] = new PlistTexture(images[0],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
										
		
		// The 7 equals D.campaign_2.__ID and slot 7 of initAll.
		return new Component(resource, compmgr, 7, images, textures);
	}
	
	
	/**
	 * Four images, each cut into two regions: textures 0 and 1 come from images[3], 2 and 3 from
	 * images[2], 4 and 5 from images[1], and 6 and 7 from images[0]. The
	 * D.campaign_battle_animation constants, 0x80000 to 0x80007, follow this array, so
	 * CAMPAIGN_BATTLE_ANIMATION_BG_01 and BG_02 are the two regions of the 512 by 512 JPEG.
	 */
	public final static Component initcampaign_battle_animation(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[4];
		
		// Read only by textures 6 and 7, the last pair, which D.campaign_battle_animation names
		// WORD_S and WORD_V.
		images[0] = new OpenGLImage("images/plist/campaign_battle_animation_aaa.png", 128f ,256f  );
		images[1] = new OpenGLImage("images/plist/campaign_battle_animation_3.png", 512f ,512f  );
		images[2] = new OpenGLImage("images/plist/campaign_battle_animation_2.png", 256f ,512f  );
		images[3] = new OpenGLImage("images/plist/campaign_battle_animation_1.jpg", 512f ,512f  );
		
		// Eight slots, two per image.
		Texture[] textures = new Texture[8];		
									
		// Textures 0 and 1 both pass 400, 140 as their third and fourth numbers and 398, 140 as
		// their last two; they differ only in the first pair.
		textures[0] = new PlistTexture(images[3],	44f,	242f,	400f,	140f,	1f,	0f,	398f,	140f);
		textures[1] = new PlistTexture(images[3],	36f,	44f,	400f,	140f,	1f,	0f,	398f,	140f);
		// Textures 2 to 5 all pass 306 and 223 as their third and fourth numbers while their other
		// numbers differ; they are EFFECT_1 through EFFECT_4 in D.campaign_battle_animation.
		textures[2] = new PlistTexture(images[2],	-69f,	123f,	306f,	223f,	70f,	44f,	177f,	148f);
		textures[3] = new PlistTexture(images[2],	-48f,	-32f,	306f,	223f,	49f,	33f,	215f,	165f);
		textures[4] = new PlistTexture(images[1],	-14f,	0f,	306f,	223f,	19f,	5f,	286f,	216f);
		textures[5] = new PlistTexture(images[1],	5f,	226f,	306f,	223f,	0f,	0f,	306f,	223f);
		textures[6] = new PlistTexture(images[0],	1f,	1f,	67f,	76f,	0f,	0f,	67f,	76f);
		textures[7] = new PlistTexture(images[0],	1f,	78f,	107f,	93f,	0f,	0f,	107f,	93f);
										
		
		// The 8 equals D.campaign_battle_animation.__ID and slot 8 of initAll.
		return new Component(resource, compmgr, 8, images, textures);
	}
	
	

	/*
	 * Static factory methods that build texture components for several game
	 * screens: each method creates the image and texture arrays for one screen
	 * and wraps them in a Component.
	 */

	public final static Component initcampaign_battle_animation_dinosaurs(
			Resources res, ComponentManager comMgr) {

		// Thirty-six frames of 512 by 256, listed in text sort order: left_1, then left_10 to
		// left_18, then left_2 to left_9, with the right files in the same pattern from index 18.
		// As a result the array index is not the number in the file name.
		OpenGLImage[] image_array = new OpenGLImage[36];

		// Index 0 is left_1.png, so D.campaign_battle_animation_dinosaurs.LEFT_1 is 0x90000.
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
		// Index 10 holds left_2.png because left_10 through left_18 sort before it. That is why
		// D.campaign_battle_animation_dinosaurs.LEFT_2 is 0x9000a while LEFT_10 is 0x90001.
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
		// The right-hand frames start at index 18, so RIGHT_1 is 0x90012 and RIGHT_9, at index 35,
		// is 0x90023, the largest value in the group.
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

		// Built with the same count as the image array. texture_arr[i] wraps image_array[i] at one
		// fixed size, 358 by 140, so a constant's low part is both a texture index and an image
		// index.
		Texture[] texture_arr = new Texture[36];

		// All 36 textures share 358 by 140 inside their 512 by 256 images; a frame of another size
		// would need its own numbers here.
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

		// The number passed here differs in every factory of this section, running from 9 to 13.
		return new Component(res, comMgr, 9,
				image_array, texture_arr);
	}

	/**
	 * Two images and two plain textures, each given sizes below its image's size: 45 by 47 in 64
	 * by 64, and 541 by 84 in 1024 by 128. D.campaign_chestopen.BOX_ICON is 0xa0000 and BOX_TITLE
	 * is 0xa0001.
	 */
	public final static Component initcampaign_chestopen(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[2];

		// Index 0 and texture 0 are box_icon, which matches BOX_ICON's low part of 0.
		image_array[0] = new OpenGLImage(
				"images/campaign_chestopen/box_icon.png", 64, 64);
		image_array[1] = new OpenGLImage(
				"images/campaign_chestopen/box_title.png", 1024, 128);

		// Two slots, one per image, in the same order as the images.
		Texture[] texture_arr = new Texture[2];

		texture_arr[0] = new Texture(image_array[0], 45, 47);
		texture_arr[1] = new Texture(image_array[1], 541, 84);

		// The 10 equals D.campaign_chestopen.__ID, 0xa, and slot 10 of initAll.
		return new Component(res, comMgr, 10, image_array,
				texture_arr);
	}

	/**
	 * Three images and eleven regions. Only textures[2] uses image_array[0], the background JPEG,
	 * and it matches D.campaign_result.CAMPAIGN_RESULT_BG at 0xb0002. Textures 5 and 6 use the
	 * tall image_array[1] and are BORDER_LEFT and BORDER_RIGHT; every other region comes from
	 * image_array[2].
	 */
	public final static Component initcampaign_result(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[3];

		// The only JPEG in this component, read by texture_arr[2] alone.
		image_array[0] = new OpenGLImage(
				"images/plist/campaign_result_bg.jpg", 1024, 512);
		image_array[1] = new OpenGLImage("images/plist/campaign_result_2.png",
				128, 512);
		image_array[2] = new OpenGLImage("images/plist/campaign_result_1.png",
				1024, 256);

		// Eleven slots for the low parts 0 to 10 of D.campaign_result, from AVATAR_BORDER to
		// CAMPAIGN_RESULT_WIN.
		Texture[] texture_arr = new Texture[11];

		texture_arr[0] = new PlistTexture(image_array[2], 769, 1, 53, 53, 0, 0,
				53, 53);
		texture_arr[1] = new PlistTexture(image_array[2], 534, 0, 236, 236, 2,
				1, 232, 231);
		texture_arr[2] = new PlistTexture(image_array[0], 0, 0, 573, 395, 0, 0,
				573, 395);
		texture_arr[3] = new PlistTexture(image_array[2], 1, 229, 404, 24, 0, 0,
				404, 24);
		// Textures 4 and 7 differ only in the second number, 195 against 175, and the last, 17
		// against 19. Their constants are CAMPAIGN_RESULT_BORDER_BOTTOM and
		// CAMPAIGN_RESULT_BORDER_TOP.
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
		// Textures 9 and 10 have the same third and fourth numbers, 492 and 92, and are
		// CAMPAIGN_RESULT_LOST and CAMPAIGN_RESULT_WIN.
		texture_arr[10] = new PlistTexture(image_array[2], -4, -1, 492, 92, 5,
				2, 483, 88);

		// The 11 equals D.campaign_result.__ID, 0xb, and slot 11 of initAll.
		return new Component(res, comMgr, 11, image_array,
				texture_arr);
	}

	/**
	 * One large sheet plus three border strips. Textures 1 to 3 are plain Textures over
	 * image_array 1 to 3 and match BORDER_LEFT, BORDER_RIGHT and BORDER_TOP at 0xc0001 to 0xc0003;
	 * the other fourteen are regions of image_array[0]. The left and right strips both get 16 by
	 * 436 inside 16 by 512 images.
	 */
	public final static Component initchallenge_boss(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[4];

		// The only sheet in this component; fourteen of the seventeen textures are cut from it.
		image_array[0] = new OpenGLImage("images/plist/challenge_boss.png",
				1024, 512);
		image_array[1] = new OpenGLImage(
				"images/challenge_boss/border_left.png", 16, 512);
		image_array[2] = new OpenGLImage(
				"images/challenge_boss/border_right.png", 16, 512);
		image_array[3] = new OpenGLImage(
				"images/challenge_boss/border_top.png", 1024, 16);

		// Seventeen entries for low parts 0 to 16 in D.challenge_boss, ending at TURNTABLE_FLASH,
		// 0xc0010.
		Texture[] texture_arr = new Texture[17];

		texture_arr[0] = new PlistTexture(image_array[0], -3, -5, 360, 44, 4,
				6, 353, 34);
		// A plain Texture, so the strip is shown from its image at the given 16 by 436 and not cut
		// from the sheet.
		texture_arr[1] = new Texture(image_array[1], 16, 436);
		texture_arr[2] = new Texture(image_array[2], 16, 436);
		texture_arr[3] = new Texture(image_array[3], 656, 16);
		texture_arr[4] = new PlistTexture(image_array[0], 564, 200, 147, 133,
				0, 0, 147, 133);
		texture_arr[5] = new PlistTexture(image_array[0], 715, 81, 16, 16, 0,
				0, 16, 16);
		texture_arr[6] = new PlistTexture(image_array[0], 563, 422, 28, 28, 1,
				1, 26, 26);
		// Textures 6 to 11 all pass 28, 28 as their third and fourth numbers and end in 26, 26.
		// Their constants are the six BOX_ colours, from BOX_PURPLE at 6 through BOX_YELLOW at 11.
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

		// The 12 equals D.challenge_boss.__ID, 0xc, and slot 12 of initAll.
		return new Component(res, comMgr, 12, image_array,
				texture_arr);
	}

	/**
	 * One 512 by 512 sheet and six regions, component 13. D.confirm numbers them from
	 * COMFIRM_BUTTON at 0xd0000 to LOADING_BGNEW at 0xd0005, with the spellings used there.
	 */
	public final static Component initconfirm(Resources res,
			ComponentManager comMgr) {

		OpenGLImage[] image_array = new OpenGLImage[1];

		image_array[0] = new OpenGLImage("images/plist/confirm.png", 512, 512);

		// Six slots, all regions of image_array[0].
		Texture[] texture_arr = new Texture[6];

		// Entries 0 and 1 share 172 and 68 in both size positions and are COMFIRM_BUTTON and
		// COMFIRM_BUTTON_2.
		texture_arr[0] = new PlistTexture(image_array[0], 1, 378, 172, 68, 0,
				0, 172, 68);
		texture_arr[1] = new PlistTexture(image_array[0], 182, 288, 172, 68, 0,
				0, 172, 68);
		// The largest region of the sheet, 450 by 298, is COMMON_CONFIRM at 0xd0002.
		texture_arr[2] = new PlistTexture(image_array[0], -6, -7, 450, 298, 7,
				8, 441, 286);
		texture_arr[3] = new PlistTexture(image_array[0], 79, 266, 124, 124,
				26, 22, 76, 86);
		texture_arr[4] = new PlistTexture(image_array[0], 0, 287, 106, 92, 1,
				1, 103, 89);
		texture_arr[5] = new PlistTexture(image_array[0], 174, 378, 36, 36, 0,
				0, 36, 36);

		// The 13 equals D.confirm.__ID, 0xd, and slot 13 of initAll.
		return new Component(res, comMgr, 13, image_array,
				texture_arr);
	}


	
	/**
	 * Built with array initializers, so each array's length is its entry count, 77 images and 77
	 * textures, and no separate size has to be kept in step; the trailing comma after the last
	 * entry is legal Java. The image order puts decor_10001 to decor_10003 at indices 10 to 12 and
	 * decor_11 at 13, so D.decor.DECOR_11 is 0xe000d and DECOR_74, at index 76, is 0xe004c.
	 */
	public static final Component initdecor(Resources resource, ComponentManager compmgr){
		
		// The array is declared final, which fixes this reference but not the contents; every
		// entry is a 128 by 128 image from images/decor.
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
		// Entry k wraps imgs[k] for k from 0 to 76 at the full 128 by 128. An index of 77 or more
		// here would throw ArrayIndexOutOfBoundsException while initAll runs.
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
		// Each method in this section passes a different number here, from 14 for decor up to 21 for
		// dinosaur_card.
		return new Component(resource, compmgr, 14, imgs ,tarr);
	}
	
	/**
	 * Three images and nine regions. Textures 3 and 4 come from the tall imgs[0], texture 6 from
	 * imgs[2], the JPEG, and the rest from imgs[1]. The last entry takes two extra ints, 1 and 10,
	 * and D.dinosaour_unlock_1.NUMBER, 0xf0008, lines up with it; DINOSAOUR_UNLOCK_BG, 0xf0006,
	 * lines up with the JPEG region.
	 */
	public static final Component initdinosaour_unlock_1(Resources resource, ComponentManager compmgr){
		
		// Index order differs from the file names: others2 is 0, others is 1, and the JPEG is 2.
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_1_others2.png", 64f, 512f),	//0
		    new OpenGLImage("images/plist/dinosaour_unlock_1_others.png", 1024f, 64f),
		    new OpenGLImage("images/plist/dinosaour_unlock_1_1.jpg", 1024f, 512f),
		};
		// Numbers are written with six decimals, such as 2.000000f; these are the same float
		// values as 2f.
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
		// The 15 equals D.dinosaour_unlock_1.__ID, 0xf, and slot 15 of initAll.
		return new Component(resource, compmgr, 15, imgs ,tarr);
	}
	
	/**
	 * One image cut into five regions, component 16. D.dinosaour_unlock_2 numbers them 0x100000 to
	 * 0x100004; because 16 << 16 is 0x100000, the hex values gain a digit compared with components
	 * below 16.
	 */
	public static final Component initdinosaour_unlock_2(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaour_unlock_2.png", 1024f, 512f),	//0
		};
		// Five regions of the single image, in the order DINOSAOUR_UNLOCK_03_A, 08_A, 10_B, 13_A
		// and 15_A, so the numbers in the names rise with the array index here.
		final Texture[] tarr = new Texture[] {
			new PlistTexture(imgs[0], 677f, -48f, 270f, 377f, 47f, 49f, 213f, 305f),	//0
		    new PlistTexture(imgs[0], 395f, -110f, 334f, 377f, 7f, 111f, 321f, 199f),
		    new PlistTexture(imgs[0], -5f, -47f, 411f, 246f, 6f, 48f, 400f, 189f),
		    new PlistTexture(imgs[0], -10f, 118f, 354f, 377f, 11f, 73f, 324f, 277f),
		    new PlistTexture(imgs[0], 391f, 102f, 321f, 377f, 11f, 99f, 303f, 194f),
		};
		// The 16 equals D.dinosaour_unlock_2.__ID, 0x10, and slot 16 of initAll.
		return new Component(resource, compmgr, 16, imgs ,tarr);
	}
	
	/**
	 * Three regions of one image, component 17 (0x11). D.dinosaour_unlock_3 gives
	 * DINOSAOUR_UNLOCK_14_A, 17_A and 18_A the low parts 0, 1 and 2 in that order.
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
	 * Component 18 (0x12) has three regions of one image, named 06_A, 07_A and 09_A at low parts 0
	 * to 2.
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
	 * Component 19 (0x13) has two regions of one image: 11_A at low part 0 and 12_C at low part 1.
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
	 * Component 20 (0x14) has two regions of one image: 04_B at low part 0 and 16_A at low part 1.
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
	 * Twenty-one regions of one sheet, component 21 (0x15). The fifth entry is the one with two
	 * extra ints, 1 and 11, and D.dinosaur_card.CARD_NUMBER is 0x150004; the last entry, index 20,
	 * is NPC5 at 0x150014.
	 */
	public static final Component initdinosaur_card(Resources resource, ComponentManager compmgr){
		
		final OpenGLImage[] imgs = new OpenGLImage[] {
			new OpenGLImage("images/plist/dinosaur_card.png", 1024f, 512f),	//0
		};
		// Entries 8 to 10 are the three 16 by 16 regions, BORDER at 1 aside; entries 14 to 19
		// share 26 by 26 and are the six EQUIPMENT_ICON_ constants, 0x15000e to 0x150013.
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
		// The 21 equals D.dinosaur_card.__ID, 0x15, and slot 21 of initAll.
		return new Component(resource, compmgr, 21, imgs ,tarr);
	}
	


    /**
     * Nineteen icons, the eighteen numbered ones and then dinosaur_locked at index 18, each shown
     * as 73 by 73 of its 128 by 128 image. D.dinosaur_icon.DINOSAUR_01 is 0x160000 and
     * DINOSAUR_LOCKED is 0x160012, so the locked icon has to stay after all numbered ones for that
     * constant to keep pointing at it.
     */
    public static final Component initdinosaur_icon(Resources r, ComponentManager cm) {

        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/dinosaur_icon/dinosaur_01.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_02.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_03.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_04.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_05.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_06.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_07.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_08.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_09.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_10.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_11.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_12.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_13.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_14.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_15.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_16.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_17.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_18.png", 128f, 128f),
                new OpenGLImage("images/dinosaur_icon/dinosaur_locked.png", 128f, 128f)
        };

        // texArr[i] wraps imgs[i] for i from 0 to 18; the length comes from the initializer.
        Texture[] texArr = new Texture[] {
                new Texture(imgs[0], 73f, 73f),
                new Texture(imgs[1], 73f, 73f),
                new Texture(imgs[2], 73f, 73f),
                new Texture(imgs[3], 73f, 73f),
                new Texture(imgs[4], 73f, 73f),
                new Texture(imgs[5], 73f, 73f),
                new Texture(imgs[6], 73f, 73f),
                new Texture(imgs[7], 73f, 73f),
                new Texture(imgs[8], 73f, 73f),
                new Texture(imgs[9], 73f, 73f),
                new Texture(imgs[10], 73f, 73f),
                new Texture(imgs[11], 73f, 73f),
                new Texture(imgs[12], 73f, 73f),
                new Texture(imgs[13], 73f, 73f),
                new Texture(imgs[14], 73f, 73f),
                new Texture(imgs[15], 73f, 73f),
                new Texture(imgs[16], 73f, 73f),
                new Texture(imgs[17], 73f, 73f),
                new Texture(imgs[18], 73f, 73f),
        };

        // Each factory in this section passes a different number here, from 22 through 25.
        return new Component(r, cm, 22, imgs, texArr);
    }

    /**
     * Component 23 (0x17) has three regions of one sheet, named DINOSAOUR_UNLOCK_01_B, 02_B and
     * 05_A at low parts 0, 1 and 2 in D.dinosaur_unlock.
     */
    public static final Component initdinosaur_unlock(Resources r, ComponentManager cm) {
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/plist/dinosaur_unlock.png", 1024f, 512f),
        };

        // The first two regions have negative second numbers on one side and positive on the
        // other, -82f and 215f; all are passed as written.
        Texture[] texArr = new Texture[] {
                new PlistTexture(imgs[0], 371f, -82f, 307f, 238f, 5f, 83f, 295f, 149f),
                new PlistTexture(imgs[0], -3f, 215f, 385f, 236f, 4f, 114f, 374f, 119f),
                new PlistTexture(imgs[0], 1f, -15f, 362f, 377f, 0f, 16f, 355f, 327f),
        };

        // The 23 equals D.dinosaur_unlock.__ID and slot 23 of initAll.
        return new Component(r, cm, 23, imgs, texArr);
    }

    /**
     * Loads melverio_logo.png and cuts eleven regions from it as component 24. The constants for
     * these regions sit in D.melverio_logo, not in a class named after this method; its __ID is
     * 0x18, which is 24, and its values run 0x180000 to 0x18000a. Entries 2 to 6 all pass 172 and
     * 204 as their third and fourth numbers, and D.melverio_logo names them MELVERIO_1 to
     * MELVERIO_5.
     */
    public static final Component initdroidhen_logo(Resources r, ComponentManager cm) {
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/plist/melverio_logo.png", 1024f, 512f),
        };

        // The last entry, 800 wide on the 1024-wide image, is LINE_01 at 0x18000a.
        Texture[] texArr = new Texture[] {
                new PlistTexture(imgs[0], 407f, 45f, 513f, 63f, 5f, 2f, 505f, 58f),
                new PlistTexture(imgs[0], 166f, 182f, 250f, 287f, 13f, 23f, 219f, 245f),
                new PlistTexture(imgs[0], -1f, -91f, 172f, 204f, 6f, 96f, 122f, 16f),
                new PlistTexture(imgs[0], 4f, -43f, 172f, 204f, 1f, 69f, 152f, 67f),
                new PlistTexture(imgs[0], 4f, 57f, 172f, 204f, 1f, 41f, 164f, 119f),
                new PlistTexture(imgs[0], 178f, -13f, 172f, 204f, 1f, 18f, 169f, 169f),
                new PlistTexture(imgs[0], 4f, 220f, 172f, 204f, 1f, 2f, 169f, 201f),
                new PlistTexture(imgs[0], 409f, 4f, 489f, 41f, 3f, 1f, 484f, 37f),
                new PlistTexture(imgs[0], 43f, 176f, 489f, 26f, 136f, 3f, 218f, 21f),
                new PlistTexture(imgs[0], 48f, 445f, 489f, 50f, 131f, 10f, 228f, 31f),
                new PlistTexture(imgs[0], 0f, -23f, 800f, 50f, 0f, 23f, 800f, 4f),
        };

        // The 24 equals D.melverio_logo.__ID and slot 24 of initAll.
        return new Component(r, cm, 24, imgs, texArr);
    }

    /**
     * Three images and twenty regions. texArr[15] is the only region of imgs[0], the foreground
     * JPEG, and the only entry in this class with fractional values, 14.5f and 0.5f;
     * D.dropEgg.DROPEGG_FG is 0x19000f, low part 15, to match.
     */
    public static final Component initdropEgg(Resources r, ComponentManager cm) {
        OpenGLImage[] imgs = new OpenGLImage[] {
                new OpenGLImage("images/plist/dropEgg_fg.jpg", 1024f, 512f),
                new OpenGLImage("images/plist/dropEgg_2.png", 512f, 512f),
                new OpenGLImage("images/plist/dropEgg_1.png", 512f, 512f),
        };

        // The entries switch between imgs[1] and imgs[2] with no fixed pattern, so the image
        // behind a constant has to be read from the entry at its low part.
        Texture[] texArr = new Texture[] {
                new PlistTexture(imgs[2], 158f, -1f, 166f, 202f, 3f, 2f, 159f, 197f),
                new PlistTexture(imgs[1], 424f, 139f, 56f, 56f, 5f, 1f, 46f, 55f),
                new PlistTexture(imgs[2], -2f, -1f, 166f, 202f, 3f, 2f, 159f, 197f),
                new PlistTexture(imgs[1], 377f, 139f, 56f, 56f, 5f, 1f, 46f, 55f),
                new PlistTexture(imgs[2], 0f, 197f, 187f, 181f, 1f, 2f, 184f, 177f),
                new PlistTexture(imgs[1], -1f, 231f, 56f, 56f, 2f, 7f, 54f, 49f),
                new PlistTexture(imgs[1], 151f, 0f, 237f, 127f, 3f, 1f, 234f, 126f),
                new PlistTexture(imgs[1], 248f, 140f, 133f, 93f, 0f, 0f, 133f, 88f),
                new PlistTexture(imgs[1], 1f, 1f, 152f, 138f, 0f, 0f, 152f, 138f),
                new PlistTexture(imgs[1], 1f, 140f, 246f, 97f, 0f, 0f, 246f, 97f),
                new PlistTexture(imgs[2], 318f, -1f, 166f, 202f, 3f, 2f, 159f, 197f),
                new PlistTexture(imgs[2], 298f, 199f, 100f, 138f, 0f, 0f, 100f, 136f),
                new PlistTexture(imgs[2], 185f, 199f, 112f, 163f, 1f, 0f, 111f, 160f),
                new PlistTexture(imgs[2], 399f, 199f, 80f, 80f, 0f, 0f, 80f, 80f),
                new PlistTexture(imgs[1], 52f, 235f, 210f, 44f, 4f, 3f, 202f, 40f),
                new PlistTexture(imgs[0], 14.5f, 23f, 767f, 338f, 0.5f, 0f, 766f, 338f),
                new PlistTexture(imgs[2], 69f, 375f, 49f, 35f, 11f, 2f, 26f, 30f),
                new PlistTexture(imgs[2], -9f, 371f, 64f, 64f, 10f, 6f, 46f, 54f),
                new PlistTexture(imgs[1], 256f, 235f, 189f, 44f, 3f, 3f, 182f, 40f),
                new PlistTexture(imgs[2], 38f, 377f, 49f, 35f, 10f, 0f, 31f, 30f),
        };

        // The 25 equals D.dropEgg.__ID, 0x19, and slot 25 of initAll.
        return new Component(r, cm, 25, imgs, texArr);
    }


	/**
	 * Factory methods that build the equipment and friend map components from
	 * their image and texture lists.
	 */

	public static final Component initequipment(Resources resource,
			ComponentManager compmgr) {

		// Eighty-five images: four sheets at 0 to 3, three single pictures at 4 to 6, then
		// thirteen 64 by 64 icons for each of six suit groups, each group in text sort order (1,
		// 10 to 13, 2 to 9). The trailing comments give each entry's index.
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
		// 104 textures. Entries 0 to 25 mix regions of the four sheets with plain Textures over
		// imgs 4 to 6. Entries 26 to 103 wrap imgs 7 to 84 in order, so for those the texture
		// index is the image index plus 19; for example imgs[7], suit_accessories_1.jpg, becomes
		// entry 26, and D.equipment.SUIT_ACCESSORIES_1 is 0x1a001a, low part 26. Entry 2 over
		// border_orange.png is BORDER_ORANGE, and entries 24 and 25 over the potion tabs are
		// POTION_TAB_A and POTION_TAB_B.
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
		// The 26 equals D.equipment.__ID, 0x1a, and slot 26 of initAll.
		return new Component(resource, compmgr, 26, imgs, tarr);
	}

	/**
	 * Three images and eighteen regions. Entries 5 and 6 are the full backgrounds of imgs[1] and
	 * imgs[0], in that order, so FRIEND_BG_1 (0x1b0005) lines up with friend_map_bg1.jpg and
	 * FRIEND_BG_2 with friend_map_bg2.jpg; every other entry is a region of imgs[2]. Entry 5 is
	 * 1024 wide and entry 6 is 512, each the width of its image.
	 */
	public static final Component initfriend_map(Resources resource,
			ComponentManager compmgr) {

		OpenGLImage[] imgs = new OpenGLImage[] {
				new OpenGLImage("images/plist/friend_map_bg2.jpg", 512, 512),// 0
				new OpenGLImage("images/plist/friend_map_bg1.jpg", 1024, 512),// 1
				new OpenGLImage("images/plist/friend_map.png", 512, 256),// 2
		};
		// Entries 7 to 10 all pass 120 and 90 as their third and fourth numbers and are
		// FRIENDS_HOME_LV1 to LV4; entries 11 to 13 share 193 and 71 and are INFO_BG_01 to 03.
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
		// The 27 equals D.friend_map.__ID, 0x1b, and slot 27 of initAll.
		return new Component(resource, compmgr, 27, imgs, tarr);
	}


  /**
   * Five images and five textures paired by index. tarr[0] is an 800 by 480 region of the level_bg
   * JPEG, LEVELUP_BG in D.level, and tarr 1 to 4 show the four 64 by 64 icons at 53 by 53. The
   * constant names follow the file names: LEVELUP_ICON_CRYSTAL at 0x1c0001 is
   * levelup_icon_crystal.png.
   */
  public final static Component initlevel(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[5];
		imgs[0] = new OpenGLImage("images/plist/level_bg.jpg",1024, 512);
		imgs[1] = new OpenGLImage("images/level/levelup_icon_crystal.png",64, 64);
		imgs[2] = new OpenGLImage("images/level/levelup_icon_grass.png",64, 64);
		imgs[3] = new OpenGLImage("images/level/levelup_icon_meat.png",64, 64);
		imgs[4] = new OpenGLImage("images/level/levelup_icon_stone.png",64, 64);
		
		// Same length as imgs because each image has exactly one texture.
		Texture[] tarr = new Texture[5];
		tarr[0] = new PlistTexture(imgs[0], 0, 0, 800, 480, 0, 0, 800, 480);
		tarr[1] = new Texture(imgs[1], 53f, 53f);
		tarr[2] = new Texture(imgs[2], 53f, 53f);
		tarr[3] = new Texture(imgs[3], 53f, 53f);
		tarr[4] = new Texture(imgs[4], 53f, 53f);
		
		// The 28 equals D.level.__ID, 0x1c, and slot 28 of initAll.
		return new Component(resource, compmgr, 28, imgs, tarr);
	}

	/**
	 * Component 29 is one image shown at 42 by 64 of its 64 by 64. D.level_2.ARROW_NEW is
	 * 0x1d0000.
	 */
	public final static Component initlevel_2(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[1];
		imgs[0] = new OpenGLImage("images/level_2/arrow_new.png",64, 64);

		Texture[] tarr = new Texture[1];
		tarr[0] = new Texture(imgs[0], 42f, 64f);

		return new Component(resource, compmgr, 29, imgs, tarr);
	}
	
	/**
	 * Two images and thirteen regions. tarr[6] is the only region of imgs[0], the loading JPEG,
	 * and is COVER at 0x1e0006; the other twelve come from the 256 by 512 imgs[1]. Entries 0 and
	 * 1, 2 and 3, and 4 and 5 are pairs with shared sizes and match B_MORE_01/02, B_PLAY_01/02 and
	 * B_RATE_01/02.
	 */
	public final static Component initloading(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[2];
		imgs[0] = new OpenGLImage("images/plist/loading_2.jpg",1024, 512);
		imgs[1] = new OpenGLImage("images/plist/loading_1.png",256, 512);
		
		// Thirteen slots for the low parts 0 to 12 of D.loading, ending at MORE_NEW2.
		Texture[] tarr = new Texture[13];
		tarr[0] = new PlistTexture(imgs[1], -2, -2, 165, 85, 3, 3, 161, 82);
		tarr[1] = new PlistTexture(imgs[1], -2, 81, 165, 85, 3, 3, 161, 82);
		tarr[2] = new PlistTexture(imgs[1], 0, 166, 193, 108, 1, 1, 190, 107);
		tarr[3] = new PlistTexture(imgs[1], 0, 274, 193, 108, 1, 1, 190, 107);
		tarr[4] = new PlistTexture(imgs[1], 1, 378, 119, 75, 0, 5, 115, 70);
		tarr[5] = new PlistTexture(imgs[1], 117, 378, 119, 75, 0, 5, 115, 70);
		tarr[6] = new PlistTexture(imgs[0], 0, 0, 800, 480, 0, 0, 800, 480);
		// Entries 7 to 10 all pass 44, 44 as their third and fourth numbers and are
		// LOADING_MUSIC_01/02 and LOADING_SOUND_01/02.
		tarr[7] = new PlistTexture(imgs[1], 91, 452, 44, 44, 0, 2, 37, 42);
		tarr[8] = new PlistTexture(imgs[1], 129, 452, 44, 44, 0, 2, 44, 42);
		tarr[9] = new PlistTexture(imgs[1], 1, 450, 44, 44, 0, 4, 44, 38);
		tarr[10] = new PlistTexture(imgs[1], 46, 451, 44, 44, 0, 3, 44, 39);
		tarr[11] = new PlistTexture(imgs[1], 174, 454, 53, 25, 0, 0, 53, 24);
		tarr[12] = new PlistTexture(imgs[1], 193, 35, 53, 25, 4, 4, 45, 16);
		
		// The 30 equals D.loading.__ID, 0x1e, and slot 30 of initAll.
		return new Component(resource, compmgr, 30, imgs, tarr);
	}
	
	/**
	 * Four images and eleven textures. tarr[1] is the background from imgs[0], BG at 0x1f0001;
	 * tarr 3 and 4 are plain Textures over the two small images; the rest are regions of imgs[1].
	 */
	public final static Component initmaincity(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[4];
		imgs[0] = new OpenGLImage("images/plist/maincity_bg.jpg",1024, 512);
		imgs[1] = new OpenGLImage("images/plist/maincity_1.png",1024, 512);
		imgs[2] = new OpenGLImage("images/maincity/grade_bg.png",32, 32);
		imgs[3] = new OpenGLImage("images/maincity/grade_number.png",128, 16);
		
		// Eleven slots for the low parts 0 to 10 of D.maincity, from ARROW to TAB_FORMATION.
		Texture[] tarr = new Texture[11];
		tarr[0] = new PlistTexture(imgs[1], 758, 1, 31, 30, 0, 0, 31, 30);
		tarr[1] = new PlistTexture(imgs[0], 1, 1, 800, 480, 0, 0, 800, 480);
		tarr[2] = new PlistTexture(imgs[1], 398, 332, 266, 44, 5, 4, 257, 33);
		tarr[3] = new Texture(imgs[2], 23f, 23f);
		// A plain Texture with two extra ints, 1 and 6, after its sizes; it is the only
		// four-argument Texture in this class, and D.maincity.GRADE_NUMBER is 0x1f0004 to match.
		// grade_number.png is 128 by 16 and the sizes given are 78 by 14.
		tarr[4] = new Texture(imgs[3], 78f, 14f, 1, 6);
		tarr[5] = new PlistTexture(imgs[1], 395, 461, 49, 35, 8, 3, 35, 29);
		tarr[6] = new PlistTexture(imgs[1], 403, 1, 354, 334, 0, 0, 354, 334);
		tarr[7] = new PlistTexture(imgs[1], 402, 399, 49, 35, 1, 2, 47, 30);
		tarr[8] = new PlistTexture(imgs[1], 1, 1, 401, 319, 0, 0, 401, 319);
		tarr[9] = new PlistTexture(imgs[1], 403, 370, 59, 30, 0, 0, 59, 30);
		tarr[10] = new PlistTexture(imgs[1], 403, 432, 38, 31, 0, 0, 38, 31);
		
		// The 31 equals D.maincity.__ID, 0x1f, and slot 31 of initAll.
		return new Component(resource, compmgr, 31, imgs, tarr);
	}
	
	/**
	 * Four images and seven textures. tarr[0] is the background region of imgs[0] (BG); tarr 2 and
	 * 3 are the two side borders, shown as 19 by 312 of their 32 by 512 images (BORDER_LEFT,
	 * BORDER_RIGHT); tarr 1, 4, 5 and 6 are regions of the 512 by 64 imgs[1], named BORDER_BOTTOM,
	 * BORDER_TOP, PB_BG and PB_FG in D.manufactureProducing.
	 */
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
		// tarr 5 and 6 share 185 and 15 and differ only in the first number, 1 against 187.
		tarr[4] = new PlistTexture(imgs[1], -2, 17, 263, 19, 3, 0, 258, 19);
		tarr[5] = new PlistTexture(imgs[1], 1, 1, 185, 15, 0, 0, 185, 15);
		tarr[6] = new PlistTexture(imgs[1], 187, 1, 185, 15, 0, 0, 185, 15);

		// The 32 equals D.manufactureProducing.__ID, 0x20, and slot 32 of initAll.
		return new Component(resource, compmgr, 32, imgs, tarr);
	}
	
	/**
	 * Four images and four plain textures, with the textures in a different order from the images.
	 * tarr[0] and tarr[1] use the button images imgs[2] and imgs[3], and tarr[2] and tarr[3] use
	 * the borders imgs[0] and imgs[1]. D.manufacturePurchase follows the texture order, so B_01 is
	 * 0x210000 although b_01.png is imgs[2].
	 */
	public final static Component initmanufacturePurchase(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[4];
		imgs[0] = new OpenGLImage("images/manufacturePurchase/border_left.png",32, 512);
		imgs[1] = new OpenGLImage("images/manufacturePurchase/border_right.png",32, 512);
		imgs[2] = new OpenGLImage("images/manufacturePurchase/b_01.png",256, 64);
		imgs[3] = new OpenGLImage("images/manufacturePurchase/b_02.png",256, 64);
	
		Texture[] tarr = new Texture[4];
		tarr[0] = new Texture(imgs[2], 140f, 56f);
		tarr[1] = new Texture(imgs[3], 140f, 56f);
		// Both borders get 20 by 349 of their 32 by 512 images.
		tarr[2] = new Texture(imgs[0], 20f, 349f);
		tarr[3] = new Texture(imgs[1], 20f, 349f);

		// The 33 equals D.manufacturePurchase.__ID, 0x21, and slot 33 of initAll.
		return new Component(resource, compmgr, 33, imgs, tarr);
	}
	
	/**
	 * Two images and twenty-eight textures. tarr[0] is a plain Texture over activity_icon.png, 49
	 * by 29 of 64 by 32, and is ACTIVITY_ICON, 0x220000; entries 1 to 27 are regions of the 1024
	 * by 512 imgs[0], up to Z_MARKET at 0x22001b.
	 */
	public final static Component initmarket(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[2];
		imgs[0] = new OpenGLImage("images/plist/market.png",1024, 512);
		imgs[1] = new OpenGLImage("images/market/activity_icon.png",64, 32);
	
		// Twenty-eight slots, one for each constant of D.market other than __ID.
		Texture[] tarr = new Texture[28];
		tarr[0] = new Texture(imgs[1], 49f, 29f);
		// Entries 1 to 3 share 44, 44 and 42, 42 and are ICON_BEAST, ICON_CARNIVORE and
		// ICON_HERBIVORE.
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

		
		// The 34 equals D.market.__ID, 0x22, and slot 34 of initAll.
		return new Component(resource, compmgr, 34, imgs, tarr);
	}
	
	/**
	 * One image and four regions, component 35. tarr[1] is the 800 by 480 region and is MARKET_FG
	 * in D.market_2, while tarr[0], 2 by 360, is MARKET_BG; tarr 2 and 3 are MARKET_SCROLLBAR and
	 * MARKET_SCROLLBAR_BG.
	 */
	public final static Component initmarket_2(Resources resource,
			ComponentManager compmgr) {
		OpenGLImage[] imgs = new OpenGLImage[1];
		imgs[0] = new OpenGLImage("images/plist/market_2.png",1024, 512);
	
		Texture[] tarr = new Texture[4];
		tarr[0] = new PlistTexture(imgs[0], 802, 1, 2, 360, 0, 0, 2, 360);
		tarr[1] = new PlistTexture(imgs[0], 1, 1, 800, 480, 0, 0, 800, 480);
		tarr[2] = new PlistTexture(imgs[0], 1, 489, 72, 4, 0, 0, 72, 4);
		tarr[3] = new PlistTexture(imgs[0], 1, 482, 72, 6, 0, 0, 72, 6);

		// The 35 equals D.market_2.__ID, 0x23, and slot 35 of initAll.
		return new Component(resource, compmgr, 35, imgs, tarr);
	}
	
	/**
	 * Twenty images and twenty textures, tarr[i] over imgs[i], in the same text order as the file
	 * names, so D.medicinal_liquid's constants run from 0x240000 (ATTACK_LV1) to 0x240013
	 * (SPEED_LV3). Most textures take 90 by 90 of a 128 by 128 image, but several take their own
	 * sizes, such as 62 by 62 for empty_slot_potion and 102 by 108 for liquid_selected and
	 * medicinal_liquid_bg.
	 */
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
		
		// Same length as imgs, one texture per image.
		Texture[] tarr = new Texture[20];
		tarr[0] = new Texture(imgs[0], 90f, 90f);
		tarr[1] = new Texture(imgs[1], 90f, 90f);
		tarr[2] = new Texture(imgs[2], 90f, 90f);
		tarr[3] = new Texture(imgs[3], 90f, 90f);
		tarr[4] = new Texture(imgs[4], 90f, 90f);
		tarr[5] = new Texture(imgs[5], 90f, 90f);
		// empty_slot_ball is the one 64 by 64 image shown at its full size; the next line shows
		// its neighbour at 62 by 62.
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
		
		// The 36 equals D.medicinal_liquid.__ID, 0x24, and slot 36 of initAll.
		return new Component(resource, compmgr, 36, imgs, tarr);
	}
	


	/**
	 * Builds both arrays with two cursors rather than literal indices: pos is the next free slot
	 * and advances after each assignment, and resid picks the image a texture reads from. The 88
	 * textures come in three runs: 55 regions of the sheet at image 0, then 26 plain Textures over
	 * images 1 to 26, then 7 more regions of image 0. D.menu follows that order, so
	 * RESOURCE_GRASS_BIG is 0x250037, low part 55, the first of the plain run.
	 */
	public static final Component initmenu(Resources resources, ComponentManager manager){
		// Stays 0 for every PlistTexture, so all of them read the menu.png sheet; only the ++resid
		// calls move it.
		int resid = 0;
		// Reused for both arrays; after the image block it is 27, and after the texture block 88.
		int pos = 0;
		// Both sizes must equal the number of assignments below. A twenty-eighth image or an
		// eighty-ninth texture would throw ArrayIndexOutOfBoundsException, and fewer would leave
		// null slots at the end.
		OpenGLImage[] imageArray = new OpenGLImage[27];
		Texture[] textureArray = new Texture[88];

		// Image 0 is the only sheet; images 1 to 26 are single resource pictures in big and small
		// forms.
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

		// Resets the cursor so the texture block starts writing at index 0; without it the first
		// texture would go to slot 27.
		pos = 0;
		// First of 55 regions at slots 0 to 54. EXPAND_BG at 0x250000 is this entry, and
		// POPULATION_BG at 0x250036 is the last of the run.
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
		// Pre-increment moves resid to 1 before reading, so this first plain texture shows
		// images[1], resource_grass_big.png, at 128 by 128 and lands in slot 55. Each line below
		// advances resid by one, reaching 26, the last image index, on the last line of the run;
		// the sizes given, 128 or 64, follow each image's own size.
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
		// The reset to 0 above sends these seven regions back to the sheet. They take slots 81 to
		// 87, TASK_COMPLETE_ICON at 0x250051 through TURN_TABLE_02 at 0x250057.
		textureArray[pos++] = new PlistTexture(imageArray[resid],   47,  99,  51,  42, 0, 0, 50, 41);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  102, 352,  75,  75, 6, 2, 65, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  170,  64,  75,  75, 5, 2, 66, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  102,  19,  75,  75, 6, 3, 63, 71);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  242,   0,  75,  75, 3, 1, 70, 73);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  245, 300,  75,  75, 0, 0, 74, 75);
		textureArray[pos++] = new PlistTexture(imageArray[resid],  320, 304,  75,  75, 0, 0, 74, 75);
		// pos has reached 88 here, the array length, so every slot is filled. The 37 equals
		// D.menu.__ID, 0x25, and slot 37 of initAll.
		return new Component(resources, manager, 37, imageArray, textureArray);
	}

	/**
	 * Twelve images and twelve plain textures paired by index. The four border strips come first,
	 * then six 256 by 256 pictures shown at 256 by 200, then two progress bar strips shown at 265
	 * by 15.
	 */
	public static final Component initmiracle_info(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		OpenGLImage[] imageArray = new OpenGLImage[12];
		// Taking the size from imageArray.length keeps the two arrays the same length, so adding
		// an image only needs one more texture line.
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
		// Reads resid before any increment, so this entry uses image 0; every later line
		// pre-increments, giving images 1 to 11 in order.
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
		// After this line resid is 11 and pos is 12, both at the end of their arrays.
		textureArray[pos++] = new Texture(imageArray[++resid], 265,  15);

		// The 38 equals D.miracle_info.__ID, 0x26, and slot 38 of initAll.
		return new Component(resources, manager, 38, imageArray, textureArray);
	}

	/**
	 * One sheet and seven regions. resid is never incremented in this method, so every region
	 * reads image 0. D.moshi_market names them from BUY at 0x270000 to TITLE at 0x270006.
	 */
	public static final Component initmoshi_market(Resources resources, ComponentManager manager){
		int resid = 0;
		int pos = 0;
		OpenGLImage[] imageArray = new OpenGLImage[1];
		// Sized by hand at 7, not from imageArray.length, because one image feeds seven textures.
		Texture[] textureArray = new Texture[7];

		imageArray[pos++] = new OpenGLImage("images/plist/moshi_market.png",256,256);

		pos = 0;
		textureArray[pos++] = new PlistTexture(imageArray[resid],  1,  93, 88,  34, 0, 1, 88, 32);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 134, 190, 57, 57, 2, 1, 55, 55);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 1, 42, 207,51, 0, 0, 207, 51);
		// Entries 3 to 5 share 84 and 79 and are MOSHI_01 to MOSHI_03.
		textureArray[pos++] = new PlistTexture(imageArray[resid], 182, 96, 84, 79, 9, 5, 63, 72);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 97, 99, 84, 79, 4, 6, 75, 72);
		textureArray[pos++] = new PlistTexture(imageArray[resid], 1, 127, 84, 79, 0, 0, 81, 79);
		textureArray[pos++] = new PlistTexture(imageArray[resid], -1, -3, 240, 49, 2, 4, 236, 40);

		// The 39 equals D.moshi_market.__ID, 0x27, and slot 39 of initAll.
		return new Component(resources, manager, 39, imageArray, textureArray);
	}
	
	/**
	 * Eighteen nest images and eighteen textures, texture i over image i at the full 128 by 128;
	 * the texture array size comes from imageArray.length. D.nest.NEST_01 is 0x280000 and NEST_18
	 * is 0x280011.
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
		// As in initmiracle_info, the first entry reads resid unchanged and the rest pre-increment
		// it, reaching 17 on the last line.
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

		// The 40 equals D.nest.__ID, 0x28, and slot 40 of initAll.
		return new Component(resources, manager, 40, imageArray, textureArray);
	}

	/**
	 * Four small images, each shown as one plain texture in the same order: item_bg and the cover
	 * at 38 by 38, pop at 26 by 26 of 32 by 32, and resource_dinosaur at its full 64 by 64. The
	 * constants run from ITEM_BG to RESOURCE_DINOSAUR, 0x290000 to 0x290003.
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

		// The 41 equals D.nest_info.__ID, 0x29, and slot 41 of initAll.
		return new Component(resources, manager, 41, imageArray, textureArray);
	}
	


    // Each constant carries its component's __ID in the high 16 bits.
    public static class EquipmentStore {
        /**
         * Must equal this component's slot in initAll. The shift below moves it into the high 16
         * bits, so 1 becomes 65536.
         */
        public static final int __ID = 1;

        /**
         * The low 16 bits select a slot in initEquipmentStore's textures array; slot 0 is a region
         * of images[2].
         */
        public static final int EQUIPMENTSTORE_LEAF = (__ID << 16) + 0; // 65536
        public static final int JURASSIC_SHOP = (__ID << 16) + 1; // 65537
        public static final int CLOSED = (__ID << 16) + 2; // 65538
        public static final int EMPTY_SLOT = (__ID << 16) + 3; // 65539
        /**
         * The low part 4 is textures[4], the only region taken from the background JPEG.
         */
        public static final int EQUIPMENTSTORE_BG = (__ID << 16) + 4; // 65540
        public static final int EQUIPMENTSTORE_FG_01 = (__ID << 16) + 5; // 65541
        public static final int EQUIPMENTSTORE_FG_02 = (__ID << 16) + 6; // 65542
        public static final int EQUIPMENTSTORE_NAMEBG = (__ID << 16) + 7; // 65543
        public static final int EQUIPMENT_CRYSTAL = (__ID << 16) + 8; // 65544
        public static final int EQUIPMENT_PRICEBG = (__ID << 16) + 9; // 65545
        public static final int EQUIPMENT_STONE = (__ID << 16) + 10; // 65546
    }

    /**
     * Constant group for initadvertise; its single constant has low part 0 because that component
     * has a single texture.
     */
    public static class advertise {
        /**
         * Matches slot 2 in initAll.
         */
        public static final int __ID = 2;

        public static final int ADVERTISE_BG = (__ID << 16) + 0; // 131072
    }

    /**
     * Constants for initarena, in the order of its textures array, with low parts 0 to 13.
     */
    public static class arena {
        /**
         * Matches slot 3 in initAll.
         */
        public static final int __ID = 3;

        /**
         * ARENA_BAR_01 and ARENA_BAR_BG are textures 0 and 1, the two regions of images[1] that
         * differ only in their second number.
         */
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

    /**
     * Constants for initbuilding. BUILDING_nn has low part nn - 1 because textures[i] wraps the
     * file numbered i + 1.
     */
    public static class building {
        /**
         * Matches slot 4 in initAll.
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

    /**
     * Constants for initbuilding_progress. Low parts 0 and 1 are the images[0] regions, and 2 and
     * 3 are the images[1] regions.
     */
    public static class building_progress {
        /**
         * Matches slot 5 in initAll.
         */
        public static final int __ID = 5;

        public static final int BORDER_LEFT = (__ID << 16) + 0; // 327680
        public static final int BORDER_RIGHT = (__ID << 16) + 1; // 327681
        public static final int ICON_BUILDING = (__ID << 16) + 2; // 327682
        public static final int ICON_UPGRADING = (__ID << 16) + 3; // 327683
    }

    /**
     * Constants for initcampaign, in the order of its 32 textures.
     */
    public static class campaign {
        /**
         * Matches slot 6 in initAll.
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
        /**
         * CAMPAIGN_NUMBER, low part 22, is textures[22], the region given the extra ints 1 and 13.
         */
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

    /**
     * Constants for initcampaign_2. Because that method fills textures in reverse image order,
     * GRASSMAP (low part 0) is the grassmap JPEG at images[5] and WASTELAND (low part 5) is
     * images[0].
     */
    public static class campaign_2 {
        /**
         * Matches slot 7 in initAll.
         */
        public static final int __ID = 7;

        public static final int GRASSMAP = (__ID << 16) + 0; // 458752
        public static final int ICEMAP = (__ID << 16) + 1; // 458753
        public static final int LAKE = (__ID << 16) + 2; // 458754
        public static final int SAND = (__ID << 16) + 3; // 458755
        public static final int VOLCANOMAP = (__ID << 16) + 4; // 458756
        public static final int WASTELAND = (__ID << 16) + 5; // 458757
    }

    /**
     * Two sheets and four regions, component 42. The last two numbers of each call are written as
     * differences, which Java folds to constants at compile time, so (537 - 2) arrives as 535 and
     * (237 - 3) as 234. Entry 2, the only region of imgs[0], is NPC in D.new_guide; entries 0, 1
     * and 3 come from imgs[1] and are GUIDE_BG, GUIDE_BORDER and WELCOME.
     */
    public static final Component initnew_guide(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/new_guide_2.png", 512, 512),
                /*1*/  new OpenGLImage("images/plist/new_guide_1.png", 1024, 256),
        };
        final Texture[]  tarr = new Texture[] {
                /*0*/  new PlistTexture(imgs[1], 487, 4, 540, 236, 2, 0, (537 - 2), (237 - 3)),
                /*1*/  new PlistTexture(imgs[1], 52, 138, 64, 64, 0, 0, (65 - 1), (65 - 1)),
                /*2*/  new PlistTexture(imgs[0], -3, 1, 286, 442, 4, 0, (284 - 5), (442 - 1)),
                /*3*/  new PlistTexture(imgs[1], -1, 3, 493, 84, 1, 2, (492 - 1), (85 - 3)),
        };

        // The id 42 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 42, imgs, tarr);
    }

    /**
     * One 1024 by 64 strip cut into six regions, component 43. The differences fold at compile
     * time, for instance (62 - 33) to 29 and (31 - 12) to 19. D.talk numbers the regions from
     * TALK_ARROW_DOWN at 0x2b0000 to TALK_SKIP_B at 0x2b0005; entries 1 and 3 share 551 and 38 and
     * are TALK_BORDER_BOTTOM and TALK_BORDER_TOP.
     */
    public static final Component inittalk(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/talk.png", 1024, 64),
        };
        final Texture[]  tarr = new Texture[] {
                /*0*/  new PlistTexture(imgs[0], 867, 21, 33, 19, 0, 0, (33 - 0), (19 - 0)),
                /*1*/  new PlistTexture(imgs[0], 1, 33, 551, 38, 0, 0, (543 - 0), (62 - 33)),
                /*2*/  new PlistTexture(imgs[0], 867, -11, 147, 38, 0, 12, (147 - 0), (31 - 12)),
                /*3*/  new PlistTexture(imgs[0], 1, -6, 551, 38, 0, 7, (543 - 0), 31),
                /*4*/  new PlistTexture(imgs[0], 545, 1, 160, 49, 0, 0, (160 - 0), (50 - 1)),
                /*5*/  new PlistTexture(imgs[0], 706, 1, 160, 49, 0, 0, (160 - 0), (50 - 1)),
        };

        // The id 43 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 43, imgs, tarr);
    }

    /**
     * Seven images and twenty-two textures. The five 512 by 512 images are used once each, in
     * reverse file order: NPC_01 (0x2c000a) is entry 10 on imgs[5], task_descrip_1.png, through
     * NPC_04 (0x2c000d) on imgs[2], task_descrip_4.png, while FESTIVAL_TASK_ICON (0x2c0009) is
     * entry 9 on imgs[1], task_descrip_5.png. Entry 15 is the only plain Texture, over
     * population_limit.png, and is POPULATION_LIMIT at 0x2c000f; the other entries are regions of
     * imgs[0].
     */
    public static final Component inittask_descrip(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/task_descrip_main.png", 128, 512),
                /*1*/  new OpenGLImage("images/plist/task_descrip_5.png", 512, 512),
                /*2*/  new OpenGLImage("images/plist/task_descrip_4.png", 512, 512),
                /*3*/  new OpenGLImage("images/plist/task_descrip_3.png", 512, 512),
                /*4*/  new OpenGLImage("images/plist/task_descrip_2.png", 512, 512),
                /*5*/  new OpenGLImage("images/plist/task_descrip_1.png", 512, 512),
                /*6*/  new OpenGLImage("images/task_descrip/population_limit.png", 64, 64),
        };
        // Folded differences such as (92 - 47) and (348 - 303) both give 45, so entries 0 to 5 all
        // end in 45, the same value entry 4 writes directly.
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

        // The id 44 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 44, imgs, tarr);
    }

    /**
     * Five images and five plain textures, shifted by one: entry i uses imgs[i + 1] for i from 0
     * to 3, and entry 4 uses imgs[0]. D.task_reward follows the entries, so TASKREWARD_XP is
     * 0x2d0004 although taskreward_xp.png is imgs[0]. The two borders at 0x2d0000 and 0x2d0001
     * each show 49 by 367 of a 64 by 512 image.
     */
    public static final Component inittask_reward(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/task_reward/taskreward_xp.png", 128, 64),
                /*1*/  new OpenGLImage("images/task_reward/task_complete_border_left.png", 64, 512),
                /*2*/  new OpenGLImage("images/task_reward/task_complete_border_right.png", 64, 512),
                /*3*/  new OpenGLImage("images/task_reward/task_complete_item_bg.png", 128, 128),
                /*4*/  new OpenGLImage("images/task_reward/task_complete_title.png", 1024, 128),
        };
        final Texture[]  tarr = new Texture[] {
                /*0*/  new Texture(imgs[1], 49, 367),
                /*1*/  new Texture(imgs[2], 49, 367),
                /*2*/  new Texture(imgs[3], 113, 108),
                /*3*/  new Texture(imgs[4], 618, 67),
                /*4*/  new Texture(imgs[0], 73, 53),
        };

        // The id 45 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 45, imgs, tarr);
    }

    /**
     * Six 128 by 128 images, each shown in full as entry i over imgs[i]. D.user_avatar gives them
     * 0x2e0000 (AVATAR_01) to 0x2e0005 (DEFAULT_AVATAR).
     */
    public static final Component inituser_avatar(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/user_avatar/avatar_01.jpg", 128, 128),
                /*1*/  new OpenGLImage("images/user_avatar/avatar_02.jpg", 128, 128),
                /*2*/  new OpenGLImage("images/user_avatar/avatar_03.jpg", 128, 128),
                /*3*/  new OpenGLImage("images/user_avatar/avatar_04.jpg", 128, 128),
                /*4*/  new OpenGLImage("images/user_avatar/border.png", 128, 128),
                /*5*/  new OpenGLImage("images/user_avatar/default_avatar.jpg", 128, 128),
        };
        final Texture[]  tarr = new Texture[] {
                /*0*/  new Texture(imgs[0], 128, 128),
                /*1*/  new Texture(imgs[1], 128, 128),
                /*2*/  new Texture(imgs[2], 128, 128),
                /*3*/  new Texture(imgs[3], 128, 128),
                /*4*/  new Texture(imgs[4], 128, 128),
                /*5*/  new Texture(imgs[5], 128, 128),
        };

        // The id 46 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 46, imgs, tarr);
    }

    /**
     * One 1024 by 512 sheet cut into twenty-two regions, component 47, with constants from BG_2
     * (0x2f0000) to TAB_ICON_PROFILE (0x2f0015). The written differences fold at compile time,
     * (725 - 0) to 725 and (341 - 1) to 340. Entries 2 to 5 all end in 228 and 45 and are the four
     * BUTTON_ constants.
     */
    public static final Component inituser_menu(Resources resource, ComponentManager compmgr) {
        final OpenGLImage[] imgs = new OpenGLImage[] {
                /*0*/  new OpenGLImage("images/plist/user_menu.png", 1024, 512),
        };
        // Entries 6 to 14 share 51 and 48 in the size pair, apart from 7 and 8 at 53 and 52; they
        // are the ICON_ constants, 0x2f0006 to 0x2f000e.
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

        // The id 47 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 47, imgs, tarr);
    }

    /**
     * Seven images and seven textures in a different order. Entry 3 is the only region, the 800 by
     * 480 part of the background JPEG, and is WORLDMAP_BG (0x300003). The other six are plain
     * Textures: entry 0 over WorldMap_CurrentCampaign.png (WORLDMAP_CURRENTCAMPAIGN, 0x300000),
     * entry 1 over WorldMap_selected.png at 94 by 46 (WORLDMAP_SELECTED), and entry 2 over
     * line.png at its full 128 by 4 (LINE). Four of the icons share the size 62 by 61.
     */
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
        final Texture[]  tarr = new Texture[] {
                /*0*/  new Texture(imgs[3], 62, 61),
                /*1*/  new Texture(imgs[6], 94, 46),
                /*2*/  new Texture(imgs[1], 128, 4),
                /*3*/  new PlistTexture(imgs[0], 0, 0, 800, 480, 0, 0, (800 - 0), (480 - 0)),
                /*4*/  new Texture(imgs[2], 62, 61),
                /*5*/  new Texture(imgs[4], 62, 61),
                /*6*/  new Texture(imgs[5], 62, 61),
        };

        // The id 48 must equal this method's slot in initAll.
        return new Component(resource, compmgr, 48, imgs, tarr);
    }

    /**
     * Java evaluates array initializer entries from left to right, so the factories run in id
     * order from 0 to 48 and each receives the same compmgr. Each entry's position equals the id
     * its factory passes to Component, and the 49 entries equal D.COMPONENTS. A new component
     * appended with id 49 would need COMPONENTS raised to 50 to keep genComponentId results past
     * the fixed ids.
     */
    public static final Component[] initAll(Resources resource, ComponentManager compmgr) {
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



	/**
	 * Constants for initcampaign_battle_animation, listed in no order. 0x80000 is (8 << 16) + 0,
	 * so BG_01 is textures[0] and EFFECT_4, at 0x80005, is textures[5].
	 */
	public static class campaign_battle_animation {
		public static final int CAMPAIGN_BATTLE_ANIMATION_WORD_S                          = 0x80006;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_3                        = 0x80004;
		public static final int CAMPAIGN_BATTLE_ANIMATION_WORD_V                          = 0x80007;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_4                        = 0x80005;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_1                        = 0x80002;
		public static final int CAMPAIGN_BATTLE_ANIMATION_BG_01                           = 0x80000;
		/**
		 * Declared among the constants; the value 8 equals the id given in
		 * initcampaign_battle_animation and slot 8 of initAll.
		 */
		public static final int __ID = 0x8;
		public static final int CAMPAIGN_BATTLE_ANIMATION_BG_02                           = 0x80001;
		public static final int CAMPAIGN_BATTLE_ANIMATION_EFFECT_2                        = 0x80003;
	}

	/**
	 * Constants for initcampaign_battle_animation_dinosaurs, in no order. Each low part is the
	 * shared image and texture index, so LEFT_10 (0x90001) comes before LEFT_2 (0x9000a) in the
	 * arrays.
	 */
	public static class campaign_battle_animation_dinosaurs {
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
		 * The value 9 matches the id in initcampaign_battle_animation_dinosaurs and slot 9 of
		 * initAll.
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
	 * BOX_ICON and BOX_TITLE are texture_arr 0 and 1 of initcampaign_chestopen; __ID 0xa is 10.
	 */
	public static class campaign_chestopen {
		public static final int BOX_ICON                                                  = 0xa0000;
		public static final int BOX_TITLE                                                 = 0xa0001;
		public static final int __ID = 0xa;
	}

	/**
	 * Constants for initcampaign_result. AVATAR_BORDER (0) and BLINGBLING (1) are the first two
	 * regions of image_array[2], and CAMPAIGN_RESULT_BG (2) is the one region of the JPEG.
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
		/**
		 * 0xb is 11, the id in initcampaign_result.
		 */
		public static final int __ID = 0xb;
	}

	/**
	 * Constants for initchallenge_boss. The three BORDER_ values, 1 to 3, are the plain Textures
	 * over the strip images, and every other value is a region of the large sheet.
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
		/**
		 * 0xc is 12, the id in initchallenge_boss.
		 */
		public static final int __ID = 0xc;
		public static final int CUTE_DINOSAUR                                             = 0xc000c;
		public static final int BOSS_SELECTED                                             = 0xc0005;
		public static final int BOSS_BG                                                   = 0xc0004;
		public static final int LUCKY_WHEEL                                               = 0xc000e;
	}

	/**
	 * Constants for initconfirm with low parts 0 to 5, spelled as declared here.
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
	 * Seventy-seven constants for initdecor, listed out of order. DECOR_01 to DECOR_10 have low
	 * part nn - 1, DECOR_10001 to DECOR_10003 take 0xe000a to 0xe000c, and from DECOR_11 on the
	 * low part is nn + 2, so DECOR_74 is 0xe004c, which is 76.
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
		/**
		 * 0xe is 14, the id in initdecor.
		 */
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
	 * Constants for initdinosaour_unlock_1. BORDER_LEFT and BORDER_RIGHT, 3 and 4, are the regions
	 * of the tall imgs[0], and NUMBER, 8, is the entry with the extra ints.
	 */
	public static class dinosaour_unlock_1 {
		public static final int DINOSAOUR_UNLOCK_BG                                       = 0xf0006;
		public static final int BORDER_LEFT                                               = 0xf0003;
		public static final int ATT_BG                                                    = 0xf0000;
		/**
		 * 0xf is 15, the id in initdinosaour_unlock_1.
		 */
		public static final int __ID = 0xf;
		public static final int BORDER_BOTTOM                                             = 0xf0002;
		public static final int ATT_FG                                                    = 0xf0001;
		public static final int BORDER_RIGHT                                              = 0xf0004;
		public static final int DIVIDER                                                   = 0xf0007;
		public static final int BORDER_TOP                                                = 0xf0005;
		public static final int NUMBER                                                    = 0xf0008;
	}

	/**
	 * Constants for initdinosaour_unlock_2. 0x10 << 16 is 0x100000, so these values carry six hex
	 * digits.
	 */
	public static class dinosaour_unlock_2 {
		public static final int DINOSAOUR_UNLOCK_15_A                                     = 0x100004;
		public static final int DINOSAOUR_UNLOCK_08_A                                     = 0x100001;
		public static final int DINOSAOUR_UNLOCK_10_B                                     = 0x100002;
		public static final int __ID = 0x10;
		public static final int DINOSAOUR_UNLOCK_03_A                                     = 0x100000;
		public static final int DINOSAOUR_UNLOCK_13_A                                     = 0x100003;
	}

	/**
	 * Constants for initdinosaour_unlock_3, with 0x11 as the high part.
	 */
	public static class dinosaour_unlock_3 {
		public static final int DINOSAOUR_UNLOCK_17_A                                     = 0x110001;
		public static final int DINOSAOUR_UNLOCK_14_A                                     = 0x110000;
		public static final int DINOSAOUR_UNLOCK_18_A                                     = 0x110002;
		public static final int __ID = 0x11;
	}

	/**
	 * Constants for initdinosaour_unlock_4, with 0x12 as the high part.
	 */
	public static class dinosaour_unlock_4 {
		public static final int DINOSAOUR_UNLOCK_09_A                                     = 0x120002;
		public static final int DINOSAOUR_UNLOCK_06_A                                     = 0x120000;
		public static final int DINOSAOUR_UNLOCK_07_A                                     = 0x120001;
		public static final int __ID = 0x12;
	}

	/**
	 * Constants for initdinosaour_unlock_5, with 0x13 as the high part.
	 */
	public static class dinosaour_unlock_5 {
		public static final int DINOSAOUR_UNLOCK_12_C                                     = 0x130001;
		public static final int DINOSAOUR_UNLOCK_11_A                                     = 0x130000;
		public static final int __ID = 0x13;
	}

	/**
	 * Constants for initdinosaour_unlock_6, with 0x14 as the high part.
	 */
	public static class dinosaour_unlock_6 {
		public static final int DINOSAOUR_UNLOCK_16_A                                     = 0x140001;
		public static final int DINOSAOUR_UNLOCK_04_B                                     = 0x140000;
		public static final int __ID = 0x14;
	}

	/**
	 * Constants for initdinosaur_card, low parts 0 to 20. CARD_NUMBER at 4 is the entry with the
	 * extra ints 1 and 11.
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
	 * Constants for initdinosaur_icon. DINOSAUR_nn has low part nn - 1, and DINOSAUR_LOCKED is 18,
	 * the last image.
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
	 * Constants for initdinosaur_unlock, with 0x17 = 23 as the high part.
	 */
	public static class dinosaur_unlock {
		public static final int DINOSAOUR_UNLOCK_01_B                                     = 0x170000;
		public static final int DINOSAOUR_UNLOCK_05_A                                     = 0x170002;
		public static final int __ID = 0x17;
		public static final int DINOSAOUR_UNLOCK_02_B                                     = 0x170001;
	}

	/**
	 * Constants for the regions built by initdroidhen_logo. 0x18 is 24, the id that method passes;
	 * MELVERIO_1 to MELVERIO_5 are the five regions that share 172 and 204.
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
	 * Constants for initdropEgg, listed out of order. DROPEGG_FG, low part 15, is the only region
	 * of the foreground JPEG.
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
		/**
		 * 0x19 is 25, the id in initdropEgg.
		 */
		public static final int __ID = 0x19;
		public static final int DROPEGG_SIGN                                              = 0x190010;
		public static final int DROPEGG_GOLDENEGG                                         = 0x190002;
		public static final int DROPEGG_PROJECTION                                        = 0x190009;
	}

	/**
	 * Constants for initequipment, listed out of order. Values from 0x1a001a up name the plain
	 * suit textures, each at its image index plus 19.
	 */
	public static class equipment {
		public static final int SUIT_HAND_3                                               = 0x1a003a;
		public static final int SUIT_ARMOR_11                                             = 0x1a0029;
		public static final int SUIT_HAND_2                                               = 0x1a0039;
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
		 * Group 0x1a. Its largest value is SUIT_WEAPON_9 at 0x1a0067.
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
		public static final int EQUIPMENT_FG_ARMOR                                        = 0x1a000c;
		public static final int SUIT_ACCESSORIES_3                                        = 0x1a0020;
		public static final int EQUIPMENT_FG_FOOT                                         = 0x1a000e;
		public static final int SUIT_ACCESSORIES_2                                        = 0x1a001f;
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


    /**
     * Both values are 0, since component 0 has one texture at index 0.
     */
    public static class framework {
        public static final int TEXTBUFFER = 0x00000000;
        public static final int __ID = 0x00000000;
    }
    /**
     * Constants for initfriend_map, sorted by name rather than value. PREVIOUS_01 at 0x1b0000 is
     * the first entry, and FRIEND_BG_1 and FRIEND_BG_2 are the full backgrounds at 5 and 6.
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
        public static final int PREVIOUS_01 = 0x001b0000;
        public static final int PREVIOUS_02 = 0x001b0001;
        public static final int RANDOM_STAR = 0x001b0011;
        public static final int __ID = 0x0000001b;
    }
    /**
     * Constants for initlevel. LEVELUP_BG is the JPEG region, and the four icons follow at 1 to 4.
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
     * The single constant of initlevel_2, at low part 0.
     */
    public static class level_2 {
        public static final int ARROW_NEW = 0x001d0000;
        public static final int __ID = 0x0000001d;
    }
    /**
     * Constants for initloading. COVER, low part 6, is the only region taken from the JPEG.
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
     * Constants for initmaincity. GRADE_NUMBER, low part 4, is the Texture given the extra ints 1
     * and 6.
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
     * Constants for initmanufactureProducing, whose entries BG and BORDER_LEFT/RIGHT come from
     * separate images and the rest from one strip.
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
     * Constants for initmanufacturePurchase, following the texture order, so B_01 and B_02 come
     * before the borders.
     */
    public static class manufacturePurchase {
        public static final int BORDER_LEFT = 0x00210002;
        public static final int BORDER_RIGHT = 0x00210003;
        public static final int B_01 = 0x00210000;
        public static final int B_02 = 0x00210001;
        public static final int __ID = 0x00000021;
    }
    /**
     * Constants for initmarket. ACTIVITY_ICON, low part 0, is the one plain Texture.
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
     * Constants for initmarket_2, all regions of one image.
     */
    public static class market_2 {
        public static final int MARKET_BG = 0x00230000;
        public static final int MARKET_FG = 0x00230001;
        public static final int MARKET_SCROLLBAR = 0x00230002;
        public static final int MARKET_SCROLLBAR_BG = 0x00230003;
        public static final int __ID = 0x00000023;
    }
    /**
     * Constants for initmedicinal_liquid, one per image in file-name order.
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
     * Constants for initmenu. 0x250037 to 0x250050 are the 26 plain resource textures, and the
     * values on either side are regions of the sheet.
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
         * Sorted by name, so MENU_WATCHNEW_01 (0x32) is listed before MENU_WATCH_B (0x31).
         */
        public static final int MENU_WATCHNEW_01 = 0x00250032;
        public static final int MENU_WATCHNEW_02 = 0x00250033;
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
        public static final int __ID = 0x00000025;
    }
    /**
     * Constants for initmiracle_info, one per image, in the same order.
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
     * Constants for initmoshi_market, all regions of its single image.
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
     * Constants for initnest. NEST_nn has low part nn - 1.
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
     * Constants for initnest_info, one per image.
     */
    public static class nest_info {
        public static final int ITEM_BG = 0x00290000;
        public static final int NEST_INFO_COVER = 0x00290001;
        public static final int POP = 0x00290002;
        public static final int RESOURCE_DINOSAUR = 0x00290003;
        public static final int __ID = 0x00000029;
    }
    /**
     * Constants for initnew_guide. NPC, low part 2, is the only region of imgs[0].
     */
    public static class new_guide {
        public static final int GUIDE_BG = 0x002a0000;
        public static final int GUIDE_BORDER = 0x002a0001;
        public static final int NPC = 0x002a0002;
        public static final int WELCOME = 0x002a0003;
        public static final int __ID = 0x0000002a;
    }
    /**
     * Constants for inittalk, all regions of the one strip image.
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
     * Constants for inittask_descrip, sorted by name. NPC_01 to NPC_04 are entries 10 to 13 on the
     * four large images, taken in reverse file order.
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
     * Constants for inittask_reward. TASKREWARD_XP is listed first but has low part 4, the last
     * entry.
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
     * Constants for inituser_avatar, one per image.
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
     * Constants for inituser_menu, all regions of one sheet, low parts 0 to 21.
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
     * Constants for initworldmap. The low parts follow the texture order, which differs from the
     * image order; WORLDMAP_BG, low part 3, is the only region.
     */
    public static class worldmap {
        public static final int LINE = 0x00300002;
        public static final int WORLDMAP_BG = 0x00300003;
        public static final int WORLDMAP_COMPLETE_ICON = 0x00300004;
        public static final int WORLDMAP_CURRENTCAMPAIGN = 0x00300000;
        public static final int WORLDMAP_FIGHTING = 0x00300005;
        public static final int WORLDMAP_FIGHTING_STRONG = 0x00300006;
        public static final int WORLDMAP_SELECTED = 0x00300001;
        public static final int __ID = 0x00000030;
    }
}
