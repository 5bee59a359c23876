/*
 * Checks which scripts reward video loading sends to the game, reading them from the log where the
 * stub bridge writes them. Each test starts from a fresh activity with the holder's init flags
 * cleared. Tests that need a ready SDK call Init and drain the main looper first, because the stub
 * delivers the init result there. Tests that swap the static ad loader for a scripted one rely on
 * tearDown to put the SDK's loader back.
 */
package com.cocos.game.TapTapchannels.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    private static final String REWARD = "cc.find(\"App\").getComponent(\"AnysdkManager\").onAdReward();";
    private static final String FAIL = "cc.find(\"App\").getComponent(\"AnysdkManager\").onAdRewardFail();";
    private TTAdNative sdkAdNative;

    @Before
    public void setUp() throws Exception {
        TTAdManagerHolderTest.startApp();
        sdkAdNative = RewardVideoActivity.mTTAdNative;
    }

    @After
    public void tearDown() {
        // mTTAdNative is static, so a swapped loader would otherwise leak into later tests in the
        // same sandbox.
        RewardVideoActivity.mTTAdNative = sdkAdNative;
    }

    private static List<String> scripts() {
        // Draining first lets work that the stub CocosHelper posts to the main looper write its
        // script before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void eachLoadAdRewardsTheGame() {
        TTAdManagerHolder.Init();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoActivity.loadAd();
        RewardVideoActivity.loadAd();
        assertEquals(Arrays.asList(REWARD, REWARD), scripts());
        assertEquals(1, RewardVideoActivity.videoloadstate());
    }

    @Test
    public void loadAdBeforeInitSendsNothing() {
        RewardVideoActivity.loadAd();
        assertTrue(scripts().isEmpty());
    }

    @Test
    public void newLoadResetsTheLoadState() {
        TTAdManagerHolder.Init();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoActivity.loadAd();
        // This loader never calls back, so the second load starts but never finishes; state 0 then
        // shows that starting a load resets the state the first load left.
        RewardVideoActivity.mTTAdNative = new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            }
        };
        RewardVideoActivity.loadAd();
        assertEquals(0, RewardVideoActivity.videoloadstate());
    }

    /** An ad loader whose ad plays as the given viewer and SDK do. */
    private static TTAdNative adNativePlaying(Consumer<TTRewardVideoAd.RewardAdInteractionListener> playback) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener adListener) {
                // Only showing is overridden: the listener stored by
                // setRewardAdInteractionListener is handed to the test's playback, which calls its
                // methods in the test's order.
                TTRewardVideoAd ad = new TTRewardVideoAd() {
                    @Override
                    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
                        playback.accept(listener);
                    }
                };
                // Both callbacks fire synchronously inside loadRewardVideoAd, load before cached,
                // the same order the stub SDK's own loader uses.
                adListener.onRewardVideoAdLoad(ad);
                adListener.onRewardVideoCached(ad);
            }
        };
    }

    @Test
    public void skippedVideoSendsRewardFail() {
        TTAdManagerHolder.Init();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoActivity.mTTAdNative = adNativePlaying(listener -> {
            listener.onAdShow();
            listener.onSkippedVideo();
            listener.onAdClose();
        });
        RewardVideoActivity.loadAd();
        List<String> scripts = scripts();
        assertFalse(scripts.isEmpty());
        assertFalse(scripts.contains(REWARD));
        // A skip may send the fail script more than once; the test requires at least one and
        // nothing else.
        assertTrue(scripts.stream().allMatch(FAIL::equals));
    }

    @Test
    public void completedVideoWithInvalidRewardSendsOnlyFail() {
        TTAdManagerHolder.Init();
        shadowOf(Looper.getMainLooper()).idle();
        RewardVideoActivity.mTTAdNative = adNativePlaying(listener -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(false, 0, "scenes_test", 0, null);
            listener.onAdClose();
        });
        RewardVideoActivity.loadAd();
        // Exactly one script: the completed video and the close add no reward and no second fail.
        assertEquals(Arrays.asList(FAIL), scripts());
    }
}
