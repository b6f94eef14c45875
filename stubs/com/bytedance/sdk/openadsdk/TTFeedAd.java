package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's feed ad (not served): the loaded ad, held by the app.
 */
public class TTFeedAd {
    TTFeedAd() {
    }
}
