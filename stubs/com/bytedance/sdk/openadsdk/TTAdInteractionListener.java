package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK (not served): what a shown video ad reports.
 */
public interface TTAdInteractionListener {
    void onAdShow();

    void onVideoComplete();

    void onRewardVerify();

    void onAdClose();
}
