/*
 * Holds one table's rows in the order internalItems gives them, plus a map from configId to array
 * position. getByConfigId uses the map, while first, next and getBySequentialIndex walk the array.
 * init must run before any read, because both fields are null until then.
 */
package com.melverio.game.dinosaur.model.client.config;

import java.util.HashMap;

/**
 * Base of every config table. A subclass hands over its static rows; init() indexes them by
 * configId, and the rows are then read by id or in table order.
 */
public abstract class AConfig<T extends AConfig.AConfigItem> {

	private T[] _items;

	/**
	 * configId to position in _items.
	 */
	private HashMap<Integer, Integer> _indexes;

	/**
	 * Indexes the table. ConfigManager calls it once, right after construction.
	 */
	public void init() {
		_items = internalItems();
		// Twice the row count keeps the map below its load factor, so filling it never rehashes.
		_indexes = new HashMap<Integer, Integer>(_items.length * 2);
		for (int i = 0; i < _items.length; i++) {
			// A repeated configId keeps only its last position, so getByConfigId finds the later
			// row.
			_indexes.put(_items[i].configId, i);
		}
	}

	/**
	 * The row with this configId, or null if there is none.
	 */
	public T getByConfigId(int configId) {
		Integer index = _indexes.get(configId);
		return index == null ? null : _items[index];
	}

	/**
	 * The row at this position in table order, 0 to size() - 1.
	 */
	public T getBySequentialIndex(int index) {
		return _items[index];
	}

	public int size() {
		return _items.length;
	}

	/**
	 * The first row in table order, or null for an empty table.
	 */
	public T first() {
		return _items.length > 0 ? _items[0] : null;
	}

	/**
	 * The row after item in table order, or null after the last.
	 */
	public T next(T item) {
		// item must have a configId in this table; the walk continues from the position stored for
		// that id.
		int index = _indexes.get(item.configId) + 1;
		return index < _items.length ? _items[index] : null;
	}

	protected abstract T[] internalItems();

	protected abstract Class<T> getItemClass();

	/**
	 * One table row, identified by configId.
	 */
	public static class AConfigItem {
		public final int configId;

		protected AConfigItem(int configId) {
			this.configId = configId;
		}

		/**
		 * Reads "configId"; each subclass reads its own fields under their names.
		 */
		protected AConfigItem(HashMap<String, String> values) {
			this.configId = Integer.parseInt(values.get("configId"));
		}
	}
}
