package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served): the splash ad's load result.
 */
public interface SplashAdListener {
    void onAdFailed(String message);

    void onADLoaded();
}
