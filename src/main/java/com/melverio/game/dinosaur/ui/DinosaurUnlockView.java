/*
 * Shows one dinosaur's panel. setData follows a nest facility id to the dinosaur it produces, then
 * fills in the name, the icon of its type and a line of hp, attack, defence and speed from the
 * config tables. A tap after the opening animation closes it.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.DinosaurConfig;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

import java.text.DecimalFormat;

/**
 * Dinosaur information and unlock panel (view 23): picture, type and attributes of a dinosaur.
 */
public class DinosaurUnlockView extends DialogContainer {

	/** Market type icons by DinosaurConfig type - 1: carnivore, herbivore, beast. */
	private static final int[] TYPE_TEXTURE_IDS = { 0x00220002, 0x00220003, 0x00220001 };

	private Frame _typeIcon;
	private PlainText _name;
	private PlainText _attributes;

	/** The panel of dinosaour_unlock_1 with the name, the type icon and the attributes; a tap closes it. */
	public DinosaurUnlockView(AbstractContext context, UIController uiController) {
		// The same texture serves as the container's base and as the background frame, which is
		// added first so it draws under the texts.
		super(context.getGLTexture(0xf0006));
		_context = context;
		_uiController = uiController;
		_priority = 1;
		_isNeedAnimation = true;
		addChild(new Frame(context.getGLTexture(0xf0006)));
		_name = context.getTextPool().getPlainText(new FontStyle("arlrdbd", 26, true, 0xFF513701));
		addChildRel(_name, 0.5f, 1, 0.5f, 0.9f);
		_typeIcon = new Frame(context.getGLTexture(TYPE_TEXTURE_IDS[0]));
		addChildRel(_typeIcon, 0.5f, 0.5f, 0.15f, 0.85f);
		_attributes = context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF));
		addChildRel(_attributes, 0.5f, 0.5f, 0.5f, 0.45f);
	}

	/**
	 * Shows the dinosaur that the nest facilityId produces.
	 */
	public void setData(int facilityId) {
		ConfigManager configs = ConfigManager.getInstance();
		// The facility config must name a dinosaurId, and that id keys the dinosaur, name and type
		// lookups below.
		int dinosaurId = configs.getFacilityConfig().getByConfigId(facilityId).dinosaurId;
		DinosaurConfig.DinosaurConfigItem dinosaur = configs.getDinosaurConfig().getByConfigId(dinosaurId);
		_name.setText(configs.getDinosaurNameConfig().getText(dinosaurId));
		_typeIcon.resetTexture(_context.getGLTexture(getDinosaurTypeTextureId(dinosaur.type)));
		Context c = GlobalSession.getApplicationContext();
		_attributes.setText(c.getString(R.string.hp_noun) + " " + dinosaur.hp + "   "
				+ c.getString(R.string.attack_noun) + " " + dinosaur.atk + "   "
				+ c.getString(R.string.def_noun) + " " + dinosaur.def + "   "
				+ c.getString(R.string.spd_noun) + " " + dinosaur.spd);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Only the release closes the panel, and not while the opening animation runs; every touch
		// is consumed either way.
		if (event.getAction() == MotionEvent.ACTION_UP && !isPlayingStartAnimation()) {
			hide();
		}
		return true;
	}

	/**
	 * Icon of a dinosaur type (1 carnivore, 2 herbivore, 3 beast).
	 */
	public static int getDinosaurTypeTextureId(int dinosaurType) {
		// A type outside 1 to 3 throws ArrayIndexOutOfBoundsException.
		return TYPE_TEXTURE_IDS[dinosaurType - 1];
	}

	/**
	 * An attribute value for display, with at most two decimals, e.g. 0.18, 1.5, 3.
	 */
	public static String setPrint(float value) {
		// DecimalFormat drops trailing zeros and rounds half-even, using the default locale's
		// separator: 0.184 gives 0.18, 1.50 gives 1.5 and 3.0 gives 3.
		return new DecimalFormat("0.##").format(value);
	}
}
