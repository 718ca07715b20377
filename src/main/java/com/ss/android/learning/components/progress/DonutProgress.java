/*
 * A ring drawn as a light full circle with a dark arc over it for progress 0 to 10000, starting at
 * the top. An optional drawable is centred inside at half the smaller side. The static setters, in
 * binding-adapter form, clamp the value and redraw.
 */
package com.ss.android.learning.components.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：进度 0 到 10000 画成圆环上的弧，中间画一个图标（播放或暂停）
 */
public class DonutProgress extends View {
    public static final int MAX_PROGRESS = 10000;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int progress;
    private Drawable innerDrawable;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a 2dp stroke converted to pixels for the screen density.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.DKGRAY);
    }

    public static void setProgress(DonutProgress view, int progress) {
        // Out-of-range values are clamped, e.g. -5 becomes 0 and 12000 becomes 10000.
        view.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        view.invalidate();
    }

    public static void setInnerDrawable(DonutProgress view, Drawable drawable) {
        view.innerDrawable = drawable;
        view.invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's path, so the oval is inset by half the stroke to
        // keep it from being clipped at the view edges.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ringRect, ringPaint);
        // -90 degrees is twelve o'clock and the sweep is the progress share of 360, e.g. 2500
        // sweeps 90 degrees, a quarter turn clockwise.
        canvas.drawArc(ringRect, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
        if (innerDrawable != null) {
            // The icon is a centred square half the smaller side wide, e.g. a 100×80 view gets a
            // 40px square at left 30, top 20.
            int size = Math.min(getWidth(), getHeight()) / 2;
            int left = (getWidth() - size) / 2;
            int top = (getHeight() - size) / 2;
            innerDrawable.setBounds(left, top, left + size, top + size);
            innerDrawable.draw(canvas);
        }
    }
}
