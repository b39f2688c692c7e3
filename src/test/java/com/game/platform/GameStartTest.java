/*
 * Starts the game and keeps launching each Activity the code starts until the SDK's login screen
 * is on top. It then prints the game's log lines and the script calls that arrived. It asserts
 * that platform init reported code 0 and that the login screen is on top. Finally it prints that
 * screen's text and saves its drawing.
 */
package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import id.fn.activity.LoginpureActivity;

/**
 * The program's start (README: "Start"): the launcher Activity starts the platform and asks for
 * login; this prints what reaches the game, the text of the screen on top, and draws it into
 * target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStartTest {

    @Test
    public void theGameStartsThePlatformAndTheSdkShowsItsLoginScreen() throws Exception {
        GameActivity game = GameHost.start();
        Activity[] top = new Activity[1];
        // The inner loop drains every pending Activity in each round, so `top` holds the last one
        // launched. The result of `runUntil` is ignored here; the assertions below report a
        // timeout instead.
        GameHost.runUntil(() -> {
            for (Activity next; (next = GameHost.showNext(game)) != null; ) {
                top[0] = next;
            }
            return top[0] instanceof LoginpureActivity;
        });
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNI_GameSdk")) {
            log.append("[game] ").append(item.msg).append('\n');
        }
        for (String call : Cocos2dxLuaJavaBridge.recordedCallsForTest()) {
            log.append(call).append('\n');
        }
        System.out.print(log);
        // `top` can still be null after a timeout, which is why the null case is printed before
        // asserting.
        System.out.println("[screen] " + (top[0] == null ? "none" : top[0].getClass().getSimpleName()));
        // The whole log is the failure message, so a failing run shows what did arrive.
        assertTrue(log.toString(), log.toString().contains("Dianhun init result code: 0"));
        assertEquals(LoginpureActivity.class, top[0].getClass());
        System.out.print(GameHost.screenText(top[0]));
        GameHost.savePng(top[0], new File("target/screens/start.png"));
    }
}
