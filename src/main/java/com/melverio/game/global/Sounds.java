/*
 * Declares each game sound once as a shared SoundType built from a raw resource id and a flag, and
 * collects them all in ALL_SOUNDS.
 */
package com.melverio.game.global;

import com.melverio.game.dinosaur.R;
import com.melverio.game.sound.SoundType;

/**
 * The sounds of the game, each bound to its raw resource.
 */
public class Sounds {

	/**
	 * The flag is true for the five background tracks and the battle music, and false for every
	 * effect below.
	 */
	public static final SoundType Background_1 = new SoundType(R.raw.background_1, true);
	public static final SoundType Background_2 = new SoundType(R.raw.background_2, true);
	public static final SoundType Background_3 = new SoundType(R.raw.background_3, true);
	public static final SoundType Background_4 = new SoundType(R.raw.background_4, true);
	public static final SoundType Background_5 = new SoundType(R.raw.background_5, true);
	public static final SoundType Battle_Background = new SoundType(R.raw.battlemusic, true);

	public static final SoundType Attack_Normal = new SoundType(R.raw.attacknormal, false);
	public static final SoundType Attack_Crit = new SoundType(R.raw.attackcrit, false);
	public static final SoundType Attack_Miss = new SoundType(R.raw.attackmiss, false);

	public static final SoundType Btn_Cancel = new SoundType(R.raw.btn_cancel, false);
	public static final SoundType Btn_Cancel_2 = new SoundType(R.raw.btn_cancel_2, false);
	public static final SoundType Btn_Click = new SoundType(R.raw.btn_click, false);
	public static final SoundType Btn_Close = new SoundType(R.raw.btn_close, false);
	public static final SoundType Btn_Menu = new SoundType(R.raw.btn_menu, false);
	/**
	 * A new sound reaches SoundFactory only once it is also listed in ALL_SOUNDS. That array must
	 * stay declared after these fields, or its elements would still be null when it is built
	 * during static initialisation.
	 */
	public static final SoundType Melverio_Logo = new SoundType(R.raw.melverio_logo_sound, false);

	/** Every sound, handed to SoundFactory so the effects are preloaded. */
	public static final SoundType[] ALL_SOUNDS = { Background_1, Background_2, Background_3,
			Background_4, Background_5, Battle_Background, Attack_Normal, Attack_Crit, Attack_Miss, Btn_Cancel, Btn_Cancel_2, Btn_Click,
			Btn_Close, Btn_Menu, Melverio_Logo };
}
