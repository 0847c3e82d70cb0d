/*
 * Shows a help and privacy screen whose three labels each open another screen through
 * Interactions. The click wiring comes from ButterKnife.bind in onCreate, which must follow
 * setContentView so the labels can be found.
 */
package com.elbenex.proandroidapp.activities.drawer;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ChildActivity;
import com.elbenex.proandroidapp.ui.Interactions;

public class NavHelpPrivacyActivity extends ChildActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nav_help_privacy);
		ButterKnife.bind(this);
	}

	/**
	 * The View argument is unused, because each handler is tied to one label id.
	 */
	@OnClick(R.id.about_label_about)
	public void hp_AboutClicked(View view) {
		Interactions.startAboutActivity(this);
	}
	
	@OnClick(R.id.about_label_tos)
	public void hp_TosClicked(View view) {
		Interactions.startTosSActivity(this);
	}
	
	@OnClick(R.id.about_label_privacy)
	public void hp_PrivacyClicked(View view) {
		Interactions.startPrivacyPolicyActivity(this);
	}
}
