/*
 * Opens store or web pages through ACTION_VIEW intents started from an Activity. The two rating
 * overloads build a store URL from a package name, either the activity's own or one passed in,
 * while download hands the caller's URI straight to the intent. Each launch catches any failure
 * and only prints its stack trace.
 */
package com.dornelio.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class RateUtil {
    /**
     * Start with an intent to launch the rating activity
     *
     * @param activity
     */
    public static void Rate(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUri(activity))));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Start with an intent to launch the rating activity
     *
     *
     * @param activity
     * @param packageName
     */
    public static void Rate(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getMarketUri(packageName))));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void download(Activity activity, String uri) {
        try {
            // If no installed app can handle the URI, startActivity throws, and the catch below
            // only logs it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static String getMarketUri(Activity activity) {
        return  getMarketUri(activity.getPackageName());
    }

    private static String getMarketUri(String packageName) {
        // The package name is appended without encoding, so "com.example.app" becomes the value of
        // the p query parameter.
        return "http://www.amazon.com/gp/mas/dl/android?p=" + packageName;
    }
}
