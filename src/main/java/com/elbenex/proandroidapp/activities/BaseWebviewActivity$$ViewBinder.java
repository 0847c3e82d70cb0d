/*
 * Connects a BaseWebviewActivity to its layout. bind finds the web view and the stateful container
 * by id, casts them into the activity's fields, and routes retry-button clicks to onClick. Each
 * lookup throws if its id is missing from the layout. unbind nulls both view fields.
 */
package com.elbenex.proandroidapp.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

import cz.garberix.jakub.view.StatefulLayout;

// Generated code from Butter Knife. Do not modify!
public class BaseWebviewActivity$$ViewBinder<T extends BaseWebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.content_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.stateful_view, "field 'mStatefulView'");
    target.mStatefulView = finder.castView(view, R.id.stateful_view, "field 'mStatefulView'");
    // The debouncing listener ignores taps that follow one another too closely, so a quick double
    // tap on retry calls onClick once.
    view = finder.findRequiredView(source, R.id.webview_label_retry_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebview = null;
    target.mStatefulView = null;
  }
}
