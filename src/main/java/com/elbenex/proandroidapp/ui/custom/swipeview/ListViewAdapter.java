/*
 * Wraps a ListView in the ViewAdapter calls that SwipeToDismissTouchListener needs, passing each
 * one straight through to the list.
 */
package com.elbenex.proandroidapp.ui.custom.swipeview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ViewAdapter over a ListView.
 */
public class ListViewAdapter implements ViewAdapter {

    private final ListView mListView;

    public ListViewAdapter(ListView listView) {
        mListView = listView;
    }

    @Override
    public Context getContext() {
        return mListView.getContext();
    }

    @Override
    public int getWidth() {
        return mListView.getWidth();
    }

    @Override
    public int getChildCount() {
        return mListView.getChildCount();
    }

    @Override
    public View getChildAt(int i) {
        return mListView.getChildAt(i);
    }

    @Override
    public int getChildPosition(View view) {
        // Returns the adapter position of the row, not its index among the visible children; the
        // swipe listener passes this value to canDismiss and onDismiss.
        return mListView.getPositionForView(view);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        mListView.requestDisallowInterceptTouchEvent(b);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        mListView.onTouchEvent(motionEvent);
    }

    @Override
    public Object makeScrollListener(AbsListView.OnScrollListener onScrollListener) {
        // A ListView takes an AbsListView.OnScrollListener as it is, so the listener comes back
        // unchanged; it is not registered here, and the caller must set it on the list.
        return onScrollListener;
    }

    @Override
    public void getLocationOnScreen(int[] coords) {
        mListView.getLocationOnScreen(coords);
    }
}
