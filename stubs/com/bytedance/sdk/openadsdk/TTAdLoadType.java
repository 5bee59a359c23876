package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): no network, no screen. */
public enum TTAdLoadType {
    PRELOAD
}
