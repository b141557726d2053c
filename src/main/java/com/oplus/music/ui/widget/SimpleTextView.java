/*
 * Single-line text view that draws one string plus optional leading and trailing drawables
 * straight onto the canvas. Styled attributes are read once in the constructor and passed through
 * the same setters used at runtime, and each setter requests a layout pass or a redraw. onMeasure
 * caches the text width, sizes the view, and sets the paint alignment and baseline that onDraw
 * relies on, so drawing assumes a measure pass has already run.
 */
package com.oplus.music.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import fa.g_2;
import fa.o_2;

import java.util.ArrayList;
import java.util.Iterator;

import oa.i_2;

import res.Styleable;

import sa.a_2;
import sa.b_2;
import sa.c_2;

import util.ViewUtils;

public final class SimpleTextView extends View {
    public Drawable drawableLeft;
    /**
     * Gap between a drawable and the text. onMeasure adds it once for each drawable present, while
     * onDraw adds it before the text only when the left drawable has a positive width.
     */
    public float drawablePadding;
    public Drawable drawableRight;
    public float lineHeight;
    public String text;
    public TextPaint paint;
    public boolean textBold;
    /**
     * Set only from the styled attribute in the constructor. When true, the text is centred on the
     * view's midpoint and the left drawable is ignored for placing the text.
     */
    public boolean textCentered;
    /**
     * True while textWidth is stale. setText, setTextBold and setTextSize set it, and onMeasure
     * clears it once it measures a non-null text.
     */
    public boolean textDirty;
    /**
     * Y offset below the top padding at which drawText puts the baseline. It is recomputed on
     * every onMeasure.
     */
    public float textBaseline;
    public int textColor;
    public float textSize;
    public float textWidth;

    public SimpleTextView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet, 0, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Opaque black is the starting colour and also the
        // fallback when the colour attribute is read.
        this.paint = new TextPaint(1);
        this.textColor = -16777216;
        i_2.e("context", context);
        final int[] hearts_SimpleTextView = Styleable.SimpleTextView;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, hearts_SimpleTextView);
        i_2.d("context.obtainStyledAttr\u2026styleable.SimpleTextView)", obtainStyledAttributes);
        saveAttributeDataForStyleable(context, hearts_SimpleTextView, attributeSet, obtainStyledAttributes, 0, 0);
        // getIndex maps each position in the list of attributes actually present to that
        // attribute's index in the styleable array, and those indices drive the switch below.
        final int indexCount = obtainStyledAttributes.getIndexCount();
        final a_2 range = indexCount > Integer.MIN_VALUE ? new c_2(0, -1 + indexCount) : c_2.f;
        final ArrayList<Integer> list = new ArrayList<Integer>(g_2.c0(range));
        final Iterator<Integer> iterator = range.iterator();
        while (((b_2)iterator).e) {
            list.add(obtainStyledAttributes.getIndex(((o_2)iterator).nextInt()));
        }
        for (final Number attr : list) {
            final int intValue = attr.intValue();
            // Case numbers are positions in Styleable.SimpleTextView, and any other index is
            // skipped.
            switch (intValue) {
                default: {
                    continue;
                }
                case 8: {
                    this.setTextSize(obtainStyledAttributes.getDimension(intValue, this.textSize));
                    continue;
                }
                case 7: {
                    this.setTextColor(obtainStyledAttributes.getColor(intValue, -16777216));
                    continue;
                }
                case 6: {
                    this.setTextBold(obtainStyledAttributes.getBoolean(intValue, this.textBold));
                    continue;
                }
                case 5: {
                    // Centring has no setter, so the field is written directly; the matching
                    // alignment is applied later in onMeasure.
                    this.textCentered = obtainStyledAttributes.getBoolean(intValue, this.textCentered);
                    continue;
                }
                case 4: {
                    this.setText(obtainStyledAttributes.getString(intValue));
                    continue;
                }
                case 3: {
                    this.setLineHeight(obtainStyledAttributes.getDimension(intValue, this.lineHeight));
                    continue;
                }
                case 2: {
                    this.setDrawableRight(obtainStyledAttributes.getDrawable(intValue));
                    continue;
                }
                case 1: {
                    this.setDrawablePadding(obtainStyledAttributes.getDimension(intValue, this.drawablePadding));
                    continue;
                }
                case 0: {
                    this.setDrawableLeft(obtainStyledAttributes.getDrawable(intValue));
                    continue;
                }
            }
        }
        obtainStyledAttributes.recycle();
        // In the layout editor, when no text attribute was given, a fixed placeholder string is
        // set so the preview shows something.
        if (this.isInEditMode() && this.text == null) {
            this.setText("\u5e03\u5c40\u9884\u89c8\u6587\u5b57");
        }
        // The paint is configured explicitly because a setter does nothing when the value matches
        // the initial field. With no bold attribute, or bold set to false, setTextBold never runs,
        // so this is the only place the non-bold typeface is applied.
        this.paint.setTextSize(this.textSize);
        this.paint.setColor(this.textColor);
        final TextPaint paint = this.paint;
        Typeface typeface;
        if (this.textBold) {
            typeface = Typeface.create("sans-serif-medium", 0);
            i_2.d("create(\"sans-serif-medium\", Typeface.NORMAL)", (Object)typeface);
        }
        else {
            typeface = Typeface.create("sans-serif", 0);
            i_2.d("create(\"sans-serif\", Typeface.NORMAL)", typeface);
        }
        paint.setTypeface(typeface);
    }

    public final Drawable getDrawableLeft() {
        return this.drawableLeft;
    }

    public final float getDrawablePadding() {
        return this.drawablePadding;
    }

    public final Drawable getDrawableRight() {
        return this.drawableRight;
    }

    public final float getLineHeight() {
        return this.lineHeight;
    }

    public final String getText() {
        return this.text;
    }

    public final boolean getTextBold() {
        return this.textBold;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        i_2.e("canvas", canvas);
        final Drawable drawableLeft = this.drawableLeft;
        if (drawableLeft != null) {
            // Centres the drawable in the content height. Content of 40 px with a 24 px drawable
            // gives (24 - 40) / 2 = -8, which abs turns into 8, so the drawable sits 8 px below
            // the top padding. A drawable taller than the content is also shifted down.
            final int contentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
            final float abs = Math.abs((drawableLeft.getIntrinsicHeight() - contentHeight) / 2.0f);
            canvas.save();
            float left;
            // The setter placed the drawable's bounds at the origin, so translating the canvas is
            // what positions it. In RTL the left drawable is moved to the right edge.
            if (ViewUtils.isRtl(this)) {
                left = this.getMeasuredWidth() - drawableLeft.getIntrinsicWidth() - this.getPaddingLeft();
            }
            else {
                left = this.getPaddingLeft();
            }
            canvas.translate(left, abs + this.getPaddingTop());
            drawableLeft.draw(canvas);
            canvas.restore();
        }
        final Drawable drawableRight = this.drawableRight;
        if (drawableRight != null) {
            final int contentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
            final float abs = Math.abs((drawableRight.getIntrinsicHeight() - contentHeight) / 2.0f);
            canvas.save();
            float left;
            // The trailing drawable swaps sides the same way: next to the left padding in RTL, and
            // against the right padding otherwise.
            if (ViewUtils.isRtl(this)) {
                left = this.getPaddingRight();
            }
            else {
                left = this.getMeasuredWidth() - this.getPaddingRight() - drawableRight.getIntrinsicWidth();
            }
            canvas.translate(left, abs + this.getPaddingTop());
            drawableRight.draw(canvas);
            canvas.restore();
        }
        final String text = this.text;
        if (text != null) {
            float x;
            // Centred text is anchored at the horizontal midpoint. The CENTER alignment chosen in
            // onMeasure makes drawText at x 0 spread evenly around that point.
            if (this.textCentered) {
                canvas.save();
                x = this.getMeasuredWidth() / 2.0f;
                canvas.translate(x, this.getPaddingTop());
            }
            else {
                // The start offset skips the left drawable and its padding: paddingLeft 8, a 24 px
                // drawable and drawablePadding 4 give startX 36. In RTL the same offset is
                // measured from the right edge, and RIGHT alignment makes the text end there.
                float leftWidth;
                if (this.drawableLeft != null) {
                    leftWidth = this.drawableLeft.getIntrinsicWidth();
                }
                else {
                    leftWidth = 0.0f;
                }
                if (leftWidth > 0.0f) {
                    leftWidth += this.drawablePadding;
                }
                final float startX = leftWidth + this.getPaddingLeft();
                canvas.save();
                if (!ViewUtils.isRtl(this)) {
                    canvas.translate(startX, this.getPaddingTop());
                }
                else {
                    x = this.getMeasuredWidth() - startX;
                    canvas.translate(x, this.getPaddingTop());
                }
            }
            canvas.drawText(text, 0.0f, this.textBaseline, this.paint);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        float width;
        // 0x40000000 is MeasureSpec.EXACTLY, whose size is used as it is. Any other mode builds
        // the width from the content.
        if (mode == 0x40000000) {
            width = (float)View.MeasureSpec.getSize(widthMeasureSpec);
        }
        else {
            // Text is measured again only when it is marked dirty and is non-null, so repeated
            // layout passes reuse textWidth.
            if (this.textDirty) {
                final String text = this.text;
                if (text != null) {
                    this.textDirty = false;
                    this.textWidth = this.paint.measureText(text);
                }
            }
            // Example: textWidth 100, padding 8 on each side, and a 24 px left drawable with
            // drawablePadding 4 give 100 + 16 + 28 = 144.
            float contentWidth = this.textWidth + this.getPaddingLeft() + this.getPaddingRight();
            if (this.drawableLeft != null) {
                contentWidth = contentWidth + this.drawableLeft.getIntrinsicWidth() + this.drawablePadding;
            }
            if (this.drawableRight != null) {
                contentWidth = contentWidth + this.drawableRight.getIntrinsicWidth() + this.drawablePadding;
            }
            width = contentWidth;
        }
        // Height is always padding plus lineHeight. heightMeasureSpec is never read, and the text
        // size does not change the height.
        final float measuredHeight = this.getPaddingBottom() + this.getPaddingTop() + this.lineHeight;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the 144 above shrinks to 120 when that is
        // the limit. UNSPECIFIED keeps the content width. Both dimensions are truncated to int.
        if (mode == Integer.MIN_VALUE) {
            final float maxWidth = (float)View.MeasureSpec.getSize(widthMeasureSpec);
            if (width > maxWidth) {
                width = maxWidth;
            }
        }
        this.setMeasuredDimension((int)width, (int)measuredHeight);
        Paint.Align align;
        // This alignment must match the x anchor that onDraw translates to: the midpoint, the RTL
        // end, or the LTR start.
        if (this.textCentered) {
            align = Paint.Align.CENTER;
        }
        else if (ViewUtils.isRtl(this)) {
            align = Paint.Align.RIGHT;
        }
        else {
            align = Paint.Align.LEFT;
        }
        this.paint.setTextAlign(align);
        final TextPaint paint = this.paint;
        final int flag = ViewUtils.FLAG;
        i_2.e("<this>", paint);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The two textSize halves cancel, leaving lineHeight / 2 - (ascent + descent) / 2, which
        // relies on setTextSize keeping the paint size equal to textSize. With lineHeight 60,
        // ascent -37 and descent 10, this gives 30 + 13.5 = 43.5.
        final float divisor = 2;
        // Baseline that centers the text vertically within the line height
        this.textBaseline = paint.getTextSize() / divisor - (fontMetrics.descent + fontMetrics.ascent) / divisor + (this.lineHeight - this.textSize) / 2.0f;
    }

    public final void setDrawableLeft(Drawable drawableLeft) {
        if (i_2.a(this.drawableLeft, drawableLeft)) {
            return;
        }
        this.drawableLeft = drawableLeft;
        // New bounds start at the origin with the intrinsic size, so onDraw can place the drawable
        // by translating. The width changes, so a layout pass is requested as well.
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
        }
        this.requestLayout();
        this.invalidate();
    }

    public final void setDrawablePadding(float drawablePadding) {
        if (this.drawablePadding == drawablePadding) {
            return;
        }
        this.drawablePadding = drawablePadding;
        this.requestLayout();
        this.invalidate();
    }

    public final void setDrawableRight(Drawable drawableRight) {
        if (i_2.a(this.drawableRight, drawableRight)) {
            return;
        }
        this.drawableRight = drawableRight;
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        }
        this.requestLayout();
        this.invalidate();
    }

    public final void setLineHeight(float lineHeight) {
        if (this.lineHeight == lineHeight) {
            return;
        }
        // Line height sets both the measured height and the baseline offset, so it needs a new
        // layout pass.
        this.lineHeight = lineHeight;
        this.requestLayout();
        this.invalidate();
    }

    public final void setText(final String text) {
        if (i_2.a(this.text, text)) {
            return;
        }
        this.text = text;
        // Marking the width stale makes the next onMeasure call measureText again.
        this.textDirty = true;
        this.requestLayout();
        this.invalidate();
    }

    public final void setTextBold(final boolean textBold) {
        if (this.textBold == textBold) {
            return;
        }
        this.textBold = textBold;
        final TextPaint paint = this.paint;
        Typeface typeface;
        if (textBold) {
            typeface = Typeface.create("sans-serif-medium", 0);
            i_2.d("create(\"sans-serif-medium\", Typeface.NORMAL)", (Object)typeface);
        }
        else {
            typeface = Typeface.create("sans-serif", 0);
            i_2.d("create(\"sans-serif\", Typeface.NORMAL)", typeface);
        }
        paint.setTypeface(typeface);
        // A different typeface changes glyph widths, so the cached text width is discarded too.
        this.textDirty = true;
        this.requestLayout();
        this.invalidate();
    }

    public final void setTextColor(final int textColor) {
        if (this.textColor == textColor) {
            return;
        }
        this.textColor = textColor;
        // Colour does not affect size, so only a redraw is requested.
        this.paint.setColor(textColor);
        this.invalidate();
    }

    public final void setTextSize(final float textSize) {
        if (this.textSize == textSize) {
            return;
        }
        this.textSize = textSize;
        // The field and the paint size are updated together, as the baseline formula in onMeasure
        // expects.
        this.paint.setTextSize(textSize);
        this.textDirty = true;
        this.requestLayout();
        this.invalidate();
    }
}
