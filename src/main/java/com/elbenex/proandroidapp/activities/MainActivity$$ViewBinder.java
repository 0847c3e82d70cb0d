/*
 * Binds MainActivity's four view fields to their layout views by ID and clears them again. bind
 * looks each ID up as a required view and casts it to the field's type, with the quoted field name
 * used in the error if the view is missing or of the wrong type; unbind nulls the same four
 * fields.
 */
package com.elbenex.proandroidapp.activities;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.ui.custom.PagerSlidingTabStrip;

public class MainActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, and each cast result is stored on the target before
    // the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.navigation_drawer_recycler_view, "field 'drawerRecyclerView'");
    target.drawerRecyclerView = finder.castView(view, R.id.navigation_drawer_recycler_view, "field 'drawerRecyclerView'");
    view = finder.findRequiredView(source, R.id.navigation_drawer_layout, "field 'navigationDrawer'");
    target.navigationDrawer = finder.castView(view, R.id.navigation_drawer_layout, "field 'navigationDrawer'");
    view = finder.findRequiredView(source, R.id.main_pager, "field 'mMainPager'");
    target.mMainPager = finder.castView(view, R.id.main_pager, "field 'mMainPager'");
    view = finder.findRequiredView(source, R.id.main_tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, R.id.main_tabs, "field 'mTabs'");
  }

  @Override public void unbind(T target) {
    target.drawerRecyclerView = null;
    target.navigationDrawer = null;
    target.mMainPager = null;
    target.mTabs = null;
  }
}
