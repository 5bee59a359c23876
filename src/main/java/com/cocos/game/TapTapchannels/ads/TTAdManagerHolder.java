/*
 * Starts the ad SDK once and asks for runtime permissions on the app's main activity. Init hands
 * the activity to doInit, which starts the SDK with buildConfig's settings only on its first call.
 * The SDK callback later sets IsInit, and the reward ad code checks IsInit before requesting ads.
 * requestPermission checks fine location and delegates to RequestPermission, which asks for the
 * whole permission set when that permission is missing.
 */
package com.cocos.game.TapTapchannels.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.cocos.game.AppActivity;
import com.cocos.game.TapTapchannels.AppConfig;

import tds.androidx.core.content.ContextCompat;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set as soon as init has been started rather than when it succeeds, so later doInit calls do
     * nothing even after a failed init.
     */
    private static boolean sInit;
    /**
     * Reflects the SDK init callback: false until success arrives, and set back to false on
     * failure.
     */
    public static boolean IsInit = false;
    //判断是否初始化成功
    public static boolean GetInit(){
        return IsInit;
    }
    // 初始化
    public static void Init(){
        doInit(AppActivity._activity);
    }
    // 请求权限
    public static void RequestPermission(){
        try {
            //判断是否具有权限
            String[] permissions = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,Manifest.permission.READ_EXTERNAL_STORAGE};
            // Only fine location is checked, but all six permissions are requested together with
            // request code 1. The user's answer arrives through the activity's permission result
            // callback.
            if (ContextCompat.checkSelfPermission(AppActivity._activity,Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                //没有该权限
                ActivityCompat.requestPermissions(AppActivity._activity,permissions,1);
            }else {
                Toast.makeText(AppActivity._activity, "成功", Toast.LENGTH_SHORT).show();
                Log.e("权限获取","权限获取222");
                Toast.makeText(AppActivity._activity, "权限获取222", Toast.LENGTH_SHORT).show();
            }

                // The request above is asynchronous, so this recheck passes only if the permission
                // was already granted before the request.
                if (android.support.v4.content.ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("权限获取","权限获取");
                    Toast.makeText(AppActivity._activity, "权限获取", Toast.LENGTH_SHORT).show();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the SDK config from AppConfig's app id and name, with a texture view, a dark title
     * bar, notifications allowed, direct downloads only on Wi-Fi, multi-process support and
     * asynchronous init.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AppConfig.APPID)
                .useTextureView(true)
                .appName(AppConfig.APPName)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(true)
                .asyncInit(true)
                .build();
    }

    private static void doInit(Context context) {
        Log.e("穿山甲","doInit"+sInit);
        if (!sInit) {
            // The init outcome arrives through this callback, so IsInit may still be false when
            // doInit returns.
            TTAdSdk.init(AppActivity._activity, buildConfig(AppActivity._activity), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("穿山甲", "doInit success: " + TTAdSdk.isInitSuccess());
                    IsInit = true;
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("穿山甲", "doInit fail:  code = " + code + " msg = " + msg);
                    IsInit = false;
                }
            });
            sInit = true;
        }

    }

    /**
     * Delegates straight to the SDK; no init check is made here.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void requestPermission(){
        Log.e("权限获取","requestPermission");
        // Asks only when fine location is not yet granted; otherwise it just logs.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RequestPermission();
        } else {
            Log.e("权限获取","权限获取");
        }
    }
}
