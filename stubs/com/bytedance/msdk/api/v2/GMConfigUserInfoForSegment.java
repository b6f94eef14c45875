/*
 * Stand-in for GroMore's user segment info, sent with the config request.
 */
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    public String userId;
    public String channel;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
