/*
 * A TextView that paints its own rounded background and a single-line label under the text the
 * TextView draws, both chosen by a download state. The constructor reads styled attributes, then
 * builds the paints, then the animator. The order matters because initPaints uses the textSize
 * that readAttributes set. onDraw calls drawBackground and then drawText unless isNormal is set;
 * both switch on the same state field and reuse fillPaint, strokePaint and textPaint across
 * frames. Callers drive it through setState, setProgress and setCurrentText, and SavedState
 * carries progress, state and label across recreation.
 */
package com.ixtavio.overseas.ad.cmn.base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixtavio.overseas.ad.cmn.base.R;

/**
 * 下载进度按钮
 */
public class DownloadProgressButton extends TextView {
    /**
     * Denominator for the loading split; initPaints sets it to 100, so progress is read on a 0 to
     * 100 scale.
     */
    private int maxProgress;
    /**
     * Progress on the maxProgress scale; outside edit mode initPaints resets the initial -1 to 0.
     */
    private float progress = -1;
    /**
     * The value the animation update listener moves progress toward.
     */
    private float targetProgress;

    /**
     * Fills the rounded background; in the loading state it carries a gradient shader, which the
     * normal and complete draws clear again.
     */
    private Paint fillPaint;
    /**
     * Outlines the background in the normal, installed and loading states; initPaints gives it
     * colour 0 and width 1.
     */
    private Paint strokePaint;
    private volatile Paint textPaint;

    /**
     * Fill left of the progress split while loading, and the whole fill in the complete state when
     * not pressed.
     */
    private int progressBackgroundColor;
    /**
     * Fill for the normal and installed states; in dark mode it comes from a colour resource
     * instead of the attribute.
     */
    private int normalBackgroundColor;
    /**
     * Label colour in the complete state, and in the normal state while pressed.
     */
    private int textColor;
    /**
     * Label colour while loading and in the unpressed normal state; forced to white in dark mode.
     */
    private int normalTextColor;
    /**
     * Label size in pixels; outside edit mode readAttributes replaces this 50 (its own fallback is
     * 40) before initPaints uses it.
     */
    private float textSize = 50;

    /**
     * Fill while pressed. The int -1 equals 0xFFFFFFFF (opaque white), which is also the attribute
     * default, and drawBackground treats -1 as "no pressed colour", so pressed feedback appears
     * only when the attribute is set to another colour.
     */
    private int pressedBackgroundColor;

    /**
     * One of STATE_NORMAL, STATE_LOADING, STATE_COMPLETE or STATE_INSTALLED (drawn as the normal
     * state). Any other value draws neither background nor text.
     */
    private int state;

    /**
     * Runs from 0 to 1 over 500 ms; each update moves progress part of the remaining gap.
     */
    private ValueAnimator animator;

    /**
     * Rebuilt on every drawBackground call.
     */
    private RectF bounds;
    /**
     * A 0 here makes drawBackground use half the measured height. After that first draw the value
     * is nonzero, so later height changes leave it unchanged until setButtonRadius.
     */
    private float cornerRadius;

    /**
     * Custom label drawn by drawText, separate from the TextView's own text; null becomes an empty
     * string at draw time.
     */
    private CharSequence text;

    /**
     * Filled fraction of the width, progress / maxProgress, e.g. 40 / 100 = 0.4.
     */
    private float gradientOffset;
    private LinearGradient progressGradient;
    /**
     * Fill right of the split while loading (the background_color attribute, transparent by
     * default).
     */
    private int progressEndColor;

    private int startOffset;

    /**
     * Values of state. setState takes raw ints, so callers pass the numbers; AdDownloadManager
     * uses 0, 1 and 2.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_COMPLETE = 2;
    private static final int STATE_INSTALLED = 3;

    /**
     * When true, labels are ellipsized at the end to fit the padded width minus a 50 px reserve.
     */
    private boolean needTruncate;

    /**
     * Pressed colours apply only while this is true.
     */
    private boolean canPress = false;

    /**
     * While true, the button draws as a plain TextView (its own background and text), without the
     * progress background and text.
     */
    private boolean isNormal = false;

    /**
     * Passes null attributes, so every colour and size takes its readAttributes fallback.
     */
    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor none of the setup runs, and onDraw skips custom drawing to match,
        // because the paints stay null.
        if (!isInEditMode()) {
            readAttributes(context, attrs);
            initPaints();
            initAnimator();
        }
    }

    /**
     * Progress travels as an int, so fractions are lost; writeToParcel must write in the same
     * order the Parcel constructor reads.
     */
    public static class SavedState extends BaseSavedState {
        private int progressSaved;
        private int stateSaved;
        private String textSaved;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.progressSaved);
            dest.writeInt(this.stateSaved);
            dest.writeString(this.textSaved);
        }

        /**
         * Required by Parcelable so the framework can rebuild a SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private SavedState(Parcelable superState, int progress, int state, String text) {
            super(superState);

            this.progressSaved = progress;
            this.stateSaved = state;
            this.textSaved = text;
        }

        private SavedState(Parcel in) {
            super(in);

            this.progressSaved = in.readInt();
            this.stateSaved = in.readInt();
            this.textSaved = in.readString();
        }
    }

    private void drawBackground(Canvas canvas) {
        boolean pressed;

        bounds = new RectF();

        // Lazy default radius: a measured height of 80 gives 40, so the ends are semicircles.
        if (0 == cornerRadius) {
            cornerRadius = this.getMeasuredHeight() / 2f;
        }

        // A 2 px inset on every side keeps the anti-aliased 1 px stroke inside the view; a 300 px
        // wide view spans 2 to 298.
        bounds.left = 2;
        bounds.top = 2;
        bounds.right = getMeasuredWidth() - 2;
        bounds.bottom = getMeasuredHeight() - 2;

        // Pressed feedback needs the view pressed, canPress set, and a pressed colour other than
        // -1.
        pressed = isPressed();
        if (-1 == pressedBackgroundColor || !canPress) {
            pressed = false;
        }

        switch (state) {
            case STATE_INSTALLED:
            case STATE_NORMAL:
                // Removes a gradient left from a loading draw, which would otherwise paint instead
                // of the solid colour.
                if (null != fillPaint.getShader()) {
                    fillPaint.setShader(null);
                }

                if (pressed) {
                    fillPaint.setColor(pressedBackgroundColor);
                } else {
                    fillPaint.setColor(normalBackgroundColor);
                }
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;
            case STATE_LOADING:
                // Two stops a thousandth apart give a hard edge instead of a blend. With progress
                // 40 of 100, the left 40% of the width is progressBackgroundColor and the rest is
                // progressEndColor; CLAMP extends each colour to its side. While pressed, the
                // unfilled part takes the pressed colour. The gradient is rebuilt each frame
                // because progress and width can change.
                gradientOffset = progress / (0.0f + maxProgress);
                progressGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0,
                        new int[] { progressBackgroundColor,
                                pressed ? pressedBackgroundColor : progressEndColor },
                        new float[] { gradientOffset, gradientOffset + 0.001f },
                        Shader.TileMode.CLAMP);
                fillPaint.setColor(progressBackgroundColor);
                // The shader stays on the shared fillPaint until a normal, installed or complete
                // draw clears it.
                fillPaint.setShader(progressGradient);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
                break;
            case STATE_COMPLETE:
                // Complete draws a solid fill with no stroke.
                fillPaint.setShader(null);

                if (pressed) {
                    fillPaint.setColor(pressedBackgroundColor);
                } else {
                    fillPaint.setColor(progressBackgroundColor);
                }
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the label from the left padding, centred vertically, coloured by state and optionally
     * ellipsized.
     */
    private void drawText(Canvas canvas) {
        float y = 0;

        // Centres the glyphs on the midline. Ascent is negative, so with height 100, ascent -40
        // and descent 10, y = 50 - (5 - 20) = 65.
        y = canvas.getHeight() / 2f - (textPaint.descent() / 2f + textPaint.ascent() / 2f);

        if (null == text) {
            text = "";
        }

        boolean pressed;
        pressed = isPressed();
        if (-1 == pressedBackgroundColor || !canPress) {
            pressed = false;
        }

        textPaint.measureText(text.toString());
        // Holds 50 px back from the padded width; width 300 with 20 px padding on each side leaves
        // 300 - 40 - 50 = 210 px for the label.
        int suffixLength = 50;
        int maxLength =
                getWidth() - getPaddingEnd() - getPaddingStart() - suffixLength;

        switch (state) {
            case STATE_INSTALLED:
            case STATE_NORMAL:
                textPaint.setShader(null);
                if (pressed) {
                    textPaint.setColor(textColor);
                } else {
                    textPaint.setColor(normalTextColor);
                }

                if (needTruncate) {
                    // TextUtils.ellipsize takes a TextPaint, so a copy of textPaint carries the
                    // current size and typeface.
                    CharSequence truncated = TextUtils.ellipsize(text.toString(),
                            new TextPaint(textPaint), maxLength, TextUtils.TruncateAt.END);
                    canvas.drawText(truncated.toString(),
                            getPaddingStart(), y, textPaint);
                } else {
                    canvas.drawText(text.toString(),
                            getPaddingStart(), y, textPaint);
                }
                break;
            case STATE_LOADING:
                // Loading ignores the pressed state and keeps normalTextColor across both sides of
                // the split.
                textPaint.setColor(normalTextColor);

                if (needTruncate) {
                    CharSequence truncated = TextUtils.ellipsize(text.toString(),
                            new TextPaint(textPaint), maxLength, TextUtils.TruncateAt.END);
                    canvas.drawText(truncated.toString(),
                            getPaddingStart(), y, textPaint);
                } else {
                    canvas.drawText(text.toString(),
                            getPaddingStart(), y, textPaint);
                }
                break;
            case STATE_COMPLETE:
                textPaint.setShader(null);
                textPaint.setColor(textColor);

                if (needTruncate) {
                    CharSequence truncated = TextUtils.ellipsize(text.toString(),
                            new TextPaint(textPaint), maxLength, TextUtils.TruncateAt.END);
                    canvas.drawText(truncated.toString(),
                            getPaddingStart(), y, textPaint);
                } else {
                    canvas.drawText(text.toString(),
                            getPaddingStart(), y, textPaint);
                }

                break;
            default:
                break;
        }
    }

    /**
     * The background goes first so the label is painted over the fill.
     */
    private void drawContent(Canvas canvas) {
        drawBackground(canvas);
        drawText(canvas);
    }

    /**
     * Must run after readAttributes, because textPaint takes the textSize read there.
     */
    private void initPaints() {
        maxProgress = 100;

        startOffset = 0;
        progress = 0;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(0);
        strokePaint.setStrokeWidth((float) 1);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        
        // Renders the whole view in a software layer, with textPaint as the layer paint;
        // setLayerType exists from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);
        }

        state = STATE_NORMAL;
        invalidate();
    }

    /**
     * Every attribute has a fallback. In dark mode the normal background and text colours ignore
     * their attributes.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.DownloadProgressButton);

        needTruncate = typedArray.getBoolean(R.styleable.DownloadProgressButton_needtruncate, false);

        progressBackgroundColor = typedArray.getColor(
                R.styleable.DownloadProgressButton_progress_background_color, 0xFF000000);
        progressEndColor = typedArray.getColor(
                R.styleable.DownloadProgressButton_background_color, 0x00000000);
        pressedBackgroundColor = typedArray.getColor(
                R.styleable.DownloadProgressButton_pressed_background_color, 0xFFFFFFFF);
        // A 0 radius here means the height-based default in drawBackground.
        cornerRadius = typedArray.getDimensionPixelSize(
                R.styleable.DownloadProgressButton_progress_radius, 0);

        textColor = typedArray.getColor(
                R.styleable.DownloadProgressButton_progress_text_color, 0xFF000000);

        if (isDarkMode(context)) {
            int intColor = context.getResources().getColor(R.color.ad_download_normal_background_color_dark);
            normalBackgroundColor = intColor;
            normalTextColor = 0xFFFFFFFF;
        } else {
            normalBackgroundColor = typedArray.getColor(
                    R.styleable.DownloadProgressButton_normal_background_color, 0x00000000);
            normalTextColor = typedArray.getColor(
                    R.styleable.DownloadProgressButton_text_color, 0xFF000000);
        }

        textSize = typedArray.getDimensionPixelSize(
                R.styleable.DownloadProgressButton_text_size, 40);

        // Returns the TypedArray for reuse; no attribute may be read after this.
        typedArray.recycle();
    }

    /**
     * Each update adds the animated fraction of the remaining gap, so updates compound: progress
     * 20, target 60 and value 0.5 give 40, and a later 0.8 then gives 56.
     */
    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 1).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object obj = animation.getAnimatedValue();
                // Checked before unboxing, since the float cast would throw on null.
                if (null == obj) {
                    return;
                }
                float value = (float) obj;
                progress = progress + (targetProgress - progress) * value;
                invalidate();
            }
        });
    }

    /**
     * Requires the label to be non-null: text stays null until setCurrentText, a restore or a
     * first draw sets it.
     */
    public String getCurrentText() {
        return text.toString();
    }

    public float getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Pins the font scale. When the system scale isn't 1, the shared Resources is reset to a
     * default Configuration (font scale 1), so dimensions resolved through it ignore the user's
     * font size.
     */
    @Override
    public Resources getResources() {
        Resources resource = super.getResources();
        if (resource.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resource.updateConfiguration(configuration, resource.getDisplayMetrics());
        }
        return resource;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the pin whenever a new configuration brings a scale other than 1.
        if (newConfig.fontScale != 1) {
            getResources();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // isNormal hands drawing back to the TextView alone. super.onDraw always runs afterwards,
        // so the TextView's own text and drawables sit on top of the custom content.
        if (!isInEditMode() && !isNormal) {
            drawContent(canvas);
        }
        super.onDraw(canvas);
    }

    /**
     * Expects the SavedState written by onSaveInstanceState; progress comes back whole, e.g. 42.7
     * is restored as 42.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state != null) {
            SavedState ss = (SavedState) state;

            super.onRestoreInstanceState(ss.getSuperState());

            this.state = ss.stateSaved;
            this.progress = ss.progressSaved;
            this.text = ss.textSaved;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // A null label is saved as an empty string, so a restore yields "" rather than null.
        if (null != text) {
            return new SavedState(superState, (int) progress, state, text.toString());
        } else {
            return new SavedState(superState, (int) progress, state, "");
        }
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    /**
     * Changes only the custom label; the TextView's own text is untouched.
     */
    public void setCurrentText(CharSequence text) {
        this.text = text;
        invalidate();
    }

    /**
     * Does not redraw; the value shows on the next draw, which setState and setCurrentText
     * trigger.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setState(int state) {
        // Redraws only when the state actually changes.
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    /**
     * Replaces TextView.setTextColor(int), so it no longer recolours the TextView's own text; it
     * also does not redraw.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setIsNormal(boolean isNormal) {
        this.isNormal = isNormal;
        invalidate();
    }

    public void setButtonRadius(int radius) {
        // Passing 0 restores the half-height default on the next draw.
        this.cornerRadius = radius;
        invalidate();
    }

    /**
     * The colour of the text over the progress fill (the progress_text_color attribute).
     */
    public void setTextCoverColor(int color) {
        // Writes the same field as setTextColor, but also redraws.
        this.textColor = color;
        invalidate();
    }

    private static boolean isDarkMode(Context context) {
        // Only UI_MODE_NIGHT_YES counts, so an undefined night mode is treated as light.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Replaces TextView.setTextSize(float) and sizes only the custom label paint, without a
     * redraw.
     */
    public void setTextSize(float size) {
        this.textSize = size;
        textPaint.setTextSize(textSize);
    }
}
