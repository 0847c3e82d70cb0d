/*
 * Looks up the lead settings views in the given source, assigns the two count labels, the radius
 * field and the switch onto the target activity, and routes clicks on the categories and cities
 * containers to its single onClick handler. bind must run before the activity touches those
 * fields. unbind clears only the field references, so the click listeners stay on the views.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

// Generated code from Butter Knife. Do not modify!
public class LeadSettingsActivity$$ViewBinder<T extends LeadSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, and castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lead_settings_label_num_categories, "field 'numCategories'");
    target.numCategories = finder.castView(view, R.id.lead_settings_label_num_categories, "field 'numCategories'");
    view = finder.findRequiredView(source, R.id.lead_settings_label_num_cities, "field 'numCities'");
    target.numCities = finder.castView(view, R.id.lead_settings_label_num_cities, "field 'numCities'");
    view = finder.findRequiredView(source, R.id.lead_settings_label_max_radius, "field 'maxRadius'");
    target.maxRadius = finder.castView(view, R.id.lead_settings_label_max_radius, "field 'maxRadius'");
    view = finder.findRequiredView(source, R.id.lead_settings_switch_state, "field 'stateSwitch'");
    target.stateSwitch = finder.castView(view, R.id.lead_settings_switch_state, "field 'stateSwitch'");
    view = finder.findRequiredView(source, R.id.lead_settings_container_categories, "method 'onClick'");
    // Both containers forward to the same onClick, which tells them apart by view id; the
    // debouncing listener lets rapid repeat taps through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lead_settings_container_cities, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.numCategories = null;
    target.numCities = null;
    target.maxRadius = null;
    target.stateSwitch = null;
  }
}
