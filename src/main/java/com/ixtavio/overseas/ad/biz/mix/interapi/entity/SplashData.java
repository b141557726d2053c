/*
 * Carries splash-screen settings for one ad: its own logo and text, countdown, skip button,
 * request interval, click actions, install actions, icon and toast flags. AdData holds an instance
 * in its ext slot and gives it back through getSplashData. Fields are filled through setters, and
 * this class reads them back only in toString.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

public class SplashData {
    /**
     * Kept separate from AdData's adLogo and adText. No fallback between them happens here, and
     * adText gets no "AD" default like the one in AdData.getAdText.
     */
    private MatData adLogo;
    private String adText;
    private long countdown;
    private boolean showSkipBtn;// 跳过按钮
    /**
     * Stored as given; nothing in this class checks its range.
     */
    private int reqInterval;

    /**
     * 开屏点击区行为
     */
    private int actionType;
    /**
     * 额外区行为
     */
    private int extraAction;
    /**
     * 安装完成行为
     */
    private int installCompletedAction;
    private int surfingType;
    private String materialId;
    /**
     * A MatData like the logo, kept as a separate field from adLogo.
     */
    private MatData iconFile;
    private boolean forceJsInit;// 是否强制初始化js工具
    private int installedAction;// 已安装行为
    private boolean gbClickToast;// 是否点击区弹toast

    public void setAdLogo(MatData adLogo) {
        this.adLogo = adLogo;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setExtraAction(int extraAction) {
        this.extraAction = extraAction;
    }

    public void setInstallCompletedAction(int installCompletedAction) {
        this.installCompletedAction = installCompletedAction;
    }

    public void setSurfingType(int surfingType) {
        this.surfingType = surfingType;
    }

    @Override
    public String toString() {
        return "SplashData{" +
                "adLogo=" + adLogo +
                ", adText='" + adText + '\'' +
                ", countdown=" + countdown +
                ", showSkipBn=" + showSkipBtn +
                ", reqInterval=" + reqInterval +
                ", actionType=" + actionType +
                ", meterialId='" + materialId + '\'' +
                ", iconFile=" + iconFile +
                ", forceJsInit=" + forceJsInit +
                ", installedAction=" + installedAction +
                ", extraAction=" + extraAction +
                ", installCompletedAction=" + installCompletedAction +
                ", surfingType=" + surfingType +
                ", gbClickToast=" + gbClickToast +
                '}';
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setGbClickToast(boolean gbClickToast) {
        this.gbClickToast = gbClickToast;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setIconFile(MatData iconFile) {
        this.iconFile = iconFile;
    }

    public void setShowSkipBtn(boolean showSkipBtn) {
        this.showSkipBtn = showSkipBtn;
    }

    public void setForceJsInit(boolean forceJsInit) {
        this.forceJsInit = forceJsInit;
    }

    public void setReqInterval(int reqInterval) {
        this.reqInterval = reqInterval;
    }
}
