/*
 * Binds InboxFragment's list, empty-list label and swipe-refresh layout by id, casting each to its
 * field's type. A missing id makes bind fail with a message naming the field. unbind nulls the
 * same three fields, and InboxFragment's Realm listener checks mInboxList for that.
 */
package com.elbenex.proandroidapp.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class InboxFragment$$ViewBinder<T extends InboxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inbox_list, "field 'mInboxList'");
    target.mInboxList = finder.<ListView>castView(view, R.id.inbox_list, "field 'mInboxList'");
    view = finder.findRequiredView(source, R.id.inbox_label_empty_list, "field 'mEmptyListMsg'");
    // The cast to TextView requires the layout to use a TextView or a subclass at this id.
    target.mEmptyListMsg = finder.<TextView>castView(view, R.id.inbox_label_empty_list, "field 'mEmptyListMsg'");
    view = finder.findRequiredView(source, R.id.inbox_swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.inbox_swipe_refresh, "field 'mSwipeRefresh'");
  }

  @Override public void unbind(T target) {
    target.mInboxList = null;
    target.mEmptyListMsg = null;
    target.mSwipeRefresh = null;
  }
}
