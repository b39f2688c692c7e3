/*
 * Holds top-up request values as public strings, each starting empty, with init() as a plain
 * factory.
 */
package id.fn.model;

import android.util.Log;

public class BoilerplateAPI {

	public String referral_code = "";
	public String sku = "";
	public String reference = "";

	public String vendorId = "";
	public String userId = "";
	public String orderId = "";
	public String time = "";
	public String raw = "";

	public String serverId = "";
	public String serverName = "";
	public String characterLevel = "";
	public String characterId = "";
	public String inGameName = "";
	public String goodsId = "";
	public String goodsName = "";
	public String customParameters = "";

	public BoilerplateAPI() {

	}

	public static BoilerplateAPI init() {
		BoilerplateAPI return_ = new BoilerplateAPI();
		return return_;
	}

	/**
	 * Writes only sku, userId, goodsId, goodsName and vendorId to the verbose log under the "/b/"
	 * tag. The remaining parameters and all instance fields are left untouched.
	 */
	public void getCheckVariableTopup(String sku, String vendorId, String userId,
			String orderId, String serverId, String serverName,
			String characterLevel, String characterId, String inGameName,
			String goodsId, String goodsName, String customParameters) {
		
		Log.v("/b/", "BoilerplateAPI getCheckVariableTopup");
		Log.v("/b/", "sku " + sku);
		Log.v("/b/", "userId " + userId);
		Log.v("/b/", "goodsId " + goodsId);
		Log.v("/b/", "goodsName " + goodsName);
		Log.v("/b/", "vendorId " + vendorId);
		

	}

}
