/*
 * Portrait web-view screen that passes its lifecycle, saved-state, permission-result and
 * activity-result callbacks to a WebviewActivityController created along with the activity.
 * initVar gives the controller this activity before the controller's onCreate runs, so every later
 * forwarded callback can reach the activity through the controller.
 */
package id.fn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import id.fn.controller.WebviewActivityController;

public class WebviewActivity extends Activity {
	WebviewActivityController WebviewActivityController_ = WebviewActivityController.init();
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			WebviewActivityController_.initVar(this);
			WebviewActivityController_.onCreate(savedInstanceState);
		}
		@Override
		 protected void onSaveInstanceState(Bundle  outState) {
		    if(WebviewActivityController_!=null) {WebviewActivityController_.onSaveInstanceState(outState);}
		 }
		
		@Override
		public void onResume() {
			super.onResume();
			if(WebviewActivityController_!=null) {WebviewActivityController_.onResume();}
		}
		
		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			// Permission results reach the controller with the request code, permission names and
			// grant results unchanged.
			if(WebviewActivityController_!=null) {WebviewActivityController_.onRequestPermissionsResult( requestCode, permissions, grantResults);}
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			if(WebviewActivityController_!=null) {WebviewActivityController_.onActivityResult( requestCode, resultCode, data);}
		}
	}
