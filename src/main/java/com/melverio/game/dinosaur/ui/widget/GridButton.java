/*
 * Grid-cell button that always draws its base frame. When marked non-empty, it also draws an
 * optional filled frame, then the foreground, then the selection frame if selected. Selection can
 * only turn on while the cell is non-empty, and drawing skips it for empty cells.
 */
package com.melverio.game.dinosaur.ui.widget;

import com.melverio.game.drawable.AbstractDrawable;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;

import javax.microedition.khronos.opengles.GL10;

public class GridButton extends AbstractButton{
	
	protected AbstractDrawable _selected;
	protected AbstractDrawable _unemptyt;
	protected AbstractDrawable _normalt;
	protected AbstractDrawable _disablet;
	
	protected AbstractDrawable _fg;
	
	private boolean _isSelect;
	
	private boolean _isEmpty;

	/**
	 * Builds separate Frames for normal and disabled from the same texture. A non-null foreground
	 * is laid out at the 0.5, 0.5 anchor of both itself and the base frame.
	 */
	public GridButton(Texture normal, Texture fg, int id) {
		super(normal._width, normal._height);
		_normalt = new Frame(normal);
		_disablet = new Frame(normal);
		if(fg != null){
			_fg = new Frame(fg);
			LayoutUtil.layout(_fg, 0.5f, 0.5f, _normalt, 0.5f,0.5f, 0, 1);
		}

		_visiable = true;
		_isSelect = false;
		_isEmpty = true;
		_width = _normalt.getWidth();
		_height = _normalt.getHeight();
		_buttonId = id;
	}
	
	/**
	 * Uses the given drawables directly, so normal and disabled are the same object.
	 */
	public GridButton(AbstractDrawable normal,AbstractDrawable fg,int id){
		super(normal.getWidth(), normal.getHeight());
		_normalt = normal;
		_disablet = normal;
		_fg = fg;
		if(fg != null){
			LayoutUtil.layout(_fg, 0.5f, 0.5f, _normalt, 0.5f, 0.5f, 0, 1);
		}
		_visiable = true;
		_isSelect = false;
		_isEmpty = true;
		_width = _normalt.getWidth();
		_height = _normalt.getHeight();
		_buttonId = id;
	}
	
	/**
	 * An empty cell always clears the selection, whatever is passed in.
	 */
	public void setSelect(boolean isSelect){
		if(!_isEmpty){
			_isSelect = isSelect;
		}else{
			_isSelect = false;
		}
	}

	@Override
	protected void drawComponent(GL10 gl) {
		
		if(_visiable){
			drawNormal(gl);
			
			if(!_isEmpty){
				drawUnEmpty(gl);
			}
			
		}
	
	}

	/**
	 * Overlay drawables are laid out at the 0.5, 0.5 anchor of the base frame when set, so setting
	 * them again re-runs the layout.
	 */
	public void setSelectedT(AbstractDrawable realSelected) {
		_selected = realSelected;
		LayoutUtil.layout(_selected, 0.5f, 0.5f, _normalt, 0.5f, 0.5f);
	}
	
	public void setSelectedT(Texture realSelected){
		_selected =new Frame(realSelected);
		LayoutUtil.layout(_selected, 0.5f, 0.5f, _normalt, 0.5f, 0.5f);
	}
	
	public void setUnEmptyT(Texture unempty){
		_unemptyt = new Frame(unempty);
		LayoutUtil.layout(_unemptyt, 0.5f, 0.5f, _normalt, 0.5f, 0.5f);
	}
	
	public void setUnEmptyT(AbstractDrawable unempty){
		_unemptyt = unempty;
		LayoutUtil.layout(_unemptyt, 0.5f, 0.5f, _normalt, 0.5f, 0.5f);
	}
	public void resetUnEmpty(){
		_unemptyt = null;
	}

	
	public void setEmpty(boolean isEmpty) {
		_isEmpty = isEmpty;
	}

	protected void drawNormal(GL10 gl){
		_normalt.drawing(gl);
	}
	

	protected void drawUnEmpty(GL10 gl) {		
		if(_unemptyt != null){
			_unemptyt.drawing(gl);
		}
		// _fg is drawn without a null check, so a cell marked non-empty needs a foreground.
		_fg.drawing(gl);
		
		if(_isSelect){
			drawSelected(gl);
		}
	}
	
	protected void drawSelected(GL10 gl) {		
		if(_selected != null){
			_selected.drawing(gl);	
		}
	}
	
	@Override
	protected void drawDisable(GL10 gl) {		
		_disablet.drawing(gl);
	}

	public boolean isEmpty() {
		return _isEmpty;
	}

}
