// Stand-in for the game engine's script bridge (org.cocos2dx.lib.Cocos2dxLuaJavaBridge, part of the engine's
// Java runtime, not served by any registry). Written from the project's caller
// (com/game/platform/PlatformDianhun.java); only the members it uses. There are no game scripts here:
// each call that would reach them is printed to System.out as "[lua] <call>(<arguments>)" and kept
// (the last 100) for tests, which read them with recordedCallsForTest().
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    private static final int KEPT = 100;
    private static final List<String> calls = new ArrayList<>();

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        record("callLuaFunctionWithString(" + luaFunctionId + ", " + value + ")");
        return 0;
    }

    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        record("callLuaGlobalFunctionWithString(" + luaFunctionName + ", " + value + ")");
        return 0;
    }

    public static int releaseLuaFunction(int luaFunctionId) {
        record("releaseLuaFunction(" + luaFunctionId + ")");
        return 0;
    }

    /** For tests only: the last calls, oldest first, each as printed without "[lua] ". */
    public static synchronized List<String> recordedCallsForTest() {
        return new ArrayList<>(calls);
    }

    private static synchronized void record(String call) {
        System.out.println("[lua] " + call);
        calls.add(call);
        if (calls.size() > KEPT) {
            calls.remove(0);
        }
    }
}
