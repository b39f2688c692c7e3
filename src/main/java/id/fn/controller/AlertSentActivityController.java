/*
 * Confirmation screen shown after an email-verification or password-recovery message is sent.
 * startActivity picks the portrait or landscape activity class, raises a close flag on the
 * controller that asked for it, and passes a "type" extra. onCreate then reads that extra to pick
 * the message and back-link texts. The close button and onBackPressed both go through the
 * activity's back handling.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import id.fn.R;
import id.fn.activity.AlertSentActivity;
import id.fn.activity.AlertSentLandscapeActivity;
import id.fn.model.Enumm;

public class AlertSentActivityController {
	public static final String cname = "AlertSentActivityController ";

	   public Activity Activity_;
	   public static boolean IsClose = false;
	   public static AlertSentActivityController init()
	   {
	     AlertSentActivityController Init_ = new AlertSentActivityController();
	    return Init_;
	   }
	  
	   public static  Common c() {return Common.c();}
	    
	   /**
	    * Emailsent sets ProfileSysActivityController.IsEmailCLose and passes "emailsent".
	    * Passwordsent sets ForgotPasswordActivityController.IsEmailCLose and passes
	    * "passwordsent". Any other Enumm value passes an empty type, which leaves the layout's
	    * default texts.
	    */
	   public static void startActivity(Activity Activity_,Enumm Enumm_)
	   {
		         c().log("AlertSentActivityController "+" startActivity");
		        Intent i  = new Intent(Activity_, getClassMe(Activity_));
		         // FLAG_ACTIVITY_NEW_TASK lets the start succeed from whatever context the caller
		         // holds.
		         i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
		         String s = "";
		         if(Enumm_==Enumm.emailsent) {ProfileSysActivityController.IsEmailCLose = true; s = "emailsent";}
		         else if(Enumm_==Enumm.passwordsent) {ForgotPasswordActivityController.IsEmailCLose = true;s = "passwordsent";}

		         i.putExtra("type",s);
	             Activity_.startActivity(i); 
	   }
		 public static Class getClassMe(Context Activity_)
		 {
			 Class Class_ = AlertSentActivity.class;
		     boolean isLandscape = c().isLandscape_screenorientation(Activity_);
		     if(isLandscape) {Class_ = AlertSentLandscapeActivity.class;}
		     return Class_;
		 }
		 public  void initVar(Activity Activity_) {this.Activity_ = Activity_;}
		 /**
		  * Returns "" only when reading the intent throws. A missing extra gives null from
		  * getStringExtra, which the caller's TextUtils.isEmpty check also handles.
		  */
		 public String getStringExtra(String key,Activity Activity_){String s = "";try{s=Activity_.getIntent().getStringExtra(key);}catch(Exception k){}return s;}

		 public void onBackPressed()
	     {
	    	 if(this.Activity_!=null)
	    	 {
	    		 this.Activity_.onBackPressed();
	   	     }
	     }
		    
		  public void onResume()
		  {
		  }
		 public void onCreate(Bundle savedInstanceState) 
		 {
			 // Android requires the no-title feature to be requested before setContentView further
			 // down.
			 Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			 c().setLocale(Activity_);
			 int activity_alertsentp = R.layout.activity_alertsentp;
			 boolean f_landscape_only = c().isF_landscape_only();
			 // The landscape-only setting picks the landscape layout. Otherwise the portrait
			 // layout is used, whatever the current orientation.
			 int XML_Layout = f_landscape_only?R.layout.activity_alertsentl: activity_alertsentp; 
			 Activity_.setContentView(XML_Layout);
			 View btnclose = Activity_.findViewById(R.id.btnclose);
			 btnclose.setOnClickListener(new View.OnClickListener() 
			  	{
					@Override public void onClick(View v) {Activity_.onBackPressed();}
			     });
			
			 try{
					TextView message = Activity_.findViewById(R.id.message);
					TextView textback = Activity_.findViewById(R.id.textback);
					String type_ = getStringExtra("type",Activity_);
					// A type other than the two known strings leaves both TextViews with their
					// layout text. Any failure here is swallowed so the screen still opens.
					if(!TextUtils.isEmpty(type_)){
						if(type_.equals("emailsent")){
							message.setText((c().getStringXML(R.string.translation_emailverifyinstruction, Activity_)));
							textback.setText((c().getStringXML(R.string.translation_backprofile, Activity_)));
						}
						else if(type_.equals("passwordsent")) {
							message.setText((c().getStringXML(R.string.translation_passwordrecoverinstruction, Activity_)));
							textback.setText((c().getStringXML(R.string.translation_backlogin, Activity_)));
						}
					 }
			}catch(Exception k){}

		 }
}
