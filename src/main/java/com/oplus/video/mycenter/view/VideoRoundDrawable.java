/*
 * Draws a bitmap clipped to a rounded rectangle by painting it through a BitmapShader whose local
 * matrix places the image in the bounds according to an ImageView scale type. Each bounds change
 * or new scale type reruns updateShaderMatrix, which sets both the shader matrix and drawRect, the
 * area draw fills with rounded corners. Until bounds are first set, drawRect is empty and nothing
 * shows. The static helpers convert other drawables, rasterizing non-bitmap ones and walking layer
 * drawables recursively.
 */
package com.oplus.video.mycenter.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import com.oplus.video.utils.LogUtils;

public class VideoRoundDrawable extends Drawable {
   private final float HALF_FACTOR = 0.5F;
   private final float UNIT_SCALE = 1.0F;
   private final int bitmapHeight;
   private final int bitmapWidth;
   private final RectF bitmapRect = new RectF();
   private final RectF bounds = new RectF();
   private final RectF drawRect = new RectF();
   private final Paint fillPaint;
   private final BitmapShader shader;
   private final Matrix shaderMatrix = new Matrix();
   private final Paint strokePaint;
   private final RectF tempRect = new RectF();
   private float cornerRadius = 0.0F;
   private ImageView.ScaleType scaleType;

   public VideoRoundDrawable(Bitmap bitmap) {
      this.scaleType = ImageView.ScaleType.CENTER_CROP;
      this.bitmapWidth = bitmap.getWidth();
      this.bitmapHeight = bitmap.getHeight();
      this.bitmapRect.set(0.0F, 0.0F, (float)this.bitmapWidth, (float)this.bitmapHeight);
      Shader.TileMode tileMode = Shader.TileMode.CLAMP;
      // CLAMP repeats the edge pixels, so any part of drawRect beyond the mapped bitmap shows
      // stretched border pixels rather than transparency.
      this.shader = new BitmapShader(bitmap, tileMode, tileMode);
      this.shader.setLocalMatrix(this.shaderMatrix);
      this.fillPaint = new Paint();
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setShader(this.shader);
      this.strokePaint = new Paint();
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setAntiAlias(true);
   }

   public static Bitmap drawableToBitmap(Drawable drawable) {
      if (drawable == null) {
         return null;
      } else if (drawable instanceof BitmapDrawable) {
         return ((BitmapDrawable)drawable).getBitmap();
      } else {
         // Drawables without an intrinsic size report -1, so each side is forced to at least 1
         // pixel, because createBitmap rejects sizes of zero or less.
         int width = Math.max(drawable.getIntrinsicWidth(), 1);
         int height = Math.max(drawable.getIntrinsicHeight(), 1);

         try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // This changes the bounds of the passed drawable itself.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
         } catch (Exception e) {
            LogUtils.errorEx("VideoRoundDrawable", "drawableToBitmap", e);
            return null;
         }
      }
   }

   public static VideoRoundDrawable create(Bitmap bitmap) {
      return bitmap != null ? new VideoRoundDrawable(bitmap) : null;
   }

   /**
    * Returns the argument unchanged when it is null, already rounded, or cannot be rasterized; a
    * LayerDrawable is changed in place, each layer replaced by its own converted form, and that
    * same object is returned.
    */
   public static Drawable fromDrawable(Drawable drawable) {
      if (drawable != null) {
         if (drawable instanceof VideoRoundDrawable) {
            return drawable;
         }

         if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable)drawable;
            int layerCount = layerDrawable.getNumberOfLayers();

            for(int index = 0; index < layerCount; ++index) {
               Drawable layer = layerDrawable.getDrawable(index);
               int layerId = layerDrawable.getId(index);
               layerDrawable.setDrawableByLayerId(layerId, fromDrawable(layer));
            }

            return layerDrawable;
         }

         Bitmap bitmap = drawableToBitmap(drawable);
         if (bitmap != null) {
            return new VideoRoundDrawable(bitmap);
         }

         StringBuilder message = new StringBuilder();
         message.append("fromDrawable");
         message.append("--failed to create bitmap from drawable!");
         LogUtils.warn("VideoRoundDrawable", message.toString());
      }

      return drawable;
   }

   /**
    * Each case leaves the mapping in shaderMatrix and the area to paint in tempRect. Cases that
    * copy bounds into tempRect paint the whole bounds, while CENTER_INSIDE and the FIT modes paint
    * only the scaled image, so their corners round on the image.
    */
   private void updateShaderMatrix() {
      switch(this.scaleType) {
      case CENTER:
         this.tempRect.set(this.bounds);
         this.shaderMatrix.set((Matrix)null);
         // No scaling; the centering offset is truncated to whole pixels, e.g. bounds 100x100 and
         // bitmap 60x40 give 20.5 truncated to 20 and 30.5 to 30.
         this.shaderMatrix.setTranslate(
               (float)((int)((this.tempRect.width() - (float)this.bitmapWidth) * 0.5F + 0.5F)),
               (float)((int)((this.tempRect.height() - (float)this.bitmapHeight) * 0.5F + 0.5F)));
         break;
      case CENTER_CROP: {
         this.tempRect.set(this.bounds);
         this.shaderMatrix.set((Matrix)null);
         float scale;
         float dx = 0.0F;
         float dy;
         // Cross-multiplies to compare aspect ratios without dividing. For a 200x100 bitmap in
         // 100x100 bounds, 20000 > 10000, so height sets scale 1, dx is -50, and the middle 100
         // columns show.
         if ((float)this.bitmapWidth * this.tempRect.height() > this.tempRect.width() * (float)this.bitmapHeight) {
            scale = this.tempRect.height() / (float)this.bitmapHeight;
            dx = (this.tempRect.width() - (float)this.bitmapWidth * scale) * 0.5F;
            dy = 0.0F;
         } else {
            scale = this.tempRect.width() / (float)this.bitmapWidth;
            dy = (this.tempRect.height() - (float)this.bitmapHeight * scale) * 0.5F;
         }

         this.shaderMatrix.setScale(scale, scale);
         this.shaderMatrix.postTranslate((float)((int)(dx + 0.5F)), (float)((int)(dy + 0.5F)));
         break;
      }
      case CENTER_INSIDE: {
         this.shaderMatrix.set((Matrix)null);
         float scale;
         // Bitmaps that already fit keep their size; larger ones shrink by the tighter ratio. A
         // 200x100 bitmap in 100x100 bounds gets scale 0.5, dx 0 and dy 25, covering
         // (0,25)-(100,75).
         if ((float)this.bitmapWidth <= this.bounds.width() && (float)this.bitmapHeight <= this.bounds.height()) {
            scale = 1.0F;
         } else {
            scale = Math.min(this.bounds.width() / (float)this.bitmapWidth, this.bounds.height() / (float)this.bitmapHeight);
         }

         float dx = (float)((int)((this.bounds.width() - (float)this.bitmapWidth * scale) * 0.5F + 0.5F));
         float dy = (float)((int)((this.bounds.height() - (float)this.bitmapHeight * scale) * 0.5F + 0.5F));
         this.shaderMatrix.setScale(scale, scale);
         this.shaderMatrix.postTranslate(dx, dy);
         // Mapping the bitmap rectangle through the matrix gives the exact area the image covers,
         // which becomes the painted area; the matrix is then rebuilt as a plain
         // rectangle-to-rectangle fill with the same placement.
         this.tempRect.set(this.bitmapRect);
         this.shaderMatrix.mapRect(this.tempRect);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.tempRect, Matrix.ScaleToFit.FILL);
         break;
      }
      case FIT_CENTER:
         this.tempRect.set(this.bitmapRect);
         // The CENTER, END and START fit modes all scale uniformly to fit inside the bounds and
         // differ only in alignment; the mapped bitmap rectangle becomes the painted area, as in
         // CENTER_INSIDE.
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.bounds, Matrix.ScaleToFit.CENTER);
         this.shaderMatrix.mapRect(this.tempRect);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.tempRect, Matrix.ScaleToFit.FILL);
         break;
      case FIT_END:
         this.tempRect.set(this.bitmapRect);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.bounds, Matrix.ScaleToFit.END);
         this.shaderMatrix.mapRect(this.tempRect);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.tempRect, Matrix.ScaleToFit.FILL);
         break;
      case FIT_START:
         this.tempRect.set(this.bitmapRect);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.bounds, Matrix.ScaleToFit.START);
         this.shaderMatrix.mapRect(this.tempRect);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.tempRect, Matrix.ScaleToFit.FILL);
         break;
      case FIT_XY:
         this.tempRect.set(this.bounds);
         this.shaderMatrix.set((Matrix)null);
         this.shaderMatrix.setRectToRect(this.bitmapRect, this.tempRect, Matrix.ScaleToFit.FILL);
         break;
      default:
         // Other types, such as MATRIX, leave shaderMatrix and tempRect as the previous call left
         // them, so the last placement stays in effect.
         LogUtils.debug("VideoRoundDrawable", "updateShaderMatrix--default scaleType is " + this.scaleType);
         break;
      }

      this.drawRect.set(this.tempRect);
      this.shader.setLocalMatrix(this.shaderMatrix);
   }

   /**
    * The radius is stored without invalidating, so a drawable already on screen shows it only on
    * its next redraw.
    */
   public VideoRoundDrawable setCornerRadius(float radius) {
      this.cornerRadius = radius;
      return this;
   }

   /**
    * The same radius serves both axes, so corners are circular arcs; a zero radius draws a plain
    * rectangle.
    */
   public void draw(Canvas canvas) {
      RectF rect = this.drawRect;
      float radius = this.cornerRadius;
      canvas.drawRoundRect(rect, radius, radius, this.fillPaint);
   }

   public int getIntrinsicHeight() {
      return this.bitmapHeight;
   }

   public int getIntrinsicWidth() {
      return this.bitmapWidth;
   }

   /**
    * Reported as translucent because rounded corners leave transparent pixels and the bitmap may
    * carry alpha.
    */
   public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }

   protected void onBoundsChange(Rect rect) {
      super.onBoundsChange(rect);
      this.bounds.set(rect);
      this.updateShaderMatrix();
   }

   /**
    * A null type falls back to FIT_CENTER. The matrix is recomputed only when the type actually
    * changes, using the bounds last set.
    */
   public VideoRoundDrawable setScaleType(ImageView.ScaleType type) {
      ImageView.ScaleType newType = type;
      if (type == null) {
         newType = ImageView.ScaleType.FIT_CENTER;
      }

      if (this.scaleType != newType) {
         this.scaleType = newType;
         this.updateShaderMatrix();
      }

      return this;
   }

   /**
    * Only the fill paint changes, since it is the paint draw uses; invalidateSelf asks the host to
    * redraw.
    */
   public void setAlpha(int alpha) {
      this.fillPaint.setAlpha(alpha);
      this.invalidateSelf();
   }

   public void setColorFilter(ColorFilter filter) {
      this.fillPaint.setColorFilter(filter);
      this.invalidateSelf();
   }
}
