/*
 * Builds the screen where the user chooses to bind either a new or an existing official account,
 * and each button launches the matching controller's activity. startActivity clears the static
 * isSuccessBind flag, then opens the portrait or landscape activity chosen by getClassMe in a new
 * task. The flag is static so the existing-account controller can set it when its bind finishes.
 * The next onResume here then sees it, clears it and closes this screen through onExitActivity. As
 * in the sibling controllers, initVar must supply Activity_ before onCreate.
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

import id.fn.R;
import id.fn.activity.BindingOfficialchooseActivity;
import id.fn.activity.BindingOfficialchooseLandscapeActivity;
import id.fn.model.Enumm;

// BindingOfficialchooseActivityController	
/**
 * Class ini adalah controller/jembatan Activity BindingOfficialchooseActivity
 */
public class BindingOfficialchooseActivityController 
	{
		public static final String cname = "BindingOfficialchooseActivityController ";
		public static boolean IsClose = false;
		public Activity Activity_ = null;		
		String json = "";		
		public Runnable Runnable_onExitActivity = null;
		/**
		 * Public and static so BindingOfficialexistingActivityController.onExitActivity can set it
		 * after a bind. startActivity resets it so that a true left over from an earlier bind
		 * cannot close a freshly opened screen.
		 */
		public static boolean isSuccessBind = false;

		public static BindingOfficialchooseActivityController init() {
			BindingOfficialchooseActivityController Init_ = new BindingOfficialchooseActivityController();
			return Init_;
		}
		
		public static Common c() {
			return Common.c();
		} 

		public void initVar(Activity Activity_)
			{	
				 this.Activity_ = Activity_ ;
			}

		/**
		 * Returns "" only when reading the intent throws, for example with a null Activity_. A
		 * missing key returns getStringExtra's null, not "".
		 */
		public String getStringExtra(String key, Activity Activity_) {
			String aString="";		
			try  {
				aString = Activity_.getIntent().getStringExtra(key);							
			} catch (Exception ex) {
			}
			
			return aString;
		}

		public static void startActivity(Activity Activity_,Enumm type)
			{				 
				// Cleared before the launch, so this screen only closes on resume if a bind
				// succeeds after it opens.
				isSuccessBind = false;
				c(); Common.log(cname + " startActivity");
				Intent i = new Intent(Activity_, getClassMe(Activity_));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 			  
				Activity_.startActivity(i); 
			}

		public static Class getClassMe(Context Activity_)
			{
				Class Class_ = BindingOfficialchooseActivity.class;				
				c();
				boolean isLandscape = Common.isLandscape_screenorientation(Activity_);
				 
				if(isLandscape)
					{
						Class_ = BindingOfficialchooseLandscapeActivity.class;									 
					}
				return Class_;
			}

		public void onBackPressed()
			{
				if(Activity_ != null)
					{
						Activity_.onBackPressed();
					}
			}

		public void onResume()
		{
			// Cleared before exiting so that one successful bind closes the screen once, not on
			// every later resume.
			if(isSuccessBind)
			{
				isSuccessBind = false;
				onExitActivity();
			}
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
		}			

		public void onExitActivity()
		{
			// The runnable is both posted and run directly, so onBackPressed can fire twice, once
			// now and once from the queue; exceptions are swallowed.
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
			// new Handler() needs a Looper on the calling thread, so this must be called from a
			// looper thread such as the UI thread.
			Handler mHandler = new Handler(); 
			mHandler.post (Runnable_onExitActivity); // queues the Runnable on the handler
			Runnable_onExitActivity.run(); // this calls the Runnable immediately
		}

		public void onCreate(Bundle savedInstanceState) 
			{ 
				// requestWindowFeature must come before setContentView, or Android throws, so keep
				// this setup first.
				Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// hide status bar
				Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN); 
				c(); Common.setLocale(Activity_);
				// The portrait layout is the default; only the landscape-only flag switches to
				// activity_bindingofl.
				int xml_layout = R.layout.activity_bindingofp; 
				
					c();
					if(Common.isF_landscape_only())
						{
							xml_layout = R.layout.activity_bindingofl;
						}
					else
						{	
							xml_layout = R.layout.activity_bindingofp; 
						}
					
					Activity_.setContentView(xml_layout);	
					
					View btnclose = Activity_.findViewById(R.id.btnclose);
					btnclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Activity_.onBackPressed();
						}
					});
					
					int BTN1TEST = R.id.BTN_NewAccount;
					View BTN_NewAccount = Activity_.findViewById(BTN1TEST);
					BTN_NewAccount.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// onClick already runs on the UI thread, so runOnUiThread runs this
							// runnable immediately instead of queueing it.
							Activity_.runOnUiThread(new Runnable() {
							  public void run() { 
							  		BindingOfficialnewActivityController.startActivity(Activity_,Enumm.defaulttype);
							  }});
						}
					});
					
					// the same button gets its listener set a second time
					int btn_new_account = R.id.BTN_NewAccount;
					// findViewById returns the same view again, and setOnClickListener keeps only
					// the last listener, so this one is the one that runs; it does the same as the
					// one above.
					View BTN_NewAccountx = Activity_.findViewById(btn_new_account);
					BTN_NewAccountx.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Activity_.runOnUiThread(new Runnable() {
							  public void run() { 
						  	BindingOfficialnewActivityController.startActivity(Activity_,Enumm.defaulttype);
							  		} });
						}
					});
					
					// Opens the existing-account form, whose successful bind sets isSuccessBind
					// and so closes this screen on its next onResume.
					int BTN_LoginToBindingP = R.id.BTN_ExistingAccount;
					View BTN_ExistingAccount = Activity_.findViewById(BTN_LoginToBindingP);
					BTN_ExistingAccount.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Activity_.runOnUiThread(new Runnable() {
							  public void run() { 
								  BindingOfficialexistingActivityController.startActivity(Activity_,Enumm.defaulttype);
							  		}
								});
						}
					});
				}
}
