package com.ixtavio.overseas.ad.third.api;

import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.CommonUtils;

import java.util.List;

/**
 * Request options built through Builder. Fields are public and final, but testDeviceList keeps the
 * caller's list object, so later changes to that list show through here.
 */
public final class ThirdAdParams {

    /**
     * Instructs the mediation ad loader to place the AdChoices icon in the top left corner.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;

    /**
     * Instructs the mediation ad loader to place the AdChoices icon in the top right corner.
     */
    public static final int ADCHOICES_TOP_RIGHT = 1;

    /**
     * Instructs the mediation ad loader to place the AdChoices icon in the bottom right corner.
     */
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;

    /**
     * Instructs the mediation ad loader to place the AdChoices icon in the bottom left corner.
     */
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    /**
     * Used in conjunction with {@link Builder#setImageOrientation(int)} to specify that landscape
     * image assets should be returned
     */
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * Used in conjunction with {@link Builder#setImageOrientation(int)} to specify that portrait
     * image assets should be returned.
     */
    public static final int ORIENTATION_PORTRAIT = 1;

    public final boolean isTestMode;
    public final String posId;
    public final List<String> testDeviceList;
    public final String bidRankId;
    public final String chainId;
    /**
     * Unset, this stays 0, which is ADCHOICES_TOP_LEFT.
     */
    public final int adChoicesPlacement;
    /**
     * Unset, this stays 0, which matches neither ORIENTATION_PORTRAIT (1) nor
     * ORIENTATION_LANDSCAPE (2).
     */
    public final int imageOrientation;
    public final IVideoLifecycleListener videoLifecycleListener;
    public final String bidPayload;
    /**
     * Null unless setVideoParams was called; VideoParams.NONE is not filled in here.
     */
    public final VideoParams videoParams;
    public final boolean isUseTemplate;

    private ThirdAdParams(Builder builder) {
        posId = builder.posId;
        bidRankId = builder.bidRankId;
        testDeviceList = builder.testDeviceList;
        isTestMode = builder.isTestMode;
        // A null or empty chain id is replaced by one from CommonUtils.generateUuid(), so each
        // build() without setChainId draws its own id.
        if (TextUtils.isEmpty(builder.chainId)) {
            chainId = CommonUtils.INSTANCE.generateUuid();
        } else {
            chainId = builder.chainId;
        }
        adChoicesPlacement = builder.adChoicesPlacement;
        imageOrientation = builder.imageOrientation;
        videoLifecycleListener = builder.videoLifecycleListener;
        videoParams = builder.videoParams;
        bidPayload = builder.bidPayload;
        isUseTemplate = builder.isUseTemplate;
    }

    @SuppressWarnings({"unused", "UnusedReturnValue"})
    public static class Builder {

        private boolean isTestMode;
        private String posId;
        private String bidRankId;
        private String chainId;
        private List<String> testDeviceList;
        private int adChoicesPlacement;
        private int imageOrientation;
        private IVideoLifecycleListener videoLifecycleListener;
        private String bidPayload;
        private VideoParams videoParams;
        private boolean isUseTemplate;

        public Builder setUseTemplate(boolean useTemplate) {
            isUseTemplate = useTemplate;
            return this;
        }

        public Builder() {
        }

        public Builder setTestMode(boolean isTestMode) {
            this.isTestMode = isTestMode;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        public Builder setBidRankId(String bidRankId) {
            this.bidRankId = bidRankId;
            return this;
        }

        public Builder setChainId(String chainId) {
            this.chainId = chainId;
            return this;
        }

        public Builder setTestDeviceList(List<String> testDeviceList) {
            this.testDeviceList = testDeviceList;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public Builder setImageOrientation(int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        public Builder setVideoLifecycleListener(IVideoLifecycleListener videoLifecycleListener) {
            this.videoLifecycleListener = videoLifecycleListener;
            return this;
        }

        public Builder setBidPayload(String bidPayload) {
            this.bidPayload = bidPayload;
            return this;
        }

        public Builder setVideoParams(VideoParams videoParams) {
            this.videoParams = videoParams;
            return this;
        }

        // No field is checked here, so a null posId or listener passes straight into the params.
        public ThirdAdParams build() {
            return new ThirdAdParams(this);
        }
    }

}
