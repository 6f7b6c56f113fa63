/*
 * Draws the world map from the campaign manager each time setData runs. It walks the campaigns by
 * config id from 1, builds one button per campaign, lays them out in rows that turn back at each
 * end, joins each one to the one before by a route line and marks the recent campaign. The
 * container is cleared and rebuilt and the touch checker is replaced, so setData must run before
 * touches arrive. A tap on an open campaign stores it as the recent one, hides the map, opens the
 * campaign view and may advance the running guide.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignManager;
import com.melverio.game.dinosaur.ui.widget.LineFrame;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

import java.util.ArrayList;

/**
 * The world map (view 18, worldmap group): the campaigns in a winding row joined by routes,
 * passed ones marked complete, unlocked ones open to a tap and locked ones grey. The campaign
 * looked at last is marked; picking an open one shows it in CampaignView.
 */
public class WorldMapView extends DialogContainer implements TouchChecker.ClickListener {

	/**
	 * -1 keeps the close id apart from the campaign ids, which are config ids starting at 1.
	 */
	private static final int CLOSE = -1;
	/** Campaigns in one row of the winding path. */
	private static final int PER_ROW = 6;

	private Frame _bg;
	private Frame _selected;
	private Button _close;
	private Button[] _campaigns;
	private UITouchChecker _checker;

	public WorldMapView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_bg = new Frame(_context.getGLTexture(0x300003));
		_context.fitScreen(_bg);
		_selected = new Frame(_context.getGLTexture(0x300001));
		_close = Button.createButton(_context.getGLTexture(2228234), CLOSE);
		_isFullScreen = true;
		_isNeedAnimation = false;
	}

	/** Builds the map from the campaigns as they stand now. */
	public void setData() {
		CampaignManager mgr = ClientDataManager.getInstance().getCampaignManager();
		ArrayList<Button> buttons = new ArrayList<Button>();
		// Stops at the first missing config id, so the list holds campaigns 1, 2, 3 and so on with
		// no gaps, and index i holds config id i + 1.
		for (Campaign c = mgr.getCampaign(1); c != null; c = mgr.getCampaign(c.getConfigId() + 1)) {
			// Passed takes precedence over unlocked. Locked campaigns get the grey version of
			// their icon and are disabled.
			int icon = c.isPassed() ? 0x300004 : c.hasUnlocked() ? 0x300000 : 0x300005;
			Button button = Button.createButton(c.hasUnlocked() ? _context.getGLTexture(icon)
					: _context.getGrayGLTexture(icon), c.getConfigId());
			button.setDisable(!c.hasUnlocked());
			button.setAline(0.5f, 0.5f);
			buttons.add(button);
		}
		_campaigns = buttons.toArray(new Button[buttons.size()]);

		// Clearing first keeps repeated calls from stacking old children.
		clear();
		addChild(_bg);
		for (int i = 0; i < _campaigns.length; i++) {
			int row = i / PER_ROW;
			// Even rows run left to right and odd rows right to left. For example, i = 7 gives row
			// 1 and column 5 - 1 = 4, so x is 0.74 of the width and y is 0.50 of the height.
			int col = row % 2 == 0 ? i % PER_ROW : PER_ROW - 1 - i % PER_ROW;
			_campaigns[i]._x = _width * (0.1f + 0.16f * col);
			_campaigns[i]._y = _height * (0.78f - 0.28f * row);
			// Route i joins button i - 1 to button i and is anchored at its left middle, so it
			// starts on the earlier campaign.
			if (i > 0) {
				LineFrame route = new LineFrame(_context.getGLTexture(0x300002));
				route.setAline(0f, 0.5f);
				route.setStartPoint(_campaigns[i - 1]._x, _campaigns[i - 1]._y);
				route.setEndPoint(_campaigns[i]._x, _campaigns[i]._y);
				addChild(route);
			}
		}
		Campaign recent = mgr.getRecentCampaign();
		addChild(_selected);
		// Indexes by config id minus 1, which relies on the gap-free list built above; the marker
		// is centred on the recent campaign's button.
		LayoutUtil.layout(_selected, 0.5f, 0.5f, _campaigns[recent.getConfigId() - 1], 0.5f, 0.5f);
		for (Button b : _campaigns) {
			addChild(b);
		}
		addChild(_close);
		LayoutUtil.layout(_close, 1f, 1f, _bg, 1f, 1f, -10f, -10f);

		// The checker gets the campaign buttons followed by the close button.
		Button[] all = new Button[_campaigns.length + 1];
		System.arraycopy(_campaigns, 0, all, 0, _campaigns.length);
		all[_campaigns.length] = _close;
		_checker = new UITouchChecker(all, this);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		_checker.onTouch(toLocalX(x), toLocalY(y), event);
		return true;
	}

	/** Close leaves the map; an open campaign becomes the recent one and CampaignView shows it. */
	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == CLOSE) {
			GameActivity.playSound(Sounds.Btn_Close);
			hide();
			return;
		}
		GameActivity.playSound(Sounds.Btn_Click);
		// The button id is the campaign's config id, so it becomes the recent campaign id as it
		// stands.
		ClientDataManager.getInstance().getCampaignManager().setRecentCampaignId(button.getId());
		hide();
		_uiController.showCampaignView();
		GuideView guide = _uiController.getGuideView();
		// Advances the guide only at step 2 of guide 5 or step 0 of guide 6.
		if (guide.getGuideID() == 5 && guide.getStep() == 2 || guide.getGuideID() == 6 && guide.getStep() == 0) {
			guide.addStep();
		}
	}

	@Override
	public void loadComponent() {
		_context.loadComponent(48);
		_context.loadComponent(34);
	}

	@Override
	public void unloadComponent() {
		_context.unloadComponent(48);
	}
}
