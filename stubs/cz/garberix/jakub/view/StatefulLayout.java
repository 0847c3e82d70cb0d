package cz.garberix.jakub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the StatefulLayout library (not served under this package): a FrameLayout that shows
 * its own children (content), a progress view or an offline view. XML: app:state (content, progress,
 * offline), app:progressLayout and app:offlineLayout (res/values/attrs_stateful.xml).
 */
public class StatefulLayout extends FrameLayout {

    public enum State {
        CONTENT, PROGRESS, OFFLINE
    }

    private State mState;
    private final View mProgressView;
    private final View mOfflineView;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StatefulLayout);
        mState = State.values()[a.getInt(R.styleable.StatefulLayout_state, 0)];
        int progressLayout = a.getResourceId(R.styleable.StatefulLayout_progressLayout, 0);
        int offlineLayout = a.getResourceId(R.styleable.StatefulLayout_offlineLayout, 0);
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        mProgressView = progressLayout != 0 ? inflater.inflate(progressLayout, this, false) : new ProgressBar(context);
        mOfflineView = offlineLayout != 0 ? inflater.inflate(offlineLayout, this, false) : new View(context);
        addView(mProgressView);
        addView(mOfflineView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setState(mState);
    }

    public State getState() {
        return mState;
    }

    public void showContent() {
        setState(State.CONTENT);
    }

    public void showProgress() {
        setState(State.PROGRESS);
    }

    public void showOffline() {
        setState(State.OFFLINE);
    }

    private void setState(State state) {
        mState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown;
            if (child == mProgressView) {
                shown = state == State.PROGRESS;
            } else if (child == mOfflineView) {
                shown = state == State.OFFLINE;
            } else {
                shown = state == State.CONTENT;
            }
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
