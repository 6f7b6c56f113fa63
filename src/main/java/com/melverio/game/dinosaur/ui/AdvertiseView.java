/*
 * A popup dialog that shows a picture from external storage and, when tapped, either opens another
 * view or calls RateUtil.Rate, depending on the status set beforehand. getOpeningStatus picks the
 * status from whether the picture file exists and whether a crystal discount is running. setData
 * stores that status, points the dynamic image at the file and loads the component that holds it,
 * and unloadComponent releases it. The close button hides the dialog. Releasing a touch inside the
 * dialog runs the status action and then hides it.
 */
package com.melverio.game.dinosaur.ui;

import android.os.Environment;
import android.view.MotionEvent;

import com.melverio.D;
import com.melverio.game.dinosaur.model.client.runtime.common.CrystalDiscountManager;
import com.melverio.game.drawable.LayoutUtil;
import com.melverio.game.drawable.frame.Frame;
import com.melverio.game.drawable.frame.NinePatch;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.model.AbstractContext;
import com.melverio.game.model.Component;
import com.melverio.game.textures.DynamicGLImage;
import com.melverio.game.textures.OpenGLImage;
import com.melverio.game.textures.Texture;
import com.melverio.game.ui.AbstractButton;
import com.melverio.game.ui.Button;
import com.melverio.game.widget.TouchChecker;
import com.dornelio.util.RateUtil;

import java.io.File;

import javax.microedition.khronos.opengles.GL10;

public class AdvertiseView extends DialogContainer implements TouchChecker.ClickListener {

	public static final int DISCOUNT_STATUS = 0;
	public static final int ACTIVITY_UPDATE_STATUS = 1;
	/** The picture, on external storage. */
	private static final String PICTURE = "melverio/.dinosaur/activity.jpg";
	/**
	 * With -1 a tap on the picture does nothing, but the close button still hides the dialog.
	 */
	private int _status = -1;

	private Frame _fg;
	private NinePatch _bg;

	private Button _closeButton;
	private TouchChecker _checker;
	private static final int CLOSE_BUTTON = -1;

	private Texture _dynamicTexture;
	private DynamicGLImage _dynamicImage;
	private Component _dynamicCom;

	public AdvertiseView(AbstractContext context, UIController uiController) {
		super(615.0f, 396.0f);

		_context = context;
		_uiController = uiController;

		_isFullScreen = false;
		_isNeedAnimation = true;

		// The image, texture and component share the component id from D.genComponentId(2), which
		// setData and unloadComponent also use to load and release it.
		_dynamicImage = new DynamicGLImage(1024.0f, 512.0f);
		_dynamicTexture = new Texture(_dynamicImage, 581.0f, 362.0f);
		_dynamicCom = new Component(GlobalSession.getResources(), _uiController
				.getComponentManager(), D.genComponentId(2),
				new OpenGLImage[] { _dynamicImage },
				new Texture[] { _dynamicTexture });
		_uiController.getComponentManager().addComponent(_dynamicCom);

		_fg = new Frame(_dynamicTexture);
		_bg = NinePatch.create9P(_context
				.getGLTexture(131072));
		_bg.setStretch(2, 2);
		_bg.setSize(615.0f, 396.0f);

		_closeButton = Button.createButton(_context
				.getGLTexture(2228234),
				_context.getGLTexture(2228234),
				CLOSE_BUTTON);
		_closeButton.setTouchPadding(5.0f);

		_checker = new TouchChecker(new Button[] { _closeButton }, this);

		addChild(_bg);
		addChildRel(_fg, 0.5f, 0.5f, 0.5f, 0.5f);
		addChild(_closeButton);

		LayoutUtil.layout(_closeButton, 1, 1, _bg, 1, 1, -10, -10);
	}
	
	/**
	 * A NullPointerException while drawing closes the dialog instead of propagating.
	 */
	protected void drawComponent(GL10 gl) {
		try {
			super.drawComponent(gl);
		} catch (NullPointerException e) {
			hide();
		}
	}

	/**
	 * The close button hides the dialog, and any other button id gets the same status handling as
	 * a tap on the picture in onTouch.
	 */
	@Override
	public void buttonClick(AbstractButton button) {
		if (button.getId() == CLOSE_BUTTON) {
			hide();
		} else {
			if (_status == DISCOUNT_STATUS) {
				_uiController.showView(37, null);

				hide();
			} else if (_status == ACTIVITY_UPDATE_STATUS) {
				RateUtil.Rate(GlobalSession.getActivity());
				hide();
			}

		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Both checks convert the touch to the dialog's local coordinates first.
		if (_checker.onTouch(toLocalX(x), toLocalY(y), event)) {
			// handled by the close button
		} else if (contains(toLocalX(x), toLocalY(y))) {
			// Only the release of a touch inside the dialog runs the action, so a drag that ends
			// outside does nothing.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (_status == DISCOUNT_STATUS) {
					_uiController.showView(37, null);

					hide();
				} else if (_status == ACTIVITY_UPDATE_STATUS) {
					RateUtil.Rate(GlobalSession.getActivity());
					hide();
				}
			}
		}
		// Every touch is reported as handled, including touches outside the dialog.
		return true;
	}

	/**
	 * The status the popup opens with: -1 (none) without its picture, else the crystal shop's
	 * while a crystal discount runs, or the rating's.
	 */
	public static int getOpeningStatus() {
		if (!new File(Environment.getExternalStorageDirectory(), PICTURE).exists()) {
			return -1;
		}
		return CrystalDiscountManager.getInstance().getDiscountRate() > 0 ? DISCOUNT_STATUS : ACTIVITY_UPDATE_STATUS;
	}

	/**
	 * Call this before showing the dialog. It records the status, marks the picture path as an
	 * external file rather than an internal one, and loads the shared component so the picture can
	 * be drawn.
	 */
	public void setData(int status) {
		_status = status;
		_dynamicImage._path = PICTURE;
		_dynamicImage.setIsInternalFile(false);
		_context.loadComponent(D.genComponentId(2));
	}

	/**
	 * Releases the same component id that setData loaded.
	 */
	@Override
	public void unloadComponent() {
		_context.unloadComponent(D.genComponentId(2));
	}
}
