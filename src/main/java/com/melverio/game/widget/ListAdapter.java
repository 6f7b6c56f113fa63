/*
 * Lets a ScrollList ask how many elements there are and fetch one by index, from 0 to getSize() -
 * 1.
 */
package com.melverio.game.widget;

/**
 * Supplies the elements of a ScrollList. An element may be a pooled cell rebound to the index.
 */
public interface ListAdapter<T> {

	int getSize();

	T getElement(int index);
}
