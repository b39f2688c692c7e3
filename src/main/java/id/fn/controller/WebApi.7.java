package id.fn.controller;

import android.app.Activity;
import android.text.TextUtils;
import com.garvitia.android.controller.listener.OnInitIndoCasualListener;
import id.fn.library.LibOkhttp;
import id.fn.model.BoilerplateWebapi;
import id.fn.model.InterfaceCallbackOkhttp;
import id.fn.model.UrlApi;

/**
 * Each public method posts the query held by a BoilerplateWebapi as plain text to one endpoint and
 * routes the reply through the same steps: check API, log, optional test override, share, crash
 * info, then the caller's handler.
 */
public class WebApi {

	LibOkhttp LibOkhttp_ = LibOkhttp.init();

	public void doFirebasecheck(BoilerplateWebapi BoilerplateWebapi_) {

		try {
			// A null argument is replaced by a fresh BoilerplateWebapi.init(), so the callbacks
			// below never dereference a null holder.
			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.doFirebasecheck());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doFirebasecheck ";

					// When sendCheckApi claims the reply, handling stops here, before any logging,
					// sharing or crash reporting.
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					// The https:/ replacement changes only the logged text; the request itself
					// always uses url_f unchanged.
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					// a test response, when set, replaces the server response
					String responsetemptest = c().getTestdofirebasecheck();
					// The "response ori" line above still shows the server body, while sharetext,
					// doCrashInfo and the caller all receive the substituted one.
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					// This endpoint forwards every reply without a maintenance check.
					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);


				}

				@Override
				public void onFailure(String response_) {
					// Failures go straight to isOffline; no sendCheckApi check runs on this path.
					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			// Only getQuery() is sent. getQueryOri() is logged but never posted.
			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doFirebasecheck " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doFirebasecheck " + "  queryOri " + query_ori);
			c().log("doFirebasecheck " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doFirebasecheck ", query, InterfaceOkhttp_);
		} catch (Exception e) {
			c().log("doFirebasecheck " + "  e " + e);
		}

	}

	public void doBanner(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getBanner());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doBanner ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String responsetemptest = c().getTestdoGetUrl();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					// On a maintenance reply the caller's success handler is skipped, so the
					// caller gets no callback for this request.
					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);

				}

				@Override
				public void onFailure(String response_) {
					// On failure the status code argument is the empty string, because no HTTP
					// code exists on this path.
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doBanner " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doBanner " + "  queryOri " + query_ori);
			c().log("doBanner " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doBanner ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doBanner " + "  e " + e);
		}

	}

	public void doPaymentFailed(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getPaymentFailed());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doPaymentFailed ";

					// Replies are logged, shared and sent to doCrashInfo, but are not forwarded to
					// BoilerplateWebapi_f.
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String response = ((!TextUtils.isEmpty(response_)) ? response_ : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

				}

				@Override
				public void onFailure(String response_) {
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doPaymentFailed " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doPaymentFailed " + "  queryOri " + query_ori);
			c().log("doPaymentFailed " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doPaymentFailed ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doPaymentFailed " + "  e " + e);
		}
	}

	public void dosentemailverification(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getCustomerService());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "dosentemailverification ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					// The test value is read from a field here. The other methods use getter
					// calls.
					String testdosentemailverification = c().testdosentemailverification;
					final String response = ((!TextUtils.isEmpty(testdosentemailverification)) ? testdosentemailverification : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);
					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);


				}

				@Override
				public void onFailure(String response_) {

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("dosentemailverification " + "  url " + url_f.replace("https://", "https:/"));
			c().log("dosentemailverification " + "  queryOri " + query_ori);
			c().log("dosentemailverification " + "  query " + query + "");

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "dosentemailverification ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("dosentemailverification " + "  e " + e);
		}

	}

	public void doCustomerService(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;

			final String url_f = c().strApiMakerWebview(UrlApi.getCustomerService());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doCustomerService ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String responsetemptest = c().getTestdoGetUrl();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);

				}

				@Override
				public void onFailure(String response_) {

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doCustomerService " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doCustomerService " + "  queryOri " + query_ori);
			c().log("doCustomerService " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doCustomerService ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doCustomerService " + "  e " + e);
		}

	}

	public void doEvent(BoilerplateWebapi BoilerplateWebapi_) {

		try {

			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;


			final String url_f = c().strApiMakerWebview(UrlApi.getEvent());

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doEvent ";

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					final String responsetemptest = c().getTestdoGetUrl();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						return;
					}

					BoilerplateWebapi_f.InterfaceOkhttp_Success_Activity(response_code, response, BoilerplateWebapi_f.Activity_);
				}

				@Override
				public void onFailure(String response_) {
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			final String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doEvent " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doEvent " + "  queryOri " + query_ori);
			c().log("doEvent " + "  query " + query);

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doEvent ", query, InterfaceOkhttp_);

		} catch (Exception e) {
			c().log("doEvent " + "  e " + e);
		}

	}

	public void doBindingAccount(BoilerplateWebapi BoilerplateWebapi_) {
		try {
			final BoilerplateWebapi BoilerplateWebapi_f = BoilerplateWebapi_ == null ? BoilerplateWebapi.init() : BoilerplateWebapi_;


			// The flags are checked in order, and the last true one wins. For example,
			// isTypeFacebook and isTypeBindExistingAccount both true give the existing-account
			// URL. With no flag set, the new-account URL is used.
			String urlApi = UrlApi.getBindingNewAccount();
			if (BoilerplateWebapi_f.isTypeFacebook) {
				urlApi = UrlApi.getBindingFacebook();
			}

			if (BoilerplateWebapi_f.isTypeGoogle) {
				urlApi = UrlApi.getBindingGoogle();
			}

			if (BoilerplateWebapi_f.isTypeBindAccount) {
				urlApi = UrlApi.getBindingNewAccount();
			}

			if (BoilerplateWebapi_f.isTypeBindExistingAccount) {
				urlApi = UrlApi.getBindingExistingAccount();
			}

			final String url_f = c().strApiMakerWebview(urlApi);

			InterfaceCallbackOkhttp InterfaceOkhttp_ = new InterfaceCallbackOkhttp() {

				@Override
				public void setOriginActivity(Activity Activity_) {

				}

				@Override
				public void onSuccess(int response_code, String response_) {

					String tag = "doBindingAccount ";

					// An early return here leaves isButtonRegisterReady unchanged on this path.
					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(response_code), url_f)) {
						return;
					}

					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response_code " + response_code);
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response ori " + response_);

					String responsetemptest = c().getTestdoBindingUser();
					final String response = ((!TextUtils.isEmpty(responsetemptest)) ? responsetemptest : response_);
					sharetext(BoilerplateWebapi_f.Activity_, url_f, BoilerplateWebapi_f.getQuery(), response, String.valueOf(response_code));
					c().log(tag + " " + url_f.replace("https://", "https:/") + "  response using " + response);

					doCrashInfo(response_code, response, url_f, BoilerplateWebapi_f.getQuery(), BoilerplateWebapi_f.Activity_, false);

					// On maintenance the register button is re-enabled and the caller is told of
					// failure with an empty reason, so the caller never sees the reply.
					if (isMaintenanceToast(response_code, BoilerplateWebapi_f, response)) {
						RegisterarActivityController.isButtonRegisterReady = true;
						if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
							BoilerplateWebapi_f.getInterfaceOkhttp().onFailure("");
						}
						return;
					}

					// reload the user data before reporting the binding result
					doInitIndosdkPLogin_doReadUserData(BoilerplateWebapi_f.Activity_, new OnInitIndoCasualListener() {

						// Every exit from the user-data reload sets isButtonRegisterReady back to
						// true, so the register button cannot stay disabled after a finished
						// binding call.
						@Override
						public void onSuccess() {

							RegisterarActivityController.isButtonRegisterReady = true;

							// The toast is built from the (possibly test) response, after the user
							// data has been reloaded.
							ParseJson.init().doToastBindingWith(response, BoilerplateWebapi_f.Activity_);

							// The activity is closed only when isS accepts the response. Otherwise
							// it stays open with the toast shown.
							if (ParseJson.init().isS(response)) {
								BoilerplateWebapi_f.exitActivity();
							}

							if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
								// The caller always gets code 0 and an empty body here, whatever
								// the server returned. The real response reaches only the toast
								// and isS.
								BoilerplateWebapi_f.getInterfaceOkhttp().onSuccess(0, "");
							}

						}

						@Override
						public void onFailure(String reason) {

							RegisterarActivityController.isButtonRegisterReady = true;

							if (BoilerplateWebapi_f.getInterfaceOkhttp() != null) {
								BoilerplateWebapi_f.getInterfaceOkhttp().onFailure("");
							}
						}
					});

				}

				@Override
				public void onFailure(String response_) {
					// The button is re-enabled before sendCheckApi, so it is released even when
					// sendCheckApi takes over the failure.
					RegisterarActivityController.isButtonRegisterReady = true;

					if (BoilerplateWebapi_f.sendCheckApi(response_, String.valueOf(""), url_f)) {
						return;
					}

					isOffline(BoilerplateWebapi_f.Activity_, response_);
				}
			};

			// This is not final because a test response below may replace it with an empty query.
			String query = BoilerplateWebapi_f.getQuery();
			final String query_ori = BoilerplateWebapi_f.getQueryOri();
			c().log("doBindingAccount " + "  url " + url_f.replace("https://", "https:/"));
			c().log("doBindingAccount " + "  queryOri " + query_ori);
			c().log("doBindingAccount " + "  query " + query);

			// with a test response set, the request is sent without a query
			String responsetemptest = c().getTestdoBindingUser();
			// The same test getter is read again in onSuccess. A value set there replaces the
			// server reply, so the empty query here does not change what the user sees.
			if (!TextUtils.isEmpty(responsetemptest)) {
				query = "";
				c().log("doBindingAccount " + "  query test " + query);
			}

			LibOkhttp_.setOkhttpPostPlain(url_f, getHeaders(), "doBindingAccount ", query, InterfaceOkhttp_);
		} catch (Exception e) {
			c().log("doBindingAccount " + "  e " + e);
		}

	}

}
