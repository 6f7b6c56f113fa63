/*
 * Builds one reusable confirmation dialog that the game reconfigures for each purpose named by a
 * DIALOG_TYPE_* code, from selling a building to spending crystals or taking a screenshot. The
 * constructor creates every frame, text and button once. setData then stores its arguments in
 * fields, fills the texts and icons through setInfo and lays the pieces out again. buttonClick
 * reads _viewType and those same fields to carry out the chosen action, and update() polls each
 * frame to close dialogs whose offer has lapsed. The photo type spans threads: drawComponent reads
 * the screen into _pic and _path, a worker thread writes the file, and the shared isLoading flag
 * tells update() when to close.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.config.common.FacilityConfig;
import com.melverio.game.dinosaur.model.client.config.common.ResourcePurchaseConfig;
import com.melverio.game.dinosaur.model.client.config.potion.PotionConfig;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignGrid;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.dinosaur.ui.sprites.LoadingRotateSprites;
import com.melverio.game.dinosaur.ui.util.TextureIDUtil;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.dinosaur.util.MelverioMediaScanner;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.font.DrawPrefference;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.layout.Screen;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;
import com.facebook.android.AdMobPlugin;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.opengles.GL10;

/**
 * Modal dialog that also listens for clicks on its own two buttons, which _checker forwards to
 * buttonClick.
 */
public class CommonConfirmView extends DialogContainer implements TouchChecker.ClickListener {

    /**
     * Each code selects one branch in setData, in buttonClick and, for a few codes, in update().
     * The codes run from 0 to 30, and 4 has no constant.
     */
    public static final int DIALOG_TYPE_OK = 0;
    public static final int DIALOG_TYPE_SELL_CANCEL = 1;
    public static final int DIALOG_TYPE_OK_EXPAND = 2;
    public static final int DIALOG_TYPE_EXIT_CANCEL = 3;
    public static final int DIALOG_TYPE_OK_NO_TROOP = 5;
    public static final int DIALOG_TYPE_OK_CANCEL_EAUIPMENT = 6;
    public static final int DIALOG_TYPE_CRYSTAL_SPEEDUP = 7;
    public static final int DIALOG_TYPE_CRYSTAL_SPEEDUP_TASK = 8;
    public static final int DIALOG_TYPE_CAMPAIGN_FLEE = 9;
    public static final int DIALOG_TYPE_EQUIPMENT_SELL = 10;
    public static final int DIALOG_TYPE_CRYSTAL_REFRESH = 11;
    public static final int DIALOG_TYPE_CRYSTAL_BUY_EGG = 12;
    public static final int DIALOG_TYPE_TAKE_PHOTO = 13;
    public static final int DIALOG_TYPE_EQUIPMARKET_LEVEL_NOTENOUGH = 14;
    public static final int DIALOG_TYPE_INTO_ARENA = 15;
    public static final int DIALOG_TYPE_CRYSTAL_RESOURAGE = 16;
    public static final int DIALOG_TYPE_CRYSTAL_SPEED_UP_CDTIME = 17;
    public static final int DIALOG_TYPE_FREE_CRYSTAL_ADDED = 18;
    public static final int DIALOG_TYPE_BAD_DEVICE_TIME = 19;
    public static final int DIALOG_TYPE_RES_REDIRECT = 20;    
    public static final int DIALOG_TYPE_POP_LIMIT_GO_TO_MARKET = 21;    
    public static final int DIALOG_TYPE_CRYSTAL_BUY_RESOURCE = 22;    
    public static final int DIALOG_TYPE_CRYSTAL_BUY_EQUIPMENT = 23;   
    public static final int DIALOG_TYPE_FACEBOOK_ERROR = 24;
    public static final int DIALOG_TYPE_CRYSTAL_UPGRADE_ATTRIBUTE = 25;
    public static final int DIALOG_TYPE_NO_RANDOM_BATTLE = 26;
    public static final int DIALOG_TYPE_CRYSTAL_BUY_REWARD_CARD = 27;
    public static final int DIALOG_TYPE_UNOPEN_CARD_TIP = 28;
    public static final int DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD = 29;
    public static final int DIALOG_TYPE_CRYSTAL_BUY_POTION = 30;
    
    /**
     * Packed ARGB colour with an alpha byte of 0xff, so the text is fully opaque. Every dark text
     * style below uses it, while the loading label uses white.
     */
    private static final int TEXT_COLOR = 0xff462601;

    /**
     * Set by setData and read by buttonClick, OnKeyUp, update and hide, so it must be set before
     * the dialog is shown or clicked.
     */
    private int _viewType = 0;

    private Frame _loading;
    /**
     * Crystal icon and price text, placed beside the right button text only for the crystal-cost
     * types listed at the end of setData.
     */
    private Frame _moshi;
    private Frame _bg;
    private Frame _icon;
    /**
     * Shared icon slot. It shows the sale-value icon, a resource icon at scale 0.4 or a potion
     * icon at scale 0.5, so each case that uses it resets both texture and scale.
     */
    private Frame _stone;
    /**
     * Backing frame laid out on the centre of _stone; only the potion purchase makes it visible.
     */
    private Frame _potion_bg;

    private PlainText _title;
    private PlainText _waiting;
    private PlainText _contentTip;
    /**
     * Wrap settings shared with _contentTip. setData changes the wrap width on every call, so the
     * last value stays in force until the next call.
     */
    DrawPrefference pre;
    private PlainText _stoneNum;
    private PlainText _moshiNum;

    private PlainText _leftButtonText;
    private PlainText _rightButtonText;
    private Button _leftButton;
    private Button _rightButton;

    /**
     * Container sized to the equipment border texture. For an equipment sale it is emptied and
     * refilled with layered frames.
     */
    private DrawableContainer _equipmentIcon;

    private NinePatch _loading_bg;
    private DrawableContainer _loadingContainer;

    /**
     * Hit-tests the left and right buttons in local coordinates and reports a click to
     * buttonClick.
     */
    private UITouchChecker _checker;
    private LoadingRotateSprites _loadingSprites;
    
    /**
     * Arguments kept from setData so buttonClick, and update() for _facility and gird, can act on
     * the same objects after the user answers.
     */
    ResourcePurchaseConfig.ResourcePurchaseConfigItem _config;
    Facility _facility;
    Equipment _equipment;
    Task _task;
    CampaignGrid gird;
    
    /**
     * Dinosaur and attribute code for the attribute upgrade, and the potion config id for the
     * potion purchase, all unboxed from setData's arguments.
     */
    int dinosaurId;
    int type;
    int potionConfigId;
    boolean useCrystal;

    /**
     * Selects which task target is skipped: 1 for the first and 2 for the second. Both setData and
     * buttonClick compare it against only these two values.
     */
    int _targetNum;
    
    /**
     * Both paths are relative to the external storage directory; setPicData adds that prefix.
     */
    private static final String PHOTO_PARTIAL_PATH = "samplestudio/dinosaur/dinosaur_";
    private static final String SAHRE_PHOTO_PATH = "samplestudio/dinosaur/share.png";
    /**
     * Ids given to the buttons; buttonClick branches on them. The right button is YES and the left
     * is NO.
     */
    private static final int YES_BUTTON = 1;
    private static final int NO_BUTTON = 0;
    /**
     * Values for the capture step held in _type. ACTION_NONE means idle, and SAVE or SHARE asks
     * the next drawComponent to read the screen.
     */
    private final int ACTION_NONE = -1;
    private final int ACTION_SAVE = -2;
    private final int ACTION_SHARE = -3;
    /**
     * Set to ACTION_NONE by setData for the photo type, moved to SAVE or SHARE by a click, and
     * reset to NONE by drawComponent once it has captured.
     */
    private int _type = 0;
    /**
     * Written on the rendering path by setPicData and read later by the thread started in savePic.
     */
    private String _path;
    private PicData _pic;
    /**
     * Set true when a photo action starts and cleared by the save thread through setLoadingStatus.
     * update() polls it to decide when to close.
     */
    private boolean isLoading = false;
    /**
     * Last boss cooldown price shown, kept so update() rewrites _moshiNum only when the manager's
     * price changes.
     */
    private int challengeBossCrystal = 0;

    /**
     * Creates every child once; later calls only change texts, textures, visibility and positions.
     * The background texture given to super is the same one _bg draws.
     */
    public CommonConfirmView(AbstractContext context, UIController uiController) {

        super(context.getGLTexture(851970));
        _context = context;
        _uiController = uiController;
        _priority = 1;
        // One style object serves the crystal price and both button labels, so all three render
        // alike.
        FontStyle buttonTextFontStyle = new FontStyle("ariblk", 23, true,
                TEXT_COLOR);
        FontStyle tipFontStyle = new FontStyle("arial", 20, true,
                TEXT_COLOR);

        _loading = new Frame(_context.getGLTexture(196613));
        _loading.setAline(0.5f, 0.5f);
        _moshi = new Frame(_context
                .getGLTexture(2424869));
        _bg = new Frame(_context.getGLTexture(851970));
        _icon = new Frame(_context.getGLTexture(2424904));
        _stone = new Frame(_context
                .getGLTexture(2424874));
        _potion_bg =new Frame(_context
                .getGLTexture(2359310));
        _potion_bg._visiable = false;
        _title = _context.getTextPool().getPlainText(
                new FontStyle("arlrdbd", 30, true,
                        TEXT_COLOR));
        
        _waiting = _context.getTextPool().getPlainText(
                new FontStyle("arial", 20, true,
                        0xffffffff));
        _waiting.setText(GlobalSession.getApplicationContext().getString(
                R.string.waiting));
        // The content tip wraps at 280 units and uses alignment 0 within its lines. setData sets
        // the width again on every call, to 320 for the bad-device-time message and 280 otherwise.
        pre = new DrawPrefference();
        pre.setLineWrap(true);
        pre.setWrapedWidth(280);
        pre.setAline(0);
        _contentTip = _context.getTextPool().getPlainText(
                tipFontStyle, pre);
        _contentTip.setAline(0.5f, 0.5f);
        _stoneNum = _context.getTextPool().getPlainText(
                new FontStyle("arial", 22, true, TEXT_COLOR));
        _moshiNum = _context.getTextPool().getPlainText(buttonTextFontStyle);

        _leftButtonText = _context.getTextPool().getPlainText(
                buttonTextFontStyle);
        _rightButtonText = _context.getTextPool().getPlainText(
                buttonTextFontStyle);

        Frame normal = new Frame(_context.getGLTexture(851969));
        Frame click = new Frame(_context
                .getGLTexture(851968));
        // Both buttons share the same normal and pressed frames, so they look identical; only the
        // ids passed here tell them apart in buttonClick.
        _leftButton = new Button(normal, click, NO_BUTTON);
        _rightButton = new Button(normal, click, YES_BUTTON);

        // The container takes the size of the border texture, so the icon layers added in setData
        // centre inside the border.
        _equipmentIcon = new DrawableContainer(_context.getGLTexture(1703941)._width, _context.getGLTexture(1703941)._height);
        
        // Nine-patch backing for the waiting panel, stretched to a fixed 200 by 64 area.
        _loading_bg = NinePatch.create9P(_context
                .getGLTexture(851973));
        _loading_bg.setStretch(2f, 2f);
        _loading_bg.setSize(200, 64);

        // Panel with the spinner and the "waiting" label. It stays hidden except while a photo is
        // being saved, and buttonClick ignores clicks while it is visible.
        _loadingContainer = new DrawableContainer(_loading_bg);
        _loadingContainer.addChild(_loading_bg);
        _loadingContainer.addChild(_loading);
        _loadingContainer.addChild(_waiting);

        // Places the spinner at 30% of the panel width, vertically centred, with the label 5 units
        // to its right.
        LayoutUtil.layout(_loading, 0.5f, 0.5f, _loading_bg, 0.3f, 0.5f);
        LayoutUtil.layout(_waiting, 0, 0.5f, _loading, 1f, 0.5f, 5f, 0);

        _checker = new UITouchChecker(new Button[] { _leftButton, _rightButton}, this);
        _loadingSprites = new LoadingRotateSprites();


        // The rotation sprite drives the _loading frame. The photo actions call start(), and
        // update() advances it once started.
        _loadingSprites = new LoadingRotateSprites();
        _loadingSprites.setObj(_loading);
        _loadingSprites.setOffset(0, -360);
        _loadingSprites.setStep(120);
        _loadingSprites.setDeltaTime(100);
        
        // Marks the dialog as animated and not full screen; both flags are read by the inherited
        // container code.
        _isNeedAnimation = true;
        _isFullScreen = false;

        // Adds the children and lays them out once. setData repeats the layout because text sizes
        // change.
        addChildItem();
        layout();

    }

    /**
     * Clears, then adds the children in draw order, since drawComponent paints _children by index.
     * Later entries paint over earlier ones, so _potion_bg lies beneath _stone and the left button
     * comes last.
     */
    private void addChildItem() {
        clear();
        this.addChild(_bg);
        this.addChild(_icon);
        this.addChild(_rightButton);
        this.addChild(_rightButtonText);
        this.addChild(_contentTip);
        this.addChild(_title);
        this.addChild(_moshi);
        this.addChild(_moshiNum);
        this.addChild(_potion_bg);
        this.addChild(_stone);
        this.addChild(_stoneNum);
        this.addChild(_equipmentIcon);
        this.addChild(_loadingContainer);
        this.addChild(_leftButton);
        this.addChild(_leftButtonText);
    }

    /**
     * Anchors each child to another child. _stone hangs below the bottom-left of _contentTip, so
     * this must run after _contentTip has been placed, as setData does.
     */
    private void layout() {

        LayoutUtil.layout(_title, 0.5f, 0.5f, _bg, 0.5f, 0.80f);
        LayoutUtil.layout(_icon, 0.5f, 0.5f, _bg, 0.2f, 0.58f);
        LayoutUtil.layout(_equipmentIcon, 0.5f, 0.5f, _bg, 0.2f, 0.58f);
        // The icon's top-left sits 3 units below the bottom-left of the tip text, and its number
        // goes 5 units to its right.
        LayoutUtil.layout(_stone, 0, 1, _contentTip, 0, 0, 0, -3);
        LayoutUtil.layout(_stoneNum, 0, 0.5f, _stone, 1, 0.5f, 5, 0);
        LayoutUtil.layout(_potion_bg, 0.5f, 0.5f, _stone, 0.5f, 0.5f);
        LayoutUtil.layout(_loadingContainer, 0.5f, 0.5f, _bg, 0.5f, 0.5f);
        LayoutUtil.layout(_leftButtonText, 0.5f, 0.5f, _leftButton, 0.5f, 0.5f);
    }

    /**
     * Only component 13 is loaded here, while unloadComponent also releases 26 and 3.
     */
    @Override
    public void loadComponent() {
        _context.loadComponent(13);
    }

    @Override
    public void unloadComponent() {
        _context.unloadComponent(13);
        _context.unloadComponent(26);
        _context.unloadComponent(3);
    }
    


    
    /**
     * Reconfigures the dialog for confirmViewType. obj holds arguments by position: for example a
     * Facility at obj[0] for selling, or a Task and an Integer target of 1 or 2 for skipping a
     * task. A missing or wrongly typed argument throws an ArrayIndexOutOfBoundsException or a
     * ClassCastException.
     */
    public void setData(int confirmViewType, Object... obj) {
        _viewType = confirmViewType;

        // Hides every optional piece first so nothing from the previous use shows. _icon and the
        // right button get their visibility from setInfo instead.
        _moshi._visiable = false;
        _moshiNum._visiable = false;
        _stone._visiable = false;
        _potion_bg._visiable = false;
        _stoneNum._visiable = false;
        _equipmentIcon._visiable = false;
               
        _loadingContainer._visiable = false;

        // Application context, used to format strings that take arguments, such as names or
        // amounts.
        Context context = GlobalSession.getApplicationContext();

        switch (_viewType) {
        // Selling a facility. The text uses the facility's configured name, the icon comes from
        // its facility config, and the sale value is shown next to the default icon.
        case DIALOG_TYPE_SELL_CANCEL:
        {
                _facility = (Facility) obj[0];
                String tip = context.getString(R.string.sell_building,
                        ConfigManager.getInstance().getFacilityNameConfig()
                                .getText(_facility.getConfigId()));            
                                   FacilityConfig.FacilityConfigItem item = ConfigManager.getInstance().getFacilityConfig()
                                           .getByConfigId(_facility.getConfigId());
             // Icon texture id worked out by TextureIDUtil from the facility's config entry, shown
             // at 0.75 scale.
             Texture icon = _context.getGLTexture(TextureIDUtil.getFacilityTextureID(item));
                
            setInfo(context.getString(R.string.sell), tip,
                    context.getString(R.string.cancel),
                    context.getString(R.string.sell),
                    icon,
                    0.75f);
              
            _stoneNum.setText(String.valueOf(_facility.getSellValue()));
            _stone._visiable = true;
            // Restores the default texture and scale 1, because the resource and potion cases
            // leave _stone with another texture at 0.4 or 0.5.
            _stone.resetTexture(_context.getGLTexture(2424874));
            _stone.setScale(1);
            _stoneNum._visiable = true;
        }
            break;

        // Message supplied by the caller as the String in obj[0]. With a null right label, only
        // one button shows.
        case DIALOG_TYPE_OK_EXPAND:
        {
            String tip = (String) obj[0];
            setInfo(context.getString(R.string.expand), tip,
                    context.getString(R.string.ok), null, null, 1);
        }
            break;

        // Uses the resource-id overload of setInfo, which also shows the ad banner; the String
        // overload used by other cases does not.
        case DIALOG_TYPE_EXIT_CANCEL:
            setInfo(R.string.exit, R.string.exit_des, R.string.cancel,
                    R.string.exit, null, 1);
            break;

        case DIALOG_TYPE_OK:
            break;

        // Picks the message by dinosaur count. With none owned it explains that dinosaurs are
        // lacking; with one or more it explains that the formation is lacking.
        case DIALOG_TYPE_OK_NO_TROOP:
        {
            int id = R.string.no_troop_no_dinosaur;
            if (ClientDataManager.getInstance().getUserData()
                    .getTotalDinosaurCount() > 0) {
                id = R.string.no_troop_no_formation;
            }
            setInfo(context.getString(R.string.no_troop),
                    context.getString(id), context.getString(R.string.ok),
                    null, null, 1);
        }
            break;

        // Left button is Cancel and right is OK. The cancel path in buttonClick discards extra
        // equipment.
        case DIALOG_TYPE_OK_CANCEL_EAUIPMENT:
            setInfo(R.string.clearequip, R.string.clearequip_tip,
                    R.string.cancel, R.string.ok, null, 1);
            break;

        // Speeding up a facility. The cost comes from getSpeedUpCrystals, and _facility is kept
        // because update() closes the dialog once the facility reaches status 4.
        case DIALOG_TYPE_CRYSTAL_SPEEDUP:
            setInfo(R.string.use_mojo, R.string.use_mojo_des, R.string.cancel,
                    R.string.use,
                    _context.getGLTexture(2424904), 1);

            _facility = (Facility) obj[0];
            _moshiNum.setText(String.valueOf(_facility.getSpeedUpCrystals()));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;

        // Skipping one task target. obj[0] is the Task and obj[1] is the target number.
        case DIALOG_TYPE_CRYSTAL_SPEEDUP_TASK:
            setInfo(R.string.use_mojo, R.string.use_mojo_task,
                    R.string.cancel, R.string.use,
                    _context.getGLTexture(2424904), 1);
            
            _task = (Task) obj[0];
            // Only 1 and 2 set a price; any other value leaves _moshiNum with its earlier text.
            _targetNum = (Integer)obj[1];
            if(_targetNum == 1){
                _moshiNum.setText(String.valueOf(_task.skipTargetCost1()));
            } else if(_targetNum == 2){
                _moshiNum.setText(String.valueOf(_task.skipTargetCost2()));
            }
                      
            
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;

        case DIALOG_TYPE_CAMPAIGN_FLEE:
            setInfo(R.string.flee, R.string.flee_des, R.string.no, R.string.yes,
                    null, 1);
            break;

        // Selling equipment. The message names the item, and the sale price from the equipment
        // manager is shown next to the default icon.
        case DIALOG_TYPE_EQUIPMENT_SELL:
            _equipment = (Equipment)obj[0];
            setInfo(context.getString(R.string.sell), context.getString(
                R.string.sell_building, _equipment.getName()),
                context.getString(R.string.cancel), context.getString(
                        R.string.sell), null, 1);

            // Emptied first so icons from an earlier sale do not pile up in the container.
            _equipmentIcon.clear();
            Frame border = new Frame(_context.getGLTexture(1703941));
            // Colour level above 1 adds a foreground frame between the item image and the border.
            // For example, level 3 gives three layers (image, foreground, border), while level 1
            // gives two (image, border).
            if(_equipment.getColorLevel()>1){
                Frame fg = new Frame(_context.getGLTexture(TextureIDUtil.getFgTextureID(_equipment.getColorLevel())));
                Frame bg = new Frame(_context.getGLTexture(TextureIDUtil.getTextureID(_equipment.getType(), _equipment.getIconId())));
                
                _equipmentIcon.addChild(bg);
                _equipmentIcon.addChild(fg);
                _equipmentIcon.addChild(border);

                LayoutUtil.layout(bg, 0.5f, 0.5f, border, 0.5f, 0.5f);
                LayoutUtil.layout(fg, 0.5f, 0.5f, border, 0.5f, 0.5f);            
            }else{
                Frame bg = new Frame(_context.getGLTexture(TextureIDUtil.getTextureID(_equipment.getType(), _equipment.getIconId())));
                _equipmentIcon.addChild(bg);
                _equipmentIcon.addChild(border);
                LayoutUtil.layout(bg, 0.5f, 0.5f, border, 0.5f, 0.5f);
            }
            _equipmentIcon._visiable = true;
            
            _stoneNum.setText(String.valueOf(ClientDataManager.getInstance().getEquipmentManager().getSellPrice(_equipment)));
            _stone._visiable = true;
            _stone.resetTexture(_context.getGLTexture(2424874));
            _stone.setScale(1);
            _stoneNum._visiable = true;
            break;

        // Paid refresh of the equipment store; the price comes from the store's costMojo.
        case DIALOG_TYPE_CRYSTAL_REFRESH:
            setInfo(R.string.use_mojo, R.string.use_mojo_refresh,
                    R.string.cancel, R.string.use,
                    _context.getGLTexture(2424904), 1);
            _moshiNum
                    .setText(String.valueOf(ClientDataManager.getInstance()
                            .getEquipmentStore().costMojo()));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;

        // Buying an egg; the caller supplies the crystal price as the Integer in obj[0].
        case DIALOG_TYPE_CRYSTAL_BUY_EGG:
            setInfo(R.string.use_mojo, R.string.buy_egg, R.string.cancel,
                    R.string.use,
                    _context.getGLTexture(2424904), 1);
            _moshiNum.setText(String.valueOf((Integer) obj[0]));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;
            
        // Screenshot prompt. Left is Save and right is Share. _type is reset so that one click can
        // start exactly one capture.
        case DIALOG_TYPE_TAKE_PHOTO:
            _type = ACTION_NONE;
            setInfo(R.string.take_photo, R.string.take_photo_des,
                    R.string.save, R.string.share,
                    _context.getGLTexture(2424885), 1);
            break;
            
        // Right label id -1 makes getString return null, so setInfo shows one centred OK button;
        // the icon is drawn at 0.6 scale.
        case DIALOG_TYPE_EQUIPMARKET_LEVEL_NOTENOUGH:
            setInfo(R.string.Jurassic_shop_title, R.string.equipstore_tips,
                    R.string.ok,-1, _context.getGLTexture(262156), 0.6f);
           break;
        // Entering the arena for crystals; the price comes from the arena manager.
        case DIALOG_TYPE_INTO_ARENA:
            setInfo(R.string.use_mojo, R.string.arena_in_crystal, R.string.cancel, R.string.use,_context.getGLTexture(2424904),1);
            
            _moshiNum.setText(String.valueOf(ClientDataManager.getInstance().getArenaManager().costMojo()));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;
            
        // The resurge price is the Integer in obj[0].
        case DIALOG_TYPE_CRYSTAL_RESOURAGE:
            setInfo(R.string.use_mojo, R.string.resourage_des, R.string.cancel, R.string.use, _context.getGLTexture(2424904), 1);
            _moshiNum.setText(String.valueOf((Integer)obj[0]));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;
        // Clearing a campaign grid cooldown. The grid is kept for its price, for the refresh on
        // confirm and for update()'s cooldown check.
        case DIALOG_TYPE_CRYSTAL_SPEED_UP_CDTIME:
            setInfo(R.string.use_mojo, R.string.use_mojo_speedup_boss_cd, R.string.cancel, R.string.use,_context.getGLTexture(2424904),1);
            gird = (CampaignGrid)obj[0];
            
            _moshiNum.setText(String.valueOf(gird.costMojo()));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            break;
        // Formats the reward crystal count taken from the activity into the message; OK only.
        case DIALOG_TYPE_FREE_CRYSTAL_ADDED:
        {
            setInfo(context.getString(R.string.hurray),
                    context.getString(R.string.add_free_crystals, GlobalSession.getActivity().getRewardCrystals()),
                    context.getString(R.string.ok), null, null, 1);
        }
            break;
        // OK-only warning. It also gets the wider 320 wrap, and closing it posts a handler message
        // in hide().
        case DIALOG_TYPE_BAD_DEVICE_TIME:
        {
            setInfo(context.getString(R.string.oops),
                    context.getString(R.string.bad_device_time_des),
                    context.getString(R.string.ok), null, null, 1);
        }
            break;
        // Two buttons with a go option. Confirming opens another view and closes the
        // resource-related views behind it.
        case DIALOG_TYPE_RES_REDIRECT:
        {
            setInfo(R.string.res_not_enough_title, R.string.res_not_enough_tips, R.string.cancel, R.string.task_go, _context.getGLTexture(851972), 0.75f);                
        }
            break;
            
        // Reached the population limit. Confirming switches the market to its decoration tab.
        case DIALOG_TYPE_POP_LIMIT_GO_TO_MARKET:
        {
            setInfo(R.string.population_limit, R.string.tips_population_limited, R.string.cancel, R.string.task_go, null, 1);
        }
            break;
            
        // Buying a resource pack. obj[0] is the config item that supplies the icon, amount, price
        // and, later, the config id passed to buyRresource.
        case DIALOG_TYPE_CRYSTAL_BUY_RESOURCE:
        {
            _config = (ResourcePurchaseConfig.ResourcePurchaseConfigItem)obj[0];
            // Icon id is the base for the resource type plus an offset from the icon id. For
            // example, type 2 with iconId 3 gives resTextureIds[1] + 2. Type values start at 1.
            Texture icon = _context.getGLTexture(MarketView.resTextureIds[_config.type - 1] + _config.iconId - 1);
            _stone.resetTexture(icon);
            _stone.setScale(0.4f);
            _stone._visiable = true;

            // Shows the pack amount through the plus_number format next to the resource icon.
            _stoneNum.setText(GlobalSession.getApplicationContext().getString(R.string.plus_number, _config.amount));
            _stoneNum._visiable = true;

            // setInfo does not touch _stone, so calling it after the icon set-up keeps that icon.
            setInfo(R.string.use_mojo, R.string.use_mojo_buy_resources, R.string.cancel, R.string.use, _context.getGLTexture(2424904), 1);
            _moshiNum.setText(String.valueOf(_config.costMojo));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
            
        }
            break;
            
        // Buying equipment with crystals. The shop price comes from the equipment store, and the
        // item is kept for buyEquipment.
        case DIALOG_TYPE_CRYSTAL_BUY_EQUIPMENT:
        {
            _equipment = (Equipment)obj[0];
            setInfo(context.getString(R.string.use_mojo), context.getString(R.string.use_mojo_buy_equipment, _equipment.getName()),
                context.getString(R.string.cancel), context.getString(R.string.use), _context.getGLTexture(2424904), 1);
            _moshiNum.setText(String.valueOf(ClientDataManager.getInstance().getEquipmentStore().getShopPrice(_equipment)));

            _moshi._visiable = true;
            _moshiNum._visiable = true;
        }
            break;
            
        // Shows the error text given in obj[0] as it is, with a single OK button.
        case DIALOG_TYPE_FACEBOOK_ERROR:
        {
            String error = (String) obj[0];
            setInfo(context.getString(R.string.oops), error,
                    context.getString(R.string.ok), null, null, 1);
        }
            break;
        // obj[0] is the dinosaur id and obj[1] the attribute code. Both are kept for the upgrade
        // call in buttonClick.
        case DIALOG_TYPE_CRYSTAL_UPGRADE_ATTRIBUTE:
        {
            dinosaurId = (Integer) obj[0];
            type = (Integer) obj[1];
            // Gain shown in the text is formatted by DinosaurUnlockView.setPrint. The attribute's
            // name comes from getSpecificAttribute, and the price is the next level's cost.
            float value = DinosaurPropertiesManager.getInstance()
                    .getImprovePropertyPoint(dinosaurId, type);
            setInfo(context.getString(R.string.use_mojo),
                    context.getString(R.string.crystal_upgrade_attribute,
                            DinosaurUnlockView.setPrint(value),
                            context.getString(getSpecificAttribute(type))),
                    context.getString(R.string.cancel),
                    context.getString(R.string.use),
                    _context.getGLTexture(2424904), 1);
            _moshiNum.setText(String.valueOf(DinosaurPropertiesManager
                    .getInstance().getNextLevelPropertyCost(dinosaurId, type)));
            _moshi._visiable = true;
            _moshiNum._visiable = true;
        }
            break;
        case DIALOG_TYPE_NO_RANDOM_BATTLE:
        {
            setInfo(context.getString(R.string.oops),
                    context.getString(R.string.cannot_random_battle),
                    context.getString(R.string.ok), null, null, 1);
        }
            break;
        case DIALOG_TYPE_CRYSTAL_BUY_REWARD_CARD:
            break;
        case DIALOG_TYPE_UNOPEN_CARD_TIP:
        {
            setInfo(R.string.oops, R.string.unopen_card, R.string.cancel, R.string.ok, null, 1);
        }
            break;
        // Clearing the boss challenge cooldown. The price is cached so update() can tell when it
        // changes while the dialog is open.
        case DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD: 
        {
            setInfo(R.string.use_mojo, R.string.crystal_challenge_boss_cd, R.string.cancel, R.string.use,_context.getGLTexture(2424904),1);
            challengeBossCrystal = ChallengeBossManager.getInstance().costMojo();
            _moshiNum.setText(String.valueOf(challengeBossCrystal));
            _moshi._visiable = true;
            _moshiNum._visiable = true;                        
        }
            break;
        // Buys a fixed quantity of 5 potions. obj[0] is a 1-based potion config id, used both as
        // an icon index (id minus 1) and for the price lookup.
        case DIALOG_TYPE_CRYSTAL_BUY_POTION: 
        {
            potionConfigId= (Integer) obj[0];
            // The icon sits on _potion_bg, both at half scale.
            Texture potionIcon = _context.getGLTexture(MarketView.PotionTextureID[potionConfigId-1]);
            _stone.resetTexture(potionIcon);
            _stone.setScale(0.5f);
            _potion_bg._visiable = true;
            _potion_bg.setScale(0.5f);
            _stone._visiable = true;
            _stoneNum.setText(GlobalSession.getApplicationContext().getString(R.string.plus_number, 5));
            _stoneNum._visiable = true;
            setInfo(R.string.use_mojo, R.string.crystal_buy_potion,
                    R.string.cancel, R.string.use,
                    _context.getGLTexture(2424904), 1);            
            PotionConfig.PotionConfigItem itemPotion = ConfigManager
                                           .getInstance().getPotionConfig().getByConfigId(potionConfigId);
            // The price is five times the unit shop price; for example, a unit price of 4 shows
            // 20.
            _moshiNum.setText(String.valueOf(itemPotion.shopPrice*5));
            _moshi._visiable = true;
            _moshiNum._visiable = true;                        
        }
            break;
        }
        
        // Set on every call because pre is shared; otherwise the 320 width would remain after a
        // bad-device-time message.
        if (_viewType == DIALOG_TYPE_BAD_DEVICE_TIME) {
            pre.setWrapedWidth(320);
        }else {
            pre.setWrapedWidth(280);
        }
        
        // With no icon shown, the tip is centred horizontally. With an icon at 20% width, the
        // tip's left edge starts at 30% so it clears the icon. The top sits near 63% of the height
        // in both cases.
        if(!_icon._visiable && !_equipmentIcon._visiable) {    
            LayoutUtil.layout(_contentTip, 0.5f, 1f, _bg, 0.5f, 0.63f, 0, 28);    
        }else {
            LayoutUtil.layout(_contentTip, 0.0f, 1f, _bg, 0.3f, 0.63f, 0, 25);
        }
        // Runs after the tip is placed, because _stone and its number are anchored to the tip.
        layout();
        // Crystal-cost dialogs show the crystal icon and price next to the right button text
        if(_viewType == DIALOG_TYPE_CRYSTAL_SPEEDUP 
                || _viewType == DIALOG_TYPE_CRYSTAL_SPEEDUP_TASK
                || _viewType == DIALOG_TYPE_CRYSTAL_REFRESH
                || _viewType == DIALOG_TYPE_CRYSTAL_BUY_EGG 
                || _viewType == DIALOG_TYPE_INTO_ARENA
                || _viewType == DIALOG_TYPE_CRYSTAL_RESOURAGE
                || _viewType == DIALOG_TYPE_CRYSTAL_SPEED_UP_CDTIME
                || _viewType == DIALOG_TYPE_CRYSTAL_BUY_RESOURCE
                || _viewType == DIALOG_TYPE_CRYSTAL_BUY_EQUIPMENT 
                || _viewType == DIALOG_TYPE_CRYSTAL_UPGRADE_ATTRIBUTE 
                || _viewType == DIALOG_TYPE_CRYSTAL_BUY_REWARD_CARD
                || _viewType == DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD
                || _viewType == DIALOG_TYPE_CRYSTAL_BUY_POTION) {
            // Moves the label to 35% of the button width, 5 units left, then chains the crystal
            // icon and the price 2 units apart to its right. Other types centre the label on the
            // button.
            LayoutUtil.layout(_rightButtonText, 0.5f, 0.5f, _rightButton, 0.35f, 0.5f, -5, 0);
            LayoutUtil.layout(_moshi, 0, 0.5f, _rightButtonText, 1, 0.5f, 2, 0);
            LayoutUtil.layout(_moshiNum, 0, 0.5f, _moshi, 1, 0.5f, 2, 0);
        } else {
            LayoutUtil.layout(_rightButtonText, 0.5f, 0.5f, _rightButton, 0.5f, 0.5f);            
        }
        

    }

    /**
     * Maps an attribute code to its name string: 1 is hp, 2 attack, 3 defence. Any other value,
     * including 0 or 4 and above, falls to speed.
     */
    private int getSpecificAttribute(int type) {
        int index;
        switch (type) {
            case 1:
                index = R.string.hp_noun;
                break;
            case 2:
                index = R.string.attack_noun;
                break;
            case 3:
                index = R.string.def_noun;
                break;
            default:
                index = R.string.spd_noun;
                break;
        }
        return index;
    }

    /**
     * Negative ids give null instead of a lookup; setInfo treats a null right label as "no right
     * button". Android resource ids are positive, so only a sentinel such as -1 takes this branch.
     */
    private String getString(int id) {
        return id < 0 ? null : GlobalSession.getApplicationContext().getString(
                id);
    }

    /**
     * Resource-id form. It shows the ad banner and then resolves each id through getString.
     */
    private void setInfo(int titleID, int tipID, int leftTextID, int rightTextID,
            Texture icon, float iconScale) {
        showBanner();
        
        setInfo(getString(titleID), getString(tipID),getString(leftTextID), getString(rightTextID), icon, iconScale);
    }

    /**
     * Sets the texts and chooses between one and two buttons, and shows or hides the icon. Either
     * way it positions the buttons itself, so callers need not.
     */
    private void setInfo(String title, String tiptext, String leftText,
            String rightText, Texture icon, float iconScale) {
        _title.setText(title);
        _contentTip.setText(tiptext);
        _leftButtonText.setText(leftText);
        
        // With a right label, the buttons sit at 30% and 70% of the width, 28% up. Without one,
        // the left button is centred at 25% up and the right button with its text is hidden.
        if (rightText != null) {
            _rightButtonText.setText(rightText);
            LayoutUtil.layout(_leftButton, 0.5f, 0.5f, _bg, 0.3f, 0.28f);
            LayoutUtil.layout(_rightButton, 0.5f, 0.5f, _bg, 0.7f, 0.28f);
            _rightButtonText._visiable = true;
            _rightButton._visiable = true;
        } else {
            LayoutUtil.layout(_leftButton, 0.5f, 0.5f, _bg, 0.5f, 0.25f);
            _rightButtonText._visiable = false;
            _rightButton._visiable = false;
        }

        // A null icon hides _icon; otherwise the texture is swapped in at the given scale.
        if (icon != null) {
            _icon.resetTexture(icon);
            _icon.setScale(iconScale);
            _icon._visiable = true;
        } else {
            _icon._visiable = false;
        }
    }
    
    /**
     * Removes the ad banner before the container hides, so every way of closing also clears the
     * banner.
     */
    @Override
    protected void hide()
    {
        hideBanner();
        super.hide();
        if (_viewType == DIALOG_TYPE_BAD_DEVICE_TIME) {
            // For the bad-device-time type only, handler message 31 is posted once the dialog has
            // closed.
            GlobalSession.getHandler().sendEmptyMessage(31);
        }
    }

    /**
     * Carries out the action for the current _viewType. The right button (YES) runs the confirm
     * branch and the left (NO) runs the cancel branch.
     */
    @Override
    public void buttonClick(AbstractButton button) {
        // Clicks are ignored while the waiting panel is visible, so a pending photo save cannot be
        // started twice.
        if (_loadingContainer._visiable) {
            return;
        }
        if (button.getId() == YES_BUTTON) {
            GameActivity.playSound(Sounds.Btn_Click);
            switch (_viewType) {
            case DIALOG_TYPE_SELL_CANCEL:
                // Actions guarded by _status == 1 run only in that container state, but hide()
                // runs either way. The sale is followed by a map upload sign-off.
                if (_status == 1) {
                    GlobalSession.getMapController().getMapManager().confirmSellSelectedElement();
                    SocialManager.getInstance().signUploadMap();
                }
                hide();
                break;

            case DIALOG_TYPE_OK_EXPAND:
                hide();
                break;

            // Facility status 3 gets a production speed-up and statuses 1, 2 and 5 get a build
            // speed-up. Any other status changes nothing, but the dialog still closes.
            case DIALOG_TYPE_CRYSTAL_SPEEDUP:
                if (_status == 1) {
                    if (_facility.getStatus() == 3) {
                        _facility.speedUpProduce();
                    } else if (_facility.getStatus() == 1
                            || _facility.getStatus() == 5
                            || _facility.getStatus() == 2){
                        _facility.speedUpBuild();
                    }
                    // Moves the guide forward only when guide 3 is at step 3, so the tutorial step
                    // that waits for this speed-up can advance.
                    if (_uiController.getGuideView().getGuideID() == 3
                            && _uiController.getGuideView().getStep() == 3) {
                        _uiController.getGuideView().addStep();
                    }
                }
                hide();
                break;
                
            // Target 1 updates the first entry of the task description view and target 2 the
            // second. The whole description view closes once the task counts as completed.
            case DIALOG_TYPE_CRYSTAL_SPEEDUP_TASK:
                if (_status == 1) {
                    if(_targetNum == 1){
                        _task.skipToCompleteTarget1();
                        _uiController.getTaskDescriptionView()._contain[0].targetComplete();
                    } else if(_targetNum == 2){
                        _task.skipToCompleteTarget2();
                        _uiController.getTaskDescriptionView()._contain[1].targetComplete();
                    }

                    if (_task.isCompleted()) {
                        _uiController.getTaskDescriptionView().hide();
                    }
                }

                hide();
                break;

            // The dialog closes before the war ends. The campaign view is refreshed only if it is
            // visible.
            case DIALOG_TYPE_CAMPAIGN_FLEE:
                hide();
                _uiController.getCampaignBattleView().getWarLayer().exitWar(true);
                if(UIController.isVisible(_uiController.getCampaignView())) {
                    // a campaign battle was committed when it started: a fled win is taken back
                    ClientDataManager.getInstance().getCampaignManager().rollbackRecentCampaign();
                    _uiController.getCampaignView().setPassedIcon(
                            ClientDataManager.getInstance().getCampaignManager().getBattleResult());
                    _uiController.getCampaignView().setForce();
                }
                break;
                
            case DIALOG_TYPE_OK_NO_TROOP:
                hide();
                break;

            // Ends any pending build or edit mode, passing false, before finishing the activity.
            case DIALOG_TYPE_EXIT_CANCEL:
                if(_uiController.getMenu().isBuildMode()){
                    GlobalSession.getMapController().getMapManager().confirmAddElement(false);
                }
                if(_uiController.getMenu().isEditMode()){
                    GlobalSession.getMapController().getMapManager().exitEditMode(false);
                }
                GlobalSession.getActivity().finish();
                break;
                
            // Closes the equipment store if it is open, then opens view 24.
            case DIALOG_TYPE_OK_CANCEL_EAUIPMENT:             

                if (UIController.isVisible(_uiController.getEquipmentStoreView())) {
                    _uiController.getEquipmentStoreView().hide();
                }
                _uiController.showView(24, null);

                hide();
                break;
                
            // Sells the kept equipment and, if the equipment view is visible, refreshes it.
            case DIALOG_TYPE_EQUIPMENT_SELL:
                if (_status == 1) {                    
                    ClientDataManager.getInstance().getEquipmentManager().sell(_equipment);
                    if(UIController.isVisible(_uiController.getEquipmentView())){
                        _uiController.getEquipmentView().setAfterSellEquipment();
                    }
                }
                hide();
                break;

            case DIALOG_TYPE_CRYSTAL_REFRESH:
                if (_status == 1) {
                    ClientDataManager.getInstance().getEquipmentStore()
                            .manualRefresh();
                    _uiController.getEquipmentStoreView().setData();
                }
                hide();
                break;

            case DIALOG_TYPE_CRYSTAL_BUY_EGG:
                if (_status == 1) {
                    ClientDataManager.getInstance().getLotteryManager()
                            .buyEgg();
                    _uiController.getDropEggView().setData();                    
                }
                hide();
                break;
            // The right button means Share. The dialog closes, the waiting panel is shown and
            // _type asks the next drawComponent to capture. update() closes it once the save
            // thread reports back.
            case DIALOG_TYPE_TAKE_PHOTO:
                hide();
                if (_type == ACTION_NONE) {
                    _type = ACTION_SHARE;
                    _loadingContainer._visiable = true;
                    isLoading = true;
                    _loadingSprites.start();
                }
                break;
                
            // Closes this dialog and the arena confirm view, then opens view 19.
            case DIALOG_TYPE_INTO_ARENA:
                hide();
                _uiController.getArenaConfirmView().hide();
                _uiController.showView(19, null);
                break;
                
            case DIALOG_TYPE_CRYSTAL_RESOURAGE:
                if (_status == 1) {
                    ClientDataManager.getInstance().getUserData().commitResurge();
                }
                hide();
                break;
                
            case DIALOG_TYPE_CRYSTAL_SPEED_UP_CDTIME:
                if (_status == 1) {
                    gird.refresh();
                }
                hide();
                break;
                
            // Opens view 41, then closes the nest info, upgrade and equipment store views if any
            // are visible.
            case DIALOG_TYPE_RES_REDIRECT:
                hide();
                _uiController.showView(41, null);

                if (UIController.isVisible(_uiController.getNestInfoView())) {
                    _uiController.getNestInfoView().hide();
                }
               
                if (UIController.isVisible(_uiController.getUpgradeView())) {
                    _uiController.getUpgradeView().hide();
                }

                if (UIController.isVisible(_uiController.getEquipmentStoreView())) {
                    _uiController.getEquipmentStoreView().hide();
                }
                
                break;
                
            // Switches the market to its decoration tab before opening view 0, so the market opens
            // on that tab.
            case DIALOG_TYPE_POP_LIMIT_GO_TO_MARKET:
            {
                hide();
                _uiController.getMarketView().changeTab(MarketView.DECOR_TAB);
                _uiController.showView(0, null);

                if (UIController.isVisible(_uiController.getNestInfoView())) {
                    _uiController.getNestInfoView().hide();
                }
            }
                break;
                
            // Buys by the config id kept from setData.
            case DIALOG_TYPE_CRYSTAL_BUY_RESOURCE:
                if (_status == 1) {
                    ClientDataManager.getInstance().getUserData().buyRresource(_config.configId);
                }
                hide();
                break;
            case DIALOG_TYPE_CRYSTAL_BUY_EQUIPMENT:
                if (_status == 1) {
                    ClientDataManager.getInstance().getEquipmentStore().buyEquipment(_equipment);
                    _uiController.getEquipmentStoreView().setData();
                }
                hide();
                break;
            case DIALOG_TYPE_CRYSTAL_UPGRADE_ATTRIBUTE:
            {
                if (_status == 1) {
                    DinosaurPropertiesManager.getInstance()
                            .upgradeDinosaurPropertiesInfo(dinosaurId, type);
                    // Refreshes the dinosaur's info in the main city view, passing whether it is
                    // unlocked.
                    _uiController
                            .getMainCityView()
                            .setDinosaurInfo(
                                    dinosaurId,
                                    ClientDataManager.getInstance().getUserData()
                                            .isUnlocked(dinosaurId));
                }
                hide();
            }
                break;
            case DIALOG_TYPE_CRYSTAL_BUY_REWARD_CARD:
                break;
            // Closes this dialog and, if visible, the boss roulette view behind it.
            case DIALOG_TYPE_UNOPEN_CARD_TIP:
            {
                hide();
                if (UIController.isVisible(_uiController.getChallengeBossRouletteVIew())) {
                    _uiController.getChallengeBossRouletteVIew().hide();
                }
                
            }
                break;
            // Refreshes the boss challenge, which ends the cooldown paid for.
            case DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD:
            {
                if (_status == 1) {
                    ChallengeBossManager.getInstance().manualRefresh();
                }
                hide();
            }
                break;                
            // The quantity 5 matches the amount and price shown in setData.
            case DIALOG_TYPE_CRYSTAL_BUY_POTION:
                if (_status == 1) {
                    ClientDataManager.getInstance().getPotionManager().buy(
                            potionConfigId,5);
                }
                hide();
                break;

            }
            
        } else if (button.getId() == NO_BUTTON) {
            GameActivity.playSound(Sounds.Btn_Cancel);
            if (_viewType != DIALOG_TYPE_TAKE_PHOTO) {
                hide();
            }
            
            switch (_viewType) {
            // Cancelling the clear-equipment prompt discards the additional equipment.
            case DIALOG_TYPE_OK_CANCEL_EAUIPMENT:
                ClientDataManager.getInstance().getEquipmentManager()
                        .discardAdditionalEquipment();
                break;
            case DIALOG_TYPE_CAMPAIGN_FLEE:
            {
                _uiController.getCampaignBattleView().getWarLayer().setState(1);
            }
                break;
            // Starts the save in the same way as Share, with a timestamped file name instead of
            // the fixed share path.
            case DIALOG_TYPE_TAKE_PHOTO:
            {
                if (_type == ACTION_NONE) {
                    _type = ACTION_SAVE;
                    _loadingContainer._visiable = true;
                    isLoading = true;
                    _loadingSprites.start();
                }
            }
                break;
            }
        }

    }

    /**
     * Converts the touch to local coordinates for the button checker. Returning true consumes
     * every touch, so nothing beneath the dialog receives it.
     */
    @Override
    public boolean onTouch(float x, float y, MotionEvent event) {
        x = toLocalX(x);
        y = toLocalY(y);

        _checker.onTouch(x, y, event);
        return true;
    }
    
    /**
     * Called from the save thread when the write ends, whether it succeeded or threw an
     * IOException.
     */
    public void setLoadingStatus() {
        isLoading = false;
    }

    /**
     * Back closes the dialog for every type; for the flee prompt it first sets the war layer back
     * to state 1. All key-ups are consumed.
     */
    @Override
    public boolean OnKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {           
            case KeyEvent.KEYCODE_BACK:
                if(_viewType == DIALOG_TYPE_CAMPAIGN_FLEE){
                    _uiController.getCampaignBattleView().getWarLayer().setState(1);
                }
                hide();
                break;
        }
        return true;
    }

    /**
     * Per-frame polling that closes dialogs whose condition no longer holds and keeps the spinner
     * moving.
     */
    @Override
    public void update() {

        switch (_viewType) {
        
        // Closes the speed-up prompt once the facility reaches status 4.
        case DIALOG_TYPE_CRYSTAL_SPEEDUP:
            if (_facility.getStatus() == 4) {
                hide();
            }
            break;
        case DIALOG_TYPE_TAKE_PHOTO:
        {
            // Closes the dialog once the save thread has cleared isLoading.
            if (_loadingContainer._visiable && !isLoading) {
                hide();
            }
            if (_loadingSprites.isStart()) {
                _loadingSprites.update();
            }
        }
            break;
        // Closes once the grid's cooldown reaches zero or below, since no speed-up is left to buy.
        case DIALOG_TYPE_CRYSTAL_SPEED_UP_CDTIME:
            if (gird.getRemainCDTime()<=0) {
                hide();
            }
            break;
        case DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD:
            if (ChallengeBossManager.getInstance().getLeftTime()<=0) {
                hide();
            }
            // Rewrites the price only when it differs from the cached value, which avoids setting
            // the text every frame.
            if (challengeBossCrystal!=ChallengeBossManager.getInstance().costMojo()) {
                challengeBossCrystal = ChallengeBossManager.getInstance().costMojo();
                _moshiNum.setText(String.valueOf(challengeBossCrystal));
            }
            break;
        }

    }
    
    /**
     * Destroys the banner; called from hide().
     */
    private void hideBanner(){
        AdMobPlugin.instance().destroyBanner();
    }

    
    /**
     * Creates the banner with fixed arguments; called only from the resource-id setInfo.
     */
    private void showBanner() {
        AdMobPlugin.instance().createBanner(1, 120, 0, 3);
    }

    /**
     * Draws the children and, when a photo action is pending, also captures the screen and saves
     * it.
     */
    @Override
    protected void drawComponent(GL10 gl) {
        // _type is copied first because it is reset to ACTION_NONE below, while the save still
        // needs the chosen action.
        int type = _type;
        // The screen is captured before this dialog's children are drawn
        switch (type) {
        case ACTION_SHARE:
            setPicData(gl, true);
            break;
        case ACTION_SAVE:
            setPicData(gl, false);
            break;
        }
        for (int i = 0; i < _count; i++) {
            _children[i].drawing(gl);
        }
        // Because the pixels are read before this dialog's children are drawn, the saved image
        // does not show the dialog.
        switch (type) {
        case ACTION_SAVE:
        case ACTION_SHARE:
            // The reset comes before savePic, so later frames do not capture again while the
            // worker thread runs.
            _type = ACTION_NONE;
            savePic(type);
        }
    }
    
    /**
     * Reads the whole screen as RGBA bytes into a new PicData and works out the target path.
     * OpenGL reads from the bottom-left corner, and both values are left in fields for savePic.
     */
    private void setPicData(GL10 gl, boolean share) {
        int width = Screen.CURRENT_SCREEN.getWidth();
        int height = Screen.CURRENT_SCREEN.getHeight();
        PicData pic = new PicData(width, height);
        gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA,
                GL10.GL_UNSIGNED_BYTE, pic.getBuffer());  
        _pic = pic;
        StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        // Share always writes the same file and overwrites the last one. Save builds a new name
        // from the dinosaur_ prefix and the yyyy_MM_dd_hh_mm_ss pattern.
        if (share) {
            sb.append("/").append(SAHRE_PHOTO_PATH);
        } else {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy_MM_dd_hh_mm_ss");
            sb.append("/").append(PHOTO_PARTIAL_PATH)
                    .append(format.format(new Date())).append(".png");
        }
        _path = sb.toString();
    }
    
    /**
     * Writes the file on a new thread so the rendering path is not blocked. _pic and _path are
     * read when the thread runs, not when it is created.
     */
    public void savePic(final int action) {
        
        new Thread() {
            @Override
            public void run() {
                File file = new File(_path);
                try {
                    // Converts the captured pixels to a bitmap and writes it to the file; an
                    // IOException is only printed.
                    SnapUtil.saveBitmap(_pic.toBitmap(), file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cleared even after a failed write, so update() always closes the dialog.
                setLoadingStatus();
                // Share posts MSG_SHARE_PHOTE with the path to the main handler. Save passes the
                // file to MelverioMediaScanner.
                if (action == ACTION_SHARE) {
                    GlobalSession.getHandler().sendMessage(
                            GlobalSession.getHandler().obtainMessage(GameActivity.MSG_SHARE_PHOTE, _path));
                        
                } else if (action == ACTION_SAVE) {
                    new MelverioMediaScanner(
                            GlobalSession.getApplicationContext(), file);
                        
                }

            }
        }.start();
    }
}
