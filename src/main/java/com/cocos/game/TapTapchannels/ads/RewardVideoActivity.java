/*
 * Loads a rewarded video ad through the ad SDK and reports the outcome to the game's script side.
 * loadAd returns early unless the SDK holder reports a successful init; otherwise it resets the
 * per-ad flags on the UI thread and requests an ad. When the ad loads, play, replay and download
 * listeners are attached to it, and when it is cached showAds plays it at once. Results reach the
 * game by evaluating a call to onAdReward or onAdRewardFail on the game thread. The static flags
 * mRewardVerify and mRewardFailSent stop onAdClose from sending a failure after a valid reward or
 * after a skip or error has already sent one.
 */
package com.cocos.game.TapTapchannels.ads;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.game.AppActivity;
import com.cocos.game.TapTapchannels.AppConfig;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

/**
 * All state is held in static fields, so only one rewarded-ad flow exists at a time. A second
 * loadAd before the first ad closes resets the flags that the earlier ad's listeners still read.
 */
public class RewardVideoActivity {
    public static String TTstate;
    // 视频加载状态
    public static int isloaded = 0;
    // 激励管理
    public static TTAdNative mTTAdNative = AppActivity.mTTAdNative;
    /**
     * Tracks whether a download of an app promoted by the ad has reported progress since the last
     * idle callback.
     */
    private static boolean mHasShowDownloadActive = false;
    /**
     * Holds the result of the last onRewardVerify for the current ad. loadAd resets it, and
     * onAdClose reads it to decide whether a failure must still be sent.
     */
    private static boolean mRewardVerify = false;
    /**
     * Set once a skip or playback error has sent the failure for the current ad, so onAdClose does
     * not send it again.
     */
    private static boolean mRewardFailSent = false;
    public static boolean rewardVerifya = false;
    /**
     * The loaded ad waiting to be shown. showAds clears it after starting playback, so each loaded
     * ad object is shown only once.
     */
    public static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Becomes true when the SDK reports the video cached, and is exposed to the game through
     * videoloadstate.
     */
    public static boolean mIsLoaded = false;
    public static RewardVideoActivity _activity = null;

    // 加载广告
    public static void loadAd() {
        // 只有 SDK 初始化成功后才加载广告
        Log.e("穿山甲", "TTAdManagerHolder.IsInit:" + TTAdManagerHolder.IsInit);
        // Without a completed SDK init the request is dropped. The game gets no callback and has
        // to call loadAd again later.
        if (!TTAdManagerHolder.IsInit) {
            return;
        }
        // The flag reset and the request run on the UI thread, so they may happen after loadAd has
        // already returned to its caller.
        AppActivity._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Resets the per-ad flags before each request, so results from a previous ad
                // neither suppress nor trigger the failure report for this one.
                mIsLoaded = false;
                mRewardVerify = false;
                mRewardFailSent = false;
                Log.e("穿山甲", "穿山甲加载广告loadAd");
                //加载激励广告
                AdSlot adSlot = new AdSlot.Builder()
                        //rit 自己申请的广告位ID
                        .setCodeId(AppConfig.RewardVideoId)
                        //rit类型为全屏式，需要额外设置期望值
                        .setExpressViewAcceptedSize(500, 500)
                        //rit调用侧自定义userID
                        .setUserID("user123")
                        //rit调用侧自定义奖励信息
                        .setMediaExtra("media_extra")
                        //rit  竖屏video
                        .setOrientation(TTAdConstant.VERTICAL)
                        // 预加载
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build();

                //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    //视频广告加载回调错误
                    @Override
                    public void onError(int code, String message) {
                        // A load error is only logged. No failure reaches the game, and the load
                        // state stays 0.
                        Log.e("穿山甲", "onError Callback --> onError: " + code + ", " + message);
                    }

                    //视频广告物料素材加载到本地的回调，缓存完成后直接播放
                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        Log.e("穿山甲", "onRewardVideoCached Callback --> onRewardVideoCached");
                        // This overload both marks the ad cached and starts playback right away.
                        // showAds plays whatever ad onRewardVideoAdLoad stored, and only logs if
                        // none is stored.
                        mIsLoaded = true;
                        showAds();
                    }

                    //视频广告素材加载到本地回调，比如视频下载完成
                    @Override
                    public void onRewardVideoCached() {
                        Log.e("穿山甲", "onRewardVideoCached Callback --> onRewardVideoCached");
                        // Unlike the overload that receives the ad, this one only marks the cache
                        // state and does not start playback.
                        mIsLoaded = true;
                    }

                    //视频广告的素材加载完毕，比如视频url
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        Log.e("穿山甲", "onRewardVideoAdLoad Callback --> onRewardVideoAdLoad");
                        // The ad material is loaded but not yet cached, so videoloadstate keeps
                        // returning 0 until a cached callback arrives.
                        mIsLoaded = false;
                        mttRewardVideoAd = ad;
                        // The main play listener is the only one that reports results to the game;
                        // the replay and download listeners below only log.
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.d("穿山甲", "onAdShow Callback --> rewardVideoAd show");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.d("穿山甲", "onAdVideoBarClick Callback --> rewardVideoAd bar click");
                            }

                            @Override
                            public void onAdClose() {
                                Log.d("穿山甲", "onAdClose Callback --> rewardVideoAd close");
                                // The failure is sent on close only if no valid reward was
                                // verified and a skip or playback error has not sent it already.
                                if (!mRewardVerify && !mRewardFailSent) {
                                    // Each report to the game is posted to the game thread and
                                    // evaluates a fixed script expression on the AnysdkManager
                                    // component of the node found as App.
                                    CocosHelper.runOnGameThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            StringBuilder value = new StringBuilder();
                                            value.append("cc.find(\"App\").getComponent(\"AnysdkManager\").");
                                            value.append("onAdRewardFail()");
                                            value.append(";");
                                            CocosJavascriptJavaBridge.evalString(value.toString());
                                        }
                                    });
                                }
                            }

                            //视频播放结束回调
                            @Override
                            public void onVideoComplete() {
                                Log.d("穿山甲", "onVideoComplete Callback --> rewardVideoAd complete");
                            }

                            @Override
                            public void onVideoError() {
                                Log.e("穿山甲", "onVideoError Callback --> rewardVideoAd error");
                                // The flag is set before the failure is posted, so the onAdClose
                                // that follows does not send a second one.
                                mRewardFailSent = true;
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        StringBuilder value = new StringBuilder();
                                        value.append("cc.find(\"App\").getComponent(\"AnysdkManager\").");
                                        value.append("onAdRewardFail()");
                                        value.append(";");
                                        CocosJavascriptJavaBridge.evalString(value.toString());
                                    }
                                });
                            }

                            // Left empty: the reward outcome is taken from onRewardVerify instead.
                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            }

                            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                                Log.e("穿山甲", "onRewardVerify Callback --> " + logString);
                                // Reads the verification result for the current ad; onAdClose
                                // depends on it, so it must be set before close. Only a valid
                                // reward is reported to the game.
                                mRewardVerify = rewardVerify;
                                // For example, rewardVerify true sends onAdReward here and makes
                                // onAdClose skip the failure. With false nothing is sent here, and
                                // the close sends onAdRewardFail unless a skip or error has
                                // already sent it.
                                if (rewardVerify) {
                                    CocosHelper.runOnGameThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            StringBuilder value = new StringBuilder();
                                            value.append("cc.find(\"App\").getComponent(\"AnysdkManager\").");
                                            value.append("onAdReward()");
                                            value.append(";");
                                            CocosJavascriptJavaBridge.evalString(value.toString());
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.e("穿山甲", "onSkippedVideo Callback --> rewardVideoAd has onSkippedVideo");
                                // A skip is reported as a failure immediately, and the flag keeps
                                // the later close from reporting it again.
                                mRewardFailSent = true;
                                CocosHelper.runOnGameThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        StringBuilder value = new StringBuilder();
                                        value.append("cc.find(\"App\").getComponent(\"AnysdkManager\").");
                                        value.append("onAdRewardFail()");
                                        value.append(";");
                                        CocosJavascriptJavaBridge.evalString(value.toString());
                                    }
                                });
                            }
                        });
                        // The replay listener only logs. A replay's result never reaches the game
                        // and never changes the shared flags.
                        mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Log.d("穿山甲", "onAdShow Callback --> rewardPlayAgain show");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                Log.d("穿山甲", "onAdVideoBarClick Callback --> rewardPlayAgain bar click");
                            }

                            @Override
                            public void onAdClose() {
                                Log.d("穿山甲", "onAdClose Callback --> rewardPlayAgain close");
                            }

                            //视频播放结束回调
                            @Override
                            public void onVideoComplete() {
                                Log.d("穿山甲", "onVideoComplete Callback --> rewardPlayAgain complete");
                            }

                            @Override
                            public void onVideoError() {
                                Log.e("穿山甲", "onVideoError Callback --> rewardPlayAgain error");
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            }

                            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                        " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                                Log.e("穿山甲", "Callback --> " + logString);
                            }

                            @Override
                            public void onSkippedVideo() {
                                Log.e("穿山甲", "Callback --> rewardPlayAgain has onSkippedVideo");
                            }
                        });
                        // The download listener applies to ads that promote an app. It logs
                        // progress and maintains mHasShowDownloadActive.
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                mHasShowDownloadActive = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                                // Only the first progress callback after idle sets the flag; later
                                // ones just log.
                                if (!mHasShowDownloadActive) {
                                    mHasShowDownloadActive = true;

                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                Log.d("穿山甲", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                Log.d("穿山甲", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                            }
                        });
                    }

                });
            }
        });
    }

    /**
     * Plays the stored ad on the UI thread and then drops the reference, so a further show needs a
     * new loadAd. The null check runs on the calling thread, and the field is read again inside
     * the runnable.
     */
    private static void showAds() {
        if (mttRewardVideoAd != null) {
            rewardVerifya = false;
            AppActivity._activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mttRewardVideoAd.showRewardVideoAd(AppActivity._activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                    Log.e("穿山甲", "mttRewardVideoAd不为空，开始播放");
                }
            });
        } else {
            Log.e("穿山甲", "mttRewardVideoAd为空");
        }
    }

    // 奖励发放
    private static void sendReward() {

    }

    /**
     * Returns 1 once the video is cached, and 0 again from the start of the next loadAd.
     */
    public static int videoloadstate() {
        return mIsLoaded ? 1 : 0;
    }
}
