package com.game.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvitia.android.Garvitia;

/**
 * The game's main Activity, reduced to what the engine's activity does for the platform code:
 * it starts the platform, then asks for login as the game's script does at start; links, screen
 * results and permission answers that reach it go on to the SDK.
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

	/** A link that opens the game while it runs becomes its intent (the SDK reports it on resume) and goes to the SDK. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		Garvitia.onNewIntent(intent, this);
	}

	/** Results of the screens that the SDK started from here (the Facebook share dialog) go to the SDK. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Garvitia.InterfaceActivityRemote_.onActivityResultSdk(requestCode, resultCode, data);
	}

	/** The player's answer to a permission that the SDK asked for here goes to the SDK. */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		Garvitia.InterfaceActivityRemote_.onRequestPermissionsResultSdk(requestCode, permissions, grantResults);
	}

	@Override
	protected void onDestroy() {
		PlatformDianhun.onDestroy();
		super.onDestroy();
	}
}
