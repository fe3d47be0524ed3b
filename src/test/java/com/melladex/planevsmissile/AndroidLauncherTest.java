/*
 * Drives the Android launcher under Robolectric and checks its answers to the game's callback
 * messages, through stubbed ads, sign-in and analytics that report via log tags and started
 * intents. Each test sends messages with send(), then compares a tag's joined log or pops started
 * intents; message 1 builds the services.
 */
package com.melladex.planevsmissile;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.boontaran.planevsmissile.PlaneVSMissiles;
import com.melladex.android.Google;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	// Robolectric has no EGL: GL ES 2.0 stands in as present.
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() { return true; }
	}

	/**
	 * setup() takes the launcher through create, start and resume, which sets Gdx.app; the next
	 * field relies on that order.
	 */
	private ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
	private PlaneVSMissiles game = (PlaneVSMissiles) Gdx.app.getApplicationListener();

	// Message 1 comes from create(), which the GL thread would call.
	private void send(int msg) {
		if (msg == 1) game.create();
		else game.callback.sendMessage(msg);
		// Runs work posted to the main looper, so logs and intents exist before asserting.
		ShadowLooper.idleMainLooper();
	}

	private String log(String tag) {
		// Ends each message with ';': messages a and b give "a;b;", none gives "".
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + ";").reduce("", String::concat);
	}

	private void signIn(int result) { controller.get().onActivityResult(Google.RC_SIGN_IN, result, null); }

	/**
	 * Pops the next started intent; null once none remain.
	 */
	private Intent screen() { return shadowOf(controller.get()).getNextStartedActivity(); }

	@Test
	public void startBuildsServicesWhenTheGameAsksThenTracksAndOpensTheStore() {
		assertSame(controller.get(), Gdx.app);
		assertTrue(PlaneVSMissiles.useLeaderBoard && PlaneVSMissiles.useMarketLink);
		send(1);
		assertEquals("loaded YOUR_AD_UNIT_ID;", log("AdmobAds"));
		assertEquals("SIGN_IN", screen().getAction());
		game.callback.trackScreen("menu");
		game.callback.trackEvent("crash");
		assertEquals("YOUR_TRACKING_ID menu {type=screenview};"
				+ "YOUR_TRACKING_ID menu {action=game, category=game, label=crash, type=event};", log("Tracker"));
		send(4);
		assertEquals("https://play.google.com/store/apps/details?id=com.melladex.planevsmissile", screen().getDataString());
	}

	@Test
	public void adsFollowTheLifecycle() {
		send(1);
		controller.pause();
		send(2);
		controller.resume();
		send(2);
		controller.get().onBackPressed();
		controller.stop();
		send(2);
		signIn(RESULT_OK);
		controller.destroy();
		// Paused: none to show; resumed: shown; back closes and reloads; stopped: none to show.
		assertEquals("loaded YOUR_AD_UNIT_ID;none to show;shown;closed;loaded YOUR_AD_UNIT_ID;none to show;destroyed;",
				log("AdmobAds"));
		assertEquals("google sign in;google sign out;", log("AndoridApplication"));
	}

	@Test
	public void signInIsAskedTwiceAndOnlyAStrictlyHigherHiScoreIsSubmitted() {
		send(1);
		signIn(RESULT_CANCELED);
		signIn(RESULT_CANCELED);
		// The first sign-in and the retry after one cancel queue two screens; the second cancel
		// starts none.
		assertEquals("SIGN_IN", screen().getAction());
		assertEquals("SIGN_IN", screen().getAction());
		assertNull(screen());
		send(3);
		assertEquals("SIGN_IN", screen().getAction());
		signIn(RESULT_OK);
		// Per the expected log, 0 and the repeated 120 are not uploaded; the final 150 comes from
		// send(3), uploaded before the board opens.
		for (int score : new int[] {0, 120, 120, 150}) {
			Gdx.app.getPreferences("PlaneVSMissiles").putInteger("hiScore", score).flush();
			send(5);
		}
		send(3);
		assertEquals("LEADERBOARD", screen().getAction());
		assertEquals("YOUR_LEADERBOARD_ID 120;YOUR_LEADERBOARD_ID 150;YOUR_LEADERBOARD_ID 150;", log("Google"));
		assertEquals("google sign in canceled;google sign in canceled;google sign in;", log("AndoridApplication"));
	}

	@Test
	public void nothingHappensBeforeTheGameAsksForServices() {
		// Before message 1 no services exist, so these calls must leave no tracker log.
		send(2);
		send(3);
		send(5);
		game.callback.trackEvent("early");
		assertEquals("", log("Tracker"));
	}
}
