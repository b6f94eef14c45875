/*
 * Stand-in for GroMore's load listeners: a load's answer, the loaded ad or an error.
 */
package com.bytedance.msdk.api.v2;

public interface GMAdLoadListener<T> {
    void onAdLoaded(T result);

    void onAdLoadFailed(int code, String message);
}
