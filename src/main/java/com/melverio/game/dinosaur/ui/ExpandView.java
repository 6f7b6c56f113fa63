/*
 * Displays a dialog with explanatory text, the three troop slots of the current attack army, the
 * selected potion, and buttons for formation, auto-formation, potions, equipment, closing and
 * firing. The constructor only builds and adds the children. setData must be called before the
 * dialog is shown, since it refreshes troops and the potion and then runs layout, which positions
 * every child for the first time. Touches are converted to local coordinates and routed through a
 * UITouchChecker to buttonClick, which opens other views by id, rearranges the army, or starts a
 * battle through the map. The army and the potion are read from ClientDataManager on each refresh
 * rather than kept here.
 */
package com.melverio.game.dinosaur.ui;

import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;

public class ExpandView extends DialogContainer implements TouchChecker.ClickListener {

    /**
     * Stored by setData from its arguments.
     */
    protected int _iIndex;
    protected int _jIndex;
    /**
     * Button ids passed to the buttons and matched in buttonClick; they must stay distinct, since
     * buttonClick tells buttons apart only by getId().
     */
    private final int FIRE_BUTTON = 0;
    private final int CLOSE_BUTTON = -1;
    private final int FORMATION = -2;
    private final int AUTOFORMATION = -3;
    private final int EQUIP = -4;
    private final int POTION_BUTTON = -5;
    private final int EMPTY_POTION_BUTTON = -6;

    private Frame _borderTop;
    private Frame _borderBottom;
    private Frame _borderLeft;
    private Frame _borderRight;
    private Frame _bg;
    private Frame _title_bg_1;
    private Frame _title_bg_2;
    private Button _emptyPotion;
    private Frame _potion;
    private Frame _potion_bg;
    private PlainText _title;
    private PlainText _des_1;
    private PlainText _currentArmy_title;
    private PlainText _des_2;
    private Button _fire_button;
    private Button _close;
    private Button _potionButton;
    private Button _formationButton;
    private Button _autoFormationButton;
    private Button _equipButton;
    private TroopContainer[] _troops;
    private PlainText _fire;
    private UITouchChecker _checker;

    public ExpandView(AbstractContext context, UIController uiController) {

        // Uses the same texture id as _bg.
        super(context.getGLTexture(983046));
        _context = context;
        _uiController = uiController;

        _borderTop = new Frame(_context.getGLTexture(983045));
        _borderBottom = new Frame(_context.getGLTexture(983042));
        _borderLeft = new Frame(_context.getGLTexture(983043));
        _borderRight = new Frame(_context.getGLTexture(983044));

        _bg = new Frame(_context.getGLTexture(983046));
        _title_bg_1 = new Frame(_context.getGLTexture(720899));
        _title_bg_2 = new Frame(_context.getGLTexture(720899));
        _emptyPotion = Button.createButton(_context.getGLTexture(
                2359302), EMPTY_POTION_BUTTON);
        _potion = new Frame(_context.getGLTexture(2359296));
        _potion_bg = new Frame(_context.getGLTexture(2359310));

        _title = _context.getTextPool().getPlainText(
                new FontStyle("arlrdbd", 26, true, 0xFF513701));
        _title.setAline(0.5f, 1);
        _title.setText(GlobalSession.getApplicationContext().getString(R.string.expand));

        _des_1 = _context.getTextPool().getPlainText(new FontStyle("arial", 20, true, 0xFFFFFFFF));
        _des_1.setAline(0, 0.5f);
        _des_1.setText(GlobalSession.getApplicationContext().getString(R.string.expand_des));

        _currentArmy_title = _context.getTextPool().getPlainText(
                new FontStyle("arial", 20, true, 0xFFFFFFFF));
        _currentArmy_title.setAline(0, 0.5f);
        _currentArmy_title.setText(GlobalSession.getApplicationContext().getString(
                R.string.expand_current_army));

        DrawPrefference pre = new DrawPrefference();
        pre.setLineWrap(true);
        // The second description wraps its lines at width 480.
        pre.setWrapedWidth(480);
        _des_2 = _context.getTextPool().getPlainText(
                new FontStyle("arial", 18, true, 0xFF513701), pre);
        _des_2.setAline(0, 1);
        _des_2.setText(GlobalSession.getApplicationContext().getString(R.string.expand_des_2));

        _fire_button = _uiController.getButton01(FIRE_BUTTON);
        _close = Button.createButton(_context.getGLTexture(
                2228234), CLOSE_BUTTON);

        Frame icon_a = new Frame(_context.getGLTexture(393231));
        Frame icon_b = new Frame(_context
                .getGLTexture(393232));
        Frame formation = new Frame(_context
                .getGLTexture(393239));
        Frame auto = new Frame(_context.getGLTexture(393224));

        Frame equip = new Frame(_context
                .getGLTexture(2424857));
        Frame potion = new Frame(_context.getGLTexture(2359312));
       
        // Each of these four buttons gets two containers from combine: the icon_a base and the
        // icon_b base, each with the same foreground picture centered on it. The same icon_a,
        // icon_b and foreground frame objects are placed in more than one container.
        _potionButton = new Button(combine(icon_a, potion), combine(icon_b, potion), POTION_BUTTON);
        _formationButton = new Button(combine(icon_a, formation), combine(icon_b, formation), FORMATION);
        _autoFormationButton = new Button(combine(icon_a, auto), combine(icon_b, auto), AUTOFORMATION);
        _equipButton = new Button(combine(icon_a, equip), combine(icon_b, equip), EQUIP);
        
        _formationButton.setScale(0.9f);
        _equipButton.setScale(0.9f);
        _autoFormationButton.setScale(0.9f);
        _potionButton.setScale(0.9f);

        // Three slots, filled from the first three entries of the army's arrays in setForce.
        _troops = new TroopContainer[3];

        _troops[0] = new TroopContainer(1441792, _context);
        _troops[1] = new TroopContainer(1441792, _context);
        _troops[2] = new TroopContainer(1441792, _context);

        // This width-based scale is replaced by 0.9 on every setForce call.
        _troops[0].troopContainer.setScale(context.getWidthScale());
        _troops[1].troopContainer.setScale(context.getWidthScale());
        _troops[2].troopContainer.setScale(context.getWidthScale());
        
        _troops[0].troopContainer.setAline(0.5f, 0.5f);
        _troops[1].troopContainer.setAline(0.5f, 0.5f);
        _troops[2].troopContainer.setAline(0.5f, 0.5f);

        _fire = _context.getTextPool().getPlainText(
                new FontStyle("arlrdbd", 22, true, 0xFFFFFFFF));
        _fire.setAline(0.5f, 0.5f);
        _fire.setText(GlobalSession.getApplicationContext().getString(R.string.fire));

        // Only these seven buttons react to touches; each click is reported to this view's
        // buttonClick.
        _checker = new UITouchChecker(new Button[] {
                _fire_button, _close, _formationButton, _autoFormationButton, _equipButton,
                _potionButton, _emptyPotion
        }, this);

        _isNeedAnimation = true;
        _isFullScreen = false;
        addChildItems();
    }

    public void unloadComponent() {
        _context.unloadComponent(22);
        _context.unloadComponent(15);
        _context.unloadComponent(11);
        _context.unloadComponent(34);
        _context.unloadComponent(6);
    }

    /**
     * Builds a container sized from bg, adds bg first, and then centers fg over it by matching
     * their 0.5, 0.5 points.
     */
    private DrawableContainer combine(AbstractDrawable bg, AbstractDrawable fg) {
        DrawableContainer result = new DrawableContainer(bg);
        result.addChild(bg);
        result.addChildRel(fg, 0.5f, 0.5f, 0.5f, 0.5f);
        return result;
    }

    private void addChildItems() {
        // Clears existing children first, so a repeated call does not add duplicates.
        clear();
        addChild(_bg);
        addChild(_borderTop);
        addChild(_borderBottom);
        addChild(_borderLeft);
        addChild(_borderRight);
        addChild(_title);
        addChild(_close);
        addChild(_fire_button);
        addChild(_fire);
        addChild(_title_bg_1);
        addChild(_title_bg_2);
        addChild(_des_1);
        addChild(_des_2);
        addChild(_currentArmy_title);
        addChild(_troops[0].troopContainer);
        addChild(_troops[1].troopContainer);
        addChild(_troops[2].troopContainer);
        addChild(_formationButton);
        addChild(_autoFormationButton);
        addChild(_equipButton);
        addChild(_potionButton);
        addChild(_emptyPotion);
        addChild(_potion_bg);
        addChild(_potion);

    }

    /**
     * The order of calls matters because each child is positioned relative to one placed earlier.
     * The title backgrounds come before the texts and the troops, troop slot 2 before the
     * formation button, and each side button after its left neighbour. The fire button comes
     * before its label, and troop slot 0 before the potion slot. The four borders are centered on
     * the background's edges.
     */
    private void layout() {
        LayoutUtil.layout(_title, 0.5f, 1f, _bg, 0.5f, 1f, 0, -15);
        LayoutUtil.layout(_title_bg_1, 0f, 1f, _bg, 0f, 1f, 35, -55);
        LayoutUtil.layout(_title_bg_2, 0f, 1f, _title_bg_1, 0f, 0f, 0, -97);
        LayoutUtil.layout(_des_1, 0f, 0.5f, _title_bg_1, 0f, 0.5f, 10, 0);
        LayoutUtil.layout(_des_2, 0f, 1f, _title_bg_1, 0f, 0f, 10, -5);

        LayoutUtil.layout(_currentArmy_title, 0f, 0.5f, _title_bg_2, 0f, 0.5f, 10, 0);

        layoutTroop();

        // Starts the button row 60 to the right of the third troop slot's center; each following
        // button sits 5 past the right edge of the one before it, in the order formation,
        // auto-formation, potion, equipment.
        LayoutUtil.layout(_formationButton, 0f, 0.5f, _troops[2].troopContainer, 0.5f, 0.5f, 60, 0);
        LayoutUtil.layout(_autoFormationButton, 0f, 0.5f, _formationButton, 1f, 0.5f, 5, 0);
        LayoutUtil.layout(_potionButton, 0f, 0.5f, _autoFormationButton, 1f, 0.5f, 5, 0);
        LayoutUtil.layout(_equipButton, 0f, 0.5f, _potionButton, 1f, 0.5f, 5, 0);
        LayoutUtil.layout(_close, 1f, 1f, _bg, 1f, 1f, -13, -13);
        LayoutUtil.layout(_fire_button, 0.5f, 0f, _bg, 0.5f, 0f, 0, 23);
        LayoutUtil.layout(_fire, 0.5f, 0.5f, _fire_button, 0.5f, 0.5f);

        LayoutUtil.layout(_borderTop, 0.5f, 0.5f, _bg, 0.5f, 1f);
        LayoutUtil.layout(_borderBottom, 0.5f, 0.5f, _bg, 0.5f, 0f);
        LayoutUtil.layout(_borderLeft, 0.5f, 0.5f, _bg, 0f, 0.5f);
        LayoutUtil.layout(_borderRight, 0.5f, 0.5f, _bg, 1f, 0.5f);

        // Hangs the empty potion slot 5 below the first troop slot's bottom edge, centered under
        // it.
        LayoutUtil.layout(_emptyPotion, 0.5f, 1f, _troops[0].troopContainer, 0.5f, 0f, 0, -5);
        LayoutUtil.layout(_potion, 0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
        LayoutUtil.layout(_potion_bg, 0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
    }

    private void layoutTroop() {
        // The first slot's center is set 36.5 right of and 46.5 below the bottom-left corner of
        // the second title background; each following slot's center is 75 to the right of the
        // previous one.
        LayoutUtil.layout(_troops[0].troopContainer, 0.5f, 0.5f, _title_bg_2, 0, 0, 36.5f, -46.5f);
        LayoutUtil.layout(_troops[1].troopContainer, 0.5f, 0.5f, _troops[0].troopContainer, 0.5f,
                0.5f, 75, 0);
        LayoutUtil.layout(_troops[2].troopContainer, 0.5f, 0.5f, _troops[1].troopContainer, 0.5f,
                0.5f, 75, 0);
    }

    public void setData(int iIndex, int jIndex) {

        _iIndex = iIndex;
        _jIndex = jIndex;
       
        // Runs on the campaign manager before setForce reads the attack army, so the slots show
        // the army as it is after this call.
        ClientDataManager.getInstance().getCampaignManager().beefUp();
        setForce();
        setPotion();
        // Runs last, after setForce and setPotion have changed textures and scales.
        layout();
    }

    @Override
    public boolean onTouch(float x, float y, MotionEvent event) {

        // While the opening animation plays, touches are ignored; the method returns true in every
        // case, even when no button is hit.
        if (!isPlayingStartAnimation()) {
            float localX = toLocalX(x);
            float localY = toLocalY(y);
            this._checker.onTouch(localX, localY, event);
        }

        return true;
    }

    @Override
    public void buttonClick(AbstractButton button) {

        switch (button.getId()) {
            // Both the potion button and the empty potion slot open view 76.
            case POTION_BUTTON:
                _uiController.showView(76, null);
                break;
           
            case EMPTY_POTION_BUTTON:
                _uiController.showView(76, null);
                break;
          
            case EQUIP:
                _uiController.showView(24, null);
                break;

            case AUTOFORMATION:
                // Rearranges the attack army, and then setForce redraws the troop slots from it;
                // the dialog stays open.
                ClientDataManager.getInstance().getCampaignManager().autoArrangeAttackArmy();
                setForce();
                break;

            case FORMATION:
                _uiController.showView(16, null);
                break;

            case CLOSE_BUTTON:
                GameActivity.playSound(Sounds.Btn_Close);
                hide();
                break;

            case FIRE_BUTTON:
                // With zero or negative total strength, a no-troop confirm dialog is shown and
                // this dialog stays open. Otherwise the map opens a battle and its result is
                // passed to view 28. Then this dialog is hidden, the menu leaves expand mode and
                // the map manager leaves unlock mode.
                if (ClientDataManager.getInstance().getCampaignManager().getAttackArmy()
                        .getTotalStrength() <= 0) {
                    _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_NO_TROOP);
                } else {

                    BattleResult br = ClientDataManager.getInstance().getMap().openBattle();

                    _uiController.showView(28, br);
                    hide();
                    _uiController.getMenu().setExpandMode(false);
                    GlobalSession.getMapController().getMapManager().exitUnlockMode();
                }
                break;
        }
    }

    public void setPotion() {
        // With no selected potion, both potion frames are hidden and only the empty slot remains
        // visible.
        Potion potion = ClientDataManager.getInstance().getPotionManager().getSelected();
        if (potion != null) {
            // Potion config ids start at 1, so config id 1 reads entry 0 of
            // MarketView.PotionTextureID.
            _potion.resetTexture(_context.getGLTexture(MarketView.PotionTextureID[potion.getConfigId() - 1]));
            _potion_bg.setScale(0.65f);
            _potion.setScale(0.65f);
            _potion._visiable = true;
            _potion_bg._visiable = true;
        } else {
            _potion._visiable = false;
            _potion_bg._visiable = false;
        }
        // Re-centers both frames on the empty slot, because this public method also runs outside
        // layout.
        LayoutUtil.layout(_potion_bg, 0.5f, 0.5f, _emptyPotion, 0.5f, 0.5f);
        LayoutUtil.layout(_potion, 0.5f, 0.5f, _potion_bg, 0.5f, 0.5f);
    }
    
    public void setForce() {
        
        Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
        // configIds and counts must each hold at least three entries, one per troop slot.
        int[] configids = army.configIds;
        int[] counts = army.counts;
        
        for (int i = 0; i < _troops.length; i++) {
            _troops[i].setTextureId(configids[i]);
            _troops[i].setNumber(counts[i]);
            // A slot with a count of 0 hides its number.
            _troops[i].troopNum._visiable = (counts[i] != 0);
            _troops[i].troopContainer.setScale(0.9f);
        }
        // Repositions the slots after their scale has changed.
        layoutTroop();
    }

}
