/*
 * Wires the statistics screen's views to its activity. bind looks up each required view in the
 * given source by resource id, casts it and stores it in the matching field, then attaches click
 * forwarding to three quote containers; unbind clears the stored view fields. The quoted strings
 * passed with each lookup only name the field or method in the error raised when a view is missing
 * or has the wrong type.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

public class StatisticsActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.drawer.StatisticsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order: the seven labels, then the three arrow images, then the
   * containers. Every lookup is required, so a layout lacking any of these ids makes bind fail
   * rather than leave a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.statistics_label_total_sales, "field 'totalSalesText'");
    target.totalSalesText = finder.castView(view, R.id.statistics_label_total_sales, "field 'totalSalesText'");
    view = finder.findRequiredView(source, R.id.statistics_label_outstanding, "field 'outstandingSalesText'");
    target.outstandingSalesText = finder.castView(view, R.id.statistics_label_outstanding, "field 'outstandingSalesText'");
    view = finder.findRequiredView(source, R.id.statistics_label_quotes_sent, "field 'quotesSentText'");
    target.quotesSentText = finder.castView(view, R.id.statistics_label_quotes_sent, "field 'quotesSentText'");
    view = finder.findRequiredView(source, R.id.statistics_label_quotes_viewed, "field 'quotesViewedText'");
    target.quotesViewedText = finder.castView(view, R.id.statistics_label_quotes_viewed, "field 'quotesViewedText'");
    view = finder.findRequiredView(source, R.id.statistics_label_quotes_declined, "field 'quotesDeclinedText'");
    target.quotesDeclinedText = finder.castView(view, R.id.statistics_label_quotes_declined, "field 'quotesDeclinedText'");
    view = finder.findRequiredView(source, R.id.statistics_label_appointments, "field 'appointmentsText'");
    target.appointmentsText = finder.castView(view, R.id.statistics_label_appointments, "field 'appointmentsText'");
    view = finder.findRequiredView(source, R.id.statistics_label_favorited, "field 'favoritedText'");
    target.favoritedText = finder.castView(view, R.id.statistics_label_favorited, "field 'favoritedText'");
    view = finder.findRequiredView(source, R.id.statistics_image_next_sent, "field 'quotesSentNext'");
    target.quotesSentNext = finder.castView(view, R.id.statistics_image_next_sent, "field 'quotesSentNext'");
    view = finder.findRequiredView(source, R.id.statistics_image_next_viewed, "field 'quotesViewedNext'");
    target.quotesViewedNext = finder.castView(view, R.id.statistics_image_next_viewed, "field 'quotesViewedNext'");
    view = finder.findRequiredView(source, R.id.statistics_image_next_declined, "field 'quotesDeclinedNext'");
    target.quotesDeclinedNext = finder.castView(view, R.id.statistics_image_next_declined, "field 'quotesDeclinedNext'");
    // All three container listeners send the clicked view to the same onClick, which tells them
    // apart by id. The debouncing base class drops a repeat click that arrives before the main
    // thread has re-enabled clicks after the previous one.
    view = finder.findRequiredView(source, R.id.statistics_container_quotes_sent, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistics_container_quotes_viewed, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.statistics_container_quotes_declined, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the ten view fields are set to null; the click listeners attached in bind are left on the
   * container views.
   */
  @Override public void unbind(T target) {
    target.totalSalesText = null;
    target.outstandingSalesText = null;
    target.quotesSentText = null;
    target.quotesViewedText = null;
    target.quotesDeclinedText = null;
    target.appointmentsText = null;
    target.favoritedText = null;
    target.quotesSentNext = null;
    target.quotesViewedNext = null;
    target.quotesDeclinedNext = null;
  }
}
