/*
 * Builds a full-screen screen for choosing how to bind an account, and routes its buttons. The
 * existing-account button opens the login flow and the new-account button opens registration, each
 * with a BoilerplateMain whose mode is "binding". The static startActivity picks the portrait or
 * landscape activity class through getClassMe and launches it in a new task. An instance holds the
 * Activity_ given to initVar, which onCreate, onBackPressed and onExitActivity all use, so initVar
 * must come before onCreate. Once the static IsClose flag is set, the next onResume closes the
 * screen through onExitActivity.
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

import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.model.Account;

import id.fn.R;
import id.fn.activity.BindingGarvitiaActivity;
import id.fn.activity.BindingGarvitiaLandscapeActivity;
import id.fn.model.BoilerplateMain;
import id.fn.model.LoginListener;

// BindingGarvitiaActivityController	
/**
 * Class ini adalah controller/jembatan Activity BindingGarvitiaActivity
 */
public class BindingGarvitiaActivityController implements LoginListener,AuthenticationListener
	{
		public static final String cname = "BindingGarvitiaActivityController ";
		/**
		 * Static, so the flag is shared by every instance; onResume clears it before closing, so
		 * one set leads to one close.
		 */
		public static boolean IsClose = false;
		public Activity Activity_ = null;
		public Runnable Runnable_onExitActivity = null;
		
		/**
		 * Returns a new controller on every call; nothing is cached or reused.
		 */
		public static BindingGarvitiaActivityController init() {
			BindingGarvitiaActivityController Init_ = new BindingGarvitiaActivityController();
			return Init_;
		}
		
		public static Common c() {
			return Common.c();
		} 

		public void initVar(Activity Activity_)
			{	
				 this.Activity_ = Activity_ ;
			}

		public static void startActivity(Activity Activity_)
			{				 
				c(); Common.log(cname + " startActivity");
				// The orientation is checked at launch time, so the orientation at that moment
				// decides which activity class opens.
				Intent i = new Intent(Activity_, getClassMe(Activity_));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 			  
				Activity_.startActivity(i); 
			}

		/**
		 * Only landscape gets BindingGarvitiaLandscapeActivity. Every other orientation falls back
		 * to BindingGarvitiaActivity.
		 */
		public static Class getClassMe(Context Activity_)
			{
				Class Class_ = BindingGarvitiaActivity.class;				
				c();
				boolean isLandscape = Common.isLandscape_screenorientation(Activity_);
				 
				if(isLandscape)
					{
						Class_ = BindingGarvitiaLandscapeActivity.class;									 
					}
				return Class_;
			}

		public void onBackPressed()
			{
				// Without this check the call would fail when initVar was never called; here it
				// simply does nothing.
				if(Activity_ != null){
					Activity_.onBackPressed();
				}
			}	

		public void onResume()
		{
			if(IsClose)
			{
				IsClose = false;
				onExitActivity();
			}
		}

		public void onExitActivity()
		{
			// The runnable is both posted and run directly, so onBackPressed fires now and again
			// when the looper reaches the posted copy; any exception inside is swallowed.
			Runnable_onExitActivity = new Runnable() {
				public void run() {
					try		{
						// do on exit
						onBackPressed();
					} catch (NullPointerException e) {
					} catch (Exception e) {
					}
				}
			};
			// new Handler() binds to the calling thread's Looper, so onExitActivity must run on a
			// looper thread such as the UI thread.
			Handler mHandler = new Handler(); 
			mHandler.post (Runnable_onExitActivity); // queues the Runnable on the handler
			Runnable_onExitActivity.run(); // this calls the Runnable immediately
		}

		/**
		 * Android requires requestWindowFeature before setContentView, so the title and fullscreen
		 * setup must stay ahead of the layout call below.
		 */
		public void onCreate(Bundle savedInstanceState) 
			{ 
				// hide title for activity
				Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// hide status bar
				Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN); 
				c(); Common.setLocale(Activity_);
				int xml_layout = R.layout.activity_bindop;
				c();
				if(Common.isF_landscape_only())
					{
						c(); 
					}
				else
					{
						xml_layout = R.layout.activity_bindop;
					}
				Activity_.setContentView(xml_layout);
				Common.setbgloginidfn(Activity_);
				
				// findViewById results are used without null checks, so the inflated layout must
				// contain all three button ids.
				View BTN_ExistingAccount = Activity_.findViewById(R.id.BTN_ExistingAccount);
				BTN_ExistingAccount.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each tap builds a new BoilerplateMain, and the login flow receives it
						// with mode set to "binding".
						final BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
						BoilerplateMain_.mode = "binding";
						LoginMainAccountActivityController.startActivity(Activity_, BoilerplateMain_, null);
					}
				});
				
				Common.isblacktheme(Activity_);
				
				View BTN_ClosePopup = Activity_.findViewById(R.id.BTN_ClosePopup);
				BTN_ClosePopup.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
				
				View BTN_NewAccount = Activity_.findViewById(R.id.BTN_NewAccount);
				BTN_NewAccount.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final BoilerplateMain BoilerplateMain_ = BoilerplateMain.init();
						BoilerplateMain_.mode = "binding";
						RegisterarActivityController.startActivity(Activity_, BoilerplateMain_);
					}
				});
			} 
		@Override
		public void onLoginComplete(int aErrorCode, String aMessage,
				Account aAccount) {
		}
		@Override
		public void onAuthenticated(int ErrorCode, Account Account_) {
		}
	}
