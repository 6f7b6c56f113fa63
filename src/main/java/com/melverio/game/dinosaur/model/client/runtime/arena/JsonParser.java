/*
 * Gives server report classes one entry point that takes JSON text and hands the parsed object to
 * the subclass's own parse. It also converts int arrays to and from JSONArray in both directions.
 */
package com.melverio.game.dinosaur.model.client.runtime.arena;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the reports read from the server as JSON, with helpers for int arrays.
 */
public abstract class JsonParser {

	/**
	 * Parses the text; malformed JSON is logged and leaves the fields read so far.
	 */
	public void parse(String json) {
		try {
			parse(new JSONObject(json));
		} catch (JSONException e) {
			// Only JSONException is caught; any other exception from a subclass's parse still
			// propagates.
			e.printStackTrace();
		}
	}

	public abstract void parse(JSONObject json) throws JSONException;

	public static JSONArray toJSONArray(int[] values) {
		JSONArray array = new JSONArray();
		for (int i = 0; i < values.length; i++) {
			array.put(values[i]);
		}
		return array;
	}

	public static int[] parseArrayFromJson(JSONArray array) throws JSONException {
		int[] values = new int[array.length()];
		for (int i = 0; i < values.length; i++) {
			// getInt throws JSONException when an element can't be read as an int, so a partly
			// converted array is never returned.
			values[i] = array.getInt(i);
		}
		return values;
	}
}
