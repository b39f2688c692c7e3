/*
 * Plain holder of empty-initialized public strings for a web-view flow (URL, vendor, API response,
 * amount, currency); init() builds one and c() returns Common.c().
 */
package id.fn.model;

import id.fn.controller.Common;

public class BoilerplateActivity {

	public String isWithCout = "";
	public String url_webview = "";
	public String vendor = "";
	public String api_response = "";
	
	public String amount = "";
	public String currency = "";

	public BoilerplateActivity() {

	}

	public static BoilerplateActivity init() {
		BoilerplateActivity BoilerplateWebapi_ = new BoilerplateActivity();
		return BoilerplateWebapi_;
	}

	public static Common c() {
		return Common.c();
	}



}
