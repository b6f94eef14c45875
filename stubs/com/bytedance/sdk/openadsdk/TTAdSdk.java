package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK (not served): the entry point that hands out the ad manager.
 */
public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
