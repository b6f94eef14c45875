/*
 * Stand-in for the common part of GroMore's ad slots: what a load asks for, set by a builder.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBase {
    public int width;
    public int height;
    public int timeOut;
    public int orientation;
    public int adStyleType;
    public int adCount = 1;
    public int splashButtonType;
    public int downloadType;
    public boolean bidNotify;
    public GMAdSlotGDTOption gdtOption;

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B, S>, S extends GMAdSlotBase> {
        protected final S slot;

        protected Builder(S slot) {
            this.slot = slot;
        }

        public B setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return (B) this;
        }

        public B setTimeOut(int timeOut) {
            slot.timeOut = timeOut;
            return (B) this;
        }

        public B setOrientation(int orientation) {
            slot.orientation = orientation;
            return (B) this;
        }

        public B setAdStyleType(int adStyleType) {
            slot.adStyleType = adStyleType;
            return (B) this;
        }

        public B setAdCount(int adCount) {
            slot.adCount = adCount;
            return (B) this;
        }

        public B setSplashButtonType(int splashButtonType) {
            slot.splashButtonType = splashButtonType;
            return (B) this;
        }

        public B setDownloadType(int downloadType) {
            slot.downloadType = downloadType;
            return (B) this;
        }

        public B setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return (B) this;
        }

        public B setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            slot.gdtOption = gdtOption;
            return (B) this;
        }

        public S build() {
            return slot;
        }
    }
}
