/*
 * Drives a rewards screen with up to three tabs: a limited-purchase item list, a special roulette
 * and a basic roulette, each built from its own config parsed out of one JSON string. The static
 * startActivity packs server responses and player fields into intent extras and parks the listener
 * in a static field. onCreate reads these back, binds the views, paints them from images already
 * in the cache directory and wires every click handler. A roulette draw deducts points locally,
 * then processroulettep cycles a highlight every 300 ms and sends the draw request partway
 * through; the request callbacks clear isprocessroulette, which ends the spin and lights the won
 * slots. The isprocessroulette and isrvrechargepack flags gate tab switching, closing and clicks.
 * The static isOpenTrx flag makes onResume reload the purchase list after the payment web view has
 * been opened.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.android.Garvitia;

import custom.ListenerBTrewards;

import id.fn.R;
import id.fn.activity.BtrechargepackActivity;
import id.fn.activity.BtrechargepacklandscapeActivity;
import id.fn.library.LibGlide;
import id.fn.library.LibOkhttp;
import id.fn.model.AdapterRView;
import id.fn.model.BoilerplateItemRView;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.InterfaceClick;
import id.fn.model.InterfaceCloseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BtrechargepackActivityController{
	/**
	 * Set true right after the payment web view is opened, and cleared by the launcher and by
	 * onCreate. onResume reads it to decide whether to reload the purchase list, then clears it so
	 * the reload happens once per return.
	 */
	public static boolean isOpenTrx=false;
	public final static String cname="BtrechargepackActivityController ";
	/**
	 * Must be set through initVar before onCreate or any other instance method runs; nearly every
	 * method dereferences it without a check.
	 */
	public Activity Activity_;
    /**
     * Created in onCreate only when the limited-purchase tab is enabled, so it stays null
     * otherwise. getdoLoadbtgamesconfig_limited_roullete_purchase and the claim callback call
     * notifyDataSetChanged on it.
     */
    AdapterRView Adapterrvrechargepack_;
	/**
	 * vs0 to vs7 are the eight slot containers of the special roulette and vc0 to vc7 those of the
	 * basic roulette. Slot index i maps to the view whose name ends in i. Its background is
	 * swapped between the on and off images to draw the highlight.
	 */
	RelativeLayout vs0;
	RelativeLayout vs1;
	RelativeLayout vs2;
	RelativeLayout vs3;
	RelativeLayout vs4;
	RelativeLayout vs5;
	RelativeLayout vs6;
	RelativeLayout vs7;
	RelativeLayout vc0;
	RelativeLayout vc1;
	RelativeLayout vc2;
	RelativeLayout vc3;
	RelativeLayout vc4;
	RelativeLayout vc5;
	RelativeLayout vc6;
	RelativeLayout vc7;
	/**
	 * Three tab buttons and the three content panels they show. setcontent shows exactly one panel
	 * at a time.
	 */
	View limitedpurchasebutton;
	View specialrewardbutton;
	View basicrewardbutton;
	View vlist_;
	View vspecial_;
	View vclaim_;
	View scrollv;
	ImageView bgimg;
	ImageView basicrewardimage;
	ImageView limitedpurchaseimage;
	ImageView specialrewardimage;
	ImageView ImageViewSpecialRoulette;
	ImageView ImageViewBasicRoulette;
	/**
	 * Point counters for the special (vs) and basic (vc) roulettes. processroulette parses their
	 * text with Integer.parseInt, so they must hold a plain integer for a draw to start.
	 */
	TextView vsvaluet;
	TextView vcvaluet;
	/**
	 * The draw3 views start a draw at draw1value cost and the draw5 views at draw2value cost. The
	 * suffix s is the special roulette and c the basic one; the t views are their labels.
	 */
	View draw3c;
	View draw3s;
	View draw5c;
	View draw5s;
	TextView draw3st;
	TextView draw5st;
	TextView draw3ct;
	TextView draw5ct;
    View getitembutton;
    TextView desc;
    ImageView imgprize;
    ImageView imgbasicprize;
    /**
     * Player and session values read from intent extras in onCreate. They are sent with every web
     * request this controller makes.
     */
    String json="";
    String ign="";
    String server_name="";
    String role_id="";
    String id_server="";
    String role_level="";
    String codeevent_claim="";
	ImageView imggetitembutton;
	String country_code="";
	String additional_item="";
	/**
	 * The default does nothing. Both the close button and onBackPressedprocess call it once their
	 * gates pass, so the hosting activity must replace this field for closing to have any effect.
	 */
	public InterfaceCloseActivity InterfaceCloseActivity_=new InterfaceCloseActivity(){

		@Override
		public void onCloseForcedActivity() {
		}
		
	};
	/**
	 * Carries the host's purchase listener from the static startActivity to the new controller
	 * instance, because the intent carries only strings. onCreate copies it into
	 * listenerBTrewards_.
	 */
	public static ListenerBTrewards listenerBTrewards_static=null;
	/**
	 * No-op default that is used until onCreate overwrites it. With it, onGenerateOrderId yields
	 * an empty order id for a purchase request.
	 */
	public ListenerBTrewards listenerBTrewards_=new ListenerBTrewards(){
		@Override
		public void onPurchaseButtonClicked(final String  data) {
		}

		@Override
		public String onGenerateOrderId(String goodsid) {
			return "";
		}
		
	};
	/**
	 * Raw server responses and "1"/"0" tab visibility switches, all filled from intent extras in
	 * onCreate. A tab is shown only when its switch equals "1".
	 */
	String responsedoloadlistlimitedpurchase="";
	String isshowdoLoadbtgamesconfig_basic_roulette="";
	String isshowdoLoadbtgamesconfig_special_roulette="";
	String isshowdoloadlistlimitedpurchase="";
	String responsebtroulette="";
	public String responsedoLoadlistroulettespecial="";
	public String responsedoLoadlistroulettenormal="";
	public int isButtonpurchase=1;
	/**
	 * Summary records for each roulette, holding points, progress and reward. They are created in
	 * onCreate, and the reload methods then copy fresh values into them rather than replacing
	 * them.
	 */
	BoilerplateItemRView BoilerplateItemRView_basic=null;
	BoilerplateItemRView BoilerplateItemRView_special=null;
	/**
	 * Filled by ParseJson in onCreate. In the roulette lists, position k is slot k, which
	 * processroulettep relies on when it maps a won id back to the slot to light.
	 */
	private List<BoilerplateItemRView> List_rvrechargepack=new ArrayList<>();
	private List<BoilerplateItemRView> List_btroulettespecial=new ArrayList<>();
	private List<BoilerplateItemRView> List_btroulettebasic=new ArrayList<>();
	ImageView progressimgs=null;
	ImageView progressimgvs=null;
    Boilerplatedatabtgamesapi doLoadbtgamesconfig_special_roulette;
    Boilerplatedatabtgamesapi doLoadbtgamesconfig_basic_roulette;
    Boilerplatedatabtgamesapi doLoadbtgamesconfig_limited_roullete_purchase;
    ImageView imgc0;
    ImageView imgc1;
    ImageView imgc2;
    ImageView imgc3;
    ImageView imgc4;
    ImageView imgc5;
    ImageView imgc6;
    ImageView imgc7;
    ImageView imgs0;
    ImageView imgs1;
    ImageView imgs2;
    ImageView imgs3;
    ImageView imgs4;
    ImageView imgs5;
    ImageView imgs6;
    ImageView imgs7;
    /**
     * Returns a bare instance; initVar must be called on it before anything else.
     */
    public static BtrechargepackActivityController init()
    {
    	BtrechargepackActivityController Init_=new BtrechargepackActivityController();
    	return Init_;
    }
    public static Common c(){
        return Common.c();
    }
    /**
     * Launches the screen with no extras, so every getStringExtra in onCreate then reads null.
     */
    public static void startActivity(Activity Activity_)
	{
		c().log(cname+" startActivity");
		Intent i=new Intent(Activity_, getClassMe(Activity_));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity_.startActivity(i);
	}
    /**
     * Uses the landscape activity class when Common reports landscape orientation, and the
     * portrait one otherwise.
     */
    public static Class getClassMe(Context Activity_){
		Class Class_=BtrechargepackActivity.class;
		if(c().isLandscape_screenorientation(Activity_)){
			Class_=BtrechargepacklandscapeActivity.class;
		}
		return Class_;
	}
    public void initVar(Activity Activity_){
    	this.Activity_=Activity_;
    }
	/**
	 * Forwards to the activity only if one has been attached through initVar.
	 */
	public void onBackPressed(){
		if(Activity_!=null){
			Activity_.onBackPressed();
		}
	}
	public Runnable Runnable_onExitActivity;
	/**
	 * The runnable is posted to a Handler on the current thread's looper and is also run directly,
	 * so onBackPressed can be invoked on both occasions. Exceptions thrown inside it are
	 * swallowed.
	 */
	public void onExitActivity() {
		Runnable_onExitActivity = new Runnable() {
			@Override
			public void run() {
				try {
					onBackPressed();
				} catch (java.lang.NullPointerException e) {
				} catch (Exception e) {
				}
			}
		};
		Handler mHandler = new Handler();
		mHandler.post(Runnable_onExitActivity);
		Runnable_onExitActivity.run();
	}

	/**
	 * Maps an image URL to its expected cache path: cacheDir + LibOkhttp.folderbt + "/" + the last
	 * path segment. For example, "a/b/icon.png" becomes cacheDir + folderbt + "/icon.png". URLs
	 * that end in the same file name share one path. An empty URL or any exception yields "",
	 * which both image loaders treat as no image.
	 */
	public String getcachefile(Activity Activity_,String url){
		 try{
			 final String folderimage= LibOkhttp.folderbt;
				if (TextUtils.isEmpty(url)) {
					return "";
				}
				String[] segments = url.split("/");
				String filename=segments[segments.length - 1];
				String path=Activity_.getCacheDir() +folderimage+"/"+ filename;
				return path;
		 }catch(Exception e){}
		 return "";
	}
	/**
	 * Spins the basic roulette for a fixed, random number of ticks and then lights the slots whose
	 * indices are given as strings in s. A null or empty array returns before anything is drawn.
	 */
	public void processsroulettebasic(final String[] s){
		if(s==null){return;}
		if(s.length==0){return;}
		Activity_.runOnUiThread(new Runnable() {
			int value=0;
			int valueloop=0;
			@Override
			public void run() {
				// nextInt(16 - 12 + 1) returns 0 to 4, so value ends up between 12 and 16
				// inclusive.
				Random r = new Random();
				int min=12;
				int max=16;
				int x=r.nextInt(max - min + 1) + min;
				value=x;
				valueloop=0;
				// Draws one random highlight immediately, so the wheel moves before the first 300
				// ms tick.
				reset();
				process(-1);
				set();
			}
			// Schedules one tick 300 ms ahead, and each tick schedules the next until valueloop
			// reaches value. There are value + 1 ticks in all: with value 12 the last tick, which
			// shows the result, runs about 3.9 s after start.
			public void set(){
				Handler  handler = new Handler();
				final Runnable r = new Runnable() {
				  public void run() {
						reset();
					process(-1);			
					
					if(valueloop<value){
						set();
					}else{
						reset();
						// Lights every slot listed in s. Entries that do not parse as integers are
						// skipped, and numbers outside 0–7 match no slot.
						for (int i=0; i < s.length; i++) {
							 try{
								 int parseInt=Integer.parseInt(s[i]);
								 process(parseInt);
							 }catch(Exception e){}
						}
					}
						valueloop++;
					}
				};
				handler.postDelayed(r, 300);
			}
			// Turns all eight slots off before each new highlight, so only the newest one (or the
			// result set) stays lit.
			public void reset(){
				for (int i=0; i < 8; i++) {
					resetp(i);
					}
			}
			public void resetp(int i){
				String bg="";
				// Odd slot indices use the right-hand background image and even ones the left-hand
				// image, for both the off and on states.
				if(i%2==1){
					bg=doLoadbtgamesconfig_basic_roulette.imgbgrollrightoff;
				}else{
					bg=doLoadbtgamesconfig_basic_roulette.imgbgrollleftoff;
				}
				RelativeLayout RelativeLayout_=null;
				if(i==0){
						RelativeLayout_=vc0;
						}
						else if(i==1){
						RelativeLayout_=vc1;
						}
						else if(i==2){
						RelativeLayout_=vc2;
						}
						else if(i==3){
						RelativeLayout_=vc3;
						}
						else if(i==4){
						RelativeLayout_=vc4;
						}
						else if(i==5){
						RelativeLayout_=vc5;
						}
						else if(i==6){
						RelativeLayout_=vc6;
						}
						else if(i==7){
						RelativeLayout_=vc7;
						}
						getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
				
			}
			// With l equal to -1 a random slot from 0 to 7 is lit; any other value lights that
			// exact slot. Values outside 0–7 match no layout.
			public void process(int l){
				 Random r2 = new Random();
				 int min=0;
				 int max=7;
				 int i=r2.nextInt(max - min + 1) + min;
				 if(l!=-1){
				 i=l;
				 }
				 String bg="";
				 if(i%2==1){
					 bg=doLoadbtgamesconfig_basic_roulette.imgbgrollrighton;
				 }else{
					bg=doLoadbtgamesconfig_basic_roulette.imgbgrolllefton;
				 }
				 RelativeLayout RelativeLayout_=null;
					 if(i==0){
						 RelativeLayout_=vc0;
						 }
						 else if(i==1){
						 RelativeLayout_=vc1;
						 }
						 else if(i==2){
						 RelativeLayout_=vc2;
						 }
						 else if(i==3){
						 RelativeLayout_=vc3;
						 }
						 else if(i==4){
						 RelativeLayout_=vc4;
						 }
						 else if(i==5){
						 RelativeLayout_=vc5;
						 }
						 else if(i==6){
						 RelativeLayout_=vc6;
						 }
						 else if(i==7){
						 RelativeLayout_=vc7;
						 }
						 getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
			}
		});
		for (int i=0; i < s.length; i++) {
			 
		}
	}
	/**
	 * Copies the screen's data into extras under the same keys onCreate reads back, so a key
	 * renamed here must be renamed there too. isOpenTrx is cleared so that a fresh screen does not
	 * trigger an immediate reload in onResume.
	 */
	public static void startActivity(final Activity Activity_,BoilerplateWebapi BoilerplateWebapi_f,Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_)
	{
		c().log(cname+" startActivity");
		Intent i=new Intent(Activity_, getClassMe(Activity_));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BtrechargepackActivityController.isOpenTrx=false;
		i.putExtra("responsedoloadlistlimitedpurchase",Boilerplatedatabtgamesapi_.responsedoloadlistlimitedpurchase);
		i.putExtra("isshowdoLoadbtgamesconfig_basic_roulette",Boilerplatedatabtgamesapi_.isshowdoLoadbtgamesconfig_basic_roulette);
		i.putExtra("isshowdoLoadbtgamesconfig_special_roulette",Boilerplatedatabtgamesapi_.isshowdoLoadbtgamesconfig_special_roulette);
		i.putExtra("isshowdoloadlistlimitedpurchase",Boilerplatedatabtgamesapi_.isshowdoloadlistlimitedpurchase);
		i.putExtra("responsebtroulette",Boilerplatedatabtgamesapi_.responsebtroulette);
		i.putExtra("responsedoLoadlistroulettespecial",Boilerplatedatabtgamesapi_.responsedoLoadlistroulettespecial);
		i.putExtra("responsedoLoadlistroulettenormal",Boilerplatedatabtgamesapi_.responsedoLoadlistroulettenormal);
		i.putExtra("ign",BoilerplateWebapi_f.getIgn());
		i.putExtra("server_name",BoilerplateWebapi_f.getServer_name());
		i.putExtra("role_id",BoilerplateWebapi_f.role_id);
		i.putExtra("id_server",BoilerplateWebapi_f.id_server);
		i.putExtra("role_level",BoilerplateWebapi_f.role_level);
		i.putExtra("json",Boilerplatedatabtgamesapi_.json);
		i.putExtra("country_code",BoilerplateWebapi_f.getCountry_code());
		i.putExtra("additional_item",BoilerplateWebapi_f.additional_item);
		// Installs a no-op listener when the caller gave none, so that later calls through
		// listenerBTrewards_ never meet null.
		if(BoilerplateWebapi_f.listenerBTrewards_==null){
			listenerBTrewards_static=new ListenerBTrewards(){
				@Override
				public void onPurchaseButtonClicked(final String  data) {
				}

				@Override
				public String onGenerateOrderId(String goodsid) {
					return "";
				}
				
			};
		}else{
			listenerBTrewards_static=BoilerplateWebapi_f.listenerBTrewards_;
		}
		
		Activity_.startActivity(i);
	}
	/**
	 * Ignores the back action while a purchase-list click is cooling down or a roulette request is
	 * in flight. These are the same gates the close button uses.
	 */
	public void onBackPressedprocess(){
		if(isrvrechargepack==0){
			return;
		}
		if(isprocessroulette){
			return;
		}
		InterfaceCloseActivity_.onCloseForcedActivity();
	}
     /**
      * 1 means idle. A purchase-list click sets it to 0 and a delayed task restores 1 after
      * Common.buttonAllDelay ms. While it is 0, list clicks, tab switches and closing are all
      * ignored.
      */
     int isrvrechargepack=1;
     /**
      * Image URLs of the items won in the last draw; showgetitem displays at most the first eight.
      */
     String[] showgetitemimg=new String[]{};
     ImageView vgetitembg;
     /**
      * Result overlay: vgetitembg and vgetitem are its backdrop and panel, iv0–iv7 are item
      * frames, and imgv0–imgv7 are the images inside them.
      */
     View  vgetitem;
	 View  iv0;
	 View  iv1;
	 View  iv2;
	 View  iv3;
	 View  iv4;
	 View  iv5;
	 View  iv6;
	 View  iv7;
	 
	 ImageView  imgv0;
	 ImageView  imgv1;
	 ImageView  imgv2;
	 ImageView  imgv3;
	 ImageView  imgv4;
	 ImageView  imgv5;
	 ImageView  imgv6;
	 ImageView  imgv7;
    String showgetitemimg_="";
	String responsegetdoDailyroulettebasic="";
     /**
      * Sends a basic roulette draw for the cost value. The callbacks end the spin started by
      * processroulettep by clearing isprocessroulette.
      */
     public void getdoDailyroulettebasic(final String value){
    	 responsegetdoDailyroulettebasic="";
    	 final InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
    		 @Override
    		 public void setOriginActivity(final Activity Activity_) {

    		 }

    		 @Override
             public void onSuccess(final int response_code, final String response) {
				 // The response is stored before the flag is cleared, so the animation tick that
				 // notices the cleared flag already finds the response to read the won ids from.
				 responsegetdoDailyroulettebasic=response;
				 isprocessroulette=false;
				 if(!ParseJson.isS(response)){
					 String s=Common.getStringXML(R.string.translation_fail,Activity_);
					 String s2=ParseJson.doGetErrorMessage(response);
					 if(!TextUtils.isEmpty(s2)){
						 s=s2;
					 }
					 Common.showToastShort(Activity_,s);
					 if(vcvaluet!=null){
						 Activity_.runOnUiThread(new Runnable() {
							 @Override
							 public void run() {
								 // Puts back the count shown before processroulette deducted the
								 // cost locally, since the draw was refused.
								 vcvaluet.setText(vcvaluet_valuebefore);
							 }
						 });
					 }
				 }
				 // On success, reloads the list so the counter shows the server's point total,
				 // then shows the overlay with the won items.
				 if(ParseJson.isS(response)){
					 reloaddoLoadlistroulettebasic(response);
					 showgetitem(response);
				 }
			 }
			 @Override
    		 public void onFailure(final String response) {
				 // Clearing the response makes the final animation tick skip highlighting, because
				 // it only reads ids from a non-empty response.
				 responsegetdoDailyroulettebasic="";
				 isprocessroulette=false;
				 if(vcvaluet!=null){
					 Activity_.runOnUiThread(new Runnable() {
						 @Override
						 public void run() {
							 vcvaluet.setText(vcvaluet_valuebefore);
						 }
					 });
				 }
			 }
    	 };
        // Request pattern used throughout: parameters are first stored on a fresh
        // BoilerplateWebapi bound to the activity, and that object is then handed to WebApi
        // together with the callback.
        BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
    	 BoilerplateWebapi_.Activity_=Activity_;
    	 BoilerplateWebapi_.doDrawroulettenormal(Activity_,role_level,id_server,role_id,value);
    	 WebApi.init().doDrawroulettenormal(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
     }
	String responsegetdoDailyroulettespecial="";
	/**
	 * Special roulette counterpart of getdoDailyroulettebasic, using the special counter, the
	 * special reload method and the special response field.
	 */
	public void getdoDailyroulettespecial(final String value){
		responsegetdoDailyroulettespecial="";
		 final InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
    		 @Override
    		 public void setOriginActivity(final Activity Activity_) {

    		 }

    		 @Override
             public void onSuccess(final int response_code, final String response) {
				 responsegetdoDailyroulettespecial=response;
				 isprocessroulette=false;
				 if(!ParseJson.isS(response)){
					 String s=Common.getStringXML(R.string.translation_fail,Activity_);
					 String s2=ParseJson.doGetErrorMessage(response);
					 if(!TextUtils.isEmpty(s2)){
						 s=s2;
					 }
					 Common.showToastShort(Activity_,s);
					 if(vsvaluet!=null){
						 Activity_.runOnUiThread(new Runnable() {
							 @Override
							 public void run() {
								 vsvaluet.setText(vsvaluet_valuebefore);
							 }
						 });
					 }
				 }
				 if(ParseJson.isS(response)){
					 reloaddoLoadlistroulettespecial(response);
					 showgetitem(response);
				 }
			 }
			 @Override
    		 public void onFailure(final String response) {
				 responsegetdoDailyroulettespecial="";
				 isprocessroulette=false;
				 if(vsvaluet!=null){
					 Activity_.runOnUiThread(new Runnable() {
						 @Override
						 public void run() {
							 vsvaluet.setText(vsvaluet_valuebefore);
						 }
					 });
				 }
			 }
    	 };
    	 BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
    	 BoilerplateWebapi_.Activity_=Activity_;
    	 BoilerplateWebapi_.doDailyroulettespecial(Activity_,role_level,id_server,role_id,value);
    	 WebApi.init().doDailyroulettespecial(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
	}
	/**
	 * Counter texts captured by processroulette just before the local deduction, so that a failed
	 * draw can restore them.
	 */
	String vsvaluet_valuebefore="";
	String vcvaluet_valuebefore="";
	// Cycles the highlight over the slots until the draw request is answered, then highlights the won slots.
    public void processroulettep(final Enumm Enumm_,final String s2){
		// Trace with value 5: ticks run every 300 ms, and the tick where valueloop equals 5 (the
		// sixth, about 1.8 s in) sends the draw request. With value 10 this happens at about 3.3
		// s. The wheel keeps spinning until a callback clears isprocessroulette.
		Activity_.runOnUiThread(new Runnable() {
			int value=0;
			int valueloop=0;
			@Override
			public void run() {
				Random r = new Random();
				int min=5;
				int max=10;
				int x=r.nextInt(max - min + 1) + min;
				value=x;
				valueloop=0;
				reset();
				process(-1);
				set();
			}
			public void set(){
				Handler  handler = new Handler();
				final Runnable r = new Runnable() {
				  public void run() {
						reset();
					process(-1);			
					
					// The next tick is scheduled before the request check, so spinning continues
					// while the request is in flight. Because valueloop only grows, the request is
					// sent at most once per spin.
					if(isprocessroulette){
						set();
						if(valueloop==value){
							if(Enumm_==Enumm.doLoadbtgamesconfig_special_roulette){
								getdoDailyroulettespecial(s2);
							}
							if(Enumm_==Enumm.doLoadbtgamesconfig_basic_roulette){
								getdoDailyroulettebasic(s2);
							}
						 }	
					}else{
						// Final tick: all slots are turned off, then each id returned in the draw
						// response is matched against idbt in the roulette list, and slot k is lit
						// for each match. Ids not in the list light nothing, and a repeated id
						// lights the same slot again.
						reset();
						if(Enumm_==Enumm.doLoadbtgamesconfig_special_roulette){
							if(!TextUtils.isEmpty(responsegetdoDailyroulettespecial)){
								String[] s=ParseJson.getimagedrawroulette(responsegetdoDailyroulettespecial,Enumm.getid);
								if(List_btroulettespecial!=null&&s!=null){
									for(int i=0;i<s.length;i++){
										String s_=s[i];
										for(int k=0;k<List_btroulettespecial.size();k++){
											if(List_btroulettespecial.get(k).idbt.equals(s_)){
												process(k);
											}
										}
									}
								}
							}
						}
						if(Enumm_==Enumm.doLoadbtgamesconfig_basic_roulette){
							if(!TextUtils.isEmpty(responsegetdoDailyroulettebasic)){
								String[] s=ParseJson.getimagedrawroulette(responsegetdoDailyroulettebasic,Enumm.getid);
								if(List_btroulettebasic!=null&&s!=null){
									for(int i=0;i<s.length;i++){
										String s_=s[i];
										for(int k=0;k<List_btroulettebasic.size();k++){
											if(List_btroulettebasic.get(k).idbt.equals(s_)){
												process(k);
											}
										}
									}
								}
							}
						}
					}
						valueloop++;
					}
				};
				handler.postDelayed(r, 300);
			}
			public void reset(){
				for (int i=0; i < 8; i++) {
					resetp(i);
					}
			}
			// Chooses both the images and the slot group from Enumm_: vs views with the special
			// config, vc views with the basic config. Any other Enumm_ leaves the view null.
			public void resetp(int i){
				String bg="";
				RelativeLayout RelativeLayout_=null;
				if(Enumm_==Enumm.doLoadbtgamesconfig_special_roulette){
					if(i%2==1){
						bg=doLoadbtgamesconfig_special_roulette.imgbgrollrightoff;
					}else{
						bg=doLoadbtgamesconfig_special_roulette.imgbgrollleftoff;
					}
					if(i==0){
						RelativeLayout_=vs0;
					}
					else if(i==1){
						RelativeLayout_=vs1;
					}
					else if(i==2){
						RelativeLayout_=vs2;
					}
					else if(i==3){
						RelativeLayout_=vs3;
					}
					else if(i==4){
						RelativeLayout_=vs4;
					}
					else if(i==5){
						RelativeLayout_=vs5;
					}
					else if(i==6){
						RelativeLayout_=vs6;
					}
					else if(i==7){
						RelativeLayout_=vs7;
					}
				}
				if(Enumm_==Enumm.doLoadbtgamesconfig_basic_roulette){
					if(i%2==1){
						bg=doLoadbtgamesconfig_basic_roulette.imgbgrollrightoff;
					}else{
						bg=doLoadbtgamesconfig_basic_roulette.imgbgrollleftoff;
					}
					if(i==0){
						RelativeLayout_=vc0;
					}
					else if(i==1){
						RelativeLayout_=vc1;
					}
					else if(i==2){
						RelativeLayout_=vc2;
					}
					else if(i==3){
						RelativeLayout_=vc3;
					}
					else if(i==4){
						RelativeLayout_=vc4;
					}
					else if(i==5){
						RelativeLayout_=vc5;
					}
					else if(i==6){
						RelativeLayout_=vc6;
					}
					else if(i==7){
						RelativeLayout_=vc7;
					}
				}
				getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
				
			}
			// Same slot and image choice as resetp but with the on images. l equal to -1 selects a
			// random slot from 0 to 7.
			public void process(int l){
				 Random r2 = new Random();
				 int min=0;
				 int max=7;
				 int i=r2.nextInt(max - min + 1) + min;
				 if(l!=-1){
				 i=l;
					}
				 String bg="";
				 RelativeLayout RelativeLayout_=null;
				if(Enumm_==Enumm.doLoadbtgamesconfig_special_roulette){
					if(i%2==1){
						bg=doLoadbtgamesconfig_special_roulette.imgbgrollrighton;
					}else{
						bg=doLoadbtgamesconfig_special_roulette.imgbgrolllefton;
					}
					 if(i==0){
						RelativeLayout_=vs0;
					}
					else if(i==1){
						RelativeLayout_=vs1;
					}
					else if(i==2){
						RelativeLayout_=vs2;
					}
					else if(i==3){
						RelativeLayout_=vs3;
					}
					else if(i==4){
						RelativeLayout_=vs4;
					}
					else if(i==5){
						RelativeLayout_=vs5;
					}
					else if(i==6){
						RelativeLayout_=vs6;
					}
					else if(i==7){
						RelativeLayout_=vs7;
					}
				}
				if(Enumm_==Enumm.doLoadbtgamesconfig_basic_roulette){
					if(i%2==1){
						bg=doLoadbtgamesconfig_basic_roulette.imgbgrollrighton;
					}else{
						bg=doLoadbtgamesconfig_basic_roulette.imgbgrolllefton;
					}
					if(i==0){
						RelativeLayout_=vc0;
					}
					else if(i==1){
						RelativeLayout_=vc1;
					}
					else if(i==2){
						RelativeLayout_=vc2;
					}
					else if(i==3){
						RelativeLayout_=vc3;
					}
					else if(i==4){
						RelativeLayout_=vc4;
					}
					else if(i==5){
						RelativeLayout_=vc5;
					}
					else if(i==6){
						RelativeLayout_=vc6;
					}
					else if(i==7){
						RelativeLayout_=vc7;
					}
				}
				 getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
			}
		});
	}
	/**
	 * Same fixed-length spin as processsroulettebasic, but on the special slots with the special
	 * config's images.
	 */
	public void processsoulettespecialold(final String[] s){
		if(s==null){return;}
		if(s.length==0){return;}
		Activity_.runOnUiThread(new Runnable() {
			int value=0;
			int valueloop=0;
			@Override
			public void run() {
				Random r = new Random();
				int min=12;
				int max=16;
				int x=r.nextInt(max - min + 1) + min;
				value=x;
				valueloop=0;
				reset();
				process(-1);
				set();
			}
			public void set(){
				Handler  handler = new Handler();
				final Runnable r = new Runnable() {
				  public void run() {
						reset();
					process(-1);			
					
					if(valueloop<value){
						set();
					}else{
						reset();
						for (int i=0; i < s.length; i++) {
							 try{
								 int parseInt=Integer.parseInt(s[i]);
								 process(parseInt);
							 }catch(Exception e){}
						}
					}
						valueloop++;
					}
				};
				handler.postDelayed(r, 300);
			}
			public void reset(){
				for (int i=0; i < 8; i++) {
					resetp(i);
					}
			}
			public void resetp(int i){
				String bg="";
				if(i%2==1){
					bg=doLoadbtgamesconfig_special_roulette.imgbgrollrightoff;
				}else{
					bg=doLoadbtgamesconfig_special_roulette.imgbgrollleftoff;
				}
				RelativeLayout RelativeLayout_=null;
				if(i==0){
						RelativeLayout_=vs0;
						}
						else if(i==1){
						RelativeLayout_=vs1;
						}
						else if(i==2){
						RelativeLayout_=vs2;
						}
						else if(i==3){
						RelativeLayout_=vs3;
						}
						else if(i==4){
						RelativeLayout_=vs4;
						}
						else if(i==5){
						RelativeLayout_=vs5;
						}
						else if(i==6){
						RelativeLayout_=vs6;
						}
						else if(i==7){
						RelativeLayout_=vs7;
						}
						getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
				
			}
			public void process(int l){
				 Random r2 = new Random();
				 int min=0;
				 int max=7;
				 int i=r2.nextInt(max - min + 1) + min;
				 if(l!=-1){
				 i=l;
				 }
				 String bg="";
				 if(i%2==1){
					 bg=doLoadbtgamesconfig_special_roulette.imgbgrollrighton;
				 }else{
					bg=doLoadbtgamesconfig_special_roulette.imgbgrolllefton;
				 }
				 RelativeLayout RelativeLayout_=null;
					 if(i==0){
						 RelativeLayout_=vs0;
						 }
						 else if(i==1){
						 RelativeLayout_=vs1;
						 }
						 else if(i==2){
						 RelativeLayout_=vs2;
						 }
						 else if(i==3){
						 RelativeLayout_=vs3;
						 }
						 else if(i==4){
						 RelativeLayout_=vs4;
						 }
						 else if(i==5){
						 RelativeLayout_=vs5;
						 }
						 else if(i==6){
						 RelativeLayout_=vs6;
						 }
						 else if(i==7){
						 RelativeLayout_=vs7;
						 }
						 getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
			}
		});
		for (int i=0; i < s.length; i++) {
			 
		}
	}
	/**
	 * Fetches the basic roulette list again and copies its progress, points, reward and rare item
	 * onto BoilerplateItemRView_basic. Passing a null list to the parser leaves the slot list
	 * untouched. The responsea argument is not read.
	 */
	public void reloaddoLoadlistroulettebasic(String responsea){
		InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
    		 @Override
    		 public void setOriginActivity(final Activity Activity_) {

    		 }
    		 @Override
             public void onSuccess(final int response_code, final String response) {
				 Activity_.runOnUiThread(new Runnable() {
					 @Override
					 public void run() {
						 BoilerplateItemRView BoilerplateItemRView_speciallocal=ParseJson.init().doLoadlistroulettenormal(response,null,doLoadbtgamesconfig_basic_roulette);
						 BoilerplateItemRView_basic.specialprogress=BoilerplateItemRView_speciallocal.specialprogress;
						 BoilerplateItemRView_basic.specialpoint=BoilerplateItemRView_speciallocal.specialpoint;
						 BoilerplateItemRView_basic.special_reward=BoilerplateItemRView_speciallocal.special_reward;
						 // The prize image is reloaded through Glide only when a non-empty rare
						 // item differs from the current one, which avoids reloading the same
						 // picture after every draw.
						 if(!TextUtils.isEmpty(BoilerplateItemRView_speciallocal.rare_item)&&!BoilerplateItemRView_speciallocal.rare_item.equals(BoilerplateItemRView_basic.rare_item)){
							 LibGlide_.setImage(BoilerplateItemRView_speciallocal.rare_item,Activity_,imgbasicprize);
						 }
						 BoilerplateItemRView_basic.rare_item=BoilerplateItemRView_speciallocal.rare_item;
						 String s=BoilerplateItemRView_basic.specialpoint;
						 if(!TextUtils.isEmpty(s)){
							 vcvaluet.setText(s);
						 }
					 }
				 });
			 }
			 @Override
    		 public void onFailure(final String response) {
			 }
    	 };
    	 BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
    	 BoilerplateWebapi_.Activity_=Activity_;
    	 BoilerplateWebapi_.doLoadlistroulettenormal(Activity_,role_level,id_server,role_id);
    	 WebApi.init().doLoadlistroulettenormal(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
	}
	/**
	 * Fetches the special roulette list again and refreshes points, progress, reward, claim state,
	 * prize image, prize tint and progress bar. All of this runs on the UI thread because it
	 * touches views.
	 */
	public void reloaddoLoadlistroulettespecial(String responsea){
		InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
    		 @Override
    		 public void setOriginActivity(final Activity Activity_) {

    		 }

    		 @Override
             public void onSuccess(final int response_code, final String response) {
				 Activity_.runOnUiThread(new Runnable() {
					 @Override
					 public void run() {
						 BoilerplateItemRView BoilerplateItemRView_speciallocal=ParseJson.init().doLoadlistroulettespecial(response,null,doLoadbtgamesconfig_special_roulette);
						 BoilerplateItemRView_special.specialprogress=BoilerplateItemRView_speciallocal.specialprogress;
						 BoilerplateItemRView_special.specialpoint=BoilerplateItemRView_speciallocal.specialpoint;
						 BoilerplateItemRView_special.special_reward=BoilerplateItemRView_speciallocal.special_reward;
						 BoilerplateItemRView_special.is_special_reward_claimed=BoilerplateItemRView_speciallocal.is_special_reward_claimed;
						 if(!TextUtils.isEmpty(BoilerplateItemRView_speciallocal.special_image)&&!BoilerplateItemRView_speciallocal.special_image.equals(BoilerplateItemRView_special.special_image)){
							 LibGlide_.setImage(BoilerplateItemRView_speciallocal.special_image,Activity_,imgprize);
							 LibGlide_.setImage(BoilerplateItemRView_speciallocal.special_image,Activity_,progressimgs);
						 }
						 String s=BoilerplateItemRView_special.specialpoint;
						 if(!TextUtils.isEmpty(s)){
							 vsvaluet.setText(s);
						 }
						 // The prize shows in full colour only when progress is exactly "100" and
						 // is_special_reward_claimed is "0", meaning it can be claimed. For
						 // example, progress "100" with claimed "1" is grey, and progress "80" is
						 // grey. The same rule is used in onCreate.
						 if(BoilerplateItemRView_special.specialprogress.equals("100")){
							 if(BoilerplateItemRView_special.is_special_reward_claimed.equals("0")){
								 imgprize.setColorFilter(null);
							 }else{
								 imgprize.setColorFilter(getColorMatrixColorFilter());
							 }
						 }else{
							 imgprize.setColorFilter(getColorMatrixColorFilter());
						 }
						 // An unparsable progress value skips the progress-bar update instead of
						 // throwing; an empty value is treated as 0.
						 try{
							 int l=0;
							 if(!TextUtils.isEmpty(BoilerplateItemRView_special.specialprogress)){
								 l=Integer.parseInt(BoilerplateItemRView_special.specialprogress);
							 }
							 setProgrressSpecial(l,progressimgs,progressimgvs);
						 }catch(Exception e){}
					 }
				 });
			 }
			 @Override
    		 public void onFailure(final String response) {
			 }
    	 };
    	 BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
    	 BoilerplateWebapi_.Activity_=Activity_;
    	 BoilerplateWebapi_.doLoadlistroulettespecial(Activity_,role_level,id_server,role_id);
    	 WebApi.init().doLoadlistroulettespecial(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
	}
	/**
	 * Parses the won item images from a draw response and shows them in the overlay. All eight
	 * frames are hidden first so that items from an earlier draw do not linger. Entry i goes into
	 * frame i: empty entries stay hidden and entries past index 7 are not shown.
	 */
	public void showgetitem(final String responsea){
		 showgetitemimg= ParseJson.getimagedrawroulette(responsea,Enumm.getimg);
		 Activity_.runOnUiThread(new Runnable() {
			 @Override
			 public void run() {
				 iv0.setVisibility(View.GONE);
				 iv1.setVisibility(View.GONE);
				 iv2.setVisibility(View.GONE);
				 iv3.setVisibility(View.GONE);
				 iv4.setVisibility(View.GONE);
				 iv5.setVisibility(View.GONE);
				 iv6.setVisibility(View.GONE);
				 iv7.setVisibility(View.GONE);
				 vgetitembg.setVisibility(View.VISIBLE);
				 vgetitem.setVisibility(View.VISIBLE);
				 for(int i=0;i<showgetitemimg.length;i++){
					 showgetitemimg_=showgetitemimg[i];
					 if(!TextUtils.isEmpty(showgetitemimg_)){
						 if(i==0){
							 iv0.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv0);}else if(i==1){
							 iv1.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv1);}else if(i==2){
							 iv2.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv2);}else if(i==3){
							 iv3.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv3);}else if(i==4){
							 iv4.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv4);}else if(i==5){
							 iv5.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv5);}else if(i==6){
							 iv6.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv6);}else if(i==7){
							 iv7.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,showgetitemimg_),imgv7);}
					 }
				 }
			 }
		 });
	}
    /**
     * Reloads the limited-purchase list from the server. On success the stored response is
     * replaced, the list is cleared and rebuilt, and the adapter is notified. On failure nothing
     * changes.
     */
    public void refreshtrx(){
    	InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
    		 @Override
    		 public void setOriginActivity(final Activity Activity_) {

    		 }
    		 @Override
             public void onSuccess(final int response_code, final String response) {
				 if(ParseJson.isS(response)){
					 responsedoloadlistlimitedpurchase=response;
					 List_rvrechargepack.clear();
					 getdoLoadbtgamesconfig_limited_roullete_purchase(responsedoloadlistlimitedpurchase);
				 }
			 }
			 @Override
    		 public void onFailure(final String response) {
			 }
    	 };
    	 BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
		 BoilerplateWebapi_.Activity_=Activity_;
    	 BoilerplateWebapi_.doloadlistlimitedpurchase(Activity_,role_level,id_server,role_id);
    	 WebApi.init().doloadlistlimitedpurchase(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
    }
	/**
	 * Runs the reload only once after the payment web view was opened, because the flag is cleared
	 * before refreshtrx is called.
	 */
	public void onResume()
	{
		
		if(BtrechargepackActivityController.isOpenTrx){
			BtrechargepackActivityController.isOpenTrx=false;
			refreshtrx();
		}
		
	}
	/**
	 * Parses a roulette response into the given list through ParseJson, always passing the special
	 * roulette config.
	 */
	public BoilerplateItemRView getbtroulette(String responsedoLoadbtroulette,String id,List<BoilerplateItemRView> List_btroulette_){
		ParseJson p=ParseJson.init();
		return p.doLoadbtroulette(responsedoLoadbtroulette,List_btroulette_,id,doLoadbtgamesconfig_special_roulette);
	}
	 /**
	  * Parsing fills List_rvrechargepack on the caller's thread; only the adapter notification is
	  * posted to the UI thread.
	  */
	 public void getdoLoadbtgamesconfig_limited_roullete_purchase(String responsebt)
	    {
			ParseJson p=ParseJson.init();
			p.doLoadbtlistitem(responsebt,List_rvrechargepack,17,Activity_,doLoadbtgamesconfig_limited_roullete_purchase,Enumm.doLoadbtgamesconfig_limited_roullete_purchase);
			Activity_.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Adapterrvrechargepack_.notifyDataSetChanged();
				}
			});
	    }
	 /**
	  * Expects initVar to have been called already. The window feature and flags are set before
	  * setContentView, because Android requires requestWindowFeature to come before any content is
	  * added.
	  */
	 public void onCreate(Bundle savedInstanceState)
	    {
		 	isOpenTrx=false;
		 	    Activity_.requestWindowFeature(Window.FEATURE_NO_TITLE);
				Activity_.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			 	c().setLocale(Activity_);
		 		// Uses the portrait layout by default and the landscape layout when Common reports
		 		// landscape-only mode.
		 		int layout=R.layout.acbtrechargepackp;
				if(c().isF_landscape_only()){
					layout=R.layout.acbtrechargepackl;
				}
				Activity_.setContentView(layout);
				// Takes over the listener parked by the static startActivity.
				listenerBTrewards_=listenerBTrewards_static;
	            // Applies the shared app background bitmap when one exists, using setBackground on
	            // API 16 and later and the older setBackgroundDrawable before that.
	            if(Common.bitmapappbg!=null){		
					View v=Activity_.findViewById(R.id.base);
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
						v.setBackground(new BitmapDrawable(Common.bitmapappbg));
					}else{
						v.setBackgroundDrawable(new BitmapDrawable(Common.bitmapappbg));
					}
				}
				responsedoLoadlistroulettenormal=getStringExtra("responsedoLoadlistroulettenormal",Activity_);
				responsedoLoadlistroulettespecial=getStringExtra("responsedoLoadlistroulettespecial",Activity_);
				responsebtroulette=getStringExtra("responsebtroulette",Activity_);
				responsedoloadlistlimitedpurchase=getStringExtra("responsedoloadlistlimitedpurchase",Activity_);
				ign=getStringExtra("ign",Activity_);
				server_name=getStringExtra("server_name",Activity_);
				role_id=getStringExtra("role_id",Activity_);
				id_server=getStringExtra("id_server",Activity_);
				role_level=getStringExtra("role_level",Activity_);
				codeevent_claim=getStringExtra("codeevent_claim",Activity_);
				country_code=getStringExtra("country_code",Activity_);
				additional_item=getStringExtra("additional_item",Activity_);
				json=getStringExtra("json",Activity_); 
				// All three configs come from the single json extra. Later code reads their fields
				// without null checks.
				doLoadbtgamesconfig_basic_roulette=ParseJson.getdatadoLoadbtgamesconfig(json,Enumm.doLoadbtgamesconfig_basic_roulette);
				doLoadbtgamesconfig_special_roulette=ParseJson.getdatadoLoadbtgamesconfig(json,Enumm.doLoadbtgamesconfig_special_roulette);
				doLoadbtgamesconfig_limited_roullete_purchase=ParseJson.getdatadoLoadbtgamesconfig(json,Enumm.doLoadbtgamesconfig_limited_roullete_purchase);
				isshowdoLoadbtgamesconfig_basic_roulette=getStringExtra("isshowdoLoadbtgamesconfig_basic_roulette",Activity_);
				isshowdoLoadbtgamesconfig_special_roulette=getStringExtra("isshowdoLoadbtgamesconfig_special_roulette",Activity_);
				isshowdoloadlistlimitedpurchase=getStringExtra("isshowdoloadlistlimitedpurchase",Activity_);
				// c counts the tabs that are shown. Three tabs show both dividers, two show only
				// divider1, and a single tab shows none.
				int c=0;
				if("1".equals(isshowdoloadlistlimitedpurchase)){
					TextView ImageView_ = Activity_.findViewById(R.id.limitedpurchasetext);
					ImageView_.setText(doLoadbtgamesconfig_limited_roullete_purchase.tabname);
					ImageView_.setVisibility(View.VISIBLE);
					c++;
				}else{
					View ImageView_2 = Activity_.findViewById(R.id.limitedpurchasebutton);
					ImageView_2.setVisibility(View.GONE);
				}
				if("1".equals(isshowdoLoadbtgamesconfig_special_roulette)){
					c++;
					TextView ImageView_ = Activity_.findViewById(R.id.specialrewardtext);
					ImageView_.setText(doLoadbtgamesconfig_special_roulette.tabname);
					ImageView_.setVisibility(View.VISIBLE);
				}else{
					View ImageView_2 = Activity_.findViewById(R.id.specialrewardbutton);
					ImageView_2.setVisibility(View.GONE);
				}
				if("1".equals(isshowdoLoadbtgamesconfig_basic_roulette)){
					c++;
					TextView ImageView_ = Activity_.findViewById(R.id.basicrewardtext);
					ImageView_.setText(doLoadbtgamesconfig_basic_roulette.tabname);
					ImageView_.setVisibility(View.VISIBLE);
				}else{
					View ImageView_2 = Activity_.findViewById(R.id.basicrewardbutton);
					ImageView_2.setVisibility(View.GONE);
				}
				ImageView ImageView3_=Activity_.findViewById(R.id.divider2);
				ImageView ImageView2_=Activity_.findViewById(R.id.divider1);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.tab_divider),ImageView3_);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.tab_divider),ImageView2_);
				if(c==3){
					ImageView3_.setVisibility(View.VISIBLE);
					ImageView2_.setVisibility(View.VISIBLE);
				}else if(c==2){
					ImageView2_.setVisibility(View.VISIBLE);
				}

				vgetitembg=Activity_.findViewById(R.id.vgetitembg);
                vgetitem=Activity_.findViewById(R.id.vgetitem);
                
                iv0=Activity_.findViewById(R.id.iv0);
                iv1=Activity_.findViewById(R.id.iv1);
                iv2=Activity_.findViewById(R.id.iv2);
                iv3=Activity_.findViewById(R.id.iv3);
                iv4=Activity_.findViewById(R.id.iv4);
                iv5=Activity_.findViewById(R.id.iv5);
                iv6=Activity_.findViewById(R.id.iv6);
                iv7=Activity_.findViewById(R.id.iv7);
                
                imgv0=Activity_.findViewById(R.id.imgv0);
                imgv1=Activity_.findViewById(R.id.imgv1);
                imgv2=Activity_.findViewById(R.id.imgv2);
                imgv3=Activity_.findViewById(R.id.imgv3);
                imgv4=Activity_.findViewById(R.id.imgv4);
                imgv5=Activity_.findViewById(R.id.imgv5);
                imgv6=Activity_.findViewById(R.id.imgv6);
                imgv7=Activity_.findViewById(R.id.imgv7);
				
				getitembutton=Activity_.findViewById(R.id.oneclickbutton);
				imggetitembutton =Activity_.findViewById(R.id.imgclaimone);
				// The claim button only dismisses the result overlay; winnings are handled by the
				// draw request itself.
				getitembutton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						vgetitembg.setVisibility(View.GONE);
						vgetitem.setVisibility(View.GONE);
					}
				});
				bgimg=Activity_.findViewById(R.id.bgimg);
				ImageViewSpecialRoulette=Activity_.findViewById(R.id.ImageViewSpecialRoulette);
				ImageViewBasicRoulette=Activity_.findViewById(R.id.ImageViewBasicRoulette);
				vsvaluet=Activity_.findViewById(R.id.vsvaluet);
				vcvaluet=Activity_.findViewById(R.id.vcvaluet);
				
				draw3st=Activity_.findViewById(R.id.draw3st);
				draw5st=Activity_.findViewById(R.id.draw5st);
				
				draw3ct=Activity_.findViewById(R.id.draw3ct);
				draw5ct=Activity_.findViewById(R.id.draw5ct);
				limitedpurchaseimage=Activity_.findViewById(R.id.limitedpurchaseimage);
				basicrewardimage=Activity_.findViewById(R.id.basicrewardimage);
				specialrewardimage=Activity_.findViewById(R.id.specialrewardimage);

				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.bgroulette),ImageViewSpecialRoulette);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.bgroulette),ImageViewBasicRoulette);
				desc=Activity_.findViewById(R.id.desc);
				bgimg=Activity_.findViewById(R.id.bgimg);
				draw3c=Activity_.findViewById(R.id.draw3c);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.imgrbtn1draw),(ImageView)draw3c);
				// Each draw button passes its config's cost string; processroulette refuses the
				// draw if the counter is below that cost.
				draw3c.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						processroulette(Enumm.doLoadbtgamesconfig_basic_roulette,doLoadbtgamesconfig_basic_roulette.draw1value);

					}
				});
				draw3s=Activity_.findViewById(R.id.draw3s);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.imgrbtn1draw),(ImageView)draw3s);
				draw3s.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						processroulette(Enumm.doLoadbtgamesconfig_special_roulette,doLoadbtgamesconfig_special_roulette.draw1value);
					}
				});
				View  close=Activity_.findViewById(R.id.closebtn);
				// Same gate as onBackPressedprocess: closing is ignored during the click cooldown
				// or while a roulette or grand-prize request runs.
				close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(isrvrechargepack==0){
							return;
						}
						if(isprocessroulette){
							return;
						}
						InterfaceCloseActivity_.onCloseForcedActivity();
					}
				});
				draw5s=Activity_.findViewById(R.id.draw5s);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.imgrbtn5draw),(ImageView)draw5s);
				draw5s.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						processroulette(Enumm.doLoadbtgamesconfig_special_roulette,doLoadbtgamesconfig_special_roulette.draw2value);
					}
				});
				draw5c=Activity_.findViewById(R.id.draw5c);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.imgrbtn5draw),(ImageView)draw5c);
				draw5c.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						processroulette(Enumm.doLoadbtgamesconfig_basic_roulette,doLoadbtgamesconfig_basic_roulette.draw2value);
					}
				});
					// Purchase-list click handler. The item's is_claim/is_purchase pair chooses
					// the action: "0"/"1" buys, "1"/"0" claims, and "0"/"0" does nothing. A
					// "1"/"1" item passes the gate but matches neither branch, so it only starts
					// the cooldown.
					InterfaceClick InterfaceClick_=new InterfaceClick(){

						@Override
						public void onClick(final int i) {
								
								final String is_claim=List_rvrechargepack.get(i).is_claim;
				                final String is_purchase=List_rvrechargepack.get(i).is_purchase;
				                if(is_claim.equals("0")&&is_purchase.equals("0")){
				                	return;
				                }
				                // The cooldown begins before any request is sent, so repeated taps
				                // within Common.buttonAllDelay ms start only one request.
				                if(isrvrechargepack==0){
				                	return;
				                }
				                isrvrechargepack=0;
				                Activity_.runOnUiThread(new Runnable() {
					    			 @Override
					    			 public void run() {
					    				 Handler  handler = new Handler();
					    			 	 final Runnable r = new Runnable() {
					    			 	  public void run() {
					    			 		  isrvrechargepack=1;
					    			 	  }
					    			 	};
					    			 	handler.postDelayed(r, Common.buttonAllDelay);
					    			 }
				                });
				                if(is_claim.equals("0")&&is_purchase.equals("1")){
				                	// Purchase flow: ask the server for a payment URL, open it in
				                	// a web view and set isOpenTrx so that onResume reloads the
				                	// list afterwards.
				                	InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
					           			 @Override
					           			 public void setOriginActivity(final Activity Activity_) {

					           			 }
					           			 @Override
					           			 public void onSuccess(final int response_code, final String response) {
					           				if(!ParseJson.isS(response)){
												String s=Common.getStringXML(R.string.translation_fail,Activity_);
												String s2=ParseJson.doGetErrorMessage(response);
												if(!TextUtils.isEmpty(s2)){
													s=s2;
												}
												Common.showToastShort(Activity_,s);
					           					return;
					           				}
					           				// This is reached only for a success response; error
					           				// responses return above after a toast.
					           				process(response_code,response);
					           			}
					           			@Override
					           			 public void onFailure(final String response) {
					        				 Activity_.runOnUiThread(new Runnable() {
								    			 @Override
								    			 public void run() {
								    				 Handler  handler = new Handler();
								    			 	 final Runnable r = new Runnable() {
								    			 	  public void run() {
								    			 		 isButtonpurchase=1;
								    			 	  }
								    			 	};
								    			 	handler.postDelayed(r, Common.buttonAllDelay);
								    			 }
					        				 });
					        				 Common.showToastLong(Activity_,response);
					        			 }
					           			public void process(final int response_code, final String response) {
					           				isButtonpurchase=1;
					           				Activity_.runOnUiThread(new Runnable() {
								    			 @Override
								    			 public void run() {
								    				 ParseJson ParseJson_=ParseJson.init();
													 if(ParseJson.isS(response)){
														 String s=ParseJson_.doGetUrl(response);
														 Garvitia.openWebview(s,Activity_);
														 BtrechargepackActivityController.isOpenTrx=true;
													 }
								    			 }
					           				});
					           			}
									};
									BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
					           		 BoilerplateWebapi_.Activity_=Activity_;
					           		 String  server_id=id_server;
					           		 String  customer_level=role_level;
					           		 String  customer_id=role_id;
					           		 String  goods_name=List_rvrechargepack.get(i).goodsname;
					           		 String  goods_id="";
					           		 try{
										goods_id= List_rvrechargepack.get(i).getGoodsid();
									 }catch(Exception e){};
					           		 String additional_item="";
									String  order_id="";
									 // The order id comes from the host listener; the default
									 // listener returns "".
									 order_id=listenerBTrewards_.onGenerateOrderId(goods_id);
	          		 		         BoilerplateWebapi_.doLoadbtlistvendor(Activity_,country_code,order_id,server_id,server_name,customer_level,customer_id,ign,goods_id,goods_name,additional_item);
					           		 WebApi.init().doLoadbtlistvendor(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
				                }else if(is_claim.equals("1")&&is_purchase.equals("0")){
				                	// Claim flow. On success the item is marked is_claim "0"
				                	// locally and the adapter redrawn at once, so it cannot be
				                	// claimed again before refreshtrx returns the server's state.
				                	InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
					           			 @Override
					           			 public void setOriginActivity(final Activity Activity_) {

					           			 }
					           			 @Override
					           			 public void onSuccess(final int response_code, final String response) {
					           				if(!ParseJson.isS(response)){
												String s=Common.getStringXML(R.string.translation_fail,Activity_);
												String s2=ParseJson.doGetErrorMessage(response);
												if(!TextUtils.isEmpty(s2)){
													s=s2;	
												}
												Common.showToastShort(Activity_,s);
					           					return;
					           				}
					           				if(ParseJson.isS(response)){
					           					Common.showToastLong(Activity_,Common.getStringXML(R.string.translation_success,Activity_));
					           					List_rvrechargepack.get(i).is_claim="0";
					           					Activity_.runOnUiThread(new Runnable() {
				           			    			 @Override
				           			    			 public void run() {
				           			    				Adapterrvrechargepack_.notifyDataSetChanged();
				           			    			 }
				           			    		});
					           					refreshtrx();
					           				}
					           			}
					           			@Override
					           			 public void onFailure(final String response) {

					        			 }
									};
									BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
					           		 BoilerplateWebapi_.Activity_=Activity_;
	                        	 String  code_item=List_rvrechargepack.get(i).code_item;
						           		 
						           		 BoilerplateWebapi_.doDailyclaimreward(Activity_,role_level,id_server,role_id,code_item);
						           		 WebApi.init().doDailyclaimreward(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
				                }
						}
						
					};
			// These lookups must come before setcontent, which dereferences the panels and tab
			// buttons without checks.
			vlist_=Activity_.findViewById(R.id.vlist);
			vspecial_ =Activity_.findViewById(R.id.vspecial_);
			vclaim_=Activity_.findViewById(R.id.vclaim_);
			scrollv=Activity_.findViewById(R.id.scrollv);
			limitedpurchasebutton=Activity_.findViewById(R.id.limitedpurchasebutton);
			limitedpurchasebutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setcontent(Enumm.btlimitedpurchase);
				}
			});
			specialrewardbutton=Activity_.findViewById(R.id.specialrewardbutton);
			specialrewardbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setcontent(Enumm.btspecial);
				}
			});
			basicrewardbutton=Activity_.findViewById(R.id.basicrewardbutton);
			basicrewardbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setcontent(Enumm.btclaim);
				}
			});
			// Binds the image and container of every roulette slot; the setup loops below and the
			// animations use them by index.
			imgc7=Activity_.findViewById(R.id.imgc7);
			vc7=Activity_.findViewById(R.id.vc7);
			imgc6=Activity_.findViewById(R.id.imgc6);
			vc6=Activity_.findViewById(R.id.vc6);
			imgc5=Activity_.findViewById(R.id.imgc5);
			vc5=Activity_.findViewById(R.id.vc5);
			imgc4=Activity_.findViewById(R.id.imgc4);
			vc4=Activity_.findViewById(R.id.vc4);
			imgc3=Activity_.findViewById(R.id.imgc3);
			vc3=Activity_.findViewById(R.id.vc3);
			imgc2=Activity_.findViewById(R.id.imgc2);
			vc2=Activity_.findViewById(R.id.vc2);
			imgc1=Activity_.findViewById(R.id.imgc1);
			vc1=Activity_.findViewById(R.id.vc1);
			imgc0=Activity_.findViewById(R.id.imgc0);
			vc0=Activity_.findViewById(R.id.vc0);
			imgs7=Activity_.findViewById(R.id.imgs7);
			vs7=Activity_.findViewById(R.id.vs7);
			imgs6=Activity_.findViewById(R.id.imgs6);
			vs6=Activity_.findViewById(R.id.vs6);
			imgs5=Activity_.findViewById(R.id.imgs5);
			vs5=Activity_.findViewById(R.id.vs5);
			imgs4=Activity_.findViewById(R.id.imgs4);
			vs4=Activity_.findViewById(R.id.vs4);
			imgs3=Activity_.findViewById(R.id.imgs3);
			vs3=Activity_.findViewById(R.id.vs3);
			imgs2=Activity_.findViewById(R.id.imgs2);
			vs2=Activity_.findViewById(R.id.vs2);
			imgs1=Activity_.findViewById(R.id.imgs1);
			vs1=Activity_.findViewById(R.id.vs1);
			imgs0=Activity_.findViewById(R.id.imgs0);
			vs0=Activity_.findViewById(R.id.vs0);
			progressimgs=Activity_.findViewById(R.id.progressimgs);
			progressimgvs=Activity_.findViewById(R.id.progressimgvs);
			// Special roulette setup runs only when its tab is enabled; otherwise the special
			// fields used by the special draw buttons and prize stay unset.
			if("1".equals(isshowdoLoadbtgamesconfig_special_roulette)){
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.img_miles_value),progressimgvs);
				ImageView progressimgscs=Activity_.findViewById(R.id.progressimgscs);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.imgmilesempty),progressimgscs);
				ImageView vsimg=Activity_.findViewById(R.id.vsimg);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.imgrollcount),vsimg);
				BoilerplateItemRView BoilerplateItemRView_=null;
				ImageView ImageView_=null;
				RelativeLayout RelativeLayout_=null;
				// Parsing here both returns the summary record and fills List_btroulettespecial,
				// the list whose positions define the slot order.
				BoilerplateItemRView_special=ParseJson.init().doLoadlistroulettespecial(responsedoLoadlistroulettespecial,List_btroulettespecial,doLoadbtgamesconfig_special_roulette);
				imgprize=Activity_.findViewById(R.id.imgprize);
				getCacheFile(getcachefile(Activity_,BoilerplateItemRView_special.special_image),imgprize);
				if(BoilerplateItemRView_special.specialprogress.equals("100")){
					if(BoilerplateItemRView_special.is_special_reward_claimed.equals("0")){
						imgprize.setColorFilter(null);
					}else{
						imgprize.setColorFilter(getColorMatrixColorFilter());
					}
				}else{
					imgprize.setColorFilter(getColorMatrixColorFilter());
				}
				// The grand prize can be claimed only when progress is "100" and it is not yet
				// claimed. isprocessroulette is set while the request runs, blocking draws, tab
				// switches and closing, and either callback clears it. On success the list is
				// reloaded to refresh the prize state.
				imgprize.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(isprocessroulette){
							return;
						}
						if(BoilerplateItemRView_special.specialprogress.equals("100")){
							if(BoilerplateItemRView_special.is_special_reward_claimed.equals("0")){
								InterfaceCallbackOkhttp InterfaceCallbackOkhttpme=new InterfaceCallbackOkhttp() {
									@Override
									public void setOriginActivity(final Activity Activity_) {

									}

									@Override
									public void onSuccess(final int response_code, final String response) {
										if(!ParseJson.isS(response)){
											String s=Common.getStringXML(R.string.translation_fail,Activity_);
											String s2=ParseJson.doGetErrorMessage(response);
											if(!TextUtils.isEmpty(s2)){
												s=s2;
											}
											Common.showToastShort(Activity_,s);
										}
										isprocessroulette=false;
										if(ParseJson.isS(response)){
											 Common.showToastLong(Activity_,Common.getStringXML(R.string.translation_success,Activity_));
											reloaddoLoadlistroulettespecial(response);
										}
									}
									@Override
									public void onFailure(String data) {
										isprocessroulette=false;
									}
								};
								BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
								BoilerplateWebapi_.Activity_=Activity_;
								BoilerplateWebapi_.doGrandprizeclaimreward(Activity_,role_level,id_server,role_id,BoilerplateItemRView_special.special_reward);
								isprocessroulette=true;
								WebApi.init().doGrandprizeclaimreward(BoilerplateWebapi_,InterfaceCallbackOkhttpme);
							}
						}
					}
				});
				getCacheFile(getcachefile(Activity_,BoilerplateItemRView_special.special_image),progressimgs);
				int l=0;
				try{
					if(!TextUtils.isEmpty(BoilerplateItemRView_special.specialprogress)){
						l=Integer.parseInt(BoilerplateItemRView_special.specialprogress);
					}
					setProgrressSpecial(l,progressimgs,progressimgvs);
				}catch(Exception e){}
				// Labels fall back to the built-in translation_draw1 and translation_draw5 strings
				// when the config leaves draw1 or draw2 empty.
				try{
					String s=BoilerplateItemRView_special.specialpoint;
					if(!TextUtils.isEmpty(s)){vsvaluet.setText(s);}
					s=doLoadbtgamesconfig_special_roulette.draw1;
					if(!TextUtils.isEmpty(s)){draw3st.setText(s);}else{s=Common.getStringXML(R.string.translation_draw1,Activity_);draw3st.setText(s);}
					s=doLoadbtgamesconfig_special_roulette.draw2;
					if(!TextUtils.isEmpty(s)){		draw5st.setText(s);}else{ s=Common.getStringXML(R.string.translation_draw5,Activity_);draw5st.setText(s);}
				}catch(Exception e){}
				// Binds list entries 0 to 7 to slots. For entries past 7, valid stays false, so
				// they are skipped even though ImageView_ and RelativeLayout_ still hold slot 7's
				// views.
				for (int i = 0; i < List_btroulettespecial.size(); i++) {
					BoilerplateItemRView_ = List_btroulettespecial.get(i);
					boolean valid=false;
					String bg="";
					if(i%2==1){
						bg=doLoadbtgamesconfig_special_roulette.imgbgrollrightoff;
					}else{
						bg=doLoadbtgamesconfig_special_roulette.imgbgrollleftoff;
					}
					if(i==0){
						ImageView_=imgs0;
						RelativeLayout_=vs0;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==1){
						ImageView_=imgs1;
						RelativeLayout_=vs1;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==2){
						ImageView_=imgs2;
						RelativeLayout_=vs2;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==3){
						ImageView_=imgs3;
						RelativeLayout_=vs3;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==4){
						ImageView_=imgs4;
						RelativeLayout_=vs4;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==5){
						ImageView_=imgs5;
						RelativeLayout_=vs5;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==6){
						ImageView_=imgs6;
						RelativeLayout_=vs6;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					else if(i==7){
						ImageView_=imgs7;
						RelativeLayout_=vs7;
						int xx=List_btroulettespecial.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettespecial.get(i).yposition;
						}
						valid=true;
					}
					if(ImageView_==null){
						valid=false;
					}
					if(RelativeLayout_==null){
						valid=false;
					}
					if(valid){
						// A slot whose entry has no imgroot is hidden; otherwise its item image
						// and its off-state background are loaded.
						if(!TextUtils.isEmpty(BoilerplateItemRView_.imgroot)){
							RelativeLayout_.setVisibility(View.VISIBLE);
							getCacheFile(getcachefile(Activity_,BoilerplateItemRView_.imgroot),ImageView_);
							getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
						}else{
							RelativeLayout_.setVisibility(View.GONE);
						}
						// A non-zero x or y offset becomes the slot's left and top margins in
						// pixels; for example x 40, y 0 gives a left margin of 40 px. When both
						// are 0, the slot keeps the position from the XML layout.
						if(List_btroulettespecial.get(i).xposition!=0||List_btroulettespecial.get(i).yposition!=0){
							RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)RelativeLayout_.getLayoutParams();
							int xx=List_btroulettespecial.get(i).xposition;
							int yy=List_btroulettespecial.get(i).yposition;
							relativeParams.setMargins(xx, yy, 0, 0);
							RelativeLayout_.setLayoutParams(relativeParams);
						}
					}
				}
			}
			// Basic roulette setup, mirroring the special setup but with the vc/imgc views and the
			// basic config.
			if("1".equals(isshowdoLoadbtgamesconfig_basic_roulette)){
				ImageView vsimg=Activity_.findViewById(R.id.vcimg);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.imgrollcount),vsimg);
				BoilerplateItemRView_basic=ParseJson.init().doLoadlistroulettenormal(responsedoLoadlistroulettenormal,List_btroulettebasic,doLoadbtgamesconfig_basic_roulette);
				ImageView vcimg=Activity_.findViewById(R.id.vcimg);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.imgrollcount),vcimg);
				imgbasicprize=Activity_.findViewById(R.id.imgbasicprize);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.rare_item),imgbasicprize);
				try{
					String s=BoilerplateItemRView_basic.specialpoint;
					if(!TextUtils.isEmpty(s)){vcvaluet.setText(s);}
					s=doLoadbtgamesconfig_basic_roulette.draw1;
					if(!TextUtils.isEmpty(s)){draw3ct.setText(s);}else{s=Common.getStringXML(R.string.translation_draw1,Activity_);draw3ct.setText(s);}
					s=doLoadbtgamesconfig_basic_roulette.draw2;
					if(!TextUtils.isEmpty(s)){draw5ct.setText(s);}else{s=Common.getStringXML(R.string.translation_draw5,Activity_);draw5ct.setText(s);}

				}catch(Exception e){}
				BoilerplateItemRView BoilerplateItemRView_=null;
				ImageView ImageView_=null;
				RelativeLayout RelativeLayout_= null;
				for (int i = 0; i < List_btroulettebasic.size(); i++) {
					BoilerplateItemRView_ = List_btroulettebasic.get(i);
					String bg="";
					 boolean valid=false;
					 if(i%2==1){
						 bg=doLoadbtgamesconfig_basic_roulette.imgbgrollrightoff;
					 }else{
						bg=doLoadbtgamesconfig_basic_roulette.imgbgrollleftoff;
					 }
					 if(i==0){
						ImageView_=imgc0;
						RelativeLayout_=vc0;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==1){
						ImageView_=imgc1;
						RelativeLayout_=vc1;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==2){
						ImageView_=imgc2;
						RelativeLayout_=vc2;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==3){
						ImageView_=imgc3;
						RelativeLayout_=vc3;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==4){
						ImageView_=imgc4;
						RelativeLayout_=vc4;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==5){
						ImageView_=imgc5;
						RelativeLayout_=vc5;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==6){
						ImageView_=imgc6;
						RelativeLayout_=vc6;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 else if(i==7){
						ImageView_=imgc7;
						RelativeLayout_=vc7;
						int xx=List_btroulettebasic.get(i).xposition;
						if(xx!=0){
							int yy=List_btroulettebasic.get(i).yposition;		
						}
						 valid=true;
					 }
					 if(ImageView_==null){
						 valid=false;
					 }
					 if(RelativeLayout_==null){
						 valid=false;
					 }
					 if(valid){
						 if(!TextUtils.isEmpty(BoilerplateItemRView_.imgroot)){
						 	 RelativeLayout_.setVisibility(View.VISIBLE);
							 getCacheFile(getcachefile(Activity_,BoilerplateItemRView_.imgroot),ImageView_);
							 getCacheFileforView(getcachefile(Activity_,bg),RelativeLayout_,Activity_);
						 }else{
						 	 RelativeLayout_.setVisibility(View.GONE);
						 }
							if(List_btroulettebasic.get(i).xposition!=0||List_btroulettebasic.get(i).yposition!=0){
								RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)RelativeLayout_.getLayoutParams();
								int xx=List_btroulettebasic.get(i).xposition;
								int yy=List_btroulettebasic.get(i).yposition;
								relativeParams.setMargins(xx, yy, 0, 0);
								RelativeLayout_.setLayoutParams(relativeParams);
							}
					 }
				}
			}
			
			// The purchase list is a single-row horizontal grid. Items are parsed and the adapter
			// notified right after the adapter is attached.
			if("1".equals(isshowdoloadlistlimitedpurchase)){
				RecyclerView RecyclerView_=Activity_.findViewById(R.id.rvrechargepack);
				Adapterrvrechargepack_ = new AdapterRView(Activity_,Activity_,List_rvrechargepack,RecyclerView_);
				Adapterrvrechargepack_.InterfaceClick_=InterfaceClick_;
				RecyclerView.LayoutManager layoutManager = new GridLayoutManager(Activity_,1,GridLayoutManager.HORIZONTAL,false);
				RecyclerView_.setLayoutManager(layoutManager);
				RecyclerView_.setAdapter(Adapterrvrechargepack_);
				getdoLoadbtgamesconfig_limited_roullete_purchase(responsedoloadlistlimitedpurchase);
				Adapterrvrechargepack_.notifyDataSetChanged();
			}
			// Both gates are still at their idle values here, so setcontent always applies the
			// first enabled tab.
			setcontent(getfirstindex());
	    }
	/**
	 * Interpolates linearly between two dimens: value = min + (max - min) × l / 100 in dp, then
	 * converts it to pixels. For example, min 10 dp, max 110 dp and l 50 give 60 dp.
	 * Landscape-only moves the marker with a bottom margin and sets the bar height; otherwise it
	 * uses a left margin and the bar width. A value of l outside 0–100 extrapolates past the ends.
	 */
	public void setProgrressSpecial(int l,ImageView ia,ImageView iv){
		if(Common.isF_landscape_only()){
			float minvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressminumum),Activity_);
			float maxvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressimgmaximum),Activity_);
			float realvalue= ((maxvalue-minvalue)*l/100)+minvalue;
			int ia_=Common.dptopixel(realvalue,Activity_);
			minvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressminumum),Activity_);
			maxvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressmaximum),Activity_);
			realvalue= ((maxvalue-minvalue)*l/100)+minvalue;
			int iv_=Common.dptopixel(realvalue,Activity_);
			RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)ia.getLayoutParams();
			relativeParams.setMargins(0, 0, 0,ia_);
			ia.setLayoutParams(relativeParams);
			relativeParams = (RelativeLayout.LayoutParams)iv.getLayoutParams();
			relativeParams.height=iv_;
			iv.setLayoutParams(relativeParams);
		}else{
			float minvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressminumumimgp),Activity_);
			float maxvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressmaximumimgp),Activity_);
			float realvalue= ((maxvalue-minvalue)*l/100)+minvalue;
			int ia_=Common.dptopixel(realvalue,Activity_);
			minvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressminumump),Activity_);
			maxvalue = Common.pixelToDp(Activity_.getResources().getDimension(R.dimen.progressmaximump),Activity_);
			realvalue= ((maxvalue-minvalue)*l/100)+minvalue;
			int iv_=Common.dptopixel(realvalue,Activity_);
			RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)ia.getLayoutParams();
			relativeParams.setMargins(ia_, 0, 0,0);
			ia.setLayoutParams(relativeParams);
			relativeParams = (RelativeLayout.LayoutParams)iv.getLayoutParams();
			relativeParams.width=iv_;
			iv.setLayoutParams(relativeParams);
		}
	}
	/**
	 * Prefers the limited-purchase tab, then special, then basic. If no tab is enabled it still
	 * returns the limited-purchase tab.
	 */
	public Enumm getfirstindex(){
		if("1".equals(isshowdoloadlistlimitedpurchase)){
			return Enumm.btlimitedpurchase;
		}
		if("1".equals(isshowdoLoadbtgamesconfig_special_roulette)){
			return Enumm.btspecial;
		}
		if("1".equals(isshowdoLoadbtgamesconfig_basic_roulette)){
			return Enumm.btclaim;
		}
		return Enumm.btlimitedpurchase;
	}
	boolean isprocessroulette=false;
	/**
	 * Starts a draw only if no roulette request is running and the shown count covers the cost.
	 * The cost is deducted on screen before the request. For example, count 12 with cost 5 shows 7
	 * and spins, while count 3 with cost 5 returns with no change. An unparsable cost or count
	 * also returns silently.
	 */
	public void processroulette(final Enumm Enumm_,final String s){
    	if(isprocessroulette){
    		return;
		}
		TextView tvx=null;
    	try{
			int pd=0;
			if(Enumm_==Enumm.doLoadbtgamesconfig_special_roulette){
				tvx=vsvaluet;
				if(tvx!=null){
					vsvaluet_valuebefore=tvx.getText().toString();
				}
			}
			if(Enumm_==Enumm.doLoadbtgamesconfig_basic_roulette){
				tvx=vcvaluet;
				if(tvx!=null){
					vcvaluet_valuebefore=tvx.getText().toString();
				}
			}
			final TextView tv=tvx;
			int p=Integer.parseInt(s);
			if(tv!=null){
				// If the counter view is missing, pd stays 0, so any positive cost makes pf
				// negative and the draw is refused.
				pd=Integer.parseInt(tv.getText().toString());
			   }
			   int pf=pd-p;
			   if(pf<0){
				   return;
			   }
			   final int pff=pf;
			   Activity_.runOnUiThread(new Runnable() {
					 @Override
					 public void run() {
						 if(tv!=null){
							 tv.setText(String.valueOf(pff));
						 }
					 }
			   });
    	}catch(Exception e ){
    		return;
		}
    	// The flag is set only after every check has passed, so a refused draw leaves the screen
    	// unlocked.
    	isprocessroulette=true;
    	processroulettep(Enumm_,s);
	}
	ColorMatrix ColorMatrix_;
	ColorMatrixColorFilter ColorMatrixColorFilter_;
	/**
	 * Lazily builds one zero-saturation (greyscale) filter and reuses it for every grey prize
	 * tint.
	 */
	public ColorMatrixColorFilter getColorMatrixColorFilter(){
		if(ColorMatrix_==null){
			ColorMatrix_ = new ColorMatrix();
			ColorMatrix_.setSaturation(0);
		}
		if(ColorMatrixColorFilter_==null){
			ColorMatrixColorFilter_ =new ColorMatrixColorFilter(ColorMatrix_);
		}
		return ColorMatrixColorFilter_;
	}
	LibGlide LibGlide_=LibGlide.init();
	/**
	 * Ignored during the click cooldown or a running roulette request. Otherwise it hides all
	 * panels and clears the selected-tab images, then shows the chosen panel and loads its
	 * background, selected-tab image and description. In portrait, all three tab buttons and the
	 * description area take the chosen config's backgrounds. The result overlay's images are set
	 * only for the two roulette tabs.
	 */
	void setcontent(Enumm i){
		if(isrvrechargepack==0){
        	return;
        }
		if(isprocessroulette){
			return;
		}
		vclaim_.setVisibility(View.GONE);
		vspecial_.setVisibility(View.GONE);
		vlist_.setVisibility(View.GONE);
		if(!c().isF_landscape_only()){
			limitedpurchasebutton.setBackground(null);
			specialrewardbutton.setBackground(null);
			basicrewardbutton.setBackground(null);
		}
		specialrewardimage.setImageBitmap(null);
		limitedpurchaseimage.setImageBitmap(null);
		basicrewardimage.setImageBitmap(null);
		String s="";
		
		switch(i){
			case btclaim:
				vclaim_.setVisibility(View.VISIBLE);
				if(!c().isF_landscape_only()){
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.tabbg),limitedpurchasebutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.tabbg),specialrewardbutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.tabbg),basicrewardbutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.desc_bg),scrollv, Activity_);
				}
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.background_image),bgimg);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.imgtabselected),basicrewardimage);
				s=doLoadbtgamesconfig_basic_roulette.imgdesctext;
				desc.setText(s);

				getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.bgclaim),vgetitem, Activity_);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_basic_roulette.btclaim),imggetitembutton);
				break;
			case btspecial:
				vspecial_.setVisibility(View.VISIBLE);
				if(!c().isF_landscape_only()){
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.tabbg),specialrewardbutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.tabbg),basicrewardbutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.tabbg),limitedpurchasebutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.desc_bg),scrollv, Activity_);
				}
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.background_image),bgimg);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.imgtabselected),specialrewardimage);
				getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.bgclaim),vgetitem, Activity_);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_special_roulette.btclaim),imggetitembutton);
				s=doLoadbtgamesconfig_special_roulette.imgdesctext;
				desc.setText(s);
				break;
			case btlimitedpurchase:
				vlist_.setVisibility(View.VISIBLE);
				if(!c().isF_landscape_only()){
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.tabbg),limitedpurchasebutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.tabbg),specialrewardbutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.tabbg),basicrewardbutton, Activity_);
					getCacheFileforView(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.desc_bg),scrollv, Activity_);
				}
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.imgtabselected),limitedpurchaseimage);
				getCacheFile(getcachefile(Activity_,doLoadbtgamesconfig_limited_roullete_purchase.background_image),bgimg);
				s=doLoadbtgamesconfig_limited_roullete_purchase.imgdesctext;
				desc.setText(s);
				break;
		}

	}
	 /**
	  * Returns null when the extra is absent, as Intent.getStringExtra does, and "" only when the
	  * lookup throws.
	  */
	 public String getStringExtra(String param1, Activity Activity_) {
	        String k = "";
	        try {
	            k = Activity_.getIntent().getStringExtra(param1);
	        } catch (Exception e) {
	        }
	        return k;
	    }
	/**
	 * Sets the decoded cache file as a view background. An empty path or a missing file returns
	 * null and leaves the current background unchanged.
	 */
	public Bitmap getCacheFileforView(String url,View ImageView_, Activity Activity_){
		if(TextUtils.isEmpty(url)){
			return null;
		}
		final File fileUri = new File(url);
		 if(!fileUri.exists()){
			 return null;
		 }
		Bitmap bm = BitmapFactory.decodeFile(fileUri.toString());
		ImageView_.setBackground(new BitmapDrawable(Activity_.getResources(), bm));
		return bm;
	}
    /**
     * Sets the decoded cache file as the image's bitmap. An empty path or a missing file returns
     * null and leaves the current image unchanged.
     */
    public Bitmap getCacheFile(String url,ImageView ImageView_){
    	if(TextUtils.isEmpty(url)){
    		return null;
    	}
    	final File fileUri = new File(url);
    	 if(!fileUri.exists()){
    		 return null;
    	 }
    	Bitmap bm = BitmapFactory.decodeFile(fileUri.toString());
    	ImageView_.setImageBitmap(bm);
    	return bm;
    }

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		
	}
}
