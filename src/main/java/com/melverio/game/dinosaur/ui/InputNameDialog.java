/*
 * Wraps the rename_entry_dialog layout in a plain Dialog; what OK and Cancel do is left to the
 * listeners the caller attaches after construction.
 */
package com.melverio.game.dinosaur.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.melverio.game.dinosaur.R;

/**
 * The rename dialog: a name field with OK and Cancel.
 */
public class InputNameDialog extends Dialog {

	public InputNameDialog(Context context) {
		super(context);
		setContentView(R.layout.rename_entry_dialog);
	}

	public void setOnOkBtnClickListener(View.OnClickListener listener) {
		findViewById(R.id.ok).setOnClickListener(listener);
	}

	public void setOnCancelBtnClickListener(View.OnClickListener listener) {
		findViewById(R.id.cancel).setOnClickListener(listener);
	}
}
