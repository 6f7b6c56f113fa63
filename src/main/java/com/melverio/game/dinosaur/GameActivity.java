/*
 * Hosts the dinosaur game on Android and connects it to the platform. onCreate builds a root
 * layout holding the GL view from BaseGraphics, then stores the game and _handler in
 * GlobalSession. Game code posts the MSG_ codes to that handler, and the handler does the UI-side
 * work: dialogs, sharing, background music, the offer wall, wake-lock brightness and Facebook
 * calls. Lifecycle callbacks forward pause and resume to the game and the graphics, and window
 * focus starts or stops the music. Purchases go through BillingService, and onBuy and
 * RequestListener credit crystals and save the archive.
 */
package com.melverio.game.dinosaur;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.melverio.game.dinosaur.asset.file.FileManager;
import com.melverio.game.dinosaur.model.client.ArchiveUtil;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.SettingPreferences;
import com.melverio.game.dinosaur.model.client.runtime.common.CrystalDiscountManager;
import com.melverio.game.dinosaur.model.client.runtime.social.SocialManager;
import com.melverio.game.dinosaur.ui.InputNameDialog;
import com.melverio.game.dinosaur.ui.MoshiMarketView;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.events.KeyDispatcher;
import com.melverio.game.events.TouchDispatcher;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.global.Sounds;
import com.melverio.game.layout.GameLayout;
import com.melverio.game.sound.SoundFactory;
import com.melverio.game.sound.SoundManager;
import com.melverio.game.sound.SoundType;
import com.melverio.game.util.FlurryHelper;
import com.facebook.android.AdMobPlugin;
import com.flurry.android.FlurryAgent;
import com.mobilehkcn.billingtest.impl.BillingService;
import com.mobilehkcn.billingtest.impl.ResponseHandler;
import com.dornelio.DorneLio;
import com.dornelio.util.ShareFileUtil;
import com.dornelio.util.ShareMsgType;
import com.dornelio.util.ShareUtil;
import com.sponsorpay.sdk.android.publisher.SponsorPayPublisher;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerAbstractResponse;
import com.sponsorpay.sdk.android.publisher.currency.CurrencyServerDeltaOfCoinsResponse;
import com.sponsorpay.sdk.android.publisher.currency.SPCurrencyServerListener;
import com.tapjoy.TapjoyConnect;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Locale;

/**
 * Other code reaches this activity through the static currentActivity. Work is queued onto the
 * thread that created _handler.
 */
public class GameActivity extends Activity {

	/**
	 * Dialog id passed to showDialog. onCreateDialog builds the name-entry dialog for it.
	 */
	public static final int DIALOG_TEXT_ENTRY = 0;

	/**
	 * Message codes handled by _handler. Game code sends them through the handler it gets from
	 * GlobalSession.
	 */
	public static final int MSG_SHOW_ENTER_NAME_DIALOG = 1;
	public static final int MSG_SHARE_PHOTE = 2;
	public static final int MSG_SHARE_TASK_COMPLETE = 3;
	public static final int MSG_SHARE_UPGRADE = 4;
	public static final int MSG_SHOW_MORE = 5;
	public static final int MSG_SHOW_BILLING_NOT_SUPPORTED_DIALOG = 6;

	public static final int MSG_PLAY_BACKGROUND = 11;
	public static final int MSG_STOP_BACKGROUND = 12;
	public static final int MSG_PLAY_BATTLE_BACKGROUND = 13;

	public static final int MSG_REQUEST_NEW_COINS = 22;
	public static final int MSG_SHOW_OFFERWALL_ACTIVITY = 21;
	
	public static final int MSG_TIME_HACKED = 31;

	/**
	 * Request code for the share activity. Its result triggers takePhoto in onActivityResult.
	 */
	private static final int REQUEST_CODE_SHOT_AND_SHARE = 1000;

	public static final int DLG_BILLING_NOT_SUPPORTED_ID = 124;
	public static final int DLG_CANNOT_CONNECT_ID = 123;
	
	/**
	 * Set only by the first instance, because initAnalyticsAndAds keeps any existing value.
	 * onDestroy clears it.
	 */
	public static GameActivity currentActivity;

	/**
	 * Mirrors window focus. Sounds and background music play only while it is true.
	 */
	private static boolean _hasFocus = false;

	/**
	 * Static so the static playSound can reach it. It stays null until onCreate gets past session
	 * init.
	 */
	private static SoundManager _soundManager;

	/**
	 * Pool of ordinary background tracks. playBackground picks one at random and _backgroundIndex
	 * remembers which, so stopBackground can stop that track later.
	 */
	private static final SoundType[] _backgrounds = new SoundType[] { Sounds.Background_1, Sounds.Background_2,
			Sounds.Background_3, Sounds.Background_4, Sounds.Background_5 };
	private int _backgroundIndex = 0;
	/**
	 * Decides whether the next playBackground call uses the battle track or the ordinary pool. The
	 * play messages set it just before calling.
	 */
	private static boolean _battleBackground = false;

	private RelativeLayout _rootView;
	private GameLayout _gameLayout;

	private EditText _entryName;

	private String name;
	private DinosaurGame game;

	private BaseGraphics graphics;

	private PowerManager.WakeLock _wakeLock;

	private Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_ENTER_NAME_DIALOG:
				showDialog(DIALOG_TEXT_ENTRY);
				break;
			case MSG_SHARE_TASK_COMPLETE:
				// msg.obj carries the share text. The same fixed asset image is attached to both
				// level and upgrade shares.
				String des = (String) msg.obj;
				ShareUtil.share(GameActivity.this, des, null,
						ShareMsgType.Level,
						ShareFileUtil.getShareFileFromAsset(GameActivity.this,
								"180_120.jpg"));
				break;
			case MSG_SHARE_UPGRADE:
				ShareUtil.share(GameActivity.this, ShareFileUtil
						.getShareFileFromAsset(GameActivity.this, "180_120.jpg"));
				break;
			case MSG_SHOW_MORE:
				DorneLio.showCatalog(GameActivity.this);
				break;
			case MSG_SHARE_PHOTE:
				String path = (String) msg.obj;
				File file= new File(path);
				// If no screenshot file exists at the given path, the message is dropped without
				// sharing.
				if (file.exists()){
					ShareUtil.shareForResult(GameActivity.this, path,
							REQUEST_CODE_SHOT_AND_SHARE);
				}
				break;
			case MSG_SHOW_BILLING_NOT_SUPPORTED_DIALOG:
				showDialog(DLG_BILLING_NOT_SUPPORTED_ID);
				break;
			case MSG_PLAY_BACKGROUND:
				_battleBackground = false;
				playBackground();
				break;
			case MSG_STOP_BACKGROUND:
				stopBackground();
				break;
			case MSG_PLAY_BATTLE_BACKGROUND:
				_battleBackground = true;
				playBackground();
				break;
			case MSG_SHOW_OFFERWALL_ACTIVITY:
				// The user's UUID identifies them to the offer wall. Request code 255 is matched
				// in onActivityResult to ask for earned crystals once the wall closes.
				String userId = ClientDataManager.getInstance().getUserData().getUUID();
				Intent offerWallIntent = SponsorPayPublisher.getIntentForOfferWallActivity(getApplicationContext(),
						userId);
				GameActivity.this.startActivityForResult(offerWallIntent, 255);

				break;
			case MSG_TIME_HACKED:
				// Let the user correct the system time; quit if the settings screen can't be opened
				boolean doFinish = false;
				try {
					Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);					
					GameActivity.this.startActivity(intent);
				} catch (Throwable e) {
					doFinish = true;
				}				
				// Called whether or not the settings screen opened. finish runs only after it.
				DinosaurApplication.remarkTimeLater();

				if (doFinish) {
					GameActivity.this.finish();
				}
				break;
			case MSG_REQUEST_NEW_COINS:
				try {
					// Sends the UUID and the transaction id stored by the last delta response
					// (null before any). The reply arrives in _requestListener, and thrown errors
					// are only printed.
					SponsorPayPublisher.requestNewCoins(getApplicationContext(),
							ClientDataManager.getInstance().getUserData().getUUID(), _requestListener, transactionId, "YOUR_SPONSORPAY_SECURITY_TOKEN", null);
				} catch (Throwable t) {
					t.printStackTrace();
				}

				break;

			case MSG_DIM_WAKELOCK:
				// The current lock is released before a lock of the other brightness is acquired,
				// because acquireWackLock overwrites _wakeLock.
				releaseWakeLock();
				acquireWackLock(true);
				break;
			case MSG_BRIGHT_WAKELOCK:
				releaseWakeLock();
				acquireWackLock(false);
				break;
				
			case MSG_LOGIN_FACEBOOK: {
					loginFacebook();
				}
				break;
			case MSG_GETFRIENDS_OF_FACEBOOK: {
					requestFacebookFriends();
				}
				break;
			case MSG_INVITE_FACEBOOK: {
				inviteFacebookFriends();
			}
			break;		
			}
		}
	};

	/**
	 * Plain handler given to the purchase observer, separate from _handler.
	 */
	Handler mHandler = new Handler();
	private DinoPurchaseObserver mPurchaseObserver;
	private BillingService mBillingService;

	/**
	 * Overwritten by checkPurchaseSupportted during onCreate. buyItem reads it before every
	 * purchase.
	 */
	private boolean _supportPurchase = true;

	/**
	 * RequestListener sets it after crediting offer-wall crystals. Within this class only
	 * setRewardFlag clears it.
	 */
	private volatile boolean _rewardFlag = false;
	private int _rewardCrystals = 0;

	public static final int MSG_DIM_WAKELOCK = 41;
	public static final int MSG_BRIGHT_WAKELOCK = 42;
	public static final int MSG_LOGIN_FACEBOOK = 43;
	public static final int MSG_GETFRIENDS_OF_FACEBOOK = 44;
	public static final int MSG_INVITE_FACEBOOK = 45;
	
	/**
	 * Static, so the last transaction id outlives a recreated activity. It is null until the first
	 * delta response.
	 */
	private static String transactionId = null;

	private RequestListener _requestListener = new RequestListener();

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Analytics and ad setup run, and currentActivity is claimed, before super.onCreate.
		initAnalyticsAndAds();
		super.onCreate(savedInstanceState);
		// If the session fails to init, onCreate stops here. game, graphics, the sound manager and
		// billing then stay null, and the null checks in onPause, onResume, playBackground and
		// onDestroy handle that case.
		if (!GlobalSession.init(this)) {

			return;
		}
		FileManager.getInstance().setAssetManager(getAssets());
		_gameLayout = new GameLayout(this);

		_rootView = new RelativeLayout(this);
		_rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		game = new DinosaurGame();
		GlobalSession.setGame(game);
		// From here on, game code can post the MSG_ codes to _handler.
		GlobalSession.setHandler(_handler);

		graphics = new BaseGraphics(this, game);
		GLSurfaceView view = graphics.getView();

		_gameLayout.addFullSizeChild(_rootView, view);

		setContentView(_rootView);

		_soundManager = SoundFactory.getInstance(this, Sounds.ALL_SOUNDS);
		
		// Hardware volume keys adjust the music stream while this activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		initPurchase();

		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID","YOUR_TAPJOY_SECRET_KEY");	
		
		// The low-profile flag exists only from API 14, which is why the check and the NewApi
		// suppression are there.
		if (Build.VERSION.SDK_INT >= 14) {
			view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
		}

		DorneLio.register(this);		
	}

	

	public GameLayout getGameLayout() {
		return _gameLayout;
	}

	public RelativeLayout getRootView() {
		return _rootView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret = super.onTouchEvent(event);

		// Touches the activity does not consume are queued for the game's dispatcher and reported
		// as handled.
		if (!ret) {
			TouchDispatcher.getInstance().queueMotionEvent(event);
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Menu and search key-ups are swallowed by returning true. Back goes to the game's
		// dispatcher, and every other key falls through to the default.
		boolean ret = true;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			break;
		case KeyEvent.KEYCODE_SEARCH:
			break;
		case KeyEvent.KEYCODE_BACK:
			KeyDispatcher.getInstance().queueKeyEvent(event);
			break;
		default:
			ret = super.onKeyUp(keyCode, event);
			break;
		}

		return ret;
	}


	@Override
	public void onPause() {
		System.out.println("GameActivity.onPause()");
		MobclickAgent.onPause(this);
		
		// If friends or a map or army is still loading, the process is killed right away and the
		// rest of onPause never runs.
		if (SocialManager.getInstance().isLoadingFriends() || SocialManager.getInstance().isLoadingMapOrArmy()){
			System.out.println("GameActivity.onPause() - killProcess");

			android.os.Process.killProcess(android.os.Process.myPid());
		}

		super.onPause();
		if (game != null) {
			game.pause();
		}
		if (graphics != null) {
			graphics.pause();
		}
		
		stopBackground();
		
		// dismissDialog throws when that dialog was never shown, so the exception is ignored.
		try{
			dismissDialog(DIALOG_TEXT_ENTRY);
		} catch (Exception e){
			
		}
		try{
			dismissDialog(DLG_BILLING_NOT_SUPPORTED_ID);
		} catch (Exception e){
			
		}
	}

	@Override
	public void onResume() {	
		super.onResume();
		MobclickAgent.onResume(this);
		// The ad banner is destroyed on every resume.
		hideBanner();
		
		if (game != null) {
			game.resume();
		}
		if (graphics != null) {
			graphics.resume();
		}
		
		FacebookUtil.getFacebook().extendAccessTokenIfNeeded(this, null);

	}

	@Override
	protected void onStart() {
		super.onStart();

		// A dim lock is taken on every start and released in onStop.
		acquireWackLock(true);
		
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		releaseWakeLock();

		super.onStop();

		FlurryAgent.onEndSession(this);

		if (ClientDataManager.isReady()) {
			SocialManager.getInstance().uploadSocialReport();
		}
	}

	private void releaseWakeLock() {
		if (_wakeLock != null) {
			_wakeLock.release();
		}
	}

	/**
	 * Builds and acquires a new lock each call and replaces _wakeLock. Callers must release the
	 * old lock first, or they lose their reference to it.
	 */
	private void acquireWackLock(boolean dim) {
		PowerManager powerMgr = (PowerManager) getSystemService(POWER_SERVICE);
		if (dim) {
			_wakeLock = powerMgr.newWakeLock(
					PowerManager.ON_AFTER_RELEASE
							| PowerManager.SCREEN_DIM_WAKE_LOCK, "Dinosaur");
		} else {
			_wakeLock = powerMgr.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					| PowerManager.ON_AFTER_RELEASE, "Dinosaur");
		}
		_wakeLock.acquire();
	}

	@Override
	protected void onDestroy() {
		// Clears the static state so playSound goes silent and currentActivity no longer points at
		// this instance.
		_hasFocus = false;
		currentActivity = null;
		if (mBillingService != null) {
			mBillingService.unbind();
			mBillingService = null;
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Gaining focus picks and starts a track. Losing focus stops both the ordinary and the
		// battle tracks.
		_hasFocus = hasFocus;
		if (hasFocus) {
			playBackground();
		} else {
			stopBackground();
		}
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * True for null, "" or whitespace only. For example, "  " trims to "" and returns true, while
	 * " a " returns false.
	 */
	public static boolean isEmpty(String str) {
		if (str == null || "".equals(str.trim()))
			return true;
		return false;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DLG_BILLING_NOT_SUPPORTED_ID:
			return createDialog(R.string.billing_not_supported_title,
					R.string.billing_not_supported_message);
		case DIALOG_TEXT_ENTRY:

			InputNameDialog inputNameDialog = new InputNameDialog(this);
			// Keeps the dialog's text field so the OK listener can read the typed name.
			_entryName = (EditText) inputNameDialog
					.findViewById(R.id.username_edit);
			inputNameDialog.setOnOkBtnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					name = _entryName.getText().toString();
					// A blank name leaves the stored name unchanged, but the dialog closes either
					// way.
					if (!isEmpty(name)) {
						ClientDataManager.getInstance().changeName(name);
					}

					try {
						dismissDialog(DIALOG_TEXT_ENTRY);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});

			inputNameDialog.setOnCancelBtnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {					

					try {
						dismissDialog(DIALOG_TEXT_ENTRY);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			dialog = inputNameDialog;
			break;
		default:

		}

		return dialog;
	}

	/**
	 * Does nothing unless the sound setting is on, the manager exists and the window has focus.
	 */
	public static void playSound(SoundType type) {
		if (SettingPreferences.isSoundEnabled()) {
			if (_soundManager != null && _hasFocus) {
				_soundManager.playSound(type);
			}
		}
	}

	/**
	 * Unlike playSound, this skips the sound setting. The caller checks the music setting instead.
	 */
	private static void playBackground(SoundType type) {
		if (_soundManager != null && _hasFocus) {
			_soundManager.playSound(type);
		}
	}

	private void playBackground() {

		if (SettingPreferences.isMusicEnabled()) {
			// Queued play and stop requests are dropped so that a stale message cannot override
			// this call.
			_handler.removeMessages(MSG_PLAY_BACKGROUND);
			_handler.removeMessages(MSG_STOP_BACKGROUND);
			_handler.removeMessages(MSG_PLAY_BATTLE_BACKGROUND);

			// Plays only once the game has started, is not paused and the window has focus.
			if (_soundManager != null && game != null && !game.isPaused()
					&& game.isStarted() && _hasFocus) {
				if (_battleBackground) {
					// Battle mode stops the current ordinary track and plays the battle track.
					_soundManager.stopBackground(_backgrounds[_backgroundIndex]);
					playBackground(Sounds.Battle_Background);
				} else if (!GlobalSession.getUIController().isInBattle()) {
					_soundManager.stopBackground(_backgrounds[_backgroundIndex]);
					_soundManager.stopBackground(Sounds.Battle_Background);
					// With five tracks, nextInt returns 0 to 4. The chosen index is kept so the
					// track can be stopped later.
					_backgroundIndex = GlobalSession.getRandom().nextInt(
							_backgrounds.length);
					playBackground(_backgrounds[_backgroundIndex]);
				}
			}
		}
	}

	private void stopBackground() {

		// Pending play messages are removed first so that a queued play cannot restart music after
		// this stop.
		_handler.removeMessages(MSG_STOP_BACKGROUND);
		_handler.removeMessages(MSG_PLAY_BACKGROUND);
		_handler.removeMessages(MSG_PLAY_BATTLE_BACKGROUND);

		if (_soundManager != null) {
			_soundManager.stopBackground(_backgrounds[_backgroundIndex]);
			_soundManager.stopBackground(Sounds.Battle_Background);
		}
	}

	private void inviteFacebookFriends() {
		FacebookUtil.inviteFacebookFriends(this);
	}
	
	public void requestFacebookFriends() {
		// Friend ids are read right after the request and passed to SocialManager to load.
		FacebookUtil.requestUserFriends();
		SocialManager.getInstance().loadFriends(FacebookUtil.getFriendIds());
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Facebook sees every result first so it can finish its login flow. The request codes are
		// handled after that.
		FacebookUtil.getFacebook().authorizeCallback(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);		
		switch (requestCode) {

		case REQUEST_CODE_SHOT_AND_SHARE:
			ClientDataManager.getInstance().takePhoto();
			break;
		case 255: // back from the offer wall: ask for the crystals earned there
			_handler.sendEmptyMessage(MSG_REQUEST_NEW_COINS);
			break;
		default:
			break;
		}
	}

	protected void initPurchase() {
		DataProvider.init(this);

		mPurchaseObserver = new DinoPurchaseObserver(this, mHandler);
		mBillingService = new BillingService();
		mBillingService.setContext(this);

		// The observer is registered with ResponseHandler before billing support is checked.
		ResponseHandler.register(mPurchaseObserver);
		checkPurchaseSupportted();

	}

	public void checkPurchaseSupportted() {
		setSupportPurchaseFlag(mBillingService.checkBillingSupported());
	}

	/**
	 * Synchronized so the flag write is guarded by this activity's monitor.
	 */
	public synchronized void setSupportPurchaseFlag(boolean supportPurchase) {
		_supportPurchase = supportPurchase;
	}

	private Dialog createDialog(int titleId, int messageId) {
		// The help URL has its placeholders filled in, and "learn more" opens it. OK only closes
		// the dialog, and the dialog cannot be cancelled.
		String helpUrl = replaceLanguageAndRegion(getString(R.string.help_url));
		final Uri helpUri = Uri.parse(helpUrl);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(titleId).setIcon(android.R.drawable.stat_sys_warning)
				.setMessage(messageId).setCancelable(false)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(R.string.learn_more,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(Intent.ACTION_VIEW,
										helpUri);
								startActivity(intent);
							}
						});
		return builder.create();
	}

	private String replaceLanguageAndRegion(String str) {
		// Substitute language and or region if present in string
		if (str.contains("%lang%") || str.contains("%region%")) {
			Locale locale = Locale.getDefault();
			str = str.replace("%lang%", locale.getLanguage().toLowerCase());
			str = str.replace("%region%", locale.getCountry().toLowerCase());
		}
		return str;
	}

	public void buyItem(String productId) {

		try {
			// The || short-circuits, so requestPurchase is never called when purchasing is
			// unsupported. An exception is swallowed and shows no dialog.
			if (!_supportPurchase
					|| !mBillingService.requestPurchase(productId, "")) {
				_handler.sendEmptyMessage(MSG_SHOW_BILLING_NOT_SUPPORTED_DIALOG);
			}
		} catch (Exception e) {

		}
	}

	public void onBuy(String productId, String data) {

		// Searches item_ids first, then new_item_ids. The first match credits crystals, saves the
		// archive immediately and logs the event, and an unknown id credits nothing.
		for (int i = 0; i < MoshiMarketView.item_ids.length; i++) {
			if (MoshiMarketView.item_ids[i].equals(productId)) {
				int crystal = MoshiMarketView.crystals[i];
				DinosaurGame.initModelIfNeeded();
				ClientDataManager.getInstance().getUserData()
						.addCrystal(crystal);
				ArchiveUtil.getInstance().dumpAndSaveRightNow(
						ClientDataManager.getInstance().getArchive());

				FlurryHelper.logCrystalBuyEvent(productId, crystal);

				return;
			}
		}

		for (int i = 0; i < MoshiMarketView.new_item_ids.length; i++) {
			if (MoshiMarketView.new_item_ids[i].equals(productId)) {
				// The crystal amount comes from crystals at the same index as the matched new id.
				int crystal = MoshiMarketView.crystals[i];
				DinosaurGame.initModelIfNeeded();
				
				CrystalDiscountManager cdm = CrystalDiscountManager.getInstance();
				int discountRate = cdm.getDiscountRate();
				
				if (discountRate > 0){
					// Integer arithmetic: 100 crystals at rate 15 gives 100 + 1500/100 = 115,
					// while 7 at rate 10 gives 7 + 70/100 = 7.
					crystal += crystal * discountRate/100;
				}
				ClientDataManager.getInstance().getUserData()
						.addCrystal(crystal);
				ArchiveUtil.getInstance().dumpAndSaveRightNow(
						ClientDataManager.getInstance().getArchive());

				FlurryHelper.logCrystalBuyEvent(productId, crystal);
				return;
			}
		}

	}

	public boolean getRewardFlag() {
		return _rewardFlag;
	}

	public void setRewardFlag(boolean rewardFlag) {
		_rewardFlag = rewardFlag;
	}

	public int getRewardCrystals() {
		return _rewardCrystals;
	}

	/**
	 * Receives currency-server replies to requests sent through MSG_REQUEST_NEW_COINS. An error
	 * reply changes nothing, and transactionId keeps its old value.
	 */
	private class RequestListener implements SPCurrencyServerListener {

		@Override
		public void onSPCurrencyDeltaReceived(
				CurrencyServerDeltaOfCoinsResponse currencyServerResponse) {

			// The delta is cast to int, and the transaction id is stored for the next request.
			// Only a positive delta is credited, logged and flagged.
			_rewardCrystals = (int) currencyServerResponse.getDeltaOfCoins();
			transactionId = currencyServerResponse.getLatestTransactionId();
			
			if (_rewardCrystals > 0) {
				ClientDataManager.getInstance().getUserData().addCrystal(_rewardCrystals);
				FlurryHelper.logEvent(FlurryHelper.EVENT_OFFERWALL_CRYSTAL, FlurryHelper.KEY_COUNT, String.valueOf(_rewardCrystals));
				setRewardFlag(true);
			}

		}

		@Override
		public void onSPCurrencyServerError(
				CurrencyServerAbstractResponse currencyServerResponse) {
		}
	}

	public boolean isConnectInternet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// Returns false when there is no active network, otherwise whatever isAvailable reports.
		if (activeNetInfo != null)
			return activeNetInfo.isAvailable();
		else
			return false;
	}

	private void loginFacebook() {
		FacebookUtil.facebookLogin(this);
	}
	
	public void logoutFacebook() {
		FacebookUtil.facebookLogout(this);
	}
	
	private void initAnalyticsAndAds()  {
		MobclickAgent.updateOnlineConfig(this);
		// Only the first instance claims currentActivity. A later instance leaves it unchanged
		// until onDestroy clears it.
		if (currentActivity == null) {
			currentActivity = this;
		}
		
		AdMobPlugin.instance().init();
		
	}	
	
	private void showBanner(){
		AdMobPlugin.instance().createBanner(1, 1, 300);
	}
	
	private void hideBanner(){
		AdMobPlugin.instance().destroyBanner();
	}
	
}
