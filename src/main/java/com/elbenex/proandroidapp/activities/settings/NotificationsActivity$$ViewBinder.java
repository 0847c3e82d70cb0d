/*
 * Connects the eight notification switches of the notifications settings screen to their layout
 * views and releases them again. bind looks up each switch by its resource id in the given source
 * and assigns it to the matching field on the target activity. unbind clears the same eight
 * fields. bind must run before the activity touches any switch.
 */
package com.elbenex.proandroidapp.activities.settings;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.proandroidapp.R;

public class NotificationsActivity$$ViewBinder<T extends com.elbenex.proandroidapp.activities.settings.NotificationsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls does the same thing: findRequiredView fails with an error naming the
     * field in the quoted text if the id is absent, and castView converts the found view to the
     * field's Switch type. So a layout missing any of these ids stops binding at that switch.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.notifications_switch_client_opens_email, "field 'clientOpensEmailSwitch'");
        target.clientOpensEmailSwitch = finder.castView(view, R.id.notifications_switch_client_opens_email, "field 'clientOpensEmailSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_email_not_delivered, "field 'emailNotDeliveredSwitch'");
        target.emailNotDeliveredSwitch = finder.castView(view, R.id.notifications_switch_email_not_delivered, "field 'emailNotDeliveredSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_client_signs_document, "field 'clientSignsDocumentSwitch'");
        target.clientSignsDocumentSwitch = finder.castView(view, R.id.notifications_switch_client_signs_document, "field 'clientSignsDocumentSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_send_sms, "field 'sendSmsSwitch'");
        target.sendSmsSwitch = finder.castView(view, R.id.notifications_switch_send_sms, "field 'sendSmsSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_send_email, "field 'sendEmailSwitch'");
        target.sendEmailSwitch = finder.castView(view, R.id.notifications_switch_send_email, "field 'sendEmailSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_leads_saturdays, "field 'leadsSaturdaysSwitch'");
        target.leadsSaturdaysSwitch = finder.castView(view, R.id.notifications_switch_leads_saturdays, "field 'leadsSaturdaysSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_leads_sundays, "field 'leadsSundaysSwitch'");
        target.leadsSundaysSwitch = finder.castView(view, R.id.notifications_switch_leads_sundays, "field 'leadsSundaysSwitch'");
        view = finder.findRequiredView(source, R.id.notifications_switch_auto_follow_up, "field 'autoFollowUpSwitch'");
        target.autoFollowUpSwitch = finder.castView(view, R.id.notifications_switch_auto_follow_up, "field 'autoFollowUpSwitch'");
    }

    /**
     * Nulls every field set in bind, so the activity no longer holds references to the views after
     * they are released.
     */
    @Override public void unbind(T target) {
        target.clientOpensEmailSwitch = null;
        target.emailNotDeliveredSwitch = null;
        target.clientSignsDocumentSwitch = null;
        target.sendSmsSwitch = null;
        target.sendEmailSwitch = null;
        target.leadsSaturdaysSwitch = null;
        target.leadsSundaysSwitch = null;
        target.autoFollowUpSwitch = null;
    }
}
