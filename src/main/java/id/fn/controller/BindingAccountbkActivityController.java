/*
 * Screen for linking further sign-in methods to an account. startActivity passes the server's
 * binding-status JSON as "api_response", and createui reads it to grey out methods that are
 * already linked. Tapping an unlinked Google or Facebook button starts that provider's login, and
 * onActivityResult passes the returned result on to the right library. A successful login then
 * goes through doRegister3rdParty to the binding web call. When that call succeeds, the local JSON
 * is updated and the UI redrawn, so a linked button changes state without reloading the screen.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.BindingAccountbkActivity;
import id.fn.activity.BindingAccountbkLandscapeActivity;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackFacebookLogin;
import id.fn.model.InterfaceCallbackGoogleLogin;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceCloseActivity;

import org.json.JSONObject;

public class BindingAccountbkActivityController {
	public static final String cname = "BindingAccountbkActivityController ";

	public Activity Activity_;
	public static boolean IsClose = false;
	public static BindingAccountbkActivityController init() {
		BindingAccountbkActivityController Init_ = new BindingAccountbkActivityController();
		return Init_;
	}
	public static Common c() {return Common.c();}
	
	/**
	 * The three flags mirror the last parsed binding status and decide whether a tap starts a
	 * login or only shows the already-bound toast.
	 */
	String json = "";
	private boolean is_bind_facebook = false;
	private boolean is_bind_garvitia = false;
	private boolean is_bind_google = false;
	 
	public static void startActivity(Activity Activity_,Enumm Enumm_,BoilerplateActivity BoilerplateActivity_)
	{
		// Clearing the static flag at launch stops a stale success from a previous instance
		// triggering a redraw in onResume.
		isSuccessBind = false;
		c().log("BindingAccountbkActivityController "+" startActivity");
		   Intent i  = new Intent(Activity_, getClassMe(Activity_));
		   i.putExtra("api_response", BoilerplateActivity_.api_response);
		   i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			   Activity_.startActivity(i);
	}
	public static Class getClassMe(Context Activity_)
	{ 
		Class Class_ = BindingAccountbkActivity.class;
		   boolean isLandscape = c().isLandscape_screenorientation(Activity_);
		   if(isLandscape) {Class_ = BindingAccountbkLandscapeActivity.class;}
		   return Class_;
	}
	public  void initVar(Activity Activity_) {this.Activity_ = Activity_;}
	public String getStringExtra(String key,Activity Activity_){String s = "";try{s=Activity_.getIntent().getStringExtra(key);}catch(Exception k){}return s;}
	public void onBackPressed()
	{
		if(this.Activity_!=null)
		{
			this.Activity_.onBackPressed();
		}
	}
	String api_response = "";
	/**
	 * Static, so code elsewhere can set it before this screen resumes. onResume consumes it once,
	 * resets it, and redraws on the UI thread.
	 */
	public static boolean isSuccessBind = false;
	  public void onResume()
	  {
		 if(isSuccessBind)
		 {
			 isSuccessBind = false;
			 Activity_.runOnUiThread( (new Runnable() {@Override public void run() {createui();  } }));
		 
		 }
	  }
	  /**
	   * Any value other than "0" counts as bound, including a missing key, which optString turns
	   * into "". For example, {"is_bind_google":"0","is_bind_facebook":"1"} leaves Google tappable
	   * and greys Facebook, while {} marks all three bound. If parsing fails, such as on an empty
	   * response, the exception is swallowed and the flags keep their previous values.
	   */
	  public void createui()
	  {
		try
		 {
			 JSONObject JSONObject_ = new JSONObject(api_response);
			 String s = JSONObject_.optString("is_bind_google", "");
			 if(s.equals("0")) {is_bind_google = false;}
			 else 
			 { 
				 is_bind_google = true;
				 View v = Activity_.findViewById(R.id.BTN_LoginWithGoogle);v.setBackground(Activity_.getResources().getDrawable(R.drawable.bg_blackedittextsdkdisable));
				 TextView tv =   ((TextView)Activity_.findViewById(R.id.textgoogle));
				 tv.setTextColor(Color.WHITE);
			 }
			 String s1 = JSONObject_.optString("is_bind_facebook", "");
			 if(s1.equals("0")) {is_bind_facebook = false;}
			 else 
			 { 
				 is_bind_facebook = true;
				 View v = Activity_.findViewById(R.id.BTN_LoginWithFacebook);v.setBackground(Activity_.getResources().getDrawable(R.drawable.bg_blackedittextsdkdisable));
			  }
			 
			 String s2 = JSONObject_.optString("is_bind_garvitia", "");
			 if(s2.equals("0")) {is_bind_garvitia = false;}
			 else  
			 { 
				 is_bind_garvitia = true;
				 View v = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);v.setBackground(Activity_.getResources().getDrawable(R.drawable.bg_blackedittextsdkdisable));
			 }
		
		 }catch(Exception k){}
	  }
	public void onCreate(Bundle savedInstanceState) 
	{
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		c().setLocale(Activity_);
		int activity_bindingbkp = R.layout.activity_bindingbkp;
		boolean f_landscape_only = c().isF_landscape_only();
		int XML_Layout = f_landscape_only?R.layout.activity_bindingbkl: activity_bindingbkp; 
		Activity_.setContentView(XML_Layout);
		
		// The extra must be read before createui, which parses this field.
		api_response = getStringExtra("api_response", Activity_);

		createui();
		
		try {
			// A stored "0" hides the button and "1" shows it. Any other value keeps the layout's
			// default visibility. The Google button is handled the same way just below.
			String s = c().setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20i4logi9fb3sw");
			if(s.equals("0"))
			{
				 Activity_.findViewById(R.id.BTN_LoginWithFacebook).setVisibility(View.GONE);
			}
			else if(s.equals("1"))
			{
				 Activity_.findViewById(R.id.BTN_LoginWithFacebook).setVisibility(View.VISIBLE);
			}
			  s = c().setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20isl811googleshw");
			if(s.equals("0"))
			{
				 Activity_.findViewById(R.id.BTN_LoginWithGoogle).setVisibility(View.GONE);
			}
			else if(s.equals("1"))
			{
				 Activity_.findViewById(R.id.BTN_LoginWithGoogle).setVisibility(View.VISIBLE);
			}
		}catch(Exception k){}
			
		
		View v = Activity_.findViewById(R.id.BTN_LoginWithGoogle);
		v.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				 if(is_bind_google) {c().showToastShort(Activity_, c().getStringXML(R.string.translation_alreadybinded, Activity_));	}
				 else 
				 {
				  try
				    {
					     // The OpenID path needs the activity stored on LibOpenid_ before login is
					     // called. Otherwise LibGoogleLogin_ handles the sign-in.
					     if(c().isGoogleOpenid(Activity_))
					     {
					    	 Garvitia.getGarvitia_().LibOpenid_.Activity_ = Activity_;
					    	 Garvitia.getGarvitia_().LibOpenid_.login(Garvitia.getGarvitia_().LibOpenid_.loginrequest());
					     }
					     else {Garvitia.getGarvitia_().LibGoogleLogin_.doLogin(Activity_);}
			    	}catch(Exception e){}
				 }
			}
			 
		});
		
		
		View v1 = Activity_.findViewById(R.id.BTN_LoginWithFacebook);
		v1.setOnClickListener(new View.OnClickListener() {
		@Override
		 public void onClick(View view) 
			 {
			 if(is_bind_facebook) {c().showToastShort(Activity_, c().getStringXML(R.string.translation_alreadybinded, Activity_));	}
			 else {
				 try{Garvitia.getGarvitia_().LibFacebook_.doLogin(Activity_,InterfaceCallbackFacebookLogin_); }catch(Exception e){}
			 }
			 
		 }
		 });
		 
		View v2 = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
		v2.setOnClickListener(new View.OnClickListener() {
		@Override
		 public void onClick(View view) 
			 {
				 if(is_bind_garvitia) {c().showToastShort(Activity_, c().getStringXML(R.string.translation_alreadybinded, Activity_));}
				 else
				 {
					 // Binding the main account opens a separate chooser screen instead of a login
					 // library.
					 try {BindingOfficialchooseActivityController.startActivity(Activity_, Enumm.defaulttype); } catch (Exception e) {}
				 }
		 }
		 });
		try
	    {
			 View TV_PrivacyPolicy = Activity_.findViewById(R.id.TV_PrivacyPolicy);
			 TV_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) { Garvitia.openPrivacyPolicy(Activity_); }});
		}catch (Exception e) { }
		 
		View btnclose = Activity_.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new View.OnClickListener() 
		{
			@Override public void onClick(View v) {Activity_.onBackPressed();}
	     });
		
	}
	 
	 public Runnable Runnable_onExitActivity;

	  /**
	   * The runnable is posted to a Handler on the calling thread's looper and also run directly.
	   * onBackPressed is therefore invoked once right away and again when the posted message is
	   * handled. Exceptions from either call are swallowed.
	   */
	  public  void onExitActivity()
	   {
	        Runnable_onExitActivity = ( new Runnable() {
	               	   public void run() {
	               		   try{
	               			   onBackPressed();
	               		   } catch (NullPointerException e) {} catch (Exception e) {}
	               		  
	               	   }
	               });
	        Handler mHandler = new Handler();
	        mHandler.post(Runnable_onExitActivity);
	        Runnable_onExitActivity.run();
	    }
	
	  InterfaceCallbackFacebookLogin InterfaceCallbackFacebookLogin_ = new InterfaceCallbackFacebookLogin() 
		 {
			@Override
			public void onSuccess(String accesstoken, String userid,String email,String name)
			{
		    	// Type "2" marks Facebook. doRegister3rdParty uses it to pick which JSON flag to
		    	// set after a successful bind.
		    	String type = "2";
		    	doRegister3rdParty(type, accesstoken, userid,email,name);
			}
		    @Override public void onFailure(String response_message) { }
   
		 };
		 
	  InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_ = new InterfaceCallbackGoogleLogin() 
		{
		    @Override
		    public void onSuccess(String accesstoken, String userid,String email,String name) 
		    {
		    	 // Type "3" marks Google. Any type other than "2" updates is_bind_google after
		    	 // binding.
		    	 String  type = "3";
		    	 doRegister3rdParty(type, accesstoken, userid,email,name);
		     }
		    @Override public void onFailure(String response_message) {}
		};
		
		InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity()
		{ @Override public void onCloseForcedActivity() {}};
	/**
	 * Facebook results go to LibFacebook_ when it exists. Google results go to LibOpenid_ when
	 * OpenID is enabled, and otherwise to LibGoogleLogin_, so a result reaches at most one Google
	 * handler. Both Google paths report to InterfaceCallbackGoogleLogin_, and all failures are
	 * swallowed.
	 */
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	   { 
		try 
		   {
			if(Garvitia.getGarvitia_()!=null)
			{
			 if (Garvitia.getGarvitia_().LibFacebook_!=null){Garvitia.getGarvitia_().LibFacebook_.onActivityResult(requestCode, resultCode, data,InterfaceCallbackFacebookLogin_);}
	    	    if(c().isGoogleOpenid(Activity_)) {Garvitia.getGarvitia_().LibOpenid_.onActivityResult(Activity_, requestCode, resultCode, data,InterfaceCallbackGoogleLogin_);}
			 if (Garvitia.getGarvitia_().LibGoogleLogin_!=null){
					boolean proceed = true;
					if(c().isGoogleOpenid(Activity_)) {proceed = false;}
					if(proceed) {Garvitia.getGarvitia_().LibGoogleLogin_.onActivityResult(requestCode, resultCode, data,InterfaceCallbackGoogleLogin_);}
					} 
			}
		   }catch (Exception e) {}
	    }
	    
	/**
	 * Builds the request for the binding web call and marks it as coming from this screen with the
	 * empty close handler. The success callback writes "1" into the matching flag of the cached
	 * JSON, for example is_bind_facebook for type "2". It then reruns createui on the UI thread so
	 * the button greys out. Failures leave the screen unchanged.
	 */
	public void doRegister3rdParty(final String type,final String accesstoken, final String  userid,String email,String name) 
	{
		BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
		 BoilerplateWebapi_.doBinding3rdParty(Activity_,accesstoken, userid,email,name);
		 BoilerplateWebapi_.setTypeLogin(type);
		 BoilerplateWebapi_.isFromBindingActivity = true;
		 BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
		 BoilerplateWebapi_.setInterfaceOkhttp( new InterfaceCallbackOkhttp() 
		 {
		    @Override
		    public void onSuccess(int response_code, String response) 
		    {
		    	 Activity_.runOnUiThread( (new Runnable() {@Override public void run() {
		    		 try {
		    			 JSONObject JSONObject_ = new JSONObject(api_response);
		    			 JSONObject_.put(type.equals("2") ? "is_bind_facebook" : "is_bind_google", "1");
		    			 api_response = JSONObject_.toString();
		    		 } catch (Exception k) {}
		    		 createui();  } }));
		    }
		    @Override public void onFailure(String error) {}
		    @Override public void setOriginActivity(Activity Activity_){}
		 });
		 // The request is sent only after the type, close handler and callback are all set on it.
		 WebApi.init().doBindingAccount(BoilerplateWebapi_);
	}
}
