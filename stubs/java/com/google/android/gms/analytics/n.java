/*
 * Stand-in for the analytics event builder the app calls under the short name n: a(category),
 * b(action), c(label), a(long value), then a() gives the hit's fields.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class n {
	private final Map<String, String> fields = new HashMap<String, String>();

	public n() {
		fields.put("type", "event");
	}

	public n a(String category) {
		fields.put("category", category);
		return this;
	}

	public n b(String action) {
		fields.put("action", action);
		return this;
	}

	public n c(String label) {
		fields.put("label", label);
		return this;
	}

	public n a(long value) {
		fields.put("value", Long.toString(value));
		return this;
	}

	public Map<String, String> a() {
		return new HashMap<String, String>(fields);
	}
}
