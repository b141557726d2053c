/*
 * Battery indicator drawn by hand: a rounded outline, a short cap line to its right, and an inner
 * fill whose width follows the stored level. All dimensions are fixed dp values converted once in
 * the constructor through the application context, while colours are read from resources on every
 * draw. setPower stores the level and the system power-save state and redraws only when one of
 * them changed.
 */
package com.oplus.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.coloros.video.R;
import com.oplus.video.basic.component.VideoApplication;

import util.DisplayUtils;

public class HeytapBatteryView extends View {
    public final int bodyHeight;
    public final int bodyWidth;
    public final int capGap;
    public final int capHeight;
    public final int capWidth;
    public final int cornerRadius;
    public int powerLevel;
    public boolean powerSaveMode;
    public final int innerPadding;
    public final int innerCornerRadius;
    public final int strokeWidth;
    public Context context;

    public HeytapBatteryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context app = VideoApplication.getAppContext();
        capWidth = DisplayUtils.dpToPx(app, 10.0f);
        bodyWidth = DisplayUtils.dpToPx(app, 21.0f);
        bodyHeight = DisplayUtils.dpToPx(app, 10.33f);
        innerPadding = DisplayUtils.dpToPx(app, 1.67f);
        innerCornerRadius = DisplayUtils.dpToPx(app, 1.5f);
        cornerRadius = DisplayUtils.dpToPx(app, 2.67f);
        capHeight = DisplayUtils.dpToPx(app, 3.0f);
        capGap = DisplayUtils.dpToPx(app, 0.825f);
        strokeWidth = DisplayUtils.dpToPx(app, 0.65f);
        // -1 means no level has been set yet, and onDraw draws no fill for it because the fraction
        // is not positive.
        powerLevel = -1;
        powerSaveMode = false;
        this.context = context;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int borderColor = context.getResources().getColor(R.color.sys_battery_border_color);
        int powerColor = context.getResources().getColor(R.color.sys_battery_power_color);
        int saveModeColor = context.getResources().getColor(R.color.sys_battery_save_mode_color);
        int lowColor = context.getResources().getColor(R.color.sys_battery_power_low_color);
        Paint paint = new Paint();
        paint.setColor(borderColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The outline is inset by half the stroke width on every side (integer division) so the
        // stroke stays inside the body box, which starts capWidth px from the left.
        RectF rectF = new RectF(capWidth + (strokeWidth / 2), 0 + (strokeWidth / 2), (capWidth + bodyWidth) - (strokeWidth / 2), (0 + bodyHeight) - (strokeWidth / 2));
        int radius = cornerRadius;
        canvas.drawRoundRect(rectF, (float) radius, (float) radius, paint);
        float level = ((float) powerLevel) / 100.0f;
        int capX = capWidth + bodyWidth + capGap;
        int capTop = (0 + (bodyHeight / 2)) - (capHeight / 2);
        float capXF = (float) capX;
        canvas.drawLine(capXF, (float) capTop, capXF, (float) (capTop + capHeight), paint);
        Paint fillPaint = new Paint(paint);
        fillPaint.setColor(powerColor);
        // The power-save colour takes priority over the low colour, which applies at a level of 20
        // or below.
        if (powerSaveMode) {
            fillPaint.setColor(saveModeColor);
        } else if (powerLevel <= 20) {
            fillPaint.setColor(lowColor);
        }
        fillPaint.setStyle(Paint.Style.FILL);
        if (level > 0.0f) {
            // The fill spans the body minus innerPadding on each side, scaled by the level and
            // truncated to int. A 63 px body, 5 px padding and level 0.5 give 53 * 0.5 = 26.5, so
            // 26 px. The bottom works out to bodyHeight - innerPadding.
            RectF innerRect = new RectF((float) (capWidth + innerPadding), (float) (0 + innerPadding), (float) ((((int) (((float) (bodyWidth - (innerPadding * 2))) * level)) + capWidth) + innerPadding), (float) ((0 + bodyHeight + innerPadding) - (innerPadding * 2)));
            int innerRadius = innerCornerRadius;
            canvas.drawRoundRect(innerRect, (float) innerRadius, (float) innerRadius, fillPaint);
        }
    }

    public void setPower(int power) {
        // Power-save state is queried on every call, so toggling it alone also triggers a redraw.
        boolean isPowerSaveMode = ((PowerManager) context.getSystemService("power")).isPowerSaveMode();
        Log.d("BatteryView", "setPower: power: " + power + "  isSaveMode:  " + isPowerSaveMode);
        if (power != powerLevel || powerSaveMode != isPowerSaveMode) {
            powerLevel = power;
            powerSaveMode = isPowerSaveMode;
            // Negatives are clamped only after the comparison, so a stored 0 never equals a later
            // negative input, and each such call redraws again.
            if (power < 0) {
                powerLevel = 0;
            }
            invalidate();
        }
    }
}
