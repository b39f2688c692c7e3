package com.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import id.fn.controller.Common;

/**
 * The platform login job: PlatformDianhun.login(handle) -> DHPlatform2indofun.login -> the SDK's
 * user -> the platform server's verify -> "success|accountid|token|logintype|sign|loginParam|account"
 * to the script's handle.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformLoginTest {

    @Test
    public void theScriptGetsTheLoginThatThePlatformVerified() throws Exception {
        GameHost.startAsGuest();
        String call = lastLogin();
        String prefix = "callLuaFunctionWithString(" + GameActivity.LOGIN_HANDLE + ", ";
        assertTrue(call, call.startsWith(prefix) && call.endsWith(")"));
        String[] f = call.substring(prefix.length(), call.length() - 1).split("\\|", -1);
        assertEquals(call, 7, f.length);
        assertEquals("success", f[0]);
        // a guest: login type 0 and no account name
        assertEquals("0", f[3]);
        assertEquals("", f[6]);
        JSONObject param = new JSONObject(new String(Base64.decode(f[5], Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("1", param.getString("fch"));
        assertEquals("1", param.getString("adch"));
        assertEquals("1", param.getString("adsub"));
        // the sign is the platform server's over what it issued: account id, token, time stamp
        assertEquals(md5(f[1] + f[2] + param.getString("ts")), f[4]);
        assertTrue(GameHost.scriptGot("releaseLuaFunction(" + GameActivity.LOGIN_HANDLE + ")"));
    }

    @Test
    public void aLoginThatThePlatformDoesNotVerifyGivesTheScriptAFailure() throws Exception {
        GameHost.startAsGuest();
        int before = Cocos2dxLuaJavaBridge.recordedCallsForTest().size();
        // the same guest signs in elsewhere: the token that the SDK keeps is no longer current
        String playnowKey = Common.c().getPlaynowTokenTemporary(PlatformDianhun.getGameActivity());
        GameHost.sdkApi("/user/register_playnow", "playnow_key=" + playnowKey);
        PlatformDianhun.login(7);
        assertTrue(GameHost.runUntil(() -> GameHost.gameLogged("login result code: 1")));
        assertFalse(GameHost.scriptGot("callLuaFunctionWithString(7, success|", before));
        // the script's handle is answered, so its login flow does not wait for ever
        assertTrue(GameHost.runUntil(() -> GameHost.scriptGot("callLuaFunctionWithString(7, fail)", before)));
        assertTrue(GameHost.scriptGot("releaseLuaFunction(7)", before));
    }

    private static String lastLogin() {
        String last = null;
        for (String call : Cocos2dxLuaJavaBridge.recordedCallsForTest()) {
            if (call.contains("success|")) {
                last = call;
            }
        }
        return last;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
