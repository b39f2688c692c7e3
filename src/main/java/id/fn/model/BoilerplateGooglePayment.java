/*
 * Plain holder for a Google Play purchase's token, date, order id and status, each starting empty;
 * init() builds one and c() returns Common.c().
 */
package id.fn.model;

import id.fn.controller.Common;

public class BoilerplateGooglePayment {

	public String purchaseToken = "";
	public String purchaseDate = "";
	public String purchaseGoogleOrderId = "";
	public String purchaseStatus = "";
	
	

	public BoilerplateGooglePayment() {

	}

	public static BoilerplateGooglePayment init() {
		BoilerplateGooglePayment BoilerplateWebapi_ = new BoilerplateGooglePayment();
		return BoilerplateWebapi_;
	}

	public static Common c() {
		return Common.c();
	}



}
