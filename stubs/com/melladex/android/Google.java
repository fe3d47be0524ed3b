// Stand-in for Play Games sign-in and leaderboards: its screens are plain intents, scores are logged.
package com.melladex.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Google {
	public interface Callback {
		void onSignIn();
		void onSignOut();
		void onSignInCanceled();
	}

	public static final int RC_SIGN_IN = 9001;
	private final Activity activity;
	private final String leaderboardId;
	private final Callback callback;
	private int autoSignIns;
	private boolean signedIn;

	public Google(Activity activity, String leaderboardId, Callback callback) {
		this.activity = activity;
		this.leaderboardId = leaderboardId;
		this.callback = callback;
	}

	public void setAutoManaged(int times) {
		autoSignIns = times;
		autoSignIn();
	}

	private void autoSignIn() { if (autoSignIns-- > 0) signIn(); }

	private void signIn() { activity.startActivityForResult(new Intent("SIGN_IN"), RC_SIGN_IN); }

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_SIGN_IN) return;
		signedIn = resultCode == Activity.RESULT_OK;
		if (signedIn) callback.onSignIn();
		else {
			callback.onSignInCanceled();
			autoSignIn();
		}
	}

	public void showLeaderboard(int score) {
		if (!signedIn) signIn();
		else {
			uploadScore(score);
			activity.startActivity(new Intent("LEADERBOARD"));
		}
	}

	public void uploadScore(int score) {
		if (signedIn) Log.i("Google", leaderboardId + " " + score);
	}

	public void destroy() {
		if (signedIn) callback.onSignOut();
		signedIn = false;
	}
}
