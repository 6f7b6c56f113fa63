/*
 * Runs a prize-wheel dialog for the challenge boss reward. setData prepares a round: it asks
 * ChallengeBossManager for the rewards, sizes the wheel's slices for the current mode, fills the
 * prize list beside the wheel and shows a banner. The start button works through buttonClick and
 * update together. A first press starts RouletteSprite spinning, update re-enables the button once
 * top speed is reached, a second press sets an end angle from the middle angle stored for the
 * manager's chosen reward, and after the sprite stops update waits an interval and opens view 74.
 * After the first stop of a round, each further spin calls ChallengeBossManager.spin, and closing
 * is refused with a confirm view until a round has been stopped and settled.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.ui.sprites.NewSprite;
import com.melverio.game.dinosaur.ui.sprites.RouletteSprite;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.util.UIUtil;
import com.melverio.game.dinosaur.ui.widget.RouletteGLImage;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.model.Component;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;
import com.facebook.android.AdMobPlugin;

/**
 * Acts as the click listener of its own UITouchChecker, so buttonClick receives presses of the
 * start and close buttons only.
 */
public class ChallengeBossRouletteVIew extends DialogContainer implements TouchChecker.ClickListener {

    /**
     * Button ids compared against getId() in buttonClick.
     */
    private static final int START_BUTTON = 1;
    private static final int CLOSE_BUTTON = 2;
    
    /**
     * Reward types as the manager reports them, numbered from 1. Index-based arrays here use the
     * type minus 1, so REWARD_STONE maps to index 3.
     */
    public static final int REWARD_NORMAL_EQUIPMENT = 1;
    public static final int REWARD_CRYSTAL_DECOR = 2;
    public static final int REWARD_ORANGE_EQUIPMENT = 3;
    public static final int REWARD_STONE = 4;
    public static final int REWARD_GRASS = 5;
    public static final int REWARD_MEAT = 6;
    
    /**
     * Horizontal shift of the prize title. The wheel, cover, pointer and start button use offsetX
     * - 10, which is 20.
     */
    private static final int offsetX = 30;

    // percentage of each reward type, one row per difficulty mode
    private static final int [][] PROBABILITIES = {
        {20,  9,  2, 29, 20, 20},
        {14, 14,  4, 28, 20, 20},
        {8,  19,  6, 27, 20, 20}
    };
     
    /**
     * Texture ids of the prize-list icons, one per reward index (type minus 1).
     */
    private int[] rewardIconIds = {786439,
            786441,
            786442,
            786443,
            786440,
            786438
        };
      
    
    /**
     * Initial labels for the six prize rows by reward index. setRewardTexts overwrites all six
     * with the current round's names and counts.
     */
    private int []rewardTextIds = {R.string.crystals,R.string.equipment, R.string.decor, 
            R.string.unique_equipment, R.string.resouces_roulette,R.string.resouces_roulette};

    // row of each reward in the prize list
    private int [] prizeRows ={
            4,0,5,1,2,3
    };
    
    // reward index shown in each roulette slice
    private int [] sliceRewards ={
            5,1,3,2,4,0
    };
    
    /**
     * Angle at the middle of each reward's slice, indexed by reward index and filled by setDiff.
     * buttonClick adds whole turns to it to get the stop angle.
     */
    private float [] middleDegree =
        {0,0,0,0,0,0};
    
    private Frame _bg;
    private Frame _title;
    private Frame _pointer;
    private Frame _pointerFg;
    /**
     * The wheel. It starts with the same texture as the cover, and setData swaps in
     * _dynamicTexture. _rouletteSprite rotates it through _degree.
     */
    private Frame _cycle;
    private Frame _cover;
    private Component _dynamicCom;
    private Button _startButton;
    private PlainText _startText;
    private PlainText _crystalNum;
    private PlainText _prizes;
    
    private Button _closeButton;

    private RouletteSprite _rouletteSprite;
    private UITouchChecker _checker;

    private Frame _leafLeftDown;
    private Frame _leafLeftUp;
    private Frame _cute_dinosaur;
    private Frame _crystalTotal;
    private Frame _crystal;
    
    private PlainText _tip_1;
    private PlainText _crystalTotalNum;
    
    /**
     * Sixteen lights around the wheel. _flash animates only the first one, and update derives the
     * alpha of the other fifteen from it.
     */
    private Frame[]_points;
    private Frame[] _rewardIcons;
    private PlainText[] _rewardTexts;
    private Frame _stone,_grass,_meat;
    private Frame _decor;

    private Texture _dynamicTexture;

    /**
     * Drawn into _dynamicTexture. Its pers array holds the slice widths in degrees, indexed by
     * slice and set by setDiff.
     */
    private RouletteGLImage _dynamicImage;
    
    private NewSprite _flash;

    /**
     * setRewardTexts swaps the textures of _equipF, _equipColorBorder and _orangeF to show the
     * round's equipment. The orange container's color layer is never swapped.
     */
    private Frame _equipF;
    private DrawableContainer _equipC;
    private DrawableContainer _orangeEquipC;
    private Frame _orangeF;
    
    private Frame _equipColorBorder;
    
    
    /**
     * False for the first spin after setData. The first stop in buttonClick sets it. From then on
     * setBuyOneCard calls spin, resetRoulette shows the spin_again label, and exit may hide the
     * view.
     */
    boolean isNeedBuy = false;
    
    /**
     * Builds every frame and text once. The round-dependent parts are replaced later by setData,
     * resetRoulette and setRewardTexts.
     */
    public ChallengeBossRouletteVIew(AbstractContext context, UIController uiController) {
        super(context, uiController);
     
        _priority = 1;
        
        _bg = new Frame(_context.getGLTexture(65540));
        _context.fitScreen(_bg);
        _isFullScreen = false;
        _isNeedAnimation = false;
        _cover = new Frame(_context.getGLTexture(786445));

        // A 512 by 512 image whose drawing rect runs from 8 to 296 on both axes, wrapped in a 304
        // by 304 texture: an 8-pixel margin on each side, since 296 + 8 = 304.
        _dynamicImage = new RouletteGLImage(512,512);
        _dynamicImage.setRectF(new RectF(8,8,296,296));
        _dynamicTexture = new Texture(_dynamicImage, 304, 304);
        _dynamicCom = new Component(GlobalSession.getResources(),
                _uiController.getComponentManager(), D.genComponentId(3),
                new OpenGLImage[] { _dynamicImage },
                new Texture[] { _dynamicTexture });
        
        // Only registered here. The component's textures are loaded in setData and unloaded in
        // unloadComponent, both under D.genComponentId(3).
        _uiController.getComponentManager().addComponent(_dynamicCom);
        
        Texture buttonA = _context.getGLTexture(2228232);
        Texture buttonB = _context.getGLTexture(2228233);
        Texture icon = _context.getGLTexture(2228234);
      
        // Each button state texture is combined with the same icon.
        _closeButton = new Button(combineTwo(buttonA, icon),
                combineTwo(buttonB, icon), CLOSE_BUTTON);
        
        _cycle = new Frame(_context.getGLTexture(786445));
        
        
        
        // The wheel and cover are both centre-aligned and width-scaled, so in addChildItems they
        // stack on the same anchor.
        _cycle.setAline(0.5f,0.5f);
        _cycle.setScale(_context.getWidthScale());
        _cover.setAline(0.5f,0.5f);
        _cover.setScale(_context.getWidthScale());
        
        _pointer = new Frame(_context.getGLTexture(786447));
        _pointerFg = new Frame(_context.getGLTexture(786446));
        _title = new Frame(_context.getGLTexture(786432));

        // Start button at width 220. Its label and cost are laid out on it by layoutSpin and
        // startRoulette.
        _startButton = _uiController.getButton02(START_BUTTON, 220.0f);

        _startText = _context.getTextPool().getPlainText(
                new FontStyle("arial", 23, true, 0xFFFFFFFF));
        _crystalNum = _context.getTextPool().getPlainText(
                new FontStyle("arial", 22, true, 0xFFFFFFFF));
        
        _startText.setAline(0.5f,0.5f);
        _startText.setText(GlobalSession.getApplicationContext().getString(R.string.spin_now));
        _prizes = _context.getTextPool().getPlainText(
                new FontStyle("arial", 38, true, 0xFF362A02));
        _prizes.setText(GlobalSession.getApplicationContext().getString(R.string.prizes));
        

        _rouletteSprite = new RouletteSprite();
        _rouletteSprite.setObj(_cycle);
        // onTouch feeds local coordinates into this checker, which calls buttonClick for the two
        // listed buttons.
        _checker = new UITouchChecker(new AbstractButton[] { _startButton,
                _closeButton }, this);
        
        _crystal = new Frame(_context.getGLTexture(2424869));
        _crystalTotal  = new Frame(_context.getGLTexture(2424869));
        _cute_dinosaur = new Frame(_context.getGLTexture(786444));
        _cute_dinosaur.setScale(_context.getWidthScale());
        
        _leafLeftDown = new Frame(_context.getGLTexture(1638408));
        _leafLeftUp = new Frame(_context.getGLTexture(1638407));
        
        _tip_1 = _context.getTextPool().getPlainText(
                new FontStyle("arial", 20, true, 0xFF786448));
        _tip_1.setAline(0.5f,0.5f);
        _tip_1.setText(GlobalSession.getApplicationContext().getString(R.string.cute_dinosaur_tip_1));
        
        _crystalTotalNum = _context.getTextPool().getPlainText(
                new FontStyle("arial", 17, true, 0xFF462601));
        _crystalTotalNum.setAline(0,0.5f);
        
        
        _stone = new Frame(_context.getGLTexture(2424910));
        _stone.setAline(0,0.5f);
        _stone.setScale(0.5f);
        _grass = new Frame(_context.getGLTexture(2424892));
        _grass.setAline(0,0.5f);
        _grass.setScale(0.5f);
        _meat = new Frame(_context.getGLTexture(2424901));
        _meat.setAline(0,0.5f);
        _meat.setScale(0.5f);
        _decor = new Frame(
                _context.getGLTexture(917504));
        _decor.setAline(0.5f,0.5f);
        _decor.setScale(0.35f);

        _points = new Frame[16];
        
        for(int i=0;i<_points.length;i++)
        {
            _points[i] = new Frame(_context.getGLTexture(786448)); 
        }
        
        _rewardIcons = new Frame[6]; 
        
        _rewardTexts = new PlainText[6];
        

        // Each of the six prize rows gets an icon and a left-aligned text scaled by the width
        // scale.
        for (int i = 0; i < _rewardIcons.length; i++) {
            _rewardIcons[i] = new Frame(_context.getGLTexture(rewardIconIds[i]));
            _rewardTexts[i] = _context.getTextPool().getPlainText(
                    new FontStyle("arial", 20, true, 0xFF362A02));
            _rewardTexts[i].setAline(0.0f,0.5f);
            _rewardTexts[i].setScale(_context.getWidthScale());
            _rewardTexts[i].setText(GlobalSession.getApplicationContext().getString(rewardTextIds[i]));
        }
        
        // _flash drives only _points[0], with delta time 250 and step 2. The other lights follow
        // it in update.
        _flash = new NewSprite();
        _flash.setObj(_points[0]);
        _flash.setDeltaTime(250);
        _flash.setOffset(1, 0.5f);
        _flash.setStep(2);
        
        // The initial texture is type 1, icon 1. setRewardTexts swaps it for the round's normal
        // equipment.
        _equipF = new Frame(_context.getGLTexture(TextureIDUtil.getTextureID(1,1)));
        _equipC = new DrawableContainer(_equipF); 
        
        _equipColorBorder = new Frame(_context.getGLTexture(TextureIDUtil.getFgTextureID(1)));
        
        Frame equipFg = new Frame(_context.getGLTexture(2424840));
        // Children are added in the order icon, color border, common frame, all centred on the
        // container.
        _equipC.addChildRel(_equipF, 0.5f, 0.5f, 0.5f, 0.5f);
        _equipC.addChildRel(_equipColorBorder, 0.5f, 0.5f, 0.5f, 0.5f);
        _equipC.addChildRel(equipFg, 0.5f, 0.5f, 0.5f, 0.5f);
        _equipC.setAline(0.5f,0.5f);  
        _equipC.setScale(0.4f);
        
        
        
        
        // The same three-layer layout for the orange equipment, except its color layer is fixed at
        // level 5.
        _orangeF = new Frame(_context.getGLTexture(TextureIDUtil.getTextureID(1,1)));
        _orangeEquipC = new DrawableContainer(_orangeF);
        
        Frame orangeFg = new Frame(_context.getGLTexture(TextureIDUtil.getFgTextureID(5)));
        Frame orangeBorder = new Frame(_context.getGLTexture(2424840));

        _orangeEquipC.addChildRel(_orangeF, 0.5f, 0.5f, 0.5f, 0.5f);
        _orangeEquipC.addChildRel(orangeFg, 0.5f, 0.5f, 0.5f, 0.5f);
        _orangeEquipC.addChildRel(orangeBorder, 0.5f, 0.5f, 0.5f, 0.5f);
        _orangeEquipC.setAline(0.5f,0.5f);  
        _orangeEquipC.setScale(0.4f);
        
        addChildItems();
    }
    
    
    /**
     * Builds a new three-layer container for any equipment: an icon from type and iconId, a color
     * layer from colorLevel, then the common frame. Unlike _equipC it is neither aligned nor
     * scaled, and each call creates new frames.
     */
    public DrawableContainer getEquipmentContainer(Equipment equipment){
        Frame equipF = new Frame(_context.getGLTexture(TextureIDUtil.getTextureID(equipment.getType(), equipment.getIconId())));
        DrawableContainer container = new DrawableContainer(equipF);
        
        Frame equipFg = new Frame(_context.getGLTexture(TextureIDUtil.getFgTextureID(equipment.getColorLevel())));
        Frame equipBoardFg = new Frame(_context.getGLTexture(2424840));

        container.addChildRel(equipF, 0.5f, 0.5f, 0.5f, 0.5f);
        container.addChildRel(equipFg, 0.5f, 0.5f, 0.5f, 0.5f);
        container.addChildRel(equipBoardFg, 0.5f, 0.5f, 0.5f, 0.5f);
        return container;
    }

    /**
     * Calls clear() first so the whole layout can be rebuilt without duplicate children. Relative
     * layouts below read the size and position of the frames they attach to, such as _cycle and
     * the reward icons.
     */
    private void addChildItems() {
        clear();
        addChild(_bg);
        
        addChild(_crystalTotal);
        addChild(_crystalTotalNum);
        
        
        addChild(_leafLeftUp);
        addChild(_cute_dinosaur);
        addChild(_tip_1);
        addChild(_leafLeftDown);
        addChild(_title);
        
        // The wheel and cover share the same anchors and the offset (20, 10), so the cover sits
        // exactly over the wheel.
        addChildRel(_cycle, 0.5f, 0.5f, 0.5f, 0.5f,offsetX -10, 10);
        addChildRel(_cover, 0.5f, 0.5f, 0.5f, 0.5f,offsetX -10, 10);
        addChildRel(_pointer, 0.5f, 0.0f, 0.5f, 0.5f,offsetX -10, -70);
        addChild(_pointerFg);
        addChildRel(_startButton, 0.5f, 0.0f, 0.5f, 0.0f,offsetX -10, 20);
        addChild(_startText);
        addChild(_crystalNum);
        addChild(_crystal);
        addChild(_closeButton);
        addChild(_prizes,offsetX,340);
        
       
        
        
        // lights placed on a circle around the roulette, 22.5 degrees apart
        for(int i=0;i<_points.length;i++){
            addChild(_points[i]);
            float centerX = 0.5f * _cycle.getWidth() + 10;
            // The radius r is half the wheel's width plus 10, times the width scale. The angle
            // starts at PI/2 and decreases by PI/8 per light, so i = 0 gets offset (0, r), i = 4
            // gets (r, 0) and i = 8 gets (0, -r).
            float xOffset = (float) Math.cos(Math.PI/2.0 - (i * Math.PI/8.0)) * centerX * _context.getWidthScale();
            float yOffset = (float) Math.sin(Math.PI/2.0 - (i * Math.PI/8.0)) * centerX * _context.getWidthScale();
            
            LayoutUtil.layout(_points[i], 0.5f, 0.5f, _cycle, 0.5f, 0.5f, xOffset, yOffset);
        }
        
        for(int i=0;i<_rewardIcons.length;i++){
            // The icon's y is 300 - row * 35. For example, decor (index 1) is row 0 at y 300, and
            // orange equipment (index 2) is row 5 at y 125.
            addChild(_rewardIcons[i], 30, 300- prizeRows[i] * 35);
            addChild(_rewardTexts[i]);
            
            // Each text starts 35 units to the right of its icon, vertically centred on it.
            LayoutUtil.layout(_rewardTexts[i], 0.0f, 0.5f, _rewardIcons[i],1.0f,0.5f,35.0f, 0.0f);
        }
        
        
        
        addChild(_stone);
        // Small resource icons at half scale, 2 units to the right of the stone, grass and meat
        // row icons.
        LayoutUtil.layout(_stone, 0.0f, 0.5f, _rewardIcons[REWARD_STONE - 1],1.0f,0.5f,2f, 0.0f);
        
        addChild(_grass);
        LayoutUtil.layout(_grass, 0.0f, 0.5f, _rewardIcons[REWARD_GRASS - 1],1.0f,0.5f,2f, 0.0f);

        addChild(_meat);
        LayoutUtil.layout(_meat, 0.0f, 0.5f, _rewardIcons[REWARD_MEAT - 1],1.0f,0.5f,2f, 0.0f);
        
        addChild(_decor);
        // Decor and equipment previews are centred 17 units to the right of their row icons.
        LayoutUtil.layout(_decor, 0.5f, 0.5f, _rewardIcons[REWARD_CRYSTAL_DECOR - 1],1.0f,0.5f,17f,0);
        

        addChild(_equipC);
        LayoutUtil.layout(_equipC, 0.5f, 0.5f, _rewardIcons[REWARD_NORMAL_EQUIPMENT - 1],1.0f,0.5f,17f,0);
        addChild(_orangeEquipC);
        LayoutUtil.layout(_orangeEquipC, 0.5f, 0.5f, _rewardIcons[REWARD_ORANGE_EQUIPMENT - 1],1.0f,0.5f,17f,0);
        
        LayoutUtil.layout(_startText, 0.5f, 0.5f, _startButton, 0.5f, 0.5f);

        LayoutUtil
                .layout(_pointerFg, 0.5f, 0.5f, _cycle, 0.5f, 0.5f);
        LayoutUtil.layout(_title, 0.5f, 0.0f, _cycle, 0.5f, 1.0f, 0.0f, 12.0f);
        // The close button sits in the background's top-right corner, pulled in by 15 width-scaled
        // units and 20 units.
        LayoutUtil.layout(_closeButton, 1f, 1f, _bg, 1f, 1f,
                (-15.0f * _context.getWidthScale()), -20f);
        LayoutUtil.layout(_leafLeftUp, 0f, 1f, _bg, 0f, 1f,
                (-15.0f * _context.getWidthScale()), 20f);
        LayoutUtil.layout(_leafLeftDown, 0f, 0f, _bg, 0f, 0f,
                (-10.0f), -10f);

        LayoutUtil.layout(_cute_dinosaur, 1f, 0.5f, _bg, 1f, 0.5f,
                 0, -20f);
        LayoutUtil.layout(_tip_1, 0.5f, 0.5f, _cute_dinosaur, 0.5f, 1f,
                (-30.0f), -45f);
        LayoutUtil.layout(_crystalTotal, 1f, 0f, _bg,1f, 0f,
                (-80f), 20f);
        LayoutUtil.layout(_crystalTotalNum, 0f, 0.5f, _crystalTotal, 1f, 0.5F,
                2.0f, 0.0f);
        
    }
    
    /**
     * Prepares the button for the next spin: the label depends on isNeedBuy, and the cost text and
     * crystal icon become visible.
     */
    public void resetRoulette(){
        if(isNeedBuy){
            _startText.setText(GlobalSession.getApplicationContext().getString(R.string.spin_again));
        }else{
            _startText.setText(GlobalSession.getApplicationContext().getString(R.string.spin_now));
        }
        _crystalNum._visiable = true;
        _crystal._visiable = true;
        // Runs before the cost and reward texts are read from the manager below.
        ChallengeBossManager.getInstance().genRewardTarget();
        _crystalNum.setText(String.valueOf(ChallengeBossManager.getInstance().getSpinCost()));
        
        // Must follow setting the cost text, because layoutSpin shifts the label by the cost
        // text's width.
        layoutSpin();
        setRewardTexts();
        
        _crystalTotalNum.setText(String.valueOf(ClientDataManager.getInstance().getUserData().getCrystal()));

    }
    
    /**
     * Starts a round. genReward runs before resetRoulette, which reads the manager's rewards.
     * resetRoulette shows the cost, and the lines below hide it again and re-centre the label, so
     * the first spin shows no cost and does not call spin.
     */
    public void setData() {
        
        showBanner();
        
        // Stops any previous spin and configures a clockwise spin before the wheel is reset to
        // angle 0.
        _rouletteSprite.stop();
        _rouletteSprite.setMaxSpeed(0.9d, 2000);
        _rouletteSprite.setIsCW(true);
        isNeedBuy = false;
        ChallengeBossManager.getInstance().genReward();
        _cycle._degree = 0;
        resetRoulette();
        

        _flash.start();
        
        
        _crystalNum._visiable = false;
        _crystal._visiable = false;
        LayoutUtil.layout(_startText, 0.5f, 0.5f, _startButton, 0.5f, 0.5f);
        
        
        _startButton.setDisable(false);
        _crystalTotalNum.setText(String.valueOf(ClientDataManager.getInstance().getUserData().getCrystal()));
        
        
        // Switches the wheel to the dynamic texture. setDiff then sizes its slices for the
        // manager's mode, and the component's textures are loaded after that.
        _cycle.resetTexture(_dynamicTexture);
        setDiff(ChallengeBossManager.getInstance().getMode());
       
        _context.loadComponent(D.genComponentId(3));
        // Drops any pending result from a previous round, so update does not open view 74 for it.
        needDelay = false;
        
    }
  
    
    // sizes the roulette slices for the mode and stores the middle angle of each reward
    public void setDiff(int p){
        // per sums the widths of the slices placed so far.
        float per = 0.0f;
        // Each mode row sums to 100, so the slices cover the full 360 degrees. Slice i shows
        // reward sliceRewards[i] and gets that reward's percentage of 360. For example, in mode 0,
        // slice 0 is reward 5 at 20%, which gives 72 degrees. p must be 0, 1 or 2.
        for(int i=0;i<PROBABILITIES[p].length;i++){
            _dynamicImage.pers[i] = PROBABILITIES[p][sliceRewards[i]]*360 * 0.01f;
            per += _dynamicImage.pers[i];
            // Middle angle = 360 - cumulative width + half the own width - 90. In mode 0, slice 0
            // (reward 5, 72 degrees) gives 360 - 72 + 36 - 90 = 234, and slice 1 (reward 1, 9% =
            // 32.4 degrees) gives 360 - 104.4 + 16.2 - 90 = 181.8.
            middleDegree[sliceRewards[i]] = 360 - per + _dynamicImage.pers[i] * 0.5f - 90f;
        }
        
    }
    
    /**
     * Fills all six prize rows from ChallengeBossManager. It takes the decor name and texture via
     * ConfigManager, cuts the equipment names to widths 200 and 170 with UIUtil.limitName, swaps
     * equipment icons into the preview containers, and formats the resource counts into string
     * resources.
     */
    public void setRewardTexts(){
        ChallengeBossManager bossManager = ChallengeBossManager.getInstance();
        Context context = GlobalSession.getApplicationContext();
        _rewardTexts[REWARD_CRYSTAL_DECOR - 1].setText(ConfigManager.getInstance().getFacilityNameConfig().getText(
                bossManager.getDecorConfigId()));
        
        
        _decor.resetTexture(
                _context.getGLTexture(TextureIDUtil.getFacilityTextureID(
                        ConfigManager.getInstance().getFacilityConfig().getByConfigId(bossManager.getDecorConfigId()))
                ));
        
        UIUtil.limitName(_rewardTexts[REWARD_ORANGE_EQUIPMENT - 1], bossManager.getOrangeEquipment().getName() ,200);
        
        UIUtil.limitName(_rewardTexts[REWARD_NORMAL_EQUIPMENT - 1], bossManager.getEqupment().getName() ,170);
        
        _equipF.resetTexture(_context.getGLTexture(TextureIDUtil.getTextureID(bossManager.getEqupment().getType(), bossManager.getEqupment().getIconId())));
        _equipColorBorder.resetTexture(_context.getGLTexture(TextureIDUtil.getFgTextureID(bossManager.getEqupment().getColorLevel())));
        _orangeF.resetTexture(_context.getGLTexture(TextureIDUtil.getTextureID(bossManager.getOrangeEquipment().getType(), bossManager.getOrangeEquipment().getIconId())));
        
         
        _rewardTexts[REWARD_STONE - 1].setText(context.getString(R.string.res_stone_name,bossManager.getRewardCount(REWARD_STONE)));
        _rewardTexts[REWARD_GRASS - 1].setText(context.getString(R.string.res_grass_name,bossManager.getRewardCount(REWARD_GRASS)));
        _rewardTexts[REWARD_MEAT - 1].setText(context.getString(R.string.res_meats_name,bossManager.getRewardCount(REWARD_MEAT)));
        
    }

    @Override
    public boolean onTouch(float x, float y, MotionEvent event) {
        // Converts to view-local coordinates before the checker compares them with the button
        // positions. Returns true for every touch.
        x = toLocalX(x);
        y = toLocalY(y);
        _checker.onTouch(x, y, event);
        return true;
    }
    /**
     * Set by update when the wheel stops. While true, exit shows the confirm view instead of
     * hiding, and once the interval passes update opens view 74.
     */
    private boolean needDelay = false;
    @Override
    public void update() {
        
        // needDelay is cleared here, so view 74 opens once per stop, and the start button is
        // enabled again for the next round.
        if(needDelay && UIController.isPastInterval(800)){
            needDelay = false;
            
            _startButton.setDisable(false);
            
            _uiController.showView(74, null);
            
        }
        
        if (_rouletteSprite.isStart()) {
            _rouletteSprite.update();
            // startRoulette disables the button. This re-enables it whenever the sprite reports
            // top speed while the button is disabled, which is what makes the stop press possible.
            if(_rouletteSprite.hasReachMaxSpeed() && _startButton.isDisable()){
                _startButton.setDisable(false);
            }
            // The update above can end the spin, so isStart is checked again here to detect the
            // stop and begin the result delay.
            if(!_rouletteSprite.isStart()){
                needDelay = true;
            }
        }
        
        if(_flash.isStart()){
        _flash.update() ; 
        }
        // the other lights blink with or against the first one
        for(int i=1;i<_points.length;i++){
            if(i%2 == 0){
                _points[i]._alpha = _points[0]._alpha;
            }else{
                // Odd lights get 1.3 minus the first light's alpha. At alpha 1.0 they show 0.3,
                // and at 0.3 they show 1.0.
                _points[i]._alpha = 1.3f - _points[0]._alpha;
            }
        }
    }
    
    @Override
    public void buttonClick(AbstractButton button) {
        int id = button.getId();

        if (id == START_BUTTON) {
            if (!_rouletteSprite.isStart()) {
                // Affordability is checked before every start, including the first spin, where
                // setBuyOneCard does not call spin. Without enough crystals view 37 opens instead.
                if (ClientDataManager.getInstance().getUserData().getCrystal() >= ChallengeBossManager.getInstance().getSpinCost()){
                    setBuyOneCard();
                }else{
                    _uiController.showView(37, null);
                }
            } else if(!_rouletteSprite.hasSetEndDegree()) {
                // getRewardType gives a type from 1 to 6. Minus one gives the reward index into
                // middleDegree.
                int type = ChallengeBossManager.getInstance().getRewardType() - 1;
                // 3600 * 0.4 adds 1440 degrees, four full turns, to the reward's middle angle.
                float degree = middleDegree[type] + 3600 * 0.4f;
                
                // The jitter width is the pers entry at index sliceRewards[type], in whole
                // degrees, less 4. In mode 0 with type 0, sliceRewards[0] is 5 and pers[5] is 72,
                // so len is 68.
                int len = (int) _dynamicImage.pers[sliceRewards[type]] - 4;
                
                // The offset falls in [-len/2, len - len/2), so for len 68 it lies in [-34, 34).
                int offset = (int) (Math.random() * len - len/2);
                _rouletteSprite.setEndDegree(offset + degree);
                
                _startButton.setDisable(true);
                // The first stop marks the round's free spin as used. Later spins then call spin,
                // and exit may hide the view.
                if(!isNeedBuy){
                    isNeedBuy = true;
                }
            }
            
        } else if (id == CLOSE_BUTTON) {
            exit();
        }
    }
    
    @Override
    public void unloadComponent() {
        // Pairs with the load in setData, using the same component id.
        _context.unloadComponent(D.genComponentId(3));
    }

    

    /**
     * The condition reduces to: not spinning, isNeedBuy set, and no pending result delay. Before
     * the first stop, during a spin or during the delay, the confirm view opens instead.
     */
    private void exit() {
        if (!_rouletteSprite.isStart()
                && (_rouletteSprite.isStart() || isNeedBuy) && !needDelay){
            
            hide();

        } else {
            _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_UNOPEN_CARD_TIP);
        }
    }

    @Override
    public boolean OnKeyUp(int keyCode, KeyEvent event) {
        // Only the back key acts, through exit. Returns true for every key code.
        switch (keyCode) {
        
        case KeyEvent.KEYCODE_BACK:
            exit();
            break;
        }
        return true;
    }
    
    private void startRoulette() {
        _rouletteSprite.start();
        _startButton.setDisable(true);
        // The label becomes the stop string and is re-centred, because the cost text and crystal
        // icon are hidden during the spin.
        _startText.setText(GlobalSession.getApplicationContext().getString(R.string.stop));
        
        LayoutUtil.layout(_startText, 0.5f, 0.5f, _startButton, 0.5f, 0.5f);
        _crystalNum._visiable = false;
        _crystal._visiable = false;
    }

    
    /**
     * Starts the spin first. spin is called only after the round's first stop, and the crystal
     * total is refreshed after it.
     */
    public void setBuyOneCard() {
        startRoulette();
        if(isNeedBuy){
            ChallengeBossManager.getInstance().spin();
            _crystalTotalNum.setText(String.valueOf(ClientDataManager.getInstance().getUserData().getCrystal()));
        }
    }
    
    
    /**
     * The cost text sits 25 units inside the button's right edge, with the crystal icon 2 units to
     * its left. The label moves left by the cost width plus 20 to clear them.
     */
    private void layoutSpin() {
        
        LayoutUtil.layout(_startText, 0.5f, 0.5f, _startButton, 0.5f, 0.5f, -_crystalNum.getWidth() - 20 , 0.0f);
        LayoutUtil.layout(_crystalNum, 1f, 0.5f, _startButton, 1f, 0.5f,-25f, 0.0f);
        LayoutUtil.layout(_crystal, 1f, 0.5f, _crystalNum, 0f, 0.5f,-2f, 0.0f);
    }

    private void hideBanner() {
        AdMobPlugin.instance().destroyBanner();
    }
    
    private void showBanner() {
        // Created when a round starts in setData and destroyed in hide.
        AdMobPlugin.instance().createBanner(1, 120, 0, 2);
    }
    
    @Override
    protected void hide(){
        hideBanner();
        super.hide();
    }
}
