// Stand-in for the Tapjoy SDK's connect call (pay-per-install tracking): it tells no server.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {

	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
	}
}
