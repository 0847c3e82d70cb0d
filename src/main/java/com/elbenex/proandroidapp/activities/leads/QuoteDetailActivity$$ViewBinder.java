/*
 * Assigns ten views of the quote detail layout to the activity's fields and attaches debounced
 * click listeners for three actions: use credit, propose time and edit quote. The use-credit label
 * is both stored and clickable, so one lookup serves both purposes. The propose-time and
 * edit-quote labels are only given listeners and never stored. unbind nulls all ten fields, while
 * the listeners stay on their views.
 */
package com.elbenex.proandroidapp.activities.leads;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class QuoteDetailActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.leads.QuoteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, so a layout lacking any of these views breaks
    // binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.quote_detail_pager_images, "field 'mImagePager'");
    target.mImagePager = finder.castView(view, R.id.quote_detail_pager_images, "field 'mImagePager'");
    view = finder.findRequiredView(source, R.id.quote_detail_image_indicator, "field 'mIndicator'");
    // castView converts the found view to the field's declared type, here the custom page
    // indicator.
    target.mIndicator = finder.castView(view, R.id.quote_detail_image_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_header, "field 'mHeaderText'");
    target.mHeaderText = finder.castView(view, R.id.quote_detail_label_header, "field 'mHeaderText'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_name, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.quote_detail_label_name, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_description, "field 'mDescriptionText'");
    target.mDescriptionText = finder.castView(view, R.id.quote_detail_label_description, "field 'mDescriptionText'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_location, "field 'mLocationText'");
    target.mLocationText = finder.castView(view, R.id.quote_detail_label_location, "field 'mLocationText'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_quote, "field 'mQuoteText'");
    target.mQuoteText = finder.castView(view, R.id.quote_detail_label_quote, "field 'mQuoteText'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_user, "field 'mUserText'");
    target.mUserText = finder.castView(view, R.id.quote_detail_label_user, "field 'mUserText'");
    // One lookup supplies both the field and the listener; the description names both uses, so a
    // missing view reports each of them.
    view = finder.findRequiredView(source, R.id.quote_detail_label_use_credit, "field 'mUseCreditText' and method 'onUseCreditClick'");
    target.mUseCreditText = finder.castView(view, R.id.quote_detail_label_use_credit, "field 'mUseCreditText'");
    // view still holds the use-credit label at this point, so the listener goes onto the same view
    // that was just stored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUseCreditClick(p0);
        }
      });
    // view is reassigned from here on, which is why the use-credit listener had to be attached
    // first.
    view = finder.findRequiredView(source, R.id.quote_detail_container_options, "field 'mOptionsContainer'");
    target.mOptionsContainer = finder.castView(view, R.id.quote_detail_container_options, "field 'mOptionsContainer'");
    view = finder.findRequiredView(source, R.id.quote_detail_label_propose_time, "method 'onProposeTimeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onProposeTimeClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.quote_detail_label_edit_quote, "method 'onEditQuoteClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEditQuoteClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mImagePager = null;
    target.mIndicator = null;
    target.mHeaderText = null;
    target.mNameText = null;
    target.mDescriptionText = null;
    target.mLocationText = null;
    target.mQuoteText = null;
    target.mUserText = null;
    target.mUseCreditText = null;
    target.mOptionsContainer = null;
  }
}
