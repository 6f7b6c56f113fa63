/*
 * Shows what an opened campaign chest gave. setData reads the reward kind from the BattleResult
 * and fills one icon and one text from the matching source: the resource tables, the facility
 * config or the equipment itself. It then scales the icon to 60 wide. A lift hides the view by
 * clearing _visiable. If the reward was equipment and the equipment manager reports extra pieces,
 * the lift also opens the bag confirm dialog.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;

/**
 * The reward of a campaign chest (campaign_chestopen). It is a child of CampaignView, shown
 * through _visiable; a tap closes it. The reward (a resource, a decor put in the warehouse or an
 * equipment put in the bag) was given when the chest opened.
 */
public class CampaignChestOpenView extends DialogContainer {

	private BattleResult _result;

	private Frame _title;
	private Frame _box;
	private PlainText _description;
	private Frame _reward;
	private PlainText _rewardText;

	public CampaignChestOpenView(AbstractContext context, UIController uiController) {
		super(context, uiController);
		_title = new Frame(_context.getGLTexture(0xa0001));
		_box = new Frame(_context.getGLTexture(0xa0000));
		_description = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF));
		// Centred, so whatever length setText gives, the text stays centred on its spot.
		_description.setAline(0.5f, 0.5f);
		_reward = new Frame(_context.getGLTexture(0xa0000));
		_rewardText = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF));
		// Left-aligned, so the reward name grows to the right from the screen centre.
		_rewardText.setAline(0f, 0.5f);
		addChildRel(_title, 0.5f, 0.5f, 0.5f, 0.5f, 0f, 60f);
		addChildRel(_box, 0.5f, 0.5f, 0f, 0.5f);
		addChildRel(_description, 0.5f, 0.5f, 0.5f, 0.5f, 0f, 60f);
		addChild(_reward);
		addChild(_rewardText);
		// The box's right edge is put at the title's left edge, so the title must be placed before
		// this line.
		_box.layoutTo(1f, 0.5f, _title.toWorldX_p(0f), _title.toWorldY_p(0.5f));
	}

	/**
	 * Shows the reward of an opened chest (result of Campaign.moveTo): 1 resource, 2 decor,
	 * 3 equipment.
	 */
	public void setData(BattleResult result, CampaignMapContainer container) {
		_result = result;
		_context.loadComponent(10);
		_description.setText(GlobalSession.getApplicationContext().getString(R.string.campaign_chest_des));
		// rewardType 1 is a resource whose amount fills the string, 2 is a decor from the facility
		// config, and any other value is read as equipment and needs result.equipment.
		if (result.rewardType == 1) {
			_reward.resetTexture(_context.getGLTexture(DropEggRewardView.getResTextureId(result.rewardId)));
			_rewardText.setText(GlobalSession.getApplicationContext().getString(
					DropEggRewardView.getResString(result.rewardId), result.amount));
		} else if (result.rewardType == 2) {
			ConfigManager cm = ConfigManager.getInstance();
			_reward.resetTexture(_context.getGLTexture(TextureIDUtil.getFacilityTextureID(cm.getFacilityConfig()
					.getByConfigId(result.rewardId))));
			_rewardText.setText(cm.getFacilityNameConfig().getText(result.rewardId));
		} else {
			_reward.resetTexture(_context.getGLTexture(TextureIDUtil.getTextureID(result.equipment.getType(),
					result.equipment.getIconId())));
			_rewardText.setText(result.equipment.getName());
		}
		// Scaled to 60 wide whatever the texture: a 120-wide icon gets a scale of 0.5.
		_reward.setScale(60f / _reward.getWidth());
		// The icon ends 10 left of centre and the text starts at the centre, both 40 below the
		// middle, which leaves a gap of 10.
		_reward.layoutTo(1f, 0.5f, _width * 0.5f - 10f, _height * 0.5f - 40f);
		_rewardText.layoutTo(0f, 0.5f, _width * 0.5f, _height * 0.5f - 40f);
	}

	public BattleResult getBattleResult() {
		return _result;
	}

	/** A tap closes the reward; an equipment piece that found the bag full asks for room (confirm 6). */
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Hides through _visiable alone, without DialogContainer's status steps.
			_visiable = false;
			// The confirm comes only for an equipment reward, and only while the equipment manager
			// has an additional piece.
			if (ClientDataManager.getInstance().getEquipmentManager().hasAdditionalEquipment() && _result.equipment != null) {
				_uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_CANCEL_EAUIPMENT);
			}
		}
		return true;
	}
}
