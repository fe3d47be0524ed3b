/*
 * Calls the game makes on its host: numbered messages plus screen and event tracking.
 */
package com.boontaran.planevsmissile;

public interface Callback {
	void sendMessage(int msg);
	void trackEvent(String label);
	void trackScreen(String name);
}
