package com.ixtavio.overseas.ad.api.template;

import android.content.Context;
import android.view.View;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.delegate.IMixAdActionTemplateDelegate;

/**
 * 模板广告，宿主应用通过{@link ITemplateAd#buildTemplateView(Context)} 获取广告View并增加到内容中进行显示
 */
public interface ITemplateAd {

    /** 获取广告位请求时所对应的pos id*/
    String getPosId();

    /**
     * get ad id.
     * @return ad id.
     */
    String getAdId();

    /**
     * get ad ad package name.
     * @return ad package name.
     */
    String getPkg();

    String getChainId();

    /**
     * The creative value picks the view factory. See TemplateViewManager.createFactory.
     */
    int getCreative();

    int getChannel();

    boolean isAdValid();

    /**
     * Only one listener is kept, and destroy() clears it.
     */
    void setAdListener(IAdListener listener);

    int getUiType();

    /**
     * 关闭广告，释放广告所占用的资源
     */
    void destroy();

    /**
     * 切换皮肤
     *
     * @param nightMode 是否为夜间模式
     */
    void switchUiMode(boolean nightMode);

    /**
     * 获取一个带有广告的View。支持通过attributes 设置广告模板view的部分组件的样式
     *
     * @param attributes 用于调整广告样式的attr
     * @return 生成的AdView
     */
    View buildTemplateView(Context context, TemplateAdViewAttributes attributes);

    /**
     * 获取一个带有广告的View，详见{@link #buildTemplateView(Context, TemplateAdViewAttributes)}
     *
     * @param context 用于生成AdView
     * @return 包含有广告元素的view
     */
    View buildTemplateView(Context context);

    /**
     * In AbstractTemplateAd the delegate gets onDestroy() when the ad is destroyed.
     */
    void setMixAdActionTemplateDelegate(IMixAdActionTemplateDelegate delegate);

}
