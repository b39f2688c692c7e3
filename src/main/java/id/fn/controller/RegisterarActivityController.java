/*
 * Drives an account sign-up screen in portrait or landscape, with a normal or a black theme. The
 * hosting activity creates a controller with init, passes itself through initVar, then calls
 * onCreate, which picks the layout, binds the form fields and wires the click handlers. Tapping
 * the register button runs doCreateGarvitia, which copies the fields into instance strings and
 * validates them. The handler then builds a BoilerplateWebapi request for either account binding
 * or registration and hands it to WebApi. The static isButtonRegisterReady flag blocks repeat
 * submissions until startActivity resets it, and InterfaceCloseActivity_ lets the request side
 * close the screen through onExitActivity.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvitia.android.Garvitia;

import id.fn.R;
import id.fn.activity.RegisterarActivity;
import id.fn.activity.RegisterarLandscapeActivity;
import id.fn.model.BoilerplateGeneratorForm;
import id.fn.model.BoilerplateMain;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCloseActivity;

public class RegisterarActivityController {
	public static final String cname = "RegisterarActivityController ";
	public Activity Activity_;
	public Runnable Runnable_onExitActivity;
	
	/**
	 * Static, so it is shared by every controller instance. startActivity sets it to true, and the
	 * register handler sets it to false once a request is sent, so later taps only show the
	 * processing toast.
	 */
	public static boolean isButtonRegisterReady = true;
	
	/**
	 * Agreement state for the black theme's image toggle, which flips it on each tap.
	 * doCreateGarvitia copies it into isAgree because the black layouts have no CheckBox.
	 */
	boolean isCheckagree = true;
	
	EditText nameText = null;
	EditText usernameText = null;
	EditText passwordText = null;
	EditText confirmPasswordText = null;
    EditText emailText = null;
    CheckBox check_button = null;
	
    /**
     * Both are read from the launching intent's extras in onCreate. A mode of "binding" switches
     * the screen and the submit path to account binding, and a flag of
     * "LoginpureActivityController" changes which routing flags the registration request carries.
     */
    String mode = "";
    String flag = "";
    
    /**
     * Handed to each BoilerplateWebapi request so that the request side can close this screen by
     * calling onExitActivity.
     */
    InterfaceCloseActivity InterfaceCloseActivity_ = new InterfaceCloseActivity() {
		
		@Override
		public void onCloseForcedActivity() {
			onExitActivity();
		}
	};
    
    
    
	public static RegisterarActivityController init(){
		RegisterarActivityController Init_ = new RegisterarActivityController();
		return Init_;
	}
	
	public static Common c(){
		return Common.c();
	}
	
	public void initVar(Activity Activity_){
		this.Activity_ = Activity_;
	}
	
	/**
	 * Launches the orientation-specific activity in a new task and forwards mode and flag from
	 * BoilerplateMain_. It also resets isButtonRegisterReady, so a fresh screen accepts taps even
	 * if an earlier request left the flag false.
	 */
	public static void startActivity(Activity Activity_,BoilerplateMain BoilerplateMain_ ){
		c();
		Common.log(cname + " startActivity");
		isButtonRegisterReady = true;
		Intent i = new Intent(Activity_, getClassMe(Activity_));
	    	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	i.putExtra("mode", BoilerplateMain_.mode);
	    	i.putExtra("flag", BoilerplateMain_.flag);
			Activity_.startActivity(i);
	}
	
	/**
	 * Any exception from reading the intent is swallowed, and the method returns the initial empty
	 * string.
	 */
	public String getStringExtra(String key,Activity aCObj){
		String s = "";
		try {
			s = aCObj.getIntent().getStringExtra(key);
		} catch (Exception e) { }
		return s;
	}
	
	/**
	 * Returns RegisterarLandscapeActivity when Common reports a landscape orientation, and
	 * RegisterarActivity otherwise.
	 */
	public static Class getClassMe(Context Activity_){
		Class Class_ = RegisterarActivity.class;

		c();
		boolean isLandscape = Common.isLandscape_screenorientation(Activity_);

		if (isLandscape) {
			Class_ = RegisterarLandscapeActivity.class;
		}
		return Class_;
	}
		
	public void onBackPressed(){
		if(Activity_ != null){
			Activity_.onBackPressed();
		}
	}
	
	/**
	 * Activity_ is dereferenced immediately, so initVar must be called before this method.
	 */
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before setContentView, which runs
		// further down; otherwise the call throws.
		Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE); //WAJIB DIATAS
		Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		c();
		Common.setLocale(Activity_);

		
		// Layout choice: with landscape-only on, the black theme gets activity_registerblackl and
		// any other theme keeps activity_registeraroldp. Otherwise the black theme gets
		// activity_registerblackp and other themes get activity_registeraroldp.
		int xml_layout = R.layout.activity_registeraroldp;

		c();
		if(Common.isF_landscape_only()){
			c();
			if(Common.isblacktheme(Activity_)){
				xml_layout = R.layout.activity_registerblackl;
			}
		}else{
			xml_layout = R.layout.activity_registeraroldp;
			if(Common.isblacktheme(Activity_)){
				xml_layout = R.layout.activity_registerblackp;
			}
		}

		
		
		// Extras are read before the layout is set; mode is compared further down to relabel the
		// header and the button.
		this.flag = getStringExtra("flag",Activity_);
		this.mode = getStringExtra("mode",Activity_);
		
		Activity_.setContentView(xml_layout);
		
		Common.setbgloginidfn(Activity_);
		
		View v = Activity_.findViewById(R.id.BTN_ClosePopup);
	    v.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
	        	onBackPressed();
	        }
	    });
	    

    	// A failure in the forced device-data update is ignored, so the form is still built.
    	try {
    		WebApi.init().doUpdateDeviceDataforcedget(Activity_);
		} catch (Exception e) {
		}
	    
	    if(this.mode.equals("binding")){
	    	TextView HeaderTitle =	((TextView)Activity_.findViewById(R.id.TV_HeaderTitle));
	    	HeaderTitle.setText(R.string.translation_binding);

	    	Button BTN_RegisterMainAccount =	((Button)Activity_.findViewById(R.id.BTN_RegisterMainAccount));
	    	BTN_RegisterMainAccount.setText(R.string.translation_binding);
	    }

	    boolean isAdd = true;
		if(Common.isblacktheme(Activity_)){
			isAdd = false;
		}

		// the black theme layouts have no name field and no agreement checkbox
		if(isAdd) {
			// check_button() syncs the box to the current isAgree before the listener is attached.
			// From then on, user changes write straight back to isAgree.
			check_button = ((CheckBox) Activity_.findViewById(R.id.checkbox_visibility));
			check_button();
			check_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					isAgree = isChecked;
				}
			});

			nameText = Activity_.findViewById(R.id.ET_Name);
		}
		
		usernameText = Activity_.findViewById(R.id.ET_Username);
		passwordText = Activity_.findViewById(R.id.ET_Password);
		confirmPasswordText = Activity_.findViewById(R.id.ET_ConfirmPassword);
	    emailText = Activity_.findViewById(R.id.ET_Email);
		
		c();
		// Auto-fill copies generated values into the form. Confirm password receives the same
		// password, so the mismatch check passes. The name is only set outside the black theme,
		// where nameText is bound.
		if(Common.isF_autoFillForm()){
			BoilerplateGeneratorForm BoilerplateGeneratorForm_ = BoilerplateGeneratorForm.init();
			BoilerplateGeneratorForm_.doFormGenerator(Activity_);
			
			usernameText.setText(BoilerplateGeneratorForm_.username);
			passwordText.setText(BoilerplateGeneratorForm_.password);
			confirmPasswordText.setText(BoilerplateGeneratorForm_.password);
			
			boolean isAdd1 = true;
			if(Common.isblacktheme(Activity_)){
				isAdd1 = false;
			}

			if(isAdd1) {
				nameText.setText(BoilerplateGeneratorForm_.name);
			}

			emailText.setText(BoilerplateGeneratorForm_.email);
		}
		
        View TV_PrivacyPolicy = Activity_.findViewById(R.id.TV_PrivacyPolicy);
		TV_PrivacyPolicy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Garvitia.openPrivacyPolicy(Activity_);
			}
		});

		// Only the black layouts carry the eye and check image views, so these handlers are wired
		// only for that theme.
		if(Common.isblacktheme(Activity_)){
			final ImageView eyeiconimg = Activity_.findViewById(R.id.eyeiconimg);
			View eyeicon = Activity_.findViewById(R.id.eyeicon);
			eyeicon.setOnClickListener(new View.OnClickListener() {
				// Each eye handler keeps its own show/hide state, starting hidden, so the password
				// field and the confirm field toggle independently.
				boolean isShow = false;
				@Override
				public void onClick(View v) {

					isShow = !isShow;
					if(isShow){
						passwordText.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
					}else {
						passwordText.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
					}
					// A password input type makes TextView switch to a monospace typeface, so
					// sans-serif is reapplied to keep the font the same in both states.
					passwordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
				}
			});

			final ImageView eyeiconimg1 = Activity_.findViewById(R.id.btncheck);
			eyeiconimg1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					isCheckagree = !isCheckagree;
					if(isCheckagree){
						eyeiconimg1.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iccheckon));
					}else {
						eyeiconimg1.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iccheckoff));
					}
				}
			});

			final ImageView eyeiconimg2 = Activity_.findViewById(R.id.eyeiconimg3);
			View eyeicon1 = Activity_.findViewById(R.id.eyeicon3);
			eyeicon1.setOnClickListener(new View.OnClickListener() {
				boolean isShow = false;
				@Override
				public void onClick(View v) {

					isShow = !isShow;
					if(isShow){
						confirmPasswordText.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						eyeiconimg2.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
					}else {
						confirmPasswordText.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						eyeiconimg2.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
					}
					confirmPasswordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
				}
			});
		}
		

    	// Submit flow: first the ready gate, then validation, then exactly one of the binding or
    	// registration requests. Both requests read the instance strings that doCreateGarvitia has
    	// just filled.
    	View v1 = Activity_.findViewById(R.id.BTN_RegisterMainAccount);
	    v1.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View view) {
				if(isButtonRegisterReady == false){
					c();
					Common.showToastShort(Activity_, Common.getStringXML(R.string.translation_processing, Activity_));
					return;
				}
	        	boolean isdoCreateGarvitia = doCreateGarvitia();
	        	if(isdoCreateGarvitia == false ){
	        		return;
	        	}
	        	
	        	boolean isWebapiRegister = true;
	        	
	        	// In binding mode the name is sent as stored. It is not replaced by the username
	        	// as it is on the registration path.
	        	if(mode.equals("binding")){
	        		isWebapiRegister = false;
	        		
	        		BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
	        		
	        		// These fields were filled by doCreateGarvitia just before.
	        		String username = RegisterarActivityController.this.username;
	        		String name = RegisterarActivityController.this.name;	        		
	        		String password = RegisterarActivityController.this.password;
	        		String email = RegisterarActivityController.this.email;
	        		
					BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
					BoilerplateWebapi_.isFromRegisterarActivity_Binding = true;
					BoilerplateWebapi_.doBindingAccount(Activity_,username,name,password,email);
					// Marked as a bind request after doBindingAccount has filled the model, and
					// before WebApi sends it.
					BoilerplateWebapi_.isTypeBindAccount = true;
					
					
					// Cleared before sending so a second tap during the request is rejected with
					// the processing toast.
					isButtonRegisterReady = false;
					
		        	WebApi.init().doBindingAccount(BoilerplateWebapi_);
	        	}
				
	        	if(isWebapiRegister){
	        		BoilerplateWebapi BoilerplateWebapi_ = BoilerplateWebapi.init();
	        		
	        		String username = RegisterarActivityController.this.username;
	        		// the black theme has no name field, so the username is sent as name
	        		String name = !Common.isblacktheme(Activity_) ? RegisterarActivityController.this.name : username;
	        		String password = RegisterarActivityController.this.password;
	        		String email = RegisterarActivityController.this.email;
	        		
					BoilerplateWebapi_.InterfaceCloseActivity_ = InterfaceCloseActivity_;
					BoilerplateWebapi_.isFromRegisterarActivity = true;
					BoilerplateWebapi_.isSwitchAccountListener = true;
					
					// When opened from the pure login screen, the request is routed back there
					// instead of to the switch-account listener.
					if(flag.equals( "LoginpureActivityController" )){
						BoilerplateWebapi_.isSwitchAccountListener = false;
						BoilerplateWebapi_.isFromRegisterarActivity = false;
						BoilerplateWebapi_.isFromLoginPure = true;
					}
					
					BoilerplateWebapi_.doRegisterGarvitia(Activity_, username, name, password, email);
					isButtonRegisterReady = false;
					WebApi.init().doRegisterGarvitia(BoilerplateWebapi_);
	        	}
	        }
	    });
	}	
	
	
	/**
	 * Wraps onBackPressed in a Runnable kept in Runnable_onExitActivity. It runs once immediately
	 * and again when the Handler's looper processes the post, and exceptions in either run are
	 * swallowed.
	 */
	public void onExitActivity() {
		Runnable_onExitActivity = new Runnable() 
        {
           public void run() 
           {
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
	 * Runs on the UI thread whichever thread calls it, because it touches views. isAgree returns
	 * to isAgree_default and the checkbox is resynced. nameText is null-checked because the black
	 * layouts leave it unbound. Exceptions are logged, not rethrown.
	 */
	public void resetForm(){
		c();
		Common.log(cname + " resetForm ");
		
		Activity_.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					
					isAgree = isAgree_default;
					
					check_button();
					
					if(nameText != null){
						nameText.setText("");
					}
					usernameText.setText("");
					passwordText.setText("");
					confirmPasswordText.setText("");
					emailText.setText("");
					
					
					c();
					Common.log(cname + "  resetForm succ");
				} catch (Exception e) {
					c();
					Common.log(cname + "  resetForm E " + e);
				}
			}
		});
	}
	
	/**
	 * Checks run in a fixed order and stop at the first failure, which shows a long toast and
	 * returns false. Any exception also returns false, so no request is sent. When several
	 * language flags are set, the later check wins. For example, with both f_cn_translation and
	 * f_garvitia_thailand true, the Thailand text is shown.
	 */
	private boolean doCreateGarvitia(){
		// Clears the referral string and refreshes every instance string before any check, so the
		// submit handler never reads values from an earlier attempt.
		try{
			this.edittext_referral_code_str = "";
			
			// In the black theme isAgree is taken from the image toggle, and name is not read.
			// Otherwise isAgree already tracks the checkbox, and the name comes from nameText.
			if(Common.isblacktheme(Activity_)){
				isAgree = isCheckagree;
			}else {
				this.name = nameText.getText().toString();
			}
			
			this.username = usernameText.getText().toString();
			this.password = passwordText.getText().toString();
			this.confirmPassword = confirmPasswordText.getText().toString();
			this.email = emailText.getText().toString();

			boolean pass = true;
		
			if(pass == true){
				if(username.isEmpty() == true ){
			    	int str = R.string.username_must_be_filled;

					c();
					if(Common.f_cn_translation){
						str = R.string.username_must_be_filled_cn;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.username_must_be_filled_trus;
					}

					c();
					if(Common.f_garvitia_thailand){
						str = R.string.username_must_be_filled_thailand;
					}
			    	
			    	c();
			    	String line = String.valueOf( Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
					return false;
				}
			
			
				// The name check has no translated variants and is skipped for the black theme,
				// whose layout has no name field.
				if(!Common.isblacktheme(Activity_)){
					if(name.isEmpty() == true ){
						int str = R.string.name_must_be_filled;

						c();
						String line = String.valueOf( Activity_.getString(str) );
						Common.showToastLong(Activity_, line);
						return false;
					}
				}
			
				if(password.isEmpty() == true ){
			    	int str = R.string.password_must_be_filled;

					c();
					if(Common.f_cn_translation){
						str = R.string.password_must_be_filled_cn;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.password_must_be_filled_trus;
					}

					c();
					if(Common.f_garvitia_thailand){
						str = R.string.password_must_be_filled_thailand;
					}
			    	c();
			    	String line = String.valueOf( Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
					return false;
				}

				if(confirmPassword.isEmpty() == true ){
			    	int str = R.string.confirm_password_must_be_filled;

					c();
					if(Common.f_cn_translation){
						str = R.string.confirm_password_must_be_filled_cn;
					}
					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.confirm_password_must_be_filled_trus;
					}

					c();
					if(Common.f_garvitia_thailand){
						str = R.string.confirm_password_must_be_filled_thailand;
					}

			    	c();
			    	String line = String.valueOf( Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
					return false;
				}
			
				// Here Russian is checked last, so with both the Thailand and Russian flags set,
				// the Russian text is shown, unlike for the empty-field messages.
				if(!password.equals(confirmPassword)){
			    	int str = R.string.confirm_password_is_incorrect;

					c();
					if(Common.f_cn_translation){
						str = R.string.confirm_password_is_incorrect_cn;
					}

					c();
					if(Common.f_garvitia_thailand){
						str = R.string.confirm_password_is_incorrect_thailand;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.confirm_password_is_incorrect_trus;
					}
			    	
			    	c();
			    	String line = String.valueOf( Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
					return false;
				}

				if(email.isEmpty() == true ){
			    	int str = R.string.email_must_be_filled;

					c();
					if(Common.f_cn_translation){
						str = R.string.email_must_be_filled_cn;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.email_must_be_filled_trus;
					}

					c();
					if(Common.f_garvitia_thailand){
						str = R.string.email_must_be_filled_thailand;
					}


			    	c();
			    	String line = String.valueOf(  Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
			    	return false;
				}
			
				// Uses Android's built-in email pattern. Russian is checked again after Thailand,
				// so Russian wins when both flags are set.
				if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
			    	int str = R.string.email_is_invalid;

					c();
					if(Common.f_cn_translation){
						str = R.string.email_is_invalid_cn;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.email_is_invalid_trus;
					}

					c();
					if(Common.f_garvitia_thailand){
						str = R.string.email_is_invalid_thailand;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.email_is_invalid_trus;
					}

			    	c();
			    	String line = String.valueOf( Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
					return false;
				}
				
				// isAgree comes from the checkbox listener or, in the black theme, from
				// isCheckagree copied above.
				if(isAgree == false){
			    	int str = R.string.eula_is_unchecked;

					c();
					if(Common.f_cn_translation){
						str = R.string.eula_is_unchecked_cn;
					}

					c();
					if( Common.f_russian_translation_ifun){
						str = R.string.eula_is_unchecked_trus;
					}
					
					c();
					if(Common.f_garvitia_thailand){
						str = R.string.eula_is_unchecked_thailand;
					}

			    	c();
			    	String line = String.valueOf( Activity_.getString(str) );
			    	Common.showToastLong(Activity_, line);
					return false;
				}
				
			}
			return true;
		}catch(Exception e){
			return false;
		}
	}

	/**
	 * isAgree starts true and is restored from isAgree_default by resetForm.
	 */
	public boolean isAgree = true;
	public boolean isAgree_default = true;
	/**
	 * Mirrors isAgree onto the checkbox. check_button stays null for the black theme, so the call
	 * then does nothing.
	 */
	public	void check_button() {
		try {
			if(check_button == null){
				return;
			}
			c();
			Common.log("check_button isAgree " + isAgree);
			if (isAgree) {
				check_button.setChecked(true);
			} else {
				check_button.setChecked(false);
			}
		}catch( NullPointerException e){
		}catch( Exception e){

		}
	}
	
	
	/**
	 * Written by doCreateGarvitia on each submit and read by the register handler to build the
	 * request.
	 */
	String name = "";
	String confirmPassword = "";
	String username = "";
	String password = "";
	String email = "";
	String edittext_referral_code_str = "";
	
}
