// Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): a plain stand-in for an ad service.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    String codeId;
    float expressWidth;
    float expressHeight;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /**
         * This stub ignores image size, deep link, orientation and ad count, while the SDK's
         * builder keeps them.
         */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
