/*
 * Drives the user-center menu screen. A launcher picks the portrait or landscape activity, and
 * that activity hands itself in through initVar before calling onCreate. onCreate chooses a layout
 * from Common's flags and wires each menu card to the profile, event, support, account-switch or
 * binding screens. The binding card first fetches binding data, then opens the binding screen from
 * the response on the UI thread. The static IsClose flag is cleared by startActivity and consumed
 * by onResume, which then backs out through onExitActivity.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.UserCenterActivity;
import id.fn.activity.UserCenterLandscapeActivity;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;

public class UserCenterActivityController {
	public static final String cname ="UserCenterActivityController ";
	/**
	 * Shared by every instance. startActivity clears it, and onResume consumes it.
	 */
	public static boolean IsClose = false;
	public Activity Activity_;

	/**
	 * Returns a new instance on each call. initVar must follow before onCreate or any click
	 * handler runs.
	 */
	public static UserCenterActivityController init(){
		UserCenterActivityController Init_ = new UserCenterActivityController();
		return  Init_;
	}

	public static Common c() {
		return Common.c();
	}

	public void initVar(Activity Activity_){
		this.Activity_= Activity_;
	}

	/**
	 * Chooses the landscape activity when Common reports landscape orientation, otherwise the
	 * portrait one.
	 */
	public static Class getClassMe(Context Activity_){
		Class Class_ = UserCenterActivity.class;
		boolean isLandscape = c().isLandscape_screenorientation(Activity_);
		if(isLandscape){
			Class_ = UserCenterLandscapeActivity.class;
		}
		return Class_;
	}

	public void onBackPressed(){
         if(Activity_ != null){
            Activity_.onBackPressed();
         }
	 }

	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, so these calls
		// come first.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE); //this line for remove title
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN); //this line for fullscreen

		c().setLocale(Activity_);

		// Later checks override earlier ones. In landscape-only mode: the base layout, then the
		// no-card variant if isnotcardview, then the black landscape layout under the black theme.
		// Otherwise the same two steps end in the black portrait layout, and the
		// no-user-center-and-event flag overrides them all. Example: portrait, no-card and black
		// theme gives activity_usercenterblackp unless that flag is set.
		int xml_layout = R.layout.activity_usercenteroldp;
		boolean isF_landscape_only = Common.isF_landscape_only();
		if(isF_landscape_only){
				xml_layout = R.layout.activity_usercenteroldp;
				if (Common.isnotcardview(Activity_)) {
					xml_layout = R.layout.activity_usercenteroldpn;
				}

				if (Common.isblacktheme(Activity_)) {
					xml_layout = R.layout.activity_usercenterblackl;
				}
		}
		else{
				xml_layout = R.layout.activity_usercenteroldp;
				if(Common.isnotcardview(Activity_)){
					xml_layout = R.layout.activity_usercenteroldpn;
				}

				if (Common.isblacktheme(Activity_)) {
					xml_layout = R.layout.activity_usercenterblackp;
				}

				boolean is_hide_user_center_and_event = Common.isF_noUserCenterAndEvent();
				if(is_hide_user_center_and_event){
					xml_layout = R.layout.activity_usercenter_nooldp;
				}
	    }

		Activity_.setContentView(xml_layout);
		Common.setbgloginidfn(Activity_);

		// A layout without the version view throws here. The exception is swallowed so the rest of
		// the setup still runs.
		try {
			TextView viewversion = Activity_.findViewById(R.id.versionsdk);
			viewversion.setText("Version: v2.5.45");
		}catch (Exception e){}

		View v  = Activity_.findViewById(R.id.BTN_ClosePopup);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		View CV_ViewProfile  = Activity_.findViewById(R.id.CV_ViewProfile);
		CV_ViewProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Returns without opening anything when Common reports the user data is not ready.
				if(!c().isUserDataReady(Activity_,true)) return;
				ProfileSysActivityController.startActivity(Activity_);
			}
		});

		View CV_GameEvent  = Activity_.findViewById(R.id.CV_GameEvent);
		CV_GameEvent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Garvitia.openEvent(Activity_);
			}
		});

		View CV_CustomerSupport  = Activity_.findViewById(R.id.CV_CustomerSupport);
		CV_CustomerSupport.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Garvitia.openCS(Activity_);
			}
		});

		View CV_BindAccount  = Activity_.findViewById(R.id.CV_BindAccount);
		CV_BindAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!c().isUserDataReady(Activity_,false)) return;
				BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
				// Sets the isfromusercenter marker to "1" on the payload handed to the
				// switch-account screen.
				BoilerplateMain_.isfromusercenter = "1";
				SwitchAccountActivityController.startActivity(Activity_,BoilerplateMain_);
			}
		});

		// CV_BindOpen is looked up and wired only under the black theme. In other themes it is
		// left untouched.
		if(Common.isblacktheme(Activity_)){
			View CV_BindAccount1  = Activity_.findViewById(R.id.CV_BindOpen);
			CV_BindAccount1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!c().isUserDataReady(Activity_,true)) return;

					BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
					BoilerplateWebapi_.Activity_ = Activity_;
					BoilerplateWebapi_.setInterfaceOkhttp(new InterfaceCallbackOkhttp() {
						@Override
						public void setOriginActivity(Activity Activity_) {

						}

						@Override
						public void onSuccess(int responseCode, String response_) {
							String response = response_;
							// The response goes through ParseJson.isAllBinding before the binding
							// screen is started with it.
							ParseJson.isAllBinding(response);
							Runnable Runnable_toBindingActivity = new Runnable() {
								public void run() {

									BoilerplateActivity BoilerplateActivity_ = new BoilerplateActivity();
									BoilerplateActivity_.api_response = response;
									Common Common_ = Common.c();
									if(Common_.isblacktheme(Activity_)){
										BindingAccountbkActivityController.startActivity(Activity_,Enumm.defaulttype,BoilerplateActivity_);
									}

								}
							};
							// Posted to the UI thread so the activity start happens there,
							// whatever thread delivered the response.
							Activity_.runOnUiThread(Runnable_toBindingActivity);

						}

						@Override
						public void onFailure(String error) {

						}
					});
					// The request is prepared on the boilerplate object first, then handed to
					// WebApi.
					BoilerplateWebapi_.doReadBinding(Activity_);
					WebApi WebApi_ = WebApi.init();
					WebApi_.doReadBinding(BoilerplateWebapi_);



				}
			});
		}

	}

	/**
	 * Clears IsClose before launching, so a true value left over from earlier does not close the
	 * new screen on its first onResume.
	 */
	public static void startActivity(Activity Activity_ , BoilerplateMain BoilerplateMain_){
		IsClose = false;
		Intent intent = new Intent(Activity_, getClassMe(Activity_));
		intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
		Activity_.startActivity(intent);
	}

	public void onResume() {
		// The flag is reset before exiting, so each request closes the screen once.
		if (IsClose) {
			IsClose = false;
			onExitActivity();
		}
	}

	public void onExitActivity(){
	    // close UserCenterActivity on this function when IsClose = true and onResume

		// Create the Runnable object
		Runnable Runnable_ = new Runnable() {
			public void run() {
				// Exceptions thrown while backing out are swallowed.
				try{
					onBackPressed();
				}catch (NullPointerException e){

				}catch (Exception e){

				}
			}
		};

		Handler mHandler = new Handler();
		mHandler.post(Runnable_);
		Runnable_.run();
	}

}
