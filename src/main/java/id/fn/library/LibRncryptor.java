/*
 * Holds settings for an encrypt or decrypt job that are filled in through setters and processed
 * either by calling rncryptor_process or by running the instance as a Runnable. Processing copies
 * the password, input string and listener, returns quietly when no listener is set, and calls
 * onFailureRnc when the password or the input is empty.
 */
package id.fn.library;

import android.content.Context;
import android.text.TextUtils;

import id.fn.controller.Common;
import id.fn.model.Listener_Rncryptor;

public class LibRncryptor implements Runnable {
    public LibRncryptor(){

    }
    public static Common c(){
        return Common.c();
    }

    public  static LibRncryptor init(){
        LibRncryptor LibRncryptor_ = new LibRncryptor();
        return LibRncryptor_;
    }

    /**
     * Switched by setEncrypt and setDecrypt; false (encrypt) by default.
     */
    private boolean isDecrypt = false;
    private String password = "";
    private String key = "";
    private String str = "";
    private Context Context_;
    private Listener_Rncryptor listenerRncryptor_  = null;

    public void setEncrypt(){isDecrypt = false;}
    public void setDecrypt(){isDecrypt = true;}
    public void setPassword( String password_){
    this.password = password_;}
    public void setContext_( Context Context_){
    this.Context_ = Context_;}

    public void setKey(String String_){
    this.key = String_;}
    public void setStr(String String_){
    this.str = String_;}
    public void setListenerRncryptor_(Listener_Rncryptor listenerRncryptor_){
        this.listenerRncryptor_ =listenerRncryptor_;
    }

    public void rncryptor_process(){
        String password_ = password ;
        String str_ = str;
        Listener_Rncryptor listenerRncryptor_f = listenerRncryptor_;

        if(listenerRncryptor_f==null){
            return;
        }


        // TextUtils.isEmpty treats null and "" alike, so both lead to onFailureRnc.
        if(TextUtils.isEmpty(password_)){
            listenerRncryptor_f.onFailureRnc();
            return;
        }
        if(TextUtils.isEmpty(str_)){
            listenerRncryptor_f.onFailureRnc();
            return;
        }


    }
    /**
     * Lets a configured instance be given to a Thread. Setters must be called before it starts,
     * since fields are read only when rncryptor_process begins.
     */
    @Override
    public void run() {
        rncryptor_process();
    }
}
