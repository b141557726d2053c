/*
 * A bottom navigation bar that builds a menu and can show one tab enlarged, with its own colors
 * and background. Items live in the MenuBuilder, and the NavigationPresenter links it to an
 * EnlargeNavigationMenuView. Taps come back through the builder's callback, which records whether
 * the enlarged tab was picked, swaps the content background and notifies the selection,
 * reselection and enlarge listeners. Styled attributes read in init supply colors, text size, tips
 * and the two backgrounds, and may inflate a menu at construction. Alpha animators fade the whole
 * bar in or out, and the enlarged flag and presenter states survive save and restore through a
 * Bundle in SavedState.
 */
package com.heytap.nearx.uikit.widget.navigation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.customview.view.AbsSavedState
import com.heytap.nearx.uikit.R
import com.heytap.nearx.uikit.internal.widget.navigation.BottomNavigationMenu

open class NearBottomNavigationEnlargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.NearBottomNavigationViewStyle
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shownAlpha = 1.0f // 1 is completely opaque
    private var hiddenAlpha = 0f // 0 is completely transparent
    /**
     * Go-between for menuBuilder and menuView. It sits above init, which wires it to both, so it
     * already exists when init runs.
     */
    private val presenter = NavigationPresenter()

    //xml
    private var tabBackgroundRes: Int? = null
    /**
     * Backgrounds for contentLayout: the tab one when no enlarged tab is selected, the enlarge one
     * when it is. Init reads both with a default of 0, and setBackgroundResource(0) clears the
     * background.
     */
    private var enlargeBackgroundRes: Int? = null

    private var enlargeCheckListener: OnEnlargeCheckListener? = null
    /**
     * animate
     */
    private lateinit var fadeInAnimator: Animator
    /**
     * Both are created by initAnimators as the last step of init, so they are set before any
     * public method can be called.
     */
    private lateinit var fadeOutAnimator: Animator

    /**
     * Optional callbacks that stay null until their setters run; every call site guards them with
     * a null check or a safe call.
     */
    private var selectedListener: OnNavigationItemSelectedListener? = null
    private var reselectedListener: OnNavigationItemReselectedListener? = null
    private var animatorListener: EnlargeAnimatorListener? = null
    /**
     * The fl_content child of the inflated layout; its background is what updateBackgroundState
     * swaps.
     */
    private var contentLayout: FrameLayout?

    private var menuBuilder: MenuBuilder

    val menu: Menu
        get() = menuBuilder

    /**
     *  获取最大菜单项数量
     * @return Int
     */
    val maxItemCount: Int
        get() = BottomNavigationMenu.getMaxItemCount()

    private val menuInflater: MenuInflater
        get() = menuInflaterLazy.value

    /**
     * Created on first use. It sits above init because inflateMenu, which init may call, reads it,
     * and Kotlin runs property initializers and init blocks in textual order.
     */
    private val menuInflaterLazy = lazy {
        SupportMenuInflater(context)
    }

    /**
     * 是否点击到倍率大的tab
     */
    private var enlargeChecked = false

    /**
     * Always an EnlargeNavigationMenuView, set in init, but typed as BottomNavigationMenuView, so
     * setEnlargeIndex checks the type before calling the enlarge-only setters.
     */
    private val menuView: BottomNavigationMenuView

    /**
     * These properties store nothing here; each getter and setter goes straight to menuView.
     */
    var itemBackgroundResource: Int
        get() = menuView.getItemBackgroundRes()
        set(value) {
            menuView.setItemBackgroundRes(value)
        }

    var itemIconTintList: ColorStateList?
        get() = menuView.getIconTintList()
        set(value) {
            menuView.setIconTintList(value)
        }

    var itemTextColor: ColorStateList?
        get() = menuView.getItemTextColor()
        set(value) {
            menuView.setItemTextColor(value)
        }

    // ############ listeners ###########

    interface OnNavigationItemSelectedListener {
        /**
         * Returning false rejects the selection; menuCallback turns that into a true result, so
         * the selectedItemId setter skips setChecked.
         */
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    interface OnNavigationItemReselectedListener {
        /**
         * Called instead of the selected listener when the tapped item's id equals selectedItemId.
         */
        fun onNavigationItemReselected(item: MenuItem)
    }

    interface EnlargeAnimatorListener {
        fun onFadeInEnd()
        fun onFadeOutEnd()
    }

    interface OnEnlargeCheckListener {
        /**
         * Called on every selection: true when the tapped item's order equals the enlarged index,
         * otherwise false.
         */
        fun onEnlargeChecked(toggle: Boolean)
    }

    companion object {
        /**
         * setAnimationType compares its argument with these values: 1 fades in, 2 fades out.
         */
        private var FADE_IN_TYPE = 1
        private var FADE_OUT_TYPE = 2

        /**
         * Id handed to the presenter in init.
         */
        private var MENU_ITEM_ID = 3

        init {
            FADE_IN_TYPE = 1
            FADE_OUT_TYPE = 2

            MENU_ITEM_ID = 3
        }
    }

    /**
     * Only a SavedState is unpacked; any other state goes straight to the superclass. The enlarged
     * flag is read and the background updated first, and then presenter states are restored from
     * the same bundle. Any exception along the way is printed and swallowed.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            if (state !is SavedState) {
                super.onRestoreInstanceState(state)
                return
            }
            super.onRestoreInstanceState(state.superState)
            val savedBundle = state.bundle
            if (savedBundle != null) {
                // The key must match the one written in onSaveInstanceState.
                enlargeChecked = savedBundle!!.getBoolean("isCheckEnlarge", false)
                updateBackgroundState()
            }
            val builder = menuBuilder
            builder.restorePresenterStates(state.bundle!!)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Returns null when the superclass saved nothing. Otherwise it wraps that state with a new
     * Bundle holding the enlarged flag under "isCheckEnlarge" and the presenter states from the
     * menu builder.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState() ?: return null

        val state = SavedState(superState!!)
        state.bundle = Bundle()
        if (state.bundle != null) {
            state.bundle!!.putBoolean("isCheckEnlarge", enlargeChecked)
        }
        val builder = menuBuilder
        builder.savePresenterStates(state.bundle)
        return state
    }

    /**
     * Sits above init, so it is built before init passes it to menuBuilder.setCallback.
     */
    private val menuCallback: MenuBuilder.Callback = object : MenuBuilder.Callback {

        override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
            // With enlarge index 2, tapping the item of order 2 sets enlargeChecked to true and
            // any other order sets it false. The background follows at once.
            enlargeChecked = menuView.getEnlargeItemIndex() == item.order
            updateBackgroundState()
            enlargeCheckListener?.onEnlargeChecked(menuView.getEnlargeItemIndex() == item.order)
            // A tap on the already selected item goes to the reselect listener when one is set and
            // returns true. Otherwise the selected position moves, and the result is true only
            // when a selected listener exists and returned false. With no listener, or one
            // returning true, the result is false, and the selectedItemId setter then checks the
            // item.
            return if (reselectedListener != null && item.itemId == selectedItemId) {
                reselectedListener!!.onNavigationItemReselected(item)
                true
            } else {
                menuView.updateSelectedPosition(item)
                selectedListener != null && !selectedListener!!.onNavigationItemSelected(item)
            }
        }

        override fun onMenuModeChange(menu: MenuBuilder) {}
    }

    /**
     * Reapplies colors and background for the current enlargeChecked value; it runs on restore, on
     * configuration change and on each tap. On API 29 and up, the unchecked branch resets all
     * items and assigns itemTextColor to itself, so its setter pushes the text colors back onto
     * the reset items.
     */
    fun updateBackgroundState() {
        if (enlargeChecked) {
            resetEnlargeMenu()
            enlargeBackgroundRes?.let {
                contentLayout?.setBackgroundResource(it)
            }
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                menuView.resetAllItems()
                itemTextColor = itemTextColor
            }
            tabBackgroundRes?.let {
                contentLayout?.setBackgroundResource(it)
            }
        }
    }

    /**
     * 通过menu资源文件填充导航栏内容
     * @param resId
     */
    fun inflateMenu(resId: Int) {
        // Presenter updates are suspended while the builder is cleared and refilled, then resumed
        // with one forced full update. The alpha animation plays only when an earlier menu is
        // replaced.
        presenter.setUpdateSuspended(true)
        if (menuBuilder.size() > 0) {
            menuBuilder.clear()
            menuView.playAlphaAnimation()
        }
        menuInflater.inflate(resId, menuBuilder)
        presenter.setUpdateSuspended(false)
        presenter.updateMenuView(true)
    }

    /**
     * Writing an id that is not in the menu does nothing. A known id goes through
     * performItemAction, so menuCallback and the listeners run as they do for a tap.
     */
    var selectedItemId: Int
        get() = menuView.getSelectedItemId()
        set(itemId) {
            val item = menuBuilder.findItem(itemId)
            if (item != null) {
                if (!menuBuilder.performItemAction(item, presenter, 0)) {
                    item.setChecked(true)
                }
            }
        }


    /**
     * 重置放大tab颜色
     */
    fun resetEnlargeMenu() {
        // On releases below API 29 nothing is recolored.
        if (Build.VERSION.SDK_INT >= 29) {
            menuView.applyEnlargeColor()
        }
    }


    /**
     * Reapplies colors and background after every configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateBackgroundState()
    }


    /**
     * 显示／隐藏动画
     * @param type Int
     */
    fun setAnimationType(type: Int) {
        // Any type other than 1 or 2 is ignored.
        if (type == FADE_IN_TYPE) {
            fadeInAnimator.start()
        } else if (type == FADE_OUT_TYPE) {
            fadeOutAnimator.start()
        }
    }

    /**
     * Both animators tween this view's alpha linearly over 100 ms between hiddenAlpha and
     * shownAlpha, reading those fields once, when created. Only their end events reach
     * animatorListener.
     */
    private fun initAnimators() {
        fadeInAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, hiddenAlpha, shownAlpha)
        fadeInAnimator.interpolator = LinearInterpolator()
        fadeInAnimator.duration = 100
        fadeInAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                animatorListener?.onFadeInEnd()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })

        fadeOutAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, shownAlpha, hiddenAlpha)
        fadeOutAnimator.interpolator = LinearInterpolator()
        fadeOutAnimator.duration = 100
        fadeOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                animatorListener?.onFadeOutEnd()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
    }


    /**
     * 添加分割线颜色设置
     * @param dividerColorRes Int
     */
    fun setDividerColor(dividerColorRes: Int) {
        // Does nothing when the inflated layout has no divider_line view.
        dividerView?.setBackgroundResource(dividerColorRes)
    }

    /**
     * 修改放大的index
     * @param enlargeIndex Int
     */
    fun setEnlargeIndex(enlargeIndex: Int) {
        // Passes the same index to both menu view setters. menuCallback later compares item.order
        // with getEnlargeItemIndex, so an index of 1 marks the item of order 1 as enlarged.
        if (menuView is EnlargeNavigationMenuView) {
            menuView.setEnlargeIndex(enlargeIndex)
            menuView.setEnlargeItemIndex(enlargeIndex)
        }
    }

    // ############ listeners ###########

    /**
     * 是否需要文字动画
     * @param needTextAnim Boolean
     */
    fun setNeedTextAnim(needTextAnim: Boolean) {
        menuView.setNeedTextAnim(needTextAnim)
    }

    fun setOnAnimatorListener(listener: EnlargeAnimatorListener) {
        this.animatorListener = listener
    }


    fun setOnEnlargeCheckListener(listener: OnEnlargeCheckListener) {
        this.enlargeCheckListener = listener
    }

    fun setOnNavigationItemReselectedListener(listener: OnNavigationItemReselectedListener) {
        this.reselectedListener = listener
    }

    fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener) {
        this.selectedListener = listener
    }

    /**
     * While suspended, the presenter holds its updates; inflateMenu uses the same switch
     * internally around refilling the builder.
     */
    fun setUpdateSuspended(isSuspended: Boolean) {
        presenter.setUpdateSuspended(isSuspended)
    }

    /**
     * Sits above init, so its null initializer runs before init assigns the divider_line view;
     * placed below init, it would overwrite that view with null.
     */
    private var dividerView: ImageView? = null

    /**
     * Order matters here. The layout is inflated before its children are looked up, and the
     * builder and menu view exist before the presenter links them. Colors and text size are set
     * before a menu from attributes is inflated, the callback is attached after that, and the
     * animators are built last.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.nx_bottom_navigation_enlarge, this)
        setWillNotDraw(false)
        contentLayout = findViewById(R.id.fl_content)
        dividerView = findViewById(R.id.divider_line)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.NearBottomNavigationView,
            defStyleAttr, 0
        )
        menuBuilder = BottomNavigationMenu(context)
        menuView = EnlargeNavigationMenuView(context)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        menuView.layoutParams = params
        presenter.setMenuView(menuView)
        presenter.setId(MENU_ITEM_ID)
        menuView.setPresenter(presenter)
        menuBuilder.addMenuPresenter(presenter)
        presenter.initForMenu(getContext(), menuBuilder)
        setClipChildren(false)
        setClipToPadding(false)
        if (a.hasValue(R.styleable.NearBottomNavigationView_nxIconColor)) {
            menuView.setIconTintList(
                a.getColorStateList(
                    R.styleable.NearBottomNavigationView_nxIconColor
                )
            )
        }
        if (a.hasValue(R.styleable.NearBottomNavigationView_nxTextColor)) {
            menuView.setItemTextColor(
                a.getColorStateList(
                    R.styleable.NearBottomNavigationView_nxTextColor
                )
            )
        }
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.nx_navigation_enlarge_height)
        val defTextSize = resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_tip_text_size)
        val textSize = a.getDimensionPixelSize(R.styleable.NearBottomNavigationView_nxTextSize, defTextSize)
        // The tip type defaults to -1 and the number to 0; both are applied only when nxMenu
        // inflates a menu.
        val tipsType = a.getInteger(R.styleable.NearBottomNavigationView_nxTipsType, -1)
        val tipsNumber = a.getInteger(R.styleable.NearBottomNavigationView_nxTipsNumber, 0)
        menuView.setItemTextSize(textSize)
        menuView.setItemHeight(dimensionPixelSize)
        if (a.hasValue(R.styleable.NearBottomNavigationView_nxMenu)) {
            inflateMenu(a.getResourceId(R.styleable.NearBottomNavigationView_nxMenu, 0))
            menuView.showTip(tipsNumber, tipsType)
        }
        tabBackgroundRes = a.getResourceId(R.styleable.NearBottomNavigationView_nxTabNavigationViewBg, 0)
        enlargeBackgroundRes = a.getResourceId(R.styleable.NearBottomNavigationView_nxEnlargeNavigationViewBg, 0)
        // The tab background goes onto contentLayout at construction only when this view itself
        // has no background.
        if (background == null) {

            tabBackgroundRes?.let {
                contentLayout?.setBackgroundResource(it)
            }
        }
        a.recycle()
        menuBuilder.setCallback(menuCallback)
        // Added over the inflated layout at wrap_content size with bottom gravity.
        addView(menuView, params)
        initAnimators()
    }

    /**
     * Holds the superclass state plus one Bundle with the enlarged flag and the presenter states.
     */
    class SavedState : AbsSavedState {
        var bundle: Bundle? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(superState: Parcel) : super(superState)

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            readFromParcel(source, loader)
        }

        private fun readFromParcel(source: Parcel, loader: ClassLoader?) {
            // Reads with SavedState's own class loader rather than the loader passed in.
            bundle = source.readBundle(SavedState::class.java.classLoader)
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the superclass state, in the same order readFromParcel reads it.
            out.writeBundle(bundle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.ClassLoaderCreator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(source, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
