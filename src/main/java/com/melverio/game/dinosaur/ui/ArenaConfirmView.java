/*
 * Shows the arena entry dialog: a bordered panel with a title, tips, a countdown bar, three troop
 * slots, a potion slot and action buttons. The constructor builds every drawable once, then
 * addChildItems and layout place them relative to the background frame. setData reads the arena
 * timer and switches the dialog between a crystal-cost mode and a free mode, storing useCrystal
 * and mojo for update and buttonClick to read. update refreshes the countdown once per second and
 * calls setData again when the timer runs out. Button presses arrive in buttonClick through the
 * UITouchChecker, and the ad banner shown by setData is destroyed in hide.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityOutputConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.potion.Potion;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.TextPool;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.util.Utils;
import com.melverio.game.widget.ProgressBar;
import com.melverio.game.widget.TouchChecker;
import com.facebook.android.AdMobPlugin;

public class ArenaConfirmView extends DialogContainer implements TouchChecker.ClickListener{
    /**
     * Negative ids keep these buttons apart in buttonClick, which switches on getId(); the OK
     * button gets its id through getButton01(OK_BUTTON) rather than createButton.
     */
    private final int  OK_BUTTON = -1, CLOSE_BUTTON = -2, POTION_BUTTON = -3, FORMATION = -4, AUTOFORMATION = -5, EQUIP = -6, EMPTY_POTION_BUTTON = -7;

    private Frame _border_top, _border_bottom, _border_left, _border_right, _bg, _icon, _crystal, _currentarmyBg;
    private Button _emptyPotion;
    private Frame _potion, _potion_bg;
    private PlainText _fire_tip, _currentArmy, _title, _des, _ok, _crystalNum;
    private ProgressBar _bar;
    private DrawableContainer bar;
    private PlainText _time;
    private Button _formationButton, _autoFormationButton, _equipButton, _potion_button;
    private TroopContainer[] _troops;
    private Button _ok_button;
    private Button _close;
    private UITouchChecker _checker;

    public ArenaConfirmView(AbstractContext context, UIController uiDataParent) {
        // The dialog's own texture is the same one used for _bg, which every layout call uses as
        // its anchor.
        super(context.getGLTexture(0xf0006));
        _context = context;
        _uiController = uiDataParent;

        _border_top = new Frame(_context.getGLTexture(0xf0005));
        _border_bottom = new Frame(_context.getGLTexture(0xf0002));
        _border_left = new Frame(_context.getGLTexture(0xf0003));
        _border_right = new Frame(_context.getGLTexture(0xf0004));

        _bg = new Frame(_context.getGLTexture(0xf0006));
        _icon = new Frame(_context.getGLTexture(0x4000e));
        _crystal = new Frame(_context.getGLTexture(0x250025));
        _currentarmyBg = new Frame(_context.getGLTexture(0xB0003));

        _emptyPotion = Button.createButton(_context.getGLTexture(0x240006), EMPTY_POTION_BUTTON);
        _potion = new Frame(_context.getGLTexture(0x240008));
        _potion_bg = new Frame(_context.getGLTexture(0x24000e));

        TextPool textPool = _context.getTextPool();
        // The fire tip and the description each get their own wrapping preference, with wrap
        // widths of 370 and 350, so long localized strings break into lines instead of running
        // past the panel.
        DrawPrefference prefference = new DrawPrefference();
        prefference.setLineWrap(true);
        prefference.setWrapedWidth(370);
        _fire_tip = textPool.getPlainText(new FontStyle("arial", 22, true, 0xff5a3d13), prefference);
        _currentArmy = textPool.getPlainText(new FontStyle("arial", 20, true, 0xffffffff));

        Context context1 = GlobalSession.getApplicationContext();
        _fire_tip.setText(context1.getString(R.string.arena_fire_tip));
        _currentArmy.setText(context1.getString(R.string.expand_current_army));

        _title = textPool.getPlainText(new FontStyle("arlrdbd", 35, true, 0xff5a3d13));

        _title.setText(context1.getString(R.string.arena));
        DrawPrefference pre = new DrawPrefference();
        pre.setLineWrap(true);
        pre.setWrapedWidth(350);
        _des = textPool.getPlainText(new FontStyle("arial", 17, true, 0xff5a3d13), pre);
        _ok = textPool.getPlainText(new FontStyle("arlrdbd", 20, true, 0xffffffff));
        _ok.setText(context1.getString(R.string.fire));

        _crystalNum = textPool.getPlainText(new FontStyle("arlrdbd", 20, true, 0xffffffff));

        // The bar starts at 0 percent, and its length is taken from the width of its first
        // texture; setData and update set the real fill later.
        _bar = new ProgressBar(_context.getGLTexture(0x30001), _context.getGLTexture(0x30000), 0f, _context.getGLTexture(0x30001)._width);
        // Wrapping _bar in a container and adding the labels to it lets layout() position the bar,
        // the "next arena" label and the countdown as one group.
        bar = new DrawableContainer(_bar);

        bar.addChild(_bar);

        PlainText next = textPool.getPlainText(new FontStyle("arial", 18, true, 0xff462601),
                context1.getString(R.string.next_arena));

        bar.addChild(next);
        _time = textPool.getPlainText(new FontStyle("arial", 18, true,0xff462601));
        // Right alignment plus the layout two lines below pins the countdown to the bar's right
        // edge, while the label stays at the left, both raised by 5.
        _time.setAline(1,0);
        bar.addChild(_time);
        LayoutUtil.layout(next, 0, 0, _bar, 0, 1, 0, 5);
        LayoutUtil.layout(_time, 1, 0, _bar, 1, 1, 0, 5);

        Frame icon_a = new Frame(_context.getGLTexture(0x6000f));
        Frame icon_b = new Frame(_context.getGLTexture(0x60010));

        Frame formation = new Frame(_context.getGLTexture(0x60017));
        Frame auto = new Frame(_context.getGLTexture(0x60008));
        Frame equip = new Frame(_context.getGLTexture(0x250019));
        Frame potion = new Frame(_context.getGLTexture(0x240010));

        // Each tool button has two states built from icon_a and icon_b with the same overlay on
        // top, so all four share one look and differ only in the overlay.
        _formationButton = new Button(combinTwo(icon_a, formation), combinTwo(icon_b, formation), FORMATION);
        _autoFormationButton = new Button(combinTwo(icon_a, auto), combinTwo(icon_b, auto), AUTOFORMATION);
        _equipButton = new Button(combinTwo(icon_a, equip), combinTwo(icon_b, equip), EQUIP);
        _potion_button = new Button(combinTwo(icon_a, potion),combinTwo(icon_b, potion), POTION_BUTTON);

        _formationButton.setScale(0.9f);
        _equipButton.setScale(0.9f);
        _autoFormationButton.setScale(0.9f);
        _potion_button.setScale(0.9f);

        // Three slots, matching the first three entries of the attack army's configIds and counts
        // that setForce reads.
        _troops = new TroopContainer[3];
        for(int i=0;i<_troops.length;i++){
            _troops[i] = new TroopContainer(0x160000,_context);
            _troops[i].troopContainer.setScale(_context.getWidthScale());
        }


        _ok_button = _uiController.getButton01(OK_BUTTON);
        _close = Button.createButton(_context.getGLTexture(0x22000a), CLOSE_BUTTON);

        // Only these seven buttons are hit-tested, and each click is routed back to buttonClick
        // through this listener.
        _checker = new UITouchChecker(new AbstractButton[]{_ok_button,
                _close, _equipButton,_formationButton,_potion_button,_autoFormationButton,_emptyPotion}, this);

        _isFullScreen = false;
        _isNeedAnimation = true;
        // addChildItems clears the container first, so calling it again does not add duplicate
        // children.
        addChildItems();
        layout();
    }

    private void addChildItems() {
        clear();
        addChild(_bg);
        addChild(_title);
        addChild(_des);
        addChild(_border_left);
        addChild(_border_right);
        addChild(_border_bottom);
        addChild(_border_top);
        addChild(_ok_button);
        addChild(_ok);
        addChild(_crystalNum);
        addChild(_crystal);
        addChild(_close);
        addChild(bar);
        addChild(_icon);
        addChild(_troops[0].troopContainer);
        addChild(_troops[1].troopContainer);
        addChild(_troops[2].troopContainer);
        addChild(_formationButton);
        addChild(_autoFormationButton);
        addChild(_equipButton);
        addChild(_potion_button);
        addChild(_currentarmyBg);
        addChild(_currentArmy);
        addChild(_fire_tip);
        addChild(_emptyPotion);
        addChild(_potion_bg);
        addChild(_potion);
    }

    /**
     * All positions derive from _bg, directly or through a chain, so this must run after the
     * children exist; setData calls it again to undo its mode-specific placements.
     */
    private void layout() {
        LayoutUtil.layout(_title, 0.5f, 1f, _bg, 0.5f, 1, 0f, -15f);
        LayoutUtil.layout(_close, 1, 1, _bg, 1,1, -10f, -5f);
        LayoutUtil.layout(_icon, 0.5f, 0.5f, _bg, 0.19f, 0.8f, 0f, -15f);
        LayoutUtil.layout(_ok_button, 0.5f, 0, _bg, 0.5f, 0, 0f, 25f);
        LayoutUtil.layout(bar, 0f, 0.5f, _bg, 0.35f, 0.73f);
        LayoutUtil.layout(_fire_tip, 0,  1f, bar, 0f,  1f, 0, 30f);
        LayoutUtil.layout(_border_bottom, 0.5f, 0.5f, _bg, 0.5f, 0);
        LayoutUtil.layout(_border_top, 0.5f, 0.5f, _bg, 0.5f, 1f);
        // The side borders hang from the top border's corners, offset by 1 inward, so they follow
        // the top border rather than _bg directly.
        LayoutUtil.layout(_border_left, 0, 1f, _border_top, 0, 1f, 1f, 0);
        LayoutUtil.layout(_border_right, 1f, 1f, _border_top, 1f, 1f, -1f, 0f);

        LayoutUtil.layout(_currentarmyBg,0,0.5f,_bg,0.06f,0.52f);
        LayoutUtil.layout(_currentArmy,0,0.5f,_currentarmyBg,0,0.5f,10,0);

        // The tool buttons form a row that grows leftward: equip sits right of the army
        // background, then potion, auto-formation and formation each sit 5 left of the previous
        // one.
        LayoutUtil.layout(_equipButton,0,1,_currentarmyBg,1.1f,0,8,-10);
        LayoutUtil.layout(_potion_button,1,0.5f,_equipButton,0,.5f,-5,0);
        LayoutUtil.layout(_autoFormationButton,1,0.5f,_potion_button,0,.5f,-5,0);
        LayoutUtil.layout(_formationButton,1,0.5f,_autoFormationButton,0,.5f,-5,0);
        layoutTroops();

        // The troops are laid out first because the empty potion slot is anchored 5 below troop 0.
        LayoutUtil.layout(_emptyPotion,0.5f,1,_troops[0].troopContainer,0.5f,.0f,0,-5);
        LayoutUtil.layout(_potion,.5f,.5f,_emptyPotion,.5f,.5f);
        LayoutUtil.layout(_potion_bg,.5f,.5f,_emptyPotion,.5f,.5f);

    }

    public void layoutTroops(){
        // Slot 0 is placed near the army background's lower-left corner; slots 1 and 2 follow at
        // 75 times the width scale, so a scale of 1.2 spaces their centers 90 apart.
        LayoutUtil.layout(_troops[0].troopContainer,.5f,.5f,_currentarmyBg,0,0,35,-46);
        LayoutUtil.layout(_troops[1].troopContainer,.5f,.5f,_troops[0].troopContainer,.5f,.5f,75*_context.getWidthScale(),0);
        LayoutUtil.layout(_troops[2].troopContainer,.5f,.5f,_troops[1].troopContainer,.5f,.5f,75*_context.getWidthScale(),0);
    }

    /**
     * Coordinates are converted to the dialog's local space before hit testing, and returning true
     * consumes every touch, including ones that hit no button.
     */
    public boolean onTouch(float x, float y, MotionEvent event) {
        x = toLocalX(x);
        y = toLocalY(y);
        _checker.onTouch(x,y,event);
        return true;
    }

    /**
     * Picks one of three tips and recolors _des to match: protection active gives tips_1, a
     * function-type-11 miracle whose status is not 1 gives tips_3 with a computed number, and
     * anything else gives tips_2 in a different color.
     */
    private String getTips() {
        ClientDataManager dataManager = ClientDataManager.getInstance();

        int id;
        String tips;
        Context context1 = GlobalSession.getApplicationContext();
        if (dataManager.getArenaManager().needProtected()) {
            _des.setColor(0xff334000);
            id = R.string.arena_tips_1;

            tips = context1.getString(id);

        } else {

            Facility miracle = dataManager.getMap().getMiracleByFunctionType(11);
            // A null miracle or one with status 1 falls through to the tips_2 branch.
            if (miracle != null && miracle.getStatus() != 1) {
                _des.setColor(0xff334000);
                id = R.string.arena_tips_3;

                FacilityOutputConfig.FacilityOutputConfigItem foci = miracle.getOutputConfigItem();

                // status 5: use the output of the previous level
                if(miracle.getStatus() == 5) {
                    ConfigManager cm = ConfigManager.getInstance();
                    // The previous level's entry is looked up with the same itemId and durationId,
                    // so only the level changes.
                    foci = cm.getFacilityOutputConfig().getConfigItem(foci.itemId,
                            miracle.getLevel() - 1, foci.durationId);
                }

                // The integer division by 10 cuts the result off. For example, an outputCount of
                // 855 gives (1000 - 855) / 10 = 145 / 10 = 14.
                tips = context1.getString(id, (1000 - foci.outputCount) / 10);
            } else {
                _des.setColor(0xffb60104);
                id = R.string.arena_tips_2;

                tips = context1.getString(id);
            }
        }
        return tips;
    }

    public void loadComponent(){
        _context.loadComponent(3);
    }

    /**
     * unloadComponent releases component 3, which loadComponent loads, along with several others.
     */
    public void unloadComponent(){
        _context.unloadComponent(3);
        _context.unloadComponent(15);
        _context.unloadComponent(4);
        _context.unloadComponent(6);
        _context.unloadComponent(11);
        _context.unloadComponent(34);
    }

    /**
     * Order matters: the banner is shown, the army is refreshed through beefUp and setForce, then
     * the timer decides the mode and layout() resets positions before the mode-specific placements
     * below.
     */
    public void setData() {
        showBanner();
        ClientDataManager dataManager = ClientDataManager.getInstance();
        dataManager.getCampaignManager().beefUp();
        setForce();
        setPotion();
        Context context = GlobalSession.getApplicationContext();
        long time = dataManager.getArenaManager().getLeftTime();
        // Any remaining arena time means entering costs crystals; at zero or below the dialog is
        // in free mode.
        useCrystal = time > 0;
        if (useCrystal) {
            _crystalNum._visiable = true;
            _crystal._visiable = true;
            bar._visiable = true;
            _fire_tip._visiable = false;
            _time.setText(Utils.getTime(time));
            // The fill is the elapsed share of 3600000; for example, a left time of 900000 gives
            // 2700000 / 3600000 = 0.75.
            _bar.setPercent(((float) (3600000 - time)) / 3600000f);
            _des.setText(getTips());
            // mojo caches the current cost so update can tell when it changes and only then
            // rewrite the label.
            mojo = ClientDataManager.getInstance().getArenaManager().costMojo();
            _crystalNum.setText(String.valueOf(mojo));
            _ok.setText(context.getString(R.string.fighting));
        } else {
            bar._visiable = false;
            _fire_tip._visiable = true;
            _crystalNum._visiable = false;
            _crystal._visiable = false;
            _des.setText(getTips());
            _ok.setText(context.getString(R.string.ok));
        }
        layout();
        if (bar._visiable) {
            // In crystal mode the OK label shifts left to 0.4 of the button, making room for the
            // crystal icon and the cost chained after it, 2 apart.
            LayoutUtil.layout(_ok, 0.5f, 0.5f, _ok_button, 0.4f, 0.5f);
            LayoutUtil.layout(_crystal, 0, 0.5f, _ok, 1, 0.5f, 2, 0);
            LayoutUtil.layout(_crystalNum, 0, 0.5f, _crystal, 1, 0.5f, 2, 0);
            LayoutUtil.layout(_des, 0, 1f, bar, 0f, 0f, 0f, -10f);
        } else {
            LayoutUtil.layout(_des, 0, 1f, _fire_tip, 0f, 0f, 0f, -4f);
            LayoutUtil.layout(_ok, 0.5f, 0.5f, _ok_button, 0.5f, 0.5f);
        }
    }

    private int mojo;
    boolean useCrystal ;
    public void update() {
        // When the timer reaches zero while the bar is still visible, setData switches to free
        // mode; the bar is then hidden, so this runs once per expiry.
        if (ClientDataManager.getInstance().getArenaManager().getLeftTime() <= 0
                && bar._visiable) {
            setData();
        }
        // The text and fill are refreshed at most once per second, not every frame.
        if(UIController.isPastOneSecond()){
            long time = ClientDataManager.getInstance().getArenaManager().getLeftTime();
            _time.setText(Utils.getTime(time));
            _bar.setPercent(((float) (3600000 - time)) / 3600000f);
            if (mojo != ClientDataManager.getInstance()
                    .getArenaManager().costMojo()) {
                mojo = ClientDataManager.getInstance().getArenaManager().costMojo();
                _crystalNum.setText(String.valueOf(mojo));
            }
        }
    }

    public void buttonClick(AbstractButton button) {
        switch (button.getId()) {
            case OK_BUTTON:
                GameActivity.playSound(Sounds.Btn_Click);
                // The checks run in order: not enough crystals for the cost, then an army with no
                // strength, then the optional crystal confirmation; only when all three pass does
                // the dialog hide and open view 19.
                if (useCrystal && ClientDataManager.getInstance().getUserData().getCrystal() < ClientDataManager
                        .getInstance().getArenaManager().costMojo()) {
                    _uiController.showView(37, null);
                } else if(ClientDataManager.getInstance().getCampaignManager().getAttackArmy().getTotalStrength() <= 0){
                    _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_NO_TROOP);
                } else {
                    if (SettingPreferences.isCrystalTipEnabled() && useCrystal){
                        _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_INTO_ARENA);
                    }else{
                        // hide() runs before the next view opens, which also destroys the ad
                        // banner.
                        hide();
                        _uiController.showView(19, null);
                    }
                }

                break;
            case CLOSE_BUTTON:
                GameActivity.playSound(Sounds.Btn_Close);
                hide();
                break;
            // The potion tool button and the empty potion slot open the same view, 76.
            case POTION_BUTTON:
                _uiController.showView(76, null);
                break;
            case FORMATION:
                _uiController.showView(16, null);
                break;
            case AUTOFORMATION:
                // After auto-arranging, setForce redraws the slots from the rearranged attack
                // army.
                ClientDataManager.getInstance().getCampaignManager().autoArrangeAttackArmy();
                setForce();
                break;
            case EQUIP:
                _uiController.showView(24,null);
                break;
            case EMPTY_POTION_BUTTON:
                _uiController.showView(76, null);
                break;
        }
    }


    /**
     * Potion config ids start at 1, so config id 1 uses PotionTextureID[0]; without a selected
     * potion both frames are hidden and only the empty slot shows.
     */
    public void setPotion(){
        Potion potion = ClientDataManager.getInstance().getPotionManager().getSelected();
        if(potion != null){
            int type = potion.getConfigId();
            _potion.resetTexture(_context.getGLTexture(MarketView.PotionTextureID[type-1]));
            _potion_bg.setScale(0.65f);
            _potion.setScale(0.65f);
            _potion._visiable = true;
            _potion_bg._visiable = true;
        }else{
            _potion._visiable = false;
            _potion_bg._visiable = false;
        }
        // The background is centered on the empty slot and the icon on the background, so a
        // selected potion covers the empty slot.
        LayoutUtil.layout(_potion_bg,.5f,.5f,_emptyPotion,.5f,.5f);
        LayoutUtil.layout(_potion,.5f,.5f,_potion_bg,.5f,.5f);
    }

    /**
     * Each slot shows the army's config id and count at the same index; a zero count hides the
     * number label.
     */
    public void setForce(){
        Army army = ClientDataManager.getInstance().getCampaignManager().getAttackArmy();
        int[] configids = army.configIds;
        int[] counts = army.counts;
        for(int i=0;i<_troops.length;i++){
            _troops[i].setTextureId(configids[i]);
            _troops[i].setNumber(counts[i]);
            _troops[i].troopNum._visiable = counts[i] != 0;
            // The 0.9 scale replaces the width scale set in the constructor, so the slots are laid
            // out again afterwards.
            _troops[i].troopContainer.setScale(0.9f);
        }
        layoutTroops();
    }

    private void hideBanner(){
        AdMobPlugin.instance().destroyBanner();
    }
    /**
     * The banner is created each time setData runs and destroyed in hide.
     */
    private void showBanner(){
        AdMobPlugin.instance().createBanner(2, 120, 0, 2);
    }

    @Override
    protected void hide() {
        hideBanner();
        super.hide();
    }
}
