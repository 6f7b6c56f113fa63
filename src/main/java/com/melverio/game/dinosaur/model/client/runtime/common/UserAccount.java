/*
 * Saved player identity. The setters store the name or avatar, report the change to TaskManager
 * and mark the save dirty, and toJSONObject exports both values for the uploaded reports.
 * takePhoto holds no state; it only forwards a share action to the story and daily task managers.
 */
package com.melverio.game.dinosaur.model.client.runtime.common;

import com.melverio.game.dinosaur.model.client.Archive;
import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.ISavedData;
import com.melverio.game.dinosaur.model.client.config.task.DailyTaskConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The player's name and avatar (0 default, 1 to 4 the avatar pictures).
 */
public class UserAccount implements ISavedData {

	private static final long serialVersionUID = 1L;

	private String _userName;
	private int _photoId;

	public String getUserName() {
		return _userName;
	}

	public void setUserName(String userName) {
		_userName = userName;
		// The task action fires on every call, even when the name is unchanged.
		ClientDataManager.getInstance().getTaskManager().changeNameAction();
		ClientDataManager.getInstance().markDirty();
	}

	public int getPhotoId() {
		return _photoId;
	}

	public void setPhotoId(int photoId) {
		_photoId = photoId;
		ClientDataManager.getInstance().getTaskManager().changePhotoAction();
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * A screenshot was shared: counts for the story and the daily share tasks.
	 */
	public void takePhoto() {
		ClientDataManager.getInstance().getTaskManager().takePhotoAction();
		ClientDataManager.getInstance().getDailyTaskManager().processAction(DailyTaskConfig.ACTION_ID_SHARE_HPOTO);
		ClientDataManager.getInstance().markDirty();
	}

	/**
	 * The "userInfos" object of the uploaded reports.
	 */
	public JSONObject toJSONObject() {
		JSONObject obj = new JSONObject();
		try {
			// A JSONException is only printed, so the caller may get an object missing one or both
			// keys.
			obj.put("userName", _userName);
			obj.put("photoId", _photoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	@Override
	public void initNewGameData() {
		_userName = "";
		_photoId = 0;
	}

	@Override
	public void castToLocalVersion(Archive archive) {
	}

	@Override
	public void buildDataAfterLoad(Archive archive) {
	}

	@Override
	public boolean verify(Archive archive) {
		return true;
	}
}
