/*
 * Binds the one required contract text view from the source into the target's mContractContent
 * field on bind, and clears that field on unbind.
 */
package com.elbenex.proandroidapp.activities.estimateinvoice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class ContractContentActivity$$ViewBinder<T extends ContractContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contract_content_label, "field 'mContractContent'");
    target.mContractContent = finder.castView(view, R.id.contract_content_label, "field 'mContractContent'");
  }

  /**
   * Only the field reference is dropped, and the view itself is left as it is.
   */
  @Override public void unbind(T target) {
    target.mContractContent = null;
  }
}
