/*
 * Gathers static methods whose bodies are empty, so calling them has no effect, together with one
 * private routine, logEventoldtime. That routine walks the keys of a Bundle and routes nested
 * bundles to LibGoogleFirebase or LibAdjust, choosing by a substring of each key. The class keeps
 * no state; the routine works only on the context and bundle it is given.
 */
package id.fn.controller;

import android.content.Context;
import android.os.Bundle;

import id.fn.library.LibAdjust;
import id.fn.library.LibGoogleFirebase;

import java.util.Iterator;
import java.util.Set;

public class Help  {


    public static
    void carabukahelp() {
    }
    public static
void buttonimage() {
    }
    public static
    void imagedrawable() {
    }
    public static
    void timestamp() {
    }
    public static
    void imagegrayscale() {






    }
    public static
    void recyclerview() {


		
	}
    public static
    void imagebgfakess() {
    }
    public static
    void imageblur() {
    }
     public static
     void imagedownoaduniversalcen() {

}
    public static
    void randominteger() {


    }
    public static
    void testpotongstring() {







    }
    public static
    void gantikeystore() {



    }


    public static
        void belajartopon(){


    }
    public static
    void gradlesignindangoogleloginproblem(){



    }



    public static
        void activitynew () {



    }

    // Forwards events packed as nested bundles with an "eventname" entry to Firebase or Adjust.
    private static
        void logEventoldtime(Context Context_, Bundle Bundle_) {
        // A null context or bundle logs nothing.
        if (Context_ == null) {
            return;
        }
        if (Bundle_ == null) {
            return;
        }
        Set<String> keys = Bundle_.keySet();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Keys match by substring, so any key containing "firebase_withcustomparameter"
            // anywhere is treated as a nested event bundle. Exceptions inside the try, such as a
            // missing nested bundle, skip only that key.
            if (key.contains("firebase_withcustomparameter")) {
                try {
                    Bundle Bundle_x = Bundle_.getBundle(key);
                    key = Bundle_x.getString("eventname");
                    Bundle_x.remove("eventname");
                    LibGoogleFirebase.FirebaseEventP(Context_, key, Bundle_x.getBundle(key));
                    continue;
                } catch (Exception e) {
                    continue;
                }
            }
            if (key.contains("adjust_withcustomparameter")) {
                try {
                    Bundle Bundle_x = Bundle_.getBundle(key);
                    key = Bundle_x.getString("eventname");
                    // "eventname" is removed from the nested bundle before sending, so the event
                    // name is not also passed along as a parameter.
                    Bundle_x.remove("eventname");
                    LibAdjust.AdjustEventWithBundle(key, Bundle_x);
                    continue;
                } catch (Exception e) {
                    continue;
                }
            }
            // Keys containing "adjust" without the custom-parameter suffix are skipped.
            if (key.contains("adjust")) {
                continue;
            }
            key.contains("firebase");
        }
    }

    public static
        void cekkeystore() {


        }


    public static
        void cekkeystorepemhuawei() {



        }
    public static
    void saveloadimagetocacheokhttp() {

}


     public static
     void webapi() {




     }
     public static
     void blockbutton() {


     }

     public static
     void allversionhistory() {
     }
}
