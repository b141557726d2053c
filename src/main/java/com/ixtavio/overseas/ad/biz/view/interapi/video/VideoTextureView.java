/*
 * setVideoSize passes the video size to setAspectRatio, which keeps it and asks for a new layout.
 * onMeasure then trims one side of the offered size so the view matches that ratio.
 */
package com.ixtavio.overseas.ad.biz.view.interapi.video;

import android.content.Context;
import android.view.TextureView;

/**
 * TextureView that keeps the video's aspect ratio: it fits the ratio inside the space it is given.
 * The ratio is set directly or from the video size.
 */
public class VideoTextureView extends TextureView {
    private int aspectWidth;
    private int aspectHeight;

    public VideoTextureView(Context context) {
        super(context);
    }

    public void setAspectRatio(int width, int height) {
        // Zero, negative or unchanged sizes are ignored, so they cause no extra layout pass.
        if (width <= 0 || height <= 0 || (width == aspectWidth && height == aspectHeight)) {
            return;
        }
        aspectWidth = width;
        aspectHeight = height;
        requestLayout();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        setAspectRatio(videoWidth, videoHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With 16:9 and 1080 px wide, fitHeight is 607. If only 500 px of height is allowed, width
        // becomes 500 * 16 / 9 = 888 instead. With no ratio set, the spec sizes are used as they
        // are.
        if (aspectWidth > 0 && aspectHeight > 0 && width > 0) {
            int fitHeight = width * aspectHeight / aspectWidth;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || fitHeight <= height) {
                height = fitHeight;
            } else {
                width = height * aspectWidth / aspectHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
