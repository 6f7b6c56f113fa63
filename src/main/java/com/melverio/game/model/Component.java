/*
 * Tracks which of a component's textures are in use and keeps its images' GL textures in step with
 * that. getGLTexture marks a texture wanted and the component dirty. On the GL thread, load counts
 * wanted textures per image, uploads the used images not yet loaded and deletes the unused ones.
 * refresh forgets all names and load state after a context loss, so the next load uploads again.
 * The methods touching flags are synchronized because both threads reach them.
 */
package com.melverio.game.model;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.util.Log;

import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;
import com.melverio.game.textures.TextureParameters;

import java.io.IOException;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * A set of images and the textures cut from them, under one component id. A texture is wanted
 * while its flag is 1; an image is uploaded while a wanted texture uses it and deleted when none
 * does. Flags change on the game side; the GL work waits for load(GL10) on the GL thread.
 */
public class Component {

	/**
	 * When true, loadTexture prints the path of each image it decodes.
	 */
	public static boolean debug = false;

	protected Resources _resource;
	protected ComponentManager _compmgr;
	protected int _id;
	protected int _status;
	protected int _texturecount;
	protected int _imgcount;
	protected OpenGLImage[] _nativeImgs;
	protected Texture[] _textures;
	/** GL texture names, by image index (0: none). */
	public int[] _gltextures = new int[0];
	/** 1 for each wanted texture, by texture index. */
	protected int[] _textureflag = new int[0];
	/** Wanted textures per image, counted by load. */
	protected int[] _refcount = new int[0];
	protected boolean _dirty;

	/** For subclasses that fill the fields themselves. */
	public Component() {
	}

	/**
	 * init relies on _texturecount and _imgcount being set before it is called.
	 */
	public Component(Resources resource, ComponentManager compmgr, int id,
			OpenGLImage[] imgs, Texture[] textures) {
		_resource = resource;
		_texturecount = textures.length;
		_imgcount = imgs.length;
		_nativeImgs = imgs;
		_textures = textures;
		init(imgs, textures);
		_gltextures = new int[_imgcount];
		_textureflag = new int[_texturecount];
		_refcount = new int[_imgcount];
		_id = id;
		_compmgr = compmgr;
		_status = 2;
	}

	/** Makes this the owner of the textures and numbers the images by slot. */
	public void init(OpenGLImage[] imgs, Texture[] textures) {
		for (int i = 0; i < _texturecount; i++) {
			// Each texture keeps a back reference to this component through setComponent.
			textures[i].setComponent(this);
		}
		for (int i = 0; i < _imgcount; i++) {
			imgs[i]._index = i;
		}
		initLoadingParameter(imgs);
	}

	/** Gives the first _imgcount images their filter and wrap settings. */
	protected void initLoadingParameter(OpenGLImage[] imgs) {
		for (int i = 0; i < _imgcount; i++) {
			imgs[i]._param = new TextureParameters();
		}
	}

	/** The texture in the low 16 bits of tid; asking for it marks it wanted. */
	public synchronized Texture getGLTexture(int tid) {
		int i = tid & 0xffff;
		// Only a change from 0 to 1 sets dirty, so repeated lookups of a wanted texture trigger no
		// extra load pass.
		if (_textureflag[i] == 0) {
			_textureflag[i] = 1;
			_dirty = true;
		}
		return _textures[i];
	}

	/** Sets every texture flag to 1 (wanted) or 0. */
	synchronized void flagAll(int flag) {
		Arrays.fill(_textureflag, flag);
		_dirty = true;
	}

	/** Uploads the images that wanted textures use and deletes the others. */
	public synchronized void load(GL10 gl) {
		if (!_dirty) {
			return;
		}
		// Counts are rebuilt from scratch each time, so flags cleared by flagAll(0) release their
		// images.
		Arrays.fill(_refcount, 0);
		for (int i = 0; i < _texturecount; i++) {
			if (_textureflag[i] == 1) {
				// Textures find their image through _nativeRef._index, the slot that init
				// assigned.
				_refcount[_textures[i]._nativeRef._index]++;
			}
		}
		// Consecutive images with the same state go in one call.
		int start = 0;
		// The loop runs to _imgcount inclusive so the last run is flushed. For example, counts
		// {1,1,0,2} load images 0..1, delete image 2 and load image 3. With no images the loop
		// never runs.
		for (int i = 1; i <= _imgcount; i++) {
			if (i == _imgcount || (_refcount[i] > 0) != (_refcount[start] > 0)) {
				if (_refcount[start] > 0) {
					assureLoadGLTextures(gl, start, i);
				} else {
					assureDelGLTextures(gl, start, i);
				}
				start = i;
			}
		}
		// Later load calls return at once until a flag changes or refresh runs.
		_dirty = false;
	}

	/** Gives images start..end-1 a GL name and uploads those not loaded yet. */
	protected void assureLoadGLTextures(GL10 gl, int start, int end) {
		for (int i = start; i < end; i++) {
			// Uploaded images are skipped, and a name kept from an earlier upload attempt is
			// reused.
			if (!_nativeImgs[i]._loaded) {
				if (_gltextures[i] == 0) {
					// Writes the new name straight into slot i of _gltextures.
					gl.glGenTextures(1, _gltextures, i);
				}
				loadTexture(gl, _nativeImgs[i]);
			}
		}
	}

	/** Deletes the GL textures of images start..end-1. */
	protected void assureDelGLTextures(GL10 gl, int start, int end) {
		for (int i = start; i < end; i++) {
			if (_gltextures[i] != 0) {
				gl.glDeleteTextures(1, _gltextures, i);
				_gltextures[i] = 0;
			}
			// An image is marked not loaded even without a name, so any later use uploads it
			// again.
			_nativeImgs[i]._loaded = false;
		}
	}

	/** Decodes one image and uploads it to its GL name. */
	protected void loadTexture(GL10 gl, OpenGLImage glimg) {
		try {
			AssetManager am = _resource.getAssets();
			Bitmap bitmap = glimg.perseBitmap(am);
			if (debug) System.err.println("Component.loadTexture()-->" + glimg._path);
			TextureParameters param = glimg._param;
			// Parameters are set on the bound name before the upload.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, _gltextures[glimg._index]);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, param.textureMinFilter);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, param.textureMagFilter);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, param.textureWrapS);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, param.textureWrapT);
			if (bitmap != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				// The bitmap is recycled once uploaded, so each later reload decodes the image
				// again.
				bitmap.recycle();
			}
			int err = gl.glGetError();
			if (err != GL10.GL_NO_ERROR) {
				Log.e("Component.loadTexture", Integer.toString(err));
			}
			// Set even when no bitmap was decoded; an IOException skips this line and the image
			// stays not loaded.
			glimg._loaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** After the GL context was lost: every image counts as not uploaded and without a name. */
	synchronized void refresh() {
		for (int i = 0; i < _imgcount; i++) {
			_nativeImgs[i]._loaded = false;
			// Names are dropped without glDeleteTextures because they belonged to the lost
			// context.
			_gltextures[i] = 0;
		}
		// Makes the next load upload every image that is still in use.
		_dirty = true;
	}
}
