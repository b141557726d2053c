/*
 * Pairs the callbacks a player view must offer with the presenter type that drives it;
 * PlayerPresenter casts its view to PlayerView and calls these from the player's listener events.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.mvp;

import com.ixtavio.overseas.ad.cmn.base.mvp.IPresenter;
import com.ixtavio.overseas.ad.cmn.base.mvp.IView;

public class PlayerContract {
    public interface PlayerView extends IView {
        /**
         * 显示loading状态
         */
        void showLoading();

        /**
         * 视频大小改变回调
         *
         * @param width  视屏宽度
         * @param height 视屏高度
         */
        void onVideoSizeChanged(int width, int height);

        /**
         * 隐藏loading
         */
        void hideLoading();

        /**
         * 播放进度改变
         */
        void onProgressChanged(long progress, long duration);

        /**
         * 静音按钮状态改变
         *
         * @param mute true 表示静音
         */
        void onMuteChanged(boolean mute);

        /**
         * 暂停
         */
        void onPaused();

        /**
         * 停止
         */
        void onStopped();

        /**
         * 播放完成
         */
        void onCompleted();
    }

    /**
     * Adds nothing to IPresenter; PlayerPresenter implements it alongside VideoPlayerListener.
     */
    public interface Presenter extends IPresenter {

    }
}
