/*
 * Checks that the revenue bridge emits exactly one AdImpression app event, carrying the second
 * call's value and currency, by reading the SDK's debug output from the Robolectric log.
 */
package com.ru27.ads;

import static org.junit.Assert.*;

import android.app.Activity;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MetaAdRevenueBridgeTest {
    @Test
    public void logsOneAdImpressionWithValueAndCurrency() {
        FacebookSdk.setApplicationId("1");
        // Debug mode plus APP_EVENTS logging routes app-event output to the log that ShadowLog
        // captures.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // A null activity must produce no event, since only one is expected.
        MetaAdRevenueBridge.logRevenue(null, 1, "EUR");
        MetaAdRevenueBridge.logRevenue(Robolectric.setupActivity(Activity.class), 2.5, "USD");
        String[] events = ShadowLog.getLogs().stream().map(item -> item.msg)
                .filter(msg -> msg.contains("AdImpression")).toArray(String[]::new);
        assertEquals(1, events.length);
        // Matching 2.5 and USD shows the event came from the activity-backed call.
        assertTrue(events[0].matches(".*_valueToSum\":2.5,.*\"fb_currency\":\"USD\".*"));
    }
}
