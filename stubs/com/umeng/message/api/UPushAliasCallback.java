/*
 * Stand-in for Umeng push's alias callback: the answer to adding an alias.
 */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
