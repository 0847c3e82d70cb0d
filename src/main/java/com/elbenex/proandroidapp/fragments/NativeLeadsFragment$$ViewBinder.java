/*
 * Connects NativeLeadsFragment to its inflated layout. bind looks up each required view by
 * resource id, casts it and stores it in the matching fragment field. It also attaches debounced
 * click listeners that forward taps to the fragment's onActionClick, onStatisticClick and
 * onBusinessToolClicked handlers. unbind later clears the view fields, so bind must run once the
 * layout exists and unbind when it is torn down. Otherwise the fragment would keep references to
 * views that are gone.
 */
package com.elbenex.proandroidapp.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.proandroidapp.R;

/**
 * The type parameter lets one binder serve NativeLeadsFragment and its subclasses. Fields are
 * assigned directly on target, so the bound fields in the fragment must stay visible to this
 * package and cannot be private.
 */
public class NativeLeadsFragment$$ViewBinder<T extends NativeLeadsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error that quotes the description string when the id is
        // missing from source, so every id here must exist in the fragment's layout. castView then
        // checks that the view matches the field's type, and fails the same way if it does not.
        View view = (View) finder.findRequiredView(source, R.id.leads_label_appointment_credit_amount, "field 'mAppointmentCredit'");
        target.mAppointmentCredit = (TextView) finder.castView(view, R.id.leads_label_appointment_credit_amount, "field 'mAppointmentCredit'");
        View view2 = (View) finder.findRequiredView(source, R.id.leads_container_projects, "field 'mProjectsContainer'");
        target.mProjectsContainer = (LinearLayout) finder.castView(view2, R.id.leads_container_projects, "field 'mProjectsContainer'");
        View view3 = (View) finder.findRequiredView(source, R.id.leads_container_appointments, "field 'mAppointmentsContainer'");
        target.mAppointmentsContainer = (LinearLayout) finder.castView(view3, R.id.leads_container_appointments, "field 'mAppointmentsContainer'");
        View view4 = (View) finder.findRequiredView(source, R.id.statistics_label_quotes_sent, "field 'quotesSentText'");
        target.quotesSentText = (TextView) finder.castView(view4, R.id.statistics_label_quotes_sent, "field 'quotesSentText'");
        View view5 = (View) finder.findRequiredView(source, R.id.statistics_label_quotes_viewed, "field 'quotesViewedText'");
        target.quotesViewedText = (TextView) finder.castView(view5, R.id.statistics_label_quotes_viewed, "field 'quotesViewedText'");
        View view6 = (View) finder.findRequiredView(source, R.id.statistics_label_quotes_declined, "field 'quotesDeclinedText'");
        target.quotesDeclinedText = (TextView) finder.castView(view6, R.id.statistics_label_quotes_declined, "field 'quotesDeclinedText'");
        View view7 = (View) finder.findRequiredView(source, R.id.statistics_label_appointments, "field 'appointmentsText'");
        target.appointmentsText = (TextView) finder.castView(view7, R.id.statistics_label_appointments, "field 'appointmentsText'");
        View view8 = (View) finder.findRequiredView(source, R.id.statistics_label_favorited, "field 'favoritedText'");
        target.favoritedText = (TextView) finder.castView(view8, R.id.statistics_label_favorited, "field 'favoritedText'");
        View view9 = (View) finder.findRequiredView(source, R.id.statistics_image_next_sent, "field 'quotesSentNext'");
        target.quotesSentNext = (ImageView) finder.castView(view9, R.id.statistics_image_next_sent, "field 'quotesSentNext'");
        View view10 = (View) finder.findRequiredView(source, R.id.statistics_image_next_viewed, "field 'quotesViewedNext'");
        target.quotesViewedNext = (ImageView) finder.castView(view10, R.id.statistics_image_next_viewed, "field 'quotesViewedNext'");
        View view11 = (View) finder.findRequiredView(source, R.id.statistics_image_next_declined, "field 'quotesDeclinedNext'");
        target.quotesDeclinedNext = (ImageView) finder.castView(view11, R.id.statistics_image_next_declined, "field 'quotesDeclinedNext'");
        // The footer label is both a bound field and a click target, so one lookup serves both,
        // and the description names both uses for the error message.
        View view12 = (View) finder.findRequiredView(source, R.id.leads_label_footer, "field 'leadsFooterText' and method 'onActionClick'");
        target.leadsFooterText = (TextView) finder.castView(view12, R.id.leads_label_footer, "field 'leadsFooterText'");
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a quick double tap does not start the target screen twice.
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        View view13 = (View) finder.findRequiredView(source, R.id.leads_label_appointments_footer, "field 'appointmentsFooterText' and method 'onActionClick'");
        target.appointmentsFooterText = (TextView) finder.castView(view13, R.id.leads_label_appointments_footer, "field 'appointmentsFooterText'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        // The reload button, the three statistic containers and the business tools view are only
        // click targets. They are looked up so that a missing id still fails, but they are not
        // stored in any field.
        View view14 = (View) finder.findRequiredView(source, R.id.leads_button_appointment_credit_reload, "method 'onActionClick'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionClick(p0);
            }
        });
        // All three statistic containers share onStatisticClick, which tells them apart by view
        // id.
        View view15 = (View) finder.findRequiredView(source, R.id.statistics_container_quotes_sent, "method 'onStatisticClick'");
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatisticClick(p0);
            }
        });
        View view16 = (View) finder.findRequiredView(source, R.id.statistics_container_quotes_viewed, "method 'onStatisticClick'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatisticClick(p0);
            }
        });
        View view17 = (View) finder.findRequiredView(source, R.id.statistics_container_quotes_declined, "method 'onStatisticClick'");
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStatisticClick(p0);
            }
        });
        View view18 = (View) finder.findRequiredView(source, R.id.native_leads_business_tools, "method 'onBusinessToolClicked'");
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBusinessToolClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the 13 field assignments made in bind are undone here. The click listeners stay on
        // their views and are released together with the view hierarchy.
        target.mAppointmentCredit = null;
        target.mProjectsContainer = null;
        target.mAppointmentsContainer = null;
        target.quotesSentText = null;
        target.quotesViewedText = null;
        target.quotesDeclinedText = null;
        target.appointmentsText = null;
        target.favoritedText = null;
        target.quotesSentNext = null;
        target.quotesViewedNext = null;
        target.quotesDeclinedNext = null;
        target.leadsFooterText = null;
        target.appointmentsFooterText = null;
    }
}
