/*
 * Holds a plist node's tag name and text; the base class has no children, so child lookups return
 * null and endParse does nothing.
 */
package com.melverio.game.dinosaur.texture.parser.plist;

/**
 * A leaf of the plist tree (key, integer, real or string). DicElement adds the children.
 */
public class Element {

	public String _name;

	public String _value;

	public void setName(String name) {
		_name = name;
	}

	/**
	 * SAX may hand a text over in several pieces, so they are joined.
	 */
	public void setValue(String value) {
		_value = _value == null ? value : _value + value;
	}

	/**
	 * A leaf makes no children.
	 */
	public Element createChild(String name) {
		return null;
	}

	public Element getChild(int index) {
		return null;
	}

	public void endParse(Element e) {
	}
}
