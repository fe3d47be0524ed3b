// Stand-in for the full-screen ads that the launcher drives.
package com.melladex.android.ads;

public interface FullAds {
	void show();
	void setAutoLoad(boolean autoLoad);
	void onResume();
	void onPause();
	void onStop();
	void onBackPressed();
	void onDestroy();
}
