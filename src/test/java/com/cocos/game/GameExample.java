/*
 * Plays through one session under Robolectric, with Android log lines sent to standard out. The
 * activity starts, then the ad holder and reward video entry points are called in a set order. The
 * main looper is drained after each call, so callbacks and scripts posted there run before the
 * next step.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.game.TapTapchannels.ads.RewardVideoActivity;
import com.cocos.game.TapTapchannels.ads.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches AppActivity, then the game's script makes its calls through the
 * Cocos bridge. Every script line that reaches the game shows in the log (CocosJavascriptJavaBridge).
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        System.out.println("started " + activity.getClass().getName() + " in package " + activity.getPackageName());
        // A load before Init comes first; RewardVideoActivityTest expects such a load to send no
        // script.
        RewardVideoActivity.loadAd();
        idle("loadAd() before init");
        TTAdManagerHolder.Init();
        idle("Init()");
        System.out.println("GetInit() = " + TTAdManagerHolder.GetInit());
        TTAdManagerHolder.RequestPermission();
        idle("RequestPermission()");
        RewardVideoActivity.loadAd();
        idle("loadAd()");
        RewardVideoActivity.loadAd();
        idle("loadAd()");
        System.out.println("videoloadstate() = " + RewardVideoActivity.videoloadstate());
    }

    private static void idle(String call) {
        // The stub SDK posts its init result to this looper, and the stub CocosHelper posts
        // game-thread work there, so neither runs until it idles.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(call + " done");
    }
}
