/*
 * Binds a ClientsActivity's client list and its empty-list message by id; unbind clears both
 * fields again.
 */
package com.elbenex.proandroidapp.activities.client;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class ClientsActivity$$ViewBinder<T extends ClientsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list must be cast to ListView; the message is kept as a plain view because only its
    // visibility changes.
    view = (View) finder.findRequiredView(source, R.id.clients_list, "field 'mClientsList'");
    target.mClientsList = (ListView) finder.castView(view, R.id.clients_list, "field 'mClientsList'");
    view = (View) finder.findRequiredView(source, R.id.clients_container_empty_list, "field 'mEmptyListMsg'");
    target.mEmptyListMsg = view;
  }

  @Override public void unbind(T target) {
    target.mClientsList = null;
    target.mEmptyListMsg = null;
  }
}
