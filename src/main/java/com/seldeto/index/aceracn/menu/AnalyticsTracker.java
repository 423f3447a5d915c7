/*
 * Keeps analytics tracker references in static fields shared by the whole process, and forwards
 * events and screen names to currentTracker. setTrackingId stores an id, and restoreTracker
 * assigns currentTracker from that id. Until both have run, sendEvent and sendScreen return
 * without doing anything. startTracking fills defaultTracker from the global_tracker XML resource,
 * but only while defaultTracker is still null.
 */
package com.seldeto.index.aceracn.menu;

import android.app.Activity;

import com.seldeto.index.aceracn.R;

public class AnalyticsTracker {
    private static com.google.android.gms.analytics.t defaultTracker;
    private static com.google.android.gms.analytics.t currentTracker;
    private static String trackingId;

    public static void startTracking(Activity activity) {
        activity.getClass().getCanonicalName();

        // Because of the null check, later calls keep the first result, even when they come from
        // another activity.
        if (defaultTracker == null) {
            defaultTracker = com.google.android.gms.analytics.j.a(activity).a(R.xml.global_tracker);
        }
    }

    /**
     * Takes effect only at the next restoreTracker call; a currentTracker already assigned is kept
     * until then.
     */
    public static void setTrackingId(String id) {
        trackingId = id;
    }

    public static void sendEvent(String category, String action, String label) {
        if (currentTracker != null) {
            currentTracker.a((new com.google.android.gms.analytics.n()).a(category).b(action).c(label).a(0L).a());
        }
    }

    public static void restoreTracker(Activity activity) {
        if (trackingId != null) {
            currentTracker = com.google.android.gms.analytics.j.a(activity).a(trackingId);
        }
    }

    public static void sendScreen(String screenName) {
        if (currentTracker != null) {
            currentTracker.a(screenName);
            currentTracker.a((new com.google.android.gms.analytics.q()).a());
        }
    }
}
