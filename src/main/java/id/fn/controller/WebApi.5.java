package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.garvitia.android.Garvitia;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;
import id.fn.library.LibAdjust;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.Boilerplatedatabtgamesapi;
import id.fn.model.Enumm;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

public class WebApi{
	LibOkhttp LibOkhttp_=LibOkhttp.init();
	Boilerplatedatabtgamesapi Boilerplatedatabtgamesapi_isshow=null;
	public boolean isFrom_doRegisterGarvitia=false;

	/**
	 * Decides whether the rewards entry is shown. Only an is_show of "1" can be turned into "0",
	 * and any other value is returned unchanged. With is_follow_server_open "1" and
	 * max_day_server_open "7", a server_age of 7 keeps "1" and a server_age of 8 gives "0".
	 */
	public String isforbtrewards_isshow(String response_, Enumm Enumm_, int server_age){

		// The parsed config stays in this field after the call and is replaced on every call.
		Boilerplatedatabtgamesapi_isshow=ParseJson.getdatadoLoadbtgamesconfig(response_, Enumm_);

		String isshow="";
		isshow=Boilerplatedatabtgamesapi_isshow.is_show;
		String max_day_server_open="";
		max_day_server_open=Boilerplatedatabtgamesapi_isshow.max_day_server_open;
		String is_follow_server_open="";
		is_follow_server_open=Boilerplatedatabtgamesapi_isshow.is_follow_server_open;

		// An empty limit counts as 0, so with the age rule on, only a server_age of 0 or less
		// passes. A non-numeric value makes parseInt throw NumberFormatException, which is not
		// caught here.
		if(TextUtils.isEmpty(max_day_server_open)){
			max_day_server_open="0";
		}
		int max_day_server_open_=0;
		max_day_server_open_=Integer.parseInt(max_day_server_open);
		boolean isserverage=false;
		if(server_age<=max_day_server_open_){
			isserverage=true;
		}
		// Any value other than "1" turns the age rule off, so server_age is then ignored.
		if(!is_follow_server_open.equals("1")){
			isserverage=true;
		}

		if (isshow.equals("1")){
			if(isserverage){
				isshow="1";
			}
			else{
				isshow="0";
			}
		}

		return isshow;
	}

	/**
	 * Does nothing on a null callback. Otherwise it reports code 0 with an empty body.
	 */
	public void InterfaceCallbackOkhttp_for_remoteactivity_onSuccess(InterfaceCallbackOkhttp InterfaceCallbackOkhttp_for_remoteactivity){
		if(InterfaceCallbackOkhttp_for_remoteactivity!=null){
			InterfaceCallbackOkhttp_for_remoteactivity.onSuccess(0,"");
		}
	}

	/**
	 * A null argument gets a fresh BoilerplateWebapi from init(). The catch only logs exceptions
	 * raised while building and sending the request.
	 */
	public void doForgotPassword(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getForgotPassword();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					// When sendCheckApi returns true, it has taken the response and nothing below
					// runs. Every callback in this class starts with this check.
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doForgotPassword "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doForgotPassword "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);

					String response_testdoforgot="";
					// A non-empty test response replaces the server response for all the steps
					// below. The "ori" and "using" logs show both.
					response_testdoforgot=c().getTestdoForgotPassword();
					if(!TextUtils.isEmpty(response_testdoforgot)){
						response=response_testdoforgot;
					}

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					c().log("doForgotPassword "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					// Crash info is sent before the maintenance check, so it is recorded even when
					// maintenance stops the flow.
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);
					// A maintenance response stops here, and the success listener is not called.
					if(isMaintenanceToast(response_code,BoilerplateWebapi_f,response)){
						return;
					}

					BoilerplateWebapi_f.OnInitIndoCasualListener_Success();

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}
					isOffline(BoilerplateWebapi_f.Activity_,response);
				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doForgotPassword   url"+" "+url.replace("https://","https:/"));
			c().log("doForgotPassword   queryOri"+" "+queryOri);
			c().log("doForgotPassword   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doForgotPassword ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doForgotPassword   e"+" "+e);
		}
	}

	public void doFirebaseRegister(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getFirebaseRegister();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doFirebaseRegister "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doFirebaseRegister "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					c().log("doFirebaseRegister "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					// The flag is stored as "1" after any response that sendCheckApi lets through,
					// whatever the response code or body.
					c().setget_preference_str_crypt("1",BoilerplateWebapi_f.Activity_,c().set_id,"isa32fireb22idztoken");
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doFirebaseRegister   url"+" "+url.replace("https://","https:/"));
			c().log("doFirebaseRegister   queryOri"+" "+queryOri);
			c().log("doFirebaseRegister   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doFirebaseRegister ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doFirebaseRegister   e"+" "+e);
		}
	}

	public void doUpdatePlaynowkey(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getUpdatePlaynowkey();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doUpdatePlaynowkey "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doUpdatePlaynowkey "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					c().log("doUpdatePlaynowkey "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					boolean isReady=false;
					// The parse result is not used.
					ParseJson.isS(response);
					// the key is cleared whatever the parse result is
					isReady=true;
					if(isReady){
						// Clearing this key leaves doUpdateAdid with an empty value, so it sends
						// no more updates until the key is set again.
						c().setget_preference_str_crypt("",BoilerplateWebapi_f.Activity_,c().set_id,"ad23r43idisEmptyplaynow");
					}
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doUpdatePlaynowkey   url"+" "+url.replace("https://","https:/"));
			c().log("doUpdatePlaynowkey   queryOri"+" "+queryOri);
			c().log("doUpdatePlaynowkey   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doUpdatePlaynowkey ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doUpdatePlaynowkey   e"+" "+e);
		}
	}

	public void doUpdateDevicedata(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getUpdateDevicedata();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doUpdateDevicedata "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doUpdateDevicedata "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					c().log("doUpdateDevicedata "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					boolean isReady=false;
					// The stored state changes only when isS reports success. On a failed parse
					// both keys stay as they were, so the update is tried again on a later call.
					isReady=ParseJson.isS(response);
					if(isReady){
						// "ok" is the value that makes doUpdateDeviceDataforcedget skip later
						// calls.
						Common.setget_preference_str_crypt("ok",BoilerplateWebapi_f.Activity_,Common.set_id,"sdkidfn1122hozadj757di");
						c().setget_preference_str_crypt("",BoilerplateWebapi_f.Activity_,c().set_id,"ad23r43idisEmptyNotguess");
					}
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doUpdateDevicedata   url"+" "+url.replace("https://","https:/"));
			c().log("doUpdateDevicedata   queryOri"+" "+queryOri);
			c().log("doUpdateDevicedata   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doUpdateDevicedata ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doUpdateDevicedata   e"+" "+e);
		}
	}

	public void doSelectRole(BoilerplateWebapi BoilerplateWebapi_){
		try {

			BoilerplateWebapi BoilerplateWebapi_f;
			if(BoilerplateWebapi_==null){
				BoilerplateWebapi_f=BoilerplateWebapi.init();
			}
			else{
				BoilerplateWebapi_f=BoilerplateWebapi_;
			}

			String url;
			String url_path="";
			url_path=UrlApi.getSelectRole();
			url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doSelectRole "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doSelectRole "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					c().log("doSelectRole "+" "+url.replace("https://","https:/")+"  response using"+" "+response);

					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

					// Responses other than 200 stop here, after logging and crash info.
					if(response_code!=200){
						return;
					}


				}

				@Override
				public void onFailure(String response) {
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}
					// Network failures are passed on to the caller's callback, if one is set.
					if(BoilerplateWebapi_f.getInterfaceOkhttp()!=null){
						BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doSelectRole   url"+" "+url.replace("https://","https:/"));
			c().log("doSelectRole   queryOri"+" "+queryOri);
			c().log("doSelectRole   query"+" "+query);
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doSelectRole ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doSelectRole   e"+" "+e);
		}
	}

	/**
	 * In the playnow mode, the key update is sent only when the stored flag and the ad id are both
	 * non-empty. Otherwise the device-data path is taken.
	 */
	public void doUpdateAdid(final Activity Activity_){
		if(c().isPlaynow){
			String s="";
			s=c().setget_preference_str_crypt("",Activity_,c().get_id,"ad23r43idisEmptyplaynow");
			String d="";
			d=c().getAdid(Activity_);
			boolean is=false;
			if((!TextUtils.isEmpty(s))&&(!TextUtils.isEmpty(d))){
				is=true;
			}

			if(is){
				BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
				BoilerplateWebapi_.doUpdatePlaynowkey(Activity_,d);
				doUpdatePlaynowkey(BoilerplateWebapi_);
			}
		}
		else{
			doUpdateDeviceDatap(Activity_);
		}
	}
	/**
	 * Forces a device-data update unless a previous one has succeeded.
	 */
	public void doUpdateDeviceDataforcedget(final Activity Activity_){
		try {
			String s="";
			s=Common.setget_preference_str_crypt("",Activity_,Common.get_id,"sdkidfn1122hozadj757di");
			Common.log("doUpdateDeviceDataforcedget call "+" "+"s"+" "+s);
			// A stored "1" counts as not done yet. Any other non-empty value, such as "ok", means
			// done and returns early.
			if(s.equals("1")){s="";}
			if(!TextUtils.isEmpty(s)){
				return;
			}
			String adjustId="";
			adjustId=LibAdjust.getAdjustid(Activity_);
			// Without an Adjust id there is nothing to send.
			if(TextUtils.isEmpty(adjustId)){
				return;
			}

			BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
			BoilerplateWebapi_.doUpdateDevicedata(Activity_);
			doUpdateDevicedata(BoilerplateWebapi_);
		}
		catch(Exception e){}
	}

	/**
	 * Sends the update only when the stored flag and the ad id are both non-empty. A successful
	 * update clears the flag, so later calls do nothing.
	 */
	public void doUpdateDeviceDatap(final Activity Activity_){
		String s="";
		s=c().setget_preference_str_crypt("",Activity_,c().get_id,"ad23r43idisEmptyNotguess");
		String d="";
		d=c().getAdid(Activity_);
		Common.log("doUpdateDeviceDatap call "+" "+"s"+" "+s+" "+"d"+" "+d);
		boolean is=false;
		if((!TextUtils.isEmpty(s))&&(!TextUtils.isEmpty(d))){
			is=true;
		}

		if(is){
			BoilerplateWebapi BoilerplateWebapi_=BoilerplateWebapi.init();
			BoilerplateWebapi_.doUpdateDevicedata(Activity_);
			doUpdateDevicedata(BoilerplateWebapi_);
		}
	}

	/**
	 * Every path that ends the request, except a response taken by sendCheckApi, sets
	 * isButtonRegisterReady back to true.
	 */
	public void doRegisterGarvitia(final BoilerplateWebapi BoilerplateWebapi_){
		try {
			final BoilerplateWebapi BoilerplateWebapi_f=
				BoilerplateWebapi_==null?
					BoilerplateWebapi.init()
					:BoilerplateWebapi_;

			String url_path;
			url_path=UrlApi.getRegisterGarvitia();
			final String url=c().strApiMakerWebview(url_path);

			InterfaceCallbackOkhttp InterfaceOkhttp_=new InterfaceCallbackOkhttp(){
				@Override public void setOriginActivity(Activity Activity_){}

				@Override
				public void onSuccess(int response_code,String response) {

					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(response_code),url)){
						return;
					}

					c().log("doRegisterGarvitia "+" "+url.replace("https://","https:/")+"  response_code"+" "+response_code);
					c().log("doRegisterGarvitia "+" "+url.replace("https://","https:/")+"  response ori"+" "+response);
					String response_test_eply="";
					response_test_eply=c().getTestdoRegisterGarvitia();
					if(!TextUtils.isEmpty(response_test_eply)){
						// A non-empty test response replaces the server response from here on.
						response=response_test_eply;
					}

					c().log("doRegisterGarvitia "+" "+url.replace("https://","https:/")+"  response using"+" "+response);
					doCrashInfo(response_code,response,url,BoilerplateWebapi_f.getQuery(),BoilerplateWebapi_f.Activity_,false);

					sharetext(BoilerplateWebapi_f.Activity_,url,BoilerplateWebapi_f.getQuery(),response,String.valueOf(response_code));
					if(isMaintenanceToast(response_code,BoilerplateWebapi_f,response)){
						// Reset before returning so the register button can be used again.
						RegisterarActivityController.isButtonRegisterReady=true;
						return;}

					final ParseJson ParseJson_=ParseJson.init();
					// Set before parsing so ParseJson_ sees this as a registration.
					BoilerplateWebapi_f.isfromregister=true;
					// A final copy, because the inner listener cannot capture the reassigned
					// parameter.
					final String response_=response;
					ParseJson_.doRegisterGarvitia(response,BoilerplateWebapi_f);

					// Set before the user-data read starts.
					isFrom_doRegisterGarvitia=true;
					doInitIndosdkPLogin_doReadUserData_direct(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {
						@Override public void onSuccess() {

							RegisterarActivityController.isButtonRegisterReady=true;
							//<toast about login
							ParseJson_.doToastLoginWith(response_,BoilerplateWebapi_f.Activity_);

							boolean is=false;
							// Only a response that isS accepts saves the credentials and closes
							// the activity. Otherwise only the toast is shown.
							is=ParseJson.init().isS(response_);
							if(is){
								BoilerplateWebapi_f.doRegisterGarvitiaSetUsernamePassword();
								// A pure login ends with a new user-id lookup, when both the
								// listener and the activity are set. Otherwise it ends with the
								// switch-account listener.
								if(BoilerplateWebapi_f.isFromLoginPure){
									BoilerplateWebapi_f.exitActivity();
									if(Garvitia.ListenerGetUserId_static!=null&&Garvitia.Activity_login_getUserId!=null){
										Garvitia.login_getUserId(Garvitia.ListenerGetUserId_static,Garvitia.Activity_login_getUserId);}
								}
								else{
									BoilerplateWebapi_f.exitActivity();
									BoilerplateWebapi_f.callSwitchAccountListener();
								}
							}
						}
						@Override public void onFailure(String msg) {RegisterarActivityController.isButtonRegisterReady=true;}
					},response);

				}

				@Override
				public void onFailure(String response) {

					// Reset first, so it also happens when sendCheckApi takes the failure.
					RegisterarActivityController.isButtonRegisterReady=true;
					if(BoilerplateWebapi_f.sendCheckApi(response,String.valueOf(""),url)){
						return;
					}
					isOffline(BoilerplateWebapi_f.Activity_,response);
					if(BoilerplateWebapi_f.getInterfaceOkhttp()!=null){
						BoilerplateWebapi_f.getInterfaceOkhttp().onFailure(response);
					}

				}
			};

			String query="";
			query=BoilerplateWebapi_f.getQuery();
			String queryOri="";
			queryOri=BoilerplateWebapi_f.getQueryOri();
			c().log("doRegisterGarvitia   url"+" "+url.replace("https://","https:/"));
			c().log("doRegisterGarvitia   queryOri"+" "+queryOri);
			c().log("doRegisterGarvitia   query"+" "+query);
			{
				String queryf="";
				queryf=query;
				String test="";
				// A non-empty test query replaces the real query in the request that is sent. The
				// logs above still show the real one.
				test=c().getTestdoRegisterGarvitiaNoQuery();
				if(!TextUtils.isEmpty(test)){queryf=test;}
				query=queryf;
				c().log("doRegisterGarvitia   query mod"+" "+query);
			}
			LibOkhttp_.setOkhttpPostPlain(url,getHeaders(),"doRegisterGarvitia ",query,InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doRegisterGarvitia   e"+" "+e);
		}
	}

}
