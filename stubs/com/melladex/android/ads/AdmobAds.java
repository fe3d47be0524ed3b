// Stand-in for AdMob interstitials: loading and showing are logged.
package com.melladex.android.ads;

import android.app.Activity;
import android.util.Log;

public class AdmobAds implements FullAds {
	private final String adUnitId;
	private boolean autoLoad, loaded, showing, inFront = true;

	public AdmobAds(Activity activity, String adUnitId, String testDeviceId) { this.adUnitId = adUnitId; }

	private void log(String msg) { Log.i("AdmobAds", msg); }

	/**
	 * Loads instantly here; real AdMob interstitials load asynchronously and can fail.
	 */
	private void load() {
		loaded = true;
		log("loaded " + adUnitId);
	}

	@Override public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
		if (autoLoad && !loaded) load();
	}

	@Override public void show() {
		boolean shown = loaded && inFront;
		loaded &= !shown;
		showing |= shown;
		log(shown ? "shown" : "none to show");
	}

	@Override public void onBackPressed() {
		if (!showing) return;
		showing = false;
		log("closed");
		if (autoLoad) load();
	}

	@Override public void onResume() { inFront = true; }
	@Override public void onPause() { inFront = false; }
	@Override public void onStop() { inFront = false; }

	@Override public void onDestroy() {
		autoLoad = loaded = showing = false;
		log("destroyed");
	}
}
