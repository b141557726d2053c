package com.ixtavio.overseas.ad.api.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Implementations load url into imageView and show placeHolder until the image is available.
 */
public interface IImageDelegate {

    /**
     * 加载图片的委托方法
     * @param context
     * @param url 图片地址
     * @param imageView 渲染的图片控件
     * @param placeHolder 占位符
     */
    void loadImageIntoView(Context context, String url, ImageView imageView, Drawable placeHolder);
}
