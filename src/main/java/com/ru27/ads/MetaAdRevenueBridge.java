/*
 * Sends an ad revenue amount to the Facebook app events logger as an "AdImpression" event tagged
 * with a currency. The shared logger is built lazily on first use and then reused.
 */
package com.ru27.ads;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public final class MetaAdRevenueBridge {
    private static AppEventsLogger logger;

    public static void logRevenue(Activity activity, double value, String currency) {
        // A null activity silently drops the event.
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            try {
                // Every access runs on the UI thread, so the SDK setup happens once without
                // racing.
                if (logger == null) {
                    FacebookSdk.sdkInitialize(activity.getApplicationContext());
                    AppEventsLogger.activateApp(activity.getApplication());
                    logger = AppEventsLogger.newLogger(activity.getApplicationContext());
                }
                Bundle params = new Bundle();
                params.putString("fb_currency", currency);
                logger.logEvent("AdImpression", value, params);
            } catch (Exception e) {
                // Failures are only logged, so callers never see exceptions.
                android.util.Log.w("MetaAds", "Could not queue impression", e);
            }
        });
    }
}
