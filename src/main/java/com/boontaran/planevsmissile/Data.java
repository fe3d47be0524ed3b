/*
 * Reads saved values from libGDX preferences; getHiScore gives 0 when no high score was ever
 * stored.
 */
package com.boontaran.planevsmissile;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The game's saved data. */
public class Data {
	private final Preferences prefs = Gdx.app.getPreferences("PlaneVSMissiles");

	public int getHiScore() {
		return prefs.getInteger("hiScore");
	}
}
