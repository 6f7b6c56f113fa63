// Stand-in for the Facebook Android SDK's error of a sign-in, request or dialog.
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
