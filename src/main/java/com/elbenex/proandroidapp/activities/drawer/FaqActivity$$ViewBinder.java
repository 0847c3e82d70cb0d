/*
 * Finds faq_list in the source, casts it to LinearLayout and stores it in a FaqActivity's faqList
 * field; unbind sets the field back to null, and a missing ID makes findRequiredView fail the
 * bind.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class FaqActivity$$ViewBinder<T extends FaqActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.faq_list, "field 'faqList'");
    target.faqList = finder.<LinearLayout>castView(view, R.id.faq_list, "field 'faqList'");
  }

  @Override public void unbind(T target) {
    target.faqList = null;
  }
}
