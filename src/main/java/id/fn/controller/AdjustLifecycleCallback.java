/*
 * Application-wide activity lifecycle listener that logs every lifecycle event for any activity.
 * On resume and pause it also notifies LibAdjust, and on resume it asks Garvitia to send its
 * deep-link report for the resumed activity. Resume, pause and stop each reset the shared
 * Common.isshow_inappreview flag to an empty string.
 */
package id.fn.controller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvitia.android.Garvitia;

import id.fn.library.LibAdjust;

public class AdjustLifecycleCallback implements Application.ActivityLifecycleCallbacks {
		@Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { Common.log("AdjustLifecycleCallbacks onActivityCreated ");}
		@Override public void onActivityStarted(Activity activity) { Common.log("AdjustLifecycleCallbacks onActivityStarted ");}
		@Override public void onActivityResumed(Activity activity) 
		{
			
			Common.isshow_inappreview = "";
			LibAdjust.onResume();
			Common.log("AdjustLifecycleCallbacks onActivityResumed ");
			// Runs after LibAdjust.onResume, once for each activity resume, with the activity that
			// was resumed.
			Garvitia.deeplink_sending_report(activity);
		}
		@Override public void onActivityPaused(Activity activity) 
		{
			Common.isshow_inappreview = "";
			LibAdjust.onPause();
			Common.log("AdjustLifecycleCallbacks onActivityPaused ");
		}
		@Override public void onActivityStopped(Activity activity) 
		{
			Common.isshow_inappreview = "";
			Common.log("AdjustLifecycleCallbacks onActivityStopped ");
		}
		@Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { Common.log("AdjustLifecycleCallbacks onActivitySaveInstanceState ");}
		@Override public void onActivityDestroyed(Activity activity) { Common.log("AdjustLifecycleCallbacks onActivityDestroyed ");}
	}
