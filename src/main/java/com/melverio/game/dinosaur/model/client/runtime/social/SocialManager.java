package com.melverio.game.dinosaur.model.client.runtime.social;

/**
 * The player's social side: marks which own data (map, army) changed and must be uploaded, and
 * the state of a friend visit. Uploads, downloads and friend battles go through the server and
 * come with the friends feature.
 */
public class SocialManager {

	private static final SocialManager _instance = new SocialManager();

	private boolean _mapChanged;
	private boolean _armyChanged;
	private volatile boolean _loadingFriends;
	private volatile boolean _loadingMapOrArmy;
	/**
	 * The village being visited, and whether it is a random tribe rather than a friend.
	 */
	private SocailMapReport _socailMapReport;
	private boolean _romdonAccess;
	private Friend _ramdonFriend;

	private SocialManager() {
	}

	public static SocialManager getInstance() {
		return _instance;
	}

	public void signUploadMap() {
		_mapChanged = true;
	}

	public void signUploadArmy() {
		_armyChanged = true;
	}

	/**
	 * Called when the game stops. The social server is not wired yet, so nothing is sent and the
	 * marks stay set for the first upload that can go out.
	 */
	public void uploadSocialReport() {
	}

	public boolean isLoadingFriends() {
		return _loadingFriends;
	}

	public boolean isLoadingMapOrArmy() {
		return _loadingMapOrArmy;
	}

	public SocailMapReport getSocailMapReport() {
		return _socailMapReport;
	}

	public boolean isRomdonAccess() {
		return _romdonAccess;
	}

	public Friend getRamdonFriend() {
		return _ramdonFriend;
	}

	public boolean allowRamdonAccessBattle() {
		throw new UnsupportedOperationException("random tribe battles are not available yet");
	}

	public boolean allowedBattle(String facebookId) {
		throw new UnsupportedOperationException("friend battles are not available yet");
	}

	public long getLeftTime(String facebookId) {
		throw new UnsupportedOperationException("friend battles are not available yet");
	}
}
