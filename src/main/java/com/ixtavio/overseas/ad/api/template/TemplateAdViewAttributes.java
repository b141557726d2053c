/*
 * Immutable set of style overrides for a template ad view, built through the nested Builder. Every
 * color starts as Integer.MAX_VALUE, which AbstractNativeTemplateAd treats as not set and skips,
 * so a caller sets only the colors it wants changed. osStyle and scene are fixed when the Builder
 * is constructed and have no setters. Because of the marker, the exact color 0x7FFFFFFF cannot be
 * requested as an override.
 */
package com.ixtavio.overseas.ad.api.template;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于调整模板广告view 样式(部分属性可能无效)
 */
public class TemplateAdViewAttributes {

    /**
     * os 12
     */
    public static final int OS_12 = 0;

    /**
     * os 13
     */
    public static final int OS_13 = 1;

    /**
     * 信息流场景
     */
    public static final int SCENE_FEED = 1;

    /**
     * 默认场景
     */
    public static final int SCENE_NORMAL = 0;

    /**
     * Source-retention markers placed on the Builder constructor parameters; they are discarded
     * after compilation and list no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Scene {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OsStyle {
    }

    /**
     * 背景颜色
     */
    public final int backgroundColor;

    /**
     * title字体颜色
     */
    public final int titleTextColor;

    /**
     * 广告标签字体颜色
     */
    public final int bodyTextColor;

    /**
     * 按钮背景颜色
     */
    public final int buttonBackgroundColor;

    /**
     * 按钮文本颜色
     */
    public final int buttonTextColor;

    /**
     * 按钮描边颜色
     */
    public final int buttonBorderColor;

    /**
     * 按钮下载面板高亮颜色
     */
    public final int buttonLightColor;

    /**
     * 按钮下载面板常态颜色
     */
    public final int buttonNormalColor;

    /**
     * 来源(使用TemplateAdViewAttributes中的OS_12或OS_13常量)
     */
    public final int osStyle;

    /**
     * 广告场景(使用TemplateAdViewAttributes中的SCENE_NORMAL或SCENE_FEED常量)
     */
    public final int scene;


    /**
     * Collects values before build(); each color field keeps Integer.MAX_VALUE until its setter is
     * called.
     */
    public static class Builder {
        private int backgroundColor = Integer.MAX_VALUE;
        private int titleTextColor = Integer.MAX_VALUE;
        private int bodyTextColor = Integer.MAX_VALUE;
        private int buttonBackgroundColor = Integer.MAX_VALUE;
        private int buttonTextColor = Integer.MAX_VALUE;
        private int buttonBorderColor = Integer.MAX_VALUE;
        private int buttonLightColor = Integer.MAX_VALUE;
        private int buttonNormalColor = Integer.MAX_VALUE;
        private final int osStyle;
        private final int scene;

        /**
         * Defaults to OS_12 and SCENE_NORMAL, both 0.
         */
        public Builder() {
            this.osStyle = OS_12;
            this.scene = SCENE_NORMAL;
        }

        /**
         * Stores both values as given, with no range check against the constants.
         */
        public Builder(@OsStyle int osStyle, @Scene int scene) {
            this.osStyle = osStyle;
            this.scene = scene;
        }

        public Builder setTitleTextColor(int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setBodyTextColor(int color) {
            this.bodyTextColor = color;
            return this;
        }

        public Builder setButtonBackgroundColor(int color) {
            this.buttonBackgroundColor = color;
            return this;
        }

        public Builder setButtonTextColor(int color) {
            this.buttonTextColor = color;
            return this;
        }

        public Builder setButtonBorderColor(int color) {
            this.buttonBorderColor = color;
            return this;
        }


        /**
         * setLightColor and setNormalColor fill buttonLightColor and buttonNormalColor
         * respectively.
         */
        public Builder setLightColor(int color) {
            this.buttonLightColor = color;
            return this;
        }

        public Builder setNormalColor(int color) {
            this.buttonNormalColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * Each call copies the builder's current values, so one builder can produce several
         * objects, and later setter calls leave objects already built unchanged.
         */
        public TemplateAdViewAttributes build() {
            return new TemplateAdViewAttributes(this);
        }
    }

    /**
     * Copies every field from the builder; afterwards the object never changes because all fields
     * are final.
     */
    public TemplateAdViewAttributes(Builder builder) {
        backgroundColor = builder.backgroundColor;
        titleTextColor = builder.titleTextColor;
        bodyTextColor = builder.bodyTextColor;
        buttonBackgroundColor = builder.buttonBackgroundColor;
        buttonTextColor = builder.buttonTextColor;
        buttonBorderColor = builder.buttonBorderColor;
        buttonLightColor = builder.buttonLightColor;
        buttonNormalColor = builder.buttonNormalColor;
        scene = builder.scene;
        osStyle = builder.osStyle;
    }
}
