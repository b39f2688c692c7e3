/*
 * Runs a settings screen hosted by CheckAllGameActivity, which must pass itself through initVar
 * before onCreate. onCreate loads a title array from ParseJson, labels fifteen buttons BTN_0 to
 * BTN_14 from it and wires them to setCheckallgameact. That method stores the chosen index in an
 * encrypted preference through Common. Three further buttons set, clear or wipe preferences, and
 * each action asks the user to restart, so none of them changes the running app directly. The
 * LoginListener and AuthenticationListener callbacks have empty bodies.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.garvitia.android.controller.listener.AuthenticationListener;
import com.garvitia.android.model.Account;

import id.fn.R;
import id.fn.activity.CheckAllGameActivity;
import id.fn.model.LoginListener;

import org.json.JSONObject;

public class CheckAllGameActivityController implements LoginListener,
		AuthenticationListener {

	/**
	 * Prefix for log lines written by startActivity.
	 */
	public static final String cname = "CheckAllGameActivityController ";

	/**
	 * Set by initVar and used by every listener in onCreate and by setCheckallgameact.
	 */
	public Activity Activity_;
	
	JSONObject JSONObject_t;
	
	String api_response = "";
	
	/**
	 * Starts as an empty array, so getTitle returns "" for every index until onCreate loads the
	 * real titles.
	 */
	String[] title = new String[]{};

	public static CheckAllGameActivityController init() {
		CheckAllGameActivityController Init_ = new CheckAllGameActivityController();
		return Init_;
	}

	public static Common c() {
		return Common.c();
	}

	public void initVar(Activity Activity_) {
		this.Activity_ = Activity_;
	}

	public static void startActivity(Activity Activity_) {
		c().log(cname + " startActivity");
		Intent intent = new Intent(Activity_,
				CheckAllGameActivityController.getClassMe(Activity_));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Activity_.startActivity(intent);
	}// end public static void startActivity(Activity Activity_)

	/**
	 * Always returns CheckAllGameActivity; the context argument has no effect on the result.
	 */
	public static Class getClassMe(Context Activity_) {

		Class Class_;
		Class_ = CheckAllGameActivity.class;
	
		return Class_;
	}// end public static Class getClassMe(Context Activity_)

	public void onBackPressed() {

		Activity _Activity_ = this.Activity_;
		if (_Activity_ != null) {
			_Activity_.onBackPressed();
		}

	}
	
	
	/**
	 * An index outside the array is caught and gives "". Example: with 3 titles, getTitle(5)
	 * returns "", while getTitle(1) returns the second title.
	 */
	public String getTitle(int ix){
		String value = "";
		try{
			value = title[ix];
		}catch(Exception e){
			
		}
		return value;
	}

	/**
	 * Indexes without a title are ignored, so buttons that show no title do nothing. Otherwise one
	 * key is cleared and the index is stored as text under the other key (index 2 is stored as
	 * "2"), and a toast names the chosen title.
	 */
	public void setCheckallgameact(int ix){
		if(!TextUtils.isEmpty(getTitle(ix))){
			c().setget_preference_str_crypt("", Activity_, Common.set_id, "idfn20check4llg3eactfpr");
			c().setget_preference_str_crypt(String.valueOf(ix), Activity_, Common.set_id, "idfn20check4llg3eact");
			c().showToastLong(Activity_, "Please Restart for Setting "+title[ix]);
		}	
	}
	
	
	
	@Override
	public void onAuthenticated(int aErrorCode, Account Account_) {

	}

	@Override
	public void onLoginComplete(int aErrorCode, String aMessage, Account Account_) {
		
	}
	
	/**
	 * Static, so it can be called without a controller; it sets the user-mod flag in Common and
	 * stores the given value there.
	 */
	public static void setAdidMod(String Adid){
		Common.setIsUserMod(true);
		Common.setAdidMod(Adid);
	}

	public void onCreate(Bundle savedInstanceState) {
		// remove title bar
		this.Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// make fullscreen
		this.Activity_.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// set Locale to controller
		c().setLocale(this.Activity_);

		// verify the controller layout type
		int xml_layout = R.layout.activity_checkallgame;

		if (c().isF_landscape_only() == true) {
			xml_layout = R.layout.activity_checkallgame;
		} else {
			xml_layout = R.layout.activity_checkallgame;
		}

		this.Activity_.setContentView(xml_layout);
		c().setbgloginidfn(Activity_);
		
		// Titles must be loaded here, before the buttons below read them through getTitle.
		title = ParseJson.getConfigMultivendorTitle();
		View btnclose = this.Activity_.findViewById(R.id.BTN_ClosePopup);
		btnclose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Goes through the controller's onBackPressed, which skips the call when Activity_
				// is null.
				onBackPressed();
			}
		});


		final Button restart_api_button = (Button)this.Activity_.findViewById(R.id.restartnoadid);
		restart_api_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Writes "1" to two keys. The cangetadid button below clears the first of them, so
				// the two buttons switch that setting back and forth.
				c().setget_preference_str_crypt("1", Activity_, Common.set_id, "idfn20r776artnoadid");
				c().setget_preference_str_crypt("1", Activity_, Common.set_id, "idfn20check4llg3eactfpr");
				c().showToastLong(Activity_, "restartnoadid, Please Restart");
			}
		});

		final Button getadid_button_str = (Button)this.Activity_.findViewById(R.id.cangetadid);
		getadid_button_str.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				c().setget_preference_str_crypt("", Activity_, Common.set_id, "idfn20r776artnoadid");
				c().showToastLong(Activity_, "cangetadid, Please Restart");
			}
		});

		final Button restart_api_button2  = (Button)this.Activity_.findViewById(R.id.restart);
		restart_api_button2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletes all stored preferences, including the index and flags set by the other
				// buttons.
				c().deleteAllPreference(Activity_);

				c().showToastLong(Activity_, "deleteAllPreference, Please Restart");
			}
		});

		// Each button is labelled with the title at its own index; where no title exists the label
		// is blank and setCheckallgameact ignores the click.
		final Button titlebtn0 = (Button)this.Activity_.findViewById(R.id.BTN_0);
		titlebtn0.setText(getTitle(0));
		titlebtn0.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(0);
			}
		});

		final Button titlebtn1 = (Button)this.Activity_.findViewById(R.id.BTN_1);
		titlebtn1.setText(getTitle(1));
		titlebtn1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(1);
			}
		});

		final Button titlebtn2 = (Button)this.Activity_.findViewById(R.id.BTN_2);
		titlebtn2.setText(getTitle(2));
		titlebtn2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(2);
			}
		});

		final Button titlebtn3 = (Button)this.Activity_.findViewById(R.id.BTN_3);
		titlebtn3.setText(getTitle(3));
		titlebtn3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(3);
			}
		});

		final Button titlebtn4 = (Button)this.Activity_.findViewById(R.id.BTN_4);
		titlebtn4.setText(getTitle(4));
		titlebtn4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(4);
			}
		});

		final Button titlebtn5 = (Button)this.Activity_.findViewById(R.id.BTN_5);
		titlebtn5.setText(getTitle(5));
		titlebtn5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(5);
			}
		});

		final Button titlebtn6 = (Button)this.Activity_.findViewById(R.id.BTN_6);
		titlebtn6.setText(getTitle(6));
		titlebtn6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(6);
			}
		});

		final Button titlebtn7 = (Button)this.Activity_.findViewById(R.id.BTN_7);
		titlebtn7.setText(getTitle(7));
		titlebtn7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(7);
			}
		});

		final Button titlebtn8 = (Button)this.Activity_.findViewById(R.id.BTN_8);
		titlebtn8.setText(getTitle(8));
		titlebtn8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(8);
			}
		});

		final Button titlebtn9 = (Button)this.Activity_.findViewById(R.id.BTN_9);
		titlebtn9.setText(getTitle(9));
		titlebtn9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(9);
			}
		});

		final Button titlebtn10 = (Button)this.Activity_.findViewById(R.id.BTN_10);
		titlebtn10.setText(getTitle(10));
		titlebtn10.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(10);
			}
		});

		final Button titlebtn11 = (Button)this.Activity_.findViewById(R.id.BTN_11);
		titlebtn11.setText(getTitle(11));
		titlebtn11.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(11);
			}
		});

		final Button titlebtn12 = (Button)this.Activity_.findViewById(R.id.BTN_12);
		titlebtn12.setText(getTitle(12));
		titlebtn12.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(12);
			}
		});

		final Button titlebtn13 = (Button)this.Activity_.findViewById(R.id.BTN_13);
		titlebtn13.setText(getTitle(13));
		titlebtn13.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(13);
			}
		});

		final Button titlebtn14 = (Button)this.Activity_.findViewById(R.id.BTN_14);
		titlebtn14.setText(getTitle(14));
		titlebtn14.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setCheckallgameact(14);
			}
		});

	}// end onCreate

}// end public class CheckAllGameActivityController
