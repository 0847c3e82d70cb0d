/*
 * Presents the settings menu, where each of six buttons opens a different settings screen through
 * Interactions. onCreate sets the layout and calls ButterKnife.bind, which attaches the @OnClick
 * methods to their buttons. Each handler ignores the clicked view and only starts its screen.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.ui.Interactions;

public class SettingsActivity extends ChildActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.settings_button_notes_template)
    public void notesTemplateClicked(View view) {
        Interactions.startNotesTemplatesActivity(this);
    }

    @OnClick(R.id.settings_button_items)
    public void productClicked(View view) {
        Interactions.startProductsActivity(this);
    }

    @OnClick(R.id.settings_button_taxes)
    public void taxesClicked(View view) {
        Interactions.startTaxesActivity(this);
    }

    @OnClick(R.id.settings_button_documents)
    public void documentsClicked(View view) {
        Interactions.startDocSettingsActivity(this);
    }

    @OnClick(R.id.settings_button_email_messages)
    public void emailClicked(View view) {
        // The email messages button opens the screen started by startPreferencesActivity.
        Interactions.startPreferencesActivity(this);
    }

    @OnClick(R.id.settings_button_notifications)
    public void notificationsClicked(View view) {
        Interactions.startNotificationsActivity(this);
    }
}
