// Stand-in for Google Analytics (no registry here serves it): makes trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	public static GoogleAnalytics getInstance(Context context) { return new GoogleAnalytics(); }

	public void setLocalDispatchPeriod(int seconds) {}

	public Tracker newTracker(String trackingId) { return new Tracker(trackingId); }
}
