package com.cocos.lib;

import android.util.Log;

/** Stand-in for the Cocos engine's JavaScript bridge (a host, not rebuilt here). */
public class CocosJavascriptJavaBridge {
    /** Writes the script to Android's log, where the engine would run it. */
    public static void evalString(String value) {
        Log.i("CocosJavascriptJavaBridge", value);
    }
}
