/*
 * Builds the signed JSON request bodies for the SDK's web API calls and carries the per-flow state
 * those calls share. Each do-method reads the SDK key, game id and usually the user id, device
 * registration id and language through c(), then adds its own fields. It stores the md5 member of
 * getSignature under "sign" once every other key is in place, and leaves the string in query for
 * the caller to fetch with getQuery before the next builder overwrites it. Payment calls depend on
 * order: doLoavPy and setLoavParameter fill the order fields that doLoavTri, setPaymentPending,
 * setPaymentPendingFinal and doPaymentGoogle later read. Screen-origin flags become IsClose
 * switches in exitActivity on the UI thread, and the callback fields relay results through
 * forwarders that check for null.
 */
package id.fn.model;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;
import com.garvitia.android.model.Payment;

import custom.ListenerBTgames;
import custom.ListenerBTrewards;

import id.fn.controller.BindingGarvitiaActivityController;
import id.fn.controller.BindingarActivityController;
import id.fn.controller.Common;
import id.fn.controller.LoginMainAccountActivityController;
import id.fn.controller.LoginpureActivityController;
import id.fn.controller.ProfileSysActivityController;
import id.fn.controller.SwitchAccountActivityController;
import id.fn.controller.UserCenterActivityController;
import id.fn.library.LibAdjust;

import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * One instance keeps only the most recent body in query, so building a second request before the
 * first has been read replaces it.
 */
public class BoilerplateWebapi {
	/**
	 * Last Activity handed to a builder. setPaymentPending, setPaymentPendingFinal, doCrashInfo,
	 * doRegisterGarvitiaSetUsernamePassword and exitActivity take no activity of their own and
	 * work against this one, so an activity-taking builder has to run before them. doPaymentGoogle
	 * and doPaymentGooglePending use a parameter of the same name that shadows this field and
	 * leave it unchanged.
	 */
	public Activity Activity_;
	/**
	 * Notified by OnInitIndoCasualListener_Success; nothing happens there while it is null.
	 */
	public OnInitIndoCasualListener OnInitIndoCasualListener_;
	/**
	 * Set through setInterfaceOkhttp; the three InterfaceOkhttp_ forwarders below do nothing while
	 * it is null.
	 */
	private InterfaceCallbackOkhttp InterfaceOkhttp_;
	/**
	 * Only doCrashInfo assigns this form body, so getRequestBody returns null until that method
	 * has completed.
	 */
	private RequestBody RequestBody_;
	public boolean
	isdoLoadbtgamesconfig_popup_level_up_reward=false,
			isdoLoadbtgamesconfig_popup_level_up_purchase=false,
			isdoLoadbtgamesconfig_popup_level_up_dev=false;
	public String GPAcomp="",purchaseStatus="";

	public Listener_Topup Listener_Topup_;
	public ListenerBTrewards ListenerBTrewards_,listenerBTrewards_;
	public ListenerBTgames ListenerBTgames_;
	public InterfaceCallbackCheckApi InterfaceCallbackCheckApi_;
	/**
	 * exitActivity reads seven of these flags: isFromSwitchAccount, isFromLoginPure,
	 * isFromBindingActivity and the four Registerar and LoginMainAccount variants. isShowResponse
	 * is set by doCheckApi and copied into each check-api report.
	 */
	public boolean isfromplaynow=false,isfromregister=false,isFromSwitchAccount=false,isFromLoginPure=false,
			isFromBindingActivity=false,isFromRegisterarActivity=false,isFromRegisterarActivity_Binding=false,
			isFromLoginMainAccountActivity=false,isFromLoginMainAccountActivity_Binding=false,isShowResponse=false;
	/**
	 * isCheckAPI stays false until doCheckApi runs, and it is the value sendCheckApi returns.
	 */
	public boolean isCheckAPI=false,isforbtselectrole=false,isforbtlevelup=false,isforbtrewards=false,
			isforbtrechargepack=false,iscreatebgimage=false,
			isforbtcreaterole=false;
	public String id_server="",role_id="",role_level="",code_event="",additional_item="",reponseapi="";
	/**
	 * Kept apart from query, so no builder overwrites it; only setQueryOri and getQueryOri touch
	 * it.
	 */
	private String queryOri="";
	/**
	 * purchaseToken, purchaseDate and purchaseGoogleOrderId are read by doPaymentGoogle and
	 * doPaymentGooglePending, so the caller must assign them before building. titledocument comes
	 * from doCheckApi and labels each check-api report.
	 */
	public String titledocument="",purchaseToken="",purchaseDate="",purchaseGoogleOrderId="";
	/**
	 * Rebuilt on every exitActivity call; it captures this instance, so the flags it reads are the
	 * ones current when it runs.
	 */
	Runnable RunnableexitActivity=null;
	public InterfaceCloseActivity InterfaceCloseActivity_;
	/**
	 * setTypeLogin only ever sets isTypeFacebook and isTypeGoogle to true. isSwitchAccountListener
	 * must be true for callSwitchAccountListener to reach the global switch-account listener.
	 */
	public boolean isTypeGoogle=false,isTypeFacebook=false,isTypeBindExistingAccount=false,isTypeBindAccount=false,
			isSwitchAccountListener=false,isForTopup=false;

	/**
	 * query is the last body built by any method. paymentpending holds the unsigned
	 * pending-payment JSON from setPaymentPending until setPaymentPendingFinal extends it, signs
	 * it and writes the result back.
	 */
	private String query="",paymentpending="";
	/**
	 * Records whether the last doCDNInfo call found a device registration id and therefore built a
	 * body in query.
	 */
	public boolean isdoCDNInfo=false;
	/**
	 * Order fields shared by the payment flow. doLoavPy fills the first ten, and setLoavParameter
	 * fills vendor, gems_code, refference_id and vendor_id. doLoavTri, setPaymentPending,
	 * doPaymentGoogle and doPaymentGooglePending read them back. extra_parameter goes out as
	 * "extra_params" in some bodies and "custom_params" in others.
	 */
	private String   order_id="",          goods_id="",
			goods_name="", customer_level="", customer_id="",
			ign="",        server_name="",    country_code="",
			server_id="",               extra_parameter="",
			gems_code="",           refference_id="",  vendor="",
			vendor_id="";
	/**
	 * The token doReadToken signed into its body, kept for getDoReadToken_token after query has
	 * been built.
	 */
	String doReadToken_token="";
	/**
	 * When true, doWebviewCustom and doPrivacyPolicy send "unknown" in place of a null or empty
	 * user id; the other builders ignore it.
	 */
	public boolean bypassuserid=false;
	/**
	 * Raw username and password kept from doRegisterGarvitia or doLoginGarvitia, holding the
	 * password as typed, before psdEn, until doRegisterGarvitiaSetUsernamePassword saves both.
	 */
	String
			usernameFormRegister="",passwordFormRegister=""
					;
	/**
	 * Returns a fresh instance with every flag false and every field at its initializer, so no
	 * state carries over from an earlier instance.
	 */
	public static BoilerplateWebapi init(){
		BoilerplateWebapi BoilerplateWebapi_=new BoilerplateWebapi();
		return BoilerplateWebapi_;
	}
	public String getQueryOri(){
		return queryOri;
	}
	/**
	 * Arms check-api reporting without building any request. sendCheckApi later reads the stored
	 * title, callback and display flag, and returns the isCheckAPI set here.
	 */
	public void doCheckApi(String titledocument,InterfaceCallbackCheckApi InterfaceCallbackCheckApi_,boolean isShowResponse){
		this.titledocument=titledocument;
		this.InterfaceCallbackCheckApi_=InterfaceCallbackCheckApi_;
		this.isShowResponse=isShowResponse;
		isCheckAPI=true;

	}

	/**
	 * Shorthand delegating to Common.c(); every builder reads keys, identities and signatures
	 * through it.
	 */
	public static Common c(){
		return Common.c();
	}

	/**
	 * Builds the reward-claim body from the parameters. Its id_server and role_id parameters
	 * shadow the public fields of the same names, which stay untouched.
	 */
	public void doClaimreward(Activity Activity,String id_server,String
			role_id,String code,String
			reward,String
			timestamp,String
			tier_code){
		// Shared by all the builders: if any c() call or put throws, the catch discards the
		// exception and query keeps its earlier value. A caller reading getQuery after a failure
		// therefore gets the previous body.
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_server",id_server);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("code",code);
			JSONObject_.put("tier_code",tier_code);
			JSONObject_.put("reward",reward);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("language",language);
			// The signature is computed before "sign" is added, so it covers the ten keys above. A
			// key put after this line would go out unsigned.
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}

	/**
	 * Identifies the device only by its registration id; no user id is sent.
	 */
	public void doFirebasecheck(Activity Activity){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("language",language);
			JSONObject_.put("id_device_register",id_device_register);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Sends role_level, server_id, role_id and code_item together with the stored user id and
	 * device registration id.
	 */
	public void doGrandprizeclaimreward(Activity Activity,String
			role_level,String
			server_id,String
			role_id,String
			code_item){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("code_item",code_item);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}

	/**
	 * The draw parameter is passed through unchanged alongside the role, server and user keys.
	 */
	public void doDrawroulettenormal(Activity Activity,String
			role_level,String
			server_id,String
			role_id,String
			draw){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("draw",draw);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Builds the same keys in the same order as doDrawroulettenormal, so nothing in the body
	 * itself shows which of the two produced it.
	 */
	public void doDailyroulettespecial(Activity Activity,String
			role_level,String
			server_id,String
			role_id,String
			draw){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("draw",draw);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Adds a token from c().generateDailyclaimrewardToken, which is signed with the other keys
	 * like any other field.
	 */
	public void doDailyclaimreward(Activity Activity,String
			role_level,String
			server_id,String
			role_id,String
			code_item){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_user=c().getUserId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					token=c().generateDailyclaimrewardToken(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("code_item",code_item);
			JSONObject_.put("token",token);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}

	/**
	 * Takes the order details as parameters rather than from the stored order fields, and does not
	 * update those fields either.
	 */
	public void doLoadbtlistvendor(Activity Activity,String
			country_code,String
											   order_id,String
											   server_id,String
											   server_name,String
											   customer_level,String
											   customer_id,String
											   ign,String
											   goods_id,String
											   goods_name,String
											   additional_item){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("country_code",country_code);
			JSONObject_.put("order_id",order_id);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("server_name",server_name);
			JSONObject_.put("customer_level",customer_level);
			JSONObject_.put("customer_id",customer_id);
			JSONObject_.put("ign",ign);
			JSONObject_.put("goods_id",goods_id);
			JSONObject_.put("goods_name",goods_name);
			JSONObject_.put("additional_item",additional_item);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Carries role and server data with the device registration id but no user id.
	 */
	public void doLoadbtlistitem(Activity Activity,String
			role_level,String
			server_id,String
			role_id){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}

	/**
	 * Identifies the request only by server, role and code with the common keys; the body has no
	 * user or device key.
	 */
	public void doLoadbtlistreward(Activity Activity,String id_server,String role_id,String code){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_server",id_server);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("code",code);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Returns isCheckAPI whether or not a callback is set. A report is built only when a callback
	 * exists.
	 */
	public boolean sendCheckApi(String response,String
			responsecode,String url){
		boolean
				valididresponse=isCheckAPI;
		if(InterfaceCallbackCheckApi_!=null){
			BoilerplateCheckapi BoilerplateCheckapi_=BoilerplateCheckapi.init();
			BoilerplateCheckapi_.response=response;
			BoilerplateCheckapi_.title=titledocument;
			BoilerplateCheckapi_.responsecode=responsecode;
			// Snapshots whatever query holds now: the last builder's JSON, or doCrashInfo's
			// key=value string if that ran last.
			BoilerplateCheckapi_.query=query;
			BoilerplateCheckapi_.isShowResponse=isShowResponse;
			BoilerplateCheckapi_.url=url;

			InterfaceCallbackCheckApi_.onSuccess(BoilerplateCheckapi_);
		}
		return valididresponse;
	}
	public void setQueryOri(String queryOri){
		this.queryOri=queryOri;
	}
	/**
	 * "2" sets isTypeFacebook and "3" sets isTypeGoogle, and any other value, including null,
	 * changes nothing. Nothing resets either flag, so calling with "2" and then "3" leaves both
	 * true.
	 */
	public void setTypeLogin(String temp){
		if("2".equals(temp)) isTypeFacebook=true;
		if("3".equals(temp)) isTypeGoogle=true;
	}
	/**
	 * Forwards success to the init listener only when one has been assigned.
	 */
	public void OnInitIndoCasualListener_Success(){
		if(OnInitIndoCasualListener_!=null){
			OnInitIndoCasualListener_.onSuccess();
		}
	}
	public void callSwitchAccountListener(){
		// Fires only when this flow opted in through isSwitchAccountListener and the global
		// listener on Garvitia is set.
		if(isSwitchAccountListener&&Garvitia.SwitchAccountListener_!=null) Garvitia.SwitchAccountListener_.OnAfterSuccessLoginFromSwitchAccount();
	}
	/**
	 * Returns without doing anything when no builder has stored an activity yet, because
	 * runOnUiThread needs one.
	 */
	public void exitActivity(){
		if(Activity_==null) return;
		// flag the screens that must close, depending on where the flow started
		RunnableexitActivity=new Runnable() {
			public void run() {
				// The flags are read when the runnable runs, not when it is posted, and several
				// may be true together, so their close sets add up. For example,
				// isFromRegisterarActivity with isFromLoginPure closes four controllers.
				if (isFromSwitchAccount) {
					UserCenterActivityController.IsClose = true;
				}
				if (isFromRegisterarActivity) {
					UserCenterActivityController.IsClose = true;
					SwitchAccountActivityController.IsClose = true;
					LoginMainAccountActivityController.IsClose = true;
				}
				if (isFromLoginPure) {
					LoginpureActivityController.IsClose = true;
				}
				// Both binding flags here close the same three controllers, so setting either one
				// or both has the same effect.
				if (isFromRegisterarActivity_Binding) {
					ProfileSysActivityController.IsClose = true;
					BindingGarvitiaActivityController.IsClose = true;
					BindingarActivityController.IsClose = true;
				}
				if (isFromLoginMainAccountActivity_Binding) {
					ProfileSysActivityController.IsClose = true;
					BindingGarvitiaActivityController.IsClose = true;
					BindingarActivityController.IsClose = true;
				}

				if (isFromLoginMainAccountActivity) {
					UserCenterActivityController.IsClose = true;
					SwitchAccountActivityController.IsClose = true;
				}
				if (isFromBindingActivity) {
					ProfileSysActivityController.IsClose = true;
				}

				// Called after every IsClose switch is set, so the listener sees the final close
				// state.
				if (InterfaceCloseActivity_ != null) InterfaceCloseActivity_.onCloseForcedActivity();
			}
		};
		// Android's runOnUiThread runs the runnable at once when called on the UI thread and posts
		// it otherwise.
		Activity_.runOnUiThread(RunnableexitActivity);
	}
	/**
	 * Null until doCrashInfo has built a form body; the JSON builders never set it.
	 */
	public RequestBody getRequestBody(){
		return RequestBody_;
	}
	public String getQuery(){
		return query;
	}

	/**
	 * Lets the caller replace the body directly. A later sendCheckApi reports this value, and a
	 * later builder overwrites it.
	 */
	public void setQuery(String
								 query_){
		this.query=query_;
	}
	public InterfaceCallbackOkhttp getInterfaceOkhttp(){
		return InterfaceOkhttp_;
	}
	/**
	 * Passes the code and body text straight to the callback when one is set.
	 */
	public void InterfaceOkhttp_Success(int code,String temp){
		if(InterfaceOkhttp_!=null) InterfaceOkhttp_.onSuccess(code,temp);
	}



	/**
	 * Sends only id_server plus sdk_key, game and language; the user and device values read above
	 * are not placed in the body.
	 */
	public void doServerageinfo(Activity Activity,String id_server){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_server",id_server);

			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Reports failure without any detail text, and only when a callback is set.
	 */
	public void InterfaceOkhttp_Failure(){
		if(InterfaceOkhttp_!=null) InterfaceOkhttp_.onFailure("");
	}
	/**
	 * Sets the origin activity before onSuccess, so the callback already has it while handling the
	 * result.
	 */
	public void InterfaceOkhttp_Success_Activity(int code,String temp,Activity Activity_){
		if(InterfaceOkhttp_!=null) {
			InterfaceOkhttp_.setOriginActivity(Activity_);
			InterfaceOkhttp_.onSuccess(code,temp);
		}
	}
	public void setInterfaceOkhttp(InterfaceCallbackOkhttp InterfaceOkhttp_){
		this.InterfaceOkhttp_=InterfaceOkhttp_;
	}

	/**
	 * Stores vendor data for later builders: vendor_id for doLoavTri, and vendor, gems_code and
	 * refference_id for doPaymentGoogle and doPaymentGooglePending.
	 */
	public void setLoavParameter(  String
											 v_vendor,String
											 v_gems_code,String
											 v_refference_id, String
											 v_vendor_id){
		this.vendor=v_vendor;
		this.gems_code=v_gems_code;
		this.refference_id=v_refference_id;
		this.vendor_id=v_vendor_id;
		this.purchaseStatus=purchaseStatus;
	}
	public String getPaymentpending(){
		return paymentpending;
	}
	/**
	 * Builds the pending-payment JSON from the stored order fields plus the three parameters.
	 * v_gems_code goes out as "gems_code" and v_refference_id as "reference"; v_vendor_id is not
	 * used in the body. It works against the stored Activity_ and neither signs the body nor
	 * touches query.
	 */
	public void setPaymentPending(   String
											 v_vendor,String
											 v_gems_code,String
											 v_refference_id   ){
		boolean
				fpaymentpendingsolver=Common.fpaymentpendingsolver;
		try{
			JSONObject
					JSONObject_=new JSONObject();
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_)
					,language=c().getLocaleLanguage(Activity_)
					,   user_token= c().getLastSecurityToken(Activity_);
			String
					goods_code=v_gems_code;
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("user_token",user_token);
			JSONObject_.put("game_order_id",order_id);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("server_name",server_name);
			JSONObject_.put("customer_level",customer_level);
			JSONObject_.put("customer_id",customer_id);
			JSONObject_.put("ign",ign);
			JSONObject_.put("goods_id",goods_id);
			JSONObject_.put("goods_name",goods_name);
			JSONObject_.put("custom_params",extra_parameter
			);

			JSONObject_.put("vendor",v_vendor);
			JSONObject_.put("gems_code",goods_code);
			JSONObject_.put("reference",
					v_refference_id);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			// Stored unsigned; setPaymentPendingFinal parses this string, adds the purchase fields
			// and only then signs.
			paymentpending=JSONObject_.toString();
		}catch (Exception e){

		}
	}


	/**
	 * Depends on setPaymentPending having run first, because it starts from the JSON that method
	 * stored in paymentpending.
	 */
	public void setPaymentPendingFinal(String
										  purchaseDate_,String
										  purchaseToken_,String
										  purchaseGoogleOrderId_){
		try{
			JSONObject
					JSONObject_=new JSONObject(paymentpending);
			JSONObject_.put("payment_date",
					purchaseDate_);
			JSONObject_.put("purchase_token",
					purchaseToken_);
			JSONObject_.put("order_id",
					purchaseGoogleOrderId_);
			String
					sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			// The signed result goes to both fields, so getQuery and getPaymentpending return the
			// same text afterwards.
			query=paymentpending=JSONObject_.toString();
		}catch (Exception e){

		}

	}
	/**
	 * Builds a form-encoded body rather than JSON, using the Activity_ stored by an earlier
	 * builder, and records a readable copy in query.
	 */
	public void doCrashInfo(String
									responsecode, String
									response,String
									urlinput,String
									request
	){
		try{
			// responsefull joins the code and body, for example code "500" and response "error"
			// give "responsecode:500 error".
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,responsefull="responsecode:"+responsecode+" "+response
					,id_user=c().getUserId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					;

			JSONObject
					JSONObject_=new JSONObject();

			Bundle
					Bundle_=new Bundle();
			Bundle_.putString("sdk_key",sdk_key);
			Bundle_.putString("game",game);
			Bundle_.putString("url",urlinput);
			Bundle_.putString("request",request);
			Bundle_.putString("response",responsefull);

			Bundle_.putString("id_user",id_user);
			Bundle_.putString("id_device_register",id_device_register);

			Bundle_.putString("language",language);

			// form body for the request, query kept as key=value pairs for display
			String
					id=
					"";
			FormBody.Builder
					FormBodyBuilder_=new FormBody.Builder();
			// Cleared here so query holds only this call's pairs rather than text appended to an
			// earlier body.
			query="";
			// Pairs follow the Bundle's key-set order, which is not necessarily the order of the
			// putString calls above.
			for(Iterator<String>
						iter=Bundle_.keySet().iterator(); iter.hasNext();){
				id=iter.next();
				// String.valueOf turns a null value into the text "null" instead of throwing.
				String
						v= String.valueOf(Bundle_.get(id));
				FormBodyBuilder_.add(id,v);

				// Each pair is prefixed with "&", for example keys game=g1 and language=en build
				// "&game=g1&language=en".
				query=query+"&"+id+"="+v;

			}

			// Drops the leading "&", turning "&game=g1&language=en" into "game=g1&language=en".
			// The Bundle always has eight keys here, so the string is never empty at this point.
			query=query.substring(1,
					query.length());

			// The form body that okhttp's FormBody builder produces is kept in RequestBody_, while
			// query keeps the plain key=value text, which is not URL-encoded.
			RequestBody_=				FormBodyBuilder_.build();
		}catch (Exception e){

		}
	}




	/**
	 * Builds the vendor-level payment body from the order fields stored by doLoavPy and the
	 * vendor_id from setLoavParameter, with extra_parameter sent as "extra_params".
	 */
	public void doLoavTri(Activity Activity){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), id_user=c().getUserId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,language=c().getLocaleLanguage(Activity_)
					;

			JSONObject
					JSONObject_=new JSONObject();
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);

			JSONObject_.put("country_code",country_code);
			JSONObject_.put("order_id",order_id);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("server_name",server_name);
			JSONObject_.put("customer_level",customer_level);
			JSONObject_.put("customer_id",customer_id);
			JSONObject_.put("ign",ign);
			JSONObject_.put("goods_id",goods_id);
			JSONObject_.put("goods_name",goods_name);
			JSONObject_.put("vendor_id",vendor_id);
			JSONObject_.put("extra_params",extra_parameter);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);

			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}
	}



	/**
	 * Replaced with a new Payment at the start of each doPaymentGoogle or doPaymentGooglePending
	 * call.
	 */
	Payment
			Payment_doPaymentGoogle;

	/**
	 * Returns the Payment from the latest Google payment build, or null if neither builder has
	 * run.
	 */
	public Payment getPayment_doPaymentGoogle(){
		return Payment_doPaymentGoogle;
	}

	/**
	 * Wraps an earlier request, given as queryJson, together with the error details into a new
	 * signed envelope.
	 */
	public void doPaymentFailed(Activity Activity,String
			errorreason,String
			queryJson,String
			errorcode
	){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), id_user=c().getUserId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,language=c().getLocaleLanguage(Activity_);
			// queryJson must be JSON object text; otherwise the constructor throws and query keeps
			// its earlier value.
			JSONObject
					JSONObject_=new JSONObject(queryJson);


			JSONObject_.put("errorreason",errorreason);
			JSONObject_.put("errorcode",errorcode);
			// The old signature is removed so raw_data holds only the request fields plus
			// errorreason and errorcode. For example, {"game":"g","sign":"x"} becomes
			// {"game":"g","errorreason":r,"errorcode":c}.
			JSONObject_.remove("sign");

			String
					raw_data=JSONObject_.toString();
			// The envelope starts empty and carries the inner request only as the single string
			// raw_data.
			JSONObject_=new JSONObject();
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("id_user",id_user);
			JSONObject_.put("raw_data",raw_data);



			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);

			// This signature covers the envelope, raw_data included as text; the inner fields get
			// no signature of their own.
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}
	}

	/**
	 * Same keys and order as doLoadlistroulettenormal: role, server and user data plus the device
	 * registration id.
	 */
	public void doLoadlistroulettespecial(Activity Activity,String
			role_level,String
			server_id,String
			role_id){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Lists role_level, server_id and role_id with the stored user id and device registration id.
	 */
	public void doLoadlistroulettenormal(Activity Activity,String
			role_level,String
			server_id,String
			role_id){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Same key set as the roulette list builders, but reads no advertising id.
	 */
	public void doloadlistlimitedpurchase(Activity Activity,String
			role_level,String
			server_id,String
			role_id){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_user=c().getUserId(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("role_id",role_id);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}
	/**
	 * Builds the signed purchase body and, step by step, mirrors each value into a new Payment
	 * exposed by getPayment_doPaymentGoogle. The Activity_ parameter shadows the field, which
	 * stays unchanged.
	 */
	public void doPaymentGoogle(
			Activity Activity_
	){
		try{
			// Created before any put, so if a later step throws, the getter still returns this
			// Payment holding only the values set so far.
			Payment_doPaymentGoogle=new Payment();
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_)
					,language=c().getLocaleLanguage(Activity_)
					,   user_token= c().getLastSecurityToken(Activity_);
			JSONObject
					JSONObject_=new JSONObject();
			// gems_code comes from setLoavParameter and purchaseGoogleOrderId from the public
			// field the caller assigned.
			String
					goods_code=gems_code
					,v_orderid=purchaseGoogleOrderId;

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			Payment_doPaymentGoogle.setUserId(id_user);
			JSONObject_.put("user_token",user_token);
			JSONObject_.put("game_order_id",order_id);
			Payment_doPaymentGoogle.setGameOrderId(order_id);
			// Two order ids go out: game_order_id is the game's order_id from doLoavPy, and
			// order_id is purchaseGoogleOrderId.
			JSONObject_.put("order_id",v_orderid);
			Payment_doPaymentGoogle.setOrderId(v_orderid);
			JSONObject_.put("server_id",server_id);
			Payment_doPaymentGoogle.setServerId(server_id);
			JSONObject_.put("server_name",server_name);
			Payment_doPaymentGoogle.setServerName(server_name);
			JSONObject_.put("customer_level",customer_level);
			Payment_doPaymentGoogle.setCharacterLevel(customer_level);
			JSONObject_.put("customer_id",customer_id
			);
			Payment_doPaymentGoogle.setCharacterId(customer_id);
			JSONObject_.put("ign",ign
			);
			Payment_doPaymentGoogle.setInGameName(ign);
			JSONObject_.put("goods_id",goods_id
			);
			Payment_doPaymentGoogle.setGoodsId(goods_id);
			JSONObject_.put("goods_name",goods_name
			);
			Payment_doPaymentGoogle.setGoodsName(goods_name);
			JSONObject_.put("custom_params",extra_parameter
			);
			Payment_doPaymentGoogle.setCustomParameters(extra_parameter);
			JSONObject_.put("vendor",vendor);
			Payment_doPaymentGoogle.setVendorId(vendor);
			JSONObject_.put("gems_code",goods_code);
			Payment_doPaymentGoogle.setSku(goods_code);
			// purchaseDate and purchaseToken are the public fields, so they must be assigned
			// before this method runs.
			JSONObject_.put("payment_date",purchaseDate);
			Payment_doPaymentGoogle.setPurchaseDate(purchaseDate);
			JSONObject_.put("purchase_token",purchaseToken);
			Payment_doPaymentGoogle.setPurchaseToken(purchaseToken);
			JSONObject_.put("reference",
					refference_id);
			Payment_doPaymentGoogle.setReference(
					refference_id);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);

			// Signed after every key is in place; the Payment object is not part of the signed
			// body.
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}
	}
	/**
	 * Builds exactly the keys and Payment values that doPaymentGoogle builds, and likewise
	 * replaces Payment_doPaymentGoogle.
	 */
	public void doPaymentGooglePending(
			Activity Activity_
	){
		try{
			Payment_doPaymentGoogle=new Payment();
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_)
					,language=c().getLocaleLanguage(Activity_)
					,   user_token= c().getLastSecurityToken(Activity_);
			JSONObject
					JSONObject_=new JSONObject();
			String
					goods_code=gems_code
					,v_orderid=purchaseGoogleOrderId;

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			Payment_doPaymentGoogle.setUserId(id_user);
			JSONObject_.put("user_token",user_token);
			JSONObject_.put("game_order_id",order_id);
			Payment_doPaymentGoogle.setGameOrderId(order_id);
			JSONObject_.put("order_id",v_orderid);
			Payment_doPaymentGoogle.setOrderId(v_orderid);
			JSONObject_.put("server_id",server_id);
			Payment_doPaymentGoogle.setServerId(server_id);
			JSONObject_.put("server_name",server_name);
			Payment_doPaymentGoogle.setServerName(server_name);
			JSONObject_.put("customer_level",customer_level);
			Payment_doPaymentGoogle.setCharacterLevel(customer_level);
			JSONObject_.put("customer_id",customer_id
			);
			Payment_doPaymentGoogle.setCharacterId(customer_id);
			JSONObject_.put("ign",ign
			);
			Payment_doPaymentGoogle.setInGameName(ign);
			JSONObject_.put("goods_id",goods_id
			);
			Payment_doPaymentGoogle.setGoodsId(goods_id);
			JSONObject_.put("goods_name",goods_name
			);
			Payment_doPaymentGoogle.setGoodsName(goods_name);
			JSONObject_.put("custom_params",extra_parameter
			);
			Payment_doPaymentGoogle.setCustomParameters(extra_parameter);
			JSONObject_.put("vendor",vendor);
			Payment_doPaymentGoogle.setVendorId(vendor);
			JSONObject_.put("gems_code",goods_code);
			Payment_doPaymentGoogle.setSku(goods_code);
			JSONObject_.put("payment_date",purchaseDate);
			Payment_doPaymentGoogle.setPurchaseDate(purchaseDate);
			JSONObject_.put("purchase_token",purchaseToken);
			Payment_doPaymentGoogle.setPurchaseToken(purchaseToken);
			JSONObject_.put("reference",
					refference_id);
			Payment_doPaymentGoogle.setReference(
					refference_id);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);

			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}
	}



	/**
	 * Builds a status report only when the device has a registration id; otherwise it queues the
	 * status and leaves query unchanged.
	 */
	public void doCDNInfo(Activity Activity,String status,String type){
		try{
			Activity_=Activity;
			// timestamp is milliseconds since the epoch, taken from System.currentTimeMillis at
			// build time.
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					timestamp= String.valueOf(System.currentTimeMillis()),
					language=c().getLocaleLanguage(Activity_)
					,id_device_register=c().getId_device_register(Activity_);

			JSONObject
					JSONObject_=new JSONObject();
			// TextUtils.isEmpty treats both a null and an empty registration id as unregistered.
			if(TextUtils.isEmpty(id_device_register)){
				// device not registered yet: keep the status for later
				isdoCDNInfo=false;
				JSONObject
						JSONObject__=new JSONObject();
				// The queued entry uses the short keys s and t, for example {"s":status,"t":type},
				// passed to c().setJSONArrayCDN.
				JSONObject__.put("s",status);
				JSONObject__.put("t",type);
				c().setJSONArrayCDN(JSONObject__,Activity_);

				// Returns before query is written, so a caller must check isdoCDNInfo before
				// sending whatever query currently holds.
				return;
			} else isdoCDNInfo=true;
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("status",status);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("type",type);
			JSONObject_.put("timestamp",timestamp);

			JSONObject_.put("id_device_register",id_device_register);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}
	}


	/**
	 * Registers the firebase and app-instance ids together with the device id from c().did and the
	 * device registration id.
	 */
	public void doFirebaseRegister(
			Activity Activity
			,String
					firebase_id
			,String
					app_instance_id

	){

		try{
			Activity_=Activity;


			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					device_id=c().did(Activity_),
					language=c().getLocaleLanguage(Activity_)
					,id_device_register=c().getId_device_register(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("device_id",device_id);

			JSONObject_.put("firebase_id",firebase_id);
			JSONObject_.put("app_instance_id",app_instance_id);
			JSONObject_.put("language",language);

			JSONObject_.put("id_device_register",id_device_register);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}

	}




	/**
	 * Sends device identifiers (device, advertising, adjust, serial, duid, imsi, imei) with no
	 * user id and no device registration id.
	 */
	public void doInitIndoads(
			Activity Activity
	){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					device_id=c().did(Activity_),
					advertise_id=c().getAdid(Activity_)
					,adjust_id=LibAdjust.getAdjustid(Activity_),
					serial_number=c().dsn()
					,imsi=c().getImsi()
					,duid=c().getuuid()
					,imei=c().getImei()
					,   language=c().getLocaleLanguage(Activity_);

			JSONObject
					JSONObject_=new JSONObject();
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("device_id",device_id);
			JSONObject_.put("advertise_id",advertise_id);
			JSONObject_.put("adjust_id",adjust_id);
			JSONObject_.put("serial_number",serial_number);

			JSONObject_.put("duid",duid);

			JSONObject_.put("imsi",imsi);
			JSONObject_.put("imei",imei);

			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}

	}

	/**
	 * These setters change single order fields after doLoavPy, and the next payment builder picks
	 * up the changed values.
	 */
	public void setOrder_id(String order_id){
		this.order_id=order_id;
	}
	public String getOrder_id(){
		return order_id;
	}
	public void setIgn(String ign){
		this.ign=ign;
	}
	public void setServer_name(String server_name){
		this.server_name=server_name;
	}

	public String getIgn(){
		return ign;
	}
	public String getServer_name(){
		return server_name;
	}
	public void setCountry_code(String country_code){
		this.country_code=country_code;
	}
	public String getCountry_code(){
		return country_code;
	}

	public String getDoReadToken_token(){
		return doReadToken_token;
	}
	/**
	 * Overrides the token captured by doReadToken; nothing else reads this field apart from its
	 * getter.
	 */
	public void setDoReadToken_token(String v){
		this.doReadToken_token=v;
	}
	/**
	 * Signs the last security token with the user and device ids.
	 */
	public void doReadToken(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), id_user=c().getUserId(Activity_)
					,
					token= c().getLastSecurityToken(Activity_)
					;
			// The token sent in the body stays readable through getDoReadToken_token after query
			// has been built.
			doReadToken_token=token;
			String
					language=c().getLocaleLanguage(Activity_)
					,id_device_register=c().getId_device_register(Activity_);
			JSONObject
					JSONObject_=new JSONObject();
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("token",token);
			JSONObject_.put("id_device_register",id_device_register);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);


			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Starts the payment flow: it copies the ten order parameters into the instance fields and
	 * builds the signed order body.
	 */
	public void doLoavPy(Activity Activity,
						 String
								 v_order_id
			,String
							 v_goods_id
			,String
							 v_goods_name
			,String
							 v_costumer_lv
			,String
							 v_costumer_id
			,String
							 v_ign
			,String
							 v_server_name
			,String
							 v_server_id
			,String
							 v_country_code
			,String
							 v_extra_parameter
	){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), id_user=c().getUserId(Activity_)
					,
					language=c().getLocaleLanguage(Activity_)
					,id_device_register=c().getId_device_register(Activity_);
			// These assignments run before any put, so the stored order survives even if building
			// the body later throws.
			order_id=v_order_id;
			goods_id=v_goods_id;
			goods_name=v_goods_name;
			customer_level=v_costumer_lv;
			customer_id=v_costumer_id;
			ign=v_ign;
			server_name=v_server_name;
			country_code=v_country_code;
			server_id=v_server_id;
			extra_parameter=v_extra_parameter;
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("goods_id",goods_id);
			JSONObject_.put("goods_name",goods_name);
			JSONObject_.put("customer_level",customer_level);
			JSONObject_.put("order_id",order_id);
			JSONObject_.put("server_id",server_id);
			JSONObject_.put("server_name",server_name);
			JSONObject_.put("customer_id",customer_id
			);
			JSONObject_.put("ign",ign
			);
			JSONObject_.put("country_code",country_code
			);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			// extra_parameter goes out as "extra_params" here, while the pending and Google
			// payment bodies use "custom_params".
			JSONObject_.put("extra_params",extra_parameter);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}
	}

	/**
	 * Sends only the common keys, user id and a millisecond timestamp, so each call signs a
	 * different body.
	 */
	public void doEvent(Activity Activity){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("id_user",id_user);
			JSONObject_.put("timestamp",timestamp);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Same keys as doEvent in a different order; a JSON object does not guarantee key order, so
	 * only the key set matters.
	 */
	public void doBanner(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}

	}

	/**
	 * The kind parameter selects content for the signed request, and its key is covered by the
	 * signature.
	 */
	public void doWebviewCustom(Activity Activity,String kind){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			// Substitutes "unknown" only when bypassuserid is on and the user id is null or empty,
			// so the body never carries an empty id in that mode.
			if (bypassuserid&&TextUtils.isEmpty(id_user)) {
				id_user = "unknown";
			}

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("kind",kind);

			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Sends the same key set as doBanner and doTermsOfService: common keys, timestamp and user id.
	 */
	public void doEULA(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Same key set as doEULA: common keys, millisecond timestamp and user id.
	 */
	public void doTermsOfService(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Identifies the device only by its registration id, without a user id or timestamp.
	 */
	public void doGetalleventname(Activity Activity){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					,id_device_register=c().getId_device_register(Activity_);

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("language",language);
			JSONObject_.put("id_device_register",id_device_register);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}
	}

	/**
	 * Same key set as doTermsOfService: common keys, timestamp and user id.
	 */
	public void doTermsandcondition(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Like doTermsandcondition, but with the bypassuserid fallback to "unknown" for a missing user
	 * id.
	 */
	public void doPrivacyPolicy(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),  language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			if (bypassuserid&&TextUtils.isEmpty(id_user)) {
				id_user = "unknown";
			}
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Common keys, timestamp and user id, with no bypass for a missing user id.
	 */
	public void doCustomerService(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_), language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,timestamp= String.valueOf(System.currentTimeMillis())
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("timestamp",timestamp);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Links a third-party identity to the current user: the token, api_user_id, email and name are
	 * signed with the stored user and device ids.
	 */
	public void doBinding3rdParty(Activity Activity,	String
			token
			,String
							api_user_id
			,String
							email
			,String
							name
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),  language=c().getLocaleLanguage(Activity_), id_user=c().getUserId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					;
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);

			JSONObject_.put("token",token);
			JSONObject_.put("api_user_id",api_user_id);
			JSONObject_.put("email",email);
			JSONObject_.put("name",name);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Registers through a third party with type, token, api_user_id, email and name; no user id is
	 * sent.
	 */
	public void doRegister3rdParty(Activity Activity,	String
			is_playnow
			,   String
							type
			,   String
							token
			,String
							api_user_id
			,String
							email
			,String
							name
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),  language=c().getLocaleLanguage(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					;
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("type",type);
			JSONObject_.put("token",token);
			JSONObject_.put("api_user_id",api_user_id);
			JSONObject_.put("email",email);
			JSONObject_.put("name",name);


			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Sends the email with the stored user id and device registration id.
	 */
	public void doForgotPassword(Activity Activity,String
			email){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,   id_user=c().getUserId(Activity_)
					,   token=c().getLastSecurityToken(Activity_)
					,   language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("id_user",id_user);

			JSONObject_.put("email",email);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Both password values pass through c().psdEn before being placed in the body, so the
	 * signature covers the transformed values.
	 */
	public void doUpdatePassword(Activity Activity
			,	String
					current_password
			,String
							new_password){

		try{
			Activity_=Activity;
			current_password= c().psdEn(current_password,Activity_);
			new_password= c().psdEn(new_password,Activity_);
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,   id_user=c().getUserId(Activity_)
					,  token= c().getLastSecurityToken(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("token",token);
			JSONObject_.put("current_password",current_password);
			JSONObject_.put("new_password",new_password);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Sends the profile fields as given, with region added only under one theme condition.
	 */
	public void doUpdateProfile(Activity Activity
			,	String
					username
			,String name
			,String phone
			,String gender
			,String city
			,String birth_date
			,String question
			,String answer
			,String email
			,String region
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,   id_user=c().getUserId(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					;

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);

			JSONObject_.put("username",username);
			JSONObject_.put("name",name);
			JSONObject_.put("email",email);
			JSONObject_.put("phone",phone);
			JSONObject_.put("gender",gender);
			JSONObject_.put("city",city);
			JSONObject_.put("birth_date",birth_date);
			JSONObject_.put("question",question);
			JSONObject_.put("answer",answer);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			// region is added before signing, so when present it is covered by the signature;
			// otherwise the key is absent, not empty.
			if(c().isblacktheme(Activity_))
				JSONObject_.put("region",region);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Common keys, user id, device registration id and a millisecond timestamp.
	 */
	public void doReadBinding(Activity Activity){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,   id_device_register=c().getId_device_register(Activity_)
					,id_user=c().getUserId(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					,timestamp = String.valueOf(System.currentTimeMillis());
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("timestamp",timestamp);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);

			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}

	/**
	 * Signs the last security token with the user and device ids.
	 */
	public void doReadUserData(Activity Activity
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,  type_user= c().getTypeUser(Activity_)
					,   id_device_register=c().getId_device_register(Activity_)
					, id_user=c().getUserId(Activity_),
					token= c().getLastSecurityToken(Activity_)
					,   language=c().getLocaleLanguage(Activity_);

			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("token",token);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("id_device_register",id_device_register);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Needs no user: it sends only the common keys and the device registration id.
	 */
	public void doLoadbtgamesconfig(Activity Activity
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,   id_device_register=c().getId_device_register(Activity_)
					,   language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("language",language);
			JSONObject_.put("id_device_register",id_device_register);

			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * The server name and in-game name come from the parameters and do not update the stored order
	 * fields.
	 */
	public void doCreateRole(Activity Activity,String id_server,String role_id,String server_name_,String ign_
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					adid=c().getAdid(Activity_),
					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					   language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("id_server",id_server);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("server_name",server_name_);

			JSONObject_.put("ign",ign_);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){

		}

	}

	/**
	 * in_game_name goes out under "ign", next to role_vip and role_power.
	 */
	public void doSelectRole(Activity Activity,String id_server,String role_id,String role_level,String server_name_,String in_game_name,
							 String role_vip,String role_power){
		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),

					id_device_register=c().getId_device_register(Activity_),
					id_user=c().getUserId(Activity_),
					language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("id_user",id_user);
			JSONObject_.put("id_server",id_server);
			JSONObject_.put("role_id",role_id);
			JSONObject_.put("role_level",role_level);
			JSONObject_.put("server_name",server_name_);
			JSONObject_.put("ign",in_game_name);
			JSONObject_.put("role_vip",role_vip);
			JSONObject_.put("role_power",role_power);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign=c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){


		}
	}



	/**
	 * Registers a guest account: id_user and token are sent empty, and playnow_key comes from
	 * c().generatePlaynowToken.
	 */
	public void doRegisterPlaynow(Activity Activity
	){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,device_id=c().did(Activity_)
					,type=c().getOS()
					,advertise_id=c().getAdid(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,id_user= "",   token= ""
					,   playnowkey= c().generatePlaynowToken(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					;
			JSONObject
					JSONObject_=new JSONObject();

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("playnow_key",playnowkey);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("token",token);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			JSONObject_.put("advertise_id",advertise_id);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);


			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Saves the username and password kept by the last doRegisterGarvitia or doLoginGarvitia
	 * through the stored Activity_. Call it after one of those builders; before that, both values
	 * are still at their initializers.
	 */
	public void doRegisterGarvitiaSetUsernamePassword(){
		try{
			c().setLastUsername(Activity_,usernameFormRegister);
			c().setLastPassword(Activity_,passwordFormRegister);
		}catch (Exception e){
		}

	}
	/**
	 * Registers an account: username, name, email and the psdEn-transformed password are signed
	 * with the device registration id.
	 */
	public void doRegisterGarvitia(Activity Activity
			,	String
					username
			,String name
			,   String
					   password
			,   String
							email
	){

		try{
			Activity_=Activity;
			// The password is kept as typed before the line below replaces the local copy with the
			// psdEn result.
			passwordFormRegister=password;
			password= c().psdEn(password,Activity_);

			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_),
					id_device_register=c().getId_device_register(Activity_)
					,language=c().getLocaleLanguage(Activity_)
					;
			JSONObject
					JSONObject_=new JSONObject();
			usernameFormRegister=username;

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);

			JSONObject_.put("username",username);
			JSONObject_.put("password",password);
			JSONObject_.put("name",name);
			JSONObject_.put("email",email);

			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Refreshes device identifiers, including the adjust id from LibAdjust, for the registered
	 * device.
	 */
	public void doUpdateDevicedata(Activity Activity
	){

		try{
			Activity_=Activity;
			String
					adjust_id=LibAdjust.getAdjustid(Activity_),
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,language=c().getLocaleLanguage(Activity_)
					;
			JSONObject
					JSONObject_=new JSONObject();

			String
					advertise_id=c().getAdid(Activity_),
					serial_number=c().dsn()
					,imsi=c().getImsi()
					,duid=c().getuuid()
					,imei=c().getImei()
					,device_id=c().did(Activity_);
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("advertise_id",advertise_id);
			JSONObject_.put("device_id",device_id);

			JSONObject_.put("serial_number",serial_number);

			JSONObject_.put("adjust_id",adjust_id);

			JSONObject_.put("duid",duid);

			JSONObject_.put("imsi",imsi);
			JSONObject_.put("imei",imei);


			JSONObject_.put("language",language);
			JSONObject_.put("id_device_register",id_device_register);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * old_key comes from c().getPlaynowTokenTemporary and new_key from the caller, so the body
	 * pairs the stored guest key with its replacement.
	 */
	public void doUpdatePlaynowkey(Activity Activity,String new_key){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,   language=c().getLocaleLanguage(Activity_);
			JSONObject
					JSONObject_=new JSONObject();
			String old_key= c().getPlaynowTokenTemporary(Activity_)
					,id_user=c().getUserId(Activity_)
					;

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("old_key",old_key);
			JSONObject_.put("new_key",new_key);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("id_device_register",id_device_register);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);


			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Binds an existing account: the password passes through psdEn into passwordS and is signed
	 * with the last security token.
	 */
	public void doBindingAccountExisting(Activity Activity,String
			username,String
			password){

		try{
			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)
					,id_device_register=c().getId_device_register(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					,   id_user=c().getUserId(Activity_);
			JSONObject
					JSONObject_=new JSONObject();
			String
					token= c().getLastSecurityToken(Activity_)
					,passwordS= c().psdEn(password,Activity_)
					;

			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("token",token);
			JSONObject_.put("username",username);
			JSONObject_.put("password",passwordS);

			JSONObject_.put("id_device_register",id_device_register);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}

	}
	/**
	 * Creates and binds a new account to the current user, with the password transformed by psdEn
	 * before signing.
	 */
	public void doBindingAccount(Activity Activity
			,	String
					username
			,String
							name
			,String
							password
			,String
							email){
		try{
			Activity_=Activity;
			password= c().psdEn(password,Activity_);
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)

					,id_device_register=c().getId_device_register(Activity_)
					,   language=c().getLocaleLanguage(Activity_)
					,   id_user=c().getUserId(Activity_)
					;


			JSONObject
					JSONObject_=new JSONObject();
			String
					token= c().getLastSecurityToken(Activity_)
					;


			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("id_user",id_user);
			JSONObject_.put("token",token);
			JSONObject_.put("username",username);
			JSONObject_.put("password",password);
			JSONObject_.put("name",name);
			JSONObject_.put("email",email);

			JSONObject_.put("id_device_register",id_device_register);

			JSONObject_.put("language",language);
			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();
		}catch (Exception e){
		}
	}
	/**
	 * Logs in with username and password, keeping both raw values for
	 * doRegisterGarvitiaSetUsernamePassword.
	 */
	public void doLoginGarvitia(Activity Activity,String username,String password){
		try{
			passwordFormRegister=password;
			// Uses the Activity parameter here because Activity_ is assigned only on the next
			// line.
			password= c().psdEn(password,Activity);

			Activity_=Activity;
			String
					sdk_key=c().getSdkKey(Activity_),
					game=c().getGameId(Activity_)

					,id_device_register=c().getId_device_register(Activity_)
					,  language=c().getLocaleLanguage(Activity_)
					;
			JSONObject
					JSONObject_=new JSONObject();
			usernameFormRegister=username;
			JSONObject_.put("sdk_key",sdk_key);
			JSONObject_.put("game",game);
			JSONObject_.put("username",username);
			JSONObject_.put("password",password);
			JSONObject_.put("id_device_register",id_device_register);
			JSONObject_.put("language",language);

			String sign= c().getSignature(Activity_,JSONObject_).md5;
			JSONObject_.put("sign",sign);
			query=JSONObject_.toString();

		}catch (Exception e){


		}
	}


}
