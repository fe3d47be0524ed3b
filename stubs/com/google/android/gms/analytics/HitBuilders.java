// Stand-in for Google Analytics' hit builders: a hit is a map of parameters.
package com.google.android.gms.analytics;

import java.util.*;

public class HitBuilders {
	static class HitBuilder {
		/**
		 * Plain keys here; real builders use &t, &ec, &ea, &el keys.
		 */
		final Map<String, String> hit = new TreeMap<>();

		public Map<String, String> build() { return hit; }
	}

	public static class EventBuilder extends HitBuilder {
		{ hit.put("type", "event"); }

		public EventBuilder setCategory(String category) { hit.put("category", category); return this; }
		public EventBuilder setAction(String action) { hit.put("action", action); return this; }
		public EventBuilder setLabel(String label) { hit.put("label", label); return this; }
	}

	public static class ScreenViewBuilder extends HitBuilder {
		{ hit.put("type", "screenview"); }
	}
}
