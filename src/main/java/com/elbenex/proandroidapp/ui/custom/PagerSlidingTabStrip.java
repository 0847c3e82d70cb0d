/*
 * Builds a horizontal row of equal-width tabs from a ViewPager whose adapter must implement
 * IconTextTabProvider, since setViewPager casts it. Tapping a tab sets the pager's current item.
 * The pager's page-selected callback then calls selectTab, which marks that tab selected and fully
 * opaque and drops the others to 60% alpha.
 */
package com.elbenex.proandroidapp.ui.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbenex.proandroidapp.R;

/**
 * One tab per pager page, each an icon above a title, given by the adapter's IconTextTabProvider.
 * A tap selects the page; the current tab is selected and drawn fully opaque.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    public interface IconTextTabProvider {
        int getPageIconResId(int position);

        String getPageTitleStr(int position);
    }

    private ViewPager mPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // Clears the tabs from any earlier call so the row matches the adapter's current page
        // count.
        removeAllViews();
        IconTextTabProvider provider = (IconTextTabProvider) pager.getAdapter();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(provider.getPageTitleStr(i));
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tab.setGravity(Gravity.CENTER);
            // Puts the icon above the text; zero in the other slots means no drawable there.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, provider.getPageIconResId(i), 0, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 splits the strip equally, so four tabs on a 400 px strip
            // get 100 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the starting tab, since no page-selected event fires for the page already showing.
        selectTab(pager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
