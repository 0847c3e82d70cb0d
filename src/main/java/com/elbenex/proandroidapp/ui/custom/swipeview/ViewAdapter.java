package com.elbenex.proandroidapp.ui.custom.swipeview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

/**
 * Interface for a specific view adapter wrapper type.
 */
public interface ViewAdapter {
  public Context getContext();
  public int getWidth();
  public int getChildCount();
  public View getChildAt(int i);
  /**
   * Gets the position of a view that is a child of this layout.
   * @param view Child view to get the position of
   * @return position of the child view
   */
  public int getChildPosition(View view);
  public void requestDisallowInterceptTouchEvent(boolean b);
  public void onTouchEvent(MotionEvent motionEvent);
  /**
   * Builds the scroll listener the wrapped view needs from the given one. It returns Object so
   * each implementation can choose its own listener type.
   */
  public Object makeScrollListener(final AbsListView.OnScrollListener onScrollListener);
  public void getLocationOnScreen(final int[] coords);
}
