package com.game.platform;

import android.app.Application;

import com.garvitia.android.Garvitia;

/**
 * The game's Application: sets the SDK up before any Activity starts.
 */
public class GameApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Garvitia.InitApplication(this);
	}
}
