package com.game.platform;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's main Activity, reduced to what the engine's activity does for the platform code:
 * it starts the platform, then asks for login as the game's script does at start.
 */
public class GameActivity extends Activity {
	/** The script's handle for the login answer. */
	public static final int LOGIN_HANDLE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformDianhun.initPlatform(this);
		PlatformDianhun.login(LOGIN_HANDLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformDianhun.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformDianhun.onPause();
	}

	@Override
	protected void onDestroy() {
		PlatformDianhun.onDestroy();
		super.onDestroy();
	}
}
