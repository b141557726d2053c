/*
 * Sets up a view with a white, centered, anti-aliased text paint and a padding, both scaled to the
 * screen density, and an empty item list. onDraw only records the horizontal center.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.oplus.video.core.CoreBase;

import java.util.Vector;

/**
 * 多功能子视图.
 */

public class SubView extends View {
    private Context context;
    private Paint paint;
    public CoreBase callback;
    private Vector<String> items;
    private float textSize = 18.0F;
    private int centerX = 0;
    private int padding = 16;
    private float density;
    private int gravity = 0;

    public SubView(Context context) {
        this(context, null, 0);
    }

    public SubView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.context = context;
        // 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);

        this.density = this.getResources().getDisplayMetrics().density;
        // A density of zero leaves the defaults unscaled. For example, density 2.0 turns 18 into a
        // 36 px text size and 16 into 32 px of padding.
        if (this.density != 0.0F) {
            this.textSize *= this.density;
            this.padding = (int)((float)this.padding * this.density);
        }

        this.paint.setARGB(255, 255, 255, 255);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize(this.textSize);
        this.items = new Vector<>();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Half the current width, for example 540 for a view 1080 px wide.
        this.centerX = this.getWidth() / 2;
        if (this.callback != null) {
            throw new NullPointerException();
        }

    }
}
