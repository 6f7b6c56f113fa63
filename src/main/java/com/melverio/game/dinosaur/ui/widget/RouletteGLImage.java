/*
 * Image whose bitmap is drawn in code as a pie of colored wedges instead of being read from an
 * asset. pers holds each wedge's sweep in degrees and colorArray gives each wedge's color by
 * position. setRectF must be called before perseBitmap, because the wedges are drawn inside that
 * oval.
 */
package com.melverio.game.dinosaur.ui.widget;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.melverio.game.textures.OpenGLImage;

import java.io.IOException;

public class RouletteGLImage extends OpenGLImage{
	
	   private RectF oval;
	   
	   /**
	    * The six 60-degree defaults add up to 360, so together they fill the circle.
	    */
	   public float[] pers = { 60, 60, 60, 60, 60, 60 };
		private int purple = 0xffdaaeff;
		private int green = 0xff8da010;
		private int yellow = 0xfff6d645;
		private int red = 0xffb3332a;
		private int blue2 = 0xff89d8f2;
		private int blue = 0xff416ec9;
		private int[] colorArray = new int[] { purple, green, yellow, red,
				blue2, blue };
		Canvas _canvas = new Canvas();
		Paint paint = new Paint();
	   
	public RouletteGLImage(float width, float height) {
		super(null, width, height);
	}

	public void setRectF(RectF rect){
		oval = rect;
	}
	
    @Override
	public Bitmap perseBitmap(AssetManager am)throws IOException {
    	Bitmap bitmap = Bitmap.createBitmap((int)_imgwidth, (int)_imgheight, Bitmap.Config.ARGB_8888);
    	bitmap.eraseColor(0);
    	_canvas.setBitmap(bitmap);
        paint.setAntiAlias(true);
        float sum = 0;
        for (int i = 0; i < pers.length; i++) {
			paint.setColor(colorArray[i]);
			// Wedges are drawn only while the running start angle is below 360. A value of zero or
			// less draws nothing but is still added to the start angle.
			if (sum < 360) {
				if(pers[i] > 0){
					_canvas.drawArc(oval, sum, pers[i], true, paint);
				}
				
				sum += pers[i];
				System.out.println("RouletteGLImage.perseBitmap() i = " + i + ", aa = " + pers[i] + ", sum = " + sum);
			}
		}
		
		return bitmap;
	}
	
}
