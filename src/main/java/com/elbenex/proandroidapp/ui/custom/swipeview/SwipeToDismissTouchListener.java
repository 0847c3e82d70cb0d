/*
 * Tracks one touch gesture at a time through onTouch. ACTION_DOWN picks the dismissible row under
 * the finger, ACTION_MOVE slides and fades that row's child 0 once the drag turns horizontal, and
 * ACTION_UP either throws the row off screen and makes it pending or slides it back. At most one
 * row is pending; a new pending row, the optional delay timer or processPendingDismisses commits
 * it through onDismiss, while undoPendingDismiss restores it with no callback. setEnabled, also
 * driven by makeScrollListener, blocks new gestures while the list scrolls.
 */
package com.elbenex.proandroidapp.ui.custom.swipeview;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Swipe a row sideways to dismiss it. Each row is a ViewGroup whose child 0 holds the data and
 * child 1 the undo view (GONE). A swiped row shows its undo view and stays pending until the
 * dismiss delay ends, another row is swiped or processPendingDismisses is called; then
 * onDismiss runs. undoPendingDismiss brings the row back.
 */
public class SwipeToDismissTouchListener<SomeCollectionView extends ViewAdapter> implements View.OnTouchListener {

    public interface DismissCallbacks<SomeCollectionView extends ViewAdapter> {
        boolean canDismiss(int position);

        void onPendingDismiss(SomeCollectionView recyclerView, int position);

        void onDismiss(SomeCollectionView recyclerView, int position);
    }

    private final SomeCollectionView mRecyclerView;
    private final DismissCallbacks<SomeCollectionView> mCallbacks;
    private final int mSlop;
    private final int mMinFlingVelocity;
    private final long mAnimationTime;
    /**
     * Bound to the looper of the thread that builds the listener; the delayed dismiss runs on that
     * thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * A negative value means no timer, so a pending row waits for another swipe,
     * processPendingDismisses or undoPendingDismiss.
     */
    private long mDismissDelay = -1;
    private boolean mPaused;
    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    private ViewGroup mDownRow;
    private int mDownPosition;

    private ViewGroup mPendingRow;
    private int mPendingPosition;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            processPendingDismisses();
        }
    };

    public SwipeToDismissTouchListener(SomeCollectionView recyclerView, DismissCallbacks<SomeCollectionView> callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(recyclerView.getContext());
        mSlop = vc.getScaledTouchSlop();
        // Sets the fling threshold to 16 times the platform minimum, so a row dragged less than
        // half the width is dismissed only by a fast flick.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mAnimationTime = recyclerView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        mRecyclerView = recyclerView;
        mCallbacks = callbacks;
    }

    public void setEnabled(boolean enabled) {
        mPaused = !enabled;
    }

    public void setDismissDelay(long dismissDelayMillis) {
        mDismissDelay = dismissDelayMillis;
    }

    /**
     * Pauses swiping while the list scrolls.
     */
    public Object makeScrollListener() {
        return mRecyclerView.makeScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only finger-driven scrolling pauses swipes; a fling or an idle list enables them
                // again.
                setEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visible, int total) {
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (mPaused) {
                    // Returning false at ACTION_DOWN leaves the list its normal press and scroll
                    // handling until a swipe is recognised.
                    return false;
                }
                mDownRow = findRow(event);
                if (mDownRow != null) {
                    mDownPosition = mRecyclerView.getChildPosition(mDownRow);
                    // Rows that may not be dismissed get no velocity tracker, so the rest of their
                    // gesture is ignored.
                    if (mCallbacks.canDismiss(mDownPosition)) {
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mVelocityTracker = VelocityTracker.obtain();
                        mVelocityTracker.addMovement(event);
                    } else {
                        mDownRow = null;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null || mPaused) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                float deltaX = event.getRawX() - mDownX;
                float deltaY = event.getRawY() - mDownY;
                // A drag becomes a swipe when it passes the touch slop and is more than twice as
                // wide as it is tall. With slop 16 and dx 30, dy 10 starts a swipe (10 < 15), but
                // dy 20 does not.
                if (!mSwiping && Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    mRecyclerView.requestDisallowInterceptTouchEvent(true);
                    // A copy of the event sent as ACTION_CANCEL makes the list drop its own
                    // handling of the gesture once the row takes over.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    mRecyclerView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (mSwiping) {
                    View data = mDownRow.getChildAt(0);
                    data.setTranslationX(deltaX);
                    // Fades with distance: dx 250 on a 1000 px list gives alpha 0.75, and alpha
                    // reaches 0 at the full width.
                    data.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / mRecyclerView.getWidth()));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {
                    break;
                }
                float deltaX = event.getRawX() - mDownX;
                mVelocityTracker.addMovement(event);
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                // A swiped row is dismissed if it was dragged past half the width, or flung fast
                // enough in the direction of the drag. For example, dx -300 with velocity -2000
                // px/s dismisses if 2000 meets the threshold, but velocity +2000 never does.
                boolean dismiss = mSwiping && (Math.abs(deltaX) > mRecyclerView.getWidth() / 2
                        || (Math.abs(velocityX) >= mMinFlingVelocity && (velocityX < 0) == (deltaX < 0)));
                if (dismiss) {
                    // Copies the row and position into locals because reset below clears mDownRow.
                    final ViewGroup row = mDownRow;
                    final int position = mDownPosition;
                    row.getChildAt(0).animate().translationX(deltaX < 0 ? -mRecyclerView.getWidth() : mRecyclerView.getWidth())
                            .alpha(0).setDuration(mAnimationTime).setListener(null);
                    setPending(row, position);
                } else if (mSwiping) {
                    mDownRow.getChildAt(0).animate().translationX(0).alpha(1).setDuration(mAnimationTime).setListener(null);
                }
                // Ends the gesture in every case and recycles the tracker, so the next ACTION_DOWN
                // starts clean.
                reset();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mVelocityTracker == null) {
                    break;
                }
                if (mSwiping) {
                    mDownRow.getChildAt(0).animate().translationX(0).alpha(1).setDuration(mAnimationTime).setListener(null);
                }
                reset();
                break;
            }
        }
        return false;
    }

    public boolean existPendingDismisses() {
        return mPendingRow != null;
    }

    public boolean undoPendingDismiss() {
        if (mPendingRow == null) {
            return false;
        }
        // Cancels the delayed dismiss so the restored row is not removed later.
        mHandler.removeCallbacks(mDismissRunnable);
        restore(mPendingRow);
        mPendingRow = null;
        return true;
    }

    public boolean processPendingDismisses() {
        if (mPendingRow == null) {
            return false;
        }
        mHandler.removeCallbacks(mDismissRunnable);
        ViewGroup row = mPendingRow;
        int position = mPendingPosition;
        // Pending state is cleared before the callbacks, so a call back into this listener from
        // onDismiss finds nothing pending.
        mPendingRow = null;
        // Rows are reused by the list, so the row is restored before the item goes.
        restore(row);
        mCallbacks.onDismiss(mRecyclerView, position);
        return true;
    }

    private void setPending(ViewGroup row, int position) {
        // Only one row is pending at a time; an earlier one is dismissed first.
        if (mPendingRow != null && mPendingRow != row) {
            int previous = mPendingPosition;
            processPendingDismisses();
            // onDismiss has removed the earlier item, so the rows below it moved up by one: a
            // previous position of 2 and a new position of 5 make the new position 4.
            if (previous < position) {
                position--;
            }
        }
        mPendingRow = row;
        mPendingPosition = position;
        // INVISIBLE rather than GONE keeps the data view's space in the row's layout while the
        // undo view shows.
        row.getChildAt(0).setVisibility(View.INVISIBLE);
        row.getChildAt(1).setVisibility(View.VISIBLE);
        mCallbacks.onPendingDismiss(mRecyclerView, position);
        // A delay of zero posts the dismiss for the next pass of the looper; the default of -1
        // posts nothing.
        if (mDismissDelay >= 0) {
            mHandler.postDelayed(mDismissRunnable, mDismissDelay);
        }
    }

    private void restore(ViewGroup row) {
        View data = row.getChildAt(0);
        // Cancels any slide animation first; otherwise the animation would keep moving the data
        // view after the reset.
        data.animate().cancel();
        data.setTranslationX(0);
        data.setAlpha(1);
        data.setVisibility(View.VISIBLE);
        row.getChildAt(1).setVisibility(View.GONE);
    }

    private ViewGroup findRow(MotionEvent event) {
        Rect rect = new Rect();
        int[] listCoords = new int[2];
        mRecyclerView.getLocationOnScreen(listCoords);
        // Converts screen coordinates to list coordinates, the space that child hit rects use: a
        // list at (0, 200) and a touch at (50, 450) give (50, 250).
        int x = (int) event.getRawX() - listCoords[0];
        int y = (int) event.getRawY() - listCoords[1];
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            child.getHitRect(rect);
            // Only ViewGroup children count, since a row needs a child 0 and a child 1.
            if (rect.contains(x, y) && child instanceof ViewGroup) {
                return (ViewGroup) child;
            }
        }
        return null;
    }

    private void reset() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
        }
        mVelocityTracker = null;
        mDownRow = null;
        mSwiping = false;
    }
}
