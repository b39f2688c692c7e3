/*
 * Checks that a named asset can be opened and, when it cannot, shows a long toast asking the user
 * to obtain the file. The stream is closed in every case.
 */
package id.fn.library;

import android.app.Activity;
import android.widget.Toast;

import id.fn.controller.Common;

import java.io.InputStream;

public class LibCheckrequirement {

    public static LibCheckrequirement init() {
        LibCheckrequirement LibOkhttp_ = new LibCheckrequirement();
        return LibOkhttp_;
    }

    public static Common c() {
        return id.fn.controller.Common.c();
    }

    public static void doCheckRequirement(Activity Activity_) {
    }

    public static void InputStreamCloseAndToast(Activity Activity_, String vs) {
        InputStream inputStream = null;
        try {
            // AssetManager.open throws for a missing asset, so the toast in the catch branch is
            // the usual way a missing file is reported.
            inputStream = Activity_.getAssets().open(vs);
            if (inputStream != null) {
                // do nothing
            } else {
                c().Toast(Activity_, "No " + vs + " in  src/main/assets folder, Please get it from developer", Toast.LENGTH_LONG);
            }
        } catch (Exception e) {
            c().Toast(Activity_, "No " + vs + " in  src/main/assets folder, Please get it from developer", Toast.LENGTH_LONG);
        } finally {
            InputStreamClose(inputStream);
        }
    }

    /**
     * Ignores any error, including the NullPointerException raised when open failed and the stream
     * is still null.
     */
    public static void InputStreamClose(InputStream inputStream) {
        try {
            inputStream.close();
        } catch (Exception e) {
            ;
        }
    }
}
