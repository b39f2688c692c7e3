/*
 * Runs a change-password screen inside a host activity, which must call initVar with itself before
 * onCreate. onCreate sets the window to fullscreen, picks the layout and wires a submit button,
 * three show/hide toggles and a close button. On submit, isDoChangePassword copies the three
 * fields into the instance strings and validates them. Only if they pass is a BoilerplateWebapi
 * object filled with the old and new passwords and handed to WebApi; its success callback clears
 * the fields. startActivity launches the portrait or landscape host class that getClassMe picks.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvitia.android.controller.listener.OnInitIndoCasualListener;

import id.fn.R;
import id.fn.activity.ChangePasswordActivity;
import id.fn.activity.ChangePasswordLandscapeActivity;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Enumm;

public class ChangePasswordActivityController {

    /**
     * Prefix for log lines; startActivity appends " startActivity" to it.
     */
    public static final String cname = "ChangePasswordActivityController "; 
	
	/**
	 * Set by initVar; onCreate and every click listener dereference it, so it must be non-null
	 * before onCreate runs.
	 */
	public Activity Activity_;
	
	EditText oldPasswordText;
    EditText newPasswordText;
    EditText confirmPasswordText;
	
	String json = "";
	
    /**
     * Overwritten by isDoChangePassword on each submit and then read by the request call, so they
     * hold the values from the last submit.
     */
    String oldPassword = "";
    String newPassword = "";
    String confirmPassword = "";
	
	public static ChangePasswordActivityController init(){
		ChangePasswordActivityController Init_ = new ChangePasswordActivityController();
		return Init_;
	}
	
	public static Common c(){
		return Common.c();
	}
	
	/**
	 * start this controller/activity
	 * @param Activity_  the caller Activity
	 */
	public static void startActivity(android.app.Activity Activity_, Enumm Enumm_)
	{
		c().log(cname + " startActivity");
		
		// The target class is resolved from the orientation at launch time, so the same call can
		// open either host activity.
		Intent intent = new Intent(Activity_, ChangePasswordActivityController.getClassMe(Activity_));
        
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		Activity_.startActivity(intent);
		
	}// end public static void startActivity(Activity Activity_, Enumm Enumm_)
	
	/**
	 * get the java.lang.Class of this controller depend which orientation is set
	 * @return java.lang.Class of this controller
	 */
	public static Class getClassMe(Context Activity_)
	{
		// Defaults to the portrait activity and switches to the landscape one only when Common
		// reports landscape orientation for the given context.
		Class Class_ =  ChangePasswordActivity.class;
		
		boolean isLandscape = c().isLandscape_screenorientation(Activity_);
		if(isLandscape){
			Class_ =  ChangePasswordLandscapeActivity.class;
		}
		
		return Class_;
	}// end public static Class getClassMe(Context Activity_)
	
	public void initVar(Activity Activity_){
		this.Activity_ = Activity_;
	}
	
	/**
	 * Returns null when the intent has no such extra, as Intent.getStringExtra does; if the lookup
	 * throws, the exception is swallowed and "" is returned instead.
	 */
	public String getStringExtra(String name,Activity Activity_)
    {
    	String value = "";
    	
		try{
			value = Activity_.getIntent().getStringExtra(name);
		}catch(Exception e){
		}
    	
    	return value;
    }// end public String getStringExtra(String name, Activity Activity_)


    /**
     * Forwards to the host's own back handling and does nothing if initVar was never called.
     */
    public void onBackPressed()
    {

		Activity _Activity_ = this.Activity_;
		if(_Activity_ != null){
			_Activity_.onBackPressed();
		}

	}


	public static boolean IsClose = false;

	public void onResume()
	{

	}// end public void onResume()

    /**
     * The title-bar feature is requested before setContentView because Android rejects
     * requestWindowFeature once content has been added.
     */
    public void onCreate(Bundle savedInstanceState) 
    {
    	
	    // remove title bar
		this.Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    // make fullscreen
		this.Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// set Locale to controller
		c().setLocale(this.Activity_);		

		// verify the controller layout type
		int xml_layout = R.layout.activity_changepasswordp; 		
		// Landscape-only mode uses the landscape layout; every other case uses the portrait one.
		if(c().isF_landscape_only()==true){ // check if mode is landscape only
			xml_layout = R.layout.activity_changepasswordl; 
		}else{
			xml_layout = R.layout.activity_changepasswordp; 
		}
	    
		// Every findViewById call below depends on this layout having been set first.
		this.Activity_.setContentView(xml_layout);
		
		///// bind on click event for the button onCreate

        this.Activity_.findViewById(R.id.BTN_ChangePassword).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				c().hideKeyboard(Activity_);
				
				// While c().isPlaynow is true, the user only sees the translation_pleasebinding
				// toast and nothing is validated or sent.
				if(c().isPlaynow){
					c().showToastLong(Activity_, c().getStringXML(R.string.translation_pleasebinding, Activity_));
					return;
				}
				
				// Validation also fills oldPassword and newPassword, which the request below
				// reads, so it must run before the request is built.
				boolean isdoChangePassword = isDoChangePassword();
				if(!isdoChangePassword){
					return;
				}
				
				
				BoilerplateWebapi BoilerplateWebapi_l = BoilerplateWebapi.init();
				BoilerplateWebapi_l.Activity_ = Activity_;
				// onSuccess shows a toast and posts the clearing of all three fields to the UI
				// thread, because EditText changes must run there; any exception while clearing is
				// ignored.
				BoilerplateWebapi_l.OnInitIndoCasualListener_ = new OnInitIndoCasualListener() {
					
					@Override
					public void onSuccess() {
						
						c().showToastShort(Activity_, c().getStringXML(R.string.translation_updated, Activity_));
						// clear the edit text 
				        
						final Activity _Activity_ = Activity_;
						
						_Activity_.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {

								try{
							        oldPasswordText.setText("");
							        newPasswordText.setText("");
							        confirmPasswordText.setText("");
								}catch(Exception e){
									
								}
							}
						});
						
					}
					
					@Override
					public void onFailure(String msg) {
						
					}
				};
				
				// The request object gets its activity, its listener and both passwords before it
				// is passed to WebApi on the next line.
				BoilerplateWebapi_l.doUpdatePassword(Activity_, oldPassword, newPassword);

				
				WebApi.init().doUpdatePassword(BoilerplateWebapi_l);	
			}
		});
		
        // get EditText
        oldPasswordText = (EditText) this.Activity_.findViewById(R.id.ET_CurrentPassword);
        // These references are assigned after the submit listener is registered, which works
        // because that listener reads them only when clicked, after onCreate has returned.
        newPasswordText = (EditText) this.Activity_.findViewById(R.id.ET_NewPassword);
        confirmPasswordText = (EditText) this.Activity_.findViewById(R.id.ET_ConfirmPassword);

		// Each eye toggle keeps its own isShow flag, starting false. The first click shows the
		// text as plain characters with the iceyem icon, and the next click hides it again with
		// iceyeslashm. The typeface is reset every time because TextView switches
		// password-variation input to monospace.
		this.Activity_.findViewById(R.id.ET_ConfirmPasswordeye).setOnClickListener(new OnClickListener() {
			boolean isShow = false;
			ImageView eyeiconimg;
			@Override
			public void onClick(View v) {
				// The icon view is looked up on the first click only and then cached in the
				// listener.
				if(eyeiconimg == null) {
					eyeiconimg = Activity_.findViewById(R.id.ET_ConfirmPasswordeye);
				}
				isShow = !isShow;
				if(isShow){
					confirmPasswordText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
					eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));

				} else {
					confirmPasswordText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
					eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));

				}
				confirmPasswordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			}
		});

		// Same toggle pattern as above, applied to the new-password field.
		this.Activity_.findViewById(R.id.ET_NewPasswordeye).setOnClickListener(new OnClickListener() {
			boolean isShow = false;
			ImageView eyeiconimg;
			@Override
			public void onClick(View v) {
				if(eyeiconimg == null) {
					eyeiconimg = Activity_.findViewById(R.id.ET_NewPasswordeye);
				}
				isShow = !isShow;
				if(isShow){
					newPasswordText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
					eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));

				} else {
					newPasswordText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
					eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));

				}
				newPasswordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			}
		});

		// Same toggle pattern, applied to the current-password field.
		this.Activity_.findViewById(R.id.ET_CurrentPasswordeye).setOnClickListener(new OnClickListener() {
			boolean isShow = false;
			ImageView eyeiconimg;
			@Override
			public void onClick(View v) {
				if(eyeiconimg == null) {
					eyeiconimg = Activity_.findViewById(R.id.ET_CurrentPasswordeye);
				}
				isShow = !isShow;
				if(isShow){
					oldPasswordText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
					eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyem));
				} else {
					oldPasswordText.setInputType((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
					eyeiconimg.setImageDrawable(Activity_.getResources().getDrawable(R.drawable.iceyeslashm));
				}
				oldPasswordText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			}
		});

		c().isF_autoFillForm();
		
		// Closing goes through the host's back handling rather than finishing the activity
		// directly.
		View btnclose = this.Activity_.findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Activity_.onBackPressed();
					}
		});
        
	}// end onCreate
	

	
	/**
	 * The checks run in a fixed order: current, then confirm, then new, then whether they match.
	 * The first one that fails shows its toast and returns false. The text is not trimmed, so a
	 * field holding only spaces counts as filled.
	 */
	private boolean isDoChangePassword() {
		oldPassword = oldPasswordText.getText().toString();
        newPassword = newPasswordText.getText().toString();
        confirmPassword = confirmPasswordText.getText().toString();

        // check if player filled the CurrentPassword Text View
        if (oldPassword.isEmpty() == true) {
			int messageId = R.string.old_password_must_be_filled;
			
			String message = String.valueOf(this.Activity_.getString(messageId));
			c().showToastShort(Activity_, message);
            return false;
        }
        
        // check if player filled the ConfirmPassword Text View
        if (confirmPassword.isEmpty() == true) {
			int messageId = R.string.confirm_password_must_be_filled;
			
			String message = String.valueOf(this.Activity_.getString(messageId));
			c().showToastShort(Activity_, message);
	        return false;
        }
        
        // check if player filled the NewPassword Text View
        if (newPassword.isEmpty() == true) {
			int messageId = R.string.new_password_must_be_filled;
		
			String message = String.valueOf(this.Activity_.getString(messageId));
			c().showToastShort(Activity_, message);
	        return false;
        }
        
        // Example: new "abc12" and confirm "abc1" are both non-empty but differ, so the
        // confirm_password_is_incorrect toast is shown and nothing is sent.
        if (newPassword.equals(confirmPassword) == false) {
			int messageId = R.string.confirm_password_is_incorrect;

			String message = String.valueOf(this.Activity_.getString(messageId));
			c().showToastShort(Activity_, message);
			return false;
		}
        
        return true;
	}

}// end public class ChangePasswordActivityController
