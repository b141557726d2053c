/*
 * A Near-style text field built on AppCompatEditText that reads its styled attributes once and
 * then forwards framework callbacks to helper objects. A UiAndHintHelper is always created, and it
 * receives the draw, layout and drawable-state callbacks. At most one right-side helper is built
 * from the attributes: a word-limit helper when nxLimitedWords is positive, otherwise a
 * fast-delete helper when nxQuickDelete is set, otherwise an operate-button helper when
 * nxOperateButton is set. Touch, key and hover events go to whichever of the fast-delete or
 * operate-button helpers exists, and fall back to the base class when neither does. The public
 * superXxx methods reach the base-class behaviour without passing through these overrides.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.heytap.nearx.uikit.R;
import com.heytap.nearx.uikit.darkmode.AttrDrawableHelper;
import com.heytap.nearx.uikit.darkmode.DarkModeUtils;
import com.heytap.nearx.uikit.darkmode.NearThemeUtils;
import com.heytap.nearx.uikit.internal.widget.InternalEditHelper;

/**
 * 这是实现NearUI设计风格的EditText基类。
 */

public class NearEditText extends AppCompatEditText {

  /**
   * 快速删除模块
   */
  private FastDeleteHelper fastDeleteHelper;
  /**
   * 界面和提示模块
   */
  private UiAndHintHelper uiAndHintHelper;
  /**
   * 右操作按钮模块
   */
  private OperateButtonHelper operateButtonHelper;
  /**
   * 字数限制模块
   */
  private WordLimitHelper wordLimitHelper;

  /**
   * Set only from nxQuickDelete. Both delete-drawable getters return null while it is false, even
   * after setQuickDeleteDrawable or setRightButton has created a fast-delete helper.
   */
  private boolean quickDelete;
  /**
   * 可删除性依赖于焦点
   */
  private boolean deletableDependOnFocus = false;
  /**
   * 为 true 时，临时分离时调用 onStartTemporaryDetach
   */
  private boolean detachPending = false;

  /**
   * Used by the delete-drawable getters only when quickDeleteDrawable is null.
   */
  private Drawable deleteNormalDrawable;

  private Drawable deletePressedDrawable;

  /**
   * 存放显示所有文本的原生 EditText 文本
   */
  private String noEllipsisText;

  /**
   * Filled from the attribute and replaced by setQuickDeleteDrawable or setDeleteDrawableVisible.
   * When non-null it takes precedence over deleteNormalDrawable.
   */
  private Drawable quickDeleteDrawable;

  /**
   * 这里用来通用处理和平台相关的一些功能
   */
  private InternalEditHelper internalHelper;

  /**
   * 操作栏是否显示的控制
   */
  private boolean actionModeEnabled;

  /**
   * Holds the explicit style resource from the XML style attribute when one is present, otherwise
   * the defStyleAttr given to the constructor.
   */
  private int refreshStyle;

  public NearEditText(Context context) {
    this(context, null);
  }

  public NearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.NearEditTextLineStyle);
  }

  /**
   * The fields must be assigned before initAttributes, because it calls
   * internalHelper.obtainHintConfig. For example, with no style= in XML, getStyleAttribute returns
   * 0, so refreshStyle becomes R.attr.NearEditTextLineStyle from the two-argument constructor.
   */
  public NearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    noEllipsisText = "";
    internalHelper = new InternalEditHelperImpl();
    actionModeEnabled = true;
    if (attrs != null) {
      refreshStyle = attrs.getStyleAttribute();
    }
    if (refreshStyle == 0) {
      refreshStyle = defStyleAttr;
    }
    initAttributes(context, attrs, defStyleAttr);
  }

  /**
   * Reads every attribute into locals, recycles the TypedArray, and then builds the helpers.
   * Platform setup through internalHelper runs last, after all helpers exist.
   */
  private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    DarkModeUtils.setForceDarkAllowed(this, false);
    // Both default-style arguments are 0, so defStyleAttr does not supply these nx attributes;
    // only the attribute set and its explicit style do.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearEditText, 0, 0);
    boolean enableTopHint = a
        .getBoolean(R.styleable.NearEditText_nxEnableTopHint, true);
    // The default of -1 means no limit, and only values above 0 create a word-limit helper.
    int wordLimit = a.getInteger(R.styleable.NearEditText_nxLimitedWords, -1);
    int wordLimitColor = a
        .getColor(R.styleable.NearEditText_nxLimitedWordsTextColor, Color.parseColor("#4b000000"));
    String operateText = a.getString(R.styleable.NearEditText_nxOperateButtonText);
    int operateTextColor = a
        .getColor(R.styleable.NearEditText_nxOperateButtonTextColor, Color.WHITE);
    // The default is 14sp converted to pixels for the current density, for example 42px at a
    // density of 3.0.
    int operateTextSize = a
        .getDimensionPixelSize(R.styleable.NearEditText_nxOperateButtonTextSize, (int) TypedValue.
            applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    int operateBgColor = a
        .getColor(R.styleable.NearEditText_nxOperateButtonBackground,
            NearThemeUtils.getAttrColor(context, R.attr.nxColorPrimary, 0));
    boolean isOperateButton = a.getBoolean(R.styleable.NearEditText_nxOperateButton, false);
    boolean isOperateBold = a.getBoolean(R.styleable.NearEditText_nxOperateButtonBold, false);
    quickDelete = a.getBoolean(R.styleable.NearEditText_nxQuickDelete, false);
    quickDeleteDrawable = AttrDrawableHelper.getTypedArrayDrawable(context, a, R.styleable.NearEditText_nxQuickDeleteDrawable);

    deleteNormalDrawable = AttrDrawableHelper.getTypedArrayDrawable(context, a, R.styleable.NearEditText_nxEditTextDeleteIconNormal);
    deletePressedDrawable = AttrDrawableHelper.getTypedArrayDrawable(context, a, R.styleable.NearEditText_nxEditTextDeleteIconPressed);
    a.recycle();
    // Create the UiAndHintHelper
    uiAndHintHelper = new UiAndHintHelper(this, attrs, defStyleAttr, enableTopHint,
        internalHelper.obtainHintConfig(getContext()));

    // The helpers are mutually exclusive and checked in priority order. With nxLimitedWords=10 and
    // nxQuickDelete=true, only the word-limit helper is made and fastDeleteHelper stays null.
    // getDeleteNormalDrawable can still return a drawable in that case, because quickDelete is
    // true.
    if (wordLimit > 0) {
      wordLimitHelper = new WordLimitHelper(this, attrs, wordLimit, wordLimitColor);
    } else {
      if (quickDelete) {
        fastDeleteHelper = new FastDeleteHelper(this, quickDelete);
      } else if (isOperateButton) {
        operateButtonHelper = new OperateButtonHelper(this, attrs, isOperateButton);
        // A null attribute text leaves the helper's own default text in place.
        if (operateText != null) {
          operateButtonHelper.setButtonText(operateText);
        }
        operateButtonHelper
            .setButtonTextColor(operateTextColor);
        operateButtonHelper.setButtonTextBold(isOperateBold);
        operateButtonHelper.setButtonTextSize(operateTextSize);
        operateButtonHelper.setButtonBackgroundColor(operateBgColor);
      }
    }

    // init must come before apply, and both run after the helpers so that platform setup sees the
    // final configuration.
    internalHelper.init(this, attrs, 0);

    internalHelper.apply();

  }
  /**
   * There is no null check here. uiAndHintHelper is assigned unconditionally during construction,
   * so it is set once the constructor has returned.
   */
  public void addStateListener(OnStateChangeListener listener) {
      uiAndHintHelper.getStateController().addStateListener(listener);
  }

  /**
   * Calls the base hover handling directly, bypassing the routing to fastDeleteHelper in
   * dispatchHoverEvent.
   */
  public boolean superDispatchHoverEvent(MotionEvent event) {
    return super.dispatchHoverEvent(event);
  }

  public void superDrawableStateChanged() {
    super.drawableStateChanged();
  }

  /**
   * When a fast-delete helper exists, its result is the whole answer, and base handling is
   * reachable only through superDispatchHoverEvent.
   */
  @Override
  public boolean dispatchHoverEvent(MotionEvent event) {
    if (fastDeleteHelper != null) {
      return fastDeleteHelper.dispatchHoverEvent(event);
    } else {
      return super.dispatchHoverEvent(event);
    }
  }

  /**
   * The base call already dispatches the detach. The additional onStartTemporaryDetach call is
   * made only while detachPending is true, and nothing in this class sets it to true.
   */
  @Override
  public void dispatchStartTemporaryDetach() {
    super.dispatchStartTemporaryDetach();
    if (detachPending) {
      onStartTemporaryDetach();
    }
  }

  /**
   * The helpers paint before super.draw, so the background and text that the base class draws land
   * on top of their output.
   */
  @Override
  public void draw(Canvas canvas) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.draw(canvas);
    }

    if (wordLimitHelper != null) {
      wordLimitHelper.draw(canvas);
    }
    super.draw(canvas);
  }

  /**
   * super runs first so that drawable states are current before the helper reacts to them.
   */
  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (uiAndHintHelper != null) {
      uiAndHintHelper.drawableStateChanged();
    }
  }

  public boolean superOnKeyDown(int keyCode, KeyEvent event) {
    return super.onKeyDown(keyCode, event);
  }

  public boolean superOnTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
  }


  /**
   * The null checks in these accessors matter because the AppCompatEditText constructor can invoke
   * overridden methods before initAttributes has assigned the helpers.
   */
  public Rect getBackgroundRect() {
    if (uiAndHintHelper != null) {
      return uiAndHintHelper.getBackgroundRect();
    }
    return null;
  }

  public int getBoxStrokeColor() {
    if (uiAndHintHelper != null) {
      return uiAndHintHelper.getBoxStrokeColor();
    }
    return 0;
  }

  /**
   * Returns null unless nxQuickDelete was true. Otherwise it returns the quick-delete drawable, or
   * deleteNormalDrawable when that is null.
   */
  public Drawable getDeleteNormalDrawable() {
    if (!quickDelete) {
      return null;
    }
    return quickDeleteDrawable == null ? deleteNormalDrawable : quickDeleteDrawable;
  }

  public Drawable getDeletePressedDrawable() {
    if (!quickDelete) {
      return null;
    }
    return deletePressedDrawable;
  }

  public int getLabelMarginTop() {
    if (uiAndHintHelper != null) {
      return uiAndHintHelper.getLabelMarginTop();
    }
    return 0;
  }

  /**
   * Integer.MAX_VALUE stands for no limit when no word-limit helper was built, for example when
   * nxLimitedWords was 0 or absent.
   */
  public int getMaxWords() {
    if (wordLimitHelper != null) {
      return wordLimitHelper.getMaxWords();
    }
    return Integer.MAX_VALUE;
  }

  public int getRefreshStyle() {
    return refreshStyle;
  }

  /**
   * 返回不带省略号的文本，否则返回 {@link TextView#getText()} 的字符串形式
   */
  public String getNearEditTextNoEllipsisText() {
    if (uiAndHintHelper != null && uiAndHintHelper.isHintEnabled()) {
      return noEllipsisText;
    } else {
      return String.valueOf(getText());
    }
  }

  /**
   * Returns the drawable for quick delete.
   */
  @Deprecated
  public Drawable getQuickDeleteDrawable() {
    // Gives the same result as getDeleteNormalDrawable.
    if (!quickDelete) {
      return null;
    }
    return quickDeleteDrawable == null ? deleteNormalDrawable : quickDeleteDrawable;
  }

  public CharSequence getTopHint() {
    if (uiAndHintHelper != null) {
      return uiAndHintHelper.getTopHint();
    }
    return null;
  }

  public UiAndHintHelper getUiAndHintUtil() {
    return uiAndHintHelper;
  }

  /**
   * Unlike draw, this calls uiAndHintHelper with no null check.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    uiAndHintHelper.onDraw(canvas);
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    if (fastDeleteHelper != null) {
      fastDeleteHelper.onFocusChanged(focused);
    }
  }

  /**
   * When a fast-delete helper exists it receives every key, and its return value is final. Base
   * key handling then goes through superOnKeyDown.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (fastDeleteHelper != null) {
      return fastDeleteHelper.onKeyDown(keyCode, event);
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (uiAndHintHelper != null) {
      uiAndHintHelper.onLayout(changed, left, top, right, bottom);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

  }

  /**
   * A fast-delete helper wins only while it reports itself deletable, and the operate button is
   * consulted only while it is enabled. With both inactive, the event reaches the base class.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (fastDeleteHelper != null && fastDeleteHelper.isFastDeletable()) {
      return fastDeleteHelper.onTouchEvent(event);
    }
    if (operateButtonHelper != null && operateButtonHelper.isButtonEnabled()) {
      return operateButtonHelper.onTouchEvent(event);
    }
    return super.onTouchEvent(event);
  }

  /**
   * 控制ActionMode是否显示
   *
   * @param enableActionMode true 显示ActionMode
   */
  public void setActionModeEnable(Boolean enableActionMode) {
    // A null Boolean throws NullPointerException on unboxing.
    this.actionModeEnabled = enableActionMode;
  }

  public void setBoxBackgroundMode(int boxBackgroundMode) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setBoxBackgroundMode(boxBackgroundMode);
    }
  }

  public void setCollapsedHintColor(ColorStateList collapsedHintColor) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setCollapsedHintColor(collapsedHintColor);
    }
  }

  /**
   * During base construction fastDeleteHelper is still null, so drawables applied then reach the
   * superclass directly.
   */
  @Override
  public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
    // Without a fast delete helper, the drawables go straight to the superclass.
    if (fastDeleteHelper != null) {
      fastDeleteHelper.setCompoundDrawables(left, top, right, bottom);
    } else {
      super.setCompoundDrawables(left, top, right, bottom);
    }
  }

  public void setDefaultStrokeColor(int normalStrokeColor) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setDefaultStrokeColor(normalStrokeColor);
    }
  }

  /**
   * 设置删除按钮的可删除性是不是依赖焦点。
   */
  public void setDeletableDependOnFocus(boolean deletableDependOnFocus) {
    this.deletableDependOnFocus = deletableDependOnFocus;
  }

  /**
   * 设置删除按钮是否显示
   */
  public void setDeleteDrawableVisible(boolean isVisible) {
    // Requires a fast-delete helper; with none, the first line throws NullPointerException. Both
    // branches replace all four compound drawables, so any left, top or bottom drawable is
    // cleared.
    quickDeleteDrawable = fastDeleteHelper.getDeleteDrawable();
    if (isVisible) {
      fastDeleteHelper.setDeleteDrawableVisible(true);
      setCompoundDrawables(null, null, quickDeleteDrawable, null);
    } else {
      fastDeleteHelper.setDeleteDrawableVisible(false);
      setCompoundDrawables(null, null, null, null);
    }
  }

  public void setDisabledStrokeColor(int disableStrokeColor) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setDisabledStrokeColor(disableStrokeColor);
    }
  }

  public void setEditTextDeleteIconNormal(Drawable normalDrawable) {
    if (fastDeleteHelper != null) {
      fastDeleteHelper.setDeleteIconNormal(normalDrawable);
    }
  }

  public void setEditTextDeleteIconPressed(Drawable pressDrawable) {
    if (fastDeleteHelper != null) {
      fastDeleteHelper.setDeleteIconPressed(pressDrawable);
    }
  }

  public void setEditTextErrorColor(int errorColor) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setEditTextErrorColor(errorColor);
    }
  }

  /**
   * internalHelper is assigned only after super() returns, and the base constructor may call
   * setEnabled before then, hence the null check.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    if (internalHelper != null) {
      internalHelper.setEnabled(enabled);
    }
  }

  /**
   * Relies on uiAndHintHelper having been created, so this must not be called during base
   * construction.
   */
  public void setErrorState(boolean error) {
    (uiAndHintHelper.getStateController()).setErrorState(error);
  }

  public void setExpandedHintColor(ColorStateList expandedHintColor) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setExpandedHintColor(expandedHintColor);
    }
  }

  public void setFastDeletable(boolean fastDeletable) {
    if (fastDeleteHelper != null) {
      fastDeleteHelper.setFastDeletable(fastDeletable);
    }
  }

  public void setFocusStrokeWidth(int focusStrokeWidth) {
      // There is no null check, unlike most uiAndHintHelper setters.
      uiAndHintHelper.setFocusStrokeWidth(focusStrokeWidth);
  }

  /**
   * 设置聚焦的边框颜色
   */
  public void setFocusedStrokeColor(int focusedStrokeColor) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setFocusedStrokeColor(focusedStrokeColor);
    }
  }

  public void setHintEnabled(boolean enabled) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setHintEnabled(enabled);
    }

    // internalHelper is told about the change even when uiAndHintHelper is absent.
    internalHelper.setHintEnabled(enabled);

  }

  public void setJumpStateChanged(boolean stateChanged) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setJumpStateChanged(stateChanged);
    }
  }

  /**
   * 设置不带省略号的文本
   *
   * @param noEllipsisText 不带有省略号的文本
   */
  public void setNearEditTextNoEllipsisText(String noEllipsisText) {
    this.noEllipsisText = noEllipsisText;
  }

  public void setOnTextDeletedListener(TextDeletedListener onTextDeletedListener) {
    if (fastDeleteHelper != null) {
      fastDeleteHelper.setOnTextDeletedListener(onTextDeletedListener);
    }
  }

  public void setOperateButtonBackgroundColor(int operateButtonBgColor) {
    if (operateButtonHelper != null) {
      operateButtonHelper.setButtonBackgroundColor(operateButtonBgColor);
    }
  }

  public void setOperateButtonClickListener(OnClickListener operateButtonClickListener) {
    if (operateButtonHelper != null) {
      operateButtonHelper.setButtonClickListener(operateButtonClickListener);
    }
  }

  public void setOperateButtonText(String operateButtonText) {
    if (operateButtonHelper != null) {
      operateButtonHelper.setButtonText(operateButtonText);
    }
  }

  public void setOperateButtonTextColor(int operateButtonTextColor) {
    if (operateButtonHelper != null) {
      operateButtonHelper
          .setButtonTextColor(operateButtonTextColor);
    }
  }

  public void setOperateButtonTextSize(int operateButtonTextSize) {
    if (operateButtonHelper != null) {
      operateButtonHelper.setButtonTextSize(operateButtonTextSize);
    }
  }

  /**
   * Creates a fast-delete helper on demand and disables any operate button, so touches now reach
   * fast delete first. quickDelete is not changed, so the delete-drawable getters keep returning
   * null if the attribute was false.
   */
  public void setQuickDeleteDrawable(Drawable drawable) {
    quickDeleteDrawable = drawable;
    if (fastDeleteHelper == null) {
      fastDeleteHelper = new FastDeleteHelper(this, true);
      fastDeleteHelper.setQuickDeleteDrawable(drawable);
      if (operateButtonHelper != null) {
        operateButtonHelper.setButtonEnabled(false);
      }
    } else {
      fastDeleteHelper.setQuickDeleteDrawable(drawable);
      fastDeleteHelper.setFastDeletable(true);
    }
  }

  /**
   * 设置右侧按钮类型
   *
   * @param type 其中1：默认删除按钮 2：显示操作按钮
   */
  public void setRightButton(int type) {
    if (type == 1 && fastDeleteHelper == null) {
      fastDeleteHelper = new FastDeleteHelper(this, true);
      if (operateButtonHelper != null) {
        operateButtonHelper.setButtonEnabled(false);
      }
    }

    if (type == 2 && operateButtonHelper == null) {
      operateButtonHelper = new OperateButtonHelper(this, null, true);
      if (fastDeleteHelper != null) {
        fastDeleteHelper.setFastDeletable(false);
      }
    }
  }

  /**
   * Places the cursor after the last character on every text change. Setting "abc" leaves the
   * selection at 3.
   */
  @Override
  public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
    Selection.setSelection(getText(), length());
  }


  @Override
  public void setTextCursorDrawable(int resId) {
    super.setTextCursorDrawable(resId);
  }

  public void setTextDeletedListener(
      TextDeletedCallback textDeletedListener) {
    if (fastDeleteHelper != null) {
      fastDeleteHelper.setTextDeletedListener(textDeletedListener);
    }
  }

  public void setTopHint(CharSequence hint) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setTopHint(hint);
    }
  }

  public void setUnFocusStrokeWidth(int normalStrokeWidth) {
      uiAndHintHelper.setUnFocusStrokeWidth(normalStrokeWidth);
  }

  /**
   * Resolves the resource through AttrDrawableHelper and then follows the Drawable overload.
   */
  public void setQuickDeleteDrawable(int drawableId) {
    setQuickDeleteDrawable(AttrDrawableHelper.getDrawable(getContext(), drawableId));
  }

  public void setmHintAnimationEnabled(boolean boxLabelJumpAnimEnabled) {
    if (uiAndHintHelper != null) {
      uiAndHintHelper.setHintAnimationEnabled(boxLabelJumpAnimEnabled);
    }
  }

  @Override
  public ActionMode startActionMode(ActionMode.Callback callback) {
    // When action modes are disabled or the text is null, no action mode starts and null is
    // returned.
    if (actionModeEnabled) {
      if (getText() == null) {
        return null;
      }
      return super.startActionMode(callback);
    }
    return null;
  }

  @Override
  public ActionMode startActionMode(ActionMode.Callback callback, int type) {
    // Applies the same gate as the single-argument overload, for the typed variant.
    if (actionModeEnabled) {
      if (getText() == null) {
        return null;
      }
      return super.startActionMode(callback, type);
    }
    return null;
  }

  /**
   * Listener registered through addStateListener, which forwards it to the state controller of
   * uiAndHintHelper.
   */
  public interface OnStateChangeListener {

    void onStateChanged(boolean enabled);

    void onVisibilityChanged(boolean visible);
  }

  /**
   * Passed to the fast-delete helper by setTextDeletedListener, and ignored when no such helper
   * exists.
   */
  public interface TextDeletedCallback {

    boolean isDeletionAllowed();
  }

  /**
   * Passed to the fast-delete helper by setOnTextDeletedListener, and ignored when no such helper
   * exists.
   */
  public interface TextDeletedListener {

    boolean isDeletionAllowed();
  }

}
