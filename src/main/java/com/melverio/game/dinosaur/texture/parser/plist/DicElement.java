/*
 * A container node in the parsed plist tree. It picks the node type for each child tag and keeps
 * its finished children in the order their end tags arrive.
 */
package com.melverio.game.dinosaur.texture.parser.plist;

import java.util.ArrayList;

public class DicElement extends Element {
	
	public ArrayList<Element> _elements = new ArrayList<Element>();

	/**
	 * Returns a DicElement for dict and plist tags, a plain Element for key, integer, real and
	 * string tags, and null for any other tag.
	 */
	public Element createChild(String name){
		if("key".equals(name)){
			return new Element();
		}else if("dict".equals(name)){
			return new DicElement();
		}else if("plist".equals(name)){
			return new DicElement();
		}
		else if("integer".equals(name)){
			return new Element();
		}
		else if("real".equals(name)){
			return new Element();
		}
		else if("string".equals(name)){
			return new Element();
		}
		return null;
	}
	
	public Element getChild(int index){
		return _elements.get(index);
	}
	
	/**
	 * A key's end tag comes before its value's, so each key sits directly before its value in the
	 * list.
	 */
	public void endParse(Element e){
		_elements.add(e);
	}

	public ArrayList<Element> elements() {
		return _elements;
	}
}
