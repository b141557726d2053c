/*
 * Shows images with rounded corners by wrapping every image it receives (resource, Uri, bitmap or
 * drawable) in a VideoRoundDrawable. It then pushes its own scale type and corner radius into that
 * drawable. The view keeps the requested scale type in a field but gives the base ImageView FIT_XY
 * for the fit and center types, so the drawable does the actual scaling and rounding.
 * refreshDrawable must run after any change to the image, radius or scale type; it walks
 * LayerDrawables recursively to reach nested round drawables.
 */
package com.oplus.video.mycenter.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.oplus.video.utils.LogUtils;
import com.sys.video.R;

/**
 * 定制圆角视图.
 */
public class VideoRoundImageView extends AppCompatImageView {
    /**
     * The order matches the integer values of the android:scaleType XML attribute, so the value
     * read from XML indexes this array directly.
     */
    private static final ScaleType[] scaleTypes = new ScaleType[]{ScaleType.MATRIX, ScaleType.FIT_XY,
            ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER,
            ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE};
    private float cornerRadius = 0.0F;
    private int resourceId = 0;
    private Drawable drawable;
    private Drawable backgroundDrawable = null;
    /**
     * Starts as CENTER_CROP, so the constructors' FIT_CENTER counts as a change and passes the
     * check in setScaleType.
     */
    private ScaleType scaleType = ScaleType.CENTER_CROP;

    public VideoRoundImageView(Context context) {
        super(context);
        this.setScaleType(ScaleType.FIT_CENTER);
    }

    public VideoRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoRoundImageView, defStyle, 0);
        // -1 means the attribute is absent, which falls back to FIT_CENTER.
        int index = a.getInt(R.styleable.VideoRoundImageView_android_scaleType, -1);
        if (index >= 0) {
            this.setScaleType(scaleTypes[index]);
        } else {
            this.setScaleType(ScaleType.FIT_CENTER);
        }

        // A missing attribute yields -1 px, and any negative value is clamped to 0, which means
        // square corners.
        this.cornerRadius = (float) a.getDimensionPixelSize(R.styleable.VideoRoundImageView_corner_radius, -1);
        if (this.cornerRadius < 0.0F) {
            this.cornerRadius = 0.0F;
        }

        // Applies the radius and scale type just read to any image already set while the base
        // class was being built.
        this.refreshDrawable();
        a.recycle();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            LogUtils.error("VideoRoundImageView", "setScaleType--scaleType is null");
        } else {
            if (this.scaleType != scaleType) {
                this.scaleType = scaleType;
                // Every fit or center type reaches the base view as FIT_XY, so the drawable fills
                // the view bounds and VideoRoundDrawable scales it using the stored type. For
                // example, CENTER_CROP is stored here while the base view gets FIT_XY. MATRIX
                // passes through unchanged.
                switch (scaleType) {
                    case CENTER:
                    case CENTER_CROP:
                    case CENTER_INSIDE:
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                    case FIT_XY:
                        super.setScaleType(ScaleType.FIT_XY);
                        break;
                    default:
                        super.setScaleType(scaleType);
                }

                this.refreshDrawable();
                this.invalidate();
            }
        }
    }

    @Override
    public ScaleType getScaleType() {
        // Returns the requested type, not the FIT_XY handed to the base view.
        return this.scaleType;
    }

    @Override
    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        super.setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public void setBackground(Drawable drawable) {
        this.setBackgroundDrawable(drawable);
    }

    @Override
    public void setImageResource(int resourceId) {
        // Setting the same id again does nothing. An id of 0 resolves to no drawable.
        if (this.resourceId != resourceId) {
            this.resourceId = resourceId;
            // On a lookup failure resolveResource returns null and resets resourceId to 0, so the
            // same id is retried on the next call.
            this.drawable = this.resolveResource();
            this.refreshDrawable();
            super.setImageDrawable(this.drawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // The base class loads the Uri, and the loaded drawable is then sent through
        // setImageDrawable to be wrapped and styled.
        super.setImageURI(uri);
        this.setImageDrawable(this.getDrawable());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Clearing resourceId means a later setImageResource with the previous id reloads instead
        // of being skipped.
        this.resourceId = 0;
        this.drawable = VideoRoundDrawable.fromDrawable(drawable);
        this.refreshDrawable();
        super.setImageDrawable(this.drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.resourceId = 0;
        this.drawable = VideoRoundDrawable.create(bm);
        this.refreshDrawable();
        super.setImageDrawable(this.drawable);
    }

    public float getmCornerRadius() {
        return this.cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        // Only the drawable is updated here, and no invalidate is issued.
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            this.refreshDrawable();
        }
    }

    public void setmCornerRadius(int id) {
        // The argument is a dimension resource id, converted to pixels as a float.
        this.setCornerRadius(this.getResources().getDimension(id));
    }

    private Drawable resolveResource() {
        Resources rsrc = this.getResources();
        if (rsrc == null) {
            LogUtils.error("VideoRoundImageView", "resolveResource--src is null");
            return null;
        } else {
            Drawable d = null;
            if (this.resourceId != 0) {
                try {
                    d = VideoRoundDrawable.fromDrawable(rsrc.getDrawable(this.resourceId));
                } catch (Exception e) {
                    LogUtils.warnEx("VideoRoundImageView", "resolveResource--unable to find resource: " + this.resourceId, e);
                    this.resourceId = 0;
                }
            }
            return d;
        }
    }

    private void refreshDrawable() {
        this.updateDrawableAttrs(this.drawable);
    }

    private void updateDrawableAttrs(Drawable d) {
        if (d == null) {
            LogUtils.error("VideoRoundImageView", "updateAttrs--drawable is null");
        } else {
            LayerDrawable ld;
            // Both setters return the drawable, so the calls chain.
            if (d instanceof VideoRoundDrawable) {
                ((VideoRoundDrawable) d).setScaleType(this.scaleType).setCornerRadius(this.cornerRadius);
            } else if (d instanceof LayerDrawable) {
                ld = (LayerDrawable) d;
                int i = 0;
                // Recurses into each layer. A drawable that is neither round nor layered is left
                // unchanged.
                for (int layers = ld.getNumberOfLayers(); i < layers; ++i) {
                    this.updateDrawableAttrs(ld.getDrawable(i));
                }
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws so that state-dependent drawables show their new state.
        this.invalidate();
    }
}
