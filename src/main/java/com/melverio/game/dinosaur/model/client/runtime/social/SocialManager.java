/*
 * Keeps one shared instance that links the game to the social server. Own data goes up in
 * uploadSocialReport: signUploadMap and signUploadArmy set marks, the report is built on the
 * calling thread, and a background thread posts it and sets a mark again when its upload fails.
 * Friends and visits come down on background threads that raise a volatile loading flag first and
 * lower it last, so a poller that sees it false also sees the new data. openBattle needs a
 * finished visit, since it fights the downloaded army and starts the cool-down for the Facebook id
 * that startVisit stored in the map.
 */
package com.melverio.game.dinosaur.model.client.runtime.social;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleCalculator;
import com.melverio.game.dinosaur.model.client.runtime.campaign.BattleResult;
import com.melverio.game.dinosaur.model.client.runtime.campaign.CampaignManager;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.EquipmentGenerator;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;
import com.melverio.game.net.DHWebRequest;
import com.melverio.game.net.FileUploadRequest;
import com.melverio.game.util.FlurryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The player's social side: marks which own data (map, army) changed and uploads it to the social
 * server, loads the records of the player's Facebook friends, downloads a friend's or a random
 * tribe's map and army for a visit, and runs the friend battle with its per-friend cool-down and
 * the daily count of random visits kept in SocialData. Network calls run on their own threads;
 * the UI polls isLoadingFriends and isLoadingMapOrArmy.
 */
public class SocialManager {

	/** The system property that holds the social server's address, e.g. http://127.0.0.1:8081. */
	public static final String SERVER_PROPERTY = "dinosaur.social.server";
	/** The address used when the property is not set. */
	public static final String DEFAULT_SERVER = "http://social.example/dinosaur";
	/** A friend can be attacked again this long (ms of game time) after the last battle. */
	public static final long BATTLE_COOL_DOWN = 8 * 3600000L;
	/** Random visits a day that may still end in a battle. */
	public static final int RAMDON_ACCESS_BATTLE_TIMES = 3;

	/**
	 * Created eagerly with the class, so getInstance never returns null and needs no locking.
	 */
	private static final SocialManager _instance = new SocialManager();

	/**
	 * Set by signUploadMap or a new sign-in, cleared when an upload starts and set again if it
	 * fails, so unsent data is tried again on the next uploadSocialReport.
	 */
	private boolean _mapChanged;
	private boolean _armyChanged;
	/** The Facebook id uploads went out for last. */
	private String _uploadedId;
	/**
	 * Raised before the worker thread starts and lowered as its last step, even after an error.
	 */
	private volatile boolean _loadingFriends;
	private volatile boolean _loadingMapOrArmy;
	/** The friends' records from the server, and whose friends they are; null until loaded. */
	private volatile List<Friend> _friends;
	private volatile String _friendsOf;
	/**
	 * The village being visited, and whether it is a random tribe rather than a friend.
	 */
	private volatile SocailMapReport _socailMapReport;
	/**
	 * Paired with _socailMapReport; a successful visit replaces both together.
	 */
	private volatile SocialArmyReport _socialArmyReport;
	/**
	 * True when the last successful visit was a random tribe; read through the synchronized
	 * isRomdonAccess.
	 */
	private boolean _romdonAccess;
	private Friend _ramdonFriend;
	/** Set when the last download failed; the view shows it. */
	private volatile boolean _loadFailed;

	private SocialManager() {
	}

	public static SocialManager getInstance() {
		return _instance;
	}

	/** The server address: the system property, else the example host. */
	public static String getServerUrl() {
		return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	public void signUploadMap() {
		_mapChanged = true;
	}

	public void signUploadArmy() {
		_armyChanged = true;
	}

	/**
	 * Called when the game stops: sends the own map and army that changed since the last upload,
	 * and both for a player signed in since the last one, whom the server may not know yet.
	 * Without a signed-in Facebook player nothing goes out and the marks stay.
	 */
	public void uploadSocialReport() {
		final String facebookId = FacebookUtil.getId();
		// A signed-in id other than the last one forces both parts out, e.g. after switching
		// accounts the map and army are sent again under the new id.
		if (facebookId != null && !facebookId.equals(_uploadedId)) {
			_uploadedId = facebookId;
			_mapChanged = true;
			_armyChanged = true;
		}
		// Without an id the marks are kept, so the data goes out once a player signs in.
		if (facebookId == null || !(_mapChanged || _armyChanged)) {
			return;
		}
		ClientDataManager manager = ClientDataManager.getInstance();
		final Map<String, String> params = new HashMap<String, String>();
		params.put("facebookId", facebookId);
		params.put("level", String.valueOf(manager.getUserData().getLevel()));
		params.put("name", FacebookUtil.getName());
		params.put("photoId", String.valueOf(manager.getUserAccount().getPhotoId()));
		// Both JSON strings are built here on the caller's thread from the state at this moment;
		// the thread only sends them.
		final String map = _mapChanged ? new SocailMapReport().toJSONObject().toString() : null;
		final String army = _armyChanged ? new SocialArmyReport().toJSONObject(
				manager.getCampaignManager().getAttackArmy(), Archive.SERVER_ARENA_VERSION_NUMBER).toString() : null;
		// Cleared before sending, so changes marked while the upload runs are not lost; a failed
		// upload sets its mark again below.
		_mapChanged = false;
		_armyChanged = false;
		new Thread() {
			public void run() {
				// Map and army go out one after the other; a failed map does not stop the army.
				if (map != null && !upload("map", Archive.SERVER_SOCIAL_VERSION_NUMBER, map, params)) {
					_mapChanged = true;
				}
				if (army != null && !upload("army", Archive.SERVER_ARENA_VERSION_NUMBER, army, params)) {
					_armyChanged = true;
				}
			}
		}.start();
	}

	private boolean upload(String kind, int version, String json, Map<String, String> params) {
		// Copied so that one upload's kind and version never land in the params shared with the
		// other upload.
		Map<String, String> fields = new HashMap<String, String>(params);
		fields.put("kind", kind);
		fields.put("version", String.valueOf(version));
		try {
			String answer = new FileUploadRequest(getServerUrl() + "/upload", json.getBytes("UTF-8"), fields).sendRequest();
			// Only an errorCode of 0 counts as success; an exception from the request, the UTF-8
			// encoding or a reply that is not JSON gives false.
			return new JSONObject(answer).getInt("errorCode") == 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Loads the server's records of the given Facebook friends (those that uploaded a map and an
	 * army); getFriends has them when isLoadingFriends turns false.
	 */
	public void loadFriends(final List<String> facebookIds) {
		_loadingFriends = true;
		final String ownId = FacebookUtil.getId();
		new Thread() {
			public void run() {
				List<Friend> friends = new ArrayList<Friend>();
				try {
					StringBuilder ids = new StringBuilder();
					for (String id : facebookIds) {
						// Joins the ids with commas: a, b and c give a,b,c; an empty list sends an
						// empty string.
						ids.append(ids.length() > 0 ? "," : "").append(id);
					}
					Map<String, String> params = new HashMap<String, String>();
					params.put("ids", ids.toString());
					JSONArray records = new JSONObject(DHWebRequest.sendRequest(getServerUrl() + "/friends", params))
							.getJSONArray("friends");
					for (int i = 0; i < records.length(); i++) {
						friends.add(toFriend(records.getJSONObject(i)));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Even after an error the list is published, empty or holding the records read
				// before the failure, so getFriends then returns a list rather than null.
				_friends = friends;
				// Stamped with the id signed in when loading began, which getFriends compares to
				// the current one.
				_friendsOf = ownId;
				_loadingFriends = false;
			}
		}.start();
	}

	/** The signed-in player's friends; null before they were loaded. */
	public List<Friend> getFriends() {
		String id = FacebookUtil.getId();
		// After another player signs in the old list stays hidden, because _friendsOf no longer
		// matches.
		return id != null && id.equals(_friendsOf) ? _friends : null;
	}

	/**
	 * Any missing key makes JSONObject throw, which the calling thread catches and reports.
	 */
	private static Friend toFriend(JSONObject json) throws Exception {
		Friend friend = new Friend();
		friend.facebookId = json.getString("facebookId");
		friend.fbName = json.getString("fbName");
		friend.iconId = json.getInt("iconId");
		friend.version = json.getInt("version");
		friend.versionFlag = json.getInt("versionFlag");
		friend.level = json.getInt("level");
		friend.mapFileid = json.getString("mapFileid");
		friend.armyFileid = json.getString("armyFileid");
		return friend;
	}

	/** Downloads the friend's map and army for a visit; getSocailMapReport has them when done. */
	public void visitFriend(final Friend friend) {
		startVisit(friend, false);
	}

	/** Asks the server for another player and downloads that tribe's map and army; counts the visit. */
	public void visitRamdonTribe() {
		SocialData data = ClientDataManager.getInstance().getSocialData();
		// Counted and saved before the download, so a visit that fails still uses up one of the
		// day's visits.
		data._ramdonAccessTimes++;
		ClientDataManager.getInstance().markDirty();
		startVisit(null, true);
	}

	private void startVisit(final Friend friend, final boolean ramdon) {
		// Clears the previous failure so the view does not show it during this attempt.
		_loadingMapOrArmy = true;
		_loadFailed = false;
		final String ownId = FacebookUtil.getId();
		new Thread() {
			public void run() {
				try {
					Friend target = friend;
					if (ramdon) {
						Map<String, String> params = new HashMap<String, String>();
						// A player without an id is sent an empty facebookId.
						params.put("facebookId", ownId == null ? "" : ownId);
						target = toFriend(new JSONObject(DHWebRequest.sendRequest(getServerUrl() + "/random", params))
								.getJSONObject("friend"));
					}
					SocailMapReport map = new SocailMapReport();
					map.parse(new JSONObject(download(target.mapFileid)));
					// The map keeps the owner's id; openBattle reads it to start that player's
					// cool-down.
					map.setFacebookId(target.facebookId);
					SocialArmyReport army = new SocialArmyReport();
					army.parse(new JSONObject(download(target.armyFileid)));
					// Each downloaded equipment goes through EquipmentGenerator.resetValue and
					// genEquipmentName; empty slots are null and skipped.
					for (Equipment equipment : army.getOnBodyEquipments().getOnBodyEquipmentList()) {
						if (equipment != null) {
							EquipmentGenerator.resetValue(equipment);
							EquipmentGenerator.genEquipmentName(equipment);
						}
					}
					// All four fields change under the instance lock, so the synchronized getters
					// never pair a target from one visit with the flag from another.
					synchronized (SocialManager.this) {
						_ramdonFriend = target;
						_romdonAccess = ramdon;
						_socialArmyReport = army;
						_socailMapReport = map;
					}
					FlurryHelper.logFriendVisitEvent();
				} catch (Exception e) {
					e.printStackTrace();
					// On failure the previous visit's reports stay in place.
					_loadFailed = true;
				}
				_loadingMapOrArmy = false;
			}
		}.start();
	}

	private static String download(String fileId) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", fileId);
		return DHWebRequest.sendRequest(getServerUrl() + "/file", params);
	}

	public boolean isLoadingFriends() {
		return _loadingFriends;
	}

	public boolean isLoadingMapOrArmy() {
		return _loadingMapOrArmy;
	}

	/** Whether the last visit's download failed. */
	public boolean isLoadFailed() {
		return _loadFailed;
	}

	public SocailMapReport getSocailMapReport() {
		return _socailMapReport;
	}

	public synchronized boolean isRomdonAccess() {
		return _romdonAccess;
	}

	/** The record of the village visited last (a friend's or a random tribe's). */
	public synchronized Friend getRamdonFriend() {
		return _ramdonFriend;
	}

	/** A random tribe may be fought while today's random visits are within the daily count. */
	public boolean allowRamdonAccessBattle() {
		// The visit is counted before its download, so with 3 the first, second and third visits
		// allow a battle (3 <= 3) and the fourth does not (4 > 3).
		return ClientDataManager.getInstance().getSocialData()._ramdonAccessTimes <= RAMDON_ACCESS_BATTLE_TIMES;
	}

	public boolean allowedBattle(String facebookId) {
		return getLeftTime(facebookId) <= 0;
	}

	/** The ms left of the cool-down after the last battle against that player; 0 or less when free. */
	public long getLeftTime(String facebookId) {
		Long time = ClientDataManager.getInstance().getSocialData()._battleTimeMap.get(facebookId);
		// Example: a battle at game time T checked at T + 2 h gives 8 h - 2 h = 21,600,000 ms;
		// once 8 h have passed the result is zero or negative. A player never fought has no entry
		// and gives 0.
		return time == null ? 0 : BATTLE_COOL_DOWN - (ClientDataManager.getInstance().getTime() - time);
	}

	/**
	 * The battle against the visited village's army (grid -4): the cool-down starts for that
	 * player. Nothing is won or lost but the result.
	 */
	public BattleResult openBattle() {
		ClientDataManager manager = ClientDataManager.getInstance();
		// The cool-down is recorded and saved before the fight, whatever its outcome.
		manager.getSocialData()._battleTimeMap.put(_socailMapReport.getFacebookId(), manager.getTime());
		manager.markDirty();
		CampaignManager mgr = manager.getCampaignManager();
		// The campaign manager's BattleResult object is reused; BattleCalculator.calc fills it in.
		BattleResult result = mgr.getBattleResult();
		SocialArmyReport army = _socialArmyReport;
		BattleCalculator.calc(mgr.getAttackArmy(), army.getArmy(), result,
				manager.getEquipmentManager().getOnBodyEquipments(), army.getOnBodyEquipments(), false, 0, 0, 0,
				manager.getUserData().getLevel(), army.getLevel(), DinosaurPropertiesManager.getInstance(),
				army.getDinosaurPropertiesManager(), 0, 0, null);
		// These overrides come after calc so the result shows as a social battle: grid -4, no
		// position, neither elite nor boss.
		result.elite = false;
		result.boss = false;
		result.position = -1;
		result.gridId = -4;
		result.backgroundId = 1;
		FlurryHelper.logFriendBattleEvent(result.passed ? "win" : "fail");
		return result;
	}
}
