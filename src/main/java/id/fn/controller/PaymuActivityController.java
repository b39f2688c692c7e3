/*
 * Runs a payment-channel picker screen that is hosted by a portrait or a landscape activity. The
 * static startActivity stores the topup listener in a static field and launches the activity that
 * matches the current orientation. onCreate needs Activity_ and api_response set beforehand: it
 * copies the static listener, shows the multi-channel frame, wires the close buttons and the terms
 * text, and builds a grid from api_response. Tapping a grid cell sends its position to doPayment,
 * which either starts a Google Play purchase or hands the chosen vendor to Garvitia.doLoavTiga.
 * Every close goes through closeButton.
 */
package id.fn.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.TopupListener;

import id.fn.R;
import id.fn.activity.PaymuLandscapeActivity;
import id.fn.activity.PaymuPortraitActivity;
import id.fn.library.LibGooglePayment;
import id.fn.model.AdapterRView;
import id.fn.model.BoilerplateActivity;
import id.fn.model.BoilerplateGooglePayment;
import id.fn.model.BoilerplateItemRView;
import id.fn.model.BoilerplatePaymu;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackGooglePaymentSDK;
import id.fn.model.InterfaceClick;

import java.util.ArrayList;
import java.util.List;

public class PaymuActivityController  
{
	public final String cname="PaymuActivityController ";
	public Activity Activity_;
	public TopupListener TopupListener_;
	public boolean isLandscape;
	/**
	 * Shared between the static startActivity and the instance. It is set before launch and copied
	 * in onCreate, and a later startActivity call overwrites it. The Google failure callback reads
	 * this field directly, so it sees whatever listener is current when the failure arrives.
	 */
	public static TopupListener TopupListener_f;
	/**
	 * JSON text that ParseJson.doLoavPaymu parses in generateVendorImageViewGrid. It stays empty
	 * unless it is assigned before onCreate.
	 */
	public String api_response = "";
	AdapterRView AdapterRView_;
	/**
	 * Backing list shared with AdapterRView. The position a click reports is used as an index into
	 * this list, so its order must match the adapter's positions.
	 */
	private List<BoilerplateItemRView> List_ =  new ArrayList<>();
	/**
	 * Filled only after parsing succeeds, and its reference is sent with each payment. If it is
	 * still null, doPayment stops inside its try block.
	 */
	BoilerplatePaymu BoilerplatePaymu_;

	public PaymuActivityController()
	{
		isLandscape = false;
	}
	//================================================
	//OnCreate
	//================================================
	public void onCreate(Bundle savedInstanceState)
	{
		// The success path of the Google purchase uses this instance copy, while the failure path
		// reads the static field.
		TopupListener_ = TopupListener_f;
		c().setLocale(Activity_);
		// The flag is always true, so the multi-channel frame is always shown and the single frame
		// is hidden.
		boolean is_mode= true;
		if(is_mode) {
			showPayment(false, true);
		}
		// With the black theme, the second close button and the vendor background are never looked
		// up or wired.
		boolean isprocess= true;
		if(Common.isblacktheme(Activity_)) {
			isprocess=false;
		}
		View xButton = Activity_.findViewById(R.id.x_button);
		xButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeButton();
			}
		});
		if(isprocess) {
			ImageButton xButton2 = Activity_.findViewById(R.id.x_button2);
			xButton2.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					closeButton();
				}
			});
		}
		// A stored value of exactly "0" hides the terms text. Any other value, including an empty
		// one, shows it.
		String xIDTOSTracking =  Common.setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20is_show4324tos_payment");
		if(xIDTOSTracking.equals("0")){
			try {
				TextView TextView_ = Activity_.findViewById(R.id.text);
				TextView_.setVisibility(View.GONE);
			}catch (Exception e) {
			}
		}
		else{
			// Default HTML puts the title in blue and the content in white. A non-empty stored
			// message replaces it completely.
			String message="<font color='#1f9eee'>"+Common.getStringXML(R.string.transtale_tostitle, Activity_)+"</font> <font color='#ffffff'>"+Common.getStringXML(R.string.translate_toscontent, Activity_)+"</font> ";
			String xIDTOSPayment =  Common.setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20tos_pt54534ayment");
			if(!TextUtils.isEmpty(xIDTOSPayment)) {
				message = xIDTOSPayment;
			}
			try {
				TextView TextView_ = Activity_.findViewById(R.id.text);
				boolean isp= true;
				if(Common.isblacktheme(Activity_)) {
					isp=false;
				}
				// With the black theme the text is left as the layout defines it. Only the click
				// handler differs: it opens Garvitia's terms, and otherwise it opens a stored URL
				// only when that URL is non-empty.
				if(isp)
				{
					TextView_.setText(Html.fromHtml(message));
				}
				TextView_.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(Common.isblacktheme(Activity_))
						{
							Garvitia.openTermsAndCondition(Activity_);
						}
						else
						{
							String xIDTOS = Common.setget_preference_str_crypt("", Activity_, Common.get_id, "idfn20url543tos");
							if(!TextUtils.isEmpty(xIDTOS))
							{
								Garvitia.openWebview(xIDTOS,Activity_);
							}
						}
					}
				});
			}catch (Exception e) {
			}
		}
		if(isprocess) {
			View backgroundVendor = Activity_.findViewById(R.id.backgroundVendor);
			// Swallow clicks on the background
			backgroundVendor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			Common.setbgloginidfnp(Activity_, R.id.backgroundVendor);
		}
		// Runs last, after the views are wired. If parsing or a view lookup throws, it closes the
		// screen.
		generateVendorImageViewGrid(api_response);
	}
	//================================================
	//startActivity
	//================================================
	static public void startActivity(Context Activity_,BoilerplateActivity BoilerplateActivity_,TopupListener TopupListener_f)
	{
		// Stored before launching so that the new activity's onCreate can copy it.
		PaymuActivityController.TopupListener_f = TopupListener_f;
		boolean isLandscape = c().isLandscape_screenorientation(Activity_);
		if(isLandscape==false)
		{
			PaymuPortraitActivity.startActivity(Activity_, BoilerplateActivity_);
		}
		else if(isLandscape==true)
		{
			PaymuLandscapeActivity.startActivity(Activity_, BoilerplateActivity_);
		}
	}
	//================================================
	//OnResume
	//================================================
	public void onResume()
	{
	}
	//================================================
	//OnDestroy
	//================================================
	public void onDestroy()
	{
	}
	//================================================
	//doPayment
	//================================================
	private void doPayment(int i) {
		boolean isSingleMultipayment = Common.isSingleMultipayment;
		// Any exception (index out of range, a null code, a null BoilerplatePaymu_) ends the tap
		// silently without closing the screen.
		try {
			BoilerplateItemRView BoilerplateItemRView_ = List_.get(i);
			String code = BoilerplateItemRView_.getCode();
			// The match ignores case, so "Google" or "GOOGLE" both take the Play path; every other
			// code goes to the vendor path.
			if (code.toLowerCase().equals("google")) {

				BoilerplateWebapi BoilerplateWebapi_= Garvitia.getBoilerplateWebapi_LoadVendor();
				// With no loaded vendor data there is nothing to pay through, so the screen
				// closes.
				if (BoilerplateWebapi_== null) {
					closeButton();
					return;
				}

				c();
				// When this resource flag is false, a Google tap does nothing at all.
				boolean b = Common.getXMLBool(R.bool.garvitia_isGooglePayment, Activity_);
				if(b)
				{
					LibGooglePayment LibGooglePayment_ = LibGooglePayment.init();
					String sku=  BoilerplateItemRView_.getGoods_code();
					// When the flag is on, the payment is marked pending with vendor, goods code
					// and reference before the purchase starts.
					if (Common.fpaymentpendingsolver)
					{
						String gems_code = BoilerplateItemRView_.getGoods_code();
						String vendor = BoilerplateItemRView_.getCode();
						String refference_id= BoilerplatePaymu_.getReference();
						BoilerplateWebapi_.setPaymentPending(vendor, gems_code,refference_id);
					}
					// In single-multipayment mode this screen closes first, and the purchase runs
					// on Garvitia.Activity_ instead of this activity, which is about to finish.
					if(Common.isSingleMultipayment)
					{
						closeButton();
						// Repoints the web API at the activity that will stay open, because later
						// callbacks use BoilerplateWebapi_.Activity_.
						BoilerplateWebapi_.Activity_ = Garvitia.Activity_;
						Common.forcedgooglepayment(LibGooglePayment_,Garvitia.Activity_,sku, BoilerplateWebapi_,BoilerplateItemRView_,
								BoilerplatePaymu_,TopupListener_f,TopupListener_f,this);
					}
					else {
						// In multi mode the screen stays open and the outcome arrives in the
						// callback below.
						LibGooglePayment_.googlePayment(Activity_, sku, BoilerplateWebapi_,
								new InterfaceCallbackGooglePaymentSDK() {
									@Override
									public void onSuccess(BoilerplateGooglePayment BoilerplateGooglePayment_) {
										// Re-enables payment, records the vendor parameters and
										// the purchase details from the result, then lets
										// Common.paymentGoogle finish against the web API's
										// activity.
										Garvitia.iscanpayment = true;
										String gems_code = BoilerplateItemRView_.getGoods_code();
										String vendor = BoilerplateItemRView_.getCode();
										String refference_id = BoilerplatePaymu_.getReference();
										String vendor_id = BoilerplateItemRView_.getVendor_id();
										BoilerplateWebapi_.setLoavParameter(vendor, gems_code, refference_id, vendor_id);
										BoilerplateWebapi_.purchaseStatus = BoilerplateGooglePayment_.purchaseStatus;
										BoilerplateWebapi_.purchaseToken = BoilerplateGooglePayment_.purchaseToken;
										BoilerplateWebapi_.purchaseDate = BoilerplateGooglePayment_.purchaseDate;
										BoilerplateWebapi_.purchaseGoogleOrderId = BoilerplateGooglePayment_.purchaseGoogleOrderId;
										Common.paymentGoogle(BoilerplateWebapi_.Activity_, BoilerplateWebapi_, BoilerplateWebapi_.Activity_, TopupListener_);
										boolean isSingleMultipayment = Common.isSingleMultipayment;
									}
									@Override
									public void onFailure(String response_message, String response_code) {
										// Notifies the static listener only when it is non-null.
										// It still records the vendor parameters and calls
										// doPaymentGoogle before reporting the response code and
										// message through doPaymentFailed.
										Garvitia.iscanpayment = true;
										if (TopupListener_f != null) {
											TopupListener_f.onTopupFailed();
										}
										String gems_code = BoilerplateItemRView_.getGoods_code();
										String vendor = BoilerplateItemRView_.getCode();
										String refference_id = BoilerplatePaymu_.getReference();
										String vendor_id = BoilerplateItemRView_.getVendor_id();
										BoilerplateWebapi_.setLoavParameter(vendor, gems_code, refference_id, vendor_id);
										BoilerplateWebapi_.doPaymentGoogle(BoilerplateWebapi_.Activity_);
										Common.c().doPaymentFailed(Activity_, true, BoilerplateWebapi_, "", "", response_code, response_message);
										boolean isSingleMultipayment = Common.isSingleMultipayment;
									}
								});
					}
				}
			}
			else {
				BoilerplateWebapi BoilerplateWebapi_= Garvitia.getBoilerplateWebapi_LoadVendor();
				if (BoilerplateWebapi_== null) {
					closeButton();
					return;
				}
				String gems_code = BoilerplateItemRView_.getGoods_code();
				String vendor = BoilerplateItemRView_.getCode();
				String refference_id = BoilerplatePaymu_.getReference();
				String vendor_id = BoilerplateItemRView_.getVendor_id();
				// The parameters are set before doLoavTiga in both branches. Single mode closes
				// first and runs the flow on Garvitia.Activity_.
				BoilerplateWebapi_.setLoavParameter(vendor, gems_code, refference_id, vendor_id);
				if(Common.isSingleMultipayment)
				{
					closeButton();
					Garvitia.doLoavTiga(Garvitia.Activity_, BoilerplateWebapi_);
				}
				else
				{
					Garvitia.doLoavTiga(Activity_, BoilerplateWebapi_);
				}
			}
		}catch (Exception e)
		{
		}
	}
	//================================================
	//generateVendorImageViewGrid
	//================================================
	private void generateVendorImageViewGrid(String api_response)
	{
		try {
			// Converts the adapter's reported position into a doPayment call. Exceptions are
			// caught here as well.
			InterfaceClick InterfaceClick_ = new InterfaceClick() {
				@Override
				public void onClick(int i)
				{
					try {
						doPayment(i);
						return;
					}
					catch (Exception e)
					{
					}
				}
			};
			boolean isprocess = true;
			if (Common.isblacktheme(Activity_)) {
				isprocess = false;
			}
			if (isprocess) {
				try {
					int id = R.id.TextView_vip;
					TextView TextView_ = Activity_.findViewById(id);
					// The VIP text is shown only when the stored value equals "1". Its click
					// listener does nothing.
					String xIDNFVIP = Common.setget_preference_str_crypt("", Activity_, Common.get_id, "is_button_532532534vip_payment");
					if (xIDNFVIP.equals("1")) {
						TextView_.setVisibility(View.VISIBLE);
						TextView_.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
							}
						});
					} else {
						TextView_.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}
			}
			int id = R.id.RecyclerView;
			RecyclerView RecyclerView_ = Activity_.findViewById(id);
			// The adapter holds a reference to List_, so items appended below appear once
			// notifyDataSetChanged runs.
			AdapterRView_ = new AdapterRView(Activity_,Activity_, List_, RecyclerView_);
			AdapterRView_.InterfaceClick_ = InterfaceClick_;
			float img_size = c().getXMLDimen(R.dimen.img_rview_topup_artificial);
			float img_gap_size = c().getXMLDimen(R.dimen.paymentmarginartificial);
			// The span count is always computed for portrait, even inside the landscape activity.
			int orientation = Configuration.ORIENTATION_PORTRAIT;
			int spanCount = c().getGridLayoutSpanCount(Activity_, orientation, img_size, img_gap_size);
			GridLayoutManager GridLayoutManager_ = new GridLayoutManager(Activity_, spanCount, LinearLayoutManager.VERTICAL, false);
			RecyclerView_.setLayoutManager(GridLayoutManager_);
			RecyclerView_.setAdapter(AdapterRView_);
			BoilerplatePaymu_ = ParseJson.doLoavPaymu(api_response);
			// Each parsed item is given type 12 before it is appended, in the parsed order. That
			// order fixes the positions doPayment later receives.
			for (int i = 0; i < BoilerplatePaymu_.getBoilerplateItemRView_().length; i++) {
				BoilerplatePaymu_.getBoilerplateItemRView_()[i].setType(12);
				List_.add(BoilerplatePaymu_.getBoilerplateItemRView_()[i]);
			}
			AdapterRView_.notifyDataSetChanged();
		}
		catch (Exception e) {
			// A parse failure or a missing view backs out of the screen instead of leaving an
			// empty grid.
			Activity_.onBackPressed();
		}
	}
	//================================================
	//onBackPressed
	//================================================
	public  void onBackPressed(){
	}
	//================================================
	//closeButton
	//================================================
	public  void closeButton(){
		// Posting to the UI thread lets payment callbacks close the screen from any thread. When
		// the caller is already on the UI thread, runOnUiThread runs the close immediately.
		Activity_.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Activity_.onBackPressed();
			}
		});
	}
	//================================================
	//showPayment
	//================================================
	private  void showPayment(boolean isSingle,boolean isMultiple){
		// If either view is missing, the exception is swallowed and visibility stays as the layout
		// set it.
		try {
			View choose_payment_channel_frame = Activity_.findViewById(R.id.choose_payment_channel_frame);
			View choose_payment_channel_single = Activity_.findViewById(R.id.choose_payment_channel_single);
			if (isSingle) {
				choose_payment_channel_single.setVisibility(View.VISIBLE);
				choose_payment_channel_frame.setVisibility(View.GONE);
			}
			// When both flags are true, the multiple frame wins because it is applied last.
			if (isMultiple) {
				choose_payment_channel_frame.setVisibility(View.VISIBLE);
				choose_payment_channel_single.setVisibility(View.GONE);
			}
		}catch (Exception e)
		{
		}
	}
	//================================================
	//init
	//================================================
	public static PaymuActivityController init()
	{
		PaymuActivityController WebApi_ = new PaymuActivityController();
		return WebApi_;
	}
	//================================================
	//Common
	//================================================
	public static Common c()
	{
		// Returns the shared Common instance from Common.c(); the static and instance code here
		// both reach it through this helper.
		return Common.c();
	}
}
