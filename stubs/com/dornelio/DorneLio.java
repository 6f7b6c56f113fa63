// Stand-in for the DorneLio cross-promotion library: it registers nowhere and shows no catalog.
package com.dornelio;

import android.app.Activity;

public class DorneLio {

	public static void register(Activity activity) {
	}

	/** The "more games" catalog; shows nothing here. */
	public static void showCatalog(Activity activity) {
	}
}
