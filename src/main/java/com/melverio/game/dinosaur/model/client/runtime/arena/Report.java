/*
 * Holds one downloaded arena opponent and converts reports to and from JSON. parse fills the
 * player fields, the army, gear slots indexed by equipment type, and the enemy property manager;
 * getOnBodyEquipments then rebuilds a wearable set from those slots each time it is called.
 * toJSONObject builds the outgoing report from the current player's data, using the same key names
 * and property-array layout that parse reads, so a report one client uploads can be parsed by
 * another. The parseFormJson helpers catch their own JSON errors, leaving a partly filled object
 * rather than throwing.
 */
package com.melverio.game.dinosaur.model.client.runtime.arena;

import com.melverio.game.dinosaur.model.client.ClientDataManager;
import com.melverio.game.dinosaur.model.client.config.ConfigManager;
import com.melverio.game.dinosaur.model.client.runtime.campaign.Army;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesInfo;
import com.melverio.game.dinosaur.model.client.runtime.common.DinosaurPropertiesManager;
import com.melverio.game.dinosaur.model.client.runtime.common.UserData;
import com.melverio.game.dinosaur.model.client.runtime.equipment.Equipment;
import com.melverio.game.dinosaur.model.client.runtime.equipment.OnBodyEquipments;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report extends JsonParser {

	/**
	 * Built lazily and refilled from _equipments on every getOnBodyEquipments call.
	 */
	private OnBodyEquipments _onBodyEquipments;
	/**
	 * Taken from DinosaurPropertiesManager.getEnemyInstance() in parse and cleared there before it
	 * is refilled.
	 */
	private DinosaurPropertiesManager _propertiesManager;

	public DinosaurPropertiesManager getDinosaurPropertiesManager() {
		return _propertiesManager;
	}

	/**
	 * Instances are made by ArenaManager and filled through parse, never from outside the package.
	 */
	protected Report() {
	}

	public String getUUID() {
		return _uuid;
	}

	public int getVersion() {
		return _version;
	}

	public int getLevel() {
		return _level;
	}

	public String getUserName() {
		return _userName;
	}

	public int getPhotoId() {
		return _photoId;
	}

	public Army getArmy() {
		return _army;
	}

	/**
	 * Requires parse to have run, since it reads _equipments. Everything currently worn is taken
	 * off first, so the returned set holds exactly this report's gear even when the object is
	 * reused between reports.
	 */
	public OnBodyEquipments getOnBodyEquipments() {
		if (_onBodyEquipments == null) {
			_onBodyEquipments = new OnBodyEquipments(ConfigManager
					.getInstance().getEquipmentSuitConfig());
		}

		Equipment[] equipments = _onBodyEquipments.getOnBodyEquipmentList();
		for (int i = 0; i < equipments.length; ++i) {
			if (equipments[i] != null) {
				_onBodyEquipments.unwear(equipments[i]);
			}
		}

		for (int i = 0; i < _equipments.length; ++i) {
			if (_equipments[i] != null) {
				_onBodyEquipments.wear(_equipments[i]);
			}
		}

		return _onBodyEquipments;
	}

	private String _uuid;
	private int _version;
	private int _level;
	private String _userName;
	private int _photoId;
	private Army _army;
	/**
	 * Seven slots; a piece sits at the index equal to its type, so at most one piece per type.
	 */
	private Equipment[] _equipments;

	@Override
	public void parse(JSONObject json) throws JSONException {

		_uuid = json.getString("uuid");
		_version = json.getInt("version");
		_level = json.getInt("level");

		JSONObject juserInfos = json.getJSONObject("userInfos");
		_userName = juserInfos.getString("userName");
		_photoId = juserInfos.getInt("photoId");

		JSONObject jarmys = json.getJSONObject("armys");
		if (_army == null) {
			_army = new Army();
		}
		// The army object is reused across parses; a malformed armys entry is caught inside and
		// leaves its troop arrays partly updated.
		parseFormJson(jarmys, _army);

		JSONArray jequipments = json.getJSONArray("equipments");
		if (_equipments == null) {
			_equipments = new Equipment[7];
		}

		// Slots are cleared first so gear from an earlier report does not carry over to a report
		// that lacks that type.
		Arrays.fill(_equipments, null);

		for (int i = 0; i < jequipments.length(); i++) {
			JSONObject jequipment = jequipments.getJSONObject(i);
			Equipment equipment = new Equipment();
			parseFormJson(jequipment, equipment);
			int type = equipment.getType();
			// A type outside 0 to 6 is dropped; two pieces of the same type keep the later one.
			if (type >= 0 && type < _equipments.length) {
				_equipments[type] = equipment;
			}
		}

		_propertiesManager = DinosaurPropertiesManager
				.getEnemyInstance();

		// Cleared before filling so only this report's entries remain; with no properties key it
		// stays empty.
		_propertiesManager.clear();

		if (json.has("properties")) {
			JSONArray properties = json.getJSONArray("properties");

			for (int i = 0; i < properties.length(); i++) {
				JSONArray property = properties.getJSONArray(i);
				DinosaurPropertiesInfo info = new DinosaurPropertiesInfo();
				// Each entry is [configId, hpLevel, atkLevel, defLevel, spdLevel], the order
				// toJSONObject writes.
				info.init(property.getInt(0));
				info.hpLevel = property.getInt(1);
				info.atkLevel = property.getInt(2);
				info.defLevel = property.getInt(3);
				info.spdLevel = property.getInt(4);
				_propertiesManager.getDinosaurPropertiesInfoList().add(info);
			}
		}
	}

	/**
	 * The report's own fields are not read: uuid, level, account info, properties and gear all
	 * come from the current player; only the army and version come from the arguments. A JSON
	 * error stops filling and returns what was built so far.
	 */
	public JSONObject toJSONObject(Army army, int version) {
		JSONObject obj = new JSONObject();
		try {
			UserData userData = ClientDataManager.getInstance().getUserData();
			obj.put("uuid", userData.getUUID());
			obj.put("version", version);
			obj.put("level", userData.getLevel());
			// The time is written as a string, unlike the other numbers.
			obj.put("currentTimeMillis", String.valueOf(ClientDataManager
					.getInstance().getLocalTime().getCurrentTimeMillis()));
			obj.put("timeHackCount", ClientDataManager.getInstance()
					.getLocalTime().getTimeHackCount());
			obj.put("userInfos", ClientDataManager.getInstance()
					.getUserAccount().toJSONObject());

			JSONObject armys = new JSONObject();
			armys.put("troopIds", JsonParser.toJSONArray(army.configIds));
			armys.put("troopCounts", JsonParser.toJSONArray(army.counts));
			obj.put("armys", armys);

			JSONArray properties = new JSONArray();
			// Slots holding -1 are skipped, as are troops with no property info, so the properties
			// array can be shorter than the army.
			for (int i = 0; i < army.configIds.length; i++) {
				if (army.configIds[i] != -1) {
					DinosaurPropertiesInfo info = DinosaurPropertiesManager
							.getInstance().getDinosaurPropertiesInfo(
									army.configIds[i]);
					if (info != null) {
						JSONArray property = new JSONArray();
						property.put(army.configIds[i]);
						property.put(info.hpLevel);
						property.put(info.atkLevel);
						property.put(info.defLevel);
						property.put(info.spdLevel);

						properties.put(property);
					}
				}
			}

			obj.put("properties", properties);

			JSONArray equipmentsJson = new JSONArray();
			// Only pieces actually worn are written; parse places them back by their type field.
			Equipment[] equipments = ClientDataManager.getInstance()
					.getEquipmentManager().getOnBodyEquipmentList();
			for (int i = 0; i < equipments.length; ++i) {
				if (equipments[i] != null) {
					equipmentsJson.put(toJSONObject(equipments[i]));
				}
			}
			obj.put("equipments", equipmentsJson);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return obj;

	}

	/**
	 * A missing troopIds or troopCounts leaves that field of the army unchanged, and the error is
	 * only printed.
	 */
	public void parseFormJson(JSONObject json, Army army) {
		try {
			army.configIds = JsonParser.parseArrayFromJson(json
					.getJSONArray("troopIds"));
			army.counts = JsonParser.parseArrayFromJson(json
					.getJSONArray("troopCounts"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public JSONObject toJSONObject(Equipment equipment) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("iconId", equipment.getIconId());
			obj.put("type", equipment.getType());
			obj.put("colorLevel", equipment.getColorLevel());
			obj.put("configId", equipment.getConfigId());
			obj.put("status", equipment.getStatus());
			obj.put("name", equipment.getName());
			obj.put("requiredLevel", equipment.getRequiredLevel());
			obj.put("suitId", equipment.getSuitId());
			obj.put("baseTypes",
					JsonParser.toJSONArray(equipment.getBaseTypes()));
			obj.put("baseLevels",
					JsonParser.toJSONArray(equipment.getBaseLevels()));
			obj.put("baseValues",
					JsonParser.toJSONArray(equipment.getBaseValues()));
			obj.put("specialTypes",
					JsonParser.toJSONArray(equipment.getSpecialTypes()));
			obj.put("specialTargets",
					JsonParser.toJSONArray(equipment.getSpecialTargets()));
			obj.put("specialLevels",
					JsonParser.toJSONArray(equipment.getSpecialLevels()));
			obj.put("specialValues",
					JsonParser.toJSONArray(equipment.getSpecialValues()));

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj;
	}

	/**
	 * Setters run in order, so a missing key stops at that point and leaves the earlier fields
	 * set.
	 */
	public void parseFormJson(JSONObject json, Equipment equipment) {
		try {
			equipment.setIconId(json.getInt("iconId"));
			equipment.setType(json.getInt("type"));
			equipment.setColorLevel(json.getInt("colorLevel"));
			equipment.setConfigId(json.getInt("configId"));
			equipment.setStatus(json.getInt("status"));
			equipment.setName(json.getString("name"));
			equipment.setRequiredLevel(json.getInt("requiredLevel"));
			// suitId is the one optional key; without it the equipment keeps whatever suit id it
			// was created with.
			if (json.has("suitId")) {
				equipment.setSuitId(json.getInt("suitId"));
			}
			equipment.setBaseTypes(JsonParser.parseArrayFromJson(json
					.getJSONArray("baseTypes")));
			equipment.setBaseLevels(JsonParser.parseArrayFromJson(json
					.getJSONArray("baseLevels")));
			equipment.setBaseValues(JsonParser.parseArrayFromJson(json
					.getJSONArray("baseValues")));
			equipment.setSpecialTypes(JsonParser.parseArrayFromJson(json
					.getJSONArray("specialTypes")));
			equipment.setSpecialTargets(JsonParser.parseArrayFromJson(json
					.getJSONArray("specialTargets")));
			equipment.setSpecialLevels(JsonParser.parseArrayFromJson(json
					.getJSONArray("specialLevels")));
			equipment.setSpecialValues(JsonParser.parseArrayFromJson(json
					.getJSONArray("specialValues")));
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
