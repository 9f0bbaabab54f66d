/*
 * Draws a progress ring. A light grey full-circle track is drawn first, then an orange
 * round-capped arc whose sweep is the stored percent of 360 degrees. Both paints share one stroke
 * width, which is set in dp and converted to pixels. Every setter calls invalidate, so the next
 * frame shows the change.
 */
package com.app.sevenfire.rounded_progress_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as its percent (0..100) grows. */
public class CircularProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float percent;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0xF2, 0x6B, 0x1D));
        setStrokeWidthDp(4f);
    }

    public void setStrokeWidthDp(float dp) {
        // Converts dp to pixels with the display density, so 4 dp at density 2.75 gives 11 px for
        // both paints.
        float px = dp * getResources().getDisplayMetrics().density;
        trackPaint.setStrokeWidth(px);
        progressPaint.setStrokeWidth(px);
        invalidate();
    }

    /**
     * Only the progress arc takes this colour, and the track stays light grey.
     */
    public void setStrockColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        // Clamps the value to 0..100, so 130 is stored as 100 and -5 as 0.
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the stroke width. An 11 px
        // stroke on a 100 px view draws on 5.5..94.5 and is not clipped at the edges.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // An angle of -90 starts the arc at the top. A percent of 25 sweeps 90 degrees and ends at
        // the right side.
        canvas.drawArc(bounds, -90, 360 * percent / 100f, false, progressPaint);
    }
}
