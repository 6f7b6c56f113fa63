/*
 * Maps game identifiers to asset paths, numeric texture IDs and ARGB colors using fixed static
 * tables and offset arithmetic. The identifiers are dinosaur IDs, facility config entries, avatar
 * photo IDs, campaign indices, equipment color levels and icon IDs. All members are static and
 * hold no changing state. Most lookups are 1-based; the avatar lookup is 0-based. Some methods
 * range-check and return null, -1, 0 or a default entry, while the others index directly and throw
 * ArrayIndexOutOfBoundsException on out-of-range input.
 */
package com.melverio.game.dinosaur.ui.util;

import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;

public class TextureIDUtil {

	/**
	 * Eighteen paths, one per dinosaur ID 1..18 at index ID - 1, matching rightDinoPath position
	 * for position.
	 */
	static final String[] leftDinoPath = new String[] { "images/campaign_battle_animation_dinosaurs/left_1.jpg",
			"images/campaign_battle_animation_dinosaurs/left_2.jpg", "images/campaign_battle_animation_dinosaurs/left_3.jpg",
			"images/campaign_battle_animation_dinosaurs/left_4.jpg", "images/campaign_battle_animation_dinosaurs/left_5.jpg",
			"images/campaign_battle_animation_dinosaurs/left_6.jpg", "images/campaign_battle_animation_dinosaurs/left_7.jpg",
			"images/campaign_battle_animation_dinosaurs/left_8.jpg", "images/campaign_battle_animation_dinosaurs/left_9.jpg",
			"images/campaign_battle_animation_dinosaurs/left_10.jpg", "images/campaign_battle_animation_dinosaurs/left_11.jpg",
			"images/campaign_battle_animation_dinosaurs/left_12.jpg", "images/campaign_battle_animation_dinosaurs/left_13.jpg",
			"images/campaign_battle_animation_dinosaurs/left_14.jpg", "images/campaign_battle_animation_dinosaurs/left_15.jpg",
			"images/campaign_battle_animation_dinosaurs/left_16.jpg", "images/campaign_battle_animation_dinosaurs/left_17.jpg",
			"images/campaign_battle_animation_dinosaurs/left_18.jpg" };

	static final String[] rightDinoPath = new String[] { "images/campaign_battle_animation_dinosaurs/right_1.jpg",
			"images/campaign_battle_animation_dinosaurs/right_2.jpg", "images/campaign_battle_animation_dinosaurs/right_3.jpg",
			"images/campaign_battle_animation_dinosaurs/right_4.jpg", "images/campaign_battle_animation_dinosaurs/right_5.jpg",
			"images/campaign_battle_animation_dinosaurs/right_6.jpg", "images/campaign_battle_animation_dinosaurs/right_7.jpg",
			"images/campaign_battle_animation_dinosaurs/right_8.jpg", "images/campaign_battle_animation_dinosaurs/right_9.jpg",
			"images/campaign_battle_animation_dinosaurs/right_10.jpg", "images/campaign_battle_animation_dinosaurs/right_11.jpg",
			"images/campaign_battle_animation_dinosaurs/right_12.jpg", "images/campaign_battle_animation_dinosaurs/right_13.jpg",
			"images/campaign_battle_animation_dinosaurs/right_14.jpg", "images/campaign_battle_animation_dinosaurs/right_15.jpg",
			"images/campaign_battle_animation_dinosaurs/right_16.jpg", "images/campaign_battle_animation_dinosaurs/right_17.jpg",
			"images/campaign_battle_animation_dinosaurs/right_18.jpg" };

	/**
	 * IDs outside 1..18 return null, so callers must check; e.g. ID 3 with isLeft false returns
	 * rightDinoPath[2], the right_3 path.
	 */
	public static String getDinosaurImgPath(int DinosaurID, boolean isLeft) {
		if (DinosaurID < 1 || DinosaurID > 18)
			return null;
		return isLeft ? leftDinoPath[DinosaurID - 1] : rightDinoPath[DinosaurID - 1];
	}

	/**
	 * Chooses a base by facility category, testing nest, resource, miracle and decor in that order
	 * so the first match wins, then adds the 1-based imageId minus one. For example, a resource
	 * building with imageId 3 gives 262144 + 2 = 262146. item is dereferenced immediately, so it
	 * must not be null.
	 */
	public static int getFacilityTextureID(FacilityConfig.FacilityConfigItem item) {
		int facilityType = item.functionType;
		int imageId = item.imageId;
		int textureID = -1;
		if (FacilityConfig.isNest(facilityType)) {//窝
			textureID = 2621440 + imageId - 1;
		} else if (FacilityConfig.isResourceBuilding(facilityType)) {//资源
			textureID = 262144 + imageId - 1;
		} else if (FacilityConfig.isMiracle(facilityType)) {//奇观
			// Type 12 inside the miracle category ignores imageId and always gets one fixed ID.
			if (facilityType == 12) {
				textureID = 262153;
			} else {
				textureID = 262150 + imageId - 1;
			}
		} else if (FacilityConfig.isDecor(facilityType)) {//装饰
			// Decor image IDs fall into ranges with separate bases, checked in this order: 10001
			// and up, 1..10, exactly 50 or 51, then 11..10000. Because of that order, 50 and 51
			// never reach the 11..10000 base. imageId 12 gives 917517 + 1 = 917518, and imageId 0
			// or below matches nothing and ends at the fallback.
			if (imageId >= 10001) { //特殊装饰
				textureID = 917514 + imageId - 10001;
			} else if (imageId <= 10 && imageId >= 1) {// 街道.. 1-10
				textureID = 917504 + imageId - 1;
			} else if (imageId == 50 || imageId == 51) { // 巨型装饰物50-51
				textureID = 917556 + imageId - 50;
			} else if (imageId <= 10000 && imageId >= 11) { // 普通物品
				textureID = 917517 + imageId - 11;
			}
		} else if (facilityType == 43) {
			textureID = 262158;
		}
		// -1 is the sentinel for "no branch assigned an ID", covering unknown types and unmatched
		// decor image IDs alike.
		if (textureID == -1) {
			// fallback texture for unknown facilities
			textureID = 2228249;
		}

		return textureID;
	}

	/**
	 * Eighteen entries per table, read at dinosaur ID - 1 by getters that do no range check.
	 */
	private static int[] _dinosaurTextureIDs = { 1507328, 1507329, 1048576, 1310720, 1507330, 1179648, 1179649, 1048577,
			1179650, 1048578, 1245184, 1245185, 1048579, 1114112, 1048580, 1310721, 1114113, 1114114 };

	private static int[] _left_textureIDs = { 589824, 589834, 589835, 589836, 589837, 589838, 589839, 589840, 589841,
			589825, 589826, 589827, 589828, 589829, 589830, 589831, 589832, 589833 };

	private static int[] _right_textureIDs = { 589842, 589852, 589853, 589854, 589855, 589856, 589857, 589858, 589859,
			589843, 589844, 589845, 589846, 589847, 589848, 589849, 589850, 589851 };

	/**
	 * ID 0 or 19 throws ArrayIndexOutOfBoundsException rather than returning a default.
	 */
	public static int getUnlockDinosaurTextureID(int dinosaurID) {
		return _dinosaurTextureIDs[dinosaurID - 1];
	}
	
	public static int getBattleDinosaurLeftTextureID(int DinosaurID) {
		return _left_textureIDs[DinosaurID - 1];
	}

	public static int getBattleDinosaurRightTextureID(int DinosaurID) {
		return _right_textureIDs[DinosaurID - 1];
	}

	private static int[] _avatarIDs = { 3014661, 3014656, 3014657, 3014658, 3014659 };

	/**
	 * Indexed by photoId directly, not photoId - 1, so valid values are 0..4.
	 */
	public static int getAvatarTextureId(int photoId) {
		return _avatarIDs[photoId];
	}

	/**
	 * _bgIDs and _bgColors are parallel six-entry tables read at campaign index - 1.
	 */
	private static int[] _bgIDs = { 458752, 458756, 458753, 458754, 458755, 458757 };
	private static int[] _bgColors = { 0xffffffff, 0xfffffc00, 0xffffffff, 0xff00fcff, 0xff5b3219, 0xffffffff };

	/**
	 * Indices past the table return -1; e.g. 2 gives 458756 and 7 gives -1.
	 */
	public static int getCampaignBackground(int indexID) {
		return indexID <= _bgIDs.length ? _bgIDs[indexID - 1] : -1;
	}

	/**
	 * As an ARGB int, the -1 returned past the end has the same value as 0xffffffff.
	 */
	public static int getCampaignNameColor(int indexID) {
		return indexID <= _bgIDs.length ? _bgColors[indexID - 1] : -1;
	}

	/*
	 * equips
	 */
	private static int[] _fgIDs = { 1703941, 1703937, 1703936, 1703939, 1703938, };

	/**
	 * Levels 1..5 read entries 0..4; any other level, including 0 and negatives, gets the first
	 * entry. For example, level 3 gives 1703936.
	 */
	public static int getFgTextureID(int colorLevel) {
		return colorLevel > 0 && colorLevel < _fgIDs.length + 1 ? _fgIDs[colorLevel - 1] : _fgIDs[0];
	}

	/**
	 * Rows are indexed by iconId and columns by type 1..6, and column 0 holds only -1. Row 0 is
	 * empty, and getTextureID never reads it because it requires iconId >= 1, so valid icon IDs
	 * are 1..13.
	 */
	private static final int[][] equipementIcons = new int[][] { {},
			{ -1, 1704001, 1703975, 1703988, 1704014, 1704027, 1703962 },
			{ -1, 1704006, 1703980, 1703993, 1704019, 1704032, 1703967 },
			{ -1, 1704007, 1703981, 1703994, 1704020, 1704033, 1703968 },
			{ -1, 1704008, 1703982, 1703995, 1704021, 1704034, 1703969 },
			{ -1, 1704009, 1703983, 1703996, 1704022, 1704035, 1703970 },
			{ -1, 1704010, 1703984, 1703997, 1704023, 1704036, 1703971 },
			{ -1, 1704011, 1703985, 1703998, 1704024, 1704037, 1703972 },
			{ -1, 1704012, 1703986, 1703999, 1704025, 1704038, 1703973 },
			{ -1, 1704013, 1703987, 1704000, 1704026, 1704039, 1703974 },
			{ -1, 1704002, 1703976, 1703989, 1704015, 1704028, 1703963 },
			{ -1, 1704003, 1703977, 1703990, 1704016, 1704029, 1703964 },
			{ -1, 1704004, 1703978, 1703991, 1704017, 1704030, 1703965 },
			{ -1, 1704005, 1703979, 1703992, 1704018, 1704031, 1703966 }, };

	/**
	 * Types outside 1..6 return 0, and an out-of-range iconId falls back to row 1. For example,
	 * type 2 with iconId 5 gives 1703983, and type 2 with iconId 99 gives 1703975.
	 */
	public static int getTextureID(int type, int iconId) {
		return type >= 1 && type <= 6 ? (iconId >= 1 && iconId < equipementIcons.length ? equipementIcons[iconId][type] : equipementIcons[1][type]) : 0;
	}
}
