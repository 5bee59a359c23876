/*
 * Stores the created activity and an ad loader from the SDK's ad manager in static fields during
 * onCreate; both stay null until Android has run onCreate.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.cocos.game.TapTapchannels.ads.TTAdManagerHolder;

/**
 * 游戏的 Activity：保存自身和广告加载器，供游戏脚本通过 Cocos 桥调用的静态方法使用
 */
public class AppActivity extends Activity {
    public static AppActivity _activity;
    public static TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
    }
}
