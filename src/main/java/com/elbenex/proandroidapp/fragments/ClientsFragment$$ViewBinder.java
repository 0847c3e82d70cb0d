/*
 * Connects ClientsFragment to its inflated layout. bind looks up each required view in source by
 * id, casts it where needed and stores it in the fragment's fields. It also routes clicks on both
 * floating buttons to onActionClick, casting the clicked view to FloatingActionButton. unbind
 * later clears the four fields.
 */
package com.elbenex.proandroidapp.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;
import com.github.clans.fab.FloatingActionButton;

public class ClientsFragment$$ViewBinder<T extends ClientsFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field when the id is absent from the
        // layout, so a renamed id breaks binding at once.
        view = finder.findRequiredView(source, R.id.clients_list, "field 'mClientsList'");
        target.mClientsList = finder.castView(view, R.id.clients_list, "field 'mClientsList'");
        view = finder.findRequiredView(source, R.id.clients_container_empty_list, "field 'mEmptyListMsg'");
        // No cast is needed here because the field is declared as a plain View.
        target.mEmptyListMsg = view;
        view = finder.findRequiredView(source, R.id.fam_new_client, "field 'mActionMenu'");
        target.mActionMenu = finder.castView(view, R.id.fam_new_client, "field 'mActionMenu'");
        view = finder.findRequiredView(source, R.id.clients_swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.clients_swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.fab_new_client, "method 'onActionClick'");
        // The debouncing listener drops rapid repeat taps, so a double tap starts one screen
        // rather than two.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
                }
            });
        // This second button shares the same handler; onActionClick tells the two apart by view
        // id.
        view = finder.findRequiredView(source, R.id.fab_import_client, "method 'onActionClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    View p0
                ) {
                    target.onActionClick(finder.<FloatingActionButton>castParam(p0, "doClick", 0, "onActionClick", 0));
                }
            });
    }

    /**
     * Only the fields are cleared here. The click listeners stay attached to the views, which are
     * discarded with the layout.
     */
    @Override public void unbind(T target) {
        target.mClientsList = null;
        target.mEmptyListMsg = null;
        target.mActionMenu = null;
        target.mSwipeRefresh = null;
    }
}
