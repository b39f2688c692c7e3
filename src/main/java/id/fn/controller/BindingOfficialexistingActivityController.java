/*
 * Builds the form for binding an existing account, with username and password fields, a show/hide
 * password toggle, a close button and a bind button. A bind tap runs doLoginGarvitia, which copies
 * both fields into the username and password fields and rejects empty input with a localized
 * toast. Only after that passes is a BoilerplateWebapi prepared and handed to
 * WebApi.doBindingAccount. That object carries InterfaceCloseActivity_, whose
 * onCloseForcedActivity leads to onExitActivity. onExitActivity sets the static isSuccessBind
 * flags of the choose and bk controllers before going back. initVar must supply Activity_ before
 * onCreate.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import id.fn.R;
import id.fn.activity.BindingOfficialexistingActivity;
import id.fn.activity.BindingOfficialexistingLandscapeActivity;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCloseActivity;

// BindingOfficialexistingActivityController	
/**
 * Class ini adalah controller/jembatan Activity BindingOfficialexistingActivity
 */
public class BindingOfficialexistingActivityController 
	{
		public static final String cname = "BindingOfficialexistingActivityController ";
		public static boolean IsClose = false;
		public Activity Activity_ = null;		
		String json = "";		
		public Runnable Runnable_onExitActivity = null;

		public static BindingOfficialexistingActivityController init() {
			BindingOfficialexistingActivityController Init_ = new BindingOfficialexistingActivityController();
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
		 * Returns "" only if reading the intent throws; a missing key gives null from
		 * getStringExtra.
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
				c(); Common.log(cname + " startActivity");
				Intent i = new Intent(Activity_, getClassMe(Activity_));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 			  
				Activity_.startActivity(i); 
			}

		public static Class getClassMe(Context Activity_)
			{
				Class Class_ = BindingOfficialexistingActivity.class;				
				c();
				boolean isLandscape = Common.isLandscape_screenorientation(Activity_);
				 
				if(isLandscape)
					{
						Class_ = BindingOfficialexistingLandscapeActivity.class;									 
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
		}

		public void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
		}			

		public void onCreate(Bundle savedInstanceState) 
			{ 
				// requestWindowFeature has to come before setContentView, or Android throws.
				Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// hide status bar
				Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN); 
				c(); Common.setLocale(Activity_);
				int xml_layout = R.layout.activity_bindingexistingp; 
				
					c();
					if(Common.isF_landscape_only())
						{
							xml_layout = R.layout.activity_bindingexistingl;
						}
					else
						{	
							xml_layout = R.layout.activity_bindingexistingp; 
						}
					
					Activity_.setContentView(xml_layout);	
					
					// This screen's close button uses the BTN_ClosePopup id and calls the
					// activity's onBackPressed directly.
					View btnclose = Activity_.findViewById(R.id.BTN_ClosePopup);
					btnclose.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Activity_.onBackPressed();
						}
					});
					
					// Kept in fields so doLoginGarvitia can read them on every bind tap.
					usernameText = Activity_.findViewById(R.id.ET_Username);
					passwordText = Activity_.findViewById(R.id.ET_Password);
					
					{
						// The braces limit eyeiconimg and eyeicon to this block; the anonymous
						// listener captures eyeiconimg, so it is final.
						final ImageView eyeiconimg = Activity_.findViewById(R.id.eyeiconimg);
						View eyeicon = Activity_.findViewById(R.id.eyeicon);
						eyeicon.setOnClickListener(new View.OnClickListener() {
							// Held per listener instance and starting false, so the first tap
							// reveals the password.
							private boolean isShow = false;
							@Override
							public void onClick(View view) {
								// toggle between visible and hidden password
								if (this.isShow ^= true)
								{
									passwordText.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
									eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
								}
								else
								{
									passwordText.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
									eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
								}
								// A password input type makes TextView switch to a monospace
								// typeface, so the font is reset after each toggle to keep it the
								// same in both states.
								passwordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
							}
						});
					} 
					
							View BTN_BindAccount = Activity_.findViewById(R.id.BTN_BindAccount );
							BTN_BindAccount.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// A false result means a toast has been shown or an exception
									// was caught, so nothing is sent.
									boolean isLogin = doLoginGarvitia();
									
									if(false == isLogin) return;
									// A new request object is built on every tap, so nothing
									// carries over from an earlier attempt.
									BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
									
									// Read after doLoginGarvitia, so these are the values that just
									// passed validation.
									final String username = BindingOfficialexistingActivityController.this.username;
									final String password = BindingOfficialexistingActivityController.this.password;
									// Gives the request the close callback, through which this
									// screen can be ended via onExitActivity.
									BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
									BoilerplateWebapi_.isTypeBindExistingAccount = true;
									BoilerplateWebapi_.doBindingAccountExisting(Activity_,username,password);
									
									WebApi.init().doBindingAccount(BoilerplateWebapi_);
								}
							});
				}

		/**
		 * A field initializer, so the callback exists from construction, before onCreate and
		 * before any bind tap.
		 */
		InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity()
			{			 
				@Override
				public void onCloseForcedActivity()
					{
						onExitActivity();					 
					}
			};
			
					/**
					 * Null until onCreate assigns them; if doLoginGarvitia ran earlier, the
					 * resulting NullPointerException would fall into its catch and return false.
					 */
					EditText usernameText = null;
					EditText passwordText = null;
					/**
					 * Hold the values read by the last doLoginGarvitia call, and are "" until then.
					 */
					String username = "";
					String password = "";

					/**
					 * Returns true only when both fields are non-empty. The username is checked
					 * first, so with both empty only the username toast appears. isEmpty does not
					 * trim, so whitespace passes. Any exception returns false without a toast.
					 */
					private boolean doLoginGarvitia()
					{
						
						try
							{
				    			username = usernameText.getText().toString();
				                password = passwordText.getText().toString();
				                boolean pass = true;
				                if (pass) 
					                {
					                    if (username.isEmpty()) {
					                        // The default message is overridden in order by the
					                        // cn, russian and thailand flags, so the last true
					                        // flag wins; with cn and thailand both set, the
					                        // thailand string shows.
					                        int str = R.string.username_must_be_filled;
					                        c();
					                        if(Common.f_cn_translation) str = R.string.username_must_be_filled_cn;
					                        c();
					                        if(Common.f_russian_translation_ifun) str = R.string.username_must_be_filled_trus;
					                        c();
					                        if(Common.f_garvitia_thailand) str = R.string.username_must_be_filled_thailand;
					                        c();
					                        Common.showToastLong(Activity_,
					                        		String.valueOf(Activity_.getString(str)));
					                        return false; 
					                    }
					                    
					                    if (password.isEmpty()) {
					                        // Chosen the same way as the username message, so with
					                        // several translation flags true the thailand string
					                        // wins.
					                        int str =   R.string.password_must_be_filled;
					                        c();
					                        if(Common.f_cn_translation) str = R.string.password_must_be_filled_cn;
					                        c();
					                        if(Common.f_russian_translation_ifun) str = R.string.password_must_be_filled_trus;
					                        c();
					                        if(Common.f_garvitia_thailand) str = R.string.password_must_be_filled_thailand;
					                        c();
					                        Common.showToastLong(Activity_,
					                        		String.valueOf(Activity_.getString(str)));
					                        return false; 
					                    }	                    
					                }
					}
					catch(Exception ex)
					{
						return false;
					}
			
				
				return true;
					}
			
		public void onExitActivity()
			{
				// Both static flags are set before going back, so the screens that read them close
				// on their next onResume. The runnable is posted and also run now, so
				// onBackPressed can fire twice; exceptions are swallowed.
				Runnable_onExitActivity = new Runnable() {
					public void run() {
						try		{
								{
									BindingOfficialchooseActivityController.isSuccessBind = true;
									BindingAccountbkActivityController.isSuccessBind = true;
									onBackPressed();
								}
							} catch (NullPointerException e) {
							} catch (Exception e) {}
						}
					};
				// new Handler() uses the calling thread's Looper, so onExitActivity must be called
				// on a looper thread such as the UI thread.
				Handler mHandler = new Handler(); 
				mHandler.post (Runnable_onExitActivity); // queues the Runnable on the handler
				Runnable_onExitActivity.run(); // this calls the Runnable immediately
			}
	}
