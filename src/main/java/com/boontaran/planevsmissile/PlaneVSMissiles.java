/*
 * Starts the game: create() stores a shared Data instance in a static, then sends message 1 to the
 * host callback.
 */
package com.boontaran.planevsmissile;

import com.badlogic.gdx.Game;

public class PlaneVSMissiles extends Game {
	public static boolean useLeaderBoard = true, useMarketLink = true;
	public static Data data;

	public final Callback callback;

	public PlaneVSMissiles(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void create() {
		data = new Data();
		callback.sendMessage(1);
	}
}
