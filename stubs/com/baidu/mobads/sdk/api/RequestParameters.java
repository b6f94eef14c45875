package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK (not served): request options, which the stand-in network does
 * not use.
 */
public class RequestParameters {

    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
