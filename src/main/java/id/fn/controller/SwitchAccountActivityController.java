/*
 * Runs the account-switching screen for a host activity. The host creates a controller with
 * init(), passes itself in through initVar(), then forwards onCreate, onResume, onBackPressed and
 * onActivityResult to it. The static startActivity notifies the Garvitia switch-account listener
 * and launches the portrait or landscape activity with the isfromusercenter extra. onCreate picks
 * a layout from theme and orientation flags, shows or hides the social login buttons from stored
 * preferences, and wires the login buttons. Each web request it builds carries
 * InterfaceCloseActivity_, so a forced close ends in onExitActivity and the host's back handling.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.SwitchAccountActivity;
import id.fn.activity.SwitchAccountLandscapeActivity;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackFacebookLogin;
import id.fn.model.InterfaceCallbackGoogleLogin;
import id.fn.model.InterfaceCloseActivity;

public class SwitchAccountActivityController {
/**
 * Prefix for log lines written by this controller, as in startActivity.
 */
public static final String cname = "SwitchAccountActivityController ";
	/**
	 * Returns a fresh controller with no activity attached; initVar must be called before onCreate
	 * or any click handler, since they all dereference Activity_.
	 */
	public static SwitchAccountActivityController init() {
		SwitchAccountActivityController Init_ = new SwitchAccountActivityController();
	    return Init_; 
	}
	
	public static Common c() {
		return Common.c();
	}
    
    public void initVar(Activity Activity_) {
		this.Activity_ = Activity_;
    }
    
    /**
     * Tells the external switch-account listener that the screen is being opened; it does nothing
     * when no listener is registered.
     */
    public static void SwitchAccountListenerOnClick() {
        if (Garvitia.SwitchAccountListener_ != null) {
            Garvitia.SwitchAccountListener_.OnSwitchAccountClicked();
        }
    }
    
    /**
     * Notifies the listener first, then clears IsClose so that a close request left from an
     * earlier screen does not end the new one on its first onResume.
     */
    public static void startActivity(Activity Activity_, BoilerplateMain BoilerplateMain_) {
        SwitchAccountListenerOnClick();
        IsClose = false;
        c().log( cname + " startActivity");
        // getClassMe chooses the activity class from the current orientation, so a landscape
        // device opens SwitchAccountLandscapeActivity.
        Intent intent = new Intent(Activity_, getClassMe(Activity_));
        // NEW_TASK is set so the launch also works when the caller's context is not tied to an
        // existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null BoilerplateMain_ still sends the extra, with an empty value, so the new screen
        // never treats the launch as coming from the user center.
        String isfromusercenter = "";
        if (BoilerplateMain_ != null) {
        isfromusercenter = BoilerplateMain_.isfromusercenter;
        } 
        intent.putExtra("isfromusercenter", isfromusercenter);
        Activity_.startActivity(intent);
    }
    
    /**
     * Defaults to the portrait activity and switches to the landscape one only when
     * isLandscape_screenorientation reports landscape.
     */
    public static Class getClassMe(Context Activity_) {
        Class Class_ = SwitchAccountActivity.class;
        boolean isLandscape = c().isLandscape_screenorientation(Activity_);
        if (isLandscape) {
            Class_ = SwitchAccountLandscapeActivity.class;
        }
        
        return Class_;
    }
    
    /**
     * Delegates to the host activity's own back handling; before initVar has run it does nothing.
     */
    public void onBackPressed() {
        if (Activity_ != null) {
            Activity_.onBackPressed();
        }
    }
    
    
    /**
     * Shared across instances: when it is true at onResume, it is cleared first and the screen
     * exits, so one request closes the screen only once.
     */
    public static boolean IsClose = false;
    /**
     * Holds the last exit task built by onExitActivity.
     */
    public Runnable Runnable_onExitActivity;

	public void onResume() {
		if (IsClose) {
            IsClose = false;
            onExitActivity();
        }
	}
    
    public Activity Activity_;
    
    /**
     * Returns null when the intent has no such extra, because Intent.getStringExtra does; the
     * empty default survives only if reading the intent throws.
     */
    public String getStringExtra(String key, Activity Activity_) {
        String s = "";
        try {
            s = Activity_.getIntent().getStringExtra(key);
        } catch (Exception e) {
        }
        
        return s;
    }
    
    String isfromusercenter = "";
    /**
     * Expects initVar to have set Activity_; every view lookup below uses it.
     */
    public void onCreate(Bundle savedInstanceState) {
    	// The title feature and fullscreen flags are set before setContentView, since Android
    	// rejects requestWindowFeature once content has been added.
    	Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	
    	c().setLocale(Activity_);
    	// Layout checks run in order and a later match overrides an earlier one. In portrait mode
    	// with no card view and a single login vendor, oldp becomes oldpn and then oneoldp; a
    	// black theme overrides both and gives blackp.
    	int layout = R.layout.activity_switchaccount_oldp;
    	if (c().isF_landscape_only()) {
        	if (c().isnotcardview(Activity_)) {
        		layout = R.layout.activity_switchaccount_oldpn;	
        	}
        	
        	if (Common.isblacktheme(Activity_)) {
        		layout = R.layout.activity_switchaccount_blackl;	
        	}
        	
        	
    	} else {
    		layout = R.layout.activity_switchaccount_oldp;
            if (Common.isnotcardview(Activity_)) {
            	layout = R.layout.activity_switchaccount_oldpn;	
            }
            
            if (c().isF_onlyOneLoginVendor()) {
        		layout = R.layout.activity_switchaccount_oneoldp;	
        	}
            
            if (Common.isblacktheme(Activity_)) {
            	layout = R.layout.activity_switchaccount_blackp;	
            }
    	}
        Activity_.setContentView(layout);
        
        // Read after setContentView; it can be null when the extra is missing, which later makes
        // the close-button check throw and leaves the button visible.
        isfromusercenter = getStringExtra("isfromusercenter", Activity_);
        
      //updatedevicedata
        try {
			WebApi.init().doUpdateDeviceDataforcedget(Activity_);
		} catch (Exception e) {
		}
        Common.setbgloginidfn(Activity_);
        
    	try {
    		boolean somevar = true;
    		// A stored value of "0" hides the Facebook entry and "1" shows it; any other value
    		// keeps the layout default. Black-theme layouts use the BTN_ view ids, the others use
    		// the CV_ ids.
    		String FBState = c().setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20i4logi9fb3sw");
            if (Common.isblacktheme(Activity_))
            { somevar = false;
				if (FBState.equals("0")) {
        			Activity_.findViewById(R.id.BTN_LoginWithFacebook).setVisibility(View.GONE);
        		} else if (FBState.equals("1")) {
        			Activity_.findViewById(R.id.BTN_LoginWithFacebook).setVisibility(View.VISIBLE);    			
        		}
            }
            
            if (somevar)
            {if (FBState.equals("0")) {
    			Activity_.findViewById(R.id.CV_LoginWithFacebook).setVisibility(View.GONE);
    		} else if (FBState.equals("1")) {
    			Activity_.findViewById(R.id.CV_LoginWithFacebook).setVisibility(View.VISIBLE);    			
    		}}
            
        	somevar = true;
    		// Same rule for Google. Facebook and Google share one try block, so a null FBState
    		// throws before the Google visibility is applied.
    		String GoogleState = c().setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20isl811googleshw");
            if (Common.isblacktheme(Activity_))
            { somevar = false;
	            if (GoogleState.equals("0")) {
	    			Activity_.findViewById(R.id.BTN_LoginWithGoogle).setVisibility(View.GONE);
	    		} else if (GoogleState.equals("1")) {
	    			Activity_.findViewById(R.id.BTN_LoginWithGoogle).setVisibility(View.VISIBLE);    			
	    		}
            }
            
            if (somevar)
            {if (GoogleState.equals("0")) {
        		Activity_.findViewById(R.id.CV_LoginWithGoogle).setVisibility(View.GONE);
            } else if (GoogleState.equals("1")) {
            	Activity_.findViewById(R.id.CV_LoginWithGoogle).setVisibility(View.VISIBLE);    			
            }}
    	} catch (Exception e) {
		}
    	
        View BTN_Close = Activity_.findViewById(R.id.BTN_ClosePopup);
        
        // The back press is posted through runOnUiThread, so it runs through the same
        // onBackPressed path as the hardware back key.
        BTN_Close.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View view) {          	
            	Activity_.runOnUiThread(new Runnable() {
    				@Override
    				public void run() {
                        onBackPressed();
    				}
    			});
            }
        });
        
        // With the isdisableautologin string set to "1", the close button is hidden unless the
        // screen came from the user center; black-theme layouts keep it visible anyway.
        try {
        	if (c().getStringXML(R.string.isdisableautologin, Activity_)
        			.equals("1")) {
        		if (!isfromusercenter.equals("1")) {
        			BTN_Close.setVisibility(View.GONE);			
        			if (Common.isblacktheme(Activity_)) {
        				BTN_Close.setVisibility(View.VISIBLE);
        			}
        		}
        	}
		} catch (Exception e) {
		}
		
        // Only black-theme layouts hold the inline username and password form, so the register,
        // eye-toggle and prefill wiring below run only for them.
        if (Common.isblacktheme(Activity_)) { try {
        	//register
        	View register = Activity_.findViewById(R.id.TV_Register);
        	register.setOnClickListener(new View.OnClickListener() {
                @Override
    			public void onClick(View view) {
        			RegisterarActivityController.startActivity(Activity_, BoilerplateMain.init());
    			}
            });
        	
        	// Stored in fields because doLoginGarvitia reads them later; in other themes they stay
        	// null.
        	usernameText = Activity_.findViewById(R.id.ET_Username);
            passwordText = Activity_.findViewById(R.id.ET_Password);

            final ImageView eyeiconimg = Activity_.findViewById(R.id.eyeiconimg);

            View findViewById = Activity_.findViewById(R.id.eyeicon);
            // toggles between showing and hiding the password text
            findViewById.setOnClickListener(new View.OnClickListener() {
                // Each listener keeps its own state starting at false, so the first tap reveals
                // the password and the next tap hides it again.
                boolean isShow = false;

                @Override
                public void onClick(View v) {
                    isShow = !isShow;
                    if (isShow) {
                        passwordText.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
                    }
                    else {
                        passwordText.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
                    }
                    // Changing the input type can change the typeface, so it is reset to
                    // sans-serif after each switch so both modes look the same.
                    passwordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                }
            });


            String password = c().getLastPassword(Activity_);
            String username = c().getLastUsername(Activity_);
            // The form is prefilled only when both saved values are non-empty; a saved username
            // without a password leaves both fields blank.
            boolean isForcedPassword = !(TextUtils.isEmpty(username) || TextUtils.isEmpty(password));
            if (isForcedPassword) {
                usernameText.setText(username);
                passwordText.setText(password);
            }
        } catch (Exception e) {
		}
        // Still inside the black-theme branch: the forgot-password link and the inline login
        // button are wired only there.
        try {
            	//forgot password
            	View forgot = Activity_.findViewById(R.id.TV_ForgotPassword);
            	forgot.setOnClickListener(new View.OnClickListener() {
                    @Override
        			public void onClick(View view) {
                        
                    	ForgotPasswordActivityController.startActivity(Activity_);
                        
        			}
                });
            	
            	View BTN_LoginWithMainAccount = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
            	BTN_LoginWithMainAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // doLoginGarvitia validates the fields and copies their text into the
                        // username and password fields; on failure it has already shown a toast,
                        // so the click simply ends.
                        boolean isLogin = doLoginGarvitia();
                        if (!isLogin) {
                            return ;
                        }

                        final boolean isdoLoginGarvitia = true;
                    if (isdoLoginGarvitia) {
                        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
                        String uname = username;
                        String pass = password;
                        // The close callback and both flags are set before WebApi sends the
                        // request, so the response can close this screen and notify the
                        // switch-account listener.
                        BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
                        BoilerplateWebapi_.isFromLoginMainAccountActivity = true;
                        BoilerplateWebapi_.isSwitchAccountListener = true;
                        BoilerplateWebapi_.doLoginGarvitia(Activity_,
                                uname, pass);
                        WebApi.init().doLoginGarvitia(BoilerplateWebapi_);
                        // The copied credentials are cleared once the request has been handed to
                        // WebApi.
                        password = "";
                        username = "";
                    	}
                    }
                });
        } catch (Exception e) {
		}}
        
        // In other themes the main-account button opens a separate login screen instead of logging
        // in inline.
        try {
        	boolean somevar = true;
        	if (Common.isblacktheme(Activity_)) { 
        		somevar = false;
			}
        	
        	if (somevar) {
			
        	View BTN_LoginWithMainAccount = Activity_.findViewById(R.id.BTN_LoginWithMainAccount);
        	BTN_LoginWithMainAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	LoginMainAccountActivityController.startActivity(Activity_, BoilerplateMain.init(), null);
                }
            });}
        } catch (Exception e) {
		}

        View BTN_LoginWithPlaynow = Activity_.findViewById(R.id.BTN_LoginWithPlaynow);
        BTN_LoginWithPlaynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is prepared with doRegisterPlaynow on the boilerplate first; the
                // close callback and source flags are attached before WebApi sends it with the
                // switch-account constant.
                BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
                BoilerplateWebapi_l.Activity_ = Activity_;
                BoilerplateWebapi_l.doRegisterPlaynow(Activity_);
                
                BoilerplateWebapi_l.InterfaceCloseActivity_ = InterfaceCloseActivity_;
                BoilerplateWebapi_l.isFromSwitchAccount = true;
                BoilerplateWebapi_l.isSwitchAccountListener = true;
            	WebApi.init().doRegisterPlaynow(BoilerplateWebapi_l, Common.doRegisterPlaynow_SwitchAccount);
            }
        });
        
        View TV_PrivacyPolicy = Activity_.findViewById(R.id.TV_PrivacyPolicy);
        TV_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Garvitia.openPrivacyPolicy(Activity_);
            }
        });

        View BTN_LoginWithFacebook = Activity_.findViewById(R.id.BTN_LoginWithFacebook);
        BTN_LoginWithFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any failure here, such as a missing Garvitia instance or Facebook library,
                    // is swallowed, so the tap has no visible effect.
                    Garvitia.getGarvitia_().LibFacebook_.doLogin(Activity_, InterfaceCallbackFacebookLogin_);
                } catch (Exception e) {
                }
            }
        });
        
        View BTN_LoginWithGoogle = Activity_.findViewById(R.id.BTN_LoginWithGoogle);
		BTN_LoginWithGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The OpenID check decides which Google client handles the tap;
                    // onActivityResult uses the same check to route the result back to the
                    // matching client.
                    if (Common.isGoogleOpenid(Activity_)) {
                        Garvitia.getGarvitia_().LibOpenid_.Activity_ = Activity_;
                        Garvitia.getGarvitia_().LibOpenid_.login(Garvitia.getGarvitia_().LibOpenid_.loginrequest());
                    }
                    else {
                        Garvitia.getGarvitia_().LibGoogleLogin_.doLogin(Activity_);
                    }
                } catch (Exception e) {
                }
            }
        });
    }
    
    /**
     * Assigned only for black-theme layouts in onCreate.
     */
    EditText usernameText = null;
    EditText passwordText = null;

    public void onBackPressedProcess() {
	    
	}
    
    /**
     * Filled by doLoginGarvitia and cleared after the inline login request is sent.
     */
    String username = "";
	String password = "";
	/**
	 * Returns true only when both fields are non-empty. Any exception, such as null fields in a
	 * non-black layout, yields false with no toast.
	 */
	private boolean doLoginGarvitia() {
        try {
        
            username = usernameText.getText().toString();
            password = passwordText.getText().toString();

            boolean isdologinindofun = true;
            
            if (isdologinindofun) {
                
                if (username.isEmpty()) {
                    // The message is chosen by flag checks in a fixed order, so when several flags
                    // are true the last one wins; Thailand text outranks Russian, which outranks
                    // Chinese.
                    int stringToast = R.string.username_must_be_filled;
                    if (c().f_cn_translation) {
                        stringToast = R.string.username_must_be_filled_cn;
                    }
                    if (c().f_russian_translation_ifun) {
                        stringToast = R.string.username_must_be_filled_trus;
                    }
                    if (c().f_garvitia_thailand) {
                    	stringToast = R.string.username_must_be_filled_thailand;
                    }
                    c().showToastLong(
                            Activity_, Activity_.getString(stringToast));
                    // Stops at the first empty field, so an empty username hides any password
                    // message.
                    return false;
                }
                
                if (password.isEmpty()) {
                    int stringToast = R.string.password_must_be_filled;
                    if (c().f_cn_translation) {
                        stringToast = R.string.password_must_be_filled_cn;
                    }
                    if (c().f_russian_translation_ifun) {
                        stringToast = R.string.password_must_be_filled_trus;
                    }
                    if (c().f_garvitia_thailand) {
                    	stringToast = R.string.password_must_be_filled_thailand;
                    }
                    c().showToastLong(
                            Activity_, Activity_.getString(stringToast));
                    return false;
                }
                
            }
            return isdologinindofun;
		} catch (Exception e) {
		}
        return false;
	}
    
    /**
     * Builds the exit task, posts it to a Handler on the calling thread's looper and also runs it
     * directly; every failure of the back press is swallowed.
     */
    public void onExitActivity() {
        Runnable_onExitActivity = new Runnable() {
            @Override
			public void run() {
                try {
                    onBackPressed();
                    
                } catch (NullPointerException e) {
                } catch (Exception e) {
                }
            }
        };
        
    	Handler mHandler = new Handler();
    	mHandler.post(Runnable_onExitActivity);
    	Runnable_onExitActivity.run();
    }
    
    /**
     * Given to every web request built here, so a forced close reported by the web API exits this
     * screen.
     */
    InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity() {
        @Override
        public void onCloseForcedActivity() {
            onExitActivity();
        }
    };
    
    /**
     * A Facebook success registers the account as third-party type "2"; failures are ignored and
     * the screen stays open.
     */
    InterfaceCallbackFacebookLogin InterfaceCallbackFacebookLogin_ = new InterfaceCallbackFacebookLogin() {
        
        @Override
        public void onSuccess(String accesstoken, String api_user_id, String email, String name) {
            String type = "2";
            doRegister3rdParty(type, accesstoken, api_user_id, email, name);
        }
        
        @Override
        public void onFailure(String response_message) {}
    };

    /**
     * A Google success, from either the OpenID or the Google sign-in client, registers as type
     * "3"; failures are ignored.
     */
    InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_ = new InterfaceCallbackGoogleLogin() {

        @Override
        public void onSuccess(String accesstoken, String api_user_id, String email, String name) {
            String type = "3";
            doRegister3rdParty(type, accesstoken, api_user_id, email, name);
        }

        @Override
        public void onFailure(String response_message) {}
    };
    
    /**
     * Sends a third-party registration with is_playnow "0", the source flag and the close
     * callback, so a successful response can close this screen.
     */
    public void doRegister3rdParty(String type, String accesstoken, String api_user_id, String email, String name) {
        BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
        String is_playnow = "0";
        BoilerplateWebapi_.doRegister3rdParty(Activity_, is_playnow,
                                              type, accesstoken, api_user_id, email, name);
        BoilerplateWebapi_.isFromSwitchAccount = true;
		BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
		BoilerplateWebapi_.isSwitchAccountListener = true;
		WebApi.init().doRegister3rdParty(BoilerplateWebapi_);
    }
    
    /**
     * Forwards the result to each login library that exists. The OpenID client gets it only in
     * OpenID mode and the Google sign-in client only outside it, so one Google handler runs;
     * Facebook always gets it when present.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (Garvitia.getGarvitia_() != null) {
                if (Common.isGoogleOpenid(Activity_)) {
                    if (Garvitia.getGarvitia_().LibOpenid_ != null) {
                        Garvitia.getGarvitia_().LibOpenid_.onActivityResult(Activity_, requestCode, resultCode, data, InterfaceCallbackGoogleLogin_);
                    }
                }

				if (Garvitia.getGarvitia_().LibFacebook_ != null) {
                    Garvitia.getGarvitia_().LibFacebook_.onActivityResult(requestCode, resultCode, data, InterfaceCallbackFacebookLogin_);
                }
				if (Garvitia.getGarvitia_().LibGoogleLogin_ != null) {
                    boolean isCallbackGoogle = true;
                    if (Common.isGoogleOpenid(Activity_)) {
                        isCallbackGoogle = false;
                    }
                    if (isCallbackGoogle) {
                        Garvitia.getGarvitia_().LibGoogleLogin_.onActivityResult(requestCode, resultCode, data, InterfaceCallbackGoogleLogin_);
                    }
                }
            }
		} catch (Exception e) {
		}
	}
}
