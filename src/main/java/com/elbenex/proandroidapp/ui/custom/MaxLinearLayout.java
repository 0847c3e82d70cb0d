/*
 * A LinearLayout that caps its measured width and height at pixel sizes read from styled XML
 * attributes. The constructors set the two limits once. onMeasure then narrows the size inside
 * each incoming measure spec before normal LinearLayout measuring runs. A limit of zero means no
 * cap.
 */
package com.elbenex.proandroidapp.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elbenex.proandroidapp.R;

public class MaxLinearLayout extends LinearLayout {
    private final int mMaxWidth;
    private final int mMaxHeight;

    public MaxLinearLayout(Context context) {
        super(context);
        // Built without attributes, so both limits stay zero and measuring is never narrowed.
        mMaxWidth = 0;
        mMaxHeight = 0;
    }

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // index 0: max width, index 1: max height
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxLinearLayout);
        mMaxWidth = attributes.getDimensionPixelSize(0, 0);
        mMaxHeight = attributes.getDimensionPixelSize(1, 0);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // Only a positive limit smaller than the offered size changes the spec. For example, a
        // 300px cap with 480px offered yields 300px, while 200px offered stays 200px.
        if (mMaxWidth > 0 && mMaxWidth < widthSize) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            // The original mode is kept, so EXACTLY stays exact at the smaller size and AT_MOST
            // becomes a tighter bound.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode);
        }

        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (mMaxHeight > 0 && mMaxHeight < heightSize) {
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
