/*
 * Extends Report to carry a facebookId alongside an army. parse reads the base fields and then the
 * required facebookId key. toJSONObject adds the current user's FacebookUtil id to the base
 * output, and if that put fails it prints the error and returns the object without it.
 */
package com.melverio.game.dinosaur.model.client.runtime.social;

import com.melverio.game.dinosaur.model.client.runtime.arena.Report;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.ui.util.FacebookUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialArmyReport extends Report {

	private String _facebookId;
	
	public String getFacebookId() {
		return _facebookId;
	}
	
	@Override
	public void parse(JSONObject json) throws JSONException{
		super.parse(json);
		_facebookId = json.getString("facebookId");
	}
	
	@Override
	public JSONObject toJSONObject(Army army, int version){
		JSONObject jsonObject = super.toJSONObject(army, version);
		try {
			jsonObject.put("facebookId", FacebookUtil.getId());
		} catch (JSONException e) {
			System.err.println(e);
		}
		
		return jsonObject;
	}
	

}
