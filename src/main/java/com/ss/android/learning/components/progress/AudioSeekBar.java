/*
 * A seek bar with a fixed range of 0 to 10000 that draws a text label over the thumb's position.
 * The label is 10sp normally and 13sp between onDragStart and onDragEnd. setProgressText is static
 * so it can serve as a binding adapter; it stores null as empty, and an empty label draws nothing.
 */
package com.ss.android.learning.components.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 音频进度条：在滑块上显示“当前时间 / 总时长”，拖动时文字放大
 */
public class AudioSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String progressText = "";
    private boolean dragging;

    public AudioSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Callers map their position onto this fixed 0 to 10000 scale.
        setMax(10000);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Binding adapter for the text shown on the thumb.
     */
    public static void setProgressText(AudioSeekBar seekBar, String text) {
        seekBar.progressText = text == null ? "" : text;
        seekBar.invalidate();
    }

    public void showDragProgress(int progress) {
        setProgress(progress);
        invalidate();
    }

    public void onDragStart() {
        dragging = true;
        invalidate();
    }

    public void onDragEnd() {
        dragging = false;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressText.isEmpty()) {
            return;
        }
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dragging ? 13 : 10,
                getResources().getDisplayMetrics()));
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // x is the progress fraction of the padded track. For example, width 1000, padding 20 on
        // each side and progress 2500 give 20 + 960 × 0.25 = 260.
        float x = getPaddingLeft() + (getMax() > 0 ? width * (float) getProgress() / getMax() : 0);
        float half = textBounds.width() / 2f;
        // Clamped so the centred text never runs past either side of the view.
        x = Math.max(half, Math.min(getWidth() - half, x));
        // exactCenterY is negative for text above its baseline, so subtracting it centres the text
        // vertically.
        canvas.drawText(progressText, x, getHeight() / 2f - textBounds.exactCenterY(), textPaint);
    }
}
