/*
 * Plays the short versus screen that comes between tapping a campaign battle cell and the battle
 * view. setData picks the first dinosaur of each starting army and records the start time. update,
 * called every frame, slides the two halves in from the sides over SLIDE_TIME and shows the V and
 * S once they meet. At SHOW_TIME it closes the random or elite battle on the campaign and opens
 * view 28 with the result. Hiding only clears _visiable, which is also what stops update from
 * running the close again.
 */
package com.melverio.game.dinosaur.ui;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Campaign;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

/**
 * The "VS" screen before a campaign battle (campaign_battle_animation and its dinosaurs). It is a
 * child of CampaignView, shown and hidden through _visiable. The two sides slide in with the
 * first dinosaur of each army; then the battle is committed to the campaign and the battle view
 * (28) replays it.
 */
public class CampaignBattlerAnimationView extends DialogContainer {

	/** Milliseconds the sides take to slide in. */
	private static final long SLIDE_TIME = 400;
	/** Milliseconds the screen shows before the battle starts. */
	private static final long SHOW_TIME = 1200;

	private Frame _leftBg;
	private Frame _rightBg;
	private Frame _leftDinosaur;
	private Frame _rightDinosaur;
	private Frame _wordV;
	private Frame _wordS;

	private BattleResult _result;
	private CampaignMapContainer _container;
	private long _startTime;

	public CampaignBattlerAnimationView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_leftBg = new Frame(_context.getGLTexture(0x80000));
		_rightBg = new Frame(_context.getGLTexture(0x80001));
		_leftDinosaur = new Frame(_context.getGLTexture(TextureIDUtil.getBattleDinosaurLeftTextureID(1)));
		_rightDinosaur = new Frame(_context.getGLTexture(TextureIDUtil.getBattleDinosaurRightTextureID(1)));
		_wordV = new Frame(_context.getGLTexture(0x80007));
		_wordS = new Frame(_context.getGLTexture(0x80006));
		addChild(_leftBg);
		addChild(_rightBg);
		addChild(_leftDinosaur);
		addChild(_rightDinosaur);
		addChild(_wordV);
		addChild(_wordS);
		// The V's right edge and the S's left edge meet at the screen centre.
		_wordV.layoutTo(1f, 0.5f, _width * 0.5f, _height * 0.5f);
		_wordS.layoutTo(0f, 0.5f, _width * 0.5f, _height * 0.5f);
	}

	/**
	 * Starts the animation for the battle of a grid of the container's campaign.
	 */
	public void setData(BattleResult result, CampaignMapContainer container) {
		// Both are read when update ends the animation: the container gives the campaign id, and
		// the result gives the elite flag and is passed on to view 28.
		_result = result;
		_container = container;
		_context.loadComponent(9);
		showDinosaur(_leftDinosaur, result.replay.aInitArmy, true);
		showDinosaur(_rightDinosaur, result.replay.dInitArmy, false);
		// Measured on the game clock; update subtracts this to get the elapsed time.
		_startTime = GlobalSession.getGame().getGameTime();
		// The halves are drawn fully apart on the first frame, before any update runs.
		slide(0f);
	}

	/** The first dinosaur of the army, or none for an empty one. */
	private void showDinosaur(Frame frame, Army army, boolean left) {
		// Hidden unless a slot holds a dinosaur, so an army made only of -1 slots shows no one.
		frame._visiable = false;
		for (int id : army.configIds) {
			// -1 marks an empty slot; scanning from slot 0, the first other id is shown.
			if (id != -1) {
				frame.resetTexture(_context.getGLTexture(left ? TextureIDUtil.getBattleDinosaurLeftTextureID(id)
						: TextureIDUtil.getBattleDinosaurRightTextureID(id)));
				frame._visiable = true;
				return;
			}
		}
	}

	/** Places the two sides, done (0..1) of the way in from the screen's edges. */
	private void slide(float done) {
		// offset is half the screen at done 0 and 0 at done 1; at done 0.5 on an 800-wide screen
		// it is 200, so the left half's right edge sits at 200 and the right half's left edge at
		// 600.
		float offset = (1f - done) * _width * 0.5f;
		_leftBg.layoutTo(1f, 0f, _width * 0.5f - offset, _height * 0.5f);
		_rightBg.layoutTo(0f, 1f, _width * 0.5f + offset, _height * 0.5f);
		// The dinosaurs follow the centres of their halves, so they must be placed after the
		// backgrounds.
		_leftDinosaur.layoutTo(0.5f, 0.5f, _leftBg.toWorldX_p(0.5f), _leftBg.toWorldY_p(0.5f));
		_rightDinosaur.layoutTo(0.5f, 0.5f, _rightBg.toWorldX_p(0.5f), _rightBg.toWorldY_p(0.5f));
		// The letters appear only once the halves have met.
		_wordV._visiable = done >= 1f;
		_wordS._visiable = done >= 1f;
	}

	/**
	 * Slides the sides in; at the end the battle counts for the campaign (a flee takes a win
	 * back) and the battle view replays it.
	 */
	@Override
	public void update() {
		if (!_visiable) {
			return;
		}
		long time = GlobalSession.getGame().getGameTime() - _startTime;
		// With SLIDE_TIME 400, 200 ms in gives done 0.5; from 400 ms on it stays at 1.
		slide(Math.min(1f, (float) time / SLIDE_TIME));
		// The whole screen stays up until SHOW_TIME from the start, which is 800 ms after the
		// slide ends.
		if (time < SHOW_TIME) {
			return;
		}
		Campaign campaign = ClientDataManager.getInstance().getCampaignManager()
				.getCampaign(_container.getCampaignConfigId());
		// The elite flag decides which kind of battle the campaign closes.
		if (_result.elite) {
			campaign.closeEliteBattle();
		} else {
			campaign.closeRandomBattle();
		}
		// hide clears _visiable first, so the guard at the top keeps the next frame from closing
		// the battle again.
		hide();
		_uiController.showView(28, _result);
	}

	@Override
	protected void hide() {
		_visiable = false;
	}
}
