package com.melverio;

import android.content.res.Resources;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;

/**
 * Builds every Component from fixed tables of images and textures, and creates the
 * ComponentManager that receives them. Each init method gives its Component a distinct id, 0 to 8
 * in the order the methods appear.
 */
public class D{

	/**
	 * Returns a manager that has already had init called with the result of __initall.
	 */
	public static ComponentManager createCompMgr(Resources resource){		
		ComponentManager componentManager = new ComponentManager();
		// The manager is created before __initall runs and is passed into it, so components built
		// there get the manager at construction. init is called only after that call returns.
		componentManager.init(__initall(resource, componentManager));		
		return componentManager;
	}
	
	
	/**
	 * Generated ids start at this value. The component ids passed to Component in this class run
	 * from 0 to 8.
	 */
	public final static int COMPONENTS = 49;
	
	/**
	 * Offsets by COMPONENTS: id 0 gives 49 and id 3 gives 52. A non-negative id never lands in 0
	 * to 48, but a negative id can, and an id near Integer.MAX_VALUE wraps to a negative result.
	 */
	public static int genComponentId(int id){
		return D.COMPONENTS + id;
	}
	
	

	/**
	 * Component 0 has one image and one texture, and both are given the same two sizes.
	 */
	public final static Component initframework(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[1];
		
		images[0] = new OpenGLImage("images/framework/textbuffer.png", 512f ,512f  );
		
		Texture[] textures = new Texture[1];		
									
		textures[0] = new Texture(images[0],	512f, 512f);
										
	
		return new Component(resource, compmgr, 0, images, textures);
	}

	
	/**
	 * Component 1. Texture index does not follow image index here; textures[0] reads images[2] and
	 * textures[4] reads images[0].
	 */
	public final static Component initEquipmentStore(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[4];
		
		images[0] = new OpenGLImage("images/plist/EquipmentStore_bg.jpg", 1024f ,512f  );
		images[1] = new OpenGLImage("images/plist/EquipmentStore_2.png", 128f ,128f  );
		images[2] = new OpenGLImage("images/plist/EquipmentStore_1.png", 512f ,64f  );
		images[3] = new OpenGLImage("images/EquipmentStore/Jurassic_Shop.png", 256f ,64f  );
		
		// The array length must equal the highest index assigned plus one. A longer array leaves
		// null slots, and a shorter one throws ArrayIndexOutOfBoundsException while the component
		// is set up. Reordering entries changes what each index returns.
		Texture[] textures = new Texture[11];		
									
		textures[0] = new PlistTexture(images[2],	277f,	1f,	105f,	53f,	0f,	0f,	102f,	50f);
		// This is the only plain Texture in this component. Every other entry is a PlistTexture
		// built on images 0 to 2.
		textures[1] = new Texture(		images[3],	252f, 44f);
		textures[2] = new PlistTexture(images[1],	2f,	1f,	93f,	83f,	0f,	1f,	92f,	82f);
		textures[3] = new PlistTexture(images[2],	380f,	0f,	64f,	64f,	0f,	0f,	64f,	64f);
		textures[4] = new PlistTexture(images[0],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[5] = new PlistTexture(images[2],	445f,	1f,	33f,	33f,	0f,	0f,	33f,	33f);
		textures[6] = new PlistTexture(images[2],	34f,	28f,	33f,	33f,	0f,	0f,	33f,	33f);
		textures[7] = new PlistTexture(images[2],	0f,	1f,	276f,	24f,	1f,	0f,	275f,	24f);
		textures[8] = new PlistTexture(images[1],	94f,	2f,	28f,	28f,	2f,	0f,	24f,	27f);
		textures[9] = new PlistTexture(images[1],	20f,	82f,	97f,	28f,	10f,	4f,	86f,	21f);
		textures[10] = new PlistTexture(images[1],	1f,	85f,	28f,	28f,	1f,	1f,	26f,	26f);
										
		
		return new Component(resource, compmgr, 1, images, textures);
	}
	
	/**
	 * Component 2 has one image and one texture, both given the same sizes.
	 */
	public final static Component initadvertise(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[1];
		
		images[0] = new OpenGLImage("images/advertise/advertise_bg.png", 64f ,64f  );
		
		Texture[] textures = new Texture[1];		
									
		textures[0] = new Texture(images[0],	64f, 64f);
										
	
		return new Component(resource, compmgr, 2, images, textures);
	}
	
	
	/**
	 * Component 3. Entries mix the two images freely, so check the image index of each line rather
	 * than its position.
	 */
	public final static Component initarena(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[2];
		
		images[0] = new OpenGLImage("images/plist/arena_2.png", 512f ,256f  );
		images[1] = new OpenGLImage("images/plist/arena_1.png", 512f ,128f  );
		
		Texture[] textures = new Texture[14];		
									
		textures[0] = new PlistTexture(images[1],	63f,	74f,	295f,	15f,	0f,	0f,	295f,	15f);
		textures[1] = new PlistTexture(images[1],	63f,	90f,	295f,	15f,	0f,	0f,	295f,	15f);
		textures[2] = new PlistTexture(images[0],	220f,	107f,	180f,	38f,	3f,	6f,	172f,	31f);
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
										
		
		return new Component(resource, compmgr, 3, images, textures);
	}
	
	
	/**
	 * Component 4 has fifteen images, each with one matching texture.
	 */
	public final static Component initbuilding(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[15];
		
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
		
		// textures[i] wraps images[i] one to one, and images[i] loads the building file numbered i
		// + 1. So textures[0] uses building_01.png and textures[14] uses building_15.png.
		Texture[] textures = new Texture[15];		
									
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
										
	
		return new Component(resource, compmgr, 4, images, textures);
	}
	
	/**
	 * Component 5. Texture 0 and texture 1 read images[0]; texture 2 and texture 3 read images[1].
	 */
	public final static Component initbuilding_progress(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[2];
		
		images[0] = new OpenGLImage("images/plist/building_progress_2.png", 64f ,256f  );
		images[1] = new OpenGLImage("images/plist/building_progress_1.png", 64f ,128f  );
		
		Texture[] textures = new Texture[4];		
									
		textures[0] = new PlistTexture(images[0],	21f,	-19f,	19f,	219f,	0f,	20f,	19f,	179f);
		textures[1] = new PlistTexture(images[0],	1f,	-19f,	19f,	219f,	0f,	20f,	19f,	179f);
		textures[2] = new PlistTexture(images[1],	-1f,	45f,	48f,	48f,	2f,	3f,	43f,	42f);
		textures[3] = new PlistTexture(images[1],	-2f,	0f,	48f,	48f,	3f,	1f,	42f,	46f);
										
		
		return new Component(resource, compmgr, 5, images, textures);
	}
	
	
	public final static Component initcampaign(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[2];
		
		images[0] = new OpenGLImage("images/plist/campaign_2.png", 256f ,256f  );
		images[1] = new OpenGLImage("images/plist/campaign_1.png", 1024f ,256f  );
		
		Texture[] textures = new Texture[32];		
									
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
		// This is the only entry in the class that passes two int arguments after the eight
		// floats.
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
										
		
		return new Component(resource, compmgr, 6, images, textures);
	}
	
	
	/**
	 * Component 7. All six entries pass the same eight numbers and differ only in which image they
	 * read.
	 */
	public final static Component initcampaign_2(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[6];
		
		images[0] = new OpenGLImage("images/plist/campaign_2_wasteland.jpg", 1024f ,512f  );
		images[1] = new OpenGLImage("images/plist/campaign_2_volcanomap.jpg", 1024f ,512f  );
		images[2] = new OpenGLImage("images/plist/campaign_2_sand.jpg", 1024f ,512f  );
		images[3] = new OpenGLImage("images/plist/campaign_2_lake.jpg", 1024f ,512f  );
		images[4] = new OpenGLImage("images/plist/campaign_2_icemap.jpg", 1024f ,512f  );
		images[5] = new OpenGLImage("images/plist/campaign_2_grassmap.jpg", 1024f ,512f  );
		
		Texture[] textures = new Texture[6];		
									
		// Texture order runs opposite to image order: textures[i] uses images[5 - i]. So
		// textures[0] reads the grassmap image and textures[5] reads the wasteland image.
		// Reordering only one of the two lists changes which map an index returns.
		textures[0] = new PlistTexture(images[5],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[1] = new PlistTexture(images[4],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[2] = new PlistTexture(images[3],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[3] = new PlistTexture(images[2],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[4] = new PlistTexture(images[1],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
		textures[5] = new PlistTexture(images[0],	0f,	0f,	800f,	480f,	0f,	0f,	800f,	480f);
										
		
		return new Component(resource, compmgr, 7, images, textures);
	}
	
	
	/**
	 * Component 8. Textures also read the images back to front: 0 and 1 use images[3], the only
	 * jpg, and 6 and 7 use images[0].
	 */
	public final static Component initcampaign_battle_animation(Resources resource, ComponentManager compmgr){
		OpenGLImage[] images =  new OpenGLImage[4];
		
		images[0] = new OpenGLImage("images/plist/campaign_battle_animation_aaa.png", 128f ,256f  );
		images[1] = new OpenGLImage("images/plist/campaign_battle_animation_3.png", 512f ,512f  );
		images[2] = new OpenGLImage("images/plist/campaign_battle_animation_2.png", 256f ,512f  );
		images[3] = new OpenGLImage("images/plist/campaign_battle_animation_1.jpg", 512f ,512f  );
		
		Texture[] textures = new Texture[8];		
									
		textures[0] = new PlistTexture(images[3],	44f,	242f,	400f,	140f,	1f,	0f,	398f,	140f);
		textures[1] = new PlistTexture(images[3],	36f,	44f,	400f,	140f,	1f,	0f,	398f,	140f);
		textures[2] = new PlistTexture(images[2],	-69f,	123f,	306f,	223f,	70f,	44f,	177f,	148f);
		textures[3] = new PlistTexture(images[2],	-48f,	-32f,	306f,	223f,	49f,	33f,	215f,	165f);
		textures[4] = new PlistTexture(images[1],	-14f,	0f,	306f,	223f,	19f,	5f,	286f,	216f);
		textures[5] = new PlistTexture(images[1],	5f,	226f,	306f,	223f,	0f,	0f,	306f,	223f);
		textures[6] = new PlistTexture(images[0],	1f,	1f,	67f,	76f,	0f,	0f,	67f,	76f);
		textures[7] = new PlistTexture(images[0],	1f,	78f,	107f,	93f,	0f,	0f,	107f,	93f);
										
		
		return new Component(resource, compmgr, 8, images, textures);
	}
	
	
}
