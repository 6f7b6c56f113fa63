/*
 * Draws the in-game menu overlay and routes its taps. It shows resource counters, the player
 * panel, task and festival buttons, a slide-out box of tools and the bottom-right action buttons,
 * plus the bars used while moving, building, expanding land or visiting a friend's map. The
 * constructor builds every frame and button, groups buttons into UITouchChecker sets that report
 * back to buttonClick, then scales, adds, lays out and fills them, in that order. Four flags
 * (edit, build, expand, friend home) pick which touch set onTouch consults and which parts
 * changeMode and upateFriendModeVisi show. update runs every frame: it refreshes the counters and
 * badges, pops pending dialogs and moves the guide arrow, while buttonClick sends each id to a
 * UIController view or a MapManager mode change.
 */
package com.melverio.game.dinosaur.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;

import com.melverio.game.dinosaur.GameActivity;
import com.melverio.game.dinosaur.R;
import com.melverio.game.dinosaur.map.MapManager;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.runtime.card.CardManager;
import com.melverio.game.dinosaur.model.client.runtime.card.ChallengeBossManager;
import com.melverio.game.dinosaur.model.client.runtime.social.SocailMapReport;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.model.client.runtime.task.DailyTask;
import com.melverio.game.dinosaur.model.client.runtime.task.Task;
import com.melverio.game.dinosaur.ui.sprites.LinearAndAlphaSprite;
import com.melverio.game.dinosaur.ui.sprites.NewSprite;
import com.melverio.game.dinosaur.ui.widget.TabButton;
import com.melverio.game.dinosaur.ui.widget.UITouchChecker;
import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.container.DrawableContainer;
import com.melverio.game.drawable.frame.ColorFrame;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.font.FontStyle;
import com.melverio.game.font.frame.PlainText;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.util.FlurryHelper;
import com.melverio.game.util.Utils;
import com.melverio.game.utils.GLUtilities;
import com.melverio.game.widget.TouchChecker;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Each button's id comes back through buttonClick, so every id in this class must be unique across
 * the menu and friend groups. The class also overrides drawComponent to clip one child.
 */
public class Menu extends DialogContainer implements TouchChecker.ClickListener {

    // menu item ids
    private final int MenuItem_Lotto = 0, MenuItem_Expand = 1, MenuItem_Watch = 2, MenuItem_Photo = 3, MenuItem_Move = 4, MenuItem_Arrow = 5,
            MenuItem_Build = 6, MenuItem_Battle = 7, MenuItem_Equipment = 8, TASK_MENUITEM_1 = 9, TASK_MENUITEM_2 = 10, TASK_MENUITEM_3 = 11,

    MOSHI_MENUITEM = 12, GRASS_MENUITEM = 13, MEAT_MENUITEM = 14, COINS_MENUITEM = 15,

    USER_MENUITEM = 16, EDIT_CANCEL = 17, EDIT_OK = 18, BUILD_CANCEL = 19, BUILD_OK = 20, EDIT_SELL = 21,

    EXPAND_CANCEL = 23, EXPAND_OK = 24,

    CARD_GAME = 25, MENUITEM_FRIEND = 26,TURN_TABLE = 27,FESTIVAL_TASK = 28;

    private static final int FRIENDID = 100;

    /**
     * Friend-home button ids start at 100, clear of the menu ids 0 to 28, so one switch in
     * buttonClick can serve both groups.
     */
    private static final int FRIEND_ATTACK = 100;
    private static final int FRIEND_MAP = 101;
    /**
     * Sets the length of _friendItems: slot 0 is the attack button and slot 1 is the map button.
     */
    private static final int FRIEND_BUTTON_NUM = 2;

    /**
     * Subtracted from a resource id to get its index in _resourceViewItems. For example
     * MEAT_MENUITEM 14 minus 12 gives 2, the third background. The value must equal
     * MOSHI_MENUITEM, because resourceViewIds starts with that id.
     */
    private final int RESOURCE_VIEW_ITEM_BASELINE = 12;

    /**
     * The constructor multiplies marginX and marginY by the width scale before anything is sized
     * from them. At a scale of 1.5 they become 18 and 13.5.
     */
    private float marginX = 12;
    private float marginY = 9;

    /**
     * Holds the child index that addChild returned for _boxContainer. drawComponent compares each
     * index with it to know which child to draw under the mask, so it is captured again each time
     * addChildItems rebuilds the children.
     */
    private int _boxID;
    
    /**
     * Each NewSprite animates one "new" badge frame. update ticks them, and visibility is set
     * separately, there or in setTaskIcon and setFestivalIcon.
     */
    private NewSprite arrow_newSprite;
    private Frame _arrow_new;
    
    private NewSprite friend_newSprite;
    private Frame _friend_new;
    
    private NewSprite egg_newSprite;
    private Frame _egg_new;

    private NewSprite equip_newsprite;
    private Frame _new_equip;

    /**
     * Three slots, one for each task button, with the same indices as _task_complete and
     * task_icon.
     */
    private NewSprite[] task_newsprite;
    private Frame[] _new_task;

    private NewSprite festival_newSprite;

    /**
     * Positions in this array equal the id values 0 to 11. _mainMenuItems is built in this order,
     * so _mainMenuItems[MenuItem_Arrow] is the button whose id is MenuItem_Arrow. Reordering the
     * ids or this array breaks every such lookup.
     */
    private final int[] mainMenuIds = {
        MenuItem_Lotto, MenuItem_Expand, MenuItem_Watch, MenuItem_Photo, MenuItem_Move, MenuItem_Arrow,
        MenuItem_Build, MenuItem_Battle, MenuItem_Equipment, TASK_MENUITEM_1, TASK_MENUITEM_2, TASK_MENUITEM_3
    };

    /**
     * Must stay in step with resourceViewIcons and with RESOURCE_VIEW_ITEM_BASELINE, since layout
     * reaches each background by id minus 12.
     */
    private final int[] resourceViewIds = {MOSHI_MENUITEM, GRASS_MENUITEM, MEAT_MENUITEM, COINS_MENUITEM};

    /**
     * These offsets are in unscaled units: the counters live inside _rightTopContainer, which is
     * scaled as a whole in setScaleFitScreen.
     */
    private float resource_bg_margin_horizontal = 0;
    private float resource_icon_margin_horizontal = 15;
    private float resource_number_margin_horizontal = -22;
    private float resource_margin_vertical = 4;

    private DrawableContainer _expandContainer;
    private Button[] _expandButton;
    private PlainText _expandDes;

    private DrawableContainer _editRightBarContainer;
    private Button[] _editRightButton;

    private DrawableContainer _buildbarContainer;
    private Button[] _buildButton;

    private DrawableContainer _editLeftbarContainer;
    private TabButton[] _editLeftButton;
    /**
     * Set by setUnlockIndex and cleared whenever expand mode is entered. EXPAND_OK does nothing
     * until a cell has been picked.
     */
    private boolean isExpandIndexInited = false;
    /**
     * The unlock cell coordinates handed to view 27 when EXPAND_OK is pressed.
     */
    private int _iIndex;
    private int _jIndex;
    private MenuUserInfoView _menuUserinfoView;
    /**
     * Makes the promotion check in update run at most once for each Menu instance.
     */
    private boolean _advertiseChecked;
    private Button[] _mainMenuItems;
    private Button[] _resourceViewItems;
    private Button _userInfoMenuItem;

    private Button _friendButton;
    private Button[] _friendItems;

    private PlainText _friendAttackTime;
    private Frame _friendAttackCover;
    private UITouchChecker _friendChecker;
    private ColorFrame _mask;

    /**
     * The friend map being visited. goToFriendView sets it, and update reads its id every frame
     * while _isFriendHome is true.
     */
    SocailMapReport _report;
    ArrayList<DailyTask> _dailyTaskList;

    /**
     * True while the tool box is out, or while it slides out. The Arrow button flips it when a
     * slide starts, and pullBack clears it.
     */
    private boolean _isPushed = false;
    private boolean _isEditMode = false;
    private boolean _isBuildMode = false;
    private boolean _isExpandMode = false;
    private boolean _isFriendHome = false;

    /**
     * The expand-guide flag. While it is set, update bounces _arrow toward the Arrow button or the
     * Expand button.
     */
    private boolean _needGuide = false;
    boolean _challengeBossGuide = false;
    /**
     * A boss id waiting to be selected when the boss view next opens from the turntable; -1 means
     * there is none.
     */
    private int _challengeBossId = -1;

    private DrawableContainer _boxContainer;
    private DrawableContainer _rightTopContainer;

    private Frame icon_arrow;
    private Frame icon_stone, icon_grass, icon_meats, rightBottom_bg, arrow_bg;
    private Texture watch_a, watch_b, watch_new_a, watch_new_b;
    private Frame icon_watch, icon_watch_b;

    private Frame[] leef_small;
    private Frame leef_big;
    private PlainText _moshi, _grass, _meats, _stones;

    private Texture[] taskTs;
    private Frame[] task_icon;
    private Frame[] _task_complete;
    private Frame _festival_complete;
    private Frame _festival_new;

    /**
     * Slides _boxContainer when the Arrow button sets its offset and starts it. While it runs, the
     * box buttons ignore clicks.
     */
    private LinearAndAlphaSprite _sprite;

    /**
     * Each checker tests only its own buttons, in the coordinate space of the container those
     * buttons sit in. onTouch converts the point before calling each one.
     */
    private UITouchChecker _mainMenuTouchChecker;
    private UITouchChecker _userInfoTouchChecker;
    private UITouchChecker _boxChecker;
    private UITouchChecker _resourceButtonChecker;
    private UITouchChecker _expandButtonChecker;
    private UITouchChecker _editChecker;
    private UITouchChecker _buildbarChecker;
    private UITouchChecker _editLeftbarChecker;
    /**
     * The bouncing guide arrow. It stays hidden until arrowAnimation makes it visible.
     */
    private Frame _arrow;

    private Button _cardGame;
    private PlainText _cardGameRemainTime;
    private PlainText _turntableRemainTime;
    private Frame _turntable_icon;
    private Button _festival_task;
    private PlainText _edit_mode_des;

    /**
     * Cached counts. update compares them with the user data and rebuilds a text only when its
     * number changed.
     */
    private int _stonesNum,_moshiNum,_grassNum,_meatNum;

    private Button _turntable;
    private Frame _crystal;

    /**
     * Besides building the view, the constructor reads the current user data through setData, so
     * the counters are filled before the first frame.
     */
    public Menu(AbstractContext context, UIController uiController) {
        super(context, uiController);

        // The margins are scaled first because the container sizes and offsets below are computed
        // from them.
        marginX *= _context.getWidthScale();
        marginY *= _context.getWidthScale();

        Frame icon = new Frame(_context.getGLTexture(2424850));

        Frame icon_b = new Frame(_context.getGLTexture(2424851));

        Frame icon_lotto = new Frame(_context.getGLTexture(R.drawable.gift));
        Frame icon_expand = new Frame(_context.getGLTexture(R.drawable.expand2));
        Frame icon_move = new Frame(_context.getGLTexture(R.drawable.remove_icon));
        Frame icon_photo = new Frame(_context.getGLTexture(R.drawable.screen_shot));

        watch_a = _context.getGLTexture(R.drawable.icon_security);
        watch_b = _context.getGLTexture(R.drawable.icon_security2);
        watch_new_a = _context.getGLTexture(R.drawable.new_icon_security);
        watch_new_b = _context.getGLTexture(R.drawable.new_icon_security2);

        icon_watch = new Frame(watch_a);
        icon_arrow = new Frame(_context.getGLTexture(R.drawable.function_button_17));

        Frame icon_lotto_b = new Frame(_context.getGLTexture(R.drawable.gift2));
        Frame icon_expand_b = new Frame(_context.getGLTexture(R.drawable.expand));
        Frame icon_move_b = new Frame(_context.getGLTexture(R.drawable.remove_icon2));
        Frame icon_photo_b = new Frame(_context.getGLTexture(R.drawable.screen_shot2));
        icon_watch_b = new Frame(watch_b);

        Frame icon_build = new Frame(_context.getGLTexture(R.drawable.build_model_icon));
        Frame icon_battle = new Frame(_context.getGLTexture(R.drawable.battle_icon));
        Frame icon_equipment = new Frame(_context.getGLTexture(R.drawable.equipment_icon));

        Frame moshiBg = new Frame(_context.getGLTexture(R.drawable.icon_crystal));
        Frame resourceShortBg = new Frame(_context.getGLTexture(R.drawable.title));
        // The fourth resource background, which holds the stone count, is a nine-patch of the same
        // picture stretched and widened by 10, so it is longer than the other two.
        NinePatch resourceLongBg = NinePatch.create9P(_context.getGLTexture(R.drawable.title), 2);
        resourceLongBg.setStretch(2, 2);
        resourceLongBg.setSize(resourceLongBg.getWidth() + 10, resourceLongBg.getHeight());

        // All three start with the same texture. setTaskIcon swaps in the right one from taskTs
        // for each active task.
        task_icon = new Frame[3];
        for (int i = 0; i < task_icon.length; i++) {
            task_icon[i] = new Frame(_context.getGLTexture(R.drawable.task_icon1));
        }

        icon_arrow.setAline(0.5f, 0.5f);

        _task_complete = new Frame[3];
        for (int i = 0; i < _task_complete.length; i++) {
            _task_complete[i] = new Frame(_context.getGLTexture(R.drawable.notification));
        }
        _festival_complete = new Frame(_context.getGLTexture(R.drawable.notification));

        // Must run before the box is filled: _friend_new is added to _boxContainer a few lines
        // below.
        initalNewSprite();
        leef_small = new Frame[6];
        for (int i = 0; i < leef_small.length; i++) {
            leef_small[i] = new Frame(_context.getGLTexture(R.drawable.headericon));
        }
        // Slots 3 to 5 are given negative scales in setScaleFitScreen, and these three are
        // anchored at their centres.
        leef_small[3].setAline(0.5f, 0.5f);
        leef_small[4].setAline(0.5f, 0.5f);
        leef_small[5].setAline(0.5f, 0.5f);
        arrow_bg = new Frame(_context.getGLTexture(R.drawable.headericon2));
        rightBottom_bg = new Frame(_context.getGLTexture(R.drawable.title2));
        leef_big = new Frame(_context.getGLTexture(R.drawable.leef));
        icon_stone = new Frame(_context.getGLTexture(R.drawable.icon_rock));
        icon_grass = new Frame(_context.getGLTexture(R.drawable.icon_grass));
        icon_meats = new Frame(_context.getGLTexture(R.drawable.icon_meat));

        // Loads four textures from consecutive resource ids starting at task_icon1. setTaskIcon
        // indexes them with iconId - 1, so task icon ids 1 to 4 map to slots 0 to 3.
        taskTs = new Texture[4];
        for (int i = 0; i < taskTs.length; i++) {
            taskTs[i] = _context.getGLTexture(R.drawable.task_icon1 + i);
        }

        _menuUserinfoView = new MenuUserInfoView(_context);

        // combin the icon
        AbstractDrawable[] mainMenuIconsBg = { icon_lotto_b, icon_expand_b, icon_watch_b, icon_photo_b, icon_move_b,
                combinThree(icon, icon_arrow, icon_b),
                combinThree(icon, icon_build, icon_b), combinThree(icon, icon_battle, icon_b),
                combinThree(icon, icon_equipment, icon_b), task_icon[0], task_icon[1], task_icon[2]

        };

        // Foreground and background drawables line up with mainMenuIds by position. The first five
        // are plain icons, Arrow, Build, Battle and Equipment are combined with the shared button
        // frames, and the three task buttons use the same frame for both states.
        AbstractDrawable[] mainMenuIconsFg = { icon_lotto, icon_expand, icon_watch, icon_photo, icon_move,
                combinTwo(icon, icon_arrow),
                combinTwo(icon, icon_build), combinTwo(icon, icon_battle), combinTwo(icon, icon_equipment), task_icon[0],
                task_icon[1], task_icon[2]

        };

        // Each resource button uses one drawable for both of its states. The order matches
        // resourceViewIds: crystal background, two short backgrounds, then the long one.
        AbstractDrawable[] resourceViewIcons = { moshiBg, resourceShortBg, resourceShortBg, resourceLongBg };

        // The array index equals the id here, as the mainMenuIds comment requires.
        _mainMenuItems = new Button[mainMenuIds.length];
        for (int i = 0; i < mainMenuIds.length; i++) {
            _mainMenuItems[i] = new Button(mainMenuIconsFg[i], mainMenuIconsBg[i], mainMenuIds[i]);
        }

        _resourceViewItems = new Button[resourceViewIds.length];
        for (int i = 0; i < resourceViewIds.length; i++) {
            _resourceViewItems[i] = new Button(resourceViewIcons[i], resourceViewIcons[i], resourceViewIds[i]);
        }

        // The player panel is itself a button. It is anchored at its top-left corner and later
        // pinned to the top-left of the menu.
        _userInfoMenuItem = new Button(_menuUserinfoView, USER_MENUITEM);
        _userInfoMenuItem.setAline(0, 1);

        _friendButton = Button.createButton(_context.getGLTexture(R.drawable.findfreiends), _context.getGLTexture(R.drawable.findfreiends1),
                MENUITEM_FRIEND);

        // The clipping area used when the box is drawn: five icon widths plus five margins plus
        // half the arrow background. layout puts its left edge 70% of the way across the Arrow
        // button.
        _mask = new ColorFrame(icon_lotto.getWidth() * 5 + marginX * 5 + arrow_bg.getWidth() * 0.5f, icon_lotto.getHeight());
        _mainMenuItems[MenuItem_Watch].setId(MenuItem_Watch);

        // The box holds the friend button and then Watch, Expand, Move and Photo, chained left to
        // right with a gap of marginX. Each item's left edge is placed at the right edge of the
        // one before.
        _boxContainer = new DrawableContainer(icon_lotto.getWidth() * 6 + marginX * 6, icon_lotto.getHeight());

        _boxContainer.addChild(_friendButton, marginX, 0);
        _boxContainer.addChild(_friend_new);
        // Puts the friend badge's top centre on the friend button's top centre, moved right by
        // marginX.
        LayoutUtil.layout(_friend_new, 0.5f, 1f, _friendButton, 0.5f, 1f, marginX, 0);

        _boxContainer.addChild(_mainMenuItems[MenuItem_Watch]);
        LayoutUtil.layout(_mainMenuItems[MenuItem_Watch], 0, 0, _friendButton, 1, 0, marginX, 0);
        LayoutUtil.layout(_mainMenuItems[MenuItem_Expand], 0, 0, _mainMenuItems[MenuItem_Watch], 1, 0, marginX, 0);
        _boxContainer.addChild(_mainMenuItems[MenuItem_Expand]);
        LayoutUtil.layout(_mainMenuItems[MenuItem_Move], 0, 0, _mainMenuItems[MenuItem_Expand], 1, 0, marginX, 0);
        _boxContainer.addChild(_mainMenuItems[MenuItem_Move]);
        LayoutUtil.layout(_mainMenuItems[MenuItem_Photo], 0, 0, _mainMenuItems[MenuItem_Move], 1, 0, marginX, 0);
        _boxContainer.addChild(_mainMenuItems[MenuItem_Photo]);

        // Sized from the crystal background. Its remaining children are added in addChildItems.
        _rightTopContainer = new DrawableContainer(_resourceViewItems[0]);

        // One style is shared by all four counters. Their right-centre anchor keeps each number's
        // right edge fixed as it grows.
        FontStyle style = new FontStyle("arlrdbd", 18, false, 1.0f, false, Color.WHITE);

        _moshi = _context.getTextPool().getPlainText(style);
        _grass = _context.getTextPool().getPlainText(style);
        _meats = _context.getTextPool().getPlainText(style);
        _stones = _context.getTextPool().getPlainText(style);

        _moshi.setAline(1f, 0.5f);
        _grass.setAline(1f, 0.5f);
        _meats.setAline(1f, 0.5f);
        _stones.setAline(1f, 0.5f);

        _rightTopContainer.setAline(1f, 1f);

        // edit mode view init
        initalEditView();

        // expand mode view
        initalExpandView();

        // build mode view
        initalBuildView();

        // facebook friends
        initalFacebookView();

        // The slide sprite moves the box. Its separator and speed values are passed straight to
        // LinearAndAlphaSprite.
        _sprite = new LinearAndAlphaSprite(_boxContainer);
        _sprite.setSeperatorPoint(0.6f);
        _sprite.setSpeed(25);

        // activity day
        _cardGame = Button.createButton(_context.getGLTexture(R.drawable.activity_down), _context.getGLTexture(R.drawable.activity_up),
                _context.getGLTexture(R.drawable.trophy), CARD_GAME);
        // The card-game cooldown text is centred, and addChildItems places it 40% of the way up
        // the card-game button.
        _cardGameRemainTime = _context.getTextPool().getPlainText(new FontStyle("arial", 18, Color.WHITE));
        _cardGameRemainTime.setAline(0.5f, 0.5f);
        
        _turntableRemainTime = _context.getTextPool().getPlainText(new FontStyle("arial", 18, Color.WHITE));
        _turntableRemainTime.setAline(0.5f, 0.5f);
        
        _turntable_icon = new Frame(_context.getGLTexture(R.drawable.turntable2));

        // festival task
        _festival_task = Button.createButton(_context.getGLTexture(R.drawable.festival_icon), FESTIVAL_TASK);
        
        _turntable = Button.createButton(_context.getGLTexture(R.drawable.turntable1), _context.getGLTexture(R.drawable.turntable2),
                _context.getGLTexture(R.drawable.turntable2), TURN_TABLE);

        // Holds the buttons that sit directly in menu space. The four box tools and the friend
        // button are left out, because they live in _boxContainer's coordinates and are tested
        // through _boxChecker.
        _mainMenuTouchChecker = new UITouchChecker(new AbstractButton[] { _mainMenuItems[MenuItem_Lotto], _mainMenuItems[MenuItem_Arrow], _mainMenuItems[MenuItem_Build],
                _mainMenuItems[MenuItem_Battle], _mainMenuItems[MenuItem_Equipment], _mainMenuItems[TASK_MENUITEM_1], _mainMenuItems[TASK_MENUITEM_2],
                _mainMenuItems[TASK_MENUITEM_3], _cardGame, _turntable,
                _festival_task
        }, this);
        _userInfoTouchChecker = new UITouchChecker(_userInfoMenuItem, this);
        _boxChecker = new UITouchChecker(new AbstractButton[] { _mainMenuItems[MenuItem_Expand], _mainMenuItems[MenuItem_Watch], _mainMenuItems[MenuItem_Photo], _mainMenuItems[MenuItem_Move],
                _friendButton }, this);
        _resourceButtonChecker = new UITouchChecker(_resourceViewItems, this);
        _expandButtonChecker = new UITouchChecker(_expandButton, this);
        _editChecker = new UITouchChecker(_editRightButton, this);
        _buildbarChecker = new UITouchChecker(_buildButton, this);
        _editLeftbarChecker = new UITouchChecker(_editLeftButton, this);
        // The guide arrow is centred on its anchor, so arrowAnimation positions it by its middle.
        _arrow = new Frame(_context.getGLTexture(R.drawable.headerwhitelarge));
        _arrow.setAline(0.5f, 0.5f);
        _arrow._visiable = false;

        _crystal = new Frame(_context.getGLTexture(R.drawable.crystal));

        // Scaling comes before layout because layout places children by their scaled sizes.
        // setData comes last, once the text objects are in place.
        setScaleFitScreen();

        addChildItems();
        layout();

        setData();
    }

    /**
     * Builds the two friend-home buttons, attack and map, plus the cooldown cover and timer. All
     * of them start hidden until upateFriendModeVisi shows them.
     */
    private void initalFacebookView() {
        Frame icon_a = new Frame(_context.getGLTexture(393231));
        Frame icon_b = new Frame(_context.getGLTexture(393232));

        Frame friends = new Frame(_context.getGLTexture(R.drawable.re_fight));
        Frame attack = new Frame(_context.getGLTexture(R.drawable.retreat));

        _friendItems = new Button[FRIEND_BUTTON_NUM];
        // The attack button gets a third drawable as well, built from the same parts as its
        // pressed state.
        _friendItems[0] = new Button(combinTwo(icon_a, attack), combinTwo(icon_b, attack), combinTwo(icon_b, attack), FRIEND_ATTACK);

        _friendItems[1] = new Button(combinTwo(icon_a, friends), combinTwo(icon_b, friends), FRIEND_MAP);
        for (int i = 0; i < _friendItems.length; i++) {
            _friendItems[i]._visiable = false;
        }

        _friendAttackCover = new Frame(_context.getGLTexture(R.drawable.battleunit));
        _friendAttackTime = _context.getTextPool().getPlainText(new FontStyle("arial", 18, true, Color.WHITE));
        _friendAttackTime.setAline(0.5f, 0.5f);
        _friendAttackCover._visiable = false;
        _friendAttackTime._visiable = false;

        // The friend checker is the only one onTouch consults while a friend's map is shown.
        _friendChecker = new UITouchChecker(_friendItems, this);
    }

    /**
     * Builds the expand bar: a cancel button placed left of an OK button, each with its label
     * frame on top, and the hint text. Everything starts hidden until setExpandMode turns it on.
     */
    private void initalExpandView() {
        Frame expandIcon1 = new Frame(_context.getGLTexture(393231));
        Frame expandIcon2 = new Frame(_context.getGLTexture(393232));

        Frame ok2 = new Frame(_context.getGLTexture(R.drawable.title_bar_icon_ok));
        Frame cancel2 = new Frame(_context.getGLTexture(R.drawable.title_bar_icon_cancel));

        _expandContainer = new DrawableContainer(expandIcon1.getWidth() * 2 + marginX, expandIcon1.getHeight());

        _expandButton = new Button[2];
        _expandButton[0] = new Button(expandIcon1, expandIcon2, EXPAND_CANCEL);
        _expandButton[1] = new Button(expandIcon1, expandIcon2, EXPAND_OK);

        _expandDes = _context.getTextPool().getPlainText(
                new FontStyle("arlrdbd", 24, false, 1.0f, false, Color.WHITE));
        _expandDes.setAline(0f, 0f);

        _expandDes.setText(GlobalSession.getApplicationContext().getString(R.string.expand_menu_des));
        _expandDes._visiable = false;

        // Puts the OK button's right edge marginX in from the container's right edge. The cancel
        // button is then placed marginX to the left of OK.
        _expandContainer.addChildRel(_expandButton[1], 1, 0, 1, 0, -marginX, 0);
        LayoutUtil.layout(_expandButton[0], 1, 0, _expandButton[1], 0, 0, -marginX, 0);

        _expandContainer.addChild(_expandButton[0]);

        _expandContainer.addChild(ok2);
        _expandContainer.addChild(cancel2);

        // The tick and cross frames are centred on their buttons and raised by 3.
        LayoutUtil.layout(ok2, 0.5f, 0.5f, _expandButton[1], 0.5f, 0.5f, 0, 3);
        LayoutUtil.layout(cancel2, 0.5f, 0.5f, _expandButton[0], 0.5f, 0.5f, 0, 3);

        _expandContainer._visiable = false;
        _expandContainer.setAline(0.5f, 0f);
    }

    /**
     * Builds the two edit bars: the right bar with cancel and OK, and the small left bar holding
     * the sell tab. It also creates the hint text, which setEditInit rewrites for the current map
     * state.
     */
    private void initalEditView() {
        Frame icon_big = new Frame(_context.getGLTexture(393231));
        Frame icon_big_b = new Frame(_context.getGLTexture(R.drawable.sell_btn_b));
        Frame icon_big_b_2 = new Frame(_context.getGLTexture(393232));

        Frame ok1 = new Frame(_context.getGLTexture(R.drawable.title_bar_icon_ok));
        Frame cancel1 = new Frame(_context.getGLTexture(R.drawable.title_bar_icon_cancel));

        _edit_mode_des = _context.getTextPool().getPlainText(
                new FontStyle("arlrdbd", 24, false, 1.0f, false, Color.WHITE));
        _edit_mode_des.setAline(0f, 0f);
        _edit_mode_des.setText(GlobalSession.getApplicationContext().getString(R.string.move_menu_des));
        _edit_mode_des._visiable = false;

        _editRightBarContainer = new DrawableContainer(icon_big.getWidth() * 2 + marginX, icon_big.getHeight());

        _editRightButton = new Button[2];
        _editRightButton[0] = new Button(combinTwo(icon_big, cancel1), combinTwo(icon_big_b_2, cancel1), EDIT_CANCEL);
        _editRightButton[1] = new Button(combinTwo(icon_big, ok1), combinTwo(icon_big_b_2, ok1), EDIT_OK);

        _editRightBarContainer.addChild(_editRightButton[0]);

        LayoutUtil.layout(_editRightButton[1], 0, 0, _editRightButton[0], 1, 0, marginX, 0);
        _editRightBarContainer.addChild(_editRightButton[1]);

        _editRightBarContainer._visiable = false;
        // Anchored at its bottom centre and later pinned to the menu's bottom-right.
        _editRightBarContainer.setAline(0.5f, 0.0f);

        Frame sell = new Frame(_context.getGLTexture(R.drawable.sellicon_game));

        _editLeftbarContainer = new DrawableContainer(icon_big.getWidth(), icon_big.getHeight());

        _editLeftButton = new TabButton[2];
        _editLeftButton[0] = new TabButton(
                combinTwo(

                icon_big, sell, 0, 4), combinTwo(icon_big_b, sell, 0, 4), EDIT_SELL);

        _editLeftbarContainer.addChild(_editLeftButton[0]);

        _editLeftbarContainer._visiable = false;
        // Anchored at its top centre. setEditLittleBarPosition uses that point when it moves the
        // bar.
        _editLeftbarContainer.setAline(0.5f, 1f);
    }

    /**
     * Scales each top-level piece by the width scale. Children inside a scaled container, such as
     * the resource counters, are not scaled again.
     */
    private void setScaleFitScreen() {
        _userInfoMenuItem.setScale(_context.getWidthScale());
        _rightTopContainer.setScale(_context.getWidthScale());
        arrow_bg.setScale(_context.getWidthScale());
        _expandContainer.setScale(_context.getWidthScale());
        rightBottom_bg.setScale(_context.getWidthScale());
        _editLeftbarContainer.setScale(_context.getWidthScale());
        _editRightBarContainer.setScale(_context.getWidthScale());
        _mainMenuItems[MenuItem_Arrow].setScale(_context.getWidthScale());
        _mainMenuItems[MenuItem_Equipment].setScale(_context.getWidthScale());
        _mainMenuItems[MenuItem_Battle].setScale(_context.getWidthScale());
        _mainMenuItems[MenuItem_Build].setScale(_context.getWidthScale());
        _friendButton.setScale(_context.getWidthScale());
        _mainMenuItems[TASK_MENUITEM_1].setScale(_context.getWidthScale());
        _mainMenuItems[TASK_MENUITEM_2].setScale(_context.getWidthScale());
        _mainMenuItems[TASK_MENUITEM_3].setScale(_context.getWidthScale());

        _festival_task.setScale(_context.getWidthScale());

        leef_small[0].setScale(_context.getWidthScale());
        leef_small[1].setScale(_context.getWidthScale());
        leef_small[2].setScale(_context.getWidthScale());
        // Slot 3 gets a negative scale through the single-value setter. Slots 4 and 5 keep a
        // positive x scale and flip only their y scale.
        leef_small[3].setScale(-_context.getWidthScale());
        leef_small[4].setScale(_context.getWidthScale(), -_context.getWidthScale());
        leef_small[5].setScale(_context.getWidthScale(), -_context.getWidthScale());
        leef_big.setScale(_context.getWidthScale());
        _cardGame.setScale(_context.getWidthScale());
        _turntable.setScale(_context.getWidthScale());
        _turntable_icon.setScale(_context.getWidthScale());
        _turntableRemainTime.setScale(_context.getWidthScale());
        _boxContainer.setScale(_context.getWidthScale());
        _mask.setScale(_context.getWidthScale());
    }

    /**
     * Builds the centred build bar with cancel and OK. Unlike the other bars it scales itself
     * here, and setBuildBarPosition moves it to wherever the new building sits.
     */
    private void initalBuildView() {
        Frame icon_big_b = new Frame(_context.getGLTexture(R.drawable.sell_btn_b));
        Frame icon_big = new Frame(_context.getGLTexture(393231));
        Frame ok3 = new Frame(_context.getGLTexture(R.drawable.title_bar_icon_ok));
        Frame cancel3 = new Frame(_context.getGLTexture(R.drawable.title_bar_icon_cancel));

        _buildbarContainer = new DrawableContainer(icon_big.getWidth() * 2 + marginX, icon_big.getHeight());
        _buildButton = new Button[2];
        _buildButton[0] = new Button(combinTwo(icon_big, cancel3, 0, 3), combinTwo(icon_big_b, cancel3, 0f, 3f), BUILD_CANCEL);
        _buildButton[1] = new Button(combinTwo(icon_big, ok3, 0, 3), combinTwo(icon_big_b, ok3, 0f, 3f), BUILD_OK);

        _buildbarContainer.addChild(_buildButton[0]);
        LayoutUtil.layout(_buildButton[1], 0, 0, _buildButton[0], 1, 0, marginX, 0);
        _buildbarContainer.addChild(_buildButton[1]);

        _buildbarContainer._visiable = false;
        _buildbarContainer.setAline(0.5f, 1f);
        _buildbarContainer.setScale(_context.getWidthScale());
    }

    /**
     * The egg, friend and arrow badges start hidden. update sets their visibility every frame, and
     * setTaskIcon and setFestivalIcon do the same for the task and festival badges.
     */
    private void initalNewSprite() {
        _egg_new = new Frame(_context.getGLTexture(R.drawable.new_button_icon1));
        _egg_new._visiable = false;
        egg_newSprite = createNewSprite(_egg_new);
        
        _friend_new = new Frame(_context.getGLTexture(R.drawable.new_button_icon1));
        _friend_new._visiable = false;
        friend_newSprite = createNewSprite(_friend_new);
        
        _arrow_new = new Frame(_context.getGLTexture(R.drawable.new_button_icon1));
        _arrow_new._visiable = false;
        arrow_newSprite = createNewSprite(_arrow_new);

        _new_equip = new Frame(_context.getGLTexture(R.drawable.new_button_icon1));
        equip_newsprite = createNewSprite(_new_equip);

        task_newsprite = new NewSprite[3];
        _new_task = new Frame[3];
        for (int i = 0; i < 3; i++) {
            _new_task[i] = new Frame(_context.getGLTexture(R.drawable.new_button_icon1));
            task_newsprite[i] = createNewSprite(_new_task[i]);
        }

        _festival_new = new Frame(_context.getGLTexture(R.drawable.new_button_icon1));
        festival_newSprite = createNewSprite(_festival_new);
    }

    /**
     * Every badge sprite gets the same timing and step and starts at once. It only animates on the
     * frames when update calls its update().
     */
    private NewSprite createNewSprite(Frame new_pic) {
        NewSprite sprite = new NewSprite();
        sprite.setObj(new_pic);
        sprite.setDeltaTime(400);
        sprite.setOffset(1, 0);
        sprite.setStep(2);
        sprite.start();
        return sprite;
    }

    /**
     * Rebuilds both child lists from scratch. Children are drawn in insertion order, so later ones
     * appear on top. The box goes in first so every other part covers it, and its index is stored
     * in _boxID.
     */
    public void addChildItems() {
        _rightTopContainer.clear();
        _rightTopContainer.addChild(_resourceViewItems[0]);
        _rightTopContainer.addChild(_moshi);

        _rightTopContainer.addChild(_resourceViewItems[2]);
        _rightTopContainer.addChild(icon_meats);
        _rightTopContainer.addChild(_meats);
        _rightTopContainer.addChild(_resourceViewItems[1]);
        _rightTopContainer.addChild(icon_grass);
        _rightTopContainer.addChild(_grass);

        _rightTopContainer.addChild(_resourceViewItems[3]);
        _rightTopContainer.addChild(icon_stone);
        _rightTopContainer.addChild(_stones);
        _rightTopContainer.addChild(leef_small[0]);
        _rightTopContainer.addChild(leef_small[1]);
        _rightTopContainer.addChild(leef_small[2]);

        _rightTopContainer.addChild(leef_big);

        clear();
        _boxID = addChild(_boxContainer);

        addChild(arrow_bg);
        addChild(leef_small[3]);
        // The Arrow button sits at (marginX, marginY) from the menu origin. Its badge is then put
        // over its top centre.
        addChild(_mainMenuItems[MenuItem_Arrow], marginX, marginY);
        
        addChild(_arrow_new);
        LayoutUtil.layout(_arrow_new, 0.5f, 1f, _mainMenuItems[MenuItem_Arrow], 0.5f, 1f);
        addChildRel(_userInfoMenuItem, 0f, 1f, 0f, 1f);

        addChild(_mainMenuItems[TASK_MENUITEM_1]);
        addChild(_mainMenuItems[TASK_MENUITEM_2]);
        addChild(_mainMenuItems[TASK_MENUITEM_3]);
        addChild(_festival_task);
        // Lotto hangs off the right edge, centred vertically on its own anchor and lowered by 122
        // units.
        addChildRel(_mainMenuItems[MenuItem_Lotto], 1f, 0.5f, 1f, 1f, -marginX, -122f);
        
        // The card-game button goes below Lotto: the extra drop of 125 plus its own height keeps
        // the two from overlapping.
        addChildRel(_cardGame, 1f, 0.5f, 1f, 1f, -marginX, -125f - _cardGame.getRectHeight());
        addChild(_cardGameRemainTime);
        LayoutUtil.layout(_cardGameRemainTime, 0.5f, 0.5f, _cardGame, 0.5f, 0.4f);

        addChild(_turntable);
        // The turntable hangs below the card-game button with a 3-unit gap. Its icon, timer and
        // crystal are centred on it, the timer 10 lower and the crystal 15 higher.
        LayoutUtil.layout(_turntable, 0.5f, 1.0f, _cardGame, 0.5f, 0.0f, 0, -3f);
        addChild(_turntable_icon);
        LayoutUtil.layout(_turntable_icon, 0.5f, 0.5f, _turntable, 0.5f, 0.5f);
        addChild(_turntableRemainTime);
        LayoutUtil.layout(_turntableRemainTime, 0.5f, 0.5f, _turntable, 0.5f, 0.5f, 0, -10f);
        addChild(_crystal);
        LayoutUtil.layout(_crystal, 0.5f, 0.5f, _turntable, 0.5f, 0.5f, 0, 15f);
        
        addChild(_festival_complete);
        addChild(_festival_new);
        addChild(_task_complete[0]);
        addChild(_task_complete[1]);
        addChild(_task_complete[2]);
        addChild(_new_task[0]);
        addChild(_new_task[1]);
        addChild(_new_task[2]);
        addChildRel(rightBottom_bg, 1f, 0f, 1f, 0f);

        addChild(leef_small[4]);
        addChild(leef_small[5]);
        addChildRel(_mainMenuItems[MenuItem_Equipment], 1f, 0f, 1f, 0f, -marginX, marginY);
        addChild(_new_equip);
        LayoutUtil.layout(_new_equip, 0.5f, 0.5f, _mainMenuItems[MenuItem_Equipment], 0.5f, 1f);
        
        addChild(_egg_new);
        LayoutUtil.layout(_egg_new, 0.5f, 0.5f, _mainMenuItems[MenuItem_Lotto], 0.5f, 1f);
        
        // The edit hint takes the Arrow button's spot, which changeMode frees by hiding the main
        // items in edit mode.
        addChild(_edit_mode_des, marginX, marginY);
        addChild(_mainMenuItems[MenuItem_Battle]);
        addChild(_mainMenuItems[MenuItem_Build]);
        // Pins the resource block's top-right corner to the menu's top-right corner.
        addChildRel(_rightTopContainer, 1f, 1f, 1f, 1f);

        addChildRel(_expandContainer, 1f, 0f, 1f, 0f, -marginX, marginX);
        addChild(_expandDes, marginX, marginY);
        addChildRel(_editRightBarContainer, 1f, 0f, 1f, 0f, -marginX, marginX);
        // The build bar starts centred, but setBuildBarPosition moves it before it is shown.
        addChildRel(_buildbarContainer, 0.5f, 0.5f, 0.5f, 0.5f);
        addChildRel(_editLeftbarContainer, 0f, 0f, 0f, 0f, marginX, marginX);

        // The friend items go in after Battle and Equipment, so they draw over the spots they
        // share.
        addFriendItems();

        // The guide arrow is added last so it draws above everything else.
        addChild(_arrow);

    }

    private void addFriendItems() {
        addChild(_friendItems[0]);
        addChild(_friendItems[1]);
        addChild(_friendAttackCover);
        addChild(_friendAttackTime);
    }

    /**
     * Places children relative to one another, so it needs their scaled sizes. The resource
     * backgrounds chain right to left: meat left of crystal, grass left of meat, stones left of
     * grass, and the big leef frame left of the stones.
     */
    public void layout() {
        // layout
        LayoutUtil.layout(leef_small[3], 0.5f, 1f, arrow_bg, 0.8f, 0f);
        LayoutUtil.layout(leef_small[4], 0.5f, 1f, rightBottom_bg, 0f, 0f, 15, 0);
        LayoutUtil.layout(leef_small[5], 0.5f, 1f, rightBottom_bg, 1f, 0f);
        // The box's right edge is lined up at 1.2 times the Arrow button's width, so the closed
        // box sits tucked against the Arrow button. pullBack restores this same position.
        LayoutUtil.layout(_boxContainer, 1f, 0.5f, _mainMenuItems[MenuItem_Arrow], 1.2f, 0.5f);

        LayoutUtil.layout(_mask, 0f, 0.5f, _mainMenuItems[MenuItem_Arrow], 0.7f, 0.5f);

        // The task buttons stack downward from the bottom of the player panel, 3 units apart, with
        // the festival button under the third.
        LayoutUtil.layout(_mainMenuItems[TASK_MENUITEM_1], 0f, 1f, _userInfoMenuItem, 0f, 0f, marginX, -3f);
        LayoutUtil.layout(_mainMenuItems[TASK_MENUITEM_2], 0f, 1f, _mainMenuItems[TASK_MENUITEM_1], 0f, 0f, 0, -3f);
        LayoutUtil.layout(_mainMenuItems[TASK_MENUITEM_3], 0f, 1f, _mainMenuItems[TASK_MENUITEM_2], 0f, 0f, 0, -3f);
        LayoutUtil.layout(_festival_task, 0f, 1f, _mainMenuItems[TASK_MENUITEM_3], 0f, 0f, 0, -3f);

        // Each completion marker and new badge is placed at the right edge of its button, 70%
        // across the badge's own width.
        LayoutUtil.layout(_task_complete[0], 0.7f, 0.5f, _mainMenuItems[TASK_MENUITEM_1], 1f, 0.5f);
        LayoutUtil.layout(_task_complete[1], 0.7f, 0.5f, _mainMenuItems[TASK_MENUITEM_2], 1f, 0.5f);
        LayoutUtil.layout(_task_complete[2], 0.7f, 0.5f, _mainMenuItems[TASK_MENUITEM_3], 1f, 0.5f);
        LayoutUtil.layout(_festival_complete, 0.7f, 0.5f, _festival_task, 1f, 0.5f);

        LayoutUtil.layout(_new_task[0], 0.7f, 0.0f, _mainMenuItems[TASK_MENUITEM_1], 1f, 0.5f);
        LayoutUtil.layout(_new_task[1], 0.7f, 0.0f, _mainMenuItems[TASK_MENUITEM_2], 1f, 0.5f);
        LayoutUtil.layout(_new_task[2], 0.7f, 0.0f, _mainMenuItems[TASK_MENUITEM_3], 1f, 0.5f);
        LayoutUtil.layout(_festival_new, 0.7f, 0.0f, _festival_task, 1f, 0.5f);

        // Battle is placed left of Equipment, and Build left of Battle, with a gap of marginX + 1.
        LayoutUtil.layout(_mainMenuItems[MenuItem_Battle], 1f, 0f, _mainMenuItems[MenuItem_Equipment], 0f, 0f, -marginX - 1f, 0f);
        LayoutUtil.layout(_mainMenuItems[MenuItem_Build], 1f, 0f, _mainMenuItems[MenuItem_Battle], 0f, 0f, -marginX - 1f, 0f);

        // The crystal count sits further in than the others: -22 times 2.3 gives -50.6 from the
        // background's right edge, against -22 for the rest.
        LayoutUtil.layout(_moshi, 1f, 0.5f, _resourceViewItems[MOSHI_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 0.5f, resource_number_margin_horizontal * 2.3f, resource_margin_vertical);

        LayoutUtil.layout(_resourceViewItems[MEAT_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 1f, _resourceViewItems[MOSHI_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 1f, resource_bg_margin_horizontal,
                0);
        LayoutUtil.layout(leef_small[0], 0.5f, 1f, _resourceViewItems[MEAT_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 1f);
        LayoutUtil.layout(_meats, 1f, 0.5f, _resourceViewItems[MEAT_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 0.5f, resource_number_margin_horizontal, resource_margin_vertical);
        LayoutUtil.layout(icon_meats, 0.0f, 0.5f, _resourceViewItems[MEAT_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 0.5f, resource_icon_margin_horizontal, resource_margin_vertical);

        LayoutUtil.layout(_resourceViewItems[GRASS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 1f,
                _resourceViewItems[MEAT_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 1f, resource_bg_margin_horizontal, 0);
        LayoutUtil.layout(leef_small[1], 0.5f, 1f, _resourceViewItems[GRASS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 1f);
        LayoutUtil.layout(_grass, 1f, 0.5f, _resourceViewItems[GRASS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 0.5f, resource_number_margin_horizontal,
                resource_margin_vertical);
        LayoutUtil.layout(icon_grass, 0.0f, 0.5f, _resourceViewItems[GRASS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 0.5f, resource_icon_margin_horizontal, resource_margin_vertical);

        LayoutUtil.layout(_resourceViewItems[COINS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 1f, _resourceViewItems[GRASS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 1f, resource_bg_margin_horizontal, 0);
        LayoutUtil.layout(leef_small[2], 0.5f, 1f, _resourceViewItems[COINS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 1f);
        LayoutUtil.layout(_stones, 1f, 0.5f, _resourceViewItems[COINS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 1f, 0.5f, resource_number_margin_horizontal, resource_margin_vertical);
        LayoutUtil.layout(icon_stone, 0.0f, 0.5f, _resourceViewItems[COINS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 0.5f, resource_icon_margin_horizontal,
                resource_margin_vertical);
        LayoutUtil.layout(leef_big, 1f, 0.5f, _resourceViewItems[COINS_MENUITEM - RESOURCE_VIEW_ITEM_BASELINE], 0f, 0.5f, 20f, resource_margin_vertical);

        layoutFriendView();
    }

    /**
     * In friend mode the map button covers Equipment and the attack button covers Battle. The
     * timer sits on the attack button, shifted by (4, -14).
     */
    private void layoutFriendView() {
        LayoutUtil.layout(_friendItems[1], 0.5f, 0.5f, _mainMenuItems[MenuItem_Equipment], 0.5f, 0.5f);
        LayoutUtil.layout(_friendItems[0], 0.5f, 0.5f, _mainMenuItems[MenuItem_Battle], 0.5f, 0.5f);
        LayoutUtil.layout(_friendAttackTime, 0.5f, 0.5f, _friendItems[0], 0.5f, 0.5f, 4, -14);
        LayoutUtil.layout(_friendAttackCover, 0.5f, 0.5f, _friendItems[0], 0.5f, 0.5f);
    }

    /**
     * The point is converted to menu space first. A hidden menu handles nothing. The flags are
     * tried in a fixed order (friend home, edit, build, expand), and the first one set decides
     * which checkers may see the touch.
     */
    @Override
    public boolean onTouch(float parentX, float parentY, MotionEvent event) {

        float localx = toLocalX(parentX);
        float localy = toLocalY(parentY);

        if (!_visiable) {
            return false;
        }
        if (_isFriendHome) {
            // While visiting, only the attack and map buttons respond, and touches elsewhere go
            // unhandled.
            return _friendChecker.onTouch(localx, localy, event);
        } else if (_isEditMode) {
            boolean result = false;
            // If the sell bar is open and this touch misses it, the bar closes. The touch is still
            // passed to the OK/cancel bar, and the results are ORed.
            float leftbarX = _editLeftbarContainer.toLocalX(localx);
            float leftbarY = _editLeftbarContainer.toLocalY(localy);
            if (_editLeftbarContainer._visiable) {
                result = _editLeftbarChecker.onTouch(leftbarX, leftbarY,
                        event);

                if (result) {
                    return true;
                } else {
                    _editLeftbarContainer._visiable = false;
                }
            }
            float _editContainer_localx = _editRightBarContainer.toLocalX(localx);
            float _editContainer_localy = _editRightBarContainer.toLocalY(localy);
            result |= _editChecker.onTouch(_editContainer_localx, _editContainer_localy, event);
            return result;
        } else if (_isBuildMode) {

            // In build mode the main checker is still called, and the build bar only when it is
            // visible. A touch nobody takes hides the bar, unless a guide is running and needs it
            // to stay.
            boolean result = _mainMenuTouchChecker.onTouch(localx, localy, event);

            float _buildbarContainer_localx = _buildbarContainer.toLocalX(localx);
            float _buildbarContainer_localy = _buildbarContainer.toLocalY(localy);
            boolean res = _buildbarContainer._visiable
                    && _buildbarChecker.onTouch(_buildbarContainer_localx, _buildbarContainer_localy, event);
            result |= res;

            if (!result) {
                if (!_uiController.isNeedGuide()) {
                    _buildbarContainer._visiable = false;
                }
            }
            return result;
        } else if (_isExpandMode) {
            // Expand mode passes the touch only to the OK/cancel bar, in that container's
            // coordinates.
            return _expandButtonChecker.onTouch(_expandContainer.toLocalX(localx), _expandContainer.toLocalY(localy),
                    event);
        }
        // Normal mode tries, in order, the menu buttons, the player panel, the resource counters
        // (in their container's space), and the box tools only while the box is out.
        if (_mainMenuTouchChecker.onTouch(localx, localy, event)) {

            return true;
        }
        if (_userInfoTouchChecker.onTouch(localx, localy, event)) {
            return true;
        }

        float resource_x = _rightTopContainer.toLocalX(localx);
        float resource_y = _rightTopContainer.toLocalY(localy);

        if (_resourceButtonChecker.onTouch(resource_x, resource_y, event)) {

            return true;
        }

        float boxContainer_localx = _boxContainer.toLocalX(localx);
        float boxContainer_localy = _boxContainer.toLocalY(localy);
        boolean boxResult;
        if (!_isPushed) {
            boxResult = false;
        } else {
            boxResult = _boxChecker.onTouch(boxContainer_localx, boxContainer_localy, event);
        }
        if (boxResult) {
            return true;
        }
        // Taps on the two background panels count as handled even though no button took them.
        if (containsIn(localx, localy)) {
            return true;
        }
        return false;
    }

    /**
     * Hit-tests the bottom-right panel through its corner points, fractions 0 and 1 mapped into
     * menu space, and the arrow panel through its position and size. The comparisons are strict,
     * so a point on an edge misses, and a hidden panel never matches.
     */
    private boolean containsIn(float localx, float localy) {
        boolean rightbottom = rightBottom_bg._visiable && localx > rightBottom_bg.toWorldX_p(0)
                && localx < rightBottom_bg.toWorldX_p(1) && localy > rightBottom_bg.toWorldY_p(0)
                && localy < rightBottom_bg.toWorldY_p(1);
        boolean arrow = arrow_bg._visiable && localx > arrow_bg._x && localx < arrow_bg._x + arrow_bg.getRectWidth()
                && localy > arrow_bg._y && localy < arrow_bg._y + arrow_bg.getRectHeight();
        return rightbottom || arrow;
    }

    /**
     * Ends both guides at once and hides the arrow. update only shows it again when a guide flag
     * is set.
     */
    public void hideGuide() {
        _needGuide = false;
        _challengeBossGuide = false;
        _arrow._visiable = false;
    }

    @Override
    public void buttonClick(AbstractButton button) {
        // The expand guide survives one click: pressing Arrow while the box is closed hides the
        // arrow but keeps the guide, so update can next point at Expand once the box is out. Any
        // other click ends the guide.
        if (_needGuide) {
            if (_isPushed || button.getId() != MenuItem_Arrow) {
                _needGuide = false;
                _arrow._visiable = false;
            }else{
                _arrow._visiable = false;
            }
        }
        // The boss guide ends on any menu click.
        if(_challengeBossGuide){
            _arrow._visiable = false;
            _challengeBossGuide = false;
        }
        
        // With no controller, a click changes nothing beyond the guide flags above.
        if (_uiController != null) {
            MapManager mapManager = GlobalSession.getMapController().getMapManager();
            GuideView guide = _uiController.getGuideView();
            switch (button.getId()) {
            case MenuItem_Lotto:
                GameActivity.playSound(Sounds.Btn_Menu);
                _uiController.showView(31, null);
                break;
            case EXPAND_CANCEL:
                GameActivity.playSound(Sounds.Btn_Cancel);
                // Cancel only leaves expand mode when neither edit nor build mode is also on.
                if (_isExpandMode && !_isBuildMode && !_isEditMode) {
                    setExpandMode(false);
                    mapManager.exitUnlockMode();
                }
                break;
            case MENUITEM_FRIEND:
                GameActivity.playSound(Sounds.Btn_Menu);
                SettingPreferences.setFriendVisited();
                _uiController.showView(68, null);
                break;

            case MOSHI_MENUITEM:
                _uiController.showView(37, null);
                break;
            case USER_MENUITEM:
                _uiController.showView(2, null);
                break;

            case BUILD_CANCEL:
                GameActivity.playSound(Sounds.Btn_Cancel);
                if (_isBuildMode && !_isEditMode && !_isExpandMode) {
                    // While a guide is running, cancelling a placement is ignored.
                    if (!_uiController.isNeedGuide()) {
                        mapManager.confirmAddElement(false);
                    }
                }
                break;
            case BUILD_OK:
                GameActivity.playSound(Sounds.Btn_Click);
                if (_isBuildMode && !_isEditMode && !_isExpandMode) {
                    mapManager.confirmAddElement(true);
                    // Only guide 1 at step 3 and guide 8 at step 4 advance on a confirmed
                    // placement. Other guides are left as they are.
                    if(guide.getGuideID() == 1 && guide.getStep() == 3){
                        guide.addStep();
                    }
                    if(guide.getGuideID() == 8 && guide.getStep() == 4){
                        guide.addStep();
                    }
                    SocialManager.getInstance().signUploadMap();
                }
                break;
            case MenuItem_Expand:
                GameActivity.playSound(Sounds.Btn_Menu);
                if (!_isExpandMode) {

                    // unlockable() codes 1 and 3 enter expand mode, 2 shows
                    // expand_level_not_enough with the map's unlock level, and 4 shows
                    // full_expand. Any other code does nothing.
                    int res = ClientDataManager.getInstance().getMap().unlockable();

                    if (res == 1 || res == 3) {
                        setExpandMode(true);
                        // Clearing the flag makes EXPAND_OK wait until setUnlockIndex reports a
                        // fresh cell.
                        isExpandIndexInited = false;
                        mapManager.enterUnlockMode();
                    } else if (res == 2) {
                        _uiController.showConfirmView(
                                CommonConfirmView.DIALOG_TYPE_OK_EXPAND,
                                GlobalSession.getApplicationContext().getString(R.string.expand_level_not_enough,
                                        ClientDataManager.getInstance().getMap().getUnlockLevel()));
                    } else if (res == 4) {
                        _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_OK_EXPAND,
                                GlobalSession.getApplicationContext().getString(R.string.full_expand));
                    }
                }
                break;

            case EXPAND_OK:
                GameActivity.playSound(Sounds.Btn_Click);
                // OK needs expand mode alone plus a picked cell. The picked indices go to view 27.
                if (_isExpandMode && !_isBuildMode && !_isEditMode && isExpandIndexInited) {
                    _uiController.showView(27, _iIndex, _jIndex, null);
                }
                break;
            case MenuItem_Watch:
                GameActivity.playSound(Sounds.Btn_Menu);
                // The three box tools act only when the box is fully out and still. Taps made
                // during a slide are ignored.
                if (!_sprite.isStart() && _isPushed) {
                    mapManager.switchProduceAnimationState();
                    // The status display has just been toggled, so the watch icons are refreshed
                    // to match the new setting.
                    setWatchStatus();
                }

                break;
            case MenuItem_Photo:
                GameActivity.playSound(Sounds.Btn_Menu);
                if (!_sprite.isStart() && _isPushed) {
                    _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_TAKE_PHOTO);
                    // Closes the box right away, without the slide, before the photo dialog is
                    // used.
                    pullBack();
                }
                break;
            case MenuItem_Move:
                GameActivity.playSound(Sounds.Btn_Menu);
                if (!_sprite.isStart() && _isPushed) {
                    // Edit mode is switched on before the map enters its mode, and setEditInit
                    // then reads the map state to pick the hint text.
                    setEditMode(true);
                    mapManager.enterMSMode();
                    setEditInit();
                }
                break;

            case MenuItem_Arrow:
                GameActivity.playSound(Sounds.Btn_Menu);
                // A click during a slide is ignored. Sliding out uses a positive offset of the box
                // width and shows the box first; sliding back uses the negative width, and update
                // hides the box when the slide ends.
                if (!_sprite.isStart()) {
                    if (!_isPushed) {
                        _sprite.setOffset(_boxContainer.getRectWidth(), 0f);
                        _sprite.start();
                        _boxContainer._visiable = true;
                        icon_arrow.resetTexture(_context.getGLTexture(R.drawable.function_button_19));
                    } else {
                        _sprite.setOffset(-_boxContainer.getRectWidth(), 0f);
                        _sprite.start();
                        icon_arrow.resetTexture(_context.getGLTexture(R.drawable.function_button_17));
                    }
                    _isPushed = !_isPushed;
                }

                break;
            case EDIT_CANCEL:
                GameActivity.playSound(Sounds.Btn_Cancel);
                setEditMode(false);
                mapManager.exitMSMode(false);
                break;
            case EDIT_OK:
                GameActivity.playSound(Sounds.Btn_Click);
                setEditMode(false);
                mapManager.exitMSMode(true);
                SocialManager.getInstance().signUploadMap();
                break;

            case EDIT_SELL:
                // Selling works only in edit mode alone. The sell bar is closed once the confirm
                // dialog is asked for.
                if (_isEditMode && !_isBuildMode && !_isExpandMode) {
                    mapManager.showSellConfirmViewOfSelectedElement();
                    _editLeftbarContainer._visiable = false;
                }
                break;
            case MenuItem_Build:
                GameActivity.playSound(Sounds.Btn_Menu);
                // Build is blocked while guide 5 is at step 1 or guide 6 at step -1. Opening it
                // while guide 1 is at step 1 moves that guide on.
                if(guide.getGuideID() == 5 && guide.getStep() == 1
                        || guide.getGuideID() == 6 && guide.getStep() == -1){
                    break;
                }
                _uiController.showView(0, null);
                if(guide.getGuideID() == 1 && guide.getStep() == 1){
                    guide.addStep();
                }
                break;

            case MenuItem_Battle:
                GameActivity.playSound(Sounds.Btn_Menu);
                // Battle is blocked during guide 1 step 1. It advances guide 5 from step 1 and
                // guide 6 from step -1.
                if(guide.getGuideID() == 1 && guide.getStep() == 1){
                    break;
                }
                _uiController.showView(18, null);
                if(guide.getGuideID() == 5 && guide.getStep() == 1){
                    guide.addStep();
                }
                if(guide.getGuideID() == 6 && guide.getStep() == -1){
                    guide.addStep();
                }
                break;

            case MenuItem_Equipment:
                GameActivity.playSound(Sounds.Btn_Menu);
                // Equipment is blocked in the same two guide states as Build.
                if(guide.getGuideID() == 5 && guide.getStep() == 1
                        || guide.getGuideID() == 6 && guide.getStep() == -1
                        ){
                    break;
                }
                
                _uiController.showView(24, null);
                break;
            case FESTIVAL_TASK:{
                Task task = ClientDataManager.getInstance().getTaskManager().getHolidayTask();
                if (task != null) {
                    showTaskView(task);
                } else {
                    System.out.println("holiday null");
                }
                break;
            }
            case TASK_MENUITEM_1:
            case TASK_MENUITEM_2:
            case TASK_MENUITEM_3:
                ArrayList<Task> tasks = ClientDataManager.getInstance().getTaskManager().getActiveTaskes();

                // The button id minus TASK_MENUITEM_1 gives the task slot: TASK_MENUITEM_3 (11)
                // gives 2. setTaskIcon hides any button whose slot has no task, so the lookup
                // stays inside the list.
                int taskIndex = button.getId() - TASK_MENUITEM_1;
                showTaskView(tasks.get(taskIndex));
                
                if(guide.getGuideID() == 8 && guide.getStep() == 1){
                    guide.addStep();
                }
                
                if(guide.getGuideID() == 9 && guide.getStep() == 0){
                    guide.addStep();
                }
                break;
            case CARD_GAME:
                GameActivity.playSound(Sounds.Btn_Menu);
                _uiController.showView(66, null);
                FlurryHelper.logEvent("cardIconClick");
                break;
            case TURN_TABLE:
                GameActivity.playSound(Sounds.Btn_Menu);
                // During a cooldown the turntable offers to skip it for crystals when the player
                // has enough, and otherwise opens view 37, the same one the crystal counter opens.
                if (ChallengeBossManager.getInstance().getLeftTime() > 0) {
                    if (ClientDataManager.getInstance().getUserData().getCrystal() >= ChallengeBossManager.getInstance().costMojo()) {
                        _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_CRYSTAL_CHALLENGE_BOSS_CD);
                    } else {
                        _uiController.showView(37, null);
                    }
                } else {
                    _uiController.showView(72, null);
                    // A boss id stored by needContinueGuide is selected once the boss view is
                    // actually visible, then cleared so it is used only once.
                    if(_challengeBossId != -1 && UIController.isVisible(_uiController.getChallengeBossView())){
                        _uiController.getChallengeBossView().selectBoss(_challengeBossId);
                        _challengeBossId = -1;
                    }
                }
                
                break;
            case FRIEND_MAP:
                GameActivity.playSound(Sounds.Btn_Menu);
                _uiController.showView(68, null);
                break;
            case FRIEND_ATTACK:
                GameActivity.playSound(Sounds.Btn_Menu);
                // Random-access visits need an extra permission before the battle view opens.
                // Other visits open it directly.
                if (SocialManager.getInstance().isRomdonAccess()) {
                    if (SocialManager.getInstance().allowRamdonAccessBattle()) {
                        _uiController.showView(69, null);
                    } else {
                        _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_NO_RANDOM_BATTLE);
                    }
                } else {
                    _uiController.showView(69, null);
                }
                break;
            }
        }
    }

    /**
     * Only takes the cell while expand mode is the sole mode; otherwise the call is ignored.
     * Setting the flag lets EXPAND_OK go ahead.
     */
    public void setUnlockIndex(int iIndex, int jIndex) {
        if (_isExpandMode && !_isBuildMode && !_isEditMode) {
            _iIndex = iIndex;
            _jIndex = jIndex;
            isExpandIndexInited = true;
        }
    }

    public boolean isBuildMode() {
        return _isBuildMode;
    }

    public boolean isExpandMode() {
        return _isExpandMode;
    }

    public boolean isEditMode() {
        return _isEditMode;
    }

    /**
     * changeMode runs only on a real change, so repeating the same value leaves visibility alone.
     * The same holds for setBuildMode and setExpandMode.
     */
    public void setEditMode(boolean editMode) {
        if (_isEditMode != editMode) {
            _isEditMode = editMode;
            changeMode();
        }

    }

    /**
     * Map state 5 shows sell_menu_des and state 4 shows move_menu_des. Any other state keeps
     * whatever text was there before. The hint is shown either way.
     */
    public void setEditInit() {

        Context c = GlobalSession.getApplicationContext();
        MapManager mapManager = GlobalSession.getMapController().getMapManager();
        if (mapManager.getMapState() == 5) {
            _edit_mode_des.setText(c.getString(R.string.sell_menu_des));
        } else if (mapManager.getMapState() == 4) {
            _edit_mode_des.setText(c.getString(R.string.move_menu_des));

        }
        _edit_mode_des._visiable = true;
        
    }

    public void setBuildMode(boolean buildMode) {
        if (_isBuildMode != buildMode) {
            _isBuildMode = buildMode;
            changeMode();
        }

    }

    public void setExpandMode(boolean expandMode) {
        if (_isExpandMode != expandMode) {
            _isExpandMode = expandMode;
            changeMode();
        }

    }

    /**
     * Recomputes visibility from the edit, build and expand flags; friend home is not read here.
     * Expand mode alone hides the top-right block and the player panel. Any of the three modes
     * hides the arrow and bottom-right panels and all twelve main items.
     */
    private void changeMode() {

        _userInfoMenuItem._visiable = !_isExpandMode;
        _rightTopContainer._visiable = !_isExpandMode;
        leef_big._visiable = !_isExpandMode;
        leef_small[0]._visiable = !_isExpandMode;
        leef_small[1]._visiable = !_isExpandMode;
        leef_small[2]._visiable = !_isExpandMode;
        leef_small[3]._visiable = !_isExpandMode && !_isEditMode && !_isBuildMode;
        leef_small[4]._visiable = !_isExpandMode && !_isEditMode && !_isBuildMode;
        leef_small[5]._visiable = !_isExpandMode && !_isEditMode && !_isBuildMode;

        arrow_bg._visiable = !_isExpandMode && !_isEditMode && !_isBuildMode;
        rightBottom_bg._visiable = !_isExpandMode && !_isEditMode && !_isBuildMode;
        _edit_mode_des._visiable = _isEditMode;
        _expandContainer._visiable = _isExpandMode;
        _expandDes._visiable = _isExpandMode;

        if (_isEditMode || _isBuildMode || _isExpandMode) {

            for (int i = 0; i < mainMenuIds.length; i++) {
                _mainMenuItems[i]._visiable = false;
            }
            _friendButton._visiable = false;
            
            _cardGame._visiable = false;
            _cardGameRemainTime._visiable = false;
            _turntable._visiable = false;
            _turntableRemainTime._visiable = false;
            _turntable_icon._visiable = false;
            _crystal._visiable =false;
            _editLeftbarContainer._visiable = false;
        } else {
            // Leaving every mode makes all twelve main items visible, including task slots that
            // have no task. setTaskIcon hides those again in the next update.
            for (int i = 0; i < mainMenuIds.length; i++) {
                _mainMenuItems[i]._visiable = true;
            }
            _turntable._visiable = true;
            _friendButton._visiable = true;
           
            _editRightBarContainer._visiable = false;
            _buildbarContainer._visiable = false;
            _editLeftbarContainer._visiable = false;
        }

        // The right edit bar follows the edit flag alone, overriding the hide in the first branch.
        if (_isEditMode) {
            _editRightBarContainer._visiable = true;
        } else {
            _editRightBarContainer._visiable = false;
        }

    }

    /**
     * Stores the four counts that update compares against and writes their texts. It then
     * refreshes the player panel and the watch icons.
     */
    private void setData() {
        _stonesNum = ClientDataManager.getInstance().getUserData().getStone();
        _moshiNum = ClientDataManager.getInstance().getUserData().getCrystal();
        _grassNum = ClientDataManager.getInstance().getUserData().getGrass();
        _meatNum = ClientDataManager.getInstance().getUserData().getMeat();

        _moshi.setText(String.valueOf(_moshiNum));
        _stones.setText(String.valueOf(_stonesNum));
        _grass.setText(String.valueOf(_grassNum));
        _meats.setText(String.valueOf(_meatNum));
        
        _menuUserinfoView.setData();
        setWatchStatus();
    }

    public void hideBuildbar() {
        _buildbarContainer._visiable = false;
    }

    /**
     * When the status display is enabled the normal watch textures are used; otherwise the "new"
     * variants. Both the foreground and background icons change together.
     */
    void setWatchStatus() {
        if (SettingPreferences.isShowStatusEnabled()) {
            icon_watch.resetTexture(watch_a);
            icon_watch_b.resetTexture(watch_b);
        } else {
            icon_watch.resetTexture(watch_new_a);
            icon_watch_b.resetTexture(watch_new_b);
        }

    }

    /**
     * Runs every frame. Each of the three slots first clears its markers. A slot beyond the task
     * list is hidden. In edit, expand or friend mode a filled slot is hidden too; build mode does
     * not hide it.
     */
    private void setTaskIcon(ArrayList<Task> tasks) {
        for (int i = 0; i < 3; i++) {
            _task_complete[i]._visiable = false;
            _new_task[i]._visiable =false;
            if (i < tasks.size()) {
                if(_isEditMode || _isExpandMode || _isFriendHome){
                    _mainMenuItems[TASK_MENUITEM_1 + i]._visiable = false;
                }else{
                    _mainMenuItems[TASK_MENUITEM_1 + i]._visiable = true;
                    // iconId is counted from 1, so iconId 3 picks taskTs[2].
                    task_icon[i].resetTexture(taskTs[tasks.get(i).getTaskConfigItem().iconId - 1]);

                    if (!tasks.get(i).isTaskDescShowed()) {
                        _new_task[i]._visiable = true;
                    }else{
                        _new_task[i]._visiable = false;
                    }
                    // A completed task drops its new badge unless it is of the player's own type.
                    // If its reward has not been shown, AutoShowTaskView gets a chance to open it;
                    // otherwise the completion marker appears.
                    if (tasks.get(i).isCompleted()) {
                        if(!tasks.get(i).isOwnTypeTask()){
                            _new_task[i]._visiable = false;
                        }
                        if (!tasks.get(i).isTaskRewardShowed()) {
                            AutoShowTaskView(tasks.get(i));
                        } else {
                            _task_complete[i]._visiable = true;
                        }
                    }
                }
            } else {
                _mainMenuItems[TASK_MENUITEM_1 + i]._visiable = false;
            }
        }
    }

    /**
     * Applies the same badge rules as a task slot to the single holiday task. The button is hidden
     * when there is no holiday task, or in edit, expand or friend mode.
     */
    private void setFestivalIcon() {

        _festival_complete._visiable = false;
        _festival_new._visiable=false;
        
        Task task = ClientDataManager.getInstance().getTaskManager().getHolidayTask();

        if (task != null) {
            if (_isEditMode || _isExpandMode || _isFriendHome) {
                _festival_task._visiable = false;
            } else {
                _festival_task._visiable = true;
                if (!task.isTaskDescShowed()) {
                    _festival_new._visiable = true;
                }else{
                    _festival_new._visiable = false;
                }
                if (task.isCompleted()) {
                    if(!task.isOwnTypeTask()){
                        _festival_new._visiable = false;
                    }
                    if (!task.isTaskRewardShowed()) {
                        AutoShowTaskView(task);
                    } else {
                        _festival_complete._visiable = true;
                    }
                }
            }
        } else {
            _festival_task._visiable = false;
        }

    }

    /**
     * A reward view opens by itself only after the player has seen the task's description.
     */
    private void AutoShowTaskView(Task task) {
        if (task.isTaskDescShowed()) {
            showTaskRewardView(task);
        }
    }

    /**
     * A completed own-type task whose description is unseen opens the description first. Any other
     * completed task opens the reward, and an unfinished task opens the description.
     */
    private void showTaskView(Task task) {
        if (task.isCompleted()) {
            if (!task.isTaskDescShowed() && task.isOwnTypeTask()) {
                showTaskDesView(task);
            } else {
                showTaskRewardView(task);
            }
        } else {
            showTaskDesView(task);
        }
    }

    private void showTaskDesView(Task task) {
        // Nothing opens while the UI stack priority is 1. An unseen description with a non-zero
        // start conversation id plays view 25; otherwise view 10 is used.
        if (_uiController.getUIStackPriority() != 1) {
            if (!task.isTaskDescShowed() && task.getTaskConfigItem().startConversationId != 0) {
                _uiController.showView(25, task);
            } else {
                _uiController.showView(10, task);
            }
        }
    }

    private void showTaskRewardView(Task task) {
        if (_uiController.getUIStackPriority() != 1) {
            // An unseen reward with a finish conversation uses view 25. Otherwise view 12 opens,
            // and any building placement still pending is cancelled first.
            if (!task.isTaskRewardShowed() && task.getTaskConfigItem().finishConversationId != 0) {
                _uiController.showView(25, task);
            } else {
                _uiController.showView(12, task);
                if (_uiController.getMenu() != null && _uiController.getMenu().isBuildMode()) {
                    GlobalSession.getMapController().getMapManager().confirmAddElement(false);
                }
            }
        }
    }
    
    @Override
    public void drawing(GL10 gl) {
        // After each draw the user data gets its chance to roll over to a new day.
        super.drawing(gl);
        ClientDataManager.getInstance().getUserData().checkForNewDay();
    }

    /**
     * The per-frame work runs in this order: guide arrows, badges and sprites, counters, box
     * hiding, task icons, timers, automatic dialogs, the expand guide, card game, and friend
     * cooldown.
     */
    @Override
    public void update() {
        
        if(_challengeBossGuide){
            // The boss guide arrow bounces sideways, starting 50 scaled units left of the
            // turntable and level with half its height.
            arrowAnimation(_arrow, true, _turntable._x - 50f * _context.getWidthScale(), _turntable._y + (_turntable.getHeight() / 2), 30, 5);
        }
        
        equip_newsprite.update();
        
        arrow_newSprite.update();
        // Badge rules: equipment and egg badges need their button visible; friend and arrow badges
        // need the friend view not yet visited. The friend badge shows only with the box out, and
        // the arrow badge only with it in.
        _new_equip._visiable = _mainMenuItems[MenuItem_Equipment]._visiable && ClientDataManager.getInstance().getEquipmentManager().hasNewEquipment();
        _egg_new._visiable = _mainMenuItems[MenuItem_Lotto]._visiable && !_uiController.isNeedGuide() && ClientDataManager.getInstance().getLotteryManager().hasEgg();
        _friend_new._visiable = !_uiController.isNeedGuide() && _isPushed && _friendButton._visiable && !SettingPreferences.isFriendVisited();
        _arrow_new._visiable = !_isPushed && !SettingPreferences.isFriendVisited() && !_uiController.isNeedGuide() && _mainMenuItems[MenuItem_Arrow]._visiable;
        
        friend_newSprite.update();
        // The egg and festival sprites advance only while their badge or button is visible. The
        // other sprites always advance.
        if(_egg_new._visiable){
            egg_newSprite.update();
        }
        if(_festival_task._visiable){
            festival_newSprite.update();
        }
        
        _sprite.update();
        for (int i = 0; i < 3; i++) {
            task_newsprite[i].update();
        }
        
        // Collects whether any counter text changed, so the text pool resigns at most once per
        // frame however many numbers changed.
        boolean res = false;
        if (_stonesNum != ClientDataManager.getInstance().getUserData().getStone()) {
            _stonesNum = ClientDataManager.getInstance().getUserData().getStone();
            _stones.setText(String.valueOf(_stonesNum));
            res = true;
        }

        if (_moshiNum != ClientDataManager.getInstance().getUserData().getCrystal()) {
            _moshiNum = ClientDataManager.getInstance().getUserData().getCrystal();
            _moshi.setText(String.valueOf(_moshiNum));
            res =true;
        }

        if (_grassNum != ClientDataManager.getInstance().getUserData().getGrass()) {
            _grassNum = ClientDataManager.getInstance().getUserData().getGrass();
            _grass.setText(String.valueOf(_grassNum));
            res = true;
        }

        if (_meatNum != ClientDataManager.getInstance().getUserData().getMeat()) {
            _meatNum = ClientDataManager.getInstance().getUserData().getMeat();
            _meats.setText(String.valueOf(_meatNum));
            res = true;
        }
        _menuUserinfoView.update();
        
        if(res){
            _context.getTextPool().resign();
        }

        // Once the slide back has finished, the box is hidden so it cannot be seen or tapped.
        if (!_isPushed && !_sprite.isStart()) {
            _boxContainer._visiable = false;
        }
        setTaskIcon(ClientDataManager.getInstance().getTaskManager().getActiveTaskes());
        setFestivalIcon();

        // turntable, its remaining time and crystal cost
        if (_isEditMode || _isBuildMode || _isExpandMode || _isFriendHome) {
            _turntable._visiable = false;
            _turntableRemainTime._visiable = false;
            _crystal._visiable = false;
            _turntable_icon._visiable = false;
        } else {
            // The turntable shows only when the activity conditions hold. Its timer, icon and
            // crystal appear only during a cooldown.
            if (ClientDataManager.getInstance().satisfyActivityConditions()) {
                _turntable._visiable = true;
                if (ChallengeBossManager.getInstance().getLeftTime() > 0) {
                    _turntableRemainTime._visiable = true;
                    _turntable_icon._visiable = true;
                    _crystal._visiable = true;
                    // The countdown text is rebuilt at most once a second.
                    if (UIController.isPastOneSecond()) {
                        _turntableRemainTime.setText(Utils.getShortTime(ChallengeBossManager.getInstance().getLeftTime()));
                    }
                } else {
                    _turntableRemainTime._visiable = false;
                    _crystal._visiable = false;
                    _turntable_icon._visiable = false;
                }
            } else {
                _turntable._visiable = false;
                _turntableRemainTime._visiable = false;
                _crystal._visiable = false;
                _turntable_icon._visiable = false;
            }

           
        }

        // Free-crystal notices wait until no guide is running and the UI stack priority is not 1.
        if (!_uiController.isNeedGuide() && _uiController.getUIStackPriority() != 1) {
            getFreeCrystal();
        }

        // automatically display the daily egg dialog, but not while a confirm view is shown
        if (ClientDataManager.getInstance().getUserData().isShowEggViewFlag()
                && !UIController.isVisible(_uiController.getCommonConfirmView())) {
            // The flag is cleared even when there is no daily egg or the view is blocked, so each
            // flag gets one try. It is kept while a confirm dialog is open.
            if (ClientDataManager.getInstance().getLotteryManager().hasDailyEgg()
                    && _uiController.getUIStackPriority() != 1) {
                _uiController.showView(31, null);
            }
            ClientDataManager.getInstance().getUserData().resetShowEggViewFlag();
        }

        // the promotion popup, once a start, when its picture is on external storage
        if (!_advertiseChecked && !_uiController.isNeedGuide() && _uiController.getUIStackPriority() != 1) {
            // Marked before the status check, so a negative status also ends further checks.
            _advertiseChecked = true;
            if (AdvertiseView.getOpeningStatus() >= 0) {
                _uiController.showView(36, AdvertiseView.getOpeningStatus());
            }
        }
        
        // Each pass opens view 39 for every completed daily task whose reward is still unclaimed,
        // as long as the task reward view is not already showing.
        if(!_uiController.isNeedGuide() && !UIController.isVisible(_uiController.getTaskRewardView())){
            _dailyTaskList = ClientDataManager.getInstance().getDailyTaskManager().getDailyTaskList();
            for (int i = 0; i < _dailyTaskList.size(); i++) {
                if (_dailyTaskList.get(i).isCompleted() && !_dailyTaskList.get(i).rewardReceived() && _uiController.getUIStackPriority() != 1) {
                    _uiController.showView(39, _dailyTaskList.get(i));
                }
            }
        }
        
        // A pending level-up opens view 20 and then confirms the upgrade on the map, unless a
        // guide is running or the UI stack priority is 1.
        if(!_uiController.isNeedGuide() && ClientDataManager.getInstance().getUserData().needUpgrade() 
                && _uiController.getUIStackPriority() != 1){
            _uiController.showView(20, null);
            GlobalSession.getMapController().getMapManager().confirmUpgradeLevel();
        }
        if (_needGuide) {
            // With the box out and still, the arrow points at the expand button
            // (MenuItem_Expand), whose box-local place the box maps into menu space. Otherwise
            // it points at the arrow button that opens the box.
            if (_isPushed && !_sprite.isStart()) {
                // The Expand button's box-local point is divided by the box size to give a
                // fraction. If the box is 300 wide and the point is 150 across, the fraction 0.5
                // then maps to the box's middle in menu space.
                arrowAnimation(_arrow, false, _boxContainer.toWorldX_p(_mainMenuItems[MenuItem_Expand].toWorldX_p(0.5f) / _boxContainer.getWidth()),
                        _boxContainer.toWorldY_p(_mainMenuItems[MenuItem_Expand].toWorldY_p(1) / _boxContainer.getHeight()), 30, 5);
            } else {
                // With the box closed or still sliding, the arrow targets the top centre of the
                // Arrow button.
                arrowAnimation(_arrow, false, _mainMenuItems[MenuItem_Arrow]._x + _mainMenuItems[MenuItem_Arrow].getWidth() / 2, _mainMenuItems[MenuItem_Arrow]._y
                        + _mainMenuItems[MenuItem_Arrow].getHeight(), 30, 5);
            }
        }

        if (_uiController.isNeedGuide()) {
            // During a guide, Lotto's alpha is set to 0 while its visibility flag is left as it
            // is.
            _mainMenuItems[MenuItem_Lotto]._alpha = 0f;
        } else {
            _mainMenuItems[MenuItem_Lotto]._alpha = 1f;
        }

        if (_isEditMode || _isBuildMode || _isExpandMode || _isFriendHome) {
            _cardGame._visiable = false;
            _cardGameRemainTime._visiable = false;
        } else {
            // The card game appears from level 5. Until a battle can open, it is disabled and
            // shows the remaining time.
            if(ClientDataManager.getInstance().getUserData().getLevel() >= 5){
                _cardGame._visiable = true;
                if (CardManager.getInstance().canOpenBattle()) {
                    _cardGame.setDisable(false);
                    _cardGameRemainTime._visiable = false;
                } else {
                    _cardGame.setDisable(true);
                    _cardGameRemainTime._visiable = true;
                    if (UIController.isPastOneSecond()) {
                        _cardGameRemainTime.setText(Utils.getShortTime(CardManager.getInstance().getRemainTime()));
                    }
                }
            }else{
                _cardGame._visiable = false;
                _cardGameRemainTime._visiable = false;
            }
        }

        if (_isFriendHome) {
            // Every frame the attack button and its cover follow whether this friend may be
            // battled now.
            if (!SocialManager.getInstance().allowedBattle(_report.getFacebookId())) {
                _friendItems[0].setDisable(true);
                _friendAttackTime._visiable = true;
                _friendAttackCover._visiable = true;
            }else{
                _friendItems[0].setDisable(false);
                _friendAttackTime._visiable = false;
                _friendAttackCover._visiable = false;
            }
            if(_friendAttackTime._visiable){
                if(UIController.isPastOneSecond()){
                    long time = SocialManager.getInstance().getLeftTime(_report.getFacebookId());
                    // above one hour, round down to whole minutes
                    if(time > 3600000L){
                        // For example 3,725,000 ms (a little over 62 minutes) becomes 62 × 60,000
                        // = 3,720,000 ms.
                        time = (time/60000L) * 60000L;
                    }
                    _friendAttackTime.setText(Utils.getShortTime(time));
                }
            }
        }

    }

    /**
     * The reward flag is cleared before the dialog is shown, so each reward is announced once.
     */
    public void getFreeCrystal() {
        if (GlobalSession.getActivity().getRewardFlag()) {
            GlobalSession.getActivity().setRewardFlag(false);
            _uiController.showConfirmView(CommonConfirmView.DIALOG_TYPE_FREE_CRYSTAL_ADDED);
        }
    }

    /**
     * Draws children in insertion order. Only the box child is drawn between enableMask and
     * disableMask with _mask, which clips it to the mask area.
     */
    @Override
    protected void drawComponent(GL10 gl) {
        for (int i = 0; i < _count; i++) {
            if (i == _boxID) {
                GLUtilities.enableMask(gl, _mask);
                _children[i].drawing(gl);
                GLUtilities.disableMask(gl);
            } else {
                _children[i].drawing(gl);
            }
        }
    }

    public boolean isPushed() {
        return _isPushed;
    }

    /**
     * Closes the box instantly: it resets the flag, moves the box back to the closed spot layout
     * gives it, and restores the closed arrow icon. update then hides the box, because no slide is
     * running.
     */
    public void pullBack() {
        _isPushed = false;
        LayoutUtil.layout(_boxContainer, 1f, 0.5f, _mainMenuItems[MenuItem_Arrow], 1.2f, 0.5f);
        icon_arrow.resetTexture(_context.getGLTexture(R.drawable.function_button_17));
    }

    public void resume() {

    }

    /**
     * Converts a screen touch into menu space and puts the bar's (0.5, 1) anchor point there. When
     * the spot is not effective, OK is disabled and drawn at half alpha.
     */
    public void setBuildBarPosition(float parentX, float parentY, boolean effective) {
        _buildbarContainer._visiable = true;
        float sx = _context.mapTouchX(parentX);
        float sy = _context.mapTouchY(parentY);
        float localX = toLocalX(sx);
        float localY = toLocalY(sy);
        if (!effective) {
            _buildButton[1].setDisable(true);
            _buildButton[1]._alpha = 0.5f;
        } else {
            _buildButton[1].setDisable(false);
            _buildButton[1]._alpha = 1f;
        }
        _buildbarContainer.layoutTo(0.5f, 1, localX, localY);
    }

    /**
     * Both getters return the bar's (0.5, 1) anchor point in menu space, the same point
     * setBuildBarPosition placed.
     */
    public float getBuildBarX() {
        return _buildbarContainer.toWorldX_p(0.5f);
    }

    public float getBuildBarY() {
        return _buildbarContainer.toWorldY_p(1);
    }

    /**
     * Moves the sell bar the same way setBuildBarPosition moves the build bar, and shows it.
     * onTouch closes it again on the next touch that misses it.
     */
    public void setEditLittleBarPosition(float parentX, float parentY) {
        _editLeftbarContainer._visiable = true;
        float sx = _context.mapTouchX(parentX);
        float sy = _context.mapTouchY(parentY);
        float localX = toLocalX(sx);
        float localY = toLocalY(sy);
        _editLeftbarContainer.layoutTo(0.5f, 1, localX, localY);
    }

    public boolean isFriendHome() {
        return _isFriendHome;
    }

    /**
     * The report is stored before the mode switch. The attack state is set at once, so the right
     * controls show before update first runs in friend mode.
     */
    public void goToFriendView(SocailMapReport report) {
        _report = report;
        changeVisitFriendMode(true);
        if (_isFriendHome) {
            _menuUserinfoView.setData(report);
        }
        SocialManager sm = SocialManager.getInstance();
        if (sm.allowedBattle(_report.getFacebookId())) {
            _friendItems[0].setDisable(false);
            _friendAttackTime._visiable = false;
            _friendAttackCover._visiable = false;
        } else {
            _friendItems[0].setDisable(true);
            _friendAttackTime._visiable = true;
            _friendAttackCover._visiable = true;
        }
    }

    /**
     * Only a real change toggles the controls. Leaving friend mode fills the player panel with the
     * player's own data again.
     */
    public void changeVisitFriendMode(boolean isfriendHome) {
        if (_isFriendHome != isfriendHome) {
            _isFriendHome = isfriendHome;
            upateFriendModeVisi();
            if (!isfriendHome) {
                _menuUserinfoView.setData();
            }
        }
    }

    /**
     * Swaps the player's own controls for the friend controls. The attack cover and timer are
     * shown on entry, and goToFriendView and update then correct them to match the cooldown.
     */
    public void upateFriendModeVisi() {
        _mainMenuItems[TASK_MENUITEM_1]._visiable = !_isFriendHome;
        _mainMenuItems[TASK_MENUITEM_2]._visiable = !_isFriendHome;
        _mainMenuItems[TASK_MENUITEM_3]._visiable = !_isFriendHome;
        _mainMenuItems[MenuItem_Arrow]._visiable = !_isFriendHome;
        _festival_task._visiable = !_isFriendHome;

        _mainMenuItems[MenuItem_Lotto]._visiable = !_isFriendHome;
        _mainMenuItems[MenuItem_Battle]._visiable = !_isFriendHome;
        _mainMenuItems[MenuItem_Build]._visiable = !_isFriendHome;
        _mainMenuItems[MenuItem_Equipment]._visiable = !_isFriendHome;
        _boxContainer._visiable = !_isFriendHome;
        _cardGame._visiable = !_isFriendHome;
        _friendButton._visiable = !_isFriendHome;

        leef_big._visiable = !_isFriendHome;
        for (int i = 0; i < leef_small.length; i++) {
            leef_small[i]._visiable = !_isFriendHome;
        }
        arrow_bg._visiable = !_isFriendHome;
        rightBottom_bg._visiable = !_isFriendHome;

        _rightTopContainer._visiable = !_isFriendHome;

        _friendItems[0]._visiable = _isFriendHome;
        _friendItems[1]._visiable = _isFriendHome;
        _friendAttackTime._visiable = _isFriendHome;
        _friendAttackCover._visiable = _isFriendHome;
    }

    /**
     * At rotation 0 the expand guide arrow bounces vertically. The boss guide turns it 90 degrees
     * and bounces it sideways.
     */
    public void showExpandGuide() {
        _arrow._degree = 0;
        _needGuide = true;
    }
    
    public void showChallengeBossGuide(){
        _arrow._degree = 90;
        _challengeBossGuide = true;
    }

    /**
     * The id is kept until the next turntable click opens the boss view.
     */
    public void needContinueGuide(int bossId) {
        _challengeBossId = bossId;
    }
    
    /**
     * The direction is static, so every arrow and every call shares one bounce direction.
     */
    private static boolean isUp = false;
    
    // moves the guide arrow back and forth between the target position and target + offset
    public static void arrowAnimation(final Frame arrow, final boolean isHorizon, final float x, final float y, final float offset, final int dis) {
        if(isHorizon){
            if (isPastOneInterval()) {
                arrow._y = y;
                if (arrow._x > x + offset) {
                    isUp = false;
                } else if (arrow._x < x) {
                    isUp = true;
                }
                if (isUp) {
                    arrow._x += dis;
                } else {
                    arrow._x -= dis;
                }

                // These snaps bring back an arrow that started far from the target. The arrow only
                // becomes visible on a tick.
                if (arrow._x < x - dis -1){
                    arrow._x = x;
                }else if(arrow._x > x + offset + dis + 1){
                    arrow._x = x + offset;
                }
                
                arrow._visiable = true;
            }
        }else{
            // In vertical mode x follows the target on every call, while y moves only on ticks.
            arrow._x = x;
            if (isPastOneInterval()) {
                if (arrow._y > y + offset) {
                    isUp = false;;
                } else if (arrow._y < y) {
                    isUp = true;
                }
                if (isUp) {
                    arrow._y += dis;
                } else {
                    arrow._y -= dis;
                }

                if (arrow._y < y - dis - 1){
                    arrow._y = y;
                }else if(arrow._y > y + offset + dis + 1){
                    arrow._y = y + offset;
                }
                
                arrow._visiable = true;
            }
        }
    }

    /**
     * Static, so both guides and every Menu instance share one timer.
     */
    private static long _oldTime = 0L;

    // true at most once every 50 ms of game time
    private static boolean isPastOneInterval() {
        long time = GlobalSession.getGame().getGameTime();
        if (time - _oldTime >= 50) {
            _oldTime = time;
            return true;
        }
        return false;
    }
}
