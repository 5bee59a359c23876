package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): no network, no screen. */
public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    /**
     * Calls back at once with a local ad; the real SDK fetches over the network.
     */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            listener.onError(4001, "sdk is not initialised");
        } else if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(4002, "ad slot has no code id");
        } else {
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }
    }
}
