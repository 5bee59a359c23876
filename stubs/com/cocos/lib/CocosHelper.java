package com.cocos.lib;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Cocos engine's CocosHelper (a host, not rebuilt here). */
public class CocosHelper {
    /** The engine's game thread is not here: the runnable is posted to the main thread's looper. */
    public static void runOnGameThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
