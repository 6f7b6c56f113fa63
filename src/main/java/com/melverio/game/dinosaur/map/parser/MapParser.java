/*
 * Loads the scenery list from the asset file once and keeps it on the single instance. fillDecor
 * then asks the given Map to create one fake facility per stored entry. parse must run before
 * fillDecor, because the list stays null until then.
 */
package com.melverio.game.dinosaur.map.parser;

import com.melverio.game.dinosaur.asset.file.FileManager;
import com.melverio.game.dinosaur.model.client.runtime.common.Map;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the base map's description from the map assets and places its scenery. The file holds
 * one "decor configId row col" line per piece of scenery; lines starting with # are comments.
 */
public class MapParser {

	private static final String MAP_FILE = "map/grid/map.md";

	private static MapParser _instance;

	/**
	 * configId, row and col of each piece, in file order; null until parsed.
	 */
	private ArrayList<int[]> _decors;

	public static MapParser getInstance() {
		if (_instance == null) {
			_instance = new MapParser();
		}
		return _instance;
	}

	/**
	 * Reads the file once; later calls keep what was read.
	 */
	public void parse() {
		// Only a read that finishes sets _decors, so if an earlier call threw, the next call reads
		// the file again.
		if (_decors != null) {
			return;
		}
		ArrayList<int[]> decors = new ArrayList<int[]>();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					FileManager.getInstance().getFileHandle(MAP_FILE).read(), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// Blank lines, # lines and lines with another word count fail the test below
					// and are skipped. "decor 12 3 4" gives {12, 3, 4}. A word that is not a
					// number throws NumberFormatException out of parse.
					String[] words = line.trim().split("\\s+");
					if (words.length == 4 && words[0].equals("decor")) {
						decors.add(new int[] { Integer.parseInt(words[1]), Integer.parseInt(words[2]),
								Integer.parseInt(words[3]) });
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + MAP_FILE, e);
		}
		_decors = decors;
	}

	/** Puts the scenery on the land that is still locked. */
	public void fillDecor(Map map) {
		for (int i = 0; i < _decors.size(); i++) {
			int[] decor = _decors.get(i);
			map.createFakeFacility(decor[0], decor[1], decor[2]);
		}
	}
}
