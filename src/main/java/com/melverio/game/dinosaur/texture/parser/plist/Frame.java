/*
 * Holds one frame's name and the float values read for its position, size, offsets and original
 * size.
 */
package com.melverio.game.dinosaur.texture.parser.plist;

public class Frame {
	
	public String _name;
	
	public float _x, _y, _width, _height;

	public float _offsetX, _offsetY;
	
	public float _orgWidth, _orgHeight;

}
