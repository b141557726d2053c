/*
 * Lets an outside listener claim touch events that land on the main floating button before the
 * button's normal interception runs. `onInterceptTouchEvent` first checks the touch point with
 * `isTouchInMainButton`. Inside the button, the listener is asked first, and a true answer
 * intercepts the event at once. Outside the button, or when there is no listener or it answers
 * false, the parent class's interception decides.
 */
package com.heytap.nearx.uikit.widget.floatingbutton

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

/**
 * @description 反馈悬浮球的主悬浮球，增加事件拦截监听
 */
class NearFeedbackFloatingButton : NearFloatingButton {

    /**
     * Optional; while null, every event falls through to the parent class's interception.
     */
    var mOnInterceptTouchEventListener: OnInterceptTouchEventListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 落点在主悬浮球范围内时，先交给监听方判断是否拦截
        if (isTouchInMainButton(ev.x.toInt(), ev.y.toInt())) {
            if (mOnInterceptTouchEventListener != null && mOnInterceptTouchEventListener!!.onInterceptTouchEvent(ev)) {
                return true
            }
        }
        // 监听方不拦截时，正常走悬浮球的事件拦截方法
        return super.onInterceptTouchEvent(ev)
    }

    // 判断x,y是否在主悬浮球范围
    private fun isTouchInMainButton(x: Int, y: Int): Boolean {
        val mainFloatingButton: ImageView? =
            mainFloatingButton
        // Compares the event's x and y straight against the button's `left`/`top`/`right`/`bottom`
        // with no translation. The range is half-open, so with `left` 10 and `right` 50, x = 10 is
        // inside and x = 50 is outside. A missing or zero-size button always yields false.
        return !(mainFloatingButton == null
                || mainFloatingButton.left >= mainFloatingButton.right
                || mainFloatingButton.top >= mainFloatingButton.bottom
                || x < mainFloatingButton.left
                || x >= mainFloatingButton.right
                || y < mainFloatingButton.top
                || y >= mainFloatingButton.bottom)
    }

    interface OnInterceptTouchEventListener {

        /**
         * 落点在主悬浮球范围内的事件回调。
         *
         * @param ev 事件
         * @return  true：拦截该事件。
         *          false：交由悬浮球默认的事件拦截方法处理。
         */
        fun onInterceptTouchEvent(ev: MotionEvent?): Boolean
    }
}
