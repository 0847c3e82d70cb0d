/*
 * Paints a gray track across the whole view, then a fill from the left whose width is the stored
 * fraction times the view width. TextView draws the text last, so the text stays on top.
 */
package com.elbenex.proandroidapp.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;

/**
 * TextView drawn over a bar filled to the given fraction (0..1).
 */
public class ProgressTextView extends TextView {

    private final Paint mTrackPaint = new Paint();
    private final Paint mFillPaint = new Paint();
    private float mPercentage;

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.light_gray));
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.smithblue_percent_30));
    }

    /**
     * Clamps the value to 0..1, so 1.4 becomes 1 and -0.2 becomes 0; at 0.25 a view 300 px wide
     * fills 75 px.
     */
    public void setPercentage(float percentage) {
        // Callers divide paid by total, which is NaN for an empty invoice.
        mPercentage = Float.isNaN(percentage) ? 0 : Math.max(0, Math.min(1, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), mTrackPaint);
        canvas.drawRect(0, 0, getWidth() * mPercentage, getHeight(), mFillPaint);
        super.onDraw(canvas);
    }
}
