// Stand-in for the game engine's GL view (org.cocos2dx.lib.Cocos2dxGLSurfaceView, part of the engine's Java
// runtime, not served by any registry). Written from the project's caller (com/game/platform/PlatformDianhun.java);
// only the members it uses. There is no engine and no GL thread here: the one view's queueEvent posts
// each task to the main looper, where tasks run one after another in the order queued, as on the GL thread.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView {

    private static Cocos2dxGLSurfaceView instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private Cocos2dxGLSurfaceView() {
    }

    public static synchronized Cocos2dxGLSurfaceView getInstance() {
        if (instance == null) {
            instance = new Cocos2dxGLSurfaceView();
        }
        return instance;
    }

    public void queueEvent(Runnable task) {
        handler.post(task);
    }
}
