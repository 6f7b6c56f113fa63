/*
 * Collects parsed frames by name, along with the sheet's integer width and height. It returns the
 * frames as a list sorted by name, and the class acts as its own comparator for that sort.
 */
package com.melverio.game.dinosaur.texture.parser.plist;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

public class Textures implements Comparator<Frame>{
	
	
	public int _width;
	
	public int _height;	
	
	/**
	 * Frames are keyed by name, so a later frame with the same name replaces an earlier one.
	 */
	public HashMap<String, Frame> _framemap =  new HashMap<String, Frame>()  ;
	
	public void addFrame(Frame frame){
		_framemap.put(frame._name, frame);
	}
	
	public Frame getFrame(String frame){
		return _framemap.get(frame);
	}
	
	/**
	 * Copies the map's values into a new list and sorts it by name, because HashMap iteration
	 * order is unspecified.
	 */
	public ArrayList<Frame> getFrames(){
		ArrayList<Frame> fs = new ArrayList<Frame>();
		Iterator<String> keyItor =  _framemap.keySet().iterator(); 
		while(keyItor.hasNext()){ 
			 String string = keyItor.next();
			 fs.add(_framemap.get(string));
		}	
		Collections.sort(fs, this);
		return fs;
	}
	
	public int compare(Frame object1, Frame object2) {
		return object1._name.compareTo(object2._name);
	}

}
