package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): no network, no screen. */
public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Initialises asynchronously: the callback comes afterwards on the main thread. */
    public static void init(Context context, final TTAdConfig config, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initSuccess = !TextUtils.isEmpty(config.appId);
                if (initSuccess) {
                    callback.success();
                } else {
                    callback.fail(4000, "app id is empty");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
