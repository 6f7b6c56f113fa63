/*
 * Decodes either from the assets, through OpenGLImage, or from a file under external storage. It
 * then copies the picture into a fresh ARGB_8888 bitmap of the declared width and height. The
 * inherited _path must be set before decoding.
 */
package com.melverio.game.textures;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * An image whose path is set later; it can be read from external storage instead of the assets.
 * The picture is placed at the top-left of a bitmap of the declared size.
 */
public class DynamicGLImage extends OpenGLImage {

	/**
	 * True by default, so unless setIsInternalFile(false) is called the path is read from the
	 * assets.
	 */
	protected boolean _isInternalFile = true;

	public DynamicGLImage(float imgWidth, float imgHeight) {
		super(null, imgWidth, imgHeight);
	}

	/** false: _path is relative to external storage. */
	public void setIsInternalFile(boolean isInternalFile) {
		_isInternalFile = isInternalFile;
	}

	@Override
	public Bitmap perseBitmap(AssetManager am) throws IOException {
		Bitmap picture;
		if (_isInternalFile) {
			picture = super.perseBitmap(am);
		} else {
			String file = Environment.getExternalStorageDirectory() + "/" + _path;
			picture = BitmapFactory.decodeFile(file);
			// decodeFile returns null instead of throwing when the file is missing or undecodable,
			// so null is turned into an exception like the asset branch's.
			if (picture == null) {
				throw new FileNotFoundException(file);
			}
		}
		// Sizes are truncated to ints. A larger picture is cropped at the right and bottom, and a
		// smaller one leaves transparent space; for example, 100x60 in 128x64 leaves 28 columns
		// and 4 rows empty.
		Bitmap bitmap = Bitmap.createBitmap((int) _imgwidth, (int) _imgheight, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawBitmap(picture, 0, 0, null);
		// The source is recycled once copied; only the padded bitmap is returned.
		picture.recycle();
		return bitmap;
	}
}
