/*
 * Android activity that hosts the libGDX game and carries out the platform requests it makes. The
 * game gets a Callback whose sendMessage posts an integer code to the Handler, which switches on
 * it to set up services, show an interstitial, open the leaderboard or store page, or submit a
 * score. Code 1 must arrive first: until it runs, the ad, Google and tracker fields stay null and
 * every other request is silently skipped by its null check. Lifecycle overrides forward each
 * event to those objects when they exist, before calling the base class.
 */
package com.melladex.planevsmissile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.boontaran.planevsmissile.Callback;
import com.boontaran.planevsmissile.PlaneVSMissiles;
import com.melladex.android.Google;
import com.melladex.android.ads.AdmobAds;
import com.melladex.android.ads.FullAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AndroidLauncher extends AndroidApplication {

	private static final String TAG = "AndoridApplication";
	private static final String TRACKING_ID = "YOUR_TRACKING_ID";
	private static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	private static final String MARKET_URL = "https://play.google.com/store/apps/details?id=com.melladex.planevsmissile";

	private FullAds fullAds;
	private Google google;
	private Tracker tracker;

	/**
	 * Starts at 0 each time the activity is created, so only a positive high score is uploaded,
	 * and repeats are skipped: high score 150 uploads, 150 again does nothing, then 200 uploads.
	 */
	private int lastSubmittedScore;

    /**
     * Handed to the game in onCreate; sendMessage does no work itself and only queues the code for
     * the Handler.
     */
    private Callback callback = new Callback() {
        @Override
        public void sendMessage(int msg) {
            handler.sendEmptyMessage(msg);
        }

        @Override
        public void trackEvent(String label) {
            // The tracker exists only after code 1 has run with a non-empty tracking ID, so
            // earlier events are dropped.
            if(tracker!=null){
                tracker.send(new HitBuilders.EventBuilder()
                        .setCategory("game")
                        .setAction("game")
                        .setLabel(label)
                        .build());
            }
        }

        @Override
        public void trackScreen(String name) {
            if(tracker!=null){
                tracker.setScreenName(name);
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
    };

    // Runs requests coming from the game on the UI thread
    private Handler handler =  new Handler(){
        public void handleMessage(Message msg){
            switch(msg.what)
            {
                case 1:
                    // Sending code 1 again builds fresh ad, Google and tracker objects that
                    // replace the previous ones.
                    setupAds();
                    setupGoogle();
                    setupTracker();
                    break;
                case 2:
                    showInterstitials();
                    break;
                case 3:
                    // Passes the current stored high score along with the request to show the
                    // leaderboard.
                    if(google!=null) google.showLeaderboard(PlaneVSMissiles.data.getHiScore());
                    break;
                case 4:
                    Gdx.net.openURI(MARKET_URL);
                    break;
                case 5:
                    submitScore();
                    break;
            }
        }
    };

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;

        PlaneVSMissiles game = new PlaneVSMissiles(callback);


		// These static switches on the game class are set after the game is constructed but before
		// initialize hands it to the backend.
		if (LEADERBOARD_ID.isEmpty()) PlaneVSMissiles.useLeaderBoard = false;
		if (MARKET_URL.isEmpty()) PlaneVSMissiles.useMarketLink = false;
		initialize(game, config);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

        // Lets the Google helper see activity results before the base class handles them.
        if(google!=null) google.onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void submitScore()
    {
        if(google==null) return;

		int score = PlaneVSMissiles.data.getHiScore();
		// A score equal to or below the last one uploaded is never sent again.
		if(lastSubmittedScore<score) {
			lastSubmittedScore = score;
			google.uploadScore(score);
		}
	}

	private void setupGoogle()
    {
        // Returning here leaves google null, so leaderboard and score requests do nothing.
        if(LEADERBOARD_ID.isEmpty()){
			return;
		}
        google = new Google(this,LEADERBOARD_ID, new Google.Callback() {
			@Override
			public void onSignIn() {
				Gdx.app.log(TAG,"google sign in");
			}

			@Override
			public void onSignOut() {
				Gdx.app.log(TAG,"google sign out");
			}

			@Override
			public void onSignInCanceled() {
				Gdx.app.log(TAG,"google sign in canceled");
			}

		});
        google.setAutoManaged(2);
    }

	private void setupTracker()
    {
        if(TRACKING_ID.isEmpty()) return;

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
        // The Analytics library reads this period in seconds, so queued hits are dispatched every
        // 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(TRACKING_ID);
        // Both settings apply to this tracker only, right after it is created.
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);

    }

	private void showInterstitials(){
		if(fullAds!= null ) fullAds.show();
	}

	private void setupAds() {
        // Auto-load is switched on right after construction, so no separate load call is made
        // here.
        fullAds = new AdmobAds(this, "YOUR_AD_UNIT_ID", "your_test_device_id");

		fullAds.setAutoLoad(true);
	}

	@Override
	protected void onResume() {
        if(fullAds!=null) fullAds.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
        if(fullAds!=null) fullAds.onPause();
		super.onPause();
	}

	@Override
	protected void onStop(){
        if(fullAds!=null) fullAds.onStop();
		super.onStop();
	}

	@Override
	public void onBackPressed() {
        if(fullAds!=null) fullAds.onBackPressed();
		super.onBackPressed();
	}

    @Override
    protected void onDestroy() {
        // Both services are released before the base class tears the activity down.
        if(fullAds!=null) fullAds.onDestroy();
        if(google!=null) google.destroy();
        super.onDestroy();
    }

}
