/*
 * Builds a component with a fixed set of 19 images and their textures, and uploads each image to
 * OpenGL as a grayscale copy. The constructor builds the arrays and then calls init(), which
 * numbers the images and sizes the GL-side arrays to match. getTextureId can add more textures and
 * images at runtime, growing the arrays in steps of 8. loadTexture reads each image's bitmap and
 * turns it gray through getGrayBitmap. The gray pass first applies that image's entry in
 * _img_alpha, which pulls each channel toward white.
 */
package com.melverio.game.dinosaur.ui.widget;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLUtils;
import android.util.Log;

import com.melverio.game.model.Component;
import com.melverio.game.model.ComponentManager;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.PlistTexture;
import com.melverio.game.textures.Texture;
import com.melverio.game.textures.TextureParameters;

import java.io.IOException;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

public class GrayComponent extends Component {

	/**
	 * Lightening factor per image, indexed by OpenGLImage._index. A value of 1 keeps the channels
	 * as they are before graying. Lower values move each channel toward 256.
	 */
	private float[] _img_alpha;
	
	
	/**
	 * Allocated lengths of the image and texture arrays. _imgcount and _texturecount count the
	 * slots in use, which are always at or below these.
	 */
	protected int _imgs_capacity;
	protected int _texture_capacity;
	
	
	
	
	/**
	 * Creates 18 icon images of 128x128 and one 128x512 sheet, pairs them with textures, and sets
	 * up the GL-side state.
	 */
	public GrayComponent(Resources resource, ComponentManager compmgr,
			int id, OpenGLImage[] imgs, Texture[] textures) {
		
		OpenGLImage[] images = new OpenGLImage[]{
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_01.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_02.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_03.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_04.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_05.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_06.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_07.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_08.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_09.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_10.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_11.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_12.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_13.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_14.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_15.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_16.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_17.png",
						128, 128),
				new OpenGLImage(
						"images/dinosaur_icon/dinosaur_18.png",
						128, 128),
				new OpenGLImage(
						"images/plist/task_descrip_main.png",
						128,
						512)
		};

		// Icon texture i uses image i and is drawn at 73 by 73 (80 minus 7). The last texture is a
		// PlistTexture that takes a region of the sheet image at index 18.
		Texture[] textures1 = new Texture[] {
				new Texture(
						images[0],
						80 - 7,
						80 - 7),
				new Texture(
						images[1],
						80 - 7,
						80 - 7),
				new Texture(
						images[2],
						80 - 7,
						80 - 7),
				new Texture(
						images[3],
						80 - 7,
						80 - 7),
				new Texture(
						images[4],
						80 - 7,
						80 - 7),
				new Texture(
						images[5],
						80 - 7,
						80 - 7),
				new Texture(
						images[6],
						80 - 7,
						80 - 7),
				new Texture(
						images[7],
						80 - 7,
						80 - 7),
				new Texture(
						images[8],
						80 - 7,
						80 - 7),
				new Texture(
						images[9],
						80 - 7,
						80 - 7),
				new Texture(
						images[10],
						80 - 7,
						80 - 7),
				new Texture(
						images[11],
						80 - 7,
						80 - 7),
				new Texture(
						images[12],
						80 - 7,
						80 - 7),
				new Texture(
						images[13],
						80 - 7,
						80 - 7),
				new Texture(
						images[14],
						80 - 7,
						80 - 7),
				new Texture(
						images[15],
						80 - 7,
						80 - 7),
				new Texture(
						images[16],
						80 - 7,
						80 - 7),new Texture(
								images[17],
								80 - 7,
								80 - 7),
				new PlistTexture(images[18], 1, 303, 70, 46, 0, 1, 70, 45)
		};
		_resource = resource;

		// The counts come from the arrays just built, so init() sizes the GL arrays from them.
		_texturecount = textures1.length;
		_imgcount = images.length;

		_nativeImgs = images;
		_textures = textures1;
		
		// Every built-in image starts at 1, so it is grayed without lightening. This array must
		// exist before any loadTexture call reads it.
		_img_alpha = new float[_imgcount];
		Arrays.fill(_img_alpha, 1);
		// init() reads _nativeImgs, _textures and both counts, so it must run after they are
		// assigned above.
		init();

		_id = id;
		_compmgr = compmgr;
		_status = 2;
	}
	
	/**
	 * Runs only when the inherited _gltextures or _textureflag lengths no longer match the counts.
	 * It then rebuilds the flag and refcount arrays and resets both capacities to the current
	 * array lengths.
	 */
	public void init(){
		if (_gltextures.length != _texturecount
				|| _textureflag.length != _imgcount) {
			
			// copy gltexture array
			init(_nativeImgs,_textures);
			// Resizes _gltextures to one slot per texture and keeps any GL names already stored at
			// their indices.
			int[] gltextures = new int[_texturecount];
			System.arraycopy(_gltextures, 0, gltextures, 0, _gltextures.length);
			_gltextures = gltextures;


			// reset textureflag array
			_textureflag = new int[_texturecount];
			Arrays.fill(_textureflag, 1);

			// add refcount
			_refcount = new int[_texturecount];

			// add imgs capacity
			_imgs_capacity = _nativeImgs.length;
			// add textures capacity
			_texture_capacity = _textures.length;

			_dirty = true;
		}
	}
	
	
	
	/**
	 * Only the low 16 bits of tid pick the slot. For example, 0x00020005 returns _textures[5].
	 */
	@Override
	public Texture getGLTexture(int tid) {
		return _textures[0xffff & tid];
	}
	
	
	
	@Override
	public void init(OpenGLImage[] imgs, Texture[] textures) {
		 
		int i = 0;
		for (i = 0; i < _texturecount; i++) {
			textures[i].setComponent(this);
		}
		
		for (i = 0; i < _imgcount; i++) {
			// _index ties each image to its slot in _gltextures and _img_alpha, which is how
			// loadTexture finds both.
			imgs[i]._index = i;
		}
		
		initLoadingParameter(imgs);
	}
	
	/**
	 * Returns the slot of a texture that matches t by image path, width and height. If there is
	 * none, a copy of t is appended. The copy reuses an image with the same path if one exists,
	 * otherwise a new image is added. g becomes that image's lightening factor.
	 */
	public int getTextureId(Texture t, float g){
		 if(hasImg(t._nativeRef)){ 
			if(hasTexture(t)){
				for (int i = 0; i < _texturecount; i++) {
					if(_textures[i]._nativeRef._path.equals(t._nativeRef._path) && _textures[i]._height == t._height && _textures[i]._width == t._width){
						return i;
					}
				}
				return 0;
			}else{
				ensureTextureCapacity();
				_textures[_texturecount] = t.copy(_nativeImgs[getImg(t._nativeRef)]);
				_textures[_texturecount].setComponent(this);
				
				// The factor belongs to the image, not the texture, so this changes the gray level
				// of every texture that shares the image.
				_img_alpha[_textures[_texturecount]._nativeRef._index] = g;
				
				// Returns the slot before the count goes up. With 19 textures, the new one gets 19
				// and the count becomes 20.
				return _texturecount++;	
			}
		 }else{
			 // Both arrays are grown first, because the writes below go to index _imgcount and
			 // _texturecount.
			 ensureImgCapacity();
			 ensureTextureCapacity();
			 
			_nativeImgs[_imgcount] = new OpenGLImage(t._nativeRef._path,t._nativeRef._imgwidth,t._nativeRef._imgheight);
			_textures[_texturecount] = t.copy(_nativeImgs[_imgcount]);
			_textures[_texturecount].setComponent(this);
			
			_img_alpha[_imgcount] = g;
			_imgcount++;
			
			return _texturecount++;
		 }
		
	}
	
	
	

	/**
	 * Matches by path only, so two images with the same path but different sizes count as the same
	 * image.
	 */
	public boolean hasImg(OpenGLImage img)
	{
		for (int i = 0; i < _imgcount; i++) {
			if(_nativeImgs[i]._path.equals(img._path)){
				return true;
			}
		}
		return false;
	}
	
	private int getImg(OpenGLImage img){
		for (int i = 0; i < _imgcount; i++) {
			if(_nativeImgs[i]._path.equals(img._path)){
				return i;
			}
		}
		
		return -1;
	}
	
	
	public boolean hasTexture(Texture t){
		for (int i = 0; i < _texturecount; i++) {
			if(_textures[i]._nativeRef._path.equals(t._nativeRef._path) && _textures[i]._height == t._height && _textures[i]._width == t._width){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Grows by 8 only when every slot is in use. For example, capacity 19 with 19 textures becomes
	 * 27.
	 */
	protected void ensureTextureCapacity() {

		if (_texturecount + 0 == _texture_capacity) {
			Texture[] textures = new Texture[_texture_capacity
					+ 8];
			System.arraycopy(_textures, 0, textures, 0, _texture_capacity);
			_texture_capacity += 8;
			_textures = textures;
		}

	}
	
	/**
	 * Grows the images and the alpha factors together so their indices stay aligned.
	 */
	protected void ensureImgCapacity() {

		if (_imgcount + 0 == _imgs_capacity) {

			
			OpenGLImage[] nativeImgs = new OpenGLImage[_imgs_capacity + 8];
			System.arraycopy(_nativeImgs, 0, nativeImgs, 0, _imgs_capacity);
			
			float[] img_alpha = new float[_imgs_capacity + 8];
			System.arraycopy(_img_alpha, 0, img_alpha, 0, _imgs_capacity);
			
			_imgs_capacity += 8;
			
			_nativeImgs = nativeImgs;
			_img_alpha = img_alpha;
			

	
		}

	}
	
	
	
	/**
	 * Loads the asset bitmap, grays it, binds the GL name at the image's _index, applies that
	 * image's filter and wrap parameters, and uploads level 0.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void loadTexture(GL10 gl, OpenGLImage glimg) {
		try {
			
			AssetManager am = _resource.getAssets();
			Bitmap bitmap;

			bitmap = glimg.perseBitmap(am);
			if (debug)
				System.err.println("GLTextures.loadTexture()-->" + glimg._path);
			
			
			
			
			// getGrayBitmap recycles the parsed bitmap and returns a new one, so only the returned
			// bitmap may be used after this line.
			bitmap = getGrayBitmap(bitmap,_img_alpha[glimg._index]);
			
			
			
			
			TextureParameters param = glimg._param;
			gl.glBindTexture(GL10.GL_TEXTURE_2D, _gltextures[glimg._index]);

			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
					param.textureMinFilter);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
					param.textureMagFilter);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
					param.textureWrapS);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
					param.textureWrapT);

			if (bitmap != null) {
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
				bitmap.recycle();
			}

			// GL errors are only logged. The image is still marked as loaded.
			int err = gl.glGetError();

			if(err != GL10.GL_NO_ERROR) {
				Log.e("assureLoaded.error", Integer.toString(err));
			}
			
			
			glimg._loaded = true;
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	
	
    /**
     * Returns a new ARGB_8888 bitmap of the same size. Each channel is first pulled toward 256 by
     * grayLevel, then the three channels are combined into one gray value. The source alpha
     * channel is kept.
     */
    public Bitmap getGrayBitmap(Bitmap bitmap, float grayLevel) {
    	
    	float alpha = grayLevel;
    	
    	
        int width, height;
        Bitmap grayBitmap;

        width = bitmap.getWidth();
        height = bitmap.getHeight();
        
        int[] pxs = new int[width * height];
        
        bitmap.getPixels(pxs, 0, width, 0, 0, width, height);
        
        // The source is recycled once its pixels are copied, so callers must not use it
        // afterwards.
        bitmap.recycle();


        for (int i = width * height -1 ; i >= 0; i--) {
        	
        	int color = pxs[i];
        	// For example, blue 0 with alpha 0.5 gives 256 - 256*0.5 = 128. An alpha of 1 leaves
        	// the channel unchanged.
        	int b =  (int) (256 - (256 - Color.blue(color))*alpha);
        	int g =  (int) (256 - (256 - Color.green(color))*alpha);
        	int r =  (int) (256 - (256 - Color.red(color))*alpha);
        	int a = Color.alpha(color);

        	
			// Weighted luminance. For example, r 200, g 100, b 50 gives 59.8 + 58.7 + 5.7 = 124.2,
			// which is stored as 124.
			int grey =(int)(0.299f * r + 0.587f * g + 0.114f * b);
			pxs[i] = Color.argb(a,grey,grey, grey);
        }
        
        grayBitmap = Bitmap.createBitmap(pxs, width, height,
                Bitmap.Config.ARGB_8888);

        return grayBitmap;
    }
	
	
	
}
