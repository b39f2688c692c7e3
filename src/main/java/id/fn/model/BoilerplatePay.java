/*
 * Carries one payment request: a URL, a set of vendor parameters, an id and flags for the payment
 * path. code, sku, reference and vendor_id change only together, through setLoadVendorParameter,
 * while id has its own setter.
 */
package id.fn.model;

import id.fn.controller.Common;

public class BoilerplatePay {

    public BoilerplatePay(){}

    public static BoilerplatePay init(){
        BoilerplatePay BoilerplateWebapi_ = new BoilerplatePay();
        return BoilerplateWebapi_;
    }

    public static Common c() {
        return Common.c();
    }

    public String url = "";
    private String reference = "";
    private String sku = "";
    private String id = "";
    private String code = "";
    private String vendor_id = "";

    public String getReference() {
        return reference;
    }

    public String getSku() {
        return sku;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setLoadVendorParameter(
        String code,
        String sku,
        String reference,
        String vendor_id
    ){
        // Overwrites all four values at once, so a caller that wants to change one must pass the
        // other three again.
        this.code = code;
        this.sku = sku;
        this.reference = reference;
        this.vendor_id = vendor_id;
    }

    /**
     * isTopup starts true and the three payment-mode flags start false; nothing in this class
     * keeps them mutually exclusive.
     */
    public boolean isTopup = true;
    public boolean isSinglePaymentGoogle = false;
    public boolean isSinglePaymentThirdParty = false;
    public boolean isMultipayment = false;
}
