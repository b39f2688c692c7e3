package com.garvitia.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.internal.FacebookInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import id.fn.controller.Common;
import id.fn.model.InterfaceInitSDK;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GarvitiaInitTest {

    @Test
    public void startingTheSdkRegistersTheDeviceAndReportsInit() throws Exception {
        StandInServer.start(StandInServer.PORT);
        // Android creates the providers of the manifest when the app starts; Robolectric leaves that to the test
        Robolectric.setupContentProvider(FacebookInitProvider.class, "id.fn.FacebookInitProvider");
        final List<String> results = new ArrayList<>();
        Garvitia.InterfaceInitSDK_ = new InterfaceInitSDK() {
            @Override
            public void onSuccessInitSDK(int state_code, String message) {
                results.add("success " + state_code);
            }

            @Override
            public void onFailedInitSDK(int error_code) {
                results.add("failed " + error_code);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Garvitia.InitApplication(activity.getApplication());
        Garvitia.getInstance(activity);
        for (int i = 0; i < 200 && TextUtils.isEmpty(deviceId(activity)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // 1 once a push token has reached Adjust, 2 while Firebase has none to give
        assertTrue(results.toString(), results.toString().matches("\\[success [12]\\]"));
        assertFalse(TextUtils.isEmpty(deviceId(activity)));
    }

    private static String deviceId(Activity activity) {
        return Common.setget_preference_str_crypt("", activity, Common.get_id, "idfn20id_dev117ce_register");
    }
}
