/*
 * Shows a centered tip holding an icon and a percentage text, built by inflating a layout into
 * this LinearLayout. It applies a tip background and 8 dp by 4 dp padding, and stays hidden until
 * made visible. As the TipsCallback, it receives updates from the volume and brightness
 * controller. setProgress clamps the value into a percent string, and the resource setters swap
 * the icon between brightness, volume and muted.
 */
package com.heytap.browser.player.ui.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heytap.browser.player.ui.R;
import com.heytap.browser.player.ui.util.DimensionUtils;

/**
 * 视频内一些提示视图。
 * 1. 中间显示图标以及百分比。
 */
public class TipsView extends LinearLayout implements TipsCallback {
    private static final String TAG = TipsView.class.getSimpleName();

    private int duration = 1000;

    /** 显示图片，亮度或音量。 */
    private ImageView iconView;
    
    /** 显示百分比文本。 */
    private TextView seekText;
    private HideTask hideTask;
    
    public TipsView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Both constructors call this. Inflating with this as the root attaches the layout's children
     * directly to the tip, so the findViewById calls below find them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_ui_layout_volume_tips, this);
        setBackgroundResource(R.drawable.player_ui_bg_tips);
        setPadding(DimensionUtils.dip2px(context, 8),
                   DimensionUtils.dip2px(context, 4),
                   DimensionUtils.dip2px(context, 8),
                   DimensionUtils.dip2px(context, 4));
        
        setGravity(Gravity.CENTER);
        iconView = (ImageView) findViewById(R.id.iv_center);
        seekText = (TextView) findViewById(R.id.tv_seek);
        
        hideTask = new HideTask();
        // Starts hidden, and appears only when setViewVisible is passed VISIBLE.
        setVisibility(GONE);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void setBrightnessResource() {
        iconView.setImageResource(R.drawable.player_ui_brightness);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImageResource(int id) {
        iconView.setImageResource(id);
    }

    @Override
    public void setProgress(long value) {
        // Each progress update also forces the icon to be visible.
        iconView.setVisibility(View.VISIBLE);
        // The value is clamped only for display: -5 shows "0%", 150 shows "100%", and 42 shows
        // "42%".
        if (value <= 0) {
            seekText.setText("0%");
        } else if (value >= 100) {
            seekText.setText("100%");
        } else {
            seekText.setText(value + "%");
        }
    }

    @Override
    public void setViewVisible(int visible) {
        setVisibility(visible);
    }

    @Override
    public void setVolumeResource(boolean more) {
        // The controller passes false once volume reaches 0, which switches the icon to its muted
        // image.
        if (more) {
            iconView.setImageResource(R.drawable.player_ui_volume);
        } else {
            iconView.setImageResource(R.drawable.player_ui_volume_off);;
        }
    }

    /**
     * 隐藏自身。
     */
    private class HideTask implements Runnable {
        @Override
        public void run() {
            // When run, this hides the whole tip view, not only the icon or the text.
            setVisibility(View.GONE);
        }
    }
}
