/*
 * Contract for a view that tracks a ViewPager's pages, binds to a pager and accepts an extra
 * page-change listener.
 */
package com.elbenex.proandroidapp.ui.custom;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	void setViewPager(ViewPager view);
	
	void setViewPager(ViewPager view, int initialPosition);
	
	void notifyDataSetChanged();
	
	void setCurrentItem(int item);
	
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
