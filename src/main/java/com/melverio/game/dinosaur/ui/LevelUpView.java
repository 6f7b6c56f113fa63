/*
 * Fills a RewardView with the player's current level and the resources UserLevelConfig lists for
 * that level, and answers Share with a message to the activity handler.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;

import com.melverio.D;
import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.UserLevelConfig;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

/**
 * Level-up (view 20, level): the new level and the rewards UserLevelConfig gave for it (already
 * added by the level-up); Share sends message 4.
 */
public class LevelUpView extends RewardView {

	public LevelUpView(AbstractContext context, UIController uiController) {
		super(context, uiController, D.level.LEVELUP_BG, D.level.__ID);
	}

	public void setData() {
		Context c = GlobalSession.getApplicationContext();
		int level = ClientDataManager.getInstance().getUserData().getLevel();
		UserLevelConfig.UserLevelConfigItem item = ConfigManager.getInstance().getUserLevelConfig().getByConfigId(level);
		String rewards = "";
		// Order matters: stone, grass and meat map to resource types 1 to 3, while crystal, the
		// fourth, is written as a plus amount instead.
		int[] counts = { item.stone, item.grass, item.meat, item.crystal };
		for (int i = 0; i < counts.length; i++) {
			if (counts[i] > 0) {
				// Zero amounts are skipped; each kept amount is followed by three spaces, which
				// trim removes after the last one.
				rewards += (i < 3 ? resource(i + 1, counts[i]) : plus(counts[i], c.getString(R.string.crystals))) + "   ";
			}
		}
		setTexts(c.getString(R.string.level_up, level), rewards.trim());
	}

	@Override
	protected void ok() {
	}

	@Override
	protected void share() {
		GlobalSession.getHandler().sendEmptyMessage(GameActivity.MSG_SHARE_UPGRADE);
	}
}
