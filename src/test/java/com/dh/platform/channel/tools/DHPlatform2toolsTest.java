/*
 * End-to-end Robolectric tests of the tools channel: each test starts StandInServer on port 18731
 * and a game activity through GameHost, sends events through DHSDKHelper.exec, and checks dialogs,
 * WebView URLs, started intents and the results the IDHSDKCallback records. Helpers walk a
 * dialog's view tree to find its WebView, the JavaScript bridge registered as dhsdk, and its form
 * fields, while waitFor pumps the main Looper until background work has landed. Results read "what
 * code result": 99 for tool events, 4 for account-ending outcomes and 22 for real-name checks,
 * with code 0 for success and 1 for failure.
 */
package com.dh.platform.channel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.utils.DHPluginParam;
import com.dh.framework.utils.DHSPUtils;
import com.dh.platform.channel.tools.ui.WebviewDialog;
import com.dh.platform.channel.tools.ui.X5WebviewDialog;
import com.dh.platform.utils.LoginStore;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.game.platform.GameHost;

import id.fn.activity.UserCenterActivity;
import server.StandInServer;

/**
 * The tools channel's jobs as a game sends them: DHSDKHelper.exec with plugin_type "tools", the
 * platform server being the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DHPlatform2toolsTest {
    /**
     * Pages come from the server on the port started below; expected URLs are built from it, such
     * as PAGES + "notice" + "?appid=1&channel_id=1".
     */
    private static final String PAGES = "http://127.0.0.1:18731/page/";

    private StandInServer server;
    private Activity activity;
    /**
     * Collected in arrival order, so tests index into it or use contains where background events
     * may finish in either order.
     */
    private final List<String> results = new ArrayList<>();
    private final IDHSDKCallback callback = new IDHSDKCallback() {
        @Override
        public void onDHSDKResult(int what, int code, String result) {
            results.add(what + " " + code + " " + result);
        }
    };
    @Before
    public void startGame() {
        // Started on 18731, the port PAGES points at.
        server = StandInServer.start(18731);
        activity = GameHost.start();
        results.clear();
    }

    /** Tells whether the SDK's user centre was opened: the main channel's logout opens it. */
    private boolean userCentreOpened() {
        boolean opened = false;
        // Each getNextStartedActivity call removes one intent, so this drains them all; |= keeps
        // draining after a match, and later checks see only newly started activities.
        for (Intent next; (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
            opened |= next.getComponent() != null && next.getComponent().getClassName().equals(UserCenterActivity.class.getName());
        }
        return opened;
    }

    private void exec(String eventType, String eventKey, String jsonstring) {
        // Wraps every event in the same plugin_type "tools" and unionsdk_type "platform"
        // parameters, varying only event type, key and JSON payload.
        DHSDKHelper.getInstance().exec(activity, DHPluginParam.Builder().put("plugin_type", "tools")
                .put("unionsdk_type", "platform").put("event_type", eventType).put("event_key", eventKey)
                .put("jsonstring", jsonstring).toString(), callback);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Conditions get 40 seconds before the assertion fails the test.
        long end = System.currentTimeMillis() + 40000;
        while (true) {
            // Running queued main-thread tasks each round lets callbacks posted from background
            // threads land before the condition is checked; the 20 ms sleep gives those threads
            // time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private DialogFragment shown(String tag) throws InterruptedException {
        // Dialogs are looked up by tag in the framework FragmentManager, since they are
        // android.app DialogFragments.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    /**
     * A depth-first walk that adds a view before its children, so results follow layout order;
     * submit relies on that order to fill fields.
     */
    private static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> List<T> views(Dialog dialog, Class<T> type) {
        // Starting at the decor view covers everything in the dialog's window, including its
        // buttons.
        return views(dialog.getWindow().getDecorView(), type, new ArrayList<>());
    }

    private static String url(Dialog dialog) {
        // Reads the first WebView's last loaded URL from its shadow.
        return shadowOf(views(dialog, WebView.class).get(0)).getLastLoadedUrl();
    }

    private static WebDialog.Bridge page(Dialog dialog) {
        // The page script reaches the bridge registered as dhsdk; calling its onSuccess and onFail
        // here plays the page's part.
        return (WebDialog.Bridge) shadowOf(views(dialog, WebView.class).get(0)).getJavascriptInterface("dhsdk");
    }

    private static void submit(DialogFragment form, String... values) {
        // Values fill the EditTexts in layout order; fields beyond the given values keep their
        // text.
        List<EditText> fields = views(form.getDialog(), EditText.class);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        ((AlertDialog) form.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive click posted, such as the callback result or the dialog's
        // dismissal, before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void loggedIn() {
        // Stores a login result with commit so it is readable at once; destroyAccount builds its
        // URL from these fields and reports loginResult is null without them.
        DHSPUtils.getInstance(activity).getSharedPreferences().edit().putString(LoginStore.LOGIN_RESULT,
                "{\"accountid\":\"9100001\",\"account\":\"player\",\"token\":\"tk1\",\"logintype\":\"1\"}").commit();
    }

    @Test
    public void policyEventsShowTheirPagesInADialog() throws Exception {
        // Each case is event type, event key and the expected fragment tag, which is also the page
        // name in the URL.
        String[][] cases = {{"showUserAgreement", "", "userAgreement"}, {"showPrivacyPolicy", "", "privacyPolicy"},
                {"showChildrenPrivacyPolicy", "", "childrenPrivacyPolicy"}, {"showPolicyDialogByKey", "notice", "notice"}};
        for (String[] c : cases) {
            exec(c[0], c[1], "");
            Dialog dialog = shown(c[2]).getDialog();
            assertTrue(dialog.isShowing());
            // These pages carry only appid and channel_id.
            assertEquals(PAGES + c[2] + "?appid=1&channel_id=1", url(dialog));
        }
    }

    @Test
    public void pagesByKeyOpenInTheWebDialogAndDocumentsGetACloseBar() throws Exception {
        exec("showWebviewByKey", "customerService", "{\"roleId\":\"r1\"}");
        DialogFragment service = shown("openWebview");
        // Without the X5 flag the plain WebviewDialog is used, and this page has no Button,
        // meaning no close bar.
        assertSame(WebviewDialog.class, service.getClass());
        assertTrue(url(service.getDialog()).startsWith(PAGES + "customerService?"));
        assertTrue(url(service.getDialog()).contains("roleId=r1"));
        assertTrue(views(service.getDialog(), Button.class).isEmpty());
        service.dismiss();

        exec("showPersonalInformation", "", "{}");
        // dismiss removes the fragment through a transaction that runs later, so the old fragment
        // may still be found under the tag until it is gone.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("openWebview") != service);
        DialogFragment information = shown("openWebview");
        assertTrue(url(information.getDialog()).startsWith(PAGES + "personalInformation?"));
        // The personal-information document gets a close button; clicking it closes the dialog,
        // and the later check shows no result is reported.
        views(information.getDialog(), Button.class).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After dismissal getDialog may be null, so null and not-showing both pass.
        assertFalse(information.getDialog() != null && information.getDialog().isShowing());
        assertTrue(results.isEmpty());
    }

    @Test
    public void browserOpensThePageOfItsKeyWithoutTheFlags() throws Exception {
        // useSystemBrowser false is dropped from the page's query, while uid is passed through.
        exec("browser", "", "{\"key\":\"notice\",\"uid\":\"u1\",\"useSystemBrowser\":false}");
        String url = url(shown("openWebview").getDialog());
        assertTrue(url, url.startsWith(PAGES + "notice?") && url.contains("uid=u1"));
        assertFalse(url, url.contains("useSystemBrowser"));
    }

    @Test
    public void sendemailRefusesAnEmptyAddressAndReportsAValidOne() throws Exception {
        exec("sendemail", "", "");
        DialogFragment form = shown("sendemail");
        // An empty address reports code 1 with the invalid address and keeps the form showing.
        submit(form, "");
        assertEquals("99 1 {\"event_type\":\"sendemail\",\"data\":\"invalid e-mail address: \"}", results.get(0));
        assertTrue(form.getDialog().isShowing());

        // Surrounding spaces are trimmed in the reported address, and a valid address removes the
        // form.
        submit(form, " player@mail.example ");
        assertEquals("99 0 {\"event_type\":\"sendemail\",\"data\":\"player@mail.example\"}", results.get(1));
        assertNull(activity.getFragmentManager().findFragmentByTag("sendemail"));
    }

    @Test
    public void exchanUrlGetokenReportsTheServersToken() throws Exception {
        exec("exchanUrlGetoken", "", "{\"uid\":\"u1\"}");
        waitFor(() -> !results.isEmpty());
        // Success carries the server's token, expected as 32 lowercase hex characters.
        assertTrue(results.get(0), results.get(0).matches(
                "99 0 \\{\"event_type\":\"exchanUrlGetoken\",\"data\":\"[0-9a-f]{32}\"}"));
    }

    @Test
    public void destroyAccountOpensTheDeletionPageAndLogsOutWhenItIsDone() throws Exception {
        loggedIn();
        exec("destroyAccount", "", "");
        // The deletion page is a plain WebDialog rather than a tagged fragment, so it is found as
        // the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WebDialog && dialog.isShowing());
        // The query carries the stored login's userid, username and token plus isSupport and
        // isLandScape flags.
        assertTrue(url(dialog).endsWith("?isSupport=1&appid=1&channel_id=1&package_name=" + activity.getPackageName()
                + "&userid=9100001&username=player&isLandScape=false&token=tk1"));

        // A bridge success with code 0 closes the page and logs out, and that logout is what opens
        // the user centre.
        page(dialog).onSuccess(0, "deleted");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        waitFor(this::userCentreOpened);
    }

    @Test
    public void mtrTracesTheHostAndTheReportReachesTheServer() throws Exception {
        exec("mtr", "", "{\"appid\":\"7\",\"areaid\":\"2\",\"uid\":\"u1\",\"host\":\"127.0.0.1\",\"time\":1}");
        String[] report = new String[1];
        waitFor(() -> {
            // The server records each request by path; a network entry holds base64 report text
            // under data.
            List<Map<String, String>> sent = server.recorded.get("network");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                String data = new String(Base64.getDecoder().decode(sent.get(i).get("data")),
                        StandardCharsets.UTF_8);
                // A report starts with the payload's appid, areaid and uid: "7,2,u1,".
                if (data.startsWith("7,2,u1,")) {
                    report[0] = data;
                }
            }
            return report[0] != null;
        });
        // A limit of 12 keeps every comma inside the trace in the last field.
        String[] fields = report[0].split(",", 12);
        assertEquals(activity.getPackageName(), fields[3]);
        assertEquals("android", fields[5]);
        assertEquals("127.0.0.1", fields[9]);
        assertEquals("127.0.0.1", fields[10]);
        assertTrue(report[0], fields[11].matches("(?s)(.*\n)?\\d+:127\\.0\\.0\\.1-\\d+/\\d+-.*"));
    }

    @Test
    public void realNameAuthOverseasChecksTheIdCard() throws Exception {
        // Called directly rather than through exec; outside the China locale the form is tagged
        // 11.
        DHPlatform2tools.getInstance().realNameAuth(activity, callback);
        DialogFragment form = shown("11");
        // An id of 12345 is refused without any result and the form stays; the twelve-digit id is
        // reported as 22 0 and removes the form.
        submit(form, "Nguyen Van A", "12345");
        assertTrue(results.isEmpty());
        submit(form, "Nguyen Van A", "001234567890");
        assertEquals(List.of("22 0 {\"name\":\"Nguyen Van A\",\"idcard\":\"001234567890\"}"), results);
        assertNull(activity.getFragmentManager().findFragmentByTag("11"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void realNameAuthInChinaNeedsAResidentIdWithItsCheckCharacter() throws Exception {
        DHPlatform2tools.getInstance().realNameAuth(activity, callback);
        DialogFragment form = shown("realNameAuth");
        // The last character must match the weighted mod-11 check of the first 17 digits: here the
        // sum is 152, remainder 9, which needs a 3, so the 0 is refused.
        submit(form, "张三", "110101199003070000");
        assertTrue(results.isEmpty());
        // With ...002 the sum is 156, remainder 2, which calls for X; the lowercase x is accepted
        // and reported upper-cased together with an adult flag.
        submit(form, "张三", "11010119900307002x");
        assertEquals(List.of("22 0 {\"name\":\"张三\",\"idcard\":\"11010119900307002X\",\"adult\":true}"), results);

        DHPlatform2tools.getInstance().realNameAuth(activity, callback);
        // Cancelling the form reports 22 1 cancel.
        shown("realNameAuth").getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22 1 cancel", results.get(1));
    }

    @Test
    public void x5AndSystemBrowserFlagsHoldForOneEventAndQuestionnairesUseX5() throws Exception {
        // useX5Webview true selects X5WebviewDialog, whose WebView is the X5 class.
        exec("showWebviewByKey", "notice", "{\"useX5Webview\":true}");
        DialogFragment x5 = shown("openWebview");
        assertSame(X5WebviewDialog.class, x5.getClass());
        assertTrue(views(x5.getDialog(), WebView.class).get(0) instanceof com.tencent.smtt.sdk.WebView);
        x5.dismiss();

        // The flag lasts for one event only: the next event without it gets the plain dialog.
        exec("showWebviewByKey", "notice", "{}");
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("openWebview") != x5);
        DialogFragment plain = shown("openWebview");
        assertSame(WebviewDialog.class, plain.getClass());
        plain.dismiss();

        // The questionnaire key uses X5 even without the flag.
        exec("showWebviewByKey", "questionnaire", "{}");
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("openWebview") != plain);
        assertSame(X5WebviewDialog.class, shown("openWebview").getClass());

        // useSystemBrowser true opens the page through an ACTION_VIEW intent started from the
        // activity instead of showing a dialog.
        exec("showWebviewByKey", "notice", "{\"useSystemBrowser\":true}");
        Intent[] view = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) view[0] = next;
            }
            return view[0] != null;
        });
        assertTrue(view[0].getDataString().startsWith(PAGES + "notice?"));
    }

    @Test
    public void aWebPageEndsTheAccountOnlyWithCode101() throws Exception {
        exec("showWebviewByKey", "selfServiceQuery", "{}");
        DialogFragment first = shown("openWebview");
        // Code 100 on success and code 0 on failure leave the page open and report nothing.
        page(first.getDialog()).onSuccess(100, "other");
        page(first.getDialog()).onFail(0, "other");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.getDialog().isShowing());
        // Failure with 101 reports 4 1 with the page's message but does not log out.
        page(first.getDialog()).onFail(101, "not deleted");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("4 1 not deleted"), results);
        assertFalse(userCentreOpened());

        exec("showWebviewByKey", "selfServiceQuery", "{}");
        // Waits for a fragment other than the first one, which may still sit under the tag.
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("openWebview") != null
                && activity.getFragmentManager().findFragmentByTag("openWebview") != first);
        DialogFragment second = shown("openWebview");
        // Success with 101 closes the page and logs out, which opens the user centre.
        page(second.getDialog()).onSuccess(101, "deleted");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("openWebview"));
        waitFor(this::userCentreOpened);
    }

    @Test
    public void failuresReportTheirEventWithResult1() throws Exception {
        // Both events fail after background work, so they may report in either order; hence
        // waiting for two results and using contains.
        exec("showWebviewByKey", "nope", "{}");
        exec("exchanUrlGetoken", "", "{}");
        waitFor(() -> results.size() == 2);
        assertTrue(results.contains("99 1 {\"event_type\":\"showWebviewByKey\",\"data\":\"Unknown page key nope\"}"));
        assertTrue(results.contains("99 1 {\"event_type\":\"exchanUrlGetoken\",\"data\":\"Nothing to exchange\"}"));

        exec("showPersonalInformation", "", "");
        // A blank payload fails before any background work, so the result is already there without
        // waiting.
        assertEquals("99 1 {\"event_type\":\"showPersonalInformation\",\"data\":\"json异常\"}", results.get(2));
        // with no payload, or with no login to delete, the request is answered
        exec("browser", "", "");
        exec("destroyAccount", "", "");
        // Both are answered at once: the browser event without a payload, and destroyAccount with
        // no stored login.
        assertEquals(List.of("99 1 {\"event_type\":\"browser\",\"data\":\"jsonstring is null\"}", "4 1 loginResult is null"),
                results.subList(3, 5));

        loggedIn();
        exec("destroyAccount", "", "");
        // Any other success code, here 1, reports 4 1 with the page's message.
        page(ShadowDialog.getLatestDialog()).onSuccess(1, "kept");
        shadowOf(Looper.getMainLooper()).idle();
        exec("destroyAccount", "", "");
        // Cancelling the deletion dialog reports 4 1 cancel.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("4 1 kept", "4 1 cancel"), results.subList(5, 7));
    }
}
