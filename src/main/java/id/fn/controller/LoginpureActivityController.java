/*
 * Drives the login screen: it picks the portrait or landscape login activity and starts it, and
 * the hosting activity uses one instance for the screen's lifecycle. The activity gets an instance
 * from init(), must call initVar before onCreate (onCreate dereferences Activity_), and forwards
 * onResume, onBackPressed and onActivityResult to it. Each login or help button fills a
 * BoilerplateWebapi request and hands it to WebApi; most of them are gated by the EULA toggle. A
 * forced close comes back through InterfaceCloseActivity_, or through the static IsClose flag on
 * resume, and both end in onExitActivity.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.LoginpureActivity;
import id.fn.activity.LoginpurelandscapeActivity;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackFacebookLogin;
import id.fn.model.InterfaceCallbackGoogleLogin;
import id.fn.model.InterfaceCloseActivity;

public class LoginpureActivityController 
{
		   /**
		    * The trailing space is kept so log lines read as "name  action"; cnamereal, without
		    * the space, is what gets passed to other screens as a flag.
		    */
		   public static final String cname="LoginpureActivityController ";
		   public static final String cnamereal="LoginpureActivityController";
		   
		   /**
		    * Shortcut to the shared Common instance, used here for logging, locale, orientation,
		    * saved credentials and toasts.
		    */
		   public static Common c()
		   {
			   return Common.c();
		   }
	/**
	 * Static, so it is shared by every controller instance. startActivity(Activity) resets it, and
	 * onResume consumes it: when it is true it is cleared before onExitActivity runs, so one
	 * setting causes one exit.
	 */
	public static boolean IsClose=false;
	public Activity Activity_;
	public static LoginpureActivityController init()
	{
		LoginpureActivityController Init_=new LoginpureActivityController();
		return Init_;
	}
	public static void startActivity(Activity Activity_)
	{
		c().log(cname+" startActivity");
		IsClose=false;
		 // The target class depends on the current orientation, so the same call opens either the
		 // portrait or the landscape layout.
		 Intent i=new Intent(Activity_,getClassMe(Activity_));
		 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 
		 
		Activity_.startActivity(i);
		
	}
	public static void startActivity(Activity Activity_,BoilerplateActivity BoilerplateActivity_)
	{
		c().log(cname+" startActivity");
		// A null argument is replaced by a fresh BoilerplateActivity, so putExtra still receives
		// that object's api_response field and no NullPointerException occurs.
		if(BoilerplateActivity_==null)BoilerplateActivity_=new BoilerplateActivity();
		 Intent i=new Intent(Activity_,getClassMe(Activity_));
		 i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 i.putExtra("api_response", BoilerplateActivity_.api_response);
		Activity_.startActivity(i);
		
	}	
	/**
	 * Returns LoginpureActivity by default and switches to LoginpurelandscapeActivity only when
	 * Common reports a landscape orientation; a plain Context is enough for that check.
	 */
	public static Class  getClassMe(Context Activity_)
	{
		Class Class_=LoginpureActivity.class;

		boolean isLandscape=c().isLandscape_screenorientation(Activity_);
		if(isLandscape){
			Class_=LoginpurelandscapeActivity.class;
		}
		return Class_;
	}
	public void initVar(Activity Activity_)
	{
		this.Activity_=Activity_;
	}
	public void onBackPressed()
	{
		// The shared background bitmap is dropped before leaving, so it is not kept alive after
		// this screen; the null guard covers a call made before initVar.
		Common.bitmapappbg=null;
		if(Activity_!=null)
		Activity_.onBackPressed();
	}
	public void onResume()
	{
		if(IsClose){IsClose=false;
		onExitActivity();}
	}
//ExitActivity
	   public Runnable Runnable_onExitActivity; 
		  /**
		   * The runnable is posted to a Handler bound to the calling thread's Looper and is also
		   * run immediately, so onBackPressed fires once now and again on the next looper pass.
		   * Exceptions from either run are swallowed.
		   */
		  public void onExitActivity()
		   {
			  Runnable_onExitActivity=new Runnable() 
				{
				@Override
				public void run() 
				{
						try{
							onBackPressed();
						}
						catch(NullPointerException e){}
						catch (Exception e) {}
				}
				};
				Handler mHandler = new Handler();
				mHandler.post(Runnable_onExitActivity);
				Runnable_onExitActivity.run();
		   }	
	public void onCreate(Bundle savedInstanceState)
	{
		// Android requires requestWindowFeature before setContentView, so this must stay ahead of
		// the layout inflation below.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                 WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		 c().setLocale(Activity_);		
		final int xml_layout=R.layout.acloginpure;
			c().isF_landscape_only();
		
		Activity_.setContentView(xml_layout);
    	Common.setbgloginidfnp(Activity_,R.id.base);	
		// When a shared background bitmap exists it replaces whatever setbgloginidfnp applied. API
		// 16+ uses setBackground, and older devices use the deprecated setBackgroundDrawable.
		if(Common.bitmapappbg!=null){
			View View_=Activity_.findViewById(R.id.base);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				View_.setBackground(new BitmapDrawable(Common.bitmapappbg));
	        } else {
	      	  View_.setBackgroundDrawable(new BitmapDrawable(Common.bitmapappbg));
	        }
		}		
	//EulaButton
		ImageView eulaButton=Activity_.findViewById(R.id.eulabutton);
		// Each click shows the off icon if the box is currently accepted (iseulabutton true) and
		// the on icon otherwise, then flips the flag that isEULA reads.
		eulaButton.setOnClickListener(new OnClickListener() {
			final ImageView eulaButtonView =eulaButton;
			@Override
			public void onClick(View view) {
				Drawable drawable;
				
				if(iseulabutton){
					drawable = (Drawable) Activity_.getResources().getDrawable(R.drawable.circleoff);
					eulaButtonView.setImageDrawable(drawable);
							
				}
				else{
					drawable = (Drawable) Activity_.getResources().getDrawable(R.drawable.circleon);
					eulaButtonView.setImageDrawable(drawable);
				}
				iseulabutton=!iseulabutton;
			}
		});
	//PasswordEye
		ImageView passwordEyeButton=Activity_.findViewById(R.id.ET_Passwordeye);
		passwordEyeButton.setOnClickListener(new OnClickListener() {
			final ImageView passwordEyeView=passwordEyeButton;
			@Override
			public void onClick(View view) {
			
				// The text is captured before the input type changes and written back afterwards,
				// so the field keeps its contents across the switch.
				String currentpassword=	passwordText.getText().toString();
	      	  Drawable drawable;
				// ispassword true means the field is currently masked: the click makes it plain
				// text and shows the "off" eye; otherwise the password variation is restored.
				if(ispassword){
					
					passwordText.setInputType(InputType.TYPE_CLASS_TEXT);
					drawable =(Drawable) Activity_.getResources().getDrawable(R.drawable.ic_visibility_black_off);
					passwordEyeView.setImageDrawable(drawable);
				}
				else{
					
					passwordText.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
				drawable = (Drawable) Activity_.getResources().getDrawable(R.drawable.ic_visibility_black_on);
				passwordEyeView.setImageDrawable(drawable);
				}
				
				ispassword=!ispassword;
				passwordText.setText(currentpassword);
			}

		
		});	
	//BTN_LoginWithPlaynow
		View playnowButton=Activity_.findViewById(R.id.BTN_LoginWithPlaynow);
		playnowButton.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {
				// Play-now stops with a toast while the EULA is unchecked. The close callback is
				// attached after doRegisterPlaynow fills the request but before WebApi sends it.
				if(!isEULA())return;
				BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
				BoilerplateWebapi_.Activity_=Activity_;
			    BoilerplateWebapi_.doRegisterPlaynow(Activity_); 
			    BoilerplateWebapi_.InterfaceCloseActivity_=InterfaceCloseActivity_; 
				WebApi.init().doRegisterPlaynow(BoilerplateWebapi_,Common.doRegisterPlaynow_loginpure);  
			}
		});
//usernameText
		usernameText=Activity_.findViewById(R.id.ET_Username);
//passwordText
		passwordText=Activity_.findViewById(R.id.ET_Password);
//LastUsernamePassword
		boolean hasSavedLogin;
		String lastpassword=c().getLastPassword(Activity_);
		String lastusername=c().getLastUsername(Activity_);
		// The fields are prefilled only when both saved values are non-empty: a saved username "a"
		// with an empty saved password leaves both fields blank.
		hasSavedLogin=!TextUtils.isEmpty(lastusername)&&!TextUtils.isEmpty(lastpassword);
			if(hasSavedLogin){
			usernameText.setText(lastusername);
			passwordText.setText(lastpassword);	}	
	//Close
		View closeButton=Activity_.findViewById(R.id.BTN_ClosePopup);
		closeButton.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {
				onBackPressed();
			}
		});	
//BTN_LoginWithMainAccount
		BTN_LoginWithMainAccount=Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
		BTN_LoginWithMainAccount.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {
				// doLoginGarvitia validates the fields and stores them in the username and
				// password fields. The request copies them and is flagged as coming from this
				// pure-login screen, and both fields are reset to "" once WebApi has the request.
				boolean isLogin=doLoginGarvitia();
				if(!isLogin)return;
				boolean isdoLoginGarvitia=true;
				if(isdoLoginGarvitia){
					 BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();	
					 String username=LoginpureActivityController.this.username;
					 String password=LoginpureActivityController.this.password;		
			  	  	 BoilerplateWebapi_.InterfaceCloseActivity_=InterfaceCloseActivity_;	
			  	  	 BoilerplateWebapi_.isFromLoginMainAccountActivity=true;
			  	  	 BoilerplateWebapi_.isSwitchAccountListener=true;
			  	  	BoilerplateWebapi_.isFromLoginPure=true;
			  	  	 BoilerplateWebapi_.doLoginGarvitia(Activity_, username, password); 	
						WebApi.init().doLoginGarvitia(BoilerplateWebapi_);
						LoginpureActivityController.this.password="";
						LoginpureActivityController.this.username="";
				}
			}
		});
//Register
		TV_Register=Activity_.findViewById(R.id.TV_Register);
		TV_Register.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {			
				BoilerplateMain BoilerplateMain_=BoilerplateMain.init();
				// cnamereal is passed as the flag so the register screen can tell it was opened
				// from here.
				BoilerplateMain_.flag=cnamereal;
				RegisterarActivityController.startActivity(Activity_,BoilerplateMain_);
			}
		});
//ForgotPassword
		TV_ForgotPassword=Activity_.findViewById(R.id.TV_ForgotPassword);
		TV_ForgotPassword.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {				
				ForgotPasswordActivityController.startActivity(Activity_);
			}
		});	

//Privacy
		View TV_PrivacyPolicy=Activity_.findViewById(R.id.TV_PrivacyPolicy);
		TV_PrivacyPolicy.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {	
				
			// Privacy policy and customer support follow the same pattern: a webview-opening
			// callback, bypassuserid set, and Common.isSkipmakingbg raised just before WebApi
			// sends the request.
			BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();	
			BoilerplateWebapi_.setInterfaceOkhttp(Garvitia.InterfaceCallbackOkhttp_openwebview);	
		    BoilerplateWebapi_.bypassuserid=true;
			BoilerplateWebapi_.doPrivacyPolicy(Activity_);
		    Common.isSkipmakingbg=true;
			WebApi.init().doPrivacyPolicy(BoilerplateWebapi_);
			}
		});	
		//customersupport	
				View TV_PrivacyPolicy1=Activity_.findViewById(R.id.TV_CustomerSupport);
				TV_PrivacyPolicy1.setOnClickListener(new OnClickListener() {	
					public void onClick(View view) {	
						
					BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();	
					BoilerplateWebapi_.setInterfaceOkhttp(Garvitia.InterfaceCallbackOkhttp_openwebview);	
					BoilerplateWebapi_.bypassuserid=true;
					BoilerplateWebapi_.doWebviewCustom(Activity_,"customersupport");
				    Common.isSkipmakingbg=true;
					WebApi.init().doWebviewCustom(BoilerplateWebapi_);
				    }
				});			
//3rd party login
    View LoginWithFacebook=Activity_.findViewById(R.id.BTN_LoginWithFacebook);
		LoginWithFacebook.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {	
				try{	
					// Facebook login needs the EULA. Any exception, including a null Garvitia
					// instance, is swallowed. The result comes back through onActivityResult and
					// InterfaceCallbackFacebookLogin_.
					if(!isEULA())return;
				Garvitia.getGarvitia_().LibFacebook_.doLogin(Activity_,InterfaceCallbackFacebookLogin_);
				}catch(Exception ex){}
			}
		});
    View LoginWithGoogle=Activity_.findViewById(R.id.BTN_LoginWithGoogle);
		LoginWithGoogle.setOnClickListener(new OnClickListener() {	
			public void onClick(View view) {		
				try{
					if(!isEULA())return;
					// No callback is passed here; the Google result reaches
					// InterfaceCallbackGoogleLogin_ through onActivityResult.
					Garvitia.getGarvitia_().LibGoogleLogin_.doLogin(Activity_);
				}catch(Exception ex){}	
		}			
		});
	    }
	View TV_Register;
	View TV_ForgotPassword;
	Button BTN_LoginWithMainAccount;
	  /**
	   * Requests built on this screen carry this callback, so a forced close from the web layer
	   * runs onExitActivity.
	   */
	  InterfaceCloseActivity InterfaceCloseActivity_=new InterfaceCloseActivity(){
			@Override
			public void onCloseForcedActivity() {
					onExitActivity();
			}};
			
	/**
	 * Returns false and shows a long toast while the EULA toggle is off. Every gated action calls
	 * it before doing any work.
	 */
	private boolean isEULA(){
				if(!iseulabutton){
					int Message=R.string.eula_is_unchecked;
									c().showToastLong(Activity_,String.valueOf(Activity_.getString(Message)));
										return false;
								}		
				return true;
			}
			   
	    /**
	     * Both start true: the password is masked and the EULA counts as accepted until the user
	     * taps the toggle.
	     */
	    boolean ispassword=true;
		boolean iseulabutton=true;
		EditText usernameText=null;
		EditText passwordText=null;
				/**
				 * They hold the last validated input between doLoginGarvitia and the send, and
				 * they are cleared right after the send.
				 */
				String username="";
				String password="";
				/**
				 * The checks run in order. When both fields are empty it returns false with no
				 * toast. Next comes the EULA, then an empty username, then an empty password, each
				 * with a toast. For the message, later language flags override earlier ones, so
				 * with both the cn and thailand flags set the thailand text wins. Any exception,
				 * such as null fields before onCreate, yields false.
				 */
				private  boolean doLoginGarvitia(){
					try{
						username=usernameText.getText().toString();
						password=passwordText.getText().toString();
						
						boolean isInputValid=true;
						if(username.isEmpty()&&password.isEmpty())return false;
						if(!isEULA())return false;
						
								
						if(isInputValid){
							if(username.isEmpty()){
								int Message=R.string.username_must_be_filled;
								if(c().f_cn_translation)Message=R.string.username_must_be_filled_cn;
								if(c().f_russian_translation_ifun)Message=R.string.username_must_be_filled_trus;
								if(c().f_garvitia_thailand)Message=R.string.username_must_be_filled_thailand;
								
								c().showToastLong(Activity_,String.valueOf(Activity_.getString(Message)));								
								
								return false;
							}
							
							if(password.isEmpty()){
									int Message=R.string.password_must_be_filled;
									if(c().f_cn_translation)Message=R.string.password_must_be_filled_cn;
									if(c().f_russian_translation_ifun)Message=R.string.password_must_be_filled_trus;
									if(c().f_garvitia_thailand)Message=R.string.password_must_be_filled_thailand;
									
										c().showToastLong(Activity_,String.valueOf(Activity_.getString(Message)));								
										
									return false;						
									}
						}
							
						return true;			
					}
					catch(Exception Ex){
						return false;	
					}
				}
				public void onActivityResult(int requestCode,int resultCode,Intent data)
				{
					try{
						// The result is forwarded to each login library that exists, together with
						// its callback; each library decides whether the request code is its own.
						// Exceptions are ignored.
						if( Garvitia.getGarvitia_()!=null){
							if( Garvitia.getGarvitia_().LibFacebook_!=null)
								 Garvitia.getGarvitia_().LibFacebook_.onActivityResult(requestCode,resultCode,data,InterfaceCallbackFacebookLogin_); 
							
							if( Garvitia.getGarvitia_().LibGoogleLogin_!=null)
								 Garvitia.getGarvitia_().LibGoogleLogin_.onActivityResult(requestCode,resultCode,data,InterfaceCallbackGoogleLogin_); 
						}
					}
					catch(Exception E){};
				}
				
				    /**
				     * A successful Facebook login registers the account with type "2", and a
				     * Google login uses "3"; failures are ignored by both callbacks.
				     */
				    InterfaceCallbackFacebookLogin InterfaceCallbackFacebookLogin_= new InterfaceCallbackFacebookLogin() 
					{
				      @Override public void onSuccess(String accesstoken,String userid,String email,String name) 
				      {
				    	    String type="2";
				    	    doRegister3rdParty(type,accesstoken,userid,email,name);
				      }
				      @Override public void onFailure(String response_message) {} 
				    }; 
				    InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_= new InterfaceCallbackGoogleLogin() 
					{
				      @Override public void onSuccess(String accesstoken,String userid,String email,String name) 
				      {
				    	    String type="3";
				    	    doRegister3rdParty(type,accesstoken,userid,email,name);
				      }
				      @Override public void onFailure(String response_message) {} 
				    }; 
			    
				    /*
				     * type 2: facebook
				     * type 3: google
				     */
			public void doRegister3rdParty(String type,String token,String api_user_id,String email,String name){
				     // Third-party sign-ins are always sent with is_playnow "0". The pure-login
				     // flag and the close callback are set after doRegister3rdParty fills the
				     // request and before WebApi sends it.
				     BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
					  String is_playnow="0";
					  BoilerplateWebapi_.doRegister3rdParty(Activity_,is_playnow,type,token,api_user_id,email,name);			   
					  BoilerplateWebapi_.isFromLoginPure=true;
					  BoilerplateWebapi_.InterfaceCloseActivity_=InterfaceCloseActivity_; 
					  WebApi.init().doRegister3rdParty(BoilerplateWebapi_);
				
			}
	   
}
