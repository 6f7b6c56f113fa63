// Stand-in for the DorneLio library's share helper: opens Android's ACTION_SEND chooser with the
// text and the file.
package com.dornelio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareUtil {

	/** Shares text and file (either may be null) under the chooser title; type only tags the message. */
	public static void share(Activity activity, String text, String title, ShareMsgType type, File file) {
		activity.startActivity(chooser(text, title, file));
	}

	public static void share(Activity activity, File file) {
		activity.startActivity(chooser(null, null, file));
	}

	/** Shares the file at path; the activity gets requestCode back when the share ends. */
	public static void shareForResult(Activity activity, String path, int requestCode) {
		activity.startActivityForResult(chooser(null, null, new File(path)), requestCode);
	}

	private static Intent chooser(String text, String title, File file) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		if (file != null) {
			send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		}
		return Intent.createChooser(send, title);
	}
}
