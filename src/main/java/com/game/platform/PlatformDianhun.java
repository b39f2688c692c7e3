/*
 * Bridges the Lua game layer to the DH platform SDK on Android. Lua calls the static entry points,
 * which move to the UI thread, store the caller's Lua function handle in the shared _luaFunc, and
 * call the SDK with a new DHSDKCallback. That callback turns login, link and pay results into
 * strings and returns them through recallLua on the GL thread. Logout results and the
 * account-switch dialog instead call the global Lua function floatSwitchAccount. initPlatform or
 * setCurrentActivity must run first, because every call goes through the static _gameActivity.
 */
package com.game.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.utils.DHJsonUtils;
import com.dh.framework.utils.DHPluginParam;
import com.dh.framework.utils.DHSecurityUtils;
import com.dh.log.DHLogger;
import com.dh.log.base.util.DHLogJson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class PlatformDianhun {
	private static final String TAG = "JNI_GameSdk";

	/**
	 * Receives the SDK results for the requests below. It keeps no state of its own, so every
	 * reply goes through the static handle and activity.
	 */
	private static class DHSDKCallback implements IDHSDKCallback {
		// what: 0 init, 1 login, 2 pay, 3 exit, 4 logout, 23 link; code 0 means success
		@Override
		public void onDHSDKResult(int what, int code, String result) {
			switch (what) {
			case 0:
				Log.i(TAG, "=====Dianhun init result code: " + code);
				if (code == 0) {
					Log.i(TAG, "=====Dianhun Init success.");
				} else {
					Log.e(TAG, "=====Dianhun Init failed.");
				}
				break;
			case 1:
				Log.i(TAG, "=====Dianhun login result code: " + code);
				if (code == 0) {
					// A non-zero login code answers the handle stored by login() with "fail".
					try {
						// optString yields "" for absent keys, so the reply always has seven
						// '|'-separated fields in the order success, accountid, token, logintype,
						// sign, loginParam, account. If the JSON cannot be parsed, the exception
						// is only printed and Lua gets no reply.
						JSONObject json3 = new JSONObject(result);
						String logintype = json3.optString("logintype");
						String accountid = json3.optString("accountid");
						String token = json3.optString("token");
						String account = json3.optString("account");
						String timestamp = json3.optString("timestamp");
						String sign = json3.optString("sign");
						// Base64 bundle of the SDK timestamp and the channel values; see
						// getLoginParam.
						String loginParam = PlatformDianhun.getLoginParam(timestamp);
						String ret = "success|" + accountid + "|" + token + "|" + logintype + "|" + sign + "|" + loginParam + "|" + account;
						PlatformDianhun.recallLua(ret);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					PlatformDianhun.recallLua("fail");
				}
				break;
			case 4:
				// A successful logout does not answer the handle stored by logout(). It calls the
				// global floatSwitchAccount with an empty string instead, and a failed logout is
				// ignored.
				if (code == 0) {
					Log.i(TAG, "=========Dianhun logout success.");
					PlatformDianhun.javaCallLuaFunc("floatSwitchAccount", "");
				}
				break;
			case 2:
				if (code == 0) {
					PlatformDianhun.recallLua("success");
				} else {
					PlatformDianhun.recallLua("fail");
				}
				break;
			case 3:
				// Only a successful exit ends the app, by finishing the activity and then the
				// process. Any other code leaves the game running.
				if (code == 0) {
					_gameActivity.finish();
					System.exit(0);
				}
				break;
			case 23:
				// Link results use the same reply format and parse-failure handling as login,
				// answering the handle stored by linkAccount().
				Log.i(TAG, "=====Dianhun link result code: " + code);
				if (code == 0) {
					try {
						JSONObject json3 = new JSONObject(result);
						String logintype = json3.optString("logintype");
						String accountid = json3.optString("accountid");
						String token = json3.optString("token");
						String account = json3.optString("account");
						String timestamp = json3.optString("timestamp");
						String sign = json3.optString("sign");
						String loginParam = PlatformDianhun.getLoginParam(timestamp);
						String ret = "success|" + accountid + "|" + token + "|" + logintype + "|" + sign + "|" + loginParam + "|" + account;
						PlatformDianhun.recallLua(ret);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					PlatformDianhun.recallLua("fail");
				}
				break;
			}
		}
	}

	/**
	 * Lua handle of the latest login, link, logout or pay request. A second request made before
	 * the first result arrives overwrites it, so only the latest caller is answered.
	 */
	private static int _luaFunc;
	/**
	 * Activity used for every SDK call and dialog; it stays null until initPlatform or
	 * setCurrentActivity runs.
	 */
	private static Activity _gameActivity;

	public static void setLuaFunc(int nFunc) {
		Log.e(TAG, "setLuaFunc calling...luaFunc=" + nFunc);
		_luaFunc = nFunc;
	}

	/**
	 * Answers the stored Lua handle on the Cocos2d-x GL thread and releases it right after the
	 * call. Each request therefore gets one reply and must store a fresh handle.
	 */
	public static void recallLua(String data) {
		class LuaRunnable implements Runnable {
			public LuaRunnable(int luaFunc, String data) {
				this.luaFunc = luaFunc;
				this.data = data;
			}

			public int luaFunc;
			public String data;

			@Override
			public void run() {
				try {
					Log.e(TAG, "recallLua calling...luaFunc=" + luaFunc);
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, data);
					Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		}
		// The handle is copied now, so a setLuaFunc that runs before the queued task still leaves
		// the reply going to the original caller.
		LuaRunnable runnableTask = new LuaRunnable(_luaFunc, data);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(runnableTask);
	}
	
	/**
	 * Calls a Lua global by name rather than a stored handle, so nothing is released and it can be
	 * called any number of times. The call is also queued to the GL thread.
	 */
	public static void javaCallLuaFunc(final String luaFunctionName, final String value){
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "javaCallLuaFunc calling...;luaFunctionName=" + luaFunctionName + ";value=" + value);
					Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, value);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});		
	}
	
	/**
	 * Shows a dialog that cannot be cancelled, asking the player to log in again. Its only button
	 * calls floatSwitchAccount, the same path as a successful logout.
	 */
	public static void changeAccountTip(){
		AlertDialog.Builder dialog = new AlertDialog.Builder(_gameActivity);
		dialog.setMessage("请重新登录游戏！");
		dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				javaCallLuaFunc("floatSwitchAccount", "");
			}
		});
		dialog.setCancelable(false);
		dialog.show();
	}

	public static void onDestroy() {
	}

	public static void onPause() {
	}

	public static void onResume() {
	}

	/**
	 * Uses the same steps as a successful exit result, but without going through the SDK.
	 */
	public static void destroyGame() {
		_gameActivity.finish();
		System.exit(0);
	}

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	/**
	 * The activity is stored before init so that the SDK and the openApp event sent right after
	 * both use it. Other entry points call runOnUiThread on _gameActivity outside their try
	 * blocks, so they throw NullPointerException until this method or setCurrentActivity has run.
	 */
	public static void initPlatform(Activity activity) {
		_gameActivity = activity;
		try {
			DHSDKHelper.getInstance().init(_gameActivity, new DHSDKCallback());
			// openApp has a key only in getAdjustToken, so exec sends one adjustEvent.
			exec("garvitia", "YNTongji", "openApp");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public static void setCurrentActivity(Activity activity) {
		Log.e(TAG, "setCurrentActivity calling...");
		_gameActivity = activity;
	}

	/**
	 * The handle is stored on the UI thread just before the SDK login starts; the result comes
	 * back in case 1 of DHSDKCallback.
	 */
	public static void login(final int luaFunc) {
		Log.e(TAG, "login calling...");
		final Activity a = _gameActivity;
		a.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Log.e(TAG, "login run calling...");
					PlatformDianhun.setLuaFunc(luaFunc);
					DHSDKHelper.getInstance().getPlatform().login(_gameActivity, new DHSDKCallback());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	public static void linkAccount(final int luaFunc) {
		Log.e(TAG, "linkAccount calling...");
		final Activity a = _gameActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "linkAccount run calling...");
					PlatformDianhun.setLuaFunc(luaFunc);
					DHSDKHelper.getInstance().getPlatform().link(_gameActivity, new DHSDKCallback());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Stores luaFunc as login does, but the logout result never calls recallLua. The handle stays
	 * stored until the next request replaces it.
	 */
	public static void logout(final int luaFunc) {
		Log.e(TAG, "logout calling...luaFunc=" + luaFunc);
		final Activity a = _gameActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "logout run calling...");
					PlatformDianhun.setLuaFunc(luaFunc);
					DHSDKHelper.getInstance().getPlatform().logout(_gameActivity, new DHSDKCallback());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}
	
	/**
	 * Builds the SDK order as JSON from the Lua arguments and starts payment on the UI thread; the
	 * reply arrives in case 2.
	 */
	public static void pay(final int luaFunc, final String uid, final String roleId, final String productID,
			final String money, final String serverId, final String productName, final String account, final String orderId, final String backUrl) {
		Log.e(TAG, "pay calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		final Activity a = _gameActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "pay run calling...");
					PlatformDianhun.setLuaFunc(luaFunc);
					Map<String, Object> payInfoMap = new HashMap<String, Object>(11);

					payInfoMap.put("uid", uid);
					payInfoMap.put("proId", productID);
					payInfoMap.put("price", money);
					// Quantity is fixed at "1" and rate at "10" for every order, and price is
					// passed through unchanged as text.
					payInfoMap.put("proNum", "1");
					payInfoMap.put("roleId", roleId);
					payInfoMap.put("uname", account);
					payInfoMap.put("areaId", serverId);
					// trim() throws on a null productName. The catch only logs, so the SDK pay
					// call is skipped and Lua gets no reply.
					payInfoMap.put("proName", productName.trim());
					payInfoMap.put("rate", "" + 10);
					payInfoMap.put("memo", orderId);
					// remark holds a JSON string with only callback_url, stored as a string value
					// inside the outer JSON.
					JsonObject remarkJson = new JsonObject();
					remarkJson.addProperty("callback_url", backUrl);
					payInfoMap.put("remark", remarkJson.toString());
					payInfoMap.put("currency", PlatformConfig.currency);
					String payInfo = DHJsonUtils.toJson(payInfoMap);
					Log.e(TAG, "payInfoMap..." + payInfoMap);
					DHSDKHelper.getInstance().getPlatform().pay(_gameActivity, payInfo, new DHSDKCallback());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * luaFunc is only logged, not stored. The exit result in case 3 ends the process on success
	 * and otherwise sends nothing back.
	 */
	public static void exitGame(final int luaFunc) {
		Log.e(TAG, "exit calling...");
		Log.e(TAG, "luaFunc=" + luaFunc);
		final Activity _cocos2dxActivity = _gameActivity;
		_cocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "exitGame run calling...");
					DHSDKHelper.getInstance().exit(_gameActivity, new DHSDKCallback());
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Sends an event to DHLogger with code "401": a result of "success" goes through DHLogger.d,
	 * any other non-null result through DHLogger.e, and a null result sends nothing.
	 */
	public static void submitStatistics(final String eventName, final String result, final String logInfo) {
		Log.e(TAG, "submitStatistics calling...");
		final Activity _cocos2dxActivity = _gameActivity;
		_cocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Log.e(TAG, "submitStatistics run calling...");
					if (result != null) {
						Log.i(TAG, "=====eventName: " + eventName + "   result: " + result + "   logInfo: " + logInfo);
						if (result.equals("success")) {
							DHLogger.d(eventName, "401", DHLogJson.Json().log(logInfo).toJson());
						} else {
							DHLogger.e(eventName, "401", DHLogJson.Json().log(logInfo).toJson());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Maps the game action to a role-info type for setGameUserInfo, then forwards the action name
	 * to exec as a statistics event. A null action makes the string switch throw; the catch logs
	 * it and both steps are skipped.
	 */
	public static void submitLoginInfo(final String action, final String roleId, final String roleName,
			final int serverId, final String serverName, final String lv, final String createTime, final String orderId,
			final int money, final String vipLv, final String unionName, final String cash) {
		Log.e(TAG, "submitLoginInfo calling...");
		Log.v(TAG, "submitLoginInfo action: " + action);
		Log.v(TAG, "submitLoginInfo roleId: " + roleId);
		Log.v(TAG, "submitLoginInfo roleName: " + roleName);
		Log.v(TAG, "submitLoginInfo serverId: " + serverId);
		Log.v(TAG, "submitLoginInfo serverName: " + serverName);
		Log.v(TAG, "submitLoginInfo lv: " + lv);
		Log.v(TAG, "submitLoginInfo createTime: " + createTime);
		Log.v(TAG, "submitLoginInfo orderId: " + orderId);
		Log.v(TAG, "submitLoginInfo money: " + money);
		Log.v(TAG, "submitLoginInfo vipLv: " + vipLv);
		Log.v(TAG, "submitLoginInfo unionName: " + unionName);
		Log.v(TAG, "submitLoginInfo cash: " + cash);
		final Activity a = _gameActivity;
		a.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					Map<String, Object> logInfoMap = new HashMap<String, Object>();
					String logType;
					// For example, "levelUp" gives LEVEL_UP and updates role info.
					// "completeTutorial" gives "" and only reaches exec, which sends nothing for
					// it because neither PlatformConfig map has that key.
					switch (action) {
						case "createRole":
							logType = "CREATE_ROLE";
							break;
						case "onChargeSuccess":
							logType = "";
							logInfoMap.put("revenue", money);
							logInfoMap.put("currency", PlatformConfig.currency);
							logInfoMap.put("orderId", orderId);
							break;
						case "completeTutorial":
							logType = "";
							break;
						case "loginSuccess":
							logType = "LOGIN_GAME";
							break;
						case "levelUp":
							logType = "LEVEL_UP";
							break;
						case "exitGame":
							logType = "EXIT_GAME";
							break;
						default:
							logType = "";
					}

					Log.e(TAG, "submitLoginInfo log GameType: " + logType);
					// An empty type means the action carries no role-info update.
					if(!logType.equals("")) {
						Log.e(TAG, "submitLoginInfo log setGameType");
						setGameUserInfo(logType, Integer.toString(serverId), serverName, roleId, roleName, lv, vipLv, unionName, cash, createTime);
					}

					// exec sends an event only for actions that appear in PlatformConfig's maps,
					// such as createRole.
					exec("garvitia", "YNTongji", action);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}
			}
		});
	}

	/**
	 * Sends the role profile to the SDK under the given type, as a flat JSON object of strings.
	 */
	private static void setGameUserInfo(String type, String serverId, String serverName, String roleId, String roleName, String roleLevel, String vipLevel, String unionName, String cash, String createTime) {
		// An empty guild name is replaced with a placeholder meaning none. A null name throws
		// here, and the caller's catch stops the update.
		if (unionName.equals("")) {
			unionName = "无";
		}
		Log.e(TAG, "setGameUserInfo log type: " + type);
		Log.e(TAG, "setGameUserInfo log serverId: " + serverId);
		Log.e(TAG, "setGameUserInfo log serverName: " + serverName);
		Log.e(TAG, "setGameUserInfo log roleId: " + roleId);
		Log.e(TAG, "setGameUserInfo log roleName: " + roleName);
		Log.e(TAG, "setGameUserInfo log lv: " + roleLevel);
		Log.e(TAG, "setGameUserInfo log vipLv: " + vipLevel);
		Log.e(TAG, "setGameUserInfo log unionName: " + unionName);
		Log.e(TAG, "setGameUserInfo log cash: " + cash);
		Log.e(TAG, "setGameUserInfo log createTime: " + createTime);
		Map<String, String> objectMap = new HashMap<String, String>();
		objectMap.put("areaId", serverId);
		objectMap.put("areaName", serverName);
		objectMap.put("roleId", roleId);
		objectMap.put("roleName", roleName);
		objectMap.put("roleLevel", roleLevel);
		objectMap.put("roleVipLevel", vipLevel);
		objectMap.put("userGuild", unionName);
		objectMap.put("roleBalance", cash);
		objectMap.put("roleCTime", createTime);
		String dhGameUserInfo = DHJsonUtils.toJson(objectMap);
		Log.e(TAG, "setGameUserInfo log call dhsetGameUserInfo");
		DHSDKHelper.getInstance().getPlatform().setGameUserInfo(_gameActivity, type, dhGameUserInfo);
	}

	/**
	 * 登录附加参数：Base64 编码的 JSON
	 *
	 */
	public static String getLoginParam(String ts) {
		// Channel values come from SDK queries by key. If building the JSON fails, paramStr stays
		// empty and the encoding of zero bytes is returned.
		String fch = DHSDKHelper.query("dh_channelId");
		String adch = DHSDKHelper.query("dh_mainchannel");
		String adsub = DHSDKHelper.query("dh_secochannel");
		String paramStr = "";
		try {
			JSONObject tmpJsonObject = new JSONObject();
			tmpJsonObject.put("ts", ts);// 时间戳
			tmpJsonObject.put("fch", fch);// 渠道 ID
			tmpJsonObject.put("adch", adch);// 主渠道
			tmpJsonObject.put("adsub", adsub);// 子渠道
			paramStr = tmpJsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.v(TAG, "=====Dianhun getLoginParam paramStr: " + paramStr);
		// getBytes() uses the platform default charset.
		return DHSecurityUtils.Base64Utils.encode(paramStr.getBytes());
	}

	/**
	 * Routes a statistics event by pluginType. YNTongji looks the event up in both PlatformConfig
	 * maps, and updatefinish sends it with a fixed prefix. Any other type goes to execFun with
	 * event_type set to pluginType, and eventName is not used. Every SDK callback here is empty,
	 * so results are discarded.
	 */
	public static void exec(final String pluginName, final String pluginType, final String eventName){
		switch (pluginType){
			case "YNTongji":
				// Each map is checked on its own, so a name found in both would be sent twice,
				// once as adjustEvent and once as FirebaseEvent; no key currently appears in both.
				if (PlatformConfig.getAdjustToken(eventName) != "null"){
					Log.e(TAG, "getAdjustToken=" + eventName);
					Log.e(TAG, "getAdjustToken=" + PlatformConfig.getAdjustToken(eventName));
					DHSDKHelper.getInstance().exec(_gameActivity, DHPluginParam.Builder().put("plugin_type",pluginName)
							.put("unionsdk_type","platform")
							.put("event_type","adjustEvent")
							.put("event_key",PlatformConfig.getAdjustToken(eventName))
							.toString(), new IDHSDKCallback() {
						@Override
						public void onDHSDKResult(int what, int code, String result) {}
					});
				}
				if (PlatformConfig.getFirebaseToken(eventName) != "null"){
					Log.e(TAG, "getFirebaseToken=" + eventName);
					Log.e(TAG, "getFirebaseToken=" + PlatformConfig.getFirebaseToken(eventName));
					DHSDKHelper.getInstance().exec(_gameActivity, DHPluginParam.Builder().put("plugin_type",pluginName)
							.put("unionsdk_type","platform")
							.put("event_type","FirebaseEvent")
							.put("event_key",PlatformConfig.getFirebaseToken(eventName))
							.toString(), new IDHSDKCallback() {
						@Override
						public void onDHSDKResult(int what, int code, String result) {}
					});
				}
				break;
			case "updatefinish":
				// For example, eventName "v2" becomes event_key "indoglobalcdn_v2".
				DHSDKHelper.getInstance().exec(_gameActivity, DHPluginParam.Builder().put("plugin_type",pluginName)
						.put("unionsdk_type","platform")
						.put("event_type","updatefinish")
						.put("event_key","indoglobalcdn_" + eventName)
						.toString(), new IDHSDKCallback() {
					@Override
					public void onDHSDKResult(int what, int code, String result) {}
				});
				break;
			default:
				execFun(DHPluginParam.Builder().put("plugin_type",pluginName)
						.put("unionsdk_type","platform")
						.put("event_type",pluginType)
						.toString());
				break;
		}
	}
	
	/**
	 * Passes a prebuilt plugin parameter string to the SDK with the current activity and ignores
	 * the result.
	 */
	public static void execFun(String pluginParam){
		DHSDKHelper.getInstance().exec(_gameActivity, pluginParam, new IDHSDKCallback() {
			@Override
			public void onDHSDKResult(int what, int code, String result) {}
		});
	}

}
