package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): no network, no screen. */
public interface TTAdConstant {
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_WIFI = 4;
    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
