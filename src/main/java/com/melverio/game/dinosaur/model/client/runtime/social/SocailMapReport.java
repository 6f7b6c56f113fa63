/*
 * Converts a player's base map to and from JSON for sharing. parse reads level, exp, user info,
 * the placed facilities and up to 36 unlock flags. It reuses its list and array across calls and
 * then initializes a FriendMap from them. toJSONObject goes the other way, but it reads the local
 * player's data from ClientDataManager rather than this object's fields. It also adds the
 * FacebookUtil id and map version 4.
 */
package com.melverio.game.dinosaur.model.client.runtime.social;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.runtime.arena.JsonParser;
import com.melverio.game.dinosaur.model.client.runtime.common.Facility;
import com.melverio.game.dinosaur.model.client.runtime.common.FriendMap;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see FriendMap
 */
public class SocailMapReport extends JsonParser{
	private FriendMap _map;
	
	private String _facebookId;
	private int _level;
	private int _exp;
	private String _userName;
	private int _photoId;
	private boolean[] _unlockBlock;
	private List<Facility> _inMapFacilityList;

	public FriendMap getMap(){
		return _map;
	}
	
	public String getFacebookId() {
		return _facebookId;
	}
	
	public void setFacebookId(String facebookId){
		_facebookId = facebookId;
	}

	public int getLevel() {
		return _level;
	}
	
	public int getExp() {
		return _exp;
	}

	public String getUserName() {
		return _userName;
	}

	public int getPhotoId() {
		return _photoId;
	}
	
	public List<Facility> getInMapFacilityList() {
		return _inMapFacilityList;
	}

	public boolean[] getUnlockBlock() {
		return _unlockBlock;
	}
	
	/**
	 * A missing required key throws JSONException out of parse, and any fields already read keep
	 * their new values. A malformed facility entry is skipped instead of thrown.
	 */
	@Override
	public void parse(JSONObject json) throws JSONException{
		_level = json.getInt("level");
		_exp = json.getInt("exp");
		JSONObject juserInfos =  json.getJSONObject("userInfos");
		_userName =  juserInfos.getString("userName");
		_photoId = juserInfos.getInt("photoId");
		JSONArray jfacilityList = json.getJSONArray("inMapFacilityList");
		// Reused across parses. parseFormJson clears it first so facilities from an earlier parse
		// do not carry over.
		if(_inMapFacilityList == null){
			_inMapFacilityList = new ArrayList<Facility>();
		}
		parseFormJson(jfacilityList, _inMapFacilityList);
		
		JSONArray junlockBlocks = json.getJSONArray("unlockBlocks");
		if(_unlockBlock == null){
			// Fixed at 36 slots and reset to false, so any slot not in the JSON counts as locked.
			// Example: 10 flags fill slots 0 to 9, while 40 flags keep only the first 36.
			_unlockBlock = new boolean[36];
		}
		Arrays.fill(_unlockBlock, false);
		int blockCount = Math.min(junlockBlocks.length(), _unlockBlock.length);
		for(int i=0; i<blockCount; i++){
			_unlockBlock[i] = junlockBlocks.getBoolean(i);
		}

		if(_map == null){
			_map = new FriendMap();
		}
		// Runs only after both the facility list and the flags are filled, since FriendMap.init
		// receives both.
		_map.init(_inMapFacilityList, _unlockBlock);
	}

	private void parseFormJson( JSONArray jsonArray, List<Facility> inMapFacilityList) {
		inMapFacilityList.clear();
		for(int i=0; i<jsonArray.length(); i++){
			// Each entry is parsed in its own try block, so one bad facility is logged and skipped
			// while the rest are kept.
			try {
				JSONObject jObj = jsonArray.getJSONObject(i);
				Facility facility = Facility.create(
						jObj.getInt("id"),
						jObj.getInt("configId"),
						jObj.getInt("level"),
						jObj.getInt("status"),
						jObj.getLong("startTime"),
						jObj.getInt("durationId"),
						jObj.getLong("duration"),
						jObj.getInt("row"),
						jObj.getInt("col")
					);
					inMapFacilityList.add(facility);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the payload from the current player's data, using the same keys parse reads plus
	 * facebookId and version. On a JSONException the stack trace is printed and the partly filled
	 * object is still returned.
	 */
	public JSONObject toJSONObject(){
		JSONObject obj = new JSONObject();
		try {
			UserData userData = ClientDataManager.getInstance().getUserData();
			obj.put("facebookId",FacebookUtil.getId());
			obj.put("level", userData.getLevel());
			obj.put("exp", userData.getExp());
			int version = 4; //map version
			obj.put("version", version);
			obj.put("userInfos",ClientDataManager.getInstance().getUserAccount().toJSONObject());

			JSONArray facilityListJson = new JSONArray();
			List<Facility> facilityList = ClientDataManager.getInstance().getMap().getInMapFacilityList();
			for(int i=0; i<facilityList.size(); i++){
				facilityListJson.put( toJSONObject(facilityList.get(i)));
			}
			obj.put("inMapFacilityList", facilityListJson);			
			
            JSONArray unlockBlocksJson  =   new JSONArray(); 
    		boolean[] unlockBlocks = ClientDataManager.getInstance().getMap().getUnlockBlock();
    		// Writes every flag the map holds, whatever the count, while parse keeps at most 36.
    		for(int i=0; i<unlockBlocks.length; i++){
    			unlockBlocksJson.put(unlockBlocks[i]); 
    		}
            obj.put("unlockBlocks",unlockBlocksJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Writes the same keys that parseFormJson reads into Facility.create, so a written map can be
	 * parsed back.
	 */
	private Object toJSONObject(Facility facility) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("id", facility.getId());
			obj.put("configId", facility.getConfigId());
			obj.put("level", facility.getLevel());
			obj.put("status", facility.getStatus());
			obj.put("startTime", facility.getStartTime());
			obj.put("durationId", facility.getDurationId());
			obj.put("duration", facility.getDuration());
			obj.put("row", facility.getRow());
			obj.put("col", facility.getCol());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}
}
