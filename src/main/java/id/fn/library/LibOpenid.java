/*
 * Declares a login API with request code 81 and an onActivityResult hook that takes an
 * InterfaceCallbackGoogleLogin. In the shown bodies, login and onActivityResult take no action and
 * loginrequest returns false.
 */
package id.fn.library;

import android.app.Activity;
import android.content.Intent;

import id.fn.model.InterfaceCallbackGoogleLogin;

public class LibOpenid {

    public LibOpenid(){

    }

    public Activity Activity_;
    public static LibOpenid init(){
        LibOpenid return_ = new LibOpenid();
        return return_;
    }
    public void login(boolean request){
    }
    public boolean loginrequest(){
        boolean return_ = false;


        return return_;
    }
    public static final int CODE_REQ = 81;

    public void onActivityResult(Activity Activity_,int requestCode, int resultCode, final Intent data,InterfaceCallbackGoogleLogin InterfaceCallbackGoogleLogin_) {
    }

}
