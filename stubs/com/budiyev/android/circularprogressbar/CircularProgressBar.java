package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the outside circular progress bar library (not served by any registry here): a
 * view drawing an arc from the top, clockwise, over progress / maximum of the full circle in the
 * foreground stroke colour. The maximum is the library's default, 100.
 */
public class CircularProgressBar extends View {
    private static final float MAXIMUM = 100f;
    private static final float STROKE_WIDTH_DP = 4f;

    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // attrs goes only to View here; the library also reads its own stroke and colour
        // attributes from it.
        super(context, attrs);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setStrokeWidth(STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        foregroundPaint.setColor(Color.BLUE);
    }

    public void setProgress(float progress) {
        // Applied at once, unlike the library, which animates progress changes by default.
        this.progress = Math.max(0f, Math.min(progress, MAXIMUM));
        invalidate();
    }

    public void setForegroundStrokeColor(int color) {
        foregroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = foregroundPaint.getStrokeWidth() / 2f;
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(arcBounds, -90f, 360f * progress / MAXIMUM, false, foregroundPaint);
    }
}
