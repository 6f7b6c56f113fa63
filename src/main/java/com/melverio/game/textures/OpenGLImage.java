/*
 * Describes one image: where its pixels come from, the size used to turn pixel positions into
 * texture coordinates, its slot, its load state and its upload settings. Subclasses override
 * perseBitmap to read the pixels from elsewhere.
 */
package com.melverio.game.textures;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * One image file under assets/ and its declared (power-of-two) size, from which texture
 * coordinates are computed.
 */
public class OpenGLImage {

	public String _path;
	/**
	 * Divisors in Texture.setRegion, so they must be non-zero.
	 */
	public float _imgwidth, _imgheight;
	/** Slot in its component, set by Component.init. */
	public int _index;
	public boolean _loaded;
	public TextureParameters _param;

	public OpenGLImage(String path, float imgWidth, float imgHeight) {
		_path = path;
		_imgwidth = imgWidth;
		_imgheight = imgHeight;
	}

	/** Decodes the asset at _path; IOException if it is missing. */
	public Bitmap perseBitmap(AssetManager am) throws IOException {
		InputStream in = am.open(_path);
		try {
			// The stream is closed whatever decodeStream returns, including null for data it
			// cannot decode.
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
