/*
 * Holds string constants for the ad SDK's app ID, app name and reward video slot.
 */
package com.cocos.game.TapTapchannels;

/**
 * 穿山甲的应用和广告位 ID。这里是占位值：发布前换成应用自己的 ID
 */
public class AppConfig {
    public static final String APPID = "5000000";
    public static final String APPName = "Game";
    public static final String RewardVideoId = "900000000";
}
