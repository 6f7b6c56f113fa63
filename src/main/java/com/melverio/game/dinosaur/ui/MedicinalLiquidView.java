/*
 * Runs a dialog where the player picks one potion from twelve slots, sees its level and attribute
 * bonus, and saves the choice. setData clears the selection, restores the potion the potion
 * manager reports as selected, and then calls setPotionNum. setPotionNum reads package counts to
 * mark which slots are owned (coloured picture and count) and which are not (grey picture and a
 * plus label). Touches go, in local coordinates, to two TouchCheckers that report back through
 * buttonClick. Clicking an owned slot toggles its selection, clicking an unowned slot opens the
 * market's medicine tab, and OK writes the selection back and refreshes any visible view that
 * shows the potion.
 */
package com.melverio.game.dinosaur.ui;

import android.graphics.Color;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

import java.util.ArrayList;
import java.util.List;

public class MedicinalLiquidView extends DialogContainer implements
		TouchChecker.ClickListener {

	/**
	 * Row labels for the four rows of slots; the layout places slots i, i+4 and i+8 in the row
	 * whose first slot carries stringID[i].
	 */
	private final static int[] stringID = {R.string.life_potion,
			R.string.attack_potion, R.string.def_potion, R.string.spd_potion };

	/**
	 * Format strings for the bonus line, indexed by a potion config item's 1-based type and filled
	 * with the item's value.
	 */
	public final static int[] attrinbuteStringId = { R.string.life_plus,
		R.string.attack_plus, R.string.def_plus, R.string.speed_plus };

	/**
	 * Slot buttons take ids 0 to 11, so the other buttons use negative ids that can never clash
	 * with a slot index in buttonClick.
	 */
	private final static int LIQUID_NUMBER = 12;
	private static final int OK_BUTTON = -1;
	private static final int CLOSE_BUTTON = -2;
	private static final int EMPTY_POTION_BUTTON = -3;

	/**
	 * Vertical offset used to stack the second row of each block under the first; the layout's y
	 * axis points up, so a negative value moves the row down.
	 */
	private final int offsetY = -25;

	/**
	 * True when no potion is chosen; setEmptyStatus does nothing while this is already true.
	 */
	private boolean isEmpty = true;
	/**
	 * Config id of the chosen potion, which is its slot index plus one, or -1 when nothing is
	 * chosen; OK passes it to the potion manager as is.
	 */
	private int selectId = -1;

	private Frame _bg;
	private Frame _borderTop;
	private Frame _borderBottom;
	private Frame _borderLeft;
	private Frame _borderRight;
	private Frame _divider;
	/**
	 * Highlight drawn over the chosen slot; it uses the same 0.78 scale as the slot buttons so it
	 * covers them exactly.
	 */
	private Frame _selected;
	private Frame _selectedPic;

	private PlainText _title;
	private PlainText[] _name;
	private PlainText _degree;
	private PlainText _attribute;

	private Button[] _liquid_button;
	private Button _emptyLiquid_button;
	private Frame[] _medical_liquid_pic;
	private Frame[] _num_bg;
	private PlainText[] _num;
	/**
	 * Per-slot ownership flags; setPotionNum sets them and only setData clears them.
	 */
	private boolean[] isHavePotion;
	/**
	 * Per-slot selection flags; at most one is true, and a click on a selected owned slot clears
	 * the selection instead of selecting it again.
	 */
	private boolean[] _isSelected;

	/**
	 * Preview of the chosen potion, drawn centred over the empty-potion button.
	 */
	private DrawableContainer _selectedLiquid;

	private Button _ok;
	private Button _close;
	private PlainText _okText;

	private TouchChecker _checker;
	private TouchChecker _liquidChecker;

	public MedicinalLiquidView(final AbstractContext context,
			final UIController uiController) {
		super(context.getGLTexture(983046));
		_priority=1;
		_context = context;
		_uiController = uiController;

		_borderTop = new Frame(_context.getGLTexture(983045));
		_borderBottom = new Frame(_context.getGLTexture(983042));
		_borderLeft = new Frame(_context.getGLTexture(983043));
		_borderRight = new Frame(_context.getGLTexture(983044));
		_bg = new Frame(_context.getGLTexture(983046));
		_divider = new Frame(_context.getGLTexture(720904));
		_emptyLiquid_button = Button.createButton(_context
				.getGLTexture(2359303),EMPTY_POTION_BUTTON);

		_selected = new Frame(_context.getGLTexture(2359308));
		_selected._visiable = false;
		_selected.setScale(0.78f);
		_selectedPic = new Frame(_context.getGLTexture(2359304));

		_title = _context.getTextPool().getPlainText(
				new FontStyle("arial", 30, true, -10863599));
		_title.setText(GlobalSession.getApplicationContext().getString(
				R.string.Elixir));

		_name = new PlainText[4];
		for (int i = 0; i < _name.length; i++) {
			_name[i] = _context.getTextPool().getPlainText(
					new FontStyle("arial", 20, true, -12179437));
			_name[i].setText(GlobalSession.getApplicationContext().getString(
					stringID[i]));
		}

		_degree = _context.getTextPool().getPlainText(
				new FontStyle("arial", 19, false, Color.RED));
		_attribute = _context.getTextPool().getPlainText(
				new FontStyle("arial", 19, false, -12179437));

		_liquid_button = new Button[LIQUID_NUMBER];
		_medical_liquid_pic = new Frame[_liquid_button.length];
		_num_bg = new Frame[_liquid_button.length];
		_num = new PlainText[_liquid_button.length];
		isHavePotion = new boolean[_liquid_button.length];
		_isSelected = new boolean[_liquid_button.length];

		for (int i = 0; i < _liquid_button.length; i++) {
			_liquid_button[i] = Button
					.createButton(_context.getGLTexture(2359310),i);
			_num_bg[i] = new Frame(_context.getGLTexture(2359307));
			// Every slot starts with the grey picture, and setPotionNum swaps in the coloured one
			// for owned potions.
			_medical_liquid_pic[i] = new Frame(_context
					.getGrayGLTexture(MarketView.PotionTextureID[i]));

			_num[i] = _context.getTextPool().getPlainText(
					new FontStyle("arial", 17, true,
							Color.BLACK));
			_num[i].setAline(0.5f, 0.5f);

			_liquid_button[i].setScale(0.78f);
			_medical_liquid_pic[i].setScale(0.7f);

			isHavePotion[i] = false;
			_isSelected[i] = false;
		}

		Frame selectedBg = new Frame(_context.getGLTexture(2359310));
		_selectedLiquid = new DrawableContainer(selectedBg);
		_selectedLiquid.addChild(selectedBg);
		_selectedLiquid.addChild(_selectedPic);
		LayoutUtil.layout(_selectedPic, 0.5f, 0.5f, selectedBg, 0.5f, 0.5f);
		_selectedLiquid._visiable = false;

		_okText = _context.getTextPool().getPlainText(
				new FontStyle("arlrdbd", 20, Color.WHITE));
		_okText.setAline(0.5f, 0.5f);
		_okText.setText(GlobalSession.getApplicationContext().getString(
				R.string.ok));

		_ok = _uiController.getButton02(OK_BUTTON, 140);

		_close = Button.createButton(_context
				.getGLTexture(2228234),
				_context.getGLTexture(2228234), CLOSE_BUTTON);

		// The dialog buttons and the slot buttons use separate checkers, but both report to
		// buttonClick, which tells them apart by id.
		_checker=new TouchChecker(new Button[]{_ok, _close, _emptyLiquid_button},this);	
		_liquidChecker = new TouchChecker(_liquid_button, this);

		
		_isNeedAnimation=true;
		_isFullScreen=false;
		
		addChildItems();
		layout();
	}

	/**
	 * Positions each element relative to the background or to a neighbour. The left block grows
	 * leftward from slot 8 (8, 4, 0), the right block grows rightward from slot 1 (1, 5, 9), and
	 * slots 2, 6, 10 and 3, 7, 11 sit under those rows.
	 */
	private void layout() {
		LayoutUtil.layout(_borderTop, 0.5f, 0.5f, _bg, 0.5f, 1f);
		LayoutUtil.layout(_borderBottom, 0.5f, 0.5f, _bg, 0.5f, 0f);
		LayoutUtil.layout(_borderLeft, 0.5f, 0.5f, _bg, 0f, 0.5f);
		LayoutUtil.layout(_borderRight, 0.5f, 0.5f, _bg, 1f, 0.5f);

		LayoutUtil.layout(_ok, 1f, 0, _bg, 1.0f, 0, -20, 20);
		LayoutUtil.layout(_okText, 0.5f, 0.5f, _ok, 0.5f, 0.5f);

		LayoutUtil.layout(_divider, 0.5f, 0.5f, _bg, 0.5f, .25f);

		LayoutUtil.layout(_close, 1.0f, 1f, _bg, 1.0f, 1.0f, -10, -10);

		LayoutUtil.layout(_title, 0.5f, 1f, _bg, 0.5f, 1f, 0, -20);

		LayoutUtil.layout(_liquid_button[8], 1f, 0f, _bg, 0.5f, 0.5f, -10, 24);
		LayoutUtil.layout(_liquid_button[4], 1f, 0.5f, _liquid_button[8], 0f,
				0.5f, -3, 0);
		LayoutUtil.layout(_liquid_button[0], 1f, 0.5f, _liquid_button[4], 0f,
				0.5f, -3, 0);
		LayoutUtil.layout(_liquid_button[1], 0f, 0f, _bg, 0.5f, 0.5f, 10, 20);
		LayoutUtil.layout(_liquid_button[5], 0f, 0.5f, _liquid_button[1], 1f,
				0.5f, 3, 0);
		LayoutUtil.layout(_liquid_button[9], 0f, 0.5f, _liquid_button[5], 1f,
				0.5f, 3, 0);

		LayoutUtil.layout(_liquid_button[2], 0f, 1f, _liquid_button[0], 0f, 0f,
				0, offsetY);
		LayoutUtil.layout(_liquid_button[6], 0f, 1f, _liquid_button[4], 0f, 0f,
				0, offsetY);
		LayoutUtil.layout(_liquid_button[10], 0f, 1f, _liquid_button[8], 0f,
				0f, 0, offsetY);

		LayoutUtil.layout(_liquid_button[3], 0f, 1f, _liquid_button[1], 0f, 0f,
				0, offsetY);
		LayoutUtil.layout(_liquid_button[7], 0f, 1f, _liquid_button[5], 0f, 0f,
				0, offsetY);
		LayoutUtil.layout(_liquid_button[11], 0f, 1f, _liquid_button[9], 0f,
				0f, 0, offsetY);

		for (int i = 0; i < _name.length; i++) {
			LayoutUtil.layout(_name[i], 0f, 0f, _liquid_button[i], 0f, 1f, 3,
					1);
		}

		for (int i = 0; i < _liquid_button.length; i++) {
			LayoutUtil.layout(_medical_liquid_pic[i], 0.5f, 0.5f,
					_liquid_button[i], 0.5f, 0.5f, 0f, 2);
			LayoutUtil.layout(_num_bg[i], 1.0f, 0f, _liquid_button[i], 1f, 0f);
			LayoutUtil.layout(_num[i], 0.5f, 0.5f, _num_bg[i], 0.5f, 0.5f);
		}

		LayoutUtil.layout(_emptyLiquid_button, 0f, 0f, _bg, 0f, 0f, 30, 16);

		LayoutUtil.layout(_selectedLiquid, 0.5f, 0.5f, _emptyLiquid_button,
				0.5f, 0.5f);

		LayoutUtil.layout(_attribute, 0f, 0f, _emptyLiquid_button, 1f, 0f, 20,
				10);
		LayoutUtil.layout(_degree, 0f, 0f, _attribute, 0f, 1f, 0, 4);
	}

	private void addChildItems() {
		// Removes any existing children before the list is rebuilt, so the dialog's contents are
		// exactly the children added below.
		clear();
		addChild(_bg);
		addChild(_borderTop);
		addChild(_borderBottom);
		addChild(_borderLeft);
		addChild(_borderRight);

		addChild(_divider);
		addChild(_title);
		addChild(_ok);
		addChild(_okText);
		addChild(_close);

		for (int i = 0; i < _name.length; i++) {
			addChild(_name[i]);
		}

		for (int i = 0; i < _liquid_button.length; i++) {
			addChild(_liquid_button[i]);
		}
		addChild(_selected);
		for (int i = 0; i < _liquid_button.length; i++) {
			addChild(_medical_liquid_pic[i]);
			addChild(_num_bg[i]);
			addChild(_num[i]);
		}

		addChild(_emptyLiquid_button);
		addChild(_selectedLiquid);
		addChild(_degree);
		addChild(_attribute);
	}

	@Override
	public void unloadComponent() {

	}

	/**
	 * Resets all selection state before asking the potion manager, so earlier choices don't carry
	 * over. For example, a selected potion with config id 5 highlights slot 4 and shows that
	 * potion's level and bonus.
	 */
	public void setData() {

		for (int i = 0; i < isHavePotion.length; i++) {
			isHavePotion[i] = false;
			_isSelected[i]=false;
		}
		selectId = -1;
		isEmpty = true;

		_degree._visiable = false;
		_attribute._visiable = false;

		Potion potion=ClientDataManager.getInstance().getPotionManager().getSelected();
		if(potion!=null){
			potionSelected(potion.getConfigId() - 1);
			isEmpty = false;
		}else{
			_selectedLiquid._visiable = false;
			_selected._visiable = false;
			isEmpty = true;
		}

		// Ownership flags were cleared above, so this count refresh rebuilds them from the current
		// package.
		setPotionNum();

	}

	/**
	 * For each potion in the package, the count goes into slot configId-1. For example, config id
	 * 3 with count 2 shows "2" on slot 2 and gives it the coloured picture. A potion with count 0
	 * gets "0" at first, but its flag stays false, so the second loop overwrites the label with
	 * the plus string and the grey picture.
	 */
	public void setPotionNum() {
		ArrayList<Potion> potions = ClientDataManager.getInstance()
				.getPotionManager().getInPackagePotions();
		for (int i = 0; i < potions.size(); i++) {
			Potion potion = potions.get(i);
			_num[potion.getConfigId() - 1].setText(String.valueOf(potion
					.getCount()));
			if (potion.getCount() > 0) {
				isHavePotion[potion.getConfigId() - 1] = true;
				_medical_liquid_pic[potion.getConfigId() - 1]
						.resetTexture(_context.getGLTexture(
								MarketView.PotionTextureID[potion.getConfigId() - 1]));
			}
		}

		for (int i = 0; i < isHavePotion.length; i++) {
			if (!isHavePotion[i]) {
				_num[i].setText(GlobalSession.getApplicationContext()
						.getString(R.string.plus));
				_medical_liquid_pic[i].resetTexture(_context
						.getGrayGLTexture(MarketView.PotionTextureID[i]));
			}
		}

	}

	/**
	 * Both checkers see every event at the same local point, and the method always returns true,
	 * so the dialog consumes every touch sent to it.
	 */
	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		float localx=toLocalX(x);
		float localy=toLocalY(y);
			_checker.onTouch(localx, localy, event);
			_liquidChecker.onTouch(localx, localy, event);
		return true;
	}

	@Override
	public void buttonClick(AbstractButton button) {
		
		
			switch (button.getId()) {
			case CLOSE_BUTTON:
				GameActivity.playSound(Sounds.Btn_Close);
				
				hide();

				break;
			case OK_BUTTON:
				// The dialog hides first, then selectId is stored (it is -1 when the selection was
				// cleared) and visible views reload the potion.
				hide();
				ClientDataManager.getInstance().getPotionManager().setSelected(selectId);
				savePotion();
				break;
			case EMPTY_POTION_BUTTON:
				setEmptyStatus();
				break;
			default:
				// The button id here is the slot index from 0 to 11, which is valid for both flag
				// arrays.
				if (isHavePotion[button.getId()]) {
					if (_isSelected[button.getId()]) {
						setEmptyStatus();
					} else {
						potionSelected(button.getId());
					}
				} else {
					
					// For an unowned slot, the market's medicine tab opens and the purchase list
					// is searched for the slot's config id (slot index plus one). Only a match
					// scrolls to that entry and shows view 0, so with no match the tab changes but
					// no view is shown.
					_uiController.getMarketView().changeTab(MarketView.MEDIC_TAB);
					List<Integer> _data = ConfigManager.getInstance().getPotionPurchase();
					for (int i = 0; i < _data.size(); i++) {
						if (_data.get(i) == button.getId() + 1) {
							_uiController.getMarketView().scrollTo(i);
							_uiController.showView(0, null);
							break;
						}
					}
				}
				break;
			}
	}

	/**
	 * Hides the preview, bonus text and highlight, and clears selectId and every selection flag.
	 */
	private void setEmptyStatus() {
		if (!isEmpty) {
			_selectedLiquid._visiable = false;

			_degree._visiable = false;
			_attribute._visiable = false;
			selectId = -1;
			isEmpty = true;
			_selected._visiable = false;
			for (int j = 0; j < _liquid_button.length; j++) {
				_isSelected[j] = false;
			}
		}

	}

	/**
	 * Expects a config id from 1 to 12 with a config item, whose level and type are 1-based
	 * indexes into the level and attribute string arrays. The preview is laid out again after the
	 * 0.65 scale is set, which keeps it centred on the empty-potion button at its new size.
	 */
	private void setSelectedPic(int configId) {
		isEmpty = false;
		selectId = configId;

		PotionConfig.PotionConfigItem item = ConfigManager.getInstance().getPotionConfig()
				.getByConfigId(configId);
		_selectedPic.resetTexture(_context
				.getGLTexture(MarketView.PotionTextureID[configId - 1]));
		_selectedLiquid.setScale(0.65f);
		_selectedLiquid._visiable = true;
		LayoutUtil.layout(_selectedLiquid, 0.5f, 0.5f, _emptyLiquid_button,
				0.5f, 0.5f);

		_attribute._visiable = true;
		_degree._visiable = true;
		_degree.setText(GlobalSession.getApplicationContext()
				.getString(MarketView.LevelStringId[item.level-1]));
		_attribute.setText(GlobalSession.getApplicationContext().getString(
				attrinbuteStringId[item.type -1], item.value));
	}

	/**
	 * Takes a slot index and passes slot index plus one as the config id; the highlight is moved
	 * onto the slot before the other selection flags are cleared.
	 */
	private void potionSelected(int i) {
		_selected._visiable = true;
		LayoutUtil.layout(_selected, 0.5f, 0.5f, _liquid_button[i], 0.5f, 0.5f);
		setSelectedPic(i + 1);

		for (int j = 0; j < _liquid_button.length; j++) {
			_isSelected[j] = false;
		}
		_isSelected[i] = true;
	}

	@Override
	protected void hide() {
		super.hide();
	}

	/**
	 * Each of the four views that show a potion is refreshed only if it is currently visible.
	 */
	private void savePotion() {
		if (UIController.isVisible(_uiController.getCampaignView())) {
			_uiController.getCampaignView().setPotion();
		}
		if (UIController.isVisible(_uiController.getArenaConfirmView())) {
			_uiController.getArenaConfirmView().setPotion();
		}
		if (UIController.isVisible(_uiController.getExpandView())) {
			_uiController.getExpandView().setPotion();
		}
		if (UIController.isVisible(_uiController.getChallengeBossView())) {
			_uiController.getChallengeBossView().setPotion();
		}
	
	}

	
}
