// Stand-in for Google Analytics' tracker: send logs the hit; what needs a server is taken and left be.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) { this.trackingId = trackingId; }

	public void setScreenName(String name) { screenName = name; }

	public void send(Map<String, String> hit) { Log.i("Tracker", trackingId + " " + screenName + " " + hit); }

	public void enableExceptionReporting(boolean enable) {}
	public void enableAdvertisingIdCollection(boolean enable) {}
}
