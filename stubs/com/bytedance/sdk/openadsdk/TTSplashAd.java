package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's splash ad (not served): the loaded ad, held by the app.
 */
public class TTSplashAd {
    TTSplashAd() {
    }
}
