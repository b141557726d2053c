/*
 * Caps the field's length and shows the count. The constructor appends a LengthFilter of maxWords
 * to the field's existing filters. draw paints "length/maxWords", right-aligned at the bottom end
 * of the visible area.
 */
package com.heytap.nearx.uikit.widget.edittext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * Word limit of NearEditText: input stops at maxWords characters and the count "n/max" is drawn at
 * the bottom end of the field.
 */
class WordLimitHelper {
    private final NearEditText editText;
    private final int maxWords;
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    WordLimitHelper(NearEditText editText, AttributeSet attrs, int maxWords, int color) {
        this.editText = editText;
        this.maxWords = maxWords;
        countPaint.setColor(color);
        countPaint.setTextSize(12 * editText.getResources().getDisplayMetrics().scaledDensity);
        countPaint.setTextAlign(Paint.Align.RIGHT);
        // The existing filters are copied into an array one longer so they keep working alongside
        // the cap.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // LengthFilter counts characters, so maxWords limits characters, not words.
        filters[old.length] = new InputFilter.LengthFilter(maxWords);
        editText.setFilters(filters);
    }

    int getMaxWords() {
        return maxWords;
    }

    void draw(Canvas canvas) {
        String count = editText.length() + "/" + maxWords;
        // Right alignment makes x the end of the text, placed at the padded right edge, with the
        // scroll offset added.
        float x = editText.getScrollX() + editText.getWidth() - editText.getPaddingRight();
        // The baseline is raised by the font's bottom so descenders stay inside the view.
        float y = editText.getScrollY() + editText.getHeight() - countPaint.getFontMetrics().bottom;
        canvas.drawText(count, x, y, countPaint);
    }
}
