/*
 * Robolectric tests of ConfigManager's start-up: initApp fills CacheManager with config keys, a
 * value already stored in SharedPreferences beats the bundled one, urlConfig is taken from the
 * bundle only when the cached app_verCode differs from the installed one, and channel ids from
 * that config override manifest meta-data. The phase test checks that InitManager observers run
 * once, with the Application for those registered before initApp and with the Activity for those
 * registered before initActivity. The @Before step resets by reflection the statics these managers
 * keep, so each test starts like a new process.
 */
package com.dh.framework.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dh.framework.DHFramework;
import com.dh.framework.utils.DHAndroidUtils;
import com.dh.framework.utils.DHSPUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {
    /**
     * RuntimeEnvironment returns the test's single Application, which lets the phase test
     * assertSame it against the context the app-phase step received.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Counts the runs of an init step and keeps the context it got. */
    private static class Step implements CacheManager.Observer {
        /**
         * Counts init calls; the phase test expects exactly 1 for the early steps and 0 for the
         * late one.
         */
        int runs;
        Context context;

        @Override
        public int initType() {
            // Every Step reports the same type 0, so in the phase test only the moment each one is
            // registered separates the app-phase step from the activity-phase step.
            return 0;
        }

        @Override
        public void init(Context context) {
            runs++;
            this.context = context;
        }
    }

    /** A new process: the config statics start empty. */
    @Before
    public void newProcess() throws Exception {
        // Clearing the loaded flag lets initApp load again; the urlConfig test also calls
        // newProcess mid-test to simulate a restart, and because SharedPreferences are not
        // cleared, stored values survive it as they would on a device.
        field(ConfigManager.class, "configLoaded").set(null, false);
        field(ConfigManager.class, "activityConfig").set(null, "");
        ((Map<?, ?>) field(CacheManager.class, "CACHE").get(null)).clear();
        ((List<?>) field(InitManager.class, "observers").get(null)).clear();
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, and setAccessible opens
     * private ones; the fields are static, which is why set and get take null as the instance.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void assetKeysGoToTheCacheAndAStoredPreferenceWins() throws Exception {
        // commit() writes synchronously, so the stored channel id is already in place when initApp
        // reads preferences.
        DHSPUtils.getInstance(app).getSharedPreferences().edit().putString("dh_channelId", "9").commit();
        ConfigManager.initApp(app);
        // dh_appId has no stored preference, so the bundled value "1" comes through unchanged,
        // while dh_channelId shows the stored "9" winning over it.
        assertEquals("1", CacheManager.getString("dh_appId"));
        assertEquals("9", CacheManager.getString("dh_channelId"));
        // sparehosts is cached as a JSON string mapping a host name to a spare address, here the
        // local port 18731.
        assertEquals("127.0.0.1:18731", new JSONObject(CacheManager.getString("sparehosts")).getString("api.example"));
    }

    @Test
    public void urlConfigComesFromTheAssetOnlyOnANewVersionCode() throws Exception {
        String stored = "{\"loginHost\":\"http://stored.example\"}";
        DHSPUtils.getInstance(app).getSharedPreferences().edit().putString("urlConfig", stored).commit();
        // Caching the installed version code makes the app look already up to date, so initApp
        // must keep the stored urlConfig.
        String version = DHAndroidUtils.tool(app, "app_verCode");
        CacheManager.put("app_verCode", version);
        ConfigManager.initApp(app);
        assertEquals(stored, CacheManager.getString("urlConfig"));

        newProcess();
        // Appending "0" makes the cached code differ (say "5" becomes "50"), simulating an
        // upgrade; initApp then takes urlConfig from the bundle and writes the installed code back
        // to app_verCode.
        CacheManager.put("app_verCode", version + "0");
        ConfigManager.initApp(app);
        assertEquals("http://127.0.0.1:18731", new JSONObject(CacheManager.getString("urlConfig")).getString("loginHost"));
        assertEquals(version, CacheManager.getString("app_verCode"));
    }

    @Test
    public void channelIdsFromTheAssetsConfigOverrideMetaData() {
        Bundle meta = new Bundle();
        meta.putInt("dh_mainchannel", 7);
        meta.putInt("dh_secochannel", 8);
        // The package-manager shadow installs manifest meta-data channel values 7 and 8 before
        // initApp reads them.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        ConfigManager.initApp(app);
        Bundle data = DHFramework.getInstance().getConf(app).DATA;
        // Both read back as 1 instead of 7 and 8, so the config values replaced the meta-data in
        // the DATA bundle.
        assertEquals(1, data.getInt("dh_mainchannel"));
        assertEquals(1, data.getInt("dh_secochannel"));
    }

    @Test
    public void theInitClassesOfEachPhaseRunOnce() {
        Step appStep = new Step();
        InitManager.registerObserver(appStep);
        ConfigManager.initApp(app);
        // Registered only after initApp has run, so initActivity is the only call that can run
        // this step, and with the Activity as context.
        Step activityStep = new Step();
        InitManager.registerObserver(activityStep);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ConfigManager.initActivity(activity);
        // Registered after initActivity already ran; the repeated initActivity and initApp must
        // run nothing, leaving late at 0 and the other two steps at 1.
        Step late = new Step();
        InitManager.registerObserver(late);
        ConfigManager.initActivity(activity);
        ConfigManager.initApp(app);

        assertEquals(1, appStep.runs);
        assertSame(app, appStep.context);
        assertEquals(1, activityStep.runs);
        assertSame(activity, activityStep.context);
        assertEquals(0, late.runs);
    }
}
