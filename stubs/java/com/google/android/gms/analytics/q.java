/*
 * Stand-in for the analytics screen-view builder the app calls under the short name q: a() gives
 * the hit's fields.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class q {
	public Map<String, String> a() {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("type", "screenview");
		return fields;
	}
}
