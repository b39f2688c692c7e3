/*
 * Holds a server reply: the raw text, error code, message, reference and ad-display settings, all
 * as public fields filled in by callers.
 */
package id.fn.model;

import android.app.Activity;

public class BoilerplateResponse {

    public BoilerplateResponse self;
    public Activity Activity_;

    public BoilerplateResponse(){}
    /**
     * Unlike the plain constructor, init also points self at the new instance, which otherwise
     * stays null.
     */
    public static BoilerplateResponse init(){
        BoilerplateResponse return_ = new BoilerplateResponse();
        return_.self = return_;
        return return_;
    }

    /**
     * Only stores the raw text and returns this for chaining; no parsing happens here.
     */
    public BoilerplateResponse setRespose(String raw){
        this.raw = raw;
        return this;
    }

    public String errorCode = "";
    public String raw = "";
    public String reference = "";

    public boolean isShowAds = false;
    public String adsType = "";
    public static final String ads_intersitial = "ads_intersitial";
    public static final String ads_rewardedvideo = "ads_rewardedvideo";

    public String message = "";
}
