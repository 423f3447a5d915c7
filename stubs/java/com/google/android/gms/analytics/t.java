/*
 * Stand-in for the analytics tracker the app calls under the short name t: a(String) sets the
 * screen name, a(Map) sends a hit; hits are logged under the tag "Analytics" instead of being sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class t {
	private final String trackingId;
	private String screenName;

	t(String trackingId) {
		this.trackingId = trackingId;
	}

	public void a(String screenName) {
		this.screenName = screenName;
	}

	public void a(Map<String, String> hit) {
		Log.d("Analytics", trackingId + " screen=" + screenName + " " + hit);
	}
}
