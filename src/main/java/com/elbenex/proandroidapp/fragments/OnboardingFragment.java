package com.elbenex.proandroidapp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;
import com.elbenex.proandroidapp.activities.ActivityConstants;
import com.elbenex.proandroidapp.ui.Interactions;

/**
 * Leads tab for a provider who has not joined the lead program. Joining opens CompanyInformation
 * from the activity, so MainActivity gets its result 52 for request 1033.
 */
public class OnboardingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.onboarding_button_join)
    void onJoinClick(View view) {
        Interactions.startCompanyInformationActivity(getActivity(), ActivityConstants.COMPANY_INFORMATION_REQUEST_CODE);
    }
}
