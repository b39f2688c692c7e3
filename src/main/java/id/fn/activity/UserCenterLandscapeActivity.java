/*
 * Landscape user-center screen that hands its setup and resume work to a
 * UserCenterActivityController created along with the activity.
 */
package id.fn.activity;

import android.app.Activity;
import android.os.Bundle;

import id.fn.controller.UserCenterActivityController;

public class UserCenterLandscapeActivity extends Activity {
	UserCenterActivityController UserCenterActivityController_ = UserCenterActivityController.init();
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// initVar has to run first, because the controller's onCreate works through the
			// activity reference that initVar stores.
			UserCenterActivityController_.initVar(this);
			UserCenterActivityController_.onCreate(savedInstanceState);
		}
		
		@Override
		public void onResume() {
			super.onResume();
			UserCenterActivityController_.onResume();
		}
		
		@Override
		public void onBackPressed()
		{
			super.onBackPressed();
		}
	}
