/*
 * Places a pill-shaped text button in the field's end compound-drawable slot and turns taps on it
 * into clicks. Each setter changes the button's paint or text and then calls refresh. refresh
 * resizes the drawable from the text metrics and installs it again, or takes it out when the
 * button is disabled. onTouchEvent must receive the field's touch events. A press that starts over
 * the button is consumed until it is released, and it fires the listener only if the release is
 * also over the button. Any other gesture goes on to the field's own handling through
 * superOnTouchEvent.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The operate button of NearEditText: a rounded text button drawn at the end of the field. A tap
 * on it goes to the button's click listener; other touches go to the field.
 */
class OperateButtonHelper {
    private final NearEditText editText;
    private final ButtonDrawable button = new ButtonDrawable();
    private boolean buttonEnabled;
    /**
     * Set on ACTION_DOWN. Once set, the button owns the whole gesture until an UP or CANCEL clears
     * it.
     */
    private boolean pressedOnButton;
    private View.OnClickListener clickListener;

    OperateButtonHelper(NearEditText editText, AttributeSet attrs, boolean enabled) {
        this.editText = editText;
        this.buttonEnabled = enabled;
        // Runs refresh at once so an enabled button is installed. With the empty starting text,
        // its size comes from the padding alone.
        refresh();
    }

    boolean isButtonEnabled() {
        return buttonEnabled;
    }

    void setButtonEnabled(boolean enabled) {
        buttonEnabled = enabled;
        refresh();
    }

    void setButtonText(String text) {
        // Null is stored as the empty string, so measureText and drawText never receive null.
        button.text = text == null ? "" : text;
        refresh();
    }

    void setButtonTextColor(int color) {
        button.textPaint.setColor(color);
        refresh();
    }

    void setButtonTextBold(boolean bold) {
        button.textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        refresh();
    }

    void setButtonTextSize(int size) {
        button.textPaint.setTextSize(size);
        refresh();
    }

    void setButtonBackgroundColor(int color) {
        button.backgroundPaint.setColor(color);
        refresh();
    }

    void setButtonClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    private void refresh() {
        // The relative array is ordered start, top, end, bottom, so index 2 is the end slot that
        // the button uses.
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        if (buttonEnabled) {
            // Bounds are recomputed before every install because setCompoundDrawablesRelative
            // draws with the drawable's current bounds, not its intrinsic size.
            button.updateBounds(editText.getResources().getDisplayMetrics().density);
            editText.setCompoundDrawablesRelative(drawables[0], drawables[1], button, drawables[3]);
        } else if (drawables[2] == button) {
            editText.setCompoundDrawablesRelative(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    private boolean isOnButton(MotionEvent event) {
        // The hit zone is the button's width plus the drawable padding, measured inward from the
        // padded end edge. Example: width 300, right padding 20, button 80, drawable padding 10
        // gives x >= 190.
        int width = button.getBounds().width() + editText.getCompoundDrawablePadding();
        // In right-to-left layouts the end slot is on the left, so the zone is measured from the
        // left padding instead.
        if (editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            return event.getX() <= editText.getPaddingLeft() + width;
        }
        return event.getX() >= editText.getWidth() - editText.getPaddingRight() - width;
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedOnButton = isOnButton(event);
                if (pressedOnButton) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pressedOnButton) {
                    pressedOnButton = false;
                    // The listener fires only if the release is still over the button. A press
                    // that is dragged away is still consumed but does not click.
                    if (isOnButton(event) && clickListener != null) {
                        clickListener.onClick(editText);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The press flag is cleared and the cancel is still passed to the field, so the
                // field's own touch state resets.
                pressedOnButton = false;
                break;
            default:
                // Moves during a button press are consumed, so the field does not scroll or change
                // its selection under the finger.
                if (pressedOnButton) {
                    return true;
                }
                break;
        }
        return editText.superOnTouchEvent(event);
    }

    private static class ButtonDrawable extends Drawable {
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rect = new RectF();
        String text = "";

        void updateBounds(float density) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The button has 12dp of padding on each side and 4dp above and below. Example: at
            // density 3 the padding is 36 and 12 px, so text 50 px wide gives a width of 122.
            int padH = (int) (12 * density);
            int padV = (int) (4 * density);
            int width = (int) textPaint.measureText(text) + padH * 2;
            int height = (int) (fm.bottom - fm.top) + padV * 2;
            setBounds(0, 0, width, height);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            rect.set(b);
            // A radius of half the height gives fully round ends.
            float radius = b.height() / 2f;
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textWidth = textPaint.measureText(text);
            // The text is centred horizontally. The baseline is centred by subtracting the average
            // of ascent, which is negative, and descent. Example: centerY 40, ascent -30, descent
            // 8 gives a baseline of 51.
            canvas.drawText(text, b.centerX() - textWidth / 2f,
                    b.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
