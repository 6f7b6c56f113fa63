package com.melverio.game.dinosaur.ui.widget;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;

import javax.microedition.khronos.opengles.GL10;

/**
 * Tab button that draws exactly one state per frame. Disabled comes first, then selected, then
 * normal.
 */
public class TabButton extends AbstractButton{
	protected AbstractDrawable _normalt;
	protected AbstractDrawable _disablet;
	protected AbstractDrawable _selected;
	private boolean _isSelect;
	
	public TabButton(Texture normal,Texture selected,int id){
		// The base class gets the selected texture's size, but _width and _height are then
		// overwritten with the normal frame's size.
		super(selected._width, selected._height);
		_normalt = new Frame(normal);
		_disablet = new Frame(normal);
		_selected = new Frame(selected);
		_visiable = true;
		_isSelect = false;
		_width = _normalt.getWidth();
		_height = _normalt.getHeight();
		_buttonId = id;
	}
	
	/**
	 * Same as the two-texture form, but with a separate disabled texture in place of the normal
	 * one.
	 */
	public TabButton(Texture normal,Texture selected,Texture disable, int id){
		this(normal, selected, id);
		_disablet = new Frame(disable);
	}
	
	
	/**
	 * Uses the given drawables directly, so normal and disabled are the same object.
	 */
	public TabButton(AbstractDrawable normal,AbstractDrawable selected,int id){
		super(selected.getWidth(), selected.getHeight());
		_normalt = normal;
		_disablet = normal;
		_selected = selected;
		_visiable = true;
		_isSelect = false;
		_width = _normalt.getWidth();
		_height = _normalt.getHeight();
		_buttonId = id;
	}
	
	
	public void setSelect(boolean isSelect){
		_isSelect = isSelect;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		
		if(_visiable){
			if(_disable){
				drawDisable(gl);
			}else if(_isSelect){
				drawSelected(gl);
			}else{
				
				drawNormal(gl);
			}
			
		}
	
	}

	protected void drawNormal(GL10 gl){
		_normalt.drawing(gl);
	}
	
	
	protected void drawSelected(GL10 gl) {
		_selected.drawing(gl);	
	}
	
	@Override
	protected void drawDisable(GL10 gl) {		
		_disablet.drawing(gl);
	}
}
