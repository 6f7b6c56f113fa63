/*
 * A Component that holds one OpenGLImage shared by six 354×140 Texture slots. The constructor
 * fills the counts and arrays, then init() sizes the GL name, flag and reference-count arrays and
 * marks the component dirty. On the next load(gl), the component counts which images flagged slots
 * reference and loads or deletes GL textures for runs of images. loadTexture uploads one image's
 * bitmap under its GL name.
 */
package com.melverio.game.dinosaur.ui.widget;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.util.Log;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;
import com.melverio.game.textures.TextureParameters;

import java.io.IOException;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class DinosaurComponent extends Component{

	protected int _imgs_capacity;
	protected int _texture_capacity;

	/**
	 * All textures share the single given image.
	 */
	public DinosaurComponent(Resources resource, ComponentManager compmgr, int id,  OpenGLImage img){
		// All six textures wrap imgs[0], so every slot resolves to image index 0.
		OpenGLImage[] imgs = new OpenGLImage[] { img };
		Texture[] textures = new Texture[] {
				new Texture(imgs[0] , 354f , 140f),
				new Texture(imgs[0] , 354f , 140f),
				new Texture(imgs[0] , 354f , 140f),
				new Texture(imgs[0] , 354f , 140f),
				new Texture(imgs[0] , 354f , 140f),
				new Texture(imgs[0] , 354f , 140f)
		};
		// These fields must be assigned before init(), which reads all of them.
		_resource = resource;
		_texturecount = textures.length;
		_imgcount = imgs.length;
		_nativeImgs = imgs;
		_textures = textures;

		init();
		
		_id = id;
		_compmgr = compmgr;
		_status = 2;
	}
	
	public OpenGLImage getImg(){
		return _nativeImgs[0];
	}
	
	public void init() {
		// Setup only runs when the array sizes don't match the counts, so later calls change
		// nothing.
		if (_gltextures.length != _texturecount
			|| _textureflag.length != _imgcount) {
			init(_nativeImgs, _textures);
			// Existing GL names are copied into a fresh array of _texturecount entries.
			int[] gltextures = new int[_texturecount];
			System.arraycopy(_gltextures, 0, gltextures, 0, _gltextures.length);
			_gltextures = gltextures;
			// 0x1111...
			_textureflag = new int[_texturecount];
			// Every slot starts flagged, so the first load() counts each one.
			Arrays.fill(_textureflag, 1);
			// 0x0000...
			_refcount = new int[_texturecount];
			_imgs_capacity = _nativeImgs.length;
			_texture_capacity = _textures.length;
			this._dirty = true;
		}
	}

	@Override
	public Texture getGLTexture(int tid) {		
		// Only the low 16 bits of tid pick the slot; e.g. tid 0x00030002 selects slot 2.
		return _textures[0xFFFF & tid];
	}

	@Override
	public void init(OpenGLImage[] imgs, Texture[] textures){
		// Each image's _index is set here; load() uses it to count references and loadTexture uses
		// it to pick the GL name.
		for (int i = 0; i < _texturecount; i++) {
			textures[i].setComponent(this);
		}
		for (int i = 0; i < _imgcount; i++) {
			imgs[i]._index = i;
		}
		initLoadingParameter(imgs);
	}
	
	public void setTexture(Texture t , int index){
		// A null texture is stored without linking. index must be a valid slot, 0..5 for this
		// constructor.
		if(t != null){
			t.setComponent(this);
		}
		_textures[index] = t;
	}
	
	@Override
	public void load(GL10 gl) {
		// Work only happens when dirty, and the flag is cleared afterwards even when nothing was
		// referenced.
		if (_dirty) {
			int imgref = 0;
			// Per image, counts the flagged slots that point at it. With the constructor's six
			// flagged slots all on image 0, _refcount[0] becomes 6.
			Arrays.fill(_refcount, 0);
			for (int i = 0; i < _texturecount; i++) {
				if (_textureflag[i] == 1) {
					int nativeIndex = _textures[i]._nativeRef._index;
					_refcount[nativeIndex]++;
					imgref++;
				}
			}
			if (imgref > 0) {
				// Splits images into runs of consecutive indices that are all referenced or all
				// unreferenced, then loads or deletes each half-open range. Refcounts 2,1,0,0,3
				// give load [0,2), delete [2,4) and load [4,5). With one image the loop never
				// runs.
				int start = 0;
				boolean load = _refcount[0] == 0 ? false : true;
				boolean loadt;
				for (int i = 1; i < _imgcount; i++) {
					loadt = _refcount[i] == 0 ? false : true;
					if (loadt != load) {
						if (load) {
							assureLoadGLTextures(gl, start, i);
						} else {
							assureDelGLTextures(gl, start, i);
						}
						start = i;
						load = loadt;
					}
				}

				// Closes the final run, which the loop always leaves open.
				if (load) {
					assureLoadGLTextures(gl, start, _imgcount);
				} else {
					assureDelGLTextures(gl, start, _imgcount);
				}
			}
			_dirty = false;
		}
	}

	@Override
	protected void loadTexture(GL10 gl, OpenGLImage glimg) {
		try {
			AssetManager am = _resource.getAssets();
			// If reading fails, the IOException is printed and _loaded stays unset.
			Bitmap bitmap = glimg.perseBitmap(am);
			if(debug)System.err.println("DinosaurComponent.loadTexture()-->"+glimg._path);
			TextureParameters param = glimg._param;

			// Uses the GL name at the image's index, with filter and wrap settings from the
			// image's own parameters.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, _gltextures[glimg._index]);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					param.textureMinFilter);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					param.textureMagFilter);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
					param.textureWrapS);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					param.textureWrapT);
			// A null bitmap skips the upload, but the image is still marked loaded. The bitmap is
			// recycled once texImage2D has copied it to GL.
			if (bitmap != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				bitmap.recycle();
			}

			// GL errors are only logged and do not stop _loaded from being set.
			int err = gl.glGetError();
			if (err != GL10.GL_NO_ERROR) {
				Log.e("DinosaurComponent-assureLoaded.error", Integer.toString(err));
			}
			glimg._loaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
