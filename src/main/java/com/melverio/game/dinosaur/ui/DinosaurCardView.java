package com.melverio.game.dinosaur.ui;

/**
 * Dinosaur cards. The static tables, indexed by dinosaurId - 1, crop each dinosaur's unlock
 * picture (TextureIDUtil.getUnlockDinosaurTextureID) to the 212x198 card window: the picture is
 * scaled to cover the window and the window is centred on the picture.
 */
public class DinosaurCardView {

	/** Layout size (width, height) of each unlock picture, from its texture entry in D. */
	private static final float[][] PIC_SIZE = { { 307, 238 }, { 385, 236 }, { 270, 377 },
			{ 565, 277 }, { 362, 377 }, { 300, 377 }, { 334, 377 }, { 334, 377 }, { 364, 377 },
			{ 411, 246 }, { 336, 377 }, { 591, 338 }, { 354, 377 }, { 297, 377 }, { 321, 377 },
			{ 275, 377 }, { 455, 377 }, { 298, 377 } };

	/** Origin of the shown window in the picture, in texture units. */
	public static final float[] start_x = new float[PIC_SIZE.length];
	public static final float[] start_y = new float[PIC_SIZE.length];
	/** Position of the picture inside the card window. */
	public static final float[] offset_x = new float[PIC_SIZE.length];
	public static final float[] offset_y = new float[PIC_SIZE.length];
	public static final float[] dinosaurPic_scale = new float[PIC_SIZE.length];

	static {
		for (int i = 0; i < PIC_SIZE.length; i++) {
			float scale = Math.max(212f / PIC_SIZE[i][0], 198f / PIC_SIZE[i][1]);
			dinosaurPic_scale[i] = scale;
			start_x[i] = (PIC_SIZE[i][0] - 212f / scale) / 2f;
			start_y[i] = (PIC_SIZE[i][1] - 198f / scale) / 2f;
		}
	}
}
